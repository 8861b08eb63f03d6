/*
 * One listener class serves five actions on the home products list. The clickType given at
 * construction picks which static handler of EcomHomeProductsListAdapter receives the adapter and
 * the clicked view.
 */
package com.braritro.digitalgold.adapter;

import android.view.View;

public final class HomeProductsClickListener implements View.OnClickListener {
    public final int clickType;
    public final EcomHomeProductsListAdapter adapter;

    public HomeProductsClickListener(EcomHomeProductsListAdapter adapter, int clickType) {
        this.clickType = clickType;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (this.clickType) {
            case 0:
                EcomHomeProductsListAdapter.handleViewAllClick(adapter, v);
                return;
            case 1:
                EcomHomeProductsListAdapter.handleProductClick(adapter, v);
                return;
            case 2:
                EcomHomeProductsListAdapter.handleAddToCartClick(adapter, v);
                return;
            case 3:
                EcomHomeProductsListAdapter.handleBuyNowClick(adapter, v);
                return;
            // Any clickType outside 0 to 3, such as 4 or -1, falls through to the interested
            // handler.
            default:
                EcomHomeProductsListAdapter.handleImInterestedClick(adapter, v);
        }
    }
}
