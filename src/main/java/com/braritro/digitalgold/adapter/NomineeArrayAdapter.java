/*
 * Supplies rows for a spinner-style list of nominee relationship entries, showing each entry's
 * nominee title in the raw_branch layout with the address text and the divider hidden. The row
 * count, items and ids all come from the entity list held here rather than from ArrayAdapter's own
 * storage. Every row carries its entity as its view tag, so a selection handler can read the whole
 * object back.
 */
package com.braritro.digitalgold.adapter;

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
import com.braritro.digitalgold.entities.NomineeRelationshipEntity;

import java.util.ArrayList;

public class NomineeArrayAdapter extends ArrayAdapter<String> {

    private final ArrayList<NomineeRelationshipEntity> alNominee;
    private final Activity activity;

    public NomineeArrayAdapter(Activity activity, ArrayList<NomineeRelationshipEntity> alNominee) {
        // The base adapter gets only a layout and no data, so its internal list stays empty; that
        // is why getCount, getItem and getItemId all read alNominee instead.
        super(activity, R.layout.raw_branch);
        this.alNominee = alNominee;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the spinner shows nothing instead of failing on
        // size().
        if (alNominee != null) {
            return alNominee.size();
        } else
            return 0;
    }

    @Override
    public View getDropDownView(int i, @Nullable View view, @NonNull ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view argument is ignored, so no
        // text or visibility carries over from an earlier position.
        View rowView = View.inflate(activity, R.layout.raw_branch, null);
        TextView tvBranchName = rowView.findViewById(R.id.tvCompanyName);
        TextView tvBranchAddress = rowView.findViewById(R.id.tvCompanyLocation);
        tvBranchAddress.setVisibility(View.GONE);
        View viewBranch = rowView.findViewById(R.id.viewBranch);

        tvBranchName.setText(alNominee.get(i).getNomineeTitle());

        // An empty or null title collapses the text view instead of leaving a blank line.
        if (!TextUtils.isEmpty(alNominee.get(i).getNomineeTitle())) {
            tvBranchName.setText(alNominee.get(i).getNomineeTitle());
        } else {
            tvBranchName.setVisibility(View.GONE);
        }

        viewBranch.setVisibility(View.GONE);
        // The tag holds the entity itself, so a listener can get the full object from the clicked
        // row.
        rowView.setTag(alNominee.get(i));

        // the first entry is hidden in the drop-down list
        if (i == 0) {
            rowView.setVisibility(View.GONE);
        }

        return rowView;
    }

    @Override
    public long getItemId(int i) {

        if (alNominee == null) {
            return -1;
        } else {

            // The id is the entity's hashCode, so two entries with equal hashes share an id; a
            // null list gives -1.
            return alNominee.get(i).hashCode();
        }
    }

    @Override
    @NonNull
    public View getView(int i, View view, @NonNull ViewGroup viewGroup) {
        View rowView = View.inflate(activity, R.layout.raw_branch, null);

        TextView tvBranchName = rowView.findViewById(R.id.tvCompanyName);
        TextView tvBranchAddress = rowView.findViewById(R.id.tvCompanyLocation);
        tvBranchAddress.setVisibility(View.GONE);
        LinearLayout llBranch = rowView.findViewById(R.id.llBranch);
        View viewBranch = rowView.findViewById(R.id.viewBranch);


        if (!TextUtils.isEmpty(alNominee.get(i).getNomineeTitle())) {
            tvBranchName.setText(alNominee.get(i).getNomineeTitle());
        } else {
            tvBranchName.setVisibility(View.GONE);
        }


        viewBranch.setVisibility(View.GONE);
        rowView.setTag(alNominee.get(i));
        rowView.setVisibility(View.GONE);
        return rowView;
    }

    @Override
    public String getItem(int position) {
        if (alNominee != null) {
            // Returns the title string to match the String type parameter; an index outside the
            // list throws from ArrayList.get.
            return alNominee.get(position).getNomineeTitle();
        }
        return null;
    }

    @Override
    public boolean isEnabled(int position) {
        if (position == 0) {
            return true;
        } else {
            return true;
        }
    }
}
