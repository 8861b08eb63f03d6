/*
 * Shows one gift card's details, identified by the "qcProductId" long passed in the launching
 * intent. onCreate reads that id, binds the views and sends one POST request through a Volley
 * queue made for that call; the success and error listeners go through static helpers back into
 * this instance. A parsed response is kept in getFGiftCardDetailsDataEntity, and mapNDisplayData
 * turns it into the name, description, denomination list and three collapsible text sections.
 * Otherwise it shows the no-data text. Choosing a denomination opens the billing summary screen
 * with the card's fields as intent extras.
 */
package com.braritro.digitalgold.freedeemgiftcard;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.FGiftCardDenominationsAdapter;
import com.braritro.digitalgold.adapter.TermsAndConditionsAdapter;
import com.braritro.digitalgold.controls.ExpandableTextView;
import com.braritro.digitalgold.databinding.ActivityFgiftCardDetailsBinding;
import com.braritro.digitalgold.entities.FGiftCardDenominationEntity;
import com.braritro.digitalgold.entities.GetFGiftCardDetailsDataEntity;
import com.braritro.digitalgold.entities.GetFGiftCardDetailsResponseEntity;
import com.braritro.digitalgold.entities.TitleValuesEntity;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that also receives denomination taps through
 * FGiftCardDenominationsAdapter.FGiftCardDetails and toggles its three collapsible sections as
 * their click listener.
 */
public class FGiftCardDetailsActivity extends CommonBaseActivity
        implements View.OnClickListener, FGiftCardDenominationsAdapter.FGiftCardDetails {
    /**
     * View binding built in onCreate; initWidgets copies its children into the fields below, so it
     * must exist before initWidgets runs.
     */
    private ActivityFgiftCardDetailsBinding binding;
    /**
     * Holds the most recently created instance, which getInstance returns. It is null until the
     * first onCreate and once that instance is destroyed.
     */
    private static FGiftCardDetailsActivity fGiftCardDetailsActivity;
    /**
     * Message from the last parsed response, or null. It is cleared before each request and shown
     * in tvNoData when no data arrives.
     */
    private String strMsgFromResponse;
    private ProgressBar pbLoadFGiftCardDetails;
    private NestedScrollView nsvFGiftCardDetails;
    private TextView tvNoData, tvGiftCardName;
    private ExpandableTextView tvGiftCardDescription;
    /**
     * Data from the last response whose code was "200"; null means nothing to show.
     * mapNDisplayData and the denomination click handler both read it.
     */
    private GetFGiftCardDetailsDataEntity getFGiftCardDetailsDataEntity;
    private RecyclerView rvDenominations, rvHowToUseFGiftCard, rvHowToCancelFGiftCard, rvTermsAndConditions;
    private LinearLayout llHowToUse, llHowToCancel, llTermsNConditions;
    private TextView tvHowToUseTitle, tvHowToCancelTitle, tvTermAndConditions;
    private LinearLayout llHowToUseTitle, llHowToCancelTitle, llTnCTitle;
    private ImageView ivHowToUseArrow, ivHowToCancelArrow, ivTnCArrow;
    /**
     * Product id from the launching intent, 0 when the extra is absent. It is sent to the server
     * as qc_product_id.
     */
    private long qcProductId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFgiftCardDetailsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // currentActivity must be set before initToolBar, the setTitle below and initWidgets,
        // because they use it for resources, layout managers and the request queue.
        currentActivity = this;
        fGiftCardDetailsActivity = this;
        MyApplication.setCurrentActivity(this);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolBar();
        // Replaces the app_name title set in initToolBar; mapNDisplayData may replace it again
        // with the server's screen title.
        setTitle(currentActivity.getResources().getString(R.string.gift_card));
        // Reads the id before initWidgets, because initWidgets starts the request that sends
        // qcProductId.
        getIntentData(getIntent());
        initWidgets();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                backPressed();
                break;
        }
        return true;
    }

    public static FGiftCardDetailsActivity getInstance() {
        return fGiftCardDetailsActivity;
    }

    @Override
    protected void onDestroy() {
        if (fGiftCardDetailsActivity == this) {
            fGiftCardDetailsActivity = null;
        }
        super.onDestroy();
    }

    private void getIntentData(Intent intent) {
        if (intent != null) {
            // With no "qcProductId" extra the default 0 is stored, and the request still goes out
            // with qc_product_id 0.
            qcProductId = intent.getLongExtra("qcProductId", 0);
        }
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    private void initWidgets() {
        pbLoadFGiftCardDetails = binding.pbLoadFGiftCardDetails;
        nsvFGiftCardDetails = binding.nsvFGiftCardDetails;
        tvGiftCardName = binding.tvGiftCardName;
        tvGiftCardDescription = binding.tvGiftCardDescription;

        rvDenominations = binding.rvDenominations;
        llHowToUse = binding.llHowToUse;
        llHowToUseTitle = binding.llHowToUseTitle;
        tvHowToUseTitle = binding.tvHowToUseTitle;
        ivHowToUseArrow = binding.ivHowToUseArrow;
        rvHowToUseFGiftCard = binding.rvHowToUseFGiftCard;

        llHowToCancel = binding.llHowToCancel;
        llHowToCancelTitle = binding.llHowToCancelTitle;
        tvHowToCancelTitle = binding.tvHowToCancelTitle;
        ivHowToCancelArrow = binding.ivHowToCancelArrow;
        rvHowToCancelFGiftCard = binding.rvHowToCancelFGiftCard;

        llTermsNConditions = binding.llTermsNConditions;
        llTnCTitle = binding.llTnCTitle;
        tvTermAndConditions = binding.tvTermAndConditions;
        ivTnCArrow = binding.ivTnCArrow;
        rvTermsAndConditions = binding.rvTermsAndConditions;

        tvNoData = binding.tvNoData;

        // Each list gets a vertical LinearLayoutManager and has nested scrolling turned off, so
        // the NestedScrollView does the scrolling and the lists scroll with the rest of the page.
        rvDenominations.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvDenominations.setNestedScrollingEnabled(false);
        rvHowToUseFGiftCard.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvHowToUseFGiftCard.setNestedScrollingEnabled(false);
        rvHowToCancelFGiftCard.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvHowToCancelFGiftCard.setNestedScrollingEnabled(false);
        rvTermsAndConditions.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvTermsAndConditions.setNestedScrollingEnabled(false);

        // The three title rows share onClick, which tells them apart by comparing view identity.
        llHowToUseTitle.setOnClickListener(this);
        llHowToCancelTitle.setOnClickListener(this);
        llTnCTitle.setOnClickListener(this);

        // Starts loading only after every view field is assigned, since the response handlers
        // write to those views.
        getFGiftCardDetails();
    }

    /**
     * Sends the details request and routes its result to parseDetailsResponse or
     * handleDetailsError.
     */
    private void getFGiftCardDetails() {
        CommonBaseActivity.showProgressBar(pbLoadFGiftCardDetails);
        // Clears the previous result, so a retry with no usable response shows the no-data state
        // and not stale details.
        strMsgFromResponse = null;
        getFGiftCardDetailsDataEntity = null;
        String url = URLs.getFGiftCardDetail;
        // A new queue is made for each call and stopped inside both listeners after the handler
        // runs, so each queue serves exactly one request.
        RequestQueue requestQueue = Volley.newRequestQueue(currentActivity);
        Response.Listener<String> responseListener = response -> {
            onDetailsResponse(this, url, response);
            requestQueue.stop();
        };
        Response.ErrorListener errorListener = error -> {
            onDetailsError(this, requestQueue, error);
            requestQueue.stop();
        };
        HeaderStringRequest stringRequest = new HeaderStringRequest(
                Request.Method.POST, url, responseListener, errorListener) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is built when Volley asks for it: the shared JSON parameters plus
                // qc_product_id, encoded with the platform default charset.
                String requestBody = getParameterToGetFGiftCardDetails();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                }
                return super.getBody();
            }
        };
        // The tag lets requests be found by tag through the queue; this class does not read it
        // again.
        stringRequest.setTag("SEARCHING_COUPONS");
        requestQueue.add(stringRequest);
    }

    @NonNull
    private String getParameterToGetFGiftCardDetails() {
        // Starts from the shared parameter object and adds the product id. A JSONException on put
        // is only printed, and the object is sent without the id.
        JSONObject object = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            object.put("qc_product_id", qcProductId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Static entry point used by the success listener; it forwards to the given instance's parser.
     */
    public static void onDetailsResponse(FGiftCardDetailsActivity activity, String reqLink, String response) {
        activity.parseDetailsResponse(reqLink, response);
    }

    /**
     * Parses the response with Gson, keeps the data only when the code is "200", and always ends
     * by rendering and hiding the progress bar.
     */
    private void parseDetailsResponse(String requestLink, String response) {
        try {
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(response));
            // Lenient reading lets Gson accept JSON that is not strictly valid, such as unquoted
            // names.
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", requestLink + " " + response);
            GetFGiftCardDetailsResponseEntity detailsResponse = gson.fromJson(jsonReader, GetFGiftCardDetailsResponseEntity.class);
            if (detailsResponse != null) {
                try {
                    // The message is kept whatever the code, so a failure message can appear later
                    // in the no-data text.
                    strMsgFromResponse = detailsResponse.getMessage();
                    if (!TextUtils.isEmpty(detailsResponse.getCode())) {
                        // The code is compared as a string, ignoring case. With "200" and a null
                        // data object, the entity stays null and the no-data view is shown.
                        if (detailsResponse.getCode().equalsIgnoreCase("200")) {
                            if (detailsResponse.getData() != null) {
                                getFGiftCardDetailsDataEntity = detailsResponse.getData();
                            }
                        } else {
                            // The base class handles other codes first; when it returns true, only
                            // the progress bar is hidden here. For example, with code "500",
                            // message "Try later" and a false return, a warning dialog shows "Try
                            // later", and the finally block then puts "Try later" in tvNoData.
                            if (handleServerResponseCode(detailsResponse.getCode(), detailsResponse.getMessage())) {
                                hideProgressBar(pbLoadFGiftCardDetails);
                            } else if (!TextUtils.isEmpty(detailsResponse.getMessage())) {
                                UDF.showWarningSweetDialog(detailsResponse.getMessage(), currentActivity);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgressBar(pbLoadFGiftCardDetails);
                }
            }
        } catch (Exception e) {
            // A parsing failure shows the exception message as a toast; the finally block still
            // renders, and with no data that is the no-data view.
            e.printStackTrace();
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            // Runs on every path, including non-200 codes and exceptions, so the screen always
            // moves from loading to either details or the no-data text.
            mapNDisplayData();
            hideProgressBar(pbLoadFGiftCardDetails);
        }
    }

    /**
     * Static entry point used by the error listener; it forwards to the given instance along with
     * the queue that made the request.
     */
    public static void onDetailsError(FGiftCardDetailsActivity activity, RequestQueue requestQueue, VolleyError error) {
        activity.handleDetailsError(requestQueue, error);
    }

    /**
     * On failure the queue's cache is cleared and the progress bar hidden. mapNDisplayData is not
     * called, so the content and no-data views keep their current visibility.
     */
    private void handleDetailsError(RequestQueue requestQueue, VolleyError error) {
        try {
            requestQueue.getCache().clear();
            hideProgressBar(pbLoadFGiftCardDetails);
            if (error != null) {
                error.printStackTrace();
                // A NoConnectionError opens the network dialog, whose retry action calls
                // retryFetchDetails. Other errors go to the inherited handleError.
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(
                            currentActivity.getResources().getString(R.string.msg_no_internet),
                            currentActivity, this::retryFetchDetails);
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retry callback for the network dialog: it closes the dialog, then sends a new request on a
     * fresh queue.
     */
    public void retryFetchDetails(SweetAlertDialog dialog) {
        dialog.dismiss();
        getFGiftCardDetails();
    }

    /**
     * Shows either the details or the no-data text. Each optional field or section is hidden when
     * its value is null or empty, so a sparse response leaves no blank widgets.
     */
    private void mapNDisplayData() {
        if (getFGiftCardDetailsDataEntity != null) {
            nsvFGiftCardDetails.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(getFGiftCardDetailsDataEntity.getScreenTitle())) {
                setTitle(getFGiftCardDetailsDataEntity.getScreenTitle());
            }
            if (!TextUtils.isEmpty(getFGiftCardDetailsDataEntity.getGiftCardName())) {
                tvGiftCardName.setVisibility(View.VISIBLE);
                tvGiftCardName.setText(getFGiftCardDetailsDataEntity.getGiftCardName());
            } else {
                tvGiftCardName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(getFGiftCardDetailsDataEntity.getGiftCardDescription())) {
                tvGiftCardDescription.setVisibility(View.VISIBLE);
                tvGiftCardDescription.setText(getFGiftCardDetailsDataEntity.getGiftCardDescription());
            } else {
                tvGiftCardDescription.setVisibility(View.GONE);
            }
            // The list is shown only when it has at least one denomination; a null or empty list
            // hides it.
            if (getFGiftCardDetailsDataEntity.getAlFGiftCardDenominations() != null
                    && !getFGiftCardDetailsDataEntity.getAlFGiftCardDenominations().isEmpty()) {
                rvDenominations.setVisibility(View.VISIBLE);
                FGiftCardDenominationsAdapter adapter = new FGiftCardDenominationsAdapter(
                        currentActivity, getFGiftCardDetailsDataEntity.getAlFGiftCardDenominations());
                rvDenominations.setAdapter(adapter);
            } else {
                rvDenominations.setVisibility(View.GONE);
            }
            // The three sections below follow one pattern: the container appears when the section
            // object exists, and its title is hidden if blank. The list starts expanded with the
            // arrow at 90 degrees when it has values; otherwise it starts collapsed with the arrow
            // at 0.
            if (getFGiftCardDetailsDataEntity.getHowToUseGiftCard() != null) {
                llHowToUse.setVisibility(View.VISIBLE);
                TitleValuesEntity how_to_use = getFGiftCardDetailsDataEntity.getHowToUseGiftCard();
                if (!TextUtils.isEmpty(how_to_use.getTitle())) {
                    tvHowToUseTitle.setVisibility(View.VISIBLE);
                    tvHowToUseTitle.setText(how_to_use.getTitle());
                } else {
                    tvHowToUseTitle.setVisibility(View.GONE);
                }
                if (how_to_use.getAlValues() != null && !how_to_use.getAlValues().isEmpty()) {
                    rvHowToUseFGiftCard.setVisibility(View.VISIBLE);
                    ivHowToUseArrow.setRotation(90);
                    TermsAndConditionsAdapter adapter = new TermsAndConditionsAdapter(how_to_use.getAlValues());
                    rvHowToUseFGiftCard.setAdapter(adapter);
                } else {
                    ivHowToUseArrow.setRotation(0);
                    rvHowToUseFGiftCard.setVisibility(View.GONE);
                }
            } else {
                llHowToUse.setVisibility(View.GONE);
            }
            if (getFGiftCardDetailsDataEntity.getCancellationInfo() != null) {
                llHowToCancel.setVisibility(View.VISIBLE);
                TitleValuesEntity cancellation_info = getFGiftCardDetailsDataEntity.getCancellationInfo();
                if (!TextUtils.isEmpty(cancellation_info.getTitle())) {
                    tvHowToCancelTitle.setVisibility(View.VISIBLE);
                    tvHowToCancelTitle.setText(cancellation_info.getTitle());
                } else {
                    tvHowToCancelTitle.setVisibility(View.GONE);
                }
                if (cancellation_info.getAlValues() != null && !cancellation_info.getAlValues().isEmpty()) {
                    rvHowToCancelFGiftCard.setVisibility(View.VISIBLE);
                    ivHowToCancelArrow.setRotation(90);
                    TermsAndConditionsAdapter adapter = new TermsAndConditionsAdapter(cancellation_info.getAlValues());
                    rvHowToCancelFGiftCard.setAdapter(adapter);
                } else {
                    ivHowToCancelArrow.setRotation(0);
                    rvHowToCancelFGiftCard.setVisibility(View.GONE);
                }
            } else {
                llHowToCancel.setVisibility(View.GONE);
            }
            if (getFGiftCardDetailsDataEntity.getTermsNConditions() != null) {
                llTermsNConditions.setVisibility(View.VISIBLE);
                TitleValuesEntity termsNConditions = getFGiftCardDetailsDataEntity.getTermsNConditions();
                if (!TextUtils.isEmpty(termsNConditions.getTitle())) {
                    tvTermAndConditions.setVisibility(View.VISIBLE);
                    tvTermAndConditions.setText(termsNConditions.getTitle());
                } else {
                    tvTermAndConditions.setVisibility(View.GONE);
                }
                if (termsNConditions.getAlValues() != null && !termsNConditions.getAlValues().isEmpty()) {
                    rvTermsAndConditions.setVisibility(View.VISIBLE);
                    ivTnCArrow.setRotation(90);
                    TermsAndConditionsAdapter adapter = new TermsAndConditionsAdapter(termsNConditions.getAlValues());
                    rvTermsAndConditions.setAdapter(adapter);
                } else {
                    ivTnCArrow.setRotation(0);
                    rvTermsAndConditions.setVisibility(View.GONE);
                }
            } else {
                llTermsNConditions.setVisibility(View.GONE);
            }
        } else {
            nsvFGiftCardDetails.setVisibility(View.GONE);
            // tvNoData gets the server message only when one exists; otherwise it keeps the text
            // it already had.
            if (!TextUtils.isEmpty(strMsgFromResponse)) {
                tvNoData.setText(strMsgFromResponse);
            }
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFGiftCardDenominationClick(FGiftCardDenominationEntity entity, int position, View view) {
        // A null entity is ignored. The product id sent onward comes from the response data, not
        // from the intent extra.
        if (entity != null) {
            Intent intent = new Intent(currentActivity, FGiftCardBillingSummaryActivity.class);
            // These extra keys must match the ones FGiftCardBillingSummaryActivity reads. The
            // entity must be Parcelable or Serializable for putExtra to accept it.
            intent.putExtra("qcProductId", getFGiftCardDetailsDataEntity.getQcProductId());
            intent.putExtra("fGiftCardDenominationEntity", entity);
            intent.putExtra("screenTitle", getFGiftCardDetailsDataEntity.getScreenTitle());
            intent.putExtra("selectQtyText", getFGiftCardDetailsDataEntity.getSelectQtyText());
            intent.putExtra("totalJewellPointsText", getFGiftCardDetailsDataEntity.getTotalJewellPointsText());
            intent.putExtra("totalPayableAmtText", getFGiftCardDetailsDataEntity.getTotalPayableAmtText());
            intent.putExtra("mobileNoText", getFGiftCardDetailsDataEntity.getMobileNoText());
            intent.putExtra("mobileNo", getFGiftCardDetailsDataEntity.getMobileNo());
            intent.putExtra("emailIdText", getFGiftCardDetailsDataEntity.getEmailIdText());
            intent.putExtra("emailId", getFGiftCardDetailsDataEntity.getEmailId());
            intent.putExtra("giftCardDeliveryText", getFGiftCardDetailsDataEntity.getGiftCardDeliveryText());
            intent.putExtra("termsNConditionsTitle", getFGiftCardDetailsDataEntity.getTermNConditionsTitle());
            intent.putExtra("termsNConditionsUrl", getFGiftCardDetailsDataEntity.getTermNConditionsUrl());
            // The shared transition name links the tapped view to the matching view on the next
            // screen.
            UDF.moveToOtherActivity(currentActivity, intent, view, "transitionFGiftCardBillingSummary");
        }
    }

    @Override
    public void onClick(View view) {
        if (view == llHowToUseTitle) {
            if (rvHowToUseFGiftCard.getVisibility() == View.VISIBLE) {
                rvHowToUseFGiftCard.setVisibility(View.GONE);
                ivHowToUseArrow.setRotation(0);
            } else {
                rvHowToUseFGiftCard.setVisibility(View.VISIBLE);
                ivHowToUseArrow.setRotation(90);
            }
            return;
        }
        // The early return in each branch ends the method once the clicked row is matched.
        if (view == llHowToCancelTitle) {
            if (rvHowToCancelFGiftCard.getVisibility() == View.VISIBLE) {
                rvHowToCancelFGiftCard.setVisibility(View.GONE);
                ivHowToCancelArrow.setRotation(0);
            } else {
                rvHowToCancelFGiftCard.setVisibility(View.VISIBLE);
                ivHowToCancelArrow.setRotation(90);
            }
            return;
        }
        if (view == llTnCTitle) {
            if (rvTermsAndConditions.getVisibility() == View.VISIBLE) {
                rvTermsAndConditions.setVisibility(View.GONE);
                ivTnCArrow.setRotation(0);
            } else {
                rvTermsAndConditions.setVisibility(View.VISIBLE);
                ivTnCArrow.setRotation(90);
            }
        }
    }
}
