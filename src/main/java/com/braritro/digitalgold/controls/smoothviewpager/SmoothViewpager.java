/*
 * Advances the pager one page per interval by posting scrollRunnable on a main-thread handler,
 * where each run of scrollOnce moves once and re-posts itself. isAutoScroll records whether
 * scrolling was requested: detaching from the window drops the pending post but keeps the flag, so
 * attaching again resumes.
 */
package com.braritro.digitalgold.controls.smoothviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that moves on to the next page every interval ms once startAutoScroll is called. With
 * cycle on, the last page is followed by the first; otherwise scrolling stops at the last page.
 */
public class SmoothViewpager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 5000;
    private boolean cycle = true;
    private boolean isAutoScroll = false;
    private final Runnable scrollRunnable = this::scrollOnce;

    public SmoothViewpager(Context context) {
        super(context);
    }

    public SmoothViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        // Removing first keeps repeated calls from stacking several pending runs.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, interval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollRunnable);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    private void scrollOnce() {
        if (!isAutoScroll || getAdapter() == null || getAdapter().getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // Example: with 3 pages, current 2 gives next 3, so a cycling pager jumps back to 0
        // without animation and a non-cycling one stops without re-posting.
        if (next >= getAdapter().getCount()) {
            if (!cycle) {
                return;
            }
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
        // Re-posting after each move is what keeps the loop going; interval changes take effect
        // from here.
        handler.postDelayed(scrollRunnable, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoScroll) {
            startAutoScroll();
        }
    }
}
