/*
 * Binds activity_redeem_gold_silver_home, a LinearLayout-rooted redeem landing layout, to
 * twenty-three typed fields: a redeem button, metal radio buttons with their group, FAQ and
 * transaction lists with titles and progress bars, a FAQ language spinner, and a nested
 * redeemable-balance section. inflate creates the root and passes it to bind, which looks the ids
 * up one by one in field order and calls the private constructor only if all of them exist. The
 * balance section uses LayoutRedeemBalanceBinding, the same class the redeem form binding uses, so
 * the include in both layouts must carry the views it requires.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;

public final class ActivityRedeemGoldSilverHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRedeemNow;

  @NonNull
  public final ImageView ivLanguageSelection;

  /**
   * Built by LayoutRedeemBalanceBinding.bind during this class's bind; the section's inner views
   * are reached through this object.
   */
  @NonNull
  public final LayoutRedeemBalanceBinding layoutRedeemableBalance;

  @NonNull
  public final LinearLayout llFaqLanguages;

  @NonNull
  public final LinearLayout llFaqs;

  @NonNull
  public final LinearLayout llGroup2;

  @NonNull
  public final LinearLayout llGroup3;

  @NonNull
  public final LinearLayout llTransactionTitles;

  /**
   * Stored like any other view; because lookups search the whole tree under the root, views placed
   * inside this scroll view are still found from the root.
   */
  @NonNull
  public final NestedScrollView nsvRedeem;

  @NonNull
  public final ProgressBar pbLoadRedeemFaqs;

  @NonNull
  public final ProgressBar pbLoadRedeemGold;

  /**
   * The three radio buttons and rgMetals are each looked up from the root separately; nothing in
   * this binding ties a button to the group, that comes only from the layout.
   */
  @NonNull
  public final RadioButton rb24KtGold;

  @NonNull
  public final RadioButton rbPlatinum;

  @NonNull
  public final RadioButton rbSilver;

  @NonNull
  public final RadioGroup rgMetals;

  @NonNull
  public final RecyclerView rvFaqs;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final AppCompatSpinner spnrFaqLanguage;

  @NonNull
  public final TextView tvFaqsTitle;

  /**
   * Required like every other field, so it must exist in the layout whatever its visibility;
   * lookups by id also find hidden views.
   */
  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRedeemAtStoreText;

  @NonNull
  public final TextView tvTransactionsTitle;

  @NonNull
  public final TextView tvTransactionsViewAll;

  /**
   * Stores references only, since bind has already proved each one non-null.
   */
  private ActivityRedeemGoldSilverHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnRedeemNow, @NonNull ImageView ivLanguageSelection, @NonNull LayoutRedeemBalanceBinding layoutRedeemableBalance, @NonNull LinearLayout llFaqLanguages, @NonNull LinearLayout llFaqs, @NonNull LinearLayout llGroup2, @NonNull LinearLayout llGroup3, @NonNull LinearLayout llTransactionTitles, @NonNull NestedScrollView nsvRedeem, @NonNull ProgressBar pbLoadRedeemFaqs, @NonNull ProgressBar pbLoadRedeemGold, @NonNull RadioButton rb24KtGold, @NonNull RadioButton rbPlatinum, @NonNull RadioButton rbSilver, @NonNull RadioGroup rgMetals, @NonNull RecyclerView rvFaqs, @NonNull RecyclerView rvTransactions, @NonNull AppCompatSpinner spnrFaqLanguage, @NonNull TextView tvFaqsTitle, @NonNull TextView tvNoData, @NonNull TextView tvRedeemAtStoreText, @NonNull TextView tvTransactionsTitle, @NonNull TextView tvTransactionsViewAll) {
    this.rootView = rootView;
    this.btnRedeemNow = btnRedeemNow;
    this.ivLanguageSelection = ivLanguageSelection;
    this.layoutRedeemableBalance = layoutRedeemableBalance;
    this.llFaqLanguages = llFaqLanguages;
    this.llFaqs = llFaqs;
    this.llGroup2 = llGroup2;
    this.llGroup3 = llGroup3;
    this.llTransactionTitles = llTransactionTitles;
    this.nsvRedeem = nsvRedeem;
    this.pbLoadRedeemFaqs = pbLoadRedeemFaqs;
    this.pbLoadRedeemGold = pbLoadRedeemGold;
    this.rb24KtGold = rb24KtGold;
    this.rbPlatinum = rbPlatinum;
    this.rbSilver = rbSilver;
    this.rgMetals = rgMetals;
    this.rvFaqs = rvFaqs;
    this.rvTransactions = rvTransactions;
    this.spnrFaqLanguage = spnrFaqLanguage;
    this.tvFaqsTitle = tvFaqsTitle;
    this.tvNoData = tvNoData;
    this.tvRedeemAtStoreText = tvRedeemAtStoreText;
    this.tvTransactionsTitle = tvTransactionsTitle;
    this.tvTransactionsViewAll = tvTransactionsViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemGoldSilverHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and nothing attached, so the root keeps default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemGoldSilverHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the call always returns the inflated root, and parent
    // may be null here.
    View root = inflater.inflate(R.layout.activity_redeem_gold_silver_home, parent, false);
    // With attachToParent true the parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemGoldSilverHomeBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; after a break it holds the id whose view was absent.
    int id;
    // Labelled block: any null lookup jumps past the return to the throw below it.
    missingId: {
      id = R.id.btnRedeemNow;
      Button btnRedeemNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemNow == null) {
        break missingId;
      }

      id = R.id.ivLanguageSelection;
      ImageView ivLanguageSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageSelection == null) {
        break missingId;
      }

      id = R.id.layoutRedeemableBalance;
      // The include is required as a View first and then bound, so both its presence and its inner
      // views are checked before llFaqLanguages is looked up.
      View layoutRedeemableBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedeemableBalance == null) {
        break missingId;
      }
      LayoutRedeemBalanceBinding binding_layoutRedeemableBalance = LayoutRedeemBalanceBinding.bind(layoutRedeemableBalance);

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

      id = R.id.llGroup2;
      LinearLayout llGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup2 == null) {
        break missingId;
      }

      id = R.id.llGroup3;
      LinearLayout llGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup3 == null) {
        break missingId;
      }

      id = R.id.llTransactionTitles;
      LinearLayout llTransactionTitles = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionTitles == null) {
        break missingId;
      }

      id = R.id.nsvRedeem;
      NestedScrollView nsvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (nsvRedeem == null) {
        break missingId;
      }

      id = R.id.pbLoadRedeemFaqs;
      ProgressBar pbLoadRedeemFaqs = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadRedeemFaqs == null) {
        break missingId;
      }

      id = R.id.pbLoadRedeemGold;
      ProgressBar pbLoadRedeemGold = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadRedeemGold == null) {
        break missingId;
      }

      // Order decides the report: if rb24KtGold and tvNoData were both missing, the break at
      // rb24KtGold fires first and the message names it alone.
      id = R.id.rb24KtGold;
      RadioButton rb24KtGold = ViewBindings.findChildViewById(rootView, id);
      if (rb24KtGold == null) {
        break missingId;
      }

      id = R.id.rbPlatinum;
      RadioButton rbPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (rbPlatinum == null) {
        break missingId;
      }

      id = R.id.rbSilver;
      RadioButton rbSilver = ViewBindings.findChildViewById(rootView, id);
      if (rbSilver == null) {
        break missingId;
      }

      id = R.id.rgMetals;
      RadioGroup rgMetals = ViewBindings.findChildViewById(rootView, id);
      if (rgMetals == null) {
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

      id = R.id.tvFaqsTitle;
      TextView tvFaqsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqsTitle == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvRedeemAtStoreText;
      TextView tvRedeemAtStoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemAtStoreText == null) {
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

      // The LinearLayout cast of the root comes after all twenty-three lookups succeed; a root of
      // another type throws ClassCastException instead of the missing-id error.
      return new ActivityRedeemGoldSilverHomeBinding((LinearLayout) rootView, btnRedeemNow, ivLanguageSelection, binding_layoutRedeemableBalance, llFaqLanguages, llFaqs, llGroup2, llGroup3, llTransactionTitles, nsvRedeem, pbLoadRedeemFaqs, pbLoadRedeemGold, rb24KtGold, rbPlatinum, rbSilver, rgMetals, rvFaqs, rvTransactions, spnrFaqLanguage, tvFaqsTitle, tvNoData, tvRedeemAtStoreText, tvTransactionsTitle, tvTransactionsViewAll);
    }
    // getResourceName yields the package:type/entry form, for example ending in
    // id/tvTransactionsViewAll if that last lookup failed, and the NullPointerException carries
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
