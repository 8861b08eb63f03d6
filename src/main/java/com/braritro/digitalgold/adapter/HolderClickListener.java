/*
 * Dispatches a click on a RecyclerView row to one of seventeen adapter handlers, chosen by an
 * action code, and passes along the row's view holder and the clicked view. The adapter and the
 * holder are stored under their base types and are cast to the concrete pair the action names only
 * when the click arrives. Some targets are instance methods on the adapter. Others are static
 * methods that take the adapter as their first argument.
 */
package com.braritro.digitalgold.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HolderClickListener implements View.OnClickListener {
    /**
     * Held as the base adapter type so that one listener class fits every adapter. The switch
     * casts it back to the class the action expects.
     */
    public final RecyclerView.Adapter adapter;
    // Selects which adapter and holder type this listener dispatches to
    public final int action;
    /**
     * Passed to the handler so it can tell which row was clicked. Its concrete class must match
     * the action code.
     */
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Nothing checks the pairing at construction. An action paired with an adapter or holder
        // of another class, such as action 4 with a BranchAdapter, throws ClassCastException only
        // when the view is tapped.
        switch (this.action) {
            case 0:
                ((PaymentOptionSelectionAdapter) this.adapter).handlePaymentOptionSelect((PaymentOptionSelectionAdapter.PaymentOptionViewHolder) this.holder, view);
                return;
            case 1:
                BranchAdapter.onBranchClick((BranchAdapter) this.adapter, (BranchAdapter.BranchViewHolder) this.holder, view);
                return;
            case 2:
                CatalogCategoryAdapter.onEcomCategoryClick((CatalogCategoryAdapter) this.adapter, (CatalogCategoryAdapter.EcomCategoryViewHolder) this.holder, view);
                return;
            case 3:
                CatalogCategoryAdapter.onCategoryClick((CatalogCategoryAdapter) this.adapter, (CatalogCategoryAdapter.CategoryViewHolder) this.holder, view);
                return;
            case 4:
                CatalogueAdapter.onCatalogueClick((CatalogueAdapter) this.adapter, (CatalogueAdapter.CatalogueViewHolder) this.holder, view);
                return;
            case 5:
                CatalogueAdapter.onCatalogueType2Click((CatalogueAdapter) this.adapter, (CatalogueAdapter.CatalogueType2ViewHolder) this.holder, view);
                return;
            case 6:
                EcomCatalogueAdapter.onCatalogueCategoryClick((EcomCatalogueAdapter) this.adapter, (EcomCatalogueAdapter.EcomCatalogueCategoryViewHolder) this.holder, view);
                return;
            case 7:
                EcomCatalogueAdapter.onCatalogueType2Click((EcomCatalogueAdapter) this.adapter, (EcomCatalogueAdapter.CatalogueType2ViewHolder) this.holder, view);
                return;
            case 8:
                ((EcomProductsBannersListAdapter) this.adapter).onEcomProductClick((EcomProductsBannersListAdapter.EcomProductsViewHolder) this.holder, view);
                return;
            case 9:
                ((EcomProductsCarouselBannersListAdapter) this.adapter).invokeFavouriteToggle((EcomProductsCarouselBannersListAdapter.EcomProductsCarouselViewHolder) this.holder, view);
                return;
            case 10:
                FGiftCardCategoryAdapter.onGiftCardCategoryClick((FGiftCardCategoryAdapter) this.adapter, (FGiftCardCategoryAdapter.ViewHolder) this.holder, view);
                return;
            case 11:
                ((FilterValuesCheckboxAdapter) this.adapter).onItemClick((FilterValuesCheckboxAdapter.FilterValuesViewHolder) this.holder, view);
                return;
            case 12:
                ((FilterValuesRadioButtonAdapter) this.adapter).onItemClick((FilterValuesRadioButtonAdapter.FilterValuesViewHolder) this.holder, view);
                return;
            case 13:
                ((HomeCategoryAdapter) this.adapter).onCategoryItemClick((HomeCategoryAdapter.CategoryViewHolder) this.holder, view);
                return;
            case 14:
                ((ListVideoAdapter) this.adapter).onThumbItemClick((ListVideoAdapter.ViewHolder) this.holder, view);
                return;
            case 15:
                ((ProductsCardGridListAdapter) this.adapter).favouriteClicked((ProductsCardGridListAdapter.CatalogProductsListGridViewHolder) this.holder, view);
                return;
            // Every value outside 0 to 15, such as 16 or -1, lands here and is cast to the
            // carousel grid adapter and its holder.
            default:
                ((ProductsCardGridListCarouselAdapter) this.adapter).invokeFavouriteClick((ProductsCardGridListCarouselAdapter.CatalogProductsListGridViewHolder) this.holder, view);
                return;
        }
    }

    /**
     * Stores the three values without checking them, so a wrong combination shows up only on
     * click.
     */
    public HolderClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = viewHolder;
    }
}
