/*
 * Wraps the gift card purchase screen layout (activity_gift_card) and exposes its views as typed, non-null fields.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.ET;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds 27 required view references; bind produces an instance only when every one is found, so
 * callers never need null checks on these fields.
 */
public final class ActivityGiftCardBinding implements ViewBinding {
  /**
   * The layout root, private and returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, not Button, so bind accepts any TextView subclass under this id; the same
   * applies to btnMyGiftCard.
   */
  @NonNull
  public final TextView btnBuyNow;

  @NonNull
  public final TextView btnMyGiftCard;

  @NonNull
  public final ET etGiftCardAmount;

  /**
   * SimpleDraweeView is the Fresco image view; the layout must declare that class for this id, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivGiftCard;

  @NonNull
  public final LinearLayout llGiftCardManualInput;

  @NonNull
  public final LinearLayout llGiftCardSpnrInput;

  @NonNull
  public final LinearLayout llHowToUseGiftCard;

  @NonNull
  public final LinearLayout llLanguageSelection;

  @NonNull
  public final NestedScrollView nsvGiftCard;

  @NonNull
  public final ProgressBar pbLoadGiftCard;

  @NonNull
  public final ProgressBar pbLoadGiftCardBenefits;

  @NonNull
  public final RecyclerView rvHowToUseGiftCard;

  @NonNull
  public final RecyclerView rvTermsAndConditions;

  /**
   * The views under both spinner ids must be AppCompatSpinner instances, since bind assigns them
   * to this type.
   */
  @NonNull
  public final AppCompatSpinner spnrGiftCardAmount;

  @NonNull
  public final AppCompatSpinner spnrLanguage;

  @NonNull
  public final TextView tvAmountFromTo;

  @NonNull
  public final TextView tvDecreaseQuantity;

  @NonNull
  public final TextView tvDiscountText;

  @NonNull
  public final TextView tvEnterAmount;

  @NonNull
  public final TextView tvGiftCardDescription;

  @NonNull
  public final TextView tvGiftCardName;

  @NonNull
  public final TextView tvHowToUseTitle;

  @NonNull
  public final TextView tvIncreaseQuantity;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSelectQuantityCaption;

  @NonNull
  public final TextView tvTermAndConditions;

  /**
   * Takes the root plus all 27 views in field order; bind is its only caller and passes them only
   * after every lookup succeeded.
   */
  private ActivityGiftCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBuyNow, @NonNull TextView btnMyGiftCard, @NonNull ET etGiftCardAmount, @NonNull SimpleDraweeView ivGiftCard, @NonNull LinearLayout llGiftCardManualInput, @NonNull LinearLayout llGiftCardSpnrInput, @NonNull LinearLayout llHowToUseGiftCard, @NonNull LinearLayout llLanguageSelection, @NonNull NestedScrollView nsvGiftCard, @NonNull ProgressBar pbLoadGiftCard, @NonNull ProgressBar pbLoadGiftCardBenefits, @NonNull RecyclerView rvHowToUseGiftCard, @NonNull RecyclerView rvTermsAndConditions, @NonNull AppCompatSpinner spnrGiftCardAmount, @NonNull AppCompatSpinner spnrLanguage, @NonNull TextView tvAmountFromTo, @NonNull TextView tvDecreaseQuantity, @NonNull TextView tvDiscountText, @NonNull TextView tvEnterAmount, @NonNull TextView tvGiftCardDescription, @NonNull TextView tvGiftCardName, @NonNull TextView tvHowToUseTitle, @NonNull TextView tvIncreaseQuantity, @NonNull TextView tvNoData, @NonNull TextView tvQuantity, @NonNull TextView tvSelectQuantityCaption, @NonNull TextView tvTermAndConditions) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.btnMyGiftCard = btnMyGiftCard;
    this.etGiftCardAmount = etGiftCardAmount;
    this.ivGiftCard = ivGiftCard;
    this.llGiftCardManualInput = llGiftCardManualInput;
    this.llGiftCardSpnrInput = llGiftCardSpnrInput;
    this.llHowToUseGiftCard = llHowToUseGiftCard;
    this.llLanguageSelection = llLanguageSelection;
    this.nsvGiftCard = nsvGiftCard;
    this.pbLoadGiftCard = pbLoadGiftCard;
    this.pbLoadGiftCardBenefits = pbLoadGiftCardBenefits;
    this.rvHowToUseGiftCard = rvHowToUseGiftCard;
    this.rvTermsAndConditions = rvTermsAndConditions;
    this.spnrGiftCardAmount = spnrGiftCardAmount;
    this.spnrLanguage = spnrLanguage;
    this.tvAmountFromTo = tvAmountFromTo;
    this.tvDecreaseQuantity = tvDecreaseQuantity;
    this.tvDiscountText = tvDiscountText;
    this.tvEnterAmount = tvEnterAmount;
    this.tvGiftCardDescription = tvGiftCardDescription;
    this.tvGiftCardName = tvGiftCardName;
    this.tvHowToUseTitle = tvHowToUseTitle;
    this.tvIncreaseQuantity = tvIncreaseQuantity;
    this.tvNoData = tvNoData;
    this.tvQuantity = tvQuantity;
    this.tvSelectQuantityCaption = tvSelectQuantityCaption;
    this.tvTermAndConditions = tvTermAndConditions;
  }

  /**
   * Returns the LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attaching off, so the returned binding's root is detached and its
   * layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since it is dereferenced to add the
   * root; with false, parent only informs the root's LayoutParams.
   */
  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater's return value equal to the layout root, which bind
    // must receive; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up by id in field order; the first one missing is named in the exception.
   */
  @NonNull
  public static ActivityGiftCardBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the view that was absent.
    int id;
    // A break from any of the 27 checks skips the constructor and falls through to the exception
    // after the block.
    missingId: {
      id = R.id.btnBuyNow;
      // findChildViewById searches the descendants of rootView and may return null; a view of the
      // wrong class under this id fails with ClassCastException at this assignment, not with the
      // missing-view exception.
      TextView btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }
      id = R.id.btnMyGiftCard;
      TextView btnMyGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (btnMyGiftCard == null) {
        break missingId;
      }
      id = R.id.etGiftCardAmount;
      ET etGiftCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (etGiftCardAmount == null) {
        break missingId;
      }
      id = R.id.ivGiftCard;
      SimpleDraweeView ivGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCard == null) {
        break missingId;
      }
      id = R.id.llGiftCardManualInput;
      LinearLayout llGiftCardManualInput = ViewBindings.findChildViewById(rootView, id);
      if (llGiftCardManualInput == null) {
        break missingId;
      }
      id = R.id.llGiftCardSpnrInput;
      LinearLayout llGiftCardSpnrInput = ViewBindings.findChildViewById(rootView, id);
      if (llGiftCardSpnrInput == null) {
        break missingId;
      }
      id = R.id.llHowToUseGiftCard;
      LinearLayout llHowToUseGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (llHowToUseGiftCard == null) {
        break missingId;
      }
      id = R.id.llLanguageSelection;
      LinearLayout llLanguageSelection = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageSelection == null) {
        break missingId;
      }
      id = R.id.nsvGiftCard;
      NestedScrollView nsvGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (nsvGiftCard == null) {
        break missingId;
      }
      // The two progress bars are looked up separately, and if both are absent, the first one,
      // pbLoadGiftCard, is the one reported.
      id = R.id.pbLoadGiftCard;
      ProgressBar pbLoadGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadGiftCard == null) {
        break missingId;
      }
      id = R.id.pbLoadGiftCardBenefits;
      ProgressBar pbLoadGiftCardBenefits = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadGiftCardBenefits == null) {
        break missingId;
      }
      id = R.id.rvHowToUseGiftCard;
      RecyclerView rvHowToUseGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (rvHowToUseGiftCard == null) {
        break missingId;
      }
      id = R.id.rvTermsAndConditions;
      RecyclerView rvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (rvTermsAndConditions == null) {
        break missingId;
      }
      id = R.id.spnrGiftCardAmount;
      AppCompatSpinner spnrGiftCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (spnrGiftCardAmount == null) {
        break missingId;
      }
      id = R.id.spnrLanguage;
      AppCompatSpinner spnrLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spnrLanguage == null) {
        break missingId;
      }
      id = R.id.tvAmountFromTo;
      TextView tvAmountFromTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountFromTo == null) {
        break missingId;
      }
      id = R.id.tvDecreaseQuantity;
      TextView tvDecreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvDecreaseQuantity == null) {
        break missingId;
      }
      id = R.id.tvDiscountText;
      TextView tvDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountText == null) {
        break missingId;
      }
      id = R.id.tvEnterAmount;
      TextView tvEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterAmount == null) {
        break missingId;
      }
      id = R.id.tvGiftCardDescription;
      TextView tvGiftCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCardDescription == null) {
        break missingId;
      }
      id = R.id.tvGiftCardName;
      TextView tvGiftCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCardName == null) {
        break missingId;
      }
      id = R.id.tvHowToUseTitle;
      TextView tvHowToUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToUseTitle == null) {
        break missingId;
      }
      id = R.id.tvIncreaseQuantity;
      TextView tvIncreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseQuantity == null) {
        break missingId;
      }
      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }
      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }
      id = R.id.tvSelectQuantityCaption;
      TextView tvSelectQuantityCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectQuantityCaption == null) {
        break missingId;
      }
      id = R.id.tvTermAndConditions;
      TextView tvTermAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndConditions == null) {
        break missingId;
      }
      // The root cast requires a LinearLayout top-level element; the remaining arguments are
      // passed in the same order as the fields are declared.
      return new ActivityGiftCardBinding((LinearLayout) rootView, btnBuyNow, btnMyGiftCard, etGiftCardAmount, ivGiftCard, llGiftCardManualInput, llGiftCardSpnrInput, llHowToUseGiftCard, llLanguageSelection, nsvGiftCard, pbLoadGiftCard, pbLoadGiftCardBenefits, rvHowToUseGiftCard, rvTermsAndConditions, spnrGiftCardAmount, spnrLanguage, tvAmountFromTo, tvDecreaseQuantity, tvDiscountText, tvEnterAmount, tvGiftCardDescription, tvGiftCardName, tvHowToUseTitle, tvIncreaseQuantity, tvNoData, tvQuantity, tvSelectQuantityCaption, tvTermAndConditions);
    }
    // Converts the saved id into a resource name such as package:id/tvQuantity, which is what
    // appears when the quantity text is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the constant prefix joined to that name with String.concat, so only the first
    // missing view is listed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
