/*
 * Routes three callbacks to the activity it holds: window inset changes go to applyWindowInsets, a
 * dialog click goes to retryStoreLocator, and a Volley error goes to handleStoreLocatorError. Each
 * caller builds its own instance around the activity, so one object type can serve the insets
 * listener, the request's error listener and the retry dialog.
 */
package com.braritro.digitalgold.storelocator;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class StoreLocatorListener implements SweetAlertDialog.OnSweetClickListener, OnApplyWindowInsetsListener, Response.ErrorListener {
    public final StoreLocatorActivity activity;

    public StoreLocatorListener(StoreLocatorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return activity.applyWindowInsets(view, windowInsetsCompat);
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        activity.retryStoreLocator(sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.handleStoreLocatorError(volleyError);
    }
}
