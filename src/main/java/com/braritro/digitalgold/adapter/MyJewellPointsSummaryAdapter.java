/*
 * Shows one summary row per entity, with a branch name, the points-available text, and optional
 * Details and Redeem buttons that appear only when their caption is non-empty. The constructor
 * casts the given Activity to MyJewellPointsSummary, so the host must implement it. Each visible
 * button gets its position as a tag and a method reference as its listener; detailTapped and
 * redeemTapped read the tag back and pass the entity at that index, the index and the tapped view
 * to the matching callback.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.JewellPointsBalanceSummaryEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MyJewellPointsSummaryAdapter extends RecyclerView.Adapter<MyJewellPointsSummaryAdapter.MyJewellPointsSummaryViewHolder> {
    private final ArrayList<JewellPointsBalanceSummaryEntity> alMyJewellPointsSummary;
    /**
     * The host activity, seen through the callback interface; a host that does not implement it
     * makes the constructor throw ClassCastException.
     */
    private final MyJewellPointsSummary myJewellPointsSummary;

    public MyJewellPointsSummaryAdapter(Activity activity, ArrayList<JewellPointsBalanceSummaryEntity> alMyJewellPointsSummary) {
        this.alMyJewellPointsSummary = alMyJewellPointsSummary;
        myJewellPointsSummary = (MyJewellPointsSummary) activity;
    }

    /**
     * The tag written in onBindViewHolder gives the index, and the entity is read from the list at
     * tap time, so after a list change without a rebind the callback gets whatever is now stored
     * at that index.
     */
    void detailTapped(View view) {
        final int index = (int) view.getTag();
        myJewellPointsSummary.onMyJewellPointsDetailClick(alMyJewellPointsSummary.get(index), index, view);
    }

    /**
     * Works like detailTapped but calls the redeem callback. For example, a tag of 2 sends element
     * 2, 2 and the view to onMyJewellPointsRedeemClick.
     */
    void redeemTapped(View view) {
        final int index = (int) view.getTag();
        myJewellPointsSummary.onMyJewellPointsRedeemClick(alMyJewellPointsSummary.get(index), index, view);
    }

    @Override
    public int getItemCount() {
        return alMyJewellPointsSummary.size();
    }

    @NonNull
    @Override
    public MyJewellPointsSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ErrorMessages.inflateView(parent, R.layout.row_my_jewell_points_summary, parent, false);
        return new MyJewellPointsSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull MyJewellPointsSummaryViewHolder holder, int position) {
        JewellPointsBalanceSummaryEntity jewellPointsBalanceSummaryEntity = alMyJewellPointsSummary.get(position);
        // A null entry leaves the holder as it is, buttons included.
        if (jewellPointsBalanceSummaryEntity != null) {

            holder.tvBranchName.setText(jewellPointsBalanceSummaryEntity.getBranchName());
            holder.tvTotalPointsAvailable.setText(jewellPointsBalanceSummaryEntity.getPointsAvailableText());

            // The caption alone decides whether Details is shown; its tag and listener are only
            // set when it is visible, so a hidden button cannot be tapped.
            if (!TextUtils.isEmpty(jewellPointsBalanceSummaryEntity.getBtnDetailCaption())) {
                holder.tvDetails.setVisibility(View.VISIBLE);
                holder.tvDetails.setText(jewellPointsBalanceSummaryEntity.getBtnDetailCaption());
                holder.tvDetails.setTag(position);
                holder.tvDetails.setOnClickListener(this::detailTapped);
            } else {
                holder.tvDetails.setVisibility(View.GONE);
            }

            // The same caption rule applies to Redeem, which is independent of Details, so a row
            // can show either, both or neither.
            if (!TextUtils.isEmpty(jewellPointsBalanceSummaryEntity.getBtnRedeemCaption())) {
                holder.tvRedeem.setVisibility(View.VISIBLE);
                holder.tvRedeem.setText(jewellPointsBalanceSummaryEntity.getBtnRedeemCaption());
                holder.tvRedeem.setTag(position);
                holder.tvRedeem.setOnClickListener(this::redeemTapped);
            } else {
                holder.tvRedeem.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The type equals the position, so holders are created per position and only reused for
        // that same row.
        return position;
    }

    /**
     * The host implements both methods; each receives the row's entity, its position and the
     * button that was tapped.
     */
    public interface MyJewellPointsSummary {
        void onMyJewellPointsDetailClick(JewellPointsBalanceSummaryEntity jewellPointsBalanceSummaryEntity, int position, View view);

        void onMyJewellPointsRedeemClick(JewellPointsBalanceSummaryEntity jewellPointsBalanceSummaryEntity, int position, View view);
    }

    /**
     * Static holder that caches the four text views of a row so that a bind does no lookups.
     */
    public static class MyJewellPointsSummaryViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        private TextView tvBranchName;
        private TextView tvDetails;
        private TextView tvTotalPointsAvailable;
        private TextView tvRedeem;

        public MyJewellPointsSummaryViewHolder(View view) {
            super(view);
            tvBranchName = view.findViewById(R.id.tvBranchName);
            tvDetails = view.findViewById(R.id.tvDetails);
            tvTotalPointsAvailable = view.findViewById(R.id.tvTotalPointsAvailable);
            tvRedeem = view.findViewById(R.id.tvRedeem);
            this.view = view;
        }
    }
}
