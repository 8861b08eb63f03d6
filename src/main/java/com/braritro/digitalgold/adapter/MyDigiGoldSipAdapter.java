/*
 * Renders a list of gold SIP records as rows. Each row is filled from one MyDigiGoldSipEntity, and
 * taps go back to the hosting Activity. The Activity passed to the constructor is the Glide
 * context and, cast to GetMySipClick, also receives the row clicks, so it must implement that
 * interface. Binding reads the entity at the given position and loads its icon with Glide, falling
 * back to UDF.loadImageToView on failure. It then sets the text fields and shows or hides the
 * transactions link, stop control, status and stop date depending on whether their captions are
 * empty.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.MyDigiGoldSipEntity;
import com.braritro.digitalgold.utility.UDF;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class MyDigiGoldSipAdapter extends RecyclerView.Adapter<MyDigiGoldSipAdapter.MyDigiGoldSipViewHolder> {

    private final Activity activity;
    private final ArrayList<MyDigiGoldSipEntity> alMyDigiGoldSip;
    /**
     * Same object as activity, seen through the callback interface; it is set once in the
     * constructor.
     */
    private final MyDigiGoldSipAdapter.GetMySipClick getMySipClick;

    /**
     * The list is stored by reference, not copied, so changes the caller makes to it appear here
     * once the adapter is notified.
     */
    public MyDigiGoldSipAdapter(Activity activity, ArrayList<MyDigiGoldSipEntity> alMyDigiGoldSip) {
        this.alMyDigiGoldSip = alMyDigiGoldSip;
        this.activity = activity;
        // Throws ClassCastException while the adapter is being built if the Activity does not
        // implement GetMySipClick, so a wrong host fails at once rather than on the first tap.
        getMySipClick = (GetMySipClick) activity;
    }

    static void onSipDetailsClick(MyDigiGoldSipAdapter adapter, View v) {
        int clickedPosition = (Integer) v.getTag();
        adapter.getMySipClick.onViewTransactionsClick(adapter.alMyDigiGoldSip.get(clickedPosition), clickedPosition, v);
    }

    static void onSipItemClick(MyDigiGoldSipAdapter adapter, View v) {
        int clickedPosition = (Integer) v.getTag();
        adapter.getMySipClick.onStopSipClick(adapter.alMyDigiGoldSip.get(clickedPosition));
    }

    /**
     * Callbacks the host Activity implements. The adapter passes the entity read from the list at
     * tap time, and for transactions also the position and the tapped view.
     */
    public interface GetMySipClick{
        void onViewTransactionsClick(MyDigiGoldSipEntity myDigiGoldSipEntity, int position, View view);

        void onStopSipClick(MyDigiGoldSipEntity myDigiGoldSipEntity);
    }

    @Override
    public int getItemCount() {
        return alMyDigiGoldSip.size();
    }

    @NonNull
    @Override
    public MyDigiGoldSipAdapter.MyDigiGoldSipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the raw_my_sip layout whatever the viewType.
        View view = ErrorMessages.inflateView(parent, R.layout.raw_my_sip, parent, false);
        return new MyDigiGoldSipAdapter.MyDigiGoldSipViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull MyDigiGoldSipAdapter.MyDigiGoldSipViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The entity is fetched once per bind; a null entry skips all binding for the row.
        MyDigiGoldSipEntity myDigiGoldSipEntity = alMyDigiGoldSip.get(position);
        if (myDigiGoldSipEntity != null) {
            // TextUtils.isEmpty treats null and "" alike; either skips image loading, so the image
            // view keeps what it already shows.
            if (!TextUtils.isEmpty(myDigiGoldSipEntity.getMyDigiGoldSipIcon())){
                String simplifiedUrl = UDF.getSimplifiedUrl(myDigiGoldSipEntity.getMyDigiGoldSipIcon());
                try {
                    // Glide shows the ic_place_holder drawable as a thumbnail while the real icon
                    // loads, then replaces it.
                    Glide.with(activity)
                            .load(simplifiedUrl)
                            .thumbnail(Glide.with(activity).load(R.drawable.ic_place_holder))
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // On failure the same simplified URL is handed to
                                    // UDF.loadImageToView as a second attempt into the same view.
                                    UDF.printLog("Glide:", "failed");
                                    UDF.loadImageToView(simplifiedUrl, holder.sipImage);
                                    if (e != null) {
                                        e.printStackTrace();
                                    }
                                    // Returning true keeps Glide's failure handling from
                                    // clearing that fallback.
                                    return true;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Returning false keeps Glide's default step of setting the
                                    // loaded drawable into the view.
                                    return false;
                                }
                            })
                            .into(holder.sipImage);
                } catch (Exception e) {
                    // Covers exceptions thrown while building or starting the Glide request, with
                    // the same fallback as the failure callback.
                    e.printStackTrace();
                    UDF.loadImageToView(simplifiedUrl, holder.sipImage);
                }
            }
            // These four fields are set on every bind, so their views stay visible and show the
            // entity's strings as given.
            holder.sipAmount.setText(myDigiGoldSipEntity.getDigiGoldSipAmount());
            holder.sipDuration.setText(myDigiGoldSipEntity.getDuration());
            holder.sipDateTime.setText(myDigiGoldSipEntity.getStartDateTime());
            holder.sipTotalCredit.setText(myDigiGoldSipEntity.getTotalCredit());
            // A null or empty caption hides the link with GONE, so it takes no space in the row.
            if (!TextUtils.isEmpty(myDigiGoldSipEntity.getBtnViewTransactionCaption())){
                holder.viewTransactionsButton.setVisibility(View.VISIBLE);
                holder.viewTransactionsButton.setText(myDigiGoldSipEntity.getBtnViewTransactionCaption());
                // ORs the underline flag into the existing paint flags so other flags stay set.
                holder.viewTransactionsButton.setPaintFlags(holder.viewTransactionsButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // The position is stored on the view and the handler reads it back. For example, a
                // row bound at position 2 carries tag 2, and a tap reports alMyDigiGoldSip.get(2)
                // with position 2.
                holder.viewTransactionsButton.setTag(position);
                holder.viewTransactionsButton.setOnClickListener(new MyDigiGoldSipClickListener(this, 0));
            }else {
                holder.viewTransactionsButton.setVisibility(View.GONE);
            }

            // The stop control is the whole LinearLayout, so a tap anywhere in it fires
            // onStopSipClick; stopSipText only carries the caption.
            if (!myDigiGoldSipEntity.getBtnstopSipCaption().isEmpty()){
                holder.stopSipLayout.setVisibility(View.VISIBLE);
                holder.stopSipText.setText(myDigiGoldSipEntity.getBtnstopSipCaption());
                holder.stopSipLayout.setTag(position);
                holder.stopSipLayout.setOnClickListener(new MyDigiGoldSipClickListener(this, 1));
            }
            else {
                holder.stopSipLayout.setVisibility(View.GONE);
            }

            if (!myDigiGoldSipEntity.getStatusText().isEmpty()){
                holder.goldSipStatus.setVisibility(View.VISIBLE);
                // The two-argument Html.fromHtml exists from API 24, and FROM_HTML_MODE_LEGACY
                // keeps the older parsing. Below 24 the one-argument form is used, so status text
                // may carry HTML markup on any device.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.goldSipStatus.setText(Html.fromHtml(myDigiGoldSipEntity.getStatusText(), Html.FROM_HTML_MODE_LEGACY));
                } else  {
                    holder.goldSipStatus.setText(Html.fromHtml(myDigiGoldSipEntity.getStatusText()));
                }
            }
            else {
                holder.goldSipStatus.setVisibility(View.GONE);
            }

            // The stop date line appears only when the entity supplies status date text.
            if (!myDigiGoldSipEntity.getStatusDateText().isEmpty()){
                holder.sipStoppedDateTime.setVisibility(View.VISIBLE);
                holder.sipStoppedDateTime.setText(myDigiGoldSipEntity.getStatusDateText());
            }
            else {
                holder.sipStoppedDateTime.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView reuses a holder only for the
        // same position and creates a new holder for every distinct position.
        return position;
    }

    /**
     * Looks up all row views once at creation so binding needs no findViewById calls.
     */
    public class MyDigiGoldSipViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final SimpleDraweeView sipImage;
        public final TextView sipAmount;
        public final TextView sipDuration;
        public final TextView sipDateTime;
        public final TextView sipTotalCredit;
        public final TextView viewTransactionsButton;
        public final LinearLayout stopSipLayout;
        public final TextView stopSipText;
        public final TextView goldSipStatus;
        public final TextView sipStoppedDateTime;

        public MyDigiGoldSipViewHolder(View itemView) {
            super(itemView);
            sipImage = itemView.findViewById(R.id.ivMySip);
            sipAmount = itemView.findViewById(R.id.tvSipAmount);
            sipDuration = itemView.findViewById(R.id.tvSipDuration);
            sipDateTime = itemView.findViewById(R.id.tvSipDateTime);
            sipTotalCredit = itemView.findViewById(R.id.tvSipTotalCredit);
            viewTransactionsButton = itemView.findViewById(R.id.tvViewTransactions);
            stopSipLayout = itemView.findViewById(R.id.llStopSip);
            stopSipText = itemView.findViewById(R.id.tvStopSip);
            goldSipStatus = itemView.findViewById(R.id.tvGoldSipStatus);
            sipStoppedDateTime = itemView.findViewById(R.id.tvSipStoppedDateTime);
            this.itemView = itemView;
        }
    }

}
