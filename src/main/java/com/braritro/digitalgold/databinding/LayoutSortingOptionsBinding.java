/*
 * Binds the layout_sorting_options layout, a CardView root with a single RadioGroup. The inflate
 * overloads build the tree and pass it to bind, which either returns the binding or throws naming
 * rgSorting.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class LayoutSortingOptionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioGroup rgSorting;

  /**
   * Reached only from bind, after rgSorting was found.
   */
  private LayoutSortingOptionsBinding(@NonNull CardView rootView, @NonNull RadioGroup rgSorting) {
    this.rootView = rootView;
    this.rgSorting = rgSorting;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_sorting_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortingOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.rgSorting;
      RadioGroup rgSorting = ViewBindings.findChildViewById(rootView, id);
      if (rgSorting == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new LayoutSortingOptionsBinding((CardView) rootView, rgSorting);
    }
    // With a single lookup, this can only report rgSorting's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
