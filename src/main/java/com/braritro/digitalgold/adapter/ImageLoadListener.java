/*
 * Fresco controller listener for the fallback offer image; it logs each load failure with the
 * request id through ErrorMessages.appendAndPrintLog.
 */
package com.braritro.digitalgold.adapter;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class ImageLoadListener extends BaseControllerListener<ImageInfo> {

    @Override
    public void onSubmit(String id, Object callerContext) {
        super.onSubmit(id, callerContext);
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        // A new StringBuilder is built on each failure, so log text never carries over between
        // requests.
        ErrorMessages.appendAndPrintLog(throwable, new StringBuilder(), ":", id, "onFailure");
    }
}
