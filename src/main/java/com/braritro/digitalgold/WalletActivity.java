/*
 * Shows the user's wallet summary: a POST request fetches it, the reply is parsed into fields, and
 * those fields drive which views are shown. onCreate sets up the layout and toolbar, then after
 * 500 ms calls loadIntentData, which reads the optional banner id, binds the widgets and starts
 * the request. The response handler fills the title, points balance and wallet groups, and always
 * ends by rendering them and hiding progress. Tapping the points details caption starts a separate
 * summary fetch, whose reply arrives through onMyJewellPointsSummaryResponse and can open the
 * points summary screen.
 */
package com.braritro.digitalgold;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.adapter.WalletSummaryAdapter;
import com.braritro.digitalgold.databinding.ActivityWalletBinding;
import com.braritro.digitalgold.entities.JewellPointBalanceEntity;
import com.braritro.digitalgold.entities.MyJewellPointsSummaryDataEntity;
import com.braritro.digitalgold.entities.MyJewellPointsSummaryResponseEntity;
import com.braritro.digitalgold.entities.WalletGroupEntity;
import com.braritro.digitalgold.entities.WalletSummaryDataEntity;
import com.braritro.digitalgold.entities.WalletSummaryResponseEntity;
import com.braritro.digitalgold.utility.GetMyJewellPointsSummary;
import com.braritro.digitalgold.utility.HeaderStringRequest;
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

public class WalletActivity extends CommonBaseActivity implements View.OnClickListener, GetMyJewellPointsSummary.OnMyJewellPointsSummaryResponse {

    /**
     * Set to the newest instance in onCreate and returned by getInstance; cleared in onDestroy
     * while it still refers to that instance.
     */
    private static WalletActivity walletActivity;
    private RequestQueue requestQueue;
    private ProgressBar pbLoadWalletSummary;
    private TextView tvNoData;
    private RecyclerView rvWalletSummary;
    /**
     * Replaced rather than mutated, and can become null when the server data has no groups, so
     * rendering checks for null.
     */
    private ArrayList<WalletGroupEntity> alWalletGroup = new ArrayList<>();
    private String strWalletSummaryTitle;
    private JewellPointBalanceEntity jewellPointBalanceEntity;
    /**
     * Zero means no banner; the id is only sent to the server when it is positive.
     */
    private long bannerId;
    private LinearLayout llJewellPointBalance;
    private TextView tvTotalJewellPointBalance;
    private TextView tvWalletTitle;
    private TextView tvJewellPoints;
    private TextView tvJewellPointsDetails;
    /**
     * Written by both the wallet reply and the points reply; when no wallet groups exist it
     * becomes the no-data text.
     */
    private String strResponseMsg;
    private ActivityWalletBinding binding;

    public static WalletActivity getInstance() {
        return walletActivity;
    }

    /**
     * bannerId is reset first so a new intent without the extra does not reuse an earlier id.
     * Widgets are bound before the request because rendering uses them without null checks.
     */
    private void getIntentData(final Intent intent) {
        bannerId = 0;
        if (null != intent && intent.hasExtra("bannerId")) {
            bannerId = intent.getLongExtra("bannerId", 0);
        }
        mapWidgets();
        getWalletSummary();
    }

    /**
     * The activity implements this class's callback interface; the reply is handled in
     * onMyJewellPointsSummaryResponse.
     */
    private void getMyJewellPointsSummary() {
        GetMyJewellPointsSummary getMyJewellPointsSummary = new GetMyJewellPointsSummary(currentActivity);
        getMyJewellPointsSummary.getMyJewellPointsSummary();
    }

    @NonNull
    private String getParameterToGetWalletSummary() {
        // Starts from the shared common parameters; banner_id is added only when bannerId > 0, so
        // an id of 0 omits the key. A JSONException is only logged, and the request still goes out
        // without the banner.
        JSONObject parameter = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            if (bannerId > 0)
                parameter.put("banner_id", bannerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parameter.toString();
    }

    private void getWalletSummary() {
        // Earlier results are cleared before sending, so a failed or partial reply cannot show
        // stale title, balance or groups.
        startProgress();
        strResponseMsg = null;
        strWalletSummaryTitle = null;
        jewellPointBalanceEntity = null;
        alWalletGroup = new ArrayList<>();
        final String webUrl = URLs.getWalletSummary;
        // One Volley request queue is created on first use and reused by later calls and retries.
        if (null == requestQueue)
            requestQueue = Volley.newRequestQueue(currentActivity);
        requestQueue
                .add(new HeaderStringRequest(Request.Method.POST,
                        webUrl,
                        response -> handleWalletSummaryResponse(webUrl, response),
                        this::handleWalletSummaryError) {
                    // The body is built when Volley asks for it, so it uses the bannerId current
                    // at send time. It is encoded with the platform default charset, and an empty
                    // string falls back to the base body.
                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        String parameter = getParameterToGetWalletSummary();
                        if (!TextUtils.isEmpty(parameter)) {
                            UDF.printLog("RequestBody", parameter);
                            return parameter.getBytes();
                        }
                        return super.getBody();
                    }
                });
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * The finally block always renders and hides progress, even when parsing throws, so the screen
     * reflects whatever fields were set before the failure.
     */
    private void handleWalletSummaryResponse(final String webUrl, final String response) {
        try {
            final Gson gson = new Gson();
            final JsonReader jsonReader = new JsonReader(new StringReader(response));
            // Lenient parsing lets Gson accept JSON that a strict reader would reject.
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", webUrl + " " + response);
            final WalletSummaryResponseEntity entity = gson.fromJson(jsonReader, WalletSummaryResponseEntity.class);
            if (null != entity) {
                try {
                    // A reply with an empty code is ignored apart from the final render, and
                    // strResponseMsg stays null.
                    if (!TextUtils.isEmpty(entity.getCode())) {
                        strResponseMsg = entity.getMessage();
                        // The code is a string compared without case. Other codes go to
                        // handleServerResponseCode first, and a toast is shown only when that
                        // returns false.
                        if (entity.getCode().equalsIgnoreCase("200")) {
                            if (null != entity.getData()) {
                                final WalletSummaryDataEntity walletSummaryDataEntity = entity.getData();
                                strWalletSummaryTitle = walletSummaryDataEntity.getMyWalletSummaryTitle();
                                if (!TextUtils.isEmpty(walletSummaryDataEntity.getScreenTitle()))
                                    setTitle(walletSummaryDataEntity.getScreenTitle());
                                // The balance is only assigned when present; because it was reset
                                // to null beforehand, a missing balance hides the balance block.
                                if (null != walletSummaryDataEntity.getJewellPointBalanceEntity())
                                    this.jewellPointBalanceEntity = walletSummaryDataEntity.getJewellPointBalanceEntity();
                                alWalletGroup = walletSummaryDataEntity.getAlWalletGroups();
                            }
                        } else if (handleServerResponseCode(entity.getCode(), entity.getMessage())) {
                            dismissLoadingDialog();
                        } else {
                            if (!TextUtils.isEmpty(entity.getMessage()))
                                UDF.showToast(currentActivity, entity.getMessage());
                        }
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
            UDF.showToast(currentActivity, error.getMessage());
        } finally {
            mapNDisplayData();
            dismissLoadingDialog();
        }
    }

    /**
     * Closes the retry dialog, then repeats the whole request, including the reset of earlier
     * results.
     */
    private void retryWalletSummary(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getWalletSummary();
    }

    /**
     * Unlike the success path, this does not re-render, so views keep their previous state even
     * though the fields were cleared.
     */
    private void handleWalletSummaryError(final VolleyError volleyError) {
        try {
            dismissLoadingDialog();
            if (null != volleyError) {
                volleyError.printStackTrace();
                // A lost connection gets a retry dialog and returns early; every other error goes
                // to the base handleError.
                if (volleyError instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet),
                            currentActivity, this::retryWalletSummary);
                    return;
                }
                handleError(volleyError);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions from reading the intent, binding widgets or sending the request are caught here
     * so the delayed callback cannot crash the screen.
     */
    private void loadIntentData() {
        try {
            getIntentData(getIntent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each text view is shown only when its text is non-empty; the balance block is hidden
     * entirely when no balance entity arrived.
     */
    private void mapNDisplayData() {
        if (!TextUtils.isEmpty(strWalletSummaryTitle)) {
            tvWalletTitle.setText(strWalletSummaryTitle);
            tvWalletTitle.setVisibility(View.VISIBLE);
        } else tvWalletTitle.setVisibility(View.GONE);
        if (null != jewellPointBalanceEntity) {
            llJewellPointBalance.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(jewellPointBalanceEntity.getTotalJewellPointsBalanceText())) {
                tvTotalJewellPointBalance.setVisibility(View.VISIBLE);
                tvTotalJewellPointBalance.setText(jewellPointBalanceEntity.getTotalJewellPointsBalanceText());
            } else tvTotalJewellPointBalance.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(jewellPointBalanceEntity.getJewellPointsBalance())) {
                tvJewellPoints.setVisibility(View.VISIBLE);
                tvJewellPoints.setText(jewellPointBalanceEntity.getJewellPointsBalance());
            } else tvJewellPoints.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(jewellPointBalanceEntity.getBtnDetailsCaption())) {
                tvJewellPointsDetails.setVisibility(View.VISIBLE);
                tvJewellPointsDetails.setText(jewellPointBalanceEntity.getBtnDetailsCaption());
            } else tvJewellPointsDetails.setVisibility(View.GONE);
        } else {
            llJewellPointBalance.setVisibility(View.GONE);
        }
        // With groups, a new adapter is built on each render and the no-data text is hidden.
        if (null != alWalletGroup && !alWalletGroup.isEmpty()) {
            rvWalletSummary.setVisibility(View.VISIBLE);
            final WalletSummaryAdapter walletSummaryAdapter = new WalletSummaryAdapter(currentActivity, alWalletGroup);
            rvWalletSummary.setAdapter(walletSummaryAdapter);
            tvNoData.setVisibility(View.GONE);
        } else {
            // Without groups, the list and the wallet title are both hidden even if a title
            // arrived. The no-data text is shown only when a server message exists; otherwise its
            // visibility is left unchanged.
            rvWalletSummary.setAdapter(null);
            rvWalletSummary.setVisibility(View.GONE);
            tvWalletTitle.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(strResponseMsg)) {
                tvNoData.setText(strResponseMsg);
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    private void mapWidgets() {
        tvWalletTitle = binding.tvWalletTitle;
        rvWalletSummary = binding.rvWalletSummary;
        pbLoadWalletSummary = binding.pbLoadWalletSummary;
        tvNoData = binding.tvNoData;
        llJewellPointBalance = binding.llJewellPointBalance;
        tvTotalJewellPointBalance = binding.tvTotalJewellPointBalance;
        tvJewellPoints = binding.tvJewellPoints;
        tvJewellPointsDetails = binding.tvJewellPointsDetails;

        // Nested scrolling is turned off for the list.
        rvWalletSummary.setLayoutManager(new LinearLayoutManager(currentActivity));
        ViewCompat.setNestedScrollingEnabled(rvWalletSummary, false);

        // The activity handles this click itself in onClick.
        tvJewellPointsDetails.setOnClickListener(this);
    }

    private void startProgress() {
        try {
            // The null check covers calls made before mapWidgets has bound the progress bar.
            if (null != pbLoadWalletSummary)
                pbLoadWalletSummary.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the inline progress bar as well as running the base dialog dismissal; exceptions are
     * swallowed so callers in error paths are not interrupted.
     */
    @Override
    public final void dismissLoadingDialog() {
        try {
            if (null != pbLoadWalletSummary)
                pbLoadWalletSummary.setVisibility(View.GONE);
            super.dismissLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the details caption is handled; clicks on any other view are ignored.
        if (v == tvJewellPointsDetails) getMyJewellPointsSummary();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // currentActivity must be set here, since requests, toasts and adapters all use it.
        currentActivity = this;
        walletActivity = this;
        MyApplication.setCurrentActivity(this);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolBar();
        // Sets the wallet label as the title, replacing the app name set in initToolBar; a
        // non-empty screen title from the server later replaces it again.
        setTitle(currentActivity.getResources().getString(R.string.lbl_wallet));
        // Load the screen data after a short delay
        new Handler().postDelayed(this::loadIntentData, 500);
    }

    @Override
    public void onDestroy() {
        if (walletActivity == this)
            walletActivity = null;
        if (null != requestQueue) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * A 200 code with data opens the points summary through UDF, passing tvJewellPoints. Other
     * codes follow the same handling as the wallet reply. This overwrites strResponseMsg, which
     * the next render may show as the no-data text.
     */
    @Override
    public void onMyJewellPointsSummaryResponse(MyJewellPointsSummaryResponseEntity myJewellPointsSummaryResponseEntity) {
        try {
            if (null != myJewellPointsSummaryResponseEntity) {
                if (!TextUtils.isEmpty(myJewellPointsSummaryResponseEntity.getCode())) {
                    strResponseMsg = myJewellPointsSummaryResponseEntity.getMessage();
                    if (myJewellPointsSummaryResponseEntity.getCode().equalsIgnoreCase("200")
                            && null != myJewellPointsSummaryResponseEntity.getData()) {
                        MyJewellPointsSummaryDataEntity myJewellPointsSummaryDataEntity = myJewellPointsSummaryResponseEntity.getData();
                        UDF.moveToJewellPointsSummary(currentActivity, myJewellPointsSummaryDataEntity, tvJewellPoints);
                    } else if (handleServerResponseCode(myJewellPointsSummaryResponseEntity.getCode(), myJewellPointsSummaryResponseEntity.getMessage())) {
                        dismissLoadingDialog();
                    } else {
                        if (!TextUtils.isEmpty(myJewellPointsSummaryResponseEntity.getMessage()))
                            UDF.showToast(currentActivity, myJewellPointsSummaryResponseEntity.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reloads only when no info message is active and the intent carries
        // is_from_notification; the reload reads the banner id from the new intent.
        if (!isInfoMessageActive()) {
            if (null != intent && intent.hasExtra("is_from_notification"))
                getIntentData(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // Returns true for every item, so all menu selections count as handled; only the home item
        // triggers backPressed.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) backPressed();
        return true;
    }
}
