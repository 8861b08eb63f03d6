/*
 * Shows a paged grid of products and full-width banners loaded by POST requests, with a category
 * strip, sort radio buttons, a search box and a filter panel that narrow the list. onCreate reads
 * the intent and makes the first request through getEcomProductBannersListData.
 * handleProductBannersResponse either replaces alProductBannersListOriginal or appends to it, and
 * then hands it to one of two adapters, chosen by a stored preference. Scrolling to the end asks
 * for the page the server named as next, while search, category, sort and Apply Filter all restart
 * at page 1. Filter titles and values load on demand through their own request queues, and chosen
 * value ids collect in alSelectedFilterData until Apply sends them.
 */
package com.braritro.digitalgold.ecom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.DashBoardActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.CatalogCategoryAdapter;
import com.braritro.digitalgold.adapter.EcomProductsBannersListAdapter;
import com.braritro.digitalgold.adapter.EcomProductsCarouselBannersListAdapter;
import com.braritro.digitalgold.adapter.FilterTitleAdapter;
import com.braritro.digitalgold.adapter.FilterValuesCheckboxAdapter;
import com.braritro.digitalgold.adapter.FilterValuesRadioButtonAdapter;
import com.braritro.digitalgold.databinding.ActivityEcomProductListBinding;
import com.braritro.digitalgold.entities.AddRemoveProductCartDataEntity;
import com.braritro.digitalgold.entities.AddRemoveProductCartResponseEntity;
import com.braritro.digitalgold.entities.BannerEntity;
import com.braritro.digitalgold.entities.CatalogProductEntity;
import com.braritro.digitalgold.entities.CatalogProductWishlistUpdateResponseEntity;
import com.braritro.digitalgold.entities.CategoryEntity;
import com.braritro.digitalgold.entities.EcomProductBannersEntity;
import com.braritro.digitalgold.entities.EcomProductListDataEntity;
import com.braritro.digitalgold.entities.EcomProductListResponseEntity;
import com.braritro.digitalgold.entities.FilterDataEntity;
import com.braritro.digitalgold.entities.FilterEntity;
import com.braritro.digitalgold.entities.FilterParentEntity;
import com.braritro.digitalgold.entities.FilterResponseEntity;
import com.braritro.digitalgold.entities.SortingDataEntity;
import com.braritro.digitalgold.utility.AddRemoveProductFromMyCart;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.RegisterEcommerceProductInterest;
import com.braritro.digitalgold.utility.Tags;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.braritro.digitalgold.utility.WishListUpdateAPI;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Class is for new Item List which will show as Grid.
 */
public class EcomProductListActivity extends CommonBaseActivity implements View.OnClickListener, EcomProductsBannersListAdapter.GetEcomProductClick, CatalogCategoryAdapter.OnItemClickListener, WishListUpdateAPI.WishlistUpdate, FilterValuesCheckboxAdapter.OnFilterValueClickListener, FilterTitleAdapter.OnFilterItemClickListener, FilterValuesRadioButtonAdapter.OnFilterValueClickListener, AddRemoveProductFromMyCart.AddRemoveProductFromMyCartResponse, EcomProductsCarouselBannersListAdapter.GetEcomProductClick {

    /**
     * Only one of these two adapters is used, chosen by requiredPagerInEcomProductList: the
     * carousel adapter when that value is 1, this one otherwise.
     */
    private EcomProductsBannersListAdapter ecomProductsBannersListAdapter;
    private EcomProductsCarouselBannersListAdapter ecomProductsCarouselBannersListAdapter;
    /**
     * Kept so onFilterValueClick can refresh single checkbox rows. manageFilterValues replaces it
     * each time a checkbox list is shown, and it keeps its last value while a radio list is on
     * screen.
     */
    private FilterValuesCheckboxAdapter filterValuesCheckboxAdapter;
    /**
     * True while a next-page request is pending. It makes the response append instead of replace,
     * and it stops handleNestedScroll from sending a second request. The render methods, the error
     * handler and every reset to page 1 set it back to false.
     */
    private boolean isLoadMore;
    /**
     * Filled from the first response that carries categories while this list is empty. Later pages
     * and sorts do not rebuild the strip.
     */
    private ArrayList<CategoryEntity> alCategories;
    /**
     * Filter titles from the server. Each entry's values stay empty until they are fetched when
     * that title is first opened, and they are reused after that.
     */
    private ArrayList<FilterParentEntity> alFilterData;
    /**
     * The list the grid shows, which getSpanSize reads by position. Load-more appends to it, and a
     * reset to page 1 replaces it with a new empty list.
     */
    private ArrayList<EcomProductBannersEntity> alProductBannersListOriginal;
    /**
     * Queue for the product list only. It is created on the first request, reused for later ones,
     * and cancelled by tag and stopped in onDestroy.
     */
    @Nullable
    private RequestQueue queue;
    /**
     * Ids taken from the intent, which default to 0. Only values greater than zero are added to
     * the request body. Category clicks and the first response with categories also change the
     * category id.
     */
    private long currentSelectedEcomCategoryId, bannerId, sideMenuId, menuId, ecomCollectionDetailId;
    private String strURL;
    /**
     * tvNoProducts shows the empty-list message, and tvNoFilterValueData shows when a filter has
     * no values.
     */
    private TextView tvCartCount, tvNoProducts, tvFilterTitle, tvNoFilterValueData;
    private RecyclerView rvEcomCatalogProducts, rvCategories, rvFilterTitles, rvFilterData;
    private ProgressBar pbLoadingProducts, pbLoadMoreProducts, pbLoadFilterTitles, pbLoadFilterValues;
    /**
     * Sent as "search", or as an empty string when it is null or empty.
     */
    private String strSearchQuery;
    private Button btnApplyFilter, btnResetFilter;
    /**
     * The current sort. When it is null or has no caption, sort_by and sort_by_name are sent
     * empty.
     */
    private SortingDataEntity sortingDataEntity;
    /**
     * Text for the empty-list view and for the empty-filter warning. Any response that carries a
     * message overwrites it, and the filter-title request first sets it to the generic no-data
     * string.
     */
    private String strMsgFromResponse;
    private LinearLayout llTopTitle;
    /**
     * Selected filter value ids, keyed by filter id. It is sent as the "filter" array, and
     * manageFilterValues uses it to tick values again when a list is redrawn.
     */
    private HashMap<Long, ArrayList<Long>> alSelectedFilterData;
    /**
     * Picks the progress bar that showLoading shows: the main bar for search requests, the
     * load-more bar otherwise.
     */
    private boolean fromSearch = false;
    /**
     * Set in onCreate and cleared in onDestroy, but only while it still points to that instance.
     */
    private static EcomProductListActivity ecomProductListActivity;
    private ImageView ivWishlist, ivCloseFilter, ivArrowLeftCatalogue, ivArrowRightCatalogue;
    private RadioGroup rgSorting;
    private RelativeLayout rlMyCart, llSubCategories;
    private FloatingActionButton fabEcomFilter;
    private LinearLayout llEcomSearchFilter;
    private SearchView svFilerValues;
    private boolean isFirstRequest = true;
    private int requestCount = 0;
    private ActivityEcomProductListBinding binding;
    /**
     * Last known cart count. Each list response updates it, and every render shows it on the badge
     * again.
     */
    private int cartCount = 0;
    private AddRemoveProductCartDataEntity addRemoveProductCartDataEntity;
    private NestedScrollView nsvCatalogeProducts;
    /**
     * Read once from preferences in initWidget. A value of 1 selects the carousel adapter, and any
     * other value selects the banners adapter.
     */
    private int requiredPagerInEcomProductList;
    /**
     * page is the page number the next request sends; 1 means the first page and also turns off
     * scroll paging. currentSelection is the index of the open filter title. maxBtnCount comes
     * from the first-page response and is passed to both adapters.
     */
    private int page, currentSelection = 0, maxBtnCount = 0;
    private ArrayList<SortingDataEntity> alSorting = new ArrayList<>();

    /**
     * Current instance of this screen
     *
     * @return - EcomProductListActivity
     */
    public static EcomProductListActivity getInstance() {
        // Returns null before any instance has run onCreate, and after the latest instance has
        // been destroyed.
        return ecomProductListActivity;
    }

    /**
     * This methos is for set the ItemCountHere.
     * Shows the Number of Items
     *
     * @param count - Items
     */

    public void setEcomProductCount(int count) {
        // The count is stored so later renders show it again. The badge is capped at two
        // characters: 12 shows "9+", 5 shows "5", and 0 or a negative count hides the badge.
        cartCount = count;
        if (count > 0) {
            tvCartCount.setVisibility(View.VISIBLE);
            if (count > 9)
                tvCartCount.setText("9+");
            else
                tvCartCount.setText(String.valueOf(count));
        } else
            tvCartCount.setVisibility(View.GONE);
    }

    /**
     * Inflates the view binding, sets up the toolbar and widgets, and then starts loading from the
     * launch intent.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initWidget, which reads every view from it.
        binding = ActivityEcomProductListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // Any failure to lock portrait orientation is printed and ignored.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Layout managers, dialogs and helper calls all use currentActivity, so it is set before
        // initWidget and before the first request.
        currentActivity = this;
        ecomProductListActivity = EcomProductListActivity.this;
        MyApplication.setCurrentActivity(this);
        initToolBar();
        // initWidget must run before getIntentData, because getIntentData sets the filter button's
        // visibility and starts a request whose response writes to these views.
        initWidget();
        getIntentData(getIntent());
    }

    /**
     * Adds onClickListener
     *
     * @param view - Common Code
     */
    @Override
    public void onClick(View view) {
        // Each branch compares the clicked view by reference with the fields bound in initWidget.
        if (view == ivWishlist) {
            UDF.hideSoftKeyboard(currentActivity);
            UDF.moveToEcomProductWishlist(currentActivity, view);
        } else if (view == rlMyCart) {
            UDF.hideSoftKeyboard(currentActivity);
            UDF.moveToEcomMyCart(currentActivity, view);
        } else if (view == fabEcomFilter) {
            // Shows filter titles that are already loaded. Otherwise it fetches them, and the
            // response shows them when it arrives.
            if (alFilterData != null && !alFilterData.isEmpty())
                mapNDisplayFilterData(alFilterData);
            else
                getEcomItemSearchFilters();
            llEcomSearchFilter.setVisibility(View.VISIBLE);
            fabEcomFilter.hide();
            UDF.hideSoftKeyboard(currentActivity);
        } else if (view == btnApplyFilter) {
            // Apply restarts at page 1 with an empty list, so the response replaces the grid. The
            // selections in alSelectedFilterData go into the request body.
            page = 1;
            isLoadMore = false;
            alProductBannersListOriginal = new ArrayList<>();
            // Removing the adapter clears the old results from the grid while the filtered request
            // is loading.
            rvEcomCatalogProducts.setAdapter(null);
            getEcomProductBannersListData();
            llEcomSearchFilter.setVisibility(View.GONE);
            fabEcomFilter.show();
        } else if (view == btnResetFilter) {
            // Reset clears the stored ids and unticks every loaded value. Products do not reload
            // until Apply is pressed.
            alSelectedFilterData = new HashMap<>();
            if (alFilterData != null && !alFilterData.isEmpty()) {
                for (FilterParentEntity parent : alFilterData) {
                    if (parent.getFilterValues() != null && !parent.getFilterValues().isEmpty()) {
                        for (FilterEntity child : parent.getFilterValues())
                            child.setSelected(false);
                    }
                }
                // Returns to the first title so mapNDisplayFilterData stays inside the list's
                // bounds.
                currentSelection = 0;
                mapNDisplayFilterData(alFilterData);
            }
        } else if (view == ivCloseFilter) {
            llEcomSearchFilter.setVisibility(View.GONE);
            fabEcomFilter.show();
        } else if (view == ivArrowLeftCatalogue) {
            @SuppressWarnings("ConstantConditions") final LinearLayoutManager layoutManager = ((LinearLayoutManager) rvCategories.getLayoutManager());
            // Steps back one category from the first one that is fully visible. For example, with
            // item 4 first it scrolls to 3, and with item 0 first it does nothing.
            if (layoutManager != null && alCategories != null && layoutManager.findFirstCompletelyVisibleItemPosition() - 1 >= 0)
                rvCategories.smoothScrollToPosition(layoutManager.findFirstCompletelyVisibleItemPosition() - 1);
        } else if (view == ivArrowRightCatalogue) {
            @SuppressWarnings("ConstantConditions") final LinearLayoutManager layoutManager = ((LinearLayoutManager) rvCategories.getLayoutManager());
            // Steps forward one category from the last one that is fully visible, but only while
            // that next index is below the number of categories.
            if (layoutManager != null && alCategories != null && layoutManager.findLastCompletelyVisibleItemPosition() + 1 < alCategories.size())
                rvCategories.smoothScrollToPosition(layoutManager.findLastCompletelyVisibleItemPosition() + 1);
        }
    }

    /**
     * Add Toolbar
     */
    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The up arrow comes back as android.R.id.home, which onOptionsItemSelected sends to
            // backPressed.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // A default title; the screenTitle from the first-page response replaces it.
        setTitle(getResources().getString(R.string.app_name));
    }

    @Override
    public void onImInterestedClick(long productId) {
        // Logged-in users register interest for the product. Otherwise UDF.askForLogin is given
        // the current category and this screen's landing tag.
        if (UDF.isLogin(currentActivity))
            new RegisterEcommerceProductInterest(currentActivity).registerEcommerceProductInterest(productId);
        else
            UDF.askForLogin(currentActivity, currentSelectedEcomCategoryId, 0, Tags.Constants.ECOM_PRODUCT_LIST_LANDING);
    }

    @Override
    public void onBuyNowClick(long productId, String productName, int type, View v) {
        // Adds a quantity of 1 with fromAddToCart false, so the response callback opens the cart
        // straight away instead of showing a dialog.
        if (UDF.isLogin(currentActivity))
            new AddRemoveProductFromMyCart(currentActivity).addRemoveProductFromMyCart(productId, productName, 1, false, v);
        else
            UDF.askForLogin(currentActivity, currentSelectedEcomCategoryId, 0, Tags.Constants.ECOM_PRODUCT_LIST_LANDING);
    }

    @Override
    public void onAddToCartClick(long productId, String productName, int type, View v) {
        // Adds a quantity of 1 with fromAddToCart true, so the response callback shows a success
        // dialog that offers the cart.
        if (UDF.isLogin(currentActivity))
            new AddRemoveProductFromMyCart(currentActivity).addRemoveProductFromMyCart(productId, productName, 1, true, v);
        else
            UDF.askForLogin(currentActivity, currentSelectedEcomCategoryId, 0, Tags.Constants.ECOM_PRODUCT_LIST_LANDING);
    }

    @Override
    public void onAddRemoveProductFromMyCartResponse(AddRemoveProductCartResponseEntity response, String error, boolean fromAddToCart, View parent) {
        try {
            // Cleared first, so any failure path leaves it null, and the finally block then sets
            // the badge to 0.
            addRemoveProductCartDataEntity = null;
            if (response != null && !TextUtils.isEmpty(response.getCode())) {
                // Only code "200" together with non-null data counts as success. Any other code
                // goes to the base class's handleServerResponseCodeAlt.
                if (response.getCode().equalsIgnoreCase("200") && response.getData() != null) {
                    addRemoveProductCartDataEntity = response.getData();
                    if (fromAddToCart) {
                        // The dialog's two buttons use captions from the response. The cart button
                        // dismisses the dialog and opens the cart, and the other button only
                        // dismisses it.
                        UDF.showNonCancellableSuccessSweetDialog(currentActivity, error, response.getMessage(), addRemoveProductCartDataEntity.getBtnOkCaption(), addRemoveProductCartDataEntity.getBtnMyCartCaption(), sweetAlertDialog -> openMyCartAfterDialog(parent, sweetAlertDialog), sweetAlertDialog -> sweetAlertDialog.dismiss());
                    } else
                        UDF.moveToEcomMyCart(currentActivity, parent);
                } else {
                    if (handleServerResponseCodeAlt(response.getCode(), response.getMessage()))
                        dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, "Exception : " + e.getMessage());
        } finally {
            try {
                // Runs on every path, including exceptions, so the badge always matches the
                // outcome of this response.
                if (addRemoveProductCartDataEntity != null)
                    setEcomProductCount(addRemoveProductCartDataEntity.getCartCount());
                else
                    setEcomProductCount(0);

                // The dashboard's cart count is updated only while that screen has an instance
                // that is not finishing.
                Activity activity = DashBoardActivity.getInstance();
                if (activity != null && !activity.isFinishing()) {
                    if (addRemoveProductCartDataEntity != null)
                        UDF.manageCartCount(addRemoveProductCartDataEntity.getCartCount());
                    else
                        UDF.manageCartCount(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The loading dialog is dismissed whatever the outcome.
            dismissLoadingDialog();
        }
    }

    /**
     * Handles toolbar menu item selection
     *
     * @param item - Menu
     * @return Calls onOptionsItemSelected
     */
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {

        // Every menu item reports as handled. Home goes through backPressed, so an open filter
        // panel closes before the screen does.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                backPressed();
                break;
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (queue != null) {
            // Cancels pending list requests by their tag and stops the queue, so no response
            // arrives after destruction. The filter requests run on their own local queues.
            queue.cancelAll("SEARCHING_COUPONS");
            queue.stop();
        }
        // Checks that the static field still points to this instance, so that destroying an older
        // instance does not clear a newer one.
        if (ecomProductListActivity == this)
            ecomProductListActivity = null;
        try {
            UDF.clearGarbageCollections();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is for load UI
     * Adds initScrollListener()
     */
    private void initWidget() {
        rvEcomCatalogProducts = binding.rvEcomCatalogProducts;
        pbLoadingProducts = binding.pbLoadingProducts;
        // The empty-list message is shown in the layout view with id tvNoCouponSelection.
        tvNoProducts = binding.tvNoCouponSelection;
        llTopTitle = binding.llTopTitle;
        pbLoadMoreProducts = binding.pbLoadMoreProducts;
        rvCategories = binding.rvCategories;
        SearchView svCatalogue = binding.svCatalogue;
        ivWishlist = binding.ivWishlist;
        tvCartCount = binding.tvCartCount;
        rlMyCart = binding.rlMyCart;
        fabEcomFilter = binding.fabEcomFilter;
        ivArrowLeftCatalogue = binding.ivArrowLeftCatalogue;
        ivArrowRightCatalogue = binding.ivArrowRightCatalogue;
        llSubCategories = binding.llSubCategories;
        nsvCatalogeProducts = binding.nsvCatalogeProducts;
        rgSorting = binding.layoutSorting.rgSorting;
        llEcomSearchFilter = binding.llEcomSearchFilter;
        tvFilterTitle = binding.layoutFilter.tvFilterTitle;
        rvFilterTitles = binding.layoutFilter.rvFilterTitles;
        rvFilterData = binding.layoutFilter.rvFilterData;
        pbLoadFilterValues = binding.layoutFilter.pbLoadFilterValues;
        pbLoadFilterTitles = binding.layoutFilter.pbLoadFilterTitles;
        svFilerValues = binding.layoutFilter.svFilerValues;
        tvNoFilterValueData = binding.layoutFilter.tvNoFilterValueData;
        btnApplyFilter = binding.layoutFilter.btnApplyFilter;
        btnResetFilter = binding.layoutFilter.btnResetFilter;
        ivCloseFilter = binding.layoutFilter.ivCloseFilter;
        ivWishlist.setVisibility(View.VISIBLE);
        rlMyCart.setVisibility(View.VISIBLE);
        ivWishlist.setOnClickListener(this);
        rlMyCart.setOnClickListener(this);
        btnResetFilter.setOnClickListener(this);
        ivCloseFilter.setOnClickListener(this);
        fabEcomFilter.setOnClickListener(this);
        ivArrowLeftCatalogue.setOnClickListener(this);
        ivArrowRightCatalogue.setOnClickListener(this);
        btnApplyFilter.setOnClickListener(this);

        // Both filter lists are vertical and have nested scrolling turned off.
        rvFilterTitles.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvFilterData.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvFilterTitles.setNestedScrollingEnabled(false);
        rvFilterData.setNestedScrollingEnabled(false);

        // Read only once, so a change to this preference takes effect the next time the screen is
        // created.
        requiredPagerInEcomProductList = ApplicationPreferences.getIntValue("required_pager_in_ecom_product_list", currentActivity);

        // Two columns. getSpanSize below decides whether an item takes one column or the whole
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(currentActivity, 2, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Banners take the full row
                if (alProductBannersListOriginal != null && position < alProductBannersListOriginal.size() && alProductBannersListOriginal.get(position).getType().equalsIgnoreCase("banner"))
                    return 2;
                return 1;
            }
        }

        );
        rvEcomCatalogProducts.setLayoutManager(gridLayoutManager);
        rvEcomCatalogProducts.setItemAnimator(new DefaultItemAnimator());

        svCatalogue.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Whitespace-only input passes the emptiness check but trims to length 0, so it
                // neither searches nor clears the search.
                String query = newText.trim();
                if (!TextUtils.isEmpty(newText)) {
                    // Only 3 to 20 trimmed characters start a search. For example, "ri" is ignored
                    // and "ring" searches. Clearing the box sends an empty query, which reloads
                    // the unfiltered list.
                    if (query.length() >= 3 && query.length() <= 20)
                        setFilterQuery(query);
                } else
                    setFilterQuery("");
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
        initScrollListener();
    }

    /**
     * Loads more products at the end of the scroll and toggles the category arrows
     */
    private void initScrollListener() {
        // Product paging is driven by this scroll view, not by the grid's own scroll listener. See
        // handleNestedScroll.
        nsvCatalogeProducts.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> handleNestedScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));
        rvCategories.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                // Hides the right arrow once the last category is fully visible. Otherwise it
                // shows the arrow only when there are more than 3 categories, the same limit
                // setCategoryAdapter uses.
                if (layoutManager != null && alCategories != null && layoutManager.findLastCompletelyVisibleItemPosition() == alCategories.size() - 1)
                    ivArrowRightCatalogue.setVisibility(View.GONE);
                else if (alCategories != null && alCategories.size() > 3)
                    ivArrowRightCatalogue.setVisibility(View.VISIBLE);
                // Does the same for the left arrow, hiding it when the first category is fully
                // visible.
                if (layoutManager != null && alCategories != null && layoutManager.findFirstCompletelyVisibleItemPosition() == 0)
                    ivArrowLeftCatalogue.setVisibility(View.GONE);
                else if (alCategories != null && alCategories.size() > 3)
                    ivArrowLeftCatalogue.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void getIntentData(Intent intent) {
        // Resets paging and the lists on every call. onNewIntent also calls this, so a new intent
        // starts from scratch.
        isLoadMore = false;
        page = 1;
        alCategories = new ArrayList<>();
        alSorting = new ArrayList<>();
        alProductBannersListOriginal = new ArrayList<>();
        if (intent != null) {
            // Missing extras read as 0, which leaves those keys out of the request body.
            currentSelectedEcomCategoryId = intent.getLongExtra("catalogueId", 0);
            bannerId = intent.getLongExtra("bannerId", 0);
            sideMenuId = intent.getLongExtra("sideMenuId", 0);
            menuId = intent.getLongExtra("menuId", 0);
            ecomCollectionDetailId = intent.getLongExtra("ecomCollectionDetailId", 0);
            // The filter button shows unless the intent sets filterRequired to false.
            if (intent.getBooleanExtra("filterRequired", true))
                fabEcomFilter.setVisibility(View.VISIBLE);
            else
                fabEcomFilter.setVisibility(View.GONE);
        }
        // The URL must be set before the request below, because getEcomProductBannersList posts to
        // strURL.
        strURL = URLs.getEcommerceProductList;
        getEcomProductBannersListData();
    }

    private void getEcomItemSearchFilters() {
        // The title spinner is hidden by the response handler or the error handler.
        showProgressBar(pbLoadFilterTitles);
        final String URL = URLs.getEcomItemSearchFilters;
        // Starts as an empty list. If no usable filters arrive, the response's finally block shows
        // the warning built from strMsgFromResponse.
        alFilterData = new ArrayList<>();
        // The default text for the empty-filter warning, which a response message replaces.
        strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_no_data);
        // Each filter request has its own queue, which is passed to the error handler so that
        // handler clears the right cache, and which is stopped once its request is answered.
        RequestQueue queue = Volley.newRequestQueue(currentActivity);
        Request<String> strRequest = new HeaderStringRequest(Request.Method.POST, URL, response -> {
                // The queue serves this one request, so it is stopped before the response is
                // handled.
                queue.stop();
                handleFilterTitlesResponse(URL, response);
        }, error -> {
                // The queue is handed to the error handler so it clears that queue's cache, and it
                // is stopped only after that.
                handleFilterTitlesError(queue, error);
                queue.stop();
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is JSON built from the common parameters and the category id when that
                // id is positive.
                String params = getParametersFilterData();
                if (!TextUtils.isEmpty(params)) {
                    UDF.printLog("RequestBody", ":" + params);
                    return params.getBytes(StandardCharsets.UTF_8);
                }
                return super.getBody();
            }
        };
        // This tag is the same one the product list uses, but this request runs on its own local
        // queue.
        strRequest.setTag("SEARCHING_COUPONS");
        queue.add(strRequest);
    }

    private void retryFilterValues(FilterParentEntity filterParent, int currentSelection, SweetAlertDialog sDialog) {
        // Closes the network-error dialog and asks again for the same filter and index.
        sDialog.dismiss();
        getEcomItemSearchFilterValues(filterParent, currentSelection);
    }

    private void getEcomItemSearchFilterValues(FilterParentEntity filterParent, int currentSelection) {
        // The values spinner is hidden in the finally block of the response handler, or by the
        // error handler.
        showProgressBar(pbLoadFilterValues);
        final String URL = URLs.getEcomItemSearchFilterValues;
        RequestQueue queue = Volley.newRequestQueue(currentActivity);
        // filterParent and the index are captured so the response writes values back to the right
        // title.
        Request<String> strRequest = new HeaderStringRequest(Request.Method.POST, URL, response -> {
                queue.stop();
                handleFilterValuesResponse(URL, filterParent, currentSelection, response);
        }, error -> {
                handleFilterValuesError(queue, filterParent, currentSelection, error);
                queue.stop();
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Only the filter id is added to the common parameters.
                long filterId = filterParent.getFilterId();
                String params = getParametersFilterValues(filterId);
                if (!TextUtils.isEmpty(params)) {
                    UDF.printLog("RequestBody", ":" + params);
                    return params.getBytes(StandardCharsets.UTF_8);
                }
                return super.getBody();
            }
        };
        strRequest.setTag("SEARCHING_COUPONS");
        queue.add(strRequest);
    }

    /**
     * Get all Ecom Product Banners List [Banner as well as Products]
     */
    @SuppressLint("StaticFieldLeak")
    private void getEcomProductBannersListData() {
        // Setting fromSearch to false makes showLoading use the load-more bar. First loads,
        // paging, Apply, category clicks and sort changes all pass through here.
        fromSearch = false;
        showLoading();
        getEcomProductBannersList();
    }

    /**
     * This method is to retry Product Banner List.
     *
     * @param sDialog - SweetDialog
     */
    void retryProductBannersList(SweetAlertDialog sDialog) {
        // Sends the request again with the current page and isLoadMore, and does not call
        // showLoading again.
        sDialog.dismiss();
        getEcomProductBannersList();
    }

    /**
     * Closes the dialog and asks again for the filter titles from the start.
     */
    void retryEcomItemSearchFilters(SweetAlertDialog sDialog) {
        sDialog.dismiss();
        getEcomItemSearchFilters();
    }

    /**
     * Requests the product and banner list
     */
    private void getEcomProductBannersList() {
        // Before each new request, pending requests with this tag are cancelled and the cache is
        // cleared. While the user types, only the latest search gets a response.
        if (queue == null)
            queue = Volley.newRequestQueue(currentActivity);
        else {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
        }
        // Volley delivers both callbacks later, so fields set after this call, such as isLoadMore
        // in handleNestedScroll, are already set when they run.
        Request<String> strRequest = new HeaderStringRequest(Request.Method.POST, strURL, response ->
                handleProductBannersResponse(response), error ->
                handleProductBannersError(error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body carries page, sort, filters, search, the positive ids and the card
                // count per row.
                String params = getParametersProductsBannersListing();
                if (!TextUtils.isEmpty(params)) {
                    UDF.printLog("RequestBody", ":" + params);
                    return params.getBytes(StandardCharsets.UTF_8);
                }
                return super.getBody();
            }
        };
        strRequest.setTag("SEARCHING_COUPONS");
        queue.add(strRequest);
    }

    /**
     * @param response Response Product Banners Listing
     */
    void handleProductBannersResponse(String response) {
        try {
            // Counts every response that reaches this handler, successful or not.
            requestCount++;
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            // Lenient parsing accepts slightly malformed JSON instead of throwing.
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", strURL + ":" + response);
            EcomProductListResponseEntity entity = gson.fromJson(reader, EcomProductListResponseEntity.class);
            if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
                // Kept for manageEmptyList, so an empty result shows the server's own message.
                if (!TextUtils.isEmpty(entity.getMessage()))
                    strMsgFromResponse = entity.getMessage();
                if (entity.getCode().equalsIgnoreCase("200")) {
                    if (entity.getData() != null) {
                        EcomProductListDataEntity data = entity.getData();
                        if (data != null) {
                            // Categories are taken only while none are loaded. The server's
                            // selected category then becomes the current one, so
                            // setCategoryAdapter can mark it and scroll to it.
                            if ((alCategories == null || alCategories.isEmpty()) && data.getAlCatalogCategories() != null && !data.getAlCatalogCategories().isEmpty()) {
                                currentSelectedEcomCategoryId = data.getSelectedItemCategoryId();
                                alCategories = data.getAlCatalogCategories();
                                setCategoryAdapter();
                            }
                            // Stored here and shown on the badge by the render step in the finally
                            // block.
                            if (cartCount != data.getCartCount())
                                cartCount = data.getCartCount();

                            // page still holds the page that was requested at this point, because
                            // the next-page update comes below. So these values are taken only
                            // from first-page responses.
                            if (page == 1)
                                maxBtnCount = data.getMaxBtnCount();
                            if (page == 1 && !TextUtils.isEmpty(data.getScreenTitle()))
                                setTitle(data.getScreenTitle());

                            // The server decides the next page, and a null value sets it back to 1.
                            // Loading more on scroll needs page > 1, so a next page of 1 or
                            // less stops paging. For example, after the first page the server
                            // returns 2, and reaching the end then requests page 2.
                            if (data.getNextPage() != null)
                                page = data.getNextPage();
                            else
                                page = 1;

                            // Sort buttons are rebuilt on each response. When there are no
                            // options, the sort bar is hidden.
                            if (data.getAlSorting() != null && !data.getAlSorting().isEmpty()) {
                                alSorting = data.getAlSorting();
                                mapSortingOptions();
                            } else
                                llTopTitle.setVisibility(View.GONE);

                            ArrayList<EcomProductBannersEntity> alEcomProductsBanners = data.getAlEcomProductsBanners();
                            if (alEcomProductsBanners != null) {
                                // Load-more appends to the shown list, and any other response
                                // replaces it with a copy of the new list. A null list from the
                                // server leaves the current list as it is.
                                if (isLoadMore) {
                                    if (alProductBannersListOriginal == null)
                                        alProductBannersListOriginal = new ArrayList<>();
                                    alProductBannersListOriginal.addAll(alEcomProductsBanners);
                                } else
                                    alProductBannersListOriginal = new ArrayList<>(alEcomProductsBanners);
                            }
                        }
                    } else
                        alProductBannersListOriginal = new ArrayList<>();
                } else {
                    // Codes other than "200" go to the base class. Any code that is missing or
                    // empty only shows a toast.
                    if (handleServerResponseCodeAlt(entity.getCode(), entity.getMessage()))
                        hideLoading();
                }
            } else
                UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.error_fetch_product_list));
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, "Exception : " + e.getMessage());
        } finally {
            // Renders on every path, including after an exception, so the spinner is cleared and
            // the grid always matches alProductBannersListOriginal, or shows the empty message.
            hideLoading();
            if (requiredPagerInEcomProductList == 1)
                mapNDisplayDataForCarousel(alProductBannersListOriginal);
            else
                mapNDisplayData(alProductBannersListOriginal);
        }
    }

    void handleProductBannersError(VolleyError error) {
        try {
            // Pending list requests are dropped and the cache is cleared, so a retry goes to the
            // network.
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
            hideLoading();
            if (error != null) {
                error.printStackTrace();
                // Having no connection offers a retry that keeps the current page. Any other error
                // ends the load-more state first, so scrolling can try again, and then calls
                // handleError.
                if (error instanceof NoConnectionError)
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> retryProductBannersList(sweetAlertDialog));
                else {
                    isLoadMore = false;
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleFilterTitlesResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + ":" + response);
            FilterResponseEntity filterResponse = gson.fromJson(reader, FilterResponseEntity.class);
            if (filterResponse != null && !TextUtils.isEmpty(filterResponse.getCode())) {
                if (!TextUtils.isEmpty(filterResponse.getMessage()))
                    strMsgFromResponse = filterResponse.getMessage();
                if (filterResponse.getCode().equalsIgnoreCase("200")) {
                    // alFilterData is replaced only by a non-empty filter list. Otherwise it keeps
                    // the empty list set before the request.
                    if (filterResponse.getData() != null && filterResponse.getData().getAlFilters() != null && !filterResponse.getData().getAlFilters().isEmpty()) {
                        FilterDataEntity data = filterResponse.getData();
                        if (!TextUtils.isEmpty(data.getFilterTitle()))
                            tvFilterTitle.setText(data.getFilterTitle());
                        alFilterData = data.getAlFilters();
                    }
                } else {
                    // Codes other than "200" go to handleServerResponseCode. The finally block
                    // then shows the titles or the warning either way.
                    if (handleServerResponseCode(filterResponse.getCode(), filterResponse.getMessage())) {
                        hideProgressBar(pbLoadFilterTitles);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, "Exception : " + e.getMessage());
        } finally {
            // Runs on every path, so a failed or empty response still ends with the no-data
            // warning dialog.
            hideProgressBar(pbLoadFilterTitles);
            mapNDisplayFilterData(alFilterData);
        }
    }

    private void handleFilterTitlesError(RequestQueue queue, VolleyError error) {
        try {
            // Clears the cache of the queue this request ran on, then offers a retry when there is
            // no connection, or calls handleError for anything else.
            queue.getCache().clear();
            hideProgressBar(pbLoadFilterTitles);
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError)
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> retryEcomItemSearchFilters(sweetAlertDialog));
                else
                    handleError(error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleFilterValuesResponse(String url, FilterParentEntity filterParent, int currentSelection, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + ":" + response);
            FilterResponseEntity filterResponse = gson.fromJson(reader, FilterResponseEntity.class);
            if (filterResponse != null && !TextUtils.isEmpty(filterResponse.getCode())) {
                // Values are used only for code "200" with non-null data and a non-null value
                // list. Anything else shows the server's message, or goes to the base class
                // handler.
                if (filterResponse.getCode().equalsIgnoreCase("200") && filterResponse.getData() != null && filterResponse.getData().getFilterValues() != null) {
                    FilterDataEntity data = filterResponse.getData();
                    // The values, display type and search flag are written to the passed parent
                    // and to the alFilterData entry at that index. Reopening the panel reads
                    // alFilterData and finds them cached there.
                    filterParent.setFilterValues(data.getFilterValues());
                    filterParent.setDisplayType(data.getDisplayType());
                    filterParent.setIsSearchRequired(data.getIsSearchRequired());
                    alFilterData.get(currentSelection).setFilterValues(data.getFilterValues());
                    alFilterData.get(currentSelection).setDisplayType(data.getDisplayType());
                    alFilterData.get(currentSelection).setIsSearchRequired(data.getIsSearchRequired());
                    // An empty list is shown as no data; onFilterItemClick would fetch it again.
                    if (data.getFilterValues().isEmpty())
                        manageFilterValues(filterParent);
                    else
                        onFilterItemClick(filterParent, currentSelection);
                } else {
                    // When the base handler does not take the code, any server message is shown as
                    // a warning.
                    if (handleServerResponseCode(filterResponse.getCode(), filterResponse.getMessage()))
                        hideProgressBar(pbLoadFilterValues);
                    else {
                        if (!TextUtils.isEmpty(filterResponse.getMessage())) {
                            UDF.showWarningSweetDialog(filterResponse.getMessage(), currentActivity);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, "Exception : " + e.getMessage());
        } finally {
            // The values spinner is hidden on every path.
            hideProgressBar(pbLoadFilterValues);
        }
    }

    private void handleFilterValuesError(RequestQueue queue, FilterParentEntity filterParent, int currentSelection, VolleyError error) {
        try {
            // Clears this queue's cache. A retry dialog asks again for the same filter and index
            // when there is no connection.
            queue.getCache().clear();
            hideProgressBar(pbLoadFilterValues);
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError)
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> retryFilterValues(filterParent, currentSelection, sweetAlertDialog));
                else
                    handleError(error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getParametersProductsBannersListing() {
        // Starts from UDF.commonParametersForJson, and each field below is added to that object.
        JSONObject object = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            object.put("page", page);
            // A sort is sent only when it has a caption. Otherwise both sort keys go as empty
            // strings.
            if (sortingDataEntity != null && !TextUtils.isEmpty(sortingDataEntity.getSortingCaption())) {
                object.put("sort_by", sortingDataEntity.getSortingId());
                object.put("sort_by_name", sortingDataEntity.getSortingCaption());
            } else {
                object.put("sort_by", "");
                object.put("sort_by_name", "");
            }
            try {
                if (alSelectedFilterData != null && !alSelectedFilterData.isEmpty()) {
                    JSONArray array = new JSONArray();
                    // Each map entry becomes one object. For example, {5: [11, 12]} becomes
                    // [{"filter_id": 5, "filter_value_ids": [11, 12]}]. The order of entries
                    // follows HashMap iteration.
                    for (int i = 0; i < alSelectedFilterData.size(); i++) {
                        JSONObject o = new JSONObject();
                        Long mKey = (Long) alSelectedFilterData.keySet().toArray()[i];
                        o.put("filter_id", mKey);
                        o.put("filter_value_ids", new JSONArray(alSelectedFilterData.get(mKey)));
                        array.put(o);
                    }
                    // The "filter" key is left out when nothing is selected.
                    object.put("filter", array);
                }
            } catch (Exception e) {
                // A failure inside the filter block is printed and the rest of the body is still
                // built.
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(strSearchQuery))
                object.put("search", strSearchQuery);
            else
                object.put("search", "");
            // Each id is added only when it is greater than zero, so ids that were not given in
            // the intent are left out.
            if (currentSelectedEcomCategoryId > 0)
                object.put("item_category_id", currentSelectedEcomCategoryId);
            if (bannerId > 0)
                object.put("banner_id", bannerId);
            if (sideMenuId > 0)
                object.put("side_menu_id", sideMenuId);
            if (menuId > 0)
                object.put("menu_id", menuId);
            if (ecomCollectionDetailId > 0)
                object.put("ecom_collection_detail_id", ecomCollectionDetailId);

            // The row_card_count key is 3 when the isTab boolean resource is true, and 2
            // otherwise.
            if (currentActivity.getResources().getBoolean(R.bool.isTab))
                object.put("row_card_count", 3);
            else
                object.put("row_card_count", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a JSONException stops the body part-way, the fields already added are still sent.
        return object.toString();
    }

    @NonNull
    private String getParametersFilterData() {
        JSONObject object = UDF.commonParametersForJson(currentActivity, true, true);
        // The category id is added only when one is selected.
        if (currentSelectedEcomCategoryId > 0) {
            try {
                object.put("item_category_id", currentSelectedEcomCategoryId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object.toString();
    }

    @NonNull
    private String getParametersFilterValues(long filterId) {
        JSONObject object = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            // The filter id is the only field added to the common parameters.
            object.put("filter_id", filterId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    private void manageEmptyList() {
        try {
            // Clears the grid, then shows the server's message or a category fallback message, and
            // hides the sort bar.
            rvEcomCatalogProducts.setAdapter(null);
            if (TextUtils.isEmpty(strMsgFromResponse))
                strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_no_product_available_selected_category);
            tvNoProducts.setText(strMsgFromResponse);
            llTopTitle.setVisibility(View.GONE);
            tvNoProducts.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress bar while the request is loading.
     */
    private void showLoading() {
        // Search requests show the main progress bar. All other requests show the load-more bar at
        // the bottom.
        if (fromSearch)
            pbLoadingProducts.setVisibility(View.VISIBLE);
        else
            pbLoadMoreProducts.setVisibility(View.VISIBLE);
    }

    /**
     * Hide the progress bars.
     */
    private void hideLoading() {
        // Both bars are hidden whatever showed them, and any loading dialog is dismissed too.
        pbLoadMoreProducts.setVisibility(View.GONE);
        pbLoadingProducts.setVisibility(View.GONE);
        dismissLoadingDialog();
    }

    @Override
    public void onFavouriteClick(EcomProductBannersEntity productBannersEntity, boolean fromValue, int position) {
        // Sends 1 to add and 0 to remove. position comes back as listIndex in onWishlistUpdate.
        if (UDF.isLogin(currentActivity))
            new WishListUpdateAPI(currentActivity, productBannersEntity.getItemId(), fromValue ? 1 : 0, position, URLs.addRemoveECommerceProductWishlist).updateWishlist();
        else
            UDF.askForLogin(currentActivity, currentSelectedEcomCategoryId, 0, Tags.Constants.ECOM_PRODUCT_LIST_LANDING);
    }

    /**
     * OnProducts Click : opens the product detail
     */
    @Override
    public void onProductClick(EcomProductBannersEntity productBannersEntity) {
        // Opens the detail screen for the item's id, passing 0 as the second value.
        UDF.moveToEcomProductDetail(currentActivity, productBannersEntity.getItemId(), 0);
    }

    /**
     * Handles the Product Wishlist update response
     *
     * @param response Wishlist update response
     */
    @Override
    public void onWishlistUpdate(CatalogProductWishlistUpdateResponseEntity response, int isAddedToWishlist, int listIndex) {
        // A code of "200" without data shows a warning and stops. Other codes go to
        // handleServerResponseCodeAlt, and if that does not take them, a non-cancellable dialog
        // closes the screen once it is confirmed.
        dismissLoadingDialog();
        if (response != null && !TextUtils.isEmpty(response.getCode())) {
            if (response.getCode().equalsIgnoreCase("200")) {
                if (response.getData() == null) {
                    if (!TextUtils.isEmpty(response.getMessage()))
                        UDF.showWarningSweetDialog(response.getMessage(), currentActivity);
                    else
                        UDF.showWarningSweetDialog(currentActivity.getResources().getString(R.string.msg_no_data), currentActivity);
                    return;
                }
                CatalogProductEntity responseData = response.getData();
                // The flag is updated only while the index still holds the same item id. If a new
                // search has replaced the list, for example, and index 4 now holds another
                // product, nothing changes.
                if (responseData != null && responseData.getItemId() > 0 && listIndex >= 0 && listIndex < alProductBannersListOriginal.size() && alProductBannersListOriginal.get(listIndex).getItemId() == responseData.getItemId()) {
                    alProductBannersListOriginal.get(listIndex).setIsAddedToWishlist(isAddedToWishlist);

                    // A row is refreshed only when the active adapter's count matches the list
                    // size, so no row outside that list gets a notify.
                    if (requiredPagerInEcomProductList == 1) {
                        if (ecomProductsCarouselBannersListAdapter != null && ecomProductsCarouselBannersListAdapter.getItemCount() == alProductBannersListOriginal.size())
                            ecomProductsCarouselBannersListAdapter.notifyItemChanged(listIndex);
                    } else {
                        if (ecomProductsBannersListAdapter != null && ecomProductsBannersListAdapter.getItemCount() == alProductBannersListOriginal.size())
                            ecomProductsBannersListAdapter.notifyItemChanged(listIndex);
                    }
                }
            } else {
                if (handleServerResponseCodeAlt(response.getCode(), response.getMessage()))
                    dismissLoadingDialog();
                else {
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        UDF.showNonCancellableInfoSweetDialog(response.getMessage(), currentActivity, sweetAlertDialog -> finishAfterWishlistWarning(sweetAlertDialog));
                    }
                }
            }
        }
    }

    void finishAfterWishlistWarning(SweetAlertDialog sDialog) {
        // Closes the dialog and finishes this screen.
        sDialog.dismiss();
        UDF.finishActivity(currentActivity);
    }

    public void wishlistUpdate(long productId, int isAddedToWishlist) {
        // Sets the wishlist flag on each item that has the given id, and refreshes the row through
        // whichever adapter is active. Ids of zero or less, and an empty list, are ignored.
        if (productId > 0 && alProductBannersListOriginal != null && !alProductBannersListOriginal.isEmpty()) {
            for (int i = 0; i < alProductBannersListOriginal.size(); i++) {
                for (EcomProductBannersEntity masterProduct : alProductBannersListOriginal)
                    if (masterProduct.getItemId() == productId) {
                        masterProduct.setIsAddedToWishlist(isAddedToWishlist);
                        if (requiredPagerInEcomProductList == 1) {
                            if (ecomProductsCarouselBannersListAdapter != null && ecomProductsCarouselBannersListAdapter.getItemCount() == alProductBannersListOriginal.size())
                                ecomProductsCarouselBannersListAdapter.notifyItemChanged(i);
                        } else {
                            if (ecomProductsBannersListAdapter != null && ecomProductsBannersListAdapter.getItemCount() == alProductBannersListOriginal.size())
                                ecomProductsBannersListAdapter.notifyItemChanged(i);
                        }
                    }
            }
        }
    }


    void handleNestedScroll(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        try {
            // The end is reached when scrollY is at least the content height minus the view
            // height, while scrolling down. For example, with 3000 px of content in a 1200 px
            // view, the end is at scrollY 1800 or more.
            if (scrollY >= (view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight()) && scrollY > oldScrollY) {

                final LinearLayoutManager layoutManager = (LinearLayoutManager) rvEcomCatalogProducts.getLayoutManager();
                // A next page is requested only when none is pending, the last item is fully
                // visible and the server gave a next page above 1.
                if (!isLoadMore && layoutManager != null && alProductBannersListOriginal != null && layoutManager.findLastCompletelyVisibleItemPosition() == alProductBannersListOriginal.size() - 1 && page > 1) {
                    getEcomProductBannersListData();
                    // Set just after the request is queued. The response arrives later, so it sees
                    // true and appends.
                    isLoadMore = true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads only for intents that carry is_from_notification, and only while the base class
        // reports no info message active.
        if (!isInfoMessageActive() && intent.hasExtra("is_from_notification")) {
            page = 1;
            isLoadMore = false;
            getIntentData(intent);
        }
    }

    void resetFilterAfterWarning(SweetAlertDialog sDialog) {
        // Closing through the close icon's click hides the panel and shows the filter button again
        // through onClick.
        sDialog.dismiss();
        ivCloseFilter.performClick();
    }

    @Override
    public void onFilterItemClick(FilterParentEntity filterParent, int position) {
        // Stores the index that handleFilterValuesResponse and the value search read, and clears
        // the value search box without submitting it.
        currentSelection = position;
        svFilerValues.setQuery("", false);
        // Values already loaded are shown at once. Otherwise they are fetched, and the response
        // calls back here with the values filled in.
        if (filterParent != null && filterParent.getFilterValues() != null && !filterParent.getFilterValues().isEmpty()) {
            manageFilterValues(filterParent);
            // The value search box shows only when the server's search flag is 1.
            if (filterParent.getIsSearchRequired() == 1) {
                svFilerValues.setVisibility(View.VISIBLE);
                // The full list is captured once, so a narrowed search can restore it when the box
                // is cleared.
                ArrayList<FilterEntity> alAllFilterValues = alFilterData.get(currentSelection).getFilterValues();
                svFilerValues.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        String query = newText.trim();
                        ArrayList<FilterEntity> alValuesContain = new ArrayList<>();
                        if (!TextUtils.isEmpty(query)) {
                            for (FilterEntity entity : alAllFilterValues) {
                                // Matches a case-insensitive substring, using English locale
                                // rules. For example, "GO" matches "Rose Gold".
                                if (entity.getFilterValueName().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH)))
                                    alValuesContain.add(entity);
                            }
                            // The parent's values are replaced by the matching subset until the
                            // query is cleared. manageFilterValues ticks stored choices again when
                            // it redraws.
                            filterParent.setFilterValues(alValuesContain);
                            manageFilterValues(filterParent);
                        } else {
                            filterParent.setFilterValues(alAllFilterValues);
                            manageFilterValues(filterParent);
                        }
                        return false;
                    }
                });
            } else
                svFilerValues.setVisibility(View.GONE);
        } else
            getEcomItemSearchFilterValues(filterParent, position);
    }

    @Override
    public void onFilterValueClick(View view, FilterParentEntity filterParent, int filterIndex, FilterEntity filterValue) {
        // Follows the value's selected flag at the time of the call. The
        // Tags.Constants.TRANSACTION_TYPE_ALL id marks an entry that stands for every value of the
        // filter.
        if (filterParent != null && filterValue != null) {
            if (alSelectedFilterData == null)
                alSelectedFilterData = new HashMap<>();
            if (filterValue.isSelected()) {
                // Choosing the all-values entry ticks every value and stores all ids greater than
                // zero. For example, values [all, 11, 12] store [11, 12].
                if (filterValue.getFilterValueId() == Tags.Constants.TRANSACTION_TYPE_ALL) {
                    if (!alSelectedFilterData.isEmpty())
                        alSelectedFilterData.remove(filterParent.getFilterId());
                    ArrayList<Long> alSelectedFilters = new ArrayList<>();
                    for (int i = 0; i < filterParent.getFilterValues().size(); i++) {
                        FilterEntity child = filterParent.getFilterValues().get(i);
                        if (child.getFilterValueId() > 0)
                            alSelectedFilters.add(child.getFilterValueId());
                        child.setSelected(true);
                        try {
                            if (filterValuesCheckboxAdapter != null)
                                filterValuesCheckboxAdapter.notifyItemChanged(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    alSelectedFilterData.put(filterParent.getFilterId(), alSelectedFilters);
                } else {
                    // Adds this value's id to the filter's list unless it is already there, and
                    // creates the list when it is missing or empty.
                    if (!alSelectedFilterData.isEmpty() && alSelectedFilterData.containsKey(filterParent.getFilterId())) {
                        ArrayList<Long> alSelectedFilterIds = alSelectedFilterData.get(filterParent.getFilterId());
                        if (alSelectedFilterIds != null && !alSelectedFilterIds.isEmpty()) {
                            if (!alSelectedFilterIds.contains(filterValue.getFilterValueId())) {
                                alSelectedFilterIds.add(filterValue.getFilterValueId());
                                alSelectedFilterData.put(filterParent.getFilterId(), alSelectedFilterIds);
                            }
                        } else {
                            ArrayList<Long> alSelectedFilters = new ArrayList<>();
                            alSelectedFilters.add(filterValue.getFilterValueId());
                            alSelectedFilterData.put(filterParent.getFilterId(), alSelectedFilters);
                        }
                    } else {
                        ArrayList<Long> alSelectedFilters = new ArrayList<>();
                        alSelectedFilters.add(filterValue.getFilterValueId());
                        alSelectedFilterData.put(filterParent.getFilterId(), alSelectedFilters);
                    }
                    // If every value other than the all-values entry is now ticked, that entry is
                    // ticked too. Only its checkbox changes, and its id is not stored.
                    boolean isAll = true;
                    for (int i = 0; i < filterParent.getFilterValues().size(); i++) {
                        FilterEntity child = filterParent.getFilterValues().get(i);
                        if (child.getFilterValueId() != Tags.Constants.TRANSACTION_TYPE_ALL && !child.isSelected()) {
                            isAll = false;
                            break;
                        }
                    }
                    if (isAll) {
                        for (int i = 0; i < filterParent.getFilterValues().size(); i++) {
                            FilterEntity child = filterParent.getFilterValues().get(i);
                            if (child.getFilterValueId() == Tags.Constants.TRANSACTION_TYPE_ALL) {
                                child.setSelected(true);
                                try {
                                    if (filterValuesCheckboxAdapter != null)
                                        filterValuesCheckboxAdapter.notifyItemChanged(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                }
            } else {
                // Unticking the all-values entry removes the filter's stored ids and unticks every
                // value.
                if (filterValue.getFilterValueId() == Tags.Constants.TRANSACTION_TYPE_ALL) {
                    if (!alSelectedFilterData.isEmpty())
                        alSelectedFilterData.remove(filterParent.getFilterId());
                    for (int i = 0; i < filterParent.getFilterValues().size(); i++) {
                        FilterEntity child = filterParent.getFilterValues().get(i);
                        child.setSelected(false);
                        try {
                            if (filterValuesCheckboxAdapter != null)
                                filterValuesCheckboxAdapter.notifyItemChanged(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Removes this id and the all-values id, unticks the all-values entry, and
                    // rebuilds the list from the values that are still ticked. An empty result
                    // removes the filter's key.
                    if (!alSelectedFilterData.isEmpty() && alSelectedFilterData.containsKey(filterParent.getFilterId())) {
                        ArrayList<Long> alSelectedFilters = alSelectedFilterData.get(filterParent.getFilterId());
                        if (alSelectedFilters != null && !alSelectedFilters.isEmpty()) {
                            alSelectedFilters.remove(Long.valueOf(Tags.Constants.TRANSACTION_TYPE_ALL));
                            alSelectedFilters.remove(Long.valueOf(filterValue.getFilterValueId()));
                        }
                        for (int i = 0; i < filterParent.getFilterValues().size(); i++) {
                            FilterEntity child = filterParent.getFilterValues().get(i);
                            if (child.getFilterValueId() == Tags.Constants.TRANSACTION_TYPE_ALL && child.isSelected()) {
                                child.setSelected(false);
                                try {
                                    if (filterValuesCheckboxAdapter != null)
                                        filterValuesCheckboxAdapter.notifyItemChanged(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (child.isSelected()) {
                                    if (alSelectedFilters == null || alSelectedFilters.isEmpty()) {
                                        alSelectedFilters = new ArrayList<>();
                                        alSelectedFilters.add(child.getFilterValueId());
                                    } else {
                                        if (!alSelectedFilters.contains(child.getFilterValueId()))
                                            alSelectedFilters.add(child.getFilterValueId());
                                    }
                                }
                            }
                        }
                        if (alSelectedFilters != null && !alSelectedFilters.isEmpty())
                            alSelectedFilterData.put(filterParent.getFilterId(), alSelectedFilters);
                        else
                            alSelectedFilterData.remove(filterParent.getFilterId());
                    }

                }
            }
        }
    }

    @Override
    public void onFilterRadioValueClick(View view, FilterParentEntity filterParent, int filterIndex, FilterEntity filterValue) {
        // Radio values are single-choice. Selecting one replaces the filter's list with that id,
        // and deselecting removes it, dropping the key when the list is empty.
        if (filterParent != null && filterValue != null) {
            if (alSelectedFilterData == null)
                alSelectedFilterData = new HashMap<>();
            if (filterValue.isSelected()) {
                ArrayList<Long> alSelectedFilters = new ArrayList<>();
                alSelectedFilters.add(filterValue.getFilterValueId());
                alSelectedFilterData.put(filterParent.getFilterId(), alSelectedFilters);
            } else {
                ArrayList<Long> alSelectedFilters = alSelectedFilterData.get(filterParent.getFilterId());
                if (alSelectedFilters != null)
                    alSelectedFilters.remove(Long.valueOf(filterValue.getFilterValueId()));
                if (alSelectedFilters != null && !alSelectedFilters.isEmpty())
                    alSelectedFilterData.put(filterParent.getFilterId(), alSelectedFilters);
                else
                    alSelectedFilterData.remove(filterParent.getFilterId());
            }
        }
    }

    private void applyFilter(boolean fromSearch) {
        try {
            // Every applied change starts again from an empty list at page 1.
            isLoadMore = false;
            alProductBannersListOriginal = new ArrayList<>();
            page = 1;
            this.fromSearch = fromSearch;
            // Search sets fromSearch and requests directly, because getEcomProductBannersListData
            // would set fromSearch back to false and show the wrong progress bar.
            if (fromSearch) {
                showLoading();
                getEcomProductBannersList();
            } else {
                getEcomProductBannersListData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the search query
     */
    private void setFilterQuery(String searchQuery) {
        // Stored for the "search" field, then the list reloads from page 1.
        this.strSearchQuery = searchQuery;
        applyFilter(true);

    }

    @Override
    public void onCategoryClick(TextView tvCategory, CategoryEntity selectedCategory) {
        // The new category is sent from page 1. The strip is not rebuilt, because alCategories is
        // already filled.
        currentSelectedEcomCategoryId = selectedCategory.getCatalogueCategoryId();
        alProductBannersListOriginal = new ArrayList<>();
        rvEcomCatalogProducts.setAdapter(null);
        applyFilter(false);
    }

    @Override
    public void onBannerClick(BannerEntity bannerEntity, int position) {
        // Banner clicks go to UDF.manageBannerClick with the tapped banner.
        UDF.manageBannerClick(currentActivity, bannerEntity);
    }

    /**
     * Maps the sorting options received from the server:
     * If Size is 0 : Sorting Options will not displayed
     * If Size is 1 : Sorting Options will not displayed, and value will be selected as default value
     * If Size is >1 : Sorting Options will displayed
     */
    private void mapSortingOptions() {
        try {
            if (alSorting.size() <= 1) {
                if (alSorting.size() == 1) {
                    sortingDataEntity = alSorting.get(0);
                    llTopTitle.setVisibility(View.GONE);
                } else {
                    llTopTitle.setVisibility(View.GONE);
                }
            } else {
                llTopTitle.setVisibility(View.VISIBLE);
                // Old buttons are removed, so a rebuild does not show duplicates.
                rgSorting.removeAllViews();
                LayoutInflater vi;
                vi = (LayoutInflater) currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (vi != null) {
                    for (int i = 0; i < alSorting.size(); i++) {
                        View v = vi.inflate(R.layout.raw_sorting_options, null);
                        if (v != null) {
                            RadioButton rbOption = v.findViewById(R.id.rbSortByOption);
                            if (rbOption != null) {
                                // Ids run 1000, 1001 and so on, so each button in one rebuild gets
                                // a different id.
                                rbOption.setId(1000 + i);
                                rbOption.setText(alSorting.get(i).getSortingCaption());
                                // The option the server marks as selected becomes the current
                                // sort. With several marked options, the last one wins.
                                if (alSorting.get(i).getIsSelected() == 1) {
                                    sortingDataEntity = alSorting.get(i);
                                    rbOption.setChecked(true);
                                } else
                                    rbOption.setChecked(false);
                                // The tag carries the entity that onSortingOptionSelected reads
                                // back.
                                rbOption.setTag(alSorting.get(i));
                                rbOption.setOnClickListener(view -> onSortingOptionSelected(view));
                                rgSorting.addView(v);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Soring Option Selected
     *
     * @param view View
     */
    @SuppressWarnings("All")
    private void onSortingOptionSelected(View view) {
        // The tapped option becomes the sort, and the list reloads from page 1.
        sortingDataEntity = (SortingDataEntity) view.getTag();
        applyFilter(false);
    }

    private void setCategoryAdapter() {
        // Without categories the strip and both arrows are hidden, and the category id goes back
        // to 0.
        if (alCategories == null || alCategories.isEmpty()) {
            currentSelectedEcomCategoryId = 0;
            llSubCategories.setVisibility(View.GONE);
            ivArrowLeftCatalogue.setVisibility(View.GONE);
            ivArrowRightCatalogue.setVisibility(View.GONE);
            return;
        }
        llSubCategories.setVisibility(View.VISIBLE);
        int selectedIndex = 0;
        // Marks the category whose id matches the current one. If none matches, nothing is marked
        // and the scroll goes to index 0.
        for (int i = 0; i < alCategories.size(); i++) {
            if (alCategories.get(i).getCatalogueCategoryId() == currentSelectedEcomCategoryId) {
                alCategories.get(i).setSelected(true);
                selectedIndex = i;
                break;
            }
        }
        CatalogCategoryAdapter adapter = new CatalogCategoryAdapter(currentActivity, alCategories);
        rvCategories.setAdapter(adapter);
        final int scrollIndex = selectedIndex;
        // Posted so the scroll runs after the new adapter has laid out its items.
        rvCategories.post(() -> scrollCategoriesTo(scrollIndex));

        // The arrows show only when there are more than 3 categories, the same limit the strip's
        // scroll listener uses.
        if (alCategories.size() > 3) {
            ivArrowLeftCatalogue.setVisibility(View.VISIBLE);
            ivArrowRightCatalogue.setVisibility(View.VISIBLE);
        } else {
            ivArrowLeftCatalogue.setVisibility(View.GONE);
            ivArrowRightCatalogue.setVisibility(View.GONE);
        }
    }

    private void scrollCategoriesTo(int index) {
        try {
            // Any failure to scroll is printed and ignored.
            rvCategories.scrollToPosition(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void openMyCartAfterDialog(View parent, SweetAlertDialog sDialog) {
        // Closes the success dialog and opens the cart.
        sDialog.dismiss();
        UDF.moveToEcomMyCart(currentActivity, parent);
    }

    @Override
    public void backPressed() {
        // Back closes an open filter panel first. Otherwise it falls through to the base class.
        if (llEcomSearchFilter.getVisibility() == View.VISIBLE) {
            llEcomSearchFilter.setVisibility(View.GONE);
            fabEcomFilter.show();
        } else
            super.backPressed();
    }

    @SuppressWarnings("ConstantConditions")
    private void mapNDisplayData(ArrayList<EcomProductBannersEntity> alProductBannersListOriginal) {
        try {
            // The badge is refreshed on every render with the count from the last response.
            setEcomProductCount(cartCount);
            if (alProductBannersListOriginal != null && !alProductBannersListOriginal.isEmpty()) {
                tvNoProducts.setVisibility(View.GONE);
                // Load-more keeps the adapter and notifies it of the appended items, and this ends
                // the load-more state. Every other case builds a new adapter for the list.
                if (isLoadMore && ecomProductsBannersListAdapter != null) {
                    ecomProductsBannersListAdapter.notifyDataSetChanged();
                    isLoadMore = false;
                } else {
                    ecomProductsBannersListAdapter = new EcomProductsBannersListAdapter(currentActivity, alProductBannersListOriginal, maxBtnCount);
                    rvEcomCatalogProducts.setAdapter(ecomProductsBannersListAdapter);
                }
                isFirstRequest = false;
            } else {
                // An empty list shows the empty-message view in both branches.
                if (isFirstRequest && requestCount <= 1)
                    manageEmptyList();
                else
                    manageEmptyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void mapNDisplayDataForCarousel(ArrayList<EcomProductBannersEntity> alProductBannersListOriginal) {
        try {
            // Does the same as mapNDisplayData, but uses the carousel adapter.
            setEcomProductCount(cartCount);
            if (alProductBannersListOriginal != null && !alProductBannersListOriginal.isEmpty()) {
                tvNoProducts.setVisibility(View.GONE);
                // Load-more notifies the existing carousel adapter. Otherwise a new one is built
                // with maxBtnCount.
                if (isLoadMore && ecomProductsCarouselBannersListAdapter != null) {
                    ecomProductsCarouselBannersListAdapter.notifyDataSetChanged();
                    isLoadMore = false;
                } else {
                    ecomProductsCarouselBannersListAdapter = new EcomProductsCarouselBannersListAdapter(currentActivity, alProductBannersListOriginal, maxBtnCount);
                    rvEcomCatalogProducts.setAdapter(ecomProductsCarouselBannersListAdapter);
                }
                isFirstRequest = false;
            } else {
                // An empty list shows the empty-message view in both branches.
                if (isFirstRequest && requestCount <= 1)
                    manageEmptyList();
                else
                    manageEmptyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private void mapNDisplayFilterData(ArrayList<FilterParentEntity> alFilters) {
        if (alFilters != null && !alFilters.isEmpty()) {
            // Exactly one title is marked, the one at currentSelection, which must be a valid
            // index. Reset sets it to 0.
            for (FilterParentEntity entity : alFilters)
                entity.setSelected(false);
            alFilters.get(currentSelection).setSelected(true);
            FilterTitleAdapter adapter = new FilterTitleAdapter(currentActivity, alFilters);
            rvFilterTitles.setAdapter(adapter);
            // Opening the marked title shows its values, or fetches them if they are not loaded
            // yet.
            onFilterItemClick(alFilters.get(currentSelection), currentSelection);
        } else {
            // With no filters, both lists are cleared and a warning is shown. Confirming it closes
            // the panel.
            rvFilterTitles.setAdapter(null);
            rvFilterData.setAdapter(null);
            UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity, sweetAlertDialog -> resetFilterAfterWarning(sweetAlertDialog));
        }
    }

    private void manageFilterValues(@NonNull FilterParentEntity parentEntity) {

        // Ticks values whose ids are stored for this filter, so reopened or searched lists keep
        // earlier choices. Values that are already ticked are never unticked here.
        if (parentEntity.getFilterValues() != null && !parentEntity.getFilterValues().isEmpty()) {

            if (alSelectedFilterData != null && !alSelectedFilterData.isEmpty() && alSelectedFilterData.containsKey(parentEntity.getFilterId())) {
                ArrayList<FilterEntity> alFilters = parentEntity.getFilterValues();
                ArrayList<Long> alSelectedFilters = alSelectedFilterData.get(parentEntity.getFilterId());
                if (alSelectedFilters != null && !alSelectedFilters.isEmpty()) {
                    for (FilterEntity filter : alFilters) {
                        if (alSelectedFilters.contains(filter.getFilterValueId()))
                            filter.setSelected(true);
                    }
                }
            }
            // A display type of 2 shows a radio list. Any other value shows checkboxes, and that
            // adapter is kept for row refreshes.
            if (parentEntity.getDisplayType() == 2) {
                FilterValuesRadioButtonAdapter filterValuesRadioButton = new FilterValuesRadioButtonAdapter(currentActivity, parentEntity);
                rvFilterData.setAdapter(filterValuesRadioButton);
            } else {
                filterValuesCheckboxAdapter = new FilterValuesCheckboxAdapter(currentActivity, parentEntity);
                rvFilterData.setAdapter(filterValuesCheckboxAdapter);
            }
            tvNoFilterValueData.setVisibility(View.GONE);
        } else {
            // An empty or missing value list clears the list and shows the no-data text.
            rvFilterData.setAdapter(null);
            tvNoFilterValueData.setVisibility(View.VISIBLE);
        }
    }
}
