/*
 * Binds a list of gift card entities to rows that show a buy button driven by a caption, an HTML
 * second line, a voucher-from text and an image. Images are loaded first through Glide with a
 * placeholder thumbnail. If Glide reports a failure or throws, the same URL goes to Fresco through
 * loadImageToView, which sets a bordered background on failure and clears it when a request is
 * submitted. A buy-button tap reads the row position from the view's tag and passes the entity to
 * the hosting activity, which must implement FGiftCardList.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class FGiftCardListAdapter_02_10_2023 extends RecyclerView.Adapter<FGiftCardListAdapter_02_10_2023.FGiftCardListViewHolder> {

    private final Activity mActivity;
    /**
     * Held as passed in; the row positions stored in view tags index straight into this list.
     */
    private final ArrayList<FGiftCardEntity> alFGiftCards;
    private final FGiftCardList fGiftCardList;

    public FGiftCardListAdapter_02_10_2023(Activity activity, ArrayList<FGiftCardEntity> alFGiftCards) {
        this.mActivity = activity;
        this.alFGiftCards = alFGiftCards;
        // The activity doubles as the click callback, so an activity that does not implement
        // FGiftCardList makes this cast throw ClassCastException at construction.
        this.fGiftCardList = (FGiftCardList) activity;
    }

    /**
     * The position comes from the tag set in onBindViewHolder, so it is the position at bind time;
     * the tapped view is passed on to the callback unchanged.
     */
    private void onItemClick(View v) {
        int position = (int) v.getTag();
        fGiftCardList.onFGiftCardClick(alFGiftCards.get(position), position, v);
    }

    /**
     * Fallback loader: builds a Fresco request for the URL with the memory cache disabled, and
     * reuses the view's current controller when building the new one.
     */
    private void loadImageToView(String fullImageUrl, SimpleDraweeView draweeView) {
        try {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(fullImageUrl)).disableMemoryCache().build();
            DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(draweeView.getController()).setImageRequest(imageRequest).setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFailure(String id, Throwable throwable) {
                    // A failure is logged and the bordered drawable becomes the view's background,
                    // so the empty image slot still shows a frame.
                    UDF.printLog(throwable + ":" + id, "onFailure");
                    Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.border_10_stroke_half);
                    draweeView.setBackground(drawable);
                }

                @Override
                public void onSubmit(String id, Object callerContext) {
                    // Each new request clears any border left by an earlier failure before the
                    // load starts.
                    draweeView.setBackground(null);
                    super.onSubmit(id, callerContext);
                }
            }).build();
            draweeView.setController(controller);
        } catch (Exception e) {
            // Exceptions while building or attaching the controller are only printed, and the view
            // keeps its previous content.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return alFGiftCards.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public FGiftCardListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.raw_f_gift_card_02_10_23,
                        parent,
                        false);
        return new FGiftCardListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull FGiftCardListViewHolder fGiftCardListViewHolder, int position) {

        // The buy button shows only when a caption exists; INVISIBLE rather than GONE keeps its
        // space in the row layout.
        if (!TextUtils.isEmpty(alFGiftCards.get(position).getBtnBuyNowCaption())) {
            fGiftCardListViewHolder.tvBuyNow.setVisibility(View.VISIBLE);
            fGiftCardListViewHolder.tvBuyNow.setText(alFGiftCards.get(position).getBtnBuyNowCaption());
            fGiftCardListViewHolder.tvBuyNow.setTag(position);
            fGiftCardListViewHolder.tvBuyNow.setOnClickListener(v -> onItemClick(v));
        } else {
            fGiftCardListViewHolder.tvBuyNow.setVisibility(View.INVISIBLE);
        }
        // FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fGiftCardListViewHolder.tvSecondLine.setText(Html.fromHtml(alFGiftCards.get(position).getSecondLineText(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            fGiftCardListViewHolder.tvSecondLine.setText(Html.fromHtml(alFGiftCards.get(position).getSecondLineText()));
        }
        // With an empty mobile image path, no image load is started for this row.
        if (!TextUtils.isEmpty(alFGiftCards.get(position).getImageMobile())) {
            String fgcImage = alFGiftCards.get(position).getImageMobile();
            // The stored path is passed through UDF.getSimplifiedUrl, and the result is used by
            // both Glide and the Fresco fallback.
            String fullImageUrl = UDF.getSimplifiedUrl(fgcImage);
            try {
                // Glide shows the placeholder drawable as a thumbnail while the full image loads.
                Glide.with(mActivity).load(fullImageUrl)
                        .thumbnail(Glide.with(mActivity).load(R.drawable.ic_place_holder))
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                UDF.printLog("Glide:", "failed");
                                SimpleDraweeView draweeView = fGiftCardListViewHolder.ivFGiftCard;
                                // Returning true here leaves the view to Fresco; on success
                                // Glide still applies its own result to the target.
                                loadImageToView(fullImageUrl, draweeView);
                                if (e != null) {
                                    e.printStackTrace();
                                }
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // A successful load clears any failure border that Fresco may have
                                // set; returning false lets Glide place the drawable in the view
                                // as usual.
                                fGiftCardListViewHolder.ivFGiftCard.setBackground(null);
                                return false;
                            }
                        })
                        .into(fGiftCardListViewHolder.ivFGiftCard);
            } catch (Exception e) {
                // If Glide throws while the request is being set up, the Fresco path is tried
                // directly with the same URL.
                e.printStackTrace();
                loadImageToView(fullImageUrl, fGiftCardListViewHolder.ivFGiftCard);
            }
        }
        fGiftCardListViewHolder.tvVoucherFrom.setText(alFGiftCards.get(position).getVoucherFrom());

    }

    /**
     * Implemented by the hosting activity; it receives the tapped entity, its position and the
     * tapped buy button.
     */
    public interface FGiftCardList {
        void onFGiftCardClick(FGiftCardEntity entity, int position, View v);
    }

    /**
     * Caches the row's four child views, which are looked up once per inflated layout.
     */
    public static class FGiftCardListViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        private SimpleDraweeView ivFGiftCard;
        private TextView tvVoucherFrom;
        private TextView tvSecondLine;
        private TextView tvBuyNow;

        public FGiftCardListViewHolder(View view) {
            super(view);
            this.ivFGiftCard = view.findViewById(R.id.ivFGiftCard);
            this.tvVoucherFrom = view.findViewById(R.id.tvVoucherFrom);
            this.tvSecondLine = view.findViewById(R.id.tvSecondLine);
            this.tvBuyNow = view.findViewById(R.id.tvBuyNow);
            this.view = view;
        }

    }
}
