/*
 * Forwards a tap on a buying option to static SellGoldActivity methods, passing the stored
 * activity explicitly, along with the list captured at construction and the tapped view.
 */
package com.braritro.digitalgold.digigold;

import android.view.View;

import java.util.ArrayList;

public final class SellGoldClickListener implements View.OnClickListener {
    public final int action;
    public final SellGoldActivity activity;
    /**
     * The list is held by reference, so later changes to it are seen by later taps.
     */
    public final ArrayList items;

    public SellGoldClickListener(SellGoldActivity sellGoldActivity, ArrayList arrayList, int action) {
        this.action = action;
        this.activity = sellGoldActivity;
        this.items = arrayList;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 picks the gold handler, 1 the silver handler, and any other value the platinum
        // handler.
        switch (this.action) {
            case 0:
                SellGoldActivity.onGoldBuyingOptionClick(this.activity, this.items, view);
                return;
            case 1:
                SellGoldActivity.onSilverBuyingOptionClick(this.activity, this.items, view);
                return;
            default:
                SellGoldActivity.onPlatinumBuyingOptionClick(this.activity, this.items, view);
                return;
        }
    }
}
