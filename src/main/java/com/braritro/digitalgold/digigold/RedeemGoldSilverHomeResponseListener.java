/*
 * Sends a Volley success response for RedeemGoldSilverHomeActivity to either its data handler or
 * its action handler. The activity and URL captured at construction go along with the body, which
 * is cast to String.
 */
package com.braritro.digitalgold.digigold;

import com.android.volley.Response;

public final class RedeemGoldSilverHomeResponseListener implements Response.Listener {
    public final int requestKind;
    public final RedeemGoldSilverHomeActivity activity;
    public final String url;

    public RedeemGoldSilverHomeResponseListener(RedeemGoldSilverHomeActivity redeemGoldSilverHomeActivity, String url, int requestKind) {
        this.requestKind = requestKind;
        this.activity = redeemGoldSilverHomeActivity;
        this.url = url;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // Only kind 0 reaches the data handler. Any other kind is treated as an action response.
        switch (this.requestKind) {
            case 0:
                this.activity.onRedeemDataResponse(this.url, (String) obj);
                return;
            default:
                this.activity.onRedeemFaqResponse(this.url, (String) obj);
                return;
        }
    }
}
