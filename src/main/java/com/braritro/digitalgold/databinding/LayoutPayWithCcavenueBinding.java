/*
 * Wraps layout_pay_with_ccavenue, whose only view is a WebView root, so the binding does no child
 * lookups. inflate builds the WebView from the layout and passes it to bind. bind checks for null,
 * casts the view, and stores the same object as both rootView and wvCCAvenue.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braritro.digitalgold.R;

/**
 * Gives access to the views of layout_pay_with_ccavenue.xml without needing findViewById.
 */
public final class LayoutPayWithCcavenueBinding implements ViewBinding {

    // -------------------------------------------
    // Properties
    // -------------------------------------------

    @NonNull
    private final WebView rootView;
    /**
     * Same instance that getRoot returns, because bind passes the one root view into both fields.
     */
    @NonNull
    public final WebView wvCCAvenue;

    // -------------------------------------------
    // Constructor
    // -------------------------------------------

    private LayoutPayWithCcavenueBinding(@NonNull WebView rootView, @NonNull WebView wvCCAvenue) {
        this.rootView = rootView;
        this.wvCCAvenue = wvCCAvenue;
    }

    @NonNull
    @Override
    public WebView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPayWithCcavenueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPayWithCcavenueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true and parent is null, the addView call below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_pay_with_ccavenue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPayWithCcavenueBinding bind(@NonNull View rootView) {
        // Without this check, a null argument would pass the cast and yield a binding with null
        // fields despite the NonNull annotations.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Requires the root to be a WebView; any other view type throws ClassCastException.
        WebView wvCCAvenue = (WebView) rootView;

        return new LayoutPayWithCcavenueBinding((WebView) rootView, wvCCAvenue);
    }
}
