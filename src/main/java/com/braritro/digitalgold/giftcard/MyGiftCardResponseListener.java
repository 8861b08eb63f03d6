/*
 * Volley success listener for MyGiftCardActivity. It passes the response string and a
 * construction-time string to one of three static handlers chosen by a code.
 */
package com.braritro.digitalgold.giftcard;

import com.android.volley.Response;

public final class MyGiftCardResponseListener implements Response.Listener {
    public final int type;
    public final MyGiftCardActivity activity;
    public final String url;

    public MyGiftCardResponseListener(MyGiftCardActivity activity, String url, int type) {
        this.type = type;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onResponse(Object obj) {
        int type = this.type;
        // A non-String response fails this cast before dispatch.
        String response = (String) obj;
        // Codes 0 and 1 pick the first and second handler. Every other value, including negatives,
        // picks the third.
        switch (type) {
            case 0:
                this.activity.invokeRedeemStatusResponse(this.url, response);
                return;
            case 1:
                this.activity.invokeValidateRedeemResponse(this.url, response);
                return;
            default:
                this.activity.invokeRedeemResponse(this.url, response);
                return;
        }
    }
}
