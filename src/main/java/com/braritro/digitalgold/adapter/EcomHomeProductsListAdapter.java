/*
 * Binds a list of e-commerce product entities to home-screen cards in a RecyclerView, showing an
 * image, a capped set of attribute rows, discount text, a rating and up to three action buttons.
 * The settings that shape every card are read from ApplicationPreferences once, in the
 * constructor, so later preference changes reach only a newly built adapter. These settings are
 * the button row on or off, side-by-side or stacked buttons, and rating on or off. Each view
 * holder lays out its button row from those settings when it is created, and onBindViewHolder then
 * fills in the card for one product. On a tap, the position stored in the view's tag is used to
 * look up the entity, and the entity or its id is handed back through the GetHomeEcomProductClick
 * callback implemented by the fragment.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.CatalogProductAttributesEntity;
import com.braritro.digitalgold.entities.EcomProductEntity;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.UDF;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class EcomHomeProductsListAdapter extends RecyclerView.Adapter<EcomHomeProductsListAdapter.EcomHomeProductsViewHolder> {

    /**
     * Value of the ecom_product_list_button_style preference that selects a horizontal button row
     * with equal weights; any other value gives a vertical stack.
     */
    private final int SIDE_SIDE_BY_BUTTONS = 1;
    private final GetHomeEcomProductClick getHomeEcomProductClick;
    /**
     * Backing list, held by reference and not copied. The positions passed to callbacks index into
     * it, and its last entry becomes the view-more tile when requiredMoreOption is 1.
     */
    private final ArrayList<EcomProductEntity> alProductBannersListOriginal;
    private final LayoutInflater inflater;
    /**
     * displayAttributeCount caps the attribute rows per card; the other three act as flags that
     * are on only when they equal 1.
     */
    private final int displayAttributeCount, requiredMoreOption, requiredButtonsInEcomProductList, ratingShowInProductList;
    private final long bannerId;
    private final int ecomProductListButtonStyle;
    /**
     * Largest number of buttons a card is expected to show; used only in the stacked layout, to
     * size the row to 20dp or 40dp.
     */
    private final int maxBtnCount;
    private final Activity activity;

    /**
     * The fragment must implement GetHomeEcomProductClick, otherwise the cast throws
     * ClassCastException here at construction. The activity supplies the inflater and the
     * preference values, and later the drawables and colours.
     */
    public EcomHomeProductsListAdapter(Activity activity, ArrayList<EcomProductEntity> alProductBannersListOriginal, int displayAttributeCount, int requiredMoreOption, int maxBtnCount, long bannerId, Fragment fragment) {
        super();
        this.alProductBannersListOriginal = alProductBannersListOriginal;
        this.displayAttributeCount = displayAttributeCount;
        this.requiredMoreOption = requiredMoreOption;
        this.bannerId = bannerId;
        this.maxBtnCount = maxBtnCount;
        this.activity = activity;
        getHomeEcomProductClick = (GetHomeEcomProductClick) fragment;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        requiredButtonsInEcomProductList = ApplicationPreferences.getIntValue("required_buttons_in_ecom_product_list", activity);
        ecomProductListButtonStyle = ApplicationPreferences.getIntValue("ecom_product_list_button_style", activity);
        ratingShowInProductList = ApplicationPreferences.getIntValue("rating_show_in_product_list", activity);
    }

    static void handleViewAllClick(EcomHomeProductsListAdapter adapter, View view) {
        adapter.getHomeEcomProductClick.onEcomProductViewAllClick(adapter.alProductBannersListOriginal.get((int) view.getTag()), adapter.bannerId);
    }

    static void handleProductClick(EcomHomeProductsListAdapter adapter, View view) {
        adapter.getHomeEcomProductClick.onEcomProductClick(adapter.alProductBannersListOriginal.get((int) view.getTag()));
    }

    static void handleAddToCartClick(EcomHomeProductsListAdapter adapter, View view) {
        EcomProductEntity product = adapter.alProductBannersListOriginal.get((int) view.getTag());
        adapter.getHomeEcomProductClick.onAddToCartClick(product.getItemId(), product.getItemName(), (int) view.getTag(), view);
    }

    static void handleBuyNowClick(EcomHomeProductsListAdapter adapter, View view) {
        EcomProductEntity product = adapter.alProductBannersListOriginal.get((int) view.getTag());
        adapter.getHomeEcomProductClick.onBuyNowClick(product.getItemId(), product.getItemName(), (int) view.getTag(), view);
    }

    static void handleImInterestedClick(EcomHomeProductsListAdapter adapter, View view) {
        adapter.getHomeEcomProductClick.onImInterestedClick(adapter.alProductBannersListOriginal.get((int) view.getTag()).getItemId());
    }

    private static Button getBtnAddEcomProductToCart(@NonNull EcomHomeProductsViewHolder holder) {
        return holder.addToCartButton;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids are the positions themselves, so they stay stable only while no items are inserted or
     * removed ahead of a row.
     */
    public long getItemId(int position) {
        return position;
    }

    public int getItemCount() {
        return alProductBannersListOriginal.size();
    }

    @NonNull
    @Override
    public EcomHomeProductsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates the product card; the holder constructor then applies the button-row layout
        // chosen by preference.
        View view = ErrorMessages.inflateView(viewGroup, R.layout.raw_home_ecom_proudcts, viewGroup, false);
        return new EcomHomeProductsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull EcomHomeProductsViewHolder viewHolder, int position) {
        EcomProductEntity ecomProductEntity = alProductBannersListOriginal.get(position);
        // A null entry leaves the holder untouched, so its views keep whatever state they were
        // created with.
        if (ecomProductEntity != null) {
            // Image loading is skipped for a null or empty URL, which clears the image; otherwise
            // the trimmed URL goes through UDF.getSimplifiedUrl before Fresco receives it.
            if (!TextUtils.isEmpty(ecomProductEntity.getItemImage()))
                loadImageToView(UDF.getSimplifiedUrl(ecomProductEntity.getItemImage().trim()), viewHolder.productImage);
            else
                viewHolder.productImage.setImageURI((String) null);
            // When the more option is on, the final position becomes a view-more tile: its
            // attributes are hidden, and a tap passes that last entity plus bannerId to
            // onEcomProductViewAllClick. For a list of 6 entries, only index 5 takes this branch.
            if (requiredMoreOption == 1 && alProductBannersListOriginal.size() - 1 == position) {
                viewHolder.viewMore.setVisibility(View.VISIBLE);
                viewHolder.productAttributes.setVisibility(View.GONE);
                viewHolder.viewMore.setTag(position);
                viewHolder.viewMore.setOnClickListener(new HomeProductsClickListener(this, 0));
            } else {
                viewHolder.viewMore.setVisibility(View.GONE);
                // Rows from an earlier bind are cleared first, otherwise rebinding would append
                // duplicate attribute rows.
                viewHolder.productAttributes.removeAllViews();
                if (ecomProductEntity.getAlProductAttributes() != null && !ecomProductEntity.getAlProductAttributes().isEmpty()) {
                    viewHolder.productAttributes.setVisibility(View.VISIBLE);
                    ArrayList<CatalogProductAttributesEntity> productAttributesArrayList = ecomProductEntity.getAlProductAttributes();
                    // Shows at most displayAttributeCount attributes. With 5 attributes and a cap
                    // of 3, indices 0 to 2 are rendered; with 2 attributes, both show. A cap of
                    // zero or less renders none while the container stays visible.
                    int count = productAttributesArrayList.size();
                    if (productAttributesArrayList.size() > displayAttributeCount)
                        count = displayAttributeCount;
                    for (int index = 0; index < count; index++) {
                        CatalogProductAttributesEntity productAttributesEntity = productAttributesArrayList.get(index);
                        if (productAttributesEntity != null) {
                            // Each attribute gets a freshly inflated row with no parent, so its
                            // layout params come from the addView call further down.
                            @SuppressLint("InflateParams") View rowProductAttributesView = inflater.inflate(R.layout.row_catalog_product_attributes, null);
                            TextView tvAttributeTitle = rowProductAttributesView.findViewById(R.id.tvProductAttributeTitle);
                            TextView tvSemiColon = rowProductAttributesView.findViewById(R.id.tvProductAttributeSap);
                            TextView tvAttributeValue = rowProductAttributesView.findViewById(R.id.tvProductAttributeValue);
                            LinearLayout llAttributesInTag = rowProductAttributesView.findViewById(R.id.llProductAttributesInTags);
                            CheckBox cbWishlistAttributes = rowProductAttributesView.findViewById(R.id.cbWishlistAttributes);
                            cbWishlistAttributes.setVisibility(View.GONE);
                            // A missing title only hides the separator; the title view otherwise
                            // keeps the visibility it was inflated with.
                            if (!TextUtils.isEmpty(productAttributesEntity.getAttributeTitle())) {
                                tvAttributeTitle.setVisibility(View.VISIBLE);
                                tvAttributeTitle.setText(productAttributesEntity.getAttributeTitle());
                            } else
                                tvSemiColon.setVisibility(View.GONE);

                            // Attributes with requiredTag 1 show their value as separate chips
                            // instead of a single text.
                            if (productAttributesEntity.getRequiredTag() == 1) {
                                tvAttributeValue.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(productAttributesEntity.getAttributeValue())) {
                                    llAttributesInTag.setVisibility(View.VISIBLE);
                                    llAttributesInTag.removeAllViews();
                                    // Splits the value on semicolons, one chip per piece:
                                    // "Red;Blue" gives two chips. A value made only of separators,
                                    // such as ";;", splits to an empty array, and the chip
                                    // container is then hidden.
                                    String[] attributeTags = productAttributesEntity.getAttributeValue().split(";");
                                    if (attributeTags.length > 0) {
                                        for (String attributeTag : attributeTags) {
                                            @SuppressLint("InflateParams") View rowProductAttributeTag = inflater.inflate(R.layout.row_product_attribute_tags, null);
                                            TextView tvProductAttributeTag = rowProductAttributeTag.findViewById(R.id.tvProductAttributesTags);
                                            tvProductAttributeTag.setText(attributeTag);
                                            llAttributesInTag.addView(rowProductAttributeTag);
                                        }
                                    } else
                                        llAttributesInTag.setVisibility(View.GONE);
                                } else {
                                    llAttributesInTag.setVisibility(View.GONE);
                                    tvSemiColon.setVisibility(View.GONE);
                                }
                            } else {
                                // Plain attributes show their value as text; an empty value hides
                                // the separator so the title stands alone.
                                llAttributesInTag.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(productAttributesEntity.getAttributeValue())) {
                                    tvAttributeValue.setVisibility(View.VISIBLE);
                                    tvAttributeValue.setText(productAttributesEntity.getAttributeValue());
                                } else
                                    tvSemiColon.setVisibility(View.GONE);
                            }
                            viewHolder.productAttributes.addView(rowProductAttributesView);
                        }
                    }
                } else
                    viewHolder.productAttributes.setVisibility(View.GONE);
                // The position tag is read back on tap to fetch the entity from the list and pass
                // it to onEcomProductClick.
                viewHolder.productImage.setTag(position);
                viewHolder.productImage.setOnClickListener(new HomeProductsClickListener(this, 1));

                // The button row is shown only when the required_buttons_in_ecom_product_list
                // preference is 1. Each button with a non-empty caption is shown and counted, and
                // each button without one is hidden.
                if (requiredButtonsInEcomProductList == 1) {
                    viewHolder.buttonsLayout.setVisibility(View.VISIBLE);
                    int visibileBtnCount = 0;
                    if (!TextUtils.isEmpty(ecomProductEntity.getBtnAddToCartCaption())) {
                        visibileBtnCount = 1;
                        viewHolder.addToCartButton.setVisibility(View.VISIBLE);
                        viewHolder.addToCartButton.setText(ecomProductEntity.getBtnAddToCartCaption());
                        viewHolder.addToCartButton.setTag(position);
                        // The cart and buy-now callbacks receive the item id, item name, position
                        // and the tapped view.
                        viewHolder.addToCartButton.setOnClickListener(new HomeProductsClickListener(this, 2));
                    } else
                        viewHolder.addToCartButton.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(ecomProductEntity.getBtnBuyNowCaption())) {
                        visibileBtnCount++;
                        viewHolder.buyNowButton.setVisibility(View.VISIBLE);
                        viewHolder.buyNowButton.setText(ecomProductEntity.getBtnBuyNowCaption());
                        viewHolder.buyNowButton.setTag(position);
                        viewHolder.buyNowButton.setOnClickListener(new HomeProductsClickListener(this, 3));
                    } else
                        viewHolder.buyNowButton.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(ecomProductEntity.getBtnImInterestedCaption())) {
                        visibileBtnCount++;
                        viewHolder.imInterestedButton.setVisibility(View.VISIBLE);
                        viewHolder.imInterestedButton.setText(ecomProductEntity.getBtnImInterestedCaption());
                        viewHolder.imInterestedButton.setTag(position);
                        viewHolder.imInterestedButton.setOnClickListener(new HomeProductsClickListener(this, 4));
                    } else
                        viewHolder.imInterestedButton.setVisibility(View.GONE);

                    // Styling depends on how many captions were present. With one, the visible
                    // button (cart, otherwise buy now) gets the filled bottom border, and cart
                    // also gets white text. With two, side-by-side style gives cart the left
                    // border and buy now the filled right border, while stacked style gives cart a
                    // stroke-only border and buy now the filled one. With zero visible buttons,
                    // the whole row is hidden.
                    if (visibileBtnCount == 1) {
                        if (viewHolder.addToCartButton.getVisibility() == View.VISIBLE) {
                            viewHolder.addToCartButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_common_5_bottom_filled));
                            viewHolder.addToCartButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
                        } else if (viewHolder.buyNowButton.getVisibility() == View.VISIBLE)
                            viewHolder.buyNowButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_common_5_bottom_filled));
                    } else if (visibileBtnCount == 2) {
                        if (ecomProductListButtonStyle == SIDE_SIDE_BY_BUTTONS) {
                            if (viewHolder.addToCartButton.getVisibility() == View.VISIBLE)
                                viewHolder.addToCartButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_common_5_bottom_left));
                            if (viewHolder.buyNowButton.getVisibility() == View.VISIBLE)
                                viewHolder.buyNowButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_common_5_bottom_right_filled));
                        } else {
                            if (viewHolder.addToCartButton.getVisibility() == View.VISIBLE)
                                viewHolder.addToCartButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_common_stroke_only));
                            if (viewHolder.buyNowButton.getVisibility() == View.VISIBLE)
                                viewHolder.buyNowButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_common_5_bottom_filled));
                        }
                    } else if (visibileBtnCount == 0)
                        viewHolder.buttonsLayout.setVisibility(View.GONE);
                } else
                    viewHolder.buttonsLayout.setVisibility(View.GONE);
            }
            // Discount and rating are set for every non-null entry, including the view-more tile,
            // because they sit outside the branch above.
            if (!TextUtils.isEmpty(ecomProductEntity.getDiscountOffer())) {
                viewHolder.discountOffer.setVisibility(View.VISIBLE);
                viewHolder.discountOffer.setText(ecomProductEntity.getDiscountOffer());
            } else
                viewHolder.discountOffer.setVisibility(View.GONE);
            if (ratingShowInProductList == 1) {
                // The rating string is parsed with UDF.getFloat. It is shown only when that value
                // is above zero, and the original string, not the parsed number, is displayed.
                if (UDF.getFloat(ecomProductEntity.getRating()) > 0) {
                    viewHolder.ratings.setVisibility(View.VISIBLE);
                    viewHolder.ratings.setText(ecomProductEntity.getRating());
                } else
                    viewHolder.ratings.setVisibility(View.GONE);
            } else
                viewHolder.ratings.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a Fresco request for the URL with the bitmap memory cache disabled, and passes the
     * view's old controller so Fresco can reuse it. Load failures are logged through
     * ErrorMessages.appendAndPrintLog with the request id. Any exception while building the
     * request is printed, and the view keeps its previous image.
     */
    private void loadImageToView(String bannerUrl, SimpleDraweeView ivHomePageBanner) {
        try {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(bannerUrl)).disableMemoryCache().build();
            DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(ivHomePageBanner.getController()).setImageRequest(imageRequest).setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFailure(String id, Throwable throwable) {
                    ErrorMessages.appendAndPrintLog(throwable, new StringBuilder(), ":", id, "onFailure");
                }

                @Override
                public void onSubmit(String s, Object o) {
                    super.onSubmit(s, o);
                }
            }).build();
            ivHomePageBanner.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-static so it can read activity, ecomProductListButtonStyle and maxBtnCount while
     * building its button layout.
     */
    public class EcomHomeProductsViewHolder extends RecyclerView.ViewHolder {

        public final View view;
        public final SimpleDraweeView productImage;
        public final LinearLayout productAttributes, buttonsLayout;
        public final RelativeLayout viewMore;
        public final TextView discountOffer;
        public final Button addToCartButton, buyNowButton, imInterestedButton;
        public final TextView ratings;

        public EcomHomeProductsViewHolder(View view) {
            super(view);
            productImage = view.findViewById(R.id.ivProductImage);
            productAttributes = view.findViewById(R.id.llProductAttributes);
            viewMore = view.findViewById(R.id.rlViewMore);
            this.discountOffer = view.findViewById(R.id.tvDiscountOffer);
            // The discount badge tint comes from the common button title colour and is applied
            // once per holder.
            discountOffer.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.common_btn_title_color)));
            this.buttonsLayout = view.findViewById(R.id.llProductBtns);
            this.addToCartButton = view.findViewById(R.id.btnAddEcomProductToCart);
            this.imInterestedButton = view.findViewById(R.id.btnImInterested);
            this.buyNowButton = view.findViewById(R.id.btnBuyNowEcomProduct);
            this.ratings = view.findViewById(R.id.tvRatings);
            // Side-by-side style uses a horizontal row in which each button is MATCH_PARENT with
            // weight 1, so the visible buttons split the width equally. The row height is 20dp,
            // converted to pixels. One LayoutParams instance is shared by all three buttons.
            if (ecomProductListButtonStyle == SIDE_SIDE_BY_BUTTONS) {
                buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                addToCartButton.setLayoutParams(btnLayoutParams);
                imInterestedButton.setLayoutParams(btnLayoutParams);
                buyNowButton.setLayoutParams(btnLayoutParams);
                buttonsLayout.getLayoutParams().height = UDF.dpToPx(activity, 20);
            } else {
                // Stacked style uses a vertical column with no weights. The row height is 20dp
                // when maxBtnCount is 1 and 40dp when it is 2; any other value keeps the height
                // from the layout file.
                buttonsLayout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
                addToCartButton.setLayoutParams(btnLayoutParams);
                imInterestedButton.setLayoutParams(btnLayoutParams);
                buyNowButton.setLayoutParams(btnLayoutParams);
                if (maxBtnCount == 1)
                    buttonsLayout.getLayoutParams().height = UDF.dpToPx(activity, 20);
                else if (maxBtnCount == 2)
                    buttonsLayout.getLayoutParams().height = UDF.dpToPx(activity, 40);
            }
            this.view = view;
        }
    }

    /**
     * Implemented by the fragment passed to the constructor; each method is called on a tap inside
     * a card.
     */
    public interface GetHomeEcomProductClick {

        void onEcomProductClick(EcomProductEntity alEcomProductsEntity);

        void onEcomProductViewAllClick(EcomProductEntity product, long bannerId);

        void onAddToCartClick(long itemId, String itemName, int itemPosition, View view);

        void onBuyNowClick(long itemId, String itemName, int itemPosition, View view);

        void onImInterestedClick(long itemId);

    }

}
