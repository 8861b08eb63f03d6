/*
 * Stand-in for androidx.core.view.MenuHost: it ships from androidx.core 1.7 on, whose res/ Debian's
 * aapt cannot compile (shared/libraries.md), so the build keeps core 1.6.0. CommonBaseActivity
 * implements it, as ComponentActivity does in later versions.
 */
package androidx.core.view;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public interface MenuHost {
    void addMenuProvider(@NonNull MenuProvider provider);

    void addMenuProvider(@NonNull MenuProvider provider, @NonNull LifecycleOwner owner);

    void removeMenuProvider(@NonNull MenuProvider provider);
}
