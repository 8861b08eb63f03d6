/*
 * One row per studded group of a product: its sub title and its title/value attributes.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.databinding.RowStuddedDetailsBinding;
import com.braritro.digitalgold.entities.CatalogProductAttributesEntity;
import com.braritro.digitalgold.entities.StuddedDetailsEntity;

import java.util.ArrayList;

/**
 * Each row shows one StuddedDetailsEntity: its sub title plus a nested list of attribute rows
 * built by addAttributeRows, not by a nested RecyclerView.
 */
public class EcomProductStuddedDetailsAdapter extends RecyclerView.Adapter<EcomProductStuddedDetailsAdapter.ViewHolder> {
    /**
     * Used only as the source of the LayoutInflater for the nested attribute rows.
     */
    private final Activity activity;
    private final ArrayList<StuddedDetailsEntity> alStuddedDetails;

    public EcomProductStuddedDetailsAdapter(Activity activity, ArrayList<StuddedDetailsEntity> alStuddedDetails) {
        this.activity = activity;
        this.alStuddedDetails = alStuddedDetails;
    }

    /**
     * Adds one row_catalog_product_attributes row per attribute to the layout.
     */
    static void addAttributeRows(Activity activity, LinearLayout layout, ArrayList<CatalogProductAttributesEntity> alAttributes) {
        // Clears rows from an earlier bind first; a recycled holder keeps its old layout, so
        // without this a group's attributes would be added under the previous group's.
        layout.removeAllViews();
        // A null list leaves the layout empty; an empty list ends the same way through the loop.
        if (alAttributes == null)
            return;
        for (CatalogProductAttributesEntity attribute : alAttributes) {
            // Inflated with the layout as parent only to resolve layout params; addView below
            // attaches the rows one by one in list order.
            View row = LayoutInflater.from(activity).inflate(R.layout.row_catalog_product_attributes, layout, false);
            ((TextView) row.findViewById(R.id.tvProductAttributeTitle)).setText(attribute.getAttributeTitle());
            ((TextView) row.findViewById(R.id.tvProductAttributeValue)).setText(attribute.getAttributeValue());
            layout.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return alStuddedDetails.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RowStuddedDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StuddedDetailsEntity entity = alStuddedDetails.get(position);
        holder.binding.tvStuddedDetailsTitle.setText(entity.getSubTitle());
        // A null getAlStud() leaves this row with only its title.
        addAttributeRows(activity, holder.binding.llProductDetailAttributes, entity.getAlStud());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RowStuddedDetailsBinding binding;

        ViewHolder(RowStuddedDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
