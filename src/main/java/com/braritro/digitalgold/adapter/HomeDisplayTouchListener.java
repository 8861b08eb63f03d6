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
            case 0:
                return HomeDisplayDataAdapter.HomeDisplayViewHolder.onItemTouch(view, motionEvent);
            case 1:
                return com.payu.ui.view.fragments.a_2.a(view, motionEvent);
            // Reached for every action other than 0 or 1.
            default:
                return com.payu.ui.view.fragments.f.a(view, motionEvent);
        }
    }

    public HomeDisplayTouchListener(int i) {
        this.action = i;
    }
}
