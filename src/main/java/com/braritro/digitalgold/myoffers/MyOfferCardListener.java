/*
 * Routes a Volley error and a SweetAlert dialog click for the TnC request to
 * MyOfferDetailsActivity. It passes along the cardId fixed at construction, so the activity knows
 * which card failed or should be retried.
 */
package com.braritro.digitalgold.myoffers;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Single callback instance for TnC flow, keyed by cardId.
 */
public final class MyOfferCardListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {

    public final MyOfferDetailsActivity activity;
    public final long cardId;

    public MyOfferCardListener(MyOfferDetailsActivity activity, long cardId) {
        this.activity = activity;
        this.cardId = cardId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.onTnCError(cardId, error);
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        activity.onTnCRetry(cardId, sweetAlertDialog);
    }
}
