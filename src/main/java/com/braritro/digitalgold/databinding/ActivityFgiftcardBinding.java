/*
 * Wraps the Freedeem gift card list screen layout (activity_fgiftcard) and exposes its views and banner as typed, non-null fields.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;

/**
 * Every public field, including the nested banner binding, is set once by bind and is non-null; a
 * missing view stops construction entirely.
 */
public final class ActivityFgiftcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnViewMyFGiftCard;

  /**
   * Holds the binding built from the included banner view rather than that view; bind wraps the
   * view before storing it.
   */
  @NonNull
  public final RowFullBannerBinding layoutBanner;

  @NonNull
  public final LinearLayout llFGiftCardBanner;

  @NonNull
  public final LinearLayout llMyFGiftCard;

  @NonNull
  public final ProgressBar pbLoadFGiftCard;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvFGiftCard;

  @NonNull
  public final TextView tvJewellCoinEqualRs;

  @NonNull
  public final TextView tvMyFGiftCard;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so the only instances are those bind returns after all ten child lookups succeed.
   */
  private ActivityFgiftcardBinding(@NonNull LinearLayout rootView, @NonNull Button btnViewMyFGiftCard, @NonNull RowFullBannerBinding layoutBanner, @NonNull LinearLayout llFGiftCardBanner, @NonNull LinearLayout llMyFGiftCard, @NonNull ProgressBar pbLoadFGiftCard, @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvFGiftCard, @NonNull TextView tvJewellCoinEqualRs, @NonNull TextView tvMyFGiftCard, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnViewMyFGiftCard = btnViewMyFGiftCard;
    this.layoutBanner = layoutBanner;
    this.llFGiftCardBanner = llFGiftCardBanner;
    this.llMyFGiftCard = llMyFGiftCard;
    this.pbLoadFGiftCard = pbLoadFGiftCard;
    this.rvCategory = rvCategory;
    this.rvFGiftCard = rvFGiftCard;
    this.tvJewellCoinEqualRs = tvJewellCoinEqualRs;
    this.tvMyFGiftCard = tvMyFGiftCard;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object bind received, unchanged.
    return rootView;
  }

  @NonNull
  public static ActivityFgiftcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root is returned, then adds it to parent by hand when
   * asked; parent must be non-null in that case.
   */
  @NonNull
  public static ActivityFgiftcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fgiftcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up by id in field order; the first one missing is named in the exception.
   */
  @NonNull
  public static ActivityFgiftcardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a break leaves it set to the one that was not found.
    int id;
    missingId: {
      id = R.id.btnViewMyFGiftCard;
      Button btnViewMyFGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMyFGiftCard == null) {
        break missingId;
      }
      id = R.id.layoutBanner;
      // The include is fetched as a plain View; the null check must come before the nested bind
      // call on the next line so that call never receives null.
      View layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }
      // Built before the remaining lookups, so it is created even when a later lookup fails and
      // bind then throws.
      RowFullBannerBinding binding_layoutBanner = RowFullBannerBinding.bind(layoutBanner);
      id = R.id.llFGiftCardBanner;
      LinearLayout llFGiftCardBanner = ViewBindings.findChildViewById(rootView, id);
      if (llFGiftCardBanner == null) {
        break missingId;
      }
      id = R.id.llMyFGiftCard;
      LinearLayout llMyFGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (llMyFGiftCard == null) {
        break missingId;
      }
      id = R.id.pbLoadFGiftCard;
      ProgressBar pbLoadFGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadFGiftCard == null) {
        break missingId;
      }
      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }
      id = R.id.rvFGiftCard;
      RecyclerView rvFGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (rvFGiftCard == null) {
        break missingId;
      }
      id = R.id.tvJewellCoinEqualRs;
      TextView tvJewellCoinEqualRs = ViewBindings.findChildViewById(rootView, id);
      if (tvJewellCoinEqualRs == null) {
        break missingId;
      }
      id = R.id.tvMyFGiftCard;
      TextView tvMyFGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFGiftCard == null) {
        break missingId;
      }
      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }
      // The root cast to LinearLayout throws ClassCastException if the layout's top-level element
      // is another type.
      return new ActivityFgiftcardBinding((LinearLayout) rootView, btnViewMyFGiftCard, binding_layoutBanner, llFGiftCardBanner, llMyFGiftCard, pbLoadFGiftCard, rvCategory, rvFGiftCard, tvJewellCoinEqualRs, tvMyFGiftCard, tvNoData);
    }
    // For example, if only rvFGiftCard is missing, every earlier lookup succeeds, id holds
    // R.id.rvFGiftCard, and the message ends with the resource name id/rvFGiftCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
