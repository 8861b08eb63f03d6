/*
 * Binds the scheme-duration row, whose root LinearLayout doubles as llSchemeDuration, together
 * with the tvSchemeDuration label. Bind checks only that one child, and both inflate overloads end
 * there, so any returned instance has the label resolved.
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

public final class RawGoldSchemeDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView and getRoot, so changes made through either reach
   * the same view.
   */
  @NonNull
  public final LinearLayout llSchemeDuration;

  @NonNull
  public final TextView tvSchemeDuration;

  private RawGoldSchemeDurationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSchemeDuration, @NonNull TextView tvSchemeDuration) {
    this.rootView = rootView;
    this.llSchemeDuration = llSchemeDuration;
    this.tvSchemeDuration = tvSchemeDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawGoldSchemeDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawGoldSchemeDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when asked, so bind always receives the freshly inflated root;
    // attaching happens in the addView step.
    View root = inflater.inflate(R.layout.raw_gold_scheme_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawGoldSchemeDurationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Assigned before any lookup and never null-checked, so the only id this method can report
      // as missing is tvSchemeDuration.
      LinearLayout llSchemeDuration = (LinearLayout) rootView;

      id = R.id.tvSchemeDuration;
      TextView tvSchemeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeDuration == null) {
        break missingId;
      }

      return new RawGoldSchemeDurationBinding((LinearLayout) rootView, llSchemeDuration,
          tvSchemeDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
