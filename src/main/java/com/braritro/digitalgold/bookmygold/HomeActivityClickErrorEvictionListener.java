/*
 * Stores a long value with a target object and passes that long to BookMyGoldHomeActivity's
 * benefits-terms error or retry handler, on a Volley error or a dialog click. Two constructors
 * fill the same two fields: one from an activity and a value named languageId, the other from a
 * value named maxAgeMs and a media3 Clock.
 */
package com.braritro.digitalgold.bookmygold;

import androidx.media3.common.util.Clock;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class HomeActivityClickErrorEvictionListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    public final long maxAgeMs;
    public final Object activity;

    public HomeActivityClickErrorEvictionListener(BookMyGoldHomeActivity bookMyGoldHomeActivity, long languageId) {
        this.maxAgeMs = languageId;
        this.activity = bookMyGoldHomeActivity;
    }

    public HomeActivityClickErrorEvictionListener(long maxAgeMs, Clock clock) {
        this.maxAgeMs = maxAgeMs;
        this.activity = clock;
    }

    /**
     * Both callbacks cast the stored object to BookMyGoldHomeActivity before calling it.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ((BookMyGoldHomeActivity) this.activity).invokeBenefitsTncError(this.maxAgeMs, volleyError);
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        ((BookMyGoldHomeActivity) this.activity).retryBenefitsTnc(this.maxAgeMs, sweetAlertDialog);
    }
}
