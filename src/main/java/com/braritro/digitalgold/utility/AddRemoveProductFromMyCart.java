/*
 * Adds a product to the customer's cart (addRemoveProductFromMyCart) and hands the parsed reply,
 * or null when it cannot be read, to the listener with the product name, the fromAddToCart flag
 * and the tapped view. Errors go through AddRemoveProductFromMyCartListener to handleError, and
 * its retry button to handleConfirm.
 */
package com.braritro.digitalgold.utility;

import android.app.Activity;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.AddRemoveProductCartResponseEntity;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request uses its own Volley queue, stopped after its single callback, so one instance can
 * serve several requests in turn; the listener is fixed at construction.
 */
public class AddRemoveProductFromMyCart {
    private final Activity activity;
    private final AddRemoveProductFromMyCartResponse listener;

    public AddRemoveProductFromMyCart(Activity activity) {
        // The one-argument form needs an activity that implements
        // AddRemoveProductFromMyCartResponse, otherwise the cast throws ClassCastException.
        this(activity, (AddRemoveProductFromMyCartResponse) activity);
    }

    public AddRemoveProductFromMyCart(Activity activity, AddRemoveProductFromMyCartResponse listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Static retry target: it dismisses the dialog and then resends the same item, quantity, flag
     * and view, which opens a new progress dialog.
     */
    public static void handleConfirm(AddRemoveProductFromMyCart cart, long itemId, String productName, int quantity, boolean fromAddToCart, View view, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        cart.addRemoveProductFromMyCart(itemId, productName, quantity, fromAddToCart, view);
    }

    /**
     * Closes the progress dialog first. NoConnectionError gets a retry dialog that carries every
     * request argument. Other errors reach handleError only when the activity is a
     * CommonBaseActivity; otherwise, or when the error is null, nothing more is shown.
     */
    public static void handleError(AddRemoveProductFromMyCart cart, long itemId, String productName, int quantity, boolean fromAddToCart, View view, VolleyError error) {
        UDF.closeProgressDialog(cart.activity);
        if (error instanceof NoConnectionError)
            UDF.showNetworkErrorSweetDialog(cart.activity.getResources().getString(R.string.msg_no_internet), cart.activity, new AddRemoveProductFromMyCartListener(cart, itemId, productName, quantity, fromAddToCart, view));
        else if (cart.activity instanceof CommonBaseActivity && error != null)
            ((CommonBaseActivity) cart.activity).handleError(error);
    }

    public void addRemoveProductFromMyCart(long itemId, String productName, int quantity, boolean fromAddToCart, View view) {
        // Started here and closed in onResponse or handleError, one close for each request.
        UDF.startProgressDialog(activity);
        String url = URLs.addRemoveProductFromMyCart;
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        HeaderStringRequest request = new HeaderStringRequest(Request.Method.POST, url, response -> {
            onResponse(url, response, productName, fromAddToCart, view);
            requestQueue.stop();
        }, error -> {
            // A new listener is built with every request argument so that a retry can resend them
            // unchanged.
            new AddRemoveProductFromMyCartListener(this, itemId, productName, quantity, fromAddToCart, view).onErrorResponse(error);
            requestQueue.stop();
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
                try {
                    // itemId and quantity are sent as JSON numbers together with the common
                    // parameters.
                    jsonObject.put("item_id", itemId);
                    jsonObject.put("quantity", quantity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UDF.printLog("RequestBody", jsonObject.toString());
                // Encoded explicitly as UTF-8.
                return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        requestQueue.add(request);
    }

    private void onResponse(String url, String response, String productName, boolean fromAddToCart, View view) {
        AddRemoveProductCartResponseEntity entity = null;
        try {
            // A null response makes StringReader throw, which is caught, so the listener still
            // gets null.
            JsonReader reader = new JsonReader(new StringReader(response));
            // Lenient mode accepts input that strict parsing rejects, such as unquoted names or
            // single-quoted strings.
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + ":" + response);
            entity = new Gson().fromJson(reader, AddRemoveProductCartResponseEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs on every path, so the progress dialog closes and the listener
            // is called even when parsing failed, with a null entity.
            UDF.closeProgressDialog(activity);
            listener.onAddRemoveProductFromMyCartResponse(entity, productName, fromAddToCart, view);
        }
    }

    public interface AddRemoveProductFromMyCartResponse {
        void onAddRemoveProductFromMyCartResponse(AddRemoveProductCartResponseEntity response, String productName, boolean fromAddToCart, View view);
    }
}
