package com.braritro.digitalgold.goldsip;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * One listener type serves GoldSIPHomeActivity's errors and dialog clicks. Click and error types
 * use different numbers.
 */
public final class GoldSIPHomeListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final GoldSIPHomeActivity activity;
    public final int type;

    public GoldSIPHomeListener(GoldSIPHomeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Only types 3 and 4 are named. 0, 1, 2 and any other value go to the investments dialog.
        switch (type) {
            case 3:
                GoldSIPHomeActivity.onSipHomeDialogClick(activity, sweetAlertDialog);
                break;
            case 4:
                GoldSIPHomeActivity.onSipPlansDialogClick(activity, sweetAlertDialog);
                break;
            default:
                GoldSIPHomeActivity.onSipInvestmentsDialogClick(activity, sweetAlertDialog);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Types 0 and 1 are home and plans errors. Any other type is handled as an investments
        // error.
        switch (type) {
            case 0:
                GoldSIPHomeActivity.handleSipHomeError(activity, error);
                break;
            case 1:
                GoldSIPHomeActivity.handleSipPlansError(activity, error);
                break;
            default:
                GoldSIPHomeActivity.handleSipInvestmentsError(activity, error);
                break;
        }
    }
}
