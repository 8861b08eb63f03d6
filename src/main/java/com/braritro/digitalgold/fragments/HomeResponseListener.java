package com.braritro.digitalgold.fragments;

import com.android.volley.Response;

/**
 * Forwards a string response, together with the stored message, to the {@link HomeFragment}
 * callback selected by {@code type}.
 */
public final class HomeResponseListener implements Response.Listener {
   public final int type;
   public final HomeFragment fragment;
   public final String message;

   /**
    * Creates a {@link Response.Listener} that forwards to the callback selected by {@code type}.
    *
    * @param fragment The receiver object.
    * @param message Value passed along with the response.
    * @param type The callback to use.
    */
   public HomeResponseListener(HomeFragment fragment, String message, int type) {
      this.type = type;
      this.fragment = fragment;
      this.message = message;
   }


   @Override
   public final void onResponse(Object response) {
      String Response = (String) response;
      switch (type) {
         // Type 0 goes to the primary callback and any other value to the secondary one. The
         // response must be a String, or the cast throws ClassCastException.
         case 0: fragment.handleDashboardResponse(message, Response); break;
         default: fragment.handleMetalRateResponse(message, Response); break;
      }
   }
}
