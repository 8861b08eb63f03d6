/*
 * Binds R.layout.raw_spinner, whose LinearLayout root also serves as the container llSpnrData and
 * holds one required title TextView. Both inflate overloads end in bind, which throws with the
 * id's resource name if the title is absent.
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

public final class RawSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSpnrData;

  @NonNull
  public final TextView tvSpnrTitle;

  private RawSpinnerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSpnrData,
      @NonNull TextView tvSpnrTitle) {
    this.rootView = rootView;
    this.llSpnrData = llSpnrData;
    this.tvSpnrTitle = tvSpnrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawSpinnerBinding bind(@NonNull View rootView) {
    // llSpnrData is the root itself; this cast runs before the id lookup, so a root that is not a
    // LinearLayout fails with ClassCastException before the missing-title check can report
    // anything.
    LinearLayout llSpnrData = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvSpnrTitle;
      TextView tvSpnrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpnrTitle == null) {
        break missingId;
      }

      return new RawSpinnerBinding((LinearLayout) rootView, llSpnrData, tvSpnrTitle);
    }
    // Reached only through break; converts the numeric id to its resource name so the exception
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
