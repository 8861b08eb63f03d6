/*
 * Binds a list of HTML-formatted terms strings to a RecyclerView, one text row per string, turning
 * the markup into styled text when each row is bound.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.utility.HtmlText;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class TermsAndConditionsAdapter extends RecyclerView.Adapter<TermsAndConditionsAdapter.TermsAndConditionsViewHolder> {

    private final ArrayList<String> alTermsNConditions;

    public TermsAndConditionsAdapter(ArrayList<String> arrayList) {
        this.alTermsNConditions = arrayList;
    }

    @Override
    public int getItemCount() {
        return alTermsNConditions.size();
    }

    @NonNull
    @Override
    public TermsAndConditionsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = ErrorMessages.inflateView(viewGroup, R.layout.raw_t_n_c, viewGroup, false);
        return new TermsAndConditionsViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull TermsAndConditionsViewHolder holder, int position) {

        // From API 24 the text goes through HtmlText.fromHtml. Older versions use the single-argument
        // Html.fromHtml, which is why the class suppresses deprecation warnings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.termsText.setText(HtmlText.fromHtml(alTermsNConditions.get(position)));
        } else {
            holder.termsText.setText(Html.fromHtml(alTermsNConditions.get(position)));
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position and never shares one between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Holds the text view found once at creation, so binding needs no further findViewById calls.
     */
    public class TermsAndConditionsViewHolder extends RecyclerView.ViewHolder {
        public final TextView termsText;
        public final View itemView;

        public TermsAndConditionsViewHolder(View v) {
            super(v);
            termsText = v.findViewById(R.id.tvTnC);
            this.itemView = v;
        }
    }
}
