/*
 * Routes callbacks from many unrelated listener interfaces, such as input content commits, media3
 * listener events, track selection, payment dialog picks, network checks, integrity token tasks,
 * dialog clicks and activity results, to static handler methods on the object held as target. Each
 * instance is built with one target and one integer code. Methods that serve several target types
 * switch on that code. The rest ignore the code and always cast target to the one type they
 * expect. Both fields are set once in the constructor and never change, so an instance only fits
 * the callbacks its code and target were chosen for; any other call throws ClassCastException at
 * the cast.
 */
package androidx.core.view.inputmethod;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingSeiMessageQueue;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.extractor.ts.SeiReader;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler;
import com.cashfree.pg.network.INetworkChecks;
import com.cashfree.pg.ui.hidden.checkout.dialog.NBAppsBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.dialog.QuickCheckoutBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.dialog.UPIAppsBottomSheetDialog;
import com.cashfree.pg.ui.hidden.seamless.adapter.UPISeamlessAdapter;
import com.braritro.digitalgold.DashBoardActivity;
import com.braritro.digitalgold.PersonalDetailsActivity;
import com.braritro.digitalgold.adapter.EcomProductCarouselImageAdapter;
import com.braritro.digitalgold.adapter.EcomProductsCarouselBannersListAdapter;
import com.braritro.digitalgold.adapter.HomeDisplayDataAdapter;
import com.braritro.digitalgold.adapter.MixBannersListAdapter;
import com.braritro.digitalgold.adapter.ProductsCardGridListCarouselAdapter;
import com.braritro.digitalgold.freedeemgiftcard.FGiftCardDetailsActivity;
import com.braritro.digitalgold.orderrepairing.GetPickUpStatus;
import com.braritro.digitalgold.orderrepairing.ValidateAndGetCodeToGeneratePickUpCode;
import com.braritro.digitalgold.paymentgateway.PayWithPayUMoney;
import com.braritro.digitalgold.utility.CheckInternetAvailability;
import com.braritro.digitalgold.utility.GetBuyDigiGoldRate;
import com.braritro.digitalgold.utility.GetCCAvenueRSA;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Shared listener implementation that forwards each callback to a target object;
 * {@code switching_field} selects which forwarding applies for callbacks with several targets.
 */
public final class MultiTargetListener implements InputConnectionCompat.OnCommitContentListener, ListenerSet.IterationFinishedEvent, ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter, ReorderingSeiMessageQueue.SeiConsumer, Consumer, INetworkChecks, OnSuccessListener, OnFailureListener, NBAppsBottomSheetDialog.NBAdapter.NBAppSelectListener, QuickCheckoutBottomSheetDialog.QuickCheckoutAdapter.QuickCheckoutItemListener, UPIAppsBottomSheetDialog.UPIAdapter.UPIAppSelectListener, IAction, SweetAlertDialog.OnSweetClickListener, ActivityResultCallback, EcomProductCarouselImageAdapter.OnItemClickListener, MixBannersListAdapter.OnHeight, CheckInternetAvailability.OnInternetCheck {
    /**
     * Fixed at construction. Only the values 2, 7, 8, 18, 20, 21 and 25 to 28 pick a non-default
     * branch; every other value, including one meant for a different callback, falls to that
     * method's default case.
     */
    public final int switching_field;
    /**
     * Cast on every call and never checked beforehand, so its runtime type must match the branch
     * the code selects.
     */
    public final Object target;

    /**
     * There is no null check on obj: a null target gets through the casts, and the direct calls on
     * it in isNetworkConnected, timeUsToTargetTime and the accept default throw
     * NullPointerException.
     */
    public MultiTargetListener(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Ignores switching_field. The target must be a View, and the boolean from the static
        // helper is returned unchanged as the answer to the commit.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override // androidx.media3.container.ReorderingSeiMessageQueue.SeiConsumer
    public void consume(long j, ParsableByteArray parsableByteArray) {
        // Code 7 sends the SEI payload and its timestamp to the FragmentedMp4Extractor target; any
        // other code treats the target as a SeiReader.
        switch (this.switching_field) {
            case 7:
                FragmentedMp4Extractor.a((FragmentedMp4Extractor) this.target, j, parsableByteArray);
                return;
            default:
                SeiReader.a((SeiReader) this.target, j, parsableByteArray);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Runs once per registered PreloadManagerListener. Code 2 pairs a MediaSource target with
        // the listener; every other code treats the target as a PreloadException.
        switch (this.switching_field) {
            case 2:
                BasePreloadManager.e((MediaSource) this.target, (PreloadManagerListener) obj);
                return;
            default:
                BasePreloadManager.d((PreloadException) this.target, (PreloadManagerListener) obj);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        // Two-argument overload run after a ListenerSet iteration. The FlagSet of events raised in
        // that round is passed along with the listener to the player.
        SimpleBasePlayer.t((SimpleBasePlayer) this.target, (Player.Listener) obj, flagSet);
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Ignores switching_field and hands each adaptive track definition to the static helper
        // together with the RandomTrackSelection.Factory target.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // Code 8 forwards each cue batch to the SubtitleExtractor target. The default branch
        // instead collects cues, in arrival order, into an ImmutableList.Builder, so the owner of
        // the builder can build the list once consuming ends.
        switch (this.switching_field) {
            case 8:
                SubtitleExtractor.a((SubtitleExtractor) this.target, (CuesWithTiming) obj);
                return;
            default:
                ((ImmutableList.Builder) this.target).add((CuesWithTiming) obj);
                return;
        }
    }

    @Override // com.cashfree.pg.ui.hidden.checkout.dialog.NBAppsBottomSheetDialog.NBAdapter.NBAppSelectListener
    public void onSelect(int i, String str, String str2) {
        // Forwards the position and both strings unchanged to the NBAppsBottomSheetDialog target.
        NBAppsBottomSheetDialog.b((NBAppsBottomSheetDialog) this.target, i, str, str2);
    }

    @Override // com.cashfree.pg.ui.hidden.checkout.dialog.QuickCheckoutBottomSheetDialog.QuickCheckoutAdapter.QuickCheckoutItemListener
    public void onSelect(PaymentInitiationData paymentInitiationData) {
        // Passes the chosen PaymentInitiationData straight to the QuickCheckoutBottomSheetDialog
        // target.
        QuickCheckoutBottomSheetDialog.b((QuickCheckoutBottomSheetDialog) this.target, paymentInitiationData);
    }

    @Override // com.cashfree.pg.ui.hidden.checkout.dialog.UPIAppsBottomSheetDialog.UPIAdapter.UPIAppSelectListener
    public void onSelect(String str, String str2, String str3) {
        // Passes the three strings to the UPIAppsBottomSheetDialog target in their original order.
        UPIAppsBottomSheetDialog.c((UPIAppsBottomSheetDialog) this.target, str, str2, str3);
    }

    @Override // com.cashfree.pg.network.INetworkChecks
    public boolean isNetworkConnected() {
        // The answer comes fresh from INetworkDetails on every call; nothing is cached here.
        return ((INetworkDetails) this.target).isNetworkConnected();
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public long timeUsToTargetTime(long j) {
        // Lets BinarySearchSeeker search by sample number: a target time in microseconds is turned
        // into a sample number using the stream's FLAC metadata.
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    @Override // com.cashfree.pg.base.IAction
    public void onAction(Object obj) {
        // The payload must be a Boolean; any other type throws ClassCastException before the
        // adapter sees it.
        UPISeamlessAdapter.a((UPISeamlessAdapter) this.target, (Boolean) obj);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // The untyped result is cast to ActivityResult and handed, with the activity instance, to
        // the static handler.
        PersonalDetailsActivity.handleActivityResult((PersonalDetailsActivity) this.target, (ActivityResult) obj);
    }

    @Override // com.braritro.digitalgold.adapter.MixBannersListAdapter.OnHeight
    public void setHeight(int i) {
        // Code 21 resizes a HomeDisplayDataAdapter view holder; every other code resizes a
        // MixBannersListAdapter view holder with the same height value.
        switch (this.switching_field) {
            case 21:
                HomeDisplayDataAdapter.applyViewHolderHeight((HomeDisplayDataAdapter.HomeDisplayViewHolder) this.target, i);
                return;
            default:
                MixBannersListAdapter.applyViewHolderHeight((MixBannersListAdapter.MixBannersListViewHolder) this.target, i);
                return;
        }
    }

    @Override // com.braritro.digitalgold.utility.CheckInternetAvailability.OnInternetCheck
    public void onInternetCheckResult(boolean z) {
        // Five receivers share this callback. Codes 25 to 28 each select one class, and any other
        // code, for example 29, lands in the default branch. A new receiver therefore needs its
        // own case ahead of default.
        switch (this.switching_field) {
            case 25:
                GetPickUpStatus.handleInternetCheckResult((GetPickUpStatus) this.target, z);
                return;
            case 26:
                ValidateAndGetCodeToGeneratePickUpCode.handleInternetCheckResult((ValidateAndGetCodeToGeneratePickUpCode) this.target, z);
                return;
            case 27:
                PayWithPayUMoney.handleInternetCheckResult((PayWithPayUMoney) this.target, z);
                return;
            case 28:
                GetBuyDigiGoldRate.handleInternetCheckResult((GetBuyDigiGoldRate) this.target, z);
                return;
            default:
                GetCCAvenueRSA.handleInternetCheckResult((GetCCAvenueRSA) this.target, z);
                return;
        }
    }

    @Override // com.braritro.digitalgold.adapter.EcomProductCarouselImageAdapter.OnItemClickListener
    public void onItemClick(int i) {
        // Code 20 routes the clicked carousel position to EcomProductsCarouselBannersListAdapter;
        // every other code routes it to ProductsCardGridListCarouselAdapter.
        switch (this.switching_field) {
            case 20:
                EcomProductsCarouselBannersListAdapter.handleCarouselItemClick((EcomProductsCarouselBannersListAdapter) this.target, i);
                return;
            default:
                ProductsCardGridListCarouselAdapter.handleCarouselItemClick((ProductsCardGridListCarouselAdapter) this.target, i);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // Success and failure expect different target types: here the target is an
        // IntegrityCallback, while onFailure casts it to GooglePlayIntegrityHandler. Each Task
        // listener therefore needs its own instance.
        GooglePlayIntegrityHandler.a((GooglePlayIntegrityHandler.IntegrityCallback) this.target, (IntegrityTokenResponse) obj);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        GooglePlayIntegrityHandler.b((GooglePlayIntegrityHandler) this.target, exc);
    }

    @Override // cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Code 18 sends the clicked dialog to DashBoardActivity; every other code sends it to
        // FGiftCardDetailsActivity.
        switch (this.switching_field) {
            case 18:
                DashBoardActivity.handleDialogClick((DashBoardActivity) this.target, sweetAlertDialog);
                return;
            default:
                FGiftCardDetailsActivity.handleDialogClick((FGiftCardDetailsActivity) this.target, sweetAlertDialog);
                return;
        }
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        // Builds the TrackInfo list for renderer index i and one track group from the selector
        // Parameters target. iArr carries that group's format support values.
        return DefaultTrackSelector.f((DefaultTrackSelector.Parameters) this.target, i, trackGroup, iArr);
    }
}
