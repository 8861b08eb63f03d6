/*
 * Passes each text change of an EditText to a TextWatcherListener together with the view and the
 * new text.
 */
package com.braritro.digitalgold.controls.textdrawable;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextWatcherAdapter implements TextWatcher {
    private final EditText view;
    private final TextWatcherListener listener;

    public TextWatcherAdapter(EditText view, TextWatcherListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.onTextChanged(view, s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface TextWatcherListener {
        void onTextChanged(EditText view, String text);
    }
}
