/*
 * Receives the string reply of a cart request and passes it, together with the URL given at
 * construction, to the EcomMyCartActivity handler chosen by mode.
 */
package com.braritro.digitalgold.ecom;

import com.android.volley.Response;

public final class MyCartResponseListener implements Response.Listener {
    public final int mode;
    public final EcomMyCartActivity activity;
    public final String url;

    public MyCartResponseListener(final EcomMyCartActivity activity, final String url, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onResponse(final Object o) {
        // These mode numbers form their own table, separate from MyCartCallback: 0 cart list, 1
        // remove item, 2 update quantity, 3 apply coupon, 4 remove coupon, 5 place order, any
        // other value payment status. The reply is cast to String, so this listener fits only
        // requests that deliver strings.
        final int mode = this.mode;
        final String s = (String) o;
        switch (mode) {
            default: {
                EcomMyCartActivity.onPaymentStatusResponse(this.activity, this.url, s);
                break;
            }
            case 0: {
                EcomMyCartActivity.onCartListResponse(this.activity, this.url, s);
                break;
            }
            case 5: {
                EcomMyCartActivity.onPlaceOrderResponse(this.activity, this.url, s);
                break;
            }
            case 1: {
                EcomMyCartActivity.onRemoveCartItemResponse(this.activity, this.url, s);
                break;
            }
            case 4: {
                EcomMyCartActivity.onRemoveCouponResponse(this.activity, this.url, s);
                break;
            }
            case 3: {
                EcomMyCartActivity.onApplyCouponResponse(this.activity, this.url, s);
                break;
            }
            case 2: {
                EcomMyCartActivity.onUpdateQuantityResponse(this.activity, this.url, s);
                break;
            }
        }
    }
}
