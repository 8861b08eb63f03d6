/*
 * Bridges three callbacks of one GetDownloadInvoice call (a SweetAlert button click, a Volley
 * error and an internet check result) to its static handlers, passing the dialog, error or
 * availability flag unchanged.
 */
package com.braritro.digitalgold.utility;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GetDownloadInvoiceListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener, CheckInternetAvailability.OnInternetCheck {

    public final GetDownloadInvoice invoice;

    public GetDownloadInvoiceListener(GetDownloadInvoice invoice) {
        this.invoice = invoice;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        GetDownloadInvoice.handleConfirm(invoice, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GetDownloadInvoice.handleError(invoice, error);
    }

    @Override
    public void onInternetCheckResult(boolean isFine) {
        // isFine is the availability result reported through CheckInternetAvailability, forwarded
        // as received.
        GetDownloadInvoice.handleInternetResult(invoice, isFine);
    }
}
