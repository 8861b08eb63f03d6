/*
 * Binds R.layout.raw_t_n_c, a LinearLayout root holding one required TextView, tvTnC; both inflate
 * overloads end in bind, which throws with the view's resource name if that view is absent.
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

public final class RawTNCBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTnC;

  private RawTNCBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTnC) {
    this.rootView = rootView;
    this.tvTnC = tvTnC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawTNCBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawTNCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_t_n_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawTNCBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTnC;
      TextView tvTnC = ViewBindings.findChildViewById(rootView, id);
      if (tvTnC == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast requires the layout's root to be a
      // LinearLayout, otherwise ClassCastException.
      return new RawTNCBinding((LinearLayout) rootView, tvTnC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
