/*
 * Shows the user's offer cards in a RecyclerView, one raw_my_offer row per MyOffersEntity. Each
 * bind fills a row's image, name, number, validity text and "view now" button, and hides the ones
 * whose text is empty. The image is loaded with Glide over a placeholder thumbnail and reloaded
 * through Fresco if Glide fails or throws. A tap on "view now" reads the row position stored in
 * the button's tag and passes that entry to the hosting activity through MyOffersItemClick.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import com.braritro.digitalgold.entities.MyOffersEntity;
import com.braritro.digitalgold.utility.UDF;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MyOffersListAdapter extends RecyclerView.Adapter<MyOffersListAdapter.MyOfferViewHolder> {
    /**
     * Used as the Glide request context; the same object receives the click callbacks.
     */
    private final Activity mActivity;
    private final ArrayList<MyOffersEntity> alMyOffersList;
    private final MyOffersItemClick myOffersItemClick;

    public MyOffersListAdapter(Activity activity, ArrayList<MyOffersEntity> alMyOffersList) {
        mActivity = activity;
        this.alMyOffersList = alMyOffersList;
        // The hosting activity must implement MyOffersItemClick, or this cast throws
        // ClassCastException as soon as the adapter is built.
        myOffersItemClick = (MyOffersItemClick) activity;
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the row index, so ids move when the list is reordered.
        return position;
    }

    // Every position gets its own view type, so holders are not shared between rows
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return alMyOffersList.size();
    }

    @NonNull
    @Override
    public MyOfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // The second parameter is really the view type; since getItemViewType returns the
        // position, it holds the row index here.
        View view = ErrorMessages.inflateView(
                parent, R.layout.raw_my_offer, parent, false);
        return new MyOfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull final MyOfferViewHolder holder, final int position) {
        final MyOffersEntity myOffersEntity = alMyOffersList.get(position);
        // A null entry leaves the row as it was inflated, with nothing bound.
        if (myOffersEntity != null) {
            // An empty image string skips image loading entirely, so the view keeps whatever it
            // showed before.
            if (!TextUtils.isEmpty(myOffersEntity.getCardImage())) {
                final String imageUrl = UDF.getSimplifiedUrl(myOffersEntity.getCardImage());
                try {
                    // The placeholder drawable is loaded as a thumbnail, so it shows until the
                    // full image arrives or the request fails.
                    Glide.with(mActivity).load(imageUrl).thumbnail(Glide.with(mActivity).load(R.drawable.ic_place_holder)).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            UDF.printLog("Glide:", "failed");
                            // Fall back to Fresco when Glide cannot load the image
                            loadImageToView(imageUrl, holder.productImage);
                            if (e != null) {
                                e.printStackTrace();
                            }
                            // Returning true keeps Glide from applying its error drawable to the
                            // target, so the Fresco controller set above stays in place.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the loaded drawable into the view
                            // itself.
                            return false;
                        }
                    }).into(holder.productImage);
                } catch (Exception e) {
                    // Any exception while building the Glide request also falls back to the Fresco
                    // load, so the row still gets an image attempt.
                    e.printStackTrace();
                    loadImageToView(imageUrl, holder.productImage);
                }
            }
            if (!TextUtils.isEmpty(myOffersEntity.getCardName())) {
                holder.cardName.setVisibility(View.VISIBLE);
                holder.cardName.setText(myOffersEntity.getCardName());
            } else {
                holder.cardName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(myOffersEntity.getCardNumber())) {
                holder.cardNumber.setVisibility(View.VISIBLE);
                holder.cardNumber.setText(myOffersEntity.getCardNumber());
            } else {
                holder.cardNumber.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(myOffersEntity.getCardValidTillText())) {
                holder.validTill.setVisibility(View.VISIBLE);
                holder.validTill.setText(myOffersEntity.getCardValidTillText());
            } else {
                // INVISIBLE rather than GONE is deliberate: the container check below looks for
                // exactly INVISIBLE, and the field keeps its space while the button is still
                // shown.
                holder.validTill.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(myOffersEntity.getBtnViewNowCaption())) {
                holder.viewNow.setVisibility(View.VISIBLE);
                holder.viewNow.setText(myOffersEntity.getBtnViewNowCaption());
                // The bind-time position is stored in the tag so the shared click handler knows
                // which entry was tapped.
                holder.viewNow.setTag(position);
                holder.viewNow.setOnClickListener(view -> handleViewNowClick(view));
            } else {
                holder.viewNow.setVisibility(View.GONE);
            }
            // The shared container is hidden only when both parts are missing; for example, with
            // no validity text but a button caption it stays visible.
            if (holder.validTill.getVisibility() == View.INVISIBLE && holder.viewNow.getVisibility() == View.GONE) {
                holder.validTillViewNow.setVisibility(View.GONE);
            } else {
                holder.validTillViewNow.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadImageToView(final String imageUrl, SimpleDraweeView productImage) {
        try {
            // The memory cache is disabled, so each fallback fetch does not reuse a decoded bitmap
            // held in memory.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).disableMemoryCache().build();
            // Passing the view's current controller lets Fresco reuse it instead of building a new
            // one for every fallback.
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder().setOldController(productImage.getController()).setImageRequest(request);
            productImage.setController(controller.setControllerListener(new ImageLoadListener()).build());
        } catch (Exception e) {
            // A failure here, for example a URL Uri.parse cannot take, is only printed and leaves
            // the view as it was.
            e.printStackTrace();
        }
    }

    private void handleViewNowClick(View view) {
        // The tag is the Integer position set in onBindViewHolder, unboxed here.
        int position = (int) view.getTag();
        myOffersItemClick.onMyOfferViewNowClick(alMyOffersList.get(position), position, view);
    }

    /**
     * Implemented by the hosting activity; it receives the tapped entry, its position and the
     * clicked view.
     */
    public interface MyOffersItemClick {
        void onMyOfferViewNowClick(MyOffersEntity myOffersEntity, int position, View view);
    }

    /**
     * Looks up each child view once, when the row is created, so binds do not repeat findViewById.
     */
    public static class MyOfferViewHolder extends RecyclerView.ViewHolder {
        public final SimpleDraweeView productImage;
        public final TextView cardName;
        public final TextView cardNumber;
        public final TextView validTill;
        public final TextView viewNow;
        public final LinearLayout validTillViewNow;
        public final View view;

        public MyOfferViewHolder(View view) {
            super(view);
            productImage = view.findViewById(R.id.ivProductImage);
            cardName = view.findViewById(R.id.tvCardName);
            cardNumber = view.findViewById(R.id.tvCardNumber);
            validTill = view.findViewById(R.id.tvMyOfferValidTill);
            viewNow = view.findViewById(R.id.tvViewNowMyOffer);
            validTillViewNow = view.findViewById(R.id.llValidTillViewNow);
            this.view = view;
        }
    }
}
