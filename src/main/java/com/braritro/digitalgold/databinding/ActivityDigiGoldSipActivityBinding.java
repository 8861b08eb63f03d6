/*
 * Holds typed references to the views of R.layout.activity_digi_gold_sip_activity so callers avoid
 * repeated lookups. An instance comes either from inflate, which builds the view tree and hands
 * its root to bind, or from bind alone when the tree already exists. bind looks up every required
 * child by resource ID in a fixed order and stops at the first one that is absent, so an instance
 * never holds a null view. The root must be a RelativeLayout, and every field is final once the
 * private constructor has stored it.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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

public final class ActivityDigiGoldSipActivityBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind also stores this same object in main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnProceedToStartSIP;

  @NonNull
  public final ET etSIPAmount;

  @NonNull
  public final HorizontalScrollView hsvPopularOptions;

  @NonNull
  public final LinearLayout llDigiGoldSipAmount;

  @NonNull
  public final LinearLayout llDigiGoldSipMetalGroup;

  @NonNull
  public final LinearLayout llHowToUseDigiGoldSip;

  @NonNull
  public final LinearLayout llLanguageSelection;

  @NonNull
  public final LinearLayout llMySips;

  /**
   * Not found by ID: bind fills it by casting the root view itself, so main and getRoot() always
   * refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar pbLoadBuyDigiGoldSIPData;

  @NonNull
  public final ProgressBar pbLoadDigiGoldSipBenefits;

  @NonNull
  public final RadioGroup rgGoldSIPDuration;

  @NonNull
  public final RadioGroup rgPopularBuyingOptionsGold;

  @NonNull
  public final RecyclerView rvHowToUseDigiGoldSip;

  @NonNull
  public final RecyclerView rvMySips;

  @NonNull
  public final RecyclerView rvTermsAndConditions;

  @NonNull
  public final AppCompatSpinner spnrDigiGoldMetal;

  @NonNull
  public final AppCompatSpinner spnrLanguage;

  @NonNull
  public final NestedScrollView svBuyDigiGoldSIP;

  @NonNull
  public final TextView tvEnterSIPAmount;

  @NonNull
  public final TextView tvGstExtraGold;

  @NonNull
  public final TextView tvHowToUseTitle;

  @NonNull
  public final TextView tvMySipTitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPopularOptionsDigiGoldSIP;

  @NonNull
  public final TextView tvTermAndConditions;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null. It
   * only stores references, matched by position, so bind must pass its arguments in exactly this
   * order; swapping two arguments of the same type would still compile but would bind the wrong
   * view.
   */
  private ActivityDigiGoldSipActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnProceedToStartSIP, @NonNull ET etSIPAmount,
      @NonNull HorizontalScrollView hsvPopularOptions, @NonNull LinearLayout llDigiGoldSipAmount,
      @NonNull LinearLayout llDigiGoldSipMetalGroup, @NonNull LinearLayout llHowToUseDigiGoldSip,
      @NonNull LinearLayout llLanguageSelection, @NonNull LinearLayout llMySips,
      @NonNull RelativeLayout main, @NonNull ProgressBar pbLoadBuyDigiGoldSIPData,
      @NonNull ProgressBar pbLoadDigiGoldSipBenefits, @NonNull RadioGroup rgGoldSIPDuration,
      @NonNull RadioGroup rgPopularBuyingOptionsGold, @NonNull RecyclerView rvHowToUseDigiGoldSip,
      @NonNull RecyclerView rvMySips, @NonNull RecyclerView rvTermsAndConditions,
      @NonNull AppCompatSpinner spnrDigiGoldMetal, @NonNull AppCompatSpinner spnrLanguage,
      @NonNull NestedScrollView svBuyDigiGoldSIP, @NonNull TextView tvEnterSIPAmount,
      @NonNull TextView tvGstExtraGold, @NonNull TextView tvHowToUseTitle,
      @NonNull TextView tvMySipTitle, @NonNull TextView tvNoData,
      @NonNull TextView tvPopularOptionsDigiGoldSIP, @NonNull TextView tvTermAndConditions,
      @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.btnProceedToStartSIP = btnProceedToStartSIP;
    this.etSIPAmount = etSIPAmount;
    this.hsvPopularOptions = hsvPopularOptions;
    this.llDigiGoldSipAmount = llDigiGoldSipAmount;
    this.llDigiGoldSipMetalGroup = llDigiGoldSipMetalGroup;
    this.llHowToUseDigiGoldSip = llHowToUseDigiGoldSip;
    this.llLanguageSelection = llLanguageSelection;
    this.llMySips = llMySips;
    this.main = main;
    this.pbLoadBuyDigiGoldSIPData = pbLoadBuyDigiGoldSIPData;
    this.pbLoadDigiGoldSipBenefits = pbLoadDigiGoldSipBenefits;
    this.rgGoldSIPDuration = rgGoldSIPDuration;
    this.rgPopularBuyingOptionsGold = rgPopularBuyingOptionsGold;
    this.rvHowToUseDigiGoldSip = rvHowToUseDigiGoldSip;
    this.rvMySips = rvMySips;
    this.rvTermsAndConditions = rvTermsAndConditions;
    this.spnrDigiGoldMetal = spnrDigiGoldMetal;
    this.spnrLanguage = spnrLanguage;
    this.svBuyDigiGoldSIP = svBuyDigiGoldSIP;
    this.tvEnterSIPAmount = tvEnterSIPAmount;
    this.tvGstExtraGold = tvGstExtraGold;
    this.tvHowToUseTitle = tvHowToUseTitle;
    this.tvMySipTitle = tvMySipTitle;
    this.tvNoData = tvNoData;
    this.tvPopularOptionsDigiGoldSIP = tvPopularOptionsDigiGoldSIP;
    this.tvTermAndConditions = tvTermAndConditions;
    this.tvViewAll = tvViewAll;
  }

  /**
   * Returns the RelativeLayout that bind received, the top of the inflated tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: nothing is attached and the root gets no parent-specific layout params,
   * so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityDigiGoldSipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityDigiGoldSipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the layout's own root; with true
    // it would return parent, and bind would then search from the wrong view. parent is still
    // passed so the root's layout params are generated for that parent's type.
    View root = inflater.inflate(R.layout.activity_digi_gold_sip_activity, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    // The view is added before bind runs, so if a required view is missing, bind throws after root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Works on an existing tree. Each ID is looked up beneath rootView in declaration order, and the
   * first miss ends the search; if both etSIPAmount and tvViewAll are absent, the error names
   * etSIPAmount. Every lookup must succeed before an instance is built.
   */
  @NonNull
  public static ActivityDigiGoldSipActivityBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.btnProceedToStartSIP;
      // The generic return type is inferred from the variable, so a view with this ID but of
      // another class fails with ClassCastException rather than returning null.
      Button btnProceedToStartSIP = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedToStartSIP == null) {
        break missingId;
      }

      id = R.id.etSIPAmount;
      ET etSIPAmount = ViewBindings.findChildViewById(rootView, id);
      if (etSIPAmount == null) {
        break missingId;
      }

      id = R.id.hsvPopularOptions;
      HorizontalScrollView hsvPopularOptions = ViewBindings.findChildViewById(rootView, id);
      if (hsvPopularOptions == null) {
        break missingId;
      }

      id = R.id.llDigiGoldSipAmount;
      LinearLayout llDigiGoldSipAmount = ViewBindings.findChildViewById(rootView, id);
      if (llDigiGoldSipAmount == null) {
        break missingId;
      }

      id = R.id.llDigiGoldSipMetalGroup;
      LinearLayout llDigiGoldSipMetalGroup = ViewBindings.findChildViewById(rootView, id);
      if (llDigiGoldSipMetalGroup == null) {
        break missingId;
      }

      id = R.id.llHowToUseDigiGoldSip;
      LinearLayout llHowToUseDigiGoldSip = ViewBindings.findChildViewById(rootView, id);
      if (llHowToUseDigiGoldSip == null) {
        break missingId;
      }

      id = R.id.llLanguageSelection;
      LinearLayout llLanguageSelection = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageSelection == null) {
        break missingId;
      }

      id = R.id.llMySips;
      LinearLayout llMySips = ViewBindings.findChildViewById(rootView, id);
      if (llMySips == null) {
        break missingId;
      }

      // The root doubles as main, so it needs no lookup or null check; if the root is not a
      // RelativeLayout, this cast throws ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pbLoadBuyDigiGoldSIPData;
      ProgressBar pbLoadBuyDigiGoldSIPData = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadBuyDigiGoldSIPData == null) {
        break missingId;
      }

      id = R.id.pbLoadDigiGoldSipBenefits;
      ProgressBar pbLoadDigiGoldSipBenefits = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadDigiGoldSipBenefits == null) {
        break missingId;
      }

      id = R.id.rgGoldSIPDuration;
      RadioGroup rgGoldSIPDuration = ViewBindings.findChildViewById(rootView, id);
      if (rgGoldSIPDuration == null) {
        break missingId;
      }

      id = R.id.rgPopularBuyingOptionsGold;
      RadioGroup rgPopularBuyingOptionsGold = ViewBindings.findChildViewById(rootView, id);
      if (rgPopularBuyingOptionsGold == null) {
        break missingId;
      }

      id = R.id.rvHowToUseDigiGoldSip;
      RecyclerView rvHowToUseDigiGoldSip = ViewBindings.findChildViewById(rootView, id);
      if (rvHowToUseDigiGoldSip == null) {
        break missingId;
      }

      id = R.id.rvMySips;
      RecyclerView rvMySips = ViewBindings.findChildViewById(rootView, id);
      if (rvMySips == null) {
        break missingId;
      }

      id = R.id.rvTermsAndConditions;
      RecyclerView rvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (rvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.spnrDigiGoldMetal;
      AppCompatSpinner spnrDigiGoldMetal = ViewBindings.findChildViewById(rootView, id);
      if (spnrDigiGoldMetal == null) {
        break missingId;
      }

      id = R.id.spnrLanguage;
      AppCompatSpinner spnrLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spnrLanguage == null) {
        break missingId;
      }

      id = R.id.svBuyDigiGoldSIP;
      NestedScrollView svBuyDigiGoldSIP = ViewBindings.findChildViewById(rootView, id);
      if (svBuyDigiGoldSIP == null) {
        break missingId;
      }

      id = R.id.tvEnterSIPAmount;
      TextView tvEnterSIPAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterSIPAmount == null) {
        break missingId;
      }

      id = R.id.tvGstExtraGold;
      TextView tvGstExtraGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGstExtraGold == null) {
        break missingId;
      }

      id = R.id.tvHowToUseTitle;
      TextView tvHowToUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToUseTitle == null) {
        break missingId;
      }

      id = R.id.tvMySipTitle;
      TextView tvMySipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMySipTitle == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvPopularOptionsDigiGoldSIP;
      TextView tvPopularOptionsDigiGoldSIP = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularOptionsDigiGoldSIP == null) {
        break missingId;
      }

      id = R.id.tvTermAndConditions;
      TextView tvTermAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndConditions == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; rootView is cast again for the root field
      // and is the same object as main.
      return new ActivityDigiGoldSipActivityBinding((RelativeLayout) rootView,
          btnProceedToStartSIP, etSIPAmount, hsvPopularOptions, llDigiGoldSipAmount,
          llDigiGoldSipMetalGroup, llHowToUseDigiGoldSip, llLanguageSelection, llMySips, main,
          pbLoadBuyDigiGoldSIPData, pbLoadDigiGoldSipBenefits, rgGoldSIPDuration,
          rgPopularBuyingOptionsGold, rvHowToUseDigiGoldSip, rvMySips, rvTermsAndConditions,
          spnrDigiGoldMetal, spnrLanguage, svBuyDigiGoldSIP, tvEnterSIPAmount, tvGstExtraGold,
          tvHowToUseTitle, tvMySipTitle, tvNoData, tvPopularOptionsDigiGoldSIP,
          tvTermAndConditions, tvViewAll);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form, so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no half-filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
