/*
 * Binds the activity_enable_auto_pay layout to typed view references. inflate builds the view tree
 * from that layout and hands its root to bind. bind finds each required child by id and throws
 * with the id's resource name when any is absent. On success the object holds the root
 * RelativeLayout and sixteen final fields, one of them a nested LayoutPopupPaymentSuccessBinding
 * for the autoPaySuccess subtree. All fields are set once in the private constructor, so one
 * binding always points into a single inflated tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class ActivityEnableAutoPayBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; the same object is also
   * stored in main.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding that wraps the autoPaySuccess view rather than the plain view, so its own
   * children are reached through this object's fields.
   */
  @NonNull
  public final LayoutPopupPaymentSuccessBinding autoPaySuccess;

  @NonNull
  public final Button btnProceedAutoPay;

  @NonNull
  public final LinearLayout llAutoPaySuccess;

  @NonNull
  public final LinearLayout llNextInstallmentDue;

  @NonNull
  public final LinearLayout llSelectInstallmentDay;

  /**
   * Same instance as rootView, because bind casts the root itself instead of looking up a child
   * id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView nsvEnableAutoPay;

  @NonNull
  public final ProgressBar pbLoadAutoPayDetails;

  @NonNull
  public final RecyclerView rvMandateDetails;

  @NonNull
  public final RecyclerView rvSchemeSummary;

  @NonNull
  public final AppCompatSpinner spnrInstallmentDaySelection;

  @NonNull
  public final TextView tvInstallmentDaySelectionTitle;

  @NonNull
  public final TextView tvNextDueDayDesc;

  @NonNull
  public final TextView tvNextDueTitle;

  @NonNull
  public final TextView tvNextDueValue;

  @NonNull
  public final TextView tvSchemeName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private ActivityEnableAutoPayBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutPopupPaymentSuccessBinding autoPaySuccess, @NonNull Button btnProceedAutoPay,
      @NonNull LinearLayout llAutoPaySuccess, @NonNull LinearLayout llNextInstallmentDue,
      @NonNull LinearLayout llSelectInstallmentDay, @NonNull RelativeLayout main,
      @NonNull NestedScrollView nsvEnableAutoPay, @NonNull ProgressBar pbLoadAutoPayDetails,
      @NonNull RecyclerView rvMandateDetails, @NonNull RecyclerView rvSchemeSummary,
      @NonNull AppCompatSpinner spnrInstallmentDaySelection,
      @NonNull TextView tvInstallmentDaySelectionTitle, @NonNull TextView tvNextDueDayDesc,
      @NonNull TextView tvNextDueTitle, @NonNull TextView tvNextDueValue,
      @NonNull TextView tvSchemeName) {
    this.rootView = rootView;
    this.autoPaySuccess = autoPaySuccess;
    this.btnProceedAutoPay = btnProceedAutoPay;
    this.llAutoPaySuccess = llAutoPaySuccess;
    this.llNextInstallmentDue = llNextInstallmentDue;
    this.llSelectInstallmentDay = llSelectInstallmentDay;
    this.main = main;
    this.nsvEnableAutoPay = nsvEnableAutoPay;
    this.pbLoadAutoPayDetails = pbLoadAutoPayDetails;
    this.rvMandateDetails = rvMandateDetails;
    this.rvSchemeSummary = rvSchemeSummary;
    this.spnrInstallmentDaySelection = spnrInstallmentDaySelection;
    this.tvInstallmentDaySelectionTitle = tvInstallmentDaySelectionTitle;
    this.tvNextDueDayDesc = tvNextDueDayDesc;
    this.tvNextDueTitle = tvNextDueTitle;
    this.tvNextDueValue = tvNextDueValue;
    this.tvSchemeName = tvSchemeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top view of the tree, the one inflate produced or a caller passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityEnableAutoPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() itself, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnableAutoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than parent, while parent, when
    // given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_enable_auto_pay, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout lacking any required id throws here
    // rather than later at a field access.
    return bind(root);
  }

  @NonNull
  public static ActivityEnableAutoPayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Checked first and wrapped at once, so the nested binding exists before any later lookup
      // runs.
      id = R.id.autoPaySuccess;
      View autoPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (autoPaySuccess == null) {
        break missingId;
      }
      LayoutPopupPaymentSuccessBinding binding_autoPaySuccess = LayoutPopupPaymentSuccessBinding.bind(autoPaySuccess);

      id = R.id.btnProceedAutoPay;
      Button btnProceedAutoPay = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedAutoPay == null) {
        break missingId;
      }

      id = R.id.llAutoPaySuccess;
      LinearLayout llAutoPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (llAutoPaySuccess == null) {
        break missingId;
      }

      id = R.id.llNextInstallmentDue;
      LinearLayout llNextInstallmentDue = ViewBindings.findChildViewById(rootView, id);
      if (llNextInstallmentDue == null) {
        break missingId;
      }

      id = R.id.llSelectInstallmentDay;
      LinearLayout llSelectInstallmentDay = ViewBindings.findChildViewById(rootView, id);
      if (llSelectInstallmentDay == null) {
        break missingId;
      }

      // No lookup is done for main: a root that is not a RelativeLayout fails here with
      // ClassCastException, and the ids after this point are never checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nsvEnableAutoPay;
      NestedScrollView nsvEnableAutoPay = ViewBindings.findChildViewById(rootView, id);
      if (nsvEnableAutoPay == null) {
        break missingId;
      }

      id = R.id.pbLoadAutoPayDetails;
      ProgressBar pbLoadAutoPayDetails = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadAutoPayDetails == null) {
        break missingId;
      }

      id = R.id.rvMandateDetails;
      RecyclerView rvMandateDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvMandateDetails == null) {
        break missingId;
      }

      id = R.id.rvSchemeSummary;
      RecyclerView rvSchemeSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSchemeSummary == null) {
        break missingId;
      }

      id = R.id.spnrInstallmentDaySelection;
      AppCompatSpinner spnrInstallmentDaySelection = ViewBindings.findChildViewById(rootView, id);
      if (spnrInstallmentDaySelection == null) {
        break missingId;
      }

      id = R.id.tvInstallmentDaySelectionTitle;
      TextView tvInstallmentDaySelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentDaySelectionTitle == null) {
        break missingId;
      }

      id = R.id.tvNextDueDayDesc;
      TextView tvNextDueDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDueDayDesc == null) {
        break missingId;
      }

      id = R.id.tvNextDueTitle;
      TextView tvNextDueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDueTitle == null) {
        break missingId;
      }

      id = R.id.tvNextDueValue;
      TextView tvNextDueValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDueValue == null) {
        break missingId;
      }

      id = R.id.tvSchemeName;
      TextView tvSchemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views, so every @NonNull field
      // receives a real view.
      return new ActivityEnableAutoPayBinding((RelativeLayout) rootView, binding_autoPaySuccess,
          btnProceedAutoPay, llAutoPaySuccess, llNextInstallmentDue, llSelectInstallmentDay, main,
          nsvEnableAutoPay, pbLoadAutoPayDetails, rvMandateDetails, rvSchemeSummary,
          spnrInstallmentDaySelection, tvInstallmentDaySelectionTitle, tvNextDueDayDesc,
          tvNextDueTitle, tvNextDueValue, tvSchemeName);
    }
    // id still holds the last id tried, which is the missing one. For example, if only
    // tvSchemeName is absent, every earlier check passes, id is R.id.tvSchemeName, and the message
    // ends with a name such as com.braritro.digitalgold:id/tvSchemeName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, which keeps the rule that no field is
    // ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
