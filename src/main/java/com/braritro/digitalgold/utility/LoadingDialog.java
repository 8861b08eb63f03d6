package com.braritro.digitalgold.utility;

import android.app.Activity;
import android.app.Dialog;

/**
 * The full-screen loading overlay; callers set its content (R.layout.loading) and animation.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }
}
