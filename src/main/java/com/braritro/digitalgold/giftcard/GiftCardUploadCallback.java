package com.braritro.digitalgold.giftcard;

import android.view.View;

import com.android.volley.Response;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * One class implementing three unrelated callback interfaces, each served by its own constructor.
 * It can be a Volley success listener for MyGiftCardActivity, a SynchronizationGuard critical
 * section that calls Uploader.b, or a Firebase deferred handler that calls
 * CrashlyticsNativeComponentDeferredProxy.a. The four fields are untyped slots whose meaning
 * depends on the constructor used, and each callback casts them back. Only the callback that
 * matches the constructor may be invoked, otherwise its casts throw ClassCastException.
 */
public final class GiftCardUploadCallback implements Response.Listener, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {
    /**
     * Holds the activity, the Uploader or the otherValue string, depending on the constructor.
     */
    public final Object first;
    /**
     * Holds the value string, the Iterable or the value string of the third constructor.
     */
    public final Object second;
    public final long number;
    /**
     * Holds the View, the TransportContext or the StaticSessionData.
     */
    public final Object third;

    public GiftCardUploadCallback(MyGiftCardActivity activity, String value, long id, View view) {
        this.first = activity;
        this.second = value;
        this.number = id;
        this.third = view;
    }

    @Override
    public Object execute() {
        return Uploader.b((Uploader) this.first, (Iterable) this.second, (TransportContext) this.third, this.number);
    }

    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((String) this.second, (String) this.first, this.number, (StaticSessionData) this.third, provider);
    }

    @Override
    public void onResponse(Object obj) {
        String response = (String) obj;
        MyGiftCardActivity.onIdViewRequestResponse((MyGiftCardActivity) this.first, (String) this.second, this.number, (View) this.third, response);
    }

    public GiftCardUploadCallback(Uploader uploader, Iterable iterable, TransportContext transportContext, long number) {
        this.first = uploader;
        this.second = iterable;
        this.third = transportContext;
        this.number = number;
    }

    /**
     * Stores value in second and otherValue in first, so handle() still passes value before
     * otherValue, matching this constructor's order.
     */
    public GiftCardUploadCallback(String value, String otherValue, long number, StaticSessionData sessionData) {
        this.second = value;
        this.first = otherValue;
        this.number = number;
        this.third = sessionData;
    }
}
