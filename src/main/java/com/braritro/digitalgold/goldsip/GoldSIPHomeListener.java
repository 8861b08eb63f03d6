/*
 * Bridges GoldSIPHomeActivity to Volley errors and dialog button clicks for its three loads: the
 * gold SIP data, the benefits and the FAQs. The type passed at construction picks the load, but
 * the two callbacks number them differently: errors use 0 and 1, clicks use 3 and 4.
 */
package com.braritro.digitalgold.goldsip;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GoldSIPHomeListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final GoldSIPHomeActivity activity;
    public final int type;

    public GoldSIPHomeListener(GoldSIPHomeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Type 3 retries the gold SIP load, 4 the benefits; any other value retries the FAQs.
        switch (type) {
            case 3:
                activity.retryGoldSipAfterDismiss(sweetAlertDialog);
                break;
            case 4:
                activity.retryBenefitsAfterDismiss(sweetAlertDialog);
                break;
            default:
                activity.retryFaqsAfterDismiss(sweetAlertDialog);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Type 0 is a gold SIP error, 1 a benefits error; any other value, including 2, falls to
        // the FAQs handler.
        switch (type) {
            case 0:
                activity.processGoldSipError(error);
                break;
            case 1:
                activity.processBenefitsError(error);
                break;
            default:
                activity.processFaqsError(error);
                break;
        }
    }
}
