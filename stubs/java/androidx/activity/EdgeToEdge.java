/*
 * Stand-in for androidx.activity.EdgeToEdge: it ships from androidx.activity 1.8 on, whose
 * dependencies Debian's aapt cannot compile (shared/libraries.md), so the build keeps 1.3.1 and
 * this small replacement. enable() lets the activity's content draw behind transparent system bars.
 */
package androidx.activity;

import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

public final class EdgeToEdge {

    private EdgeToEdge() {
    }

    public static void enable(ComponentActivity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
