/*
 * Title and value rows of a price break-up (product details, order details, payment success).
 */
package com.braritro.digitalgold.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.databinding.RowEcomPriceBreakupBinding;
import com.braritro.digitalgold.entities.CatalogProductAttributesEntity;

import java.util.ArrayList;

/**
 * Binds the list's attribute entities to billing rows, one row per entry and in list order.
 */
public class EcomPriceBreakUpAdapter extends RecyclerView.Adapter<EcomPriceBreakUpAdapter.ViewHolder> {
    /**
     * The caller's list is kept as is, not copied; later edits to it show only after the caller
     * notifies the adapter.
     */
    private final ArrayList<CatalogProductAttributesEntity> alPriceBreakUp;

    public EcomPriceBreakUpAdapter(ArrayList<CatalogProductAttributesEntity> alPriceBreakUp) {
        this.alPriceBreakUp = alPriceBreakUp;
    }

    @Override
    public int getItemCount() {
        return alPriceBreakUp.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row's layout params be resolved.
        return new ViewHolder(RowEcomPriceBreakupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CatalogProductAttributesEntity entity = alPriceBreakUp.get(position);
        holder.binding.tvBillingTitle.setText(entity.getAttributeTitle());
        holder.binding.tvBillingValue.setText(entity.getAttributeValue());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so each bind sets text on the cached views instead of looking them up again.
         */
        final RowEcomPriceBreakupBinding binding;

        ViewHolder(RowEcomPriceBreakupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
