/*
 * Shows suggestion strings in a drop-down and narrows them by case-insensitive substring match as
 * the user types. The filter always searches the list given to the constructor, and publishResults
 * swaps the displayed list for the result and notifies observers. getCount, getItem, getItemId and
 * getView all read that displayed list, while the superclass's own item storage stays empty.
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

public class SuggestionArrayAdapter extends ArrayAdapter<String> implements Filterable
{

    /**
     * Never reassigned, so every filter pass starts from the full set, not from the previous
     * result.
     */
    private final ArrayList<String> alBackupNomineeNameSuggestion;
    private final StringFilter mStringFilter = new StringFilter();
    private final Activity activity;

    /**
     * Starts as the same list object as the backup; publishResults later replaces it with the
     * backup or with a new list of matches.
     */
    private ArrayList<String> alNomineeNameSuggestion;

    public SuggestionArrayAdapter(Activity a_activity, ArrayList<String> al_current_suggestion)
    {
        super(a_activity, R.layout.raw_branch);


        this.alNomineeNameSuggestion = al_current_suggestion;
        this.alBackupNomineeNameSuggestion = al_current_suggestion;

        this.activity = a_activity;

    }

    @Override
    public int getCount()
    {
        return alNomineeNameSuggestion == null ? 0 : alNomineeNameSuggestion.size();
    }

    @Override
    public @NonNull
    Filter getFilter()
    {
        return mStringFilter;
    }

    /**
     * The string's hash is the id, so equal strings share an id; -1 only when no list is set.
     */
    @Override
    public long getItemId(int position)
    {
        if (alNomineeNameSuggestion != null)
            return alNomineeNameSuggestion.get(position).hashCode();
        else
            return -1;
    }

    @Override
    public @NonNull
    View getView(int position, View convertView, @NonNull ViewGroup parent)
    {
        // Inflated fresh on every call; the row layout's location text and branch view are always
        // hidden, and an empty suggestion hides the title instead of showing blank text.
        View v = View.inflate(activity, R.layout.raw_branch, null);

        TextView tvChargesTitle = v.findViewById(R.id.tvCompanyName);
        TextView tvCompanyLocation = v.findViewById(R.id.tvCompanyLocation);

        tvCompanyLocation.setVisibility(View.GONE);

        View viewBranch = v.findViewById(R.id.viewBranch);

        if (!TextUtils.isEmpty(alNomineeNameSuggestion.get(position)))
            tvChargesTitle.setText(alNomineeNameSuggestion.get(position));
        else
            tvChargesTitle.setVisibility(View.GONE);

        viewBranch.setVisibility(View.GONE);

        // The tag carries the suggestion text itself.
        v.setTag(alNomineeNameSuggestion.get(position));

        return v;
    }

    @Override
    public String getItem(int position)
    {
        return alNomineeNameSuggestion == null ? null : alNomineeNameSuggestion.get(position);
    }

    @Override
    public boolean isEnabled(int position)
    {
        return true;
    }

    public class StringFilter extends Filter
    {

        @Override
        public final FilterResults performFiltering(CharSequence charSequence)
        {
            FilterResults filterResults = new FilterResults();

            // A null or empty query restores the full list.
            if (TextUtils.isEmpty(charSequence))
            {
                filterResults.count = SuggestionArrayAdapter.this.alBackupNomineeNameSuggestion.size();
                filterResults.values = SuggestionArrayAdapter.this.alBackupNomineeNameSuggestion;
                return filterResults;
            } else
            {
                ArrayList<String> resultList = new ArrayList<>();
                for (String nominee_names_suggestion : SuggestionArrayAdapter.this.alBackupNomineeNameSuggestion)
                {
                    if (nominee_names_suggestion != null)
                    {
                        // Both sides are lowercased with English rules, so results do not depend
                        // on the device locale; query "AN" matches "Mango" and "banana". Null
                        // entries are skipped.
                        if (nominee_names_suggestion.toLowerCase(Locale.ENGLISH).contains(charSequence.toString().toLowerCase(Locale.ENGLISH)))
                        {
                            resultList.add(nominee_names_suggestion);
                        }
                    }
                }
                filterResults.count = resultList.size();
                filterResults.values = resultList;
            }
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void publishResults(CharSequence charSequence, FilterResults filterResults)
        {
            // The unchecked cast relies on both branches of performFiltering storing an
            // ArrayList<String>.
            SuggestionArrayAdapter.this.alNomineeNameSuggestion = (ArrayList<String>) filterResults.values;
            SuggestionArrayAdapter.this.notifyDataSetChanged();
        }
    }
}
