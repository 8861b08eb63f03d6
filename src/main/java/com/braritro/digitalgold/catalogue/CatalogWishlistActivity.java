/*
 * Shows the signed-in customer's wishlist as a product grid, loaded page by page through Volley
 * POST requests to URLs.getCustomerProductWishlist. onCreate binds the views and builds the grid,
 * then getIntentData resets paging and starts the first fetch through getWishlistListData and
 * getWishList. Each response is parsed leniently with Gson; it advances page, rebuilds the sort
 * buttons and replaces or extends alCatalogListOriginal, and a finally block then renders that
 * list with the carousel or the plain grid adapter. Search text, sort buttons and scrolling to the
 * end all call back into the same fetch, and they share the fields page, isLoadMore, fromSearch,
 * isFilterApplied, strSearchQuery and sortingDataEntity, which getParametersCatalogWishlist reads
 * when it builds the request body. A favourite tap goes through WishListUpdateAPI, and its
 * callback removes the row and tells the other catalogue screens about the change.
 */
package com.braritro.digitalgold.catalogue;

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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.ProductsCardGridListAdapter;
import com.braritro.digitalgold.adapter.ProductsCardGridListCarouselAdapter;
import com.braritro.digitalgold.databinding.ActivityCatalogueBinding;
import com.braritro.digitalgold.entities.CatalogCardGridDataEntity;
import com.braritro.digitalgold.entities.CatalogGridResponseEntity;
import com.braritro.digitalgold.entities.CatalogProductEntity;
import com.braritro.digitalgold.entities.CatalogProductWishlistUpdateResponseEntity;
import com.braritro.digitalgold.entities.SortingDataEntity;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.braritro.digitalgold.utility.WishListUpdateAPI;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class CatalogWishlistActivity extends CommonBaseActivity implements ProductsCardGridListAdapter.GetCatalogProductClick,
    WishListUpdateAPI.WishlistUpdate, ProductsCardGridListCarouselAdapter.GetCatalogProductClick {
    /**
     * Starting value of requestCount.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points to that instance;
     * getInstance reads it so other screens can reach the live wishlist.
     */
    private static CatalogWishlistActivity catalogWishlistActivity = null;
    private Activity mActivity;
    /**
     * The list being shown. The adapters are built with this list object. On load-more, the next
     * page is appended here and the existing adapter is only notified, not rebuilt.
     */
    private ArrayList<CatalogProductEntity> alCatalogListOriginal = new ArrayList<>();
    private RecyclerView rvCatalogProducts;
    private LinearLayout llTopTitle;
    /**
     * Sorting options from the latest response that carried a non-empty list; mapSortingOptions
     * turns them into radio buttons.
     */
    private ArrayList<SortingDataEntity> alSorting = new ArrayList<>();
    /**
     * Set by applyFilter so showLoading picks the blocking dialog over the load-more spinner.
     * Cleared once a non-empty list is rendered.
     */
    private boolean isFilterApplied = false;
    @Nullable
    private RequestQueue queue;
    /**
     * True while a next-page request is pending. It decides whether a response is appended to the
     * list or replaces it, and it blocks the scroll listener from asking again.
     */
    private boolean isLoadMore = false;
    /**
     * strURL is set in getIntentData; strSearchQuery is sent as filters.search and stays null
     * until the search view first changes.
     */
    private String strURL,strSearchQuery;
    /**
     * Page number sent in the body. After each successful response it holds the server's next
     * page, or 1 when there is none, and the scroll listener only loads more while it is above 1.
     */
    private long page = 1;
    private TextView tvNoProducts;
    private RadioGroup rgSorting;
    private SortingDataEntity sortingDataEntity;
    /**
     * True only for fetches started from the search view; showLoading reads it to choose the
     * full-list spinner.
     */
    private boolean fromSearch = false;
    private ProgressBar pbLoadMoreCoupons,pbLoadingProducts;
    private ActivityCatalogueBinding binding;
    /**
     * Preference read in initWidget: a value of 1 renders with the carousel adapter, and any other
     * value uses the plain grid adapter.
     */
    private int requiredPagerInCatalogueProductList;
    private ProductsCardGridListAdapter productsCardGridListAdapter;
    private ProductsCardGridListCarouselAdapter productsCardGridListCarouselAdapter;
    /**
     * Cleared the first time a non-empty list is rendered.
     */
    private boolean isFirstRequest = true;
    /**
     * Counts responses that reached the success listener, parsed or not.
     */
    private int requestCount = DEFAULT_INT;
    /**
     * Read from the launching intent and sent as banner_id only when above 0.
     */
    private long bannerId;
    /**
     * Last non-empty message from a wishlist response; manageEmptyList shows it as the empty-state
     * text.
     */
    private String strMsgFromResponse;

    /**
     * Restarts the listing from page 1 with an empty list, so the next response replaces rather
     * than appends. Search calls pass true and fetch directly with the full-list spinner. Sort
     * changes pass false and go through getWishlistListData, which resets fromSearch, so
     * showLoading then sees isFilterApplied and shows the blocking dialog.
     */
    private void applyFilter(boolean fromSearch) {
        try {
            this.isLoadMore = false;
            this.page = 1;
            isFilterApplied = true;
            alCatalogListOriginal = new ArrayList<>();
            this.fromSearch = fromSearch;
            if (fromSearch) {
                showLoading();
                getWishList();
            }else {
                getWishlistListData();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null until onCreate has run, and again after onDestroy.
     */
    public static CatalogWishlistActivity getInstance() {
        if (catalogWishlistActivity != null) {
            return catalogWishlistActivity;
        } else {
            return null;
        }
    }

    /**
     * Called from onCreate and from onNewIntent. bannerId is only overwritten when the intent
     * carries the extra, so a later intent without it keeps the earlier banner. Paging is then
     * reset and a fresh first page is requested.
     */
    private void getIntentData(Intent intent) {
        if (intent != null && intent.hasExtra("bannerId")) {
            bannerId = intent.getLongExtra("bannerId", 0);
        }

        strURL = URLs.getCustomerProductWishlist;
        isLoadMore = false;
        alCatalogListOriginal = new ArrayList<>();
        page = 1;
        getWishlistListData();
    }

    /**
     * Builds the JSON body from UDF.commonParametersForJson plus paging, sort, search and row
     * size. If a JSONException is thrown, the keys added before it are still sent. For example,
     * page 2 with no sort chosen and the query "ring" gives page 2, sort_by "", sort_by_name "",
     * filters {"search":"ring"} and row_card_count 2 on a phone.
     */
    private String getParametersCatalogWishlist() {
        String params = "";
        JSONObject mJsonObject = UDF.commonParametersForJson(mActivity, true, true);
        try {

            if (bannerId > 0) {
                mJsonObject.put("banner_id", bannerId);
            }
            mJsonObject.put("page", page);
            // A sort without a caption is treated as no sort, and both keys go out as empty
            // strings.
            if (sortingDataEntity != null && !TextUtils.isEmpty(sortingDataEntity.getSortingCaption())) {
                mJsonObject.put("sort_by", sortingDataEntity.getSortingId());
                mJsonObject.put("sort_by_name", sortingDataEntity.getSortingCaption());
            } else {
                mJsonObject.put("sort_by", "");
                mJsonObject.put("sort_by_name", "");
            }
            JSONObject mFilterJsonObject = new JSONObject();
            try {
                if (!TextUtils.isEmpty(strSearchQuery)) {
                    mFilterJsonObject.put("search", strSearchQuery);
                } else {
                    mFilterJsonObject.put("search", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                mFilterJsonObject.put("search", "");
            }
            mJsonObject.put("filters", mFilterJsonObject);
            // Matches the grid's column count set up in initWidget: 3 per row on tablets and 2
            // otherwise.
            if (mActivity.getResources().getBoolean(com.braritro.digitalgold.R.bool.isTab)) {
                mJsonObject.put("row_card_count", 3);
            } else {
                mJsonObject.put("row_card_count", 2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params = mJsonObject.toString();
        return params;
    }

    /**
     * Sends one POST for the current page, search and sort. The success listener updates the
     * shared list and paging state, and its finally block renders the result whatever the outcome.
     */
    private void getWishList() {
        if (queue == null) {
            queue = Volley.newRequestQueue(mActivity);
        } else {
            // Cancelling earlier requests with the same tag means a slower, older response cannot
            // overwrite the results of a newer search or sort.
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
        }
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, strURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Counted before parsing, so failed parses also raise requestCount.
                            requestCount = requestCount + 1;
                            Gson gson = new Gson();
                            JsonReader reader = new JsonReader(new StringReader(response));
                            // Lenient parsing lets Gson accept JSON that strict mode would reject.
                            reader.setStrictness(Strictness.LENIENT);
                            UDF.printLog("Response", strURL + ":" + response);
                            CatalogGridResponseEntity catalogGridResponseEntity = gson.fromJson(reader, CatalogGridResponseEntity.class);
                            // A null entity or a missing code counts as a failed fetch and shows a
                            // toast; the list then stays as it was and is rendered again in
                            // finally.
                            if (catalogGridResponseEntity != null && !TextUtils.isEmpty(catalogGridResponseEntity.getCode())) {
                                // Only non-empty messages are kept, so an earlier message survives
                                // a response that omits one.
                                if (!TextUtils.isEmpty(catalogGridResponseEntity.getMessage()))
                                    strMsgFromResponse = catalogGridResponseEntity.getMessage();
                                if (catalogGridResponseEntity.getCode().equalsIgnoreCase("200")) {
                                    if (catalogGridResponseEntity.getData() != null) {
                                        CatalogCardGridDataEntity catalogCardGridDataEntity = catalogGridResponseEntity.getData();
                                        if (catalogCardGridDataEntity != null) {
                                            // If the server sends no next page, page goes back to
                                            // 1, so scrolling asks for no further page.
                                            if (catalogCardGridDataEntity.getNextPage() != null)
                                                page = catalogCardGridDataEntity.getNextPage();
                                            else
                                                page = 1;
                                            // With no sorting options the whole header row is
                                            // hidden; with options, mapSortingOptions decides how
                                            // many to show.
                                            if (catalogCardGridDataEntity.getAlSorting() != null&&catalogCardGridDataEntity.getAlSorting().size()>0) {
                                                alSorting = catalogCardGridDataEntity.getAlSorting();
                                                mapSortingOptions();
                                            } else {
                                                llTopTitle.setVisibility(View.GONE);
                                            }
                                            ArrayList<CatalogProductEntity> alCatalogProductData = catalogCardGridDataEntity.getAlCatalogProducts();
                                            // A missing product list leaves alCatalogListOriginal
                                            // untouched. A load-more response appends to it, and
                                            // any other response replaces it with a new list.
                                            if (alCatalogProductData != null) {
                                                if (isLoadMore) {
                                                    if (alCatalogListOriginal == null)
                                                        alCatalogListOriginal = new ArrayList<>();
                                                    alCatalogListOriginal.addAll(alCatalogProductData);
                                                } else {
                                                    alCatalogListOriginal = new ArrayList<>(alCatalogProductData);
                                                }
                                            }
                                        }
                                    } else {
                                        // Code 200 without a data block empties the list, so
                                        // finally shows the empty state.
                                        alCatalogListOriginal = new ArrayList<>();
                                    }
                                } else {
                                    // Any code other than 200 is passed to
                                    // handleServerResponseCodeAlt; the list is not changed, and
                                    // finally hides the loading views either way.
                                    if (handleServerResponseCodeAlt(catalogGridResponseEntity.getCode(), catalogGridResponseEntity.getMessage())) {
                                        hideLoading();
                                    }
                                }
                            } else {
                                UDF.showToast(mActivity, mActivity.getResources().getString(R.string.error_fetch_product_list));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            UDF.showToast(mActivity, "Exception : " + e.getMessage());
                        } finally {
                            hideLoading();
                            if(requiredPagerInCatalogueProductList==1) {
                                mapNDisplayDataForCarousal(alCatalogListOriginal);
                            } else {
                                mapNDisplayData(alCatalogListOriginal);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The queue is non-null here because this request was added to it.
                    queue.cancelAll("SEARCHING_COUPONS");
                    queue.getCache().clear();
                    hideLoading();
                    if (error != null) {
                        error.printStackTrace();
                        // With no connection, the dialog's confirm button calls getWishList again
                        // with the current page, query and sort. isLoadMore is left unchanged on
                        // this path.
                        if (error instanceof NoConnectionError) {
                            UDF.showNetworkErrorSweetDialog(mActivity.getResources().getString(R.string.msg_no_internet), mActivity, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    getWishList();
                                }
                            });
                        } else {
                            // Other errors clear isLoadMore so that a later scroll can request the
                            // page again.
                            isLoadMore = false;
                            handleError(error);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Nullable
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Volley asks for the body when it sends the request, so the values used are those
                // of page, sort and search at that moment.
                String params = getParametersCatalogWishlist();
                if (!TextUtils.isEmpty(params)) {
                    UDF.printLog("RequestBody", ":" + params);
                    return params.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };
        // The tag that getWishList and onDestroy use with cancelAll.
        stringRequest.setTag("SEARCHING_COUPONS");
        queue.add(stringRequest);
    }

    @SuppressLint("StaticFieldLeak")
    private void getWishlistListData() {
        fromSearch = false;
            showLoading();
            getWishList();
    }

    /**
     * Hides both spinners and the dialog, whichever one showLoading turned on.
     */
    private void hideLoading() {
        pbLoadMoreCoupons.setVisibility(View.GONE);
        pbLoadingProducts.setVisibility(View.GONE);
        dismissLoadingDialog();
    }

    /**
     * Adds paging to the grid. GridLayoutManager extends LinearLayoutManager, so the cast holds.
     */
    private void initScrollListener() {
        rvCatalogProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                try {
                    super.onScrollStateChanged(recyclerView, newState);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any vertical movement closes the soft keyboard left open by the search view.
                if (dy != 0) {
                    UDF.hideSoftKeyboard(CatalogWishlistActivity.this);
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                // Loads the next page when the last item is fully visible and the server reported
                // one. For example, with 20 items, last visible position 19 and page 2, page 2 is
                // requested. isLoadMore is set just after, before the asynchronous response, so
                // further scroll events do not queue duplicates.
                if (!isLoadMore && layoutManager != null && alCatalogListOriginal != null && layoutManager.findLastCompletelyVisibleItemPosition() == alCatalogListOriginal.size() - 1 && page > 1) {
                    getWishlistListData();
                    isLoadMore = true;
                }
            }
        });
    }

    private void initToolBar() {
        Toolbar tool = findViewById(R.id.toolbar);
        setSupportActionBar(tool);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // onCreate replaces this title with the wishlist string right after this call.
        setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Wires the shared catalogue layout for wishlist use: the wishlist icon and the sub-category
     * row are hidden, the grid is set up, and search and paging listeners are attached.
     */
    private void initWidget() {
        rvCatalogProducts = binding.rvCatalogProducts;
        pbLoadingProducts = binding.pbLoadingCoupons;
        tvNoProducts = binding.tvNoCouponSelection;
        llTopTitle = binding.llTopTitle;
        pbLoadMoreCoupons = binding.pbLoadMoreCoupons;
        rgSorting = binding.layoutSorting.rgSorting;
        View llSubCategories = binding.llSubCategories;
        SearchView svCatalogue = binding.svCatalogue;
        ImageView ivWishlist = binding.ivWishlist;
        // Read before any fetch, because the render step in getWishList uses it to pick the
        // adapter.
        requiredPagerInCatalogueProductList = ApplicationPreferences.getIntValue("required_pager_in_catalogue_product_list",this);
        ivWishlist.setVisibility(View.GONE);
        llSubCategories.setVisibility(View.GONE);
        // Two columns on phones and three on tablets, matching row_card_count in the request body.
        GridLayoutManager llmManager = new GridLayoutManager(this.mActivity, 2, GridLayoutManager.VERTICAL, false);
        if (mActivity != null&&mActivity.getResources().getBoolean(com.braritro.digitalgold.R.bool.isTab)) {
            llmManager = new GridLayoutManager(this.mActivity, 3, GridLayoutManager.VERTICAL, false);
        }
        rvCatalogProducts.setLayoutManager(llmManager);
        rvCatalogProducts.setItemAnimator(new DefaultItemAnimator());
        svCatalogue.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Trimmed text of 3 to 20 characters starts a search; shorter or longer text is
                // ignored, and so is text made only of spaces. For example, "ab" does nothing and
                // " ring " searches for "ring". Clearing the field reloads with an empty query.
                // Returning false leaves the SearchView's default handling in place.
                if (!TextUtils.isEmpty(newText)) {
                    newText = newText.trim();
                    if (newText.length() < 3) {
                        return false;
                    }
                    if (newText.length() > 20) {
                        return false;
                    }
                    setFilterQuery(newText);
                } else {
                    setFilterQuery("");
                }
                return false;
            }
        });
        initScrollListener();
    }

    /**
     * Detaches the adapter and shows the last server message, or the default no-data text when
     * none was received, and hides the sort header.
     */
    private void manageEmptyList() {
        try {
            rvCatalogProducts.setAdapter(null);
            if (TextUtils.isEmpty(strMsgFromResponse))
                strMsgFromResponse = this.getResources().getString(R.string.msg_no_data);
            tvNoProducts.setText(strMsgFromResponse);
            llTopTitle.setVisibility(View.GONE);
            tvNoProducts.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * For a non-empty list, a load-more response with an adapter already present is only notified,
     * since the list it holds was extended in place. Otherwise a new adapter is built around the
     * list. Both empty-list branches show the empty state, but isFilterApplied is kept on the
     * first response (isFirstRequest with requestCount at most 1).
     */
    private void mapNDisplayData(ArrayList<CatalogProductEntity> alCatalogListToDisplay) {
        try {
            if (alCatalogListToDisplay != null && !alCatalogListToDisplay.isEmpty()) {
                tvNoProducts.setVisibility(View.GONE);
                if (isLoadMore && productsCardGridListAdapter != null) {
                    productsCardGridListAdapter.notifyDataSetChanged();
                    isLoadMore = false;
                } else {
                    productsCardGridListAdapter = new ProductsCardGridListAdapter(mActivity, alCatalogListToDisplay);
                    rvCatalogProducts.setAdapter(productsCardGridListAdapter);
                }
                isFilterApplied = false;
                isFirstRequest = false;
            } else {
                if(isFirstRequest&&requestCount<=1){
                    manageEmptyList();
                } else {
                    manageEmptyList();
                    isFilterApplied = false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as mapNDisplayData, using the carousel adapter; chosen when
     * requiredPagerInCatalogueProductList is 1.
     */
    private void mapNDisplayDataForCarousal(ArrayList<CatalogProductEntity> alCatalogListToDisplay) {
        try {
            if (alCatalogListToDisplay != null && !alCatalogListToDisplay.isEmpty()) {
                tvNoProducts.setVisibility(View.GONE);
                if (isLoadMore && productsCardGridListCarouselAdapter != null) {
                    productsCardGridListCarouselAdapter.notifyDataSetChanged();
                    isLoadMore = false;
                } else {
                    productsCardGridListCarouselAdapter = new ProductsCardGridListCarouselAdapter(mActivity,
                            alCatalogListToDisplay);
                    rvCatalogProducts.setAdapter(productsCardGridListCarouselAdapter);

                }
                isFilterApplied = false;
                isFirstRequest = false;
            } else {
                if(isFirstRequest&&requestCount<=1) {
                    manageEmptyList();
                } else {
                    manageEmptyList();
                    isFilterApplied = false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * With more than one option, the radio group is cleared and rebuilt so that repeated responses
     * do not stack buttons. Button ids are index plus 1000, and an option with isSelected 1 is
     * checked and becomes sortingDataEntity. A tap stores the tagged option and reloads from page
     * 1. A single option is used as the sort without showing the header, and no options hides it.
     */
    private void mapSortingOptions() {
        try {
            if (alSorting.size() > 1) {
                llTopTitle.setVisibility(View.VISIBLE);
                rgSorting.removeAllViews();
                LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (inflater != null) {
                    for (int i = 0; i < alSorting.size(); i++) {
                        View rbView = inflater.inflate(R.layout.raw_sorting_options, null);
                        if (rbView != null) {
                            RadioButton rbSorting = rbView.findViewById(R.id.rbSortByOption);
                            if (rbSorting != null) {
                                rbSorting.setId(i + 1000);
                                rbSorting.setText(alSorting.get(i).getSortingCaption());
                                if (alSorting.get(i).getIsSelected() == 1) {
                                    sortingDataEntity = alSorting.get(i);
                                    rbSorting.setChecked(true);
                                } else {
                                    rbSorting.setChecked(false);
                                }
                                rbSorting.setTag(alSorting.get(i));
                                rbSorting.setOnClickListener(view -> {
                                    sortingDataEntity = (SortingDataEntity) view.getTag();
                                    applyFilter(false);
                                });
                                rgSorting.addView(rbView);
                            }
                        }
                    }
                }
            } else if (alSorting.size() == 1) {
                sortingDataEntity = alSorting.get(0);
                llTopTitle.setVisibility(View.GONE);
            } else {
                llTopTitle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the query read by getParametersCatalogWishlist and reloads from page 1 through the
     * search path.
     */
    private void setFilterQuery(String newText) {
        this.strSearchQuery = newText;
        applyFilter(true);
    }

    /**
     * A search shows the full-list spinner. Otherwise showLoadingDialogOnUi() runs when a filter is being applied, and
     * the load-more spinner is shown when it is not.
     */
    private void showLoading() {
        if (!fromSearch) {
            if (isFilterApplied) {
                showLoadingDialogOnUi();
            } else
                pbLoadMoreCoupons.setVisibility(View.VISIBLE);
        } else {
            pbLoadingProducts.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCatalogueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // Failure to lock portrait is caught so it does not stop the screen from starting.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mActivity = this;
        catalogWishlistActivity = this;
        MyApplication.setCurrentActivity(this);
        initToolBar();
        setTitle(getResources().getString(R.string.wishlist));
        initWidget();
        getIntentData(getIntent());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (queue != null) {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.stop();
        }
        if (catalogWishlistActivity == this) {
            catalogWishlistActivity = null;
        }
        try {
            UDF.clearGarbageCollections();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFavouriteClick(CatalogProductEntity catalogProductEntityModel, boolean isFavourite, int postion) {
        if (UDF.isLogin(mActivity)) {
            new WishListUpdateAPI(mActivity, catalogProductEntityModel.getCatalogProductId(), 0, postion, URLs.catalogProductWishlistRequest).updateWishlist();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads only for intents that carry the "is_from_notification" extra, and only while isInfoMessageActive()
        // returns false.
        if (!isInfoMessageActive() && intent != null && intent.hasExtra("is_from_notification")) {
            getIntentData(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            backPressed();
        }
        return true;
    }

    @Override
    public void onProductClick(CatalogProductEntity catalogProductEntityModel) {
        UDF.moveToCatalogProductDetail(this.mActivity,catalogProductEntityModel.getCatalogProductId(),0);
    }

    @Override
    public void onWishlistUpdate(CatalogProductWishlistUpdateResponseEntity catalogProductWishlistUpdateResponseEntity, int customer_product_wishlist_id, int position) {
        try {
            dismissLoadingDialog();
            if (catalogProductWishlistUpdateResponseEntity != null) {
                if (!TextUtils.isEmpty(catalogProductWishlistUpdateResponseEntity.getCode())) {
                    if (catalogProductWishlistUpdateResponseEntity.getCode().equalsIgnoreCase("200")) {
                        if (catalogProductWishlistUpdateResponseEntity.getData() != null) {
                            CatalogProductEntity catalogProductEntity = catalogProductWishlistUpdateResponseEntity.getData();
                            if (catalogProductEntity != null && catalogProductEntity.getCatalogProductId() > 0) {
                                if (position >= 0 && position < this.alCatalogListOriginal.size() && this.alCatalogListOriginal.get(position).getCatalogProductId() == catalogProductEntity.getCatalogProductId()) {
                                    this.alCatalogListOriginal.remove(position);
                                    if(requiredPagerInCatalogueProductList==1) {
                                        if (this.productsCardGridListCarouselAdapter != null)
                                            this.productsCardGridListCarouselAdapter.notifyItemRemoved(position);
                                    } else {
                                        if (this.productsCardGridListAdapter != null)
                                            this.productsCardGridListAdapter.notifyItemRemoved(position);
                                    }
                                }
                                try {
                                    // Live CatalogueActivity and CatalogueProductDetailsActivity
                                    // instances get the product id and wishlist id so their own
                                    // views can follow the change.
                                    if (CatalogueActivity.getInstance() != null && !CatalogueActivity.getInstance().isFinishing()) {
                                        CatalogueActivity.getInstance().wishlistUpdate(catalogProductEntity.getCatalogProductId(), customer_product_wishlist_id);
                                    }
                                    if (CatalogueProductDetailsActivity.getInstance() != null && !CatalogueProductDetailsActivity.getInstance().isFinishing()) {
                                        CatalogueProductDetailsActivity.getInstance().wishlistUpdate(catalogProductEntity.getCatalogProductId(), customer_product_wishlist_id);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Code 200 without data shows a warning with the server message, or
                            // the default no-data text.
                            if (!TextUtils.isEmpty(catalogProductWishlistUpdateResponseEntity.getMessage())) {
                                UDF.showWarningSweetDialog(catalogProductWishlistUpdateResponseEntity.getMessage(), mActivity);
                            } else {
                                UDF.showWarningSweetDialog(mActivity.getResources().getString(R.string.msg_no_data), mActivity);
                            }
                        }
                    } else {
                        // When handleServerResponseCodeAlt() returns true, dismissLoadingDialog() runs. Otherwise a server message is shown in
                        // a dialog that cannot be cancelled.
                        if (handleServerResponseCodeAlt(catalogProductWishlistUpdateResponseEntity.getCode(), catalogProductWishlistUpdateResponseEntity.getMessage())) {
                            dismissLoadingDialog();
                        } else {
                            if (!TextUtils.isEmpty(catalogProductWishlistUpdateResponseEntity.getMessage())) {
                                UDF.showNonCancellableInfoSweetDialog(catalogProductWishlistUpdateResponseEntity.getMessage(), mActivity, new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        UDF.finishActivity(mActivity);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after every result, so removing the last row, or any failure while the list is
            // empty, shows the empty state.
            if (!(alCatalogListOriginal != null && alCatalogListOriginal.size() > 0)) {
                manageEmptyList();
            }
        }

    }
}
