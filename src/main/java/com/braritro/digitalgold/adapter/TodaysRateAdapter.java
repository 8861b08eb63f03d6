/*
 * Lists metal rates in a RecyclerView, one row per MetalRateEntity showing name, rate and suffix,
 * with a divider between rows but not after the last. The list is held by reference, so later
 * changes to it appear only after the adapter is notified.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.MetalRateEntity;

import java.util.ArrayList;

public class TodaysRateAdapter extends RecyclerView.Adapter<TodaysRateAdapter.TodaysRateViewHolder>
{

    private final ArrayList<MetalRateEntity> alMetalRate;
    private Activity activity;

    public TodaysRateAdapter(Activity activity, ArrayList<MetalRateEntity> alMetalRate)
    {
        this.activity = activity;
        this.alMetalRate = alMetalRate;
    }

    @Override
    public int getItemCount()
    {
        return alMetalRate.size();
    }

    @NonNull
    @Override
    public TodaysRateAdapter.TodaysRateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View v = ErrorMessages.inflateView(parent, R.layout.raw_todays_rate, parent, false);
        return new TodaysRateViewHolder(v);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull TodaysRateViewHolder holder, int position)
    {
        MetalRateEntity metalData = alMetalRate.get(position);

        // A null entry leaves the row unbound, showing whatever the inflated layout shows by
        // default.
        if (metalData != null)
        {
            holder.titleView.setText(metalData.getMetalName());

            holder.valueView.setText(metalData.getMetalRate());

            holder.suffixView.setText(metalData.getRateSuffix());

            // The divider is set in both branches so a rebound holder never keeps a stale state.
            // With three rates, positions 0 and 1 show it and position 2 hides it.
            int lastPosition = alMetalRate.size() - 1;

            if (position == lastPosition)
                holder.dividerView.setVisibility(View.GONE);
            else
                holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * One view type per position, so holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position)
    {
        return position;
    }

    /**
     * Caches the row's three text views and its divider, found once at creation.
     */
    public class TodaysRateViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView titleView;
        public final TextView valueView;
        public final TextView suffixView;
        public final View dividerView;
        public final View itemView;

        public TodaysRateViewHolder(View v)
        {
            super(v);

            titleView = v.findViewById(R.id.tvTodayRateTitle);

            valueView = v.findViewById(R.id.tvTodayRateValue);

            suffixView = v.findViewById(R.id.tvMetalPer);

            dividerView = v.findViewById(R.id.viewTodaysRate);

            itemView = v;
        }
    }
}
