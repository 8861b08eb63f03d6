/*
 * Shows a list of documents, one row per MyDocumentEntity, with title, number and date lines and a
 * pair of view and download icons. Each text field hides its view when empty, and the icons appear
 * only when the entity has a document path. Taps go to the hosting Activity, which is cast to
 * MyDocumentsClick in the constructor and receives the entity looked up from the list at tap time.
 * Row views are reached through static accessors on the holder rather than through its private
 * fields.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.MyDocumentEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MyDocumentsListAdapter extends RecyclerView.Adapter<MyDocumentsListAdapter.FGiftCardListViewHolder> {

    private final Activity mActivity;
    private final ArrayList<MyDocumentEntity> alMydocuments;
    private final MyDocumentsClick myDocumentsClick;

    public MyDocumentsListAdapter(Activity mActivity, ArrayList<MyDocumentEntity> alMydocuments) {
        this.mActivity = mActivity;
        this.alMydocuments = alMydocuments;
        // The Activity must implement MyDocumentsClick; otherwise this cast throws
        // ClassCastException when the adapter is created.
        myDocumentsClick = (MyDocumentsClick) mActivity;
    }

    /**
     * Both callbacks receive the entity read from alMydocuments at the position stored in the
     * tapped icon's tag.
     */
    public interface MyDocumentsClick {
        void onViewMyDocumentClick(MyDocumentEntity myDocumentEntity);
        void onDownloadMyDocumentClick(MyDocumentEntity myDocumentEntity);
    }

    @Override
    public int getItemCount() {
        return alMydocuments.size();
    }

    @NonNull
    @Override
    public FGiftCardListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout, raw_my_documents, serves every row whatever the viewType.
        View view = ErrorMessages.inflateView(parent, R.layout.raw_my_documents, parent, false);
        return new FGiftCardListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NotNull FGiftCardListViewHolder holder, final int position) {
        MyDocumentEntity myDocumentEntity = alMydocuments.get(position);

        // A null entry skips all binding for that row.
        if (myDocumentEntity != null) {

            // All three text fields follow one rule: null or empty hides the view with GONE so it
            // takes no space; otherwise the view is shown with the value.
            if (!TextUtils.isEmpty(myDocumentEntity.getDocumentTitle())){
                FGiftCardListViewHolder.getInvoiceText(holder).setVisibility(View.VISIBLE);
                FGiftCardListViewHolder.getInvoiceText(holder).setText(myDocumentEntity.getDocumentTitle());
            } else {
                FGiftCardListViewHolder.getInvoiceText(holder).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(myDocumentEntity.getDocumentNumber())){
                FGiftCardListViewHolder.getDocumentNoText(holder).setVisibility(View.VISIBLE);
                FGiftCardListViewHolder.getDocumentNoText(holder).setText(myDocumentEntity.getDocumentNumber());
            } else {
                FGiftCardListViewHolder.getDocumentNoText(holder).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(myDocumentEntity.getDocumentDate())){
                FGiftCardListViewHolder.getDocumentDateText(holder).setVisibility(View.VISIBLE);
                FGiftCardListViewHolder.getDocumentDateText(holder).setText(myDocumentEntity.getDocumentDate());
            } else {
                FGiftCardListViewHolder.getDocumentDateText(holder).setVisibility(View.GONE);
            }
            // The path is only checked for presence here. The host gets the whole entity on a tap,
            // not the path alone.
            if (!TextUtils.isEmpty(myDocumentEntity.getDocumentPath())){
                FGiftCardListViewHolder.getViewDocumentButton(holder).setVisibility(View.VISIBLE);
                FGiftCardListViewHolder.getDownloadDocumentButton(holder).setVisibility(View.VISIBLE);
                // Both icons store the bind-time position as their tag. A tap on the download icon
                // of the row bound at position 4 reads 4 back and calls onDownloadMyDocumentClick
                // with alMydocuments.get(4).
                FGiftCardListViewHolder.getViewDocumentButton(holder).setTag(position);
                FGiftCardListViewHolder.getViewDocumentButton(holder).setOnClickListener(v -> {
                    int clickedPosition = (Integer) v.getTag();
                    myDocumentsClick.onViewMyDocumentClick(alMydocuments.get(clickedPosition));
                });
                FGiftCardListViewHolder.getDownloadDocumentButton(holder).setTag(position);
                FGiftCardListViewHolder.getDownloadDocumentButton(holder).setOnClickListener(v -> {
                    int clickedPosition = (Integer) v.getTag();
                    myDocumentsClick.onDownloadMyDocumentClick(alMydocuments.get(clickedPosition));
                });
            } else {
                FGiftCardListViewHolder.getViewDocumentButton(holder).setVisibility(View.GONE);
                FGiftCardListViewHolder.getDownloadDocumentButton(holder).setVisibility(View.GONE);
            }



        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not tied to a particular document.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as view type gives every position its own type, so holders are
        // recycled only within the same position.
        return position;
    }

    /**
     * A static nested holder, so it keeps no reference to the adapter.
     */
    public static class FGiftCardListViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        private TextView tvMyDocumentInvoice, tvMyDocumentNo, tvMyDocumentDate;
        private ImageView ivViewMyDocument, ivDownloadMyDocument;

        public FGiftCardListViewHolder(View view) {
            super(view);
            tvMyDocumentInvoice = view.findViewById(R.id.tvMyDocumentInvoice);
            tvMyDocumentNo = view.findViewById(R.id.tvMyDocumentNo);
            tvMyDocumentDate = view.findViewById(R.id.tvMyDocumentDate);
            ivViewMyDocument = view.findViewById(R.id.ivViewMyDocument);
            ivDownloadMyDocument = view.findViewById(R.id.ivDownloadMyDocument);

            this.view = view;
        }

        /**
         * Static accessors take the holder explicitly and return its private views; this is how
         * onBindViewHolder reaches them.
         */
        public static TextView getInvoiceText(MyDocumentsListAdapter.FGiftCardListViewHolder holder) {
            return holder.tvMyDocumentInvoice;
        }

        public static TextView getDocumentNoText(MyDocumentsListAdapter.FGiftCardListViewHolder holder) {
            return holder.tvMyDocumentNo;
        }


        public static TextView getDocumentDateText(MyDocumentsListAdapter.FGiftCardListViewHolder holder) {
            return holder.tvMyDocumentDate;
        }

        public static ImageView getViewDocumentButton(MyDocumentsListAdapter.FGiftCardListViewHolder holder) {
            return holder.ivViewMyDocument;
        }

        public static ImageView getDownloadDocumentButton(MyDocumentsListAdapter.FGiftCardListViewHolder holder) {
            return holder.ivDownloadMyDocument;
        }
    }
}
