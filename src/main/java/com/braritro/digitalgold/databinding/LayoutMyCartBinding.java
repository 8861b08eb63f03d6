/*
 * Binds layout_my_cart, whose RelativeLayout root holds an ImageView and a TextView. inflate
 * builds the view tree and delegates to bind. bind looks up the two children, treats the root
 * itself as rlMyCart, and throws a NullPointerException naming the first id it could not find.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class LayoutMyCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCart;

  /**
   * Same object as rootView. bind fills both from the root view, so this field has no separate
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlMyCart;

  @NonNull
  public final TextView tvCartCount;

  private LayoutMyCartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCart,
      @NonNull RelativeLayout rlMyCart, @NonNull TextView tvCartCount) {
    this.rootView = rootView;
    this.ivCart = ivCart;
    this.rlMyCart = rlMyCart;
    this.tvCartCount = tvCartCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_my_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyCartBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivCart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      // The root doubles as rlMyCart, so this step needs no lookup and never breaks out of the
      // block. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlMyCart = (RelativeLayout) rootView;

      id = R.id.tvCartCount;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      return new LayoutMyCartBinding((RelativeLayout) rootView, ivCart, rlMyCart, tvCartCount);
    }
    // Reached only by a break, with id still holding the missing view's id; for example,
    // R.id.tvCartCount if only the TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
