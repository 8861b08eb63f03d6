/*
 * Sends successful Volley string responses to one of two static helpers on
 * DigiGoldTransactionListActivity, passing the stored activity and URL along with the response
 * body.
 */
package com.braritro.digitalgold.digigold;

import com.android.volley.Response;

/**
 * Volley success listener passing the response and the captured URL to
 * DigiGoldTransactionListActivity.
 */
public final class TransactionListResponseHandler implements Response.Listener<String> {

    /**
     * 0 selects handleTransactionListResponse; any other value selects
     * handleTransactionListSecondary.
     */
    public final int type;
    public final DigiGoldTransactionListActivity activity;
    public final String url;

    public TransactionListResponseHandler(DigiGoldTransactionListActivity activity, String url, int type) {
        this.type = type;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        switch (type) {
            case 0:
                // The target is static, so the activity must be passed explicitly for the helper
                // to update the right instance.
                DigiGoldTransactionListActivity.handleTransactionListResponse(activity, url, response);
                break;
            default:
                DigiGoldTransactionListActivity.handleTransactionListSecondary(activity, url, response);
                break;
        }
    }
}
