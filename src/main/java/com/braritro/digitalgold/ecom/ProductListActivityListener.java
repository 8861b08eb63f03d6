/*
 * Routes callbacks from four sources to static methods of EcomProductListActivity: SweetAlert
 * button clicks, Volley success and error responses, and NestedScrollView scroll changes. Each
 * call passes along the activity captured at construction. One instance can serve all four roles.
 * The int chosen at construction matters only for clicks, where it selects which static handler
 * receives the dialog; response, error and scroll callbacks ignore it.
 */
package com.braritro.digitalgold.ecom;

import androidx.core.widget.NestedScrollView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProductListActivityListener implements SweetAlertDialog.OnSweetClickListener, Response.Listener, Response.ErrorListener, NestedScrollView.OnScrollChangeListener {

    public final EcomProductListActivity activity;
    public final int type;

    public ProductListActivityListener(EcomProductListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Types 0, 3 and 4 each have their own handler. Every other value, such as 1 or 2, falls
        // to W, so an unexpected type reaches W instead of failing.
        switch (type) {
            case 0:
                activity.retryProductBannersList(sweetAlertDialog);
                break;
            case 3:
                activity.retryEcomItemSearchFilters(sweetAlertDialog);
                break;
            case 4:
                activity.resetFilterAfterWarning(sweetAlertDialog);
                break;
            default:
                activity.finishAfterWishlistWarning(sweetAlertDialog);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.handleProductBannersError(error);
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers a String body; any other response type throws
        // ClassCastException here.
        activity.handleProductBannersResponse((String) response);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        activity.handleNestedScroll(v, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
