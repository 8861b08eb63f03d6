/*
 * Horizontal category strip. The search screen shows image cards (raw_category_for_search); the
 * product list and catalogue screens show icon rows (row_sub_category) with the selected one
 * highlighted. A tap marks that category selected and reports it to the activity's
 * OnItemClickListener through HolderClickListener.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.databinding.RawCategoryForSearchBinding;
import com.braritro.digitalgold.databinding.RowSubCategoryBinding;
import com.braritro.digitalgold.ecom.SearchEcomProductsActivity;
import com.braritro.digitalgold.entities.CategoryEntity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The row type depends on the hosting activity, not on the item, so every row in one list uses the
 * same layout.
 */
public class CatalogCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final ArrayList<CategoryEntity> alCategories;
    private final OnItemClickListener onItemClickListener;

    public CatalogCategoryAdapter(Activity activity, ArrayList<CategoryEntity> alCategories) {
        this.activity = activity;
        this.alCategories = alCategories;
        // The activity must implement OnItemClickListener, otherwise this cast throws
        // ClassCastException when the adapter is built.
        this.onItemClickListener = (OnItemClickListener) activity;
    }

    // Entry points used by HolderClickListener (actions 2 and 3).
    public static void onEcomCategoryClick(CatalogCategoryAdapter adapter, EcomCategoryViewHolder holder, View view) {
        // getAdapterPosition can return NO_POSITION (-1) for a holder that is being changed; the
        // range check in select rejects it.
        adapter.select(holder.getAdapterPosition(), holder.binding.tvCategoryName);
    }

    public static void onCategoryClick(CatalogCategoryAdapter adapter, CategoryViewHolder holder, View view) {
        adapter.select(holder.getAdapterPosition(), holder.binding.tvCategoryName);
    }

    /**
     * Keeps a single selection: every flag is cleared and then one is set. Tapping position 2 of 4
     * categories leaves only index 2 selected. The whole list is redrawn so the highlight moves,
     * and only after that does the activity hear about the tap.
     */
    private void select(int position, TextView tvCategory) {
        if (position < 0 || position >= alCategories.size())
            return;
        for (CategoryEntity entity : alCategories)
            entity.setSelected(false);
        alCategories.get(position).setSelected(true);
        notifyDataSetChanged();
        onItemClickListener.onCategoryClick(tvCategory, alCategories.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1, the image card, is used only when the host is SearchEcomProductsActivity; every
        // other host gets type 0.
        return activity instanceof SearchEcomProductsActivity ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound from it.
        return alCategories == null ? 0 : alCategories.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1)
            return new EcomCategoryViewHolder(RawCategoryForSearchBinding.inflate(inflater, parent, false));
        return new CategoryViewHolder(RowSubCategoryBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryEntity entity = alCategories.get(position);
        if (holder instanceof EcomCategoryViewHolder) {
            EcomCategoryViewHolder h = (EcomCategoryViewHolder) holder;
            h.binding.tvCategoryName.setText(entity.getName());
            // An empty image URL sets a null image so a recycled card does not keep the previous
            // category's picture.
            if (!TextUtils.isEmpty(entity.getCatalogCategoryImage()))
                h.binding.ivEcomCategoryImage.setImageURI(entity.getCatalogCategoryImage());
            else
                h.binding.ivEcomCategoryImage.setImageURI((String) null);
            // Action 2 sends taps on search cards to onEcomCategoryClick.
            h.itemView.setOnClickListener(new HolderClickListener(this, h, 2));
        } else {
            CategoryViewHolder h = (CategoryViewHolder) holder;
            h.binding.tvCategoryName.setText(entity.getName());
            // The selection highlight exists only on these icon rows; the search cards do not show
            // which one is selected.
            h.binding.llCategory.setBackgroundColor(ContextCompat.getColor(activity, entity.isSelected() ? R.color.transaction_back : R.color.transparent));
            // Clearing the Glide target for a category without an icon stops a recycled row from
            // showing, or later loading, the previous row's icon.
            if (!TextUtils.isEmpty(entity.getCategoryIcon()))
                Glide.with(activity).load(entity.getCategoryIcon()).into(h.binding.ivCategoryIcon);
            else
                Glide.with(activity).clear(h.binding.ivCategoryIcon);
            // Action 3 sends taps on icon rows to onCategoryClick; both paths end in select.
            h.itemView.setOnClickListener(new HolderClickListener(this, h, 3));
        }
    }

    public interface OnItemClickListener {
        void onCategoryClick(TextView tvCategory, CategoryEntity categoryEntity);
    }

    public static class EcomCategoryViewHolder extends RecyclerView.ViewHolder {
        final RawCategoryForSearchBinding binding;

        EcomCategoryViewHolder(RawCategoryForSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final RowSubCategoryBinding binding;

        CategoryViewHolder(RowSubCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
