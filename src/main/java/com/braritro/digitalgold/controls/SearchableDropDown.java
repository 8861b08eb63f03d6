/*
 * A drop-down text field with an arrow drawable whose state follows the suggestion list. The view
 * registers itself as its own touch and click listener. Every open or close through showDropDown
 * or dismissDropDown swaps the arrow between down and up and updates isExpanded. A tap inside the
 * arrow's strip toggles the list, and a click anywhere else only opens it.
 */
package com.braritro.digitalgold.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import com.braritro.digitalgold.R;

public class SearchableDropDown extends AppCompatAutoCompleteTextView implements View.OnTouchListener, View.OnClickListener {

    public enum Location {
        /**
         * idx is the slot in the array from getCompoundDrawables, which is ordered left, top,
         * right, bottom.
         */
        LEFT(0), RIGHT(2);

        final int idx;

        Location(int idx) {
            this.idx = idx;
        }
    }

    private final Context context;
    /**
     * Set only by showDropDown and dismissDropDown, so onTouch and expandCollapse read the list
     * state from it.
     */
    private boolean isExpanded = false;
    private Drawable arrowIcon;
    private boolean isDrawableEnabled = true;
    private Location loc = Location.RIGHT;
    private View.OnTouchListener delegateTouchListener;
    public SearchableDropDown(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SearchableDropDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SearchableDropDown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Returns the drawable in loc's slot, which onTouch needs to be non-null before it tests for a
     * tap on the arrow.
     */
    private Drawable getDisplayedDrawable() {
        if (loc != null) {
            return getCompoundDrawables()[loc.idx];
        }
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        super.setOnTouchListener(this);
        super.setOnClickListener(this);
        initIconDown();
    }

    @Override
    public void dismissDropDown() {
        super.dismissDropDown();
        initIconDown();
        isExpanded = false;
    }

    /**
     * Takes effect only on the next initIconDown or initIconUp call; the icons already shown stay
     * until then.
     */
    public void enableDrawables(boolean isDrawableEnabled) {
        this.isDrawableEnabled = isDrawableEnabled;
    }

    public void expandCollapse() {
        if (isExpanded) {
            dismissDropDown();
        } else {
            showDropDown();
        }
    }

    /**
     * Returns the text trimmed, or "" when it is null or empty; text of only spaces also comes
     * back as "".
     */
    public String getValue() {
        Editable value = getText();
        if (value != null) {
            String val = value.toString();
            if (!TextUtils.isEmpty(val)) {
                return val.trim();
            }
        }
        return "";
    }

    public void initIconDown() {
        if (isDrawableEnabled) {
            arrowIcon = null;
            arrowIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down_t_n_c_18dp);
            if (arrowIcon != null) {
                arrowIcon.setBounds(0, 0, arrowIcon.getIntrinsicWidth(), arrowIcon.getIntrinsicHeight());
                // Grows the view so the icon fits between the paddings, for example 8 + 48 + 8 =
                // 64 px when the icon's intrinsic height is 48.
                int minHeight = getPaddingTop() + arrowIcon.getIntrinsicHeight() + getPaddingBottom();
                if (getSuggestedMinimumHeight() < minHeight) {
                    setMinimumHeight(minHeight);
                }
                // Reads the current drawables so the top and bottom slots, and the slot not in
                // use, are kept when the arrow is placed.
                Drawable[] drawables = getCompoundDrawables();
                super.setCompoundDrawables(loc != Location.LEFT? drawables[0]: null,
                                     drawables[1],
                                     loc == Location.RIGHT? arrowIcon: drawables[2],
                                     drawables[3]);
            }
        } else {
            super.setCompoundDrawables(null, null, null, null);
        }
    }

    public void initIconUp() {
        if (isDrawableEnabled) {
            arrowIcon = null;
            arrowIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_18dp);
            if (arrowIcon != null) {
                arrowIcon.setBounds(0, 0, arrowIcon.getIntrinsicWidth(), arrowIcon.getIntrinsicHeight());
                int minHeight = getPaddingTop() + arrowIcon.getIntrinsicHeight() + getPaddingBottom();
                if (getSuggestedMinimumHeight() < minHeight) {
                    setMinimumHeight(minHeight);
                }
                Drawable[] drawables = getCompoundDrawables();
                super.setCompoundDrawables(loc != Location.LEFT? drawables[0]: null,
                                     drawables[1],
                                     loc == Location.RIGHT? arrowIcon: drawables[2],
                                     drawables[3]);
            }
        } else {
            super.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * A plain click only opens the list; closing happens through the arrow, expandCollapse or
     * dismissDropDown.
     */
    @Override
    public void onClick(View view) {
        if (!isExpanded) {
            showDropDown();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (getDisplayedDrawable() != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Hit strip for RIGHT, for example width 300, paddingRight 16 and icon 48: left = 236
            // and right = 300, with y from 0 to the view's height.
            int left = loc == Location.LEFT? 0: (getWidth() - getPaddingRight() - arrowIcon.getIntrinsicWidth());
            int right = loc == Location.LEFT? (getPaddingLeft() + arrowIcon.getIntrinsicWidth()): getWidth();
            boolean hasTouchedClearDrawable = (x >= left && x <= right && y >= 0 && y <= (getBottom() - getTop()));

            // Every event in the strip is consumed so the text field does not react to it, but
            // only ACTION_UP toggles, so one tap toggles once.
            if (hasTouchedClearDrawable) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isExpanded) {
                        dismissDropDown();
                    } else {
                        showDropDown();
                    }
                }
                return true;
            }
        }
        // Outside the strip the event goes to delegateTouchListener; with none set it returns
        // false so normal text handling runs.
        return delegateTouchListener != null && delegateTouchListener.onTouch(view, event);
    }

    @Override
    public void showDropDown() {
        super.showDropDown();
        initIconUp();
        isExpanded = true;
    }
}
