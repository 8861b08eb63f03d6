/*
 * Inflates or wraps the activity_my_documents layout, a LinearLayout root with a progress bar, a
 * RecyclerView and a no-data TextView. Both inflate overloads end in bind, which stops at the
 * first view it cannot find and throws. Callers therefore get either a fully populated binding or
 * an exception.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

/**
 * Holds typed references to the views with ids in activity_my_documents. The only way to build
 * one is bind, which checks each view.
 */
public final class ActivityMyDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoadMyDocuments;

  @NonNull
  public final RecyclerView rvMyDocuments;

  @NonNull
  public final TextView tvNoData;

  private ActivityMyDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbLoadMyDocuments, @NonNull RecyclerView rvMyDocuments,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.pbLoadMyDocuments = pbLoadMyDocuments;
    this.rvMyDocuments = rvMyDocuments;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent. The view is attached separately below, so passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_my_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return to the throw, with id still holding
    // the id that failed. A layout lacking rvMyDocuments reports rvMyDocuments and never checks
    // tvNoData.
    missingId: {
      id = R.id.pbLoadMyDocuments;
      ProgressBar pbLoadMyDocuments = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMyDocuments == null) {
        break missingId;
      }
      id = R.id.rvMyDocuments;
      RecyclerView rvMyDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvMyDocuments == null) {
        break missingId;
      }
      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMyDocumentsBinding((LinearLayout) rootView, pbLoadMyDocuments,
          rvMyDocuments, tvNoData);
    }
    // getResourceName yields the package:id/name form, so the message ends with, for example,
    // <package>:id/rvMyDocuments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
