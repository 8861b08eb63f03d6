/*
 * Holds direct references to the views of one side-menu row inflated from R.layout.raw_side_menu,
 * so callers read fields instead of repeating id lookups. Both inflate overloads pass the inflated
 * tree to bind. bind looks up five child views in a fixed order and builds the binding only when
 * every one is found. Otherwise it throws, naming the first id it could not find.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RawSideMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivSideMenu;

  @NonNull
  public final ImageView ivSubMenuArrow;

  @NonNull
  public final LinearLayout llSideMenuItem;

  @NonNull
  public final LinearLayout llSubMenu;

  @NonNull
  public final TextView tvSideMenu;

  private RawSideMenuBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivSideMenu,
      @NonNull ImageView ivSubMenuArrow, @NonNull LinearLayout llSideMenuItem,
      @NonNull LinearLayout llSubMenu, @NonNull TextView tvSideMenu) {
    this.rootView = rootView;
    this.ivSideMenu = ivSideMenu;
    this.ivSubMenuArrow = ivSubMenuArrow;
    this.llSideMenuItem = llSideMenuItem;
    this.llSubMenu = llSubMenu;
    this.tvSideMenu = tvSideMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attach to false lets the inflater take layout params from the
    // parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.raw_side_menu, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException, so
      // callers that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawSideMenuBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null the message below names exactly
    // that view; with several views absent, the earliest in this order (ivSideMenu first) is the
    // one reported.
    int id;
    missingId: {
      id = R.id.ivSideMenu;
      SimpleDraweeView ivSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivSideMenu == null) {
        break missingId;
      }

      id = R.id.ivSubMenuArrow;
      ImageView ivSubMenuArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSubMenuArrow == null) {
        break missingId;
      }

      id = R.id.llSideMenuItem;
      LinearLayout llSideMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (llSideMenuItem == null) {
        break missingId;
      }

      id = R.id.llSubMenu;
      LinearLayout llSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (llSubMenu == null) {
        break missingId;
      }

      id = R.id.tvSideMenu;
      TextView tvSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvSideMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, but only
      // after all five children were found.
      return new RawSideMenuBinding((LinearLayout) rootView, ivSideMenu, ivSubMenuArrow,
          llSideMenuItem, llSubMenu, tvSideMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
