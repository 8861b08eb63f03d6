/*
 * Binds the activity_my_jewell_points_wallet_summary layout to typed fields, so screen code
 * reaches its views without its own id lookups. Either inflate overload inflates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind finds sixteen views by id in a
 * fixed order, wraps the jewellPointsBalance include in its own binding, and only then calls the
 * private constructor. Because every lookup must succeed before an instance exists, a caller
 * holding this object can read any field without a null check, while one missing id stops the
 * whole bind with a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;

/**
 * Holds typed references to the views with ids in activity_my_jewell_points_wallet_summary that the screen uses.
 */
public final class ActivityMyJewellPointsWalletSummaryBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMyJewellPointsSummary;

  /**
   * Nested binding for the included balance section, so its views are reached through this field
   * rather than directly on this class.
   */
  @NonNull
  public final JewellPointsBalanceBinding jewellPointsBalance;

  @NonNull
  public final RecyclerView rvMyJewellPointsSummary;

  @NonNull
  public final LinearLayout llLanguageSelection;

  @NonNull
  public final AppCompatSpinner spnrLanguage;

  @NonNull
  public final ProgressBar pbLoadLanguageData;

  @NonNull
  public final LinearLayout llHowToUse;

  @NonNull
  public final LinearLayout llHowToUseTitle;

  @NonNull
  public final TextView tvHowToUseTitle;

  @NonNull
  public final ImageView ivHowToUseArrow;

  @NonNull
  public final RecyclerView rvHowToUseFGiftCard;

  @NonNull
  public final LinearLayout llTermsNConditions;

  @NonNull
  public final LinearLayout llTnCTitle;

  @NonNull
  public final TextView tvTermAndConditions;

  @NonNull
  public final ImageView ivTnCArrow;

  @NonNull
  public final RecyclerView rvTermsAndConditions;

  /**
   * Private so that bind is the only way to build an instance; it stores references that bind has
   * already checked and does no lookups of its own.
   */
  private ActivityMyJewellPointsWalletSummaryBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMyJewellPointsSummary, @NonNull JewellPointsBalanceBinding jewellPointsBalance, @NonNull RecyclerView rvMyJewellPointsSummary, @NonNull LinearLayout llLanguageSelection, @NonNull AppCompatSpinner spnrLanguage, @NonNull ProgressBar pbLoadLanguageData, @NonNull LinearLayout llHowToUse, @NonNull LinearLayout llHowToUseTitle, @NonNull TextView tvHowToUseTitle, @NonNull ImageView ivHowToUseArrow, @NonNull RecyclerView rvHowToUseFGiftCard, @NonNull LinearLayout llTermsNConditions, @NonNull LinearLayout llTnCTitle, @NonNull TextView tvTermAndConditions, @NonNull ImageView ivTnCArrow, @NonNull RecyclerView rvTermsAndConditions) {
    this.rootView = rootView;
    this.tvMyJewellPointsSummary = tvMyJewellPointsSummary;
    this.jewellPointsBalance = jewellPointsBalance;
    this.rvMyJewellPointsSummary = rvMyJewellPointsSummary;
    this.llLanguageSelection = llLanguageSelection;
    this.spnrLanguage = spnrLanguage;
    this.pbLoadLanguageData = pbLoadLanguageData;
    this.llHowToUse = llHowToUse;
    this.llHowToUseTitle = llHowToUseTitle;
    this.tvHowToUseTitle = tvHowToUseTitle;
    this.ivHowToUseArrow = ivHowToUseArrow;
    this.rvHowToUseFGiftCard = rvHowToUseFGiftCard;
    this.llTermsNConditions = llTermsNConditions;
    this.llTnCTitle = llTnCTitle;
    this.tvTermAndConditions = tvTermAndConditions;
    this.ivTnCArrow = ivTnCArrow;
    this.rvTermsAndConditions = rvTermsAndConditions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same view object that bind received, so this is the view to place on screen or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityMyJewellPointsWalletSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets default layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyJewellPointsWalletSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout root itself; parent, when
    // given, only supplies the layout params the root is created with.
    View root = inflater.inflate(R.layout.activity_my_jewell_points_wallet_summary, parent, false);
    // Attaching is done here instead of by the inflater, so a true attachToParent needs a non-null
    // parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyJewellPointsWalletSummaryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Labelled block: each null lookup breaks out to the throw after it, and full success leaves
    // through the return at its end, so the throw runs only when a view is missing.
    missingId: {
      id = R.id.tvMyJewellPointsSummary;
      // findChildViewById searches the views inside rootView; its generic result is assigned
      // straight to the declared type, so a view with this id but another class would fail here
      // with ClassCastException.
      TextView tvMyJewellPointsSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvMyJewellPointsSummary == null) {
        break missingId;
      }
      id = R.id.jewellPointsBalance;
      // The include is first found as a plain View, so only its presence is checked at this step.
      View jewellPointsBalance = ViewBindings.findChildViewById(rootView, id);
      if (jewellPointsBalance == null) {
        break missingId;
      }
      // Binding the include right away checks its own required views before the remaining lookups
      // here; a failure inside that bind stops this one too.
      JewellPointsBalanceBinding binding_jewellPointsBalance = JewellPointsBalanceBinding.bind(jewellPointsBalance);
      id = R.id.rvMyJewellPointsSummary;
      RecyclerView rvMyJewellPointsSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvMyJewellPointsSummary == null) {
        break missingId;
      }
      id = R.id.llLanguageSelection;
      LinearLayout llLanguageSelection = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageSelection == null) {
        break missingId;
      }
      id = R.id.spnrLanguage;
      AppCompatSpinner spnrLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spnrLanguage == null) {
        break missingId;
      }
      id = R.id.pbLoadLanguageData;
      ProgressBar pbLoadLanguageData = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadLanguageData == null) {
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
      id = R.id.tvHowToUseTitle;
      TextView tvHowToUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToUseTitle == null) {
        break missingId;
      }
      id = R.id.ivHowToUseArrow;
      ImageView ivHowToUseArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHowToUseArrow == null) {
        break missingId;
      }
      id = R.id.rvHowToUseFGiftCard;
      RecyclerView rvHowToUseFGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (rvHowToUseFGiftCard == null) {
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
      id = R.id.tvTermAndConditions;
      TextView tvTermAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndConditions == null) {
        break missingId;
      }
      id = R.id.ivTnCArrow;
      ImageView ivTnCArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTnCArrow == null) {
        break missingId;
      }
      id = R.id.rvTermsAndConditions;
      RecyclerView rvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (rvTermsAndConditions == null) {
        break missingId;
      }
      // The cast to RelativeLayout runs only after all sixteen lookups pass, so a root of another
      // type fails here with ClassCastException rather than with the missing-id message.
      return new ActivityMyJewellPointsWalletSummaryBinding((RelativeLayout) rootView, tvMyJewellPointsSummary, binding_jewellPointsBalance, rvMyJewellPointsSummary, llLanguageSelection, spnrLanguage, pbLoadLanguageData, llHowToUse, llHowToUseTitle, tvHowToUseTitle, ivHowToUseArrow, rvHowToUseFGiftCard, llTermsNConditions, llTnCTitle, tvTermAndConditions, ivTnCArrow, rvTermsAndConditions);
    }
    // Worked case: if spnrLanguage is absent, the first four lookups and the nested bind succeed,
    // id is R.id.spnrLanguage at the break, and the message ends with that id's name in
    // package:id/spnrLanguage form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
