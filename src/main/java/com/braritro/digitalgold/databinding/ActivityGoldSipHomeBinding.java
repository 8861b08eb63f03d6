/*
 * Binds the activity_gold_sip_home layout (gold SIP landing: plans, invested plans, benefits and FAQs) to typed fields; bind throws naming the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;

/**
 * Holds the LinearLayout root of activity_gold_sip_home and 20 of its descendant views, each
 * looked up by the id whose name matches the field. Every field is final and non-null, and bind
 * fills them all in one pass. Callers reach the views as plain fields instead of repeating
 * findViewById.
 */
public final class ActivityGoldSipHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is LinearLayout because bind casts the
   * view it is given to that class before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBenefitsOfGoldSIP;

  @NonNull
  public final LinearLayout llFaqs;

  @NonNull
  public final LinearLayout llWantToPayYourInstallment;

  /**
   * Found by id like the other fields. It is a descendant of the root, not the root itself, so
   * scrolling code must use this field and not getRoot.
   */
  @NonNull
  public final NestedScrollView nsvGoldSip;

  @NonNull
  public final ProgressBar pbLoadGoldSip;

  @NonNull
  public final RecyclerView rvBenefitsOfGoldSip;

  @NonNull
  public final RecyclerView rvFaqs;

  @NonNull
  public final RecyclerView rvHowItsWorksGoldSip;

  @NonNull
  public final RecyclerView rvInvestedPlan;

  @NonNull
  public final RecyclerView rvInvestmentPlan;

  @NonNull
  public final RecyclerView rvWhyGoldSip;

  @NonNull
  public final TextView tvBenefitsOfInvestmentTitle;

  @NonNull
  public final TextView tvClickHereToPayInstallment;

  @NonNull
  public final TextView tvFaqsTitle;

  @NonNull
  public final TextView tvHowItWorksTitle;

  @NonNull
  public final TextView tvInvestmentPlanTitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvViewAllGoldSIP;

  @NonNull
  public final TextView tvWantToPayYourInvestment;

  @NonNull
  public final TextView tvWhyGoldSipTitle;

  private ActivityGoldSipHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBenefitsOfGoldSIP,
      @NonNull LinearLayout llFaqs,
      @NonNull LinearLayout llWantToPayYourInstallment,
      @NonNull NestedScrollView nsvGoldSip,
      @NonNull ProgressBar pbLoadGoldSip,
      @NonNull RecyclerView rvBenefitsOfGoldSip,
      @NonNull RecyclerView rvFaqs,
      @NonNull RecyclerView rvHowItsWorksGoldSip,
      @NonNull RecyclerView rvInvestedPlan,
      @NonNull RecyclerView rvInvestmentPlan,
      @NonNull RecyclerView rvWhyGoldSip,
      @NonNull TextView tvBenefitsOfInvestmentTitle,
      @NonNull TextView tvClickHereToPayInstallment,
      @NonNull TextView tvFaqsTitle,
      @NonNull TextView tvHowItWorksTitle,
      @NonNull TextView tvInvestmentPlanTitle,
      @NonNull TextView tvNoData,
      @NonNull TextView tvViewAllGoldSIP,
      @NonNull TextView tvWantToPayYourInvestment,
      @NonNull TextView tvWhyGoldSipTitle) {
    this.rootView = rootView;
    this.llBenefitsOfGoldSIP = llBenefitsOfGoldSIP;
    this.llFaqs = llFaqs;
    this.llWantToPayYourInstallment = llWantToPayYourInstallment;
    this.nsvGoldSip = nsvGoldSip;
    this.pbLoadGoldSip = pbLoadGoldSip;
    this.rvBenefitsOfGoldSip = rvBenefitsOfGoldSip;
    this.rvFaqs = rvFaqs;
    this.rvHowItsWorksGoldSip = rvHowItsWorksGoldSip;
    this.rvInvestedPlan = rvInvestedPlan;
    this.rvInvestmentPlan = rvInvestmentPlan;
    this.rvWhyGoldSip = rvWhyGoldSip;
    this.tvBenefitsOfInvestmentTitle = tvBenefitsOfInvestmentTitle;
    this.tvClickHereToPayInstallment = tvClickHereToPayInstallment;
    this.tvFaqsTitle = tvFaqsTitle;
    this.tvHowItWorksTitle = tvHowItWorksTitle;
    this.tvInvestmentPlanTitle = tvInvestmentPlanTitle;
    this.tvNoData = tvNoData;
    this.tvViewAllGoldSIP = tvViewAllGoldSIP;
    this.tvWantToPayYourInvestment = tvWantToPayYourInvestment;
    this.tvWhyGoldSipTitle = tvWhyGoldSipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldSipHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldSipHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. The false
    // flag makes inflate return the new layout root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_gold_sip_home, parent, false);
    // Attaching is done here by hand. When attachToParent is true the parent must be non-null, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldSipHomeBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup that ran last, so after a break it names the view that was
    // not found.
    int id;
    // Each null lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw below. When every lookup succeeds, the return inside the block
    // is reached instead.
    missingId: {
      id = R.id.llBenefitsOfGoldSIP;
      // findChildViewById searches the children of rootView, not rootView itself. The result is
      // cast to the declared type on assignment, so a view of another class under this id throws
      // ClassCastException here.
      LinearLayout llBenefitsOfGoldSIP = ViewBindings.findChildViewById(rootView, id);
      if (llBenefitsOfGoldSIP == null) {
        break missingId;
      }

      id = R.id.llFaqs;
      LinearLayout llFaqs = ViewBindings.findChildViewById(rootView, id);
      if (llFaqs == null) {
        break missingId;
      }

      id = R.id.llWantToPayYourInstallment;
      LinearLayout llWantToPayYourInstallment = ViewBindings.findChildViewById(rootView, id);
      if (llWantToPayYourInstallment == null) {
        break missingId;
      }

      id = R.id.nsvGoldSip;
      NestedScrollView nsvGoldSip = ViewBindings.findChildViewById(rootView, id);
      if (nsvGoldSip == null) {
        break missingId;
      }

      id = R.id.pbLoadGoldSip;
      ProgressBar pbLoadGoldSip = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadGoldSip == null) {
        break missingId;
      }

      id = R.id.rvBenefitsOfGoldSip;
      RecyclerView rvBenefitsOfGoldSip = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefitsOfGoldSip == null) {
        break missingId;
      }

      id = R.id.rvFaqs;
      RecyclerView rvFaqs = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqs == null) {
        break missingId;
      }

      id = R.id.rvHowItsWorksGoldSip;
      RecyclerView rvHowItsWorksGoldSip = ViewBindings.findChildViewById(rootView, id);
      if (rvHowItsWorksGoldSip == null) {
        break missingId;
      }

      id = R.id.rvInvestedPlan;
      RecyclerView rvInvestedPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvInvestedPlan == null) {
        break missingId;
      }

      id = R.id.rvInvestmentPlan;
      RecyclerView rvInvestmentPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvInvestmentPlan == null) {
        break missingId;
      }

      id = R.id.rvWhyGoldSip;
      RecyclerView rvWhyGoldSip = ViewBindings.findChildViewById(rootView, id);
      if (rvWhyGoldSip == null) {
        break missingId;
      }

      id = R.id.tvBenefitsOfInvestmentTitle;
      TextView tvBenefitsOfInvestmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsOfInvestmentTitle == null) {
        break missingId;
      }

      id = R.id.tvClickHereToPayInstallment;
      TextView tvClickHereToPayInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvClickHereToPayInstallment == null) {
        break missingId;
      }

      id = R.id.tvFaqsTitle;
      TextView tvFaqsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqsTitle == null) {
        break missingId;
      }

      id = R.id.tvHowItWorksTitle;
      TextView tvHowItWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorksTitle == null) {
        break missingId;
      }

      id = R.id.tvInvestmentPlanTitle;
      TextView tvInvestmentPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentPlanTitle == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvViewAllGoldSIP;
      TextView tvViewAllGoldSIP = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllGoldSIP == null) {
        break missingId;
      }

      id = R.id.tvWantToPayYourInvestment;
      TextView tvWantToPayYourInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvWantToPayYourInvestment == null) {
        break missingId;
      }

      id = R.id.tvWhyGoldSipTitle;
      TextView tvWhyGoldSipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyGoldSipTitle == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are missing only the first one met is
      // reported. For example, with both tvFaqsTitle and tvNoData absent, tvFaqsTitle is checked
      // first and is the one named.
      return new ActivityGoldSipHomeBinding((LinearLayout) rootView, llBenefitsOfGoldSIP, llFaqs, llWantToPayYourInstallment, nsvGoldSip, pbLoadGoldSip, rvBenefitsOfGoldSip, rvFaqs, rvHowItsWorksGoldSip, rvInvestedPlan, rvInvestmentPlan, rvWhyGoldSip, tvBenefitsOfInvestmentTitle, tvClickHereToPayInstallment, tvFaqsTitle, tvHowItWorksTitle, tvInvestmentPlanTitle, tvNoData, tvViewAllGoldSIP, tvWantToPayYourInvestment, tvWhyGoldSipTitle);
    }
    // getResourceName gives the full "package:id/entry" form, for example "<package>:id/rvFaqs"
    // when the rvFaqs lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying that name, for example "Missing required view with
    // ID: <package>:id/rvFaqs".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
