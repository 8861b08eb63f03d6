/*
 * Routes every touch to both a gesture detector and the zoom controller, and draws through the
 * controller's matrix. The controller is created while fields initialize; init then makes each
 * transform change invalidate the view, onSizeChanged hands it the current bounds, and onDraw
 * wraps the normal drawing in its matrix.
 */
package com.braritro.digitalgold.controls.zoomableimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco drawee view that draws its image through a ZoomableController (pinch, drag and the tap
 * listener's gestures).
 */
public class ZoomableDraweeView extends SimpleDraweeView {
    /**
     * createZoomableController runs during field initialization, before any constructor body, so
     * an override runs before the subclass's own fields are set.
     */
    private final ZoomableController zoomableController = createZoomableController();
    private GestureDetector tapDetector;
    /**
     * longpressEnabled is copied into each new detector by setTapListener, so replacing the tap
     * listener keeps the setting.
     */
    private boolean allowTouchInterceptionWhileZoomed = true, longpressEnabled = true;

    public ZoomableDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        init();
    }

    public ZoomableDraweeView(Context context) {
        super(context);
        init();
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        zoomableController.setListener(this::invalidate);
        // A no-op listener here means tapDetector is never null when touches arrive;
        // setTapListener swaps in a real one.
        setTapListener(new GestureDetector.SimpleOnGestureListener());
    }

    public ZoomableController createZoomableController() {
        return AnimatedZoomableControllerSupport.newInstance();
    }

    public Class<?> getLogTag() {
        return ZoomableDraweeView.class;
    }

    public ZoomableController getZoomableController() {
        return zoomableController;
    }

    public void setAllowTouchInterceptionWhileZoomed(boolean allow) {
        allowTouchInterceptionWhileZoomed = allow;
    }

    public void setIsLongpressEnabled(boolean enabled) {
        longpressEnabled = enabled;
        tapDetector.setIsLongpressEnabled(enabled);
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener tapListener) {
        tapDetector = new GestureDetector(getContext(), tapListener);
        tapDetector.setIsLongpressEnabled(longpressEnabled);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds are in view coordinates from 0,0; the controller keeps the content covering them.
        zoomableController.setViewBounds(new RectF(0, 0, w, h));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.concat(zoomableController.getTransform());
        super.onDraw(canvas);
        // Restoring to the saved count undoes the concat, so the matrix does not leak into later
        // drawing.
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        tapDetector.onTouchEvent(event);
        zoomableController.onTouchEvent(event);
        // While zoomed, a pager must not take the drag unless interception is allowed.
        if (!allowTouchInterceptionWhileZoomed && zoomableController.getScaleFactor() > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always true, so the view receives the rest of every gesture it sees.
        return true;
    }
}
