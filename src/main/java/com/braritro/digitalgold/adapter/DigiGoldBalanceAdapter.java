/*
 * Binds a list of metal-balance entries to raw_balance rows, showing each entry's title and value
 * as given.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.DigiGoldBalanceDetailsEntity;

import java.util.ArrayList;

/**
 * One row per metal balance: its title and its value as the server formats it.
 */
public class DigiGoldBalanceAdapter extends RecyclerView.Adapter<DigiGoldBalanceAdapter.BalanceViewHolder> {
    private final Activity activity;
    /**
     * The list is kept by reference and not copied. A null list yields zero rows.
     */
    private final ArrayList<DigiGoldBalanceDetailsEntity> alBalance;

    public DigiGoldBalanceAdapter(Activity activity, ArrayList<DigiGoldBalanceDetailsEntity> alBalance) {
        this.activity = activity;
        this.alBalance = alBalance;
    }

    @Override
    public int getItemCount() {
        return alBalance == null ? 0 : alBalance.size();
    }

    @NonNull
    @Override
    public BalanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but not attached, because the
        // RecyclerView attaches it itself.
        return new BalanceViewHolder(activity.getLayoutInflater().inflate(R.layout.raw_balance, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BalanceViewHolder holder, int position) {
        DigiGoldBalanceDetailsEntity entity = alBalance.get(position);
        holder.tvBalanceTitle.setText(entity.getDigiGoldBalanceDetailsTitle());
        holder.tvBalanceValue.setText(entity.getDigiGoldBalanceDetailsValue());
    }

    public static class BalanceViewHolder extends RecyclerView.ViewHolder {
        final TextView tvBalanceTitle, tvBalanceValue;

        BalanceViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, so binding does no findViewById calls.
            tvBalanceTitle = itemView.findViewById(R.id.tvBalanceTitle);
            tvBalanceValue = itemView.findViewById(R.id.tvBalanceValue);
        }
    }
}
