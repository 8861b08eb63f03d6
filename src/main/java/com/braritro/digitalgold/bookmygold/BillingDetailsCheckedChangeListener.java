/*
 * Routes a checked-state change on a compound button to the jewel-points toggle handler of one of
 * four billing screens, chosen by the kind fixed at construction. Each branch casts the stored
 * activity, so the caller must pair kind with the matching activity type or the toggle throws
 * ClassCastException.
 */
package com.braritro.digitalgold.bookmygold;

import android.widget.CompoundButton;

import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.digigold.BillingSummaryActivity;
import com.braritro.digitalgold.ecom.EcomMyCartActivity;
import com.braritro.digitalgold.entities.BillingDetailsEntity;
import com.braritro.digitalgold.goldsip.GoldSIPPaymentSummaryActivity;

public final class BillingDetailsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects BookMyGoldBillingSummaryActivity, 1 BillingSummaryActivity and 2
     * EcomMyCartActivity; every other value, for example 3 or -1, falls through to
     * GoldSIPPaymentSummaryActivity.
     */
    public final int kind;
    public final CommonBaseActivity activity;
    public final BillingDetailsEntity billingDetails;

    public BillingDetailsCheckedChangeListener(CommonBaseActivity commonBaseActivity, BillingDetailsEntity billingDetailsEntity, int kind) {
        this.kind = kind;
        this.activity = commonBaseActivity;
        this.billingDetails = billingDetailsEntity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (this.kind == 0) {
            ((BookMyGoldBillingSummaryActivity) this.activity).handleJewellPointsToggle(this.billingDetails, compoundButton, isChecked);
            return;
        }
        // The test below is inverted, so kind 2 reaches the final else branch and every remaining
        // value takes the GoldSIP branch.
        if (this.kind == 1) {
            ((BillingSummaryActivity) this.activity).onJewellPointsToggled(this.billingDetails, compoundButton, isChecked);
        } else if (this.kind != 2) {
            ((GoldSIPPaymentSummaryActivity) this.activity).handleJewellPointsToggled(this.billingDetails, compoundButton, isChecked);
        } else {
            // The cart handler is static, so the activity is passed as its first argument instead
            // of being the receiver.
            EcomMyCartActivity.onCartBillingCheckedChanged((EcomMyCartActivity) this.activity, this.billingDetails, compoundButton, isChecked);
        }
    }
}
