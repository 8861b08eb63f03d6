/*
 * Routes a SweetAlert button click or a Volley error for one GetCurrentGoldSIPPlanDetails call
 * back to its static handlers, adding the dialog or error to the plan id.
 */
package com.braritro.digitalgold.utility;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GetCurrentGoldSIPPlanDetailsListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {

    public final GetCurrentGoldSIPPlanDetails details;
    /**
     * Captured once, so every callback from this listener carries the same plan id.
     */
    public final long id;

    public GetCurrentGoldSIPPlanDetailsListener(GetCurrentGoldSIPPlanDetails details, long id) {
        this.details = details;
        this.id = id;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        GetCurrentGoldSIPPlanDetails.handleConfirm(details, id, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GetCurrentGoldSIPPlanDetails.handleError(details, id, error);
    }
}
