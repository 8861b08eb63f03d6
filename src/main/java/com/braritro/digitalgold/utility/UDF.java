/*
 * Gathers the stateless helpers the screens call: starting screens, login gating, request bodies,
 * dialogs, parsing and formatting, and handing URIs to other apps. Most moveTo methods build an
 * explicit intent and pass it to open, which names the shared-element transition after the target
 * class. The gated ones first call loginFirst, which sends a logged-out user to LoginActivity with
 * a landing key instead. manageBannerClick maps a server code onto those same methods. Request
 * bodies start from commonParametersForJson, every sweet dialog is built by sweet, and the only
 * mutable field is lastClickTime, used by isMultipleClick.
 */
package com.braritro.digitalgold.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.DashBoardActivity;
import com.braritro.digitalgold.LoginActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.MyTransactionsActivity;
import com.braritro.digitalgold.ProfileActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.ReferFriendActivity;
import com.braritro.digitalgold.WalletActivity;
import com.braritro.digitalgold.WebViewActivity;
import com.braritro.digitalgold.bookmygold.BookMyGoldHomeActivity;
import com.braritro.digitalgold.catalogue.CatalogWishlistActivity;
import com.braritro.digitalgold.catalogue.CatalogueActivity;
import com.braritro.digitalgold.catalogue.CatalogueProductDetailsActivity;
import com.braritro.digitalgold.controls.ET;
import com.braritro.digitalgold.databinding.DialogDashboardBannerBinding;
import com.braritro.digitalgold.digigold.CancelDigiGoldLeaseActivity;
import com.braritro.digitalgold.digigold.DigiGoldActivity;
import com.braritro.digitalgold.digigold.DigiGoldSIPActivity;
import com.braritro.digitalgold.digigold.DigiGoldTransactionListActivity;
import com.braritro.digitalgold.digigold.LeaseGoldHomeActivity;
import com.braritro.digitalgold.digigold.MyDigiGoldSIPListActivity;
import com.braritro.digitalgold.digigold.MyDigiGoldSIPTransactionsActivity;
import com.braritro.digitalgold.digigold.RedeemGoldSilverHomeActivity;
import com.braritro.digitalgold.digigold.SellGoldActivity;
import com.braritro.digitalgold.ecom.EcomMyCartActivity;
import com.braritro.digitalgold.ecom.EcomProductDetailsActivity;
import com.braritro.digitalgold.ecom.EcomProductListActivity;
import com.braritro.digitalgold.ecom.EcomProductWishListActivity;
import com.braritro.digitalgold.ecom.SearchEcomProductsActivity;
import com.braritro.digitalgold.entities.BannerEntity;
import com.braritro.digitalgold.entities.CustomerEntity;
import com.braritro.digitalgold.entities.MyJewellPointsSummaryDataEntity;
import com.braritro.digitalgold.entities.NotificationEntity;
import com.braritro.digitalgold.entities.RecentTransactionsEntity;
import com.braritro.digitalgold.entities.VerifyPaymentCCAvenueDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentCashFreeDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentPayUMoneyDataEntity;
import com.braritro.digitalgold.estore.EstoreActivity;
import com.braritro.digitalgold.freedeemgiftcard.MyFGiftCardActivity;
import com.braritro.digitalgold.freedeemgiftcard.MyJewellPointsWalletSummaryActivity;
import com.braritro.digitalgold.giftcard.GiftCardActivity;
import com.braritro.digitalgold.giftcard.MyGiftCardActivity;
import com.braritro.digitalgold.goldsip.EnableAutoPayActivity;
import com.braritro.digitalgold.goldsip.GoldSIPHomeActivity;
import com.braritro.digitalgold.goldsip.GoldSIPInvestmentActivity;
import com.braritro.digitalgold.mydocuments.MyDocumentsActivity;
import com.braritro.digitalgold.myoffers.MyOffersListActivity;
import com.braritro.digitalgold.orderrepairing.MyOrderDetailsActivity;
import com.braritro.digitalgold.orderrepairing.OrderRepairingListActivity;
import com.braritro.digitalgold.storelocator.StoreLocatorActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Static helpers shared by every screen: navigation (moveTo*), login checks, request parameters,
 * sweet dialogs, toasts, number formatting and intents to outside apps.
 */
public class UDF {
    /**
     * Elapsed-realtime of the last isMultipleClick call, shared by every caller in the process.
     * Starting at 0 makes the first call report false unless the device booted less than a second
     * ago.
     */
    private static long lastClickTime;

    // ---------------------------------------------------------------- navigation

    public static void moveToOtherActivity(Activity activity, Intent intent, View view, String transitionName) {
        // A scene transition needs both a shared view and a non-empty name; otherwise the screen
        // starts with the default animation.
        if (view != null && !TextUtils.isEmpty(transitionName)) {
            activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionName).toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Shorthand for screens that need no extras.
     */
    private static void open(Activity activity, Class<?> target, View view) {
        open(activity, new Intent(activity, target), view);
    }

    /** Starts the intent's screen, sharing the tapped view as "transition" + the screen's class name. */
    private static void open(Activity activity, Intent intent, View view) {
        // getComponent is non-null here because each caller builds the intent with the (Context,
        // Class) constructor. WalletActivity, for example, yields "transitionWalletActivity", and
        // the target screen's shared view must carry the same name for the animation to connect.
        String name = intent.getComponent().getClassName();
        moveToOtherActivity(activity, intent, view, "transition" + name.substring(name.lastIndexOf('.') + 1));
    }

    /** Sends a logged-out user to login with the landing to return to; true when it did. */
    private static boolean loginFirst(Activity activity, String landing) {
        // Returns false when logged in so the caller carries on; otherwise the caller must stop,
        // since login has already been started.
        if (isLogin(activity)) return false;
        askForLogin(activity, landing);
        return true;
    }

    public static void askForLogin(Activity activity, String landing) {
        // LoginActivity gets the landing key as strLanding; the overloads below add productId,
        // catalogueId with bannerId, or strSearchQuery beside it.
        activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("strLanding", landing));
    }

    public static void askForLogin(Activity activity, long productId, String landing) {
        activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("strLanding", landing).putExtra("productId", productId));
    }

    public static void askForLogin(Activity activity, long catalogueId, long bannerId, String landing) {
        activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("strLanding", landing)
                .putExtra("catalogueId", catalogueId).putExtra("bannerId", bannerId));
    }

    public static void askForLogin(Activity activity, String searchQuery, String landing) {
        activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("strLanding", landing).putExtra("strSearchQuery", searchQuery));
    }

    public static void moveToCustomerDashboard(Activity activity) {
        // CLEAR_TOP with SINGLE_TOP reuses a dashboard already in the task, closing the screens
        // above it and delivering the intent to that instance; the calling screen is then finished
        // as well.
        activity.startActivity(new Intent(activity, DashBoardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        activity.finish();
    }

    public static void moveToDigiGold(Activity activity, long bannerId, View view) {
        // bannerId travels as an extra here and on the other banner-driven screens;
        // manageBannerClick passes the tapped banner's id.
        open(activity, new Intent(activity, DigiGoldActivity.class).putExtra("bannerId", bannerId), view);
    }

    public static void moveToGoldSIP(Activity activity, long bannerId, View view) {
        open(activity, new Intent(activity, GoldSIPHomeActivity.class).putExtra("bannerId", bannerId), view);
    }

    public static void moveToGiftCard(Activity activity, long bannerId, View view) {
        // A logged-out user stops here; GIFT_CARD_LANDING tells login where the user was headed.
        if (loginFirst(activity, Tags.Constants.GIFT_CARD_LANDING)) return;
        open(activity, new Intent(activity, GiftCardActivity.class).putExtra("bannerId", bannerId), view);
    }

    public static void moveToBookMyGold(Activity activity, long bannerId, View view) {
        open(activity, new Intent(activity, BookMyGoldHomeActivity.class).putExtra("bannerId", bannerId), view);
    }

    public static void moveToEstore(Activity activity, long bannerId, View view) {
        open(activity, new Intent(activity, EstoreActivity.class).putExtra("bannerId", bannerId), view);
    }

    public static void moveToWallet(Activity activity, long bannerId, View view) {
        if (loginFirst(activity, Tags.Constants.WALLET_LANDING)) return;
        open(activity, new Intent(activity, WalletActivity.class).putExtra("bannerId", bannerId), view);
    }

    public static void moveToMyGiftCard(Activity activity, long bannerId, View view) {
        if (loginFirst(activity, Tags.Constants.MY_GIFT_CARD_LANDING)) return;
        open(activity, new Intent(activity, MyGiftCardActivity.class).putExtra("bannerId", bannerId), view);
    }

    public static void moveToMyFGiftCard(Activity activity, View view) {
        open(activity, MyFGiftCardActivity.class, view);
    }

    public static void moveToProfile(Activity activity, View view) {
        open(activity, ProfileActivity.class, view);
    }

    public static void moveToMyTransactions(Activity activity, View view) {
        // No login check of its own; the "mytransactions" banner route adds one before calling it.
        open(activity, MyTransactionsActivity.class, view);
    }

    public static void moveToMyOffers(Activity activity, View view) {
        if (loginFirst(activity, Tags.Constants.MY_OFFERS_LANDING)) return;
        open(activity, MyOffersListActivity.class, view);
    }

    public static void moveToMyDocuments(Activity activity, View view) {
        open(activity, MyDocumentsActivity.class, view);
    }

    public static void moveToStoreLocator(Activity activity, View view) {
        open(activity, StoreLocatorActivity.class, view);
    }

    public static void moveToReferFriend(Activity activity, View view) {
        if (loginFirst(activity, Tags.Constants.REFER_A_FRIEND_LANDING)) return;
        open(activity, ReferFriendActivity.class, view);
    }

    public static void moveToOrderRepairing(Activity activity, int selectedTab, View view) {
        open(activity, new Intent(activity, OrderRepairingListActivity.class).putExtra("selectedTab", selectedTab), view);
    }

    public static void moveToOrderDetails(Activity activity, long ecommerceOrderId, View view) {
        open(activity, new Intent(activity, MyOrderDetailsActivity.class).putExtra("ecommerceOrderId", ecommerceOrderId), view);
    }

    public static void moveToEcomProducts(Activity activity, long catalogueId, long bannerId, long sideMenuId, long menuId, long ecomCollectionDetailId, boolean filterRequired) {
        // Passes a null view, so the product list, product detail and catalogue screens always
        // open without a shared-element transition.
        open(activity, new Intent(activity, EcomProductListActivity.class).putExtra("catalogueId", catalogueId).putExtra("bannerId", bannerId)
                .putExtra("sideMenuId", sideMenuId).putExtra("menuId", menuId).putExtra("ecomCollectionDetailId", ecomCollectionDetailId)
                .putExtra("filterRequired", filterRequired), null);
    }

    public static void moveToEcomProductDetail(Activity activity, long itemId, long bannerId) {
        open(activity, new Intent(activity, EcomProductDetailsActivity.class).putExtra("itemId", itemId).putExtra("bannerId", bannerId), null);
    }

    public static void moveToEcomProductWishlist(Activity activity, View view) {
        if (loginFirst(activity, Tags.Constants.ECOM_PRODUCT_WISHLIST_LANDING)) return;
        open(activity, EcomProductWishListActivity.class, view);
    }

    public static void moveToEcomMyCart(Activity activity, View view) {
        if (loginFirst(activity, Tags.Constants.ECOM_MY_CART_LANDING)) return;
        open(activity, EcomMyCartActivity.class, view);
    }

    public static void moveToSearchEcomProducts(Activity activity, String searchQuery, View view) {
        open(activity, new Intent(activity, SearchEcomProductsActivity.class).putExtra("strSearchQuery", searchQuery), view);
    }

    public static void moveToCatalogueProducts(Activity activity, long catalogueId, long bannerId) {
        open(activity, new Intent(activity, CatalogueActivity.class).putExtra("catalogueId", catalogueId).putExtra("bannerId", bannerId), null);
    }

    public static void moveToCatalogProductDetail(Activity activity, long catalogProductId, long bannerId) {
        open(activity, new Intent(activity, CatalogueProductDetailsActivity.class).putExtra("catalogProductId", catalogProductId).putExtra("bannerId", bannerId), null);
    }

    public static void moveToCatalogWishlist(Activity activity, long bannerId) {
        if (loginFirst(activity, Tags.Constants.CATALOGUE_WISHLIST_LANDING)) return;
        open(activity, new Intent(activity, CatalogWishlistActivity.class).putExtra("bannerId", bannerId), null);
    }

    public static void moveToDigiGoldSIP(Activity activity, View view) {
        if (loginFirst(activity, Tags.Constants.DIGI_GOLD_SIP_LANDING)) return;
        open(activity, DigiGoldSIPActivity.class, view);
    }

    public static void moveToMyDigiGoldSIP(Activity activity, View view) {
        if (loginFirst(activity, Tags.Constants.MY_DIGI_GOLD_SIP_LIST_LANDING)) return;
        open(activity, MyDigiGoldSIPListActivity.class, view);
    }

    public static void moveToMyDigiGoldSIPTransactions(Activity activity, long myDigiGoldSipId, View view) {
        open(activity, new Intent(activity, MyDigiGoldSIPTransactionsActivity.class).putExtra("myDigiGoldSipId", myDigiGoldSipId), view);
    }

    public static void moveToDigiGoldTransactionList(int transactionType, Activity activity, View view) {
        open(activity, new Intent(activity, DigiGoldTransactionListActivity.class).putExtra("transactionType", transactionType), view);
    }

    public static void moveToSellGold(Activity activity, View view) {
        open(activity, SellGoldActivity.class, view);
    }

    public static void moveToLeaseGold(Activity activity, View view) {
        open(activity, LeaseGoldHomeActivity.class, view);
    }

    public static void moveToCancelLeaseActivity(RecentTransactionsEntity entity, Activity activity, View view) {
        open(activity, new Intent(activity, CancelDigiGoldLeaseActivity.class).putExtra("recentTransactionsEntity", entity), view);
    }

    public static void moveToRedeemGoldSilver(Activity activity, View view) {
        open(activity, RedeemGoldSilverHomeActivity.class, view);
    }

    public static void moveToGoldSIPInvestment(Activity activity, long planId, int investmentType, View view) {
        open(activity, new Intent(activity, GoldSIPInvestmentActivity.class).putExtra("planId", planId).putExtra("investmentType", investmentType), view);
    }

    public static void moveToEnableAutoPay(Activity activity, long mySipId, View view) {
        open(activity, new Intent(activity, EnableAutoPayActivity.class).putExtra("mySipId", mySipId), view);
    }

    public static void moveToJewellPointsSummary(Activity activity, MyJewellPointsSummaryDataEntity entity, View view) {
        open(activity, new Intent(activity, MyJewellPointsWalletSummaryActivity.class).putExtra("myJewellPointsSummaryDataEntity", entity), view);
    }

    public static void moveToWebView(Activity activity, String url, String title, View view) {
        open(activity, new Intent(activity, WebViewActivity.class).putExtra("url", url).putExtra("title", title), view);
    }

    public static void moveToRateUs(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            openUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName(), R.string.msg_install_browser);
        }
    }

    /** Routes a banner, side/bottom menu or sub menu tap by its code (the push notification types). */
    public static void manageBannerClick(Activity activity, BannerEntity banner) {
        // A null banner or code does nothing; an unknown code falls through to the default below.
        if (banner == null || banner.getBannerType() == null) return;
        // Null when no dashboard instance is registered; the jewell points and F gift card cases
        // then do nothing.
        DashBoardActivity dashBoard = DashBoardActivity.getInstance();
        long bannerId = banner.getBannerId();
        // Lower-casing with Locale.ENGLISH makes codes case-insensitive, so "DigiGold" and
        // "DIGIGOLD" both reach "digigold". It also keeps locale rules, such as the Turkish
        // dotless i, from changing the result.
        switch (banner.getBannerType().toLowerCase(Locale.ENGLISH)) {
            case "digigold": moveToDigiGold(activity, bannerId, null); break;
            case "goldsip": moveToGoldSIP(activity, bannerId, null); break;
            case "giftcard": moveToGiftCard(activity, bannerId, null); break;
            case "mygiftcard": moveToMyGiftCard(activity, bannerId, null); break;
            case "bookmygold": moveToBookMyGold(activity, bannerId, null); break;
            case "estore": moveToEstore(activity, bannerId, null); break;
            case "wallet": moveToWallet(activity, bannerId, null); break;
            case "digigoldsip": moveToDigiGoldSIP(activity, null); break;
            case "mydigigoldsip": moveToMyDigiGoldSIP(activity, null); break;
            case "catalogue": moveToCatalogueProducts(activity, banner.getCatalogueCategoryId(), bannerId); break;
            case "catalogueproductdetails": moveToCatalogProductDetail(activity, banner.getCatalogueProductId(), bannerId); break;
            case "catalogueproductwishlist": moveToCatalogWishlist(activity, bannerId); break;
            // A product-list banner passes its item category and turns filters on; a collection
            // banner passes category 0, its collection detail id and no filters.
            case "ecommerceproductlist": moveToEcomProducts(activity, banner.getItemCategoryId(), bannerId, banner.getSideMenuId(), banner.getMenuId(), 0, true); break;
            case "ecommercecollection": moveToEcomProducts(activity, 0, bannerId, banner.getSideMenuId(), banner.getMenuId(), banner.getEcomCollectionDetailId(), false); break;
            case "ecommerceproductdetails": moveToEcomProductDetail(activity, banner.getItemId(), bannerId); break;
            case "ecommerceproductwishlist": moveToEcomProductWishlist(activity, null); break;
            case "ecommercemycart": moveToEcomMyCart(activity, null); break;
            case "myoffers": moveToMyOffers(activity, null); break;
            case "referfriend": moveToReferFriend(activity, null); break;
            case "storelocator": moveToStoreLocator(activity, null); break;
            case "rateus": moveToRateUs(activity); break;
            case "url": moveToWebView(activity, banner.getLink(), banner.getTitle(), null); break;
            // The link is opened as a plain VIEW intent; with no app for it the install-browser
            // toast appears.
            case "openexternalapp": openUrl(activity, banner.getLink(), R.string.msg_install_browser); break;
            case "mytransactions":
                // These targets have no login check of their own, so it is done here with their
                // landing keys before moving.
                if (!loginFirst(activity, Tags.Constants.MY_TRANSACTIONS_LANDING)) moveToMyTransactions(activity, null);
                break;
            case "profile":
                if (!loginFirst(activity, Tags.Constants.UPDATE_PROFILE_LANDING)) moveToProfile(activity, null);
                break;
            case "managedocument":
                if (!loginFirst(activity, Tags.Constants.MY_DOCUMENTS_LANDING)) moveToMyDocuments(activity, null);
                break;
            case "neworder":
            case "repairingorder":
                if (!loginFirst(activity, Tags.Constants.ORDER_REPAIRING_LANDING))
                    moveToOrderRepairing(activity, banner.getBannerType().equalsIgnoreCase("RepairingOrder") ? 1 : 0, null);
                break;
            case "jewellpoints":
                // Needs both a login and a live dashboard, whose getMyJewellPointsSummary carries
                // on from here.
                if (!loginFirst(activity, Tags.Constants.JEWEL_POINTS_LANDING) && dashBoard != null) dashBoard.getMyJewellPointsSummary();
                break;
            case "fgiftcard":
                if (dashBoard != null) dashBoard.performTvDealClick();
                break;
            case "myfgiftcard":
                if (dashBoard != null) dashBoard.performMyFGiftCardClick();
                break;
            default:
                // Unknown codes, BannerType.Contact among them, open the banner link in a web view
                // only when it has one; otherwise the tap does nothing.
                if (!TextUtils.isEmpty(banner.getLink())) moveToWebView(activity, banner.getLink(), banner.getTitle(), null);
        }
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }

    public static void finishDigiGoldActivity() {
        // Finishes DigiGoldActivity only while an instance is registered; with none it is a no-op.
        if (DigiGoldActivity.getInstance() != null) DigiGoldActivity.getInstance().finish();
    }

    /** Closes the login screen once registration has completed. */
    public static void removeUnNecessaryActivities() {
        // A no-op when no login screen instance is registered.
        if (LoginActivity.getInstance() != null) LoginActivity.getInstance().finish();
    }

    // ---------------------------------------------------------------- session

    public static boolean isLogin(Context context) {
        // Read from ApplicationPreferences under "isLogin".
        return ApplicationPreferences.getBooleanValue("isLogin", context);
    }

    /** Name, e-mail and mobile number of the stored customer are all filled in. */
    public static boolean isProfileCompleted(Context context) {
        ArrayList<CustomerEntity> customers = ApplicationPreferences.getCustomerData("customer_data", context);
        // Only the first stored customer record is checked; a missing or empty list counts as
        // incomplete.
        CustomerEntity customer = customers == null || customers.isEmpty() ? null : customers.get(0);
        return customer != null && !TextUtils.isEmpty(customer.getFullName()) && !TextUtils.isEmpty(customer.getEmail())
                && !TextUtils.isEmpty(customer.getMobileNumber());
    }

    /** Request body fields every call shares: device, customer, app version, optionally FCM token and app key. */
    public static JSONObject commonParametersForJson(Context context, boolean isIncludeFCM, boolean isIncludeApiKey) {
        // Every body built by these helpers starts from this object, so a field added here goes
        // out with all of them. device_id and customer_id are read as longs, and fcm_token
        // defaults to an empty string when none is stored.
        JSONObject json = new JSONObject();
        try {
            json.put("device_id", ApplicationPreferences.getLongValue("device_id", context));
            json.put("customer_id", ApplicationPreferences.getLongValue("customer_id", context));
            json.put("device_type", "android");
            json.put("app_version", getAppVersion(context));
            if (isIncludeFCM) json.put("fcm_token", ApplicationPreferences.getValue("fcm_token", "", context));
            if (isIncludeApiKey) json.put("app_key", URLs.appKey);
        } catch (JSONException e) {
            // A JSONException is only printed, and the object built so far is returned, so the
            // fields after the failing one would be absent.
            e.printStackTrace();
        }
        return json;
    }

    public static void clearPreferences(Context context) {
        ApplicationPreferences.get(context).edit().clear().apply();
    }

    public static void clearNotifications(Context context) {
        NotificationManagerCompat.from(context).cancelAll();
    }

    public static void clearFrescoCache() {
        Fresco.getImagePipeline().clearCaches();
    }

    public static void clearGarbageCollections() {
        System.gc();
    }

    public static void manageTokenExpiration(String message, Activity activity) {
        // The warning cannot be cancelled, so OK is the way on. It clears the stored preferences
        // and restarts at login with NEW_TASK and CLEAR_TASK, which removes every screen of the
        // old task.
        sweet(activity, SweetAlertDialog.WARNING_TYPE, null, message, null, null, dialog -> {
            dialog.dismiss();
            clearPreferences(activity);
            activity.startActivity(new Intent(activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }, null, false);
    }

    public static void manageAuthenticationPending(String message, Activity activity) {
        showNonCancellableInfoSweetDialog(message, activity, dialog -> {
            dialog.dismiss();
            // OK finishes only the current screen and leaves preferences as they are.
            activity.finish();
        });
    }

    public static void manageServerMaintenance(String message, Activity activity) {
        // Dialogs must be shown on the main thread, so the call is posted there and may come from
        // any thread.
        activity.runOnUiThread(() -> runWithValue(message, activity));
    }

    /** The server-maintenance dialog; OK closes the app. */
    public static void runWithValue(String message, Activity activity) {
        sweet(activity, SweetAlertDialog.WARNING_TYPE, null, message, null, null, dialog -> {
            dialog.dismiss();
            // finishAffinity closes this screen and those below it in the task with the same
            // affinity.
            activity.finishAffinity();
        }, null, false);
    }

    /** Shows an "InfoMessage" push on the screen in front. */
    public static void showInfoMessage(NotificationEntity entity) {
        // With no screen in front, or no entity, the push message is dropped.
        Activity activity = MyApplication.getCurrentActivity();
        if (activity != null && entity != null) activity.runOnUiThread(() -> runWithNotification(entity, activity));
    }

    public static void runWithNotification(NotificationEntity entity, Activity activity) {
        // A cancellable dialog with the push's title and message and only an OK button.
        sweet(activity, SweetAlertDialog.NORMAL_TYPE, entity.getNotificationTitle(), entity.getNotificationMessage(), null, null, null, null, true);
    }

    public static void manageCartCount(int count) {
        // Only applied while a dashboard instance exists; the count is not kept anywhere here
        // otherwise.
        if (DashBoardActivity.getInstance() != null) DashBoardActivity.getInstance().setEcomCartCount(count);
    }

    /** Shows the terms checkbox with its title linking to the terms page; no title hides it. */
    public static void manageTermsNUse(Activity activity, CheckBox checkBox, String url, String title) {
        // An empty title hides the checkbox; a null title becomes empty text, so the span code
        // below still works.
        checkBox.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        SpannableString text = new SpannableString(title == null ? "" : title);
        if (!TextUtils.isEmpty(url)) {
            // The whole title becomes one link to the terms page, and LinkMovementMethod is what
            // lets a ClickableSpan inside the checkbox text receive the tap. Without a url the
            // title stays plain text.
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    moveToWebView(activity, url, title, null);
                }
            }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkBox.setMovementMethod(LinkMovementMethod.getInstance());
        }
        checkBox.setText(text);
    }

    public static void displayFullScreenCustomDialogAd(Activity activity, BannerEntity banner) {
        Dialog dialog = new Dialog(activity, R.style.FullscreenDialogStyle);
        DialogDashboardBannerBinding binding = DialogDashboardBannerBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // Spaces in the image URL are escaped by getSimplifiedUrl before Fresco loads it.
        binding.ivDashboardBanner.setImageURI(getSimplifiedUrl(banner.getImage()));
        binding.ivDashboardBanner.setOnClickListener(v -> {
            // The dialog is dismissed before routing, so the target screen, or login, opens
            // without the ad over it.
            dialog.dismiss();
            manageBannerClick(activity, banner);
        });
        binding.ivCloseDashboardAd.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    // ---------------------------------------------------------------- payments

    /** Payment-status request body: the gateway's own order/transaction id wins over orderId. */
    public static String parametersToGetPaymentStatus(JSONObject json, String paymentMethod, String paymentId, String orderId, String signature,
                                                      int errorCode, String errorDescription, VerifyPaymentCCAvenueDataEntity ccAvenue,
                                                      VerifyPaymentPayUMoneyDataEntity payUMoney, VerifyPaymentCashFreeDataEntity cashFree) {
        // The gateway entity, when present for a matching method name (case ignored), replaces
        // orderId: CCAvenue's order id, PayUMoney's transaction id or Cashfree's order id. For
        // Razorpay, or a missing entity, the caller's orderId is sent. Method "cashfree" with a
        // Cashfree entity sends that entity's order id.
        if (Tags.Constants.METHOD_CC_AVENUE.equalsIgnoreCase(paymentMethod) && ccAvenue != null) orderId = ccAvenue.getOrderId();
        else if (Tags.Constants.METHOD_PAY_U_MONEY.equalsIgnoreCase(paymentMethod) && payUMoney != null) orderId = payUMoney.getTransactionId();
        else if (Tags.Constants.METHOD_CASH_FREE.equalsIgnoreCase(paymentMethod) && cashFree != null) orderId = cashFree.getOrderId();
        try {
            // The given json is filled in place and also returned as a string; a JSONException
            // leaves the later fields out.
            json.put("payment_method", paymentMethod);
            json.put("payment_id", paymentId);
            json.put("order_id", orderId);
            json.put("signature", signature);
            json.put("error_code", errorCode);
            json.put("error_description", errorDescription);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static String parametersToGetPaymentStatus(Activity activity, String paymentMethod, String paymentId, String orderId, String signature,
                                                      int errorCode, String errorDescription, VerifyPaymentCCAvenueDataEntity ccAvenue,
                                                      VerifyPaymentPayUMoneyDataEntity payUMoney, VerifyPaymentCashFreeDataEntity cashFree) {
        // Starts from the shared request fields, so the payment fields sit beside device,
        // customer, app version, FCM token and app key.
        return parametersToGetPaymentStatus(commonParametersForJson(activity, true, true), paymentMethod, paymentId, orderId, signature,
                errorCode, errorDescription, ccAvenue, payUMoney, cashFree);
    }

    /** Form body posted to CCAvenue's transaction URL. */
    public static String getCCAvenueBillingData(VerifyPaymentCCAvenueDataEntity entity, String encVal) {
        // Only enc_val is URL-encoded, as UTF-8; the other values are joined into the form string
        // as the entity holds them.
        return "access_code=" + entity.getAccessCode() + "&merchant_id=" + entity.getMerchantId() + "&order_id=" + entity.getOrderId()
                + "&redirect_url=" + entity.getRedirectUrl() + "&cancel_url=" + entity.getCancelUrl()
                + "&enc_val=" + URLEncoder.encode(encVal, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- dialogs, toasts, logs

    private static SweetAlertDialog sweet(Context context, int type, String title, String message, String confirmText, String cancelText,
                                          SweetAlertDialog.OnSweetClickListener onConfirm, SweetAlertDialog.OnSweetClickListener onCancel,
                                          boolean cancelable) {
        // A null confirmText falls back to the OK label.
        SweetAlertDialog dialog = new SweetAlertDialog(context, type).setTitleText(title).setContentText(message)
                .setConfirmText(confirmText != null ? confirmText : context.getString(R.string.lbl_ok)).setConfirmClickListener(onConfirm);
        // The cancel button appears only when cancelText is given, and onCancel is attached only
        // then.
        if (cancelText != null) dialog.setCancelText(cancelText).setCancelClickListener(onCancel).showCancelButton(true);
        // cancelable false stops the back key from closing the dialog, so its buttons are the way
        // out.
        dialog.setCancelable(cancelable);
        dialog.show();
        // Returned so a caller can adjust the shown dialog, as showWarningSweetDialogWithFocusOnNo
        // does.
        return dialog;
    }

    public static void showErrorSweetDialog(String message, Context context) {
        sweet(context, SweetAlertDialog.ERROR_TYPE, null, message, null, null, null, null, true);
    }

    public static void showInfoSweetDialog(String message, Context context) {
        sweet(context, SweetAlertDialog.NORMAL_TYPE, null, message, null, null, null, null, true);
    }

    public static void showNetworkErrorSweetDialog(String message, Context context, SweetAlertDialog.OnSweetClickListener onRetry) {
        // The confirm button reads Retry and runs onRetry; the dialog cannot be cancelled and has
        // no second button.
        sweet(context, SweetAlertDialog.ERROR_TYPE, null, message, context.getString(R.string.lbl_retry), null, onRetry, null, false);
    }

    public static void showCancellableInfoSweetDialog(String message, Context context, SweetAlertDialog.OnSweetClickListener onConfirm) {
        // Adds a Cancel button with no listener of its own; the back key also closes this one.
        sweet(context, SweetAlertDialog.NORMAL_TYPE, null, message, null, context.getString(R.string.lbl_cancel), onConfirm, null, true);
    }

    public static void showNonCancellableInfoSweetDialog(String message, Context context, SweetAlertDialog.OnSweetClickListener onConfirm) {
        sweet(context, SweetAlertDialog.NORMAL_TYPE, null, message, null, null, onConfirm, null, false);
    }

    public static void showNonCancellableInfoSweetDialog(Context context, String title, String message, String cancelText, String confirmText,
                                                         SweetAlertDialog.OnSweetClickListener onConfirm, SweetAlertDialog.OnSweetClickListener onCancel) {
        sweet(context, SweetAlertDialog.NORMAL_TYPE, title, message, confirmText, cancelText, onConfirm, onCancel, false);
    }

    public static void showSuccessSweetDialog(String message, Context context, SweetAlertDialog.OnSweetClickListener onConfirm, boolean cancelable) {
        // cancelable is left to the caller; the product-interest success dialog passes false.
        sweet(context, SweetAlertDialog.SUCCESS_TYPE, null, message, null, null, onConfirm, null, cancelable);
    }

    public static void showNonCancellableSuccessSweetDialog(Context context, String title, String message, String cancelText, String confirmText,
                                                            SweetAlertDialog.OnSweetClickListener onConfirm, SweetAlertDialog.OnSweetClickListener onCancel) {
        sweet(context, SweetAlertDialog.SUCCESS_TYPE, title, message, confirmText, cancelText, onConfirm, onCancel, false);
    }

    public static void showWarningSweetDialog(String message, Context context) {
        showWarningSweetDialog(message, context, null);
    }

    public static void showWarningSweetDialog(String message, Context context, SweetAlertDialog.OnSweetClickListener onConfirm) {
        sweet(context, SweetAlertDialog.WARNING_TYPE, null, message, null, null, onConfirm, null, true);
    }

    /** The logout confirmation. */
    public static void showWarningSweetDialog(Context context, SweetAlertDialog.OnSweetClickListener onConfirm, SweetAlertDialog.OnSweetClickListener onCancel) {
        // Title and message come from the logout string resources, with the Yes/No buttons of the
        // overload below.
        showWarningSweetDialog(context.getString(R.string.lbl_logout), context.getString(R.string.logout_confirm_msg), context, onConfirm, onCancel);
    }

    public static void showWarningSweetDialog(String title, String message, Context context, SweetAlertDialog.OnSweetClickListener onConfirm,
                                              SweetAlertDialog.OnSweetClickListener onCancel) {
        sweet(context, SweetAlertDialog.WARNING_TYPE, title, message, context.getString(R.string.yes), context.getString(R.string.no), onConfirm, onCancel, true);
    }

    public static void showWarningSweetDialog(String message, Context context, String confirmText, String cancelText,
                                              SweetAlertDialog.OnSweetClickListener onConfirm, SweetAlertDialog.OnSweetClickListener onCancel) {
        sweet(context, SweetAlertDialog.WARNING_TYPE, null, message, confirmText, cancelText, onConfirm, onCancel, true);
    }

    public static void showWarningSweetDialog(String title, String message, Context context, String confirmText, String cancelText,
                                              SweetAlertDialog.OnSweetClickListener onConfirm) {
        sweet(context, SweetAlertDialog.WARNING_TYPE, title, message, confirmText, cancelText, onConfirm, null, true);
    }

    public static void showWarningSweetDialogWithFocusOnNo(String title, String message, Context context, SweetAlertDialog.OnSweetClickListener onConfirm,
                                                           SweetAlertDialog.OnSweetClickListener onCancel) {
        // Same Yes/No warning, with focus moved to No so a keyboard or D-pad Enter picks No.
        sweet(context, SweetAlertDialog.WARNING_TYPE, title, message, context.getString(R.string.yes), context.getString(R.string.no), onConfirm, onCancel, true)
                .getButton(SweetAlertDialog.BUTTON_CANCEL).requestFocus();
    }

    public static void startProgressDialog(Activity activity) {
        // Only CommonBaseActivity has the loading overlay; other activities get nothing.
        if (activity instanceof CommonBaseActivity) ((CommonBaseActivity) activity).showLoadingDialogOnUi();
    }

    public static void closeProgressDialog(Activity activity) {
        if (activity instanceof CommonBaseActivity) ((CommonBaseActivity) activity).dismissLoadingDialog();
    }

    public static void showToast(Context context, String message) {
        // Null and empty messages are skipped, so a null exception message shows no toast.
        if (!TextUtils.isEmpty(message)) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(Context context, String message) {
        if (!TextUtils.isEmpty(message)) Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void printLog(String tag, Object message) {
        // String.valueOf logs a null message as "null" instead of throwing.
        Log.d(tag, String.valueOf(message));
    }

    /** Logs a backend reply and parses it into the entity type; null when it cannot be read. */
    public static <T> T parseResponse(String url, String response, Class<T> type) {
        // The raw reply is logged before parsing, so it appears even when parsing fails; any Gson
        // exception gives null.
        printLog("Response", url + ":" + response);
        try {
            return new Gson().fromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // ---------------------------------------------------------------- numbers and text

    public static double getDouble(String value) {
        try {
            // Trims first, so " 12.5 " gives 12.5; null, empty or non-numeric input gives 0
            // instead of throwing.
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float getFloat(String value) {
        // Narrowed from the double, so digits beyond float precision are lost.
        return (float) getDouble(value);
    }

    public static int getInteger(String value) {
        // The cast truncates toward zero: "12.9" gives 12 and "-3.7" gives -3; values beyond the
        // int range clamp to Integer.MAX_VALUE or MIN_VALUE.
        return (int) getDouble(value);
    }

    public static long getLong(String value) {
        return (long) getDouble(value);
    }

    public static String getFormattedData(double value, int decimalPoints) {
        // Locale.ENGLISH keeps "." as the decimal mark on every device; (3.14159, 2) gives "3.14"
        // and (2.5, 0) gives "3".
        return String.format(Locale.ENGLISH, "%." + decimalPoints + "f", value);
    }

    public static String getFormattedAmount(double amount) {
        // 1500 gives "1500.00", which formatAmount turns back into "1500".
        return getFormattedData(amount, 2);
    }

    /** Drops a ".00" fraction, so "1500.00" shows as "1500". */
    public static String formatAmount(String amount) {
        // Only an exact ".00" ending is dropped: "1500.50" and "1500.0" stay as they are, and null
        // is returned unchanged.
        return amount != null && amount.endsWith(".00") ? amount.substring(0, amount.length() - 3) : amount;
    }

    /** Format for weights with the configured number of decimals (4 by default). */
    public static String getWeightDecimalPointsFormat(Context context) {
        // The decimal count comes from the weight_decimal_point preference; a stored 3 gives
        // "%.3f", so 1.23456 shows as "1.235".
        return "%." + ApplicationPreferences.getIntValue("weight_decimal_point", 4, context) + "f";
    }

    public static String getFormattedWeight(double weight, Context context) {
        return String.format(Locale.ENGLISH, getWeightDecimalPointsFormat(context), weight);
    }

    public static String calendarToString(Calendar calendar, String format) {
        // A new formatter per call, with English month and day names whatever the device locale.
        return new SimpleDateFormat(format, Locale.ENGLISH).format(calendar.getTime());
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 16 dp at density 2.75 gives 44.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean emailValidation(String email) {
        // Null or empty input fails before the platform e-mail pattern is tried.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Keeps the digits of a picked contact number, at most the last 10. */
    public static String mobileNoValidation(String mobileNumber) {
        // Non-digits are dropped first, then only the last 10 digits are kept: "+91 90000 12345"
        // gives "919000012345", then "9000012345". Null gives an empty string.
        String digits = mobileNumber == null ? "" : mobileNumber.replaceAll("[^0-9]", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    /** Indian mobile rule: 10 digits starting 6-9. Returns the error set on the field, empty when valid. */
    public static String mobileNoValidationNSetErrorMsg(Context context, ET editText) {
        // The whole value must match: "9000012345" passes, while "5123456789" (first digit 5) or a
        // 9-digit number sets the error.
        return setMobileError(context, editText, editText.getValue().matches("[6-9][0-9]{9}"));
    }

    public static String mobileNoValidationNSetErrorMsg(Context context, ET editText, int minDigits, int maxDigits) {
        String number = editText.getValue();
        // Digits only, non-empty and within the bounds; with Tags' MOBILE_NUMBER_MIN_DIGITS and
        // MOBILE_NUMBER_MAX_DIGITS, both 10, exactly ten digits pass.
        return setMobileError(context, editText, number.matches("[0-9]+") && number.length() >= minDigits && number.length() <= maxDigits);
    }

    private static String setMobileError(Context context, ET editText, boolean valid) {
        // Valid input clears the field error with null and returns ""; invalid input sets and
        // returns the mobile-number message, so callers can test the result for emptiness.
        String message = valid ? "" : context.getString(R.string.val_msg_mobile_no);
        editText.setError(valid ? null : message);
        return message;
    }

    /** Removes characters other than letters, digits and spaces; null keeps the input. */
    public static CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Follows the InputFilter.filter signature: null accepts the typed text as is, and
        // otherwise the stripped text replaces it, so typing "a@b" inserts "ab".
        String typed = source.subSequence(start, end).toString();
        String kept = typed.replaceAll("[^A-Za-z0-9 ]", "");
        return kept.equals(typed) ? null : kept;
    }

    public static void setLengthNDoneButton(int maxLength, Context context, ET editText) {
        editText.setMaxLength(maxLength);
        // Done replaces the keyboard's Enter action for this field.
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    public static boolean isMultipleClick() {
        long now = SystemClock.elapsedRealtime();
        // Calls less than 1000 ms apart count as repeats, and the time is updated even then, so
        // taps at t, t+600 and t+1500 ms give false, true, true; a full second without a tap
        // resets it.
        boolean multiple = now - lastClickTime < 1000;
        lastClickTime = now;
        return multiple;
    }

    // ---------------------------------------------------------------- device and app

    public static String getAppVersion(Context context) {
        try {
            // An empty string when the package info cannot be read; this is the app_version that
            // commonParametersForJson sends.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode can hold a major version in its upper 32 bits; the int cast keeps
            // only the lower 32 bits, the plain versionCode. Failure gives 0.
            return (int) PackageInfoCompat.getLongVersionCode(info);
        } catch (Exception e) {
            return 0;
        }
    }

    public static LocationRequest getDefaultLocationRequest() {
        // High accuracy with a 10 000 ms interval between updates.
        return new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000).build();
    }

    public static void checkFolderExistOrMakeDir(File folder) {
        // mkdirs also creates missing parent folders; its result is not checked.
        if (!folder.exists()) folder.mkdirs();
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Falls back to the decor view when nothing has focus, so a window token is always there
        // to hide the keyboard from.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(Activity activity, View view) {
        // Focus comes first because the input method is shown for the focused view.
        view.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void addDividerToRecyclerViewItems(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }

    // ---------------------------------------------------------------- images and files

    public static String getSimplifiedUrl(String url) {
        // Trims and escapes spaces only: " a b.jpg " gives "a%20b.jpg"; null gives an empty
        // string.
        return url == null ? "" : url.trim().replace(" ", "%20");
    }

    public static boolean isVideoUrl(String url) {
        // Matches the extension before any query string, case ignored: "clip.MP4?t=1" counts as
        // video, while "clip.mp4#x" does not.
        return url != null && url.toLowerCase(Locale.ENGLISH).matches(".*\\.(mp4|3gp|mkv|webm|m3u8)(\\?.*)?");
    }

    public static boolean isGifUrl(String url) {
        return url != null && url.toLowerCase(Locale.ENGLISH).matches(".*\\.gif(\\?.*)?");
    }

    /** Fresco fallback used when Glide fails. */
    public static void loadImageToView(String url, SimpleDraweeView view) {
        view.setImageURI(getSimplifiedUrl(url));
    }

    public static void loadImageWithPicasso(Context context, String url, ImageView view, int placeholder) {
        loadImageWithPicasso(context, url, view, placeholder, null);
    }

    public static void loadImageWithPicasso(Context context, String url, ImageView view, int placeholder, Callback callback) {
        // An empty URL is loaded as null, which makes Picasso show the placeholder without
        // starting a request.
        Picasso.get().load(TextUtils.isEmpty(url) ? null : url).placeholder(placeholder).into(view, callback);
    }

    public static void viewPdf(File file, Context context) {
        viewFile(file, context, "application/pdf", R.string.msg_no_pdf_viewer_on_device);
    }

    public static void viewImage(File file, Context context) {
        viewFile(file, context, "image/*", R.string.msg_no_viewer_on_device);
    }

    private static void viewFile(File file, Context context, String type, int noViewerMessage) {
        // The authority is the package name plus ".provider", which must match the FileProvider
        // declared for the app; read permission on this URI is granted to the viewer.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (ActivityNotFoundException e) {
            // With no app for the MIME type, a toast names the missing viewer.
            showToast(context, context.getString(noViewerMessage));
        }
    }

    // ---------------------------------------------------------------- outside apps

    private static void openUrl(Activity activity, String url, int notInstalledMessage) {
        try {
            // Any exception from starting the intent, not only a missing app, ends in the given
            // toast.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            showToast(activity, activity.getString(notInstalledMessage));
        }
    }

    public static void openCallDialer(Activity activity, String number) {
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void openWhatsApp(Activity activity, String number) {
        // The number is appended unencoded, as given.
        openUrl(activity, "https://api.whatsapp.com/send?phone=" + number, R.string.msg_install_whatsapp);
    }

    public static void openWebsite(Activity activity, String url) {
        openUrl(activity, url, R.string.msg_install_browser);
    }

    public static void openYouTube(Activity activity, String url) {
        openUrl(activity, url, R.string.msg_install_youtube);
    }

    public static void openFacebook(Activity activity, String url) {
        openUrl(activity, url, R.string.msg_install_facebook);
    }

    public static void openInstagram(Activity activity, String url) {
        openUrl(activity, url, R.string.msg_install_instagram);
    }

    public static void openTwitter(Activity activity, String url) {
        openUrl(activity, url, R.string.msg_install_twitter);
    }

    public static void openGmailApp(Activity activity, String email, String subject) {
        // Only the subject is URI-encoded; the address is inserted as given.
        openUrl(activity, "mailto:" + email + "?subject=" + Uri.encode(subject), R.string.msg_install_browser);
    }

    public static void openGoogleMap(Activity activity, double latitude, double longitude, String label) {
        // A label of "Store 1" at 12.97, 77.59 gives "geo:12.97,77.59?q=12.97,77.59(Store%201)".
        openUrl(activity, "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + Uri.encode(label) + ")",
                R.string.google_map_not_available);
    }
}
