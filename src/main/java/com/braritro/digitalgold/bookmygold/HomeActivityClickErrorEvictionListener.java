package com.braritro.digitalgold.bookmygold;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Deque;

/**
 * Serves two unrelated roles. The activity field holds whichever object the chosen constructor
 * received: a BookMyGoldHomeActivity or a Clock.
 */
public final class HomeActivityClickErrorEvictionListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final long maxAgeMs;
    public final Object activity;

    public HomeActivityClickErrorEvictionListener(BookMyGoldHomeActivity bookMyGoldHomeActivity, long j) {
        this.maxAgeMs = j;
        this.activity = bookMyGoldHomeActivity;
    }

    public HomeActivityClickErrorEvictionListener(long maxAgeMs, Clock clock) {
        this.maxAgeMs = maxAgeMs;
        this.activity = clock;
    }

    /**
     * Valid only on instances built with the Clock constructor. Otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public boolean shouldEvictSample(Deque deque) {
        return SlidingWeightedAverageBandwidthStatistic.a(this.maxAgeMs, (Clock) this.activity, deque);
    }

    /**
     * Requires the BookMyGoldHomeActivity constructor. Here maxAgeMs is just the long passed
     * there, forwarded unchanged.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        BookMyGoldHomeActivity.onGetDataError((BookMyGoldHomeActivity) this.activity, this.maxAgeMs, volleyError);
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        BookMyGoldHomeActivity.onGetDataDialogClick((BookMyGoldHomeActivity) this.activity, this.maxAgeMs, sweetAlertDialog);
    }
}
