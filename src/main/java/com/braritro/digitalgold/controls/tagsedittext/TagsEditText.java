/*
 * Shows a list of words as tappable tags (the search screen's recommendations). Each tag is a
 * TagSpan drawn in the tags' text colour (the tag background is kept for callers only); a tap reports it to the
 * TagsEditListener. With allowTagRemove(false) the field cannot be edited.
 */
package com.braritro.digitalgold.controls.tagsedittext;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.braritro.digitalgold.controls.ET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TagsEditText extends AppCompatEditText {
    /**
     * A resolved colour value, not a resource id; 0 means unset and TagSpan falls back to the
     * paint's link colour.
     */
    private int tagsTextColor;
    private int tagsBackground;
    /**
     * When false every space inside a word is dropped, so " gold coin " becomes "goldcoin"; when
     * true it is only trimmed to "gold coin".
     */
    private boolean tagsWithSpacesEnabled;
    private TagsEditListener listener;
    /**
     * Holds the tags of the last setTags call in order; the listener is given this list itself,
     * not a copy.
     */
    private final List<String> tags = new ArrayList<>();

    public TagsEditText(Context context) {
        super(context);
    }

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Used by SpecialCharacterFilter: tags take the same characters as ET.
    public static CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return ET.filterInput(source, start, end, dest, dstart, dend);
    }

    public void setTagsTextColor(int colorRes) {
        // Takes a colour resource id and resolves it at once against this view's context.
        tagsTextColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setTagsBackground(int drawableRes) {
        tagsBackground = drawableRes;
    }

    public void setTagsListener(TagsEditListener listener) {
        this.listener = listener;
    }

    public void setTagsWithSpacesEnabled(boolean tagsWithSpacesEnabled) {
        this.tagsWithSpacesEnabled = tagsWithSpacesEnabled;
    }

    public void allowTagRemove(boolean allow) {
        setFocusable(allow);
        setCursorVisible(allow);
        // Set regardless of allow, so taps on the text are routed to the tags' onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setTags(String... words) {
        // Each call replaces all earlier tags and rebuilds the whole text.
        tags.clear();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String word : words) {
            String tag = tagsWithSpacesEnabled ? word.trim() : word.trim().replace(" ", "");
            // Words that are empty after trimming add no tag and no separator.
            if (tag.isEmpty())
                continue;
            tags.add(tag);
            int start = builder.length();
            builder.append(tag);
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
            builder.setSpan(new TagSpan(tag), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The two-space separator is appended after the span, so it is not part of any tag.
            builder.append("  ");
        }
        setText(builder);
        // The listener is told even when no tag was accepted, with an empty list.
        if (listener != null)
            listener.onTagsChanged(tags);
    }

    public interface TagsEditListener {
        void onTagsChanged(Collection<String> tags);

        void onEditingFinished();

        void onTagClicked(TagSpan tagSpan);
    }

    /**
     * An inner class so each span reads the enclosing view's current colour and listener when
     * drawn or clicked.
     */
    public class TagSpan extends ClickableSpan {
        private final String source;

        public TagSpan(String source) {
            this.source = source;
        }

        public String getSource() {
            return source;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null)
                listener.onTagClicked(this);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(tagsTextColor != 0 ? tagsTextColor : ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
