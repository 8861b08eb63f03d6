package com.braritro.digitalgold.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Needs no adapter. The chosen handler's boolean is returned unchanged, so that handler alone
 * decides whether the touch is consumed.
 */
public final class HomeDisplayTouchListener implements View.OnTouchListener {
    // Selects which touch handler this listener dispatches to
    public final int action;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.action) {
            // Like the marquee's own listener in HomeDisplayViewHolder, the touch is consumed.
            case 0:
                return true;
            // Actions 1 and up called PayU UI internals that no served package has (left-out.md).
            default:
                return false;
        }
    }

    public HomeDisplayTouchListener(int action) {
        this.action = action;
    }
}
