/*
 * Shows gift card categories with their name, icon and selected state; the selection is stored in
 * the CategoryEntity objects themselves and onBindViewHolder only mirrors it onto llCategory.
 * onGiftCardCategoryClick is the path that changes it: it resolves the holder's current position,
 * sets exactly that entity selected and every other one not, refreshes all rows and then passes
 * that row's name view and the category to the host Activity.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.databinding.RowFGiftCardCategoryBinding;
import com.braritro.digitalgold.entities.CategoryEntity;
import com.braritro.digitalgold.utility.UDF;

import java.util.ArrayList;

/**
 * Shows the Freedeem gift card categories in a row. The hosting Activity must implement
 * OnItemClickListener; a click marks that category as the only selected one and reports it.
 */
public class FGiftCardCategoryAdapter extends RecyclerView.Adapter<FGiftCardCategoryAdapter.ViewHolder> {

    private final ArrayList<CategoryEntity> alCategories;
    private final OnItemClickListener onItemClickListener;

    public FGiftCardCategoryAdapter(Activity activity, ArrayList<CategoryEntity> alCategories) {
        this.alCategories = alCategories;
        // The cast throws ClassCastException right here if the Activity does not implement
        // OnItemClickListener.
        this.onItemClickListener = (OnItemClickListener) activity;
    }

    public static void onGiftCardCategoryClick(FGiftCardCategoryAdapter adapter, ViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder no longer maps to an item, so the click is ignored rather
        // than selecting a wrong index.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Example: four categories and a click at position 2 give false, false, true, false, which
        // clears any earlier selection.
        for (int i = 0; i < adapter.alCategories.size(); i++) {
            adapter.alCategories.get(i).setSelected(i == position);
        }
        adapter.notifyDataSetChanged();
        // Reported after the refresh, so the listener sees the new selection already stored in the
        // entities.
        adapter.onItemClickListener.onCategoryClick(holder.binding.tvCategoryName, adapter.alCategories.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RowFGiftCardCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryEntity category = alCategories.get(position);
        holder.binding.tvCategoryName.setText(category.getName());
        holder.binding.llCategory.setSelected(category.isSelected());
        // An empty or null icon path clears the image so a recycled row does not keep another
        // category's icon.
        if (!TextUtils.isEmpty(category.getCategoryIcon())) {
            holder.binding.ivCategoryIcon.setImageURI(UDF.getSimplifiedUrl(category.getCategoryIcon()));
        } else {
            holder.binding.ivCategoryIcon.setImageURI((String) null);
        }
        holder.binding.llCategory.setOnClickListener(new HolderClickListener(this, holder, 10));
    }

    @Override
    public int getItemCount() {
        return alCategories.size();
    }

    public interface OnItemClickListener {
        void onCategoryClick(TextView tvCategory, CategoryEntity category);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RowFGiftCardCategoryBinding binding;

        ViewHolder(RowFGiftCardCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
