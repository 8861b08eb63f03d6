/*
 * Binds each gift card denomination to a card row showing its title, worth, earn-up-to text and
 * image, with the purchase-date view always hidden. The Buy now button is shown only when the
 * entity has a caption, and a tap on it hands that entity, the holder's position at tap time and
 * the tapped view to the host Activity through FGiftCardDetails.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.databinding.RawFGiftCardDenominationBinding;
import com.braritro.digitalgold.entities.FGiftCardDenominationEntity;
import com.braritro.digitalgold.utility.UDF;

import java.util.ArrayList;

/**
 * Shows the denominations of one Freedeem gift card. The hosting Activity must implement
 * FGiftCardDetails; Buy now reports the denomination of that row.
 */
public class FGiftCardDenominationsAdapter extends RecyclerView.Adapter<FGiftCardDenominationsAdapter.ViewHolder> {

    private final ArrayList<FGiftCardDenominationEntity> alDenominations;
    private final FGiftCardDetails fGiftCardDetails;

    public FGiftCardDenominationsAdapter(Activity activity, ArrayList<FGiftCardDenominationEntity> alDenominations) {
        this.alDenominations = alDenominations;
        // The cast throws ClassCastException at construction if the Activity does not implement
        // FGiftCardDetails.
        this.fGiftCardDetails = (FGiftCardDetails) activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RawFGiftCardDenominationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FGiftCardDenominationEntity entity = alDenominations.get(position);
        holder.binding.tvVoucherFrom.setText(entity.getGiftCardTitle());
        holder.binding.tvVoucherValue.setText(entity.getGiftCardWorthRs());
        holder.binding.tvSecondLine.setText(entity.getEarnUptoText());
        // Always GONE here, so this list never shows a purchase date and the view takes no space.
        holder.binding.tvPurchasedOn.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(entity.getImageMobile())) {
            holder.binding.ivFGiftCard.setImageURI(UDF.getSimplifiedUrl(entity.getImageMobile()));
        } else {
            // A null or empty image path clears the image so a recycled row does not show another
            // denomination's picture.
            holder.binding.ivFGiftCard.setImageURI((String) null);
        }
        if (!TextUtils.isEmpty(entity.getBtnBuyNowCaption())) {
            holder.binding.tvBuyNow.setVisibility(View.VISIBLE);
            holder.binding.tvBuyNow.setText(entity.getBtnBuyNowCaption());
            // The entity is captured at bind time, while the position is read only when the button
            // is tapped.
            holder.binding.tvBuyNow.setOnClickListener(v -> fGiftCardDetails.onFGiftCardDenominationClick(entity, holder.getAdapterPosition(), v));
        } else {
            // INVISIBLE keeps the button's space, so rows with and without Buy now keep the same
            // layout.
            holder.binding.tvBuyNow.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return alDenominations.size();
    }

    public interface FGiftCardDetails {
        void onFGiftCardDenominationClick(FGiftCardDenominationEntity entity, int position, View view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RawFGiftCardDenominationBinding binding;

        ViewHolder(RawFGiftCardDenominationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
