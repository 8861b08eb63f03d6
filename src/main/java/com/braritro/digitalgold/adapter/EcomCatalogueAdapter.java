/*
 * E-commerce category tiles of the home screen (row_sub_category): display type 1 is the round
 * icon of the horizontal strip, type 2 the 4-column grid. A tap goes through HolderClickListener
 * (actions 6 and 7) to the fragment, which must implement GetEcomCatalogueItemClick.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.databinding.RowSubCategoryBinding;
import com.braritro.digitalgold.entities.CategoryEntity;
import com.braritro.digitalgold.utility.UDF;

import java.util.ArrayList;

/**
 * Both display types share the row_sub_category layout. Which holder class is built depends only
 * on displayType, and binding shows one of the layout's two blocks.
 */
public class EcomCatalogueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final ArrayList<CategoryEntity> alCategories;
    private final int displayType;
    private final GetEcomCatalogueItemClick getEcomCatalogueItemClick;

    public interface GetEcomCatalogueItemClick {
        void onEcomCatalogueCategoryClick(CategoryEntity categoryEntity, int position, View view);
    }

    public static class EcomCatalogueCategoryViewHolder extends RecyclerView.ViewHolder {
        public final RowSubCategoryBinding binding;

        public EcomCatalogueCategoryViewHolder(RowSubCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * It subclasses the strip holder, so onCatalogueCategoryClick accepts both kinds and binding
     * can tell them apart with instanceof.
     */
    public static class CatalogueType2ViewHolder extends EcomCatalogueCategoryViewHolder {
        public CatalogueType2ViewHolder(RowSubCategoryBinding binding) {
            super(binding);
        }
    }

    public EcomCatalogueAdapter(Activity activity, ArrayList<CategoryEntity> alCategories, int displayType, Fragment fragment) {
        this.activity = activity;
        this.alCategories = alCategories;
        this.displayType = displayType;
        // The fragment is cast at construction, so one that does not implement
        // GetEcomCatalogueItemClick fails here with a ClassCastException.
        this.getEcomCatalogueItemClick = (GetEcomCatalogueItemClick) fragment;
    }

    public static void onCatalogueCategoryClick(EcomCatalogueAdapter adapter, EcomCatalogueCategoryViewHolder holder, View view) {
        // The position is read when the tap happens, so the item reported is the one at that
        // position in the current list.
        int position = holder.getBindingAdapterPosition();
        adapter.getEcomCatalogueItemClick.onEcomCatalogueCategoryClick(adapter.alCategories.get(position), position, view);
    }

    public static void onCatalogueType2Click(EcomCatalogueAdapter adapter, CatalogueType2ViewHolder holder, View view) {
        // The grid tap takes the same path as the strip tap. It differs only in the action code
        // that HolderClickListener receives.
        onCatalogueCategoryClick(adapter, holder, view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowSubCategoryBinding binding = RowSubCategoryBinding.inflate(LayoutInflater.from(activity), parent, false);
        // getItemViewType is not overridden, so viewType is ignored here and displayType alone
        // picks the holder: 2 gives the grid holder and any other value the strip holder.
        return displayType == 2 ? new CatalogueType2ViewHolder(binding) : new EcomCatalogueCategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryEntity categoryEntity = alCategories.get(position);
        // This cast works for both holder kinds because CatalogueType2ViewHolder extends
        // EcomCatalogueCategoryViewHolder.
        RowSubCategoryBinding binding = ((EcomCatalogueCategoryViewHolder) holder).binding;
        boolean isType2 = holder instanceof CatalogueType2ViewHolder;
        // Both blocks get their visibility on every bind, so the row shows exactly one of them
        // whatever it showed before recycling.
        binding.llCategory.setVisibility(isType2 ? View.GONE : View.VISIBLE);
        binding.llSubCategory.setVisibility(isType2 ? View.VISIBLE : View.GONE);
        (isType2 ? binding.tvCategoryIconType2 : binding.tvCategoryName).setText(categoryEntity.getName());
        if (!TextUtils.isEmpty(categoryEntity.getCatalogCategoryImage())) {
            UDF.loadImageWithPicasso(activity, UDF.getSimplifiedUrl(categoryEntity.getCatalogCategoryImage()),
                    isType2 ? binding.ivCategoryIconType2 : binding.ivCategoryIcon, R.drawable.ic_place_holder, null);
        } else {
            (isType2 ? binding.ivCategoryIconType2 : binding.ivCategoryIcon).setImageResource(R.drawable.ic_place_holder);
        }
        // Action 7 marks a grid tile and action 6 a strip tile. The code is passed to
        // HolderClickListener along with the holder.
        binding.getRoot().setOnClickListener(new HolderClickListener(this, holder, isType2 ? 7 : 6));
    }

    @Override
    public int getItemCount() {
        return alCategories.size();
    }
}
