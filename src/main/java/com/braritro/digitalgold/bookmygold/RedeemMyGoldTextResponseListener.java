/*
 * Casts each Volley success body to String at the call and forwards it, with the stored URL, to
 * one of three RedeemMyGoldActivity response handlers.
 */
package com.braritro.digitalgold.bookmygold;

import com.android.volley.Response;

/**
 * Volley success callback for RedeemMyGoldActivity. It hands the per-instance URL to each
 * handler.
 */
public final class RedeemMyGoldTextResponseListener implements Response.Listener {
    public final int kind;
    public final com.braritro.digitalgold.bookmygold.RedeemMyGoldActivity activity;
    public final String url;

    public RedeemMyGoldTextResponseListener(com.braritro.digitalgold.bookmygold.RedeemMyGoldActivity activity, String url, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.url = url;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // Kind 0 is validation, 1 is redeem status and anything else is redeem data.
        // RedeemMyGoldClickErrorResultListener uses 1 for validation and 6 for redeem status, so a
        // request's success listener and error listener need different kinds.
        switch (this.kind) {
            case 0:
                this.activity.handleValidateResponse(this.url, (String) obj);
                return;
            case 1:
                this.activity.handleRedeemStatusResponse(this.url, (String) obj);
                return;
            default:
                this.activity.handleRedeemDataResponse(this.url, (String) obj);
                return;
        }
    }
}
