/*
 * Shows one offer card's details, fetched by POST using the card and banner ids from the launching
 * intent, and lets the user redeem the offer in two server steps. onCreate reads the extras, binds
 * the views and starts the details request. The details response fills the screen in
 * mapNDisplayData, which then requests terms and conditions for the chosen language. The redeem
 * button asks the server to validate and return a store code, shown in an inline panel; confirming
 * that panel sends the code back for a redeem status, and the success panel can fetch and open an
 * invoice through the GetDownloadInvoice and DownloadFile callbacks. All requests share one lazily
 * created Volley queue, and the response handlers update shared fields such as
 * myOfferDetailsDataEntity, transactionType and transactionId.
 */
package com.braritro.digitalgold.myoffers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.AvailableOffersAdapter;
import com.braritro.digitalgold.adapter.LanguageSelectionSpinnerAdapter;
import com.braritro.digitalgold.adapter.RedemptionHistoryAdapter;
import com.braritro.digitalgold.adapter.TermsAndConditionsAdapter;
import com.braritro.digitalgold.databinding.ActivityMyOfferDetailsBinding;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.entities.LanguageEntity;
import com.braritro.digitalgold.entities.MyOfferDetailsDataEntity;
import com.braritro.digitalgold.entities.MyOfferDetailsResponseEntity;
import com.braritro.digitalgold.entities.SellDigiGoldDataEntity;
import com.braritro.digitalgold.entities.SellDigiGoldResponseEntity;
import com.braritro.digitalgold.utility.DownloadFile;
import com.braritro.digitalgold.utility.GetDownloadInvoice;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is itself the click listener for the six clickable views bound in initWidget. It
 * also receives the invoice-path callback from GetDownloadInvoice and the file callback from
 * DownloadFile.
 */
public class MyOfferDetailsActivity extends CommonBaseActivity implements View.OnClickListener, GetDownloadInvoice.GetDownloadedInvoice,
        DownloadFile.OnFileDownload {

    /**
     * This holds the most recently created instance until it is destroyed. Callers of
     * getInstance may get a finishing activity and should check isFinishing.
     */
    @SuppressLint("StaticFieldLeak")
    private static MyOfferDetailsActivity myOfferDetailsActivity;
    /**
     * Holds this same instance, typed as the base activity. It serves as the Context for layout
     * managers, requests, toasts and dialogs.
     */
    private CommonBaseActivity activity;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy; stays null until a request
     * is made.
     */
    private RequestQueue requestQueue;
    private NestedScrollView nsvMyOfferDetails;
    private ProgressBar pbLoadMyOfferDetails;
    private AppCompatSpinner spnrLanguage;
    /**
     * strInvoiceUrl comes from the invoice response and is reset before each invoice reply and
     * each success popup. strMsgFromResponse holds the redeem-status message.
     * strMessageFromResponse holds the details message that becomes the empty-state text.
     */
    private String strInvoiceUrl, strMsgFromResponse, strMessageFromResponse;
    private ProgressBar pbLoadLanguageData;
    private TextView tvNoMyOfferDetails, tvRedemptionHistory, tvDescriptionTitle, tvDescription, tvTnCTitle, tvRedeemMyOffers,
            tvCardName, tvCardNumber, tvAvailableAtText, tvValidTillText;
    private RecyclerView rvMyOffersScheme, rvRedemptionHistory, rvTermsNConditions;
    /**
     * cardId and bannerId come from the intent and go into request bodies. transactionId is filled
     * by displaySuccessPopup. defaultLanguageId starts from the details response and then follows
     * the language spinner.
     */
    private long transactionId, bannerId, cardId, defaultLanguageId = 0;
    private SimpleDraweeView ivMyOfferImage;
    private ImageView ivRedemptionHistory;
    private CardView cvCardImage, cvAvailableOffers, cvDescription, cvRedemptionHistory;
    private LinearLayout llLanguageSelection, llMyOfferRedeemCode, llAvailableNValidDate, llMyOfferRedeemSuccess, llRedemptionHistoryTitle;
    /**
     * The first entity comes from the details request; it drives the redeem click and supplies
     * card_id for validation. The second comes only from the terms request and feeds the terms
     * section. Each is set to null before its own request is sent.
     */
    private MyOfferDetailsDataEntity myOfferDetailsDataEntity, myOfferDetailsEntityForTnC;
    /**
     * Filled together with transactionId by displaySuccessPopup. Both must be above zero for the
     * invoice link to show and for a tap on it to start the download.
     */
    private int transactionType;
    private View viewDivider;
    private TextView tvPaymentSuccessMsg, tvSuccessStatusText, tvDownloadInvoice;
    private Button btnPaymentSuccessOk, btnRedeemOk;
    private TextView tvRedeemTitle, tvRedeemCodeTitle, tvRedeemCode, tvRedeemCodeMsg;
    private ActivityMyOfferDetailsBinding binding;

    /**
     * Returns the static instance, which is null before the first onCreate and after that
     * instance's onDestroy.
     */
    public static MyOfferDetailsActivity getInstance() {
        return myOfferDetailsActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView; initWidget reads every view field from
        // it.
        binding = ActivityMyOfferDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A failure to lock the orientation is only logged, and creation continues.
        try {
            /*To block device orientation*/
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // activity and the static instance are set before initWidget, which uses activity for the layout
        // managers and the first request.
        activity = this;
        myOfferDetailsActivity = this;
        // Registers this screen with the application before the toolbar and views are set up.
        MyApplication.setCurrentActivity(this);
        // initToolBar looks up R.id.toolbar with findViewById, so it must run after
        // setContentView.
        initToolBar();
        // Must run before initWidget: initWidget sends the details request, and that request's
        // body reads cardId and bannerId.
        getIntentData(getIntent());
        initWidget();
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only if it still points to this instance, so a newer
        // instance created before this one is destroyed keeps its reference.
        if (myOfferDetailsActivity == this) {
            myOfferDetailsActivity = null;
        }
        // Stops the shared queue's dispatchers so no further queued requests are processed for a
        // destroyed screen. The null check covers a queue that was never created.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private void getIntentData(Intent intent) {
        // cardId is reset to 0 on every call. bannerId is read only when the cardId extra is
        // present; otherwise it keeps its current value, which is 0 on a fresh instance. With no
        // cardId extra, the details request sends card_id 0.
        cardId = 0;
        if (intent != null) {
            if (intent.hasExtra("cardId")) {
                cardId = intent.getLongExtra("cardId", 0);
                bannerId = intent.getLongExtra("bannerId", 0);
            }
        }
    }

    /**
     * MyOfferRedeemSuccess and MyOfferRedeemCode are included layouts, so their views are reached
     * through nested binding objects.
     */
    private void initWidget() {
        cvCardImage = binding.cvCardImage;
        ivMyOfferImage = binding.ivMyOfferImage;
        tvCardName = binding.tvCardName;
        tvCardNumber = binding.tvCardNumber;
        rvMyOffersScheme = binding.rvMyOffersScheme;
        viewDivider = binding.viewDivider;
        llAvailableNValidDate = binding.llAvailableNValidDate;
        tvAvailableAtText = binding.tvAvailableAtText;
        tvValidTillText = binding.tvValidTillText;
        cvRedemptionHistory = binding.cvRedemptionHistory;
        tvRedemptionHistory = binding.tvRedemptionHistory;
        ivRedemptionHistory = binding.ivRedemptionHistory;
        rvRedemptionHistory = binding.rvRedemptionHistory;
        cvDescription = binding.cvDescription;
        tvDescriptionTitle = binding.tvDescriptionTitle;
        tvDescription = binding.tvDescription;
        tvTnCTitle = binding.tvTnCTitle;
        rvTermsNConditions = binding.rvTermsNConditions;
        tvRedeemMyOffers = binding.tvRedeemMyOffers;
        llRedemptionHistoryTitle = binding.llRedemptionHistoryTitle;
        llMyOfferRedeemSuccess = binding.llMyOfferRedeemSuccess;
        tvSuccessStatusText = binding.MyOfferRedeemSuccess.tvSuccessStatusText;
        tvPaymentSuccessMsg = binding.MyOfferRedeemSuccess.tvPaymentSuccessMsg;
        tvDownloadInvoice = binding.MyOfferRedeemSuccess.tvDownloadInvoice;
        btnPaymentSuccessOk = binding.MyOfferRedeemSuccess.btnPaymentSuccessOk;
        llMyOfferRedeemCode = binding.llMyOfferRedeemCode;
        tvRedeemTitle = binding.MyOfferRedeemCode.tvRedeemTitle;
        tvRedeemCodeTitle = binding.MyOfferRedeemCode.tvRedeemCodeTitle;
        tvRedeemCode = binding.MyOfferRedeemCode.tvRedeemCode;
        tvRedeemCodeMsg = binding.MyOfferRedeemCode.tvRedeemCodeMsg;
        btnRedeemOk = binding.MyOfferRedeemCode.btnRedeemOk;
        nsvMyOfferDetails = binding.nsvMyOfferDetails;
        pbLoadMyOfferDetails = binding.pbLoadMyOfferDetails;
        cvAvailableOffers = binding.cvAvailableOffers;
        tvNoMyOfferDetails = binding.tvNoMyOfferDetails;
        llLanguageSelection = binding.llLanguageSelection;
        spnrLanguage = binding.spnrLanguage;
        pbLoadLanguageData = binding.pbLoadLanguageData;

        // Each list gets a vertical layout manager here. The adapters are attached later, when the
        // details or terms data arrives.
        rvMyOffersScheme.setLayoutManager(new LinearLayoutManager(activity));
        rvMyOffersScheme.setItemAnimator(new DefaultItemAnimator());
        rvRedemptionHistory.setLayoutManager(new LinearLayoutManager(activity));
        rvRedemptionHistory.setItemAnimator(new DefaultItemAnimator());
        rvTermsNConditions.setLayoutManager(new LinearLayoutManager(activity));
        rvTermsNConditions.setItemAnimator(new DefaultItemAnimator());

        // Each of these views routes to onClick, which tells them apart by object identity.
        tvRedeemMyOffers.setOnClickListener(this);
        btnPaymentSuccessOk.setOnClickListener(this);
        tvDownloadInvoice.setOnClickListener(this);
        tvRedeemCode.setOnClickListener(this);
        btnRedeemOk.setOnClickListener(this);
        llRedemptionHistoryTitle.setOnClickListener(this);

        // Sends the first details request once every view field is bound, because its callbacks
        // write to those views.
        getMyOfferDetails();
    }

    @Override
    public void onClick(View view) {
        // The redeem button's action depends on allowRedeem. A value of 2 starts the
        // validate-and-get-code request. A value of 1 shows only the not-allowed message, and only
        // if one is present. Any other value does nothing, matching mapNDisplayData, which hides
        // the button for other values.
        if (view == tvRedeemMyOffers) {
            if (myOfferDetailsDataEntity != null) {
                if (myOfferDetailsDataEntity.getAllowRedeem() == 2) {
                    validateAndGetCodeToRedeem();
                } else if (myOfferDetailsDataEntity.getAllowRedeem() == 1 && !TextUtils.isEmpty(myOfferDetailsDataEntity.getMsgRedeemNotAllowed())) {
                    UDF.showInfoSweetDialog(myOfferDetailsDataEntity.getMsgRedeemNotAllowed(), activity);
                }
            }
        } else if (view == btnPaymentSuccessOk) {
            // Finishes the list screen's live instance, if one exists and is not already
            // finishing, before navigating to my offers and finishing this screen.
            if (MyOffersListActivity.getInstance() != null && !MyOffersListActivity.getInstance().isFinishing()) {
                MyOffersListActivity.getInstance().finish();
            }
            UDF.moveToMyOffers(activity, view);
            activity.finish();
        } else if (view == tvDownloadInvoice) {
            // The link is made visible only when both values are positive, and they are checked
            // again here. This calls the permission-granted hook directly, without asking for a
            // permission first.
            if (transactionType > 0 && transactionId > 0) {
                onExternalStoragePermissionAllowed();
            }

        } else if (view == tvRedeemCode) {
            // Copies the displayed store code as plain text. The confirmation toast is shown only
            // when the clipboard service is available.
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData copyValues = ClipData.newPlainText("Copied Text", tvRedeemCode.getText().toString());
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(copyValues);
                UDF.showToast(activity, activity.getResources().getString(R.string.code_copied));
            }
        } else if (view == btnRedeemOk) {
            // Sends the redeem-status request, but only while the code panel is visible (checked
            // inside proceedForMyOfferRedemption).
            proceedForMyOfferRedemption();
        } else if (view == llRedemptionHistoryTitle) {
            // Toggles the history list. The arrow rotates to 90 degrees when the list is expanded
            // and back to 0 when it is collapsed.
            if (rvRedemptionHistory.getVisibility() == View.VISIBLE) {
                rvRedemptionHistory.setVisibility(View.GONE);
                ivRedemptionHistory.setRotation(0);
            } else {
                ivRedemptionHistory.setRotation(90);
                rvRedemptionHistory.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Creates the queue once and reuses it for the details, terms, validate and redeem-status
     * requests.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(activity);
        }
        return requestQueue;
    }

    private void getMyOfferDetails() {
        showProgressBar(pbLoadMyOfferDetails);
        // Clearing both fields first means a failed parse, a non-200 code or a missing data object
        // leaves them null. The finally block in onMyOfferDetailsResponse then shows the empty
        // state.
        myOfferDetailsDataEntity = null;
        strMessageFromResponse = null;
        String methodName = URLs.getMyOfferDetails;
        RequestQueue queue = getRequestQueue();
        // getBody is overridden so the JSON is built only when Volley asks for the body, using
        // cardId and bannerId as they are at that moment. The string is sent as bytes in the
        // platform default charset.
        StringRequest jsonRequest = new HeaderStringRequest(Request.Method.POST, methodName,
                response -> onMyOfferDetailsResponse(methodName, response),
                error -> onMyOfferDetailsError(error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String parameters = getParametersToGetMYOfferDetails();
                if (!TextUtils.isEmpty(parameters)) {
                    UDF.printLog("RequestBody", ":" + parameters);
                    return parameters.getBytes();
                }
                return super.getBody();
            }
        };
        queue.add(jsonRequest);

    }

    /**
     * Adds card_id to the common parameters, and adds banner_id only when it is positive. For
     * example, bannerId 0 leaves it out. A JSONException is only logged, and whatever was built so
     * far is sent.
     */
    private String getParametersToGetMYOfferDetails() {
        JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
        try {
            jsonObject.put("card_id", cardId);
            if (bannerId > 0) {
                jsonObject.put("banner_id", bannerId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Clears the previous terms entity and shows the language progress bar. languageId is captured
     * for both the body and the retry path.
     */
    private void getMyOfferDetailsTnC(final long languageId) {
        showProgressBar(pbLoadLanguageData);
        myOfferDetailsEntityForTnC = null;
        String methodName = URLs.getMyOfferDetailsTnC;
        RequestQueue queue = getRequestQueue();
        StringRequest jsonRequest = new HeaderStringRequest(Request.Method.POST, methodName,
                response -> onTnCResponse(methodName, response),
                error -> onTnCError(languageId, error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String parameters = getParameterToGetMyJewellPointsSummaryUseTNC(languageId);
                if (!TextUtils.isEmpty(parameters)) {
                    UDF.printLog("RequestBody", parameters);
                    return parameters.getBytes();
                }
                return super.getBody();
            }
        };
        queue.add(jsonRequest);
    }

    @NonNull
    private String getParameterToGetMyJewellPointsSummaryUseTNC(long languageId) {
        JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
        try {
            jsonObject.put("language_id", languageId);
            jsonObject.put("card_id", cardId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();

    }

    /**
     * Sets the layout's toolbar as the action bar and enables the up arrow. The title stays the
     * app name unless mapNDisplayData later sets the screen title.
     */
    private void initToolBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));

    }

    /**
     * CallBack called on fetching the offer details failure.
     */
    void onMyOfferDetailsError(VolleyError error) {
        // Hides the details progress bar. A no-connection error opens a dialog whose retry
        // re-sends the request; other errors go to handleError. mapNDisplayData is not called on
        // this path, so the empty-state text is not updated.
        try {
            hideProgressBar(pbLoadMyOfferDetails);
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity, pDialog -> onMyOfferDetailsRetry(pDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CallBack called on fetching the offer details response.
     */
    void onMyOfferDetailsResponse(String methodName, String strResponse) {
        try {
            Gson gson = new Gson();
            // Parses leniently with a fresh Gson per response. Any exception is logged, and the
            // finally block still renders.
            JsonReader jsonReader = new JsonReader(new StringReader(strResponse));
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", methodName + ":" + strResponse);
            MyOfferDetailsResponseEntity responseEntity = gson.fromJson(jsonReader, MyOfferDetailsResponseEntity.class);
            if (responseEntity != null) {
                if (!TextUtils.isEmpty(responseEntity.getCode())) {
                    if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                        // The message is kept whatever the code. It appears on screen only when no
                        // data ends up set.
                        strMessageFromResponse = responseEntity.getMessage();
                    }
                    if (responseEntity.getCode().equalsIgnoreCase("200")) {
                        if (responseEntity.getData() != null) {
                            myOfferDetailsDataEntity = responseEntity.getData();
                        }
                    } else if (handleServerResponseCodeAlt(responseEntity.getCode(), responseEntity.getMessage())) {
                        hideProgressBar(pbLoadMyOfferDetails);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs for every outcome. For example, code "200" with null data leaves the entity
            // null, so mapNDisplayData hides the content and shows tvNoMyOfferDetails with the
            // stored message.
            mapNDisplayData(myOfferDetailsDataEntity);
            hideProgressBar(pbLoadMyOfferDetails);
        }
    }

    /**
     * Dismisses the retry dialog and sends a fresh details request, which clears the entity and
     * message again.
     */
    void onMyOfferDetailsRetry(SweetAlertDialog pDialog) {
        pDialog.dismiss();
        getMyOfferDetails();
    }

    void onTnCResponse(String methodName, String strResponse) {
        // The inner try handles the code branches and hides the progress bar if they throw. The
        // outer catch toasts the exception message for parse failures.
        try {
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(strResponse));
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", methodName + " " + strResponse);
            MyOfferDetailsResponseEntity responseEntity = gson.fromJson(jsonReader, MyOfferDetailsResponseEntity.class);
            if (responseEntity != null) {
                try {
                    if (!TextUtils.isEmpty(responseEntity.getCode())) {
                        if (responseEntity.getCode().equalsIgnoreCase("200")) {
                            if (responseEntity.getData() != null) {
                                myOfferDetailsEntityForTnC = responseEntity.getData();
                            }
                        } else {
                            // When handleServerResponseCode returns false, the server message is
                            // toasted if non-empty. When it returns true, only the progress bar is
                            // hidden.
                            if (!handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage())) {
                                if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                                    UDF.showToast(activity, responseEntity.getMessage());
                                }
                            } else {
                                hideProgressBar(pbLoadLanguageData);
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgressBar(pbLoadLanguageData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(activity, e.getMessage());
        } finally {
            // If no terms entity was set, mapNDisplayGetMyOfferDetailsTnC does nothing, so any
            // terms already on screen stay.
            mapNDisplayGetMyOfferDetailsTnC();
            hideProgressBar(pbLoadLanguageData);
        }
    }

    /**
     * Dismisses the dialog and re-sends the terms request for the same language id that failed.
     */
    void onTnCRetry(long languageId, SweetAlertDialog pDialog) {
        pDialog.dismiss();
        getMyOfferDetailsTnC(languageId);
    }

    /**
     * CallBack called on fetching the terms and conditions failure.
     */
    void onTnCError(long languageId, VolleyError error) {
        // Handled like the details error, but the retry re-sends the terms request with the
        // language id that failed.
        try {
            hideProgressBar(pbLoadLanguageData);
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity, pDialog -> onTnCRetry(languageId, pDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog and clicks the success OK button in code. This runs the navigation
     * branch of onClick even if the success panel is not visible.
     */
    void onRedeemSuccessOk(SweetAlertDialog pDialog) {
        pDialog.dismiss();
        btnPaymentSuccessOk.performClick();
    }

    /**
     * Hides both inline panels, leaving only the details visible.
     */
    void onRedeemCloseClick(SweetAlertDialog pDialog) {
        pDialog.dismiss();
        llMyOfferRedeemCode.setVisibility(View.GONE);
        llMyOfferRedeemSuccess.setVisibility(View.GONE);

    }

    /**
     * The result decides the next screen state. Code 200 with data opens the success panel; 200
     * without data shows the message as a warning; "671" opens a yes/no dialog whose yes runs
     * onRedeemSuccessOk. Any other code goes to handleServerResponseCode.
     */
    void onRedeemStatusResponse(String methodName, String strResponse) {
        try {
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(strResponse));
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", methodName + " " + strResponse);
            SellDigiGoldResponseEntity responseEntity = gson.fromJson(jsonReader, SellDigiGoldResponseEntity.class);
            if (responseEntity != null) {
                try {
                    if (!TextUtils.isEmpty(responseEntity.getCode())) {
                        // Stored before branching so the "671" dialog and the fallback warning can
                        // both use it.
                        strMsgFromResponse = responseEntity.getMessage();
                        if (responseEntity.getCode().equalsIgnoreCase("200")) {
                            if (responseEntity.getData() != null) {
                                displaySuccessPopup(responseEntity.getData());
                            } else if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                                UDF.showWarningSweetDialog(responseEntity.getMessage(), activity);
                            }
                        } else if (responseEntity.getCode().equalsIgnoreCase("671")) {
                            UDF.showWarningSweetDialog(strMsgFromResponse, activity, activity.getResources().getString(R.string.yes), activity.getResources().getString(R.string.no), pDialog -> onRedeemSuccessOk(pDialog), pDialog -> pDialog.dismiss());
                        } else {
                            if (!handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage())) {
                                // When handleServerResponseCode does not take the code, the
                                // warning uses the server message or, if that is empty, the
                                // generic error_msg string. Confirming the warning closes both
                                // panels.
                                if (TextUtils.isEmpty(strMsgFromResponse)) {
                                    strMsgFromResponse = activity.getResources().getString(R.string.error_msg);
                                }
                                UDF.showWarningSweetDialog(strMsgFromResponse, activity, pDialog -> onRedeemCloseClick(pDialog));
                            } else {
                                dismissLoadingDialog();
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
            UDF.showToast(activity, e.getMessage());
        } finally {
            // Dismisses the loading dialog on every path, including those that already dismissed
            // it.
            dismissLoadingDialog();
        }
    }

    /**
     * Dismisses the dialog and re-sends the status request; the body again reads the code
     * currently shown in tvRedeemCode.
     */
    void onRedeemStatusRetry(SweetAlertDialog pDialog) {
        pDialog.dismiss();
        getMyOfferRedeemStatus();
    }

    /**
     * CallBack called on fetching the redeem status failure.
     */
    void onRedeemStatusError(VolleyError error) {
        // Dismisses the loading dialog. A no-connection error offers a retry of the status
        // request; other errors go to handleError.
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity, pDialog -> onRedeemStatusRetry(pDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 200 with data fills and shows the code panel. Code 200 without data changes nothing on
     * screen beyond dismissing the loading dialog. Other codes show the server message as an error
     * dialog unless handleServerResponseCode takes them.
     */
    void onValidateCodeResponse(String methodName, String strResponse) {
        try {
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(strResponse));
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", methodName + " " + strResponse);
            SellDigiGoldResponseEntity responseEntity = gson.fromJson(jsonReader, SellDigiGoldResponseEntity.class);
            if (responseEntity != null) {
                try {
                    if (!TextUtils.isEmpty(responseEntity.getCode())) {
                        if (responseEntity.getCode().equalsIgnoreCase("200")) {
                            if (responseEntity.getData() != null) {
                                showCodeDialog(responseEntity.getData());
                            }
                        } else {
                            if (!handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage())) {
                                if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                                    UDF.showErrorSweetDialog(responseEntity.getMessage(), activity);
                                }
                            } else {
                                dismissLoadingDialog();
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
            UDF.showToast(activity, e.getMessage());
        } finally {
            // The loading dialog opened in validateAndGetCodeToRedeem is dismissed here on every
            // path.
            dismissLoadingDialog();
        }
    }

    /**
     * Dismisses the dialog and sends the validation request again.
     */
    void onValidateCodeRetry(SweetAlertDialog pDialog) {
        pDialog.dismiss();
        validateAndGetCodeToRedeem();
    }

    /**
     * CallBack called on validating and fetching the redeem code failure.
     */
    void onValidateCodeError(VolleyError error) {
        // Dismisses the loading dialog. A no-connection error offers a retry of the validation
        // request; other errors go to handleError.
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity, pDialog -> onValidateCodeRetry(pDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the content and fills each section from the entity, hiding any section whose data is
     * empty. It finishes by choosing a language and requesting the terms. With a null entity it
     * shows only the empty-state view.
     */
    private void mapNDisplayData(MyOfferDetailsDataEntity meEntity) {
        if (meEntity != null) {
            nsvMyOfferDetails.setVisibility(View.VISIBLE);
            tvNoMyOfferDetails.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(meEntity.getScreenTitle())) {
                setTitle(meEntity.getScreenTitle());
            }
            if (!TextUtils.isEmpty(meEntity.getCardImage())) {
                cvCardImage.setVisibility(View.VISIBLE);
                // Asks the runtime to run garbage collection before starting the image load.
                System.gc();
                // The same simplified URL is used for the Glide load and for both fallback paths.
                final String imageUrl = UDF.getSimplifiedUrl(meEntity.getCardImage());

                try {
                    // Glide shows the placeholder drawable as a thumbnail until the card image
                    // arrives. A load failure reported to the listener, or an exception while
                    // setting up the request, falls back to UDF.loadImageToView.
                    Glide.with((Activity) activity).load(imageUrl)
                            .thumbnail(Glide.with((Activity) activity).load(R.drawable.ic_place_holder))
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(
                                        @Nullable
                                        GlideException e,
                                        Object model,
                                        Target<Drawable> target,
                                        boolean isFirstResource) {
                                    UDF.printLog("Glide:", "failed");
                                    UDF.loadImageToView(imageUrl, ivMyOfferImage);
                                    if (e != null) {
                                        e.printStackTrace();
                                    }
                                    // Returning true keeps Glide's failure handling from
                                    // clearing the fallback once it starts.
                                    return true;
                                }

                                @Override
                                public boolean onResourceReady(
                                        Drawable resource,
                                        Object model,
                                        Target<Drawable> target,
                                        DataSource dataSource,
                                        boolean isFirstResource) {
                                    // Returning false lets Glide put the loaded drawable into the
                                    // view as usual.
                                    return false;
                                }
                            })
                            .into(ivMyOfferImage);
                } catch (Exception e) {
                    e.printStackTrace();
                    UDF.loadImageToView(imageUrl, ivMyOfferImage);
                }
            } else {
                cvCardImage.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(meEntity.getCardName())) {
                tvCardName.setVisibility(View.VISIBLE);
                tvCardName.setText(meEntity.getCardName());
            } else {
                tvCardName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(meEntity.getCardNumber())) {
                tvCardNumber.setVisibility(View.VISIBLE);
                tvCardNumber.setText(meEntity.getCardNumber());
            } else {
                tvCardNumber.setVisibility(View.GONE);
            }
            // Without offers, both the list and the divider are hidden; the card may still show
            // for the store and validity texts.
            if (meEntity.getAlAvailableOffers() != null && !meEntity.getAlAvailableOffers().isEmpty()) {
                rvMyOffersScheme.setVisibility(View.VISIBLE);
                AvailableOffersAdapter circularSchemeAdapter = new AvailableOffersAdapter(meEntity.getAlAvailableOffers());
                rvMyOffersScheme.setAdapter(circularSchemeAdapter);
            } else {
                rvMyOffersScheme.setVisibility(View.GONE);
                viewDivider.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(meEntity.getAvailableAtAllStoreText())) {
                tvAvailableAtText.setVisibility(View.VISIBLE);
                tvAvailableAtText.setText(meEntity.getAvailableAtAllStoreText());
            } else {
                tvAvailableAtText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(meEntity.getCardValidTillText())) {
                tvValidTillText.setVisibility(View.VISIBLE);
                tvValidTillText.setText(meEntity.getCardValidTillText());
            } else {
                tvValidTillText.setVisibility(View.GONE);
            }
            // The row and the divider are hidden only when both texts are hidden. For example,
            // offers present with neither text hides the divider but keeps the card.
            if (tvAvailableAtText.getVisibility() == View.GONE && tvValidTillText.getVisibility() == View.GONE) {
                llAvailableNValidDate.setVisibility(View.GONE);
                viewDivider.setVisibility(View.GONE);
            } else {
                llAvailableNValidDate.setVisibility(View.VISIBLE);
            }
            // The card is hidden only when both the date row and the offers list are hidden.
            if (llAvailableNValidDate.getVisibility() == View.GONE && rvMyOffersScheme.getVisibility() == View.GONE) {
                cvAvailableOffers.setVisibility(View.GONE);
            } else {
                cvAvailableOffers.setVisibility(View.VISIBLE);
            }

            // With a title, the header is shown and the list keeps its current visibility, since
            // the header toggles it. Without a title the header is hidden, so the list is forced
            // visible; otherwise it could not be expanded.
            if (meEntity.getAlRedemptionHIstory() != null && !meEntity.getAlRedemptionHIstory().isEmpty()) {
                cvRedemptionHistory.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(meEntity.getRedemptionHistoryTitle())) {
                    llRedemptionHistoryTitle.setVisibility(View.VISIBLE);
                    tvRedemptionHistory.setText(meEntity.getRedemptionHistoryTitle());
                } else {
                    rvRedemptionHistory.setVisibility(View.VISIBLE);
                    llRedemptionHistoryTitle.setVisibility(View.GONE);
                }
                RedemptionHistoryAdapter redemptionHistoryAdapter = new RedemptionHistoryAdapter(meEntity.getAlRedemptionHIstory());
                rvRedemptionHistory.setAdapter(redemptionHistoryAdapter);
            } else {
                cvRedemptionHistory.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(meEntity.getDescriptionTitle())) {
                tvDescriptionTitle.setVisibility(View.VISIBLE);
                tvDescriptionTitle.setText(meEntity.getDescriptionTitle());
            } else {
                tvDescriptionTitle.setVisibility(View.GONE);
            }
            // An empty description hides the whole card, including a non-empty description title.
            if (!TextUtils.isEmpty(meEntity.getDescription())) {
                cvDescription.setVisibility(View.VISIBLE);
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setText(meEntity.getDescription());
            } else {
                tvDescriptionTitle.setVisibility(View.GONE);
                tvDescription.setVisibility(View.GONE);
                cvDescription.setVisibility(View.GONE);
            }

            // The button is shown only with non-empty text and allowRedeem 1 or 2. A value of 2
            // gets the active background and 1 the gray one; onClick treats the two values in the
            // same way.
            if (!TextUtils.isEmpty(meEntity.getBtnRedeemText())) {
                tvRedeemMyOffers.setText(meEntity.getBtnRedeemText());
                if (meEntity.getAllowRedeem() == 2) {
                    tvRedeemMyOffers.setVisibility(View.VISIBLE);
                    tvRedeemMyOffers.setBackground(ContextCompat.getDrawable(activity, R.drawable.transaction_date_back));
                } else if (meEntity.getAllowRedeem() == 1) {
                    tvRedeemMyOffers.setVisibility(View.VISIBLE);
                    tvRedeemMyOffers.setBackground(ContextCompat.getDrawable(activity, R.drawable.gray_btn_corner_20));
                } else {
                    tvRedeemMyOffers.setVisibility(View.GONE);
                }
            } else {
                tvRedeemMyOffers.setVisibility(View.GONE);
            }

            ArrayList<LanguageEntity> ale = meEntity.getAlLanguages();
            // The response's default language is taken first. A single-language list replaces it
            // with that language's id, and the spinner replaces it on each selection.
            defaultLanguageId = meEntity.getDefaultLanguageId();
            if (ale != null && !ale.isEmpty()) {
                if (ale.size() > 1) {
                    llLanguageSelection.setVisibility(View.VISIBLE);
                    LanguageSelectionSpinnerAdapter languageAdapter = new LanguageSelectionSpinnerAdapter(activity, ale);
                    spnrLanguage.setAdapter(languageAdapter);
                    spnrLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                            if (view != null) {
                                // The id is read from the tag of the selected row view, so each
                                // row view must carry its LanguageEntity as its tag. A null view
                                // skips the request.
                                long languageId = ((LanguageEntity) view.getTag()).getLanguageId();
                                defaultLanguageId = languageId;
                                getMyOfferDetailsTnC(defaultLanguageId);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            //Do nothing
                        }
                    });

                    // Selects the first entry whose id matches the default. For example, ids [1,
                    // 3, 5] with default 3 select position 1. If nothing matches, no selection is
                    // set here.
                    for (int i = 0; i < ale.size(); i++) {
                        if (ale.get(i).getLanguageId() == defaultLanguageId) {
                            spnrLanguage.setSelection(i);
                            break;
                        }
                    }
                } else {
                    // With one language there is no spinner; that language's id is used and the
                    // terms are requested directly.
                    defaultLanguageId = ale.get(0).getLanguageId();
                    getMyOfferDetailsTnC(defaultLanguageId);
                }
            } else {
                llLanguageSelection.setVisibility(View.GONE);
                // With no language list, the terms are requested with the default id from the
                // response, which may be 0.
                getMyOfferDetailsTnC(defaultLanguageId);
            }

        } else {
            // The server message replaces the empty-state text only when one was stored; otherwise
            // the view keeps its current text.
            nsvMyOfferDetails.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(strMessageFromResponse)) {
                tvNoMyOfferDetails.setText(strMessageFromResponse);
            }
            tvNoMyOfferDetails.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when the terms request produced no entity. An empty terms list clears the
     * adapter and hides the title.
     */
    private void mapNDisplayGetMyOfferDetailsTnC() {
        if (myOfferDetailsEntityForTnC != null) {
            if (!TextUtils.isEmpty(myOfferDetailsEntityForTnC.getTermsNConditionsTitle())) {
                tvTnCTitle.setVisibility(View.VISIBLE);
                tvTnCTitle.setText(myOfferDetailsEntityForTnC.getTermsNConditionsTitle());
            } else {
                tvTnCTitle.setVisibility(View.GONE);
            }

            if (myOfferDetailsEntityForTnC.getAlTermsNConditions() != null && !myOfferDetailsEntityForTnC.getAlTermsNConditions().isEmpty()) {
                TermsAndConditionsAdapter termsAndConditionsAdapter = new TermsAndConditionsAdapter(myOfferDetailsEntityForTnC.getAlTermsNConditions());
                rvTermsNConditions.setAdapter(termsAndConditionsAdapter);
            } else {
                rvTermsNConditions.setAdapter(null);
                tvTnCTitle.setVisibility(View.GONE);
            }
        }
    }

    private void displaySuccessPopup(SellDigiGoldDataEntity sdgDataEntity) {
        // The invoice fields are reset before reading the new data, so an old transaction can
        // never enable the download. For example, type 1 with id 0 hides the link.
        strInvoiceUrl = null;
        transactionType = 0;
        transactionId = 0;
        if (sdgDataEntity != null) {
            transactionType = sdgDataEntity.getTransactionType();
            transactionId = sdgDataEntity.getTransactionId();
            // Each text is replaced only when the server sends one, so otherwise the view keeps
            // its current text.
            if (!TextUtils.isEmpty(sdgDataEntity.getBtnOkCaption())) {
                btnPaymentSuccessOk.setText(sdgDataEntity.getBtnOkCaption());
            }
            if (!TextUtils.isEmpty(sdgDataEntity.getPopupTitle())) {
                tvSuccessStatusText.setText(sdgDataEntity.getPopupTitle());
            }
            if (!TextUtils.isEmpty(sdgDataEntity.getPopupMessage())) {
                tvPaymentSuccessMsg.setText(sdgDataEntity.getPopupMessage());
            }
            if (!TextUtils.isEmpty(sdgDataEntity.getDownloadInvoiceTitle()) && transactionType > 0 && transactionId > 0) {
                tvDownloadInvoice.setText(sdgDataEntity.getDownloadInvoiceTitle());
                tvDownloadInvoice.setVisibility(View.VISIBLE);
            } else {
                tvDownloadInvoice.setVisibility(View.GONE);
            }
            // Swaps the code panel for the success panel.
            llMyOfferRedeemCode.setVisibility(View.GONE);
            llMyOfferRedeemSuccess.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sends the redeem-status request only while the code panel is showing.
     */
    public void proceedForMyOfferRedemption() {
        if (llMyOfferRedeemCode.getVisibility() == View.VISIBLE) {
            getMyOfferRedeemStatus();
        }
    }

    private void getMyOfferRedeemStatus() {
        // Shows the loading dialog and clears the previous message before the request.
        showLoadingDialogOnUi();
        strMsgFromResponse = null;
        String methodName = URLs.getMyOfferRedeemStatus;
        RequestQueue queue = getRequestQueue();
        StringRequest jsonRequest = new HeaderStringRequest(Request.Method.POST, methodName,
                response -> onRedeemStatusResponse(methodName, response),
                error -> onRedeemStatusError(error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String parameters = getParameterToGetRedeemStatus();
                if (!TextUtils.isEmpty(parameters)) {
                    UDF.printLog("RequestBody", parameters);
                    return parameters.getBytes();
                }
                return super.getBody();
            }
        };
        queue.add(jsonRequest);
    }

    @NonNull
    private String getParameterToGetRedeemStatus() {
        JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
        try {
            jsonObject.put("code_to_display_at_store", tvRedeemCode.getText().toString().trim());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }

    /**
     * Shows the loading dialog; onValidateCodeResponse or onValidateCodeError dismisses it.
     */
    private void validateAndGetCodeToRedeem() {
        showLoadingDialogOnUi();
        String methodName = URLs.validateAndGetCodeToRedeemMyOffer;
        RequestQueue queue = getRequestQueue();
        StringRequest jsonRequest = new HeaderStringRequest(Request.Method.POST, methodName,
                response -> onValidateCodeResponse(methodName, response),
                error -> onValidateCodeError(error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String parameters = getParameterToValidateAndGetCode();
                if (!TextUtils.isEmpty(parameters)) {
                    UDF.printLog("RequestBody", parameters);
                    return parameters.getBytes();
                }
                return super.getBody();
            }
        };
        queue.add(jsonRequest);
    }

    @NonNull
    private String getParameterToValidateAndGetCode() {
        JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
        try {
            jsonObject.put("card_id", myOfferDetailsDataEntity.getCardId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }

    /**
     * Fills the code panel and shows it over the details. Whatever text ends up in tvRedeemCode is
     * what getParameterToGetRedeemStatus sends.
     */
    private void showCodeDialog(SellDigiGoldDataEntity sdgDataEntity) {
        if (sdgDataEntity != null) {
            if (!TextUtils.isEmpty(sdgDataEntity.getPopupTitle())) {
                tvRedeemTitle.setVisibility(View.VISIBLE);

                tvRedeemTitle.setText(sdgDataEntity.getPopupTitle());
            } else {
                tvRedeemTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sdgDataEntity.getPopupMessage())) {
                tvRedeemCodeTitle.setVisibility(View.VISIBLE);
                // The popup message is rendered as HTML.
                tvRedeemCodeTitle.setText(Html.fromHtml(sdgDataEntity.getPopupMessage()));
            } else {
                tvRedeemCodeTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sdgDataEntity.getCodeToDisplayAtStore())) {
                tvRedeemCode.setVisibility(View.VISIBLE);
                tvRedeemCode.setText(sdgDataEntity.getCodeToDisplayAtStore());
            } else {
                tvRedeemCode.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sdgDataEntity.getPopupMessageOther())) {
                tvRedeemCodeMsg.setVisibility(View.VISIBLE);
                tvRedeemCodeMsg.setText(sdgDataEntity.getPopupMessageOther());
            } else {
                tvRedeemCodeMsg.setVisibility(View.GONE);
            }
            // Without a caption the OK button is hidden, so the panel gives no way to trigger
            // proceedForMyOfferRedemption.
            if (!TextUtils.isEmpty(sdgDataEntity.getBtnOkCaption())) {
                btnRedeemOk.setVisibility(View.VISIBLE);
                btnRedeemOk.setText(sdgDataEntity.getBtnOkCaption());
            } else {
                btnRedeemOk.setVisibility(View.GONE);
            }
            llMyOfferRedeemCode.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Calls the base hook first, then shows the loading dialog and requests the invoice for the
     * current transaction. The result comes back through onInvoiceDownload.
     */
    @Override
    public void onExternalStoragePermissionAllowed() {
        super.onExternalStoragePermissionAllowed();
        showLoadingDialogOnUi();
        GetDownloadInvoice gdi = new GetDownloadInvoice(activity, transactionType, transactionId);
        gdi.downloadInvoice();

    }

    @Override
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity response) {
        try {
            strInvoiceUrl = null;
            if (response != null) {
                if (!TextUtils.isEmpty(response.getCode())) {
                    if (response.getCode().equalsIgnoreCase("200")) {
                        if (response.getData() != null) {
                            GetDownloadInvoiceDataEntity gdiDataEntity = response.getData();
                            if (!TextUtils.isEmpty(gdiDataEntity.getDownloadPath())) {
                                strInvoiceUrl = gdiDataEntity.getDownloadPath();
                            }
                        }
                    } else {
                        if (!handleServerResponseCode(response.getCode(), response.getMessage())) {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                UDF.showToast(activity, response.getMessage());
                            }
                        } else {
                            dismissLoadingDialog();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        }
        if (!TextUtils.isEmpty(strInvoiceUrl)) {
            // The file name is the text after the last '/'. For example, ".../invoice/12345.pdf"
            // gives "12345.pdf"; a path with no '/' is used whole.
            String fileName = strInvoiceUrl.substring(strInvoiceUrl.lastIndexOf('/') + 1);
            showLoadingDialogOnUi();
            new DownloadFile(activity, strInvoiceUrl, fileName, this);
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void OnFileDownloaded(File file) {
        dismissLoadingDialog();
        if (file != null && file.exists()) {
            try {
                String extension = file.getAbsolutePath()
                        .split("\\.")[file.getAbsolutePath().split("\\.").length - 1]
                        .toLowerCase(Locale.ENGLISH);
                if (extension.contains("pdf")) {
                    UDF.viewPdf(file, activity);
                } else {
                    UDF.viewImage(file, activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
                UDF.showToast(activity, activity.getResources().getString(R.string.msg_file_not_found));
            }
        } else {
            // A null or missing file shows the file-not-found toast instead of opening anything.
            UDF.showToast(activity, activity.getResources().getString(R.string.msg_file_not_found));
        }

    }
}
