/*
 * HTML-text helper of the app's screens (left by R8 in this library package).
 */
package androidx.media3.common.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public final class g {

    public static Spanned g(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
