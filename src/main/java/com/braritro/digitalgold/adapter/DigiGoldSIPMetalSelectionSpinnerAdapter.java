/*
 * Fills a spinner from a list of metal groups. The adapter's items are the group titles, while the
 * full group object is attached to each row view as its tag.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.DigiGoldGroupEntity;

import java.util.ArrayList;

/**
 * Spinner of the DigiGold SIP metal groups. Each row shows the group title and carries its
 * DigiGoldGroupEntity as tag, which the selection listener reads.
 */
public class DigiGoldSIPMetalSelectionSpinnerAdapter extends ArrayAdapter<String> {
    private final Activity activity;
    /**
     * The list is kept by reference. A null list shows no entries.
     */
    private final ArrayList<DigiGoldGroupEntity> alGroups;

    public DigiGoldSIPMetalSelectionSpinnerAdapter(Activity activity, ArrayList<DigiGoldGroupEntity> alGroups) {
        super(activity, R.layout.raw_spinner);
        this.activity = activity;
        this.alGroups = alGroups;
    }

    @Override
    public int getCount() {
        return alGroups == null ? 0 : alGroups.size();
    }

    @Override
    public String getItem(int position) {
        // getItem returns only the title, so callers that need the group must read the view's tag
        // or index alGroups.
        return alGroups.get(position).getGroupTitle();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // convertView is ignored, so each call inflates a new raw_spinner row.
        View view = View.inflate(activity, R.layout.raw_spinner, null);
        TextView tvSpnrTitle = view.findViewById(R.id.tvSpnrTitle);
        tvSpnrTitle.setText(alGroups.get(position).getGroupTitle());
        view.setTag(alGroups.get(position));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // The open drop-down uses the same row as the closed spinner, including the tag.
        return getView(position, convertView, parent);
    }
}
