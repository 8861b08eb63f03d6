/*
 * Routes two events for one SIP plan back to GoldSIPInvestmentActivity, each tagged with the sipId
 * captured at construction: a failed Volley request goes to onGetPlanBenefitsError, and a
 * SweetAlertDialog button click goes to retryGetPlanBenefits together with the clicked dialog.
 */
package com.braritro.digitalgold.goldsip;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GoldSIPInvestmentCallback implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final GoldSIPInvestmentActivity activity;
    public final long sipId;

    public GoldSIPInvestmentCallback(GoldSIPInvestmentActivity activity, long sipId) {
        this.activity = activity;
        this.sipId = sipId;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.onGetPlanBenefitsError(sipId, volleyError);
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
       activity.retryGetPlanBenefits(sipId, sweetAlertDialog);
    }
}
