/*
 * Keeps one Matrix for the view's content: one finger drags it, two or more also scale it about
 * their centroid, and zoomToPoint animates the scale to a target. Both paths clamp scale to
 * 1..MAX_SCALE and end in limit, which pulls the content back over the view bounds and runs the
 * listener.
 */
package com.braritro.digitalgold.controls.zoomableimageview;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Pinch-to-zoom and drag controller (scale 1 to 3) whose zoomToPoint animates over 200 ms.
 */
public class AnimatedZoomableControllerSupport implements ZoomableController {
    private static final float MAX_SCALE = 3f;
    private final Matrix transform = new Matrix();
    private final RectF viewBounds = new RectF();
    private Runnable listener;
    private float lastSpan, lastX, lastY;
    private int lastCount;

    public static AnimatedZoomableControllerSupport newInstance() {
        return new AnimatedZoomableControllerSupport();
    }

    @Override
    public void setViewBounds(RectF viewBounds) {
        this.viewBounds.set(viewBounds);
    }

    @Override
    public void setListener(Runnable onTransformChanged) {
        listener = onTransformChanged;
    }

    @Override
    public Matrix getTransform() {
        return transform;
    }

    @Override
    public float getScaleFactor() {
        float[] values = new float[9];
        transform.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = event.getPointerCount();
        // During ACTION_POINTER_UP the lifting finger is still in the event, so it is left out of
        // both the count and the centroid.
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) count--;
        float x = 0, y = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && i == event.getActionIndex()) continue;
            x += event.getX(i) / count;
            y += event.getY(i) / count;
        }
        int up = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int p0 = up == 0 ? 1 : 0;
        // p0 and p1 are the first two fingers that stay down: with three fingers and finger 0
        // lifting, they are 1 and 2.
        int p1 = up == 0 || up == 1 ? 2 : 1;
        float span = count > 1 ? (float) Math.hypot(event.getX(p0) - event.getX(p1), event.getY(p0) - event.getY(p1)) : 0;
        // Motion is applied only when the finger count matches the previous event; otherwise this
        // event just sets a new baseline, so adding or lifting a finger causes no jump.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && count == lastCount) {
            if (count > 1 && lastSpan > 0) {
                // Example: at scale 1.5 and a span going from 100 to 150 the target is 2.25, so
                // postScale applies 2.25 / 1.5 = 1.5 about the centroid.
                float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleFactor() * span / lastSpan));
                transform.postScale(scale / getScaleFactor(), scale / getScaleFactor(), x, y);
            }
            transform.postTranslate(x - lastX, y - lastY);
            limit();
        }
        lastCount = event.getActionMasked() == MotionEvent.ACTION_UP ? 0 : count;
        lastSpan = span;
        lastX = x;
        lastY = y;
        return true;
    }

    @Override
    public void zoomToPoint(float scale, PointF viewPoint) {
        final float from = getScaleFactor();
        final float to = Math.max(1f, Math.min(MAX_SCALE, scale));
        ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(200);
        animator.addUpdateListener(a -> {
            // Each frame divides the animated value by the current scale, so from 1 to 2 a frame
            // at 1.4 with current 1.2 scales by about 1.17.
            float s = (float) a.getAnimatedValue() / getScaleFactor();
            transform.postScale(s, s, viewPoint.x, viewPoint.y);
            limit();
        });
        animator.start();
    }

    /** Keeps the zoomed content covering the view: no empty margin is dragged in. */
    private void limit() {
        RectF content = new RectF(viewBounds);
        transform.mapRect(content);
        float dx = content.left > viewBounds.left ? viewBounds.left - content.left
                : content.right < viewBounds.right ? viewBounds.right - content.right : 0;
        float dy = content.top > viewBounds.top ? viewBounds.top - content.top
                : content.bottom < viewBounds.bottom ? viewBounds.bottom - content.bottom : 0;
        transform.postTranslate(dx, dy);
        if (listener != null) listener.run();
    }
}
