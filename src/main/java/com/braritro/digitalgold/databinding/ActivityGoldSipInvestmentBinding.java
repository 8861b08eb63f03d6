/*
 * Binds the activity_gold_sip_investment layout (gold SIP plan set-up: amount or weight input, duration, maturity benefits, benefits and terms) to typed fields; bind throws naming the first missing id.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.braritro.digitalgold.controls.ET;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the LinearLayout root of activity_gold_sip_investment and 46 descendant views, each found
 * by the id that shares the field's name. bind needs every one of them to exist and have the
 * declared class. Views that the layout hides still count, because lookup finds a view whatever
 * its visibility; removing an id from the layout, though, makes bind throw.
 */
public final class ActivityGoldSipInvestmentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. Its type is fixed by the cast bind applies before
   * calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatSpinner, so the view under this id must be that class or a subclass, or
   * bind fails on assignment.
   */
  @NonNull
  public final AppCompatSpinner acsSelectSchemeDuration;

  @NonNull
  public final Button btnStartNowInvestment;

  /**
   * Declared with the project's ET class, so the layout must use ET or a subclass under this id. A
   * plain EditText there makes bind throw ClassCastException.
   */
  @NonNull
  public final ET etAmountForGoldSIP;

  /**
   * Same type rule as etAmountForGoldSIP: the view under this id must be an ET.
   */
  @NonNull
  public final ET etWeightForGoldSIP;

  /**
   * A SimpleDraweeView from the Fresco library. The layout can inflate it only after Fresco has
   * been initialised, otherwise inflate fails before bind runs.
   */
  @NonNull
  public final SimpleDraweeView ivInvestInGold;

  @NonNull
  public final LinearLayout llAmountWeightSelection;

  @NonNull
  public final LinearLayout llBenefitsOfGoldSIP;

  @NonNull
  public final LinearLayout llGoldRate;

  @NonNull
  public final LinearLayout llInstallmentAmount;

  @NonNull
  public final LinearLayout llInstallmentWeight;

  @NonNull
  public final LinearLayout llInvestInGoldCalculation;

  @NonNull
  public final LinearLayout llLanguageSelection;

  @NonNull
  public final LinearLayout llMaturityBenefits;

  @NonNull
  public final LinearLayout llMaturityBenefitsForInvestmentInGold;

  @NonNull
  public final LinearLayout llSpecialDiscount;

  /**
   * Found by id alongside the content views. Its visibility is not changed here, so code that
   * shows or hides it must go through this field.
   */
  @NonNull
  public final ProgressBar pbLoadSIPBenefits;

  /**
   * A RelativeLayout in the layout. Declaring it as another layout class would make bind's
   * assignment throw, so this field's type must follow the layout.
   */
  @NonNull
  public final RelativeLayout rlSchemeDuration;

  @NonNull
  public final RecyclerView rvBenefitsOfGoldSip;

  @NonNull
  public final RecyclerView rvHowItsWorksGoldSip;

  @NonNull
  public final RecyclerView rvTermsAndConditions;

  /**
   * One of three AppCompatSpinner fields, with acsSelectSchemeDuration and spnrLanguage. Each is
   * bound separately by its own id, so swapping ids in the layout swaps which spinner each field
   * refers to.
   */
  @NonNull
  public final AppCompatSpinner spnrAmountWeight;

  @NonNull
  public final AppCompatSpinner spnrLanguage;

  @NonNull
  public final TextView tvAfterPeriod;

  @NonNull
  public final TextView tvAmountCalculation;

  @NonNull
  public final TextView tvBenefitsOfInvestmentTitle;

  @NonNull
  public final TextView tvBuyJewelleryWorthAmount;

  @NonNull
  public final TextView tvBuyJewelleryWorthTitle;

  @NonNull
  public final TextView tvEnterAmountTitle;

  @NonNull
  public final TextView tvGmSelection;

  @NonNull
  public final TextView tvGoldBuyingRateTitle;

  @NonNull
  public final TextView tvGoldPurity;

  @NonNull
  public final TextView tvGoldRate;

  @NonNull
  public final TextView tvGramCalculation;

  @NonNull
  public final TextView tvHowItWorksTitle;

  @NonNull
  public final TextView tvInputCategory;

  @NonNull
  public final TextView tvMaturityBenefits;

  @NonNull
  public final TextView tvRedemptionAfterMaturity;

  @NonNull
  public final TextView tvRsSelection;

  @NonNull
  public final TextView tvSelectSchemePlanTitle;

  @NonNull
  public final TextView tvSpecialDiscountAmount;

  @NonNull
  public final TextView tvSpecialDiscountPer;

  @NonNull
  public final TextView tvSpecialDiscountTitle;

  @NonNull
  public final TextView tvTermAndConditions;

  @NonNull
  public final TextView tvTotalInstallmentsPeriod;

  @NonNull
  public final TextView tvTotalPaymentAmount;

  @NonNull
  public final TextView tvTotalPaymentTitle;

  /**
   * Private. Only bind calls it, after all 46 lookups have returned views, so every field here is
   * non-null from construction on.
   */
  private ActivityGoldSipInvestmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner acsSelectSchemeDuration,
      @NonNull Button btnStartNowInvestment,
      @NonNull ET etAmountForGoldSIP,
      @NonNull ET etWeightForGoldSIP,
      @NonNull SimpleDraweeView ivInvestInGold,
      @NonNull LinearLayout llAmountWeightSelection,
      @NonNull LinearLayout llBenefitsOfGoldSIP,
      @NonNull LinearLayout llGoldRate,
      @NonNull LinearLayout llInstallmentAmount,
      @NonNull LinearLayout llInstallmentWeight,
      @NonNull LinearLayout llInvestInGoldCalculation,
      @NonNull LinearLayout llLanguageSelection,
      @NonNull LinearLayout llMaturityBenefits,
      @NonNull LinearLayout llMaturityBenefitsForInvestmentInGold,
      @NonNull LinearLayout llSpecialDiscount,
      @NonNull ProgressBar pbLoadSIPBenefits,
      @NonNull RelativeLayout rlSchemeDuration,
      @NonNull RecyclerView rvBenefitsOfGoldSip,
      @NonNull RecyclerView rvHowItsWorksGoldSip,
      @NonNull RecyclerView rvTermsAndConditions,
      @NonNull AppCompatSpinner spnrAmountWeight,
      @NonNull AppCompatSpinner spnrLanguage,
      @NonNull TextView tvAfterPeriod,
      @NonNull TextView tvAmountCalculation,
      @NonNull TextView tvBenefitsOfInvestmentTitle,
      @NonNull TextView tvBuyJewelleryWorthAmount,
      @NonNull TextView tvBuyJewelleryWorthTitle,
      @NonNull TextView tvEnterAmountTitle,
      @NonNull TextView tvGmSelection,
      @NonNull TextView tvGoldBuyingRateTitle,
      @NonNull TextView tvGoldPurity,
      @NonNull TextView tvGoldRate,
      @NonNull TextView tvGramCalculation,
      @NonNull TextView tvHowItWorksTitle,
      @NonNull TextView tvInputCategory,
      @NonNull TextView tvMaturityBenefits,
      @NonNull TextView tvRedemptionAfterMaturity,
      @NonNull TextView tvRsSelection,
      @NonNull TextView tvSelectSchemePlanTitle,
      @NonNull TextView tvSpecialDiscountAmount,
      @NonNull TextView tvSpecialDiscountPer,
      @NonNull TextView tvSpecialDiscountTitle,
      @NonNull TextView tvTermAndConditions,
      @NonNull TextView tvTotalInstallmentsPeriod,
      @NonNull TextView tvTotalPaymentAmount,
      @NonNull TextView tvTotalPaymentTitle) {
    // Each argument is stored unchanged. The binding holds direct references to views inside its
    // root and creates no copies.
    this.rootView = rootView;
    this.acsSelectSchemeDuration = acsSelectSchemeDuration;
    this.btnStartNowInvestment = btnStartNowInvestment;
    this.etAmountForGoldSIP = etAmountForGoldSIP;
    this.etWeightForGoldSIP = etWeightForGoldSIP;
    this.ivInvestInGold = ivInvestInGold;
    this.llAmountWeightSelection = llAmountWeightSelection;
    this.llBenefitsOfGoldSIP = llBenefitsOfGoldSIP;
    this.llGoldRate = llGoldRate;
    this.llInstallmentAmount = llInstallmentAmount;
    this.llInstallmentWeight = llInstallmentWeight;
    this.llInvestInGoldCalculation = llInvestInGoldCalculation;
    this.llLanguageSelection = llLanguageSelection;
    this.llMaturityBenefits = llMaturityBenefits;
    this.llMaturityBenefitsForInvestmentInGold = llMaturityBenefitsForInvestmentInGold;
    this.llSpecialDiscount = llSpecialDiscount;
    this.pbLoadSIPBenefits = pbLoadSIPBenefits;
    this.rlSchemeDuration = rlSchemeDuration;
    this.rvBenefitsOfGoldSip = rvBenefitsOfGoldSip;
    this.rvHowItsWorksGoldSip = rvHowItsWorksGoldSip;
    this.rvTermsAndConditions = rvTermsAndConditions;
    this.spnrAmountWeight = spnrAmountWeight;
    this.spnrLanguage = spnrLanguage;
    this.tvAfterPeriod = tvAfterPeriod;
    this.tvAmountCalculation = tvAmountCalculation;
    this.tvBenefitsOfInvestmentTitle = tvBenefitsOfInvestmentTitle;
    this.tvBuyJewelleryWorthAmount = tvBuyJewelleryWorthAmount;
    this.tvBuyJewelleryWorthTitle = tvBuyJewelleryWorthTitle;
    this.tvEnterAmountTitle = tvEnterAmountTitle;
    this.tvGmSelection = tvGmSelection;
    this.tvGoldBuyingRateTitle = tvGoldBuyingRateTitle;
    this.tvGoldPurity = tvGoldPurity;
    this.tvGoldRate = tvGoldRate;
    this.tvGramCalculation = tvGramCalculation;
    this.tvHowItWorksTitle = tvHowItWorksTitle;
    this.tvInputCategory = tvInputCategory;
    this.tvMaturityBenefits = tvMaturityBenefits;
    this.tvRedemptionAfterMaturity = tvRedemptionAfterMaturity;
    this.tvRsSelection = tvRsSelection;
    this.tvSelectSchemePlanTitle = tvSelectSchemePlanTitle;
    this.tvSpecialDiscountAmount = tvSpecialDiscountAmount;
    this.tvSpecialDiscountPer = tvSpecialDiscountPer;
    this.tvSpecialDiscountTitle = tvSpecialDiscountTitle;
    this.tvTermAndConditions = tvTermAndConditions;
    this.tvTotalInstallmentsPeriod = tvTotalInstallmentsPeriod;
    this.tvTotalPaymentAmount = tvTotalPaymentAmount;
    this.tvTotalPaymentTitle = tvTotalPaymentTitle;
  }

  /**
   * Returns the view bind received, cast to LinearLayout. This is the view to pass to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldSipInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldSipInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout-param generation, but attachment is always false here. The
    // inflater then returns the new root instead of the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_gold_sip_investment, parent, false);
    // Attachment happens only on request. If attachToParent is true while parent is null, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root goes through the same checks as a view inflated elsewhere, so the missing-id
    // and type rules apply to both paths.
    return bind(root);
  }

  @NonNull
  public static ActivityGoldSipInvestmentBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup. After a break it still holds the id that was just looked up
    // and not found, which is the one the message reports.
    int id;
    // The label lets each failed lookup jump straight to the error path with one break, skipping
    // every later lookup and the constructor call.
    missingId: {
      id = R.id.acsSelectSchemeDuration;
      // findChildViewById searches rootView's children but not rootView itself, so the root's own
      // id never satisfies a lookup.
      AppCompatSpinner acsSelectSchemeDuration = ViewBindings.findChildViewById(rootView, id);
      if (acsSelectSchemeDuration == null) {
        break missingId;
      }

      id = R.id.btnStartNowInvestment;
      Button btnStartNowInvestment = ViewBindings.findChildViewById(rootView, id);
      if (btnStartNowInvestment == null) {
        break missingId;
      }

      id = R.id.etAmountForGoldSIP;
      // The generic result is cast to ET on assignment. A view of another class under this id
      // throws ClassCastException here, before the null check.
      ET etAmountForGoldSIP = ViewBindings.findChildViewById(rootView, id);
      if (etAmountForGoldSIP == null) {
        break missingId;
      }

      id = R.id.etWeightForGoldSIP;
      ET etWeightForGoldSIP = ViewBindings.findChildViewById(rootView, id);
      if (etWeightForGoldSIP == null) {
        break missingId;
      }

      id = R.id.ivInvestInGold;
      // Fails here with ClassCastException if the layout uses a plain ImageView under this id
      // instead of a SimpleDraweeView.
      SimpleDraweeView ivInvestInGold = ViewBindings.findChildViewById(rootView, id);
      if (ivInvestInGold == null) {
        break missingId;
      }

      id = R.id.llAmountWeightSelection;
      LinearLayout llAmountWeightSelection = ViewBindings.findChildViewById(rootView, id);
      if (llAmountWeightSelection == null) {
        break missingId;
      }

      id = R.id.llBenefitsOfGoldSIP;
      LinearLayout llBenefitsOfGoldSIP = ViewBindings.findChildViewById(rootView, id);
      if (llBenefitsOfGoldSIP == null) {
        break missingId;
      }

      id = R.id.llGoldRate;
      LinearLayout llGoldRate = ViewBindings.findChildViewById(rootView, id);
      if (llGoldRate == null) {
        break missingId;
      }

      id = R.id.llInstallmentAmount;
      LinearLayout llInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (llInstallmentAmount == null) {
        break missingId;
      }

      id = R.id.llInstallmentWeight;
      LinearLayout llInstallmentWeight = ViewBindings.findChildViewById(rootView, id);
      if (llInstallmentWeight == null) {
        break missingId;
      }

      id = R.id.llInvestInGoldCalculation;
      LinearLayout llInvestInGoldCalculation = ViewBindings.findChildViewById(rootView, id);
      if (llInvestInGoldCalculation == null) {
        break missingId;
      }

      id = R.id.llLanguageSelection;
      LinearLayout llLanguageSelection = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageSelection == null) {
        break missingId;
      }

      id = R.id.llMaturityBenefits;
      LinearLayout llMaturityBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llMaturityBenefits == null) {
        break missingId;
      }

      id = R.id.llMaturityBenefitsForInvestmentInGold;
      LinearLayout llMaturityBenefitsForInvestmentInGold = ViewBindings.findChildViewById(rootView, id);
      if (llMaturityBenefitsForInvestmentInGold == null) {
        break missingId;
      }

      id = R.id.llSpecialDiscount;
      LinearLayout llSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialDiscount == null) {
        break missingId;
      }

      id = R.id.pbLoadSIPBenefits;
      // Order matters for error reporting only. Lookups follow field order, so if both
      // pbLoadSIPBenefits and tvGoldRate were absent, this one is checked first and named.
      ProgressBar pbLoadSIPBenefits = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadSIPBenefits == null) {
        break missingId;
      }

      id = R.id.rlSchemeDuration;
      RelativeLayout rlSchemeDuration = ViewBindings.findChildViewById(rootView, id);
      if (rlSchemeDuration == null) {
        break missingId;
      }

      id = R.id.rvBenefitsOfGoldSip;
      RecyclerView rvBenefitsOfGoldSip = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefitsOfGoldSip == null) {
        break missingId;
      }

      id = R.id.rvHowItsWorksGoldSip;
      RecyclerView rvHowItsWorksGoldSip = ViewBindings.findChildViewById(rootView, id);
      if (rvHowItsWorksGoldSip == null) {
        break missingId;
      }

      id = R.id.rvTermsAndConditions;
      RecyclerView rvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (rvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.spnrAmountWeight;
      // Each spinner is checked on its own. A layout that keeps spnrLanguage but drops
      // spnrAmountWeight fails here, before spnrLanguage is looked up.
      AppCompatSpinner spnrAmountWeight = ViewBindings.findChildViewById(rootView, id);
      if (spnrAmountWeight == null) {
        break missingId;
      }

      id = R.id.spnrLanguage;
      AppCompatSpinner spnrLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spnrLanguage == null) {
        break missingId;
      }

      id = R.id.tvAfterPeriod;
      TextView tvAfterPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterPeriod == null) {
        break missingId;
      }

      id = R.id.tvAmountCalculation;
      TextView tvAmountCalculation = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountCalculation == null) {
        break missingId;
      }

      id = R.id.tvBenefitsOfInvestmentTitle;
      TextView tvBenefitsOfInvestmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsOfInvestmentTitle == null) {
        break missingId;
      }

      id = R.id.tvBuyJewelleryWorthAmount;
      TextView tvBuyJewelleryWorthAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyJewelleryWorthAmount == null) {
        break missingId;
      }

      id = R.id.tvBuyJewelleryWorthTitle;
      TextView tvBuyJewelleryWorthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyJewelleryWorthTitle == null) {
        break missingId;
      }

      id = R.id.tvEnterAmountTitle;
      TextView tvEnterAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvGmSelection;
      TextView tvGmSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvGmSelection == null) {
        break missingId;
      }

      id = R.id.tvGoldBuyingRateTitle;
      TextView tvGoldBuyingRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldBuyingRateTitle == null) {
        break missingId;
      }

      id = R.id.tvGoldPurity;
      TextView tvGoldPurity = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldPurity == null) {
        break missingId;
      }

      id = R.id.tvGoldRate;
      // Checked like every text view, by id and by class. Any TextView subclass in the layout
      // satisfies the declared type.
      TextView tvGoldRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRate == null) {
        break missingId;
      }

      id = R.id.tvGramCalculation;
      TextView tvGramCalculation = ViewBindings.findChildViewById(rootView, id);
      if (tvGramCalculation == null) {
        break missingId;
      }

      id = R.id.tvHowItWorksTitle;
      TextView tvHowItWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorksTitle == null) {
        break missingId;
      }

      id = R.id.tvInputCategory;
      TextView tvInputCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCategory == null) {
        break missingId;
      }

      id = R.id.tvMaturityBenefits;
      TextView tvMaturityBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturityBenefits == null) {
        break missingId;
      }

      id = R.id.tvRedemptionAfterMaturity;
      TextView tvRedemptionAfterMaturity = ViewBindings.findChildViewById(rootView, id);
      if (tvRedemptionAfterMaturity == null) {
        break missingId;
      }

      id = R.id.tvRsSelection;
      TextView tvRsSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvRsSelection == null) {
        break missingId;
      }

      id = R.id.tvSelectSchemePlanTitle;
      TextView tvSelectSchemePlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSchemePlanTitle == null) {
        break missingId;
      }

      id = R.id.tvSpecialDiscountAmount;
      TextView tvSpecialDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvSpecialDiscountPer;
      TextView tvSpecialDiscountPer = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDiscountPer == null) {
        break missingId;
      }

      id = R.id.tvSpecialDiscountTitle;
      TextView tvSpecialDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tvTermAndConditions;
      TextView tvTermAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndConditions == null) {
        break missingId;
      }

      id = R.id.tvTotalInstallmentsPeriod;
      TextView tvTotalInstallmentsPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInstallmentsPeriod == null) {
        break missingId;
      }

      id = R.id.tvTotalPaymentAmount;
      TextView tvTotalPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalPaymentTitle;
      // Last lookup. Reaching past this check means all 46 views were found, so the constructor
      // below receives no nulls.
      TextView tvTotalPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaymentTitle == null) {
        break missingId;
      }

      // The root is cast only now, after all children were found. So a non-LinearLayout root that
      // is missing a child reports the missing id, not a ClassCastException.
      return new ActivityGoldSipInvestmentBinding((LinearLayout) rootView, acsSelectSchemeDuration, btnStartNowInvestment, etAmountForGoldSIP, etWeightForGoldSIP, ivInvestInGold, llAmountWeightSelection, llBenefitsOfGoldSIP, llGoldRate, llInstallmentAmount, llInstallmentWeight, llInvestInGoldCalculation, llLanguageSelection, llMaturityBenefits, llMaturityBenefitsForInvestmentInGold, llSpecialDiscount, pbLoadSIPBenefits, rlSchemeDuration, rvBenefitsOfGoldSip, rvHowItsWorksGoldSip, rvTermsAndConditions, spnrAmountWeight, spnrLanguage, tvAfterPeriod, tvAmountCalculation, tvBenefitsOfInvestmentTitle, tvBuyJewelleryWorthAmount, tvBuyJewelleryWorthTitle, tvEnterAmountTitle, tvGmSelection, tvGoldBuyingRateTitle, tvGoldPurity, tvGoldRate, tvGramCalculation, tvHowItWorksTitle, tvInputCategory, tvMaturityBenefits, tvRedemptionAfterMaturity, tvRsSelection, tvSelectSchemePlanTitle, tvSpecialDiscountAmount, tvSpecialDiscountPer, tvSpecialDiscountTitle, tvTermAndConditions, tvTotalInstallmentsPeriod, tvTotalPaymentAmount, tvTotalPaymentTitle);
    }
    // Turns the failing id into "package:id/entry" form, for example
    // "<package>:id/etWeightForGoldSIP" when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than a checked exception, so callers of inflate or
    // bind see it unannounced. For the example above the message reads "Missing required view with
    // ID: <package>:id/etWeightForGoldSIP".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
