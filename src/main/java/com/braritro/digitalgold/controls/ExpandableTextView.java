/*
 * A TextView that shows a shortened copy of its text with a coloured " More..." suffix and
 * switches to the full text on each tap. Every outside setText stores the full text and rebuilds
 * the short copy; a tap only flips the trim flag and redisplays the stored text.
 */
package com.braritro.digitalgold.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.braritro.digitalgold.R;

public class ExpandableTextView extends AppCompatTextView {

    private static final int DEFAULT_TRIM_LENGTH = 100;
    /**
     * The color span covers the first five characters, the leading space and "More", and the dots
     * keep the default color.
     */
    private static final String ELLIPSIS = " More...";

    /**
     * The text exactly as last passed to setText; getDisplayableText falls back to it when
     * trimming is off.
     */
    private CharSequence originalText;
    private CharSequence trimmedText;
    private BufferType bufferType;
    private boolean trim = true;
    private int trimLength;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Reads the first attribute of the ExpandableTextView styleable; it falls back to 100
        // characters when that attribute is not set in XML.
        this.trimLength = typedArray.getInt(0, DEFAULT_TRIM_LENGTH);
        typedArray.recycle();
        trimmedText = getTrimmedText();
        setText();

        // Each tap flips between trimmed and full text; the stored texts are reused rather than
        // rebuilt.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpandableTextView view = ExpandableTextView.this;
                ExpandableTextView.setTrimmed(view, !ExpandableTextView.isTrimmed(view));
                ExpandableTextView.refreshDisplayedText(view);
            }
        });
    }

    public static boolean isTrimmed(ExpandableTextView expandableTextView) {
        return expandableTextView.trim;
    }

    public static void setTrimmed(ExpandableTextView expandableTextView, boolean trim) {
        expandableTextView.trim = trim;
    }

    public static void refreshDisplayedText(ExpandableTextView expandableTextView) {
        expandableTextView.setText();
    }

    private CharSequence getDisplayableText() {
        return trim ? trimmedText : originalText;
    }

    /**
     * Text no longer than trimLength, or null, is returned unchanged with no suffix. Longer text
     * keeps trimLength + 1 characters: with trimLength 100 and 150 characters, the first 101 are
     * kept and " More..." is added.
     */
    private CharSequence getTrimmedText() {
        // get text, adding in the ellipsis
        try {
            SpannableString label = new SpannableString(ELLIPSIS);
            label.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.view_btn)), 0, 5, 0);

            if (originalText != null && originalText.length() > trimLength) {
                try {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(originalText, 0, trimLength + 1);
                    ssb.append(label);
                    return ssb;
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return originalText;
    }

    /**
     * Calls super directly, so originalText and trimmedText are not overwritten when only the
     * displayed version changes.
     */
    private void setText() {
        super.setText(getDisplayableText(), bufferType);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text;
        trimmedText = getTrimmedText();
        bufferType = type;
        setText();
    }
}
