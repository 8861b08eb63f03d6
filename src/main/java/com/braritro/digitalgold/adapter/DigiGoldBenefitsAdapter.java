/*
 * Shows a list of plain strings, one per row, in raw_benefits_of_digi_gold, with the view-binding
 * class doing the inflation and holding the text view.
 */
package com.braritro.digitalgold.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.databinding.RawBenefitsOfDigiGoldBinding;

import java.util.ArrayList;

/**
 * One text row per benefit, how-it-works or how-to-use line.
 */
public class DigiGoldBenefitsAdapter extends RecyclerView.Adapter<DigiGoldBenefitsAdapter.BenefitsViewHolder> {
    /**
     * The list is kept by reference. A null list yields zero rows instead of failing.
     */
    private final ArrayList<String> alBenefits;

    public DigiGoldBenefitsAdapter(ArrayList<String> alBenefits) {
        this.alBenefits = alBenefits;
    }

    @Override
    public int getItemCount() {
        return alBenefits == null ? 0 : alBenefits.size();
    }

    @NonNull
    @Override
    public BenefitsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, so this adapter needs no Activity of its
        // own.
        return new BenefitsViewHolder(RawBenefitsOfDigiGoldBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BenefitsViewHolder holder, int position) {
        holder.binding.tvBenefitsOfDigiGold.setText(alBenefits.get(position));
    }

    public static class BenefitsViewHolder extends RecyclerView.ViewHolder {
        final RawBenefitsOfDigiGoldBinding binding;

        BenefitsViewHolder(RawBenefitsOfDigiGoldBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
