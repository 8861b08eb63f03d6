/*
 * HTML-text helper of the app's screens.
 */
package com.braritro.digitalgold.utility;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public final class HtmlText {

    public static Spanned fromHtml(String html) {
        // FROM_HTML_MODE_LEGACY on API 24 and above gives the same result as the one-argument
        // fromHtml used below that level, which those versions deprecate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
