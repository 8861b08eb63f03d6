/*
 * Displays metal rates in a horizontal list that appears endless. The item count is
 * Integer.MAX_VALUE, and each bind takes the entry at the adapter position modulo the size of
 * alMetalRate, stored in the shared currentPosition counter.
 * metalRateDisplayType picks one of two row layouts in onCreateViewHolder, and onBindViewHolder
 * routes each holder to the matching bind method by its class. Tapping any row opens
 * TodaysRateActivity through UDF.moveToOtherActivity when the list is non-empty.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.MetalRateEntity;
import com.braritro.digitalgold.todaysrate.TodaysRateActivity;
import com.braritro.digitalgold.utility.UDF;

import java.util.ArrayList;

public class MetalRateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final ArrayList<MetalRateEntity> alMetalRate;
    private final int metalRateDisplayType;
    /**
     * Index of the next entry to show. onBindViewHolder sets it from the position argument before
     * each bind, so the entry shown depends on position, not on bind order.
     */
    private int currentPosition = 0;

    public MetalRateAdapter(Activity mActivity, ArrayList<MetalRateEntity> alMetalRate, int metalRateDisplayType,Fragment fragment) {
        this.activity = mActivity;
        this.alMetalRate = alMetalRate;
        this.metalRateDisplayType=metalRateDisplayType;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports its own view type, so RecyclerView only reuses a recycled holder
        // for a position with the same number; onCreateViewHolder never reads viewType.
        return position;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
         // Only display type 2 gets the type-2 layout; every other value, including 0 or 1, falls
         // back to raw_metal_rate.
         if(metalRateDisplayType ==2){
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_metal_rate_type_2, parent, false);
            viewHolder = new MetalRateType2ViewHolder(mView);
        }
        else{
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_metal_rate, parent, false);
            viewHolder = new MetalRateViewHolder(mView);
        }

        return viewHolder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Dispatch is by holder class, which was itself chosen from metalRateDisplayType, so
            // the two always agree within one adapter.
            currentPosition = alMetalRate.isEmpty() ? 0 : position % alMetalRate.size();
            if (holder instanceof MetalRateType2ViewHolder) {
                manageMetalRateType2((MetalRateType2ViewHolder) holder);
            } else {
                manageMetalRateType1((MetalRateViewHolder) holder);
            }

        } catch (Exception e) {
            // Any binding failure is printed and the row is left as it was.
            e.printStackTrace();
        }
    }

    // Endless list: bound items cycle through alMetalRate.
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * Holder for the default layout; the three text views are looked up once here and refilled on
     * each bind.
     */
    public class MetalRateViewHolder extends RecyclerView.ViewHolder {
        public final TextView metalName;
        public final TextView rateSuffix;
        public final TextView metalRate;
        public final View itemView;

        public MetalRateViewHolder( View itemView) {
            super(itemView);
            metalName = itemView.findViewById(R.id.tvMetalName);
            metalRate = itemView.findViewById(R.id.tvMetalPrice);
            rateSuffix = itemView.findViewById(R.id.tvMetalPer);
            this.itemView=itemView;
        }

        }

    /**
     * Non-static inner class because it reads the outer activity to measure the screen.
     */
    public class MetalRateType2ViewHolder extends RecyclerView.ViewHolder {
        public final TextView metalName;
        public final TextView rateSuffix;
        public final TextView metalRate;
        public final View itemView;

        public MetalRateType2ViewHolder(View itemView) {
            super(itemView);
            LinearLayout llMetalRateItem =itemView.findViewById(R.id.llMetalRateItem);
            metalName = itemView.findViewById(R.id.tvMetalName);
            metalRate = itemView.findViewById(R.id.tvMetalPrice);
            rateSuffix = itemView.findViewById(R.id.tvMetalPer);
            try {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Each type-2 row is sized to 48% of the screen width, so two rows together take
                // 96%. On a 1080 px screen, 1080 * 48 / 100 = 518 px after integer division.
                // Multiplying before dividing matters, because 48/100 on its own is 0.
                layoutParams.width= width * 48/100;
                llMetalRateItem.setLayoutParams(layoutParams);
            }catch (Exception e){
                // If llMetalRateItem is missing or measuring fails, the row keeps the width from
                // its layout.
                e.printStackTrace();
            }
            this.itemView=itemView;
        }

    }

    /**
     * Navigation only happens when there is at least one rate; the tapped view and the transition
     * name are both handed to UDF.moveToOtherActivity.
     */
    void openTodaysRateFromType1(View view) {
        if (!alMetalRate.isEmpty()) {
            Intent todayRateActivity = new Intent(activity, TodaysRateActivity.class);
            UDF.moveToOtherActivity(activity, todayRateActivity, view, "transitionTodaysRate");
        }
    }

    void openTodaysRateFromType2(View view) {
        if (!alMetalRate.isEmpty()) {
            Intent todayRateActivity = new Intent(activity, TodaysRateActivity.class);
            UDF.moveToOtherActivity(activity, todayRateActivity, view, "transitionTodaysRate");
        }
    }

    private void manageMetalRateType1(MetalRateViewHolder holder) {
        try {
            // With three rates, positions 0 to 4 show entries 0, 1, 2, 0, 1 and so on. With an
            // empty list, get(0) throws IndexOutOfBoundsException, which is caught and printed,
            // and the row stays unfilled.
            if (currentPosition >= alMetalRate.size()) {
                currentPosition =  0;
            }
            MetalRateEntity metalRateEntity = alMetalRate.get(currentPosition);
            // A null entry leaves the holder showing whatever it showed before.
            currentPosition++;
            if (metalRateEntity != null) {
                holder.metalName.setText(metalRateEntity.getMetalName());
                holder.metalRate.setText(metalRateEntity.getMetalRate());
                holder.rateSuffix.setText(metalRateEntity.getRateSuffix());
                // The listener is reattached on every bind; the method reference captures the
                // adapter, not the entry.
                holder.itemView.setOnClickListener(this::openTodaysRateFromType1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void manageMetalRateType2(MetalRateType2ViewHolder holder) {
        try {
            // Same cycling and wrap-around as manageMetalRateType1, applied to the type-2 holder.
            if (currentPosition >= alMetalRate.size()) {
                currentPosition =  0;
            }
            MetalRateEntity metalRateEntity = alMetalRate.get(currentPosition);
            currentPosition++;
            if (metalRateEntity != null) {
                holder.metalName.setText(metalRateEntity.getMetalName());
                holder.metalRate.setText(metalRateEntity.getMetalRate());
                holder.rateSuffix.setText(metalRateEntity.getRateSuffix());
                holder.itemView.setOnClickListener(this::openTodaysRateFromType2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
