/*
 * Binds a one-RadioButton tab row: bind looks up rbFaqTab under the LinearLayout root and either
 * wraps both views or throws NullPointerException naming the missing id.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class RawFaqTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbFaqTab;

  private RawFaqTabsBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbFaqTab) {
    this.rootView = rootView;
    this.rbFaqTab = rbFaqTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawFaqTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawFaqTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_faq_tabs, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent then fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawFaqTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rbFaqTab;
      RadioButton rbFaqTab = ViewBindings.findChildViewById(rootView, id);
      if (rbFaqTab == null) {
        break missingId;
      }

      // With rbFaqTab the only required child, this return is reached exactly when that single
      // lookup succeeds.
      return new RawFaqTabsBinding((LinearLayout) rootView, rbFaqTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
