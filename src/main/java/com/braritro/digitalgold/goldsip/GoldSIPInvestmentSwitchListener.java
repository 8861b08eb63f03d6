/*
 * Serves as both a Volley error listener and a SweetAlertDialog click listener for
 * GoldSIPInvestmentActivity, with the action code fixed at construction choosing which activity
 * method each event reaches. The two callbacks read the code differently, so one value can select
 * unrelated handlers.
 */
package com.braritro.digitalgold.goldsip;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GoldSIPInvestmentSwitchListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final int action;
    public final GoldSIPInvestmentActivity activity;

    public GoldSIPInvestmentSwitchListener(GoldSIPInvestmentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Only 0 selects the investment-details error path; every other code, including 2, goes to
        // the validation error path.
        switch (this.action) {
            case 0:
                activity.onGetInvestmentDetailsError(volleyError);
                break;
            default:
                activity.onValidateDetailsError(volleyError);
                break;
        }
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Here only 2 retries validation; 0, 1 and any other code retry the investment-details
        // request.
        switch (this.action) {
            case 2:
                activity.retryValidateDetails(sweetAlertDialog);
                break;
            default:
                activity.retryGetInvestmentDetails(sweetAlertDialog);
                break;
        }
    }
}
