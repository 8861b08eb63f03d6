/*
 * Gives typed access to the views of the activity_my_offer_details layout so callers avoid
 * repeated findViewById calls. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up every required child by id in a fixed order, wraps the two included popup
 * layouts in their own binding classes, and then calls the private constructor. When any lookup
 * fails, bind stops at that point and throws NullPointerException naming the missing id. An
 * instance is therefore only ever built with every field set, and its fields never change
 * afterwards.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityMyOfferDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public field main, because bind passes the
   * root view in for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding rather than a plain view: bind wraps the child found under
   * R.id.MyOfferRedeemCode with LayoutPopupRedeemCodeBinding.bind, so that popup's own children
   * are reached through this field.
   */
  @NonNull
  public final LayoutPopupRedeemCodeBinding MyOfferRedeemCode;

  /**
   * Also a nested binding, built with LayoutPopupPaymentSuccessBinding.bind from the child with id
   * MyOfferRedeemSuccess.
   */
  @NonNull
  public final LayoutPopupPaymentSuccessBinding MyOfferRedeemSuccess;

  @NonNull
  public final CardView cvAvailableOffers;

  @NonNull
  public final CardView cvCardImage;

  @NonNull
  public final CardView cvDescription;

  @NonNull
  public final CardView cvRedemptionHistory;

  /**
   * The lookup in bind is generic, so if the view with this id is not a SimpleDraweeView, the
   * assignment there throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final SimpleDraweeView ivMyOfferImage;

  @NonNull
  public final ImageView ivRedemptionHistory;

  @NonNull
  public final LinearLayout llAvailableNValidDate;

  @NonNull
  public final LinearLayout llLanguageSelection;

  @NonNull
  public final LinearLayout llMyOfferRedeemCode;

  @NonNull
  public final LinearLayout llMyOfferRedeemSuccess;

  @NonNull
  public final LinearLayout llRedemptionHistoryTitle;

  /**
   * This is the root view itself, not a separate child, so layout changes made through main and
   * through getRoot() affect one view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView nsvMyOfferDetails;

  @NonNull
  public final ProgressBar pbLoadLanguageData;

  @NonNull
  public final ProgressBar pbLoadMyOfferDetails;

  @NonNull
  public final RecyclerView rvMyOffersScheme;

  @NonNull
  public final RecyclerView rvRedemptionHistory;

  @NonNull
  public final RecyclerView rvTermsNConditions;

  @NonNull
  public final AppCompatSpinner spnrLanguage;

  @NonNull
  public final TextView tvAvailableAtText;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvNoMyOfferDetails;

  @NonNull
  public final TextView tvRedeemMyOffers;

  @NonNull
  public final TextView tvRedemptionHistory;

  @NonNull
  public final TextView tvTnCTitle;

  @NonNull
  public final TextView tvValidTillText;

  @NonNull
  public final View viewDivider;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it calls this
   * only after every lookup has returned non-null.
   */
  private ActivityMyOfferDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutPopupRedeemCodeBinding MyOfferRedeemCode,
      @NonNull LayoutPopupPaymentSuccessBinding MyOfferRedeemSuccess,
      @NonNull CardView cvAvailableOffers, @NonNull CardView cvCardImage,
      @NonNull CardView cvDescription, @NonNull CardView cvRedemptionHistory,
      @NonNull SimpleDraweeView ivMyOfferImage, @NonNull ImageView ivRedemptionHistory,
      @NonNull LinearLayout llAvailableNValidDate, @NonNull LinearLayout llLanguageSelection,
      @NonNull LinearLayout llMyOfferRedeemCode, @NonNull LinearLayout llMyOfferRedeemSuccess,
      @NonNull LinearLayout llRedemptionHistoryTitle, @NonNull RelativeLayout main,
      @NonNull NestedScrollView nsvMyOfferDetails, @NonNull ProgressBar pbLoadLanguageData,
      @NonNull ProgressBar pbLoadMyOfferDetails, @NonNull RecyclerView rvMyOffersScheme,
      @NonNull RecyclerView rvRedemptionHistory, @NonNull RecyclerView rvTermsNConditions,
      @NonNull AppCompatSpinner spnrLanguage, @NonNull TextView tvAvailableAtText,
      @NonNull TextView tvCardName, @NonNull TextView tvCardNumber, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionTitle, @NonNull TextView tvNoMyOfferDetails,
      @NonNull TextView tvRedeemMyOffers, @NonNull TextView tvRedemptionHistory,
      @NonNull TextView tvTnCTitle, @NonNull TextView tvValidTillText, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.MyOfferRedeemCode = MyOfferRedeemCode;
    this.MyOfferRedeemSuccess = MyOfferRedeemSuccess;
    this.cvAvailableOffers = cvAvailableOffers;
    this.cvCardImage = cvCardImage;
    this.cvDescription = cvDescription;
    this.cvRedemptionHistory = cvRedemptionHistory;
    this.ivMyOfferImage = ivMyOfferImage;
    this.ivRedemptionHistory = ivRedemptionHistory;
    this.llAvailableNValidDate = llAvailableNValidDate;
    this.llLanguageSelection = llLanguageSelection;
    this.llMyOfferRedeemCode = llMyOfferRedeemCode;
    this.llMyOfferRedeemSuccess = llMyOfferRedeemSuccess;
    this.llRedemptionHistoryTitle = llRedemptionHistoryTitle;
    this.main = main;
    this.nsvMyOfferDetails = nsvMyOfferDetails;
    this.pbLoadLanguageData = pbLoadLanguageData;
    this.pbLoadMyOfferDetails = pbLoadMyOfferDetails;
    this.rvMyOffersScheme = rvMyOffersScheme;
    this.rvRedemptionHistory = rvRedemptionHistory;
    this.rvTermsNConditions = rvTermsNConditions;
    this.spnrLanguage = spnrLanguage;
    this.tvAvailableAtText = tvAvailableAtText;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvNoMyOfferDetails = tvNoMyOfferDetails;
    this.tvRedeemMyOffers = tvRedeemMyOffers;
    this.tvRedemptionHistory = tvRedemptionHistory;
    this.tvTnCTitle = tvTnCTitle;
    this.tvValidTillText = tvValidTillText;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the root that was inflated or passed to bind; an activity would typically pass this to
   * setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from any parent.
   */
  @NonNull
  public static ActivityMyOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, if given, only supplies layout params.
    // Attaching is done below with addView, only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree still goes through the same id checks in bind as a view supplied by
    // the caller.
    return bind(root);
  }

  /**
   * Also usable on an already inflated view. The root must be a RelativeLayout, or the casts below
   * throw ClassCastException.
   */
  @NonNull
  public static ActivityMyOfferDetailsBinding bind(@NonNull View rootView) {
    // id is always set before each lookup, so when a lookup fails it still holds the id that was
    // not found, and the code after the block reads it.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // exception below. The block ends in a return, so the code after it only runs on a failed
    // lookup.
    missingId: {
      id = R.id.MyOfferRedeemCode;
      // findChildViewById searches the views under rootView, so a view with this id must sit below
      // the root; the root itself is not matched.
      View MyOfferRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (MyOfferRedeemCode == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a missing view inside the
      // redeem-code popup makes that binding's bind fail before this method checks any later id.
      LayoutPopupRedeemCodeBinding binding_MyOfferRedeemCode = LayoutPopupRedeemCodeBinding.bind(MyOfferRedeemCode);
      id = R.id.MyOfferRedeemSuccess;
      View MyOfferRedeemSuccess = ViewBindings.findChildViewById(rootView, id);
      if (MyOfferRedeemSuccess == null) {
        break missingId;
      }
      // The payment-success popup gets its own binding here too, in the same way as the
      // redeem-code popup.
      LayoutPopupPaymentSuccessBinding binding_MyOfferRedeemSuccess = LayoutPopupPaymentSuccessBinding.bind(MyOfferRedeemSuccess);
      id = R.id.cvAvailableOffers;
      CardView cvAvailableOffers = ViewBindings.findChildViewById(rootView, id);
      if (cvAvailableOffers == null) {
        break missingId;
      }
      id = R.id.cvCardImage;
      CardView cvCardImage = ViewBindings.findChildViewById(rootView, id);
      if (cvCardImage == null) {
        break missingId;
      }
      id = R.id.cvDescription;
      CardView cvDescription = ViewBindings.findChildViewById(rootView, id);
      if (cvDescription == null) {
        break missingId;
      }
      id = R.id.cvRedemptionHistory;
      CardView cvRedemptionHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvRedemptionHistory == null) {
        break missingId;
      }
      id = R.id.ivMyOfferImage;
      SimpleDraweeView ivMyOfferImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMyOfferImage == null) {
        break missingId;
      }
      id = R.id.ivRedemptionHistory;
      ImageView ivRedemptionHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivRedemptionHistory == null) {
        break missingId;
      }
      id = R.id.llAvailableNValidDate;
      LinearLayout llAvailableNValidDate = ViewBindings.findChildViewById(rootView, id);
      if (llAvailableNValidDate == null) {
        break missingId;
      }
      id = R.id.llLanguageSelection;
      LinearLayout llLanguageSelection = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageSelection == null) {
        break missingId;
      }
      id = R.id.llMyOfferRedeemCode;
      LinearLayout llMyOfferRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (llMyOfferRedeemCode == null) {
        break missingId;
      }
      id = R.id.llMyOfferRedeemSuccess;
      LinearLayout llMyOfferRedeemSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llMyOfferRedeemSuccess == null) {
        break missingId;
      }
      id = R.id.llRedemptionHistoryTitle;
      LinearLayout llRedemptionHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRedemptionHistoryTitle == null) {
        break missingId;
      }
      // No lookup is needed for main: it is the root cast to RelativeLayout, so it cannot be
      // missing.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nsvMyOfferDetails;
      NestedScrollView nsvMyOfferDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsvMyOfferDetails == null) {
        break missingId;
      }
      id = R.id.pbLoadLanguageData;
      ProgressBar pbLoadLanguageData = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadLanguageData == null) {
        break missingId;
      }
      id = R.id.pbLoadMyOfferDetails;
      ProgressBar pbLoadMyOfferDetails = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMyOfferDetails == null) {
        break missingId;
      }
      id = R.id.rvMyOffersScheme;
      RecyclerView rvMyOffersScheme = ViewBindings.findChildViewById(rootView, id);
      if (rvMyOffersScheme == null) {
        break missingId;
      }
      id = R.id.rvRedemptionHistory;
      RecyclerView rvRedemptionHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvRedemptionHistory == null) {
        break missingId;
      }
      id = R.id.rvTermsNConditions;
      RecyclerView rvTermsNConditions = ViewBindings.findChildViewById(rootView, id);
      if (rvTermsNConditions == null) {
        break missingId;
      }
      id = R.id.spnrLanguage;
      AppCompatSpinner spnrLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spnrLanguage == null) {
        break missingId;
      }
      id = R.id.tvAvailableAtText;
      TextView tvAvailableAtText = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableAtText == null) {
        break missingId;
      }
      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }
      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }
      id = R.id.tvNoMyOfferDetails;
      TextView tvNoMyOfferDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMyOfferDetails == null) {
        break missingId;
      }
      id = R.id.tvRedeemMyOffers;
      TextView tvRedeemMyOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemMyOffers == null) {
        break missingId;
      }
      id = R.id.tvRedemptionHistory;
      TextView tvRedemptionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvRedemptionHistory == null) {
        break missingId;
      }
      id = R.id.tvTnCTitle;
      TextView tvTnCTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTnCTitle == null) {
        break missingId;
      }
      id = R.id.tvValidTillText;
      TextView tvValidTillText = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTillText == null) {
        break missingId;
      }
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast again here and passed as both rootView and main, so those two fields
      // always hold the same view.
      return new ActivityMyOfferDetailsBinding((RelativeLayout) rootView, binding_MyOfferRedeemCode,
          binding_MyOfferRedeemSuccess, cvAvailableOffers, cvCardImage, cvDescription,
          cvRedemptionHistory, ivMyOfferImage, ivRedemptionHistory, llAvailableNValidDate,
          llLanguageSelection, llMyOfferRedeemCode, llMyOfferRedeemSuccess, llRedemptionHistoryTitle,
          main, nsvMyOfferDetails, pbLoadLanguageData, pbLoadMyOfferDetails, rvMyOffersScheme,
          rvRedemptionHistory, rvTermsNConditions, spnrLanguage, tvAvailableAtText, tvCardName,
          tvCardNumber, tvDescription, tvDescriptionTitle, tvNoMyOfferDetails, tvRedeemMyOffers,
          tvRedemptionHistory, tvTnCTitle, tvValidTillText, viewDivider);
    }
    // Only reached through a break. getResourceName turns the numeric id into its resource name
    // for the message. For example, if cvAvailableOffers is found but cvCardImage is not, id still
    // holds R.id.cvCardImage, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; ids checked after it are never looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
