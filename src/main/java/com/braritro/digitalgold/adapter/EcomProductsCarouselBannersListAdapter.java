/*
 * Binds a mixed list of product cards and banners into one RecyclerView, choosing the layout per
 * item from its type string. Product cards get an image pager with page tabs, a title, discount,
 * rating, wishlist checkbox, attribute rows built at bind time, and up to three action buttons.
 * Banners load one image with Glide and fall back to Fresco if Glide fails. Clicks store the
 * adapter position as the view tag, and the click handlers later read it back to find the entity.
 * They then report through GetEcomProductClick, which the host activity must implement. Three
 * display preferences are read once in the constructor and shape both binding and view-holder
 * setup.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.BannerEntity;
import com.braritro.digitalgold.entities.CatalogProductAttributesEntity;
import com.braritro.digitalgold.entities.EcomProductBannersEntity;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.facebook.drawee.controller.BaseControllerListener;
import com.braritro.digitalgold.utility.UDF;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Each row holds either a product layout or a banner layout, and binding shows one and hides the
 * other. Every row uses the same inflated item layout.
 */
public class EcomProductsCarouselBannersListAdapter extends RecyclerView.Adapter<EcomProductsCarouselBannersListAdapter.EcomProductsCarouselViewHolder> {

    private final Activity activity;
    /**
     * Backing list, indexed directly by adapter position in binding and in every click handler;
     * null entries bind nothing.
     */
    private final ArrayList<EcomProductBannersEntity> alProductBannersListOriginal;
    /**
     * Compared case-insensitively with the entity type; any other value, including empty, is
     * treated as a product.
     */
    private static final String LAYOUT_TYPE_BANNER = "banner";
    /**
     * The activity itself, cast at construction, so every click callback goes to it.
     */
    private final GetEcomProductClick getEcomProductClick;
    /**
     * The value of the ecom_product_list_button_style preference that selects side-by-side
     * buttons; any other value gives the stacked layout.
     */
    private int SIDE_SIDE_BY_BUTTONS = 1;
    private final LayoutInflater inflater;
    /**
     * Used only in the stacked button style, to give the button row a fixed height of 25 dp per
     * button for counts 1 and 2.
     */
    private final int maxBtnCount;

    /**
     * Preference flags read once in the constructor, so later changes to the stored values only
     * apply to a newly created adapter; each is compared against 1.
     */
    private final int requiredButtonsInEcomProductList;
    private final int ecomProductListButtonStyle;
    private final int ratingShowInProductList;

    /**
     * The activity must implement GetEcomProductClick, or the cast below throws ClassCastException
     * and the adapter is never built.
     */
    public EcomProductsCarouselBannersListAdapter(@NonNull Activity activity,
                                                  ArrayList<EcomProductBannersEntity> alProductBannersListOriginal,
                                                  int maxBtnCount) {

        this.alProductBannersListOriginal = alProductBannersListOriginal;
        this.activity = activity;
        this.getEcomProductClick = ((GetEcomProductClick) activity);
        this.maxBtnCount = maxBtnCount;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = width * 50 / 100;

        // The three flags are fixed here before any view holder is created, because the holder
        // constructor reads ecomProductListButtonStyle and maxBtnCount.
        requiredButtonsInEcomProductList = ApplicationPreferences.getIntValue("required_buttons_in_ecom_product_list", activity);
        ecomProductListButtonStyle = ApplicationPreferences.getIntValue("ecom_product_list_button_style", activity);
        ratingShowInProductList = ApplicationPreferences.getIntValue("rating_show_in_product_list", activity);
    }

    @Override
    public int getItemCount() {
        return alProductBannersListOriginal.size();
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same position. Each holder therefore keeps its button style, orientation and
     * listeners for one item.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids equal positions, so they identify slots rather than entities and shift when the list
     * changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * All view types inflate the same layout. The product-or-banner choice is made in
     * onBindViewHolder by visibility, not by layout.
     */
    @NonNull
    @Override
    public EcomProductsCarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_ecom_proudcts_carousel, parent, false);
        return new EcomProductsCarouselViewHolder(view);
    }

    /**
     * Fills either the product or the banner half of the row. Every click target gets the position
     * as its tag so the invoke* handlers can look the entity up again.
     */
    @Override
    public void onBindViewHolder(@NotNull EcomProductsCarouselViewHolder holder, @SuppressLint("RecyclerView") int position) {
        EcomProductBannersEntity ecomProductBannersEntity = alProductBannersListOriginal.get(position);
        // A null entry leaves the holder exactly as inflated, with nothing shown or hidden.
        if (ecomProductBannersEntity != null) {
            // An empty or null type, or anything other than "banner", renders the product card.
            if (TextUtils.isEmpty(ecomProductBannersEntity.getType()) || !ecomProductBannersEntity.getType().equalsIgnoreCase(LAYOUT_TYPE_BANNER)) {
                holder.productLayout.setVisibility(View.VISIBLE);
                holder.bannerLayout.setVisibility(View.GONE);

                ArrayList<String> alProductImages = ecomProductBannersEntity.getAlProductImages();
                ViewPager productImagesPager = holder.productImagesPager;
                SimpleDraweeView ivNoImage = holder.noImageView;
                // A null or empty image list shows the placeholder view instead of the pager and
                // makes it the product click target.
                if (alProductImages != null && !ecomProductBannersEntity.getAlProductImages().isEmpty()) {
                    ivNoImage.setVisibility(View.GONE);
                    productImagesPager.setVisibility(View.VISIBLE);

                    // The image adapter gets the position and calls back with a position, so a tap
                    // on any page opens this same product.
                    productImagesPager.setAdapter(new EcomProductCarouselImageAdapter(activity, position,
                            ecomProductBannersEntity.getAlProductImages(), (position1) -> {
                                invokeProductClickAt(position1);
                            }));

                    int imageListSize = ecomProductBannersEntity.getAlProductImages().size();
                    TabLayout imageTabs = holder.imageTabs;
                    // With one image the page indicator is hidden; with two or more, the tabs are
                    // bound to the pager and follow its pages.
                    if (imageListSize == 1) {
                        imageTabs.setVisibility(View.GONE);
                    } else {
                        imageTabs.setVisibility(View.VISIBLE);
                        imageTabs.setupWithViewPager(productImagesPager, true);
                    }
                } else {
                    ivNoImage.setVisibility(View.VISIBLE);
                    productImagesPager.setVisibility(View.GONE);
                    // The position tag is what invokeProductClick reads to find the entity.
                    ivNoImage.setTag(position);
                    ivNoImage.setOnClickListener(this::invokeProductClick);
                }

                holder.productTitle.setText(ecomProductBannersEntity.getItemName());

                // The discount line appears only when there is offer text; null and empty both
                // hide it.
                if (!TextUtils.isEmpty(ecomProductBannersEntity.getDiscountOffer())) {
                    holder.discountOffer.setVisibility(View.VISIBLE);
                    holder.discountOffer.setText(ecomProductBannersEntity.getDiscountOffer());
                } else {
                    holder.discountOffer.setVisibility(View.GONE);
                }

                // Rating is shown only when the preference is 1 and the rating string parses
                // through UDF.getFloat to more than 0. For example "4.2" shows, while "0" hides.
                if (ratingShowInProductList == 1 && UDF.getFloat(ecomProductBannersEntity.getRating()) > 0) {
                    holder.ratingsView.setVisibility(View.VISIBLE);
                    holder.ratingsView.setText(ecomProductBannersEntity.getRating());
                } else {
                    holder.ratingsView.setVisibility(View.GONE);
                }

                CheckBox cbWishlist = holder.wishlistCheckBox;
                // Only the value 1 counts as wishlisted; any other value leaves the box unchecked.
                boolean shouldChecked = ecomProductBannersEntity.getIsAddedToWishlist() == 1;
                cbWishlist.setChecked(shouldChecked);

                LinearLayout llProductAttributes = holder.attributesLayout;
                // Attribute rows are rebuilt on every bind, so the old rows must be removed first
                // or they would pile up on each rebind.
                llProductAttributes.removeAllViews();

                ArrayList<CatalogProductAttributesEntity> alProductAttributes = ecomProductBannersEntity.getAlProductAttributes();
                LinearLayout llProductTitle = holder.productTitleLayout;
                // A null or empty attribute list hides the whole attribute area; null entries
                // inside the list are skipped without a row.
                if (alProductAttributes != null && !ecomProductBannersEntity.getAlProductAttributes().isEmpty()) {
                    llProductAttributes.setVisibility(View.VISIBLE);

                    ArrayList<CatalogProductAttributesEntity> alCatalogProductAttributes = ecomProductBannersEntity.getAlProductAttributes();
                    for (int i = 0; i < alCatalogProductAttributes.size(); i++) {
                        CatalogProductAttributesEntity catalogProductAttributesEntity = alCatalogProductAttributes.get(i);
                        if (catalogProductAttributesEntity != null) {
                            // Each attribute gets a fresh row inflated without a parent and then
                            // added to the container at the end of the loop.
                            View view = inflater.inflate(R.layout.row_catalog_product_attributes, null);
                            TextView tvProductAttributeTitle = view.findViewById(R.id.tvProductAttributeTitle);
                            TextView tvProductAttributeSap = view.findViewById(R.id.tvProductAttributeSap);
                            TextView tvProductAttribute = view.findViewById(R.id.tvProductAttributeValue);

                            LinearLayout llProductAttributesInTags = view.findViewById(R.id.llProductAttributesInTags);

                            CheckBox cbWishlistAttributes = view.findViewById(R.id.cbWishlistAttributes);

                            /*To show wish list only at first position and if title is not to be shown*/
                            if (i == 0 && llProductTitle.getVisibility() == View.GONE) {
                                cbWishlistAttributes.setChecked(ecomProductBannersEntity.getIsAddedToWishlist() == 1);
                                cbWishlistAttributes.setVisibility(View.VISIBLE);
                                view.setTag(position);
                                view.setOnClickListener((v) -> {
                                    invokeFavouriteClick(cbWishlistAttributes, holder, v);
                                });
                            } else {
                                cbWishlistAttributes.setVisibility(View.GONE);
                            }

                            // A non-empty title is shown in the row's title view.
                            if (!TextUtils.isEmpty(catalogProductAttributesEntity.getAttributeTitle())) {
                                tvProductAttributeTitle.setVisibility(View.VISIBLE);
                                tvProductAttributeTitle.setText(catalogProductAttributesEntity.getAttributeTitle());
                            } else {
                                tvProductAttributeSap.setVisibility(View.GONE);
                            }

                            // A required tag of 1 shows the value as tag chips instead of plain
                            // text.
                            if (catalogProductAttributesEntity.getRequiredTag() == 1) {
                                tvProductAttribute.setVisibility(View.GONE);

                                if (!TextUtils.isEmpty(catalogProductAttributesEntity.getAttributeValue())) {
                                    llProductAttributesInTags.setVisibility(View.VISIBLE);
                                    llProductAttributesInTags.removeAllViews();
                                    // The value is split on semicolons, one chip per piece. For
                                    // example "S;M;L" gives three chips. A middle empty piece, as
                                    // in "a;;b", still yields an empty chip.
                                    String tags[] = catalogProductAttributesEntity.getAttributeValue().split(";");
                                    // String.split drops trailing empty strings, so a value made
                                    // only of separators, such as ";;", gives zero pieces and
                                    // hides the chip area.
                                    if (tags.length > 0) {
                                        for (String tag : tags) {
                                            View tagView = inflater.inflate(R.layout.row_product_attribute_tags, null);
                                            TextView tvProductAttributesTags = tagView.findViewById(R.id.tvProductAttributesTags);
                                            tvProductAttributesTags.setText(tag);
                                            llProductAttributesInTags.addView(tagView);
                                        }
                                    } else {
                                        llProductAttributesInTags.setVisibility(View.GONE);
                                    }
                                } else {
                                    llProductAttributesInTags.setVisibility(View.GONE);
                                    tvProductAttributeSap.setVisibility(View.GONE);
                                }
                            } else {
                                // Without the tag flag the chip area is hidden and the raw value
                                // is shown as plain text.
                                llProductAttributesInTags.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(catalogProductAttributesEntity.getAttributeValue())) {
                                    tvProductAttribute.setVisibility(View.VISIBLE);
                                    tvProductAttribute.setText(catalogProductAttributesEntity.getAttributeValue());
                                } else {
                                    tvProductAttributeSap.setVisibility(View.GONE);
                                }
                            }
                            // The row is added even when its title and value are both empty.
                            llProductAttributes.addView(view);
                        }
                    }
                } else {
                    llProductAttributes.setVisibility(View.GONE);
                }

                // Tapping the title area toggles the card-level wishlist box through
                // invokeFavouriteToggle, using this position tag.
                llProductTitle.setTag(position);
                llProductTitle.setOnClickListener((view) -> {
                    invokeFavouriteToggle(holder, view);
                });

                /*IF the required button flag is enable only then show btns*/
                int requiredButtonsInEcomProductList = this.requiredButtonsInEcomProductList;

                LinearLayout llProductBtns = holder.buttonsLayout;
                // The buttons row appears only when the preference is 1; otherwise none of the
                // three buttons is shown or wired.
                if (requiredButtonsInEcomProductList == 1) {
                    llProductBtns.setVisibility(View.VISIBLE);

                    // Counts the buttons that have a caption, and the background styling below
                    // depends on this count.
                    int visibleButtonCount = 0;
                    final Button btnAddEcomProductToCart = holder.addToCartButton;
                    // A button is shown only when it has a non-empty caption, and it gets the
                    // position tag its handler needs.
                    if (!TextUtils.isEmpty(ecomProductBannersEntity.getBtnAddToCartCaption())) {
                        visibleButtonCount++;
                        btnAddEcomProductToCart.setVisibility(View.VISIBLE);
                        btnAddEcomProductToCart.setText(ecomProductBannersEntity.getBtnAddToCartCaption());
                        btnAddEcomProductToCart.setTag(position);
                        btnAddEcomProductToCart.setOnClickListener((view) -> {
                            invokeAddToCartClick(view);
                        });
                    } else {
                        btnAddEcomProductToCart.setVisibility(View.GONE);
                    }

                    Button btnBuyNowEcomProduct = holder.buyNowButton;
                    if (!TextUtils.isEmpty(ecomProductBannersEntity.getBtnBuyNowCaption())) {
                        visibleButtonCount++;
                        btnBuyNowEcomProduct.setVisibility(View.VISIBLE);
                        btnBuyNowEcomProduct.setText(ecomProductBannersEntity.getBtnBuyNowCaption());
                        btnBuyNowEcomProduct.setTag(position);
                        btnBuyNowEcomProduct.setOnClickListener((view) -> {
                            invokeBuyNowClick(view);
                        });
                    } else {
                        btnBuyNowEcomProduct.setVisibility(View.GONE);
                    }

                    Button btnImInterested = holder.imInterestedButton;
                    if (!TextUtils.isEmpty(ecomProductBannersEntity.getBtnImInterestedCaption())) {
                        visibleButtonCount++;
                        btnImInterested.setVisibility(View.VISIBLE);
                        btnImInterested.setText(ecomProductBannersEntity.getBtnImInterestedCaption());
                        btnImInterested.setTag(position);
                        btnImInterested.setOnClickListener((view) -> {
                            invokeInterestedClick(view);
                        });
                    } else {
                        btnImInterested.setVisibility(View.GONE);
                    }

                    if (visibleButtonCount == 1) {
                        // Add-to-cart is checked first, but with a count of one only one of the
                        // two can be visible anyway.
                        if (btnAddEcomProductToCart.getVisibility() == View.VISIBLE) {
                            btnAddEcomProductToCart.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_common_5_bottom_filled));
                            btnAddEcomProductToCart.setTextColor(ContextCompat.getColor(activity, R.color.white));
                        } else if (btnBuyNowEcomProduct.getVisibility() == View.VISIBLE) {
                            btnBuyNowEcomProduct.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_common_5_bottom_filled));
                        }
                    } else if (visibleButtonCount == 2) {
                        // With two buttons in the side-by-side style, add-to-cart takes the
                        // left-edge background and buy-now the filled right-edge one. With zero or
                        // three buttons no background is changed.
                        if (ecomProductListButtonStyle == SIDE_SIDE_BY_BUTTONS) {
                            if (btnAddEcomProductToCart.getVisibility() == View.VISIBLE) {
                                btnAddEcomProductToCart.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_common_5_bottom_left));
                            }

                            if (btnBuyNowEcomProduct.getVisibility() == View.VISIBLE) {
                                btnBuyNowEcomProduct.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_common_5_bottom_right_filled));
                            }
                        } else {
                            // In the stacked style, add-to-cart is drawn as an outline and buy-now
                            // as filled.
                            if (btnAddEcomProductToCart.getVisibility() == View.VISIBLE) {
                                btnAddEcomProductToCart.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_common_stroke_only));
                            }

                            if (btnBuyNowEcomProduct.getVisibility() == View.VISIBLE) {
                                btnBuyNowEcomProduct.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_common_5_bottom_filled));
                            }
                        }
                    }
                } else {
                    llProductBtns.setVisibility(View.GONE);
                }
            } else {
                // Banner branch: the product card is hidden and the banner image area shown.
                final View llBanner = holder.bannerLayout;
                holder.productLayout.setVisibility(View.GONE);
                llBanner.setVisibility(View.VISIBLE);

                SimpleDraweeView ivBranchGalleryImage = holder.bannerImage;
                // With no image URL, nothing is requested and the banner view is cleared.
                if (!TextUtils.isEmpty(ecomProductBannersEntity.getImage())) {
                    // The URL is passed through UDF.getSimplifiedUrl before both Glide and the
                    // Fresco fallback use it.
                    String simplifiedUrl = UDF.getSimplifiedUrl(ecomProductBannersEntity.getImage());
                    try {
                        // Glide shows the placeholder drawable as a thumbnail while the real image
                        // loads into the banner view.
                        Glide.with(activity)
                                .load(simplifiedUrl)
                                .thumbnail(Glide.with(activity).load(R.drawable.ic_place_holder))
                                .addListener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        UDF.printLog("Glide:", "failed");
                                        loadImageToView(simplifiedUrl, holder.bannerImage);
                                        if (e != null) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        // Returning false lets Glide place the loaded drawable
                                        // into the view as usual.
                                        return false;
                                    }
                                })
                                .into(ivBranchGalleryImage);
                    } catch (Exception e) {
                        // If building or starting the Glide request throws, the Fresco path is
                        // tried instead.
                        e.printStackTrace();
                        loadImageToView(simplifiedUrl, holder.bannerImage);
                    }
                } else
                    Glide.with(activity).clear(ivBranchGalleryImage);

                // The whole banner is the click target, and invokeBannerClick reads this tag.
                llBanner.setTag(position);
                llBanner.setOnClickListener((view) -> {
                    invokeBannerClick(view);
                });
            }
        }
    }

    /**
     * Loads the URL into the given Fresco view. Passing the view's old controller lets Fresco
     * reuse it instead of building a new one. Any exception from parsing or building is printed
     * and the view is left as it was.
     */
    private void loadImageToView(String simplifiedUrl, SimpleDraweeView holder) {
        try {
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(simplifiedUrl))
                    .build();

            holder.setController(
                    Fresco.newDraweeControllerBuilder()
                            .setOldController(holder.getController())
                            .setImageRequest(request)
                            .setControllerListener(new CarouselImageControllerListener())
                            .build());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds a new BannerEntity holding only the banner fields copied from the list entry, and
     * sends it with its position to the activity.
     */
    void invokeBannerClick(View view) {
        // The tag must be the Integer set during binding; a missing tag makes this unboxing throw.
        int position = (int) view.getTag();
        final BannerEntity bannerEntity = new BannerEntity();
        bannerEntity.setBannerId(alProductBannersListOriginal.get(position).getBannerId());
        bannerEntity.setBannerType(alProductBannersListOriginal.get(position).getBannerType());
        bannerEntity.setLink(alProductBannersListOriginal.get(position).getLink());
        bannerEntity.setImage(alProductBannersListOriginal.get(position).getImage());
        bannerEntity.setCatalogueProductId(alProductBannersListOriginal.get(position).getCatalogueProductId());
        bannerEntity.setTitle(alProductBannersListOriginal.get(position).getTitle());
        bannerEntity.setCatalogueCategoryId(alProductBannersListOriginal.get(position).getCatalogueCategoryId());
        bannerEntity.setItemId(alProductBannersListOriginal.get(position).getItemId());
        bannerEntity.setItemCategoryId(alProductBannersListOriginal.get(position).getItemCategoryId());
        getEcomProductClick.onBannerClick(bannerEntity, position);
    }

    /**
     * Used by the image pager's callback, which passes a position instead of a tagged view.
     */
    public void invokeProductClickAt(int position) {
        getEcomProductClick.onProductClick(alProductBannersListOriginal.get(position));
    }

    /**
     * Product click from the no-image placeholder, with the position taken from its tag.
     */
    void invokeProductClick(View view) {
        int position = (int) view.getTag();
        getEcomProductClick.onProductClick(alProductBannersListOriginal.get(position));
    }

    /**
     * The new state is the inverse of the attribute-row checkbox, which was bound from the
     * wishlist flag. Without a login it is forced unchecked, but the callback still fires with
     * false.
     */
    private void invokeFavouriteClick(CheckBox cbWishlistAttributes, EcomProductsCarouselViewHolder holder, View view) {
        if (UDF.isLogin(activity)) {
            cbWishlistAttributes.setChecked(!cbWishlistAttributes.isChecked());
        } else {
            cbWishlistAttributes.setChecked(false);
        }

        int position = (int) view.getTag();
        getEcomProductClick.onFavouriteClick(alProductBannersListOriginal.get(position), cbWishlistAttributes.isChecked(), position);
    }

    /**
     * Same toggle rule as invokeFavouriteClick, applied to the card-level wishlist box. Logged
     * out, the box is forced unchecked and the activity still gets false.
     */
    void invokeFavouriteToggle(EcomProductsCarouselViewHolder holder, View view) {
        if (UDF.isLogin(activity)) {
            holder.wishlistCheckBox.setChecked(!holder.wishlistCheckBox.isChecked());
        } else {
            holder.wishlistCheckBox.setChecked(false);
        }

        // The position comes from the title layout's tag, set during binding.
        int position = (int) view.getTag();
        getEcomProductClick.onFavouriteClick(alProductBannersListOriginal.get(position), holder.wishlistCheckBox.isChecked(), position);
    }

    /**
     * Sends the item id and name of the tagged entry. The clicked button view is passed along so
     * the activity can use it.
     */
    void invokeAddToCartClick(View view) {
        int position = (int) view.getTag();
        EcomProductBannersEntity catalogProductSellersEntitySelected = alProductBannersListOriginal.get(position);
        getEcomProductClick.onAddToCartClick(catalogProductSellersEntitySelected.getItemId(),
                catalogProductSellersEntitySelected.getItemName(), position, view);
    }

    /**
     * Same lookup as add-to-cart, reported through the buy-now callback.
     */
    void invokeBuyNowClick(View view) {
        int position = (int) view.getTag();
        EcomProductBannersEntity catalogProductSellersEntitySelected = alProductBannersListOriginal.get(position);
        getEcomProductClick.onBuyNowClick(catalogProductSellersEntitySelected.getItemId(),
                catalogProductSellersEntitySelected.getItemName(), position, view);
    }

    void invokeInterestedClick(View view) {
        int position = (int) view.getTag();
        // Assigning to BannerEntity compiles only because EcomProductBannersEntity is a
        // BannerEntity; just the item id is sent on.
        final BannerEntity bannerEntity = alProductBannersListOriginal.get(position);
        getEcomProductClick.onImInterestedClick(bannerEntity.getItemId());
    }

    /**
     * Looks up every child view once. It also sets the button row's orientation and sizing from
     * the adapter's style preference, so it reads the outer adapter's fields.
     */
    public class EcomProductsCarouselViewHolder extends RecyclerView.ViewHolder {

        public final View view;
        public final RelativeLayout bannerLayout;
        public final SimpleDraweeView bannerImage;
        public final LinearLayout productLayout;
        public final LinearLayout productTitleLayout;
        public final TextView productTitle;
        public final TextView discountOffer;
        public final CheckBox wishlistCheckBox;
        public final LinearLayout attributesLayout;
        public final Button imInterestedButton;
        public final LinearLayout buttonsLayout;
        public final Button addToCartButton;
        public final Button buyNowButton;
        public final ViewPager productImagesPager;
        public final SimpleDraweeView noImageView;
        public final TabLayout imageTabs;
        public final TextView ratingsView;

        public EcomProductsCarouselViewHolder(View view) {
            super(view);

            this.bannerLayout = view.findViewById(R.id.rlBanner);
            this.bannerImage = view.findViewById(R.id.ivBranchGalleryImage);
            this.productLayout = view.findViewById(R.id.llProduct);
            this.productTitleLayout = view.findViewById(R.id.llProductTitle);
            this.productTitle = view.findViewById(R.id.tvProductTitle);
            this.discountOffer = view.findViewById(R.id.tvDiscountOffer);
            this.wishlistCheckBox = view.findViewById(R.id.cbWishlist);
            this.attributesLayout = view.findViewById(R.id.llProductAttributes);
            this.buttonsLayout = view.findViewById(R.id.llProductBtns);
            this.addToCartButton = view.findViewById(R.id.btnAddEcomProductToCart);
            this.imInterestedButton = view.findViewById(R.id.btnImInterested);
            this.buyNowButton = view.findViewById(R.id.btnBuyNowEcomProduct);
            this.productImagesPager = view.findViewById(R.id.vpProductImages);
            this.noImageView = view.findViewById(R.id.ivNoImage);
            this.imageTabs = view.findViewById(R.id.tbEcomProduct);
            this.ratingsView = view.findViewById(R.id.tvRatings);

            // The pager clips pages to its bounds and keeps one page on each side loaded.
            this.productImagesPager.setClipToPadding(true);
            this.productImagesPager.setClipChildren(true);
            this.productImagesPager.setOffscreenPageLimit(1);

            // Side-by-side style: a horizontal row where each button gets weight 1, so visible
            // buttons share the width equally.
            if (ecomProductListButtonStyle == SIDE_SIDE_BY_BUTTONS) {
                buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParamsHorizontal = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                // One LayoutParams instance is shared by all three buttons, so a change to it
                // affects every button.
                addToCartButton.setLayoutParams(layoutParamsHorizontal);
                imInterestedButton.setLayoutParams(layoutParamsHorizontal);
                buyNowButton.setLayoutParams(layoutParamsHorizontal);
            } else {
                // Any other style value stacks the buttons vertically at full width with no
                // weight.
                buttonsLayout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams layoutParamsVertical = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f);
                addToCartButton.setLayoutParams(layoutParamsVertical);
                imInterestedButton.setLayoutParams(layoutParamsVertical);
                buyNowButton.setLayoutParams(layoutParamsVertical);

                // The stacked row gets a fixed height of 25 dp or 50 dp for one or two buttons.
                // For other counts the layout's own height stays.
                if (maxBtnCount == 1) {
                    buttonsLayout.getLayoutParams().height = UDF.dpToPx(activity, 25f);
                } else if (maxBtnCount == 2) {
                    buttonsLayout.getLayoutParams().height = UDF.dpToPx(activity, 50f);
                }
            }

            this.view = view;
        }
    }

    /**
     * Fresco listener used by loadImageToView; its only added behaviour is logging the request id
     * and error message on failure.
     */
    private class CarouselImageControllerListener extends BaseControllerListener<ImageInfo> {
        @Override
        public void onSubmit(String id, Object callerContext) {
            super.onSubmit(id, callerContext);
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            UDF.printLog("onFailure", id + ":" + throwable.getMessage());
        }
    }

    /**
     * Callbacks the host activity implements; the adapter calls them from its click handlers with
     * entities taken from the backing list.
     */
    public interface GetEcomProductClick {
        /**
         * Called from the image pager and from the no-image placeholder with the tapped product.
         */
        void onProductClick(EcomProductBannersEntity catalogProductsEntity);

        /**
         * isChecked is the checkbox state after the toggle; it is false whenever the user is not
         * logged in.
         */
        void onFavouriteClick(EcomProductBannersEntity catalogProductsEntity, boolean isChecked, int position);

        /**
         * view is the add-to-cart button that was tapped.
         */
        void onAddToCartClick(long itemId, String itemName, int position, View view);

        void onBuyNowClick(long itemId, String itemName, int position, View view);

        /**
         * Receives only the item id of the tapped product.
         */
        void onImInterestedClick(long itemId);

        /**
         * Receives a new BannerEntity copied from the list entry, not the list entry itself.
         */
        void onBannerClick(BannerEntity bannerEntity, int position);
    }
}
