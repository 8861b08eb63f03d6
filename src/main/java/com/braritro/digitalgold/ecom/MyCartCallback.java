/*
 * Serves EcomMyCartActivity as dialog-tap listener, Volley error listener and activity-result
 * callback, with mode choosing the static handler. The three methods read mode through separate
 * tables, so one number means different things in each. For example, mode 2 is the quantity-update
 * error in onErrorResponse but falls to the dismiss handler in onClick. The default branches take
 * every unlisted value.
 */
package com.braritro.digitalgold.ecom;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MyCartCallback implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener, ActivityResultCallback {
    public final int mode;
    public final EcomMyCartActivity activity;

    public MyCartCallback(final EcomMyCartActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
        // Retry taps: 0 cart list, 3 quantity update, 4 apply coupon, 5 place order, 6 payment
        // status, 9 remove coupon, 10 remove cart item. Mode 13 confirms emptying the cart, and
        // any other mode only dismisses.
        switch (this.mode) {
            case 6: {
                EcomMyCartActivity.onPaymentStatusRetryClick(this.activity, sweetAlertDialog);
                break;
            }
            case 3: {
                EcomMyCartActivity.onUpdateQuantityRetryClick(this.activity, sweetAlertDialog);
                break;
            }
            case 5: {
                EcomMyCartActivity.onPlaceOrderRetryClick(this.activity, sweetAlertDialog);
                break;
            }
            case 0: {
                EcomMyCartActivity.onCartListRetryClick(this.activity, sweetAlertDialog);
                break;
            }
            case 10: {
                EcomMyCartActivity.onRemoveCartItemRetryClick(this.activity, sweetAlertDialog);
                break;
            }
            case 9: {
                EcomMyCartActivity.onRemoveCouponRetryClick(this.activity, sweetAlertDialog);
                break;
            }
            case 4: {
                EcomMyCartActivity.onApplyCouponRetryClick(this.activity, sweetAlertDialog);
                break;
            }
            case 13: {
                EcomMyCartActivity.onEmptyCartConfirmClick(this.activity, sweetAlertDialog);
                break;
            }
            default: {
                EcomMyCartActivity.onCartDialogDismissClick(this.activity, sweetAlertDialog);
                break;
            }
        }
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        // Error modes: 1 cart list, 2 quantity update, 7 apply coupon, 8 place order. Every other
        // mode, including 0, is treated as a payment-status error.
        switch (this.mode) {
            case 2: {
                EcomMyCartActivity.onUpdateQuantityError(this.activity, volleyError);
                break;
            }
            case 8: {
                EcomMyCartActivity.onPlaceOrderError(this.activity, volleyError);
                break;
            }
            case 1: {
                EcomMyCartActivity.onCartListError(this.activity, volleyError);
                break;
            }
            case 7: {
                EcomMyCartActivity.onApplyCouponError(this.activity, volleyError);
                break;
            }
            default: {
                EcomMyCartActivity.onPaymentStatusError(this.activity, volleyError);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(final Object result) {
        // Only mode 11 is the address-selection result; any other mode is handled as a payment
        // result. The Object is cast to ActivityResult in both branches.
        switch (this.mode) {
            default: {
                EcomMyCartActivity.onPaymentResult(this.activity, (ActivityResult) result);
                break;
            }
            case 11: {
                EcomMyCartActivity.onSelectAddressResult(this.activity, (ActivityResult) result);
                break;
            }
        }
    }
}
