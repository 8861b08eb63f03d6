/*
 * Binds a RecentTransactionsEntity and its position to MyGiftCardActivity, so that a dialog click
 * or a Volley error about that transaction reaches a static handler with both. The position is
 * passed as given. Nothing here checks its range or that it still matches the entity.
 */
package com.braritro.digitalgold.giftcard;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braritro.digitalgold.entities.RecentTransactionsEntity;

public final class MyGiftCardTransactionListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final MyGiftCardActivity activity;
    public final RecentTransactionsEntity transaction;
    public final int position;

    public MyGiftCardTransactionListener(MyGiftCardActivity activity, RecentTransactionsEntity transaction, int position) {
        this.activity = activity;
        this.transaction = transaction;
        this.position = position;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.activity.invokeValidateAddRetry(this.transaction, this.position, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.invokeValidateAddError(this.transaction, this.position, volleyError);
    }
}
