/*
 * Adapts one EnableAutoPayActivity to both SweetAlertDialog button clicks and Volley error
 * callbacks. The integer type fixed at construction picks the activity method: a click with 0
 * retries the auto-pay details fetch, 2 closes after the alert, and any other value retries
 * enabling auto-pay.
 */
package com.braritro.digitalgold.goldsip;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EnableAutoPayListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    /**
     * The same value means different things in each callback; 2, for example, closes on click but
     * is reported as a details error.
     */
    public final int type;
    public final EnableAutoPayActivity activity;

    public EnableAutoPayListener(EnableAutoPayActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        switch (type) {
            case 0:
                activity.retryAutoPayDetails(sweetAlertDialog);
                break;
            case 2:
                activity.closeAfterAlert(sweetAlertDialog);
                break;
            default:
                activity.retryEnableAutoPay(sweetAlertDialog);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only type 1 is treated as an enable failure; 0, 2 and any other value go to the details
        // error handler.
        switch (type) {
            case 1:
                activity.handleEnableAutoPayError(error);
                break;
            default:
                activity.handleAutoPayDetailsError(error);
                break;
        }
    }
}
