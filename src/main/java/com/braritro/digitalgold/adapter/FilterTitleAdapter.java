/*
 * Shows filter group titles in a list and keeps one of them highlighted as the current group. A
 * tap highlights the row's text view through manageSelected, notifies the hosting activity, and
 * then moves the selected flag in the data from lastPosition to the tapped position. lastSelected
 * holds the highlighted view and lastPosition the selected index. Both are also updated during
 * binding whenever a row whose entity is flagged selected is shown. The activity must implement
 * OnFilterItemClickListener.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.FilterParentEntity;

import java.util.ArrayList;

public class FilterTitleAdapter extends RecyclerView.Adapter<FilterTitleAdapter.FilterTitleViewHolder> {

    private final Activity mActivity;
    private final ArrayList<FilterParentEntity> alFilterData;
    private final OnFilterItemClickListener onFilterItemClickListener;
    /**
     * Text view currently drawn as selected; it stays null until a selected row is bound or a row
     * is tapped.
     */
    private TextView lastSelected;
    /**
     * Index of the entity last flagged selected; it starts at 0.
     */
    private int lastPosition;


    public FilterTitleAdapter(Activity activity, ArrayList<FilterParentEntity> alFilterData) {
        this.mActivity = activity;
        this.alFilterData = alFilterData;
        onFilterItemClickListener = (OnFilterItemClickListener) activity;
    }

    private void onItemClick(View v) {
        // The holder comes from the item view's tag and the position from the text view's tag,
        // both set in onBindViewHolder.
        FilterTitleViewHolder holder = (FilterTitleViewHolder) v.getTag();
        manageSelected(holder.txtDisplayName);
        int position = (int) holder.txtDisplayName.getTag();
        // The listener runs before the flags below change, so the tapped entity's flag may still
        // be false when it is called.
        onFilterItemClickListener.onFilterItemClick(alFilterData.get(position), position);
        try {
            alFilterData.get(position).setSelected(true);
            // The previous flag is cleared only when that index still exists and differs from the
            // tapped one. Example: with lastPosition 2, tapping row 4 sets entry 4 true, entry 2
            // false and lastPosition to 4; tapping row 4 again only sets it true.
            if (alFilterData.size() > lastPosition && lastPosition != position) alFilterData.get(lastPosition).setSelected(false);
            lastPosition = position;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the previously highlighted view a transparent background and the regular font, then
     * gives the new view the highlight colour and the medium font and records it; a null argument
     * only clears the old highlight.
     */
    private void manageSelected(TextView viewItem) {
        if (lastSelected != null) {
            lastSelected.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));
            Typeface font = ResourcesCompat.getFont(mActivity, R.font.montserrat_regular);
            lastSelected.setTypeface(font);
        }
        if (viewItem != null) {
            viewItem.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transaction_back));
            Typeface font = ResourcesCompat.getFont(mActivity, R.font.montserrat_medium);
            viewItem.setTypeface(font);
            lastSelected = viewItem;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return alFilterData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public FilterTitleAdapter.FilterTitleViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.raw_filter_item,
                        parent,
                        false);
        return new FilterTitleViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final @NonNull FilterTitleAdapter.FilterTitleViewHolder holder, final @SuppressLint("RecyclerView") int position) {
        // A null entry gets no tags or click listener.
        FilterParentEntity data = alFilterData.get(position);
        if (data != null) {
            if (!TextUtils.isEmpty(data.getFilterName())) {
                // A selected entity highlights its row and becomes lastPosition, so a selection
                // made before binding is both drawn and tracked.
                if (data.isSelected()) {
                    lastPosition = position;
                    manageSelected(holder.txtDisplayName);
                } else {
                    holder.txtDisplayName.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));
                }

                holder.txtDisplayName.setVisibility(View.VISIBLE);
                holder.txtDisplayName.setText(data.getFilterName());
            } else {
                // A row with no name keeps its space and, because the tags and listener below are
                // still set, can still be tapped.
                holder.txtDisplayName.setVisibility(View.INVISIBLE);
            }
            holder.txtDisplayName.setTag(position);
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(v -> onItemClick(v));
        }
    }

    public interface OnFilterItemClickListener {
        void onFilterItemClick(FilterParentEntity entity, int position);
    }

    public static class FilterTitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtDisplayName;
        public final View itemView;

        public FilterTitleViewHolder(View rowView) {
            super(rowView);
            txtDisplayName = rowView.findViewById(R.id.txtVw_DisplayName);
            itemView = rowView;
        }


    }
}
