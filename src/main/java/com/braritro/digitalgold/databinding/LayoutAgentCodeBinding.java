/*
 * Binds layout_agent_code, a LinearLayout root holding etAgentCode, of type ET, and a TextView
 * named tvAgentCode. inflate creates the layout and hands its root to bind, which finds both
 * children by ID or throws naming the first one missing.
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

public final class LayoutAgentCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ET, so the lookup in bind casts to that class and fails with ClassCastException if
   * the view with this ID has another type.
   */
  @NonNull
  public final ET etAgentCode;

  @NonNull
  public final TextView tvAgentCode;

  private LayoutAgentCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ET etAgentCode, @NonNull TextView tvAgentCode) {
    this.rootView = rootView;
    this.etAgentCode = etAgentCode;
    this.tvAgentCode = tvAgentCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a given parent only supplies layout params, and the
    // addView below attaches when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_agent_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgentCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // etAgentCode is checked before tvAgentCode, so when both are missing the error names
      // etAgentCode.
      id = R.id.etAgentCode;
      ET etAgentCode = ViewBindings.findChildViewById(rootView, id);
      if (etAgentCode == null) {
        break missingId;
      }

      id = R.id.tvAgentCode;
      TextView tvAgentCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentCode == null) {
        break missingId;
      }

      return new LayoutAgentCodeBinding((LinearLayout) rootView, etAgentCode, tvAgentCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
