/*
 * A ViewPager whose swiping can be turned off. It also ignores touches while it has no pages.
 */
package com.braritro.digitalgold.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    /**
     * When true, both touch paths return false, so swipes neither start a drag nor are consumed.
     */
    private boolean disable = false;


    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableScroll(boolean disable){
        this.disable=disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // Current item 0 with no child views means nothing has been added yet; the touch is
            // not intercepted.
            if (this.getCurrentItem() == 0 && this.getChildCount() == 0) {
                return false;
            }
            if(disable==true)
                return false;
            else
                return super.onInterceptTouchEvent(event);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Same empty-pager and disabled checks as the intercept path, so a touch that reaches
            // the pager directly is also refused in those states.
            if (this.getCurrentItem() == 0 && this.getChildCount() == 0) {
                return false;
            }
            if(disable==true)
                return false;
            else
                return super.onTouchEvent(event);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }
}
