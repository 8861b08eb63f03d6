/*
 * Lists jewell points transactions, one row per entity, always setting the earn/redeem text and
 * the points, and showing the date, valid-from and valid-up-to lines only when their text is
 * non-empty. For a non-null entity, each optional line is set either VISIBLE with text or GONE on
 * every bind, so it never keeps a state from an earlier bind. Rows have no click handling, and the
 * adapter only reads the list it was given.
 */
package com.braritro.digitalgold.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.JewellPointsBalanceDetailsEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MyJewellPointsDetailAdapter extends RecyclerView.Adapter<MyJewellPointsDetailAdapter.MyJewellPointsDetailsViewHolder> {
    private final ArrayList<JewellPointsBalanceDetailsEntity> alMyJewellPointsDetails;

    public MyJewellPointsDetailAdapter(ArrayList<JewellPointsBalanceDetailsEntity> alMyJewellPointsDetails) {
        this.alMyJewellPointsDetails = alMyJewellPointsDetails;
    }

    @Override
    public int getItemCount() {
        return alMyJewellPointsDetails.size();
    }

    @NonNull
    @Override
    public MyJewellPointsDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever its view type.
        View view = ErrorMessages.inflateView(parent, R.layout.row_my_jewell_points_detail, parent, false);
        return new MyJewellPointsDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull MyJewellPointsDetailsViewHolder holder, int position) {
        JewellPointsBalanceDetailsEntity jewellPointsBalanceDetailsEntity = alMyJewellPointsDetails.get(position);
        // A null entry is skipped, so its row keeps whatever its views hold.
        if (jewellPointsBalanceDetailsEntity != null) {

            // These two values are set as returned, without the emptiness check or hiding used for
            // the lines below.
            holder.tvEarnRedeemVia.setText(jewellPointsBalanceDetailsEntity.getEarnRedeemText());
            holder.tvJewellPoints.setText(jewellPointsBalanceDetailsEntity.getTransactionJewellPoints());

            // GONE rather than INVISIBLE lets the row close up when there is no date. For example,
            // an entity with a date but no valid-from or valid-up-to shows only three lines.
            if (!TextUtils.isEmpty(jewellPointsBalanceDetailsEntity.getTransactionDate())) {
                holder.tvEarnRedeemDate.setVisibility(View.VISIBLE);
                holder.tvEarnRedeemDate.setText(jewellPointsBalanceDetailsEntity.getTransactionDate());
            } else {
                holder.tvEarnRedeemDate.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(jewellPointsBalanceDetailsEntity.getJewellPointsValidFrom())) {
                holder.tvJewellPointsValidFrom.setVisibility(View.VISIBLE);
                holder.tvJewellPointsValidFrom.setText(jewellPointsBalanceDetailsEntity.getJewellPointsValidFrom());
            } else {
                holder.tvJewellPointsValidFrom.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(jewellPointsBalanceDetailsEntity.getJewellPointsValidUpto())) {
                holder.tvValidupto.setVisibility(View.VISIBLE);
                holder.tvValidupto.setText(jewellPointsBalanceDetailsEntity.getJewellPointsValidUpto());
            } else {
                holder.tvValidupto.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not anything stored in the entity.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder is only ever reused for the row it was made
        // for.
        return position;
    }

    /**
     * Static, so the holder keeps no link to the adapter; its private fields can still be read by
     * the enclosing adapter class.
     */
    public static class MyJewellPointsDetailsViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        private TextView tvEarnRedeemVia;
        private TextView tvJewellPoints;
        private TextView tvEarnRedeemDate;
        private TextView tvJewellPointsValidFrom;
        private TextView tvValidupto;

        public MyJewellPointsDetailsViewHolder(View view) {
            super(view);
            tvEarnRedeemVia = view.findViewById(R.id.tvEarnRedeemVia);
            tvJewellPoints = view.findViewById(R.id.tvJewellPoints);
            tvEarnRedeemDate = view.findViewById(R.id.tvEarnRedeemDate);
            tvJewellPointsValidFrom = view.findViewById(R.id.tvJewellPointsValidFrom);
            tvValidupto = view.findViewById(R.id.tvValidupto);
            this.view = view;
        }
    }
}
