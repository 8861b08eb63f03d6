/*
 * Wraps the row_product_attribute_tags layout, a LinearLayout root holding one TextView, in a
 * binding with a single typed field. inflate builds the view tree and passes it to bind. If the
 * TextView is absent, bind fails with a NullPointerException that names the ID.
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

public final class RowProductAttributeTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProductAttributesTags;

  private RowProductAttributeTagsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProductAttributesTags) {
    this.rootView = rootView;
    this.tvProductAttributesTags = tvProductAttributesTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductAttributeTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductAttributeTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters taken from
    // that parent. The row stays detached unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.row_product_attribute_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductAttributeTagsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after the break, it holds the ID that was not found, and the
    // error message can name it.
    int id;
    missingId: {
      id = R.id.tvProductAttributesTags;
      TextView tvProductAttributesTags = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttributesTags == null) {
        break missingId;
      }

      return new RowProductAttributeTagsBinding((LinearLayout) rootView, tvProductAttributesTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
