/*
 * Wraps the raw_branch layout in a typed holder with four views: the root LinearLayout, two
 * TextViews for a company name and a location, and a plain View named viewBranch. inflate creates
 * the tree and defers to bind. bind resolves the children by id in the order location, name,
 * viewBranch, and throws on the first one that is missing.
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

public final class RawBranchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBranch;

  @NonNull
  public final TextView tvCompanyLocation;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final View viewBranch;

  private RawBranchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBranch,
      @NonNull TextView tvCompanyLocation, @NonNull TextView tvCompanyName,
      @NonNull View viewBranch) {
    this.rootView = rootView;
    this.llBranch = llBranch;
    this.tvCompanyLocation = tvCompanyLocation;
    this.tvCompanyName = tvCompanyName;
    this.viewBranch = viewBranch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while the parent still supplies
    // layout parameters; attaching is done once by the addView call below.
    View root = inflater.inflate(R.layout.raw_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawBranchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the throw below, which names its id.
    int id;
    missingId: {
      // llBranch is not looked up by id: it is the root cast to LinearLayout, so llBranch and
      // getRoot() return the same object. A root of any other type throws ClassCastException here,
      // before any lookup runs.
      LinearLayout llBranch = (LinearLayout) rootView;

      id = R.id.tvCompanyLocation;
      TextView tvCompanyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyLocation == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.viewBranch;
      // viewBranch only has to be some View, so any widget carrying this id passes the check.
      View viewBranch = ViewBindings.findChildViewById(rootView, id);
      if (viewBranch == null) {
        break missingId;
      }

      return new RawBranchBinding((LinearLayout) rootView, llBranch, tvCompanyLocation,
          tvCompanyName, viewBranch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
