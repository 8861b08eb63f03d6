/*
 * Forwards a click to a category handler of HomeDisplayDataAdapter together with a TextView
 * captured at construction. The handler therefore gets both that text view and the view that was
 * actually clicked.
 */
package com.braritro.digitalgold.adapter;

import android.view.View;
import android.widget.TextView;

public final class HomeDisplayTextClickListener implements View.OnClickListener {
    public final HomeDisplayDataAdapter adapter;
    // Selects which adapter handler this listener dispatches to
    public final int action;
    public final TextView textView;

    @Override
    public final void onClick(View view) {
        // 0 routes to the type-5 handler. Any other value routes to the type-7 handler.
        switch (this.action) {
            case 0:
                this.adapter.onCategoryType5Click(this.textView, view);
                return;
            default:
                this.adapter.onCategoryType7Click(this.textView, view);
                return;
        }
    }

    public HomeDisplayTextClickListener(HomeDisplayDataAdapter homeDisplayDataAdapter, TextView textView, int action) {
        this.action = action;
        this.adapter = homeDisplayDataAdapter;
        this.textView = textView;
    }
}
