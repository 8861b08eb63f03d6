/*
 * Stand-in for androidx.core.view.MenuProvider (androidx.core 1.7 on; see MenuHost): a component
 * that adds items to its host's options menu and handles their selection.
 */
package androidx.core.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;

public interface MenuProvider {
    void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater);

    boolean onMenuItemSelected(@NonNull MenuItem menuItem);
}
