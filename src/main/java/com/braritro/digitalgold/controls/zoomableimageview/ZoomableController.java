package com.braritro.digitalgold.controls.zoomableimageview;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Zoom state of a ZoomableDraweeView: the view feeds it touches and its bounds and draws with
 * getTransform().
 */
public interface ZoomableController {
    void setViewBounds(RectF viewBounds);

    boolean onTouchEvent(MotionEvent event);

    Matrix getTransform();

    float getScaleFactor();

    /** Zooms to the given scale keeping the view point under the finger. */
    void zoomToPoint(float scale, PointF viewPoint);

    void setListener(Runnable onTransformChanged);
}
