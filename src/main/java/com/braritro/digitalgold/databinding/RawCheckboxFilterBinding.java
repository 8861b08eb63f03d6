/*
 * Binds a raw_checkbox_filter layout: a LinearLayout root with a single checkbox child. inflate
 * builds the tree and passes it to bind. bind finds the checkbox by ID and throws with its
 * resource name if it is missing. The root itself is stored twice, as rootView and as llItemRaw.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class RawCheckboxFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDisplayName;

  /**
   * The same object as rootView, taken from the cast in bind instead of an ID lookup.
   */
  @NonNull
  public final LinearLayout llItemRaw;

  private RawCheckboxFilterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDisplayName,
      @NonNull LinearLayout llItemRaw) {
    this.rootView = rootView;
    this.cbDisplayName = cbDisplayName;
    this.llItemRaw = llItemRaw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawCheckboxFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawCheckboxFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_checkbox_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawCheckboxFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is the only lookup, so any missing-view error from this binding names
      // cbDisplayName.
      id = R.id.cbDisplayName;
      CheckBox cbDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (cbDisplayName == null) {
        break missingId;
      }

      // This cast runs only after the checkbox is found. A root that is not a LinearLayout then
      // fails with ClassCastException, not with the missing-view exception.
      LinearLayout llItemRaw = (LinearLayout) rootView;

      return new RawCheckboxFilterBinding((LinearLayout) rootView, cbDisplayName, llItemRaw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
