/*
 * Stand-in for androidx.viewbinding (no version of it is served here): the interface that every
 * generated binding in com.braritro.digitalgold.databinding implements.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
