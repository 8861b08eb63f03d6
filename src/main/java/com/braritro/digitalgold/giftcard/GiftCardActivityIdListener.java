/*
 * Carries a long id so that a dialog click or a Volley request error on GiftCardActivity is
 * handled for that item. Both callbacks pass the activity and the id unchanged to static handlers.
 */
package com.braritro.digitalgold.giftcard;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GiftCardActivityIdListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final GiftCardActivity activity;
    /**
     * Fixed at construction; the same value reaches both handlers.
     */
    public final long id;

    public GiftCardActivityIdListener(GiftCardActivity activity, long id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.activity.onBenefitsRetry(this.id, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.onBenefitsError(this.id, volleyError);
    }
}
