package com.braritro.digitalgold.giftcard;

import android.view.View;

import com.android.volley.Response;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;

/**
 * A Volley success listener for MyGiftCardActivity's transfer validation. (Its roles as a
 * SynchronizationGuard critical section calling Uploader.b and a Firebase deferred handler calling
 * CrashlyticsNativeComponentDeferredProxy.a, library internals, are left out: see the README; their
 * constructors remain.) The four fields are untyped slots whose meaning
 * depends on the constructor used, and each callback casts them back. Only the callback that
 * matches the constructor may be invoked, otherwise its casts throw ClassCastException.
 */
public final class GiftCardUploadCallback implements Response.Listener {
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
    public void onResponse(Object obj) {
        String response = (String) obj;
        ((MyGiftCardActivity) this.first).invokeValidateTransferResponse((String) this.second, this.number, (View) this.third, response);
    }

    public GiftCardUploadCallback(Uploader uploader, Iterable iterable, TransportContext transportContext, long number) {
        this.first = uploader;
        this.second = iterable;
        this.third = transportContext;
        this.number = number;
    }

    /**
     * Stores value in second and otherValue in first, value before otherValue.
     */
    public GiftCardUploadCallback(String value, String otherValue, long number, StaticSessionData sessionData) {
        this.second = value;
        this.first = otherValue;
        this.number = number;
        this.third = sessionData;
    }
}
