/*
 * Tags field of the search screen; it filters typed text like TagsEditText.
 */
package com.braritro.digitalgold.controls.tagsedittext;

import android.content.Context;
import android.util.AttributeSet;

public class SearchableTagsEditText extends TagsEditText {
    public SearchableTagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
