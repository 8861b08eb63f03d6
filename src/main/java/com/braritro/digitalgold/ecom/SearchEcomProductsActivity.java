/*
 * Runs a product search screen with a text query, sorting options and a filter panel. Typing 3 to
 * 20 characters, tapping a recommendation tag or tapping a category sends a paged POST to the
 * product list endpoint, and the results fill a grid or carousel adapter depending on a stored
 * preference. The scroll listener, the response handler and the adapters share page, isLoadMore
 * and alProductBannersListOriginal, so any new search first resets them. The filter panel loads
 * its titles once and each filter's values on demand, and the chosen value ids go into
 * alSelectedFilterData, which the next listing request sends. onCreate reads the intent query
 * before initWidget loads search preferences, and a query passed in the intent is searched only
 * after those preferences arrive.
 */
package com.braritro.digitalgold.ecom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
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
import com.braritro.digitalgold.controls.tagsedittext.TagsEditText;
import com.braritro.digitalgold.databinding.ActivitySearchEcomProductsBinding;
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
import com.braritro.digitalgold.entities.SearchPreferencesDataEntity;
import com.braritro.digitalgold.entities.SearchPreferencesEntity;
import com.braritro.digitalgold.entities.SearchPreferencesResponseEntity;
import com.braritro.digitalgold.entities.SortingDataEntity;
import com.braritro.digitalgold.utility.AddRemoveProductFromMyCart;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.RegisterEcommerceProductInterest;
import com.braritro.digitalgold.utility.ScreenHelpers;
import com.braritro.digitalgold.utility.Tags;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.braritro.digitalgold.utility.WishListUpdateAPI;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchEcomProductsActivity extends CommonBaseActivity implements View.OnClickListener, EcomProductsBannersListAdapter.GetEcomProductClick, CatalogCategoryAdapter.OnItemClickListener,
        FilterValuesCheckboxAdapter.OnFilterValueClickListener, FilterTitleAdapter.OnFilterItemClickListener, FilterValuesRadioButtonAdapter.OnFilterValueClickListener, WishListUpdateAPI.WishlistUpdate,
        AddRemoveProductFromMyCart.AddRemoveProductFromMyCartResponse, EcomProductsCarouselBannersListAdapter.GetEcomProductClick {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at that instance, so
     * getInstance can return null once the screen is gone.
     */
    private static SearchEcomProductsActivity searchEcomProductsActivity;
    private RecyclerView rvEcomCategories, rvEcomCatalogSearchedProducts, rvFilterTitles, rvFilterData;
    private RelativeLayout rlEcomSearchResult;
    private LinearLayout llTopTitle, llEcomSearchFilter, llRecommendations;
    private TextView tvNoEcomData, tvFilterTitle, tvYourRecommendationTitle, tvNoFilterValueData;
    private RadioGroup rgSorting;
    private ProgressBar pbLoadingEcomSearchResult, pbLoadMoreProducts, pbLoadFilterValues, pbLoadFilterTitles;
    private FloatingActionButton fabEcomFilter;
    private SearchView searchView, svFilerValues;
    /**
     * strMsgFromResponse keeps the last server message and is shown as the empty-state or filter
     * warning text. strURL is the product list endpoint assigned in initWidget.
     */
    private String strMsgFromResponse, strURL;
    private TagsEditText tetRecommendations;
    private Button btnApplyFilter, btnResetFilter;
    private ImageView ivCloseFilter;
    private EcomProductsBannersListAdapter ecomProductsBannersListAdapter;
    private EcomProductsCarouselBannersListAdapter ecomProductsCarouselBannersListAdapter;
    private FilterValuesCheckboxAdapter filterValuesCheckboxAdapter;
    /**
     * Replaced from every product list response that carries sorting options, including load-more
     * pages.
     */
    private ArrayList<SortingDataEntity> alSorting = new ArrayList<>();
    /**
     * Accumulates every page of the current search. The adapters are built with this list, and the
     * load-more path notifies using the adapter's item count, so it relies on the adapter reading
     * this same list instance.
     */
    private ArrayList<EcomProductBannersEntity> alProductBannersListOriginal;
    private ArrayList<CategoryEntity> alCategories;
    private ArrayList<FilterParentEntity> alFilterData;
    private ActivitySearchEcomProductsBinding binding;
    private RequestQueue queue;

    private ArrayList<String> alSearchTags = new ArrayList<>();
    /**
     * Maps a filter id to the value ids chosen for it. It is null until the first value is
     * clicked, and a key is removed once its list becomes empty, so every key that is sent has at
     * least one id.
     */
    private HashMap<Long, ArrayList<Long>> alSelectedFilterData;
    /**
     * currentSelection is the index of the filter title that is open. maxBtnCount comes only from
     * a first-page response. page is the next page to request, where 1 means either a fresh search
     * or no further pages. requiredPagerInEcomProductList equal to 1 selects the carousel adapter.
     */
    private int currentSelection = 0, maxBtnCount, page = 1, requiredPagerInEcomProductList;
    private String strSearchQuery = "";
    /**
     * isLoadMore is true while a next-page request is pending and tells the render methods to
     * append instead of building a new adapter.
     */
    private boolean isLoadMore = false, isFirstRequest = true;
    /**
     * Counts product list responses of any code. It is only compared in the empty-result branches
     * of the render methods.
     */
    private int requestCount = 0;
    /**
     * Size of the list just before a response is merged, used as the start of the inserted range.
     */
    private int loadMoreStartPosition;
    /**
     * The sort sent with the next listing request. It is set by the server's preselected option,
     * by a lone option or by a tap.
     */
    private SortingDataEntity sortingDataEntity;
    private SearchPreferencesEntity searchPreferencesEntity;
    /**
     * Stays -1 until a category is tapped. It is passed to the login prompt from the cart and
     * wishlist actions.
     */
    private long currentSelectedEcomCategoryId = -1;
    private AddRemoveProductCartDataEntity addRemoveProductCartDataEntity;
    /**
     * True when typing started the listing. In that case results render only while the search box
     * is non-empty, so a query cleared during the request leaves the landing view alone.
     */
    private boolean fromSearch;

    /**
     * Returns null before onCreate runs or after this instance is destroyed.
     */
    public static SearchEcomProductsActivity getInstance() {
        return searchEcomProductsActivity;
    }

    /**
     * Starts a fresh first-page listing. Clearing the list before the request makes the scroll
     * listener's size check see an empty list, so no load-more can fire from the old results. With
     * fromSearch set, the full-result spinner is used. Otherwise getEcomProductBannersListData
     * shows the smaller bar and forces fromSearch to false.
     */
    private void applyFilter(boolean fromSearch) {
        try {
            isLoadMore = false;
            page = 1;
            alProductBannersListOriginal = new ArrayList<>();
            this.fromSearch = fromSearch;

            if (fromSearch) {
                showLoading();
                getEcomProductBannersList();
            } else getEcomProductBannersListData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the values of one filter by posting its filter_id, stores them on the entity, then
     * calls onFilterItemClick again so the values are rendered. A no-connection error offers a
     * retry with the same filter and index.
     */
    private void getEcomItemSearchFilterValues(final FilterParentEntity filterData, final int index) {
        showProgressBar(pbLoadFilterValues);
        String url = URLs.getEcomItemSearchFilterValues;
        // Each call builds its own queue and stops it once the response or error has been handled,
        // so cancelAll on the shared queue does not reach this request.
        RequestQueue queue = Volley.newRequestQueue(currentActivity);
        Request<String> strReq = new HeaderStringRequest(Request.Method.POST,
                url, response -> {
            try {
                Gson gson = new Gson();
                JsonReader reader = new JsonReader(new StringReader(response));
                reader.setStrictness(Strictness.LENIENT);
                UDF.printLog("Response", url + ":" + response);
                FilterResponseEntity filterResponse = gson.fromJson(reader, FilterResponseEntity.class);
                if (filterResponse != null && !TextUtils.isEmpty(filterResponse.getCode())) {
                    if (filterResponse.getCode().equalsIgnoreCase("200") && filterResponse.getData() != null && filterResponse.getData().getFilterValues() != null) {
                        FilterDataEntity filterDataEntity = filterResponse.getData();
                        filterData.setFilterValues(filterDataEntity.getFilterValues());
                        filterData.setDisplayType(filterDataEntity.getDisplayType());
                        filterData.setIsSearchRequired(filterDataEntity.getIsSearchRequired());
                        // The same values are written into alFilterData as well, because the
                        // filter search listener in onFilterItemClick reads its full value list
                        // from alFilterData at currentSelection rather than from the entity it was
                        // passed.
                        alFilterData.get(index).setFilterValues(filterDataEntity.getFilterValues());
                        alFilterData.get(index).setDisplayType(filterDataEntity.getDisplayType());
                        alFilterData.get(index).setIsSearchRequired(filterDataEntity.getIsSearchRequired());

                        // Re-entering with values now present renders them instead of fetching
                        // again. An empty list is shown as no data without re-entering.
                        if (filterDataEntity.getFilterValues().isEmpty()) manageFilterValues(filterData);
                        else onFilterItemClick(filterData, index);
                    } else if (handleServerResponseCode(filterResponse.getCode(), filterResponse.getMessage())) {
                        hideProgressBar(pbLoadFilterValues);
                    } else if (!TextUtils.isEmpty(filterResponse.getMessage()))
                        UDF.showWarningSweetDialog(filterResponse.getMessage(), currentActivity);
                }
            } catch (Exception e) {
                e.printStackTrace();
                UDF.showToast(currentActivity, "Exception : " + e.getMessage());
            } finally {
                // Runs even when parsing throws, so the values spinner never stays visible.
                hideProgressBar(pbLoadFilterValues);
                queue.stop();
            }
        }, error -> {
            try {
                queue.getCache().clear();
                queue.stop();
                hideProgressBar(pbLoadFilterValues);
                // The spinner is already hidden and the queue stopped before this early return on
                // a null error.
                if (error == null) return;

                error.printStackTrace();
                // Dismissing the no-connection dialog retries with the same filter and index.
                if (error instanceof NoConnectionError)
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        getEcomItemSearchFilterValues(filterData, index);
                    });
                else handleError(error);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Built when Volley sends the request, so it uses the filter id of the captured
                // entity.
                long filterId = filterData.getFilterId();
                String requestBody = getParametersFilterValues(filterId);

                if (!TextUtils.isEmpty(requestBody)) {
                    return ScreenHelpers.loggedBodyBytes(":", requestBody, "RequestBody");
                } else return super.getBody();
            }
        };
        // The shared tag matters only on the queue used by getEcomProductBannersList. This request
        // runs on its own queue.
        strReq.setTag("SEARCHING_COUPONS");
        queue.add(strReq);
    }

    /**
     * Loads the filter titles. alFilterData is reset first, so a failed or malformed response
     * leaves an empty list, and the finally block then shows the warning dialog with
     * strMsgFromResponse, which is the default no-data text unless the server sent a message.
     */
    private void getEcomItemSearchFilters() {
        showProgressBar(pbLoadFilterTitles);
        String url = URLs.getEcomItemSearchFilters;
        alFilterData = new ArrayList<>();
        strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_no_data);
        RequestQueue queue = Volley.newRequestQueue(currentActivity);
        Request<String> strReq = new HeaderStringRequest(Request.Method.POST,
                url, response -> {
            try {
                Gson gson = new Gson();
                JsonReader reader = new JsonReader(new StringReader(response));
                reader.setStrictness(Strictness.LENIENT);
                UDF.printLog("Response", url + ":" + response);
                FilterResponseEntity filterResponse = gson.fromJson(reader, FilterResponseEntity.class);
                if (filterResponse != null && !TextUtils.isEmpty(filterResponse.getCode())) {
                    if (!TextUtils.isEmpty(filterResponse.getMessage())) {
                        strMsgFromResponse = filterResponse.getMessage();
                    }
                    if (filterResponse.getCode().equalsIgnoreCase("200")) {
                        if (filterResponse.getData() != null && filterResponse.getData().getAlFilters() != null && !filterResponse.getData().getAlFilters().isEmpty()) {
                            FilterDataEntity filterDataEntity = filterResponse.getData();
                            if (!TextUtils.isEmpty(filterDataEntity.getFilterTitle())) {
                                tvFilterTitle.setText(filterDataEntity.getFilterTitle());
                            }
                            alFilterData = filterDataEntity.getAlFilters();
                        } else ivCloseFilter.performClick();
                    } else if (handleServerResponseCode(filterResponse.getCode(), filterResponse.getMessage())) {
                        hideProgressBar(pbLoadFilterTitles);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                UDF.showToast(currentActivity, "Exception : " + e.getMessage());
            } finally {
                hideProgressBar(pbLoadFilterTitles);
                // Always renders, even after an exception or a non-200 code, so the panel shows
                // either titles or the warning.
                mapNDisplayFilterData(alFilterData);
                queue.stop();
            }
        }, error -> {
            try {
                queue.getCache().clear();
                queue.stop();
                hideProgressBar(pbLoadFilterTitles);
                if (error == null) return;

                error.printStackTrace();
                if (error instanceof NoConnectionError)
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        getEcomItemSearchFilters();
                    });
                else handleError(error);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = getParametersFilterData();
                if (!TextUtils.isEmpty(requestBody)) {
                    return ScreenHelpers.loggedBodyBytes(":", requestBody, "RequestBody");
                } else return super.getBody();
            }
        };
        strReq.setTag("SEARCHING_COUPONS");
        queue.add(strReq);
    }

    /**
     * Sends the listing request on the shared queue, which is created on first use. Later calls
     * first cancel any pending request with this tag and clear the cache, and Volley does not
     * deliver a cancelled request's response, so a newer search replaces one still in flight
     * instead of mixing pages.
     */
    private void getEcomProductBannersList() {
        if (queue == null) {
            queue = Volley.newRequestQueue(currentActivity);
        } else {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
        }
        Request<String> strReq = new HeaderStringRequest(Request.Method.POST,
                strURL, response -> {
            try {
                // Counted before parsing, so responses with any code increase it.
                requestCount = requestCount + 1;
                // For example, with 20 items shown and a next page of 10, this stores 20 and the
                // render method inserts 10 items starting at position 20.
                loadMoreStartPosition = alProductBannersListOriginal != null ? alProductBannersListOriginal.size() : 0;
                Gson gson = new Gson();
                JsonReader reader = new JsonReader(new StringReader(response));
                reader.setStrictness(Strictness.LENIENT);

                UDF.printLog("Response", strURL + ":" + response);
                EcomProductListResponseEntity responseProductBannersList = gson.fromJson(reader, EcomProductListResponseEntity.class);

                if (responseProductBannersList != null && !TextUtils.isEmpty(responseProductBannersList.getCode())) {
                    if (!TextUtils.isEmpty(responseProductBannersList.getMessage())) {
                        strMsgFromResponse = responseProductBannersList.getMessage();
                    }

                    if (responseProductBannersList.getCode().equalsIgnoreCase("200")) {
                        if (responseProductBannersList.getData() != null) {
                            EcomProductListDataEntity ecomProductListDataEntity = responseProductBannersList.getData();

                            if (ecomProductListDataEntity != null) {
                                // page still holds the number just requested here, so only a
                                // first-page response sets maxBtnCount.
                                if (page == 1) maxBtnCount = ecomProductListDataEntity.getMaxBtnCount();

                                // page moves to the server's next page. When nextPage is null,
                                // page goes back to 1, so no further page is requested.
                                if (ecomProductListDataEntity.getNextPage() != null)
                                    page = ecomProductListDataEntity.getNextPage();
                                else page = 1;

                                // Server-sent sorting options rebuild the sort bar. Otherwise the
                                // bar is hidden and the previously chosen sort is kept for later
                                // requests.
                                if (ecomProductListDataEntity.getAlSorting() != null && !ecomProductListDataEntity.getAlSorting().isEmpty()) {
                                    alSorting = ecomProductListDataEntity.getAlSorting();
                                    mapSortingOptions();
                                } else llTopTitle.setVisibility(View.GONE);

                                ArrayList<EcomProductBannersEntity> alProductBannersList = ecomProductListDataEntity.getAlEcomProductsBanners();
                                if (alProductBannersList != null) {
                                    // Load-more appends to the existing list. A fresh search
                                    // replaces it with a new list holding only this page.
                                    if (isLoadMore) {
                                        if (alProductBannersListOriginal == null)
                                            alProductBannersListOriginal = new ArrayList<>();

                                        alProductBannersListOriginal.addAll(alProductBannersList);
                                    } else alProductBannersListOriginal = new ArrayList<>(alProductBannersList);
                                }
                            }
                        } else alProductBannersListOriginal = new ArrayList<>();
                    } else if (handleServerResponseCode(responseProductBannersList.getCode(), responseProductBannersList.getMessage()))
                        hideLoading();
                } else
                    UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.error_fetch_product_list));
            } catch (Exception e) {
                e.printStackTrace();
                UDF.showToast(currentActivity, "Exception : " + e.getMessage());
            } finally {
                // Renders whatever the list holds even after an exception or a non-200 code.
                // isLoadMore is cleared only after rendering, because the render methods read it
                // to choose between appending and a new adapter.
                hideLoading();
                if (requiredPagerInEcomProductList == 1)
                    mapNDisplayDataForCarousel(alProductBannersListOriginal);
                else mapNDisplayData(alProductBannersListOriginal);
                isLoadMore = false;
            }
        }, error -> {
            try {
                // Pending requests with this tag are cancelled and the cache cleared. On a
                // no-connection error isLoadMore stays set and page is unchanged, so the retry
                // from the dialog appends the same page it was fetching.
                queue.cancelAll("SEARCHING_COUPONS");
                queue.getCache().clear();

                hideLoading();

                if (error == null) return;

                error.printStackTrace();
                if (error instanceof NoConnectionError)
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        getEcomProductBannersList();
                    });
                else {
                    isLoadMore = false;
                    handleError(error);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Volley calls this when it sends the request, so page, sort, filters and query
                // are read at send time rather than when the request was created.
                String requestBody = getParametersProductsBannersListing();
                if (!TextUtils.isEmpty(requestBody)) {
                    return ScreenHelpers.loggedBodyBytes(":", requestBody, "RequestBody");
                } else return super.getBody();
            }
        };

        // Add the request to the RequestQueue.
        strReq.setTag("SEARCHING_COUPONS");
        queue.add(strReq);
    }

    /**
     * Forces a non-search listing, so results render whatever the search box holds and the smaller
     * load-more bar is used as the spinner.
     */
    @SuppressLint("StaticFieldLeak")
    private void getEcomProductBannersListData() {
        fromSearch = false;
        showLoading();
        getEcomProductBannersList();
    }

    /**
     * Without the extra, strSearchQuery stays empty and no search starts on its own after
     * preferences load.
     */
    private void getIntentData(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("strSearchQuery")) {
                strSearchQuery = intent.getStringExtra("strSearchQuery");
            }
        }
    }

    @NonNull
    private String getParametersFilterData() {
        // The filter title request sends only the common parameters.
        JSONObject jobj = UDF.commonParametersForJson(currentActivity, true, true);
        return jobj.toString();
    }

    @NonNull
    private String getParametersFilterValues(long filterId) {
        JSONObject jobj = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            // If put fails, the error is only logged and the body goes out without filter_id.
            jobj.put("filter_id", filterId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobj.toString();
    }

    @NonNull
    private String getParametersGetSearchPreferences() {
        JSONObject jobj = UDF.commonParametersForJson(currentActivity, true, true);
        return jobj.toString();
    }

    /**
     * Builds the listing body. For example, with page 2, no sort, selections {5:[11,12]} and query
     * "ring", it sends page 2, empty sort_by and sort_by_name, filter
     * [{"filter_id":5,"filter_value_ids":[11,12]}], search "ring", item_category_id -1 and
     * row_card_count 2, or 3 when the isTab resource is true.
     */
    private String getParametersProductsBannersListing() {
        JSONObject jobj = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jobj.put("page", page);
            // A sort without a caption is sent as empty strings, the same as no sort.
            if (sortingDataEntity != null && !TextUtils.isEmpty(sortingDataEntity.getSortingCaption())) {
                jobj.put("sort_by", sortingDataEntity.getSortingId());
                jobj.put("sort_by_name", sortingDataEntity.getSortingCaption());
            } else {
                jobj.put("sort_by", "");
                jobj.put("sort_by_name", "");
            }

            try {
                if (alSelectedFilterData != null && !alSelectedFilterData.isEmpty()) {
                    JSONArray jsonArrFilterData = new JSONArray();
                    for (int i = 0; i < alSelectedFilterData.size(); i++) {
                        JSONObject jsonObjectFilterData = new JSONObject();

                        // Indexes into the key set on every pass, so entries follow the map's
                        // iteration order. Each key is then used to fetch its id list.
                        Long key = (Long) alSelectedFilterData.keySet().toArray()[i];

                        jsonObjectFilterData.put("filter_id", key);
                        jsonObjectFilterData.put("filter_value_ids", new JSONArray(alSelectedFilterData.get(key)));

                        jsonArrFilterData.put(jsonObjectFilterData);
                    }
                    // The filter key is left out entirely when nothing is selected.
                    jobj.put("filter", jsonArrFilterData);
                }
            } catch (Exception e) {
                // This inner catch lets the search, category and card count fields still be added
                // if building the filter array fails.
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(strSearchQuery))
                jobj.put("search", strSearchQuery);
            else jobj.put("search", "");

            // The category id is always sent as -1. A tapped category reaches the server only as
            // its name in the search text.
            jobj.put("item_category_id", -1);

            if (currentActivity.getResources().getBoolean(com.braritro.digitalgold.R.bool.isTab)) jobj.put("row_card_count", 3);
            else jobj.put("row_card_count", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jobj.toString();
    }

    /**
     * Loads the screen title, categories and recommendation tags. Its finally block calls
     * mapNDisplayRecommandations, which also starts the intent query's search. The error path does
     * not call it, so after a network failure that search waits until a retry succeeds.
     */
    private void getSearchPreferences() {
        showLoadingDialogOnUi();
        String url = URLs.getSearchPreferences;
        // Cleared before the request, so tags from an earlier load are not shown if this response
        // lacks them.
        searchPreferencesEntity = null;
        alSearchTags = new ArrayList<>();
        RequestQueue queue = Volley.newRequestQueue(currentActivity);
        Request<String> strReq = new HeaderStringRequest(Request.Method.POST,
                url, response -> {
            try {
                Gson gson = new Gson();
                JsonReader reader = new JsonReader(new StringReader(response));
                reader.setStrictness(Strictness.LENIENT);
                UDF.printLog("Response", url + ":" + response);
                SearchPreferencesResponseEntity responseEntity = gson.fromJson(reader, SearchPreferencesResponseEntity.class);
                if (responseEntity != null && !TextUtils.isEmpty(responseEntity.getCode())) {
                    if (responseEntity.getCode().equalsIgnoreCase("200")) {
                        if (responseEntity.getData() != null) {
                            SearchPreferencesDataEntity dataEntity = responseEntity.getData();
                            if (!TextUtils.isEmpty(dataEntity.getScreenTitle())) {
                                setTitle(dataEntity.getScreenTitle());
                            }
                            // Categories are taken only when none are loaded yet, so reloading
                            // preferences keeps the current category list.
                            if ((alCategories == null || alCategories.isEmpty()) && dataEntity.getAlCatalogCategories() != null && !dataEntity.getAlCatalogCategories().isEmpty()) {
                                alCategories = dataEntity.getAlCatalogCategories();
                                setCategoryAdapter();
                            }

                            searchPreferencesEntity = dataEntity.getSearchPreferencesEntity();
                        }
                    } else {
                        if (handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage())) {
                            dismissLoadingDialog();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                UDF.showToast(currentActivity, "Exception : " + e.getMessage());
            } finally {
                dismissLoadingDialog();
                mapNDisplayRecommandations();
                queue.stop();
            }
        }, error -> {
            try {
                queue.getCache().clear();
                queue.stop();
                dismissLoadingDialog();
                if (error == null) return;

                error.printStackTrace();
                if (error instanceof NoConnectionError)
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        getSearchPreferences();
                    });
                else handleError(error);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = getParametersGetSearchPreferences();
                if (!TextUtils.isEmpty(requestBody)) {
                    return ScreenHelpers.loggedBodyBytes(":", requestBody, "RequestBody");
                } else return super.getBody();
            }
        };
        strReq.setTag("SEARCHING_COUPONS");
        queue.add(strReq);
    }

    /**
     * Hides both progress bars and the loading dialog, whichever of them was shown.
     */
    private void hideLoading() {
        pbLoadMoreProducts.setVisibility(View.GONE);
        pbLoadingEcomSearchResult.setVisibility(View.GONE);

        dismissLoadingDialog();
    }

    private void initScrollListener() {
        rvEcomCatalogSearchedProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Any vertical scroll hides the keyboard.
                if (dy != 0) UDF.hideSoftKeyboard(currentActivity);
                // The products grid uses a GridLayoutManager, which extends LinearLayoutManager,
                // so this cast holds for the layout set in initWidget.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads the next page once the last item is fully visible. page > 1 means the
                // server has returned a next page. isLoadMore blocks repeat triggers until
                // the response or a failure clears it. Volley delivers responses on the main thread, so
                // setting it after the call still happens before the response arrives.
                if (!isLoadMore && linearLayoutManager != null && alProductBannersListOriginal != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == alProductBannersListOriginal.size() - 1 && page > 1) {
                    //bottom of list!
                    getEcomProductBannersList();
                    isLoadMore = true;
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Exceptions from the base callback are only logged, so a scroll cannot crash the
                // screen.
                try {
                    super.onScrollStateChanged(recyclerView, newState);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The app name is only a placeholder title until search preferences supply a screen title.
        setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Binds the views, configures the lists and the tag field, and ends with getSearchPreferences,
     * so every view its callbacks touch is assigned before the request goes out.
     */
    private void initWidget() {
        llRecommendations = binding.llRecommendations;
        tvYourRecommendationTitle = binding.tvYourRecommendationTitle;
        tetRecommendations = binding.tetRecommendations;
        rvEcomCategories = binding.rvEcomCategories;
        rlEcomSearchResult = binding.rlEcomSearchResult;
        tvNoEcomData = binding.tvNoEcomData;
        llTopTitle = binding.llTopTitle;
        rgSorting = binding.layoutSorting.rgSorting;
        pbLoadingEcomSearchResult = binding.pbLoadingEcomSearchResult;
        rvEcomCatalogSearchedProducts = binding.rvEcomCatalogSearchedProducts;
        pbLoadMoreProducts = binding.pbLoadMoreProducts;
        fabEcomFilter = binding.fabEcomFilter;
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
        // Read once per screen. A value of 1 renders results with the carousel adapter, and any
        // other value uses the banner grid adapter.
        requiredPagerInEcomProductList = ApplicationPreferences.getIntValue("required_pager_in_ecom_product_list", currentActivity);

        rvEcomCategories.setLayoutManager(new GridLayoutManager(currentActivity, 2));
        rvEcomCategories.setItemAnimator(new DefaultItemAnimator());

        int gridLayoutSize = 2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(currentActivity, gridLayoutSize, LinearLayoutManager.VERTICAL, false);
        // Items of type "banner" span both columns and all others take one. For example, the list
        // [product, product, banner, product] lays out as two products, a full-width banner, then
        // one product. Positions past the list size take one column.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                final boolean fullSpan;
                if (alProductBannersListOriginal != null && i < alProductBannersListOriginal.size())
                    fullSpan = alProductBannersListOriginal.get(i).getType().equalsIgnoreCase("banner");
                else fullSpan = false;

                final int spanSize;
                spanSize = fullSpan ? 2 : 1;
                return spanSize;
            }
        });

        rvEcomCatalogSearchedProducts.setLayoutManager(gridLayoutManager);
        rvEcomCatalogSearchedProducts.setItemAnimator(new DefaultItemAnimator());

        rvFilterTitles.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvFilterData.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvFilterTitles.setItemAnimator(new DefaultItemAnimator());
        rvFilterData.setItemAnimator(new DefaultItemAnimator());

        tetRecommendations.setTagsTextColor(R.color.toolbar_title_text_color);
        tetRecommendations.setTagsBackground(R.drawable.border_10);
        // Tapping a tag puts its text in the search box and submits it, so the search box listener
        // applies the usual 3 to 20 character rule before searching.
        tetRecommendations.setTagsListener(new TagsEditText.TagsEditListener() {
            @Override
            public void onTagsChanged(Collection<String> collection) {
            }

            @Override
            public void onEditingFinished() {
            }

            @Override
            public void onTagClicked(TagsEditText.TagSpan tagSpan) {
                try {
                    if (tagSpan != null && !TextUtils.isEmpty(tagSpan.getSource())) {
                        searchView.setQuery(tagSpan.getSource(), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tetRecommendations.setTagsWithSpacesEnabled(true);
        // Tags are suggestions only, so the user cannot delete them.
        tetRecommendations.allowTagRemove(false);

        fabEcomFilter.setOnClickListener(this);
        btnApplyFilter.setOnClickListener(this);
        btnResetFilter.setOnClickListener(this);
        ivCloseFilter.setOnClickListener(this);

        strURL = URLs.getEcommerceProductList;

        initScrollListener();
        getSearchPreferences();
    }

    /**
     * Drops the adapter and shows the server message, or the default no-product text when there is
     * none. The sort bar is hidden along with the results.
     */
    private void manageEmptyList() {
        try {
            rvEcomCatalogSearchedProducts.setAdapter(null);

            if (TextUtils.isEmpty(strMsgFromResponse))
                strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_no_product_available);
            tvNoEcomData.setText(strMsgFromResponse);
            llTopTitle.setVisibility(View.GONE);
            tvNoEcomData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks values whose ids are in the selection map as selected. It only sets marks and never
     * clears them, so clearing is left to the reset and deselect paths. Display type 2 uses the
     * radio adapter. Any other type uses the checkbox adapter, which is kept in a field so
     * onFilterValueClick can refresh its rows.
     */
    private void manageFilterValues(@NonNull FilterParentEntity filterParentEntity) {
        if (filterParentEntity.getFilterValues() != null && !filterParentEntity.getFilterValues().isEmpty()) {
            if (alSelectedFilterData != null && !alSelectedFilterData.isEmpty() && alSelectedFilterData.containsKey(filterParentEntity.getFilterId())) {
                ArrayList<FilterEntity> alFilterValues = filterParentEntity.getFilterValues();

                ArrayList<Long> alFilterValueIds = alSelectedFilterData.get(filterParentEntity.getFilterId());
                if (alFilterValueIds != null && !alFilterValueIds.isEmpty()) {
                    for (FilterEntity filterEntity : alFilterValues) {
                        if (alFilterValueIds.contains(filterEntity.getFilterValueId()))
                            filterEntity.setSelected(true);
                    }
                }
            }

            // display type 2 shows the values as radio buttons
            if (filterParentEntity.getDisplayType() == 2) {
                FilterValuesRadioButtonAdapter adapter = new FilterValuesRadioButtonAdapter(currentActivity, filterParentEntity);
                rvFilterData.setAdapter(adapter);
            } else {
                filterValuesCheckboxAdapter = new FilterValuesCheckboxAdapter(currentActivity, filterParentEntity);
                rvFilterData.setAdapter(filterValuesCheckboxAdapter);
            }

            tvNoFilterValueData.setVisibility(View.GONE);
        } else {
            // No values shows the no-data text instead of an empty list.
            rvFilterData.setAdapter(null);
            tvNoFilterValueData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows results in the banner grid. When a typed search finishes after the box was cleared,
     * nothing is rendered and the landing view stays. On load-more, only the new range is
     * announced to the existing adapter. Otherwise a new adapter is built from the list.
     */
    private void mapNDisplayData(ArrayList<EcomProductBannersEntity> alCouponsCodes) {
        try {
            if (!fromSearch || !TextUtils.isEmpty(searchView.getQuery())) {
                rlEcomSearchResult.setVisibility(View.VISIBLE);
                llRecommendations.setVisibility(View.GONE);
                rvEcomCategories.setVisibility(View.GONE);
                if (alCouponsCodes != null && !alCouponsCodes.isEmpty()) {
                    tvNoEcomData.setVisibility(View.GONE);
                    if (isLoadMore && ecomProductsBannersListAdapter != null) {
                        // With the example of 20 items shown and 10 added, the adapter reports 30,
                        // so the inserted range is 10 items starting at 20.
                        ecomProductsBannersListAdapter.notifyItemRangeInserted(loadMoreStartPosition, ecomProductsBannersListAdapter.getItemCount() - loadMoreStartPosition);
                        isLoadMore = false;
                    } else {
                        ecomProductsBannersListAdapter = new EcomProductsBannersListAdapter(currentActivity, alCouponsCodes, maxBtnCount);
                        rvEcomCatalogSearchedProducts.setAdapter(ecomProductsBannersListAdapter);
                    }
                    isFirstRequest = false;
                } else if (isFirstRequest && requestCount <= 1) {
                    manageEmptyList();
                } else {
                    manageEmptyList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as mapNDisplayData, but uses the carousel adapter and its own field, which
     * onWishlistUpdate uses to refresh a row.
     */
    private void mapNDisplayDataForCarousel(ArrayList<EcomProductBannersEntity> alCouponsCodes) {
        try {
            if (!fromSearch || !TextUtils.isEmpty(searchView.getQuery())) {
                rlEcomSearchResult.setVisibility(View.VISIBLE);
                llRecommendations.setVisibility(View.GONE);
                rvEcomCategories.setVisibility(View.GONE);
                if (alCouponsCodes != null && !alCouponsCodes.isEmpty()) {
                    tvNoEcomData.setVisibility(View.GONE);
                    if (isLoadMore && ecomProductsCarouselBannersListAdapter != null) {
                        ecomProductsCarouselBannersListAdapter.notifyItemRangeInserted(loadMoreStartPosition, ecomProductsCarouselBannersListAdapter.getItemCount() - loadMoreStartPosition);
                        isLoadMore = false;
                    } else {
                        ecomProductsCarouselBannersListAdapter = new EcomProductsCarouselBannersListAdapter(currentActivity, alCouponsCodes, maxBtnCount);
                        rvEcomCatalogSearchedProducts.setAdapter(ecomProductsCarouselBannersListAdapter);
                    }
                    isFirstRequest = false;
                } else if (isFirstRequest && requestCount <= 1) {
                    manageEmptyList();
                } else manageEmptyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks only the title at currentSelection as selected and opens its values, so
     * currentSelection must be a valid index in this list. An empty list clears both lists and
     * shows the warning dialog, which closes the panel when dismissed.
     */
    private void mapNDisplayFilterData(ArrayList<FilterParentEntity> alFilterData) {
        if (alFilterData != null && !alFilterData.isEmpty()) {
            FilterTitleAdapter adapter;
            for (FilterParentEntity filterParentEntity : alFilterData)
                filterParentEntity.setSelected(false);

            alFilterData.get(currentSelection).setSelected(true);
            adapter = new FilterTitleAdapter(currentActivity, alFilterData);
            rvFilterTitles.setAdapter(adapter);

            onFilterItemClick(alFilterData.get(currentSelection), currentSelection);
        } else {
            rvFilterTitles.setAdapter(null);
            rvFilterData.setAdapter(null);

            UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity, sweetAlertDialog -> {
                sweetAlertDialog.dismiss();
                ivCloseFilter.performClick();
            });
        }
    }

    private void mapNDisplayRecommandations() {
        if (searchPreferencesEntity != null && searchPreferencesEntity.getAlSearchTags() != null && !searchPreferencesEntity.getAlSearchTags().isEmpty()) {
            llRecommendations.setVisibility(View.VISIBLE);
            alSearchTags = searchPreferencesEntity.getAlSearchTags();
            // Copies the tags into an array sized to the list, because setTags takes an array.
            String[] searchTagsArray = new String[alSearchTags.size()];
            searchTagsArray = alSearchTags.toArray(searchTagsArray);
            tetRecommendations.setTags(searchTagsArray);

            if (!TextUtils.isEmpty(searchPreferencesEntity.getSearchTagsTitle())) {
                tvYourRecommendationTitle.setVisibility(View.VISIBLE);
                tvYourRecommendationTitle.setText(searchPreferencesEntity.getSearchTagsTitle());
            } else tvYourRecommendationTitle.setVisibility(View.GONE);
        } else llRecommendations.setVisibility(View.GONE);

        // A query passed in the intent starts a search only after preferences have loaded. Its
        // results show regardless of what the search box holds.
        if (!TextUtils.isEmpty(strSearchQuery)) applyFilter(false);
    }

    /**
     * With more than one option, the sort bar is rebuilt with one radio button per option, and the
     * option the server flags with isSelected 1 becomes the current sort. A single option is used
     * silently and the bar is hidden. With none, the bar is hidden and the previous sort stays.
     */
    private void mapSortingOptions() {
        try {
            if (alSorting.size() > 1) {
                llTopTitle.setVisibility(View.VISIBLE);

                // Cleared first because the bar is rebuilt on every response that carries options,
                // including load-more pages.
                rgSorting.removeAllViews();

                LayoutInflater inflater = (LayoutInflater) currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (inflater != null) {
                    for (int i = 0; i < alSorting.size(); i++) {
                        @SuppressLint("InflateParams")
                        View view = inflater.inflate(R.layout.raw_sorting_options, null);
                        if (view != null) {
                            RadioButton rbSortByOption = view.findViewById(R.id.rbSortByOption);
                            if (rbSortByOption != null) {
                                // Ids start at 1000 so each button in the group has its own id.
                                // For example, the third option gets 1002.
                                rbSortByOption.setId(i + 1000);
                                rbSortByOption.setText(alSorting.get(i).getSortingCaption());
                                if (alSorting.get(i).getIsSelected() == 1) {
                                    sortingDataEntity = alSorting.get(i);
                                    rbSortByOption.setChecked(true);
                                } else rbSortByOption.setChecked(false);

                                rbSortByOption.setTag(alSorting.get(i));
                                // The option object stored in the tag becomes the sort, and a
                                // fresh first-page listing starts.
                                rbSortByOption.setOnClickListener(v -> {
                                    sortingDataEntity = (SortingDataEntity) v.getTag();
                                    applyFilter(false);
                                });
                                rgSorting.addView(view);
                            }
                        }
                    }
                }
            } else if (alSorting.size() == 1) {
                sortingDataEntity = alSorting.get(0);
                llTopTitle.setVisibility(View.GONE);
            } else llTopTitle.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the category grid when categories exist and hides it otherwise. The scroll to the top
     * is posted so it runs after the new adapter has laid out.
     */
    private void setCategoryAdapter() {
        if (alCategories != null && !alCategories.isEmpty()) {
            rvEcomCategories.setVisibility(View.VISIBLE);
            CatalogCategoryAdapter adapter;
            adapter = new CatalogCategoryAdapter(currentActivity, alCategories);
            rvEcomCategories.setAdapter(adapter);
            rvEcomCategories.post(() -> {
                try {
                    rvEcomCategories.scrollToPosition(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else rvEcomCategories.setVisibility(View.GONE);
    }

    /**
     * Stores the typed query and starts a fresh search-mode listing.
     */
    private void setFilterQuery(String queryText) {
        strSearchQuery = queryText;
        applyFilter(true);
    }

    /**
     * A typed search shows the full-result spinner. Other listings show the smaller bar.
     */
    private void showLoading() {
        if (!fromSearch) pbLoadMoreProducts.setVisibility(View.VISIBLE);
        else pbLoadingEcomSearchResult.setVisibility(View.VISIBLE);
    }

    /**
     * Back closes an open filter panel first and leaves the screen only when the panel is hidden.
     */
    @Override
    public void backPressed() {
        if (llEcomSearchFilter.getVisibility() == View.VISIBLE) {
            llEcomSearchFilter.setVisibility(View.GONE);
            fabEcomFilter.show();
        } else super.backPressed();
    }

    /**
     * With goToMyCart true, a success dialog appears whose confirm button opens the cart and whose
     * other button just dismisses it. With false, the cart opens directly. In every case the
     * finally block pushes the cart count to the product list screen and the dashboard, using 0
     * when the call failed.
     */
    @Override
    public void onAddRemoveProductFromMyCartResponse(AddRemoveProductCartResponseEntity responseEntity, String pname, boolean goToMyCart, View v) {
        try {
            // Cleared first so a failed or malformed response reports a cart count of 0 in the
            // finally block.
            addRemoveProductCartDataEntity = null;
            if (responseEntity != null && !TextUtils.isEmpty(responseEntity.getCode())) {
                if (responseEntity.getCode().equalsIgnoreCase("200") && responseEntity.getData() != null) {
                    addRemoveProductCartDataEntity = responseEntity.getData();
                    if (goToMyCart) {
                        UDF.showNonCancellableSuccessSweetDialog(currentActivity, pname, responseEntity.getMessage(), addRemoveProductCartDataEntity.getBtnOkCaption(), addRemoveProductCartDataEntity.getBtnMyCartCaption(), sweetAlertDialog -> {
                            sweetAlertDialog.dismiss();
                            UDF.moveToEcomMyCart(currentActivity, v);
                        }, SweetAlertDialog::dismiss);
                    } else {
                        UDF.moveToEcomMyCart(currentActivity, v);
                    }
                } else if (handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage())) dismissLoadingDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, "Exception : " + e.getMessage());
        } finally {
            try {
                EcomProductListActivity ecomProductListActivity = EcomProductListActivity.getInstance();
                if (ecomProductListActivity != null && !ecomProductListActivity.isFinishing()) {
                    if (addRemoveProductCartDataEntity != null)
                        ecomProductListActivity.setEcomProductCount(addRemoveProductCartDataEntity.getCartCount());
                    else ecomProductListActivity.setEcomProductCount(0);
                }

                Activity dashBoardActivity = DashBoardActivity.getInstance();
                if (dashBoardActivity != null && !dashBoardActivity.isFinishing()) {
                    if (addRemoveProductCartDataEntity != null)
                        UDF.manageCartCount(addRemoveProductCartDataEntity.getCartCount());
                    else UDF.manageCartCount(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismissLoadingDialog();
        }
    }

    @Override
    public void onAddToCartClick(long itemId, String pName, int quantity, View v) {
        // Sends a quantity of 1 with goToMyCart true. A logged-out user is asked to log in with
        // the current category id.
        if (UDF.isLogin(currentActivity))
            new AddRemoveProductFromMyCart(currentActivity).addRemoveProductFromMyCart(itemId, pName, 1, true, v);
        else
            UDF.askForLogin(currentActivity, currentSelectedEcomCategoryId, 0L, Tags.Constants.ECOM_PRODUCT_SEARCH_LANDING);
    }

    @Override
    public void onBannerClick(BannerEntity bannerEntity, int position) {
        UDF.manageBannerClick(currentActivity, bannerEntity);
    }

    @Override
    public void onBuyNowClick(long itemId, String pName, int quantity, View v) {
        // Buy now sends goToMyCart false, which skips the dialog and opens the cart. The login
        // prompt here carries the search query instead of the category.
        if (UDF.isLogin(currentActivity))
            new AddRemoveProductFromMyCart(currentActivity).addRemoveProductFromMyCart(itemId, pName, 1, false, v);
        else
            UDF.askForLogin(currentActivity, strSearchQuery, Tags.Constants.ECOM_PRODUCT_SEARCH_LANDING);
    }

    /**
     * Clears the list and the category grid, then submits the category name through the search
     * box, so the search box listener runs the search, subject to its length rule.
     */
    @Override
    public void onCategoryClick(TextView tv, @NonNull CategoryEntity model) {
        currentSelectedEcomCategoryId = model.getCatalogueCategoryId();

        alProductBannersListOriginal = new ArrayList<>();
        rvEcomCategories.setAdapter(null);
        searchView.setQuery(model.getName(), true);
    }

    /**
     * The filter button fetches titles only when none are loaded yet and otherwise reuses them.
     * Apply resets paging and starts a non-search listing with the current selections. Reset
     * empties the selection map, unticks every value and reopens the first title, but does not
     * reload products until Apply is pressed. Close only hides the panel.
     */
    @Override
    public void onClick(View v) {
        if (v == fabEcomFilter) {
            if (alFilterData == null || alFilterData.isEmpty())
                getEcomItemSearchFilters();
            else mapNDisplayFilterData(alFilterData);

            llEcomSearchFilter.setVisibility(View.VISIBLE);
            fabEcomFilter.hide();
            UDF.hideSoftKeyboard(currentActivity);
        } else if (v == btnApplyFilter) {
            page = 1;
            isLoadMore = false;
            alProductBannersListOriginal = new ArrayList<>();
            rvEcomCatalogSearchedProducts.setAdapter(null);
            getEcomProductBannersListData();
            llEcomSearchFilter.setVisibility(View.GONE);
            fabEcomFilter.show();
        } else if (v == btnResetFilter) {
            // A new map is used instead of clearing the old one, so later clicks build their
            // selections from scratch.
            alSelectedFilterData = new HashMap<>();
            if (alFilterData != null && !alFilterData.isEmpty()) {
                for (FilterParentEntity filterParentEntity : alFilterData) {
                    if (filterParentEntity.getFilterValues() != null && !filterParentEntity.getFilterValues().isEmpty()) {
                        for (FilterEntity filterEntity : filterParentEntity.getFilterValues()) {
                            filterEntity.setSelected(false);
                        }
                    }
                }

                currentSelection = 0;
                mapNDisplayFilterData(alFilterData);
            }
        } else if (v == ivCloseFilter) {
            llEcomSearchFilter.setVisibility(View.GONE);
            fabEcomFilter.show();
        }
    }

    /**
     * currentActivity and the binding are assigned before initWidget, and the intent query is read
     * before initWidget because the preferences callback started there reads strSearchQuery.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchEcomProductsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        currentActivity = this;
        searchEcomProductsActivity = this;
        MyApplication.setCurrentActivity(this);
        initToolBar();

        getIntentData(getIntent());
        initWidget();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchViewMenuItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) currentActivity.getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) searchViewMenuItem.getActionView();

        // searchView is assigned only here, after onCreate, and mapNDisplayData reads its query
        // when deciding whether to render.
        if (searchView != null) {
            searchView.setIconified(false);
            searchView.setQueryHint(getString(R.string.hint_search));

            if (searchManager != null) {
                searchView.setSearchableInfo(searchManager.getSearchableInfo(currentActivity.getComponentName()));
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Returning false keeps the default submit handling. Submitted text has
                        // already gone through onQueryTextChange.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        String query = newText.trim();
                        boolean isSearchQueryEmpty = TextUtils.isEmpty(newText);

                        // Searches on each change whose trimmed length is 3 to 20. For example,
                        // "ri" resets to the landing view, "ring" searches, and a 21-character
                        // query also resets. Whitespace alone trims to length 0 and resets as
                        // well.
                        if (!isSearchQueryEmpty && query.length() >= 3 && query.length() <= 20)
                            setFilterQuery(query);
                        else {
                            if (searchPreferencesEntity != null && searchPreferencesEntity.getAlSearchTags() != null && !searchPreferencesEntity.getAlSearchTags().isEmpty())
                                llRecommendations.setVisibility(View.VISIBLE);
                            else llRecommendations.setVisibility(View.GONE);
                            rvEcomCategories.setVisibility(View.VISIBLE);
                            isLoadMore = false;
                            alProductBannersListOriginal = new ArrayList<>();
                            page = 1;
                            rvEcomCatalogSearchedProducts.setAdapter(null);
                            // Dropping both adapters makes the next result build a fresh adapter
                            // instead of appending to the old one.
                            ecomProductsBannersListAdapter = null;
                            ecomProductsCarouselBannersListAdapter = null;
                            strSearchQuery = "";

                            setCategoryAdapter();
                        }
                        return false;
                    }
                });
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Cancels the shared queue's pending listing requests so their callbacks do not run after
     * destroy. The static reference is cleared only if it still points at this instance.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (queue != null) {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.stop();
        }
        if (searchEcomProductsActivity == this) searchEcomProductsActivity = null;
        try {
            UDF.clearGarbageCollections();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The add or remove flag is sent as 1 or 0. The result comes back through onWishlistUpdate
     * with the same position.
     */
    @Override
    public void onFavouriteClick(EcomProductBannersEntity model, boolean isAddToWishList, int position) {
        if (UDF.isLogin(currentActivity))
            new WishListUpdateAPI(currentActivity, model.getItemId(), isAddToWishList ? 1 : 0, position, URLs.addRemoveECommerceProductWishlist).updateWishlist();
        else
            UDF.askForLogin(currentActivity, currentSelectedEcomCategoryId, 0L, Tags.Constants.ECOM_PRODUCT_SEARCH_LANDING);
    }

    /**
     * Opens one filter's values. Loaded values are rendered, with a search box when
     * isSearchRequired is 1. Missing or empty values are fetched, and the fetch calls back here
     * once they arrive.
     */
    @Override
    public void onFilterItemClick(FilterParentEntity model, int position) {
        currentSelection = position;
        svFilerValues.setQuery("", false);

        if (model != null && model.getFilterValues() != null && !model.getFilterValues().isEmpty()) {
            manageFilterValues(model);

            if (model.getIsSearchRequired() == 1) {
                svFilerValues.setVisibility(View.VISIBLE);
                // The full value list is captured once from alFilterData, so narrowing can always
                // start again from every value even after the model's list has been replaced.
                ArrayList<FilterEntity> alFilterDataValues = alFilterData.get(currentSelection).getFilterValues();
                svFilerValues.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        newText = newText.trim();
                        ArrayList<FilterEntity> alFilteredData = new ArrayList<>();

                        if (TextUtils.isEmpty(newText)) {
                            model.setFilterValues(alFilterDataValues);
                            manageFilterValues(model);
                        } else {
                            for (FilterEntity filterEntity : alFilterDataValues) {
                                // Matching is a case-insensitive substring test. For example,
                                // "gold" against [Gold, Rose Gold, Silver] keeps Gold and Rose
                                // Gold, and the narrowed list replaces the model's values until
                                // the text is cleared.
                                if (filterEntity.getFilterValueName().toLowerCase(Locale.ENGLISH).contains(newText.toLowerCase(Locale.ENGLISH))) {
                                    alFilteredData.add(filterEntity);
                                }
                            }

                            model.setFilterValues(alFilteredData);
                            manageFilterValues(model);
                        }
                        return false;
                    }
                });
            } else svFilerValues.setVisibility(View.GONE);
        } else getEcomItemSearchFilterValues(model, position);
    }

    /**
     * Single-choice handling that runs after the adapter has set the value's selected flag.
     * Selecting stores a list holding only this value's id. Deselecting removes that id and drops
     * the filter's key once its list is empty.
     */
    @Override
    public void onFilterRadioValueClick(View v, FilterParentEntity model, int position, FilterEntity filterEntity) {
        if (model == null || filterEntity == null) return;

        if (alSelectedFilterData == null) alSelectedFilterData = new HashMap<>();

        if (filterEntity.isSelected()) {
            ArrayList<Long> alFilterValueIds = new ArrayList<>();

            alFilterValueIds.add(filterEntity.getFilterValueId());
            alSelectedFilterData.put(model.getFilterId(), alFilterValueIds);
        } else {
            ArrayList<Long> alFilterValueIds = alSelectedFilterData.get(model.getFilterId());

            if (alFilterValueIds != null) alFilterValueIds.remove(Long.valueOf(filterEntity.getFilterValueId()));

            if (alFilterValueIds != null && !alFilterValueIds.isEmpty())
                alSelectedFilterData.put(model.getFilterId(), alFilterValueIds);
            else alSelectedFilterData.remove(Long.valueOf(model.getFilterId()));
        }
    }

    /**
     * Checkbox handling that runs after the adapter has set the value's selected flag. The value
     * whose id equals TRANSACTION_TYPE_ALL acts as an "all" toggle. For example, with All, A(1)
     * and B(2), ticking A then B leaves {filter:[1,2]} and also ticks All. Unticking A removes 1
     * and unticks All.
     */
    @Override
    public void onFilterValueClick(View v, FilterParentEntity model, int position, FilterEntity filterEntity) {
        if (model == null || filterEntity == null) return;

        if (alSelectedFilterData == null) alSelectedFilterData = new HashMap<>();

        if (filterEntity.isSelected()) {
            // Selecting the all entry ticks every value and stores every id above zero, replacing
            // any earlier list for this filter.
            if (filterEntity.getFilterValueId() == Tags.Constants.TRANSACTION_TYPE_ALL) {
                if (!alSelectedFilterData.isEmpty()) alSelectedFilterData.remove(Long.valueOf(model.getFilterId()));

                ArrayList<Long> alFilterValueIds = new ArrayList<>();
                for (int i = 0; i < model.getFilterValues().size(); i++) {
                    FilterEntity fe = model.getFilterValues().get(i);
                    if (fe.getFilterValueId() > 0)
                        alFilterValueIds.add(fe.getFilterValueId());

                    fe.setSelected(true);
                    try {
                        if (filterValuesCheckboxAdapter != null)
                            filterValuesCheckboxAdapter.notifyItemChanged(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                alSelectedFilterData.put(model.getFilterId(), alFilterValueIds);
            } else {
                // A single value is added to this filter's list, creating the list when the filter
                // has no entry yet. Duplicates are skipped.
                if (alSelectedFilterData.isEmpty() || !alSelectedFilterData.containsKey(model.getFilterId())) {
                    ArrayList<Long> alFilterValueIds = new ArrayList<>();

                    alFilterValueIds.add(filterEntity.getFilterValueId());
                    alSelectedFilterData.put(model.getFilterId(), alFilterValueIds);
                } else {
                    ArrayList<Long> alFilterValueIds = alSelectedFilterData.get(model.getFilterId());
                    if (alFilterValueIds != null && !alFilterValueIds.isEmpty()) {
                        if (!alFilterValueIds.contains(filterEntity.getFilterValueId())) {
                            alFilterValueIds.add(filterEntity.getFilterValueId());
                            alSelectedFilterData.put(model.getFilterId(), alFilterValueIds);
                        }
                    } else {
                        alFilterValueIds = new ArrayList<>();
                        alFilterValueIds.add(filterEntity.getFilterValueId());
                        alSelectedFilterData.put(model.getFilterId(), alFilterValueIds);
                    }
                }

                // If every value other than the all entry is now ticked, the all entry is ticked
                // too, so the checkboxes stay consistent.
                boolean isAll = true;
                for (int i = 0; i < model.getFilterValues().size(); i++) {
                    FilterEntity fe = model.getFilterValues().get(i);
                    if (fe.getFilterValueId() != Tags.Constants.TRANSACTION_TYPE_ALL && !fe.isSelected())
                        isAll = false;
                }

                if (isAll) {
                    for (int i = 0; i < model.getFilterValues().size(); i++) {
                        FilterEntity fe = model.getFilterValues().get(i);
                        if (fe.getFilterValueId() == Tags.Constants.TRANSACTION_TYPE_ALL) {
                            fe.setSelected(true);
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
            // Unticking the all entry unticks every value and removes the filter from the
            // selections.
            if (filterEntity.getFilterValueId() == Tags.Constants.TRANSACTION_TYPE_ALL) {
                if (!alSelectedFilterData.isEmpty()) alSelectedFilterData.remove(Long.valueOf(model.getFilterId()));

                for (int i = 0; i < model.getFilterValues().size(); i++) {
                    FilterEntity fe = model.getFilterValues().get(i);
                    fe.setSelected(false);
                    try {
                        if (filterValuesCheckboxAdapter != null)
                            filterValuesCheckboxAdapter.notifyItemChanged(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (!alSelectedFilterData.isEmpty() && alSelectedFilterData.containsKey(model.getFilterId())) {
                    ArrayList<Long> alFilterValueIds = alSelectedFilterData.get(model.getFilterId());

                    if (alFilterValueIds != null && !alFilterValueIds.isEmpty()) {
                        // The all id and this value's id are both removed, because unticking one
                        // value means the filter is no longer fully selected.
                        alFilterValueIds.remove(Long.valueOf(Tags.Constants.TRANSACTION_TYPE_ALL));
                        alFilterValueIds.remove(Long.valueOf(filterEntity.getFilterValueId()));
                    }

                    // Unticks the all entry and adds back the id of every value still ticked, so
                    // the stored list matches the checkboxes.
                    for (int i = 0; i < model.getFilterValues().size(); i++) {
                        FilterEntity fe = model.getFilterValues().get(i);
                        if (fe.getFilterValueId() == Tags.Constants.TRANSACTION_TYPE_ALL && fe.isSelected()) {
                            fe.setSelected(false);
                            try {
                                if (filterValuesCheckboxAdapter != null)
                                    filterValuesCheckboxAdapter.notifyItemChanged(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (fe.isSelected()) {
                            if (alFilterValueIds == null || alFilterValueIds.isEmpty()) {
                                alFilterValueIds = new ArrayList<>();
                                alFilterValueIds.add(fe.getFilterValueId());
                            } else {
                                if (!alFilterValueIds.contains(fe.getFilterValueId())) {
                                    alFilterValueIds.add(fe.getFilterValueId());
                                }
                            }
                        }
                    }

                    // An empty result removes the filter's key, so no empty id list is ever sent.
                    if (alFilterValueIds != null && !alFilterValueIds.isEmpty())
                        alSelectedFilterData.put(model.getFilterId(), alFilterValueIds);
                    else alSelectedFilterData.remove(Long.valueOf(model.getFilterId()));
                }
            }
        }
    }

    @Override
    public void onImInterestedClick(long itemId) {
        // A logged-out user is asked to log in with the search query before the interest can be
        // registered.
        if (UDF.isLogin(currentActivity)) new RegisterEcommerceProductInterest(currentActivity).registerEcommerceProductInterest(itemId);
        else
            UDF.askForLogin(currentActivity, strSearchQuery, Tags.Constants.ECOM_PRODUCT_SEARCH_LANDING);
    }

    /**
     * Always reports the item as handled. Home goes through backPressed, so an open filter panel
     * closes before the screen does.
     */
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            backPressed();
        } else if (itemId == R.id.action_search) {
            if (searchView != null) searchView.setIconified(false);
        }

        return true;
    }

    @Override
    public void onProductClick(@NonNull EcomProductBannersEntity model) {
        // Opens the product detail screen using the item's id.
        UDF.moveToEcomProductDetail(currentActivity, model.getItemId(), 0L);
    }

    /**
     * Applies a wishlist change to the row at position. A 200 response without data shows a
     * warning. Other codes that handleServerResponseCode does not consume show a message dialog
     * that closes the screen when dismissed.
     */
    @Override
    public void onWishlistUpdate(CatalogProductWishlistUpdateResponseEntity response, int isAddToWishList, int position) {
        dismissLoadingDialog();
        if (response != null && !TextUtils.isEmpty(response.getCode())) {
            if (response.getCode().equalsIgnoreCase("200")) {
                CatalogProductEntity model = response.getData();

                if (model == null) {
                    if (!TextUtils.isEmpty(response.getMessage()))
                        UDF.showWarningSweetDialog(response.getMessage(), currentActivity);
                    else
                        UDF.showWarningSweetDialog(currentActivity.getResources().getString(R.string.msg_no_data), currentActivity);
                    return;
                }

                // The row is updated only if the item at position still has the returned id,
                // because a new search may have replaced the list since the tap. A mismatched or
                // out-of-range position is ignored.
                if (model.getItemId() > 0 && position >= 0 && position < alProductBannersListOriginal.size() && alProductBannersListOriginal.get(position).getItemId() == model.getItemId()) {
                    alProductBannersListOriginal.get(position).setIsAddedToWishlist(isAddToWishList);

                    // The adapter is notified only while its item count matches the list, so a row
                    // is never refreshed against a different list.
                    if (requiredPagerInEcomProductList == 1) {
                        if (ecomProductsCarouselBannersListAdapter != null && ecomProductsCarouselBannersListAdapter.getItemCount() == alProductBannersListOriginal.size())
                            ecomProductsCarouselBannersListAdapter.notifyItemChanged(position);
                    } else {
                        if (ecomProductsBannersListAdapter != null && ecomProductsBannersListAdapter.getItemCount() == alProductBannersListOriginal.size())
                            ecomProductsBannersListAdapter.notifyItemChanged(position);
                    }
                }
            } else if (handleServerResponseCode(response.getCode(), response.getMessage())) dismissLoadingDialog();
            else {
                if (!TextUtils.isEmpty(response.getMessage()))
                    UDF.showNonCancellableInfoSweetDialog(response.getMessage(), currentActivity, sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        UDF.finishActivity(currentActivity);
                    });
            }
        }
    }
}
