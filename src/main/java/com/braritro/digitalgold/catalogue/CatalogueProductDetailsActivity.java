/*
 * Shows one catalogue product. On creation it reads a product id, and optionally a banner id, from
 * the launching intent and posts them to the product-detail endpoint with Volley. It parses the
 * reply with Gson, and mapNDisplayData then fills the photo pager, the attribute rows and the
 * recommended-products strip, or shows a no-data message instead. A Timer slides the photo pager
 * every five seconds by posting back through a main-thread Handler, and it pauses on video pages.
 * Wishlist toggles on the main product and on recommended cards go out through WishListUpdateAPI
 * and come back in onWishlistUpdate, while wishlistUpdate lets other screens push a changed state
 * in.
 */
package com.braritro.digitalgold.catalogue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.BranchImagesViewPagerAdapter;
import com.braritro.digitalgold.adapter.ProductsCardGridListAdapter;
import com.braritro.digitalgold.databinding.ActivityCatalogueProductDetailsBinding;
import com.braritro.digitalgold.entities.BranchGalleryEntity;
import com.braritro.digitalgold.entities.CatalogProductAttributesEntity;
import com.braritro.digitalgold.entities.CatalogProductEntity;
import com.braritro.digitalgold.entities.CatalogProductWishlistUpdateResponseEntity;
import com.braritro.digitalgold.entities.ProductDetailsEntity;
import com.braritro.digitalgold.entities.ProductDetailsResponseEntity;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.Tags;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.braritro.digitalgold.utility.WishListUpdateAPI;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Timer;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides being the screen, it receives recommended-card clicks, wishlist update results, pager
 * photo clicks and its own view clicks through the implemented callback interfaces.
 */
public class CatalogueProductDetailsActivity extends CommonBaseActivity implements ProductsCardGridListAdapter.GetCatalogProductClick, WishListUpdateAPI.WishlistUpdate, BranchImagesViewPagerAdapter.BranchHeaderPhotosClick, View.OnClickListener {
    public static final String EXTRA_ANIMAL_IMAGE_TRANSITION_NAME = "abc";
    /**
     * Holds the most recently created instance. It is set in onCreate and returned by getInstance,
     * so other screens can reach wishlistUpdate.
     */
    private static CatalogueProductDetailsActivity catalogueProductDetailsActivity;
    private ActivityCatalogueProductDetailsBinding binding;
    private NestedScrollView nsCatalogProductDetails;
    private TextView tvNoProductDetails;
    /**
     * The pager index the next auto-slide tick moves to. The page listener sets it to position +
     * 1, and moveToNextPhoto resets it to 0 once it reaches totalPage.
     */
    private int currentPage;
    private FrameLayout flBanners;
    private ViewPager vpProductPhotos;
    private TabLayout tlProductPhotos;
    private CheckBox cbAddRemoveProductToWishList;
    private TextView tvProductName;
    private LinearLayout llProductTopAttributes;
    private View ViewAvailableOffers;
    private TextView tvAvailableOffersTitle;
    private RecyclerView rvAvailableOffers;
    private TextView tvMoreOffers;
    private LinearLayout llMoreOffersTitle;
    private ImageView ivArrowMoreOfferExpand;
    private RecyclerView rvAvailableOffersMore;
    private View ViewProductDetails;
    private TextView tvProductDetailsTitle;
    private LinearLayout llProductDetailAttributes;
    private View ViewRecommendedProducts;
    private TextView tvRecommendedProductsTitle;
    private RecyclerView rvRecommendedProducts;
    private ArrayList<CatalogProductEntity> alRecommendedCatalogProducts;
    private ProductsCardGridListAdapter productsCardGridListAdapter;
    private Timer timer;
    private RequestQueue requestQueue;
    /**
     * Holds one URL per pager page, in pager order, with the video thumbnail appended last when a
     * video exists. The page listener reads get(position), so this list must stay the same length
     * and order as the adapter's pages.
     */
    private ArrayList<String> alProductPhotos;
    /**
     * The page count reported by the current pager adapter. It is compared with currentPage to
     * wrap the slider back to the first page.
     */
    private int totalPage;
    private MenuItem menuItemShareCatalogProduct;
    private LayoutInflater inflater;
    private final String CATALOG_PRODUCT_ID_FROM_SHARE = "cpd";
    /**
     * Holds the original/thumbnail pairs handed to the full-screen viewer. It is built in the same
     * order as alProductPhotos, so a pager position indexes both lists alike.
     */
    private ArrayList<BranchGalleryEntity> alProductGallery = new ArrayList<>();
    private long catalogProductId;
    private long bannerId;
    private String productVideoThumb;
    private String productVideo;
    private String shareCatalogProductId = "0";
    /**
     * Cleared before every fetch and set only from a "200" reply that carries data. Click and
     * wishlist handlers read it later.
     */
    private ProductDetailsEntity productDetailsEntity;
    /**
     * Holds the server's message from the last reply. It becomes the no-data text when no product
     * can be shown, and is cleared before each fetch.
     */
    private String strMessageFromResponse = null;

    /**
     * The static forwarders below let callbacks and the timer runnable reach private members
     * through an explicit instance.
     */
    public static void onProductDetailsResponse(CatalogueProductDetailsActivity activity, String url, String response) {
        activity.handleProductDetailsResponse(url, response);
    }

    public static void advancePhotoPage(CatalogueProductDetailsActivity activity) {
        activity.moveToNextPhoto();
    }

    public static void onProductDetailsError(CatalogueProductDetailsActivity activity, VolleyError volleyError) {
        activity.handleProductDetailsError(volleyError);
    }

    public static void onWishlistDialogDismissed(CatalogueProductDetailsActivity activity, SweetAlertDialog sweetAlertDialog) {
        activity.finishAfterWishlistUpdate(sweetAlertDialog);
    }

    public static void onBannerScrollChanged(CatalogueProductDetailsActivity activity, NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        activity.updateBannerParallax(nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    public static void onRetryDialogDismissed(CatalogueProductDetailsActivity activity, SweetAlertDialog sweetAlertDialog) {
        activity.retryProductDetails(sweetAlertDialog);
    }

    public static String buildProductDetailsParameters(CatalogueProductDetailsActivity activity) {
        return activity.getParametersProductDetails();
    }

    public static ArrayList getProductPhotos(CatalogueProductDetailsActivity activity) {
        return activity.alProductPhotos;
    }

    public static Timer getTimer(CatalogueProductDetailsActivity activity) {
        return activity.timer;
    }

    public static void startPhotoTimer(CatalogueProductDetailsActivity activity, Handler handler, Runnable runnable) {
        activity.startTimer(handler, runnable);
    }

    public static void setCurrentPage(CatalogueProductDetailsActivity activity, int page) {
        activity.currentPage = page;
    }

    /**
     * Returns the instance stored by the latest onCreate, or null if none exists or it has been
     * destroyed.
     */
    public static CatalogueProductDetailsActivity getInstance() {
        return catalogueProductDetailsActivity;
    }

    /**
     * bannerId is reset before the extra check, so a reused intent without a banner never sends
     * the previous banner id. If there is no catalogProductId extra, nothing is fetched and the
     * current screen contents stay as they are.
     */
    private void getIntentData(Intent intent) {
        bannerId = 0;
        if (intent == null || !intent.hasExtra("catalogProductId")) return;
        catalogProductId = intent.getLongExtra("catalogProductId", 0);
        bannerId = intent.getLongExtra("bannerId", 0);
        getProductDetails();
    }

    /**
     * Builds the request body from the common JSON parameters plus the product id. banner_id is
     * added only when it is positive, so with id 42 and banner 0 only catalogue_product_id 42 is
     * added. On a JSONException the body built so far is still returned.
     */
    private String getParametersProductDetails() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("catalogue_product_id", catalogProductId);
            if (bannerId > 0) jsonObject.put("banner_id", bannerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Clears every result field before sending, so a failed or empty reply leads mapNDisplayData
     * to the no-data view rather than to the previous product. All calls share one Volley
     * request queue.
     */
    private void getProductDetails() {
        showLoadingDialogOnUi();
        productVideoThumb = null;
        productVideo = null;
        productDetailsEntity = null;
        strMessageFromResponse = null;
        String url = URLs.getCatalogProductDetail;
        HeaderStringRequest stringRequest =
                new HeaderStringRequest(Request.Method.POST, url, response -> {
                    handleProductDetailsResponse(url, response);
                }, volleyError -> {
                    handleProductDetailsError(volleyError);
                }) {
                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        String parameters = getParametersProductDetails();
                        if (!TextUtils.isEmpty(parameters)) {
                            UDF.printLog("RequestBody", url + ":" + parameters);
                            return parameters.getBytes();
                        } else {
                            return super.getBody();
                        }
                    }
                };

        if (requestQueue == null) requestQueue = Volley.newRequestQueue(currentActivity);
        requestQueue.add(stringRequest);
    }

    /**
     * Sets the toolbar as the action bar with an up arrow, then reads Toolbar's private
     * mTitleTextView field by reflection to make the title a single line that scrolls without end.
     * If the field is missing or unreadable, the exception is caught and the title keeps its
     * default look.
     */
    private void initToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        try {
            Field f = mToolbar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            TextView mTitleTextView = (TextView) f.get(mToolbar);
            mTitleTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mTitleTextView.setFocusable(true);
            mTitleTextView.setFocusableInTouchMode(true);
            mTitleTextView.requestFocus();
            mTitleTextView.setSingleLine(true);
            mTitleTextView.setSelected(true);
            // A repeat limit of -1 makes the marquee repeat indefinitely.
            mTitleTextView.setMarqueeRepeatLimit(-1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWidgets() {
        flBanners = binding.flBanners;
        vpProductPhotos = binding.vpProductPhotos;
        tlProductPhotos = binding.tlProductPhotos;
        cbAddRemoveProductToWishList = binding.cbAddRemoveProductToWishList;
        tvProductName = binding.tvProductName;
        llProductTopAttributes = binding.llProductTopAttributes;
        ViewAvailableOffers = binding.ViewAvailableOffers;
        tvAvailableOffersTitle = binding.tvAvailableOffersTitle;
        rvAvailableOffers = binding.rvAvailableOffers;
        tvMoreOffers = binding.tvMoreOffers;
        llMoreOffersTitle = binding.llMoreOffersTitle;
        ivArrowMoreOfferExpand = binding.ivArrowMoreOfferExpand;
        rvAvailableOffersMore = binding.rvAvailableOffersMore;
        ViewProductDetails = binding.ViewProductDetails;
        tvProductDetailsTitle = binding.tvProductDetailsTitle;
        llProductDetailAttributes = binding.llProductDetailAttributes;
        ViewRecommendedProducts = binding.ViewRecommendedProducts;
        tvRecommendedProductsTitle = binding.tvRecommendedProductsTitle;
        rvRecommendedProducts = binding.rvRecommendedProducts;
        tvNoProductDetails = binding.tvNoProductDetails;
        nsCatalogProductDetails = binding.nsCatalogProductDetails;
        try {
            // Every scroll of the content drives the banner parallax.
            nsCatalogProductDetails.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                updateBannerParallax(nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sizes the photo pager as a square as wide as the screen. For example, a 1080-pixel-wide
        // display gives a 1080 × 1080 pager.
        try {
            int pWidth;
            int pHeight;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            pWidth = displayMetrics.widthPixels;
            pHeight = pWidth;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewPager.LayoutParams.WRAP_CONTENT, ViewPager.LayoutParams.WRAP_CONTENT);
            layoutParams.width = pWidth;
            layoutParams.height = pHeight;
            vpProductPhotos.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        llMoreOffersTitle.setOnClickListener(this);

        // Both the more-offers header and the wishlist checkbox are dispatched through onClick.
        cbAddRemoveProductToWishList.setOnClickListener(this);

        rvAvailableOffers.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvAvailableOffers.setItemAnimator(new DefaultItemAnimator());

        rvAvailableOffersMore.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvAvailableOffersMore.setItemAnimator(new DefaultItemAnimator());

        // Recommended products scroll horizontally, while both offer lists stack vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(currentActivity, LinearLayoutManager.HORIZONTAL, false);
        rvRecommendedProducts.setLayoutManager(layoutManager);
        rvRecommendedProducts.setItemAnimator(new DefaultItemAnimator());

        // mapProductAttributes inflates its rows with this inflater, so it must be set before any
        // details reply arrives. onCreate ensures that by calling initWidgets before
        // getIntentData.
        inflater = (LayoutInflater) currentActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Parses leniently so slightly malformed JSON still maps. Any non-empty server message is kept
     * whatever the code is. Only code "200" with non-null data stores the product, and other codes
     * go to handleServerResponseCodeAlt.
     */
    private void handleProductDetailsResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + ":" + response);

            ProductDetailsResponseEntity productDetailsResponseEntity = gson.fromJson(reader, ProductDetailsResponseEntity.class);

            // A null reply or an empty code stores nothing, so the finally block shows the no-data
            // view with the default text.
            if (productDetailsResponseEntity != null && !TextUtils.isEmpty(productDetailsResponseEntity.getCode())) {

                if (!TextUtils.isEmpty(productDetailsResponseEntity.getMessage())) {
                    strMessageFromResponse = productDetailsResponseEntity.getMessage();
                }

                if (productDetailsResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if (productDetailsResponseEntity.getData() != null) {
                        productDetailsEntity = productDetailsResponseEntity.getData();
                    }
                } else {
                    if (handleServerResponseCodeAlt(productDetailsResponseEntity.getCode(), productDetailsResponseEntity.getMessage())) {
                        dismissLoadingDialog();
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // Runs even when parsing throws, so every reply ends with the views updated, to a
            // product or to the no-data message, and with the loading dialog closed.
            mapNDisplayData(productDetailsEntity);
            dismissLoadingDialog();
        }
    }

    /**
     * Closes the network-error dialog and sends the same request again with the current ids.
     */
    private void retryProductDetails(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getProductDetails();
    }

    /**
     * mapNDisplayData is not called on this path, so the views keep their previous state. A
     * missing connection offers a retry dialog, and every other error type goes to handleError.
     */
    private void handleProductDetailsError(VolleyError volleyError) {
        try {
            dismissLoadingDialog();
            if (volleyError != null) {
                volleyError.printStackTrace();
                if (volleyError instanceof NoConnectionError) {
                    String message = currentActivity.getResources().getString(R.string.msg_no_internet);
                    UDF.showNetworkErrorSweetDialog(message, currentActivity, sweetAlertDialog -> {
                        retryProductDetails(sweetAlertDialog);
                    });
                } else {
                    handleError(volleyError);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Moves the banner down by half the scroll distance while the scroll is within the banner
     * height, which makes it trail the content. With a 1080-pixel banner and a scroll of 301, the
     * translation is 150 because of integer division. Past 1080 the last translation is kept. It
     * reads the scroll view's own getScrollY rather than the listener arguments.
     */
    private void updateBannerParallax(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        try {
            int bannerHeight = flBanners.getHeight();
            int offset = nsCatalogProductDetails.getScrollY();
            if (offset >= 0 && offset <= bannerHeight) {
                flBanners.setTranslationY(offset / 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread each time the timer ticks. When currentPage equals totalPage it
     * jumps to page 0 without animation. Otherwise, if currentPage is positive, it animates to
     * that page and then increments it. With 3 pages and currentPage at 2, it shows page 2 and
     * sets currentPage to 3, and the next tick wraps to page 0. While currentPage stays 0 a tick
     * does nothing until the page listener sets it.
     */
    private void moveToNextPhoto() {
        try {
            if (currentPage == totalPage) {
                currentPage = 0;
                vpProductPhotos.setCurrentItem(currentPage, false);
            } else if (vpProductPhotos != null && currentPage > 0) {
                vpProductPhotos.setCurrentItem(currentPage++, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the info dialog and then closes this screen.
     */
    private void finishAfterWishlistUpdate(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        UDF.finishActivity(currentActivity);
    }

    /**
     * A product counts as present only when its id is positive. Otherwise the scroll content is
     * hidden and the no-data text is shown, using the server message when there is one.
     */
    private void mapNDisplayData(ProductDetailsEntity productDetailsEntity) {
        if (productDetailsEntity != null && productDetailsEntity.getCatalogProductId() > 0) {
            productVideo = productDetailsEntity.getProductVideo();
            productVideoThumb = productDetailsEntity.getProductVideoThumb();

            nsCatalogProductDetails.setVisibility(View.VISIBLE);
            tvNoProductDetails.setVisibility(View.GONE);

            // The gallery is rebuilt from scratch on every mapping, so the entries of an earlier
            // product never remain.
            alProductGallery = new ArrayList<>();
            if (productDetailsEntity.getAlProductImages() != null && !productDetailsEntity.getAlProductImages().isEmpty()) {
                alProductPhotos = productDetailsEntity.getAlProductImages();
                // One entry is built per photo. Zoom images at the same index supply the originals
                // and the photos supply the thumbnails; a photo without a zoom image at its index
                // serves as its own original.
                if (productDetailsEntity.getAlProductZoomImages() != null && !productDetailsEntity.getAlProductZoomImages().isEmpty()) {
                    for (int i = 0; i < alProductPhotos.size(); i++) {
                        String imageUrl = i < productDetailsEntity.getAlProductZoomImages().size() ? productDetailsEntity.getAlProductZoomImages().get(i) : alProductPhotos.get(i);
                        BranchGalleryEntity branchGalleryEntity = new BranchGalleryEntity();
                        branchGalleryEntity.setOriginal(imageUrl);
                        try {
                            branchGalleryEntity.setThumb(alProductPhotos.get(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        alProductGallery.add(branchGalleryEntity);
                    }
                } else {
                    // Without zoom images, each photo URL serves as both original and thumbnail.
                    for (String imageUrl : alProductPhotos) {
                        BranchGalleryEntity branchGalleryEntity = new BranchGalleryEntity();
                        branchGalleryEntity.setOriginal(imageUrl);
                        branchGalleryEntity.setThumb(imageUrl);
                        alProductGallery.add(branchGalleryEntity);
                    }
                }

                // The video is appended last to both lists, and only when both its URL and its
                // thumbnail are present, so gallery index and pager index stay aligned.
                if (!TextUtils.isEmpty(productVideoThumb) && !TextUtils.isEmpty(productVideo)) {
                    BranchGalleryEntity branchGalleryEntity = new BranchGalleryEntity();
                    branchGalleryEntity.setOriginal(productVideo);
                    branchGalleryEntity.setThumb(productVideoThumb);
                    alProductGallery.add(branchGalleryEntity);
                    alProductPhotos.add(productVideoThumb);
                }
            } else {
                // With no images the pager holds at most the video thumbnail. If there is no video
                // as well, the list stays empty and mapProductPhotos hides the banner.
                alProductPhotos = new ArrayList<>();
                if (!TextUtils.isEmpty(productVideoThumb) && !TextUtils.isEmpty(productVideo)) {
                    BranchGalleryEntity branchGalleryEntity = new BranchGalleryEntity();
                    branchGalleryEntity.setOriginal(productVideo);
                    branchGalleryEntity.setThumb(productVideoThumb);
                    alProductGallery.add(branchGalleryEntity);
                    alProductPhotos.add(productVideoThumb);
                }
            }

            if (!TextUtils.isEmpty(productDetailsEntity.getScreenTitle())) {
                setTitle(productDetailsEntity.getScreenTitle());
            }

            // An isAddedWishlist value of 1 means the product is in the wishlist, and any other
            // value leaves the box unchecked.
            cbAddRemoveProductToWishList.setChecked(productDetailsEntity.getIsAddedWishlist() == 1);

            // Must run after alProductPhotos and productVideoThumb are set above, because the
            // pager adapter is built from both.
            mapProductPhotos();

            shareCatalogProductId = productDetailsEntity.getShareCatalogProductId();

            tvProductName.setText(productDetailsEntity.getCatalogProductName());

            // Skipped while the share menu item is null. Otherwise it is shown only when
            // allowShare is 1.
            if (menuItemShareCatalogProduct != null) {
                menuItemShareCatalogProduct.setVisible(productDetailsEntity.getAllowShare() == 1);
            }

            mapProductAttributes(llProductTopAttributes, productDetailsEntity.getAlTopProductAttributes(), R.layout.row_catalog_product_attributes);

            // The offers section is reset to hidden with no adapters on every mapping.
            rvAvailableOffersMore.setAdapter(null);
            llMoreOffersTitle.setVisibility(View.GONE);
            rvAvailableOffersMore.setVisibility(View.GONE);
            tvAvailableOffersTitle.setVisibility(View.GONE);
            rvAvailableOffers.setAdapter(null);
            ViewAvailableOffers.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(productDetailsEntity.getProductDetailTitle())) {
                tvProductDetailsTitle.setVisibility(View.VISIBLE);
                tvProductDetailsTitle.setText(productDetailsEntity.getProductDetailTitle());
            } else {
                tvProductDetailsTitle.setVisibility(View.GONE);
            }

            mapProductAttributes(llProductDetailAttributes, productDetailsEntity.getAlProductDetailAttributes(), R.layout.row_catalog_product_details_attributes);

            // The whole details block is hidden when there are no detail attributes, even if a
            // title was set just above.
            if (productDetailsEntity.getAlProductDetailAttributes() == null || productDetailsEntity.getAlProductDetailAttributes().isEmpty()) {
                ViewProductDetails.setVisibility(View.GONE);
            } else {
                ViewProductDetails.setVisibility(View.VISIBLE);
            }

            // Starts as an empty list so that wishlistUpdate and onWishlistUpdate see no stale
            // cards when there are no recommendations. onWishlistUpdate's positions index into
            // this list.
            alRecommendedCatalogProducts = new ArrayList<>();
            if (productDetailsEntity.getAlRecommendedCatalogProducts() != null && !productDetailsEntity.getAlRecommendedCatalogProducts().isEmpty()) {
                alRecommendedCatalogProducts = productDetailsEntity.getAlRecommendedCatalogProducts();
                rvRecommendedProducts.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(productDetailsEntity.getRecommendedProductTitle())) {
                    tvRecommendedProductsTitle.setVisibility(View.VISIBLE);
                    tvRecommendedProductsTitle.setText(productDetailsEntity.getRecommendedProductTitle());
                } else {
                    tvRecommendedProductsTitle.setVisibility(View.GONE);
                }

                productsCardGridListAdapter = new ProductsCardGridListAdapter(currentActivity, productDetailsEntity.getAlRecommendedCatalogProducts());
                rvRecommendedProducts.setAdapter(productsCardGridListAdapter);
            } else {
                rvRecommendedProducts.setAdapter(null);
                rvRecommendedProducts.setVisibility(View.GONE);
            }
        } else {
            nsCatalogProductDetails.setVisibility(View.GONE);
            if (TextUtils.isEmpty(strMessageFromResponse)) {
                strMessageFromResponse = currentActivity.getResources().getString(R.string.msg_no_data);
            }
            tvNoProductDetails.setText(strMessageFromResponse);
            tvNoProductDetails.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the container and then inflates one row per non-null attribute, so null entries are
     * skipped without leaving a gap. A null or empty list hides the container. The separator view
     * is null-checked because a row layout may lack it, and it is hidden whenever the title or the
     * value is missing.
     */
    private void mapProductAttributes(LinearLayout llMain, ArrayList<CatalogProductAttributesEntity> alMain, int rowLayout) {
        llMain.removeAllViews();
        if (alMain != null && alMain.size() > 0) {
            llMain.setVisibility(View.VISIBLE);
            for (int i = 0; i < alMain.size(); i++) {
                CatalogProductAttributesEntity attributesEntity = alMain.get(i);
                if (attributesEntity != null) {
                    View view = inflater.inflate(rowLayout, null);

                    TextView tvProductAttributeTitle = view.findViewById(R.id.tvProductAttributeTitle);
                    TextView tvProductAttributeSap = view.findViewById(R.id.tvProductAttributeSap);
                    TextView tvProductAttributeValue = view.findViewById(R.id.tvProductAttributeValue);
                    LinearLayout llProductAttributesInTags = view.findViewById(R.id.llProductAttributesInTags);
                    HorizontalScrollView hsvProductAttributesInTags = view.findViewById(R.id.hsvProductAttributesInTags);

                    if (!TextUtils.isEmpty(attributesEntity.getAttributeTitle())) {
                        tvProductAttributeTitle.setVisibility(View.VISIBLE);
                        tvProductAttributeTitle.setText(attributesEntity.getAttributeTitle());
                    } else {
                        tvProductAttributeTitle.setVisibility(View.GONE);
                        if (tvProductAttributeSap != null) {
                            tvProductAttributeSap.setVisibility(View.GONE);
                        }
                    }

                    // A requiredTag of 1 shows the value as chips split on ";". For example,
                    // "Gold;Silver" gives two chips. A value of ";" alone splits into an empty
                    // array, so the chip strip is hidden, while "a;;b" yields an empty middle
                    // chip.
                    if (attributesEntity.getRequiredTag() == 1) {
                        tvProductAttributeValue.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(attributesEntity.getAttributeValue())) {
                            hsvProductAttributesInTags.setVisibility(View.VISIBLE);
                            llProductAttributesInTags.removeAllViews();
                            String[] tags = attributesEntity.getAttributeValue().split(";");
                            if (tags.length > 0) {
                                for (String tag : tags) {
                                    View viewTag = inflater.inflate(R.layout.row_product_attribute_tags, null);

                                    TextView tvProductAttributesTags = viewTag.findViewById(R.id.tvProductAttributesTags);
                                    tvProductAttributesTags.setText(tag);

                                    llProductAttributesInTags.addView(viewTag);
                                }

                            } else {
                                hsvProductAttributesInTags.setVisibility(View.GONE);
                            }
                        } else {
                            hsvProductAttributesInTags.setVisibility(View.GONE);
                            tvProductAttributeValue.setVisibility(View.GONE);
                            if (tvProductAttributeSap != null) {
                                tvProductAttributeSap.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        hsvProductAttributesInTags.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(attributesEntity.getAttributeValue())) {
                            tvProductAttributeValue.setVisibility(View.VISIBLE);
                            tvProductAttributeValue.setText(attributesEntity.getAttributeValue());
                        } else {
                            tvProductAttributeValue.setVisibility(View.GONE);
                            if (tvProductAttributeSap != null) {
                                tvProductAttributeSap.setVisibility(View.GONE);
                            }
                        }
                    }

                    llMain.addView(view);
                }
            }

        } else {
            llMain.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels any earlier timer first, so fetching again does not leave two timers sliding the
     * pager. With no photos the whole banner is hidden. The page dots are hidden when there is
     * just one page.
     */
    private void mapProductPhotos() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (alProductPhotos == null || alProductPhotos.isEmpty()) {
            flBanners.setVisibility(View.GONE);
        } else {
            flBanners.setVisibility(View.VISIBLE);
            BranchImagesViewPagerAdapter branchImagesViewPagerAdapter = new BranchImagesViewPagerAdapter(currentActivity, alProductPhotos, productVideoThumb);
            if (vpProductPhotos != null) {
                vpProductPhotos.setAdapter(branchImagesViewPagerAdapter);
            }
            totalPage = branchImagesViewPagerAdapter.getCount();

            tlProductPhotos.setupWithViewPager(vpProductPhotos, true);
            if (alProductPhotos.size() == 1) {
                tlProductPhotos.setVisibility(View.GONE);
            } else {
                tlProductPhotos.setVisibility(View.VISIBLE);
            }

            // The Handler is bound to the thread that builds the pager, the main thread here, so
            // the slide runnable changes the pager on that thread and not on the Timer's thread.
            final Handler handler = new Handler();
            Runnable runnable = () -> {
                advancePhotoPage(CatalogueProductDetailsActivity.this);
            };
            startTimer(handler, runnable);

            vpProductPhotos.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // auto sliding pauses while a video page is shown
                    if (UDF.isVideoUrl((String) getProductPhotos(CatalogueProductDetailsActivity.this).get(position))) {
                        // The timer is cancelled but its reference is kept. startTimer replaces it
                        // on the next non-video page.
                        if (getTimer(CatalogueProductDetailsActivity.this) != null) {
                            getTimer(CatalogueProductDetailsActivity.this).cancel();
                        }
                    } else {
                        // Scroll callbacks fire repeatedly during a swipe, and each one restarts
                        // the timer, so the five-second delay counts from the last movement.
                        startPhotoTimer(CatalogueProductDetailsActivity.this, handler, runnable);
                    }
                    // Setting this to position + 1 makes the next tick move past the page now
                    // visible.
                    setCurrentPage(CatalogueProductDetailsActivity.this, position + 1);
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Each call replaces any earlier timer. The first tick comes after 5000 ms and later ticks
     * every 5000 ms. The task runs on the Timer's own thread and only posts the runnable to the
     * handler.
     */
    private void startTimer(Handler handler, Runnable runnable) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new PhotoSlideTimerTask(handler, runnable), 5000, 5000);
    }

    @Override
    public void onBranchHeaderPhotoClick(String selectedUrl, int position) {
        Intent intent = new Intent(currentActivity, BranchImageViewActivity.class);
        if (!alProductPhotos.isEmpty() && productDetailsEntity != null) {
            if (!alProductGallery.isEmpty()) {
                intent.putExtra("position", position);
                intent.putExtra("alMoreImages", alProductGallery);
                intent.putExtra("retailer_name", productDetailsEntity.getCatalogProductName());
                UDF.moveToOtherActivity(currentActivity, intent, null, "");
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == llMoreOffersTitle) {
            if (rvAvailableOffersMore != null && rvAvailableOffersMore.getAdapter() != null && rvAvailableOffersMore.getAdapter().getItemCount() > 0) {
                if (rvAvailableOffersMore.getVisibility() == View.VISIBLE) {
                    rvAvailableOffersMore.setVisibility(View.GONE);
                    ivArrowMoreOfferExpand.setRotation(0);
                } else {
                    rvAvailableOffersMore.setVisibility(View.VISIBLE);
                    ivArrowMoreOfferExpand.setRotation(90);
                }
            }
        } else if (view == cbAddRemoveProductToWishList && productDetailsEntity != null) {
            if (UDF.isLogin(currentActivity)) {
                WishListUpdateAPI wishListUpdateAPI = new WishListUpdateAPI(currentActivity,
                        productDetailsEntity.getCatalogProductId(),
                        cbAddRemoveProductToWishList.isChecked() ? 1 : 0, -1, URLs.catalogProductWishlistRequest);
                wishListUpdateAPI.updateWishlist();
            } else {
                cbAddRemoveProductToWishList.setChecked(false);
                UDF.askForLogin(currentActivity, productDetailsEntity.getCatalogProductId(), Tags.Constants.CATALOGUE_PRODUCT_DETAILS_LANDING);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCatalogueProductDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        currentActivity = CatalogueProductDetailsActivity.this;
        MyApplication.setCurrentActivity(currentActivity);

        catalogueProductDetailsActivity = CatalogueProductDetailsActivity.this;

        initToolbar();

        initWidgets();

        getIntentData(getIntent());
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (catalogueProductDetailsActivity == this) {
            catalogueProductDetailsActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_catalog, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onFavouriteClick(CatalogProductEntity catalogProductEntity, boolean isAddedToWishlist, int position) {
        if (UDF.isLogin(currentActivity)) {
            WishListUpdateAPI wishListUpdateAPI = new WishListUpdateAPI(currentActivity,
                    catalogProductEntity.getCatalogProductId(), isAddedToWishlist ? 1 : 0, position, URLs.catalogProductWishlistRequest);
            wishListUpdateAPI.updateWishlist();
        } else if (productDetailsEntity != null) {
            UDF.askForLogin(currentActivity, productDetailsEntity.getCatalogProductId(), Tags.Constants.CATALOGUE_PRODUCT_DETAILS_LANDING);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (isInfoMessageActive()) {
            return;
        }

        if (intent != null) {
            if (intent.hasExtra("is_from_notification")) {
                getIntentData(intent);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);

        int id = item.getItemId();

        if (id == android.R.id.home) {
            backPressed();
        } else if (id == R.id.action_wishlist) {
            UDF.hideSoftKeyboard(currentActivity);
            UDF.moveToCatalogWishlist(currentActivity, 0L);
        }
        return true;
    }

    @Override
    public void onProductClick(CatalogProductEntity catalogProductEntity) {
        UDF.moveToCatalogProductDetail(currentActivity, catalogProductEntity.getCatalogProductId(), 0L);
    }

    @Override
    public void onWishlistUpdate(CatalogProductWishlistUpdateResponseEntity catalogProductWishlistUpdateResponseEntity, int isAddedToWishlist, int position) {
        if (catalogProductWishlistUpdateResponseEntity != null && !TextUtils.isEmpty(catalogProductWishlistUpdateResponseEntity.getCode())) {
            if (catalogProductWishlistUpdateResponseEntity.getCode().equalsIgnoreCase("200")) {
                if (catalogProductWishlistUpdateResponseEntity.getData() != null) {
                    CatalogProductEntity catalogProductEntity = catalogProductWishlistUpdateResponseEntity.getData();
                    if (catalogProductEntity != null && catalogProductEntity.getCatalogProductId() > 0) {
                        if (position >= 0) {
                            if (position < alRecommendedCatalogProducts.size() && alRecommendedCatalogProducts.get(position).getCatalogProductId() == catalogProductEntity.getCatalogProductId()) {
                                alRecommendedCatalogProducts.get(position).setIsAddedToWishlist(isAddedToWishlist);
                                if (productsCardGridListAdapter != null) {
                                    if (productsCardGridListAdapter.getItemCount() == alRecommendedCatalogProducts.size()) {
                                        productsCardGridListAdapter.notifyItemChanged(position);
                                    }
                                }
                            }
                        } else {
                            if (catalogProductEntity.getCatalogProductId() == productDetailsEntity.getCatalogProductId()) {
                                cbAddRemoveProductToWishList.setChecked(isAddedToWishlist == 1);
                            }
                        }

                        try {
                            if (CatalogueActivity.getInstance() != null && !CatalogueActivity.getInstance().isFinishing()) {
                                CatalogueActivity.getInstance().wishlistUpdate(catalogProductEntity.getCatalogProductId(), isAddedToWishlist);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(catalogProductWishlistUpdateResponseEntity.getMessage())) {
                        UDF.showWarningSweetDialog(catalogProductWishlistUpdateResponseEntity.getMessage(), currentActivity);
                    } else {
                        UDF.showWarningSweetDialog(currentActivity.getResources().getString(R.string.msg_no_data), currentActivity);
                    }
                }
            } else {
                if (handleServerResponseCodeAlt(catalogProductWishlistUpdateResponseEntity.getCode(), catalogProductWishlistUpdateResponseEntity.getMessage())) {
                    dismissLoadingDialog();
                } else {
                    if (!TextUtils.isEmpty(catalogProductWishlistUpdateResponseEntity.getMessage())) {
                        UDF.showNonCancellableInfoSweetDialog(catalogProductWishlistUpdateResponseEntity.getMessage(), currentActivity, sweetAlertDialog -> {
                            finishAfterWishlistUpdate(sweetAlertDialog);
                        });
                    }
                }
            }
        }
    }

    /**
     * Lets other screens push a wishlist change in. The main product and its checkbox change only
     * when the ids match. Every recommended entry with that id is updated, since duplicates are
     * not excluded, and a card is redrawn only when its index is within the adapter's count.
     */
    public void wishlistUpdate(long catalogProductId, int isAddedToWishlist) {
        if (productDetailsEntity != null && productDetailsEntity.getCatalogProductId() == catalogProductId) {
            productDetailsEntity.setIsAddedWishlist(isAddedToWishlist);
            cbAddRemoveProductToWishList.setChecked(isAddedToWishlist == 1);
        }


        if (alRecommendedCatalogProducts != null && !alRecommendedCatalogProducts.isEmpty()) {
            for (int k = 0; k < alRecommendedCatalogProducts.size(); k++) {
                CatalogProductEntity catalogProductEntity = alRecommendedCatalogProducts.get(k);
                if (catalogProductEntity != null && catalogProductEntity.getCatalogProductId() == catalogProductId) {
                    catalogProductEntity.setIsAddedToWishlist(isAddedToWishlist);
                    if (productsCardGridListAdapter != null) {
                        if (productsCardGridListAdapter.getItemCount() > k) {
                            productsCardGridListAdapter.notifyItemChanged(k);
                        }
                    }
                }
            }
        }
    }
}
