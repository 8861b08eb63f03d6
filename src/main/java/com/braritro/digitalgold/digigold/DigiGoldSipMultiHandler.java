package com.braritro.digitalgold.digigold;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * This is the raw ActivityResultCallback, so the result arrives as Object and is cast; type steers
 * only clicks and errors.
 */
public final class DigiGoldSipMultiHandler implements
        ActivityResultCallback,
        SweetAlertDialog.OnSweetClickListener,
        Response.ErrorListener {

    public final int type;
    public final DigiGoldSIPActivity activity;

    public DigiGoldSipMultiHandler(DigiGoldSIPActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        DigiGoldSIPActivity.onSipActivityResult(activity, (ActivityResult) result);
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        // Type 4, and any value besides 1 and 2, just dismisses the dialog.
        switch (type) {
            case 1:
                DigiGoldSIPActivity.confirmSipStop(activity, sDialog);
                break;
            case 2:
                DigiGoldSIPActivity.retrySip(activity, sDialog);
                break;
            default:
                DigiGoldSIPActivity.dismissSipDialog(activity, sDialog);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only type 4 reaches handleSipError; every other type is reported as a status error.
        switch (type) {
            case 4:
                DigiGoldSIPActivity.handleSipError(activity, error);
                break;
            default:
                DigiGoldSIPActivity.handleSipStatusError(activity, error);
                break;
        }
    }
}
