/*
 * Lists the branches of the branch picker. The selected branch is highlighted; a tap selects the
 * tapped row through HolderClickListener (action 1).
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.databinding.RawBranchBinding;
import com.braritro.digitalgold.entities.BranchEntity;

import java.util.ArrayList;

public class BranchAdapter extends RecyclerView.Adapter<BranchAdapter.BranchViewHolder> {
    private final Activity activity;
    private final ArrayList<BranchEntity> alBranch;
    /**
     * The highlighted branch is remembered by id, not by position, so it survives changes to the
     * list order; an id matching no branch highlights nothing.
     */
    private long selectedBranchId;

    public BranchAdapter(Activity activity, ArrayList<BranchEntity> alBranch, long selectedBranchId) {
        this.activity = activity;
        this.alBranch = alBranch;
        this.selectedBranchId = selectedBranchId;
    }

    public static class BranchViewHolder extends RecyclerView.ViewHolder {
        public final RawBranchBinding binding;

        public BranchViewHolder(RawBranchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Called for action 1 of the HolderClickListener set in onBindViewHolder. NO_POSITION means
     * the holder is no longer bound to an item, so the tap is dropped.
     */
    public static void onBranchClick(BranchAdapter adapter, BranchViewHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.setSelectedBranchId(adapter.alBranch.get(position).getBranchId());
    }

    public long getSelectedBranchId() {
        return selectedBranchId;
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void setSelectedBranchId(long selectedBranchId) {
        this.selectedBranchId = selectedBranchId;
        // Rebinds every row, because both the previous and the new highlighted rows must change
        // colour and only their ids are known.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BranchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BranchViewHolder(RawBranchBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BranchViewHolder holder, int position) {
        BranchEntity branchEntity = alBranch.get(position);
        holder.binding.tvCompanyLocation.setText(branchEntity.getBranchLocation());
        holder.binding.tvCompanyName.setText(branchEntity.getBranchName());
        // Only the row whose branch id equals selectedBranchId gets the selected_sub_category
        // colour; every other row is reset to white, because recycled rows keep their old
        // background.
        holder.binding.llBranch.setBackgroundColor(ContextCompat.getColor(activity,
                branchEntity.getBranchId() == selectedBranchId ? R.color.selected_sub_category : R.color.white));
        // The divider is hidden on the last row only: with 3 branches, position 2 hides it and
        // positions 0 and 1 show it.
        holder.binding.viewBranch.setVisibility(position == alBranch.size() - 1 ? View.GONE : View.VISIBLE);
        holder.binding.llBranch.setOnClickListener(new HolderClickListener(this, holder, 1));
    }

    @Override
    public int getItemCount() {
        return alBranch.size();
    }
}
