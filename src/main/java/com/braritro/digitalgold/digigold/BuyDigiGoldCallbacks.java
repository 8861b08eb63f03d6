/*
 * Forwards alert-dialog clicks and Volley errors on the buy screen to BuyDigiGoldActivity,
 * choosing the handler from the action number set at construction.
 */
package com.braritro.digitalgold.digigold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BuyDigiGoldCallbacks implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    public final int action;
    public final BuyDigiGoldActivity activity;

    public BuyDigiGoldCallbacks(BuyDigiGoldActivity buyDigiGoldActivity, int action) {
        this.action = action;
        this.activity = buyDigiGoldActivity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Only 0 retries validation; every other value, including 2, retries loading the buy data.
        switch (this.action) {
            case 0:
                this.activity.retryValidateDigiGoldBuy(sweetAlertDialog);
                return;
            default:
                this.activity.retryGetBuyDigiGoldData(sweetAlertDialog);
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Only 2 is a data-load failure; every other value, including 0, goes to the validation
        // error handler.
        switch (this.action) {
            case 2:
                this.activity.onBuyDigiGoldDataError(volleyError);
                return;
            default:
                this.activity.onValidateError(volleyError);
                return;
        }
    }
}
