/*
 * Spinner adapter that shows each LanguageEntity's language as text, using the same
 * raw_language_selection row for the closed spinner and its drop-down. Items come from the list
 * passed in rather than from ArrayAdapter's own storage. Count, items and ids all read that list,
 * and a null list gives a count of 0.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.LanguageEntity;

import java.util.ArrayList;

public class LanguageSelectionSpinnerAdapter extends ArrayAdapter<String> {
    private final ArrayList<LanguageEntity> alLanguage;
    private final Activity activity;

    public LanguageSelectionSpinnerAdapter(Activity activity, ArrayList<LanguageEntity> alLanguage) {
        // Only the context and layout go to ArrayAdapter; its own item list stays empty, which is
        // why getCount and getItem are overridden.
        super(activity, R.layout.raw_language_selection);
        this.alLanguage = alLanguage;
        this.activity = activity;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public long getItemId(int position) {
        if (alLanguage != null) {
            // The id is the entity's hashCode, so it depends on how LanguageEntity defines
            // hashCode, and equal entities share an id.
            return alLanguage.get(position).hashCode();
        } else {
            return -1;
        }
    }

    @SuppressLint("ViewHolder")
    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // convertView is ignored and a new row is inflated on every call. The entity is stored as
        // the row tag so a shown view can be mapped back to it.
        View rowView = View.inflate(activity, R.layout.raw_language_selection, null);
        TextView txtLanguageName = rowView.findViewById(R.id.tvLanguage);
        // String.valueOf shows a null language as the text "null" instead of throwing.
        txtLanguageName.setText(String.valueOf(alLanguage.get(position).getLanguage()));
        rowView.setTag(alLanguage.get(position));
        return rowView;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getDropDownView(int position, @Nullable View convertView,@NonNull ViewGroup parent) {
        // Built exactly like getView, so drop-down rows look the same as the selected row.
        View rowView = View.inflate(activity, R.layout.raw_language_selection, null);
        TextView txtLanguageName = rowView.findViewById(R.id.tvLanguage);
        txtLanguageName.setText(String.valueOf(alLanguage.get(position).getLanguage()));
        rowView.setTag(alLanguage.get(position));
        return rowView;
    }

    @Override
    public int getCount() {
        if (alLanguage == null) {
            return 0;
        } else {
            return alLanguage.size();
        }
    }

    @Override
    public String getItem(int position) {
        if (alLanguage != null) {
            // Returns the same text the rows display, not the entity.
            return String.valueOf(alLanguage.get(position).getLanguage());
        } else {
            return null;
        }
    }
}
