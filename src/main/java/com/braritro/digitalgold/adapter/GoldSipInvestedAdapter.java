/*
 * Shows a list of the user's invested plans, each row with title, scheme id, start date, an
 * optional maturity date and details link, and a nested list of paid installments. The hosting
 * Activity must implement GetInvestedPlanClick: the constructor casts it, and taps on a row's
 * details text come back through it with the plan and its position. Each row's adapter position is
 * stored in the clicked view's tag while binding, and handleItemClick reads it back to find the
 * plan.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.InvestedPlanEntity;
import com.braritro.digitalgold.entities.PaidInstallmentsEntity;

import java.util.ArrayList;

public class GoldSipInvestedAdapter extends RecyclerView.Adapter<GoldSipInvestedAdapter.GoldSipInvestmentViewHolder> {
    private final Activity activity;
    private final ArrayList<InvestedPlanEntity> alInvestedPlans;
    /**
     * Same object as activity, cast once in the constructor so clicks can be reported without
     * further casts.
     */
    private final GetInvestedPlanClick getInvestedPlanClick;

    /**
     * Receives the plan, its list position and the view that was tapped, here always the details
     * text view.
     */
    public interface GetInvestedPlanClick {
        void onInvestedPlanClick(InvestedPlanEntity planEntity, int investmentPlanPosition, View clickedValue);
    }

    /**
     * The Activity must implement GetInvestedPlanClick, otherwise the cast throws
     * ClassCastException when the adapter is created.
     */
    public GoldSipInvestedAdapter(Activity activity, ArrayList<InvestedPlanEntity> alInvestedPlans) {
        this.alInvestedPlans = alInvestedPlans;
        getInvestedPlanClick = (GetInvestedPlanClick) activity;
        this.activity = activity;
    }

    /**
     * The tag is the position set in onBindViewHolder, so it indexes alInvestedPlans directly.
     */
    private void handleItemClick(View v) {
        int pos = (int) v.getTag();

        // Taps are forwarded only for a non-null plan with a positive SIP id; for example a plan
        // at position 3 with id 0 is ignored.
        if (alInvestedPlans.get(pos) != null && alInvestedPlans.get(pos).getMySipId() > 0) {

            getInvestedPlanClick.onInvestedPlanClick(alInvestedPlans.get(pos),
                    pos, v);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so the RecyclerView pool only
     * hands a holder back to the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return alInvestedPlans.size();
    }

    @Override
    @NonNull
    public GoldSipInvestmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ErrorMessages.inflateView(parent, R.layout.raw_gold_sip_invested_plan, parent, false);
        return new GoldSipInvestmentViewHolder(itemView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull GoldSipInvestmentViewHolder holder, int position) {
        InvestedPlanEntity entity = alInvestedPlans.get(position);

        if (entity != null) {
            holder.titleView.setText(entity.getPlanName());
            holder.schemeIdView.setText(entity.getSchemeIdText());
            holder.startDateView.setText(entity.getStartDateText());

            // A fresh GoldSIPPaidInstallmentAdapter is created on every bind; an empty or null
            // installment list hides the nested list entirely.
            ArrayList<PaidInstallmentsEntity> alSipDetails = entity.getAlSipDetails();
            RecyclerView llPaidInstallments = holder.sipDetailsList;

            if (alSipDetails != null && entity.getAlSipDetails().size() > 0) {
                llPaidInstallments.setVisibility(View.VISIBLE);
                llPaidInstallments.setAdapter(new GoldSIPPaidInstallmentAdapter(activity, entity.getAlSipDetails(), true));
            } else {
                llPaidInstallments.setVisibility(View.GONE);
            }

            // Visibility is set in both branches so a rebound holder never keeps a maturity date
            // from an earlier bind.
            if (!TextUtils.isEmpty(entity.getMaturityDateText())) {
                holder.maturityDateView.setVisibility(View.VISIBLE);
                holder.maturityDateView.setText(entity.getMaturityDateText());
            } else {
                holder.maturityDateView.setVisibility(View.GONE);
            }

            // The redeemed icon sits to the left of the maturity text; any other value clears all
            // compound drawables.
            if (entity.getIsRedeemed() == 1) {
                Drawable img = ContextCompat.getDrawable(activity, R.drawable.ic_redeemed);
                holder.maturityDateView.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
            } else {
                holder.maturityDateView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // Only rows with details text get a click listener, and the tag is refreshed each bind
            // so handleItemClick sees the current position.
            if (!TextUtils.isEmpty(entity.getDetailsText())) {
                holder.detailsView.setText(entity.getDetailsText());
                holder.detailsView.setVisibility(View.VISIBLE);
                holder.detailsView.setTag(position);
                holder.detailsView.setOnClickListener(view -> handleItemClick(view));
            } else {
                holder.detailsView.setVisibility(View.GONE);
            }

            // Must run after both visibility decisions above: for example an empty maturity date
            // with details text still shows the container, while both empty hides it.
            if (holder.maturityDateView.getVisibility() == View.VISIBLE || holder.detailsView.getVisibility() == View.VISIBLE) {
                holder.dateDetailsLayout.setVisibility(View.VISIBLE);
            } else {
                holder.dateDetailsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inner, not static, because it needs the adapter's activity to build the nested list's
     * LinearLayoutManager.
     */
    public class GoldSipInvestmentViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView schemeIdView;
        public final TextView maturityDateView;
        public final TextView startDateView;
        public final TextView detailsView;
        public final LinearLayout dateDetailsLayout;
        public final RecyclerView sipDetailsList;
        public final View itemView;

        public GoldSipInvestmentViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tvInvestmentInTitle);
            schemeIdView = view.findViewById(R.id.tvSchemeId);
            maturityDateView = view.findViewById(R.id.tvGoldSIPMaturityDate);
            dateDetailsLayout = view.findViewById(R.id.llGoldSIPDateDetails);
            startDateView = view.findViewById(R.id.tvGoldSIPStartDate);
            detailsView = view.findViewById(R.id.tvGoldSIPDetails);
            sipDetailsList = view.findViewById(R.id.rvSipDetails);
            // The nested installment list is set up once per holder; only its adapter changes on
            // each bind.
            sipDetailsList.setLayoutManager(new LinearLayoutManager(activity));
            sipDetailsList.setItemAnimator(new DefaultItemAnimator());

            itemView = view;
        }
    }
}
