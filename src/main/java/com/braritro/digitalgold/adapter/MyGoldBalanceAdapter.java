/*
 * Displays metal balance rows, one per entity, with the metal name, weight, rate and amount shown
 * as given and "-" put in place of any value that is null or empty. Binding only sets text, and
 * rows have no click handling. Each position is its own view type, so onCreateViewHolder runs once
 * for each new position.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.MyGoldBalanceEntity;

import java.util.ArrayList;

public class MyGoldBalanceAdapter extends RecyclerView.Adapter<MyGoldBalanceAdapter.MyGoldBalanceViewHolder> {
    private final ArrayList<MyGoldBalanceEntity> alMygoldBalance;

    public MyGoldBalanceAdapter(ArrayList<MyGoldBalanceEntity> alMygoldBalance) {
        this.alMygoldBalance = alMygoldBalance;
    }

    @Override
    public int getItemCount() {
        return alMygoldBalance.size();
    }

    @NonNull
    @Override
    public MyGoldBalanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType is ignored, so every row uses the same layout.
        View view = ErrorMessages.inflateView(parent, R.layout.raw_my_gold_balance, parent, false);
        return new MyGoldBalanceViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull MyGoldBalanceViewHolder holder, int position) {
        MyGoldBalanceEntity myGoldBalanceEntity = alMygoldBalance.get(position);
        // A null entry skips binding, so its row keeps whatever text its views already hold.
        if (myGoldBalanceEntity != null) {

            // TextUtils.isEmpty treats null and "" alike, so both show "-"; a string of spaces is
            // not empty and is shown as it is.
            if (!TextUtils.isEmpty(myGoldBalanceEntity.getMetalName())) {
                holder.metalTitle.setText(myGoldBalanceEntity.getMetalName());
            } else {
                holder.metalTitle.setText("-");
            }

            if (!TextUtils.isEmpty(myGoldBalanceEntity.getMetalWeight())) {
                holder.weight.setText(myGoldBalanceEntity.getMetalWeight());
            } else {
                holder.weight.setText("-");
            }

            if (!TextUtils.isEmpty(myGoldBalanceEntity.getMetalRate())) {
                holder.metalRate.setText(myGoldBalanceEntity.getMetalRate());
            } else {
                holder.metalRate.setText("-");
            }

            if (!TextUtils.isEmpty(myGoldBalanceEntity.getMetalAmount())) {
                holder.amount.setText(myGoldBalanceEntity.getMetalAmount());
            } else {
                holder.amount.setText("-");
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not a value taken from the entity.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Because the type equals the position, the pool only hands back a holder that was made
        // for that same position.
        return position;
    }

    /**
     * Caches the four value views of a row so that a bind does no view lookups.
     */
    public class MyGoldBalanceViewHolder extends RecyclerView.ViewHolder {
        public final TextView metalTitle;
        public final TextView weight;
        public final TextView metalRate;
        public final TextView amount;
        public final View itemView;

        public MyGoldBalanceViewHolder(View itemView) {
            super(itemView);
            metalTitle = itemView.findViewById(R.id.tvMetalTitleValue);
            weight = itemView.findViewById(R.id.tvWeightValue);
            metalRate = itemView.findViewById(R.id.tvMetalRateValue);
            amount = itemView.findViewById(R.id.tvAmountValue);
            this.itemView = itemView;
        }
    }
}
