/*
 * Lists the values of one filter group as radio buttons, with at most one value selected. The
 * selected flags in the values list drive the state. A tap sets the tapped value's flag, and
 * manageSelected clears every other flag and moves the checked state and semi-bold font from
 * lastSelectedRadio to the tapped button before the hosting activity is notified. Binding a row
 * whose value is already flagged runs the same manageSelected step. The activity must implement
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
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.FilterEntity;
import com.braritro.digitalgold.entities.FilterParentEntity;

import java.util.ArrayList;

public class FilterValuesRadioButtonAdapter extends RecyclerView.Adapter<FilterValuesRadioButtonAdapter.FilterValuesViewHolder> {

    private final Activity mActivity;
    private final ArrayList<FilterEntity> alFilterValues;
    private final OnFilterValueClickListener onFilterValueClickListener;
    private final FilterParentEntity filterParentEntity;
    /**
     * Radio button last drawn as checked; it is unchecked and set back to the medium font when
     * another button becomes selected.
     */
    private RadioButton lastSelectedRadio = null;

    public FilterValuesRadioButtonAdapter(Activity activity, @NonNull FilterParentEntity filterParentEntity) {
        this.mActivity = activity;
        this.filterParentEntity = filterParentEntity;
        this.alFilterValues = filterParentEntity.getFilterValues();
        onFilterValueClickListener = (OnFilterValueClickListener) activity;
    }

    void onItemClick(FilterValuesViewHolder holder, View v) {
        // The position is read from the tag set on the item view in onBindViewHolder.
        int position = (int) v.getTag();
        alFilterValues.get(position).setSelected(true);
        manageSelected(holder.rbDisplayName, position);
        // The listener is called after this entity's flag is set and every other flag is
        // cleared.
        onFilterValueClickListener.onFilterRadioValueClick(v, filterParentEntity, position, alFilterValues.get(position));
    }

    private void manageSelected(RadioButton radioButton, int position) {
        // Example: with four values and position 2, entries 0, 1 and 3 are set false and entry 2
        // is left as it is.
        for (int i = 0; i < alFilterValues.size(); i++) {
            if (i != position) {
                alFilterValues.get(i).setSelected(false);
            }
        }

        // Only the one remembered view is unchecked here; rows bound as unselected are unchecked
        // in onBindViewHolder.
        if (lastSelectedRadio != null) {
            lastSelectedRadio.setChecked(false);
            Typeface font = ResourcesCompat.getFont(mActivity, R.font.montserrat_medium);
            lastSelectedRadio.setTypeface(font);
        }

        radioButton.setChecked(true);
        Typeface font = ResourcesCompat.getFont(mActivity, R.font.montserrat_semi_bold);
        radioButton.setTypeface(font);
        lastSelectedRadio = radioButton;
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
    public FilterValuesRadioButtonAdapter.FilterValuesViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.raw_radiobutton_filter,
                        parent,
                        false);
        return new FilterValuesViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final @NonNull FilterValuesViewHolder holder, final int position) {
        FilterEntity data = alFilterValues.get(position);
        if (data != null) {
            if (!TextUtils.isEmpty(data.getFilterValueName())) {
                // A value that is already flagged is drawn checked and, through manageSelected,
                // clears the other flags and becomes lastSelectedRadio.
                if (alFilterValues.get(position).isSelected()) {
                    holder.rbDisplayName.setChecked(true);
                    manageSelected(holder.rbDisplayName, position);
                } else holder.rbDisplayName.setChecked(false);
                holder.rbDisplayName.setVisibility(View.VISIBLE);
                holder.rbDisplayName.setText(data.getFilterValueName());
            } else {
                // A value with no name is removed from the layout (GONE), but it still gets the
                // tag and click listener below.
                holder.rbDisplayName.setVisibility(View.GONE);
            }
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
        }
    }

    public interface OnFilterValueClickListener {
        void onFilterRadioValueClick(View view, FilterParentEntity parentEntity, int position, FilterEntity childEntity);
    }

    public class FilterValuesViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton rbDisplayName;
        public final View itemView;

        public FilterValuesViewHolder(View rowView) {
            super(rowView);
            rbDisplayName = rowView.findViewById(R.id.rbDisplayName);
            itemView = rowView;
        }
    }
}
