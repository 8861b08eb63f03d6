/*
 * Dispatches Volley errors and SweetAlert dialog clicks from the offer details screen to one of
 * several MyOfferDetailsActivity handlers, chosen by the mode fixed at construction. Errors and
 * clicks read mode through separate tables, so one mode value can lead to different flows: mode 0
 * sends errors to onValidateCodeError but clicks to onRedeemCloseClick.
 */
package com.braritro.digitalgold.myoffers;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Single callback instance for redeem popup actions and error flows.
 */
public final class MyOfferDetailsActionListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {

    public final MyOfferDetailsActivity activity;
    public final int mode;

    // mode selects which activity callback handles the event
    public MyOfferDetailsActionListener(MyOfferDetailsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Modes 0 and 3 have their own error handlers; every other value, including 1 and 2, falls
        // to onMyOfferDetailsError.
        switch (mode) {
            case 0:
                activity.onValidateCodeError(error);
                break;
            case 3:
                activity.onRedeemStatusError(error);
                break;
            default:
                activity.onMyOfferDetailsError(error);
                break;
        }
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Unlisted modes, such as 0 and 3, close the redeem popup.
        switch (mode) {
            case 1:
                activity.onRedeemStatusRetry(sweetAlertDialog);
                break;
            case 2:
                activity.onMyOfferDetailsRetry(sweetAlertDialog);
                break;
            case 4:
                activity.onValidateCodeRetry(sweetAlertDialog);
                break;
            case 5:
                activity.onRedeemSuccessOk(sweetAlertDialog);
                break;
            default:
                activity.onRedeemCloseClick(sweetAlertDialog);
                break;
        }
    }
}
