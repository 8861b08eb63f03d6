/*
 * Wraps the inflated activity_buy_digi_gold layout in an object whose public final fields hold its
 * views, so callers reach each view without repeated id lookups. Both inflate methods create the
 * view tree and hand its root to bind. bind is the only caller of the private constructor. It
 * looks up every required view by id, binds the four included sub-layouts through their own
 * binding classes, and throws as soon as a view is absent, so a returned binding never holds a
 * null field. getRoot returns the top-level RelativeLayout, the same object that is exposed as
 * main.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

/**
 * Implements ViewBinding so that generic code can call getRoot without knowing this concrete type.
 */
public final class ActivityBuyDigiGoldBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind stores the same RelativeLayout here and in main, so
     * getRoot() and main refer to one object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnMyDigiGoldSIP;

    @NonNull
    public final Button btnProceedToBuy;

    @NonNull
    public final Button btnSetPriceAlert;

    @NonNull
    public final Button btnStartSIPNow;

    /**
     * This and the next three fields are bindings for included sub-layouts. Each is built by its
     * own class's bind on the view found under the matching id, so the included layout's views are
     * reached through these objects.
     */
    @NonNull
    public final LayoutBuyGoldBinding layoutBuyGold;

    @NonNull
    public final LayoutBuyPlatinumBinding layoutBuyPlatinum;

    @NonNull
    public final LayoutBuySilverBinding layoutBuySilver;

    @NonNull
    public final LayoutDigiGoldBalanceBinding layoutDigiGoldBalance;

    @NonNull
    public final LinearLayout ll24KtGold;

    @NonNull
    public final LinearLayout llDigiGoldSIP;

    @NonNull
    public final LinearLayout llDigiGoldSIPSetPriceAlert;

    @NonNull
    public final LinearLayout llGroup2;

    @NonNull
    public final LinearLayout llGroup3;

    @NonNull
    public final LinearLayout llPlatinum;

    @NonNull
    public final LinearLayout llPriceAlert;

    @NonNull
    public final LinearLayout llSetPriceAlertInfo;

    @NonNull
    public final LinearLayout llSilver;

    /**
     * Not found by id: bind casts the root view itself into this field.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final ProgressBar pbLoadBuyDigiGoldData;

    @NonNull
    public final RadioButton rb24KtGold;

    @NonNull
    public final RadioButton rbPlatinum;

    @NonNull
    public final RadioButton rbSilver;

    @NonNull
    public final RadioGroup rgMetals;

    @NonNull
    public final RecyclerView rvBenefitsOfDigiGoldSIP;

    @NonNull
    public final NestedScrollView svBuyDigiGold;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvPriceAlertInfo;

    @NonNull
    public final TextView tvPriceAlertTitle;

    @NonNull
    public final TextView tvStartGoldSIPTitle;

    @NonNull
    public final View viewPriceAlert;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     * Each argument is stored as given.
     */
    private ActivityBuyDigiGoldBinding(@NonNull final RelativeLayout rootView,
            @NonNull final Button btnMyDigiGoldSIP, @NonNull final Button btnProceedToBuy,
            @NonNull final Button btnSetPriceAlert, @NonNull final Button btnStartSIPNow,
            @NonNull final LayoutBuyGoldBinding layoutBuyGold,
            @NonNull final LayoutBuyPlatinumBinding layoutBuyPlatinum,
            @NonNull final LayoutBuySilverBinding layoutBuySilver,
            @NonNull final LayoutDigiGoldBalanceBinding layoutDigiGoldBalance,
            @NonNull final LinearLayout ll24KtGold, @NonNull final LinearLayout llDigiGoldSIP,
            @NonNull final LinearLayout llDigiGoldSIPSetPriceAlert,
            @NonNull final LinearLayout llGroup2, @NonNull final LinearLayout llGroup3,
            @NonNull final LinearLayout llPlatinum, @NonNull final LinearLayout llPriceAlert,
            @NonNull final LinearLayout llSetPriceAlertInfo, @NonNull final LinearLayout llSilver,
            @NonNull final RelativeLayout main,
            @NonNull final ProgressBar pbLoadBuyDigiGoldData,
            @NonNull final RadioButton rb24KtGold, @NonNull final RadioButton rbPlatinum,
            @NonNull final RadioButton rbSilver, @NonNull final RadioGroup rgMetals,
            @NonNull final RecyclerView rvBenefitsOfDigiGoldSIP,
            @NonNull final NestedScrollView svBuyDigiGold, @NonNull final TextView tvNoData,
            @NonNull final TextView tvPriceAlertInfo, @NonNull final TextView tvPriceAlertTitle,
            @NonNull final TextView tvStartGoldSIPTitle, @NonNull final View viewPriceAlert) {
        this.rootView = rootView;
        this.btnMyDigiGoldSIP = btnMyDigiGoldSIP;
        this.btnProceedToBuy = btnProceedToBuy;
        this.btnSetPriceAlert = btnSetPriceAlert;
        this.btnStartSIPNow = btnStartSIPNow;
        this.layoutBuyGold = layoutBuyGold;
        this.layoutBuyPlatinum = layoutBuyPlatinum;
        this.layoutBuySilver = layoutBuySilver;
        this.layoutDigiGoldBalance = layoutDigiGoldBalance;
        this.ll24KtGold = ll24KtGold;
        this.llDigiGoldSIP = llDigiGoldSIP;
        this.llDigiGoldSIPSetPriceAlert = llDigiGoldSIPSetPriceAlert;
        this.llGroup2 = llGroup2;
        this.llGroup3 = llGroup3;
        this.llPlatinum = llPlatinum;
        this.llPriceAlert = llPriceAlert;
        this.llSetPriceAlertInfo = llSetPriceAlertInfo;
        this.llSilver = llSilver;
        this.main = main;
        this.pbLoadBuyDigiGoldData = pbLoadBuyDigiGoldData;
        this.rb24KtGold = rb24KtGold;
        this.rbPlatinum = rbPlatinum;
        this.rbSilver = rbSilver;
        this.rgMetals = rgMetals;
        this.rvBenefitsOfDigiGoldSIP = rvBenefitsOfDigiGoldSIP;
        this.svBuyDigiGold = svBuyDigiGold;
        this.tvNoData = tvNoData;
        this.tvPriceAlertInfo = tvPriceAlertInfo;
        this.tvPriceAlertTitle = tvPriceAlertTitle;
        this.tvStartGoldSIPTitle = tvStartGoldSIPTitle;
        this.viewPriceAlert = viewPriceAlert;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, which bind enforces with its cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the inflater builds no
     * container-specific layout params for the root.
     */
    @NonNull
    public static ActivityBuyDigiGoldBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static ActivityBuyDigiGoldBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Always passes false and attaches by hand below. With attachToRoot false, LayoutInflater
        // still uses a non-null parent to build matching layout params, and it returns the
        // layout's own root rather than the parent, which bind needs for its RelativeLayout cast.
        final View root = inflater.inflate(R.layout.activity_buy_digi_gold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view makes bind throw here, so a failed inflate can leave the root already
        // added to parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree. The root must be a RelativeLayout, or the cast into main
     * fails, but only after every lookup before that cast has succeeded.
     */
    @NonNull
    public static ActivityBuyDigiGoldBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so that a missing view can be named below.
        int id;
        // A failed lookup leaves this block with break, which skips the return and falls through
        // to the throw. Only the first missing view, in the order below, is reported.
        missingId: {
            id = R.id.btnMyDigiGoldSIP;
            // findChildViewById searches the views beneath rootView, not rootView itself.
            // Assigning its generic result to Button inserts a cast, so a view with this id but of
            // another class fails with ClassCastException rather than null.
            final Button btnMyDigiGoldSIP = ViewBindings.findChildViewById(rootView, id);
            if (btnMyDigiGoldSIP == null) {
                break missingId;
            }

            id = R.id.btnProceedToBuy;
            final Button btnProceedToBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnProceedToBuy == null) {
                break missingId;
            }

            id = R.id.btnSetPriceAlert;
            final Button btnSetPriceAlert = ViewBindings.findChildViewById(rootView, id);
            if (btnSetPriceAlert == null) {
                break missingId;
            }

            id = R.id.btnStartSIPNow;
            final Button btnStartSIPNow = ViewBindings.findChildViewById(rootView, id);
            if (btnStartSIPNow == null) {
                break missingId;
            }

            id = R.id.layoutBuyGold;
            final View layoutBuyGold = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuyGold == null) {
                break missingId;
            }
            // The nested bind runs its own lookups and throws its own missing-view exception,
            // naming an id inside the included layout rather than layoutBuyGold.
            final LayoutBuyGoldBinding binding_layoutBuyGold = LayoutBuyGoldBinding.bind(layoutBuyGold);

            id = R.id.layoutBuyPlatinum;
            final View layoutBuyPlatinum = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuyPlatinum == null) {
                break missingId;
            }
            final LayoutBuyPlatinumBinding binding_layoutBuyPlatinum = LayoutBuyPlatinumBinding.bind(layoutBuyPlatinum);

            id = R.id.layoutBuySilver;
            final View layoutBuySilver = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuySilver == null) {
                break missingId;
            }
            final LayoutBuySilverBinding binding_layoutBuySilver = LayoutBuySilverBinding.bind(layoutBuySilver);

            id = R.id.layoutDigiGoldBalance;
            final View layoutDigiGoldBalance = ViewBindings.findChildViewById(rootView, id);
            if (layoutDigiGoldBalance == null) {
                break missingId;
            }
            final LayoutDigiGoldBalanceBinding binding_layoutDigiGoldBalance = LayoutDigiGoldBalanceBinding.bind(layoutDigiGoldBalance);

            id = R.id.ll24KtGold;
            final LinearLayout ll24KtGold = ViewBindings.findChildViewById(rootView, id);
            if (ll24KtGold == null) {
                break missingId;
            }

            id = R.id.llDigiGoldSIP;
            final LinearLayout llDigiGoldSIP = ViewBindings.findChildViewById(rootView, id);
            if (llDigiGoldSIP == null) {
                break missingId;
            }

            id = R.id.llDigiGoldSIPSetPriceAlert;
            final LinearLayout llDigiGoldSIPSetPriceAlert = ViewBindings.findChildViewById(rootView, id);
            if (llDigiGoldSIPSetPriceAlert == null) {
                break missingId;
            }

            id = R.id.llGroup2;
            final LinearLayout llGroup2 = ViewBindings.findChildViewById(rootView, id);
            if (llGroup2 == null) {
                break missingId;
            }

            id = R.id.llGroup3;
            final LinearLayout llGroup3 = ViewBindings.findChildViewById(rootView, id);
            if (llGroup3 == null) {
                break missingId;
            }

            id = R.id.llPlatinum;
            final LinearLayout llPlatinum = ViewBindings.findChildViewById(rootView, id);
            if (llPlatinum == null) {
                break missingId;
            }

            id = R.id.llPriceAlert;
            final LinearLayout llPriceAlert = ViewBindings.findChildViewById(rootView, id);
            if (llPriceAlert == null) {
                break missingId;
            }

            id = R.id.llSetPriceAlertInfo;
            final LinearLayout llSetPriceAlertInfo = ViewBindings.findChildViewById(rootView, id);
            if (llSetPriceAlertInfo == null) {
                break missingId;
            }

            id = R.id.llSilver;
            final LinearLayout llSilver = ViewBindings.findChildViewById(rootView, id);
            if (llSilver == null) {
                break missingId;
            }

            // No id is set before this cast, and a failure here is a ClassCastException, not the
            // missing-view exception.
            final RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.pbLoadBuyDigiGoldData;
            final ProgressBar pbLoadBuyDigiGoldData = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadBuyDigiGoldData == null) {
                break missingId;
            }

            id = R.id.rb24KtGold;
            final RadioButton rb24KtGold = ViewBindings.findChildViewById(rootView, id);
            if (rb24KtGold == null) {
                break missingId;
            }

            id = R.id.rbPlatinum;
            final RadioButton rbPlatinum = ViewBindings.findChildViewById(rootView, id);
            if (rbPlatinum == null) {
                break missingId;
            }

            id = R.id.rbSilver;
            final RadioButton rbSilver = ViewBindings.findChildViewById(rootView, id);
            if (rbSilver == null) {
                break missingId;
            }

            // The radio buttons above are found from rootView directly, not through this group, so
            // they are located wherever they sit in the tree.
            id = R.id.rgMetals;
            final RadioGroup rgMetals = ViewBindings.findChildViewById(rootView, id);
            if (rgMetals == null) {
                break missingId;
            }

            id = R.id.rvBenefitsOfDigiGoldSIP;
            final RecyclerView rvBenefitsOfDigiGoldSIP = ViewBindings.findChildViewById(rootView, id);
            if (rvBenefitsOfDigiGoldSIP == null) {
                break missingId;
            }

            id = R.id.svBuyDigiGold;
            final NestedScrollView svBuyDigiGold = ViewBindings.findChildViewById(rootView, id);
            if (svBuyDigiGold == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            final TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvPriceAlertInfo;
            final TextView tvPriceAlertInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceAlertInfo == null) {
                break missingId;
            }

            id = R.id.tvPriceAlertTitle;
            final TextView tvPriceAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceAlertTitle == null) {
                break missingId;
            }

            id = R.id.tvStartGoldSIPTitle;
            final TextView tvStartGoldSIPTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStartGoldSIPTitle == null) {
                break missingId;
            }

            id = R.id.viewPriceAlert;
            // Typed as plain View, so any view class with this id is accepted.
            final View viewPriceAlert = ViewBindings.findChildViewById(rootView, id);
            if (viewPriceAlert == null) {
                break missingId;
            }

            // rootView is passed twice, for the root field and for main. Neighbouring parameters
            // often share a type, so a swapped argument would still compile. The order here must
            // follow the constructor's parameter list exactly.
            return new ActivityBuyDigiGoldBinding((RelativeLayout) rootView, btnMyDigiGoldSIP,
                    btnProceedToBuy, btnSetPriceAlert, btnStartSIPNow, binding_layoutBuyGold,
                    binding_layoutBuyPlatinum, binding_layoutBuySilver,
                    binding_layoutDigiGoldBalance, ll24KtGold, llDigiGoldSIP,
                    llDigiGoldSIPSetPriceAlert, llGroup2, llGroup3, llPlatinum, llPriceAlert,
                    llSetPriceAlertInfo, llSilver, main, pbLoadBuyDigiGoldData, rb24KtGold,
                    rbPlatinum, rbSilver, rgMetals, rvBenefitsOfDigiGoldSIP, svBuyDigiGold,
                    tvNoData, tvPriceAlertInfo, tvPriceAlertTitle, tvStartGoldSIPTitle,
                    viewPriceAlert);
        }
        // Reached only through break, when id still holds the failed lookup's id. getResourceName
        // returns the package:type/entry form: for example, if tvNoData were absent, every lookup
        // before it would pass, id would be R.id.tvNoData, and the message would end in
        // id/tvNoData.
        final String missingId = rootView.getResources().getResourceName(id);
        // Thrown at bind or inflate time, so a layout lacking one of these views fails at once
        // rather than at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
