/*
 * Forwards a tap on a popular buying option to BuyDigiGoldActivity, along with the list captured
 * at construction and the tapped view: action 0 picks the gold handler, 1 the silver handler and
 * any other value the platinum handler.
 */
package com.braritro.digitalgold.digigold;

import android.view.View;

import java.util.ArrayList;

public final class BuyDigiGoldClickListener implements View.OnClickListener {
    public final int action;
    public final BuyDigiGoldActivity activity;
    /**
     * The list is held by reference, so later changes to it are seen by later taps.
     */
    public final ArrayList items;

    public BuyDigiGoldClickListener(BuyDigiGoldActivity buyDigiGoldActivity, ArrayList arrayList, int action) {
        this.action = action;
        this.activity = buyDigiGoldActivity;
        this.items = arrayList;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onPopularBuyingOptionGoldClick(this.items, view);
                return;
            case 1:
                this.activity.onPopularBuyingOptionSilverClick(this.items, view);
                return;
            default:
                this.activity.onPopularBuyingOptionPlatinumClick(this.items, view);
                return;
        }
    }
}
