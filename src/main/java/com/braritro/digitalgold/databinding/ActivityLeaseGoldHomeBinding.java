/*
 * Wraps the lease-gold home screen layout in an object with one typed reference to each of its
 * named views, so callers use fields instead of repeated id lookups. There are two ways to get
 * one: call one of the two inflate methods, which both end in bind, or call bind on a view tree
 * that already exists. bind looks up every required child by id in a fixed order and builds the
 * object only when all of them are present. The first missing view aborts with a
 * NullPointerException that names it. Once built, the object holds no other state, and every field
 * points into the tree returned by getRoot.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

/**
 * The constructor is private, so instances come only from bind, and any instance has every listed
 * view present and non-null.
 */
public final class ActivityLeaseGoldHomeBinding implements ViewBinding {
  /**
   * Top of the bound tree; main refers to this same object, because bind passes the one root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLeaseNow;

  @NonNull
  public final ImageView ivLanguageSelection;

  @NonNull
  public final LinearLayout llEarnUptoPercentage;

  @NonNull
  public final LinearLayout llFaqLanguages;

  @NonNull
  public final LinearLayout llFaqs;

  @NonNull
  public final LinearLayout llLeaseGoldBenefitBanner;

  @NonNull
  public final LinearLayout llTransactionTitles;

  /**
   * Not looked up by id like the other fields: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView nsvLeaseGold;

  @NonNull
  public final ProgressBar pbLoadLeaseGold;

  @NonNull
  public final ProgressBar pbLoadLeaseGoldFaqs;

  @NonNull
  public final RecyclerView rvFaqs;

  @NonNull
  public final RecyclerView rvLeaseBalance;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final AppCompatSpinner spnrFaqLanguage;

  @NonNull
  public final TextView tvAverageMarketAppreciation;

  @NonNull
  public final TextView tvEarnUptoPerDuration;

  @NonNull
  public final TextView tvEarnUptoPercentage;

  @NonNull
  public final TextView tvEarnUptoText;

  @NonNull
  public final TextView tvFaqsTitle;

  @NonNull
  public final TextView tvGetUptoText;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTransactionsTitle;

  @NonNull
  public final TextView tvTransactionsViewAll;

  /**
   * Only stores its arguments. They are positional and many share a type, such as the nine
   * TextViews, so swapping two in the call from bind would still compile but wire each field to
   * the other's view. A new view must go in the same place in the fields, the parameters and that
   * call.
   */
  private ActivityLeaseGoldHomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLeaseNow,
      @NonNull ImageView ivLanguageSelection, @NonNull LinearLayout llEarnUptoPercentage,
      @NonNull LinearLayout llFaqLanguages, @NonNull LinearLayout llFaqs,
      @NonNull LinearLayout llLeaseGoldBenefitBanner, @NonNull LinearLayout llTransactionTitles,
      @NonNull RelativeLayout main, @NonNull NestedScrollView nsvLeaseGold,
      @NonNull ProgressBar pbLoadLeaseGold, @NonNull ProgressBar pbLoadLeaseGoldFaqs,
      @NonNull RecyclerView rvFaqs, @NonNull RecyclerView rvLeaseBalance,
      @NonNull RecyclerView rvTransactions, @NonNull AppCompatSpinner spnrFaqLanguage,
      @NonNull TextView tvAverageMarketAppreciation, @NonNull TextView tvEarnUptoPerDuration,
      @NonNull TextView tvEarnUptoPercentage, @NonNull TextView tvEarnUptoText,
      @NonNull TextView tvFaqsTitle, @NonNull TextView tvGetUptoText, @NonNull TextView tvNoData,
      @NonNull TextView tvTransactionsTitle, @NonNull TextView tvTransactionsViewAll) {
    this.rootView = rootView;
    this.btnLeaseNow = btnLeaseNow;
    this.ivLanguageSelection = ivLanguageSelection;
    this.llEarnUptoPercentage = llEarnUptoPercentage;
    this.llFaqLanguages = llFaqLanguages;
    this.llFaqs = llFaqs;
    this.llLeaseGoldBenefitBanner = llLeaseGoldBenefitBanner;
    this.llTransactionTitles = llTransactionTitles;
    this.main = main;
    this.nsvLeaseGold = nsvLeaseGold;
    this.pbLoadLeaseGold = pbLoadLeaseGold;
    this.pbLoadLeaseGoldFaqs = pbLoadLeaseGoldFaqs;
    this.rvFaqs = rvFaqs;
    this.rvLeaseBalance = rvLeaseBalance;
    this.rvTransactions = rvTransactions;
    this.spnrFaqLanguage = spnrFaqLanguage;
    this.tvAverageMarketAppreciation = tvAverageMarketAppreciation;
    this.tvEarnUptoPerDuration = tvEarnUptoPerDuration;
    this.tvEarnUptoPercentage = tvEarnUptoPercentage;
    this.tvEarnUptoText = tvEarnUptoText;
    this.tvFaqsTitle = tvFaqsTitle;
    this.tvGetUptoText = tvGetUptoText;
    this.tvNoData = tvNoData;
    this.tvTransactionsTitle = tvTransactionsTitle;
    this.tvTransactionsViewAll = tvTransactionsViewAll;
  }

  /**
   * Returns the RelativeLayout the binding was built from, which holds every bound child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityLeaseGoldHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is then added to it
   * directly.
   */
  @NonNull
  public static ActivityLeaseGoldHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent to build the root's
    // layout params, while the attaching is left to the lines below. The call therefore returns
    // the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_lease_gold_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree of this layout, including one inflated elsewhere. Each lookup searches below
   * rootView, and the null checks run in field order, so the exception names the first absent view
   * even when several are missing.
   */
  @NonNull
  public static ActivityLeaseGoldHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Trace for a layout lacking llFaqs: btnLeaseNow, ivLanguageSelection, llEarnUptoPercentage
    // and llFaqLanguages are found. Then id is set to R.id.llFaqs, the lookup returns null, and
    // the break jumps past the return with that id still held.
    missingId: {
      // id is set before each lookup so that, on a break, it already holds the id that failed;
      // putting the assignment after the lookup would report the previous view instead.
      id = R.id.btnLeaseNow;
      Button btnLeaseNow = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaseNow == null) {
        break missingId;
      }

      id = R.id.ivLanguageSelection;
      ImageView ivLanguageSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageSelection == null) {
        break missingId;
      }

      id = R.id.llEarnUptoPercentage;
      LinearLayout llEarnUptoPercentage = ViewBindings.findChildViewById(rootView, id);
      if (llEarnUptoPercentage == null) {
        break missingId;
      }

      id = R.id.llFaqLanguages;
      LinearLayout llFaqLanguages = ViewBindings.findChildViewById(rootView, id);
      if (llFaqLanguages == null) {
        break missingId;
      }

      id = R.id.llFaqs;
      LinearLayout llFaqs = ViewBindings.findChildViewById(rootView, id);
      if (llFaqs == null) {
        break missingId;
      }

      id = R.id.llLeaseGoldBenefitBanner;
      LinearLayout llLeaseGoldBenefitBanner = ViewBindings.findChildViewById(rootView, id);
      if (llLeaseGoldBenefitBanner == null) {
        break missingId;
      }

      id = R.id.llTransactionTitles;
      LinearLayout llTransactionTitles = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionTitles == null) {
        break missingId;
      }

      // No lookup here, because the root itself is main. If the tree passed in does not have a
      // RelativeLayout at its top, this cast throws ClassCastException rather than the
      // NullPointerException below, and only after the seven lookups above have succeeded.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nsvLeaseGold;
      NestedScrollView nsvLeaseGold = ViewBindings.findChildViewById(rootView, id);
      if (nsvLeaseGold == null) {
        break missingId;
      }

      id = R.id.pbLoadLeaseGold;
      ProgressBar pbLoadLeaseGold = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadLeaseGold == null) {
        break missingId;
      }

      id = R.id.pbLoadLeaseGoldFaqs;
      ProgressBar pbLoadLeaseGoldFaqs = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadLeaseGoldFaqs == null) {
        break missingId;
      }

      id = R.id.rvFaqs;
      RecyclerView rvFaqs = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqs == null) {
        break missingId;
      }

      id = R.id.rvLeaseBalance;
      RecyclerView rvLeaseBalance = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaseBalance == null) {
        break missingId;
      }

      id = R.id.rvTransactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.spnrFaqLanguage;
      AppCompatSpinner spnrFaqLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spnrFaqLanguage == null) {
        break missingId;
      }

      id = R.id.tvAverageMarketAppreciation;
      TextView tvAverageMarketAppreciation = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageMarketAppreciation == null) {
        break missingId;
      }

      id = R.id.tvEarnUptoPerDuration;
      TextView tvEarnUptoPerDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnUptoPerDuration == null) {
        break missingId;
      }

      id = R.id.tvEarnUptoPercentage;
      TextView tvEarnUptoPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnUptoPercentage == null) {
        break missingId;
      }

      id = R.id.tvEarnUptoText;
      TextView tvEarnUptoText = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnUptoText == null) {
        break missingId;
      }

      id = R.id.tvFaqsTitle;
      TextView tvFaqsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqsTitle == null) {
        break missingId;
      }

      id = R.id.tvGetUptoText;
      TextView tvGetUptoText = ViewBindings.findChildViewById(rootView, id);
      if (tvGetUptoText == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTransactionsTitle;
      TextView tvTransactionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionsTitle == null) {
        break missingId;
      }

      id = R.id.tvTransactionsViewAll;
      TextView tvTransactionsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionsViewAll == null) {
        break missingId;
      }

      // Reached only when all twenty-three child lookups succeeded; the root goes in twice, once
      // as rootView and once as main.
      return new ActivityLeaseGoldHomeBinding((RelativeLayout) rootView, btnLeaseNow,
          ivLanguageSelection, llEarnUptoPercentage, llFaqLanguages, llFaqs,
          llLeaseGoldBenefitBanner, llTransactionTitles, main, nsvLeaseGold, pbLoadLeaseGold,
          pbLoadLeaseGoldFaqs, rvFaqs, rvLeaseBalance, rvTransactions, spnrFaqLanguage,
          tvAverageMarketAppreciation, tvEarnUptoPerDuration, tvEarnUptoPercentage, tvEarnUptoText,
          tvFaqsTitle, tvGetUptoText, tvNoData, tvTransactionsTitle, tvTransactionsViewAll);
    }
    // Reached only through a break. getResourceName gives the full name, e.g.
    // "com.braritro.digitalgold:id/rvFaqs" when the FAQ list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // For the trace above, the message reads "Missing required view with ID:
    // com.braritro.digitalgold:id/llFaqs". Throwing here means bind never returns a partly filled
    // binding: callers get either every view or this error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
