/*
 * Lists the offer's available schemes (plain strings) on the offer details screen, one text row
 * per scheme.
 */
package com.braritro.digitalgold.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;

import java.util.ArrayList;

/**
 * Holds the caller's list itself, not a copy, so the caller must notify this adapter after
 * changing that list.
 */
public class AvailableOffersAdapter extends RecyclerView.Adapter<AvailableOffersAdapter.AvailableOfferViewHolder> {

    private final ArrayList<String> alAvailableOffers;

    public AvailableOffersAdapter(ArrayList<String> alAvailableOffers) {
        this.alAvailableOffers = alAvailableOffers;
    }

    @Override
    public int getItemCount() {
        return alAvailableOffers.size();
    }

    @NonNull
    @Override
    public AvailableOfferViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every row uses the raw_my_offer_scheme layout, whose tvMyOfferScheme is looked up once
        // in the holder.
        return new AvailableOfferViewHolder(ErrorMessages.inflateView(viewGroup, R.layout.raw_my_offer_scheme, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AvailableOfferViewHolder holder, int position) {
        // The position indexes the list directly; each string becomes the row text as it is.
        holder.tvMyOfferScheme.setText(alAvailableOffers.get(position));
    }

    public static class AvailableOfferViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvMyOfferScheme;

        public AvailableOfferViewHolder(View v) {
            super(v);
            tvMyOfferScheme = v.findViewById(R.id.tvMyOfferScheme);
        }
    }
}
