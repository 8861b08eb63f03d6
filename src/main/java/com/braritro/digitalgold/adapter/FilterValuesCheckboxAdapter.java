/*
 * Lists the values of one filter group as checkboxes that can be toggled independently. The values
 * list is read from the parent entity at construction. Each entity's selected flag is the source
 * of the checked state: binding draws it, and a tap flips it, redraws the checkbox and then
 * reports the parent, position and value to the hosting activity. The activity must implement
 * OnFilterValueClickListener.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.FilterEntity;
import com.braritro.digitalgold.entities.FilterParentEntity;

import java.util.ArrayList;

public class FilterValuesCheckboxAdapter extends RecyclerView.Adapter<FilterValuesCheckboxAdapter.FilterValuesViewHolder> {

    private final Activity mActivity;
    private final ArrayList<FilterEntity> alFilterValues;
    private final OnFilterValueClickListener onFilterValueClickListener;
    private final FilterParentEntity filterParentEntity;

    public FilterValuesCheckboxAdapter(Activity activity, @NonNull FilterParentEntity filterParentEntity) {
        this.mActivity = activity;
        this.filterParentEntity = filterParentEntity;
        // The values are read once here, and getItemCount, binding and taps all use this same
        // list.
        this.alFilterValues = filterParentEntity.getFilterValues();
        // An activity that does not implement OnFilterValueClickListener makes this cast throw
        // ClassCastException.
        onFilterValueClickListener = (OnFilterValueClickListener) activity;
    }

    /**
     * The position is read from the item view's tag. The flag is flipped first, so manageSelected
     * and the listener both see the new state; for example, an unselected value becomes selected,
     * is drawn checked in semi-bold, and is then reported.
     */
    void onItemClick(FilterValuesViewHolder holder, View v) {
        int position = (int) v.getTag();
        alFilterValues.get(position).setSelected(!alFilterValues.get(position).isSelected());
        manageSelected(alFilterValues.get(position), holder.cbDisplayName);
        onFilterValueClickListener.onFilterValueClick(v, filterParentEntity, position, alFilterValues.get(position));
    }

    /**
     * Draws the checkbox from the entity's flag: checked with the semi-bold font when selected,
     * unchecked with the medium font otherwise; a null entity or checkbox is ignored.
     */
    private void manageSelected(FilterEntity childEntity, CheckBox checkBox) {
        if (childEntity == null || checkBox == null) return;
        if (childEntity.isSelected()) {
            checkBox.setChecked(true);
            Typeface font = ResourcesCompat.getFont(mActivity, R.font.montserrat_semi_bold);
            checkBox.setTypeface(font);
        } else {
            checkBox.setChecked(false);
            Typeface font = ResourcesCompat.getFont(mActivity, R.font.montserrat_medium);
            checkBox.setTypeface(font);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return alFilterValues.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public FilterValuesCheckboxAdapter.FilterValuesViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.raw_checkbox_filter,
                        parent,
                        false);
        return new FilterValuesViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final @NonNull FilterValuesViewHolder holder, final int position) {
        FilterEntity data = alFilterValues.get(position);
        // A null entry gets no tag or click listener.
        if (data != null) {
            if (!TextUtils.isEmpty(data.getFilterValueName())) {
                manageSelected(data, holder.cbDisplayName);
                holder.cbDisplayName.setVisibility(View.VISIBLE);
                holder.cbDisplayName.setText(data.getFilterValueName());
            } else {
                // A value with no name is removed from the layout (GONE), but it still gets the
                // tag and click listener below.
                holder.cbDisplayName.setVisibility(View.GONE);
            }
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
        }
    }

    public interface OnFilterValueClickListener {
        void onFilterValueClick(View view, FilterParentEntity parentEntity, int position, FilterEntity childEntity);
    }

    public class FilterValuesViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox cbDisplayName;
        public final View itemView;

        public FilterValuesViewHolder(View rowView) {
            super(rowView);
            cbDisplayName = rowView.findViewById(R.id.cbDisplayName);
            itemView = rowView;
        }
    }
}
