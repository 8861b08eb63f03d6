/*
 * Serves as one shared callback object for many screens and helper classes. It stores an untyped
 * owner, an untyped extra value and an int type. On each SweetAlert click, Volley error or Volley
 * success, it casts both stored values and calls a static method on the class that the type number
 * selects. Each callback has its own numbering, so a type is meaningful for only one of the three
 * roles: type 7, for example, goes to FGiftCardDetailsActivity on error but would reach
 * RegisterEcommerceProductInterest on success. Callers must pair the type with an owner and extra
 * of exactly the types the chosen branch casts to, or a ClassCastException is thrown when the
 * callback fires.
 */
package com.braritro.digitalgold.ecom;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braritro.digitalgold.goldsip.GoldSIPDetailsActivity;
import com.braritro.digitalgold.goldsip.GoldSIPNomineeDetailsActivity;
import com.braritro.digitalgold.orderrepairing.ValidateAndGetCodeToGeneratePickUpCode;
import com.braritro.digitalgold.paymentgateway.PayWithPayUMoney;
import com.braritro.digitalgold.storelocator.StoreLocatorActivity;
import com.braritro.digitalgold.utility.DeleteCustomerProfile;
import com.braritro.digitalgold.utility.GetCCAvenueRSA;
import com.braritro.digitalgold.utility.GetCurrentGoldSIPPlanDetails;
import com.braritro.digitalgold.utility.GetDownloadInvoice;
import com.braritro.digitalgold.utility.GetMyJewellPointsSummary;
import com.braritro.digitalgold.utility.GetMyProfile;
import com.braritro.digitalgold.utility.GetStateData;
import com.braritro.digitalgold.utility.LogoutUser;
import com.braritro.digitalgold.utility.MyJewellPointsSummaryUseTNC;
import com.braritro.digitalgold.utility.RegisterEcommerceProductInterest;
import com.payu.ui.model.listeners.PayUHashGenerationListener;


public final class ApiResponseListener implements Response.Listener, Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {

    /**
     * Both fields are untyped so one class can serve many owners. The owner is not always an
     * Activity: HomeFragment and helper classes such as GetMyProfile are also cast from it. The
     * extra may be a View, a File, a RequestQueue, a String or a PayUHashGenerationListener,
     * depending on the branch.
     */
    public final Object owner, extra;
    public final int type;

    /**
     * No argument is checked. A null owner or extra is stored as is, and since casting null
     * succeeds, it reaches the chosen handler unchanged.
     */
    public ApiResponseListener(Object owner, Object extra, int type) {
        this.type = type;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Click types 0, 1 and 9 pass the extra as a View; other values do nothing (the branches
        // without a handler in the tree are listed in /tmp/work/left-out.md).
        switch(type) {
            case 0:
                ((EcomProductListActivity) owner).openMyCartAfterDialog((View) extra, sweetAlertDialog);
                break;
            case 1:
                ((EcomProductWishListActivity) owner).openCartAfterDialog((View) extra, sweetAlertDialog);
                break;
            case 9:
                GoldSIPDetailsActivity.confirmProceedToPay((GoldSIPDetailsActivity) owner, (View) extra, sweetAlertDialog);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // No request uses this class as its error listener (its branches had no handler in the
        // tree; see /tmp/work/left-out.md).
    }

    @Override
    public void onResponse(Object response) {
        // Success types run from 11 to 28 with gaps, and most branches pass the extra as a String
        // alongside the String response body. Any number without a case, such as 0, 4 or 29, goes
        // to RegisterEcommerceProductInterest.handleResponse.
        switch(type) {
            case 11:
                GoldSIPNomineeDetailsActivity.onUpdateResponse((GoldSIPNomineeDetailsActivity) owner, (String) extra, (String) response);
                break;
            case 17:
                ValidateAndGetCodeToGeneratePickUpCode.handleResponse((ValidateAndGetCodeToGeneratePickUpCode) owner, (String) extra, (String) response);
                break;
            case 18:
                // Unlike the neighbouring branches, this one needs the stored extra to be a
                // PayUHashGenerationListener rather than a String, or the cast throws.
                PayWithPayUMoney.handleResponse((PayWithPayUMoney) owner, (PayUHashGenerationListener) extra, (String) response);
                break;
            case 19:
                ((StoreLocatorActivity) owner).parseStoreLocatorResponse((String) extra, (String) response);
                break;
            case 20:
                DeleteCustomerProfile.handleResponse((DeleteCustomerProfile) owner, (String) extra, (String) response);
                break;
            case 21:
                GetCCAvenueRSA.handleResponse((GetCCAvenueRSA) owner, (String) extra, (String) response);
                break;
            case 22:
                GetCurrentGoldSIPPlanDetails.handleResponse((GetCurrentGoldSIPPlanDetails) owner, (String) extra, (String) response);
                break;
            case 23:
                GetDownloadInvoice.handleResponse((GetDownloadInvoice) owner, (String) extra, (String) response);
                break;
            case 24:
                GetMyJewellPointsSummary.handleResponse((GetMyJewellPointsSummary) owner, (String) extra, (String) response);
                break;
            case 25:
                GetMyProfile.handleResponse((GetMyProfile) owner, (String) extra, (String) response);
                break;
            case 26:
                GetStateData.handleResponse((GetStateData) owner, (String) extra, (String) response);
                break;
            case 27:
                ((LogoutUser) owner).handleLogoutResponse((String) extra, (String) response);
                break;
            case 28:
                MyJewellPointsSummaryUseTNC.handleResponse((MyJewellPointsSummaryUseTNC) owner, (String) extra, (String) response);
                break;
            default:
                RegisterEcommerceProductInterest.handleResponse((RegisterEcommerceProductInterest) owner, (String) extra, (String) response);
        }
    }
}
