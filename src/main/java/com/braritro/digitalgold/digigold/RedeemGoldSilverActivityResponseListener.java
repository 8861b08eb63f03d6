/*
 * Sends a Volley success response to one of two RedeemGoldSilverActivity handlers, together with
 * the activity and URL captured at construction. The response body is cast to String.
 */
package com.braritro.digitalgold.digigold;

import com.android.volley.Response;

public final class RedeemGoldSilverActivityResponseListener implements Response.Listener {
    public final int requestKind;
    public final RedeemGoldSilverActivity activity;
    public final String url;

    public RedeemGoldSilverActivityResponseListener(RedeemGoldSilverActivity redeemGoldSilverActivity, String url, int requestKind) {
        this.requestKind = requestKind;
        this.activity = redeemGoldSilverActivity;
        this.url = url;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // Kind 0 goes to the redeem handler. Every other value, not just 1, goes to the
        // validate-code handler.
        switch (this.requestKind) {
            case 0:
                this.activity.onRedeemStatusResponse(this.url, (String) obj);
                return;
            default:
                this.activity.onValidateCodeResponse(this.url, (String) obj);
                return;
        }
    }
}
