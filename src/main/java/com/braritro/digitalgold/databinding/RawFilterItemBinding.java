/*
 * Binds a filter list row whose root LinearLayout also serves as llItemRaw, plus one TextView for
 * the display name. Inflate builds the row and bind fills both fields; a missing txtVw_DisplayName
 * id makes bind throw instead.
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

public final class RawFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root view, set by bind from the cast root rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout llItemRaw;

  @NonNull
  public final TextView txtVwDisplayName;

  private RawFilterItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemRaw,
      @NonNull TextView txtVwDisplayName) {
    this.rootView = rootView;
    this.llItemRaw = llItemRaw;
    this.txtVwDisplayName = txtVwDisplayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawFilterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Taken from the root itself rather than through findChildViewById, so it can never be the
      // missing view. A root of another type fails here with ClassCastException.
      LinearLayout llItemRaw = (LinearLayout) rootView;

      // The resource id keeps its underscore while the field name drops it; only the id text
      // appears in the exception message.
      id = R.id.txtVw_DisplayName;
      TextView txtVwDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDisplayName == null) {
        break missingId;
      }

      return new RawFilterItemBinding((LinearLayout) rootView, llItemRaw, txtVwDisplayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
