/*
 * Binds the row_studded_details layout, a LinearLayout root containing a nested LinearLayout,
 * llProductDetailAttributes, and a TextView, tvStuddedDetailsTitle. inflate creates the tree and
 * delegates to bind. bind returns a binding only when both children are found below the root.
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

public final class RowStuddedDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested container separate from the root. findChildViewById returns a generic type, so if the
   * layout put another view type under this ID, the mismatch would surface as a ClassCastException
   * at the assignment in bind.
   */
  @NonNull
  public final LinearLayout llProductDetailAttributes;

  @NonNull
  public final TextView tvStuddedDetailsTitle;

  private RowStuddedDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProductDetailAttributes,
      @NonNull TextView tvStuddedDetailsTitle) {
    this.rootView = rootView;
    this.llProductDetailAttributes = llProductDetailAttributes;
    this.tvStuddedDetailsTitle = tvStuddedDetailsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStuddedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStuddedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_studded_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStuddedDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check jumps past the return to the throw, so the constructor never receives a
    // null view; the missing ID that comes first in lookup order is the one named.
    missingId: {
      id = R.id.llProductDetailAttributes;
      LinearLayout llProductDetailAttributes = ViewBindings.findChildViewById(rootView, id);
      if (llProductDetailAttributes == null) {
        break missingId;
      }

      id = R.id.tvStuddedDetailsTitle;
      TextView tvStuddedDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStuddedDetailsTitle == null) {
        break missingId;
      }

      return new RowStuddedDetailsBinding((LinearLayout) rootView, llProductDetailAttributes,
          tvStuddedDetailsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
