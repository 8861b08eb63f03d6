/*
 * An InputFilter that hands each edit to one of several static filterInput methods, picked by a
 * number fixed at construction.
 */
package com.braritro.digitalgold.controls;

import android.text.InputFilter;
import android.text.Spanned;

import com.braritro.digitalgold.controls.tagsedittext.SearchableTagsEditText;
import com.braritro.digitalgold.controls.tagsedittext.TagsEditText;
import com.braritro.digitalgold.utility.UDF;

public final class SpecialCharacterFilter implements InputFilter {

    public final int mode;

    public SpecialCharacterFilter(int mode) {
        this.mode = mode;
    }

    // The mode picks which owner's filtering logic handles the input
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only 0, 1 and 2 are mapped; any other value, negative ones included, goes to UDF. The
        // result follows InputFilter's rule, so null keeps the typed text and anything else
        // replaces it.
        switch (mode) {
            case 0:
                return ET.filterInput(source, start, end, dest, dstart, dend);
            case 1:
                return SearchableTagsEditText.filterInput(source, start, end, dest, dstart, dend);
            case 2:
                return TagsEditText.filterInput(source, start, end, dest, dstart, dend);
            default:
                return UDF.filterInput(source, start, end, dest, dstart, dend);
        }
    }
}
