package com.braritro.digitalgold.utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The NestedScrollView that holds the home screen's list layout.
 */
public class NestedScrollingView extends NestedScrollView {
    public NestedScrollingView(Context context) {
        super(context);
    }

    public NestedScrollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
