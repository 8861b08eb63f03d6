/*
 * Binds the sell screen's layout to typed references: a RelativeLayout root holding metal radio
 * buttons in rgMetals, a terms checkbox, a proceed button, and progress and empty-state views.
 * Four included sections (the gold, platinum and silver buy layouts and a balance layout) are
 * exposed as their own binding objects rather than raw views. Both inflate overloads end in bind,
 * which finds every required id under the root in a fixed order and builds the holder only when
 * all are present. The first absent id is reported in an exception. The holder's fields never
 * change after construction, and one holder serves one inflated tree.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class ActivitySellGoldBinding implements ViewBinding {
    /**
     * Root of the tree. bind casts the given view to RelativeLayout, so this and main are one
     * object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnProceedToBuy;

    @NonNull
    public final CheckBox cbTNCSellGold;

    /**
     * Binding for the included gold section. Like the other three Layout...Binding fields, it is
     * built by that type's bind method from the included root found in this tree.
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
    public final LinearLayout llGroup2;

    @NonNull
    public final LinearLayout llGroup3;

    @NonNull
    public final LinearLayout llPlatinum;

    @NonNull
    public final LinearLayout llSilver;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final ProgressBar pbLoadSellDigiGoldData;

    /**
     * The three radio buttons and rgMetals are each found independently by id; this holder does
     * not check that the buttons sit inside the group.
     */
    @NonNull
    public final RadioButton rb24KtGold;

    @NonNull
    public final RadioButton rbPlatinum;

    @NonNull
    public final RadioButton rbSilver;

    @NonNull
    public final RadioGroup rgMetals;

    @NonNull
    public final ScrollView svSellDigiGold;

    @NonNull
    public final TextView tvNoData;

    /**
     * Private, so every instance has passed bind's checks. Argument order must match the call in
     * bind, since several parameters share a type and a swap would still compile.
     */
    private ActivitySellGoldBinding(@NonNull RelativeLayout rootView, @NonNull Button btnProceedToBuy,
            @NonNull CheckBox cbTNCSellGold, @NonNull LayoutBuyGoldBinding layoutBuyGold,
            @NonNull LayoutBuyPlatinumBinding layoutBuyPlatinum,
            @NonNull LayoutBuySilverBinding layoutBuySilver,
            @NonNull LayoutDigiGoldBalanceBinding layoutDigiGoldBalance,
            @NonNull LinearLayout ll24KtGold, @NonNull LinearLayout llGroup2,
            @NonNull LinearLayout llGroup3, @NonNull LinearLayout llPlatinum,
            @NonNull LinearLayout llSilver, @NonNull RelativeLayout main,
            @NonNull ProgressBar pbLoadSellDigiGoldData, @NonNull RadioButton rb24KtGold,
            @NonNull RadioButton rbPlatinum, @NonNull RadioButton rbSilver,
            @NonNull RadioGroup rgMetals, @NonNull ScrollView svSellDigiGold, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.btnProceedToBuy = btnProceedToBuy;
        this.cbTNCSellGold = cbTNCSellGold;
        this.layoutBuyGold = layoutBuyGold;
        this.layoutBuyPlatinum = layoutBuyPlatinum;
        this.layoutBuySilver = layoutBuySilver;
        this.layoutDigiGoldBalance = layoutDigiGoldBalance;
        this.ll24KtGold = ll24KtGold;
        this.llGroup2 = llGroup2;
        this.llGroup3 = llGroup3;
        this.llPlatinum = llPlatinum;
        this.llSilver = llSilver;
        this.main = main;
        this.pbLoadSellDigiGoldData = pbLoadSellDigiGoldData;
        this.rb24KtGold = rb24KtGold;
        this.rbPlatinum = rbPlatinum;
        this.rbSilver = rbSilver;
        this.rgMetals = rgMetals;
        this.svSellDigiGold = svSellDigiGold;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySellGoldBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent and no attachment, leaving the caller to place getRoot()
        // in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySellGoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root, which
        // bind requires. Attaching is done separately below, and a true flag with a null parent
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_sell_gold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySellGoldBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after any break, it still names the view that was
        // not found.
        int id;
        // Every break below exits this block and lands on the throw, so the constructor runs only
        // if no check failed.
        missingId: {
            id = R.id.btnProceedToBuy;
            Button btnProceedToBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnProceedToBuy == null) {
                break missingId;
            }

            id = R.id.cbTNCSellGold;
            CheckBox cbTNCSellGold = ViewBindings.findChildViewById(rootView, id);
            if (cbTNCSellGold == null) {
                break missingId;
            }

            id = R.id.layoutBuyGold;
            // Looked up as a plain View; only its presence matters before it is wrapped on the
            // next line.
            View layoutBuyGold = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuyGold == null) {
                break missingId;
            }
            // Called right after the presence check, so any exception from
            // LayoutBuyGoldBinding.bind would come before the platinum, silver and balance
            // sections are even looked up.
            LayoutBuyGoldBinding binding_layoutBuyGold = LayoutBuyGoldBinding.bind(layoutBuyGold);

            id = R.id.layoutBuyPlatinum;
            View layoutBuyPlatinum = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuyPlatinum == null) {
                break missingId;
            }
            LayoutBuyPlatinumBinding binding_layoutBuyPlatinum = LayoutBuyPlatinumBinding.bind(layoutBuyPlatinum);

            id = R.id.layoutBuySilver;
            View layoutBuySilver = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuySilver == null) {
                break missingId;
            }
            LayoutBuySilverBinding binding_layoutBuySilver = LayoutBuySilverBinding.bind(layoutBuySilver);

            id = R.id.layoutDigiGoldBalance;
            View layoutDigiGoldBalance = ViewBindings.findChildViewById(rootView, id);
            if (layoutDigiGoldBalance == null) {
                break missingId;
            }
            // After this line all four included sections are wrapped; the remaining lookups are
            // plain views.
            LayoutDigiGoldBalanceBinding binding_layoutDigiGoldBalance = LayoutDigiGoldBalanceBinding.bind(layoutDigiGoldBalance);

            id = R.id.ll24KtGold;
            LinearLayout ll24KtGold = ViewBindings.findChildViewById(rootView, id);
            if (ll24KtGold == null) {
                break missingId;
            }

            id = R.id.llGroup2;
            LinearLayout llGroup2 = ViewBindings.findChildViewById(rootView, id);
            if (llGroup2 == null) {
                break missingId;
            }

            id = R.id.llGroup3;
            LinearLayout llGroup3 = ViewBindings.findChildViewById(rootView, id);
            if (llGroup3 == null) {
                break missingId;
            }

            id = R.id.llPlatinum;
            LinearLayout llPlatinum = ViewBindings.findChildViewById(rootView, id);
            if (llPlatinum == null) {
                break missingId;
            }

            id = R.id.llSilver;
            LinearLayout llSilver = ViewBindings.findChildViewById(rootView, id);
            if (llSilver == null) {
                break missingId;
            }

            // The root doubles as main without a lookup. A root that is not a RelativeLayout
            // throws a ClassCastException here, after the earlier lookups have already succeeded.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.pbLoadSellDigiGoldData;
            ProgressBar pbLoadSellDigiGoldData = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadSellDigiGoldData == null) {
                break missingId;
            }

            id = R.id.rb24KtGold;
            RadioButton rb24KtGold = ViewBindings.findChildViewById(rootView, id);
            if (rb24KtGold == null) {
                break missingId;
            }

            id = R.id.rbPlatinum;
            RadioButton rbPlatinum = ViewBindings.findChildViewById(rootView, id);
            if (rbPlatinum == null) {
                break missingId;
            }

            id = R.id.rbSilver;
            RadioButton rbSilver = ViewBindings.findChildViewById(rootView, id);
            if (rbSilver == null) {
                break missingId;
            }

            id = R.id.rgMetals;
            RadioGroup rgMetals = ViewBindings.findChildViewById(rootView, id);
            if (rgMetals == null) {
                break missingId;
            }

            id = R.id.svSellDigiGold;
            ScrollView svSellDigiGold = ViewBindings.findChildViewById(rootView, id);
            if (svSellDigiGold == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // Reached only after all eighteen id lookups succeed. Casting rootView again gives the
            // root field the same object as main.
            return new ActivitySellGoldBinding((RelativeLayout) rootView, btnProceedToBuy, cbTNCSellGold,
                    binding_layoutBuyGold, binding_layoutBuyPlatinum, binding_layoutBuySilver,
                    binding_layoutDigiGoldBalance, ll24KtGold, llGroup2, llGroup3, llPlatinum, llSilver,
                    main, pbLoadSellDigiGoldData, rb24KtGold, rbPlatinum, rbSilver, rgMetals, svSellDigiGold,
                    tvNoData);
        }
        // Example: if only tvNoData is missing, seventeen lookups succeed and the last one breaks
        // with id set to R.id.tvNoData, so the message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // concat appends the name to the fixed prefix. Throwing a NullPointerException instead of
        // returning null means no partially filled holder ever escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
