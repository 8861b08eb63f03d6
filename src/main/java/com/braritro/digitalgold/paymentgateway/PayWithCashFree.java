/*
 * Builds a Cashfree session from the verify reply's payment session id and order id, then launches
 * the drop-in checkout from the constructor, so creating an instance starts the payment. An
 * isSandbox of 1 selects the sandbox environment; any other value, such as 0 or 2, selects
 * production.
 */
package com.braritro.digitalgold.paymentgateway;

import android.app.Activity;

import com.braritro.digitalgold.entities.VerifyPaymentCashFreeDataEntity;
import com.braritro.digitalgold.utility.UDF;
import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

/**
 * Starts the Cashfree checkout for the verify answer's order and payment session. The result
 * reaches the activity through the CFCheckoutResponseCallback it registered in onCreate.
 */
public class PayWithCashFree {

    public PayWithCashFree(Activity activity, VerifyPaymentCashFreeDataEntity cashFreeData, int isSandbox) {
        try {
            CFSession session = new CFSession.CFSessionBuilder()
                    .setEnvironment(isSandbox == 1 ? CFSession.Environment.SANDBOX : CFSession.Environment.PRODUCTION)
                    .setPaymentSessionID(cashFreeData.getPaymentSessionId())
                    .setOrderId(cashFreeData.getOrderId())
                    .build();
            CFPaymentGatewayService.getInstance().doPayment(activity,
                    new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder().setSession(session).build());
        } catch (CFException e) {
            e.printStackTrace();
            UDF.showToast(activity, e.getMessage());
        }
    }
}
