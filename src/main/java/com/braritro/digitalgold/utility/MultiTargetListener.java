/*
 * Routes callbacks from several unrelated listener interfaces, such as cue collection, network
 * checks, carousel clicks, dialog clicks and activity results, to static handler methods on the
 * object held as target. Each instance is built with one target and one integer code. Methods
 * that serve several target types switch on that code. The rest ignore the code and always cast
 * target to the one type they expect. Both fields are set once in the constructor and never
 * change, so an instance only fits the callbacks its code and target were chosen for; any other
 * call throws ClassCastException at the cast.
 */
package com.braritro.digitalgold.utility;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;

import cn.pedant.SweetAlert.SweetAlertDialog;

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
import com.google.common.collect.ImmutableList;

/**
 * Shared listener implementation that forwards each callback to a target object;
 * {@code kind} selects which forwarding applies for callbacks with several targets.
 */
public final class MultiTargetListener implements Consumer, SweetAlertDialog.OnSweetClickListener, ActivityResultCallback, EcomProductCarouselImageAdapter.OnItemClickListener, MixBannersListAdapter.OnHeight, CheckInternetAvailability.OnInternetCheck {
    /**
     * Fixed at construction. Only the values 18, 20, 21 and 25 to 28 pick a non-default
     * branch; every other value, including one meant for a different callback, falls to that
     * method's default case.
     */
    public final int kind;
    /**
     * Cast on every call and never checked beforehand, so its runtime type must match the branch
     * the code selects.
     */
    public final Object target;

    /**
     * There is no null check on target: a null target gets through the casts, and the accept
     * default then throws NullPointerException.
     */
    public MultiTargetListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // Collects cues, in arrival order, into an ImmutableList.Builder, so the owner of the
        // builder can build the list once consuming ends.
        switch (this.kind) {
            default:
                ((ImmutableList.Builder) this.target).add((CuesWithTiming) obj);
                return;
        }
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
        switch (this.kind) {
            case 21:
                HomeDisplayDataAdapter.setBannerHeight((HomeDisplayDataAdapter.HomeDisplayViewHolder) this.target, i);
                return;
            default:
                MixBannersListAdapter.applyBannerHeight((MixBannersListAdapter.MixBannersListViewHolder) this.target, i);
                return;
        }
    }

    @Override // com.braritro.digitalgold.utility.CheckInternetAvailability.OnInternetCheck
    public void onInternetCheckResult(boolean z) {
        // Five receivers share this callback. Codes 25 to 28 each select one class, and any other
        // code, for example 29, lands in the default branch. A new receiver therefore needs its
        // own case ahead of default.
        switch (this.kind) {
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
        switch (this.kind) {
            case 20:
                ((EcomProductsCarouselBannersListAdapter) this.target).invokeProductClickAt(i);
                return;
            default:
                ((ProductsCardGridListCarouselAdapter) this.target).invokeProductClickAt(i);
                return;
        }
    }

    @Override // cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Code 18 sends the clicked dialog to DashBoardActivity; every other code sends it to
        // FGiftCardDetailsActivity.
        switch (this.kind) {
            case 18:
                sweetAlertDialog.dismiss();
                new LogoutUser((DashBoardActivity) this.target).logoutUser();
                return;
            default:
                ((FGiftCardDetailsActivity) this.target).retryFetchDetails(sweetAlertDialog);
                return;
        }
    }
}
