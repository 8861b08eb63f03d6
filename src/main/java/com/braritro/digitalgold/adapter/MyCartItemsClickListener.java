/*
 * Lets one listener class serve two cart-row actions of MyCartItemsListAdapter by calling either
 * the delete-from-cart handler or the move-to-wishlist handler, as chosen by a fixed action code.
 */
package com.braritro.digitalgold.adapter;

import android.view.View;

public final class MyCartItemsClickListener implements View.OnClickListener {
    public final MyCartItemsListAdapter adapter;
    // Selects which adapter handler this listener dispatches to
    public final int action;

    @Override
    public final void onClick(View view) {
        // Only 0 reaches deleteFromCart. Any other code reaches moveToWishlist, so an unexpected
        // value never results in no call.
        switch (this.action) {
            case 0:
                this.adapter.deleteFromCart(view);
                return;
            default:
                this.adapter.moveToWishlist(view);
                return;
        }
    }

    public MyCartItemsClickListener(MyCartItemsListAdapter myCartItemsListAdapter, int action) {
        this.action = action;
        this.adapter = myCartItemsListAdapter;
    }
}
