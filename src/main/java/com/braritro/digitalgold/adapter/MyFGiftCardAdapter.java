/*
 * Lists gift cards the user already owns, binding each FGiftCardEntity into the
 * raw_f_gift_card_denomination row. A tap anywhere on a row is reported to the hosting Activity
 * through MyFGiftCardClick. Card images load through Glide with a placeholder thumbnail. If Glide
 * fails or throws, the private loadImageToView retries the same URL with a Fresco controller on
 * the same SimpleDraweeView. Text comes straight from the entity, with the earned-points line
 * parsed as HTML, and the holder fixes the visibility of the value, buy-now and purchased-on views
 * when it is created.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.braritro.digitalgold.entities.FGiftCardEntity;
import com.facebook.drawee.controller.BaseControllerListener;
import com.braritro.digitalgold.utility.UDF;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MyFGiftCardAdapter extends RecyclerView.Adapter<MyFGiftCardAdapter.FGiftCardDenominationViewHolder> {

    private final Activity mActivity;
    private final ArrayList<FGiftCardEntity> alMyFGiftCard;
    private final MyFGiftCardClick myFGiftCardClick;

    /**
     * The list is kept by reference; the Activity must implement MyFGiftCardClick or the cast
     * below throws ClassCastException.
     */
    public MyFGiftCardAdapter(Activity mActivity, ArrayList<FGiftCardEntity> alGiftCardDenomination) {
        this.mActivity = mActivity;
        this.alMyFGiftCard = alGiftCardDenomination;
        myFGiftCardClick = (MyFGiftCardClick) mActivity;
    }

    public interface MyFGiftCardClick {
        void onMyFGiftCardClick(FGiftCardEntity fGiftCardEntity);
    }

    @Override
    public int getItemCount() {
        return alMyFGiftCard.size();
    }

    @NonNull
    @Override
    public FGiftCardDenominationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ErrorMessages.inflateView(parent, R.layout.raw_f_gift_card_denomination, parent, false);
        return new FGiftCardDenominationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NotNull FGiftCardDenominationViewHolder holder, final int position) {
        // The image is touched only when the entity has a non-empty image URL; otherwise the view
        // keeps its current content.
        if (!TextUtils.isEmpty(alMyFGiftCard.get(position).getImageMobile())) {
            String imageUrl = UDF.getSimplifiedUrl(alMyFGiftCard.get(position).getImageMobile());
            try {
                // The placeholder drawable is loaded as a thumbnail request and shown until the
                // full image arrives.
                Glide.with(mActivity)
                        .load(imageUrl)
                        .thumbnail(Glide.with(mActivity).load(R.drawable.ic_place_holder))
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                UDF.printLog("Glide:", "failed");
                                // The failure path uses the holder captured by the listener, so
                                // the fallback lands in the same image view Glide was loading
                                // into.
                                SimpleDraweeView imageView = FGiftCardDenominationViewHolder.getImageView(holder);
                                loadImageToView(imageUrl, imageView);
                                if (e != null) {
                                    e.printStackTrace();
                                }
                                // Returning true stops Glide from running its own failure handling
                                // on the target after the Fresco retry has started.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(FGiftCardDenominationViewHolder.getImageView(holder));
            } catch (Exception e) {
                // Any exception while setting up the Glide request goes to the same Fresco
                // fallback.
                e.printStackTrace();
                loadImageToView(imageUrl, FGiftCardDenominationViewHolder.getImageView(holder));
            }
        }
        // Value and issuer text are set as plain strings on every bind.
        FGiftCardDenominationViewHolder.getVoucherValueText(holder).setText(alMyFGiftCard.get(position).getGiftCardValue());
        FGiftCardDenominationViewHolder.getVoucherFromText(holder).setText(alMyFGiftCard.get(position).getVoucherFrom());
        // Html.FROM_HTML_MODE_LEGACY needs API 24, and older devices use the one-argument
        // fromHtml. Either way the points text can carry markup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FGiftCardDenominationViewHolder.getSecondLineText(holder).setText(Html.fromHtml(alMyFGiftCard.get(position).getEarnedJewellPointsText(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            FGiftCardDenominationViewHolder.getSecondLineText(holder).setText(Html.fromHtml(alMyFGiftCard.get(position).getEarnedJewellPointsText()));
        }
        FGiftCardDenominationViewHolder.getPurchasedOnText2(holder).setText(alMyFGiftCard.get(position).getPurchasedOnText());
        // The tag stores the bind-time position and the listener reads it back. For example, a row
        // bound at position 1 reports alMyFGiftCard.get(1).
        holder.itemView.setTag(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local position shadows the bind parameter and comes only from the tag.
                int position = (int) v.getTag();
                myFGiftCardClick.onMyFGiftCardClick(alMyFGiftCard.get(position));
            }
        });
    }

    /**
     * Builds a Fresco request for the URL and installs it on the given view. Any exception during
     * setup is printed, and the view is left unchanged.
     */
    private void loadImageToView(String imageUrl, SimpleDraweeView view) {
        try {
            // Memory caching is disabled for this request, so each fallback load skips Fresco's
            // memory cache.
            ImageRequest imageRequest =
                    ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(imageUrl))
                            .disableMemoryCache()
                            .build();

            // Passing the view's current controller lets Fresco reuse it instead of building a
            // fresh one when it can.
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(view.getController())
                    .setImageRequest(imageRequest);
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {

                @Override
                public void onFailure(String id, Throwable throwable) {
                    // Failures are only logged through ErrorMessages.appendAndPrintLog together
                    // with the request id.
                    ErrorMessages.appendAndPrintLog(throwable, new StringBuilder(), ":", id, "onFailure");
                }

                @Override
                public void onSubmit(String id, Object callerContext) {
                    // Only delegates to the base listener.
                    super.onSubmit(id, callerContext);
                }
            });
            AbstractDraweeController build = controller.build();
            view.setController(build);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow the slot rather than the card.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means holders are reused only for the same position.
        return position;
    }

    /**
     * The row layout also carries a buy-now control; this holder hides it and shows the value and
     * purchased-on lines.
     */
    public static class FGiftCardDenominationViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        private SimpleDraweeView ivFGiftCard;
        private TextView tvVoucherFrom, tvVoucherValue, tvSecondLine, tvBuyNow, tvPurchasedOn;

        public FGiftCardDenominationViewHolder(View view) {
            super(view);
            ivFGiftCard = view.findViewById(R.id.ivFGiftCard);
            tvVoucherFrom = view.findViewById(R.id.tvVoucherFrom);
            tvVoucherValue = view.findViewById(R.id.tvVoucherValue);
            tvSecondLine = view.findViewById(R.id.tvSecondLine);
            tvBuyNow = view.findViewById(R.id.tvBuyNow);
            tvPurchasedOn = view.findViewById(R.id.tvPurchasedOn);

            // Set once here because onBindViewHolder never changes these visibilities, only their
            // text.
            tvVoucherValue.setVisibility(View.VISIBLE);
            tvBuyNow.setVisibility(View.GONE);
            tvPurchasedOn.setVisibility(View.VISIBLE);
            this.view = view;
        }

        /**
         * Static accessors give onBindViewHolder access to the private views of a given holder.
         */
        public static SimpleDraweeView getImageView(MyFGiftCardAdapter.FGiftCardDenominationViewHolder holder) {
            return holder.ivFGiftCard;
        }

        public static TextView getVoucherValueText(MyFGiftCardAdapter.FGiftCardDenominationViewHolder holder) {
            return holder.tvVoucherValue;
        }

        public static TextView getVoucherFromText(MyFGiftCardAdapter.FGiftCardDenominationViewHolder holder) {
            return holder.tvVoucherFrom;
        }

        public static TextView getSecondLineText(MyFGiftCardAdapter.FGiftCardDenominationViewHolder holder) {
            return holder.tvSecondLine;
        }

        public static TextView getPurchasedOnText2(MyFGiftCardAdapter.FGiftCardDenominationViewHolder holder) {
            return holder.tvPurchasedOn;
        }
    }
}
