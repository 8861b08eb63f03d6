/*
 * Click listener for BookMyGoldActivity's popular buying options; it hands the stored list and the
 * clicked view to the gold or silver handler according to kind.
 */
package com.braritro.digitalgold.bookmygold;

import android.view.View;

import java.util.ArrayList;

public final class BookMyGoldItemClickListener implements View.OnClickListener {
    public final int kind;
    public final com.braritro.digitalgold.bookmygold.BookMyGoldActivity activity;
    public final ArrayList items;

    public BookMyGoldItemClickListener(com.braritro.digitalgold.bookmygold.BookMyGoldActivity activity, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.items = arrayList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 is gold and any other value, such as 1, is silver. The field holds the same list
        // object the caller passed, so changes made to it after construction are visible at click
        // time.
        switch (this.kind) {
            case 0:
                this.activity.onPopularBuyingOptionGoldClick(this.items, view);
                return;
            default:
                this.activity.onPopularBuyingOptionSilverClick(this.items, view);
                return;
        }
    }
}
