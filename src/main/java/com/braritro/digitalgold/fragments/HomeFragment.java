/*
 * Runs the home dashboard screen hosted by DashBoardActivity. onActivityReady binds the views,
 * registers the toolbar menu and posts the dashboard request; handleDashboardResponse copies the
 * reply into fields, and mapNDisplayData then shows exactly one of three layouts: a full-screen
 * WebView, one RecyclerView of typed home sections, or a set of separate lists for banners,
 * categories, metal rates, catalogues and mix banners. Both Volley handlers end, in their finally
 * blocks, by rendering and by hiding the progress bar through checkActivityState. Two Timers post
 * auto-advance steps through a main-thread Handler every five seconds, one for the top banner
 * pager and one for the metal-rate strip. Video rows are played, paused and released from scroll
 * and lifecycle callbacks, and adapter clicks go to UDF navigation helpers or to cart and interest
 * requests.
 */
package com.braritro.digitalgold.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ActionProvider;
import androidx.core.view.MenuHost;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.MenuProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.DashBoardActivity;
import com.braritro.digitalgold.NotificationsActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.CatalogueAdapter;
import com.braritro.digitalgold.adapter.CircularBannerViewPagerAdapter;
import com.braritro.digitalgold.adapter.EcomCatalogueAdapter;
import com.braritro.digitalgold.adapter.EcomHomeProductsListAdapter;
import com.braritro.digitalgold.adapter.HomeCategoryAdapter;
import com.braritro.digitalgold.adapter.HomeDisplayDataAdapter;
import com.braritro.digitalgold.adapter.HomeTopBannerViewPagerAdapter;
import com.braritro.digitalgold.adapter.MetalRateAdapter;
import com.braritro.digitalgold.adapter.MixBannersAdapter;
import com.braritro.digitalgold.adapter.MixBannersListAdapter;
import com.braritro.digitalgold.databinding.FragmentHomeBinding;
import com.braritro.digitalgold.entities.AddRemoveProductCartDataEntity;
import com.braritro.digitalgold.entities.AddRemoveProductCartResponseEntity;
import com.braritro.digitalgold.entities.BannerEntity;
import com.braritro.digitalgold.entities.CatalogueEntity;
import com.braritro.digitalgold.entities.CategoryEntity;
import com.braritro.digitalgold.entities.ContactsEntity;
import com.braritro.digitalgold.entities.DashboardDataEntity;
import com.braritro.digitalgold.entities.DashboardResponseEntity;
import com.braritro.digitalgold.entities.EcomProductEntity;
import com.braritro.digitalgold.entities.HomeCategoryEntity;
import com.braritro.digitalgold.entities.HomeDisplayDataEntity;
import com.braritro.digitalgold.entities.MetalRateEntity;
import com.braritro.digitalgold.entities.MetalRateResponseEntity;
import com.braritro.digitalgold.entities.MixBannerEntity;
import com.braritro.digitalgold.utility.AddRemoveProductFromMyCart;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.NestedScrollingView;
import com.braritro.digitalgold.utility.RegisterEcommerceProductInterest;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

public class HomeFragment extends CommonBaseFragment
        implements HomeTopBannerViewPagerAdapter.GetBannerClick, CatalogueAdapter.GetCatalogueItemClick
        , HomeCategoryAdapter.GetCategoryItemClick, EcomCatalogueAdapter.GetEcomCatalogueItemClick
        , CircularBannerViewPagerAdapter.GetBannerInCampaignListClick
        , MixBannersAdapter.GetBannerInCampaignListClick, EcomHomeProductsListAdapter.GetHomeEcomProductClick, View.OnClickListener
        , AddRemoveProductFromMyCart.AddRemoveProductFromMyCartResponse, HomeDisplayDataAdapter.GetBannerInCampaignListClick {

    /**
     * Set in onCreateView; initWidgets copies every view reference out of it, so initWidgets must
     * run after the view has been inflated.
     */
    private FragmentHomeBinding binding;
    /**
     * Stays null until the cart menu item's action view is created. setEcomCartCount does nothing
     * while it is null, so onCreateActionView applies the stored ecomCartCount itself once the
     * badge exists.
     */
    private TextView tvCartCount;
    /**
     * Cart count from the last dashboard reply. callDashboardAPI resets it to 0, so a failed reply
     * hides the badge.
     */
    private int ecomCartCount = 0;
    /**
     * Assigned in onCreateMenu. The dashboard reply can arrive before the menu is built, so
     * mapNDisplayData null-checks them before changing their visibility.
     */
    private MenuItem menuItemSearchEcom, menuItemEcomCart, menuItemWishlist;
    private FrameLayout flBanners;
    private ViewPager vpHomeBanners;
    private TabLayout tabLayout;
    private RecyclerView rvMetalRate, rvCatalogue, rvEcomCatalogue, rvBanners;
    private SwipeRefreshLayout srlHomeData;
    private ProgressBar pbLoadDashboard;
    private RecyclerView rvCategoryGrid, rvCategoryHorizontal, rvCategoryVertical, rvHomeData;
    private NestedScrollView nsvHomeData;
    private TextView tvEcomSearch;
    private LinearLayout llSearchEcom;
    private NestedScrollingView nsvDashBoard;
    private WebView wvDashboard;
    /**
     * Auto-advance position for the top banner pager. onPageScrolled sets it to position + 1, and
     * advanceTopBanner moves to it and then increments it.
     */
    private int currentPage = 0;
    /**
     * Page count of the current top banner adapter. advanceTopBanner compares currentPage with it
     * to decide when to wrap back to page 0.
     */
    private int totalPage;
    /**
     * timer drives the top banners and timerMetalRate drives the metal-rate strip. Each is
     * cancelled before it is replaced, so at most one of each is scheduled.
     */
    private Timer timer, timerMetalRate;
    private LinearLayout llMetalRate;
    /**
     * alCategories comes from the reply, or from the first section of type 110 in the home data.
     * alDefaultCategories is copied in only when categoryOptionDisplayType is above 4.
     */
    private ArrayList<HomeCategoryEntity> alCategories, alDefaultCategories;
    private ArrayList<BannerEntity> alTopBanners;
    private ArrayList<MetalRateEntity> alMetalRates;
    private ArrayList<CatalogueEntity> alCatalogues;
    private ArrayList<CategoryEntity> alEcomCatalogCategories;
    private ArrayList<MixBannerEntity> alMixBanners;
    /**
     * Typed sections for the single-list layout. mapNUpdateMetalRate swaps one element in place,
     * so the adapter and this list must stay the same instance.
     */
    private ArrayList<HomeDisplayDataEntity> alHomeDisplayData;
    private HomeDisplayDataAdapter homeDisplayDataAdapter;
    /**
     * Replacement metal-rate section from the metal-rate reply. It is cleared before each request
     * and written into alHomeDisplayData by mapNUpdateMetalRate.
     */
    private HomeDisplayDataEntity metalRateDataEntity;
    private ContactsEntity contactsEntity;
    private String freedeemUrl, freedeemTitle;
    /**
     * Server flags that count as on only when they equal 1. freedeemIsVisible starts at 1, and
     * callDashboardAPI resets it to 1 rather than 0.
     */
    private int freedeemIsVisible = 1, requiredWebDisplayFullScreen, requiredBannerTitleCenter,
            shouldDisplayEcomSearch, freedeemGiftCardEnabled = 0, shouldDisplayJewelleryCalc;
    /**
     * Category layout: 0 hides the category lists, 1 uses the two-column grid, and 2 to 4 use the
     * horizontal list. Any value above 4 is turned into 2 with the default categories by
     * mapCategories.
     */
    private int categoryOptionDisplayType = 0;
    /**
     * Recorded and logged by refreshHome; nothing else here reads it.
     */
    private int currentScrollPosition = 0;
    private String jewelleryCalcTitle, jewelleryCalcUrl;
    /**
     * Starts as an empty string. The web layout is used only when requiredWebDisplayFullScreen is
     * 1 and this URL is non-empty.
     */
    private String webDisplayFullScreenUrl;
    /**
     * Optional popup banner from the reply. mapNDisplayData shows it under the daily or per-launch
     * rules keyed by its popup display type.
     */
    private BannerEntity popUpBannerEntity;
    private RequestQueue requestQueue;

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(activity);
        }
        return requestQueue;
    }

    private void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerMetalRate != null) {
            timerMetalRate.cancel();
            timerMetalRate = null;
        }
    }

    private void resumeTimers() {
        if (nsvDashBoard != null && nsvDashBoard.getVisibility() == View.VISIBLE) {
            if (alTopBanners != null && !alTopBanners.isEmpty()) {
                startTimer(new Handler(), this::advanceTopBanner);
            }
            if (alMetalRates != null && alMetalRates.size() > 1) {
                startMetalTimer(new Handler(), this::scrollMetalRateNext);
            }
        }
    }

    /**
     * Resets every reply-derived field to its default before posting, so that an error reply or a
     * parse failure is rendered from empty lists and zero flags rather than from the previous
     * reply. The result arrives on the main thread through handleDashboardResponse or
     * handleDashboardError.
     */
    private void callDashboardAPI() {
        startProgress();

        ecomCartCount = 0;
        alHomeDisplayData = new ArrayList<>();
        freedeemUrl = null;
        freedeemTitle = null;
        freedeemIsVisible = 1;
        shouldDisplayJewelleryCalc = 0;
        jewelleryCalcTitle = null;
        jewelleryCalcUrl = null;
        popUpBannerEntity = null;
        freedeemGiftCardEnabled = 0;
        requiredWebDisplayFullScreen = 0;
        shouldDisplayEcomSearch = 0;
        webDisplayFullScreenUrl = "";
        alTopBanners = new ArrayList<>();
        alMetalRates = new ArrayList<>();
        alCatalogues = new ArrayList<>();
        alEcomCatalogCategories = new ArrayList<>();
        alCategories = new ArrayList<>();
        alMixBanners = new ArrayList<>();
        contactsEntity = new ContactsEntity();

        String url = URLs.getDynamicDashboard;
        // One queue is built on first use and kept in a field for later calls.
        RequestQueue rq = getRequestQueue();
        HeaderStringRequest strReq = new HeaderStringRequest(com.android.volley.Request.Method.POST, url,
                response -> handleDashboardResponse(url, response), error -> handleDashboardError(error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String request = getParameterToGetResellerDashboard();
                if (!TextUtils.isEmpty(request)) {
                    UDF.printLog("RequestBody", request);
                    return request.getBytes();
                }
                return super.getBody();
            }
        };
        rq.add(strReq);
    }

    /**
     * Refreshes only the metal-rate section and leaves the other dashboard fields alone. It sends
     * the same request body as the dashboard call to a different URL.
     */
    private void callMetalRateAPI() {

        metalRateDataEntity = null;

        String url = URLs.getMetalRates;
        RequestQueue rq = getRequestQueue();
        HeaderStringRequest strReq = new HeaderStringRequest(com.android.volley.Request.Method.POST, url,
                response -> handleMetalRateResponse(url, response), error -> handleMetalRateError(error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String request = getParameterToGetResellerDashboard();
                if (!TextUtils.isEmpty(request)) {
                    UDF.printLog("RequestBody", request);
                    return request.getBytes();
                }
                return super.getBody();
            }
        };
        rq.add(strReq);
    }

    /**
     * Matches the category type case-insensitively and opens the related screen, always passing id
     * 0L. An empty or unrecognised type does nothing.
     */
    private void checkCategoryAndProceed(String categoryType, View view) {
        if (!TextUtils.isEmpty(categoryType)) {
            if (categoryType.equalsIgnoreCase("DigiGold")) {
                UDF.moveToDigiGold(activity, 0L, view);
            } else if (categoryType.equalsIgnoreCase("GoldSIP")) {
                UDF.moveToGoldSIP(activity, 0L, view);
            } else if (categoryType.equalsIgnoreCase("GiftCard")) {
                UDF.moveToGiftCard(activity, 0L, view);
            } else if (categoryType.equalsIgnoreCase("EStore")) {
                UDF.moveToEstore(activity, 0L, view);
            } else if (categoryType.equalsIgnoreCase("BookMyGold")) {
                UDF.moveToBookMyGold(activity, 0L, view);
            }
        }
    }

    /**
     * Finds the video row that is most visible and plays it. For each attached child of
     * rvHomeData, the on-screen span is clipped to the range 0 to screenHeight. Example: with a
     * screen height of 2000, a child at top -300 with height 800 shows 0 to 500, which is 500 px,
     * while a child at top 1700 with height 600 shows 1700 to 2000, which is 300 px. The first
     * child wins, and all other rows are paused.
     */
    void detectVisibleVideo() {
        try {
            int[] location = new int[2];
            // Uses the system display height, not the height of the RecyclerView. A row counts as
            // visible anywhere on the physical screen.
            int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
            int maxVisibleHeight = 0;
            HomeDisplayDataAdapter.HomeDisplayViewHolder suitableVideoViewHolder = null;
            int suitableVideoAbsoluteAdapterPosition = -1;
            for (int i = 0; i < rvHomeData.getChildCount(); i++) {
                View child = rvHomeData.getChildAt(i);
                child.getLocationOnScreen(location);
                int top = location[1];
                int bottom = top + child.getHeight();
                int visibleTop = Math.max(top, 0);
                int visibleBottom = Math.min(bottom, screenHeight);
                int visibleHeight = Math.max(0, visibleBottom - visibleTop);
                // The comparison is strict, so of two equally visible rows the earlier child wins.
                // A row with 0 visible px is never chosen.
                if (visibleHeight > maxVisibleHeight) {
                    RecyclerView.ViewHolder viewHolder = rvHomeData.getChildViewHolder(child);
                    // Only HomeDisplayViewHolder rows compete. Other row types never raise
                    // maxVisibleHeight.
                    if (viewHolder instanceof HomeDisplayDataAdapter.HomeDisplayViewHolder) {
                        maxVisibleHeight = visibleHeight;
                        suitableVideoViewHolder = (HomeDisplayDataAdapter.HomeDisplayViewHolder) viewHolder;
                        suitableVideoAbsoluteAdapterPosition = viewHolder.getBindingAdapterPosition();
                    }

                }
            }
            // -1 means no video-capable row is visible, in which case nothing is played or paused.
            if (suitableVideoAbsoluteAdapterPosition != -1) {
                suitableVideoViewHolder.play();
                homeDisplayDataAdapter.pauseAllExcept(suitableVideoAbsoluteAdapterPosition, rvHomeData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request body shared by the dashboard and metal-rate calls; UDF builds it from the activity.
     */
    @NotNull
    private String getParameterToGetResellerDashboard() {
        return UDF.commonParametersForJson(activity, true, true).toString();
    }

    /**
     * Enables JavaScript, DOM storage, file access and script-opened windows. It then wipes the
     * cache, form data, history and cookies, so every fragment start loads the full-screen page
     * with no earlier session.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        wvDashboard.getSettings().setLoadWithOverviewMode(true);
        wvDashboard.getSettings().setDomStorageEnabled(true);
        wvDashboard.getSettings().setJavaScriptEnabled(true);
        wvDashboard.getSettings().setPluginState(WebSettings.PluginState.ON);
        wvDashboard.getSettings().setAllowFileAccess(true);
        wvDashboard.setClickable(true);
        wvDashboard.setFocusableInTouchMode(true);
        wvDashboard.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        WebClientClass webClient = new WebClientClass();
        wvDashboard.setWebViewClient(webClient);

        wvDashboard.clearCache(true);
        wvDashboard.clearFormData();
        wvDashboard.clearHistory();

        CookieSyncManager.createInstance(activity);
        // CookieManager is a process-wide singleton, so this removes the cookies of every WebView
        // in the app, not just this one.
        CookieManager.getInstance().removeAllCookie();

        // Chrome client
        WebChromeClient chrome = new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                try {
                    if (super.getDefaultVideoPoster() == null) {
                        return BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_place_holder);
                    } else {
                        return super.getDefaultVideoPoster();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
                }

            }

            // Cancelling and returning true suppresses every JavaScript alert: no dialog is shown
            // and the page's alert call returns at once.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, @NotNull JsResult result) {
                result.cancel();
                return true;
            }

            // Prompts are cancelled the same way, so the page receives no entered value and no
            // dialog appears.
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, @NotNull JsPromptResult result) {
                result.cancel();
                return true;
            }

        };
        wvDashboard.setWebChromeClient(chrome);
        // Downloads are handed to whichever app handles ACTION_VIEW for the URL. If no app can,
        // the exception is caught and logged.
        wvDashboard.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


    }

    /**
     * Does nothing unless the fragment is attached. Every list has nested scrolling turned off so
     * it scrolls with its enclosing scroll view instead of by itself. initWebView runs last
     * because it needs wvDashboard to be assigned.
     */
    private void initWidgets() {
        if (isAdded()) {
            flBanners = binding.flBanners;
            vpHomeBanners = binding.vpHomeBanners;
            tabLayout = binding.tabLayout;
            rvMetalRate = binding.rvMetalRate;
            llMetalRate = binding.llMetalRate;
            rvCatalogue = binding.rvCatalogue;
            rvEcomCatalogue = binding.rvEcomCatalogue;
            rvBanners = binding.rvBanners;
            pbLoadDashboard = binding.pbLoadDashboard;
            rvCategoryGrid = binding.rvCategoryGrid;
            rvCategoryHorizontal = binding.rvCategoryHorizontal;
            rvCategoryVertical = binding.rvCategoryVertical;
            rvHomeData = binding.rvHomeData;
            nsvDashBoard = binding.nsvDashBoard;
            wvDashboard = binding.wvDashboard;
            llSearchEcom = binding.llSearchEcom;
            tvEcomSearch = binding.tvEcomSearch;
            srlHomeData = binding.srlHomeData;
            nsvHomeData = binding.nsvHomeData;

            // Formats the app name into the search hint string.
            tvEcomSearch.setText(activity.getResources().getString(R.string.search_top, activity.getResources().getString(R.string.app_name)));
            rvMetalRate.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            rvMetalRate.setNestedScrollingEnabled(false);

            rvCatalogue.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            rvCatalogue.setNestedScrollingEnabled(false);

            rvEcomCatalogue.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            rvEcomCatalogue.setNestedScrollingEnabled(false);

            rvBanners.setLayoutManager(new LinearLayoutManager(activity));
            rvBanners.setNestedScrollingEnabled(false);


            // Two-column grid, used when categoryOptionDisplayType is 1.
            rvCategoryGrid.setLayoutManager(new GridLayoutManager(activity, 2));
            rvCategoryGrid.setNestedScrollingEnabled(false);

            rvCategoryHorizontal.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            rvCategoryHorizontal.setNestedScrollingEnabled(false);

            rvCategoryVertical.setLayoutManager(new LinearLayoutManager(activity));
            rvCategoryVertical.setNestedScrollingEnabled(false);

            rvHomeData.setLayoutManager(new LinearLayoutManager(activity));
            rvHomeData.setNestedScrollingEnabled(false);

            llSearchEcom.setOnClickListener(this);
            srlHomeData.setColorSchemeColors(ContextCompat.getColor(activity, R.color.common_btn_title_color));
            // Pull-to-refresh releases the video players and reloads the whole dashboard.
            srlHomeData.setOnRefreshListener(() -> handleRefresh());
            // The scroll offsets are not used; every scroll re-runs detectVisibleVideo.
            nsvHomeData.setOnScrollChangeListener((NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
                    -> handleHomeScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));
            initWebView();
        }


    }

    /**
     * Parses the reply and, on code "200" with data, copies every section into fields. Another
     * code goes to handleStatusCode: true only hides the progress bar, false toasts the server
     * message if there is one. Whatever happens, including a JSON exception, the finally block
     * renders with the current field values and hides the progress bar.
     */
    void handleDashboardResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            // Lenient mode lets Gson accept malformed JSON that strict parsing would reject, such
            // as unquoted names.
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + response);
            DashboardResponseEntity dashboardResponseEntity = gson.fromJson(reader, DashboardResponseEntity.class);
            if (dashboardResponseEntity != null) {
                try {
                    if (!TextUtils.isEmpty(dashboardResponseEntity.getCode())) {
                        if (dashboardResponseEntity.getCode().equalsIgnoreCase("200")) {
                            // Code "200" with null data leaves the defaults set by
                            // callDashboardAPI, so the screen renders empty.
                            if (dashboardResponseEntity.getData() != null) {
                                DashboardDataEntity data = dashboardResponseEntity.getData();
                                requiredWebDisplayFullScreen = data.getRequiredWebDisplayFullScreen();
                                requiredBannerTitleCenter = data.getRequiredBannerTitleCenter();
                                webDisplayFullScreenUrl = data.getWebDisplayFullScreenUrl();
                                // Any of these getters may hand back null. Each mapper checks its
                                // list for null or empty before using it.
                                alHomeDisplayData = data.getAlHomeDisplayData();
                                alTopBanners = data.getAlTopBanners();
                                alMetalRates = data.getAlMetalRates();
                                alCatalogues = data.getAlCatalogues();
                                alEcomCatalogCategories = data.getAlEcomCatalogCategories();
                                alCategories = data.getAlCategories();
                                alDefaultCategories = data.getAlDefaultCategories();
                                alMixBanners = data.getAlMixBanners();
                                categoryOptionDisplayType = data.getCategoryOptionDisplayType();
                                contactsEntity = data.getContactsEntity();
                                freedeemUrl = data.getFreedeemUrl();
                                freedeemTitle = data.getFreedeemTitle();
                                freedeemIsVisible = data.getFreedeemIsVisible();
                                freedeemGiftCardEnabled = data.getFreedeemGiftcardEnabled();
                                shouldDisplayJewelleryCalc = data.getShouldDisplayJewelleryCalc();
                                jewelleryCalcTitle = data.getJewelleryCalcTitle();
                                jewelleryCalcUrl = data.getJewelleryCalcUrl();
                                shouldDisplayEcomSearch = data.getShouldDisplayEcomSearch();
                                ecomCartCount = data.getEcomCartCount();
                                popUpBannerEntity = data.getPopupBannerEntity();
                            }

                        } else {
                            if (handelStatusCode(dashboardResponseEntity.getCode(), dashboardResponseEntity.getMessage())) {
                                checkActivityState();
                            } else {
                                if (!TextUtils.isEmpty(dashboardResponseEntity.getMessage())) {
                                    UDF.showToast(activity, dashboardResponseEntity.getMessage());
                                }

                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    checkActivityState();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception message itself is shown to the user as the toast text.
            UDF.showToast(activity, e.getMessage());
        } finally {
            // Runs even after a parse exception, so the views are always brought in line with the
            // current fields.
            mapNDisplayData();
            checkActivityState();
        }
    }

    /**
     * Retry action of the no-connection dialog: it closes the dialog and re-sends the whole
     * dashboard request.
     */
    void retryDashboardDialog(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        callDashboardAPI();
    }

    /**
     * Hides the progress bar, then either offers a retry dialog for NoConnectionError or hands any
     * other failure to handleError. mapNDisplayData is not called here, so the views keep whatever
     * was last rendered even though callDashboardAPI has already reset the fields.
     */
    void handleDashboardError(VolleyError error) {
        try {
            checkActivityState();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity, this::retryDashboardDialog);
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as the dashboard reply, but a valid reply only sets metalRateDataEntity. Unlike
     * the dashboard, a non-200 code that handleStatusCode does not handle shows no toast. The
     * finally block pushes the result into the home list through mapNUpdateMetalRate.
     */
    void handleMetalRateResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + response);
            MetalRateResponseEntity metalRateResponseEntity = gson.fromJson(reader, MetalRateResponseEntity.class);
            if (metalRateResponseEntity != null) {
                try {
                    if (!TextUtils.isEmpty(metalRateResponseEntity.getCode())) {
                        if (metalRateResponseEntity.getCode().equalsIgnoreCase("200") && metalRateResponseEntity.getData() != null) {
                            metalRateDataEntity = metalRateResponseEntity.getData();
                        } else {
                            if (handelStatusCode(metalRateResponseEntity.getCode(), metalRateResponseEntity.getMessage())) {
                                checkActivityState();
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    checkActivityState();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(activity, e.getMessage());
        } finally {
            mapNUpdateMetalRate();
            checkActivityState();
        }
    }

    /**
     * Retry action for a metal-rate request that failed with no connection.
     */
    void retryMetalRateDialog(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        callMetalRateAPI();
    }

    /**
     * Same as handleDashboardError, but the retry dialog re-sends only the metal-rate request.
     */
    void handleMetalRateError(VolleyError error) {
        try {
            checkActivityState();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity, this::retryMetalRateDialog);
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The swipe spinner is stopped at once because startProgress shows pbLoadDashboard instead.
     * Players are released before the reply replaces the list adapter.
     */
    void handleRefresh() {
        srlHomeData.setRefreshing(false);
        releaseAllPlayers();
        callDashboardAPI();

    }

    void handleHomeScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        try {
            detectVisibleVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the metal-rate strip on by one item and wraps to the start. Example: with 4 rates and
     * items 0 and 1 fully visible, it scrolls to 2; once item 3 is the last fully visible item, it
     * scrolls back to 0. If no item is fully visible, the first partly visible item is used. An
     * empty list gives -1, and nothing moves.
     */
    void scrollMetalRateNext() {
        try {
            if (rvMetalRate != null) {
                if (rvMetalRate.getAdapter() != null) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rvMetalRate.getLayoutManager();
                    if (layoutManager != null) {
                        int lastItemCount = rvMetalRate.getAdapter().getItemCount() - 1;
                        int currentItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        if (currentItemPosition == -1) {
                            currentItemPosition = layoutManager.findFirstVisibleItemPosition();
                        }
                        if (currentItemPosition == lastItemCount) {
                            rvMetalRate.smoothScrollToPosition(0);
                        } else {
                            if (currentItemPosition >= 0) {
                                rvMetalRate.smoothScrollToPosition(currentItemPosition + 1);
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
     * Called every five seconds from the banner timer. Example with 3 banners: scrolling page 0
     * sets currentPage to 1, and the tick moves to page 1 and raises currentPage to 2. Later,
     * after onPageScrolled sets it to 3 (equal to totalPage), the next tick jumps to page 0
     * without animation.
     */
    void advanceTopBanner() {
        try {
            if (currentPage == totalPage) {
                currentPage = 0;
                vpHomeBanners.setCurrentItem(currentPage, false);
            } else if (vpHomeBanners != null && currentPage > 0) {
                vpHomeBanners.setCurrentItem(currentPage++, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Positive button of the added-to-cart dialog: it closes the dialog and opens the cart.
     */
    private void handleCartDialogConfirm(View view, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        UDF.moveToEcomMyCart(activity, view);
    }

    /**
     * Updates the side menu only while the DashBoardActivity singleton exists and is not
     * finishing. Each of the four types found in alCategories gets its title set and its entry
     * made visible; each type not found is hidden. It also pushes the deal, jewellery-calculator
     * and metal-rate values to the activity.
     */
    private void manageCategoriesInsideMenu() {
        try {
            if (DashBoardActivity.getInstance() != null && !DashBoardActivity.getInstance().isFinishing()) {
                DashBoardActivity dashBoardActivity = DashBoardActivity.getInstance();
                boolean isDigiGold = false, isGoldSIP = false, isGiftCard = false, isBookMyGold = false;
                if (alCategories != null && !alCategories.isEmpty()) {
                    for (HomeCategoryEntity categoryEntity : alCategories) {
                        // Matching is case-insensitive, and a later entry of the same type
                        // overwrites the title. A null category type throws, and the outer catch
                        // then skips the remaining menu updates.
                        if (categoryEntity.getCategoryType().equalsIgnoreCase("DigiGold")) {
                            isDigiGold = true;
                            dashBoardActivity.setDigiGoldTitle(categoryEntity.getCategoryName());
                        } else if (categoryEntity.getCategoryType().equalsIgnoreCase("GoldSIP")) {
                            isGoldSIP = true;
                            dashBoardActivity.setGoldSipTitle(categoryEntity.getCategoryName());
                        } else if (categoryEntity.getCategoryType().equalsIgnoreCase("GiftCard")) {
                            isGiftCard = true;
                            dashBoardActivity.setGiftCardTitle(categoryEntity.getCategoryName());
                        } else if (categoryEntity.getCategoryType().equalsIgnoreCase("BookMyGold")) {
                            isBookMyGold = true;
                            dashBoardActivity.setBookMyGoldTitle(categoryEntity.getCategoryName());
                        }
                    }
                }
                if (isDigiGold) {
                    dashBoardActivity.setDigiGoldVisibility(View.VISIBLE);
                } else {
                    dashBoardActivity.setDigiGoldVisibility(View.GONE);
                }

                if (isGoldSIP) {
                    dashBoardActivity.setGoldSipVisibility(View.VISIBLE);
                } else {
                    dashBoardActivity.setGoldSipVisibility(View.GONE);
                }

                if (isGiftCard) {
                    dashBoardActivity.setGiftCardVisibility(View.VISIBLE);
                } else {
                    dashBoardActivity.setGiftCardVisibility(View.GONE);
                }

                if (isBookMyGold) {
                    dashBoardActivity.setBookMyGoldVisibility(View.VISIBLE);
                } else {
                    dashBoardActivity.setBookMyGoldVisibility(View.GONE);
                }
                dashBoardActivity.setDealUrlNTitle(freedeemUrl, freedeemTitle, freedeemIsVisible, freedeemGiftCardEnabled);
                dashBoardActivity.setJewelleryRateCalcTitle(shouldDisplayJewelleryCalc, jewelleryCalcTitle, jewelleryCalcUrl);
                dashBoardActivity.setAlMetalRate(alMetalRates);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the catalogue strip when there are catalogues. Otherwise it detaches the adapter and
     * hides the strip, so no stale items remain.
     */
    private void mapCatalogues() {
        try {
            if (isAdded()) {
                if (alCatalogues != null && !alCatalogues.isEmpty()) {
                    rvCatalogue.setVisibility(View.VISIBLE);
                    CatalogueAdapter catalogueAdapter = new CatalogueAdapter(activity, alCatalogues, 1, HomeFragment.this);
                    rvCatalogue.setAdapter(catalogueAdapter);
                } else {
                    rvCatalogue.setAdapter(null);
                    rvCatalogue.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not wrapped in try, so an exception here is caught by the try in mapNDisplayData. Example: a
     * type of 7 becomes 2, alCategories becomes a new copy of alDefaultCategories, and the list is
     * shown horizontally. A type of 0 or an empty list hides the grid and the horizontal list. The
     * menu is always updated afterwards.
     */
    private void mapCategories() {
        if (categoryOptionDisplayType > 4) {
            categoryOptionDisplayType = 2;
            alCategories = new ArrayList<>();
            if (alDefaultCategories != null) {
                alCategories.addAll(alDefaultCategories);
            }
        }
        if (categoryOptionDisplayType > 0 && alCategories != null && !alCategories.isEmpty()) {
            // One adapter is built for all layouts and is given the display type.
            HomeCategoryAdapter homeCategoryAdapter = new HomeCategoryAdapter(activity, alCategories, categoryOptionDisplayType, HomeFragment.this);
            if (categoryOptionDisplayType == 1) {
                rvCategoryGrid.setVisibility(View.VISIBLE);
                rvCategoryHorizontal.setVisibility(View.GONE);
                rvCategoryVertical.setVisibility(View.GONE);
                rvCategoryGrid.setAdapter(homeCategoryAdapter);
            } else if (categoryOptionDisplayType == 2 || categoryOptionDisplayType == 3 || categoryOptionDisplayType == 4) {
                rvCategoryGrid.setVisibility(View.GONE);
                rvCategoryVertical.setVisibility(View.GONE);
                rvCategoryHorizontal.setVisibility(View.VISIBLE);
                rvCategoryHorizontal.setAdapter(homeCategoryAdapter);
            }
        } else {
            rvCategoryGrid.setVisibility(View.GONE);
            rvCategoryHorizontal.setVisibility(View.GONE);
        }
        manageCategoriesInsideMenu();
    }

    /**
     * Same show-or-clear pattern as mapCatalogues, for e-commerce catalogue categories.
     */
    private void mapEcomCatalogues() {
        try {
            if (isAdded()) {
                if (alEcomCatalogCategories != null && !alEcomCatalogCategories.isEmpty()) {
                    rvEcomCatalogue.setVisibility(View.VISIBLE);
                    EcomCatalogueAdapter ecomCatalogueAdapter = new EcomCatalogueAdapter(activity, alEcomCatalogCategories, 1, HomeFragment.this);
                    rvEcomCatalogue.setAdapter(ecomCatalogueAdapter);
                } else {
                    rvEcomCatalogue.setAdapter(null);
                    rvEcomCatalogue.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the old metal-rate timer before rebuilding, so renders never stack timers.
     * Auto-scroll starts only when there are at least two rates.
     */
    private void mapMetalRates() {
        try {
            if (isAdded()) {
                if (timerMetalRate != null) {
                    timerMetalRate.cancel();
                    timerMetalRate = null;
                }
                if (alMetalRates != null && !alMetalRates.isEmpty()) {
                    llMetalRate.setVisibility(View.VISIBLE);

                    MetalRateAdapter metalRateAdapter = new MetalRateAdapter(activity, alMetalRates, 1, HomeFragment.this);
                    rvMetalRate.setAdapter(metalRateAdapter);

                    // Handler() binds to the looper of the calling thread, which is the main
                    // thread here. The TimerTask therefore only posts, and the scrolling runs on
                    // the UI thread.
                    final Handler handler = new Handler();
                    final Runnable runnable = this::scrollMetalRateNext;
                    if (alMetalRates.size() > 1) {
                        startMetalTimer(handler, runnable);
                    }
                } else {
                    rvMetalRate.setAdapter(null);
                    llMetalRate.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same show-or-clear pattern for the mix-banner list.
     */
    private void mapMixBanners() {
        try {
            if (isAdded()) {
                if (alMixBanners != null && !alMixBanners.isEmpty()) {
                    rvBanners.setVisibility(View.VISIBLE);
                    MixBannersListAdapter mixBannersListAdapter = new MixBannersListAdapter(activity, alMixBanners, HomeFragment.this);
                    rvBanners.setAdapter(mixBannersListAdapter);
                } else {
                    rvBanners.setAdapter(null);
                    rvBanners.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Renders the state of the last dashboard reply: the cart badge, the search bar and menu
     * items, one of the three layouts, the contacts, and the popup banner. It does nothing unless
     * the fragment is attached. It also clears the isAppOpen preference on every call.
     */
    private void mapNDisplayData() {
        if (isAdded()) {
            try {
                srlHomeData.setRefreshing(false);

                setEcomCartCount(ecomCartCount);

                // The search bar below the toolbar needs both the local preference and the server
                // flag set to 1.
                if (ApplicationPreferences.getIntValue("display_search_below_top", activity) == 1) {
                    if (shouldDisplayEcomSearch == 1) {
                        llSearchEcom.setVisibility(View.VISIBLE);
                    } else {
                        llSearchEcom.setVisibility(View.GONE);
                    }
                } else {
                    llSearchEcom.setVisibility(View.GONE);
                }

                int displaySearchOnTop = ApplicationPreferences.getIntValue("display_search_on_top", activity);
                if (menuItemSearchEcom != null) {
                    // The menu search item is changed only when display_search_on_top is 1;
                    // otherwise its current visibility is left alone.
                    if (displaySearchOnTop == 1) {
                        menuItemSearchEcom.setVisible(shouldDisplayEcomSearch == 1);
                    }
                }

                if (menuItemEcomCart != null) {
                    if (shouldDisplayEcomSearch == 1) {
                        int displayAddToCartOnTop = ApplicationPreferences.getIntValue("display_add_to_cart_on_top", activity);
                        menuItemEcomCart.setVisible(displayAddToCartOnTop == 1);
                    } else {
                        menuItemEcomCart.setVisible(false);
                    }
                }
                // All three containers are hidden first, and the branch below shows exactly one of
                // them.
                nsvDashBoard.setVisibility(View.GONE);
                srlHomeData.setVisibility(View.GONE);
                wvDashboard.setVisibility(View.GONE);
                cancelTimers();

                // The web layout needs both the flag and a non-empty URL. Otherwise the native
                // layouts are used.
                if (requiredWebDisplayFullScreen == 1 && !TextUtils.isEmpty(webDisplayFullScreenUrl)) {
                    wvDashboard.setVisibility(View.VISIBLE);
                    wvDashboard.loadUrl(webDisplayFullScreenUrl);
                    // Category menu display
                    if (alHomeDisplayData != null && !alHomeDisplayData.isEmpty()) {
                        // In the web layout only the first section is checked for type 110,
                        // whereas mapNDisplayHomeData scans every section.
                        if (alHomeDisplayData.get(0).getType() == 110) {
                            alCategories = alHomeDisplayData.get(0).getAlCategories();
                            manageCategoriesInsideMenu();
                        }

                    }
                } else {
                    // Home Data display
                    if (alHomeDisplayData != null && !alHomeDisplayData.isEmpty()) {
                        mapNDisplayHomeData();
                    } else {
                        // The older multi-list layout is used only when the reply has no typed
                        // home sections.
                        nsvDashBoard.setVisibility(View.VISIBLE);
                        mapCategories();
                        mapTopBanner();
                        mapMetalRates();
                        mapCatalogues();
                        mapEcomCatalogues();
                        mapMixBanners();
                    }
                }

                // The popup is attached to the DashBoardActivity singleton when it is alive, and
                // to the fragment's activity otherwise.
                FragmentActivity dashBoardActivityObj = activity;
                if (DashBoardActivity.getInstance() != null && !DashBoardActivity.getInstance().isFinishing()) {
                    dashBoardActivityObj = DashBoardActivity.getInstance();
                    DashBoardActivity dashBoardActivity = DashBoardActivity.getInstance();
                    dashBoardActivity.setDealUrlNTitle(freedeemUrl, freedeemTitle, freedeemIsVisible, freedeemGiftCardEnabled);
                    dashBoardActivity.setJewelleryRateCalcTitle(shouldDisplayJewelleryCalc, jewelleryCalcTitle, jewelleryCalcUrl);
                }

                setContacts();

                // A popup of type 0 appears once per calendar day: the stored dd-MM-yyyy string is
                // compared with today's and then overwritten. A popup of type 1 appears only while
                // isAppOpen is true, and that flag is set false at the end of every render. Both
                // need a non-empty image.
                String lastDisplayDate = ApplicationPreferences.getValue("last_display_date_for_banner", "", activity);
                String currentDate = UDF.calendarToString(Calendar.getInstance(), "dd-MM-yyyy");
                boolean isAppOpen = ApplicationPreferences.getBooleanValue("isAppOpen", activity);
                if (popUpBannerEntity != null && !TextUtils.isEmpty(popUpBannerEntity.getImage())) {
                    if (!lastDisplayDate.equalsIgnoreCase(currentDate) && popUpBannerEntity.getDashboardPopupDisplayType() == 0) {
                        UDF.displayFullScreenCustomDialogAd(dashBoardActivityObj, popUpBannerEntity);
                        ApplicationPreferences.setValue("last_display_date_for_banner", currentDate, activity);
                    } else if (popUpBannerEntity.getDashboardPopupDisplayType() == 1 && isAppOpen) {
                        UDF.displayFullScreenCustomDialogAd(dashBoardActivityObj, popUpBannerEntity);
                    }
                }
                ApplicationPreferences.setBooleanValue("isAppOpen", false, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a new adapter on every reply, replacing the old rows. Only the first type 110 section
     * feeds the side-menu categories; without one, the menu is left as it was.
     */
    private void mapNDisplayHomeData() {
        srlHomeData.setVisibility(View.VISIBLE);
        homeDisplayDataAdapter = new HomeDisplayDataAdapter(activity, alHomeDisplayData, requiredBannerTitleCenter, this);
        rvHomeData.setAdapter(homeDisplayDataAdapter);
        for (HomeDisplayDataEntity homeDisplayDataEntity : alHomeDisplayData) {
            if (homeDisplayDataEntity.getType() == 110) {
                alCategories = homeDisplayDataEntity.getAlCategories();
                manageCategoriesInsideMenu();
                break;
            }
        }

    }

    /**
     * Does nothing unless the single-list layout has an adapter. The metal-rate row index comes
     * from the adapter and is range-checked against the list, and only that row is rebound.
     */
    private void mapNUpdateMetalRate() {
        if (homeDisplayDataAdapter != null) {
            if (metalRateDataEntity != null && alHomeDisplayData != null && homeDisplayDataAdapter.getMetalRatePosition() >= 0 && homeDisplayDataAdapter.getMetalRatePosition() < alHomeDisplayData.size()) {
                alHomeDisplayData.set(homeDisplayDataAdapter.getMetalRatePosition(), metalRateDataEntity);
                homeDisplayDataAdapter.notifyItemChanged(homeDisplayDataAdapter.getMetalRatePosition());
            }
        }

    }

    /**
     * Cancels the previous banner timer, then sizes the pager to 49% of the screen width. Example:
     * 1080 px wide gives 1080 * 49 / 100 = 529 px in integer division. The tab dots are hidden
     * when there is a single banner.
     */
    private void mapTopBanner() {
        try {
            if (isAdded()) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (alTopBanners != null && !alTopBanners.isEmpty()) {
                    flBanners.setVisibility(View.VISIBLE);
                    final HomeTopBannerViewPagerAdapter bannerViewPagerAdapter = new HomeTopBannerViewPagerAdapter(activity, alTopBanners, HomeFragment.this);
                    if (vpHomeBanners != null) {
                        DisplayMetrics displaymetrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                        int width = displaymetrics.widthPixels;
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.height = width * 49 / 100;
                        vpHomeBanners.setLayoutParams(layoutParams);
                        vpHomeBanners.setAdapter(bannerViewPagerAdapter);
                    }
                    totalPage = bannerViewPagerAdapter.getCount();
                    vpHomeBanners.clearOnPageChangeListeners();
                    tabLayout.setupWithViewPager(vpHomeBanners, true);
                    if (alTopBanners.size() == 1) {
                        tabLayout.setVisibility(View.GONE);
                    } else {
                        tabLayout.setVisibility(View.VISIBLE);
                    }
                    final Handler handler = new Handler();
                    final Runnable runnable = this::advanceTopBanner;
                    startTimer(handler, runnable);
                    // Every onPageScrolled call, including one from a manual swipe, restarts the
                    // five-second timer and records the next page. A user swipe therefore delays
                    // the next automatic move.
                    vpHomeBanners.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            startTimer(handler, runnable);
                            currentPage = position + 1;
                        }

                        @Override
                        public void onPageSelected(int position) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                } else {
                    flBanners.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records the first visible home row, which is then only logged, and reloads the dashboard.
     */
    private void refreshHome() {
        try {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) rvHomeData.getLayoutManager());
            if (layoutManager != null) {
                currentScrollPosition = layoutManager.findFirstVisibleItemPosition();
            }
            UDF.printLog("currentScrollPosition", "" + currentScrollPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        callDashboardAPI();
    }

    /**
     * The host is cast to DashBoardActivity; a different host throws ClassCastException, which the
     * catch logs. Each non-empty contact field makes the contacts area visible and passes its
     * value, and empty fields are skipped.
     */
    private void setContacts() {
        try {
            if (isAdded() && contactsEntity != null && getActivity() != null) {
                if (!TextUtils.isEmpty(contactsEntity.getCallNumber())) {
                    ((DashBoardActivity) getActivity()).setContactsVisibility(View.VISIBLE);
                    ((DashBoardActivity) getActivity()).setCallNumber(contactsEntity.getCallNumber());
                }
                if (!TextUtils.isEmpty(contactsEntity.getWhatsappNumber())) {
                    ((DashBoardActivity) getActivity()).setContactsVisibility(View.VISIBLE);
                    ((DashBoardActivity) getActivity()).setWhatsAppNumber(contactsEntity.getWhatsappNumber());
                }
                if (!TextUtils.isEmpty(contactsEntity.getWebsite())) {
                    ((DashBoardActivity) getActivity()).setContactsVisibility(View.VISIBLE);
                    ((DashBoardActivity) getActivity()).setWebsite(contactsEntity.getWebsite());
                }
                if (!TextUtils.isEmpty(contactsEntity.getYoutube())) {
                    ((DashBoardActivity) getActivity()).setContactsVisibility(View.VISIBLE);
                    ((DashBoardActivity) getActivity()).setYouTube(contactsEntity.getYoutube());
                }
                if (!TextUtils.isEmpty(contactsEntity.getFacebook())) {
                    ((DashBoardActivity) getActivity()).setContactsVisibility(View.VISIBLE);
                    ((DashBoardActivity) getActivity()).setFacebook(contactsEntity.getFacebook());
                }
                if (!TextUtils.isEmpty(contactsEntity.getInstagram())) {
                    ((DashBoardActivity) getActivity()).setContactsVisibility(View.VISIBLE);
                    ((DashBoardActivity) getActivity()).setInstagram(contactsEntity.getInstagram());
                }
                if (!TextUtils.isEmpty(contactsEntity.getTwitter())) {
                    ((DashBoardActivity) getActivity()).setContactsVisibility(View.VISIBLE);
                    ((DashBoardActivity) getActivity()).setTwitter(contactsEntity.getTwitter());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The timer's own thread fires first after 5000 ms and then every 5000 ms. The task only posts
     * update to the handler, so the view work runs on the handler's thread.
     */
    private void startMetalTimer(final Handler handler, final Runnable update) {
        try {
            if (timerMetalRate != null) {
                timerMetalRate.cancel();
            }
            timerMetalRate = new Timer();
            timerMetalRate.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(update);
                }
            }, 5000, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the shared progress bar. checkActivityState hides it again, and both check isAdded so
     * they can run after the fragment has been detached.
     */
    private void startProgress() {
        try {
            if (isAdded() && pbLoadDashboard != null) {
                pbLoadDashboard.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Banner counterpart of startMetalTimer: it replaces timer and keeps the same 5000 ms delay
     * and period.
     */
    private void startTimer(final Handler handler, final Runnable update) {
        try {
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(update);
                }
            }, 5000, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True only while the web layout is visible and has history to go back to. goBackOnWebView
     * applies the same test before navigating.
     */
    public boolean canBeBack() {
        if (wvDashboard != null && wvDashboard.getVisibility() == View.VISIBLE && wvDashboard.canGoBack()) {
            return true;
        }
        return false;
    }

    public void goBackOnWebView() {
        if (wvDashboard != null && wvDashboard.getVisibility() == View.VISIBLE && wvDashboard.canGoBack()) {
            wvDashboard.goBack();
        }
    }

    /**
     * Data from the last successful cart reply. It is cleared at the start of each callback, so
     * the finally block can tell whether that reply succeeded.
     */
    private AddRemoveProductCartDataEntity addRemoveProductCartDataEntity;

    /**
     * On code "200" with data, an add shows a dialog with OK and My Cart buttons, while buy-now
     * opens the cart directly. The finally block always updates the cart count, using the reply's
     * count on success and 0 on any failure, but only while DashBoardActivity is alive.
     */
    @Override
    public void onAddRemoveProductFromMyCartResponse(AddRemoveProductCartResponseEntity addRemoveProductCartResponseEntity, String fragmentTag, boolean isAddToCart, View view) {
        try {
            addRemoveProductCartDataEntity = null;
            if (addRemoveProductCartResponseEntity != null && !TextUtils.isEmpty(addRemoveProductCartResponseEntity.getCode())) {
                if (addRemoveProductCartResponseEntity.getCode().equalsIgnoreCase("200") && addRemoveProductCartResponseEntity.getData() != null) {
                    addRemoveProductCartDataEntity = addRemoveProductCartResponseEntity.getData();
                    if (isAddToCart) {
                        UDF.showNonCancellableSuccessSweetDialog(activity, fragmentTag, addRemoveProductCartResponseEntity.getMessage(), addRemoveProductCartDataEntity.getBtnOkCaption(), addRemoveProductCartDataEntity.getBtnMyCartCaption(), sweetAlertDialog -> handleCartDialogConfirm(view, sweetAlertDialog), SweetAlertDialog::dismiss);
                    } else {
                        UDF.moveToEcomMyCart(activity, view);
                    }

                } else {
                    if (handelStatusCode(addRemoveProductCartResponseEntity.getCode(), addRemoveProductCartResponseEntity.getMessage())) {
                        checkActivityState();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(activity, "Exception : " + e.getMessage());
        } finally {
            try {
                if (DashBoardActivity.getInstance() != null && !DashBoardActivity.getInstance().isFinishing()) {
                    if (addRemoveProductCartDataEntity != null) {
                        UDF.manageCartCount(addRemoveProductCartDataEntity.getCartCount());
                    } else {
                        UDF.manageCartCount(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            checkActivityState();
        }
    }

    /**
     * Requires a logged-in user; otherwise it asks for login. It passes 1 with isAddToCart true,
     * so the reply path shows the confirmation dialog.
     */
    @Override
    public void onAddToCartClick(long itemId, String fragmentTag, int shipping, View view) {
        if (UDF.isLogin(activity)) {
            AddRemoveProductFromMyCart addRemoveProductFromMyCart = new AddRemoveProductFromMyCart(activity, HomeFragment.this);
            addRemoveProductFromMyCart.addRemoveProductFromMyCart(itemId, fragmentTag, 1, true, view);
        } else {
            UDF.askForLogin(activity, null);
        }
    }

    /**
     * Campaign-list banner clicks go through the same routing as top banners.
     */
    @Override
    public void onBannerInCampaignListItemClick(BannerEntity bannerEntity) {
        try {
            if (isAdded()) {
                onBannerItemClick(bannerEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An FGiftCard banner triggers the activity's deal action when DashBoardActivity is alive;
     * every other banner goes to UDF.manageBannerClick. A banner with a null type throws inside
     * the condition, and the catch logs it.
     */
    @Override
    public void onBannerItemClick(BannerEntity bannerEntity) {
        try {
            if (isAdded()) {
                if (bannerEntity != null && bannerEntity.getBannerType().equalsIgnoreCase("FGiftCard")
                        && DashBoardActivity.getInstance() != null && !DashBoardActivity.getInstance().isFinishing()) {
                    DashBoardActivity.getInstance().performTvDealClick();
                } else {
                    UDF.manageBannerClick(activity, bannerEntity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as onAddToCartClick but with isAddToCart false, so a successful reply goes straight to
     * the cart.
     */
    @Override
    public void onBuyNowClick(long itemId, String fragmentTag, int shipping, View view) {
        if (UDF.isLogin(activity)) {
            AddRemoveProductFromMyCart addRemoveProductFromMyCart = new AddRemoveProductFromMyCart(activity, HomeFragment.this);
            addRemoveProductFromMyCart.addRemoveProductFromMyCart(itemId, fragmentTag, 1, false, view);
        } else {
            UDF.askForLogin(activity, null);
        }
    }

    /**
     * Opens the products of the tapped catalogue, always passing 0L as the second id.
     */
    @Override
    public void onCatalogueClick(CatalogueEntity catalogueEntity, int position, View view) {
        try {
            if (isAdded() && catalogueEntity != null) {
                UDF.moveToCatalogueProducts(activity, catalogueEntity.getCatalogueId(), 0L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCategoryClick(HomeCategoryEntity homeCategoryEntity, int position, View view) {
        if (homeCategoryEntity != null) {
            checkCategoryAndProceed(homeCategoryEntity.getCategoryType(), view);
        }
    }

    /**
     * Only the search bar registers this listener; it opens product search with an empty query.
     */
    @Override
    public void onClick(View view) {
        if (view == llSearchEcom) {
            UDF.moveToSearchEcomProducts(activity, "", view);
        }
    }


    /**
     * Inflates without attaching to the container; the fragment manager attaches the returned
     * root.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Opens the products of the tapped e-commerce category with the trailing flag set to true.
     */
    @Override
    public void onEcomCatalogueCategoryClick(CategoryEntity categoryEntity, int position, View view) {
        try {
            if (isAdded() && categoryEntity != null) {
                UDF.moveToEcomProducts(activity, categoryEntity.getCatalogueCategoryId(), 0L, 0L, 0L, 0L, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the detail screen of the tapped product; a null product throws, and the catch logs it.
     */
    @Override
    public void onEcomProductClick(EcomProductEntity ecomProductEntity) {
        try {
            if (isAdded()) {
                UDF.moveToEcomProductDetail(activity, ecomProductEntity.getItemId(), 0L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * View All uses only the category id and ignores the product argument. Unlike a category
     * click, it passes false as the trailing flag.
     */
    @Override
    public void onEcomProductViewAllClick(EcomProductEntity ecomProductEntity, long itemCategoryId) {
        try {
            if (isAdded()) {
                UDF.moveToEcomProducts(activity, 0L, itemCategoryId, 0L, 0L, 0L, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records interest in a product for a logged-in user; otherwise it asks for login.
     */
    @Override
    public void onImInterestedClick(long itemId) {
        if (UDF.isLogin(activity)) {
            RegisterEcommerceProductInterest registerEcommerceProductInterest = new RegisterEcommerceProductInterest(activity);
            registerEcommerceProductInterest.registerEcommerceProductInterest(itemId);
        } else {
            UDF.askForLogin(activity, null);
        }
    }

    /**
     * Pauses only the video rows that are currently attached, and only once the single-list
     * adapter exists.
     */
    @Override
    public void onPause() {
        try {
            super.onPause();
            cancelTimers();
            if (homeDisplayDataAdapter != null) {
                pauseAllPlayers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * The 500 ms delay lets the list lay out its rows first. Before layout getChildCount is 0, and
     * no video would start.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            resumeTimers();
            rvHomeData.postDelayed(this::detectVisibleVideo, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the dashboard progress bar before delegating to the base class. Every response path
     * and web-page callback calls this to end loading.
     */
    @Override
    public final void checkActivityState() {
        try {
            if (isAdded() && pbLoadDashboard != null) {
                pbLoadDashboard.setVisibility(View.GONE);
            }
            super.checkActivityState();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reaches only the view holders that are attached; detached or recycled rows are not touched.
     */
    public void pauseAllPlayers() {
        try {
            for (int i = 0; i < rvHomeData.getChildCount(); i++) {
                RecyclerView.ViewHolder viewHolder = rvHomeData.getChildViewHolder(rvHomeData.getChildAt(i));
                if (viewHolder instanceof HomeDisplayDataAdapter.HomeDisplayViewHolder) {
                    HomeDisplayDataAdapter.HomeDisplayViewHolder videoViewHolder = (HomeDisplayDataAdapter.HomeDisplayViewHolder) viewHolder;
                    videoViewHolder.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public entry point that reloads just the metal-rate section.
     */
    public void refreshMetalRate() {
        callMetalRateAPI();
    }


    /**
     * Releases the players of attached video rows before the adapter is replaced on refresh.
     */
    public void releaseAllPlayers() {
        try {
            for (int i = 0; i < rvHomeData.getChildCount(); i++) {
                RecyclerView.ViewHolder viewHolder = rvHomeData.getChildViewHolder(rvHomeData.getChildAt(i));
                if (viewHolder instanceof HomeDisplayDataAdapter.HomeDisplayViewHolder) {
                    HomeDisplayDataAdapter.HomeDisplayViewHolder videoViewHolder = (HomeDisplayDataAdapter.HomeDisplayViewHolder) viewHolder;
                    videoViewHolder.releasePlayer();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters here: activity must be set before initWidgets uses it, and the views must
     * exist before callDashboardAPI, because its reply writes to them.
     */
    @Override
    public final void onActivityReady() {
        if (isAdded()) {
            activity = getActivity();
            MenuHost menuHost = (MenuHost) requireActivity();
            initWidgets();
            menuHost.addMenuProvider(new MenuProvider() {
                @Override
                public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                    // Clears the menu before inflating, so items from an earlier inflate are not
                    // duplicated.
                    menu.clear();
                    menuInflater.inflate(R.menu.menu_dashboard, menu);
                    menuItemSearchEcom = menu.findItem(R.id.action_search_ecom_products);
                    menuItemWishlist = menu.findItem(R.id.action_wishlist);
                    menuItemEcomCart = menu.findItem(R.id.action_ecom_cart);

                    // Gives the cart item a custom badge view. Because the badge is created here,
                    // the count is applied here too, and tapping it opens the cart.
                    MenuItemCompat.setActionProvider(menuItemEcomCart, new ActionProvider(activity) {
                        @NonNull
                        @Override
                        public View onCreateActionView() {
                            View view = LayoutInflater.from(activity).inflate(R.layout.layout_my_cart, null, false);
                            tvCartCount = view.findViewById(R.id.tvCartCount);
                            view.setOnClickListener(v -> UDF.moveToEcomMyCart(activity, null));
                            setEcomCartCount(ecomCartCount);
                            return view;
                        }
                    });

                    int displaySearchOnTop = ApplicationPreferences.getIntValue("display_search_on_top", activity);
                    int displayWishlistOnTop = ApplicationPreferences.getIntValue("display_wishlist_on_top", activity);
                    // Wishlist visibility depends only on the local preference. Search visibility
                    // also needs the server flag and is changed only when display_search_on_top is
                    // 1.
                    menuItemWishlist.setVisible(displayWishlistOnTop == 1);
                    if (menuItemSearchEcom != null) {
                        if (displaySearchOnTop == 1) {
                            menuItemSearchEcom.setVisible(shouldDisplayEcomSearch == 1);
                        }
                    }
                }

                @Override
                public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                    if (menuItem.getItemId() == R.id.action_notification) {
                        Intent intent = new Intent(activity, NotificationsActivity.class);
                        UDF.moveToOtherActivity(activity, intent, null, "");
                        return true;
                    } else if (menuItem.getItemId() == R.id.action_search_ecom_products) {
                        UDF.moveToSearchEcomProducts(activity, "", menuItem.getActionView());
                        return true;
                    } else if (menuItem.getItemId() == R.id.action_wishlist) {
                        // The wishlist opens the e-commerce wishlist when the server flag is 1 and
                        // the catalogue wishlist otherwise.
                        if (shouldDisplayEcomSearch == 1) {
                            UDF.moveToEcomProductWishlist(activity, null);
                        } else {
                            UDF.moveToCatalogWishlist(activity, 0L);
                        }
                        return true;
                    } else if (menuItem.getItemId() == R.id.action_ecom_cart) {
                        UDF.moveToEcomMyCart(activity, null);
                        return true;
                    }
                    return false;
                }
            }, this);
            callDashboardAPI();
        }
    }

    /**
     * Shows the badge only for counts above 0. The parameter shadows the field, and the stored
     * field is not changed here.
     */
    public void setEcomCartCount(final int ecomCartCount) {
        try {
            if (tvCartCount != null) {
                if (ecomCartCount > 0) {
                    tvCartCount.setVisibility(View.VISIBLE);
                    tvCartCount.setText(String.valueOf(ecomCartCount));
                } else {
                    tvCartCount.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Public entry point that reloads the whole dashboard through refreshHome.
     */
    public void setRequiredRefresh() {
        refreshHome();
    }



    /**
     * isOpend lets only one external app be launched for social and store links until the next
     * page finish or load error resets it.
     */
    public class WebClientClass extends WebViewClient {
        private boolean isOpend = false;


        /**
         * Ends the loading state for the full-screen page and allows another external launch.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            UDF.printLog("onPageFinished", url);
            checkActivityState();
            isOpend = false;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            startProgress();
        }

        /**
         * Older error callback; like the newer overload, it hides the progress bar and resets
         * isOpend.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            try {
                checkActivityState();
                UDF.printLog("error", description);
                isOpend = false;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, @NotNull String url) {

            UDF.printLog("UrlInBrowser", url);
            // Substring matching catches any URL containing these fragments, including "fb"
            // anywhere. A URL containing "bannertype" in lowercase is excluded so that the later
            // banner branch can handle it. Once isOpend is set, further matches fall through to
            // the checks below.
            if (!isOpend && (url.contains("instagram") || url.contains("play.google.com") || url.contains("facebook") || url.contains("fb")) && !url.contains("bannertype")) {
                try {
                    isOpend = true;
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            } else if (url.contains("https://api.whatsapp.com/")) {
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                try {
                    sendIntent.setData(Uri.parse(url));
                    startActivity(sendIntent);
                    return false;
                } catch (Exception e) {
                    Log.d("notSupport", "thrown by encoder");
                    return false;
                }
            } else if (url.contains("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url.trim()));
                startActivity(intent);
                return true;
            } else if (url.contains("/maps.google.co")) {
                Uri gmmIntentUri = Uri.parse(url);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                if (mapIntent.resolveActivity(activity.getPackageManager()) != null) {
                    startActivity(mapIntent);
                    return true;
                } else {
                    wvDashboard.loadUrl(url);
                    return true;
                }
            } else if (url.contains("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (url.contains(".PDF")) {
                wvDashboard.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url));
                return true;
            } else if (url.contains("appfreedeem.page.link") || url.contains("freedeemapp.page.link")) {

                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    activity.startActivity(i);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }

            } else if (url.toLowerCase(Locale.ENGLISH).contains("bannertype")) {
                Uri uri = Uri.parse(url);
                String bannerType = uri.getQueryParameter("bannertype");
                long ecomCollectionDetailId = UDF.getLong(uri.getQueryParameter("ecom_collection_detail_id"));
                long bannerId = UDF.getLong(uri.getQueryParameter("banner_id"));
                long catalogueCategoryId = UDF.getLong(uri.getQueryParameter("catalogue_category_id"));
                long catalogueProductId = UDF.getLong(uri.getQueryParameter("catalogue_product_id"));
                long itemCategoryId = UDF.getLong(uri.getQueryParameter("item_category_id"));
                long itemId = UDF.getLong(uri.getQueryParameter("item_id"));
                String title = uri.getQueryParameter("title");
                String image = uri.getQueryParameter("image");
                String link = uri.getQueryParameter("link");
                BannerEntity bannerEntity = new BannerEntity();
                bannerEntity.setBannerType(bannerType);
                bannerEntity.setEcomCollectionDetailId(ecomCollectionDetailId);
                bannerEntity.setBannerId(bannerId);
                bannerEntity.setCatalogueCategoryId(catalogueCategoryId);
                bannerEntity.setCatalogueProductId(catalogueProductId);
                bannerEntity.setItemCategoryId(itemCategoryId);
                bannerEntity.setItemId(itemId);
                bannerEntity.setTitle(title);
                bannerEntity.setImage(image);
                bannerEntity.setLink(link);

                UDF.manageBannerClick(activity, bannerEntity);

                return true;
            }
            view.loadUrl(url);
            return true;
        }

        /**
         * Newer error callback: it hides the progress bar, logs the error and allows another
         * external launch.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            try {
                checkActivityState();
                UDF.printLog("error", error.toString());
                isOpend = false;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
