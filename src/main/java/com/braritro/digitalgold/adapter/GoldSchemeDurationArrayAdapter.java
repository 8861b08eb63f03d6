/*
 * Supplies a spinner's closed and drop-down views from a list of SchemeDurationEntity and exposes
 * each entry's duration text as the item string. Both views inflate raw_gold_scheme_duration again
 * on every call, ignoring the convert view. Each view is tagged with its whole entity, so a
 * selection handler can read the entity back from the view. The list given to super is empty; the
 * count, items and IDs all come from this adapter's own list.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.SchemeDurationEntity;

import java.util.ArrayList;

public class GoldSchemeDurationArrayAdapter extends ArrayAdapter<String> {

    private final ArrayList<SchemeDurationEntity> alSchemeDuration;
    private final Activity activity;

    public GoldSchemeDurationArrayAdapter(Activity activity, ArrayList<SchemeDurationEntity> alSchemeDuration) {
        super(activity, R.layout.raw_gold_scheme_duration);
        this.alSchemeDuration = alSchemeDuration;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list reports zero items, so the spinner shows nothing instead of throwing.
        return alSchemeDuration == null ? 0 : alSchemeDuration.size();
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Nullable
    @Override
    public String getItem(int position) {
        // A null entity at a valid position would throw here, because getDurationText is called
        // without a check.
        return alSchemeDuration != null ?
                alSchemeDuration.get(position).getDurationText() : null;
    }

    @Override
    public long getItemId(int position) {
        // The ID is the entity's hashCode, so entries with equal hashes share an ID. -1 is
        // returned only when the list is null.
        return alSchemeDuration != null ?
                alSchemeDuration.get(position).hashCode() : -1;
    }

    @Override
    public View getDropDownView(int position, @Nullable View p_ConvertView, @NonNull ViewGroup p_ViewGroup) {

        // A new view is inflated on every call with no parent, so recycled drop-down rows are
        // never reused.
        @SuppressLint("ViewHolder") View view = View.inflate(activity, R.layout.raw_gold_scheme_duration, null);
        TextView tvSchemeDuration = view.findViewById(R.id.tvSchemeDuration);

        if (!TextUtils.isEmpty(alSchemeDuration.get(position).getDurationText())) {
            tvSchemeDuration.setText(alSchemeDuration.get(position).getDurationText());
        } else {
            // With empty duration text the row stays in the list but shows no text.
            tvSchemeDuration.setVisibility(View.GONE);
        }

        view.setTag(alSchemeDuration.get(position));
        return view;
    }

    @NonNull
    @Override
    public View getView(int position, View p_ConvertView, @NonNull ViewGroup p_ViewGroup) {

        @SuppressLint("ViewHolder") View view = View.inflate(activity, R.layout.raw_gold_scheme_duration, null);
        TextView tvSchemeDuration = view.findViewById(R.id.tvSchemeDuration);
        LinearLayout llSchemeDuration = view.findViewById(R.id.llSchemeDuration);

        if (!TextUtils.isEmpty(alSchemeDuration.get(position).getDurationText())) {
            tvSchemeDuration.setText(alSchemeDuration.get(position).getDurationText());
        } else {
            tvSchemeDuration.setVisibility(View.GONE);
        }

        // The tag is the entity itself, not its text, so callers can read its other fields from
        // the selected view.
        view.setTag(alSchemeDuration.get(position));
        return view;
    }
}
