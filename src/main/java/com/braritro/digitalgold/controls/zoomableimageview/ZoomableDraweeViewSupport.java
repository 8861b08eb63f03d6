/*
 * A Fresco drawee view that zooms by pairing ZoomableDraweeView with an
 * AnimatedZoomableControllerSupport. The base class calls createZoomableController to get its
 * controller, and getLogTag to label its log output.
 */
package com.braritro.digitalgold.controls.zoomableimageview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

/**
 * Zoomable drawee view whose zooming is driven by an {@link AnimatedZoomableControllerSupport}.
 */
public class ZoomableDraweeViewSupport extends ZoomableDraweeView {
    /**
     * Log tag handed to the base class through getLogTag; it is the class object itself, not a
     * string.
     */
    private static final Class<?> TAG = ZoomableDraweeViewSupport.class;


    public ZoomableDraweeViewSupport(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public ZoomableDraweeViewSupport(Context context) {
        super(context);
    }

    public ZoomableDraweeViewSupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomableDraweeViewSupport(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Final, so subclasses cannot swap out the controller type.
     */
    @Override
    public final ZoomableController createZoomableController() {
        return AnimatedZoomableControllerSupport.newInstance();
    }

    @Override
    public Class<?> getLogTag() {
        return TAG;
    }

}
