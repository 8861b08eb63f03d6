/*
 * An EditText that drops emoji-type characters and angle brackets as text is typed or pasted. It
 * adds trimmed get/set helpers, an empty-field check that shows an error, and a max-length setter
 * that keeps the other filters.
 */
package com.braritro.digitalgold.controls;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Objects;

public class ET extends AppCompatEditText {

    private static final String blockCharacterGreaterThen = ">";
    private static final String blockCharacterLessThen = "<";
    /**
     * Method reference to filterInput, stored once so the same filter instance is installed by
     * every constructor.
     */
    private final InputFilter blockCharacterFilter = ET::filterInput;

    public ET(Context context) {
        super(context);
        init();
    }

    public ET(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ET(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The filters run in order: the emoji filter first, then the bracket filter. Filters set
        // here are replaced by any later setFilters call other than setMaxLength.
        setFilters(new InputFilter[]{new EmojiExcludeFilter(), blockCharacterFilter});
    }

    public static CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return filterBlockedCharacters(source, start, end, dest, dstart, dend);
    }

    /**
     * Returning null keeps the input unchanged; returning a string replaces it. If the input
     * contains a '<', both brackets are stripped, so "a<b>" becomes "ab". If it contains only '>',
     * that is stripped, so "x>y" becomes "xy". Spans on the source are not carried into the
     * returned plain String.
     */
    private static CharSequence filterBlockedCharacters(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source != null) {
            if (source.toString().contains(blockCharacterLessThen)) {
                String str = source.toString();
                str = str.replace(blockCharacterLessThen, "").replace(blockCharacterGreaterThen, "");
                return str;
            }
        }
        if (source != null) {
            if (source.toString().contains(blockCharacterGreaterThen)) {
                String str = source.toString();
                str = str.replace(blockCharacterGreaterThen, "");
                return str;
            }
        }
        return null;
    }

    /**
     * Returns the trimmed text, or an empty string when the text is null or empty, so callers
     * never get null.
     */
    public String getValue() {
        Editable value = getText();
        if (value != null) {
            String strValue = value.toString();
            if (!TextUtils.isEmpty(strValue)) {
                return strValue.trim();
            }
        }
        return "";
    }

    /**
     * Whitespace counts as content here, because the raw text is tested without trimming. A null
     * Editable throws a NullPointerException from requireNonNull.
     */
    public boolean validateNullEmpty(String errMsg) {
        Editable value = getText();
        Objects.requireNonNull(value);
        if (!TextUtils.isEmpty(value.toString())) {
            return true;
        }
        if (!TextUtils.isEmpty(errMsg)) {
            setError(errMsg);
        }
        return false;
    }

    public void setHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            super.setHint(hint);
        }
    }

    /**
     * Every call also moves focus to this field, including the setError(null) done by setValue.
     */
    @Override
    public void setError(CharSequence error) {
        super.setError(error);
        requestFocus();
    }

    /**
     * Clears any shown error first, which also requests focus, then stores the trimmed value or an
     * empty string for null or empty input.
     */
    public void setValue(String value) {
        setError(null);
        value = !TextUtils.isEmpty(value) ? value.trim() : "";
        setText(value);
    }

    /**
     * Replaces the first LengthFilter in place if one exists; otherwise appends a new one, so the
     * emoji and bracket filters are kept either way.
     */
    public void setMaxLength(int max) {
        InputFilter[] inputFilters = getFilters();
        // filter existing maxlength
        for (int i = 0; i < inputFilters.length; i++) {
            if (inputFilters[i] instanceof InputFilter.LengthFilter) {
                inputFilters[i] = new InputFilter.LengthFilter(max);
                setFilters(inputFilters);
                return;
            }
        }

        // maxlength does not exist
        InputFilter[] listUpdatedFilters = new InputFilter[inputFilters.length + 1];

        System.arraycopy(inputFilters, 0, listUpdatedFilters, 0, inputFilters.length);
        listUpdatedFilters[inputFilters.length] = new InputFilter.LengthFilter(max);
        setFilters(listUpdatedFilters);
    }

    public class EmojiExcludeFilter implements InputFilter {
        private EmojiExcludeFilter() {
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int type;
            // Checks each UTF-16 unit; one surrogate or OTHER_SYMBOL character rejects the whole
            // inserted chunk, because returning "" discards all of it, not only that character.
            for (int index = start; index < end; index++) {
                type = Character.getType(source.charAt(index));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    // Not typing emoji
                    return "";
                }
            }
            return null;
        }
    }

}
