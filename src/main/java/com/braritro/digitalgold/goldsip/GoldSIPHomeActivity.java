/*
 * Shows a gold SIP landing screen by posting a request built from common parameters plus an
 * optional banner id, parsing the reply with Gson, and filling sections for investment plans, the
 * user's invested plans, a pay-installment prompt and FAQs. onCreate reads the intent, binds views
 * and starts the main request. That reply always ends in mapNDisplayData, which starts the FAQ
 * request only when no invested plans came back, and the FAQ reply then decides whether the screen
 * falls back to the no-data message. Results live in fields that each request clears before it
 * starts. Clicks from the two text links and the plan adapters open other SIP screens, asking for
 * login where needed.
 */
package com.braritro.digitalgold.goldsip;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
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
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.DigiGoldBenefitsAdapter;
import com.braritro.digitalgold.adapter.DigiGoldFaqAdapter;
import com.braritro.digitalgold.adapter.GoldSipHowItWorksAdapter;
import com.braritro.digitalgold.adapter.GoldSipInvestedAdapter;
import com.braritro.digitalgold.adapter.GoldSipInvestmentAdapter;
import com.braritro.digitalgold.databinding.ActivityGoldSipHomeBinding;
import com.braritro.digitalgold.entities.GoldSIPResponseEntity;
import com.braritro.digitalgold.entities.GoldSilverFaqDataEntity;
import com.braritro.digitalgold.entities.GoldSilverFaqResponseEntity;
import com.braritro.digitalgold.entities.GoldSipBenefitsDataEntity;
import com.braritro.digitalgold.entities.GoldSipBenefitsResponseEntity;
import com.braritro.digitalgold.entities.GoldSipDataEntity;
import com.braritro.digitalgold.entities.InvestedPlanEntity;
import com.braritro.digitalgold.entities.InvestmentPlanEntity;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.Tags;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class GoldSIPHomeActivity extends CommonBaseActivity implements View.OnClickListener, GoldSipInvestmentAdapter.GetInvestmentPlanClick, GoldSipInvestedAdapter.GetInvestedPlanClick {

    /**
     * Message of the latest main response, kept even when the call failed, so manageEmptyData can
     * show it as the no-data text; cleared at the start of every main request.
     */
    private String strMsgFromResponse;
    private NestedScrollView nsvGoldSip;
    /**
     * Data of the latest successful main response; null after a failure, a non-200 code or a
     * missing data block, which mapNDisplayData treats as an empty screen.
     */
    private GoldSipDataEntity goldSipDataEntity;
    private LinearLayout llWantToPayYourInstallment;
    private TextView tvWantToPayYourInvestment;
    /**
     * Copied from the response only when non-empty, and its presence alone decides whether the
     * pay-installment row is shown.
     */
    private String wantToPayExistingInstallmentText;
    private TextView tvClickHereToPayInstallment;
    private String clickHereText;
    private TextView tvInvestmentPlanTitle;
    private RecyclerView rvInvestmentPlan;
    private RecyclerView rvInvestedPlan;
    /**
     * Stays null when the response list is null or empty; mapNDisplayFaqData reads it to decide
     * whether nothing at all is left to show.
     */
    private ArrayList<InvestmentPlanEntity> alInvestmentPlans;
    /**
     * Null or empty means the user has no invested plans, which is what triggers the FAQ request
     * in mapNDisplayData.
     */
    private ArrayList<InvestedPlanEntity> alInvestedPlans;
    private TextView tvViewAllGoldSIP;
    private LinearLayout llFaqs;
    private TextView tvFaqsTitle;
    private RecyclerView rvFaqs;
    /**
     * Filled only by a successful FAQ response and read by mapNDisplayFaqData; cleared when each
     * FAQ request starts.
     */
    private GoldSilverFaqDataEntity goldSilverFaqDataEntity;
    private ProgressBar pbLoadGoldSip;
    private TextView tvNoData;
    private LinearLayout llBenefitsOfGoldSIP;
    private TextView tvWhyGoldSipTitle;
    private RecyclerView rvWhyGoldSip;
    private TextView tvBenefitsOfInvestmentTitle;
    private RecyclerView rvBenefitsOfGoldSip;
    private TextView tvHowItWorksTitle;
    private RecyclerView rvHowItsWorksGoldSip;
    /**
     * Filled by parseBenefitsResponse and read by mapNDisplayBenefitsData; cleared when each
     * benefits request starts.
     */
    private GoldSipBenefitsDataEntity goldSipBenefitsDataEntity;
    private ActivityGoldSipHomeBinding binding;
    /**
     * Set in onCreate to the most recently created instance and returned by getInstance; cleared
     * in onDestroy while it still points to that instance.
     */
    private static GoldSIPHomeActivity goldSIPHomeActivity;
    private RequestQueue goldSipRequestQueue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoldSipHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The screen is registered both in the inherited field and with MyApplication before any
        // request starts, so the UDF helpers and the response callbacks act on this activity.
        currentActivity = this;
        MyApplication.setCurrentActivity(currentActivity);
        goldSIPHomeActivity = this;
        // A failure to lock the orientation is only logged and the screen carries on.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolBar();
        // Replaces the app_name title that initToolBar just set; a non-empty screen title from the
        // server later replaces this one in parseGoldSipResponse.
        setTitle(currentActivity.getResources().getString(R.string.gold_sip));
        getIntentData(getIntent());
    }

    /**
     * Only a new intent carrying is_from_notification reloads the screen, and only while no info
     * message is active; any other new intent leaves the current content as it is. The reload goes
     * through getIntentData, so the banner id is re-read, views are rebound and the main request
     * runs again.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!isInfoMessageActive()) {
            if (intent != null && intent.hasExtra("is_from_notification")) {
                getIntentData(intent);
            }
        }
    }

    /**
     * Returns whichever instance last ran onCreate, or null before the first one or once it is
     * destroyed.
     */
    public static GoldSIPHomeActivity getInstance(){
        return goldSIPHomeActivity;
    }

    @Override
    public void onDestroy() {
        if (goldSIPHomeActivity == this) {
            goldSIPHomeActivity = null;
        }
        if (goldSipRequestQueue != null) {
            goldSipRequestQueue.stop();
            goldSipRequestQueue = null;
        }
        super.onDestroy();
    }

    private RequestQueue getGoldSipRequestQueue() {
        if (goldSipRequestQueue == null) {
            goldSipRequestQueue = Volley.newRequestQueue(currentActivity);
        }
        return goldSipRequestQueue;
    }

    /**
     * bannerId is reset to 0 before reading, so a later intent without the extra does not reuse an
     * earlier id; 0 means banner_id is left out of the request body. Every call ends in
     * initWidgets and therefore in a new main request.
     */
    private void getIntentData(Intent intent) {
        bannerId = 0;
        if (intent != null && intent.hasExtra("bannerId")) {
            bannerId = intent.getLongExtra("bannerId", 0);
        }
        initWidgets();
    }

    /**
     * Enables the up arrow that onOptionsItemSelected handles, and sets a default title that
     * onCreate overrides.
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
     * Always returns true, so every menu item counts as handled, but only the up arrow does
     * anything, by calling the inherited backPressed.
     */
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();

        if (id == android.R.id.home) {
            backPressed();
        }
        return true;
    }

    /**
     * Runs on every getIntentData call, so listeners and layout managers are set again and the
     * main request fires each time.
     */
    private void initWidgets() {
        nsvGoldSip = binding.nsvGoldSip;
        llWantToPayYourInstallment = binding.llWantToPayYourInstallment;
        tvWantToPayYourInvestment = binding.tvWantToPayYourInvestment;
        tvClickHereToPayInstallment = binding.tvClickHereToPayInstallment;
        tvInvestmentPlanTitle = binding.tvInvestmentPlanTitle;
        rvInvestmentPlan = binding.rvInvestmentPlan;
        rvInvestedPlan = binding.rvInvestedPlan;
        tvViewAllGoldSIP = binding.tvViewAllGoldSIP;
        llFaqs = binding.llFaqs;
        tvFaqsTitle = binding.tvFaqsTitle;
        rvFaqs = binding.rvFaqs;
        pbLoadGoldSip = binding.pbLoadGoldSip;
        tvNoData = binding.tvNoData;
        llBenefitsOfGoldSIP = binding.llBenefitsOfGoldSIP;
        tvWhyGoldSipTitle = binding.tvWhyGoldSipTitle;
        rvWhyGoldSip = binding.rvWhyGoldSip;
        tvBenefitsOfInvestmentTitle = binding.tvBenefitsOfInvestmentTitle;
        rvBenefitsOfGoldSip = binding.rvBenefitsOfGoldSip;
        tvHowItWorksTitle = binding.tvHowItWorksTitle;
        rvHowItsWorksGoldSip = binding.rvHowItsWorksGoldSip;

        tvClickHereToPayInstallment.setOnClickListener(this);
        tvViewAllGoldSIP.setOnClickListener(this);

        // Nested scrolling is turned off on every list so they scroll together with the enclosing
        // NestedScrollView instead of on their own.
        rvInvestmentPlan.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvInvestmentPlan.setNestedScrollingEnabled(false);
        rvInvestedPlan.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvInvestedPlan.setNestedScrollingEnabled(false);
        rvFaqs.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvFaqs.setNestedScrollingEnabled(false);
        rvWhyGoldSip.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvWhyGoldSip.setNestedScrollingEnabled(false);
        rvBenefitsOfGoldSip.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvBenefitsOfGoldSip.setNestedScrollingEnabled(false);
        rvHowItsWorksGoldSip.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvHowItsWorksGoldSip.setNestedScrollingEnabled(false);
        callGetGoldSipAPI();
    }

    /**
     * Shows the inline progress bar; any exception is only logged.
     */
    private void startProgress() {
        try {
            if (pbLoadGoldSip != null) {
                pbLoadGoldSip.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the inline bar and then lets the base class close its own loading dialog. Response
     * handlers may call this twice for one reply, which only sets GONE again.
     */
    @Override
    public final void dismissLoadingDialog() {
        try {
            if (pbLoadGoldSip != null) {
                pbLoadGoldSip.setVisibility(View.GONE);
            }
            super.dismissLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Banner the screen was opened from; 0 means none.
     */
    private long bannerId;

    /**
     * Starts from UDF.commonParametersForJson with both flags true and adds banner_id only for a
     * positive id, e.g. bannerId 15 gives "banner_id":15, while 0 leaves the key out. A
     * JSONException is only logged, so the body is still sent without the banner id. All three
     * request builders share this body.
     */
    @NonNull
    private String getParameterToGetGoldSipData() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true,true);

        if (bannerId > 0) {
            try {
                jsonObject.put("banner_id", bannerId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonObject.toString();
    }

    /**
     * Clears every field that mapNDisplayData fills, because mapNDisplayData only overwrites them
     * when the new response has non-empty values; without this, text or lists from an earlier load
     * would be shown again.
     */
    private void callGetGoldSipAPI() {
        startProgress();
        strMsgFromResponse = null;
        goldSipDataEntity = null;
        wantToPayExistingInstallmentText = null;
        clickHereText = null;
        alInvestmentPlans = null;
        alInvestedPlans = null;

        String url = URLs.getGoldSIPData;

        // One Volley queue is shared by all calls of this screen.
        RequestQueue requestQueue = getGoldSipRequestQueue();
        // Success goes to parseGoldSipResponse with the URL as its log tag; transport failures go
        // to processGoldSipError.
        HeaderStringRequest headerStringRequest = new HeaderStringRequest(Request.Method.POST, url, response -> parseGoldSipResponse(url, response), this::processGoldSipError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String body = getParameterToGetGoldSipData();
                if (!TextUtils.isEmpty(body)) {
                    UDF.printLog("RequestBody", body);
                    return body.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };
        requestQueue.add(headerStringRequest);
    }

    /**
     * Parses the main reply with a lenient reader, so slightly malformed JSON can still be read.
     * The code is compared to "200" ignoring case. The finally block always runs mapNDisplayData
     * and hides progress, so a parse error or non-200 code still ends in the empty-state view,
     * because goldSipDataEntity then stays null. For example, code "401" goes to
     * handleServerResponseCode; if that reports an expired session only the loader is dismissed,
     * otherwise the message is toasted, and then the saved message becomes the no-data text.
     */
    void parseGoldSipResponse(String tag, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", tag + " " + response);

            GoldSIPResponseEntity responseEntity = gson.fromJson(reader, GoldSIPResponseEntity.class);
            if (responseEntity != null) {
                try {
                    // The message is saved before the code is checked, so a failed call can still
                    // show the server text in manageEmptyData.
                    strMsgFromResponse = responseEntity.getMessage();
                    if (!TextUtils.isEmpty(responseEntity.getCode())) {
                        if (responseEntity.getCode().equalsIgnoreCase("200")) {
                            //success
                            if (responseEntity.getData() != null) {
                                goldSipDataEntity = responseEntity.getData();

                                // The server title replaces the gold_sip title only when it is
                                // non-empty.
                                if (!TextUtils.isEmpty(goldSipDataEntity.getScreenTitle())) {
                                    setTitle(goldSipDataEntity.getScreenTitle());
                                }
                            }
                        } else {
                            //failed
                            boolean isSessionExpired = handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage());

                            if (isSessionExpired) {
                                dismissLoadingDialog();
                            } else if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                                UDF.showToast(currentActivity, responseEntity.getMessage());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure shows the exception message as a toast before the finally block maps
            // whatever state is left.
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            mapNDisplayData();
            dismissLoadingDialog();
        }
    }

    /**
     * A NoConnectionError shows a retry dialog, and any other error goes to the inherited
     * handleError. mapNDisplayData is not called here, so the views keep whatever they showed
     * before the request.
     */
    void processGoldSipError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, this::retryGoldSipAfterDismiss);
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the dialog before calling callGetGoldSipAPI again, which clears the fields and starts
     * a new request.
     */
    void retryGoldSipAfterDismiss(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        callGetGoldSipAPI();
    }

    /**
     * Posts to the same URL and with the same body as the main request, but parses the reply as
     * benefits data.
     */
    private void getGoldSipBenefits() {
        startProgress();
        goldSipBenefitsDataEntity = null;

        String url = URLs.getGoldSIPData;

        RequestQueue requestQueue = getGoldSipRequestQueue();
        HeaderStringRequest headerStringRequest = new HeaderStringRequest(Request.Method.POST, url, response -> parseBenefitsResponse(url, response), this::processBenefitsError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String body = getParameterToGetGoldSipData();
                if (!TextUtils.isEmpty(body)) {
                    UDF.printLog("RequestBody", body);
                    return body.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };
        requestQueue.add(headerStringRequest);
    }

    /**
     * Same code handling as parseGoldSipResponse, except that no message is stored; the finally
     * block always maps the benefits, so a failed reply hides the benefits block.
     */
    void parseBenefitsResponse(String tag, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", tag + " " + response);

            GoldSipBenefitsResponseEntity responseEntity = gson.fromJson(reader, GoldSipBenefitsResponseEntity.class);
            if (responseEntity != null) {
                try {
                    if (!TextUtils.isEmpty(responseEntity.getCode())) {
                        if (responseEntity.getCode().equalsIgnoreCase("200")) {
                            //success
                            if (responseEntity.getData() != null) {
                                goldSipBenefitsDataEntity = responseEntity.getData();
                            }
                        } else {
                            //failed
                            boolean isSessionExpired = handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage());

                            if (isSessionExpired) {
                                dismissLoadingDialog();
                            } else if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                                UDF.showToast(currentActivity, responseEntity.getMessage());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            mapNDisplayBenefitsData();
            dismissLoadingDialog();
        }
    }

    /**
     * Same handling as processGoldSipError, with the retry dialog leading back to
     * getGoldSipBenefits.
     */
    void processBenefitsError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, this::retryBenefitsAfterDismiss);
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog and repeats the benefits request.
     */
    void retryBenefitsAfterDismiss(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getGoldSipBenefits();
    }

    /**
     * Posts the common body to the FAQ URL; it is started from mapNDisplayData only when the user
     * has no invested plans.
     */
    private void getGoldSipFaqs() {
        startProgress();
        goldSilverFaqDataEntity = null;

        String url = URLs.getGoldSIPFaqs;

        RequestQueue requestQueue = getGoldSipRequestQueue();
        HeaderStringRequest headerStringRequest = new HeaderStringRequest(Request.Method.POST, url, response -> parseFaqsResponse(url, response), this::processFaqsError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String body = getParameterToGetGoldSipData();
                if (!TextUtils.isEmpty(body)) {
                    UDF.printLog("RequestBody", body);
                    return body.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };
        requestQueue.add(headerStringRequest);
    }

    /**
     * Same code handling as the other parsers; the finally block always calls mapNDisplayFaqData,
     * which can switch the whole screen to the no-data view.
     */
    void parseFaqsResponse(String tag, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", tag + " " + response);

            GoldSilverFaqResponseEntity responseEntity = gson.fromJson(reader, GoldSilverFaqResponseEntity.class);
            if (responseEntity != null) {
                try {
                    if (!TextUtils.isEmpty(responseEntity.getCode())) {
                        if (responseEntity.getCode().equalsIgnoreCase("200")) {
                            //success
                            if (responseEntity.getData() != null) {
                                goldSilverFaqDataEntity = responseEntity.getData();
                            }
                        } else {
                            //failed
                            boolean isSessionExpired = handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage());

                            if (isSessionExpired) {
                                dismissLoadingDialog();
                            } else if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                                UDF.showToast(currentActivity, responseEntity.getMessage());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            mapNDisplayFaqData();
            dismissLoadingDialog();
        }
    }

    /**
     * A NoConnectionError offers a retry of the FAQ request, and other errors go to handleError;
     * the screen's empty-state check is not run on this path.
     */
    void processFaqsError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, this::retryFaqsAfterDismiss);
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog and repeats only the FAQ request.
     */
    void retryFaqsAfterDismiss(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getGoldSipFaqs();
    }

    /**
     * Keeps the layout's default text when no server message was saved. Hiding the scroll view
     * also hides any section that was already filled.
     */
    private void manageEmptyData() {
        if (!TextUtils.isEmpty(strMsgFromResponse)) {
            tvNoData.setText(strMsgFromResponse);
        }
        tvNoData.setVisibility(View.VISIBLE);
        nsvGoldSip.setVisibility(View.GONE);
    }

    /**
     * In each of the three sections the title shows only when its text is non-empty and the list
     * shows only when it has items; an empty list also hides its title, even one made visible just
     * before. Any non-empty list makes the outer benefits block visible, and a null entity hides
     * it. The why and how-it-works lists share one adapter class, told apart by the true or false
     * flag.
     */
    private void mapNDisplayBenefitsData() {
        if (goldSipBenefitsDataEntity != null) {
            if (!TextUtils.isEmpty(goldSipBenefitsDataEntity.getWhyGoldSipTitle())) {
                tvWhyGoldSipTitle.setText(goldSipBenefitsDataEntity.getWhyGoldSipTitle());
                tvWhyGoldSipTitle.setVisibility(View.VISIBLE);
            } else {
                tvWhyGoldSipTitle.setVisibility(View.GONE);
            }
            if (goldSipBenefitsDataEntity.getAlWhyGoldSip() != null && !goldSipBenefitsDataEntity.getAlWhyGoldSip().isEmpty()) {
                llBenefitsOfGoldSIP.setVisibility(View.VISIBLE);
                rvWhyGoldSip.setVisibility(View.VISIBLE);
                GoldSipHowItWorksAdapter goldSipHowItWorksAdapter = new GoldSipHowItWorksAdapter(currentActivity, goldSipBenefitsDataEntity.getAlWhyGoldSip(), true);
                rvWhyGoldSip.setAdapter(goldSipHowItWorksAdapter);
            } else {
                rvWhyGoldSip.setVisibility(View.GONE);
                tvWhyGoldSipTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(goldSipBenefitsDataEntity.getBenefitsOfInvestmentTitle())) {
                tvBenefitsOfInvestmentTitle.setText(goldSipBenefitsDataEntity.getBenefitsOfInvestmentTitle());
                tvBenefitsOfInvestmentTitle.setVisibility(View.VISIBLE);
            } else {
                tvBenefitsOfInvestmentTitle.setVisibility(View.GONE);
            }
            if (goldSipBenefitsDataEntity.getAlBenefitsOfInvestment() != null && !goldSipBenefitsDataEntity.getAlBenefitsOfInvestment().isEmpty()) {
                llBenefitsOfGoldSIP.setVisibility(View.VISIBLE);
                rvBenefitsOfGoldSip.setVisibility(View.VISIBLE);
                DigiGoldBenefitsAdapter digiGoldBenefitsAdapter = new DigiGoldBenefitsAdapter(goldSipBenefitsDataEntity.getAlBenefitsOfInvestment());
                rvBenefitsOfGoldSip.setAdapter(digiGoldBenefitsAdapter);
            } else {
                rvBenefitsOfGoldSip.setVisibility(View.GONE);
                tvBenefitsOfInvestmentTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(goldSipBenefitsDataEntity.getHowItsWorksTitle())) {
                tvHowItWorksTitle.setText(goldSipBenefitsDataEntity.getHowItsWorksTitle());
                tvHowItWorksTitle.setVisibility(View.VISIBLE);
            } else {
                tvHowItWorksTitle.setVisibility(View.GONE);
            }
            if (goldSipBenefitsDataEntity.getAlHowItWorks() != null && !goldSipBenefitsDataEntity.getAlHowItWorks().isEmpty()) {
                llBenefitsOfGoldSIP.setVisibility(View.VISIBLE);
                rvHowItsWorksGoldSip.setVisibility(View.VISIBLE);
                GoldSipHowItWorksAdapter goldSipHowItWorksAdapter = new GoldSipHowItWorksAdapter(currentActivity, goldSipBenefitsDataEntity.getAlHowItWorks(), false);
                rvHowItsWorksGoldSip.setAdapter(goldSipHowItWorksAdapter);
            } else {
                rvHowItsWorksGoldSip.setVisibility(View.GONE);
                tvHowItWorksTitle.setVisibility(View.GONE);
            }
        } else {
            llBenefitsOfGoldSIP.setVisibility(View.GONE);
        }
    }

    /**
     * Texts and lists are copied into fields only when non-empty, and the views are then driven
     * from those fields. The pay-installment row needs its text, and the click-here link inside it
     * also needs clickHereText. For example, a reply with two investment plans and no invested
     * plans sets the plan adapter, hides the plan title, the invested list and the view-all link,
     * and starts the FAQ request; if that returns no FAQs the screen still stays, because
     * alInvestmentPlans is not empty.
     */
    private void mapNDisplayData() {
        if (goldSipDataEntity != null) {
            nsvGoldSip.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(goldSipDataEntity.getWantToPayExistingInstallmentText())) {
                wantToPayExistingInstallmentText = goldSipDataEntity.getWantToPayExistingInstallmentText();
            }
            if (!TextUtils.isEmpty(goldSipDataEntity.getClickHereText())) {
                clickHereText = goldSipDataEntity.getClickHereText();
            }
            if (!TextUtils.isEmpty(goldSipDataEntity.getInvestmentPlanText())) {
                tvInvestmentPlanTitle.setText(goldSipDataEntity.getInvestmentPlanText());
                tvInvestmentPlanTitle.setVisibility(View.VISIBLE);
            } else {
                tvInvestmentPlanTitle.setVisibility(View.GONE);
            }
            if (goldSipDataEntity.getAlInvestmentPlans() != null && !goldSipDataEntity.getAlInvestmentPlans().isEmpty()) {
                alInvestmentPlans = goldSipDataEntity.getAlInvestmentPlans();
            }
            if (goldSipDataEntity.getAlInvestedPlans() != null && !goldSipDataEntity.getAlInvestedPlans().isEmpty()) {
                alInvestedPlans = goldSipDataEntity.getAlInvestedPlans();
            }

            if (!TextUtils.isEmpty(wantToPayExistingInstallmentText)) {
                tvWantToPayYourInvestment.setText(wantToPayExistingInstallmentText);
                llWantToPayYourInstallment.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(clickHereText)) {
                    tvClickHereToPayInstallment.setVisibility(View.VISIBLE);
                    tvClickHereToPayInstallment.setText(clickHereText);
                } else {
                    tvClickHereToPayInstallment.setVisibility(View.GONE);
                }
            } else {
                llWantToPayYourInstallment.setVisibility(View.GONE);
            }
            // The investment list adapter is set only when there are plans; with none, the list
            // keeps whatever adapter it had.
            if (alInvestmentPlans != null && !alInvestmentPlans.isEmpty()) {
                GoldSipInvestmentAdapter goldSipInvestmentAdapter = new GoldSipInvestmentAdapter(currentActivity, alInvestmentPlans);
                rvInvestmentPlan.setAdapter(goldSipInvestmentAdapter);
            }
            // No invested plans leads to the FAQ request, and the investment plan title is hidden
            // here even if it was shown a few lines above.
            if (alInvestedPlans == null || alInvestedPlans.isEmpty()) {
                //here we have to get faqs
                getGoldSipFaqs();
                tvViewAllGoldSIP.setVisibility(View.GONE);
                rvInvestedPlan.setVisibility(View.GONE);
                tvInvestmentPlanTitle.setVisibility(View.GONE);
            } else {
                tvViewAllGoldSIP.setVisibility(View.VISIBLE);
                llFaqs.setVisibility(View.GONE);
                rvInvestedPlan.setVisibility(View.VISIBLE);
                GoldSipInvestedAdapter goldSipInvestedAdapter = new GoldSipInvestedAdapter(currentActivity, alInvestedPlans);
                rvInvestedPlan.setAdapter(goldSipInvestedAdapter);
            }
        } else {
            manageEmptyData();
        }
    }

    /**
     * The FAQ title replaces the layout text only when non-empty. Without FAQs the block is
     * hidden, and the no-data view appears only when investment plans are also missing; this runs
     * only after a reply with no invested plans, so all three cases together mean nothing is left
     * to show.
     */
    private void mapNDisplayFaqData() {

        if (goldSilverFaqDataEntity != null) {
            if (!TextUtils.isEmpty(goldSilverFaqDataEntity.getFaqTitle())) {
                tvFaqsTitle.setText(goldSilverFaqDataEntity.getFaqTitle());
            }
            if (goldSilverFaqDataEntity.getAlFaqs() != null && !goldSilverFaqDataEntity.getAlFaqs().isEmpty()) {
                llFaqs.setVisibility(View.VISIBLE);

                DigiGoldFaqAdapter digiGoldFaqAdapter = new DigiGoldFaqAdapter(goldSilverFaqDataEntity.getAlFaqs());
                rvFaqs.setAdapter(digiGoldFaqAdapter);
            } else {
                llFaqs.setVisibility(View.GONE);
                if (alInvestmentPlans == null || alInvestmentPlans.isEmpty()) {
                    //no data
                    manageEmptyData();
                }
            }
        } else {
            llFaqs.setVisibility(View.GONE);
            if (alInvestmentPlans == null || alInvestmentPlans.isEmpty()) {
                //no data
                manageEmptyData();
            }
        }
    }

    /**
     * The pay-installment link needs a logged-in user and otherwise asks for login with the
     * GOLD_SIP_LANDING tag; the view-all link opens the transaction list with no login check here.
     * The string passed to moveToOtherActivity names the shared transition.
     */
    @Override
    public void onClick(View view) {
        if (view == tvClickHereToPayInstallment) {
            if (UDF.isLogin(currentActivity)) {
                Intent intent = new Intent(currentActivity, GoldSIPInstallmentListActivity.class);
                UDF.moveToOtherActivity(currentActivity, intent, view, "transitionGoldSIPInstallmentPayment");
            } else {
                UDF.askForLogin(currentActivity, Tags.Constants.GOLD_SIP_LANDING);
            }
        } else if (view == tvViewAllGoldSIP) {
            Intent intent = new Intent(currentActivity, GoldSIPTransactionListActivity.class);
            UDF.moveToOtherActivity(currentActivity, intent, view, "transitionGoldSipTransactionList");
        }
    }

    /**
     * Needs a logged-in user and ignores a null plan or one whose id is not positive. A plan with
     * hasActiveGoldScheme 1 opens the transaction list filtered by that plan, e.g. id 7 sends
     * planId 7 with its section title and investment type; any other value starts a new investment
     * for the plan through UDF.moveToGoldSIPInvestment.
     */
    @Override
    public void onInvestmentPlanClick(InvestmentPlanEntity investmentPlanEntity, int position, View view) {
        if (UDF.isLogin(currentActivity)) {
            if (investmentPlanEntity != null && investmentPlanEntity.getSipPlanId() > 0) {
                if (investmentPlanEntity.getHasActiveGoldScheme() == 1) {
                    Intent intent = new Intent(currentActivity, GoldSIPTransactionListActivity.class);
                    intent.putExtra("planId", investmentPlanEntity.getSipPlanId());
                    intent.putExtra("sectionTitle", investmentPlanEntity.getSectionTitle());
                    intent.putExtra("investmentType", investmentPlanEntity.getInvestmentType());
                    UDF.moveToOtherActivity(currentActivity, intent, view, "transitionGoldSipTransactionList");
                } else {
                    UDF.moveToGoldSIPInvestment(currentActivity, investmentPlanEntity.getSipPlanId(), investmentPlanEntity.getInvestmentType(), view);
                }
            }
        } else {
            UDF.askForLogin(currentActivity, Tags.Constants.GOLD_SIP_LANDING);
        }
    }

    /**
     * Ignores a null entry or a non-positive id, and has no login check. The plan's mySipId is
     * passed to the details screen under the key "sipPlanId".
     */
    @Override
    public void onInvestedPlanClick(InvestedPlanEntity transactionEntity, int position, View view) {
        if (transactionEntity != null && transactionEntity.getMySipId() > 0) {
            Intent intent = new Intent(currentActivity, GoldSIPDetailsActivity.class);
            intent.putExtra("sipPlanId", transactionEntity.getMySipId());
            UDF.moveToOtherActivity(currentActivity, intent, view, "transitionGoldSIPPaymentSummary");
        }
    }
}
