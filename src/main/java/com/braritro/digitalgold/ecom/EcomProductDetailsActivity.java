/*
 * Loads one e-commerce product from the server and lays out its details screen. onCreate binds
 * views, then reads the item id and an optional banner id from the launching intent and posts them
 * to the product-details endpoint with Volley. Gson parses the reply, and mapNDisplayData shows or
 * hides each section depending on whether the server sent that piece. Photos go into a ViewPager
 * that a Timer advances every five seconds through a main-thread Handler. Taps go to cart,
 * wishlist, interest and pincode helpers, each needing a login; their results return through the
 * implemented callbacks, which share ecomProductDetailsEntity and the recommended-products list.
 */
package com.braritro.digitalgold.ecom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.DashBoardActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.BranchImagesViewPagerAdapter;
import com.braritro.digitalgold.adapter.EcomPriceBreakUpAdapter;
import com.braritro.digitalgold.adapter.EcomProductStuddedDetailsAdapter;
import com.braritro.digitalgold.adapter.EcomProductsBannersListAdapter;
import com.braritro.digitalgold.catalogue.BranchImageViewActivity;
import com.braritro.digitalgold.controls.ETClear;
import com.braritro.digitalgold.databinding.ActivityEcomProductDetailsBinding;
import com.braritro.digitalgold.entities.AddRemoveProductCartDataEntity;
import com.braritro.digitalgold.entities.AddRemoveProductCartResponseEntity;
import com.braritro.digitalgold.entities.BannerEntity;
import com.braritro.digitalgold.entities.BranchGalleryEntity;
import com.braritro.digitalgold.entities.CatalogProductAttributesEntity;
import com.braritro.digitalgold.entities.CatalogProductEntity;
import com.braritro.digitalgold.entities.CatalogProductWishlistUpdateResponseEntity;
import com.braritro.digitalgold.entities.ChecPincodeDataEntity;
import com.braritro.digitalgold.entities.CheckPincodeResponseEntity;
import com.braritro.digitalgold.entities.EcomProductBannersEntity;
import com.braritro.digitalgold.entities.EcomProductDetailsEntity;
import com.braritro.digitalgold.entities.EcomProductDetailsResponseEntity;
import com.braritro.digitalgold.entities.StuddedDetailsEntity;
import com.braritro.digitalgold.utility.AddRemoveProductFromMyCart;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.HtmlText;
import com.braritro.digitalgold.utility.RegisterEcommerceProductInterest;
import com.braritro.digitalgold.utility.ScreenHelpers;
import com.braritro.digitalgold.utility.Tags;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.braritro.digitalgold.utility.WishListUpdateAPI;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for a single product. It is also the listener for its own views, for wishlist results,
 * for recommended-row clicks, for photo clicks and for cart results, so every asynchronous outcome
 * for this screen arrives back here.
 */
@SuppressWarnings("ALL")
public class EcomProductDetailsActivity extends CommonBaseActivity implements View.OnClickListener, WishListUpdateAPI.WishlistUpdate, EcomProductsBannersListAdapter.GetEcomProductClick, BranchImagesViewPagerAdapter.BranchHeaderPhotosClick, AddRemoveProductFromMyCart.AddRemoveProductFromMyCartResponse, CheckPinCodeForDelivery.CheckPinCode {

    /**
     * Holds the most recently created instance and is returned by getInstance. It is assigned in
     * onCreate and reset to null in onDestroy while it still holds that instance.
     */
    private static EcomProductDetailsActivity ecomProductDetailsActivity;
    private ActivityEcomProductDetailsBinding binding;
    private NestedScrollView nsCatalogProductDetails;
    private ProgressBar pbEcomProductDetails;
    private TextView tvNoProductDetails;
    private FrameLayout flBanners;
    private ViewPager viewPager;
    private TabLayout tlProductPhotos;
    private TextView tvProductName, tvProductPrice, tvProductDescription, tvInclusiveTaxes, tvInOutStock, tvProductDetailsTitle, tvRatingsTitle;
    private CheckBox cbAddRemoveProductToWishList;
    private LinearLayout llProductTopAttributes;
    /**
     * Separator view that is shown or hidden along with the product-detail attributes.
     */
    private View ViewProductDetails;
    private TextView tvCheckDeliveryLocationTitle, tvDeliveryAvailableOrNot;
    private ETClear etPincode;
    private LayoutInflater inflater;
    private ArrayList<String> alProductPhotos;
    private Button btnCheckPinCode;
    /**
     * Separator views that are toggled together with the delivery, studded-details and recommended
     * sections they sit next to.
     */
    private View ViewCheckDelivery, ViewStudsDetails, ViewRecommendedProducts;
    private LinearLayout llProductDetails, llProductDetailAttributes, llCheckDelivery, llStudsDetails, llPriceBreakup;
    private RecyclerView rvStuddedDetails, rvPriceBreakup, rvEcomRelatedProducts;
    private ImageView ivStudeDetailsArrow, ivProductDetailsArrow;
    private RelativeLayout rlBanner, rlMidBanner;
    private SimpleDraweeView ivProductDetailsBottomBanner, ivProductDetailsMidBanner;
    /**
     * itemId is the product requested from the server. A bannerId of 0 means no banner context,
     * and in that case banner_id is left out of the request body.
     */
    private long itemId, bannerId;
    /**
     * Server message from the last details response. It is kept even on success so the empty-state
     * text can show it if no usable product arrives.
     */
    private String strMessageFromResponse;
    /**
     * Stays null until a 200 response carries data. It is cleared at the start of every load, and
     * the click handlers and callbacks read its item id and name.
     */
    private EcomProductDetailsEntity ecomProductDetailsEntity;
    /**
     * Reset at the start of each cart response. The finally block then reads it to push the new
     * cart count to other screens, or 0 when the response gave no data.
     */
    private AddRemoveProductCartDataEntity addRemoveProductCartDataEntity;
    /**
     * Recommended products currently in the adapter. onWishlistUpdate uses a row position as an
     * index into this list, so it must stay the same list the adapter was built with.
     */
    private ArrayList<EcomProductBannersEntity> alRecommendedCatalogProducts;
    /**
     * Entries for the full-screen viewer, each with an original and a thumb. They are in the same
     * order as alProductPhotos, so a pager position also indexes this list.
     */
    private ArrayList<BranchGalleryEntity> alProductGallery = new ArrayList<>();
    /**
     * Drives photo auto-advance. startTimer cancels any existing instance before it creates a new
     * one, so only the newest schedule keeps firing.
     */
    private Timer timer;
    /**
     * Pager position plus one, written by onPageScrolled and read by advanceProductPhotoPage to
     * choose the next page.
     */
    private int currentPage;
    /**
     * Page count of the current photo adapter. When currentPage reaches it, the slider wraps back
     * to the first page.
     */
    private int totalPage;
    /**
     * Video URL and its thumbnail. Both must be non-empty before a video slide is appended to the
     * gallery.
     */
    private String productVideo, productVideoThumb;
    private Button btnAddEcomProductToCart, btnBuyNowEcomProduct, btnImInterested;
    private EcomProductsBannersListAdapter ecomProductsBannersListAdapter;
    private TextView tvDiscountTitle, tvDiscountDesc, tvStuddedDetailsTitle, tvRelatedProductsTitle, tvPriceBreakUpTitle, tvGrandTotal, tvGrandTotalTitle, tvOldProductPrice;
    private LinearLayout llDiscount, llRatings;
    private RatingBar rbProductRatings;
    private ChecPincodeDataEntity checkPincodeDataEntity;
    /**
     * Decides whether the second action of the cart success dialog also finishes this screen. The
     * main add-to-cart and buy-now buttons set it true; add and buy from recommended rows set it
     * false.
     */
    private boolean requiredToGoBack = true;
    private RequestQueue requestQueue;

    /**
     * Gives other screens access to the last created instance, or null if none exists.
     */
    public static EcomProductDetailsActivity getInstance() {
        return ecomProductDetailsActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEcomProductDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // Wrapped in a try so a failure to lock the orientation only logs and does not stop
            // the screen from being created.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Force Portrait
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registers this screen as the current activity, here and app-wide, because the helpers
        // and dialogs used below take currentActivity as their context.
        currentActivity = this;
        ecomProductDetailsActivity = this;
        MyApplication.setCurrentActivity(this);
        // Order matters: the toolbar and widgets must be bound before getIntentData, because that
        // starts the request that shows the progress bar and later fills these views.
        initToolBar();
        initWidget();
        getIntentData(getIntent());
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (requestQueue != null)
            requestQueue.stop();
        if (ecomProductDetailsActivity == this)
            ecomProductDetailsActivity = null;
        super.onDestroy();
    }

    /**
     * Reads the ids only when an itemId extra is present. Without one, itemId keeps its previous
     * value (0 on a fresh screen) and the request is still sent.
     */
    private void getIntentData(final Intent intent) {
        // Cleared first so a banner id from an earlier intent is never reused when the new intent
        // has none.
        bannerId = 0;
        if (intent != null && intent.hasExtra("itemId")) {
            itemId = intent.getLongExtra("itemId", 0);
            bannerId = intent.getLongExtra("bannerId", 0);
        }
        getProductDetails();
    }

    /**
     * Builds the JSON request body from the common parameters UDF supplies plus item_id. A
     * JSONException is only logged, and whatever was built up to that point is still returned.
     */
    @NonNull
    private String getParametersToGetEcomProductDetails() {
        JSONObject jParameterForCatalogProductDetails = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jParameterForCatalogProductDetails.put("item_id", itemId);
            // Included only when positive. With bannerId 0 the body holds item_id alone; with 12
            // it also carries banner_id 12.
            if (bannerId > 0)
                jParameterForCatalogProductDetails.put("banner_id", bannerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jParameterForCatalogProductDetails.toString();
    }

    /**
     * Clears all earlier results, shows the progress bar and posts the details request. Success
     * goes to parseProductDetailsResponse and failure to handleProductDetailsErrorBody.
     */
    void getProductDetails() {
        CommonBaseActivity.showProgressBar(pbEcomProductDetails);
        // Resetting these means a failed or empty reply leaves mapNDisplayData with null, so it
        // shows the empty state instead of the previous product.
        ecomProductDetailsEntity = null;
        strMessageFromResponse = null;
        productVideoThumb = null;
        productVideo = null;
        String getEcommerceProductDetails = URLs.getEcommerceProductDetails;
        // The anonymous subclass replaces only the body; the method, URL and both callbacks come
        // from the constructor arguments.
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, getEcommerceProductDetails, response -> parseProductDetailsResponse(getEcommerceProductDetails, response), error -> handleProductDetailsErrorBody(error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Parameters are built when Volley asks for the body, so they reflect itemId and
                // bannerId as they are at send time.
                String getEcomProductDetailsParameters = getParametersToGetEcomProductDetails();
                if (!TextUtils.isEmpty(getEcomProductDetailsParameters))
                    return ScreenHelpers.loggedBodyBytes(":", getEcomProductDetailsParameters, "RequestBody");
                return super.getBody();
            }
        };
        // One request queue is created for this screen and reused by later calls of this method.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(currentActivity);
        requestQueue.add(stringRequest);
    }

    /**
     * Sets the toolbar as the action bar with the up arrow enabled. It starts with the app name as
     * the title, and mapNDisplayData may later replace it with the server's screen title.
     */
    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Copies the binding's views into fields, sets up the three lists and routes every tappable
     * view to onClick. It must run before any response is mapped.
     */
    private void initWidget() {
        tvNoProductDetails = binding.tvNoProductDetails;
        nsCatalogProductDetails = binding.nsCatalogProductDetails;
        flBanners = binding.flBanners;
        viewPager = binding.vpProductPhotos;
        tlProductPhotos = binding.tlProductPhotos;
        tvProductName = binding.tvProductName;
        cbAddRemoveProductToWishList = binding.cbAddRemoveProductToWishList;
        tvProductDescription = binding.tvProductDescription;
        tvProductPrice = binding.tvProductPrice;
        tvOldProductPrice = binding.tvOldProductPrice;
        tvInclusiveTaxes = binding.tvInclusiveTaxes;
        llProductTopAttributes = binding.llProductTopAttributes;
        tvInOutStock = binding.tvInOutStock;
        ViewProductDetails = binding.ViewProductDetails;
        tvProductDetailsTitle = binding.tvProductDetailsTitle;
        llProductDetails = binding.llProductDetails;
        ivProductDetailsArrow = binding.ivProductDetailsArrow;
        llProductDetailAttributes = binding.llProductDetailAttributes;
        ViewCheckDelivery = binding.ViewCheckDelivery;
        tvCheckDeliveryLocationTitle = binding.tvCheckDeliveryLocationTitle;
        etPincode = binding.etPincode;
        btnCheckPinCode = binding.btnCheckPinCode;
        tvDeliveryAvailableOrNot = binding.tvDeliveryAvailableOrNot;
        llCheckDelivery = binding.llCheckDelivery;
        ViewStudsDetails = binding.ViewStudsDetails;
        llStudsDetails = binding.llStudsDetails;
        tvStuddedDetailsTitle = binding.tvStuddedDetailsTitle;
        ivStudeDetailsArrow = binding.ivStudeDetailsArrow;
        rvStuddedDetails = binding.rvStuddedDetails;
        llPriceBreakup = binding.llPriceBreakup;
        tvPriceBreakUpTitle = binding.tvPriceBreakUpTitle;
        rvPriceBreakup = binding.rvPriceBreakup;
        tvGrandTotalTitle = binding.tvGrandTotalTitle;
        tvGrandTotal = binding.tvGrandTotal;
        rlBanner = binding.rlBanner;
        ivProductDetailsBottomBanner = binding.ivProductDetailsBottomBanner;
        ViewRecommendedProducts = binding.ViewRecommendedProducts;
        tvRelatedProductsTitle = binding.tvRelatedProductsTitle;
        rvEcomRelatedProducts = binding.rvEcomRelatedProducts;
        btnAddEcomProductToCart = binding.btnAddEcomProductToCart;
        btnBuyNowEcomProduct = binding.btnBuyNowEcomProduct;
        btnImInterested = binding.btnImInterested;
        pbEcomProductDetails = binding.pbEcomProductDetails;
        llDiscount = binding.llDiscount;
        tvDiscountTitle = binding.tvDiscountTitle;
        tvDiscountDesc = binding.tvDiscountDesc;
        llRatings = binding.llRatings;
        tvRatingsTitle = binding.tvRatingsTitle;
        rbProductRatings = binding.rbProductRatings;
        rlMidBanner = binding.rlMidBanner;
        ivProductDetailsMidBanner = binding.ivProductDetailsMidBanner;

        // Caps the pincode input at the length defined in resources. onClick separately requires
        // at least 6 characters.
        etPincode.setMaxLength(currentActivity.getResources().getInteger(R.integer.pin_code_length));

        // Studded details and price breakup scroll vertically, and related products scroll
        // horizontally. Each list is then passed to ScreenHelpers.setDefaultItemAnimator.
        rvStuddedDetails.setLayoutManager(new LinearLayoutManager(currentActivity));
        ScreenHelpers.setDefaultItemAnimator(rvStuddedDetails);
        rvPriceBreakup.setLayoutManager(new LinearLayoutManager(currentActivity));
        ScreenHelpers.setDefaultItemAnimator(rvPriceBreakup);
        rvEcomRelatedProducts.setLayoutManager(new LinearLayoutManager(currentActivity, RecyclerView.HORIZONTAL, false));
        ScreenHelpers.setDefaultItemAnimator(rvEcomRelatedProducts);

        // All of these share one listener; onClick tells them apart by comparing view identity.
        btnCheckPinCode.setOnClickListener(this);
        btnAddEcomProductToCart.setOnClickListener(this);
        btnBuyNowEcomProduct.setOnClickListener(this);
        cbAddRemoveProductToWishList.setOnClickListener(this);
        llStudsDetails.setOnClickListener(this);
        llProductDetails.setOnClickListener(this);
        rlBanner.setOnClickListener(this);
        rlMidBanner.setOnClickListener(this);
        btnImInterested.setOnClickListener(this);

        // Used by mapProductAttributes to inflate attribute rows and tag chips.
        inflater = (LayoutInflater) currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Home goes through backPressed, and the wishlist action hides the keyboard before opening the
     * wishlist. The method always returns true once the base class has seen the item.
     */
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        if (id == android.R.id.home) {
            backPressed();
        } else if (id == R.id.action_wishlist) {
            UDF.hideSoftKeyboard(currentActivity);
            UDF.moveToEcomProductWishlist(currentActivity, null);
        }
        return true;
    }

    /**
     * Reuses the catalog menu but hides its search action on this screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_catalog, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Dispatches a tap by comparing the view against the bound fields. The pincode, wishlist and
     * cart branches read ecomProductDetailsEntity, which is set only after a successful load.
     */
    @Override
    public void onClick(final View v) {
        if (v == btnCheckPinCode) {
            // Validation happens in order: an empty value gives one error and a short one gives
            // another. For example, "4110" fails the length check and no request is sent.
            if (TextUtils.isEmpty(etPincode.getValue())) {
                etPincode.setError(currentActivity.getResources().getString(R.string.please_add_pin_code));
                return;
            } else if (etPincode.getValue().length() < 6) {
                etPincode.setError(currentActivity.getResources().getString(R.string.pin_code_should_be_of_6_digits));
                return;
            }
            // The delivery check takes a list of ids, so the current product is wrapped in a
            // one-element list.
            final ArrayList<Long> alCatalogProductIds = new ArrayList<>();
            alCatalogProductIds.add(ecomProductDetailsEntity.getItemId());
            new CheckPinCodeForDelivery(currentActivity, null).proceedForCheckPinCodeForDelivery(alCatalogProductIds, etPincode.getValue(), 0);
        } else if (v == btnAddEcomProductToCart) {
            // Both buttons share one path; the button passed in decides between add-to-cart and
            // buy-now behaviour.
            validateAddProductToCart(btnAddEcomProductToCart);
        } else if (v == btnBuyNowEcomProduct) {
            validateAddProductToCart(btnBuyNowEcomProduct);
        } else if (v == btnImInterested) {
            validateNImInterested();
        } else if (v == cbAddRemoveProductToWishList) {
            // The checkbox has already toggled, so its new state is sent as 1 to add or 0 to
            // remove. Position -1 tells onWishlistUpdate the change is for the main product and
            // not a recommended row.
            if (UDF.isLogin(currentActivity)) {
                new WishListUpdateAPI(currentActivity, ecomProductDetailsEntity.getItemId(), cbAddRemoveProductToWishList.isChecked() ? 1 : 0, -1, URLs.addRemoveECommerceProductWishlist).updateWishlist();
            } else {
                // A user who is not logged in cannot keep the box checked; it is unchecked before
                // the login prompt opens.
                cbAddRemoveProductToWishList.setChecked(false);
                UDF.askForLogin(currentActivity, ecomProductDetailsEntity.getItemId(), 0, Tags.Constants.ECOM_PRODUCT_LIST_LANDING);
            }
        } else if (v == llStudsDetails) {
            // Collapsing hides the list and turns the arrow to 270 degrees; expanding shows it and
            // resets the arrow to 0.
            if (rvStuddedDetails.getVisibility() == View.VISIBLE) {
                rvStuddedDetails.setVisibility(View.GONE);
                ivStudeDetailsArrow.setRotation(270);
            } else {
                rvStuddedDetails.setVisibility(View.VISIBLE);
                ivStudeDetailsArrow.setRotation(0);
            }

        } else if (v == llProductDetails) {
            // Same collapse behaviour for the product-detail attributes, using the same rotation
            // values.
            if (llProductDetailAttributes.getVisibility() == View.VISIBLE) {
                llProductDetailAttributes.setVisibility(View.GONE);
                ivProductDetailsArrow.setRotation(270);
            } else {
                llProductDetailAttributes.setVisibility(View.VISIBLE);
                ivProductDetailsArrow.setRotation(0);
            }

        } else if (v == rlBanner) {
            // The tag is the BannerEntity stored by mapNDisplayData. For the mid banner it is a
            // built entity with id 0 and type "None".
            UDF.manageBannerClick(currentActivity, (BannerEntity) rlBanner.getTag());
        } else if (v == rlMidBanner) {
            UDF.manageBannerClick(currentActivity, (BannerEntity) rlMidBanner.getTag());
        }
    }

    /**
     * Hides the progress bar first. A lost connection gives a dialog whose action dismisses it and
     * calls getProductDetails again; any other error goes to the base handleError. Exceptions here
     * are only logged.
     */
    void handleProductDetailsErrorBody(VolleyError error) {
        try {
            hideProgressBar(pbEcomProductDetails);
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog_ -> {
                        sweetAlertDialog_.dismiss();
                        getProductDetails();
                    });
                } else
                    handleError(error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the reply leniently, so loosely formed JSON is still read. A 200 code with data
     * stores the entity; any other code goes to handleServerResponseCodeAlt. Mapping always
     * happens in finally, so null or parse failures end in the empty state.
     */
    private void parseProductDetailsResponse(String getEcommerceProductDetails, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", getEcommerceProductDetails + ":" + response);
            EcomProductDetailsResponseEntity ecomProductDetailsResponseEntity = gson.fromJson(reader, EcomProductDetailsResponseEntity.class);
            if (ecomProductDetailsResponseEntity != null && !TextUtils.isEmpty(ecomProductDetailsResponseEntity.getCode())) {
                if (!TextUtils.isEmpty(ecomProductDetailsResponseEntity.getMessage()))
                    strMessageFromResponse = ecomProductDetailsResponseEntity.getMessage();
                if (ecomProductDetailsResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if (ecomProductDetailsResponseEntity.getData() != null) {
                        ecomProductDetailsEntity = ecomProductDetailsResponseEntity.getData();
                    }
                } else {
                    // When the handler returns true, the early return still runs the finally
                    // block, so mapNDisplayData and hideProgressBar run on this path as well.
                    if (handleServerResponseCodeAlt(ecomProductDetailsResponseEntity.getCode(), ecomProductDetailsResponseEntity.getMessage())) {
                        hideProgressBar(pbEcomProductDetails);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mapNDisplayData(ecomProductDetailsEntity);
            hideProgressBar(pbEcomProductDetails);
        }
    }

    /**
     * Runs on the main thread each timer tick. With totalPage 3: on the last page currentPage is
     * 3, so the pager jumps to page 0 without animation. On page 0 currentPage is 1, so it scrolls
     * to page 1 and then increments. While currentPage is 0, nothing moves until onPageScrolled
     * sets it.
     */
    private void advanceProductPhotoPage() {
        try {
            if (currentPage == totalPage) {
                currentPage = 0;
                viewPager.setCurrentItem(0, false);
            } else {
                if (viewPager != null && currentPage > 0) {
                    // The post-increment passes the current value as the target page, which is
                    // already position plus one, and then moves the counter one step ahead.
                    viewPager.setCurrentItem(currentPage++, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A product counts as valid only when it is non-null with a positive item id. Anything else
     * hides the content and the action buttons and shows the server message, or the no-data text.
     */
    private void mapNDisplayData(EcomProductDetailsEntity ecomProductDetailsEntity) {
        if (ecomProductDetailsEntity != null && ecomProductDetailsEntity.getItemId() > 0) {
            // Video fields are copied before the gallery is built, because the gallery and
            // mapProductPhotos read them.
            productVideo = ecomProductDetailsEntity.getProductVideo();
            productVideoThumb = ecomProductDetailsEntity.getProductVideoThumb();
            nsCatalogProductDetails.setVisibility(View.VISIBLE);
            tvNoProductDetails.setVisibility(View.GONE);
            // Rebuilt on every mapping so entries from an earlier product never stay in the viewer
            // list.
            alProductGallery = new ArrayList<>();
            if (ecomProductDetailsEntity.getDiscountDetailEntity() != null) {
                llDiscount.setVisibility(View.VISIBLE);
                // The discount block is shown whenever a discount entity exists; its title and
                // description are each shown only when non-empty.
                if (!ecomProductDetailsEntity.getDiscountDetailEntity().getDiscountTitle().isEmpty()) {
                    tvDiscountTitle.setVisibility(View.VISIBLE);
                    tvDiscountTitle.setText(ecomProductDetailsEntity.getDiscountDetailEntity().getDiscountTitle());
                } else
                    tvDiscountTitle.setVisibility(View.GONE);

                if (!ecomProductDetailsEntity.getDiscountDetailEntity().getDiscountDesc().isEmpty()) {
                    tvDiscountDesc.setVisibility(View.VISIBLE);
                    tvDiscountDesc.setText(ecomProductDetailsEntity.getDiscountDetailEntity().getDiscountDesc());
                } else {
                    tvDiscountDesc.setVisibility(View.GONE);
                }
            } else
                llDiscount.setVisibility(View.GONE);
            // With photos present, the gallery prefers zoom images as originals. Without photos,
            // only the video slide, if any, is added.
            if (ecomProductDetailsEntity.getAlProductImages() != null && !ecomProductDetailsEntity.getAlProductImages().isEmpty()) {
                alProductPhotos = ecomProductDetailsEntity.getAlProductImages();
                if (ecomProductDetailsEntity.getAlItemZoomImages() != null && !ecomProductDetailsEntity.getAlItemZoomImages().isEmpty()) {
                    // One gallery entry per zoom image, with the thumb taken from the photo at the
                    // same index. With 3 zoom images and 2 photos, the third entry keeps an
                    // original but no thumb, because get throws and is caught.
                    for (int position = 0; position < ecomProductDetailsEntity.getAlItemZoomImages().size(); position++) {
                        String original = ecomProductDetailsEntity.getAlItemZoomImages().get(position);
                        BranchGalleryEntity branchGalleryEntity = new BranchGalleryEntity();
                        branchGalleryEntity.setOriginal(original);
                        try {
                            branchGalleryEntity.setThumb(alProductPhotos.get(position));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        alProductGallery.add(branchGalleryEntity);
                    }
                } else {
                    // With no zoom images, each photo serves as both the original and the thumb.
                    for (String original : alProductPhotos) {
                        BranchGalleryEntity branchGalleryEntity = new BranchGalleryEntity();
                        branchGalleryEntity.setOriginal(original);
                        branchGalleryEntity.setThumb(original);
                        alProductGallery.add(branchGalleryEntity);
                    }
                }
                // The video is appended last to both lists so pager positions and gallery indices
                // stay aligned; onBranchHeaderPhotoClick depends on this.
                if (!TextUtils.isEmpty(productVideoThumb) && !TextUtils.isEmpty(productVideo)) {
                    BranchGalleryEntity branchGalleryEntity = new BranchGalleryEntity();
                    branchGalleryEntity.setOriginal(productVideo);
                    branchGalleryEntity.setThumb(productVideoThumb);
                    alProductGallery.add(branchGalleryEntity);
                    alProductPhotos.add(productVideoThumb);
                }
            } else {
                // With no photos the list starts empty. If no video arrives either, it stays empty
                // and mapProductPhotos hides the slider frame.
                alProductPhotos = new ArrayList<>();
                if (!TextUtils.isEmpty(productVideoThumb) && !TextUtils.isEmpty(productVideo)) {
                    BranchGalleryEntity branchGalleryEntity = new BranchGalleryEntity();
                    branchGalleryEntity.setOriginal(productVideo);
                    branchGalleryEntity.setThumb(productVideoThumb);
                    alProductGallery.add(branchGalleryEntity);
                    alProductPhotos.add(productVideoThumb);
                }
            }
            if (!TextUtils.isEmpty(ecomProductDetailsEntity.getScreenTitle()))
                setTitle(ecomProductDetailsEntity.getScreenTitle());

            // The server's flag is 1 when the product is already wishlisted; any other value
            // leaves the box unchecked.
            cbAddRemoveProductToWishList.setChecked(ecomProductDetailsEntity.getIsAddedWishlist() == 1);

            // Must run after both photo lists are finished, since it builds the pager from
            // alProductPhotos and productVideoThumb.
            mapProductPhotos();

            tvProductName.setText(ecomProductDetailsEntity.getItemName());

            if (!ecomProductDetailsEntity.getItemDescription().isEmpty()) {
                tvProductDescription.setVisibility(View.VISIBLE);
                tvProductDescription.setText(ecomProductDetailsEntity.getItemDescription());
            } else
                tvProductDescription.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(ecomProductDetailsEntity.getInclusiveAllTaxes())) {
                tvInclusiveTaxes.setVisibility(View.VISIBLE);
                tvInclusiveTaxes.setText(ecomProductDetailsEntity.getInclusiveAllTaxes());
            } else
                tvInclusiveTaxes.setVisibility(View.GONE);

            //Ratings Visibility
            if (ecomProductDetailsEntity.getRating() > 0.0f) {
                llRatings.setVisibility(View.VISIBLE);
                rbProductRatings.setRating(ecomProductDetailsEntity.getRating());
                if (!TextUtils.isEmpty(ecomProductDetailsEntity.getRatingTitle())) {
                    tvRatingsTitle.setVisibility(View.VISIBLE);
                    tvRatingsTitle.setText(currentActivity.getResources().getString(R.string.s_colon, ecomProductDetailsEntity.getRatingTitle()));
                } else
                    tvRatingsTitle.setVisibility(View.GONE);

            } else
                llRatings.setVisibility(View.GONE);

            // Fills the top attributes. An empty list here also hides llProductDetails, but the
            // title check below can show it again.
            mapProductAttributes(llProductTopAttributes, ecomProductDetailsEntity.getAlTopProductAttributes(), R.layout.row_catalog_product_attributes);

            if (!TextUtils.isEmpty(ecomProductDetailsEntity.getInOutStockText())) {
                tvInOutStock.setVisibility(View.VISIBLE);
                // On Android N and later the stock text passes through HtmlText.fromHtml; older versions parse
                // it with Html.fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvInOutStock.setText(HtmlText.fromHtml(ecomProductDetailsEntity.getInOutStockText()));
                } else {
                    tvInOutStock.setText(Html.fromHtml(ecomProductDetailsEntity.getInOutStockText()));
                }
            } else
                tvInOutStock.setVisibility(View.GONE);

            // Order matters: this shows the details header when a title exists, then the
            // mapProductAttributes call below hides it again if the detail attribute list is
            // empty.
            if (!TextUtils.isEmpty(ecomProductDetailsEntity.getItemDetailTitle())) {
                llProductDetails.setVisibility(View.VISIBLE);
                tvProductDetailsTitle.setText(ecomProductDetailsEntity.getItemDetailTitle());
            } else
                llProductDetails.setVisibility(View.GONE);

            mapProductAttributes(llProductDetailAttributes, ecomProductDetailsEntity.getAlProductDetailAttributes(), R.layout.row_ecom_product_details_attributes);

            // The separator follows the presence of detail attributes, not the title.
            if (ecomProductDetailsEntity.getAlProductDetailAttributes() != null && !ecomProductDetailsEntity.getAlProductDetailAttributes().isEmpty())
                ViewProductDetails.setVisibility(View.VISIBLE);
            else
                ViewProductDetails.setVisibility(View.GONE);


            // The whole delivery check section depends on the location text. The check button
            // additionally needs its own caption.
            if (!TextUtils.isEmpty(ecomProductDetailsEntity.getCheckDeliveryLocationText())) {
                ViewCheckDelivery.setVisibility(View.VISIBLE);
                tvCheckDeliveryLocationTitle.setVisibility(View.VISIBLE);
                llCheckDelivery.setVisibility(View.VISIBLE);
                tvDeliveryAvailableOrNot.setVisibility(View.VISIBLE);
                tvCheckDeliveryLocationTitle.setText(ecomProductDetailsEntity.getCheckDeliveryLocationText());
                if (!TextUtils.isEmpty(ecomProductDetailsEntity.getBtnCheckPincodeCaption())) {
                    btnCheckPinCode.setVisibility(View.VISIBLE);
                    btnCheckPinCode.setText(ecomProductDetailsEntity.getBtnCheckPincodeCaption());
                } else
                    btnCheckPinCode.setVisibility(View.GONE);

            } else {
                ViewCheckDelivery.setVisibility(View.GONE);
                tvCheckDeliveryLocationTitle.setVisibility(View.GONE);
                llCheckDelivery.setVisibility(View.GONE);
                tvDeliveryAvailableOrNot.setVisibility(View.GONE);
            }

            // The studded section starts expanded with a fresh adapter; the llStudsDetails tap
            // handler later collapses or expands it.
            if (ecomProductDetailsEntity.getAlStuddedDetails() != null && !ecomProductDetailsEntity.getAlStuddedDetails().isEmpty()) {
                ArrayList<StuddedDetailsEntity> alStuddedDetails = ecomProductDetailsEntity.getAlStuddedDetails();
                ViewStudsDetails.setVisibility(View.VISIBLE);
                llStudsDetails.setVisibility(View.VISIBLE);
                rvStuddedDetails.setVisibility(View.VISIBLE);

                EcomProductStuddedDetailsAdapter ecomProductStuddedDetailsAdapter = new EcomProductStuddedDetailsAdapter(currentActivity, alStuddedDetails);
                rvStuddedDetails.setAdapter(ecomProductStuddedDetailsAdapter);
                if (!TextUtils.isEmpty(ecomProductDetailsEntity.getStuddedDetailTitle())) {
                    tvStuddedDetailsTitle.setText(ecomProductDetailsEntity.getStuddedDetailTitle());
                    tvStuddedDetailsTitle.setVisibility(View.VISIBLE);
                } else
                    tvStuddedDetailsTitle.setVisibility(View.GONE);
            } else {
                ViewStudsDetails.setVisibility(View.GONE);
                llStudsDetails.setVisibility(View.GONE);
                rvStuddedDetails.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ecomProductDetailsEntity.getPriceBreakUpTitle())) {
                tvPriceBreakUpTitle.setVisibility(View.VISIBLE);
                tvPriceBreakUpTitle.setText(ecomProductDetailsEntity.getPriceBreakUpTitle());
            } else
                tvPriceBreakUpTitle.setVisibility(View.GONE);

            // Any earlier breakup adapter is replaced only when a new list arrives; otherwise the
            // container is hidden.
            if (ecomProductDetailsEntity.getAlPriceBreakUp() != null && !ecomProductDetailsEntity.getAlPriceBreakUp().isEmpty()) {
                ArrayList<CatalogProductAttributesEntity> alPriceBreakUp = ecomProductDetailsEntity.getAlPriceBreakUp();
                llPriceBreakup.setVisibility(View.VISIBLE);
                EcomPriceBreakUpAdapter ecomPriceBreakUpAdapter = new EcomPriceBreakUpAdapter(alPriceBreakUp);
                rvPriceBreakup.setAdapter(ecomPriceBreakUpAdapter);

            } else
                llPriceBreakup.setVisibility(View.GONE);

            // INVISIBLE rather than GONE keeps the row's space, so the total stays in its place
            // when the title is missing.
            if (!TextUtils.isEmpty(ecomProductDetailsEntity.getGrandTotalTitle())) {
                tvGrandTotalTitle.setVisibility(View.VISIBLE);
                tvGrandTotalTitle.setText(ecomProductDetailsEntity.getGrandTotalTitle());
            } else {
                tvGrandTotalTitle.setVisibility(View.INVISIBLE);
            }

            // The strike-through flag is OR-ed into the existing paint flags so other text flags
            // stay set.
            if (!TextUtils.isEmpty(ecomProductDetailsEntity.getItemPriceOld())) {
                tvOldProductPrice.setVisibility(View.VISIBLE);
                tvOldProductPrice.setText(ecomProductDetailsEntity.getItemPriceOld());
                tvOldProductPrice.setPaintFlags(tvOldProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else
                tvOldProductPrice.setVisibility(View.GONE);

            // The same price string fills both the headline price and the grand total.
            if (!TextUtils.isEmpty(ecomProductDetailsEntity.getItemPrice())) {
                tvGrandTotal.setVisibility(View.VISIBLE);
                tvGrandTotal.setText(ecomProductDetailsEntity.getItemPrice());
                tvProductPrice.setVisibility(View.VISIBLE);
                tvProductPrice.setText(ecomProductDetailsEntity.getItemPrice());
            } else {
                tvGrandTotal.setVisibility(View.INVISIBLE);
                tvProductPrice.setVisibility(View.GONE);
            }

            // The bottom banner appears only for an entity with a positive id. The entity is saved
            // as the view tag for onClick.
            if (ecomProductDetailsEntity.getBannerEntity() != null && ecomProductDetailsEntity.getBannerEntity().getBannerId() > 0) {
                BannerEntity bannerEntity = ecomProductDetailsEntity.getBannerEntity();
                rlBanner.setVisibility(View.VISIBLE);
                rlBanner.setTag(bannerEntity);
                mapBannerData(bannerEntity, ivProductDetailsBottomBanner);
            } else
                rlBanner.setVisibility(View.GONE);


            // The mid banner is built locally from a single image URL, with id 0 and type "None".
            // UDF.manageBannerClick receives it when tapped.
            if (!TextUtils.isEmpty(ecomProductDetailsEntity.getProductDetailBannerImage())) {
                BannerEntity bannerEntity = new BannerEntity();
                bannerEntity.setBannerId(0);
                bannerEntity.setBannerType("None");
                bannerEntity.setImage(ecomProductDetailsEntity.getProductDetailBannerImage());

                rlMidBanner.setVisibility(View.VISIBLE);
                rlMidBanner.setTag(bannerEntity);
                mapBannerData(bannerEntity, ivProductDetailsMidBanner);
            } else
                rlMidBanner.setVisibility(View.GONE);

            // Reset first so onWishlistUpdate never indexes a list from an earlier product.
            alRecommendedCatalogProducts = new ArrayList<>();
            if (ecomProductDetailsEntity.getAlRecommendedProducts() != null && !ecomProductDetailsEntity.getAlRecommendedProducts().isEmpty()) {
                alRecommendedCatalogProducts = ecomProductDetailsEntity.getAlRecommendedProducts();
                ViewRecommendedProducts.setVisibility(View.VISIBLE);
                rvEcomRelatedProducts.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(ecomProductDetailsEntity.getRecommendedItemTitle())) {
                    tvRelatedProductsTitle.setVisibility(View.VISIBLE);
                    tvRelatedProductsTitle.setText(ecomProductDetailsEntity.getRecommendedItemTitle());
                } else
                    tvRelatedProductsTitle.setVisibility(View.GONE);
                // The adapter also receives the maximum button count from the server for its rows.
                ecomProductsBannersListAdapter = new EcomProductsBannersListAdapter(currentActivity, alRecommendedCatalogProducts, ecomProductDetailsEntity.getMaxBtnCount());
                rvEcomRelatedProducts.setAdapter(ecomProductsBannersListAdapter);
            } else {
                // The adapter is cleared so no rows from an earlier product stay behind the hidden
                // section.
                rvEcomRelatedProducts.setAdapter(null);
                rvEcomRelatedProducts.setVisibility(View.GONE);
                ViewRecommendedProducts.setVisibility(View.GONE);
                tvRelatedProductsTitle.setVisibility(View.GONE);
            }

            // Each action button is shown only when the server supplies its caption; a missing
            // caption removes the action.
            if (!TextUtils.isEmpty(ecomProductDetailsEntity.getBtnAddToCartCaption())) {
                btnAddEcomProductToCart.setVisibility(View.VISIBLE);
                btnAddEcomProductToCart.setText(ecomProductDetailsEntity.getBtnAddToCartCaption());
            } else
                btnAddEcomProductToCart.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(ecomProductDetailsEntity.getBtnBuyNowCaption())) {
                btnBuyNowEcomProduct.setVisibility(View.VISIBLE);
                btnBuyNowEcomProduct.setText(ecomProductDetailsEntity.getBtnBuyNowCaption());
            } else
                btnBuyNowEcomProduct.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(ecomProductDetailsEntity.getBtnImInterestedCaption())) {
                btnImInterested.setVisibility(View.VISIBLE);
                btnImInterested.setText(ecomProductDetailsEntity.getBtnImInterestedCaption());
            } else
                btnImInterested.setVisibility(View.GONE);
        } else {
            // Empty state: content and all three action buttons are hidden. The server message is
            // used if present, otherwise the no-data string.
            nsCatalogProductDetails.setVisibility(View.GONE);
            btnAddEcomProductToCart.setVisibility(View.GONE);
            btnBuyNowEcomProduct.setVisibility(View.GONE);
            btnImInterested.setVisibility(View.GONE);
            if (TextUtils.isEmpty(strMessageFromResponse)) {
                strMessageFromResponse = currentActivity.getResources().getString(R.string.msg_no_data);
            }
            tvNoProductDetails.setText(strMessageFromResponse);
            tvNoProductDetails.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing for an empty image. Otherwise it loads the simplified URL with Glide and a
     * placeholder thumbnail. A failed load, or an exception while setting up Glide, falls back to
     * UDF.loadImageToView with the same URL.
     */
    private void mapBannerData(@NonNull BannerEntity bannerEntity, SimpleDraweeView ivBanner) {
        if (!TextUtils.isEmpty(bannerEntity.getImage())) {
            String originalString = bannerEntity.getImage();
            final String url = UDF.getSimplifiedUrl(originalString);
            try {

                // currentActivity is cast to Activity so Glide ties the request to this screen's
                // lifecycle.
                Glide.with((Activity) currentActivity).load(url).thumbnail(Glide.with((Activity) currentActivity).load(R.drawable.ic_place_holder)).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        UDF.printLog("Glide:", "failed");
                        UDF.loadImageToView(url, ivBanner);
                        if (e != null)
                            e.printStackTrace();
                        // Returning true marks the failure as handled, so Glide leaves the target
                        // to the fallback image.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded image on the view as usual.
                        return false;
                    }
                }).into(ivBanner);
            } catch (Exception e) {
                e.printStackTrace();
                UDF.loadImageToView(url, ivBanner);
            }
        }
    }

    /**
     * Clears the container and inflates one row per non-null entity; null entries are skipped. A
     * null or empty list hides both this container and llProductDetails. Both row layouts must
     * contain the title, value, tag-row and scroll view ids.
     */
    private void mapProductAttributes(LinearLayout llProductTopAttributes, ArrayList<CatalogProductAttributesEntity> alCatalogProductTopAttributes, int layoutResourceID) {
        llProductTopAttributes.removeAllViews();
        if (alCatalogProductTopAttributes != null && !alCatalogProductTopAttributes.isEmpty()) {
            llProductTopAttributes.setVisibility(View.VISIBLE);
            for (int position = 0; position < alCatalogProductTopAttributes.size(); position++) {
                CatalogProductAttributesEntity catalogProductTopAttributesEntity = alCatalogProductTopAttributes.get(position);
                if (catalogProductTopAttributesEntity != null) {
                    View row = inflater.inflate(layoutResourceID, null);
                    TextView tvProductAttributeTitle = row.findViewById(R.id.tvProductAttributeTitle);
                    TextView tvProductAttributeSap = row.findViewById(R.id.tvProductAttributeSap);
                    TextView tvProductAttributeValue = row.findViewById(R.id.tvProductAttributeValue);
                    LinearLayout llProductAttributesInTags = row.findViewById(R.id.llProductAttributesInTags);
                    HorizontalScrollView hsvProductAttributesInTags = row.findViewById(R.id.hsvProductAttributesInTags);

                    // A missing title hides the title and the separator, if the row layout has
                    // one.
                    if (!TextUtils.isEmpty(catalogProductTopAttributesEntity.getAttributeTitle())) {
                        tvProductAttributeTitle.setVisibility(View.VISIBLE);
                        tvProductAttributeTitle.setText(catalogProductTopAttributesEntity.getAttributeTitle());
                    } else {
                        tvProductAttributeTitle.setVisibility(View.GONE);
                        // The separator is null-checked because it may be absent from one of the
                        // two row layouts passed in.
                        if (tvProductAttributeSap != null)
                            tvProductAttributeSap.setVisibility(View.GONE);
                    }
                    // A required tag of 1 shows the value as chips instead of plain text.
                    if (catalogProductTopAttributesEntity.getRequiredTag() == 1) {
                        tvProductAttributeValue.setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(catalogProductTopAttributesEntity.getAttributeValue())) {
                            hsvProductAttributesInTags.setVisibility(View.VISIBLE);
                            llProductAttributesInTags.removeAllViews();
                            // The value is split on semicolons into chips; "Gold;Rose" gives two
                            // chips. A value of only separators, such as ";;", splits into an
                            // empty array, and the chip strip is hidden.
                            String[] strAttributesTags = catalogProductTopAttributesEntity.getAttributeValue().split(";");
                            if (strAttributesTags.length > 0) {
                                for (String strEachAttributesTag : strAttributesTags) {
                                    View rowTags = inflater.inflate(R.layout.row_product_attribute_tags, null);
                                    TextView tvProductAttributesTags = rowTags.findViewById(R.id.tvProductAttributesTags);
                                    tvProductAttributesTags.setText(strEachAttributesTag);
                                    llProductAttributesInTags.addView(rowTags);
                                }
                            } else
                                hsvProductAttributesInTags.setVisibility(View.GONE);
                        } else {
                            // With chips requested but no value, the chips, the value and the
                            // separator are all hidden.
                            hsvProductAttributesInTags.setVisibility(View.GONE);
                            tvProductAttributeValue.setVisibility(View.GONE);
                            if (tvProductAttributeSap != null)
                                tvProductAttributeSap.setVisibility(View.GONE);
                        }
                    } else {
                        // Plain-text mode always hides the chip strip and shows the value only
                        // when it is non-empty.
                        hsvProductAttributesInTags.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(catalogProductTopAttributesEntity.getAttributeValue())) {
                            tvProductAttributeValue.setVisibility(View.VISIBLE);
                            tvProductAttributeValue.setText(catalogProductTopAttributesEntity.getAttributeValue());
                        } else {
                            tvProductAttributeValue.setVisibility(View.GONE);
                            if (tvProductAttributeSap != null)
                                tvProductAttributeSap.setVisibility(View.GONE);
                        }
                    }
                    llProductTopAttributes.addView(row);
                }
            }
        } else {
            llProductTopAttributes.setVisibility(View.GONE);
            // The empty-list branch also hides the product details header, whichever container was
            // passed in.
            llProductDetails.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the photo pager and restarts auto-advance. The old timer is cancelled first so a
     * reload never leaves two schedules running. With no photos, the whole frame is hidden.
     */
    private void mapProductPhotos() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (alProductPhotos != null && !alProductPhotos.isEmpty()) {
            flBanners.setVisibility(View.VISIBLE);
            // The adapter receives the video thumbnail too, so it can tell which slide is the
            // video.
            final BranchImagesViewPagerAdapter branchHeaderImageSliderAdapter = new BranchImagesViewPagerAdapter(currentActivity, alProductPhotos, productVideoThumb);
            if (viewPager != null) {
                viewPager.setAdapter(branchHeaderImageSliderAdapter);
            }
            // The page count comes from the adapter, not the list size; advanceProductPhotoPage
            // wraps against it.
            totalPage = branchHeaderImageSliderAdapter.getCount();
            // The second argument turns on auto-refresh, so the tab dots follow adapter changes.
            // The dots are hidden when there is only one photo.
            tlProductPhotos.setupWithViewPager(viewPager, true);
            if (alProductPhotos.size() == 1) {
                tlProductPhotos.setVisibility(View.GONE);
            } else {
                tlProductPhotos.setVisibility(View.VISIBLE);
            }

            // Created on the thread running the mapping, the main thread for Volley responses, so
            // timer ticks posted here update the pager on the UI thread.
            Handler photoHandler = new Handler();
            Runnable photoTimerTask = this::advanceProductPhotoPage;

            startTimer(photoHandler, photoTimerTask);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Every scroll, including a user's swipe, restarts the five-second countdown
                    // and sets currentPage to position plus one for the next tick.
                    startTimer(photoHandler, photoTimerTask);
                    currentPage = position + 1;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {

                }
            });

        } else {
            flBanners.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any running timer with one that first fires after 5000 ms and then every 5000 ms.
     * TimerTask runs on a background thread, so it only posts the runnable to the handler.
     */
    private void startTimer(final Handler photoHandler, final Runnable photoTimerTask) {
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                photoHandler.post(photoTimerTask);
            }
        }, 5000L, 5000L);
    }

    /**
     * Sets requiredToGoBack to true, so the second action of the cart success dialog finishes this
     * screen. A logged-in user adds one unit; the fourth argument is true only for the add-to-cart
     * button. Otherwise the login prompt opens with the product id and the details landing tag.
     */
    private void validateAddProductToCart(Button button) {
        requiredToGoBack = true;
        if (UDF.isLogin(currentActivity)) {
            new AddRemoveProductFromMyCart(currentActivity).addRemoveProductFromMyCart(ecomProductDetailsEntity.getItemId(), ecomProductDetailsEntity.getItemName(), 1, button == btnAddEcomProductToCart, button);
        } else
            UDF.askForLogin(currentActivity, ecomProductDetailsEntity.getItemId(), Tags.Constants.ECOM_PRODUCT_DETAILS_LANDING);
    }

    /**
     * Registers interest in the main product when logged in; otherwise it asks for login first.
     */
    private void validateNImInterested() {
        if (UDF.isLogin(currentActivity))
            new RegisterEcommerceProductInterest(currentActivity).registerEcommerceProductInterest(ecomProductDetailsEntity.getItemId());
        else
            UDF.askForLogin(currentActivity, ecomProductDetailsEntity.getItemId(), Tags.Constants.ECOM_PRODUCT_DETAILS_LANDING);
    }


    /**
     * Handles a wishlist result. A position of 0 or more is a recommended-row change and updates
     * that row's flag. Position -1 is the main product and sets the checkbox. A 200 reply without
     * data shows a warning. Other codes go to the server-code handler first and, if it does not
     * handle them, to an info dialog that finishes the screen.
     */
    @Override
    public void onWishlistUpdate(CatalogProductWishlistUpdateResponseEntity catalogProductWishlistUpdateResponseEntity, int wishlistStatus, int position) {
        if (catalogProductWishlistUpdateResponseEntity != null && !TextUtils.isEmpty(catalogProductWishlistUpdateResponseEntity.getCode())) {
            if (catalogProductWishlistUpdateResponseEntity.getCode().equalsIgnoreCase("200")) {
                if (catalogProductWishlistUpdateResponseEntity.getData() != null) {
                    CatalogProductEntity catalogProductEntity = catalogProductWishlistUpdateResponseEntity.getData();
                    // Updates are applied only for a positive catalog product id in the response.
                    if (catalogProductEntity != null && catalogProductEntity.getCatalogProductId() > 0) {
                        if (position >= 0) {
                            // The row is updated only when its item id still matches the response,
                            // so a changed list at that index is left alone.
                            if (alRecommendedCatalogProducts.get(position).getItemId() == catalogProductEntity.getItemId()) {
                                alRecommendedCatalogProducts.get(position).setIsAddedToWishlist(wishlistStatus);
                                // The row is redrawn only when the adapter's size still equals the
                                // list size, so notifyItemChanged never targets a row from a
                                // different list.
                                if (ecomProductsBannersListAdapter != null && ecomProductsBannersListAdapter.getItemCount() == alRecommendedCatalogProducts.size()) {
                                    ecomProductsBannersListAdapter.notifyItemChanged(position);
                                }
                            }
                        } else {
                            // The main product is matched by comparing the response's catalog
                            // product id with the item id.
                            if (catalogProductEntity.getCatalogProductId() == ecomProductDetailsEntity.getItemId()) {
                                cbAddRemoveProductToWishList.setChecked(wishlistStatus == 1);
                            }
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(catalogProductWishlistUpdateResponseEntity.getMessage()))
                        UDF.showWarningSweetDialog(catalogProductWishlistUpdateResponseEntity.getMessage(), currentActivity);
                    else
                        UDF.showWarningSweetDialog(currentActivity.getResources().getString(R.string.msg_no_data), currentActivity);
                }
            } else {
                // When the shared handler processes the code, only the loading dialog is dismissed
                // and nothing else is shown.
                if (handleServerResponseCodeAlt(catalogProductWishlistUpdateResponseEntity.getCode(), catalogProductWishlistUpdateResponseEntity.getMessage())) {
                    dismissLoadingDialog();
                    return;
                }
                if (!TextUtils.isEmpty(catalogProductWishlistUpdateResponseEntity.getMessage()))
                    UDF.showNonCancellableInfoSweetDialog(catalogProductWishlistUpdateResponseEntity.getMessage(), currentActivity, sweetAlertDialog -> finishAfterWishlistDialogBody(sweetAlertDialog));
            }
        }
    }

    /**
     * Used by the non-cancellable wishlist info dialog: it closes the dialog and then finishes the
     * screen.
     */
    void finishAfterWishlistDialogBody(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        UDF.finishActivity(currentActivity);
    }

    /**
     * Opens the details screen for the tapped recommended item, with banner id 0.
     */
    @Override
    public void onProductClick(EcomProductBannersEntity catalogProductEntity) {
        UDF.moveToEcomProductDetail(currentActivity, catalogProductEntity.getItemId(), 0);
    }

    /**
     * Passes the row position along so onWishlistUpdate can update that row instead of the main
     * checkbox.
     */
    @Override
    public void onFavouriteClick(EcomProductBannersEntity catalogProductEntity, boolean favourite, final int position) {
        if (UDF.isLogin(currentActivity)) {
            new WishListUpdateAPI(currentActivity, catalogProductEntity.getItemId(), favourite ? 1 : 0, position, URLs.addRemoveECommerceProductWishlist).updateWishlist();
        } else
            UDF.askForLogin(currentActivity, catalogProductEntity.getItemId(), Tags.Constants.ECOM_PRODUCT_DETAILS_LANDING);
    }

    /**
     * Registers interest in the tapped recommended item. The login prompt, however, is given the
     * main product's id.
     */
    @Override
    public void onImInterestedClick(long itemId) {
        if (UDF.isLogin(currentActivity))
            new RegisterEcommerceProductInterest(currentActivity).registerEcommerceProductInterest(itemId);
        else
            UDF.askForLogin(currentActivity, ecomProductDetailsEntity.getItemId(), Tags.Constants.ECOM_PRODUCT_DETAILS_LANDING);
    }

    /**
     * Clearing requiredToGoBack keeps this screen open after the success dialog, because the item
     * came from a recommended row.
     */
    @Override
    public void onAddToCartClick(long itemId, String productName, int position, final View view) {
        if (UDF.isLogin(currentActivity)) {
            requiredToGoBack = false;
            new AddRemoveProductFromMyCart(currentActivity).addRemoveProductFromMyCart(itemId, productName, 1, true, view);
        } else
            UDF.askForLogin(currentActivity, ecomProductDetailsEntity.getItemId(), Tags.Constants.ECOM_PRODUCT_DETAILS_LANDING);
    }

    /**
     * Same as add-to-cart from a row, but the fourth argument is false.
     */
    @Override
    public void onBuyNowClick(long itemId, String productName, int position, final View view) {
        if (UDF.isLogin(currentActivity)) {
            requiredToGoBack = false;
            new AddRemoveProductFromMyCart(currentActivity).addRemoveProductFromMyCart(itemId, productName, 1, false, view);
        } else
            UDF.askForLogin(currentActivity, ecomProductDetailsEntity.getItemId(), Tags.Constants.ECOM_PRODUCT_DETAILS_LANDING);
    }

    /**
     * Second action of the cart success dialog: it always dismisses the dialog and finishes only
     * when the main buttons started the add.
     */
    void finishAfterCartDialogBody(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        if (requiredToGoBack)
            currentActivity.finish();
    }

    /**
     * Handles a cart result. A 200 reply with data either shows the success dialog or opens the
     * cart straight away, depending on bShowPopUp. Other codes go to the shared handler. The
     * finally block always pushes the cart count to live list and dashboard screens and dismisses
     * the loading dialog.
     */
    @Override
    public void onAddRemoveProductFromMyCartResponse(AddRemoveProductCartResponseEntity addRemoveProductCartResponseEntity, String productName, boolean bShowPopUp, final View view) {
        try {
            addRemoveProductCartDataEntity = null;
            if (addRemoveProductCartResponseEntity != null && !TextUtils.isEmpty(addRemoveProductCartResponseEntity.getCode())) {
                if (addRemoveProductCartResponseEntity.getCode().equalsIgnoreCase("200") && addRemoveProductCartResponseEntity.getData() != null) {
                    addRemoveProductCartDataEntity = addRemoveProductCartResponseEntity.getData();
                    if (bShowPopUp) {
                        // The first callback closes the dialog and opens the cart. The second goes
                        // through finishAfterCartDialogBody, which may finish this screen.
                        UDF.showNonCancellableSuccessSweetDialog(currentActivity, productName, addRemoveProductCartResponseEntity.getMessage(), addRemoveProductCartDataEntity.getBtnOkCaption(), addRemoveProductCartDataEntity.getBtnMyCartCaption(), sweetAlertDialog -> {
                            sweetAlertDialog.dismiss();
                            UDF.moveToEcomMyCart(currentActivity, view);
                        }, sweetAlertDialog -> finishAfterCartDialogBody(sweetAlertDialog));
                    } else
                        UDF.moveToEcomMyCart(currentActivity, view);
                } else if (handleServerResponseCodeAlt(addRemoveProductCartResponseEntity.getCode(), addRemoveProductCartResponseEntity.getMessage())) {
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failures while handling the response are shown to the user as a toast with the
            // exception message.
            UDF.showToast(currentActivity, "Exception : " + e.getMessage());
        } finally {
            try {
                // Only screens that exist and are not finishing get the count. A missing data
                // entity counts as 0.
                EcomProductListActivity ecomProductListActivity = EcomProductListActivity.getInstance();
                if (ecomProductListActivity != null && !ecomProductListActivity.isFinishing()) {
                    if (addRemoveProductCartDataEntity != null) {
                        ecomProductListActivity.setEcomProductCount(addRemoveProductCartDataEntity.getCartCount());
                    } else {
                        ecomProductListActivity.setEcomProductCount(0);
                    }
                }

                // The dashboard's count is updated through UDF.manageCartCount, and only while
                // that screen is alive.
                Activity dashBoardActivity = DashBoardActivity.getInstance();
                if (dashBoardActivity != null && !dashBoardActivity.isFinishing()) {
                    if (addRemoveProductCartDataEntity != null)
                        UDF.manageCartCount(addRemoveProductCartDataEntity.getCartCount());
                    else
                        UDF.manageCartCount(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismissLoadingDialog();
        }
    }

    /**
     * Banner taps reported by the recommended-products adapter use the same handling as the
     * on-screen banners.
     */
    @Override
    public void onBannerClick(BannerEntity bannerEntity, int position) {
        UDF.manageBannerClick(currentActivity, bannerEntity);
    }

    /**
     * Opens the full-screen viewer at the tapped position with the whole gallery and the product
     * name. Nothing happens if either list is empty. The position works as a gallery index because
     * both lists are built in the same order.
     */
    @Override
    public void onBranchHeaderPhotoClick(String photoUrl, int position) {
        Intent intent = new Intent(currentActivity, BranchImageViewActivity.class);
        if (!alProductPhotos.isEmpty() && !alProductGallery.isEmpty()) {
            intent.putExtra("position", position);
            intent.putExtra("alMoreImages", alProductGallery);
            intent.putExtra("retailer_name", ecomProductDetailsEntity.getItemName());
            UDF.moveToOtherActivity(currentActivity, intent, null, "");
        }
    }

    /**
     * Shows the delivery note of the pin-code check, or the server's message when it gave none.
     */
    @Override
    public void onPinCodeCheck(CheckPincodeResponseEntity pincodeResponseEntity) {
        checkPincodeDataEntity = pincodeResponseEntity != null ? pincodeResponseEntity.getData() : null;
        if (checkPincodeDataEntity != null)
            tvDeliveryAvailableOrNot.setText(checkPincodeDataEntity.getDeliveryNote());
        else if (pincodeResponseEntity != null && !TextUtils.isEmpty(pincodeResponseEntity.getMessage()))
            UDF.showWarningSweetDialog(pincodeResponseEntity.getMessage(), currentActivity);
    }
}
