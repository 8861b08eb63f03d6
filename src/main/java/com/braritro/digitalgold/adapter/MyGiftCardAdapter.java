/*
 * Shows gift card transaction rows in a RecyclerView, each with three title/value text pairs and a
 * redeem button whose visibility, tint and click handling depend on the row's allow-redeem code.
 * The constructor casts the given Activity to GetRedeemGiftCardClick, so the host activity must
 * implement that interface. onBindViewHolder stores the row position in the button's tag, and
 * redeemGiftCard reads it back to look up the entity and pass the click to the activity. The list
 * is held by reference, so later changes to it are read by every bind and tap.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.RecentTransactionsEntity;

import java.util.ArrayList;

public class MyGiftCardAdapter extends RecyclerView.Adapter<MyGiftCardAdapter.MyGiftCardTransactionViewHolder> {
    private final ArrayList<RecentTransactionsEntity> alMyGiftCardRecentTransactions;
    private final Activity activity;
    /**
     * The same object as activity, seen through the callback interface and set once in the
     * constructor.
     */
    private final GetRedeemGiftCardClick getRedeemGiftCardClick;

    public MyGiftCardAdapter(Activity activity, ArrayList<RecentTransactionsEntity> alMyGiftCardRecentTransactions) {
        this.activity = activity;
        this.alMyGiftCardRecentTransactions = alMyGiftCardRecentTransactions;
        // The cast runs at construction, so a host that does not implement GetRedeemGiftCardClick
        // fails with ClassCastException here rather than on the first tap.
        getRedeemGiftCardClick = (GetRedeemGiftCardClick) activity;
    }

    @Override
    public int getItemCount() {
        return alMyGiftCardRecentTransactions.size();
    }

    @NonNull
    @Override
    public MyGiftCardTransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is not used, so every row gets the same layout.
        View view = ErrorMessages.inflateView(parent, R.layout.raw_my_transaction, parent, false);
        return new MyGiftCardTransactionViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull MyGiftCardTransactionViewHolder holder, int position) {
        RecentTransactionsEntity recentTransactionsEntity = alMyGiftCardRecentTransactions.get(position);

        if (recentTransactionsEntity != null) {
            holder.title1.setText(recentTransactionsEntity.getTransactionTitle1());
            holder.title2.setText(recentTransactionsEntity.getTransactionTitle2());
            holder.title3.setText(recentTransactionsEntity.getTransactionTitle3());
            holder.value1.setText(recentTransactionsEntity.getTransactionValue1());
            holder.value2.setText(recentTransactionsEntity.getTransactionValue2());
            holder.value3.setText(recentTransactionsEntity.getTransactionValue3());

            // Code 0 hides the button and any other value shows it, but an empty redeem text
            // further down hides it again.
            if (recentTransactionsEntity.getAllowRedeem() == 0) {
                holder.redeemButton.setVisibility(View.GONE);
            } else {
                holder.redeemButton.setVisibility(View.VISIBLE);
            }

            // Only code 1 gets the redeemed tint; every other code, including 2, uses the common
            // button colour. For example, code 2 with redeem text gives a visible, normally
            // tinted, clickable button.
            if (recentTransactionsEntity.getAllowRedeem() == 1) {
                holder.redeemButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity,R.color.redeemed)));
            } else {
                holder.redeemButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity,R.color.common_btn_title_color)));
            }

            if (!TextUtils.isEmpty(recentTransactionsEntity.getRedeemText())) {
                holder.redeemButton.setText(recentTransactionsEntity.getRedeemText());

                // The tag carries the bound position so that the one listener method can find the
                // row; it is set again on each bind.
                holder.redeemButton.setTag(position);

                holder.redeemButton.setOnClickListener(this::redeemGiftCard);

            } else {
                // A null or empty redeem text hides the button whatever the allow-redeem code is.
                holder.redeemButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The position comes from the tag set at bind time. Only code 2 forwards the click, so a tap
     * on a shown button with code 1 does nothing. For example, a tag of 3 whose entity has code 2
     * calls onRedeemMyGiftCardClick with that entity, 3 and the button.
     */
    private void redeemGiftCard(View view) {
        int position = (int) view.getTag();
        if (alMyGiftCardRecentTransactions.get(position) != null) {
            RecentTransactionsEntity recentTransactionsEntity = alMyGiftCardRecentTransactions.get(position);
            if (recentTransactionsEntity.getAllowRedeem() == 2) {
                getRedeemGiftCardClick.onRedeemMyGiftCardClick(recentTransactionsEntity, position, view);
            }
        }
    }

    /**
     * The id is simply the position, so it does not follow an item if the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a cached holder is only reused for the same
        // position.
        return position;
    }

    /**
     * Looks up the row's views once when the holder is created, so a bind only sets text, tint and
     * listeners.
     */
    public class MyGiftCardTransactionViewHolder extends RecyclerView.ViewHolder {
        public final TextView title1;
        public final TextView title2;
        public final TextView title3;
        public final TextView value1;
        public final TextView value2;
        public final TextView value3;
        public final TextView redeemButton;
        public final View itemView;

        public MyGiftCardTransactionViewHolder(View itemView) {
            super(itemView);
            title1 = itemView.findViewById(R.id.tvTransactionTitle1);
            title2 = itemView.findViewById(R.id.tvTransactionTitle2);
            title3 = itemView.findViewById(R.id.tvTransactionTitle3);

            value1 = itemView.findViewById(R.id.tvTransactionValue1);
            value2 = itemView.findViewById(R.id.tvTransactionValue2);
            value3 = itemView.findViewById(R.id.tvTransactionValue3);

            redeemButton = itemView.findViewById(R.id.tvRedeem);
            TextView transferButton = itemView.findViewById(R.id.tvTransfer);

            this.itemView = itemView;
        }
    }

    /**
     * The host activity implements this; it receives the tapped entity, its position and the
     * tapped button.
     */
    public interface GetRedeemGiftCardClick {
        void onRedeemMyGiftCardClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view);
    }
}
