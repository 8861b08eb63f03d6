/*
 * Shows a paged list of gift cards fetched by POST from the server, along with a banner, a points
 * note and a prompt for the user's own gift cards, and lets the user narrow the list by search
 * text or category. Every fetch goes through getAllFGiftCardList, whose body is built from the
 * shared page, search text and category fields. handleListResponse parses the reply, updates that
 * state and always ends in mapNDisplayData, which fills the views. Search changes, category clicks
 * and reaching the bottom of the list each reset or advance the page and then call the same fetch.
 * Every request carries one tag, so a new fetch cancels the pending one, and the isLoadMore flag
 * decides whether a reply is appended to the list or replaces it.
 */
package com.braritro.digitalgold.freedeemgiftcard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.FGiftCardCategoryAdapter;
import com.braritro.digitalgold.adapter.FGiftCardListAdapter_02_10_2023;
import com.braritro.digitalgold.databinding.ActivityFgiftcardBinding;
import com.braritro.digitalgold.entities.BannerEntity;
import com.braritro.digitalgold.entities.CategoryEntity;
import com.braritro.digitalgold.entities.FGiftCardEntity;
import com.braritro.digitalgold.entities.GetAllFGiftCardListDataEntity;
import com.braritro.digitalgold.entities.GetAllFGiftCardListResponseEntity;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.Tags;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own button and banner, and as the callback for the card and
 * category adapters.
 */
public class FGiftCardActivity extends CommonBaseActivity implements View.OnClickListener,
        FGiftCardListAdapter_02_10_2023.FGiftCardList, FGiftCardCategoryAdapter.OnItemClickListener {
    /**
     * Holds the latest created instance so other classes can reach it through getInstance.
     */
    @SuppressLint("StaticFieldLeak")
    private static FGiftCardActivity fGiftCardActivity;
    private ActivityFgiftcardBinding binding;
    /**
     * Page to request next. It starts at 1, is replaced by the server's next page after each
     * successful reply, and the scroll listener only loads more while it is above 1.
     */
    private int page = 1;
    /**
     * True while a follow-up page is being fetched, so its reply is appended and the adapter is
     * notified instead of rebuilt. It also stops the scroll listener from firing the load again.
     */
    private boolean isLoadMore;
    private RequestQueue queue;
    /**
     * Message of the last reply. It is cleared before each request and shown as the empty-list
     * text when set.
     */
    private String strMsgFromResponse;
    /**
     * Current search text, sent as search_text; an empty string means no search.
     */
    private String strSearchQuery = "";
    private MenuItem menuItemSearch;
    private SearchView searchView;
    private BannerEntity bannerEntity;
    /**
     * Sent as category_id only when it is -1 or higher, so the starting value -2 leaves the field
     * out. Each successful reply overwrites it with the server's selected category.
     */
    private long selectedCategoryId = -2;
    private LinearLayout llFGiftCardBanner, llMyFGiftCard;
    private ProgressBar pbLoadFGiftCard;
    private RecyclerView rvFGiftCard, rvCategory;
    private ArrayList<FGiftCardEntity> alFGiftCard;
    private FGiftCardListAdapter_02_10_2023 fGiftCardListAdapter;
    private ArrayList<CategoryEntity> alCategories = new ArrayList<>();
    private SimpleDraweeView ivBranchGalleryImage;
    private TextView tvJewellCoinEqualRs, tvNoData, tvMyFGiftCard;
    /**
     * strJewellPointsEqualRsText starts empty, so the first non-empty value from a reply is shown
     * and later ones are ignored. The other two are taken only from page-1 replies.
     */
    private String myGiftCardText, btnMyGiftCardCaption, strJewellPointsEqualRsText = "";
    private Button btnViewMyFGiftCard;

    /**
     * get Main object
     *
     * @return FGiftCardActivity activity
     */
    public static FGiftCardActivity getInstance() {
        // Null before the first onCreate and after this instance is destroyed.
        return fGiftCardActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFgiftcardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // currentActivity is an inherited field and is the context used below for requests,
        // dialogs and adapters.
        currentActivity = this;
        fGiftCardActivity = this;//initialize for other classes can access it
        MyApplication.setCurrentActivity(this);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolBar();
        // Runs after initToolBar, which sets the app name, so this title shows until a page-1
        // reply supplies a screen title.
        setTitle(currentActivity.getResources().getString(R.string.gift_card));
        // initWidgets also starts the first fetch, so the content view and toolbar must be set up
        // before it runs.
        initWidgets();
    }

    /**
     * initialize all widgets from the layout
     */
    private void initWidgets() {
        llMyFGiftCard = binding.llMyFGiftCard;
        tvMyFGiftCard = binding.tvMyFGiftCard;
        btnViewMyFGiftCard = binding.btnViewMyFGiftCard;

        rvFGiftCard = binding.rvFGiftCard;

        pbLoadFGiftCard = binding.pbLoadFGiftCard;
        tvNoData = binding.tvNoData;

        llFGiftCardBanner = binding.llFGiftCardBanner;
        ivBranchGalleryImage = binding.layoutBanner.ivBranchGalleryImage;
        tvJewellCoinEqualRs = binding.tvJewellCoinEqualRs;

        rvCategory = binding.rvCategory;

        btnViewMyFGiftCard.setOnClickListener(this);
        ivBranchGalleryImage.setOnClickListener(this);

        rvFGiftCard.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvFGiftCard.setItemAnimator(new DefaultItemAnimator());

        rvCategory.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvCategory.setItemAnimator(new DefaultItemAnimator());

        // Paging state is reset so the first reply replaces the list rather than appending to it.
        page = 1;
        isLoadMore = false;
        alFGiftCard = new ArrayList<>();
        alCategories = new ArrayList<>();

        // The listener is attached before the first fetch, but it stays idle until a reply sets
        // page above 1.
        initScrollListener();
        getAllFGiftCardList();//Get all F Gift Card List
    }

    /**
     * Method to get all Free Deem Gift Card List
     */
    private void getAllFGiftCardList() {
        showProgressBar(pbLoadFGiftCard);
        // Cleared so that an empty-list message from an earlier reply is not shown again if this
        // reply sets none.
        strMsgFromResponse = null;

        String finalUrl = URLs.getAllFGiftCardList;
        // The queue is made on the first fetch. On later fetches any pending list request is
        // cancelled first, so an older reply cannot overwrite a newer query, and the queue cache
        // is cleared.
        if (queue == null) {
            queue = Volley.newRequestQueue(currentActivity);
        } else {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
        }

        Response.Listener<String> responseListener = response -> handleListResponse(finalUrl, response);
        Response.ErrorListener errorListener = this::handleListError;
        // getBody is overridden so the JSON parameters go out as the raw POST body. Volley asks
        // for the body when it sends the request, so the body reflects the page, search text and
        // category at that moment.
        Request<String> stringRequest = new HeaderStringRequest(com.android.volley.Request.Method.POST, finalUrl, responseListener, errorListener) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = getParameterToGetAllFGiftCard();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    // getBytes uses the platform default charset, which is UTF-8 on Android.
                    return requestBody.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };
        // cancelAll uses this tag in this method, in handleListError, on search collapse and in
        // onDestroy.
        stringRequest.setTag("SEARCHING_COUPONS");
        queue.add(stringRequest);
    }

    @NonNull
    private String getParameterToGetAllFGiftCard() {
        // Starts from the shared parameters UDF builds, then adds paging and filters. For example,
        // page 2 with no search and category -1 adds page 2, an empty search_text and category_id
        // -1.
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("page", page);//Page number
            jsonObject.put("search_text", strSearchQuery);
            if (selectedCategoryId >= -1)
                jsonObject.put("category_id", selectedCategoryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    // Scroll Event
    private void initScrollListener() {
        rvFGiftCard.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // A load-more fetch starts only when all of these hold: the last fully visible row
                // is the last item, no append is already running, and page is above 1. For
                // example, with 10 cards and nextPage 2, reaching row 9 requests page 2. Once a
                // reply sets page to 1 or below, no more pages are requested.
                if (!isLoadMore && linearLayoutManager != null && alFGiftCard != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == alFGiftCard.size() - 1) {
                    //bottom of list!
                    if (page > 1) {
                        getAllFGiftCardList();
                        // Volley delivers the reply later on the main thread, so this flag is
                        // already set when the reply is handled, and it keeps further scroll
                        // events from queuing the page again.
                        isLoadMore = true;
                    }
                }
            }
        });
    }

    /**
     * to display toolbar & set name
     */
    private void initToolBar() {
        // Expects a toolbar with id toolbar in the inflated layout; onOptionsItemSelected treats
        // the up arrow it enables as a back press.
        Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Handle API response
     *
     * @param url              requested URL
     * @param responseFromBody response from API call
     */
    private void handleListResponse(String url, String responseFromBody) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(responseFromBody));
            // Lenient mode lets Gson accept slightly malformed JSON instead of throwing.
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + responseFromBody);
            GetAllFGiftCardListResponseEntity getAllFGiftCardListResponseEntity = gson.fromJson(reader, GetAllFGiftCardListResponseEntity.class);
            // A null result skips all state updates, but the finally block still redraws the views
            // and hides the loader.
            if (getAllFGiftCardListResponseEntity != null) {
                try {
                    strMsgFromResponse = getAllFGiftCardListResponseEntity.getMessage(); //get Message

                    // The code is compared as text, and an empty code leaves all state untouched.
                    // Any code other than 200 goes to the inherited handleServerResponseCode
                    // first.
                    if (!TextUtils.isEmpty(getAllFGiftCardListResponseEntity.getCode())) {
                        if (getAllFGiftCardListResponseEntity.getCode().equalsIgnoreCase("200")) {
                            if (getAllFGiftCardListResponseEntity.getData() != null) {
                                GetAllFGiftCardListDataEntity dataEntity = getAllFGiftCardListResponseEntity.getData();
                                // The server decides the active category, so later requests send
                                // whatever id it returns here.
                                selectedCategoryId = dataEntity.getSelectedCategoryId();
                                //category list
                                if ((alCategories == null || alCategories.size() == 0) && dataEntity.getAlCategories() != null && dataEntity.getAlCategories().size() > 0) {
                                    alCategories = dataEntity.getAlCategories();
                                    setCategoryAdapter();
                                }

                                //Jewell Points Equal to Rs. text
                                if (TextUtils.isEmpty(strJewellPointsEqualRsText) && !TextUtils.isEmpty(dataEntity.getJewellCoinEqualRsText())) {
                                    strJewellPointsEqualRsText = dataEntity.getJewellCoinEqualRsText();
                                    tvJewellCoinEqualRs.setText(strJewellPointsEqualRsText);
                                    tvJewellCoinEqualRs.setVisibility(View.VISIBLE);
                                }

                                //banner
                                if (bannerEntity == null && dataEntity.getBannerEntity() != null) {
                                    bannerEntity = dataEntity.getBannerEntity();
                                    loadImage();//Load Image
                                }
                                // Every search or category refresh restarts at page 1, so those
                                // replies can change the title and prompt texts, but appended
                                // pages cannot.
                                if (page == 1) {
                                    if (!TextUtils.isEmpty(dataEntity.getScreenTitle()))
                                        setTitle(dataEntity.getScreenTitle());
                                    myGiftCardText = dataEntity.getMyGiftCardText();
                                    btnMyGiftCardCaption = dataEntity.getBtnMyGiftCardCaption();
                                }
                                // Must come after the page == 1 check above, because that check
                                // reads the page that was just requested.
                                page = dataEntity.getNextPage();

                                //Free Deem Gift Card List list
                                ArrayList<FGiftCardEntity> tempArrayList = dataEntity.getAlFGiftCard();
                                if (tempArrayList != null) {
                                    // A load-more reply is appended, and any other reply replaces
                                    // the list with a copy. A reply without a card list leaves the
                                    // current list unchanged.
                                    if (isLoadMore) {
                                        if (alFGiftCard == null) {
                                            alFGiftCard = new ArrayList<>();
                                        }
                                        alFGiftCard.addAll(tempArrayList);
                                    } else {
                                        alFGiftCard = new ArrayList<>(tempArrayList);
                                    }
                                }
                            }
                        } else {
                            // When the inherited handler reports that it dealt with the code, only
                            // the loader is hidden. Otherwise the server message, if any, is shown
                            // as a warning.
                            if (handleServerResponseCode(getAllFGiftCardListResponseEntity.getCode(), getAllFGiftCardListResponseEntity.getMessage())) {
                                hideProgressBar(pbLoadFGiftCard);
                            } else {
                                if (!TextUtils.isEmpty(getAllFGiftCardListResponseEntity.getMessage()))
                                    UDF.showWarningSweetDialog(getAllFGiftCardListResponseEntity.getMessage(), currentActivity);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Inner failures are only logged, so the finally block can still redraw.
                    e.printStackTrace();
                    hideProgressBar(pbLoadFGiftCard);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failures in parsing or handling show the exception message as a toast.
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            // Runs on every path, so the list and the loader always match the state after this
            // reply.
            mapNDisplayData();//set data to UI
            hideProgressBar(pbLoadFGiftCard);//hide loader
        }
    }

    /**
     * Retry callback from the no-connection dialog. A page above 1 means a later page failed, so
     * the retried reply is appended rather than replacing the list.
     */
    void retryAfterDialog(SweetAlertDialog alertDialog) {
        alertDialog.dismiss();
        isLoadMore = page > 1;
        getAllFGiftCardList();
    }

    /**
     * Handle API error
     *
     * @param error VolleyError response
     */
    void handleListError(VolleyError error) {
        try {
            // Cancelling by tag drops any other pending list request. isLoadMore is cleared so
            // scrolling can trigger the same page again.
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
            isLoadMore = false;

            hideProgressBar(pbLoadFGiftCard);//hide loader

            if (error != null) {
                error.printStackTrace();
                // Only a lost connection offers a retry dialog; other errors go to the inherited
                // handleError.
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, this::retryAfterDialog);
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Move list UP/Down
     */
    private void nudgeListScroll() {
        try {
            if (rvFGiftCard != null) {
                // Scrolls down by the view's scrollY plus 150 pixels so that newly appended rows
                // come into view.
                rvFGiftCard.smoothScrollBy(0, rvFGiftCard.getScrollY() + 150);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scroll Category Layout for center selected the position
     *
     * @param position the position
     */
    private void scrollCategoryTo(int position) {
        try {
            rvCategory.scrollToPosition(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Display Banner Image
     */
    private void loadImage() {
        // The banner section shows whenever a banner entity exists, even if its image is empty;
        // only a missing entity hides it.
        if (bannerEntity != null) {
            System.gc();
            if (!TextUtils.isEmpty(bannerEntity.getImage())) {
                System.gc();
                String imageUrl = UDF.getSimplifiedUrl(bannerEntity.getImage());
                try {
                    // The placeholder shows while the banner loads. If Glide fails, the shared
                    // loader tries the same URL, and returning true keeps Glide off the target.
                    Glide.with((Activity) currentActivity).load(imageUrl).thumbnail(Glide.with((Activity) currentActivity).load(R.drawable.ic_place_holder)).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            UDF.printLog("Glide:", "failed");
                            UDF.loadImageToView(imageUrl, ivBranchGalleryImage);
                            if (e != null) {
                                e.printStackTrace();
                            }
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the loaded drawable into the view
                            // itself.
                            return false;
                        }
                    }).into(ivBranchGalleryImage);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If building the Glide request throws, the shared loader is used with the
                    // same URL.
                    UDF.loadImageToView(imageUrl, ivBranchGalleryImage);
                }
            }
            llFGiftCardBanner.setVisibility(View.VISIBLE);
        } else {
            llFGiftCardBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Manage Empty Data
     */
    private void manageEmptyData() {
        //empty message
        if (!TextUtils.isEmpty(strSearchQuery)) {
            // The search item stays visible only while a query is active. An empty search result
            // can still be edited, while an empty unfiltered list hides search.
            if (menuItemSearch != null) {
                menuItemSearch.setVisible(true);
            }
        } else {
            if (menuItemSearch != null) {
                menuItemSearch.setVisible(false);
            }
        }
        // The adapter is detached so old rows do not remain behind the empty message. If the reply
        // had no message, the view keeps its previous text.
        rvFGiftCard.setAdapter(null);
        rvFGiftCard.setVisibility(View.GONE);
        tvNoData.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(strMsgFromResponse))
            tvNoData.setText(strMsgFromResponse);
    }

    /**
     * Display/Manage Data
     */
    private void mapNDisplayData() {
        // Each reply redraws this prompt: it shows with its text when myGiftCardText is set, and
        // the button shows only when a caption is also set.
        if (!TextUtils.isEmpty(myGiftCardText)) {
            llMyFGiftCard.setVisibility(View.VISIBLE);
            tvMyFGiftCard.setText(myGiftCardText);
            if (!TextUtils.isEmpty(btnMyGiftCardCaption)) {
                btnViewMyFGiftCard.setVisibility(View.VISIBLE);
                btnViewMyFGiftCard.setText(btnMyGiftCardCaption);
            } else {
                btnViewMyFGiftCard.setVisibility(View.GONE);
            }
        } else {
            llMyFGiftCard.setVisibility(View.GONE);
        }
        if (alFGiftCard != null && alFGiftCard.size() > 0) {
            rvFGiftCard.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            // On a load-more reply the existing adapter is notified and the list is nudged down.
            // Otherwise a new adapter is built over the current list.
            if (isLoadMore && fGiftCardListAdapter != null) {
                fGiftCardListAdapter.notifyDataSetChanged();
                // Cleared here so the scroll listener can trigger the next page.
                isLoadMore = false;
                rvFGiftCard.post(this::nudgeListScroll);
            } else {
                fGiftCardListAdapter = new FGiftCardListAdapter_02_10_2023(currentActivity, alFGiftCard);
                rvFGiftCard.setAdapter(fGiftCardListAdapter);
            }
        } else {
            manageEmptyData();//Manage Empty Data
        }
    }

    /**
     * Set Category list to Adapter
     */
    private void setCategoryAdapter() {
        // Marks the first category whose id equals selectedCategoryId and remembers its index.
        // With no match, nothing is marked and index stays 0.
        if (alCategories != null && alCategories.size() > 0) {
            rvCategory.setVisibility(View.VISIBLE);
            int index = 0;
            for (int i = 0; i < alCategories.size(); i++) {
                if (alCategories.get(i).getCategoryId() == selectedCategoryId) {
                    alCategories.get(i).setSelected(true);
                    index = i;
                    break;
                }
            }
            FGiftCardCategoryAdapter categoriesAdapter = new FGiftCardCategoryAdapter(currentActivity, alCategories);
            rvCategory.setAdapter(categoriesAdapter);
            final int selectedIndex = index;
            // Posted so the scroll runs after the new adapter has been laid out.
            rvCategory.post(() -> scrollCategoryTo(selectedIndex));//Scroll Category Layout for center selected the position
        } else {
            // With no categories the filter resets to -2, so later requests leave out category_id.
            selectedCategoryId = -2;
            rvCategory.setVisibility(View.GONE);
        }
    }

    /**
     * call API
     * browse categories
     *
     * @param tvCategory tv_category
     * @param category   category
     */
    @Override
    public void onCategoryClick(TextView tvCategory, CategoryEntity category) {
        // Starting again at page 1 with an empty list makes the reply replace the cards. The
        // chosen id is sent, but the reply may overwrite it.
        selectedCategoryId = category.getCategoryId();
        alFGiftCard = new ArrayList<>();
        page = 1;
        isLoadMore = false;
        getAllFGiftCardList();//Refresh Data For search
    }

    @Override
    public void onClick(View v) {
        // Viewing the user's gift cards needs a logged-in user; otherwise the login prompt gets
        // the MY_F_GIFT_CARD_LANDING constant.
        if (v == btnViewMyFGiftCard) {
            if (UDF.isLogin(currentActivity)) {
                UDF.moveToMyFGiftCard(currentActivity, v);
            } else {
                UDF.askForLogin(currentActivity, Tags.Constants.MY_F_GIFT_CARD_LANDING);
            }
        } else if (v == ivBranchGalleryImage) {
            if (bannerEntity != null)
                UDF.manageBannerClick(currentActivity, bannerEntity);
        }
    }

    @Override
    public void onFGiftCardClick(FGiftCardEntity eFGiftCard, int position, View view) {
        // Cards without a positive qcProductId are ignored. The id is passed to the details screen
        // under the key qcProductId, with a shared transition name.
        if (eFGiftCard != null && eFGiftCard.getQcProductId() > 0) {
            Intent intent = new Intent(currentActivity, FGiftCardDetailsActivity.class);
            intent.putExtra("qcProductId", eFGiftCard.getQcProductId());
            UDF.moveToOtherActivity(currentActivity, intent, view, "transitionFGiftCardDetails");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        menuItemSearch = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) currentActivity.getSystemService(Context.SEARCH_SERVICE);
        menuItemSearch.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(@NonNull MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(@NonNull MenuItem item) {
                // Collapsing the search view hides the loader and cancels any pending list
                // request.
                if (queue != null) {
                    hideProgressBar(pbLoadFGiftCard);
                    queue.cancelAll("SEARCHING_COUPONS");
                }
                return true;
            }
        });
        searchView = (SearchView) menuItemSearch.getActionView();
        if (searchView != null) {
            searchView.setQueryHint(getString(R.string.hint_search));
            if (searchManager != null) {
                searchView.setSearchableInfo(searchManager.getSearchableInfo(currentActivity.getComponentName()));
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Returning false leaves submit to SearchView's default handling;
                        // searching already happens as the text changes.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Only trimmed text of 3 to 20 characters starts a search, and cleared
                        // text returns to the unfiltered list. Text of 1 or 2 characters, more
                        // than 20, or only spaces is ignored and keeps the last search. For
                        // example, typing g, gi, gif sends one request, for gif.
                        boolean isBlank = TextUtils.isEmpty(newText);
                        if (!isBlank) {
                            String strToSearch = newText.trim();
                            if (strToSearch.length() >= 3 && strToSearch.length() <= 20) {
                                setFilterQuery(strToSearch);//Set Query For search
                            }
                        } else {
                            setFilterQuery("");//Set Query For search
                        }
                        return false;
                    }
                });
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // Returns true for every item, whether or not this method handles it.
        super.onOptionsItemSelected(item);
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            backPressed();
        } else if (itemId == R.id.action_search) {
            if (searchView != null)
                searchView.setIconified(false);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled and the queue is stopped so that no reply reaches a
        // destroyed screen.
        if (queue != null) {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.stop();
        }
        // Cleared only when it still points here, so a newer instance created before this one is
        // destroyed keeps its reference.
        if (fGiftCardActivity == this) {
            fGiftCardActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Set Query for search
     *
     * @param strQuery the query
     */
    private void setFilterQuery(String strQuery) {
        // Each new query restarts at page 1 and replaces the list. The text is not compared with
        // the last query, so typing gift and then gift with a trailing space sends a second,
        // identical request.
        strSearchQuery = strQuery;
        isLoadMore = false;
        page = 1;
        getAllFGiftCardList();
    }
}
