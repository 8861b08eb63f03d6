/*
 * Fills the detail list nested inside a transaction row: each TransactionDetailsEntity becomes a
 * raw_my_transaction_details row with a plain-text title and an HTML-formatted value.
 * MyTransactionsAdapter creates one of these per bind, from that entry's detail list.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.TransactionDetailsEntity;

import java.util.ArrayList;

public class MyTransactionsDetailsAdapter extends RecyclerView.Adapter<MyTransactionsDetailsAdapter.MyTransactionDetailsViewHolder> {

    private final ArrayList<TransactionDetailsEntity> alTransactionDetails;

    public MyTransactionsDetailsAdapter(ArrayList<TransactionDetailsEntity> alTransactionDetails) {
        this.alTransactionDetails = alTransactionDetails;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type keeps rows from sharing recycled holders.
        return position;
    }

    @Override
    public int getItemCount() {
        return alTransactionDetails.size();
    }

    @NonNull
    @Override
    public MyTransactionDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // The position parameter carries the view type, which equals the row index here.
        View view = ErrorMessages.inflateView(
                parent, R.layout.raw_my_transaction_details, parent, false);
        return new MyTransactionDetailsViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull MyTransactionDetailsViewHolder myTransactionDetailsViewHolder, final int position) {
        final TransactionDetailsEntity transactionDetailsEntity = alTransactionDetails.get(position);
        // A null entry leaves the row's text views as inflated.
        if (transactionDetailsEntity != null) {
            myTransactionDetailsViewHolder.title.setText(transactionDetailsEntity.getTitle());
            // On API 24 and above the flag form of Html.fromHtml is used; older versions have only
            // the one-argument form, and both parse in legacy mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                myTransactionDetailsViewHolder.value.setText(Html.fromHtml(transactionDetailsEntity.getValue(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                myTransactionDetailsViewHolder.value.setText(Html.fromHtml(transactionDetailsEntity.getValue()));
            }
        }
    }

    /**
     * Looks up the title and value views once, when the row is created.
     */
    public class MyTransactionDetailsViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView value;
        public final View itemView;

        public MyTransactionDetailsViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvTransactionDetailsTitle);
            value = view.findViewById(R.id.tvTransactionDetailsValue);
            this.itemView = view;
        }
    }
}
