/*
 * Tags field of the search screen; it filters typed text like TagsEditText.
 */
package com.braritro.digitalgold.controls.tagsedittext;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;

public class SearchableTagsEditText extends TagsEditText {
    public SearchableTagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Used by SpecialCharacterFilter.
    public static CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return TagsEditText.filterInput(source, start, end, dest, dstart, dend);
    }
}
