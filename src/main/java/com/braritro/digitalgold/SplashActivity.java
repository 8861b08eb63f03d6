/*
 * Runs the app's launch sequence and then hands off to the first real screen. On create it clears
 * image caches, records the app version and captures referral data from three sources: the
 * launching URI, the Play install referrer and AppsFlyer deep links. Any accepted referral code is
 * stored under "referrer" and reported to the server. It then either registers the device and
 * chains into the config request, or requests config directly; the config response is copied into
 * ApplicationPreferences and may raise an upgrade dialog. MoveToNextActivity ends every path and
 * is gated by isAppUpdateAvailable, so that either the config handler's finally block or a dialog
 * button navigates, never both.
 */
package com.braritro.digitalgold;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.bumptech.glide.Glide;
import com.braritro.digitalgold.databinding.ActivitySplashBinding;
import com.braritro.digitalgold.entities.AppConfigDataEntity;
import com.braritro.digitalgold.entities.AppConfigVersioningEntity;
import com.braritro.digitalgold.entities.DeviceIdEntity;
import com.braritro.digitalgold.entities.DeviceRegistrationResponseEntity;
import com.braritro.digitalgold.entities.EmptyResponseEntity;
import com.braritro.digitalgold.entities.GetAppConfigResponseEntity;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.Tags;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SplashActivity – First screen of the Digital Gold app.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends CommonBaseActivity {

    /**
     * View binding inflated in onCreate; its root view becomes the content view of the splash
     * screen.
     */
    private ActivitySplashBinding binding;
    /**
     * Update-type codes compared with the server's update type in onAppConfigResponse and
     * showUpgradeDialog: 1 is an informational prompt, 2 a soft update that can be postponed, and
     * 3 a forced update with no way past it.
     */
    private final int UPDATE_NONE = 0;
    private final int UPDATE_INFO = 1;
    private final int UPDATE_SOFT = 2;
    private final int UPDATE_FORCE = 3;
    /**
     * Set to true just before the upgrade dialog or the maintenance notice is shown, so that the
     * finally block of onAppConfigResponse skips navigation and leaves it to the dialog. getAppConfig
     * resets it to false on every call, including retries.
     */
    private boolean isAppUpdateAvailable = false;
    /**
     * Built in onCreate before getIntentData runs, because getIntentData connects it immediately.
     */
    private InstallReferrerClient referrerClient;

    /**
     * Volley queue shared by the requests of this screen, built once on the application context.
     */
    private static RequestQueue sRequestQueue;

    /**
     * Referral code read from the "referrer" query parameter of the launching URI. The
     * install-referrer callback uses its own local variable of the same name and does not change
     * this field.
     */
    private String strReferrer;
    /**
     * Target screen taken from the launch URI or from an AppsFlyer deep link. MoveToNextActivity
     * reads it to send a logged-in user to the e-commerce cart instead of the dashboard.
     */
    private String strRedirectTo;

    /**
     * Order matters here: the view and currentActivity are set up first, then the caches are
     * cleared, the version is recorded, the referrer client is built, the intent is read and,
     * last, the network chain starts. The client must exist before getIntentData, which calls
     * startConnection on it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registering the activity with MyApplication lets asynchronous callbacks, such as the
        // deep-link listener, reach the live activity through MyApplication.getCurrentActivity().
        currentActivity = this;
        MyApplication.setCurrentActivity(currentActivity);

        // A failure in orientation, SDK initialisation or cache clearing is only logged; the
        // launch continues regardless.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.fullyInitialize();
            UDF.clearFrescoCache();

            // The disk-cache clear runs on a separate thread that nothing waits on, so the launch
            // continues while it is still running.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Glide.get(currentActivity).clearDiskCache(); // should be called on background thread
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).start();
            Glide.get(currentActivity).clearMemory(); // should be called on UI thread



        } catch (Exception e) {
            e.printStackTrace();
        }

        //Get last open version and compare with current
        if (!ApplicationPreferences.getValue("app_version", UDF.getAppVersion(currentActivity),currentActivity).equalsIgnoreCase(UDF.getAppVersion(currentActivity))){
            UDF.clearNotifications(currentActivity);
        }

        //store current version
        ApplicationPreferences.setValue("app_version",UDF.getAppVersion(currentActivity),currentActivity);

        // Flag recording that the app has been opened in this session.
        ApplicationPreferences.setBooleanValue("isAppOpen", true, currentActivity);

        referrerClient = InstallReferrerClient.newBuilder(this).build();

        // Must run before checkInternetNProceed so that strRedirectTo from the launch URI is set
        // before any navigation can happen.
        getIntentData(getIntent());

        checkInternetNProceed();
    }

    /**
     * Chooses between device registration and a direct config fetch. Even when the stored
     * first_launch flag is false, registration is forced if the stored OS release differs from the
     * running one or no positive device_id is stored. For example, an OS upgrade from "13" to "14"
     * makes the stored "13" mismatch, so the device registers again. The "appOpen" counter is
     * reset to -1 on the registration path and incremented otherwise, so the first launch after a
     * registration stores 0.
     */
    @SuppressLint("StaticFieldLeak")
    private void checkInternetNProceed() {

        boolean isFirstLaunch = ApplicationPreferences.getBooleanValueFirstLaunch("first_launch",currentActivity);
        String os = ApplicationPreferences.getValue("current_os","",currentActivity);
        String currentOsVersion = Build.VERSION.RELEASE;
        long deviceId = ApplicationPreferences.getLongValue("device_id",currentActivity);

        if (!os.equals(currentOsVersion) || deviceId <= 0){
            isFirstLaunch = true;
        }

        if (isFirstLaunch) {
            UDF.printLog("API Calling Timing" ,"registerDeviceToServer Start: " + System.currentTimeMillis());
        } else {
            UDF.printLog("API Calling Timing" ,"AppConfig Start: " + System.currentTimeMillis());
        }

        // The AppsFlyer listeners are subscribed before either network request starts, so a
        // deep-link result can arrive while registration or config is still in flight.
        getReffererData();

        if(isFirstLaunch) {
            ApplicationPreferences.setIntValue("appOpen", -1, currentActivity);
            // registerDeviceToServer calls getAppConfig itself once it succeeds, so only one of
            // the two requests is started from here.
            registerDeviceToServer();
        }else{
            int appOpen = ApplicationPreferences.getIntValue("appOpen",currentActivity);
            appOpen++;
            ApplicationPreferences.setIntValue("appOpen", appOpen, currentActivity);
            getAppConfig();
        }
    }

    /**
     * Reads the "referrer" and "redirect_to" query parameters from the launch URI's data, when
     * there is any, and stores the referrer when present. It then connects to the Play install referrer service
     * asynchronously; the result arrives later in the listener and may overwrite the stored
     * referrer.
     */
    private void getIntentData(Intent incomingIntent) {
        if(incomingIntent != null && incomingIntent.getData() != null){
            Uri uri = incomingIntent.getData();
            strReferrer = uri.getQueryParameter("referrer");
            strRedirectTo = uri.getQueryParameter("redirect_to");

            //Store Referrer Data
            if (!TextUtils.isEmpty(strReferrer)) {
                ApplicationPreferences.setValue("referrer",strReferrer,currentActivity);
            }

            UDF.printLog("ReferenceData",strReferrer +":"+strRedirectTo);
        }

        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Only OK is acted on; the unsupported and unavailable codes fall through without
                // storing or reporting anything.
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        ReferrerDetails response = null;
                        try {
                            response = referrerClient.getInstallReferrer();

                            String strReferrer = response.getInstallReferrer();
                            long referrerClickTime = response.getReferrerClickTimestampSeconds();
                            long appInstallTime = response.getInstallBeginTimestampSeconds();
                            int isInstantExperience = response.getGooglePlayInstantParam() ? 1 : 0;

                            // A referrer is accepted when it does not look like a campaign string
                            // (it does not start with "utm" and has no "=" or "_"), or when it
                            // carries "deep_link_value". For example, "ABC123" is kept as it is,
                            // and "utm_source=x" is rejected. In
                            // "deep_link_value=user_invite__ABC123", the part after the first "__"
                            // is taken, which is "ABC123".
                            if (!(strReferrer.startsWith("utm") || strReferrer.contains("=") || strReferrer.contains("_"))
                                    || strReferrer.contains("deep_link_value")) {
                                if (strReferrer.contains("deep_link_value") && strReferrer.contains("__")){
                                    strReferrer = strReferrer.split("__")[1];
                                }
                                ApplicationPreferences.setValue("referrer",strReferrer,currentActivity);

                                // The instant-experience flag (1 or 0) is sent as the
                                // new_installed value of the log request.
                                submitReferenceCodeLog(strReferrer,isInstantExperience);
                            }

                            Log.d("ReferenceClient", strReferrer + ":"+"referrerClickTime:" + referrerClickTime + ":"+"appInstallTime:" + appInstallTime + ":"+"instantExperienceLaunched :" + (isInstantExperience != 0));
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available on the current Play Store app.
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established.
                        break;
                }
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    /**
     * Registers two AppsFlyer listeners. The deep-link listener splits the deep-link value on
     * "__"; when the first part equals "user_invite" (case-insensitively), the second part is
     * stored as the referrer and reported, with new_installed set to 1 for a deferred link. For
     * example, "user_invite__R42" stores "R42". The conversion listener only logs what it
     * receives.
     */
    private void getReffererData() {
        AppsFlyerLib.getInstance().subscribeForDeepLink(new DeepLinkListener() {
            @Override
            public void onDeepLinking(@NonNull DeepLinkResult deepLinkResult) {
                if (deepLinkResult != null && deepLinkResult.getDeepLink() != null) {
                    DeepLink deepLink = deepLinkResult.getDeepLink();
                    if (deepLinkResult.getStatus() == DeepLinkResult.Status.FOUND) {
                        if(!TextUtils.isEmpty(deepLink.getDeepLinkValue())){
                            String[] referrerValue = deepLink.getDeepLinkValue().split("__");

                            // A value without "__", or one whose prefix is not "user_invite", is
                            // ignored, so a stored referrer is not replaced by an unrelated deep
                            // link.
                            if (referrerValue.length > 1 && referrerValue[0].equalsIgnoreCase("user_invite")){

                                ApplicationPreferences.setValue("referrer",referrerValue[1],currentActivity);
                                boolean isDeffered = deepLink.isDeferred();

                                submitReferenceCodeLog(referrerValue[1], isDeffered ? 1 : 0);
                            }
                        }

                    }

                    // A "redirect_to" value also updates strRedirectTo, so that a later
                    // MoveToNextActivity routes to the cart. If it names the cart and the user is
                    // already logged in, the cart is opened immediately from the current activity,
                    // independently of the splash flow.
                    if (deepLinkResult.getStatus() == DeepLinkResult.Status.FOUND) {
                        if(!TextUtils.isEmpty(deepLink.getStringValue("redirect_to"))){
                            strRedirectTo = deepLink.getStringValue("redirect_to");
                            if (strRedirectTo.equalsIgnoreCase(Tags.Constants.ECOM_MY_CART_LANDING) && UDF.isLogin(currentActivity)){
                                UDF.moveToEcomMyCart(MyApplication.getCurrentActivity(),null);

                            }
                        }
                    }
                    Log.d("deepLinkResult",deepLinkResult.toString());
                }
            }
        });

        // Attribution data is only written to the log; nothing is stored and navigation is not
        // affected.
        AppsFlyerLib.getInstance().registerConversionListener(currentActivity, new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                Log.d("appFlyer","attribute: onConversionDataSuccess :" + conversionData.toString());
                for (String attrName : conversionData.keySet())
                    Log.d("appFlyer","conversionData: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d("appFlyer","error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                for (String attrName : attributionData.keySet())
                    Log.d("appFlyer","attribute: " + attrName + " = " + attributionData.get(attrName));
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("appFlyer","error onAttributionFailure : " + errorMessage);
            }
        });
    }

    /**
     * Posts the config request on the Volley queue shared by this screen. Volley delivers both
     * the response and the error callback on the main thread, so the handlers can touch views and
     * dialogs directly. The request is repeated by the no-connection retry button and is chained
     * after a successful device registration.
     */
    private void getAppConfig() {
        isAppUpdateAvailable = false;

        final String url = URLs.getAppVersionDetails;

        RequestQueue queue = getRequestQueue(currentActivity);

        HeaderStringRequest request = new HeaderStringRequest(
                Request.Method.POST,
                url,
                response -> onAppConfigResponse(url, response),
                error -> onAppConfigRequestError(error)) {
            // The request body is the JSON string from getParametersAppConfig, encoded with the
            // platform default charset and logged before it is sent.
            @Override
            public byte[] getBody() throws AuthFailureError {

                String strBodyData = getParametersAppConfig();
                if (!TextUtils.isEmpty(strBodyData)) {
                    UDF.printLog("RequestBody",strBodyData);
                    return strBodyData.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };
        queue.add(request);
    }

    /**
     * Parses the response leniently. Code "200" copies the config fields into preferences and may
     * show an upgrade dialog; "999" shows the maintenance message; any other code shows the server
     * message as a toast. Every outcome, including a parse exception, ends in the finally block,
     * which dismisses the loading dialog and navigates unless an upgrade dialog or the maintenance
     * notice was raised.
     */
    private void onAppConfigResponse(String requestedUrl, String response) {
        try {

            Gson gson = new Gson();

            // To prevent "com.google.gson.stream.MalformedJsonException: Use JsonReader.setLenient(true) to accept malformed JSON at line 1 column 1 path $ " Exception
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", requestedUrl + " : " + response);
            GetAppConfigResponseEntity getAppConfigResponseEntity = gson.fromJson(reader, GetAppConfigResponseEntity.class);
            if (getAppConfigResponseEntity != null && getAppConfigResponseEntity.getCode() != null) {
                if (getAppConfigResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if (getAppConfigResponseEntity.getData() != null) {
                        AppConfigDataEntity appConfigDataEntity = getAppConfigResponseEntity.getData();
                        if (appConfigDataEntity != null) {

                            // Each server value is saved under a fixed preference key that other
                            // screens read back, so renaming a key here breaks those readers. Keys
                            // are used exactly as spelled, including "ecom_catalgoue_title".
                            ApplicationPreferences.setIntValue("weight_decimal_point",appConfigDataEntity.getWeightDecimalPoint(),currentActivity);
                            ApplicationPreferences.setIntValue("required_round_off_amount", appConfigDataEntity.getRequiredRoundOffAmount(), currentActivity);
                            ApplicationPreferences.setIntValue("required_decimal_in_digi_gold_sip", appConfigDataEntity.getRequiredDecimalInDigiGoldSIP(), currentActivity);
                            ApplicationPreferences.setIntValue("should_display_order", appConfigDataEntity.getShouldDisplayOrder(), currentActivity);
                            ApplicationPreferences.setIntValue("should_display_my_offers", appConfigDataEntity.getShouldDisplayMyOffers(), currentActivity);
                            ApplicationPreferences.setValue("my_offers_title", appConfigDataEntity.getMyOffersTitle(), currentActivity);
                            ApplicationPreferences.setIntValue("should_display_refer_a_friend", appConfigDataEntity.getShouldDisplayReferFriend(), currentActivity);
                            ApplicationPreferences.setValue("refer_a_friend_title", appConfigDataEntity.getReferFriendTitle(), currentActivity);
                            ApplicationPreferences.setIntValue("should_display_my_document", appConfigDataEntity.getShouldDisplayMyDocument(), currentActivity);
                            ApplicationPreferences.setIntValue("login_via", appConfigDataEntity.getLoginVia(), currentActivity);
                            ApplicationPreferences.setValue("privacy_policy_url",appConfigDataEntity.getPrivacyPolicyUrl(),currentActivity);
                            ApplicationPreferences.setValue("refund_policy_url",appConfigDataEntity.getRefundPolicyUrl(),currentActivity);
                            ApplicationPreferences.setValue("jewell_coin_label",appConfigDataEntity.getJewellCoinLabel(),currentActivity);
                            ApplicationPreferences.setValue("call_to_store_label",appConfigDataEntity.getCallToStoreLabel(),currentActivity);

                            ApplicationPreferences.setIntValue("should_display_ecom_catalogue", appConfigDataEntity.getShouldDisplayEcomCatalogue(), currentActivity);
                            ApplicationPreferences.setValue("ecom_catalgoue_title",appConfigDataEntity.getEcomCatalogueTitle(),currentActivity);
                            ApplicationPreferences.setValue("pan_number_caption", appConfigDataEntity.getPanNumberCaption(), currentActivity);
                            ApplicationPreferences.setValue("pan_number_image_caption", appConfigDataEntity.getPanNumberImageCaption(), currentActivity);
                            ApplicationPreferences.setValue("pincode_caption", appConfigDataEntity.getPincodeCaption(), currentActivity);

                            ApplicationPreferences.setIntValue("pan_number_input_limit", appConfigDataEntity.getPanNumberCharacterLimit(), currentActivity);
                            ApplicationPreferences.setIntValue("pincode_input_type", appConfigDataEntity.getPincodeInputType(), currentActivity);
                            ApplicationPreferences.setIntValue("pincode_input_limit", appConfigDataEntity.getPincodeCharacterLimit(), currentActivity);

                            ApplicationPreferences.setIntValue("pan_number_min_input_limit", appConfigDataEntity.getPanNumberMinInputLimit(), currentActivity);
                            ApplicationPreferences.setIntValue("hide_skip_button_on_login", appConfigDataEntity.getHideSkipButtonOnLogin(), currentActivity);

                            ApplicationPreferences.setIntValue("required_top_logo_title_left", appConfigDataEntity.getRequiredTopLogoTitleLeft(), currentActivity);
                            ApplicationPreferences.setIntValue("required_side_menu_dynamic", appConfigDataEntity.getRequiredSideMenuDynamic(), currentActivity);
                            ApplicationPreferences.setIntValue("required_bottom_menu_dynamic", appConfigDataEntity.getRequiredBottomMenuDynamic(), currentActivity);

                            ApplicationPreferences.setIntValue("display_search_on_top", appConfigDataEntity.getDisplaySearchOnTop(), currentActivity);
                            ApplicationPreferences.setIntValue("display_search_below_top", appConfigDataEntity.getDisplaySearchBelowTop(), currentActivity);
                            ApplicationPreferences.setIntValue("display_wishlist_on_top", appConfigDataEntity.getDisplayWishlistOnTop(), currentActivity);
                            ApplicationPreferences.setIntValue("display_add_to_cart_on_top", appConfigDataEntity.getDisplayAddToCartOnTop(), currentActivity);

                            ApplicationPreferences.setIntValue("required_light_back_bottom_menu", appConfigDataEntity.getRequiredLightBackBottomMenu(), currentActivity);

                            ApplicationPreferences.setValue("top_logo_path", appConfigDataEntity.getTopLogoPath(), currentActivity);
                            // The side-menu and bottom-menu lists are stored through the same list
                            // setter under two separate keys.
                            ApplicationPreferences.setAlSideMenu("side_menu_details", appConfigDataEntity.getAlSideMenu(), currentActivity);
                            ApplicationPreferences.setAlSideMenu("bottom_menu_details", appConfigDataEntity.getAlBottomMenu(), currentActivity);

                            ApplicationPreferences.setIntValue("required_pager_in_ecom_product_list", appConfigDataEntity.getRequiredPagerInEcomProductList(), currentActivity);
                            ApplicationPreferences.setIntValue("required_buttons_in_ecom_product_list", appConfigDataEntity.getRequiredButtonsInEcomProductList(), currentActivity);
                            ApplicationPreferences.setIntValue("ecom_product_list_button_style", appConfigDataEntity.getEcomProductListButtonStyle(), currentActivity);

                            ApplicationPreferences.setIntValue("rating_show_in_product_list", appConfigDataEntity.getRatingShowInProductList(), currentActivity);
                            ApplicationPreferences.setIntValue("required_pager_in_catalogue_product_list", appConfigDataEntity.getRequiredPagerInCatalogueProductList(), currentActivity);

                            // The upgrade prompt applies only when the server's version string
                            // equals this build's version (case-insensitively) and the new-update
                            // flag is "Y". For example, if the running app is "2.0.1" and the
                            // server sends "2.0.1" with "Y" and type 2, the soft dialog appears;
                            // if the server sends "2.0.0", nothing is shown.
                            if (appConfigDataEntity.getAppVersioningEntity() != null) {
                                AppConfigVersioningEntity appConfigVersioningEntity;
                                appConfigVersioningEntity = appConfigDataEntity.getAppVersioningEntity();
                                if (appConfigVersioningEntity != null) {

                                    // Validate current version and received version
                                    if (!TextUtils.isEmpty(appConfigVersioningEntity.getVersion())
                                            && appConfigVersioningEntity.getVersion().equalsIgnoreCase(UDF.getAppVersion(currentActivity))) {

                                        // Check Versioning Alert
                                        if (appConfigVersioningEntity.getNewUpdate().equalsIgnoreCase("Y")) {
                                            // An informational update is shown only once per
                                            // server update timestamp. The value is compared with
                                            // "versioning_updated_at", which onUpdateLaterClick
                                            // stores. Before anything has been stored, the
                                            // non-empty default differs from the received value,
                                            // so the first prompt appears.
                                            if (appConfigVersioningEntity.getUpdateType() == UPDATE_INFO) {
                                                // Check Previous Update with Received Update Time
                                                String preUpdateAt = ApplicationPreferences.getValue("versioning_updated_at",
                                                        "0001-01-01 00:00:00", currentActivity);

                                                if (!TextUtils.isEmpty(preUpdateAt)
                                                        && !appConfigVersioningEntity.getUpdateAt().equalsIgnoreCase(preUpdateAt)) {
                                                    // The flag must be set before the finally block
                                                    // runs, or the app would navigate away from under
                                                    // the dialog.
                                                    isAppUpdateAvailable = true;
                                                    dismissLoadingDialog();
                                                    showUpgradeDialog(appConfigDataEntity);
                                                }
                                            } else {
                                                // Soft and forced updates skip the timestamp check
                                                // and are shown on every matching launch.
                                                isAppUpdateAvailable = true;
                                                dismissLoadingDialog();
                                                showUpgradeDialog(appConfigDataEntity);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                } else if (getAppConfigResponseEntity.getCode().equalsIgnoreCase("999")) {
                    // Maintenance is reported with the server message, or with the built-in
                    // maintenance text when the message is empty.
                    isAppUpdateAvailable = true;
                    dismissLoadingDialog();
                    if (!TextUtils.isEmpty(getAppConfigResponseEntity.getMessage())) {
                        UDF.manageServerMaintenance(getAppConfigResponseEntity.getMessage(), currentActivity);
                    } else {
                        UDF.manageServerMaintenance(currentActivity.getResources().getString(R.string.msg_server_maintenance), currentActivity);
                    }
                } else {
                    // An unrecognised code shows only a toast, and only when there is a message;
                    // the finally block still navigates.
                    if (!TextUtils.isEmpty(getAppConfigResponseEntity.getMessage())) {
                        UDF.showToast(currentActivity, getAppConfigResponseEntity.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception message is shown to the user, and then the finally block still runs
            // its navigation check.
            UDF.showToast(currentActivity, "Exception :" + e.getMessage());
        } finally {
            dismissLoadingDialog();

            UDF.printLog("API Calling Timing" ,"AppConfig End: " + System.currentTimeMillis());

            if (!isAppUpdateAvailable) {
                MoveToNextActivity();
            }
        }
    }

    /**
     * Handles a failed config request. With no connection, a retry dialog is shown whose button
     * calls onRetryAppConfigClick. Any other error goes to the inherited handleError. This method
     * itself never navigates.
     */
    private void onAppConfigRequestError(VolleyError error) {
        dismissLoadingDialog();

        if (error != null) {
            error.printStackTrace();

            if (error instanceof NoConnectionError) {
                UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet),
                        currentActivity,
                        sweetAlertDialog -> onRetryAppConfigClick(sweetAlertDialog)
                );
            } else {
                handleError(error);
            }
        }
    }

    /**
     * Closes the network-error dialog before re-issuing the request, so that a second failure can
     * show a fresh one.
     */
    private void onRetryAppConfigClick(@NonNull SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getAppConfig();
    }

    /**
     * Builds the registration body: the shared common parameters (both flags false) plus the OS
     * release, brand, model and the stored FCM token. The token defaults to an empty string when
     * none is stored. If a put fails, the error is logged and the object is returned with whatever
     * was added so far.
     */
    @NonNull
    private String getParametersDeviceRegistration() {

        String strModel = Build.MODEL; // returns  the end-user-visible name for the end product.
        String strOSVersion = Build.VERSION.RELEASE; // returns the human-readable OS version string.
        String strDeviceName = Build.BRAND; // return the consumer-visible brand with which the product/hardware will be associated, if any

        JSONObject jsonParams = UDF.commonParametersForJson(currentActivity, false, false);
        try {
            //Add other parameters
            jsonParams.put("os", strOSVersion);
            jsonParams.put("device_name", strDeviceName);
            jsonParams.put("model", strModel);
            jsonParams.put("fcm_token", ApplicationPreferences.getValue("fcm_token","",currentActivity));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonParams.toString();
    }

    /**
     * Config body: only the shared common parameters, with both flags passed as true.
     */
    @NonNull
    private String getParametersAppConfig() {

        JSONObject jsonParams = UDF.commonParametersForJson(currentActivity, true, true);
        return jsonParams.toString();
    }

    /**
     * Handles the registration reply. Only code "200" with a positive device id counts as success;
     * it stores the id, clears first_launch and records the current OS release, so that the next
     * launch's checkInternetNProceed skips registration. It then chains into getAppConfig with the
     * loading dialog still showing. Every other outcome dismisses the dialog and shows an error,
     * and does not navigate.
     */
    private void onRegisterDeviceResponse(String requestedUrl, String response) {

        try {
            Gson gson = new Gson();

            // To prevent "com.google.gson.stream.MalformedJsonException: Use JsonReader.setLenient(true) to accept malformed JSON at line 1 column 1 path $ " Exception
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", requestedUrl + ":" + response);
            DeviceRegistrationResponseEntity deviceRegistrationResponseEntity = gson.fromJson(reader, DeviceRegistrationResponseEntity.class);
            if (deviceRegistrationResponseEntity != null && !TextUtils.isEmpty(deviceRegistrationResponseEntity.getCode())) {
                if (deviceRegistrationResponseEntity.getCode().equalsIgnoreCase("200")) {
                    DeviceIdEntity deviceIdEntity = deviceRegistrationResponseEntity.getData();
                    if(deviceIdEntity != null){
                        long deviceId =  deviceIdEntity.getDeviceId();
                        // A zero or negative id is treated as a failure, which matches the
                        // deviceId <= 0 test that forces registration at launch.
                        if (deviceId > 0) {
                            ApplicationPreferences.setLongValue("device_id", deviceId, currentActivity);
                            ApplicationPreferences.setBooleanValue("first_launch",false,currentActivity);
                            // Storing the release string here is what later lets
                            // checkInternetNProceed tell that the OS has changed.
                            ApplicationPreferences.setValue("current_os",Build.VERSION.RELEASE,currentActivity);

                            UDF.printLog("API Calling Timing" ,"registerDeviceToServer End: " + System.currentTimeMillis());
                            UDF.printLog("API Calling Timing" ,"AppConfig Start: " + System.currentTimeMillis());

                            getAppConfig();
                        } else {
                            dismissLoadingDialog();

                            UDF.showErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_device_registration_fail), currentActivity);
                        }
                    }else {
                        dismissLoadingDialog();

                        UDF.showErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_device_registration_fail), currentActivity);
                    }
                } else if (deviceRegistrationResponseEntity.getCode().equalsIgnoreCase("999")) {
                    dismissLoadingDialog();

                    if (!TextUtils.isEmpty(deviceRegistrationResponseEntity.getMessage())) {
                        UDF.manageServerMaintenance(deviceRegistrationResponseEntity.getMessage(), currentActivity);
                    } else {
                        UDF.manageServerMaintenance(currentActivity.getResources().getString(R.string.msg_server_maintenance), currentActivity);
                    }
                } else {
                    // A non-200, non-999 code shows the server message, or the generic
                    // registration-failure text when the message is empty.
                    if (!TextUtils.isEmpty(deviceRegistrationResponseEntity.getMessage())) {

                        dismissLoadingDialog();

                        UDF.showErrorSweetDialog(
                                deviceRegistrationResponseEntity.getMessage(),
                                currentActivity);
                    } else {
                        dismissLoadingDialog();

                        UDF.showErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_device_registration_fail), currentActivity);
                    }
                }
            } else {
                dismissLoadingDialog();

                UDF.showErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_server_not_responding), currentActivity);
            }
        } catch (Exception e) {
            // An exception here is only logged; the user stays on the splash screen with no
            // dialog.
            dismissLoadingDialog();
            UDF.printLog("Exception", "SplashActivity registerDeviceToServer" + e);
        }
    }

    /**
     * Handles a failed registration the same way the config error handler does, except that the
     * retry button calls registerDeviceToServer.
     */
    private void onRegisterDeviceRequestError(VolleyError error) {
        dismissLoadingDialog();

        if (error != null) {
            error.printStackTrace();

            if (error instanceof NoConnectionError) {
                UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> {
                    onRetryRegisterDeviceClick(sweetAlertDialog);
                });
            } else {
                handleError(error);
            }
        }

    }

    /**
     * The dialog is dismissed first, and then registration restarts, which shows the loading
     * dialog again.
     */
    private void onRetryRegisterDeviceClick(@NonNull SweetAlertDialog sweetAlertDialog) {

        sweetAlertDialog.dismiss();
        registerDeviceToServer();
    }

    /**
     * Builds a non-cancelable upgrade dialog whose buttons depend on the update type.
     * Informational: Update opens the store, and Later stores the update timestamp and moves on.
     * Soft: Update opens the store, and Later moves on without storing anything, so the prompt
     * returns on the next launch. Forced: only Update is shown, so there is no way past the
     * dialog.
     */
    private void showUpgradeDialog(@NonNull AppConfigDataEntity appConfigDataEntity) {

        final AppConfigVersioningEntity appConfigVersioningEntity = appConfigDataEntity.getAppVersioningEntity();
        final String app_package_name = getPackageName(); // get app package name for launch in playstore
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_package_name));
        } catch (ActivityNotFoundException anfe) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app_package_name));
        }
        // A final copy of the intent is kept so that the click lambdas below can capture it.
        final Intent storeIntent = intent;

        Dialog dialog = new Dialog(currentActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed by back or by an outside touch, so one of the buttons
        // must decide the next step.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.app_upgrade_dialog);

        TextView tvMessage = dialog.findViewById(R.id.message);
        TextView tvPositive = dialog.findViewById(R.id.tvPositive);
        TextView tvNegative = dialog.findViewById(R.id.tvNegative);

        if (!TextUtils.isEmpty(appConfigVersioningEntity.getUpdateMessage())) {
            tvMessage.setText(currentActivity.getResources().getString(R.string.decode_html_text, appConfigVersioningEntity.getUpdateMessage()));
        } else {
            tvMessage.setText(currentActivity.getResources().getString(R.string.msg_update_default));
        }

        // The dialog is shown only while the activity is still alive.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            dialog.show();
        }


        Window window = dialog.getWindow();
        if (window != null) {
            // The window's default background is replaced with a transparent one, so only the
            // dialog layout's own background is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        if (appConfigVersioningEntity.getUpdateType() == UPDATE_INFO) {
            tvPositive.setText(currentActivity.getResources().getString(R.string.lbl_update));
            tvNegative.setText(currentActivity.getResources().getString(R.string.later));

            tvPositive.setOnClickListener(view -> onUpdateIntentClick(storeIntent, view));
            tvNegative.setOnClickListener(view -> onUpdateLaterClick(dialog, appConfigVersioningEntity, view));
        } else if (appConfigVersioningEntity.getUpdateType() == UPDATE_SOFT) {

            tvPositive.setText(currentActivity.getResources().getString(R.string.lbl_update));
            tvNegative.setText(currentActivity.getResources().getString(R.string.later));

            tvPositive.setOnClickListener(view -> onUpdateNowIntentClick(storeIntent, view));
            tvNegative.setOnClickListener(view -> onUpgradeLaterDismissClick(dialog, view));
        } else if (appConfigVersioningEntity.getUpdateType() == UPDATE_FORCE) {

            tvPositive.setText(currentActivity.getResources().getString(R.string.lbl_update));
            tvNegative.setVisibility(View.GONE);

            tvPositive.setOnClickListener(view -> onOpenStoreIntentClick(storeIntent, view));
        }

        dismissLoadingDialog();

    }

    /**
     * Opens the store for an informational update. Neither the dialog nor the activity is closed,
     * so the prompt is still there when the user returns. A failure to start the store is shown as
     * a toast.
     */
    private void onUpdateIntentClick(Intent intent, View view) {
        try {
            startActivity(intent);
        } catch (Exception exc) {
            currentActivity.runOnUiThread(() -> showOpenStoreErrorToast(exc));
        }
    }

    private void showOpenStoreErrorToast(Exception exc) {
        UDF.showToast(currentActivity, exc.getMessage());
    }

    /**
     * Storing the update timestamp means the informational prompt stays hidden on later launches
     * until the server sends a different timestamp.
     */
    private void onUpdateLaterClick(Dialog dialog, AppConfigVersioningEntity appConfigVersioningEntity, View view) {
        dialog.dismiss();

        ApplicationPreferences.setValue("versioning_updated_at", appConfigVersioningEntity.getUpdateAt(), currentActivity);

        MoveToNextActivity();
    }

    /**
     * Opens the store for a soft update and leaves the dialog open; a failure to start the store
     * is reported as a toast.
     */
    private void onUpdateNowIntentClick(Intent intent, View view) {
        try {
            startActivity(intent);
        } catch (Exception exc) {
            currentActivity.runOnUiThread(() -> showUpgradeErrorToastAlt(exc));
        }
    }

    private void showUpgradeErrorToastAlt(Exception exc) {
        UDF.showToast(currentActivity, exc.getMessage());
    }

    /**
     * Postpones a soft update without storing anything, so the dialog returns on the next matching
     * launch.
     */
    private void onUpgradeLaterDismissClick(Dialog dialog, View view) {
        dialog.dismiss();

        MoveToNextActivity();
    }

    /**
     * Forced-update button: it only opens the store, and there is no path that navigates onward.
     */
    private void onOpenStoreIntentClick(Intent intent, View view) {
        try {
            startActivity(intent);
        } catch (Exception exc) {
            currentActivity.runOnUiThread(() -> showUpgradeErrorToast(exc));
        }
    }

    private void showUpgradeErrorToast(Exception exc) {
        UDF.showToast(currentActivity, exc.getMessage());
    }

    /**
     * Marks that registration was attempted, shows the loading dialog and posts the registration
     * request on the shared queue. The response handler either chains into getAppConfig or dismisses
     * the dialog with an error.
     */
    private void registerDeviceToServer() {

        ApplicationPreferences.setBooleanValue("register_device_called",true,currentActivity);

        showLoadingDialogOnUi();

        final String url = URLs.registerDevice;

        RequestQueue queue = getRequestQueue(currentActivity);

        HeaderStringRequest request = new HeaderStringRequest(
                Request.Method.POST,
                url,
                response -> onRegisterDeviceResponse(url, response),
                error -> onRegisterDeviceRequestError(error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {

                String strBodyData = getParametersDeviceRegistration();
                if (!TextUtils.isEmpty(strBodyData)) {
                    UDF.printLog("RequestBody",":"+strBodyData);
                    return strBodyData.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };
        queue.add(request);
    }

    /**
     * Reports a referral code to the server. It can run twice in one launch, once from the install
     * referrer and once from an AppsFlyer deep link, and each call sends its own request. The
     * queue is built on the application context, and errors go to the inherited errorListener.
     */
    private void submitReferenceCodeLog(String referenceCode, int newInstalled) {

        final String url = URLs.submitReferenceCodeLog;

        RequestQueue requestQueue = getRequestQueue(getApplicationContext());

        HeaderStringRequest request = new HeaderStringRequest(Request.Method.POST, url,
                response -> submitReferenceCodeLogResponse(url, response),
                errorListener) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                String strBodyData = getParametersToSubmitReferenceCodeLog(referenceCode,newInstalled);

                if (!TextUtils.isEmpty(strBodyData)) {
                    Log.d("user_invite",referenceCode);
                    UDF.printLog("RequestBody", ":" + strBodyData);
                    return strBodyData.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };

        requestQueue.add(request);
    }

    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sRequestQueue;
    }

    /**
     * Log body: the shared common parameters (false, true) plus the code and the new_installed
     * flag, which is 1 or 0.
     */
    @NonNull
    private String getParametersToSubmitReferenceCodeLog(String referenceCode, int newInstalled) {

        JSONObject jsonParams = UDF.commonParametersForJson(getApplicationContext(),false,true);
        try {
            //Add other parameters
            jsonParams.put("ref_code", referenceCode);
            jsonParams.put("new_installed",newInstalled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonParams.toString();
    }

    /**
     * Parses and logs the reply. The result does not affect navigation, and any exception is only
     * logged.
     */
    private static void submitReferenceCodeLogResponse(String strRequestedUrl, String strResponse) {

        try {
            Gson gson = new Gson();

            // To prevent "com.google.gson.stream.MalformedJsonException: Use JsonReader.setLenient(true) to accept malformed JSON at line 1 column 1 path $ " Exception
            JsonReader reader = new JsonReader(new StringReader(strResponse));
            reader.setStrictness(Strictness.LENIENT);

            UDF.printLog("Response", strRequestedUrl + ":" + strResponse);

            EmptyResponseEntity emptyResponseEntity = gson.fromJson(reader, EmptyResponseEntity.class);

            if (emptyResponseEntity != null && emptyResponseEntity.getCode() != null) {
                if (emptyResponseEntity.getCode().equalsIgnoreCase("200")) {
                }
            }
        } catch (Exception e) {
            UDF.printLog("Exception", "submitReferenceCodeLog registerDeviceToServer" + e);
        }
    }

    /**
     * Routes out of the splash screen. A logged-in user goes to the e-commerce cart when
     * strRedirectTo names it, and to the customer dashboard otherwise. A user who is not logged in
     * goes to login, and a redirect target is ignored in that case. The splash activity is then
     * finished so that back does not return to it.
     */
    private void MoveToNextActivity() {

        if (UDF.isLogin(currentActivity)) {
            if(!TextUtils.isEmpty(strRedirectTo) && strRedirectTo.equalsIgnoreCase(Tags.Constants.ECOM_MY_CART_LANDING)){
                UDF.moveToEcomMyCart(currentActivity, null);
            }else {
                UDF.moveToCustomerDashboard(currentActivity);
            }
        } else {
            Intent intent = new Intent(currentActivity, LoginActivity.class);
            startActivity(intent);
        }

        UDF.finishActivity(currentActivity);
    }

}
