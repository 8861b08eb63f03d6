/*
 * Binds bill-summary entries to raw_billing_summary rows through view binding, showing each line's
 * title and value and hiding the sub-title line when it has no text.
 */
package com.braritro.digitalgold.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.databinding.RawBillingSummaryBinding;
import com.braritro.digitalgold.entities.BillSummaryEntity;

import java.util.ArrayList;

/**
 * One row per bill line: title, value and an optional sub-title.
 */
public class DigiGoldBillingSummaryAdapter extends RecyclerView.Adapter<DigiGoldBillingSummaryAdapter.BillingViewHolder> {
    /**
     * The list is kept by reference. A null list gives an empty summary.
     */
    private final ArrayList<BillSummaryEntity> alBillSummary;

    public DigiGoldBillingSummaryAdapter(ArrayList<BillSummaryEntity> alBillSummary) {
        this.alBillSummary = alBillSummary;
    }

    @Override
    public int getItemCount() {
        return alBillSummary == null ? 0 : alBillSummary.size();
    }

    @NonNull
    @Override
    public BillingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BillingViewHolder(RawBillingSummaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BillingViewHolder holder, int position) {
        BillSummaryEntity entity = alBillSummary.get(position);
        holder.binding.tvBillingTitle.setText(entity.getBillSummaryTitle());
        holder.binding.tvBillingValue.setText(entity.getBillSummaryValue());
        holder.binding.tvBillingSubTitle.setText(entity.getBillSummarySubTitle());
        // Visibility is set on every bind, not only when hiding, so that a recycled row that once
        // had a sub-title is reset correctly.
        holder.binding.tvBillingSubTitle.setVisibility(TextUtils.isEmpty(entity.getBillSummarySubTitle()) ? View.GONE : View.VISIBLE);
    }

    public static class BillingViewHolder extends RecyclerView.ViewHolder {
        final RawBillingSummaryBinding binding;

        BillingViewHolder(RawBillingSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
