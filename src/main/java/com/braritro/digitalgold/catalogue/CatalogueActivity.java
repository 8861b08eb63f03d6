/*
 * Shows a paged grid of catalogue products loaded by POST from URLs.getCatalogProductList through
 * Volley, along with a horizontal category strip, sort radio buttons and a search box. Every
 * trigger (a new intent, a category click, a sort choice, search text, or scrolling to the end)
 * ends in getCatalogProductList. That method builds its JSON body from shared fields such as page,
 * bannerId, currentSelectedCatalogCategoryId, sortingDataEntity and strSearchQuery.
 * handleProductListResponse updates those fields and alCatalogListOriginal, then renders through
 * either the plain or the carousel adapter, chosen by a stored preference. Wishlist changes arrive
 * through onWishlistUpdate or the public wishlistUpdate and patch the list in place.
 */
package com.braritro.digitalgold.catalogue;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.CatalogCategoryAdapter;
import com.braritro.digitalgold.adapter.ProductsCardGridListAdapter;
import com.braritro.digitalgold.adapter.ProductsCardGridListCarouselAdapter;
import com.braritro.digitalgold.databinding.ActivityCatalogueBinding;
import com.braritro.digitalgold.entities.CatalogCardGridDataEntity;
import com.braritro.digitalgold.entities.CatalogGridResponseEntity;
import com.braritro.digitalgold.entities.CatalogProductEntity;
import com.braritro.digitalgold.entities.CatalogProductWishlistUpdateResponseEntity;
import com.braritro.digitalgold.entities.CategoryEntity;
import com.braritro.digitalgold.entities.SortingDataEntity;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.ScreenHelpers;
import com.braritro.digitalgold.utility.Tags;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.braritro.digitalgold.utility.WishListUpdateAPI;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interfaces of both product adapters, the category adapter,
 * WishListUpdateAPI and View clicks, so every callback lands on this one instance and reads or
 * changes the same fields.
 */
public class CatalogueActivity extends CommonBaseActivity implements CatalogCategoryAdapter.OnItemClickListener, ProductsCardGridListAdapter.GetCatalogProductClick, WishListUpdateAPI.WishlistUpdate, View.OnClickListener, ProductsCardGridListCarouselAdapter.GetCatalogProductClick {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at the instance being
     * destroyed, so it holds the most recently created screen or null.
     */
    @SuppressLint("StaticFieldLeak")
    public static CatalogueActivity catalogueActivity;
    /**
     * The same object as this, held as CommonBaseActivity and passed to helpers, adapters and
     * dialogs as their context.
     */
    private CommonBaseActivity activity;
    private ArrayList<CategoryEntity> alCategories = new ArrayList<>();
    /**
     * Taken from the intent's "bannerId" extra, 0 when absent; sent as banner_id only when above 0
     * and also handed to the login prompt.
     */
    private long bannerId;
    private RecyclerView rvCatalogProducts;
    private ProgressBar pbLoadingProducts, pbLoadMoreCoupons;
    private TextView tvNoProducts;
    /**
     * isLoadMore is true while an appended page is being fetched: it stops further
     * scroll-triggered requests and makes the response append instead of replace. fromSearch only
     * picks which progress bar showLoading shows. isFirstRequest turns false after the first
     * non-empty render.
     */
    private boolean isLoadMore = false, fromSearch = false, isFirstRequest = true;
    /**
     * Page number placed in the next request body; starts at 1 and is replaced after each
     * successful response by the server's next page, or reset to 1 when there is none.
     */
    private long page = 1;
    /**
     * Created on the first request and reused after that; null until then, which is why
     * getCatalogProductList and onDestroy check it.
     */
    @Nullable
    private RequestQueue queue;
    /**
     * strMsgFromResponse keeps the last non-empty server message and is shown as the empty-list
     * text; strSearchQuery is sent as filters.search.
     */
    private String strURL, strMsgFromResponse, strSearchQuery;
    private RecyclerView rvCategories;
    public RelativeLayout subCategoriesLayout;
    private ImageView ivArrowLeftCatalogue, ivArrowRightCatalogue, ivWishlist;
    /**
     * requestCount is incremented for each handled response. requiredPagerInCatalogueProductList
     * is read once from preferences; the value 1 selects the carousel adapter and any other value
     * selects the plain grid adapter.
     */
    private int requestCount = 0, requiredPagerInCatalogueProductList = 0;
    /**
     * 0 means no category filter; the id is sent as catalogue_category_id only when above 0.
     */
    private long currentSelectedCatalogCategoryId = 0;
    /**
     * The list shown by whichever adapter is active; a load more adds the new items to this same
     * list object and then only notifies the existing adapter.
     */
    private ArrayList<CatalogProductEntity> alCatalogListOriginal = new ArrayList<>();
    private ProductsCardGridListAdapter productsCardGridListAdapter;
    private ProductsCardGridListCarouselAdapter productsCardGridListCarouselAdapter;
    private LinearLayout llTopTitle;
    private RadioGroup rgSorting;
    private ArrayList<SortingDataEntity> alSorting = new ArrayList<>();
    /**
     * The sort choice sent with each request, set from the server's selected flag in
     * mapSortingOptions or by a user tap; while null, empty sort fields are sent.
     */
    private SortingDataEntity sortingDataEntity;
    private ActivityCatalogueBinding binding;

    /**
     * Returns whatever the static field holds, which is null before the first onCreate and after
     * that instance's onDestroy.
     */
    public static CatalogueActivity getInstance() {
        return catalogueActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated and set before initWidget reads its views, and activity
        // must be assigned before initWidget, because preferences and layout managers use it;
        // getIntentData runs last since it starts the first request and shows a progress bar.
        super.onCreate(savedInstanceState);
        binding = ActivityCatalogueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Any exception from the orientation lock is only logged, so the screen still opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.activity = this;
        catalogueActivity = this;
        MyApplication.setCurrentActivity(this);
        initToolBar();
        initWidget();
        getIntentData(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reloads the screen only when it carries "is_from_notification" and
        // isInfoMessageActive() returns false; otherwise it is ignored and the current list stays.
        if (!isInfoMessageActive() && intent.hasExtra("is_from_notification")) {
            page = 1;
            isLoadMore = false;
            getIntentData(intent);
        }
    }

    /**
     * Resets all per-load state so the coming response replaces rather than appends: emptying
     * alCategories lets the response reinstall the category strip, and emptying alSorting lets it
     * rebuild the sort bar.
     */
    private void getIntentData(Intent intent) {
        isLoadMore = false;
        page = 1;
        alCategories = new ArrayList<>();
        alSorting = new ArrayList<>();
        alCatalogListOriginal = new ArrayList<>();
        // Missing extras default to 0; with a null intent the earlier category and banner ids are
        // kept.
        if (intent != null) {
            currentSelectedCatalogCategoryId = intent.getLongExtra("catalogueId", 0);
            bannerId = intent.getLongExtra("bannerId", 0);
        }
        strURL = URLs.getCatalogProductList;
        getCatalogProductListData();
    }

    private void initToolBar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        // The home button enabled here is handled in onOptionsItemSelected, which calls
        // backPressed.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
        // Lets a long toolbar title scroll as a marquee
        try {
            // The title view is looked up by field name through reflection; if the field is
            // missing or not a TextView, the exception is logged and the title keeps its default
            // single-line look.
            Field f = mToolbar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            TextView toolbarTextView = (TextView) f.get(mToolbar);
            if (toolbarTextView != null) {
                toolbarTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                toolbarTextView.setFocusable(true);
                toolbarTextView.setFocusableInTouchMode(true);
                toolbarTextView.requestFocus();
                toolbarTextView.setSingleLine(true);
                toolbarTextView.setSelected(true);
                // A repeat limit of -1 makes the marquee scroll without end.
                toolbarTextView.setMarqueeRepeatLimit(-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWidget() {
        rvCatalogProducts = binding.rvCatalogProducts;
        pbLoadingProducts = binding.pbLoadingCoupons;
        tvNoProducts = binding.tvNoCouponSelection;
        llTopTitle = binding.llTopTitle;
        pbLoadMoreCoupons = binding.pbLoadMoreCoupons;
        rvCategories = binding.rvCategories;
        ivArrowLeftCatalogue = binding.ivArrowLeftCatalogue;
        ivArrowRightCatalogue = binding.ivArrowRightCatalogue;
        subCategoriesLayout = binding.llSubCategories;
        SearchView svCatalogue = binding.svCatalogue;
        ivWishlist = binding.ivWishlist;
        rgSorting = binding.layoutSorting.rgSorting;
        // Read once here, so the adapter type stays the same for the life of this screen.
        requiredPagerInCatalogueProductList = ApplicationPreferences.getIntValue("required_pager_in_catalogue_product_list", activity);

        ivWishlist.setOnClickListener(this);
        ivArrowLeftCatalogue.setOnClickListener(this);
        ivArrowRightCatalogue.setOnClickListener(this);

        // Two columns on phones and three where the isTab resource is true;
        // getParametersCatalogProductListing checks the same resource for row_card_count, so the
        // server is told the same column count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        if (activity != null && activity.getResources().getBoolean(com.braritro.digitalgold.R.bool.isTab)) {
            gridLayoutManager = new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        }
        rvCatalogProducts.setLayoutManager(gridLayoutManager);
        rvCatalogProducts.setItemAnimator(new DefaultItemAnimator());

        svCatalogue.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String inputQuery) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newQuery) {
                // The trimmed text must be 3 to 20 characters to trigger a search: "ri" and " ab "
                // (trimmed to "ab") send nothing, while "ring" sends a request. Clearing the box
                // sends an empty query, which reloads the list without a search filter.
                if (!TextUtils.isEmpty(newQuery)) {
                    String s = newQuery.trim();
                    if (s.length() >= 3 && s.length() <= 20) {
                        setFilterQuery(s);
                    }
                }else{
                    setFilterQuery("");
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
        initScrollListener();
    }

    private void initScrollListener() {
        rvCatalogProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                try {
                    // Any exception from the base scroll-state handling is logged and not
                    // rethrown.
                    super.onScrollStateChanged(recyclerView, newState);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any vertical scroll of the product grid hides the soft keyboard.
                if (dy != 0) {
                    UDF.hideSoftKeyboard(activity);
                }
                // The cast works for the GridLayoutManager set in initWidget, since it extends
                // LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoadMore && linearLayoutManager != null && alCatalogListOriginal != null) {
                    // Paging starts when the last fully visible item is the last loaded item and a
                    // next page exists. For example, with 20 items and page 2, seeing position 19
                    // requests page 2. isLoadMore is set right after queuing; the response arrives
                    // later, finds it true and appends.
                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == alCatalogListOriginal.size() - 1 && page > 1) {
                        getCatalogProductList();
                        isLoadMore = true;
                    }
                }
            }
        });

        // Keeps the category arrows in step with the strip: the right arrow hides once the last
        // category is fully visible and the left one once the first is, and either shows again
        // only when there are more than 3 categories, the same limit setCategoryAdapter uses.
        rvCategories.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null && alCategories != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == alCategories.size() - 1) {
                    ivArrowRightCatalogue.setVisibility(View.GONE);
                } else {
                    if (alCategories != null && alCategories.size() > 3) {
                        ivArrowRightCatalogue.setVisibility(View.VISIBLE);
                    }
                }
                if (linearLayoutManager != null && alCategories != null && linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    ivArrowLeftCatalogue.setVisibility(View.GONE);
                } else {
                    if (alCategories != null && alCategories.size() > 3) {
                        ivArrowLeftCatalogue.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            backPressed();
        }
        return true;
    }

    private void setFilterQuery(String newQuery) {
        // The stored query is read later, when the request body is built.
        strSearchQuery = newQuery;
        applyFilter(true);
    }

    private void getCatalogProductList() {
        // Cancels every pending request with this tag, so only the newest request's reply is
        // applied, and clears the cache so no cached reply is used.
        if (queue == null) {
            queue = Volley.newRequestQueue(activity);
        } else {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
        }
        HeaderStringRequest postReq = new HeaderStringRequest(Request.Method.POST, strURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleProductListResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleProductListError(error);
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is built when Volley asks for it, not when the request is created, so
                // it uses the field values at send time.
                final String requestBody = getParametersCatalogProductListing();
                if (!TextUtils.isEmpty(requestBody)) {
                    return ScreenHelpers.loggedBodyBytes(":", requestBody, "RequestBody");
                }
                // An empty parameter string falls back to the superclass body.
                return super.getBody();
            }
        };
        // This tag is what cancelAll in this method, in handleProductListError and in onDestroy
        // matches.
        postReq.setTag("SEARCHING_COUPONS");
        queue.add(postReq);
    }

    void handleProductListResponse(String result) {
        try {
            // Counted before parsing, so failed and non-200 replies are counted too.
            requestCount++;
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(result));
            // Lenient parsing accepts JSON that strict parsing would reject.
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", strURL + ":" + result);
            CatalogGridResponseEntity catalogGridResponseEntity = gson.fromJson(jsonReader, CatalogGridResponseEntity.class);
            // A reply without a code, or one that fails to parse to an object, only shows a toast;
            // the finally block then renders whatever list is held.
            if (catalogGridResponseEntity != null && !TextUtils.isEmpty(catalogGridResponseEntity.getCode())) {
                if (!TextUtils.isEmpty(catalogGridResponseEntity.getMessage())) {
                    strMsgFromResponse = catalogGridResponseEntity.getMessage();
                }
                if (catalogGridResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if (catalogGridResponseEntity.getData() != null) {
                        CatalogCardGridDataEntity catalogCardGridDataEntity = catalogGridResponseEntity.getData();
                        if (catalogCardGridDataEntity != null) {
                            // Categories are installed only while none are held, that is, on the
                            // first reply after getIntentData; later pages and category clicks
                            // keep the existing strip. The server's selected category id replaces
                            // the one from the intent.
                            if ((alCategories == null || alCategories.size() <= 0) && catalogCardGridDataEntity.getAlCatalogCategories() != null && !catalogCardGridDataEntity.getAlCatalogCategories().isEmpty()) {
                                currentSelectedCatalogCategoryId = catalogCardGridDataEntity.getSelectedCatalogCategoryId();
                                alCategories = catalogCardGridDataEntity.getAlCatalogCategories();
                                setCategoryAdapter();
                            }
                            // The title comes only from first-page replies, so load more pages
                            // don't change it.
                            if(page == 1 && !TextUtils.isEmpty(catalogCardGridDataEntity.getCatalogProductListTitle())){
                                setTitle(catalogCardGridDataEntity.getCatalogProductListTitle());
                            }
                            // A missing next page resets page to 1. Scroll paging only runs
                            // once page is above 1, so a reply without a next page never
                            // triggers a load more.
                            if (catalogCardGridDataEntity.getNextPage() != null) {
                                page = catalogCardGridDataEntity.getNextPage();
                            } else {
                                page = 1;
                            }
                            // The sort bar is rebuilt on every reply that carries sort options,
                            // including load more pages, and is hidden on replies without them.
                            if (catalogCardGridDataEntity.getAlSorting() != null && !catalogCardGridDataEntity.getAlSorting().isEmpty()) {
                                alSorting = catalogCardGridDataEntity.getAlSorting();
                                mapSortingOptions();
                            } else {
                                llTopTitle.setVisibility(View.GONE);
                            }
                            // A null product list leaves alCatalogListOriginal as it was; fresh
                            // loads have already emptied it in applyFilter or getIntentData.
                            ArrayList<CatalogProductEntity> alTempProductList = catalogCardGridDataEntity.getAlCatalogProducts();
                            if (alTempProductList != null) {
                                if (isLoadMore) {
                                    if (alCatalogListOriginal == null) {
                                        alCatalogListOriginal = new ArrayList<>();
                                    }
                                    alCatalogListOriginal.addAll(alTempProductList);
                                } else {
                                    alCatalogListOriginal = new ArrayList<>(alTempProductList);
                                }
                            }
                        }
                    } else {
                        // A 200 reply with no data clears the list, so the empty-state message is
                        // shown.
                        alCatalogListOriginal = new ArrayList<>();
                    }
                } else {
                    // Codes other than 200 go to the base class handler.
                    if (handleServerResponseCode(catalogGridResponseEntity.getCode(), catalogGridResponseEntity.getMessage())) {
                        hideLoading();
                    }
                }
            } else {
                UDF.showToast(activity, activity.getResources().getString(R.string.error_fetch_product_list));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            UDF.showToast(activity, "Exception : " + ex.getMessage());
        } finally {
            // Always runs, even after an exception, so the progress bars are hidden and the screen
            // shows the held list or the empty state.
            hideLoading();
            if (requiredPagerInCatalogueProductList == 1) {
                mapNDisplayDataForCarousel(alCatalogListOriginal);
            } else {
                mapNDisplayData(alCatalogListOriginal);
            }
        }
    }

    void handleProductListError(VolleyError error) {
        try {
            // queue is set here, because this listener belongs to a request that was added to it.
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
            hideLoading();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    // A lost connection shows a dialog whose retry sends the same request again
                    // with the current fields; isLoadMore is left as it was.
                    UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity, sweetAlertDialog -> retryProductList(sweetAlertDialog));
                } else {
                    // Other errors clear isLoadMore so scrolling to the end can request the page
                    // again.
                    isLoadMore = false;
                    handleError(error);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void retryProductList(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        // Sends again without calling showLoading, so no progress bar appears for the retry.
        getCatalogProductList();
    }

    @Override
    public void onCategoryClick(TextView tvCategory, CategoryEntity categoryEntity) {
        // Only the category id and the product list change; the strip and its arrows stay as they
        // are, and applyFilter(false) resets paging and reloads with the new id.
        currentSelectedCatalogCategoryId = categoryEntity.getCatalogueCategoryId();
        alCatalogListOriginal = new ArrayList<>();
        applyFilter(false);
    }

    private void onSortingOptionSelected(View view) {
        // The tag is the SortingDataEntity attached to the radio button in mapSortingOptions.
        sortingDataEntity = (SortingDataEntity) view.getTag();
        applyFilter(false);
    }

    private void getCatalogProductListData() {
        // With fromSearch false, showLoading shows pbLoadMoreCoupons.
        fromSearch = false;
        showLoading();
        getCatalogProductList();
    }

    /**
     * Resets paging and the product list, then sends page 1; both branches send the request, and
     * they differ only in which progress bar shows.
     */
    private void applyFilter(boolean isFromSearch) {
        try {
            isLoadMore = false;
            alCatalogListOriginal = new ArrayList<>();
            page = 1;
            fromSearch = isFromSearch;
            if (fromSearch) {
                showLoading();
                getCatalogProductList();
            } else {
                getCatalogProductListData();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showLoading() {
        // Non-search loads show pbLoadMoreCoupons and search loads show pbLoadingProducts;
        // hideLoading hides both.
        if (!fromSearch) {
            pbLoadMoreCoupons.setVisibility(View.VISIBLE);
        } else {
            pbLoadingProducts.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        pbLoadMoreCoupons.setVisibility(View.GONE);
        pbLoadingProducts.setVisibility(View.GONE);
        dismissLoadingDialog();
    }

    @Override
    public void onClick(View v) {
        // The wishlist icon hides the keyboard and opens the wishlist screen through a UDF helper.
        if (v == ivWishlist) {
            UDF.hideSoftKeyboard(activity);
            UDF.moveToCatalogWishlist(activity, 0);
        } else if (v == ivArrowLeftCatalogue) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvCategories.getLayoutManager();
            // Scrolls the strip one item before the first fully visible one; for example, with
            // category 2 first, it goes to 1, and with 0 first nothing happens.
            if (linearLayoutManager != null && alCategories != null && linearLayoutManager.findFirstCompletelyVisibleItemPosition() - 1 >= 0) {
                rvCategories.smoothScrollToPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition() - 1);
            }
        } else if (v == ivArrowRightCatalogue) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvCategories.getLayoutManager();
            // Scrolls one item past the last fully visible category, only while that index is
            // still below the category count.
            if (linearLayoutManager != null && alCategories != null && (linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1) < alCategories.size()) {
                rvCategories.smoothScrollToPosition(linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1);
            }
        }
    }

    private void manageEmptyList() {
        try {
            // Removing the adapter clears any products still shown from an earlier list.
            rvCatalogProducts.setAdapter(null);
            // A server message from an earlier reply is kept and reused; the default text is used
            // only when none was ever received.
            if (TextUtils.isEmpty(strMsgFromResponse)) {
                strMsgFromResponse = activity.getResources().getString(R.string.msg_no_product_available_selected_category);
            }
            tvNoProducts.setText(strMsgFromResponse);
            llTopTitle.setVisibility(View.GONE);
            tvNoProducts.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A non-empty list hides the empty text; on load more with an existing adapter only a refresh
     * is needed, and otherwise a new adapter is made over the list. A null or empty list always
     * ends in manageEmptyList.
     */
    private void mapNDisplayData(ArrayList<CatalogProductEntity> alFilteredProductList) {
        try {
            if (alFilteredProductList != null && !alFilteredProductList.isEmpty()) {
                tvNoProducts.setVisibility(View.GONE);
                if (isLoadMore && productsCardGridListAdapter != null) {
                    productsCardGridListAdapter.notifyDataSetChanged();
                    isLoadMore = false;
                } else {
                    productsCardGridListAdapter = new ProductsCardGridListAdapter(activity, alFilteredProductList);
                    rvCatalogProducts.setAdapter(productsCardGridListAdapter);
                }
                isFirstRequest = false;
            } else {
                if (isFirstRequest && requestCount <= 1) {
                    manageEmptyList();
                } else {
                    manageEmptyList();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as mapNDisplayData, but with ProductsCardGridListCarouselAdapter, used when the
     * pager preference is 1.
     */
    private void mapNDisplayDataForCarousel(ArrayList<CatalogProductEntity> alFilteredProductList) {
        try {
            if (alFilteredProductList != null && !alFilteredProductList.isEmpty()) {
                tvNoProducts.setVisibility(View.GONE);
                if (isLoadMore && productsCardGridListCarouselAdapter != null) {
                    productsCardGridListCarouselAdapter.notifyDataSetChanged();
                    isLoadMore = false;
                } else {
                    productsCardGridListCarouselAdapter = new ProductsCardGridListCarouselAdapter(activity, alFilteredProductList);
                    rvCatalogProducts.setAdapter(productsCardGridListCarouselAdapter);
                }
                isFirstRequest = false;
            } else {
                if (isFirstRequest && requestCount <= 1) {
                    manageEmptyList();
                } else {
                    manageEmptyList();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void mapSortingOptions() {
        try {
            // With two or more options the bar is shown and rebuilt from scratch, one inflated
            // radio button per option.
            if (alSorting.size() > 1) {
                llTopTitle.setVisibility(View.VISIBLE);
                rgSorting.removeAllViews();
                LayoutInflater layoutInflaater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (layoutInflaater != null) {
                    for (int i = 0; i < alSorting.size(); i++) {
                        @SuppressLint("InflateParams") final View view = layoutInflaater.inflate(R.layout.raw_sorting_options, null);
                        if (view != null) {
                            RadioButton rbSortOption = view.findViewById(R.id.rbSortByOption);
                            if (rbSortOption != null) {
                                // Ids start at 1000 plus the index, so three options get 1000,
                                // 1001 and 1002.
                                rbSortOption.setId(1000 + i);
                                rbSortOption.setText(alSorting.get(i).getSortingCaption());
                                // The option flagged 1 by the server becomes the sort sent with
                                // the next request; if several are flagged, the last one wins.
                                if (alSorting.get(i).getIsSelected() == 1) {
                                    sortingDataEntity = alSorting.get(i);
                                    rbSortOption.setChecked(true);
                                } else {
                                    rbSortOption.setChecked(false);
                                }
                                rbSortOption.setTag(alSorting.get(i));
                                // A tap resets paging and reloads with the tapped option.
                                rbSortOption.setOnClickListener(v -> onSortingOptionSelected(v));
                                rgSorting.addView(view);
                            }
                        }
                    }
                }
            } else {
                // A single option is used without showing the bar; with none, the bar is only
                // hidden and the earlier choice is kept.
                if (alSorting.size() == 1) {
                    sortingDataEntity = alSorting.get(0);
                    llTopTitle.setVisibility(View.GONE);
                } else {
                    llTopTitle.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pending tagged requests are cancelled and the queue is stopped, so no response handler
        // runs after the views are gone.
        if (queue != null) {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.stop();
        }
        // The static field is cleared only when it still points at this instance, so a newer
        // screen's instance is left alone.
        if (catalogueActivity == this) {
            catalogueActivity = null;
        }
        try {
            UDF.clearGarbageCollections();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setCategoryAdapter() {
        // Marks the category whose id matches the current selection and remembers its index; with
        // no match, nothing is marked and the strip starts at index 0.
        if (alCategories != null && !alCategories.isEmpty()) {
            subCategoriesLayout.setVisibility(View.VISIBLE);
            int position = 0;
            for (int i = 0; i < alCategories.size(); i++) {
                if (alCategories.get(i).getCatalogueCategoryId() == currentSelectedCatalogCategoryId) {
                    position = i;
                    alCategories.get(i).setSelected(true);
                    break;
                }
            }
            CatalogCategoryAdapter catalogCategoryAdapter = new CatalogCategoryAdapter(activity, alCategories);
            rvCategories.setAdapter(catalogCategoryAdapter);
            final int finalPosition = position;
            // Posted so the scroll runs after the new adapter has been attached; for example, a
            // match at index 5 scrolls to 5.
            rvCategories.post(() -> {
                try {
                    rvCategories.scrollToPosition(finalPosition);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
            // More than 3 categories show both arrows at first, and the strip's scroll listener
            // adjusts them after that.
            if (alCategories.size() > 3) {
                ivArrowLeftCatalogue.setVisibility(View.VISIBLE);
                ivArrowRightCatalogue.setVisibility(View.VISIBLE);
            } else {
                ivArrowLeftCatalogue.setVisibility(View.GONE);
                ivArrowRightCatalogue.setVisibility(View.GONE);
            }
        } else {
            // No categories also clears the category id, so later requests send no category
            // filter.
            currentSelectedCatalogCategoryId = 0;
            subCategoriesLayout.setVisibility(View.GONE);
            ivArrowLeftCatalogue.setVisibility(View.GONE);
            ivArrowRightCatalogue.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProductClick(CatalogProductEntity dataEntity) {
        // Opens product detail with the tapped product's id.
        UDF.moveToCatalogProductDetail(activity, dataEntity.getCatalogProductId(), 0);
    }

    @Override
    public void onFavouriteClick(CatalogProductEntity entity, boolean isForAdded, int position) {
        // A logged-in user's tap sends 1 to add or 0 to remove; otherwise the login prompt gets
        // the current category, banner id and the catalogue landing tag.
        if (UDF.isLogin(activity)) {
            WishListUpdateAPI wishListUpdateAPI = new WishListUpdateAPI(activity, entity.getCatalogProductId(), isForAdded ? 1 : 0, position, URLs.catalogProductWishlistRequest);
            wishListUpdateAPI.updateWishlist();
        } else {
            UDF.askForLogin(activity, currentSelectedCatalogCategoryId, bannerId, Tags.Constants.CATALOGUE_LANDING);
        }
    }

    @Override
    public void onWishlistUpdate(CatalogProductWishlistUpdateResponseEntity catalogProductEntity, int isForAdded, int position) {
        // The loading dialog is dismissed first, whatever the reply holds.
        dismissLoadingDialog();
        if (catalogProductEntity != null && !TextUtils.isEmpty(catalogProductEntity.getCode())) {
            if (catalogProductEntity.getCode().equalsIgnoreCase("200")) {
                if (catalogProductEntity.getData() != null) {
                    CatalogProductEntity updatedEntity = catalogProductEntity.getData();
                    // The change is applied only if the position is still in range and holds the
                    // same product id, so a list replaced by paging or filtering after the tap is
                    // left as it is.
                    if (updatedEntity != null && updatedEntity.getCatalogProductId() > 0 && position >= 0 && position < alCatalogListOriginal.size() && alCatalogListOriginal.get(position).getCatalogProductId() == updatedEntity.getCatalogProductId()) {
                        alCatalogListOriginal.get(position).setIsAddedToWishlist(isForAdded);
                        if (requiredPagerInCatalogueProductList == 1) {
                            // The row is refreshed only when the adapter's count matches the held
                            // list, so the position it is given refers to the same item.
                            if (productsCardGridListCarouselAdapter != null && productsCardGridListCarouselAdapter.getItemCount() == alCatalogListOriginal.size()) {
                                productsCardGridListCarouselAdapter.notifyItemChanged(position);
                            }
                        } else {
                            if (productsCardGridListAdapter != null && productsCardGridListAdapter.getItemCount() == alCatalogListOriginal.size()) {
                                productsCardGridListAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(catalogProductEntity.getMessage())) {
                        UDF.showWarningSweetDialog(catalogProductEntity.getMessage(), activity);
                    } else {
                        UDF.showWarningSweetDialog(activity.getResources().getString(R.string.msg_no_data), activity);
                    }
                }
            } else {
                // Codes other than 200 go to the base class handler; if it returns false and a
                // message is present, a dialog that can't be cancelled is shown, and closing it
                // finishes the screen.
                if (handleServerResponseCode(catalogProductEntity.getCode(), catalogProductEntity.getMessage())) {
                    dismissLoadingDialog();
                } else {
                    if (!TextUtils.isEmpty(catalogProductEntity.getMessage())) {
                        UDF.showNonCancellableInfoSweetDialog(catalogProductEntity.getMessage(), activity, sweetAlertDialog -> finishAfterWishlistDialog(sweetAlertDialog));
                    }
                }
            }
        }
    }

    /**
     * Public entry that matches by product id rather than by position; it does nothing when the id
     * is 0 or below or when no products are loaded.
     */
    public void wishlistUpdate(long productId, int isSelectedAsWishlist) {
        if (productId > 0 && alCatalogListOriginal != null && !alCatalogListOriginal.isEmpty()) {
            for (int i = 0; i < alCatalogListOriginal.size(); i++) {
                for (CatalogProductEntity catalogProductEntity : alCatalogListOriginal) {
                    if (catalogProductEntity.getCatalogProductId() == productId) {
                        catalogProductEntity.setIsAddedToWishlist(isSelectedAsWishlist);
                        if (requiredPagerInCatalogueProductList == 1) {
                            if (productsCardGridListCarouselAdapter != null && productsCardGridListCarouselAdapter.getItemCount() == alCatalogListOriginal.size()) {
                                productsCardGridListCarouselAdapter.notifyItemChanged(i);
                            }
                        } else {
                            if (productsCardGridListAdapter != null && productsCardGridListAdapter.getItemCount() == alCatalogListOriginal.size()) {
                                productsCardGridListAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        }
    }

    void finishAfterWishlistDialog(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        // The dialog is closed before the screen is finished through UDF.
        UDF.finishActivity(activity);
    }

    private String getParametersCatalogProductListing() {
        // Starts from the shared parameters from UDF.commonParametersForJson and adds this
        // screen's fields. For example, on a phone with page 2, search "ring" and category 12, the
        // body gains page 2, filters {"search":"ring"}, catalogue_category_id 12 and
        // row_card_count 2.
        JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
        try {
            // banner_id is left out when it is 0.
            if(bannerId > 0){
                jsonObject.put("banner_id", bannerId);
            }
            jsonObject.put("page", page);
            // Sort fields are sent as empty strings when no sort is chosen or its caption is
            // empty.
            if (sortingDataEntity != null && !TextUtils.isEmpty(sortingDataEntity.getSortingCaption())) {
                jsonObject.put("sort_by", sortingDataEntity.getSortingId());
                jsonObject.put("sort_by_name", sortingDataEntity.getSortingCaption());
            } else {
                jsonObject.put("sort_by", "");
                jsonObject.put("sort_by_name", "");
            }
            JSONObject filters = new JSONObject();
            try {
                // The search key is always present, as an empty string when there is no query.
                if (!TextUtils.isEmpty(strSearchQuery)) {
                    filters.put("search", strSearchQuery);
                } else {
                    filters.put("search", "");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                filters.put("search", "");
            }
            jsonObject.put("filters", filters);
            if (currentSelectedCatalogCategoryId > 0) {
                jsonObject.put("catalogue_category_id", currentSelectedCatalogCategoryId);
            }
            // Matches the 3 or 2 grid columns set in initWidget.
            if (activity.getResources().getBoolean(com.braritro.digitalgold.R.bool.isTab)) {
                jsonObject.put("row_card_count", 3);
            } else {
                jsonObject.put("row_card_count", 2);
            }
        } catch (JSONException ex) {
            // A JSON error is only logged, and whatever was put before it is still returned.
            ex.printStackTrace();
        }
        return jsonObject.toString();
    }

}
