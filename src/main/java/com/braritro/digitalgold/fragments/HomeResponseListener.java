package com.braritro.digitalgold.fragments;

import com.android.volley.Response;

/**
 * Forwards a string response, together with the stored URL, to the {@link HomeFragment}
 * callback selected by {@code type}.
 */
public final class HomeResponseListener implements Response.Listener {
   public final int type;
   public final HomeFragment fragment;
   public final String url;

   /**
    * Creates a {@link Response.Listener} that forwards to the callback selected by {@code type}.
    *
    * @param fragment The receiver object.
    * @param url The request URL, passed along with the response.
    * @param type The callback to use.
    */
   public HomeResponseListener(HomeFragment fragment, String url, int type) {
      this.type = type;
      this.fragment = fragment;
      this.url = url;
   }


   @Override
   public final void onResponse(Object response) {
      String Response = (String) response;
      switch (type) {
         // Type 0 goes to the primary callback and any other value to the secondary one. The
         // response must be a String, or the cast throws ClassCastException.
         case 0: fragment.handleDashboardResponse(url, Response); break;
         default: fragment.handleMetalRateResponse(url, Response); break;
      }
   }
}
