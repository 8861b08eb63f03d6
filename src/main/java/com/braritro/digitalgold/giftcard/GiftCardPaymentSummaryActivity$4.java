/*
 * Fresco image-load listener for the gift card payment summary screen. A failed load is only
 * logged with its id and cause, and a submit is passed to the base listener unchanged.
 */
package com.braritro.digitalgold.giftcard;

import com.braritro.digitalgold.adapter.ErrorMessages;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class GiftCardPaymentSummaryActivity$4 extends BaseControllerListener<ImageInfo> {
    public GiftCardPaymentSummaryActivity$4() {
    }

    @Override
    public void onFailure(String str, Throwable th) {
        // The throwable is logged with the request id and the callback name. Nothing is shown to
        // the user.
        ErrorMessages.appendAndPrintLog(th, new StringBuilder(), ":", str, "onFailure");
    }

    @Override
    public void onSubmit(String str, Object obj) {
        super.onSubmit(str, obj);
    }
}
