/*
 * Lists payment options in a RecyclerView, each row showing an optional image, name and sub-text.
 * The hosting activity must implement OnItemClickListener. A HolderClickListener made on each bind
 * forwards a row tap to that activity with the option and its current adapter position. Images
 * load through UDF.loadImageWithPicasso with a placeholder.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.PaymentOptionSelectionEntity;
import com.braritro.digitalgold.utility.UDF;

import java.util.ArrayList;

public class PaymentOptionSelectionAdapter extends RecyclerView.Adapter<PaymentOptionSelectionAdapter.PaymentOptionViewHolder> {
    private final Activity activity;
    private final ArrayList<PaymentOptionSelectionEntity> alPaymentOptions;
    private final OnItemClickListener onItemClickListener;

    public PaymentOptionSelectionAdapter(Activity mActivity, ArrayList<PaymentOptionSelectionEntity> alPaymentOptions) {
        this.activity = mActivity;
        this.alPaymentOptions = alPaymentOptions;
        // Throws ClassCastException if the activity does not implement OnItemClickListener.
        onItemClickListener = (OnItemClickListener) activity;
    }

    void handlePaymentOptionSelect(PaymentOptionViewHolder holder, View view) {
        // The position is read at click time through getAdapterPosition rather than captured at
        // bind, so it follows any moves made after binding.
        onItemClickListener.onPaymentOptionSelect(alPaymentOptions.get(holder.getAdapterPosition()), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return alPaymentOptions.size();
    }

    @Override
    @NonNull
    public PaymentOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_payment_options, parent, false);
        return new PaymentOptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentOptionViewHolder holder, @SuppressLint("RecyclerView") int position) {

        System.gc();

        PaymentOptionSelectionEntity entity = alPaymentOptions.get(position);
        if (entity != null) {

            if (!TextUtils.isEmpty(entity.getOptionImage())) {
                holder.optionImage.setVisibility(View.VISIBLE);

                // The placeholder resource stands in while the option image URL loads.
                UDF.loadImageWithPicasso(activity, entity.getOptionImage(), holder.optionImage, R.drawable.ic_place_holder);
            } else {
                holder.optionImage.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(entity.getPaymentOptionName())) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(entity.getPaymentOptionName());
            } else {
                holder.titleView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(entity.getPaymentOptionSubText())) {
                holder.descriptionView.setVisibility(View.VISIBLE);
                holder.descriptionView.setText(entity.getPaymentOptionSubText());
            } else {
                holder.descriptionView.setVisibility(View.GONE);
            }

            // Compares the holder's position with the last index. With three options, only the row
            // at position 2 has its divider hidden.
            if (holder.getAdapterPosition() == alPaymentOptions.size() - 1) {
                holder.dividerView.setVisibility(View.GONE);
            }
            // A new listener that holds this holder is attached on each bind, replacing the
            // previous one on the root view.
            HolderClickListener clickListener = new HolderClickListener(holder);

            holder.rootView.setOnClickListener(clickListener);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type means a holder is only reused for the row at
        // that same position.
        return position;
    }

    public interface OnItemClickListener {
        void onPaymentOptionSelect(PaymentOptionSelectionEntity options, int position);
    }

    public class PaymentOptionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView optionImage;
        public final TextView titleView;
        public final TextView descriptionView;
        public final View dividerView;
        public final View rootView;

        public PaymentOptionViewHolder(View view) {
            super(view);
            optionImage = view.findViewById(R.id.ivPaymentOption);
            titleView = view.findViewById(R.id.tvPaymentOptionTitle);
            descriptionView = view.findViewById(R.id.tvPaymentOptionDescription);
            dividerView = view.findViewById(R.id.ViewDivider);
            rootView = view;
        }
    }

    /**
     * An inner class, so onClick can call the adapter's handlePaymentOptionSelect with the holder
     * it was built for.
     */
    class HolderClickListener implements View.OnClickListener {

        private final PaymentOptionViewHolder holder;

        HolderClickListener(PaymentOptionViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            handlePaymentOptionSelect(holder, v);
        }
    }
}
