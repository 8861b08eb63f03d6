/*
 * Small helpers shared by the app's screens.
 */
package com.braritro.digitalgold.utility;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.controls.ET;
import com.google.android.material.textfield.TextInputLayout;

import java.nio.charset.StandardCharsets;

public final class ScreenHelpers {

    /** True when the field holds nothing but blanks. */
    public static boolean isBlank(EditText editText) {
        return TextUtils.isEmpty(trimmedText(editText));
    }

    /** Logs a request body under the tag and returns it as the UTF-8 bytes Volley sends. */
    public static byte[] loggedBodyBytes(String separator, String body, String tag) {
        Log.d(tag, separator + body);
        return body.getBytes(StandardCharsets.UTF_8);
    }

    /** The field's text, trimmed. */
    public static String trimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** Limits an amount field to the length held by an integer resource. */
    public static void setMaxLengthFromResource(int integerRes, Context context, ET editText) {
        editText.setMaxLength(context.getResources().getInteger(integerRes));
    }

    /** Default item animator for a list just given its layout manager. */
    public static void setDefaultItemAnimator(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /** Short toast of a string resource. */
    public static void showShortToast(Context context, int stringRes, Context resContext) {
        Toast.makeText(context, resContext.getResources().getString(stringRes), Toast.LENGTH_SHORT).show();
    }

    /** Inline error of a string resource on a field. */
    public static void setErrorFromResource(Context context, int stringRes, EditText editText) {
        editText.setError(context.getResources().getString(stringRes));
    }

    /** Hint of a string resource on a text input layout. */
    public static void setHintFromResource(Context context, int stringRes, TextInputLayout textInputLayout) {
        textInputLayout.setHint(context.getResources().getString(stringRes));
    }
}
