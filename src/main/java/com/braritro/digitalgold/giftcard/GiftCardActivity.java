/*
 * Shows a gift card purchase screen: it fetches the card definition from the server, fills in its
 * text, amount input and quantity stepper, loads the how-to-use and terms content for a language,
 * and asks the server to validate the chosen amount and quantity before opening the next screen.
 * Control runs onCreate → getIntentData → initWidgets → callGetGiftCardAPI → onGiftCardResponse →
 * mapNDisplayData, which stores the limits and starts loadGiftCardBenefits → onBenefitsResponse →
 * mapNDisplayGiftCardBenefitsUseTNC. Buy now runs validateGiftCardAPI → onValidateResponse →
 * moveToPayment. Each request clears its own result field before it is sent, so a failed call
 * leaves that field null and the display methods fall back.
 */
package com.braritro.digitalgold.giftcard;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.PersonalDetailsActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.DigiGoldBenefitsAdapter;
import com.braritro.digitalgold.adapter.ErrorMessages;
import com.braritro.digitalgold.adapter.LanguageSelectionSpinnerAdapter;
import com.braritro.digitalgold.adapter.TermsAndConditionsAdapter;
import com.braritro.digitalgold.controls.ET;
import com.braritro.digitalgold.databinding.ActivityGiftCardBinding;
import com.braritro.digitalgold.entities.GiftCardDataEntity;
import com.braritro.digitalgold.entities.GiftCardResponseEntity;
import com.braritro.digitalgold.entities.LanguageEntity;
import com.braritro.digitalgold.entities.ValidateGiftCardDataEntity;
import com.braritro.digitalgold.entities.ValidateGiftCardResponseEntity;
import com.facebook.drawee.controller.BaseControllerListener;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.ScreenHelpers;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that handles its own clicks through onClick; the three Volley calls share the fields
 * below and all report back on the main thread through their listener lambdas.
 */
public class GiftCardActivity extends CommonBaseActivity implements View.OnClickListener {

    /**
     * Static handle set in onCreate to the most recently created instance and returned by
     * getInstance.
     */
    private static GiftCardActivity giftCardActivity;
    private TextView tvDecreaseQuantity;
    private TextView btnMyGiftCard;
    private TextView btnBuyNow;
    private TextView tvIncreaseQuantity;
    private TextView tvQuantity;
    private ET etGiftCardAmount;
    /**
     * Amount and quantity limits are copied from giftCardDataEntity in mapNDisplayData and stay
     * zero until a card loads; isValidated and the quantity stepper read them.
     */
    private double maxAmount;
    private double minAmount;
    private int maxQuantity;
    private int minQuantity;
    /**
     * Starts at 1 but is reset to minQuantity each time a card is displayed; the stepper in
     * onClick keeps it within minQuantity..maxQuantity.
     */
    private int currentQuantity = 1;
    private ProgressBar pbLoadGiftCard;
    private TextView tvNoData;
    private NestedScrollView nsvGiftCard;
    private SimpleDraweeView ivGiftCard;
    private TextView tvGiftCardName;
    private TextView tvAmountFromTo;
    private TextView tvGiftCardDescription;
    private TextView tvEnterAmount;
    private TextView tvSelectQuantityCaption;
    private LinearLayout llHowToUseGiftCard;
    private TextView tvHowToUseTitle;
    private RecyclerView rvHowToUseGiftCard;
    private RecyclerView rvTermsAndConditions;
    private TextView tvTermAndConditions;
    /**
     * Result of the main fetch; null, or a gift card id of zero or less, makes mapNDisplayData
     * show the no-data view instead of the card.
     */
    private GiftCardDataEntity giftCardDataEntity;
    /**
     * Result of the validate call, sent as an intent extra by moveToPayment.
     */
    private ValidateGiftCardDataEntity validateGiftCardDataEntity;
    private ActivityGiftCardBinding binding;
    /**
     * Last message read from a gift card or benefits response; mapNDisplayData shows it in
     * tvNoData when no card is available.
     */
    private String strMsgFromResponse;
    /**
     * Banner id from the launching intent; 0 means none, and it is only sent as banner_id when
     * positive.
     */
    private long bannerId;
    private TextView tvDiscountText;
    private AppCompatSpinner spnrGiftCardAmount;
    /**
     * Step the manually entered amount must be a multiple of, e.g. 100 accepts 1500 but not 1250.
     */
    private double amountMultipleOf;
    private LinearLayout llGiftCardSpnrInput;
    private LinearLayout llGiftCardManualInput;
    private LinearLayout llLanguageSelection;
    private AppCompatSpinner spnrLanguage;
    /**
     * Holds the how-to-use and terms content, kept apart from giftCardDataEntity because it is
     * reloaded for each language while the card data stays.
     */
    private GiftCardDataEntity giftCardDataForHowToUseEntity;
    private ProgressBar pbLoadGiftCardBenefits;

    /**
     * Language used for the benefits request; seeded from the server's default in mapNDisplayData
     * and overwritten by the language spinner.
     */
    private long defaultLanguageId = 0;

    /**
     * One queue shared by every request of this screen, built on the application context.
     */
    private static RequestQueue requestQueue;

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(currentActivity.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Shows the inline progress bar and clears the previous result and message, so if this call
     * fails mapNDisplayData shows the no-data view rather than stale data.
     */
    private void callGetGiftCardAPI() {
        startProgress();
        strMsgFromResponse = null;
        giftCardDataEntity = null;

        String methodName = URLs.getGiftCardData;
        int method = Request.Method.POST;
        // The request queue is shared across calls rather than created for each one.
        RequestQueue queue = getRequestQueue();
        StringRequest stringRequest = new HeaderStringRequest(method, methodName,
                response -> onGiftCardResponse(methodName, response),
                this::onGiftCardError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is built when Volley asks for it, so it uses the bannerId value current
                // at send time; the parent's body is used only when the string is empty.
                String body = getGiftCardParameters();
                if (!TextUtils.isEmpty(body)) {
                    UDF.printLog("RequestBody", body);
                    return body.getBytes();
                }
                return super.getBody();
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Loads the how-to-use and terms content for one language; languageId is captured by the error
     * lambda so a retry asks for the same language.
     */
    private void loadGiftCardBenefits(long languageId) {

        CommonBaseActivity.showProgressBar(pbLoadGiftCardBenefits);
        // Cleared first; when the call fails, mapNDisplayGiftCardBenefitsUseTNC finds null and
        // leaves the existing views as they were.
        giftCardDataForHowToUseEntity = null;

        String methodName = URLs.getGiftCardUseTNC;
        int method = Request.Method.POST;
        RequestQueue queue = getRequestQueue();
        StringRequest stringRequest = new HeaderStringRequest(method, methodName,
                response -> onBenefitsResponse(methodName, response),
                error -> onBenefitsError(languageId, error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String body = getBenefitsParameters(languageId);
                if (!TextUtils.isEmpty(body)) {
                    UDF.printLog("RequestBody", body);
                    return body.getBytes();
                }
                return super.getBody();
            }
        };
        queue.add(stringRequest);
    }

    public static GiftCardActivity getInstance() {
        return giftCardActivity;
    }

    /**
     * Reads the optional banner id, resetting it to 0 first so a later intent without the extra
     * does not reuse an old id, then rebinds the widgets, which starts a fresh fetch.
     */
    private void getIntentData(Intent intent) {
        bannerId = 0;
        if (intent != null) {
            if (intent.hasExtra("bannerId")) {
                bannerId = intent.getLongExtra("bannerId", 0);
            }
        }
        initWidgets();
    }

    @NonNull
    private String getGiftCardParameters() {
        // Every request body starts from the shared common parameters and adds its own keys.
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        if (bannerId > 0) {
            try {
                jsonObject.put("banner_id", bannerId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }

    @NonNull
    private String getBenefitsParameters(long languageId) {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            // language_id is always sent, even when it is still 0 because the server gave no
            // default.
            jsonObject.put("language_id", languageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Builds the validate request from the current quantity, the amount text and the loaded card's
     * id, so it needs giftCardDataEntity to be non-null; a JSONException is rethrown unchecked
     * instead of being logged.
     */
    @NonNull
    private String getValidateParameters() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("qty", currentQuantity);
            // In spinner mode this text has been filled by the spinner's listener, so both input
            // modes send the amount from the same field.
            jsonObject.put("gift_card_amount", etGiftCardAmount.getValue());
            jsonObject.put("gift_card_id", giftCardDataEntity.getGiftCardId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Replaced straight away by the gift card title set in onCreate, and later by the server's
        // screen title if one is returned.
        setTitle(getResources().getString(R.string.app_name));
    }

    private void initWidgets() {
        etGiftCardAmount = binding.etGiftCardAmount;
        tvDecreaseQuantity = binding.tvDecreaseQuantity;
        tvQuantity = binding.tvQuantity;
        tvIncreaseQuantity = binding.tvIncreaseQuantity;
        btnMyGiftCard = binding.btnMyGiftCard;
        btnBuyNow = binding.btnBuyNow;
        pbLoadGiftCard = binding.pbLoadGiftCard;
        tvNoData = binding.tvNoData;
        nsvGiftCard = binding.nsvGiftCard;
        ivGiftCard = binding.ivGiftCard;
        tvGiftCardName = binding.tvGiftCardName;
        tvAmountFromTo = binding.tvAmountFromTo;
        tvGiftCardDescription = binding.tvGiftCardDescription;
        tvEnterAmount = binding.tvEnterAmount;
        tvSelectQuantityCaption = binding.tvSelectQuantityCaption;
        llHowToUseGiftCard = binding.llHowToUseGiftCard;
        tvHowToUseTitle = binding.tvHowToUseTitle;
        rvHowToUseGiftCard = binding.rvHowToUseGiftCard;
        tvTermAndConditions = binding.tvTermAndConditions;
        rvTermsAndConditions = binding.rvTermsAndConditions;
        tvDiscountText = binding.tvDiscountText;
        llGiftCardSpnrInput = binding.llGiftCardSpnrInput;
        llGiftCardManualInput = binding.llGiftCardManualInput;
        spnrGiftCardAmount = binding.spnrGiftCardAmount;
        llLanguageSelection = binding.llLanguageSelection;
        spnrLanguage = binding.spnrLanguage;
        pbLoadGiftCardBenefits = binding.pbLoadGiftCardBenefits;

        // Both lists get a vertical linear layout here, before mapNDisplayGiftCardBenefitsUseTNC
        // sets their adapters.
        rvHowToUseGiftCard.setLayoutManager(new LinearLayoutManager(currentActivity));
        ScreenHelpers.setDefaultItemAnimator(rvHowToUseGiftCard);

        rvTermsAndConditions.setLayoutManager(new LinearLayoutManager(currentActivity));
        ScreenHelpers.setDefaultItemAnimator(rvTermsAndConditions);

        ScreenHelpers.setMaxLengthFromResource(R.integer.amount_length, currentActivity, etGiftCardAmount);

        // All four views send their clicks to onClick, which tells them apart by identity.
        btnMyGiftCard.setOnClickListener(this);
        btnBuyNow.setOnClickListener(this);
        tvDecreaseQuantity.setOnClickListener(this);
        tvIncreaseQuantity.setOnClickListener(this);

        // The fetch starts only after every field above is bound, because its handlers write to
        // these views.
        callGetGiftCardAPI();
    }

    /**
     * Checks the manual amount in order: empty or below the minimum, then above the maximum, then
     * not a multiple of the step; it stops at the first failure, sets that error on the field and
     * focuses it. With min 500, max 50000 and step 100: "450" fails the first check, "60000" the
     * second, "1250" the third (1250 % 100 = 50), and "1500" passes.
     */
    private boolean isValidated() {
        if (TextUtils.isEmpty(etGiftCardAmount.getValue()) || UDF.getDouble(etGiftCardAmount.getValue()) < minAmount) {
            // Bounds are shown with "%.0f", so a minimum of 500.0 appears as "500" in the message.
            etGiftCardAmount.setError(currentActivity.getResources().getString(R.string.msg_min_rs_buy_sell, String.format(Locale.ENGLISH, "%.0f", minAmount)));
            etGiftCardAmount.requestFocus();
            return false;
        } else if (UDF.getDouble(etGiftCardAmount.getValue()) > maxAmount) {
            etGiftCardAmount.setError(currentActivity.getResources().getString(R.string.msg_maximum_rs, String.format(Locale.ENGLISH, "%.0f", maxAmount)));
            etGiftCardAmount.requestFocus();
            return false;
        } else if (UDF.getDouble(etGiftCardAmount.getValue()) % amountMultipleOf != 0) {
            etGiftCardAmount.setError(currentActivity.getResources().getString(R.string.msg_min_amount_multiple_of, String.format(Locale.ENGLISH, "%.0f", amountMultipleOf)));
            etGiftCardAmount.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Parses the card response and only keeps the data when the code is "200" in any case; any
     * other code first goes to handleServerResponseCode and otherwise shows the server message as
     * a toast.
     */
    void onGiftCardResponse(String url, String response) {
        Gson gson = new Gson();

        try {
            JsonReader reader = new JsonReader(new StringReader(response));
            // Lenient parsing lets Gson accept JSON that strict mode would reject.
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + response);

            GiftCardResponseEntity giftCardResponseEntity = gson.fromJson(reader, GiftCardResponseEntity.class);

            if (giftCardResponseEntity != null) {
                try {
                    // The message is kept before the code is checked so it can fill the no-data
                    // view whatever the outcome.
                    strMsgFromResponse = giftCardResponseEntity.getMessage();

                    if (!TextUtils.isEmpty(giftCardResponseEntity.getCode())) {
                        if (giftCardResponseEntity.getCode().equalsIgnoreCase("200")) {

                            if (giftCardResponseEntity.getData() != null) {
                                giftCardDataEntity = giftCardResponseEntity.getData();
                                if (!TextUtils.isEmpty(giftCardDataEntity.getScreenTitle())) {
                                    setTitle(giftCardDataEntity.getScreenTitle());
                                }
                            }
                        } else {
                            // Returning here still runs the finally block, so mapNDisplayData and
                            // dismissLoadingDialog run on this path too.
                            if (handleServerResponseCode(giftCardResponseEntity.getCode(), giftCardResponseEntity.getMessage())) {
                                dismissLoadingDialog();
                                return;
                            }
                            if (!TextUtils.isEmpty(giftCardResponseEntity.getMessage())) {
                                UDF.showToast(currentActivity, giftCardResponseEntity.getMessage());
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
            // Always renders, so every outcome ends with either the card or the no-data view, and
            // the progress bar is always hidden.
            mapNDisplayData();
            dismissLoadingDialog();
        }
    }

    /**
     * Closes the no-connection dialog and sends the card request again.
     */
    void onGiftCardRetry(SweetAlertDialog alertDialog) {
        alertDialog.dismiss();
        callGetGiftCardAPI();
    }

    /**
     * Hides the progress first; a connection failure offers a retry dialog, other errors go to
     * handleError, and a null error only hides the progress.
     */
    void onGiftCardError(VolleyError error) {

        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, this::onGiftCardRetry);
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing and code handling as onGiftCardResponse but stores into
     * giftCardDataForHowToUseEntity; it also overwrites strMsgFromResponse, which the two
     * responses share.
     */
    void onBenefitsResponse(String url, String response) {
        Gson gson = new Gson();

        try {
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + response);

            GiftCardResponseEntity giftCardResponseEntity = gson.fromJson(reader, GiftCardResponseEntity.class);

            if (giftCardResponseEntity != null) {
                try {
                    strMsgFromResponse = giftCardResponseEntity.getMessage();

                    if (!TextUtils.isEmpty(giftCardResponseEntity.getCode())) {
                        if (giftCardResponseEntity.getCode().equalsIgnoreCase("200")) {

                            if (giftCardResponseEntity.getData() != null) {
                                giftCardDataForHowToUseEntity = giftCardResponseEntity.getData();
                            }
                        } else {
                            // An early return still reaches the finally block below.
                            if (handleServerResponseCode(giftCardResponseEntity.getCode(), giftCardResponseEntity.getMessage())) {
                                hideProgressBar(pbLoadGiftCardBenefits);
                                return;
                            }
                            if (!TextUtils.isEmpty(giftCardResponseEntity.getMessage())) {
                                UDF.showToast(currentActivity, giftCardResponseEntity.getMessage());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgressBar(pbLoadGiftCardBenefits);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            // Always binds whatever was loaded and hides the benefits progress bar, whatever the
            // outcome.
            mapNDisplayGiftCardBenefitsUseTNC();
            hideProgressBar(pbLoadGiftCardBenefits);
        }
    }

    /**
     * Closes the dialog and asks again for the same language.
     */
    void onBenefitsRetry(long languageId, SweetAlertDialog alertDialog) {
        alertDialog.dismiss();
        loadGiftCardBenefits(languageId);
    }

    /**
     * Same handling as onGiftCardError but for the benefits progress bar, with the language kept
     * for the retry.
     */
    void onBenefitsError(long languageId, VolleyError error) {

        try {
            hideProgressBar(pbLoadGiftCardBenefits);
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, alertDialog -> onBenefitsRetry(languageId, alertDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves on to payment only when the code is "200" and data is present; otherwise the server
     * code handling or a toast applies. The loading dialog is always closed in finally.
     */
    void onValidateResponse(String url, String response) {
        Gson gson = new Gson();

        try {
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + response);

            ValidateGiftCardResponseEntity validateGiftCardResponseEntity = gson.fromJson(reader, ValidateGiftCardResponseEntity.class);

            if (validateGiftCardResponseEntity != null) {
                try {
                    if (!TextUtils.isEmpty(validateGiftCardResponseEntity.getCode())) {
                        // Both conditions are needed; a "200" with no data falls into the error
                        // branch.
                        if (validateGiftCardResponseEntity.getCode().equalsIgnoreCase("200") && validateGiftCardResponseEntity.getData() != null) {
                            validateGiftCardDataEntity = validateGiftCardResponseEntity.getData();
                            moveToPayment();
                        } else {
                            if (handleServerResponseCode(validateGiftCardResponseEntity.getCode(), validateGiftCardResponseEntity.getMessage())) {
                                dismissLoadingDialog();
                                return;
                            }

                            if (!TextUtils.isEmpty(validateGiftCardResponseEntity.getMessage())) {
                                UDF.showToast(currentActivity, validateGiftCardResponseEntity.getMessage());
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
            dismissLoadingDialog();
        }
    }

    /**
     * Closes the dialog and sends the validate request again with the current inputs.
     */
    void onValidateRetry(SweetAlertDialog alertDialog) {
        alertDialog.dismiss();
        validateGiftCardAPI();
    }

    /**
     * Mirrors onGiftCardError for the validate call, retrying through onValidateRetry.
     */
    void onValidateError(VolleyError error) {

        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, this::onValidateRetry);
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fallback image loader used when Glide fails; it skips the memory cache and only logs load
     * failures, and any exception while building the request is caught and logged.
     */
    private void loadImageToView(String url, SimpleDraweeView draweeView) {

        try {
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .disableMemoryCache()
                    .build();
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeView.getController())
                    .setImageRequest(request);

            builder.setControllerListener(new BaseControllerListener<ImageInfo>() {

                @Override
                public void onSubmit(String id, Object callerContext) {
                    super.onSubmit(id, callerContext);
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    ErrorMessages.appendAndPrintLog(throwable, new StringBuilder(), ":", id, "onFailure");
                }
            });

            draweeView.setController(builder.build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Syncs the stepper with currentQuantity: with min 1, max 5 and current 5, increase is
     * disabled and decrease enabled.
     */
    private void manageIncreaseDecreaseQuantity() {
        tvDecreaseQuantity.setEnabled(currentQuantity > minQuantity);
        tvIncreaseQuantity.setEnabled(currentQuantity < maxQuantity);
        tvQuantity.setText(String.valueOf(currentQuantity));
    }

    /**
     * Renders the card: with no data or a gift card id of zero or less it shows only the no-data
     * view; otherwise it fills each text view (hiding those with empty text), picks the amount
     * input mode, stores the limits and starts the benefits load for a language.
     */
    private void mapNDisplayData() {

        if (giftCardDataEntity == null || giftCardDataEntity.getGiftCardId() <= 0) {
            if (!TextUtils.isEmpty(strMsgFromResponse)) {
                tvNoData.setText(strMsgFromResponse);
            }
            tvNoData.setVisibility(View.VISIBLE);
            nsvGiftCard.setVisibility(View.GONE);
            return;
        }

        nsvGiftCard.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(giftCardDataEntity.getGiftCardImage())) {
            System.gc();
            String imageUrl = UDF.getSimplifiedUrl(giftCardDataEntity.getGiftCardImage());

            // Loading Image With Glide (If Glide fails, then Loading Image With Facebook Fresco)
            try {
                // Glide loads first with a placeholder thumbnail; on failure the same URL is
                // passed to Fresco for the same view, and returning true there keeps Glide from
                // touching the view; on success returning false lets Glide show the image.
                Glide.with((Activity) currentActivity).load(imageUrl).
                        thumbnail(Glide.with((Activity) currentActivity).load(R.drawable.ic_place_holder)).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        UDF.printLog("Glide:", "failed");
                        loadImageToView(imageUrl, ivGiftCard);
                        if (e != null) {
                            e.printStackTrace();
                        }
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(ivGiftCard);
            } catch (Exception e) {
                e.printStackTrace();
                // A synchronous exception from Glide also falls back to Fresco.
                loadImageToView(imageUrl, ivGiftCard);
            }
        }
        if (!TextUtils.isEmpty(giftCardDataEntity.getGiftCardTitle())) {
            tvGiftCardName.setText(giftCardDataEntity.getGiftCardTitle());
            tvGiftCardName.setVisibility(View.VISIBLE);
        } else {
            tvGiftCardName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(giftCardDataEntity.getGiftCardRangeText())) {
            tvAmountFromTo.setText(giftCardDataEntity.getGiftCardRangeText());
            tvAmountFromTo.setVisibility(View.VISIBLE);
        } else {
            tvAmountFromTo.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(giftCardDataEntity.getGiftCardDescription())) {
            tvGiftCardDescription.setText(giftCardDataEntity.getGiftCardDescription());
            tvGiftCardDescription.setVisibility(View.VISIBLE);
        } else {
            tvGiftCardDescription.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(giftCardDataEntity.getEnterAmountText())) {
            tvEnterAmount.setText(giftCardDataEntity.getEnterAmountText());
            tvEnterAmount.setVisibility(View.VISIBLE);
        } else {
            tvEnterAmount.setVisibility(View.GONE);
        }

        // A value of 1 selects spinner mode; any other value uses the manual text field.
        if (giftCardDataEntity.getIsInputMultiSelection() == 1) {

            llGiftCardSpnrInput.setVisibility(View.VISIBLE);
            llGiftCardManualInput.setVisibility(View.GONE);

            spnrGiftCardAmount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Copies the selected entry into etGiftCardAmount formatted with "%.0f", so
                    // "500.00" becomes "500" and the validate request reads the amount from one
                    // place.
                    String entry = spnrGiftCardAmount.getSelectedItem().toString();

                    etGiftCardAmount.setValue(String.format(Locale.ENGLISH, "%.0f", UDF.getDouble(entry)));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, giftCardDataEntity.getAlInputSelectionData());
            spnrGiftCardAmount.setAdapter(adapter);

            // With a single choice the spinner is disabled and its background removed, leaving the
            // one amount fixed.
            if (giftCardDataEntity.getAlInputSelectionData().size() == 1) {
                spnrGiftCardAmount.setEnabled(false);
                spnrGiftCardAmount.setBackground(null);
            }

            // The default amount is matched by exact double equality; with no match the spinner
            // keeps its initial position.
            if (giftCardDataEntity.getDefaultAmount() > 0) {
                for (int i = 0; i < giftCardDataEntity.getAlInputSelectionData().size(); i++) {
                    if (UDF.getDouble(giftCardDataEntity.getAlInputSelectionData().get(i)) == giftCardDataEntity.getDefaultAmount()) {
                        spnrGiftCardAmount.setSelection(i);
                        spnrGiftCardAmount.setSelected(true);
                        break;
                    }
                }
            }
        } else {

            llGiftCardSpnrInput.setVisibility(View.GONE);
            llGiftCardManualInput.setVisibility(View.VISIBLE);

            // Manual mode only pre-fills the field when the server gives a positive default.
            if (giftCardDataEntity.getDefaultAmount() > 0) {
                etGiftCardAmount.setValue(String.format(Locale.ENGLISH, "%.0f", giftCardDataEntity.getDefaultAmount()));
            }
        }
        if (!TextUtils.isEmpty(giftCardDataEntity.getSelectQuantityText())) {
            tvSelectQuantityCaption.setText(giftCardDataEntity.getSelectQuantityText());
            tvSelectQuantityCaption.setVisibility(View.VISIBLE);
        } else {
            tvSelectQuantityCaption.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(giftCardDataEntity.getBtnMyGiftCardCaption())) {
            btnMyGiftCard.setText(giftCardDataEntity.getBtnMyGiftCardCaption());
            btnMyGiftCard.setVisibility(View.VISIBLE);
        } else {
            btnMyGiftCard.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(giftCardDataEntity.getBtnBuyNowCaption())) {
            btnBuyNow.setText(giftCardDataEntity.getBtnBuyNowCaption());
            btnBuyNow.setVisibility(View.VISIBLE);
        } else {
            btnBuyNow.setVisibility(View.GONE);
        }
        // Limits are refreshed on every load and the quantity starts at the minimum; the text is
        // set directly here.
        minQuantity = giftCardDataEntity.getMinQuantity();
        maxQuantity = giftCardDataEntity.getMaxQuantity();
        minAmount = giftCardDataEntity.getMinAmount();
        maxAmount = giftCardDataEntity.getMaxAmount();
        amountMultipleOf = giftCardDataEntity.getEnterAmountMultipleOf();
        currentQuantity = minQuantity;
        tvQuantity.setText(String.valueOf(currentQuantity));

        if (!TextUtils.isEmpty(giftCardDataEntity.getDiscountText())) {
            tvDiscountText.setVisibility(View.VISIBLE);
            tvDiscountText.setText(giftCardDataEntity.getDiscountText());
        } else {
            tvDiscountText.setVisibility(View.GONE);
        }
        ArrayList<LanguageEntity> alLanguages = giftCardDataEntity.getAlLanguages();
        // The server default is stored first so the selection loop below can find it in the list.
        defaultLanguageId = giftCardDataEntity.getDefaultLanguageId();
        // If language list is not empty, then it populate language spinner, And call API fro get Gift Card Benefits
        if (alLanguages != null && !alLanguages.isEmpty()) {
            // With several languages the spinner is shown and its listener loads the benefits for
            // each selection; the load for the server default comes from selecting it in the loop
            // below, not from a direct call.
            if (alLanguages.size() > 1) {
                llLanguageSelection.setVisibility(View.VISIBLE);

                LanguageSelectionSpinnerAdapter languageSelectionSpinnerAdapter = new LanguageSelectionSpinnerAdapter(currentActivity, alLanguages);
                spnrLanguage.setAdapter(languageSelectionSpinnerAdapter);

                spnrLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        if (view != null) {
                            // The selected view's tag is cast to LanguageEntity; a null view is
                            // ignored so no request is sent.
                            LanguageEntity entry = (LanguageEntity) view.getTag();
                            defaultLanguageId = entry.getLanguageId();
                            loadGiftCardBenefits(defaultLanguageId);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            } else {
                // One language is used directly without showing the spinner, and the return skips
                // the selection loop.
                defaultLanguageId = alLanguages.get(0).getLanguageId();
                loadGiftCardBenefits(defaultLanguageId);
                return;
            }

            // If the default id is not in the list, no selection is made here.
            for (int i = 0; i < alLanguages.size(); i++) {
                if (alLanguages.get(i).getLanguageId() == defaultLanguageId) {
                    spnrLanguage.setSelection(i);
                    break;
                }
            }
        } else {
            // Without a language list the selector is hidden and the server default, possibly 0,
            // is used.
            llLanguageSelection.setVisibility(View.GONE);
            loadGiftCardBenefits(defaultLanguageId);
        }
    }

    /**
     * Binds the how-to-use title and list and the terms title and list; it does nothing when the
     * benefits data is null.
     */
    private void mapNDisplayGiftCardBenefitsUseTNC() {

        // Binding GiftCard Benefits (How To Use Data)
        if (giftCardDataForHowToUseEntity != null) {
            if (!TextUtils.isEmpty(giftCardDataForHowToUseEntity.getHowToUseGiftCardTitle())) {
                tvHowToUseTitle.setText(giftCardDataForHowToUseEntity.getHowToUseGiftCardTitle());
                tvHowToUseTitle.setVisibility(View.VISIBLE);
            } else {
                tvHowToUseTitle.setVisibility(View.GONE);
            }

            if (giftCardDataForHowToUseEntity.getAlHowToUseGiftCard() != null && !giftCardDataForHowToUseEntity.getAlHowToUseGiftCard().isEmpty()) {
                llHowToUseGiftCard.setVisibility(View.VISIBLE);

                DigiGoldBenefitsAdapter digiGoldBenefitsAdapter = new DigiGoldBenefitsAdapter(giftCardDataForHowToUseEntity.getAlHowToUseGiftCard());
                rvHowToUseGiftCard.setAdapter(digiGoldBenefitsAdapter);
            } else {
                llHowToUseGiftCard.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(giftCardDataForHowToUseEntity.getTermsAndConditionsTitle())) {
                tvTermAndConditions.setText(giftCardDataForHowToUseEntity.getTermsAndConditionsTitle());
                tvTermAndConditions.setVisibility(View.VISIBLE);
            } else {
                tvTermAndConditions.setVisibility(View.GONE);
            }

            if (giftCardDataForHowToUseEntity.getAlTermsAndConditions() != null && !giftCardDataForHowToUseEntity.getAlTermsAndConditions().isEmpty()) {
                rvTermsAndConditions.setVisibility(View.VISIBLE);
                TermsAndConditionsAdapter termsAndConditionsAdapter = new TermsAndConditionsAdapter(giftCardDataForHowToUseEntity.getAlTermsAndConditions());
                rvTermsAndConditions.setAdapter(termsAndConditionsAdapter);
            } else {
                // An empty terms list hides the terms title too, even when title text was given.
                tvTermAndConditions.setVisibility(View.GONE);
                rvTermsAndConditions.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the personal details screen when the validate data flags 1, otherwise the payment
     * summary, passing the validate data as an extra and using btnBuyNow as the shared element for
     * the transition.
     */
    private void moveToPayment() {
        if (validateGiftCardDataEntity != null) {
            String sharedElementName;
            Intent intent;
            if (validateGiftCardDataEntity.getRequiredPersonalDetails() == 1) {
                sharedElementName = "transitionPersonalDetails";
                intent = new Intent(currentActivity, PersonalDetailsActivity.class);
            } else {
                sharedElementName = "transitionGiftCardPaymentSummary";
                intent = new Intent(currentActivity, GiftCardPaymentSummaryActivity.class);
            }
            intent.putExtra("validateGiftCardDataEntity", validateGiftCardDataEntity);
            UDF.moveToOtherActivity(currentActivity, intent, btnBuyNow, sharedElementName);

        }
    }

    /**
     * Shows only the inline bar used by the card fetch; the validate call uses the loading dialog
     * instead.
     */
    private void startProgress() {
        try {
            if (pbLoadGiftCard != null) {
                pbLoadGiftCard.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog, clears the previous validate result and posts the current
     * selection; onValidateResponse decides whether to move on.
     */
    private void validateGiftCardAPI() {
        showLoadingDialogOnUi();
        validateGiftCardDataEntity = null;
        String methodName = URLs.validateGiftCardSelection;
        int method = Request.Method.POST;
        RequestQueue queue = getRequestQueue();
        StringRequest stringRequest = new HeaderStringRequest(method, methodName,
                response -> onValidateResponse(methodName, response),
                this::onValidateError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String body = getValidateParameters();
                if (!TextUtils.isEmpty(body)) {
                    UDF.printLog("RequestBody", body);
                    return body.getBytes();
                }
                return super.getBody();
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Hides the inline progress bar as well as the parent's dialog, so one call ends both the card
     * fetch and the validate progress; exceptions are logged and swallowed.
     */
    @Override
    public final void dismissLoadingDialog() {
        try {
            if (pbLoadGiftCard != null) {
                pbLoadGiftCard.setVisibility(View.GONE);
            }
            super.dismissLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Buy now validates locally only in manual mode, since spinner amounts come from the server's
     * list; the quantity buttons change the count only within the limits and then refresh the
     * stepper.
     */
    @Override
    public void onClick(View v) {
        if (v == btnMyGiftCard) {
            UDF.moveToMyGiftCard(currentActivity, 0, v);
        } else if (v == btnBuyNow && giftCardDataEntity != null) {
            if (giftCardDataEntity.getIsInputMultiSelection() == 1) {
                validateGiftCardAPI();
            } else {
                if (isValidated()) {
                    validateGiftCardAPI();
                }
            }
        } else if (v == tvDecreaseQuantity) {
            if (currentQuantity > minQuantity) {
                currentQuantity = currentQuantity - 1;
            }
            manageIncreaseDecreaseQuantity();
        } else if (v == tvIncreaseQuantity) {
            if (currentQuantity < maxQuantity) {
                currentQuantity = currentQuantity + 1;
            }
            manageIncreaseDecreaseQuantity();
        }
    }

    /**
     * The layout is inflated and set after super.onCreate, currentActivity and the static
     * instance are set before any request starts, and the screen is locked to portrait.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGiftCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.currentActivity = this;
        giftCardActivity = this;
        MyApplication.setCurrentActivity(this);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolBar();
        setTitle(currentActivity.getResources().getString(R.string.gift_card));
        // Reading the intent leads to initWidgets, which starts the first fetch.
        getIntentData(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (giftCardActivity == this) {
            giftCardActivity = null;
        }
    }

    /**
     * Reloads the screen for a new intent only when it carries is_from_notification and no info
     * message is currently showing.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!isInfoMessageActive() && intent != null && intent.hasExtra("is_from_notification")) {
            getIntentData(intent);
        }
    }

    /**
     * Toolbar home triggers backPressed; every item is reported as handled by returning true.
     */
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
}
