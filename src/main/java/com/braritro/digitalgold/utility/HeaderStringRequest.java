package com.braritro.digitalgold.utility;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.braritro.digitalgold.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * StringRequest for the app's backend: sends the app key, the customer's token (stored at login
 * as "token_from_server") and a JSON content type. Callers supply the JSON body in getBody().
 */
public class HeaderStringRequest extends StringRequest {
    private static final String CONTENT_TYPE = "application/json; charset=utf-8";

    public HeaderStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", CONTENT_TYPE);
        if (URLs.appKey != null) {
            headers.put("appKey", URLs.appKey);
        }
        String token = ApplicationPreferences.getValue("token_from_server", MyApplication.getApp());
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE;
    }
}
