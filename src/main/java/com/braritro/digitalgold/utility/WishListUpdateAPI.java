/*
 * Sends one wishlist add-or-remove POST for a product and hands the parsed result back to the
 * hosting activity. updateWishlist shows a blocking loading dialog, builds the JSON body from the
 * constructor values and queues the request. WishListUpdateCallback routes the response, errors
 * and alert clicks back through the static handle methods. A response always ends in
 * WishlistUpdate.onWishlistUpdate, even when parsing fails, while an error only closes the dialog
 * and may show an alert. isDialogVisible is the shared state that keeps loading dialogs from
 * stacking across retries.
 */
package com.braritro.digitalgold.utility;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.ErrorMessages;
import com.braritro.digitalgold.ecom.EcomMyCartActivity;
import com.braritro.digitalgold.entities.CatalogProductWishlistUpdateResponseEntity;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;

import org.json.JSONException;
import org.json.JSONObject;

public class WishListUpdateAPI {

    /**
     * Created by startProgressDialog and null until the first request, which is why
     * closeProgressDialog checks it.
     */
    private LoadingDialog progressDialog;
    /**
     * True from a successful show until a successful dismiss, and while true startProgressDialog
     * creates no second dialog; it stays true if the activity is finishing when
     * closeProgressDialog runs.
     */
    private boolean isDialogVisible = false;
    private final Activity mActivity;
    private final WishlistUpdate wishlistUpdate;
    private final long catalogProductId;
    /**
     * isChecked is sent as is_added_wishlist, and both values are handed back unchanged so the
     * activity can update the right row.
     */
    private final int isChecked, position;
    private final String strUrl;
    /**
     * Reset to null before each request, so a failed parse reports null rather than the result of
     * an earlier call.
     */
    private CatalogProductWishlistUpdateResponseEntity catalogProductWishlistUpdateResponseEntity;

    public WishListUpdateAPI(Activity activity, long catalogProductId, int isChecked, int position, String strUrl) {
        this.mActivity = activity;
        // The activity must implement WishlistUpdate, or this cast throws ClassCastException at
        // construction.
        wishlistUpdate = (WishlistUpdate) mActivity;
        this.catalogProductId = catalogProductId;
        this.isChecked = isChecked;
        this.position = position;
        this.strUrl = strUrl;
    }

    // Entry points used by WishListUpdateCallback
    public static void handleConfirm(WishListUpdateAPI api, SweetAlertDialog dialog) {
        api.onDialogDismissed(dialog);
    }

    public static void handleError(WishListUpdateAPI api, VolleyError error) {
        api.onUpdateError(error);
    }

    public static void handleResponse(WishListUpdateAPI api, String response) {
        api.onUpdateResponse(response);
    }

    /**
     * Shows a non-cancelable translucent loading dialog with the flip animation on loading_icon,
     * skipped when the activity is finishing or a dialog is already up; exceptions are printed and
     * swallowed so the request is still sent.
     */
    private void startProgressDialog() {
        try {
            if (!mActivity.isFinishing()) {
                if (!isDialogVisible) {
                    progressDialog = new LoadingDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
                    progressDialog.setContentView(R.layout.loading);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    Animation startRotateAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.flip_anim);
                    View image = progressDialog.findViewById(R.id.loading_icon);
                    image.startAnimation(startRotateAnimation);
                    isDialogVisible = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only a dialog this instance showed, and clears the flag only after dismiss
     * succeeds.
     */
    private void closeProgressDialog() {
        if (!mActivity.isFinishing() && isDialogVisible && progressDialog != null) {
            if (progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                    isDialogVisible = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each call builds a new Volley queue, stopped once the reply is handled, and a POST whose
     * success and error listeners are two separate WishListUpdateCallback instances over this object.
     */
    public void updateWishlist() {
        startProgressDialog();
        catalogProductWishlistUpdateResponseEntity = null;
        RequestQueue requestQueue = Volley.newRequestQueue(mActivity);
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, strUrl, response -> {
            new WishListUpdateCallback(this).onResponse(response);
            requestQueue.stop();
        }, error -> {
            new WishListUpdateCallback(this).onErrorResponse(error);
            requestQueue.stop();
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {

                // The body is rebuilt from the constructor values each time Volley asks for it.
                String requestBody = getParametersUpdateClubMembershipConfirmation();
                if (!TextUtils.isEmpty(requestBody)) {
                    return ScreenHelpers.loggedBodyBytes(":", requestBody, "RequestBody");
                }
                // An empty body falls back to the base request's default body.
                return super.getBody();
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Starts from UDF's common parameters and adds the product id under an endpoint-specific key,
     * e.g. strUrl equal to URLs.addRemoveECommerceProductWishlist, ignoring case, gives item_id,
     * and any other URL gives catalogue_product_id.
     */
    private String getParametersUpdateClubMembershipConfirmation() {
        JSONObject jsonObject = UDF.commonParametersForJson(mActivity, true, true);
        try {
            if (strUrl.equalsIgnoreCase(URLs.addRemoveECommerceProductWishlist)) {
                jsonObject.put("item_id", catalogProductId);
            } else {
                jsonObject.put("catalogue_product_id", catalogProductId);
            }
            jsonObject.put("is_added_wishlist", isChecked);
            // From the cart screen the server is also sent is_added_to_cart 0.
            if (mActivity instanceof EcomMyCartActivity) {
                jsonObject.put("is_added_to_cart", 0);
            }
        } catch (JSONException e) {
            // The exception is swallowed, so the body may lack the keys that were to be put after
            // the failure.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void onUpdateResponse(String response) {
        try {
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(response));
            // Lenient reading lets Gson accept JSON a strict reader would reject, such as unquoted
            // names.
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", strUrl + " " + response);
            catalogProductWishlistUpdateResponseEntity = gson.fromJson(jsonReader, CatalogProductWishlistUpdateResponseEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on a parse failure too, so the dialog closes and the activity is called with a
            // null entity if fromJson threw.
            closeProgressDialog();
            wishlistUpdate.onWishlistUpdate(catalogProductWishlistUpdateResponseEntity, isChecked, position);
        }
    }

    private void onDialogDismissed(SweetAlertDialog sDialog) {
        sDialog.dismiss();
        updateWishlist();
    }

    /**
     * Closes the loading dialog and picks an alert by error type; onWishlistUpdate is never called
     * on this path.
     */
    private void onUpdateError(VolleyError error) {
        closeProgressDialog();
        if (error != null) {
            error.printStackTrace();
            // The network alert's button is wired through WishListUpdateCallback back to
            // handleConfirm, which resends the request.
            if (error instanceof NoConnectionError) {
                UDF.showNetworkErrorSweetDialog(mActivity.getResources().getString(R.string.msg_no_internet), mActivity, new WishListUpdateCallback(this));
            } else if (error.networkResponse != null) {
                // Too many requests: no dialog is shown
                if (error.networkResponse.statusCode == 429) {
                    return;
                }
                // With a server reply, timeouts and server errors share the timeout text, e.g. a
                // ServerError with status 500 shows error_msg_timeout.
                if (error instanceof TimeoutError || error instanceof ServerError) {
                    UDF.showErrorSweetDialog(mActivity.getResources().getString(R.string.error_msg_timeout), mActivity);
                } else if (error.getMessage() != null) {
                    StringBuilder errorMessage = new StringBuilder();
                    // Other errors that carry a message get text that ErrorMessages builds from
                    // error_msg and the error.
                    String msg = ErrorMessages.appendErrorMessage(mActivity, R.string.error_msg, errorMessage, error);
                    UDF.showErrorSweetDialog(msg, mActivity);
                } else {
                    UDF.showErrorSweetDialog(mActivity.getResources().getString(R.string.error_msg_timeout), mActivity);
                }
            } else if (error instanceof TimeoutError || error instanceof ServerError) {
                UDF.showErrorSweetDialog(mActivity.getResources().getString(R.string.error_msg_timeout), mActivity);
            }
        }
    }

    /**
     * Receives the parsed result, or null if parsing failed, with the original flag and list
     * position.
     */
    public interface WishlistUpdate {
        void onWishlistUpdate(CatalogProductWishlistUpdateResponseEntity catalogProductWishlistUpdateResponseEntity, int isChecked, int position);
    }
}
