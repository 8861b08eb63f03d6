/*
 * Adapts a failed Volley request and a SweetAlertDialog button click to two static methods of
 * GoldSIPNomineeDetailsActivity, passing the activity captured at construction together with the
 * error or the clicked dialog: onUpdateError receives the error, onUpdateConfirmed the dialog.
 */
package com.braritro.digitalgold.goldsip;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GoldSIPNomineeCallback implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final GoldSIPNomineeDetailsActivity activity;

    public GoldSIPNomineeCallback(GoldSIPNomineeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        GoldSIPNomineeDetailsActivity.onUpdateError(activity,volleyError);
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        GoldSIPNomineeDetailsActivity.onUpdateConfirmed(activity,sweetAlertDialog);
    }

}
