/*
 * Stands in for many single-method callback interfaces, each method forwarding to a static helper
 * on the type named in that method. The constructor stores a target and an int kind. Methods that
 * serve several callers switch on kind to choose a helper, and the rest ignore it. Each branch
 * casts target to the type it expects, so an instance must be built with the kind and target that
 * match the interface it is registered under, or the cast throws ClassCastException. Unlisted
 * kinds fall to each switch's default branch.
 */
package com.braritro.digitalgold.utility;

import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.facebook.GraphResponse;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Predicate;
import com.facebook.gamingservices.ContextChooseDialog;
import com.facebook.gamingservices.ContextCreateDialog;
import com.facebook.gamingservices.ContextSwitchDialog;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.facebook.login.widget.ProfilePictureView;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.payu.checkoutpro.models.a0;
import com.payu.commonui.model.listeners.OnUserCancellationFeedbackListener;
import com.payu.custombrowser.Bank;
import com.payu.custombrowser.d;
import com.payu.india.Interfaces.CheckoutDetailsListener;
import com.payu.india.Model.PayuResponse;
import com.payu.otpparser.FragCallback;
import com.payu.otpparser.OtpHandler;
import com.payu.ui.model.adapters.HorizontalAdapter;
import com.payu.upisdk.upi.a_2$b;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class CallbackDispatcher implements
        CheckInternetAvailability.OnInternetCheck,
        FileDownloadTask.Callback,
        DaemonRequest.Callback,
        Predicate,
        LoginClient.OnCompletedListener,
        ImageRequest.Callback,
        SynchronizationGuard.CriticalSection,
        AccessibilityViewCommand,
        CanvasCompat.CanvasOperation,
        Deferred.DeferredHandler,
        Continuation,
        Transformer,
        CheckoutDetailsListener,
        OnUserCancellationFeedbackListener,
        FragCallback,
        OnSuccessListener,
        ChipGroup.OnCheckedChangeListener,
        com.payu.upisdk.upi.a_2.c {
    /**
     * Chooses the branch in the switching methods, e.g. kind 9 makes execute return ((EventStore)
     * target).cleanUp(), while kind 12 reaches the default WorkInitializer.a branch.
     */
    public final int kind;

    /**
     * Passed as the first argument to the chosen helper, so its required type depends on both the
     * method called and kind.
     */
    public final Object target;

    public CallbackDispatcher(final Object object, final int id) {
        kind = id;
        target = object;
    }

    /**
     * Target must be an EventGDTLogger and the argument a SessionEvent, whatever kind is.
     */
    @Override
    public final Object apply_2(final Object object) {
        return EventGDTLogger.a(((EventGDTLogger) target), (SessionEvent) object);
    }

    /**
     * Kinds 9, 10 and 11 pick the event store, the metrics store and the uploader, and every other
     * kind treats target as a WorkInitializer.
     */
    @Override
    public final Object execute() {
        switch (kind) {
            case 9:
                return ((EventStore) target).cleanUp();
            case 10:
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            case 11:
                return Uploader.c(((Uploader) target));
            default:
                return WorkInitializer.a(((WorkInitializer) target));
        }
    }

    /**
     * Kind 16 sends the provider to the native component proxy, and every other kind treats target
     * as a CrashlyticsRemoteConfigListener.
     */
    @Override
    public final void handle(final Provider provider) {
        switch (kind) {
            default:
                RemoteConfigDeferredProxy.a(((CrashlyticsRemoteConfigListener) target), provider);
                return;
            case 16:
                CrashlyticsNativeComponentDeferredProxy.b(((CrashlyticsNativeComponentDeferredProxy) target), provider);
        }
    }

    /**
     * Ignores kind, like every method here without a switch; target must be a HorizontalAdapter.
     */
    @Override
    public final void onCheckedChanged(final ChipGroup chipGroup, final int n) {
        HorizontalAdapter.HorizontalViewHolder.a((HorizontalAdapter) target, chipGroup, n);
    }

    @Override
    public final void onCheckoutDetailsResponse(final PayuResponse payuResponse) {
        a0.a((a0) target, payuResponse);
    }

    @Override
    public final void onComplete(final File file) {
        ((ModelManager.TaskHandler.Companion) null).b((List) target, file);
    }

    /**
     * Kinds 3 and 4 pick the choose and create dialogs, and any other kind, e.g. 5, is handled as
     * a ContextSwitchDialog.
     */
    @Override
    public final void onCompleted(final GraphResponse graphResponse) {
        switch (kind) {
            case 3:
                ContextChooseDialog.g((ContextChooseDialog) target, graphResponse);
                return;
            case 4:
                ContextCreateDialog.g((ContextCreateDialog) target, graphResponse);
                return;
            default:
                ContextSwitchDialog.g((ContextSwitchDialog) target, graphResponse);
        }
    }

    @Override
    public final void onFragCallback(final Intent intent, final int n) {
        com.payu.custombrowser.d.b((d) target, intent, n);
    }

    /**
     * Kind 0 reports the result to GetCurrentGoldSIPPlanDetails, and every other kind reports it
     * to MyJewellPointsSummaryUseTNC.
     */
    @Override
    public final void onInternetCheckResult(final boolean b) {
        switch (kind) {
            default:
                MyJewellPointsSummaryUseTNC.handleInternetResult(((MyJewellPointsSummaryUseTNC) target), b);
                return;
            case 0:
                GetCurrentGoldSIPPlanDetails.handleInternetResult(((GetCurrentGoldSIPPlanDetails) target), b);
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        // The success value is cast to Void, so only a listener on a Task whose result is Void
        // fits here.
        OtpHandler.a(((OtpHandler) target), (Void) o);
    }

    @Override
    public final void onUserCancellationFeedbackReceived(final String s) {
        Bank.T(((Bank) target), s);
    }

    @Override
    public final boolean perform(final View view, final AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a(((BottomSheetDragHandleView) target), view, commandArguments);
    }

    @Override
    public final void run() {
        // Kind 28 calls a_2.a on the target, and every other kind expects an a_2$b.
        switch (kind) {
            default:
                com.payu.upisdk.upi.a_2$b.a((a_2$b) target);
                return;
            case 28:
                com.payu.upisdk.upi.a_2.a(((com.payu.upisdk.upi.a_2) target));
        }
    }

    @Override
    public final Object then(final Task task) {
        // Kind 18 goes to SessionReportingCoordinator, 19 to Utils.a with a CountDownLatch target,
        // and 20 to CrashlyticsWorker.d with a Runnable target; the default expects a
        // SuccessContinuation target.
        switch (kind) {
            default:
                return CrashlyticsWorker.e(((SuccessContinuation) target), task);
            case 18:
                return SessionReportingCoordinator.b(((SessionReportingCoordinator) target), task);
            case 19:
                return Utils.a(((CountDownLatch) target), task);
            case 20:
                return CrashlyticsWorker.d(((Runnable) target), task);
        }
    }

    @Override
    public final boolean apply(Object o) {
        // Target is the Uri, and each tested CacheKey is passed with it to ImagePipeline.a.
        return ImagePipeline.a((Uri) target, (CacheKey) o);
    }

    @Override
    public final void onCompleted(final ImageResponse imageResponse) {
        ProfilePictureView.a(((ProfilePictureView) target), imageResponse);
    }

    @Override
    public final void run(final Canvas canvas) {
        // Kind 14 draws through MaskableFrameLayout, and any other kind through NavigationView.
        switch (kind) {
            default:
                NavigationView.b(((NavigationView) target), canvas);
                return;
            case 14:
                MaskableFrameLayout.b(((MaskableFrameLayout) target), canvas);
        }
    }

    @Override
    public final void onCompleted(final LoginClient.Result result) {
        LoginFragment.b(((LoginFragment) target), result);
    }
}
