package com.braritro.digitalgold.controls.zoomableimageview;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Tap listener for a ZoomableDraweeView: a double tap zooms in to twice the size at the tapped
 * point, or back out when already zoomed.
 */
public class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final ZoomableDraweeView draweeView;

    public DoubleTapGestureListener(ZoomableDraweeView draweeView) {
        this.draweeView = draweeView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        ZoomableController controller = draweeView.getZoomableController();
        controller.zoomToPoint(controller.getScaleFactor() > 1.01f ? 1f : 2f, new PointF(e.getX(), e.getY()));
        return true;
    }
}
