/*
 * Catalogue tiles of the home screen: display type 1 is the horizontal strip (raw_catalogue), type
 * 2 the 4-column grid (row_sub_category, round icon). A tap goes through HolderClickListener
 * (actions 4 and 5) to the fragment, which must implement GetCatalogueItemClick.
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
import com.braritro.digitalgold.databinding.RawCatalogueBinding;
import com.braritro.digitalgold.databinding.RowSubCategoryBinding;
import com.braritro.digitalgold.entities.CatalogueEntity;
import com.braritro.digitalgold.utility.UDF;

import java.util.ArrayList;

/**
 * Every row in one adapter instance has the same view type, because getItemViewType returns
 * displayType for every position. A given adapter therefore builds only strip holders or only grid
 * holders, never a mix.
 */
public class CatalogueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    /**
     * The caller's list is kept by reference, so the caller must notify the adapter after changing
     * it.
     */
    private final ArrayList<CatalogueEntity> alCatalogues;
    private final int displayType;
    /**
     * The fragment is cast in the constructor. A fragment that does not implement
     * GetCatalogueItemClick fails there with a ClassCastException instead of on the first tap.
     */
    private final GetCatalogueItemClick getCatalogueItemClick;

    public interface GetCatalogueItemClick {
        void onCatalogueClick(CatalogueEntity catalogueEntity, int position, View view);
    }

    public static class CatalogueViewHolder extends RecyclerView.ViewHolder {
        public final RawCatalogueBinding binding;

        public CatalogueViewHolder(RawCatalogueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class CatalogueType2ViewHolder extends RecyclerView.ViewHolder {
        public final RowSubCategoryBinding binding;

        public CatalogueType2ViewHolder(RowSubCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public CatalogueAdapter(Activity activity, ArrayList<CatalogueEntity> alCatalogues, int displayType, Fragment fragment) {
        this.activity = activity;
        this.alCatalogues = alCatalogues;
        this.displayType = displayType;
        this.getCatalogueItemClick = (GetCatalogueItemClick) fragment;
    }

    /**
     * The position is read when the tap happens, not when the row was bound, so moves and removals
     * since the last bind still resolve to the right item. NO_POSITION means the holder no longer
     * maps to an item, for example while it is being removed, and the tap is dropped.
     */
    public static void onCatalogueClick(CatalogueAdapter adapter, CatalogueViewHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.getCatalogueItemClick.onCatalogueClick(adapter.alCatalogues.get(position), position, view);
    }

    /**
     * This is the grid counterpart of onCatalogueClick, with the same position check. It reports
     * through the same callback, so the fragment can tell the two modes apart only by the view it
     * receives.
     */
    public static void onCatalogueType2Click(CatalogueAdapter adapter, CatalogueType2ViewHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.getCatalogueItemClick.onCatalogueClick(adapter.alCatalogues.get(position), position, view);
    }

    @Override
    public int getItemViewType(int position) {
        return displayType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 2 picks the grid row. Type 1, and any other value, falls through to the strip row.
        if (viewType == 2) {
            return new CatalogueType2ViewHolder(RowSubCategoryBinding.inflate(LayoutInflater.from(activity), parent, false));
        }
        return new CatalogueViewHolder(RawCatalogueBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CatalogueEntity catalogueEntity = alCatalogues.get(position);
        // A null or empty image name becomes "", and only a non-empty one is passed through
        // getSimplifiedUrl.
        String image = TextUtils.isEmpty(catalogueEntity.getCatalogueImage()) ? "" : UDF.getSimplifiedUrl(catalogueEntity.getCatalogueImage());
        if (holder instanceof CatalogueType2ViewHolder) {
            RowSubCategoryBinding binding = ((CatalogueType2ViewHolder) holder).binding;
            // row_sub_category holds both a category block and a sub-category block. The grid
            // shows only the second, and both visibilities are set on every bind because recycled
            // holders keep their old state.
            binding.llCategory.setVisibility(View.GONE);
            binding.llSubCategory.setVisibility(View.VISIBLE);
            binding.tvCategoryIconType2.setText(catalogueEntity.getCatalogueName());
            UDF.loadImageWithPicasso(activity, image, binding.ivCategoryIconType2, R.drawable.ic_place_holder, null);
            // A new listener is attached on each bind. Code 5 is the grid action that
            // HolderClickListener receives, while the strip uses 4.
            binding.llSubCategory.setOnClickListener(new HolderClickListener(this, holder, 5));
        } else {
            RawCatalogueBinding binding = ((CatalogueViewHolder) holder).binding;
            binding.tvCatalogueName.setText(catalogueEntity.getCatalogueName());
            if (!TextUtils.isEmpty(image)) {
                binding.ivCatalogueImage.setImageURI(image);
            } else {
                // The image is cleared explicitly so that a recycled row does not keep the
                // previous item's picture.
                binding.ivCatalogueImage.setImageURI((String) null);
            }
            binding.getRoot().setOnClickListener(new HolderClickListener(this, holder, 4));
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list must be non-null.
        return alCatalogues.size();
    }
}
