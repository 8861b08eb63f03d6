/*
 * Lets DigiGoldSIPActivity use one handler type as an activity-result callback, a dialog button
 * listener or a Volley error listener. The type code picks the target for clicks and errors;
 * activity results ignore it.
 */
package com.braritro.digitalgold.digigold;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DigiGoldSipMultiHandler implements
        ActivityResultCallback,
        SweetAlertDialog.OnSweetClickListener,
        Response.ErrorListener {

    /**
     * For clicks, 1 retries stop, 2 retries buy data, and other codes just dismiss the dialog. For
     * errors, 4 goes to processBuyDataError and all other codes go to processValidateError.
     */
    public final int type;
    public final DigiGoldSIPActivity activity;

    public DigiGoldSipMultiHandler(DigiGoldSIPActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        activity.handleMandateResult((ActivityResult) result);
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        switch (type) {
            case 1:
                activity.retryStopSipRequest(sDialog);
                break;
            case 2:
                activity.retryBuyDataRequest(sDialog);
                break;
            default:
                sDialog.dismiss();
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (type) {
            case 4:
                activity.processBuyDataError(error);
                break;
            default:
                activity.processValidateError(error);
                break;
        }
    }
}
