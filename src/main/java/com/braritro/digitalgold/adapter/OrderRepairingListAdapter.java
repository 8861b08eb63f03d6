/*
 * Shows a list of order or repair records in a RecyclerView, each with number, date, remark,
 * status and optional e-commerce actions. Every optional field collapses when its text is empty,
 * and each action button appears only when the entity supplies its label. Clicks on the row and on
 * the two buttons carry the bound position as the view's tag. The handlers turn that position back
 * into the entity and pass it to the hosting activity, which must implement OrderRepairingClick.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.OrderRepairingEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class OrderRepairingListAdapter extends RecyclerView.Adapter<OrderRepairingListAdapter.FGiftCardListViewHolder> {

    /**
     * True selects the repairing status icon and false the order status icon; nothing else in
     * binding depends on this flag.
     */
    private final boolean isForRepairing;
    private final OrderRepairingClick orderRepairingClick;
    private final Activity activity;
    private final ArrayList<OrderRepairingEntity> alOrderRepairing;

    public OrderRepairingListAdapter(Activity gActivity, ArrayList<OrderRepairingEntity> alOrderRepairing, boolean isForRepairing) {
        this.activity = gActivity;
        this.alOrderRepairing = alOrderRepairing;
        this.isForRepairing = isForRepairing;
        // The cast requires the activity to implement OrderRepairingClick; otherwise construction
        // throws ClassCastException.
        orderRepairingClick = (OrderRepairingClick) activity;
    }

    void handleEcommerceOrderDetailClick(View view) {
        // The tag is the position boxed as an Integer at bind time, so indexing the list expects
        // it not to have shrunk or reordered since that bind.
        int position = (int) view.getTag();
        orderRepairingClick.onEcommerceOrderDetailClick(alOrderRepairing.get(position), view);
    }

    void handleGeneratePickUpCode(View view) {
        int position = (int) view.getTag();
        orderRepairingClick.onEcommerceOrderGeneratePickUpCode(alOrderRepairing.get(position), view);
    }

    void handleOrderRepairingClick(View view) {
        int position = (int) view.getTag();
        // The row click passes only the entity, while the two button callbacks also pass the
        // tapped view.
        orderRepairingClick.onOrderRepairingClick(alOrderRepairing.get(position));

    }

    @Override
    public int getItemCount() {
        return alOrderRepairing.size();
    }

    @Override
    @NonNull
    public FGiftCardListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_order_repairing, parent, false);
        return new FGiftCardListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull FGiftCardListViewHolder holder, int position) {

        OrderRepairingEntity entity = alOrderRepairing.get(position);
        // Null entries are skipped entirely, so their row gets no new text or listeners.
        if (entity != null) {

            if (!TextUtils.isEmpty(entity.getOrderNumber())) {
                FGiftCardListViewHolder.getOrderNumberView(holder).setVisibility(View.VISIBLE);
                FGiftCardListViewHolder.getOrderNumberView(holder).setText(entity.getOrderNumber());
            } else {
                FGiftCardListViewHolder.getOrderNumberView(holder).setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(entity.getOrderDate())) {
                FGiftCardListViewHolder.getOrderDateView(holder).setVisibility(View.VISIBLE);
                FGiftCardListViewHolder.getOrderDateView(holder).setText(entity.getOrderDate());
            } else {
                FGiftCardListViewHolder.getOrderDateView(holder).setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(entity.getOrderRemark())) {
                FGiftCardListViewHolder.getRemarkView(holder).setVisibility(View.VISIBLE);
                FGiftCardListViewHolder.getRemarkView(holder).setText(entity.getOrderRemark());
            } else {
                FGiftCardListViewHolder.getRemarkView(holder).setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(entity.getOrderStatus())) {
                FGiftCardListViewHolder.getOrderStatusView(holder).setVisibility(View.VISIBLE);
                // The icon goes in the top compound-drawable slot, above the status text; the
                // left, right and bottom slots are set to null.
                if (isForRepairing) {
                    FGiftCardListViewHolder.getOrderStatusView(holder).setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, R.drawable.ic_repairing_status), null, null);
                } else {
                    FGiftCardListViewHolder.getOrderStatusView(holder).setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, R.drawable.ic_order_status), null, null);
                }
                // Status text may carry HTML markup; API 24 and above use the flagged fromHtml in
                // legacy mode, and older releases use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FGiftCardListViewHolder.getOrderStatusView(holder).setText(Html.fromHtml(entity.getOrderStatus(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    FGiftCardListViewHolder.getOrderStatusView(holder).setText(Html.fromHtml(entity.getOrderStatus()));
                }
            } else {
                FGiftCardListViewHolder.getOrderStatusView(holder).setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(entity.getOrderedViaEcommerceText())) {
                FGiftCardListViewHolder.getOrderedViaEcommerceView(holder).setVisibility(View.VISIBLE);
                FGiftCardListViewHolder.getOrderedViaEcommerceView(holder).setText(entity.getOrderedViaEcommerceText());
            } else {
                // INVISIBLE rather than GONE keeps the label's space, and that state is also what
                // the check below reads to decide on the whole block.
                FGiftCardListViewHolder.getOrderedViaEcommerceView(holder).setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(entity.getBtnEcommerceOrderDetailText())) {
                FGiftCardListViewHolder.getEcommerceDetailsView(holder).setVisibility(View.VISIBLE);
                FGiftCardListViewHolder.getEcommerceDetailsView(holder).setText(entity.getBtnEcommerceOrderDetailText());
                // The position stored here is what handleEcommerceOrderDetailClick reads back to
                // find the entity; the pick-up button uses the same scheme.
                FGiftCardListViewHolder.getEcommerceDetailsView(holder).setTag(position);
                FGiftCardListViewHolder.getEcommerceDetailsView(holder).setOnClickListener(v -> handleEcommerceOrderDetailClick(v));
            } else {
                FGiftCardListViewHolder.getEcommerceDetailsView(holder).setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(entity.getBtnGeneratePickUpCodeText())) {
                FGiftCardListViewHolder.getPickUpCodeView(holder).setVisibility(View.VISIBLE);
                FGiftCardListViewHolder.getPickUpCodeView(holder).setText(entity.getBtnGeneratePickUpCodeText());
                FGiftCardListViewHolder.getPickUpCodeView(holder).setTag(position);
                FGiftCardListViewHolder.getPickUpCodeView(holder).setOnClickListener(v -> handleGeneratePickUpCode(v));
            } else {
                FGiftCardListViewHolder.getPickUpCodeView(holder).setVisibility(View.GONE);
            }

            // The e-commerce block is hidden only when both the ordered-via label is INVISIBLE and
            // the details button is GONE; the pick-up code button is not part of this test. For
            // example, an empty ordered-via text with a non-empty details label leaves the block
            // visible.
            if (FGiftCardListViewHolder.getOrderedViaEcommerceView(holder).getVisibility() == View.INVISIBLE && FGiftCardListViewHolder.getEcommerceDetailsView(holder).getVisibility() == View.GONE) {
                FGiftCardListViewHolder.getEcomDetailsLayout(holder).setVisibility(View.GONE);
            } else {
                FGiftCardListViewHolder.getEcomDetailsLayout(holder).setVisibility(View.VISIBLE);
            }

            // The root view also carries the position, which handleOrderRepairingClick reads back.
            holder.view.setTag(position);
            holder.view.setOnClickListener(v -> handleOrderRepairingClick(v));
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type limits holder reuse to rows at the same
        // position.
        return position;
    }

    /**
     * Callbacks the hosting activity supplies; the two e-commerce callbacks also receive the view
     * that was tapped.
     */
    public interface OrderRepairingClick {
        void onOrderRepairingClick(OrderRepairingEntity entity);

        void onEcommerceOrderDetailClick(OrderRepairingEntity entity, View view);

        void onEcommerceOrderGeneratePickUpCode(OrderRepairingEntity entity, View view);
    }

    /**
     * Custom view holder class for Recyclerview.
     */
    public static class FGiftCardListViewHolder extends RecyclerView.ViewHolder {

        public final View view;
        private TextView tvOrderRepairingNo;
        private TextView tvOrderRepairingDate;
        private TextView tvOrderRepairingRemark;
        private TextView tvOrderRepairingStatus;
        private LinearLayout llEcomOrderDetails;
        private TextView tvOrderedViaEcommerce;
        private TextView tvOrderedViaEcommerceDetails;
        private TextView tvGeneratePickUpCode;

        public FGiftCardListViewHolder(View view) {

            super(view);
            // Child views are looked up once when the holder is created, and are then reached only
            // through the static getters below.
            tvOrderRepairingNo = view.findViewById(R.id.tvOrderRepairingNo);
            tvOrderRepairingDate = view.findViewById(R.id.tvOrderRepairingDate);
            tvOrderRepairingRemark = view.findViewById(R.id.tvOrderRepairingRemark);
            tvOrderRepairingStatus = view.findViewById(R.id.tvOrderRepairingStatus);
            llEcomOrderDetails = view.findViewById(R.id.llEcomOrderDetails);
            tvOrderedViaEcommerce = view.findViewById(R.id.tvOrderedViaEcommerce);
            tvOrderedViaEcommerceDetails = view.findViewById(R.id.tvOrderedViaEcommerceDetails);
            tvGeneratePickUpCode = view.findViewById(R.id.tvGeneratePickUpCode);
            this.view = view;
        }

        /**
         * These static getters let the outer adapter reach the holder's private views; each
         * returns the field set in the constructor.
         */
        public static TextView getOrderNumberView(FGiftCardListViewHolder holder) {
            return holder.tvOrderRepairingNo;
        }

        public static TextView getOrderDateView(FGiftCardListViewHolder holder) {
            return holder.tvOrderRepairingDate;
        }

        public static TextView getRemarkView(FGiftCardListViewHolder holder) {
            return holder.tvOrderRepairingRemark;
        }

        public static TextView getOrderStatusView(FGiftCardListViewHolder holder) {
            return holder.tvOrderRepairingStatus;
        }

        public static TextView getOrderedViaEcommerceView(FGiftCardListViewHolder holder) {
            return holder.tvOrderedViaEcommerce;
        }

        public static TextView getEcommerceDetailsView(FGiftCardListViewHolder holder) {
            return holder.tvOrderedViaEcommerceDetails;
        }

        public static TextView getPickUpCodeView(FGiftCardListViewHolder holder) {
            return holder.tvGeneratePickUpCode;
        }

        public static LinearLayout getEcomDetailsLayout(FGiftCardListViewHolder holder) {
            return holder.llEcomOrderDetails;
        }
    }
}
