/*
 * Binds the registration screen's layout to typed view references, so callers reach each input and
 * button without their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which always end in bind, or passes an already inflated root to bind directly. bind
 * searches the root's subtree for every required id in a fixed order. It builds the holder only
 * when all of them are found; otherwise it throws an exception naming the first absent id. The
 * holder keeps no other state, so one instance belongs to one inflated view tree.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.ET;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRegistrationBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts the passed view to LinearLayout,
     * so this is the same object as main.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ET etMobileNumber;

    @NonNull
    public final ET etReferenceCode;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TextInputEditText tietBranch;

    @NonNull
    public final TextInputEditText tietEmail;

    @NonNull
    public final TextInputEditText tietName;

    @NonNull
    public final TextInputLayout tilBranch;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final ET tvCountryCode;

    @NonNull
    public final TextView tvMobileNoTitle;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final View viewCountryCode;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private ActivityRegistrationBinding(@NonNull LinearLayout rootView, @NonNull ET etMobileNumber,
            @NonNull ET etReferenceCode, @NonNull LinearLayout main,
            @NonNull TextInputEditText tietBranch, @NonNull TextInputEditText tietEmail,
            @NonNull TextInputEditText tietName, @NonNull TextInputLayout tilBranch,
            @NonNull TextInputLayout tilEmail, @NonNull ET tvCountryCode,
            @NonNull TextView tvMobileNoTitle, @NonNull TextView tvOk, @NonNull TextView tvSkip,
            @NonNull View viewCountryCode) {
        this.rootView = rootView;
        this.etMobileNumber = etMobileNumber;
        this.etReferenceCode = etReferenceCode;
        this.main = main;
        this.tietBranch = tietBranch;
        this.tietEmail = tietEmail;
        this.tietName = tietName;
        this.tilBranch = tilBranch;
        this.tilEmail = tilEmail;
        this.tvCountryCode = tvCountryCode;
        this.tvMobileNoTitle = tvMobileNoTitle;
        this.tvOk = tvOk;
        this.tvSkip = tvSkip;
        this.viewCountryCode = viewCountryCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree: no parent is given, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the inflater returns the layout's own root rather than
        // the parent, and that root is what bind needs. Attaching is done by the explicit addView
        // below. With attachToParent true and a null parent, parent.addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegistrationBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Labeled block: any break leaves it and falls through to the throw below, skipping the
        // constructor call.
        missingId: {
            id = R.id.etMobileNumber;
            ET etMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (etMobileNumber == null) {
                break missingId;
            }

            id = R.id.etReferenceCode;
            ET etReferenceCode = ViewBindings.findChildViewById(rootView, id);
            if (etReferenceCode == null) {
                break missingId;
            }

            // The root itself is main, so no lookup is needed. A root that is not a LinearLayout
            // fails here with a ClassCastException instead of the missing-view error.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.tietBranch;
            TextInputEditText tietBranch = ViewBindings.findChildViewById(rootView, id);
            if (tietBranch == null) {
                break missingId;
            }

            id = R.id.tietEmail;
            TextInputEditText tietEmail = ViewBindings.findChildViewById(rootView, id);
            if (tietEmail == null) {
                break missingId;
            }

            id = R.id.tietName;
            TextInputEditText tietName = ViewBindings.findChildViewById(rootView, id);
            if (tietName == null) {
                break missingId;
            }

            id = R.id.tilBranch;
            TextInputLayout tilBranch = ViewBindings.findChildViewById(rootView, id);
            if (tilBranch == null) {
                break missingId;
            }

            id = R.id.tilEmail;
            TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.tvCountryCode;
            ET tvCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryCode == null) {
                break missingId;
            }

            id = R.id.tvMobileNoTitle;
            TextView tvMobileNoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileNoTitle == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvSkip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.viewCountryCode;
            View viewCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (viewCountryCode == null) {
                break missingId;
            }

            // Reached only after all twelve lookups returned non-null views, so every field is
            // set.
            return new ActivityRegistrationBinding((LinearLayout) rootView, etMobileNumber,
                    etReferenceCode, main, tietBranch, tietEmail, tietName, tilBranch, tilEmail,
                    tvCountryCode, tvMobileNoTitle, tvOk, tvSkip, viewCountryCode);
        }
        // Example: if tvOk is absent, id still holds R.id.tvOk at the break, so the message ends
        // with that id's resource name in Android's package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
