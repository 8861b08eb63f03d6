/*
 * Routes one radio-group selection change to the handler of the screen chosen by type, after
 * casting target to that screen's type: 0 cart, 1 gift-card payment summary, 2 order/repair list,
 * 3 UserCancellationFeedbackBottomSheet.Builder, any other value h.a. type and target must match,
 * or the cast throws ClassCastException before any handler runs.
 */
package com.braritro.digitalgold.ecom;

import android.widget.RadioGroup;

import com.braritro.digitalgold.giftcard.GiftCardPaymentSummaryActivity;
import com.braritro.digitalgold.orderrepairing.OrderRepairingListActivity;
import com.payu.commonui.view.customViews.UserCancellationFeedbackBottomSheet;

// Dispatcher class to handle all RadioGroup.OnCheckedChangeListener callbacks
public final class RadioCheckedDispatcher implements RadioGroup.OnCheckedChangeListener {
    public final Object target;
    public final int type;

    public RadioCheckedDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any type outside 0 to 3, negatives included, takes the default branch.
        switch (this.type) {
            case 0:
                EcomMyCartActivity.onCartRadioCheckedChanged((EcomMyCartActivity) this.target, group, checkedId);
                break;
            case 1:
                GiftCardPaymentSummaryActivity.onPaymentModeCheckedChanged((GiftCardPaymentSummaryActivity) this.target, group, checkedId);
                break;
            case 2:
                OrderRepairingListActivity.invokeTabChecked((OrderRepairingListActivity) this.target, group, checkedId);
                break;
            case 3:
                UserCancellationFeedbackBottomSheet.Builder.b((UserCancellationFeedbackBottomSheet.Builder) this.target, group, checkedId);
                break;
            default:
                com.payu.ui.view.fragments.h.a((com.payu.ui.view.fragments.h) this.target, group, checkedId);
                break;
        }
    }
}
