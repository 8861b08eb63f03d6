/*
 * Uses the same dispatch scheme for EcomProductsCarouselBannersListAdapter. The listener stores
 * the adapter and a fixed clickType, and each click calls the matching invoke method on
 * that adapter with the view that was clicked.
 */
package com.braritro.digitalgold.adapter;

import android.view.View;

public final class AdapterClickListener implements View.OnClickListener {
    public final int clickType;
    public final EcomProductsCarouselBannersListAdapter adapter;

    public AdapterClickListener(EcomProductsCarouselBannersListAdapter adapter, int clickType) {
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
            // Every clickType other than 0 to 3 lands here, so a listener built with an unknown
            // type still runs invokeInterestedClick.
            default:
                adapter.invokeInterestedClick(v);
        }
    }
}
