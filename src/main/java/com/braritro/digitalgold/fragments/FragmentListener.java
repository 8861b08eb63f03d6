package com.braritro.digitalgold.fragments;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braritro.digitalgold.utility.CheckInternetAvailability;

/**
 * Forwards dialog clicks, Volley errors, refresh, scroll and internet-check callbacks to the
 * fragment callback selected by {@code type}.
 */
public final class FragmentListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener, CheckInternetAvailability.OnInternetCheck {
   public final int type;
   public final CommonBaseFragment fragment;

   /**
    * Creates a listener that forwards to the callback selected by {@code type}.
    *
    * @param fragment The receiver object.
    * @param type The callback to use.
    */
   public FragmentListener(CommonBaseFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }


   @Override
   public void onClick(SweetAlertDialog sweetAlertDialog) {
      // Type 0 selects the primary dialog callback and any other value the secondary one.
      switch (type) {
         case 0: ((HomeFragment) fragment).retryDashboardDialog(sweetAlertDialog); break;
         default: ((HomeFragment) fragment).retryMetalRateDialog(sweetAlertDialog); break;
      }
   }

   @Override
   public void onErrorResponse(VolleyError volleyError) {
      // Here type 1 selects the secondary error handler and every other value the primary one, the
      // reverse of onClick's default.
      switch (type) {
         case 1: ((HomeFragment) fragment).handleMetalRateError(volleyError); break;
         default: ((HomeFragment) fragment).handleDashboardError(volleyError); break;
      }
   }

   @Override
   public void onRefresh() {
      // Refresh and scroll ignore type but still need a HomeFragment.
      ((HomeFragment) fragment).handleRefresh();
   }

   @Override
   public void onScrollChange(NestedScrollView caller, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      ((HomeFragment) fragment).handleHomeScroll(caller, scrollX, scrollY, oldScrollX, oldScrollY);
   }

   @Override
   public void onInternetCheckResult(boolean connected) {
      // The connectivity flag is passed as the timeout flag. Connected shows the timeout message
      // and disconnected the no-internet message.
      CommonBaseFragment.dispatchErrorDialog(fragment, connected);
   }

}
