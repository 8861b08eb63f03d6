/*
 * Binds FAQ entries to raw_faq rows whose answer starts collapsed. Tapping the title or the arrow
 * toggles the answer's visibility and turns the arrow by 180 degrees, and every bind resets the
 * row to the collapsed state.
 */
package com.braritro.digitalgold.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.FaqContentsEntity;

import java.util.ArrayList;

/**
 * One row per FAQ: the question is shown, and a tap on it or its arrow shows or hides the answer.
 */
public class DigiGoldFaqAdapter extends RecyclerView.Adapter<DigiGoldFaqAdapter.FaqViewHolder> {
    /**
     * The list is kept by reference. A null list yields zero rows.
     */
    private final ArrayList<FaqContentsEntity> alFaqs;

    public DigiGoldFaqAdapter(ArrayList<FaqContentsEntity> alFaqs) {
        this.alFaqs = alFaqs;
    }

    @Override
    public int getItemCount() {
        return alFaqs == null ? 0 : alFaqs.size();
    }

    @NonNull
    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FaqViewHolder(ErrorMessages.inflateView(parent, R.layout.raw_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FaqViewHolder holder, int position) {
        FaqContentsEntity entity = alFaqs.get(position);
        holder.tvFaqTitle.setText(entity.getFaqContentTitle());
        holder.tvFaqValue.setText(entity.getFaqContentValue());
        // The row is collapsed on each bind because a recycled holder may still be expanded. The
        // open or closed state is therefore not kept once a row scrolls away.
        holder.tvFaqValue.setVisibility(View.GONE);
        holder.ivArrowFaq.setRotation(0);
        View.OnClickListener fold = v -> {
            // The toggle reads the answer's current visibility instead of a stored flag, so the
            // title and the arrow can share one listener without getting out of step.
            boolean show = holder.tvFaqValue.getVisibility() != View.VISIBLE;
            holder.tvFaqValue.setVisibility(show ? View.VISIBLE : View.GONE);
            holder.ivArrowFaq.setRotation(show ? 180 : 0);
        };
        holder.tvFaqTitle.setOnClickListener(fold);
        holder.ivArrowFaq.setOnClickListener(fold);
    }

    public static class FaqViewHolder extends RecyclerView.ViewHolder {
        final TextView tvFaqTitle, tvFaqValue;
        final ImageView ivArrowFaq;

        FaqViewHolder(View itemView) {
            super(itemView);
            tvFaqTitle = itemView.findViewById(R.id.tvFaqTitle);
            tvFaqValue = itemView.findViewById(R.id.tvFaqValue);
            ivArrowFaq = itemView.findViewById(R.id.ivArrowFaq);
        }
    }
}
