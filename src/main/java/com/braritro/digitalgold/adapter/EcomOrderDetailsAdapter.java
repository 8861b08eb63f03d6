/*
 * Ordered products of an e-commerce order: image, title and detail attributes.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.databinding.RawOrderDetailBinding;
import com.braritro.digitalgold.entities.EcomOrderDetailsEnity;

import java.util.ArrayList;

/**
 * Uses view binding for each row. The product attributes are not laid out here but handed to
 * EcomProductStuddedDetailsAdapter's static helper, together with the row's attribute container.
 */
public class EcomOrderDetailsAdapter extends RecyclerView.Adapter<EcomOrderDetailsAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<EcomOrderDetailsEnity> alOrderDetails;

    public EcomOrderDetailsAdapter(Activity activity, ArrayList<EcomOrderDetailsEnity> alOrderDetails) {
        this.activity = activity;
        this.alOrderDetails = alOrderDetails;
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list must be non-null.
        return alOrderDetails.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RawOrderDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EcomOrderDetailsEnity entity = alOrderDetails.get(position);
        holder.binding.tvProductTitle.setText(entity.getProductTitle());
        // A null or empty image name clears the image, so that a recycled row does not keep
        // another product's picture.
        if (!TextUtils.isEmpty(entity.getProductImage()))
            holder.binding.ivProductImage.setImageURI(entity.getProductImage());
        else
            holder.binding.ivProductImage.setImageURI((String) null);
        // The row's attribute container and the product's detail list are handed to the shared
        // helper, which builds the attribute views inside that container.
        EcomProductStuddedDetailsAdapter.addAttributeRows(activity, holder.binding.llOrderDetailsAttributes, entity.getAlProductDetails());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RawOrderDetailBinding binding;

        ViewHolder(RawOrderDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
