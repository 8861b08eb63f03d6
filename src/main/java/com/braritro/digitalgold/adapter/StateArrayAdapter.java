/*
 * Backs a filterable dropdown of plain strings. The displayed list alState starts as the same list
 * object as alBackupPrefix. StringFilter always filters against alBackupPrefix, and publishResults
 * swaps alState for the result, so the full list is kept and an empty query restores it.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.braritro.digitalgold.R;

import java.util.ArrayList;
import java.util.Locale;

public class StateArrayAdapter extends ArrayAdapter<String> implements Filterable {
    private final ArrayList<String> alBackupPrefix;
    private final Activity activity;
    private ArrayList<String> alState;
    private final StringFilter mStringFilter = new StringFilter();

    public StateArrayAdapter(Activity activity, ArrayList<String> alState) {
        super(activity, R.layout.raw_spinner);
        this.alState = alState;
        this.alBackupPrefix = alState;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Count and items come from alState rather than ArrayAdapter's own storage, which stays
        // empty because the super constructor receives no objects.
        return alState == null ? 0 : alState.size();
    }

    @Override
    public String getItem(int position) {
        return alState != null ? alState.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        try {
            // Uses the string's hash code as the id. A null list, a null entry or an out-of-range
            // position gives -1.
            return alState != null ? alState.get(position).hashCode() : -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused. An empty string hides
        // the text view, and the row's tag holds the string itself.
        View view = View.inflate(activity, R.layout.raw_spinner, null);

        TextView tvSpnText = view.findViewById(R.id.tvSpnrTitle);
        if (!TextUtils.isEmpty(alState.get(position))) {
            tvSpnText.setText(alState.get(position));
        } else {
            tvSpnText.setVisibility(View.GONE);
        }

        view.setTag(alState.get(position));
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override @NonNull
    public Filter getFilter() {
        return mStringFilter;
    }

    public class StringFilter extends Filter {
        @Override
        public final FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Matching is a case-insensitive substring test with English lowercasing, so "ra"
            // keeps "Kerala". Null entries are skipped.
            if (TextUtils.isEmpty(constraint)) {
                filterResults.count = alBackupPrefix.size();
                filterResults.values = alBackupPrefix;
            } else {
                ArrayList<String> filterList = new ArrayList<>();
                for (String obj : alBackupPrefix) {
                    if (obj != null)
                        if (obj.toLowerCase(Locale.ENGLISH).contains(constraint.toString().toLowerCase(Locale.ENGLISH))
                                || obj.toLowerCase(Locale.ENGLISH).contains(constraint.toString().toLowerCase(Locale.ENGLISH))) {
                            filterList.add(obj);
                        }
                }
                filterResults.count = filterList.size();
                filterResults.values = filterList;
            }
            return filterResults;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after filtering. Only the reference is replaced, so
            // alBackupPrefix stays complete for the next query.
            alState = (ArrayList<String>) results.values;
            notifyDataSetChanged();
        }

    }
}
