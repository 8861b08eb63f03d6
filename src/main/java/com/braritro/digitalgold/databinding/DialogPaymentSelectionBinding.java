/*
 * Holds the one RecyclerView of the dialog_payment_selection layout together with its LinearLayout
 * root. inflate creates the layout, and bind looks up the list by id, throwing if it is absent.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

/**
 * View binding for the {@code dialog_payment_selection} layout.
 */
public final class DialogPaymentSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvPaymentOptionSelection;

    private DialogPaymentSelectionBinding(@NonNull final LinearLayout rootView,
            @NonNull final RecyclerView rvPaymentOptionSelection) {
        this.rootView = rootView;
        this.rvPaymentOptionSelection = rvPaymentOptionSelection;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaymentSelectionBinding bind(@NonNull final View rootView) {
        // id can be final because it is assigned exactly once, before the only lookup that can
        // break out of the block.
        final int id;
        missingId: {
            id = R.id.rvPaymentOptionSelection;
            final RecyclerView rvPaymentOptionSelection = ViewBindings.findChildViewById(rootView, id);
            if (rvPaymentOptionSelection == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the list is found. A root of another
            // type throws ClassCastException here.
            return new DialogPaymentSelectionBinding((LinearLayout) rootView, rvPaymentOptionSelection);
        }
        // This line is reached only when the list lookup returned null, so the message carries the
        // resource name of rvPaymentOptionSelection.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogPaymentSelectionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaymentSelectionBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root. With attachToParent
        // true, parent must be non-null for addView.
        final View root = inflater.inflate(R.layout.dialog_payment_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
