/*
 * Binds the activity_cancel_digi_gold_lease layout in the same way. inflate builds the view tree
 * and passes its root to bind, which finds each required view by id, binds the included popup
 * layout through LayoutPopupPaymentSuccessBinding, and only then calls the private constructor. A
 * missing view stops bind with a NullPointerException naming that view's resource id, so every
 * field of a returned binding is non-null. getRoot and main both return the root RelativeLayout.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class ActivityCancelDigiGoldLeaseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBackCancelLease;

    @NonNull
    public final Button btnProceedToCancelLease;

    /**
     * Nested binding for an included layout. The field name follows the layout id exactly, because
     * bind looks it up with R.id.cancleLeaseSucces.
     */
    @NonNull
    public final LayoutPopupPaymentSuccessBinding cancleLeaseSucces;

    @NonNull
    public final LinearLayout llCancelLeaseSuccess;

    /**
     * Same object as rootView; bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final RecyclerView rvDigiGoldLeaseDetails;

    @NonNull
    public final TextView tvCancelLeaseNote;

    @NonNull
    public final TextView tvMaturityDate;

    @NonNull
    public final TextView tvMaturityDateTitle;

    @NonNull
    public final TextView tvTransactionTitle;

    /**
     * Private, so only bind creates instances, after every argument has been null-checked.
     */
    private ActivityCancelDigiGoldLeaseBinding(@NonNull final RelativeLayout rootView,
            @NonNull final Button btnBackCancelLease,
            @NonNull final Button btnProceedToCancelLease,
            @NonNull final LayoutPopupPaymentSuccessBinding cancleLeaseSucces,
            @NonNull final LinearLayout llCancelLeaseSuccess, @NonNull final RelativeLayout main,
            @NonNull final RecyclerView rvDigiGoldLeaseDetails,
            @NonNull final TextView tvCancelLeaseNote, @NonNull final TextView tvMaturityDate,
            @NonNull final TextView tvMaturityDateTitle,
            @NonNull final TextView tvTransactionTitle) {
        this.rootView = rootView;
        this.btnBackCancelLease = btnBackCancelLease;
        this.btnProceedToCancelLease = btnProceedToCancelLease;
        this.cancleLeaseSucces = cancleLeaseSucces;
        this.llCancelLeaseSuccess = llCancelLeaseSuccess;
        this.main = main;
        this.rvDigiGoldLeaseDetails = rvDigiGoldLeaseDetails;
        this.tvCancelLeaseNote = tvCancelLeaseNote;
        this.tvMaturityDate = tvMaturityDate;
        this.tvMaturityDateTitle = tvMaturityDateTitle;
        this.tvTransactionTitle = tvTransactionTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCancelDigiGoldLeaseBinding inflate(@NonNull final LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), so the root gets no parent-specific layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCancelDigiGoldLeaseBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout root, which bind
        // casts to RelativeLayout. parent still shapes the root's layout params.
        final View root = inflater.inflate(R.layout.activity_cancel_digi_gold_lease, parent, false);
        // Requires a non-null parent when true, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCancelDigiGoldLeaseBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so that a missing view can be named below.
        int id;
        // The first null lookup breaks out with id still set to that view's id. Later views are
        // not checked.
        missingId: {
            id = R.id.btnBackCancelLease;
            final Button btnBackCancelLease = ViewBindings.findChildViewById(rootView, id);
            if (btnBackCancelLease == null) {
                break missingId;
            }

            id = R.id.btnProceedToCancelLease;
            final Button btnProceedToCancelLease = ViewBindings.findChildViewById(rootView, id);
            if (btnProceedToCancelLease == null) {
                break missingId;
            }

            id = R.id.cancleLeaseSucces;
            final View cancleLeaseSucces = ViewBindings.findChildViewById(rootView, id);
            if (cancleLeaseSucces == null) {
                break missingId;
            }
            // LayoutPopupPaymentSuccessBinding.bind runs its own checks and may throw its own
            // missing-view exception for a view inside the popup.
            final LayoutPopupPaymentSuccessBinding binding_cancleLeaseSucces = LayoutPopupPaymentSuccessBinding.bind(cancleLeaseSucces);

            id = R.id.llCancelLeaseSuccess;
            final LinearLayout llCancelLeaseSuccess = ViewBindings.findChildViewById(rootView, id);
            if (llCancelLeaseSuccess == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException, and no id is
            // recorded for it.
            final RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.rvDigiGoldLeaseDetails;
            final RecyclerView rvDigiGoldLeaseDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvDigiGoldLeaseDetails == null) {
                break missingId;
            }

            id = R.id.tvCancelLeaseNote;
            final TextView tvCancelLeaseNote = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelLeaseNote == null) {
                break missingId;
            }

            id = R.id.tvMaturityDate;
            final TextView tvMaturityDate = ViewBindings.findChildViewById(rootView, id);
            if (tvMaturityDate == null) {
                break missingId;
            }

            id = R.id.tvMaturityDateTitle;
            final TextView tvMaturityDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMaturityDateTitle == null) {
                break missingId;
            }

            id = R.id.tvTransactionTitle;
            final TextView tvTransactionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionTitle == null) {
                break missingId;
            }

            // Argument order must match the constructor. The four TextViews are adjacent, so
            // swapping two of them would compile and silently mislabel fields.
            return new ActivityCancelDigiGoldLeaseBinding((RelativeLayout) rootView,
                    btnBackCancelLease, btnProceedToCancelLease, binding_cancleLeaseSucces,
                    llCancelLeaseSuccess, main, rvDigiGoldLeaseDetails, tvCancelLeaseNote,
                    tvMaturityDate, tvMaturityDateTitle, tvTransactionTitle);
        }
        // For example, if tvMaturityDate were absent, id would be R.id.tvMaturityDate and the
        // message would end in id/tvMaturityDate.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
