/*
 * Binds the user's recent gold transactions into raw_my_transaction rows. Each row shows up to
 * three title/value pairs, a tinted title chip, a nested detail list built with
 * MyTransactionsDetailsAdapter, and the action buttons download invoice, redeem, transfer, cancel
 * lease and details. Each action button stores its row position in its tag. Its handler reads the
 * tag back and forwards the entry to the hosting activity through MyTransactionsClick, except
 * details, which goes to UDF.moveToOrderDetails. Later steps in onBindViewHolder read the
 * visibilities set by earlier ones to choose container visibility, background and top spacing, so
 * the order of the binding steps matters.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.RecentTransactionsEntity;
import com.braritro.digitalgold.utility.Tags;
import com.braritro.digitalgold.utility.UDF;

import java.util.ArrayList;

public class MyTransactionsAdapter extends RecyclerView.Adapter<MyTransactionsAdapter.MyTransactionsViewHolder> {
    /**
     * Used for drawables, the nested list's layout manager and the order details call.
     */
    private final Activity activity;

    private final ArrayList<RecentTransactionsEntity> alDigiGoldRecentTransactions;
    private final MyTransactionsClick myTransactionsClick;

    public MyTransactionsAdapter(Activity activity, ArrayList<RecentTransactionsEntity> alDigiGoldRecentTransactions) {
        this.activity = activity;
        this.alDigiGoldRecentTransactions = alDigiGoldRecentTransactions;
        // The activity must implement MyTransactionsClick; otherwise this cast throws
        // ClassCastException when the adapter is constructed.
        myTransactionsClick = (MyTransactionsClick) activity;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain row indexes, so they change when entries are inserted or removed.
        return position;
    }

    // Every position gets its own view type, so holders are not shared between rows
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return alDigiGoldRecentTransactions.size();
    }

    @NonNull
    @Override
    public MyTransactionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // The position parameter is really the view type, which getItemViewType makes equal to the
        // row index.
        View view = ErrorMessages.inflateView(
                parent, R.layout.raw_my_transaction, parent, false);
        return new MyTransactionsViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull MyTransactionsViewHolder holder, final int position) {
        final RecentTransactionsEntity transactionsEntity = alDigiGoldRecentTransactions.get(position);
        if (transactionsEntity != null) {
            // Counts how many of the three title/value pairs are shown; the count sizes the two
            // rows below.
            int weightSum = 0;
            if (!TextUtils.isEmpty(transactionsEntity.getTransactionTitle1())) {
                holder.transactionTitle1.setText(transactionsEntity.getTransactionTitle1());
                // The value is shown whenever its title is non-empty, even if the value itself is
                // empty.
                holder.transactionValue1.setText(transactionsEntity.getTransactionValue1());
                holder.transactionTitle1.setVisibility(View.VISIBLE);
                holder.transactionValue1.setVisibility(View.VISIBLE);
                weightSum += 1;
            } else {
                holder.transactionTitle1.setVisibility(View.GONE);
                holder.transactionValue1.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(transactionsEntity.getTransactionTitle2())) {
                holder.transactionTitle2.setText(transactionsEntity.getTransactionTitle2());
                holder.transactionValue2.setText(transactionsEntity.getTransactionValue2());
                holder.transactionTitle2.setVisibility(View.VISIBLE);
                holder.transactionValue2.setVisibility(View.VISIBLE);
                weightSum += 1;
            } else {
                holder.transactionTitle2.setVisibility(View.GONE);
                holder.transactionValue2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(transactionsEntity.getTransactionTitle3())) {
                holder.transactionTitle3.setText(transactionsEntity.getTransactionTitle3());
                holder.transactionValue3.setText(transactionsEntity.getTransactionValue3());
                holder.transactionTitle3.setVisibility(View.VISIBLE);
                holder.transactionValue3.setVisibility(View.VISIBLE);
                weightSum += 1;
            } else {
                holder.transactionTitle3.setVisibility(View.GONE);
                holder.transactionValue3.setVisibility(View.GONE);
            }
            // For example, with title 1 and title 3 set and title 2 empty the sum is 2, so each
            // row divides its width over two shown cells; with no titles the whole block is
            // hidden.
            if (weightSum == 0) {
                holder.myTransactionsLayout.setVisibility(View.GONE);
            } else {
                holder.myTransactionsLayout.setVisibility(View.VISIBLE);
                // The titles row and the values row get the same sum so they divide their width in
                // the same way.
                holder.transactionTitlesLayout.setWeightSum(weightSum);
                holder.transactionValuesLayout.setWeightSum(weightSum);
            }
            if (!TextUtils.isEmpty(transactionsEntity.getTransactionTitle())) {
                holder.transactionTitle.setVisibility(View.VISIBLE);
                holder.transactionTitle.setText(transactionsEntity.getTransactionTitle());
                if (!TextUtils.isEmpty(transactionsEntity.getTransactionDateColor())) {
                    try {
                        // Color.parseColor throws on a string it cannot parse; the catch then
                        // leaves the chip's previous tint in place.
                        holder.transactionTitle.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(transactionsEntity.getTransactionDateColor())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                holder.transactionTitle.setVisibility(View.GONE);
            }
            // Redeemed transactions never offer an invoice, whatever their other fields hold.
            if (transactionsEntity.getTransactionType() == Tags.Constants.REDEEMED) {
                holder.downloadInvoice.setVisibility(View.GONE);
            } else {
                // The invoice button also needs a positive transaction id and a positive type; a
                // zero or negative value hides it.
                if (!TextUtils.isEmpty(transactionsEntity.getTransactionDownloadInvoiceTitle()) && transactionsEntity.getTransactionId() > 0 && transactionsEntity.getTransactionType() > 0) {
                    holder.downloadInvoice.setVisibility(View.VISIBLE);
                    holder.downloadInvoice.setText(transactionsEntity.getTransactionDownloadInvoiceTitle());
                    holder.downloadInvoice.setTag(position);
                    holder.downloadInvoice.setOnClickListener(view -> handleDownloadInvoiceClick(view));
                } else {
                    holder.downloadInvoice.setVisibility(View.GONE);
                }
            }
            if (transactionsEntity.getAlTransactionDetails() != null && transactionsEntity.getAlTransactionDetails().size() > 0) {
                // A fresh adapter is created on every bind, so the nested list always reflects
                // this entry's detail rows.
                MyTransactionsDetailsAdapter myTransactionsDetailsList = new MyTransactionsDetailsAdapter(
                        transactionsEntity.getAlTransactionDetails());
                holder.transactionDetailsList.setVisibility(View.VISIBLE);
                holder.transactionDetailsList.setAdapter(myTransactionsDetailsList);
            } else {
                holder.transactionDetailsList.setVisibility(View.GONE);
            }
            // A non-empty redeem text sets the label and click handler; whether the redeem row
            // shows is settled by the allow-redeem check that follows.
            if (!TextUtils.isEmpty(transactionsEntity.getRedeemText())) {
                holder.redeem.setText(transactionsEntity.getRedeemText());
                holder.redeemLayout.setTag(position);
                holder.redeemLayout.setOnClickListener(view -> handleRedeemClick(view));
            } else {
                holder.redeemLayout.setVisibility(View.GONE);
            }
            // This overrides the visibility from the previous block: a value of 1 shows the redeem
            // row and any other value hides it.
            if (transactionsEntity.getAllowRedeem() == 1) {
                holder.redeemLayout.setVisibility(View.VISIBLE);
            } else {
                holder.redeemLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(transactionsEntity.getTransferTitle())) {
                holder.transfer.setVisibility(View.VISIBLE);
                holder.transfer.setText(transactionsEntity.getTransferTitle());
                holder.transfer.setTag(position);
                holder.transfer.setOnClickListener(view -> handleTransferClick(view));
            } else {
                holder.transfer.setVisibility(View.GONE);
            }
            // Cancel lease needs both a caption and a cancel-lease details object; the callback
            // receives the whole entry, which carries that object.
            if (!TextUtils.isEmpty(transactionsEntity.getTransactionCancelLeaseTitle()) && transactionsEntity.getCancelLeaseDetailsEntity() != null) {
                holder.cancelLease.setVisibility(View.VISIBLE);
                holder.cancelLease.setText(transactionsEntity.getTransactionCancelLeaseTitle());
                holder.cancelLease.setTag(position);
                holder.cancelLease.setOnClickListener(view -> handleCancelLeaseClick(view));
            } else {
                holder.cancelLease.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(transactionsEntity.getBtnEcommerceDetailsCaption())) {
                holder.details.setVisibility(View.VISIBLE);
                holder.details.setText(transactionsEntity.getBtnEcommerceDetailsCaption());
                holder.details.setTag(position);
                holder.details.setOnClickListener(view -> handleOrderDetailsClick(view));
            } else {
                holder.details.setVisibility(View.GONE);
            }

            // The button row is hidden only when all four of its buttons are gone; this must run
            // after each button's visibility has been set above.
            if (holder.details.getVisibility() == View.GONE && holder.transfer.getVisibility() == View.GONE
                    && holder.cancelLease.getVisibility() == View.GONE && holder.downloadInvoice.getVisibility() == View.GONE) {
                holder.transferDownloadLayout.setVisibility(View.GONE);
            } else {
                holder.transferDownloadLayout.setVisibility(View.VISIBLE);
            }
            // With neither the detail list nor the button row shown, the title/value block gets
            // the transaction_back drawable; otherwise it gets my_transaction_back.
            if (holder.transactionDetailsList.getVisibility() == View.GONE
                    && holder.transferDownloadLayout.getVisibility() == View.GONE) {
                holder.myTransactionsLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.transaction_back));
            } else {
                holder.myTransactionsLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.my_transaction_back));
            }
            try {
                // Without the title/value block, push the first visible section down
                if (holder.myTransactionsLayout.getVisibility() == View.GONE) {
                    if (holder.transactionDetailsList.getVisibility() == View.VISIBLE) {
                        // A new LinearLayout.LayoutParams built from the current params keeps the
                        // list's width and height, then gets only the top margin set.
                        final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(holder.transactionDetailsList.getLayoutParams());
                        // Margins and padding are in pixels, so 25 is not scaled by screen
                        // density.
                        param.setMargins(0, 25, 0, 0);
                        holder.transactionDetailsList.setLayoutParams(param);
                    } else if (holder.transferDownloadLayout.getVisibility() == View.VISIBLE) {
                        holder.transferDownloadLayout.setPadding(0, 25, 0, 0);
                    }
                } else {
                    if (holder.transactionDetailsList.getVisibility() == View.VISIBLE) {
                        final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(holder.transactionDetailsList.getLayoutParams());
                        // Resetting to zero clears a 25-pixel gap left by an earlier bind in which
                        // the title/value block was hidden.
                        param.setMargins(0, 0, 0, 0);
                        holder.transactionDetailsList.setLayoutParams(param);
                    } else if (holder.transferDownloadLayout.getVisibility() == View.VISIBLE) {
                        holder.transferDownloadLayout.setPadding(0, 0, 0, 0);
                    }
                }
            } catch (Exception e) {
                // Any layout-param failure is only printed, leaving the spacing from the previous
                // bind.
                e.printStackTrace();
            }
        }
    }

    void handleRedeemClick(View view) {
        int position = (int) view.getTag();
        // A null entry ignores the tap, so the callback never receives null.
        if (alDigiGoldRecentTransactions.get(position) != null) {
            final RecentTransactionsEntity recentTransactionsEntity = alDigiGoldRecentTransactions.get(position);
            // The selection flag is flipped before the callback, so the activity already sees the
            // new state; for example, false becomes true on the first tap.
            recentTransactionsEntity.setSelected(!recentTransactionsEntity.isSelected());
            myTransactionsClick.onRedeemClick(recentTransactionsEntity, position, view);
        }
    }

    void handleTransferClick(View view) {
        int position = (int) view.getTag();
        final RecentTransactionsEntity recentTransactionsEntity = alDigiGoldRecentTransactions.get(position);
        myTransactionsClick.onTransferClick(recentTransactionsEntity, position, view);
    }

    /**
     * Implemented by the hosting activity; each method receives the entry, its bind-time position
     * and the tapped view.
     */
    public interface MyTransactionsClick {
        void onDownloadInvoiceClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view);

        void onRedeemClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view);

        void onTransferClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view);

        void onCancelLeaseClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view);
    }

    /**
     * Non-static because it uses the adapter's activity to build the nested list's layout manager.
     */
    public class MyTransactionsViewHolder extends RecyclerView.ViewHolder {
        public final TextView transactionTitle1;
        public final TextView transactionTitle2;
        public final TextView transactionTitle3;
        public final TextView transactionValue1;
        public final TextView transactionValue2;
        public final TextView transactionValue3;
        public final TextView downloadInvoice;
        public final TextView transactionTitle;
        public final TextView transfer;
        public final TextView details;
        public final TextView cancelLease;
        public final TextView redeem;
        public final RecyclerView transactionDetailsList;
        public final LinearLayout myTransactionsLayout;
        public final LinearLayout transferDownloadLayout;
        public final LinearLayout transactionTitlesLayout;
        public final LinearLayout transactionValuesLayout;
        public final LinearLayout redeemLayout;
        public final View itemView;

        public MyTransactionsViewHolder(View view) {
            super(view);
            transactionTitle1 = view.findViewById(R.id.tvTransactionTitle1);
            transactionTitle2 = view.findViewById(R.id.tvTransactionTitle2);
            transactionTitle3 = view.findViewById(R.id.tvTransactionTitle3);
            transactionValue1 = view.findViewById(R.id.tvTransactionValue1);
            transactionValue2 = view.findViewById(R.id.tvTransactionValue2);
            transactionValue3 = view.findViewById(R.id.tvTransactionValue3);
            downloadInvoice = view.findViewById(R.id.tvDownloadInvoiceDocument);
            transactionTitle = view.findViewById(R.id.tvTransactionTitle);
            transfer = view.findViewById(R.id.tvTransfer);
            details = view.findViewById(R.id.tvDetails);
            cancelLease = view.findViewById(R.id.tvCancelLease);
            redeem = view.findViewById(R.id.tvRedeem);
            transactionDetailsList = view.findViewById(R.id.rvTransactionDetails);
            myTransactionsLayout = view.findViewById(R.id.llMyTransactions);
            transferDownloadLayout = view.findViewById(R.id.llTransferNDownload);
            transactionTitlesLayout = view.findViewById(R.id.llMyTransactionTitles);
            transactionValuesLayout = view.findViewById(R.id.llMyTransactionValues);
            redeemLayout = view.findViewById(R.id.llRedeem);
            ImageView addToRedeem = view.findViewById(R.id.ivAddToRedeem);
            // The nested detail list gets a vertical linear layout once per holder; its adapter is
            // swapped on each bind.
            transactionDetailsList.setLayoutManager(new LinearLayoutManager(activity));
            transactionDetailsList.setItemAnimator(new DefaultItemAnimator());
            this.itemView = view;
        }
    }

    void handleDownloadInvoiceClick(View view) {
        int position = (int) view.getTag();
        // The entry is passed without a null check; the button is only shown and tagged when the
        // entry was non-null at bind time.
        myTransactionsClick.onDownloadInvoiceClick(alDigiGoldRecentTransactions.get(position), position, view);
    }

    void handleCancelLeaseClick(View view) {
        int position = (int) view.getTag();
        final RecentTransactionsEntity recentTransactionsEntity = alDigiGoldRecentTransactions.get(position);
        myTransactionsClick.onCancelLeaseClick(recentTransactionsEntity, position, view);
    }

    void handleOrderDetailsClick(View view) {
        int position = (int) view.getTag();
        final RecentTransactionsEntity recentTransactionsEntity = alDigiGoldRecentTransactions.get(position);
        // Order details bypass MyTransactionsClick and only hand the transaction id and view, with
        // the activity, to UDF.moveToOrderDetails.
        UDF.moveToOrderDetails(activity, recentTransactionsEntity.getTransactionId(), view);
    }
}
