/*
 * An ET with a clear icon drawn as a left or right compound drawable. The icon shows only while
 * the field is focused and not empty, and a tap on it empties the text. The view registers itself
 * as its own touch and focus listener, so outside listeners are stored and called after its own
 * handling.
 */
package com.braritro.digitalgold.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.braritro.digitalgold.controls.textdrawable.TextWatcherAdapter;

public class ETClear extends ET implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcherAdapter.TextWatcherListener {


    /**
     * idx is the slot in the compound-drawables array (left, top, right, bottom), so LEFT uses
     * slot 0 and RIGHT uses slot 2.
     */
    public enum Location {
        LEFT(0), RIGHT(2);

        final int idx;

        Location(int idx) {
            this.idx = idx;
        }
    }

    public interface Listener {
        void didClearText();
    }

    private Drawable clearIcon;
    private Listener listener;
    private View.OnFocusChangeListener focusListener;
    private View.OnTouchListener touchListener;
    private Location loc = Location.RIGHT;

    public ETClear(Context context) {
        super(context);
        init();
    }

    public ETClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ETClear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Non-null only while the icon's slot holds a drawable, so this doubles as the "icon is shown"
     * test.
     */
    private Drawable getDisplayedDrawable() {
        return (loc != null) ? getCompoundDrawables()[loc.idx]: null;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // Registered through super because the overridden setters below only store outside
        // listeners; calling them here would not attach this view.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcherAdapter(this, this));
        initIcon();
        setClearIconVisible(false);
    }

    /**
     * Takes the drawable already in the icon's slot, or the platform presence_offline drawable
     * when the slot is empty. It then raises the minimum height so the icon plus vertical padding
     * fits; for example, padding 8 + 8 and a 24 px icon give a minimum of 40.
     */
    private void initIcon() {
        clearIcon = null;
        if (loc != null) {
            clearIcon =  getCompoundDrawables()[loc.idx];
        }
        // Compound drawable not found, use default resource
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(android.R.drawable.presence_offline);
        }

        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        int min = getPaddingTop() + clearIcon.getIntrinsicHeight() + getPaddingBottom();
        if (getSuggestedMinimumHeight() < min) {
            setMinimumHeight(min);
        }
    }

    /**
     * Acts only when the wanted state differs from the current one. It uses
     * super.setCompoundDrawables so the override below does not run initIcon, which would reread
     * an empty slot and replace clearIcon with the default drawable. The other three drawables are
     * kept.
     */
    private void setClearIconVisible(boolean visible) {
        Drawable[] cd = getCompoundDrawables();
        boolean wasVisible = getDisplayedDrawable() != null;

        if (visible != wasVisible) {
            Drawable displayed = visible ? clearIcon : null;
            super.setCompoundDrawables(loc == Location.LEFT ? displayed : cd[0],
                    cd[1],
                    loc == Location.RIGHT ? displayed : cd[2],
                    cd[3]);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // When focus arrives, the icon follows whether the field has content; when focus leaves,
        // the icon is always hidden.
        if (hasFocus) {
            setClearIconVisible(!TextUtils.isEmpty(getValue()));
        } else {
            setClearIconVisible(false);
        }
        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the icon is shown, any touch inside its column is consumed, and the text is
        // cleared only on ACTION_UP. For RIGHT with width 300, right padding 16 and a 24 px icon,
        // the column runs from x = 260 to 300, over the full view height.
        if (getDisplayedDrawable() != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // X bound
            int left = (loc == Location.LEFT) ? 0 : (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth());
            int right = (loc == Location.LEFT) ? getPaddingLeft() + clearIcon.getIntrinsicWidth() : getWidth();

            // Y bounds
            boolean tappedX = x >= left && x <= right && y >= 0 && (y <= getBottom() - getTop());

            if (tappedX) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                    if (listener != null) {
                        listener.didClearText();
                    }
                }
                return true;
            }
        }

        // Touches outside the icon go to the outside listener; with none set, they return false
        // and default handling continues.
        return touchListener != null && touchListener.onTouch(v, event);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        initIcon();
    }

    /**
     * Setting null makes getDisplayedDrawable always return null, so the icon is never treated as
     * shown and taps are never caught.
     */
    public void setIconLocation(Location loc) {
        this.loc = loc;
        initIcon();
    }

    public void setListener(Listener l) {
        this.listener = l;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
        this.focusListener = l;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        this.touchListener = l;
    }

    @Override
    public void onTextChanged(EditText editText, String text) {
        if (isFocused() ) {
            setClearIconVisible(!TextUtils.isEmpty(text));
        }
    }
}
