package com.braritro.digitalgold.goldsip;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The three strings keep their order and go unchanged to both the status error handler and the
 * retry click. A retry therefore sees the same values the failed call saw.
 */
public final class GoldSIPPaymentDialogListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    public final GoldSIPPaymentSummaryActivity activity;
    public final String value1;
    public final String value2;
    public final String value3;

    public GoldSIPPaymentDialogListener(GoldSIPPaymentSummaryActivity activity, String str, String str2, String str3) {
        this.activity = activity;
        this.value1 = str;
        this.value2 = str2;
        this.value3 = str3;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.handlePaymentStatusError(value1, value2, value3, volleyError);
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        activity.retryPaymentStatus(value1, value2, value3, sweetAlertDialog);
    }

}
