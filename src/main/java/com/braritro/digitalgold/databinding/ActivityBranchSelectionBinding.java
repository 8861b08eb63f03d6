/*
 * Wraps the view tree of the branch selection screen layout and exposes its button, branch list
 * and heading as typed, non-null fields. The inflate overloads build the tree from
 * R.layout.activity_branch_selection, optionally attach it to a parent, and pass it to bind. bind
 * checks each required ID in turn and either returns a full instance or throws, naming the first
 * missing one.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class ActivityBranchSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RecyclerView rvBranches;

    @NonNull
    public final TextView tvSelectMyNearestBranch;

    /**
     * Only bind calls this, after every lookup has succeeded, so every field is non-null and main
     * is the same object as rootView.
     */
    private ActivityBranchSelectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnProceed,
            @NonNull LinearLayout main, @NonNull RecyclerView rvBranches,
            @NonNull TextView tvSelectMyNearestBranch) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.main = main;
        this.rvBranches = rvBranches;
        this.tvSelectMyNearestBranch = tvSelectMyNearestBranch;
    }

    @NonNull
    public static ActivityBranchSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBranchSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_branch_selection, parent, false);
        // A caller passing true must also supply a non-null parent, because addView is then called
        // on it.
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, otherwise the casts below throw ClassCastException.
     */
    @NonNull
    public static ActivityBranchSelectionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break from any failed lookup jumps straight to the throw below, and id then names the
        // view that was missing.
        missingId: {
            id = R.id.btnProceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            // The root itself serves as main, so no lookup or null check is needed.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.rvBranches;
            RecyclerView rvBranches = ViewBindings.findChildViewById(rootView, id);
            if (rvBranches == null) {
                break missingId;
            }

            id = R.id.tvSelectMyNearestBranch;
            TextView tvSelectMyNearestBranch = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectMyNearestBranch == null) {
                break missingId;
            }

            return new ActivityBranchSelectionBinding((LinearLayout) rootView, btnProceed, main,
                    rvBranches, tvSelectMyNearestBranch);
        }
        // getResourceName turns the failing numeric ID into a readable name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
