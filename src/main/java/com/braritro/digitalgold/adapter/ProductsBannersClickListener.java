/*
 * Dispatches a click to one of five invoke methods on EcomProductsBannersListAdapter,
 * passing the clicked view. The constant clickType chosen when the listener
 * is created decides which one runs, so a single class covers every clickable part of the list.
 */
package com.braritro.digitalgold.adapter;

import android.view.View;

public final class ProductsBannersClickListener implements View.OnClickListener {
    public final int clickType;
    public final EcomProductsBannersListAdapter adapter;

    public ProductsBannersClickListener(EcomProductsBannersListAdapter adapter, int clickType) {
        this.clickType = clickType;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (this.clickType) {
            case 0:
                adapter.invokeBannerClick(v);
                return;
            case 1:
                adapter.invokeProductClick(v);
                return;
            case 2:
                adapter.invokeAddToCartClick(v);
                return;
            case 3:
                adapter.invokeBuyNowClick(v);
                return;
            // Values other than 0 to 3 reach the interested handler.
            default:
                adapter.invokeImInterestedClick(v);
        }
    }
}
