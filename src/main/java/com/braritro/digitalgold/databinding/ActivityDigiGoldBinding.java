/*
 * Gives typed access to every view the activity_digi_gold layout needs, so callers use fields
 * instead of repeated id lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind can also be called directly on a tree that already exists. bind looks up each
 * required id in a fixed order and creates an instance only when all of them are found; otherwise
 * it throws, naming the first id it could not find. The balance section is found by its include id
 * and wrapped in its own LayoutDigiGoldBalanceBinding during the same pass.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityDigiGoldBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts the given root to LinearLayout,
   * so the root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvFaqs;

  @NonNull
  public final ImageView ivLanguageSelection;

  /**
   * A nested binding rather than a plain view, so the views inside the included balance layout are
   * reached through it.
   */
  @NonNull
  public final LayoutDigiGoldBalanceBinding layoutDigiGoldBalance;

  @NonNull
  public final LinearLayout llDigiGold;

  @NonNull
  public final LinearLayout llExistingCustomer;

  @NonNull
  public final LinearLayout llFaqLanguages;

  @NonNull
  public final LinearLayout llFaqs;

  @NonNull
  public final LinearLayout llLanguageSelection;

  @NonNull
  public final LinearLayout llNewCustomer;

  @NonNull
  public final LinearLayout llTransactions;

  @NonNull
  public final ProgressBar pbLoadDigiGold;

  @NonNull
  public final ProgressBar pbLoadDigiGoldFaqs;

  @NonNull
  public final RadioGroup rgFaqs;

  @NonNull
  public final RecyclerView rvBenefitsOfDigiGold;

  @NonNull
  public final RecyclerView rvFaqs;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final AppCompatSpinner spnrFaqLanguage;

  @NonNull
  public final AppCompatSpinner spnrLanguage;

  @NonNull
  public final TextView tvBenefitsOfDigiGoldTitle;

  @NonNull
  public final TextView tvBuyDigiGold;

  @NonNull
  public final TextView tvFaqsTitle;

  @NonNull
  public final TextView tvLeaseDigiGold;

  @NonNull
  public final TextView tvRedeemDigiGold;

  @NonNull
  public final TextView tvSellDigiGold;

  @NonNull
  public final TextView tvStartBuyingDigitalGold;

  @NonNull
  public final TextView tvTransactionsTitle;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final View viewBuyDigiGold;

  @NonNull
  public final View viewLeaseGold;

  @NonNull
  public final View viewSellDigiGold;

  /**
   * Only stores references. All lookups and null checks happen in bind before this runs, so
   * nothing is validated here.
   */
  private ActivityDigiGoldBinding(@NonNull LinearLayout rootView, @NonNull HorizontalScrollView hsvFaqs, @NonNull ImageView ivLanguageSelection, @NonNull LayoutDigiGoldBalanceBinding layoutDigiGoldBalance, @NonNull LinearLayout llDigiGold, @NonNull LinearLayout llExistingCustomer, @NonNull LinearLayout llFaqLanguages, @NonNull LinearLayout llFaqs, @NonNull LinearLayout llLanguageSelection, @NonNull LinearLayout llNewCustomer, @NonNull LinearLayout llTransactions, @NonNull ProgressBar pbLoadDigiGold, @NonNull ProgressBar pbLoadDigiGoldFaqs, @NonNull RadioGroup rgFaqs, @NonNull RecyclerView rvBenefitsOfDigiGold, @NonNull RecyclerView rvFaqs, @NonNull RecyclerView rvTransactions, @NonNull AppCompatSpinner spnrFaqLanguage, @NonNull AppCompatSpinner spnrLanguage, @NonNull TextView tvBenefitsOfDigiGoldTitle, @NonNull TextView tvBuyDigiGold, @NonNull TextView tvFaqsTitle, @NonNull TextView tvLeaseDigiGold, @NonNull TextView tvRedeemDigiGold, @NonNull TextView tvSellDigiGold, @NonNull TextView tvStartBuyingDigitalGold, @NonNull TextView tvTransactionsTitle, @NonNull TextView tvViewAll, @NonNull View viewBuyDigiGold, @NonNull View viewLeaseGold, @NonNull View viewSellDigiGold) {
    this.rootView = rootView;
    this.hsvFaqs = hsvFaqs;
    this.ivLanguageSelection = ivLanguageSelection;
    this.layoutDigiGoldBalance = layoutDigiGoldBalance;
    this.llDigiGold = llDigiGold;
    this.llExistingCustomer = llExistingCustomer;
    this.llFaqLanguages = llFaqLanguages;
    this.llFaqs = llFaqs;
    this.llLanguageSelection = llLanguageSelection;
    this.llNewCustomer = llNewCustomer;
    this.llTransactions = llTransactions;
    this.pbLoadDigiGold = pbLoadDigiGold;
    this.pbLoadDigiGoldFaqs = pbLoadDigiGoldFaqs;
    this.rgFaqs = rgFaqs;
    this.rvBenefitsOfDigiGold = rvBenefitsOfDigiGold;
    this.rvFaqs = rvFaqs;
    this.rvTransactions = rvTransactions;
    this.spnrFaqLanguage = spnrFaqLanguage;
    this.spnrLanguage = spnrLanguage;
    this.tvBenefitsOfDigiGoldTitle = tvBenefitsOfDigiGoldTitle;
    this.tvBuyDigiGold = tvBuyDigiGold;
    this.tvFaqsTitle = tvFaqsTitle;
    this.tvLeaseDigiGold = tvLeaseDigiGold;
    this.tvRedeemDigiGold = tvRedeemDigiGold;
    this.tvSellDigiGold = tvSellDigiGold;
    this.tvStartBuyingDigitalGold = tvStartBuyingDigitalGold;
    this.tvTransactionsTitle = tvTransactionsTitle;
    this.tvViewAll = tvViewAll;
    this.viewBuyDigiGold = viewBuyDigiGold;
    this.viewLeaseGold = viewLeaseGold;
    this.viewSellDigiGold = viewSellDigiGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigiGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the new tree is inflated detached and has no parent to build
    // layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigiGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent.
    // parent is still passed so layout parameters suited to it can be created for the root.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_digi_gold, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigiGoldBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives a break and can be turned into a
    // resource name for the error.
    int id;
    missingId: {
      id = R.id.hsvFaqs;
      // A null from findChildViewById means no view with this id was found under rootView. Each
      // later check follows the same pattern.
      HorizontalScrollView hsvFaqs = ViewBindings.findChildViewById(rootView, id);
      if (hsvFaqs == null) {
        break missingId;
      }

      id = R.id.ivLanguageSelection;
      ImageView ivLanguageSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageSelection == null) {
        break missingId;
      }

      id = R.id.layoutDigiGoldBalance;
      View layoutDigiGoldBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDigiGoldBalance == null) {
        break missingId;
      }
      // LayoutDigiGoldBalanceBinding.bind does its own lookups inside the included root. A view
      // missing there makes that call throw before any of the ids below are checked.
      LayoutDigiGoldBalanceBinding binding_layoutDigiGoldBalance = LayoutDigiGoldBalanceBinding.bind(layoutDigiGoldBalance);

      id = R.id.llDigiGold;
      LinearLayout llDigiGold = ViewBindings.findChildViewById(rootView, id);
      if (llDigiGold == null) {
        break missingId;
      }

      id = R.id.llExistingCustomer;
      LinearLayout llExistingCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llExistingCustomer == null) {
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

      id = R.id.llLanguageSelection;
      LinearLayout llLanguageSelection = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageSelection == null) {
        break missingId;
      }

      id = R.id.llNewCustomer;
      LinearLayout llNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llNewCustomer == null) {
        break missingId;
      }

      id = R.id.llTransactions;
      LinearLayout llTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llTransactions == null) {
        break missingId;
      }

      id = R.id.pbLoadDigiGold;
      ProgressBar pbLoadDigiGold = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadDigiGold == null) {
        break missingId;
      }

      id = R.id.pbLoadDigiGoldFaqs;
      ProgressBar pbLoadDigiGoldFaqs = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadDigiGoldFaqs == null) {
        break missingId;
      }

      id = R.id.rgFaqs;
      RadioGroup rgFaqs = ViewBindings.findChildViewById(rootView, id);
      if (rgFaqs == null) {
        break missingId;
      }

      id = R.id.rvBenefitsOfDigiGold;
      RecyclerView rvBenefitsOfDigiGold = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefitsOfDigiGold == null) {
        break missingId;
      }

      id = R.id.rvFaqs;
      RecyclerView rvFaqs = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqs == null) {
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

      id = R.id.spnrLanguage;
      AppCompatSpinner spnrLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spnrLanguage == null) {
        break missingId;
      }

      id = R.id.tvBenefitsOfDigiGoldTitle;
      TextView tvBenefitsOfDigiGoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsOfDigiGoldTitle == null) {
        break missingId;
      }

      id = R.id.tvBuyDigiGold;
      TextView tvBuyDigiGold = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDigiGold == null) {
        break missingId;
      }

      id = R.id.tvFaqsTitle;
      TextView tvFaqsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqsTitle == null) {
        break missingId;
      }

      id = R.id.tvLeaseDigiGold;
      TextView tvLeaseDigiGold = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseDigiGold == null) {
        break missingId;
      }

      id = R.id.tvRedeemDigiGold;
      TextView tvRedeemDigiGold = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemDigiGold == null) {
        break missingId;
      }

      id = R.id.tvSellDigiGold;
      TextView tvSellDigiGold = ViewBindings.findChildViewById(rootView, id);
      if (tvSellDigiGold == null) {
        break missingId;
      }

      id = R.id.tvStartBuyingDigitalGold;
      TextView tvStartBuyingDigitalGold = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBuyingDigitalGold == null) {
        break missingId;
      }

      id = R.id.tvTransactionsTitle;
      TextView tvTransactionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionsTitle == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The three fields typed only as View are still required like the others. Any kind of view
      // carrying these ids satisfies them.
      id = R.id.viewBuyDigiGold;
      View viewBuyDigiGold = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyDigiGold == null) {
        break missingId;
      }

      id = R.id.viewLeaseGold;
      View viewLeaseGold = ViewBindings.findChildViewById(rootView, id);
      if (viewLeaseGold == null) {
        break missingId;
      }

      id = R.id.viewSellDigiGold;
      View viewSellDigiGold = ViewBindings.findChildViewById(rootView, id);
      if (viewSellDigiGold == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout, so bind suits only this layout's root.
      return new ActivityDigiGoldBinding((LinearLayout) rootView, hsvFaqs, ivLanguageSelection, binding_layoutDigiGoldBalance, llDigiGold, llExistingCustomer, llFaqLanguages, llFaqs, llLanguageSelection, llNewCustomer, llTransactions, pbLoadDigiGold, pbLoadDigiGoldFaqs, rgFaqs, rvBenefitsOfDigiGold, rvFaqs, rvTransactions, spnrFaqLanguage, spnrLanguage, tvBenefitsOfDigiGoldTitle, tvBuyDigiGold, tvFaqsTitle, tvLeaseDigiGold, tvRedeemDigiGold, tvSellDigiGold, tvStartBuyingDigitalGold, tvTransactionsTitle, tvViewAll, viewBuyDigiGold, viewLeaseGold, viewSellDigiGold);
    }
    // Only the first missing id is reported. For example, if tvViewAll and viewSellDigiGold were
    // both absent, the search stops at tvViewAll and getResourceName turns that id into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as NullPointerException, with the resource name appended to the
    // fixed message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
