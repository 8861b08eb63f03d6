/*
 * A single Runnable type that defers one of thirty calls, chosen by an integer code, to a static
 * method taking a target object and one argument. The targets include this app's payment summary
 * activities and UDF, plus classes from the Facebook SDK, Google data transport, Guava cache,
 * Firebase Crashlytics and PayU checkout. Each branch casts the two stored Objects to the types
 * its method needs. A caller must pair the code with objects of exactly those types, because a
 * mismatch shows up only when run() executes, as a ClassCastException on the running thread.
 */
package com.braritro.digitalgold.giftcard;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.braritro.digitalgold.entities.NotificationEntity;
import com.braritro.digitalgold.goldsip.GoldSIPPaymentSummaryActivity;
import com.braritro.digitalgold.utility.UDF;
import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.ProgressOutputStream;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.aam.MetadataViewObserver;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.codeless.ViewIndexer$schedule$indexingTask$1;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.imagepipeline.core.PriorityThreadFactory;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PaymentModel;
import com.payu.checkoutpro.layers.PayUbizApiLayer;
import com.payu.checkoutpro.layers.PayUbizApiLayer$f;
import com.payu.checkoutpro.models.q;
import com.payu.checkoutpro.models.q$a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CcAvenueRsaTask implements Runnable {
    /**
     * Selects the branch in run(). Codes 0 to 28 each have their own branch, and any other value
     * falls to the last one.
     */
    public final int type;
    /**
     * Typed only as Object, so its real type is checked only by the cast in the chosen branch.
     */
    public final Object argument;
    /**
     * Passed as the first parameter of the called method, except for codes 3, 14 and 18, where the
     * argument comes first.
     */
    public final Object target;

    /**
     * Parameter order here is target, argument, code, unlike the String constructor below, which
     * puts the code before the argument.
     */
    public CcAvenueRsaTask(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            // Codes 0 and 1 hand a String to the gift card and the gold SIP payment summary
            // activities.
            case 0:
                GiftCardPaymentSummaryActivity.runWithValue((GiftCardPaymentSummaryActivity) obj, (String) this.argument);
                return;
            case 1:
                GoldSIPPaymentSummaryActivity.runWithValue((GoldSIPPaymentSummaryActivity) obj, (String) this.argument);
                return;
            // Codes 2 and 3 call UDF with an Activity. Code 2 passes a NotificationEntity target,
            // and code 3 passes the String first.
            case 2:
                UDF.runWithNotification((NotificationEntity) obj, (Activity) this.argument);
                return;
            case 3:
                UDF.runWithValue((String) this.argument, (Activity) obj);
                return;
            // Codes 4 to 18 go to Facebook SDK classes, and each branch casts to the pair of types
            // the called method declares, for example an AccessTokenManager with a refresh
            // callback, or a ViewIndexer with an indexing task.
            case 4:
                AccessTokenManager.c((AccessTokenManager) obj, (AccessToken.AccessTokenRefreshCallback) this.argument);
                return;
            case 5:
                FacebookSdk.d((Context) obj, (String) this.argument);
                return;
            case 6:
                GraphRequest.Companion.a((ArrayList) obj, (GraphRequestBatch) this.argument);
                return;
            case 7:
                ProgressOutputStream.a((GraphRequestBatch.OnProgressCallback) obj, (ProgressOutputStream) this.argument);
                return;
            case 8:
                AppEventQueue.d((AccessTokenAppIdPair) obj, (AppEvent) this.argument);
                return;
            case 9:
                AppEventQueue.a((AccessTokenAppIdPair) obj, (SessionEventsState) this.argument);
                return;
            case 10:
                AppEventsLoggerImpl.Companion.b((Context) obj, (AppEventsLoggerImpl) this.argument);
                return;
            case 11:
                MetadataViewObserver.a((View) obj, (MetadataViewObserver) this.argument);
                return;
            case 12:
                CodelessLoggingEventListener.a((Bundle) obj, (String) this.argument);
                return;
            case 13:
                ViewIndexer.b((ViewIndexer) obj, (ViewIndexer$schedule$indexingTask$1) this.argument);
                return;
            case 14:
                ViewIndexer.a((String) this.argument, (ViewIndexer) obj);
                return;
            case 15:
                Task.Companion.b((ScheduledFuture) obj, (TaskCompletionSource) this.argument);
                return;
            case 16:
                PriorityThreadFactory.a((PriorityThreadFactory) obj, (Runnable) this.argument);
                return;
            case 17:
                LoginButton.e((LoginButton) obj, (FetchedAppSettings) this.argument);
                return;
            case 18:
                LoginButton.f((String) this.argument, (LoginButton) obj);
                return;
            // Code 19 passes a JobScheduler service with its JobParameters, code 20 a Guava
            // removal listener with its notification, and code 21 Crashlytics UserMetadata with a
            // List.
            case 19:
                JobInfoSchedulerService.a((JobInfoSchedulerService) obj, (JobParameters) this.argument);
                return;
            case 20:
                RemovalListeners.a((RemovalListener) obj, (RemovalNotification) this.argument);
                return;
            case 21:
                UserMetadata.b((UserMetadata) obj, (List) this.argument);
                return;
            // Codes 22 onward go to PayU classes. This is the only branch that passes the argument
            // without a cast.
            case 22:
                com.payu.assetprovider.task.base.a_2.a((com.payu.assetprovider.task.base.a_2) obj, this.argument);
                return;
            case 23:
                com.payu.checkoutpro.handlers.b.a((com.payu.checkoutpro.handlers.b) obj, (Fragment) this.argument);
                return;
            case 24:
                com.payu.checkoutpro.handlers.b.a((Function0) obj, (com.payu.checkoutpro.handlers.b) this.argument);
                return;
            case 25:
                PayUbizApiLayer.a((PayUbizApiLayer) obj, (Function1) this.argument);
                return;
            case 26:
                PayUbizApiLayer$f.a((OnFetchImageListener) obj, (ImageDetails) this.argument);
                return;
            // Codes 27, 28 and the default all call q$a.a, and the overload is chosen only by the
            // argument's cast: PaymentModel, ErrorResponse or Fragment.
            case 27:
                q$a.a((q) obj, (PaymentModel) this.argument);
                return;
            case 28:
                q$a.a((q) obj, (ErrorResponse) this.argument);
                return;
            // Every code outside 0 to 28, negatives included, lands here. For example, code 40
            // with a q target and a PaymentModel argument fails the Fragment cast with
            // ClassCastException.
            default:
                q$a.a((q) obj, (Fragment) this.argument);
                return;
        }
    }

    /**
     * Here the code comes second. CcAvenueRsaTask(x, "s", 0) and CcAvenueRsaTask(x, 0, "s")
     * resolve to different constructors but build the same task: code 0, target x, argument "s".
     */
    public CcAvenueRsaTask(Object obj, int i, String str) {
        this.type = i;
        this.argument = str;
        this.target = obj;
    }
}
