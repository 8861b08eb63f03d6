/*
 * Binds the activity_lease_gold layout to typed references. inflate builds the tree and passes its
 * root to bind, which checks fourteen children by id in declaration order. bind also wraps the
 * included success popup in LayoutPopupPaymentSuccessBinding and creates a holder whose final
 * fields keep those views. The first absent id stops bind with a NullPointerException naming it,
 * so every field of a returned holder is set.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.ET;

public final class ActivityLeaseGoldBinding implements ViewBinding {
  /**
   * Same object as main, because bind casts the one rootView for both arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLease;

  @NonNull
  public final CheckBox cbTNCLeaseGold;

  /**
   * Typed as the project's ET control, so bind needs a view of that class under this id, or the
   * assignment cast fails.
   */
  @NonNull
  public final ET etGoldQuantityToLease;

  /**
   * A nested binding, not a View: its inner views are reached through its fields, and its getRoot
   * gives the included root.
   */
  @NonNull
  public final LayoutPopupPaymentSuccessBinding layoutPopupLeaseSuccess;

  @NonNull
  public final LinearLayout llGoldQuantity;

  @NonNull
  public final LinearLayout llLeaseSuccess;

  @NonNull
  public final LinearLayout llMaturity;

  /**
   * Set from the root by cast, so main and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RadioGroup rgLeaseDays;

  @NonNull
  public final RecyclerView rvLeaseBalance;

  @NonNull
  public final TextView tvEnterGoldQtyText;

  @NonNull
  public final TextView tvInterestWithDuration;

  @NonNull
  public final TextView tvMaturityBalance;

  @NonNull
  public final TextView tvMaturityBalanceTitle;

  @NonNull
  public final TextView tvSelectDurationOfLeaseText;

  /**
   * Private so that only bind, after its null checks, creates instances.
   */
  private ActivityLeaseGoldBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLease,
      @NonNull CheckBox cbTNCLeaseGold, @NonNull ET etGoldQuantityToLease,
      @NonNull LayoutPopupPaymentSuccessBinding layoutPopupLeaseSuccess,
      @NonNull LinearLayout llGoldQuantity, @NonNull LinearLayout llLeaseSuccess,
      @NonNull LinearLayout llMaturity, @NonNull RelativeLayout main,
      @NonNull RadioGroup rgLeaseDays, @NonNull RecyclerView rvLeaseBalance,
      @NonNull TextView tvEnterGoldQtyText, @NonNull TextView tvInterestWithDuration,
      @NonNull TextView tvMaturityBalance, @NonNull TextView tvMaturityBalanceTitle,
      @NonNull TextView tvSelectDurationOfLeaseText) {
    this.rootView = rootView;
    this.btnLease = btnLease;
    this.cbTNCLeaseGold = cbTNCLeaseGold;
    this.etGoldQuantityToLease = etGoldQuantityToLease;
    this.layoutPopupLeaseSuccess = layoutPopupLeaseSuccess;
    this.llGoldQuantity = llGoldQuantity;
    this.llLeaseSuccess = llLeaseSuccess;
    this.llMaturity = llMaturity;
    this.main = main;
    this.rgLeaseDays = rgLeaseDays;
    this.rvLeaseBalance = rvLeaseBalance;
    this.tvEnterGoldQtyText = tvEnterGoldQtyText;
    this.tvInterestWithDuration = tvInterestWithDuration;
    this.tvMaturityBalance = tvMaturityBalance;
    this.tvMaturityBalanceTitle = tvMaturityBalanceTitle;
    this.tvSelectDurationOfLeaseText = tvSelectDurationOfLeaseText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaseGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, so the caller places getRoot() itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaseGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that bind runs on the new root; a given parent still supplies
    // LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_lease_gold, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaseGoldBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed check breaks from this labeled block to the throw after it; the return at its
    // end is the only other exit.
    missingId: {
      id = R.id.btnLease;
      Button btnLease = ViewBindings.findChildViewById(rootView, id);
      if (btnLease == null) {
        break missingId;
      }

      id = R.id.cbTNCLeaseGold;
      // The generic lookup is cast to CheckBox by the assignment, so a view of another type here
      // throws ClassCastException instead of reaching the throw below.
      CheckBox cbTNCLeaseGold = ViewBindings.findChildViewById(rootView, id);
      if (cbTNCLeaseGold == null) {
        break missingId;
      }

      id = R.id.etGoldQuantityToLease;
      ET etGoldQuantityToLease = ViewBindings.findChildViewById(rootView, id);
      if (etGoldQuantityToLease == null) {
        break missingId;
      }

      id = R.id.layoutPopupLeaseSuccess;
      View layoutPopupLeaseSuccess = ViewBindings.findChildViewById(rootView, id);
      // The include uses a positive test and nesting, not break; when it is null, control falls
      // past the closing braces to the throw, with id still naming layoutPopupLeaseSuccess.
      if (layoutPopupLeaseSuccess != null) {
        // Bound at once, so anything its own bind throws comes before the lookups that follow.
        LayoutPopupPaymentSuccessBinding binding_layoutPopupLeaseSuccess = LayoutPopupPaymentSuccessBinding.bind(layoutPopupLeaseSuccess);
        id = R.id.llGoldQuantity;
        LinearLayout llGoldQuantity = ViewBindings.findChildViewById(rootView, id);
        if (llGoldQuantity == null) {
          break missingId;
        }

        id = R.id.llLeaseSuccess;
        LinearLayout llLeaseSuccess = ViewBindings.findChildViewById(rootView, id);
        if (llLeaseSuccess == null) {
          break missingId;
        }

        id = R.id.llMaturity;
        LinearLayout llMaturity = ViewBindings.findChildViewById(rootView, id);
        if (llMaturity == null) {
          break missingId;
        }

        // Not looked up: this is the root itself, cast. id still names llMaturity here, and a root
        // that is not a RelativeLayout throws ClassCastException.
        RelativeLayout main = (RelativeLayout) rootView;

        id = R.id.rgLeaseDays;
        RadioGroup rgLeaseDays = ViewBindings.findChildViewById(rootView, id);
        if (rgLeaseDays == null) {
          break missingId;
        }

        id = R.id.rvLeaseBalance;
        RecyclerView rvLeaseBalance = ViewBindings.findChildViewById(rootView, id);
        if (rvLeaseBalance == null) {
          break missingId;
        }

        id = R.id.tvEnterGoldQtyText;
        TextView tvEnterGoldQtyText = ViewBindings.findChildViewById(rootView, id);
        if (tvEnterGoldQtyText == null) {
          break missingId;
        }

        id = R.id.tvInterestWithDuration;
        TextView tvInterestWithDuration = ViewBindings.findChildViewById(rootView, id);
        if (tvInterestWithDuration == null) {
          break missingId;
        }

        id = R.id.tvMaturityBalance;
        TextView tvMaturityBalance = ViewBindings.findChildViewById(rootView, id);
        if (tvMaturityBalance == null) {
          break missingId;
        }

        id = R.id.tvMaturityBalanceTitle;
        TextView tvMaturityBalanceTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvMaturityBalanceTitle == null) {
          break missingId;
        }

        id = R.id.tvSelectDurationOfLeaseText;
        TextView tvSelectDurationOfLeaseText = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectDurationOfLeaseText == null) {
          break missingId;
        }

        // Reached only after all fourteen lookups succeed; rootView is cast again for the private
        // root field.
        return new ActivityLeaseGoldBinding((RelativeLayout) rootView, btnLease, cbTNCLeaseGold,
            etGoldQuantityToLease, binding_layoutPopupLeaseSuccess, llGoldQuantity, llLeaseSuccess,
            llMaturity, main, rgLeaseDays, rvLeaseBalance, tvEnterGoldQtyText,
            tvInterestWithDuration, tvMaturityBalance, tvMaturityBalanceTitle,
            tvSelectDurationOfLeaseText);
      }
    }
    // Example: if rgLeaseDays is missing, id holds R.id.rgLeaseDays, and getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
