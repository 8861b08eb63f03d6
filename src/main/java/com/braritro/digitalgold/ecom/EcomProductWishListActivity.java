/*
 * Shows wishlisted shop products in a two-column grid, with search, sorting, paging, favourite
 * toggles and cart actions. getIntentData starts the first POST to URLs.getEcommerceWishList.
 * parseBannerListResponse merges each page into alProductBannersListOriginal, rebuilds the sort
 * buttons and hands the list to one of two adapters, chosen by a stored preference. The page
 * counter, isLoadMore and that list are shared by the request body, the scroll listener, the
 * renderers and the wishlist callback, so a search or sort must reset them before it fetches. All
 * list requests share one Volley tag, so each new fetch cancels the one before it.
 */
package com.braritro.digitalgold.ecom;

import android.app.Activity;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.DashBoardActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.EcomProductsBannersListAdapter;
import com.braritro.digitalgold.adapter.EcomProductsCarouselBannersListAdapter;
import com.braritro.digitalgold.databinding.ActivityEcomProductListBinding;
import com.braritro.digitalgold.entities.AddRemoveProductCartDataEntity;
import com.braritro.digitalgold.entities.AddRemoveProductCartResponseEntity;
import com.braritro.digitalgold.entities.BannerEntity;
import com.braritro.digitalgold.entities.CatalogProductEntity;
import com.braritro.digitalgold.entities.CatalogProductWishlistUpdateResponseEntity;
import com.braritro.digitalgold.entities.EcomProductBannersEntity;
import com.braritro.digitalgold.entities.EcomProductListDataEntity;
import com.braritro.digitalgold.entities.EcomProductListResponseEntity;
import com.braritro.digitalgold.entities.SortingDataEntity;
import com.braritro.digitalgold.utility.AddRemoveProductFromMyCart;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.RegisterEcommerceProductInterest;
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

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the card callbacks of both list adapters plus the wishlist and cart API callbacks, so
 * taps on a card and the server replies that follow them all come back to this activity.
 */
public class EcomProductWishListActivity extends CommonBaseActivity implements View.OnClickListener, EcomProductsBannersListAdapter.GetEcomProductClick, WishListUpdateAPI.WishlistUpdate, AddRemoveProductFromMyCart.AddRemoveProductFromMyCartResponse, EcomProductsCarouselBannersListAdapter.GetEcomProductClick {

    /**
     * Static handle to the live instance. onCreate sets it, and onDestroy clears it only while it
     * still points at this object, so getInstance returns null once this screen is gone.
     */
    private static EcomProductWishListActivity ecomProductWishListActivity;
    @Nullable
    private RequestQueue queue;
    private RecyclerView rvEcomCatalogProducts;
    private ProgressBar pbLoadingProducts, pbLoadMoreProducts;
    private TextView tvNoProducts;
    private RadioGroup rgSorting;
    private LinearLayout llTopTitle;

    /**
     * Sort options from the latest response that had any. getIntentData replaces this initial list
     * before the first request.
     */
    private ArrayList<SortingDataEntity> alSorting = new ArrayList<>();


    /**
     * The sort in force. Its id and caption go into every request body, and nothing resets it, so
     * it survives reloads, searches and new intents.
     */
    private SortingDataEntity sortingDataEntity;

    /**
     * Chooses which progress bar showLoading reveals: true shows the main loader, false shows the
     * bottom load-more bar.
     */
    private boolean fromSearch = false;
    /**
     * Last accepted search text. It stays in every request body until a later text change replaces
     * it, so a new sort keeps the current search.
     */
    private String strSearchQuery;


    
    /**
     * Set once in getIntentData, and used both as the request URL and in the response log line.
     */
    private String strURL;
    

    /**
     * page is the server page sent in the next request, and a value above 1 means another page
     * exists. maxBtnCount comes from the first page only and goes to whichever adapter is built.
     * requestCount counts parsed responses. requiredPagerInEcomProductList comes from preferences:
     * 1 selects the carousel adapter, any other value selects the plain one.
     */
    private int page, maxBtnCount, requestCount = 0, requiredPagerInEcomProductList;
    /**
     * True while a next-page request is outstanding. It blocks further scroll triggers and tells
     * the parser to append instead of replace; the renderer clears it once the adapter is updated.
     */
    private boolean isLoadMore;
    /**
     * Message from the latest response that carried one. manageEmptyList shows it as the
     * empty-state text, falling back to a string resource.
     */
    private String strMsgFromResponse;


    /**
     * Cleared after the first render that had items.
     */
    private boolean isFirstRequest = true; //for first hit
    /**
     * A scroll delta that means no movement; any other dy hides the soft keyboard.
     */
    public static final int NO_OFFSET = 0;


    private EcomProductsBannersListAdapter ecomProductsBannersListAdapter;

    /**
     * Backing list for the whole screen. The span lookup, the scroll-end check, wishlist removal
     * and both renderers read it. A fresh load replaces it, and a load-more appends to it.
     */
    private ArrayList<EcomProductBannersEntity> alProductBannersListOriginal;

    /**
     * Cart data from the latest cart reply. It is reset to null on every reply, so the cart-count
     * updates fall back to 0 when no data arrived.
     */
    private AddRemoveProductCartDataEntity addRemoveProductCartDataEntity;
    private ActivityEcomProductListBinding binding;
    private EcomProductsCarouselBannersListAdapter ecomProductsCarouselBannersListAdapter;

    /**
     * Returns null before onCreate has run and after this instance's onDestroy.
     */
    public static EcomProductWishListActivity getInstance() {
        return ecomProductWishListActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEcomProductListBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        currentActivity = this;
        ecomProductWishListActivity = this;
        MyApplication.setCurrentActivity(this);
        initToolBar();
        initWidget();
        getIntentData(getIntent());
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The app name stays as the title until a first-page response supplies a screen title.
        setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Binds the views and hides the subcategory strip, the wishlist icon and the filter button of
     * the product-list layout. It then sets up the grid, the search box and the scroll listener.
     */
    private void initWidget() {
        rvEcomCatalogProducts = binding.rvEcomCatalogProducts;
        pbLoadingProducts = binding.pbLoadingProducts;
        tvNoProducts = binding.tvNoCouponSelection;
        llTopTitle = binding.llTopTitle;
        pbLoadMoreProducts = binding.pbLoadMoreProducts;
        SearchView svCatalogue = binding.svCatalogue;
        ImageView ivWishlist = binding.ivWishlist;
        rgSorting = binding.layoutSorting.rgSorting;
        View llSubCategories = binding.llSubCategories;
        FloatingActionButton fabEcomFilter = binding.fabEcomFilter;

        // The value read here fixes, for the life of the screen, which adapter renders the list
        // and which one onWishlistUpdate notifies.
        requiredPagerInEcomProductList = ApplicationPreferences.getIntValue("required_pager_in_ecom_product_list", currentActivity);

        llSubCategories.setVisibility(View.GONE);
        ivWishlist.setVisibility(View.GONE);
        fabEcomFilter.setVisibility(View.GONE);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(currentActivity, 2, GridLayoutManager.VERTICAL, false);

        // Items whose type is "banner" (in any letter case) take both columns, and every other
        // item takes one. Example: [banner, product, product, product] puts the banner on its own
        // row, then two products, then one product.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The size check keeps a position past the end of the current list from throwing;
                // such a position gets one column.
                if (alProductBannersListOriginal != null && position < alProductBannersListOriginal.size() && alProductBannersListOriginal.get(position).getType().equalsIgnoreCase("banner")) {
                    return 2;
                }
                return 1;
            }
        });
        rvEcomCatalogProducts.setLayoutManager(gridLayoutManager);
        rvEcomCatalogProducts.setItemAnimator(new DefaultItemAnimator());

        svCatalogue.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra; searches run only as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // search only for 3 to 20 characters, an empty query clears the search
                if (!TextUtils.isEmpty(newText)) {
                    // Example: " ring " trims to "ring" (4 characters) and triggers a search,
                    // while "ri" is ignored and the earlier results stay on screen.
                    newText = newText.trim();
                    if (newText.length() >= 3 && newText.length() <= 20) {
                        setFilterQuery(newText);
                    }
                } else {
                    // Passing "" makes the body send an empty search and reloads page 1 with the
                    // main loader.
                    setFilterQuery("");
                }
                return false;
            }
        });
        initScrollListener();
    }

    /**
     * Resets paging and both lists, then starts the first fetch. The intent's extras are not read,
     * and the chosen sort and search text are kept.
     */
    private void getIntentData(Intent intent) {
        isLoadMore = false;
        page = 1;
        alSorting = new ArrayList<>();
        alProductBannersListOriginal = new ArrayList<>();
        strURL = URLs.getEcommerceWishList;
        getEcomProductBannersListData();

    }

    /**
     * Restarts from page 1 with an empty list, so the response replaces the list instead of
     * appending. A search uses the main loader. A sort goes through getEcomProductBannersListData,
     * which sets fromSearch back to false and shows the bottom bar.
     */
    private void applyFilter(boolean isSearch) {
        try {
            isLoadMore = false;
            alProductBannersListOriginal = new ArrayList<>();
            page = 1;
            fromSearch = isSearch;
            if (isSearch) {
                showLoading();
                getEcomProductBannersList();
            } else {
                getEcomProductBannersListData();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void getEcomProductBannersListData() {
        fromSearch = false;
        showLoading();
        getEcomProductBannersList();
    }

    /**
     * Before sending, it cancels any tagged request still in flight and clears the cache, so a
     * stale search or sort response is not delivered after a newer one.
     */
    private void getEcomProductBannersList() {

        if (queue == null) {
            queue = Volley.newRequestQueue(currentActivity);
        } else {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
        }

        Request<String> strReq = new HeaderStringRequest(Request.Method.POST, strURL,
                this::parseBannerListResponse, this::showBannerListError) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                String postParam = getParametersProductsBannersListing();
                if (!TextUtils.isEmpty(postParam)) {
                    UDF.printLog("RequestBody", postParam);
                    return postParam.getBytes(StandardCharsets.UTF_8);
                }
                return super.getBody();
            }
        };
        strReq.setTag("SEARCHING_COUPONS");
        queue.add(strReq);
    }

    private void setFilterQuery(String newText) {
        strSearchQuery = newText;
        applyFilter(true);
    }

    /**
     * Every response, whatever its outcome, ends in the finally block, which hides the loaders and
     * renders whatever alProductBannersListOriginal then holds.
     */
    void parseBannerListResponse(String response) {
        try {
            requestCount++;
            Gson gson = new Gson();
            final JsonReader reader = new JsonReader(new StringReader(response));
            // Lenient parsing lets the body through even when it bends strict JSON syntax, for
            // example unquoted names.
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", strURL + ":" + response);
            EcomProductListResponseEntity productListResponseEntity = gson.fromJson(reader, EcomProductListResponseEntity.class);
            // A null entity or a missing code counts as a failed fetch and shows a toast.
            if (productListResponseEntity != null && !TextUtils.isEmpty(productListResponseEntity.getCode())) {
                if (!TextUtils.isEmpty(productListResponseEntity.getMessage())) {
                    strMsgFromResponse = productListResponseEntity.getMessage();
                }
                // Only code "200" updates the list. Other codes go to handleServerResponseCode,
                // and when that returns true the loaders are hidden.
                if (productListResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if (productListResponseEntity.getData() != null) {
                        EcomProductListDataEntity ecomProductListDataEntity = productListResponseEntity.getData();
                        if (ecomProductListDataEntity != null) {

                            // page is still the number that was just requested here, because it is
                            // overwritten only further down. So title and maxBtnCount are taken
                            // only from a page-1 response.
                            if (page == 1 && !TextUtils.isEmpty(ecomProductListDataEntity.getScreenTitle())) {
                                setTitle(ecomProductListDataEntity.getScreenTitle());
                            }
                            if (page == 1) {
                                maxBtnCount = ecomProductListDataEntity.getMaxBtnCount();
                            }
                            // The server's next page replaces the counter, which drives both the
                            // next request body and whether scrolling loads more; when nextPage is
                            // absent the counter goes back to 1, so no further page is requested.
                            if (ecomProductListDataEntity.getNextPage() != null) {
                                page = ecomProductListDataEntity.getNextPage();
                            } else {
                                page = 1;
                            }

                            // Each response that carries sort options rebuilds them; a response
                            // without any hides the sort bar.
                            if (ecomProductListDataEntity.getAlSorting() != null && !ecomProductListDataEntity.getAlSorting().isEmpty()) {
                                alSorting = ecomProductListDataEntity.getAlSorting();
                                mapSortingOptions();
                            } else {
                                llTopTitle.setVisibility(View.GONE);
                            }
                            ArrayList<EcomProductBannersEntity> alEcomProductBanners = ecomProductListDataEntity.getAlEcomProductsBanners();
                            if (alEcomProductBanners != null) {
                                // On a load-more the new items are appended, so 10 items plus a
                                // page of 10 gives 20. Otherwise the list is replaced by a new
                                // list of the response items. A null item list leaves the current
                                // list as it was.
                                if (isLoadMore) {
                                    if (alProductBannersListOriginal == null) {
                                        alProductBannersListOriginal = new ArrayList<>();
                                    }
                                    alProductBannersListOriginal.addAll(alEcomProductBanners);
                                } else {
                                    alProductBannersListOriginal = new ArrayList<>(alEcomProductBanners);
                                }
                            }
                        }
                    } else {
                        // A 200 reply without data empties the list, so the empty state is shown.
                        alProductBannersListOriginal = new ArrayList<>();
                    }
                } else {
                    if (handleServerResponseCode(productListResponseEntity.getCode(), productListResponseEntity.getMessage())) {
                        hideLoading();
                    }
                }
            } else {
                UDF.showToast(currentActivity, getResources().getString(R.string.error_fetch_product_list));
            }
        } catch (Exception ex) {
            UDF.showToast(currentActivity, "Exception : " + ex.getMessage());
            ex.printStackTrace();
        } finally {
            hideLoading();
            // With the preference at 1 the carousel adapter is used; any other value uses the
            // plain adapter.
            if (requiredPagerInEcomProductList == 1) {
                mapNDisplayDataForCarousel(alProductBannersListOriginal);
            } else {
                mapNDisplayData(alProductBannersListOriginal);
            }
        }
    }

    /**
     * Hides both progress bars and the inherited loading dialog, whichever was showing.
     */
    private void hideLoading() {
        pbLoadMoreProducts.setVisibility(View.GONE);
        pbLoadingProducts.setVisibility(View.GONE);
        dismissLoadingDialog();
    }


    /**
     * Cancels the tagged requests, clears the cache and hides the loaders before reporting. A
     * missing connection gets a retry dialog, and any other error goes to the inherited
     * handleError.
     */
    void showBannerListError(VolleyError error) {
        try {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
            hideLoading();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    // The retry dialog reruns the request with the same page, sort and search.
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> reloadBannerListFromDialog(sweetAlertDialog));
                } else {
                    // Clearing isLoadMore lets the next scroll to the bottom ask for the page
                    // again. The no-connection branch leaves the flag set and relies on the retry
                    // dialog instead.
                    isLoadMore = false;
                    handleError(error);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog first, then resends through getEcomProductBannersList, which cancels
     * any tagged request still queued.
     */
    void reloadBannerListFromDialog(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getEcomProductBannersList();
    }

    /**
     * The first load and sort changes show the bottom bar; searches show the main loader.
     */
    private void showLoading() {
        if (!fromSearch) {
            pbLoadMoreProducts.setVisibility(View.VISIBLE);
        } else {
            pbLoadingProducts.setVisibility(View.VISIBLE);
        }
    }

    private void initScrollListener() {
        rvEcomCatalogProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != NO_OFFSET) {
                    UDF.hideSoftKeyboard(currentActivity);
                }
                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoadMore) {
                    // "Bottom" means the last item is fully visible; with 20 items, that is
                    // position 19. A next page is requested only when the server has set page
                    // above 1.
                    if (layoutManager != null && alProductBannersListOriginal != null && layoutManager.findLastCompletelyVisibleItemPosition() == alProductBannersListOriginal.size() - 1) {
                        //bottom of list!
                        if (page > 1) {
                            getEcomProductBannersList();
                            // Setting the flag after the request is queued is enough, because
                            // Volley delivers the response on the main thread, which cannot happen
                            // before this callback returns.
                            isLoadMore = true;
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                try {
                    // An exception from the base call is only logged.
                    super.onScrollStateChanged(recyclerView, newState);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Detaches the adapter so no old cards remain on screen. It then shows the last server
     * message, or the default no-products text, and hides the sort bar.
     */
    private void manageEmptyList() {
        try {
            rvEcomCatalogProducts.setAdapter(null);
            if (TextUtils.isEmpty(strMsgFromResponse)) {
                strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_no_product_available_selected_category);
            }
            tvNoProducts.setText(strMsgFromResponse);
            llTopTitle.setVisibility(View.GONE);
            tvNoProducts.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts from the common JSON parameters from UDF and adds page, sort, search and cards per
     * row. Sort and search are sent as empty strings when unset, so their keys are always present.
     */
    private String getParametersProductsBannersListing() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("page", page);
            // A sort counts as chosen only when it has a caption; its id goes in sort_by and its
            // caption in sort_by_name.
            if (sortingDataEntity != null && !TextUtils.isEmpty(sortingDataEntity.getSortingCaption())) {
                jsonObject.put("sort_by", sortingDataEntity.getSortingId());
                jsonObject.put("sort_by_name", sortingDataEntity.getSortingCaption());
            } else {
                jsonObject.put("sort_by", "");
                jsonObject.put("sort_by_name", "");
            }
            if (!TextUtils.isEmpty(strSearchQuery)) {
                jsonObject.put("search", strSearchQuery);
            } else {
                jsonObject.put("search", "");
            }
            // row_card_count is 3 when the isTab boolean resource is true, and 2 otherwise.
            if (currentActivity.getResources().getBoolean(com.braritro.digitalgold.R.bool.isTab)) {
                jsonObject.put("row_card_count", 3);
            } else {
                jsonObject.put("row_card_count", 2);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * After a load-more with an existing adapter it only notifies that adapter, instead of calling
     * setAdapter, which would reset the scroll position. Otherwise it builds a new adapter over
     * the list with maxBtnCount. A null or empty list shows the empty state.
     */
    private void mapNDisplayData(ArrayList<EcomProductBannersEntity> alList) {
        try {
            if (alList != null && !alList.isEmpty()) {
                tvNoProducts.setVisibility(View.GONE);
                if (isLoadMore && (ecomProductsBannersListAdapter != null)) {
                    ecomProductsBannersListAdapter.notifyDataSetChanged();
                    // Clearing isLoadMore here lets the scroll listener request the next page
                    // again.
                    isLoadMore = false;
                } else {
                    ecomProductsBannersListAdapter = new EcomProductsBannersListAdapter(currentActivity, alList, maxBtnCount);
                    rvEcomCatalogProducts.setAdapter(ecomProductsBannersListAdapter);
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
     * Same flow as mapNDisplayData but with the carousel adapter, used when the pager preference
     * is 1. The two adapters have separate fields, and onWishlistUpdate notifies the one matching
     * that preference.
     */
    private void mapNDisplayDataForCarousel(ArrayList<EcomProductBannersEntity> alList) {
        try {
            if (alList != null && !alList.isEmpty()) {
                tvNoProducts.setVisibility(View.GONE);
                if (isLoadMore && (ecomProductsCarouselBannersListAdapter != null)) {
                    ecomProductsCarouselBannersListAdapter.notifyDataSetChanged();
                    isLoadMore = false;
                } else {
                    ecomProductsCarouselBannersListAdapter = new EcomProductsCarouselBannersListAdapter(currentActivity, alList, maxBtnCount);
                    rvEcomCatalogProducts.setAdapter(ecomProductsCarouselBannersListAdapter);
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
     * With two or more options, the radio group is cleared and rebuilt with one inflated row per
     * option. A single option is applied without showing the bar, and no options just hides the
     * bar. Example: options [Newest, Price] with Price flagged as selected check Price and make it
     * the sort for later requests.
     */
    private void mapSortingOptions() {
        try {
            if (alSorting.size() > 1) {
                llTopTitle.setVisibility(View.VISIBLE);
                // Clearing first avoids duplicate buttons, since this runs on every response that
                // carries options, load-more pages included.
                rgSorting.removeAllViews();
            } else {
                if (alSorting.size() == 1) {
                    sortingDataEntity = alSorting.get(0);
                    llTopTitle.setVisibility(View.GONE);
                } else {
                    llTopTitle.setVisibility(View.GONE);
                }
                return;
            }
            LayoutInflater inflater = (LayoutInflater) currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                for (int index = 0; index < alSorting.size(); index++) {
                    View rawView = inflater.inflate(R.layout.raw_sorting_options, null);
                    if (rawView != null) {
                        RadioButton rbSortByOption = rawView.findViewById(R.id.rbSortByOption);
                        if (rbSortByOption != null) {
                            // Each button gets a distinct id of index plus 1000, so the third
                            // option gets 1002, in place of the shared id it has from the row
                            // layout.
                            rbSortByOption.setId(index + 1000);
                            rbSortByOption.setText(alSorting.get(index).getSortingCaption());
                            if (alSorting.get(index).getIsSelected() == 1) {
                                sortingDataEntity = alSorting.get(index);
                                rbSortByOption.setChecked(true);
                            } else {
                                rbSortByOption.setChecked(false);
                            }
                            // The tag carries the option, so applySelectedSorting can read it back
                            // on a click.
                            rbSortByOption.setTag(alSorting.get(index));
                            rbSortByOption.setOnClickListener(this::applySelectedSorting);
                            rgSorting.addView(rawView);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores the tapped option and reloads page 1 with it; the current search text stays in the
     * request.
     */
    private void applySelectedSorting(View view) {
        sortingDataEntity = (SortingDataEntity) view.getTag();
        applyFilter(false);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        if (id == android.R.id.home) {
            backPressed();
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (queue != null) {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.stop();
            queue = null;
        }
        // The static is cleared only if it still points here, so a newer instance that already
        // registered itself is not wiped when an older one is destroyed.
        if (ecomProductWishListActivity == this) {
            ecomProductWishListActivity = null;
        }
        try {
            UDF.clearGarbageCollections();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onProductClick(EcomProductBannersEntity coupons) {
        UDF.moveToEcomProductDetail(currentActivity, coupons.getItemId(), 0L);
    }

    @Override
    public void onAddToCartClick(long itemId, String title, int addToCartFromListCase, View view) {
        if (UDF.isLogin(currentActivity)) {
            AddRemoveProductFromMyCart addRemoveProductFromMyCart;
            addRemoveProductFromMyCart = new AddRemoveProductFromMyCart(currentActivity);
            addRemoveProductFromMyCart.addRemoveProductFromMyCart(itemId, title, 1, true, view);
        }
    }

    @Override
    public void onBuyNowClick(long itemId, String title, int addToCartFromListCase, View view) {
        if (UDF.isLogin(currentActivity)) {
            AddRemoveProductFromMyCart addRemoveProductFromMyCart;
            addRemoveProductFromMyCart = new AddRemoveProductFromMyCart(currentActivity);
            addRemoveProductFromMyCart.addRemoveProductFromMyCart(itemId, title, 1, false, view);
        }
    }

    @Override
    public void onAddRemoveProductFromMyCartResponse(AddRemoveProductCartResponseEntity responseEntity, String title, boolean isAddToCart, View view) {
        try {
            addRemoveProductCartDataEntity = null;
            if (responseEntity != null && !TextUtils.isEmpty(responseEntity.getCode())) {
                if (responseEntity.getCode().equalsIgnoreCase("200") && responseEntity.getData() != null) {
                    addRemoveProductCartDataEntity = responseEntity.getData();
                    if (isAddToCart) {
                        UDF.showNonCancellableSuccessSweetDialog(currentActivity, title, responseEntity.getMessage(), addRemoveProductCartDataEntity.getBtnOkCaption(), addRemoveProductCartDataEntity.getBtnMyCartCaption(),
                                sweetAlertDialog -> openCartAfterDialog(view, sweetAlertDialog), sweetAlertDialog -> sweetAlertDialog.dismiss());
                    } else {
                        UDF.moveToEcomMyCart(currentActivity, view);
                    }
                } else {
                    if (handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage())) {
                        dismissLoadingDialog();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            UDF.showToast(currentActivity, "Exception : " + ex.getMessage());
        } finally {
            // Whatever the reply, the cart count is pushed to the product list screen and to the
            // dashboard when each exists and is not finishing. The count is 0 when no cart data
            // arrived.
            try {
                EcomProductListActivity ecomProductListActivity = EcomProductListActivity.getInstance();
                if (ecomProductListActivity != null && !ecomProductListActivity.isFinishing()) {
                    if (addRemoveProductCartDataEntity != null) {
                        ecomProductListActivity.setEcomProductCount(addRemoveProductCartDataEntity.getCartCount());
                    } else {
                        ecomProductListActivity.setEcomProductCount(0);
                    }
                }
                Activity activity = DashBoardActivity.getInstance();
                if (activity != null && !activity.isFinishing()) {
                    if (addRemoveProductCartDataEntity != null) {
                        UDF.manageCartCount(addRemoveProductCartDataEntity.getCartCount());
                    } else {
                        UDF.manageCartCount(0);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            dismissLoadingDialog();
        }
    }

    void openCartAfterDialog(View view, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        UDF.moveToEcomMyCart(currentActivity, view);
    }

    /**
     * Used by the info dialog in onWishlistUpdate: confirming it closes this screen.
     */
    void closeWishlistAfterDialog(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        UDF.finishActivity(currentActivity);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!isInfoMessageActive()) {
            if (intent.hasExtra("is_from_notification")) {
                page = 1;
                isLoadMore = false;
                getIntentData(intent);
            }
        }
    }

    @Override
    public void onFavouriteClick(EcomProductBannersEntity ecomProductBanners, boolean isFavourite, int position) {
        if (UDF.isLogin(currentActivity)) {
            new WishListUpdateAPI(currentActivity, ecomProductBanners.getItemId(), (isFavourite ? 1 : 0), position, URLs.addRemoveECommerceProductWishlist).updateWishlist();
        }
    }

    @Override
    public void onWishlistUpdate(CatalogProductWishlistUpdateResponseEntity catalogProductWishlistUpdateResponseEntity, int mainPosition, int position) {
        try {
            dismissLoadingDialog();
            if (catalogProductWishlistUpdateResponseEntity != null && !TextUtils.isEmpty(catalogProductWishlistUpdateResponseEntity.getCode())) {
                if (catalogProductWishlistUpdateResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if (catalogProductWishlistUpdateResponseEntity.getData() != null) {
                        CatalogProductEntity catalogProductEntity = catalogProductWishlistUpdateResponseEntity.getData();
                        if (catalogProductEntity != null && catalogProductEntity.getItemId() > 0) {
                            // The card is removed only if the position still holds the same item
                            // id, so a list that changed since the tap is left alone. Example:
                            // tapping item 55 at position 3 removes nothing if a reload has since
                            // put item 60 at position 3.
                            if (position >= 0 && position < alProductBannersListOriginal.size() && alProductBannersListOriginal.get(position).getItemId() == catalogProductEntity.getItemId()) {
                                alProductBannersListOriginal.remove(position);
                                if (requiredPagerInEcomProductList == 1) {
                                    if (ecomProductsCarouselBannersListAdapter != null) {
                                        ecomProductsCarouselBannersListAdapter.notifyItemRemoved(position);
                                    }
                                } else {
                                    if (ecomProductsBannersListAdapter != null) {
                                        ecomProductsBannersListAdapter.notifyItemRemoved(position);
                                    }
                                }
                            }
                            try {
                                // Passes the item id and mainPosition to the product list screen,
                                // when it exists and is not finishing, so that screen can update
                                // its own copy.
                                EcomProductListActivity ecomProductListActivity = EcomProductListActivity.getInstance();
                                if (ecomProductListActivity != null && !ecomProductListActivity.isFinishing()) {
                                    ecomProductListActivity.wishlistUpdate(catalogProductEntity.getItemId(), mainPosition);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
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
                    if (handleServerResponseCode(catalogProductWishlistUpdateResponseEntity.getCode(), catalogProductWishlistUpdateResponseEntity.getMessage())) {
                        dismissLoadingDialog();
                    } else if (!TextUtils.isEmpty(catalogProductWishlistUpdateResponseEntity.getMessage())) {
                        // The message shows in a non-cancellable dialog, and confirming it closes
                        // this screen.
                        UDF.showNonCancellableInfoSweetDialog(catalogProductWishlistUpdateResponseEntity.getMessage(), currentActivity, sweetAlertDialog -> closeWishlistAfterDialog(sweetAlertDialog));
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Removing the last card leaves the list empty, which switches the screen to the
            // empty-state message.
            if (alProductBannersListOriginal == null || alProductBannersListOriginal.size() <= 0) {
                manageEmptyList();
            }
        }
    }

    @Override
    public void onBannerClick(BannerEntity slider, int position) {
        // Handling of the tapped banner is left entirely to UDF.manageBannerClick.
        UDF.manageBannerClick(currentActivity, slider);
    }

    @Override
    public void onImInterestedClick(long itemId) {
        // Registers interest in the item only when UDF.isLogin passes.
        if (UDF.isLogin(currentActivity)) {
            new RegisterEcommerceProductInterest(currentActivity).registerEcommerceProductInterest(itemId);
        }
    }
}
