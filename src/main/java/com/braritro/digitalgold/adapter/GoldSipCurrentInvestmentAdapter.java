/*
 * Lists the user's current investment plans, one raw_current_investment row each, showing the plan
 * name, current installment, start date and pending amount text. A Pay Now button appears only
 * when the entity supplies its label. The button carries its row position as a tag, and each click
 * is debounced through UDF.isMultipleClick before the plan at that position is passed to the host.
 * The constructor casts the Activity to GetPayNowClick, so a host that does not implement the
 * interface fails with ClassCastException as soon as the adapter is created.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.InvestedPlanEntity;
import com.braritro.digitalgold.utility.UDF;

import java.util.ArrayList;

public class GoldSipCurrentInvestmentAdapter extends RecyclerView.Adapter<GoldSipCurrentInvestmentAdapter.GoldSipInvestmentViewHolder> {

    private final Activity activity;
    private final GetPayNowClick getPayNowClick;
    private final ArrayList<InvestedPlanEntity> alInvestedPlans;

    public GoldSipCurrentInvestmentAdapter(Activity activity, ArrayList<InvestedPlanEntity> alInvestedPlans) {
        this.alInvestedPlans = alInvestedPlans;
        this.activity = activity;
        // The same Activity serves as the context for colors and as the click callback.
        getPayNowClick = (GetPayNowClick) activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same row;
        // onCreateViewHolder ignores the type.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The list is read directly and not copied; a null list would throw here.
        return alInvestedPlans.size();
    }

    /**
     * Returns view from layout
     */
    @NonNull
    @Override
    public GoldSipInvestmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_current_investment, parent, false);
        return new GoldSipInvestmentViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull GoldSipInvestmentViewHolder holder, int position) {

        InvestedPlanEntity investedPlan = alInvestedPlans.get(position);
        if (investedPlan != null) {

            holder.planNameView.setText(investedPlan.getPlanName());
            String currentInstallmentText = investedPlan.getCurrentInstallmentText();
            holder.currentInstallmentView.setText(currentInstallmentText);

            // Only the exact value 1 marks the installment as overdue. Both branches set a color,
            // so a reused holder does not keep the error color.
            if (investedPlan.getIsOverDue() == 1) {
                holder.currentInstallmentView.setTextColor(ContextCompat.getColor(activity, R.color.error_msg));
            } else {
                holder.currentInstallmentView.setTextColor(ContextCompat.getColor(activity, R.color.toolbar_title_text_color));
            }

            holder.startDateView.setText(investedPlan.getStartDateText());

            // The amount row is bound to the pending installment amount text, not to any other
            // amount on the entity.
            holder.planAmountView.setText(investedPlan.getPendingInstallmentAmountText());

            if (!TextUtils.isEmpty(investedPlan.getPayNowText())) {
                holder.payNowButton.setVisibility(View.VISIBLE);
                holder.payNowButton.setText(investedPlan.getPayNowText());
                // The position is stored as a boxed Integer tag and read back in
                // handlePayNowClick. It is captured at bind time, so it stays valid only while the
                // list is not reordered without a rebind.
                holder.payNowButton.setTag(position);
                holder.payNowButton.setOnClickListener(v -> handlePayNowClick(v));

            } else {
                holder.payNowButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checking for multiple click and calling dispatch method
     *
     * @param v Instance of view
     */
    private void handlePayNowClick(View v) {
        // A click that UDF.isMultipleClick reports as repeated is dropped before the tag is even
        // read.
        if (UDF.isMultipleClick()) {
            return;
        }

        // This unboxes the Integer tag set in onBindViewHolder; a view without that tag would
        // throw.
        int position = (int) v.getTag();

        // The host receives the plan, its index and the clicked button, so it can act on the plan
        // or place UI next to the button.
        getPayNowClick.onPayNowClick(alInvestedPlans.get(position), position, v);
    }

    /**
     * Interface for callback event
     */
    public interface GetPayNowClick {
        /**
         * Implemented by the hosting Activity; it is called only for clicks that pass the debounce
         * check.
         */
        void onPayNowClick(InvestedPlanEntity investedPlan, int position, View view);
    }

    /**
     * Class which holds object of layout components
     */
    public class GoldSipInvestmentViewHolder extends RecyclerView.ViewHolder {
        public final TextView planNameView;
        public final TextView currentInstallmentView;
        public final TextView startDateView;
        public final TextView planAmountView;
        public final Button payNowButton;
        public final View itemView;

        /**
         * @param itemView item view of adapter
         */
        public GoldSipInvestmentViewHolder(View itemView) {
            super(itemView);
            planNameView = itemView.findViewById(R.id.tvPlanName);
            currentInstallmentView = itemView.findViewById(R.id.tvCurrentInstallment);
            startDateView = itemView.findViewById(R.id.tvStartDate);
            planAmountView = itemView.findViewById(R.id.tvPlanAmount);
            payNowButton = itemView.findViewById(R.id.btnPayNow);
            this.itemView = itemView;
        }
    }
}
