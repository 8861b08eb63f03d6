/*
 * Wraps the Freedeem gift card details screen layout (activity_fgift_card_details) and exposes its views as typed, non-null fields.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.ExpandableTextView;

/**
 * Built only by bind, which every inflate path ends in, so its 21 public view fields are all
 * non-null and final once an instance exists; the arrow images and title rows are separate fields
 * with no link between them in this class.
 */
public final class ActivityFgiftCardDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts it to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHowToCancelArrow;

  @NonNull
  public final ImageView ivHowToUseArrow;

  @NonNull
  public final ImageView ivTnCArrow;

  @NonNull
  public final LinearLayout llHowToCancel;

  @NonNull
  public final LinearLayout llHowToCancelTitle;

  @NonNull
  public final LinearLayout llHowToUse;

  @NonNull
  public final LinearLayout llHowToUseTitle;

  @NonNull
  public final LinearLayout llTermsNConditions;

  @NonNull
  public final LinearLayout llTnCTitle;

  @NonNull
  public final NestedScrollView nsvFGiftCardDetails;

  @NonNull
  public final ProgressBar pbLoadFGiftCardDetails;

  @NonNull
  public final RecyclerView rvDenominations;

  @NonNull
  public final RecyclerView rvHowToCancelFGiftCard;

  @NonNull
  public final RecyclerView rvHowToUseFGiftCard;

  @NonNull
  public final RecyclerView rvTermsAndConditions;

  /**
   * Typed with the app's ExpandableTextView control, so the view under this id in the layout must
   * be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvGiftCardDescription;

  @NonNull
  public final TextView tvGiftCardName;

  @NonNull
  public final TextView tvHowToCancelTitle;

  @NonNull
  public final TextView tvHowToUseTitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTermAndConditions;

  /**
   * Stores the references bind collected; being private, it can't be called with a partly found
   * set of views.
   */
  private ActivityFgiftCardDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHowToCancelArrow, @NonNull ImageView ivHowToUseArrow, @NonNull ImageView ivTnCArrow, @NonNull LinearLayout llHowToCancel, @NonNull LinearLayout llHowToCancelTitle, @NonNull LinearLayout llHowToUse, @NonNull LinearLayout llHowToUseTitle, @NonNull LinearLayout llTermsNConditions, @NonNull LinearLayout llTnCTitle, @NonNull NestedScrollView nsvFGiftCardDetails, @NonNull ProgressBar pbLoadFGiftCardDetails, @NonNull RecyclerView rvDenominations, @NonNull RecyclerView rvHowToCancelFGiftCard, @NonNull RecyclerView rvHowToUseFGiftCard, @NonNull RecyclerView rvTermsAndConditions, @NonNull ExpandableTextView tvGiftCardDescription, @NonNull TextView tvGiftCardName, @NonNull TextView tvHowToCancelTitle, @NonNull TextView tvHowToUseTitle, @NonNull TextView tvNoData, @NonNull TextView tvTermAndConditions) {
    this.rootView = rootView;
    this.ivHowToCancelArrow = ivHowToCancelArrow;
    this.ivHowToUseArrow = ivHowToUseArrow;
    this.ivTnCArrow = ivTnCArrow;
    this.llHowToCancel = llHowToCancel;
    this.llHowToCancelTitle = llHowToCancelTitle;
    this.llHowToUse = llHowToUse;
    this.llHowToUseTitle = llHowToUseTitle;
    this.llTermsNConditions = llTermsNConditions;
    this.llTnCTitle = llTnCTitle;
    this.nsvFGiftCardDetails = nsvFGiftCardDetails;
    this.pbLoadFGiftCardDetails = pbLoadFGiftCardDetails;
    this.rvDenominations = rvDenominations;
    this.rvHowToCancelFGiftCard = rvHowToCancelFGiftCard;
    this.rvHowToUseFGiftCard = rvHowToUseFGiftCard;
    this.rvTermsAndConditions = rvTermsAndConditions;
    this.tvGiftCardDescription = tvGiftCardDescription;
    this.tvGiftCardName = tvGiftCardName;
    this.tvHowToCancelTitle = tvHowToCancelTitle;
    this.tvHowToUseTitle = tvHowToUseTitle;
    this.tvNoData = tvNoData;
    this.tvTermAndConditions = tvTermAndConditions;
  }

  /**
   * Gives back the object passed to bind, already typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and attachToParent false: the root
   * comes back detached and without parent-derived LayoutParams.
   */
  @NonNull
  public static ActivityFgiftCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since that branch calls
   * parent.addView.
   */
  @NonNull
  public static ActivityFgiftCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here regardless of attachToParent so that the returned view is the layout
    // root; with true the inflater would return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_fgift_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up by id in field order; the first one missing is named in the exception.
   */
  @NonNull
  public static ActivityFgiftCardDetailsBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first; a failed lookup breaks out with the value intact for
    // the message after the block.
    int id;
    // The label lets a single break from any lookup skip the constructor call and go straight to
    // the exception.
    missingId: {
      id = R.id.ivHowToCancelArrow;
      // findChildViewById looks through rootView's children and returns null when none has this
      // id, which is the only case that takes the break; a wrong view type fails with a cast
      // exception instead.
      ImageView ivHowToCancelArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHowToCancelArrow == null) {
        break missingId;
      }
      id = R.id.ivHowToUseArrow;
      ImageView ivHowToUseArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHowToUseArrow == null) {
        break missingId;
      }
      id = R.id.ivTnCArrow;
      ImageView ivTnCArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTnCArrow == null) {
        break missingId;
      }
      id = R.id.llHowToCancel;
      LinearLayout llHowToCancel = ViewBindings.findChildViewById(rootView, id);
      if (llHowToCancel == null) {
        break missingId;
      }
      id = R.id.llHowToCancelTitle;
      LinearLayout llHowToCancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHowToCancelTitle == null) {
        break missingId;
      }
      id = R.id.llHowToUse;
      LinearLayout llHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (llHowToUse == null) {
        break missingId;
      }
      id = R.id.llHowToUseTitle;
      LinearLayout llHowToUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHowToUseTitle == null) {
        break missingId;
      }
      id = R.id.llTermsNConditions;
      LinearLayout llTermsNConditions = ViewBindings.findChildViewById(rootView, id);
      if (llTermsNConditions == null) {
        break missingId;
      }
      id = R.id.llTnCTitle;
      LinearLayout llTnCTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTnCTitle == null) {
        break missingId;
      }
      // Lookups run in field order, so if both the scroll view and the progress bar are missing,
      // only the scroll view's id reaches the message.
      id = R.id.nsvFGiftCardDetails;
      NestedScrollView nsvFGiftCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsvFGiftCardDetails == null) {
        break missingId;
      }
      id = R.id.pbLoadFGiftCardDetails;
      ProgressBar pbLoadFGiftCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadFGiftCardDetails == null) {
        break missingId;
      }
      id = R.id.rvDenominations;
      RecyclerView rvDenominations = ViewBindings.findChildViewById(rootView, id);
      if (rvDenominations == null) {
        break missingId;
      }
      id = R.id.rvHowToCancelFGiftCard;
      RecyclerView rvHowToCancelFGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (rvHowToCancelFGiftCard == null) {
        break missingId;
      }
      id = R.id.rvHowToUseFGiftCard;
      RecyclerView rvHowToUseFGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (rvHowToUseFGiftCard == null) {
        break missingId;
      }
      id = R.id.rvTermsAndConditions;
      RecyclerView rvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (rvTermsAndConditions == null) {
        break missingId;
      }
      id = R.id.tvGiftCardDescription;
      ExpandableTextView tvGiftCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCardDescription == null) {
        break missingId;
      }
      id = R.id.tvGiftCardName;
      TextView tvGiftCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCardName == null) {
        break missingId;
      }
      id = R.id.tvHowToCancelTitle;
      TextView tvHowToCancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToCancelTitle == null) {
        break missingId;
      }
      id = R.id.tvHowToUseTitle;
      TextView tvHowToUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToUseTitle == null) {
        break missingId;
      }
      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }
      id = R.id.tvTermAndConditions;
      TextView tvTermAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndConditions == null) {
        break missingId;
      }
      // Only reached after all 21 lookups returned non-null; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityFgiftCardDetailsBinding((LinearLayout) rootView, ivHowToCancelArrow, ivHowToUseArrow, ivTnCArrow, llHowToCancel, llHowToCancelTitle, llHowToUse, llHowToUseTitle, llTermsNConditions, llTnCTitle, nsvFGiftCardDetails, pbLoadFGiftCardDetails, rvDenominations, rvHowToCancelFGiftCard, rvHowToUseFGiftCard, rvTermsAndConditions, tvGiftCardDescription, tvGiftCardName, tvHowToCancelTitle, tvHowToUseTitle, tvNoData, tvTermAndConditions);
    }
    // getResourceName maps the saved id to a full name such as package:id/tvNoData, the value the
    // exception carries when tvNoData alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with a constant prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
