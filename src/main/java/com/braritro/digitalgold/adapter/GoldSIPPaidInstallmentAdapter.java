/*
 * Feeds a RecyclerView with one row per paid installment, inflating raw_scheme_detail for every
 * row and filling title, description, value, HTML paid-via text and an optional weight block from
 * each entity. Each text field is shown only when it is non-empty; both branches set visibility,
 * so a reused holder never keeps the previous item's state. The isForSipDetails flag is fixed at
 * construction and decides two things: each holder's constructor hides the scheme-details view,
 * and onBindViewHolder ignores the overdue flag when choosing text colors.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.PaidInstallmentsEntity;

import java.util.ArrayList;

public class GoldSIPPaidInstallmentAdapter extends RecyclerView.Adapter<GoldSIPPaidInstallmentAdapter.GoldSipInstallmentViewHolder> {

    /**
     * When true, every holder hides its scheme-details view and no row is ever drawn in the
     * overdue error color.
     */
    private final boolean isForSipDetails;
    private final Activity activity;
    /**
     * Held by reference, not copied; getItemCount calls size() on it directly, so it must not be
     * null.
     */
    private final ArrayList<PaidInstallmentsEntity> alPaidInstallmentDetails;

    public GoldSIPPaidInstallmentAdapter(Activity activity, ArrayList<PaidInstallmentsEntity> alPaidInstallmentDetails, boolean isForSipDetails) {
        this.isForSipDetails = isForSipDetails;
        this.activity = activity;
        this.alPaidInstallmentDetails = alPaidInstallmentDetails;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is reused only for
        // the same position. onCreateViewHolder ignores viewType and always inflates the same
        // layout.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The ID equals the position, so it only stays tied to an item while nothing is inserted
        // or removed ahead of it.
        return position;
    }

    @Override
    public int getItemCount() {
        return alPaidInstallmentDetails.size();
    }

    /**
     * Returns view from layout
     */
    @NonNull
    @Override
    public GoldSipInstallmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_scheme_detail, parent, false);
        return new GoldSipInstallmentViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull GoldSipInstallmentViewHolder holder, int position) {

        PaidInstallmentsEntity paidInstallment = alPaidInstallmentDetails.get(position);
        // A null entry skips all binding and leaves the views as inflated or as last bound.
        if (paidInstallment != null) {

            if (!TextUtils.isEmpty(paidInstallment.getInstallmentTitle())) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(paidInstallment.getInstallmentTitle());
            } else {
                holder.titleView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(paidInstallment.getInstallmentDesc())) {
                holder.descView.setVisibility(View.VISIBLE);
                holder.descView.setText(paidInstallment.getInstallmentDesc());
            } else {
                holder.descView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(paidInstallment.getInstallmentValue())) {
                holder.valueView.setVisibility(View.VISIBLE);
                holder.valueView.setText(paidInstallment.getInstallmentValue());
            } else {
                holder.valueView.setVisibility(View.GONE);
            }

            // The paid-via string is parsed as HTML, so markup in it is rendered as styling rather
            // than shown literally.
            if (!TextUtils.isEmpty(paidInstallment.getInstallmentPaidVia())) {
                holder.paidViaView.setVisibility(View.VISIBLE);
                /*Html.fromHtml(String) is deprecated in API level 24 so below code works for higher and lower version both*/
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) holder.paidViaView.setText(Html.fromHtml(paidInstallment.getInstallmentPaidVia(), Html.FROM_HTML_MODE_LEGACY));
                else holder.paidViaView.setText(Html.fromHtml(paidInstallment.getInstallmentPaidVia()));
            } else {
                holder.paidViaView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(paidInstallment.getInstallmentWeightTitle())) {
                // The block appears whenever a weight title exists. Its value is toggled
                // separately, so a title with an empty value shows the title alone.
                holder.weightLayout.setVisibility(View.VISIBLE);
                holder.weightTitleView.setText(paidInstallment.getInstallmentWeightTitle());

                if (!TextUtils.isEmpty(paidInstallment.getInstallmentWeightValue())) {
                    holder.weightValueView.setVisibility(View.VISIBLE);
                    holder.weightValueView.setText(paidInstallment.getInstallmentWeightValue());
                } else {
                    holder.weightValueView.setVisibility(View.GONE);
                }

            } else {
                // Hiding the whole layout hides the title and the value together, whatever the
                // value's own visibility is.
                holder.weightLayout.setVisibility(View.GONE);
            }

            // In SIP-details mode both texts always use the normal title color, whatever
            // getIsOverdue returns.
            if (isForSipDetails) {
                holder.titleView.setTextColor(ContextCompat.getColor(activity, R.color.toolbar_title_text_color));
                holder.valueView.setTextColor(ContextCompat.getColor(activity, R.color.toolbar_title_text_color));
            } else {
                // Only the exact value 1 counts as overdue; 0 or any other value gets the normal
                // color. Both branches set a color, so a reused holder never stays red.
                if (paidInstallment.getIsOverdue() == 1) {
                    /*overdue installment shown in error color*/
                    holder.titleView.setTextColor(ContextCompat.getColor(activity, R.color.error_msg));
                    holder.valueView.setTextColor(ContextCompat.getColor(activity, R.color.error_msg));
                } else {
                    holder.titleView.setTextColor(ContextCompat.getColor(activity, R.color.toolbar_title_text_color));
                    holder.valueView.setTextColor(ContextCompat.getColor(activity, R.color.toolbar_title_text_color));
                }
            }
        }
    }

    /**
     * Class which holds object of layout components
     */
    public class GoldSipInstallmentViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView valueView;
        public final TextView descView;
        public final LinearLayout weightLayout;
        public final TextView weightTitleView;
        public final TextView weightValueView;
        public final View schemeDetailsView;
        public final TextView paidViaView;
        /**
         * This shadows ViewHolder's own itemView field; after the constructor both refer to the
         * same view.
         */
        public final View itemView;

        /**
         * @param itemView item view of adapter
         */
        public GoldSipInstallmentViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvPaidInstallmentTitle);
            valueView = itemView.findViewById(R.id.tvTotalPaymentAmount);
            descView = itemView.findViewById(R.id.tvTotalInstallmentsPeriod);
            weightLayout = itemView.findViewById(R.id.llWeightBooked);
            weightTitleView = itemView.findViewById(R.id.tvWeightBookedTitle);
            weightValueView = itemView.findViewById(R.id.tvWeightBookedValue);
            paidViaView = itemView.findViewById(R.id.tvInstallmentPaidVia);
            schemeDetailsView = itemView.findViewById(R.id.viewSchemeDetails);
            this.itemView = itemView;

            // This is decided once per holder rather than on each bind, because the flag cannot
            // change for the adapter's lifetime. It reads the outer adapter's field, which is why
            // the holder is an inner class.
            if (isForSipDetails) schemeDetailsView.setVisibility(View.GONE);
            else schemeDetailsView.setVisibility(View.VISIBLE);
        }
    }
}
