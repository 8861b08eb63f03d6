/*
 * Binds layout_bottom_tab, a LinearLayout holding a SimpleDraweeView named ivBottomMenu and a
 * TextView named tvBottomTab. bind finds these two views by ID, takes llBottomMenu from the root
 * itself, and throws NullPointerException naming the first missing child. Both inflate overloads
 * end in bind.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class LayoutBottomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBottomMenu;

  /**
   * Refers to the same LinearLayout as rootView, since bind fills it from the root rather than
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final TextView tvBottomTab;

  private LayoutBottomTabBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivBottomMenu, @NonNull LinearLayout llBottomMenu,
      @NonNull TextView tvBottomTab) {
    this.rootView = rootView;
    this.ivBottomMenu = ivBottomMenu;
    this.llBottomMenu = llBottomMenu;
    this.tvBottomTab = tvBottomTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the view is attached only through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBottomMenu;
      SimpleDraweeView ivBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMenu == null) {
        break missingId;
      }

      // This cast sits between the two lookups and records no ID, so a failure after it still
      // reports tvBottomTab; a root that isn't a LinearLayout throws ClassCastException here.
      LinearLayout llBottomMenu = (LinearLayout) rootView;

      id = R.id.tvBottomTab;
      TextView tvBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTab == null) {
        break missingId;
      }

      return new LayoutBottomTabBinding((LinearLayout) rootView, ivBottomMenu, llBottomMenu,
          tvBottomTab);
    }
    // id holds the ID of the lookup that broke out of the block; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
