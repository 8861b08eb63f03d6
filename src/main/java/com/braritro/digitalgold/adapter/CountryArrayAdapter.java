/*
 * Backs the country dropdown of the login screen. Each row carries its CountryEntity as its tag,
 * which LoginActivity reads on selection. The filter matches country names case-insensitively
 * against the full list; an empty query restores it.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.CountryEntity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The super constructor gets no objects, so ArrayAdapter's own store stays empty. getCount,
 * getItem and getView are overridden to read alCountry instead.
 */
public class CountryArrayAdapter extends ArrayAdapter<CountryEntity> {
    /**
     * This is the same list reference as the initial alCountry, not a copy. Filtering stays
     * non-destructive because publishResults replaces alCountry with a new list and never modifies
     * this one.
     */
    private final ArrayList<CountryEntity> alBackup;
    private final Activity activity;
    private ArrayList<CountryEntity> alCountry;

    public CountryArrayAdapter(Activity activity, ArrayList<CountryEntity> alCountry) {
        super(activity, R.layout.raw_spinner);
        this.activity = activity;
        this.alCountry = alCountry;
        this.alBackup = alCountry;
    }

    @Override
    public int getCount() {
        return alCountry == null ? 0 : alCountry.size();
    }

    @Override
    public CountryEntity getItem(int position) {
        return alCountry.get(position);
    }

    @Override @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // convertView is ignored, so every call inflates a fresh row.
        View view = View.inflate(activity, R.layout.raw_spinner, null);
        TextView tvSpnText = view.findViewById(R.id.tvSpnrTitle);
        CountryEntity countryEntity = alCountry.get(position);
        tvSpnText.setText(countryEntity.getCountryName());
        view.setTag(countryEntity);
        return view;
    }

    @Override @NonNull
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A new list is built from alBackup on each run. For example, the query "ind"
                // keeps every name whose lower-cased form contains "ind", and an empty query
                // copies the whole list.
                ArrayList<CountryEntity> filterList = new ArrayList<>();
                for (CountryEntity countryEntity : alBackup) {
                    // A country with a null name passes only when the query is empty.
                    if (TextUtils.isEmpty(constraint) || (countryEntity.getCountryName() != null && countryEntity.getCountryName()
                            .toLowerCase(Locale.ENGLISH).contains(constraint.toString().toLowerCase(Locale.ENGLISH)))) {
                        filterList.add(countryEntity);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filterList;
                filterResults.count = filterList.size();
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The visible list reference is swapped and then the view is refreshed. getCount,
                // getItem and getView all read this field.
                alCountry = (ArrayList<CountryEntity>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The country name is the text placed in the input field when a row is picked.
                return ((CountryEntity) resultValue).getCountryName();
            }
        };
    }
}
