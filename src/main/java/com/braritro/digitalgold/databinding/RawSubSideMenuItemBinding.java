/*
 * Binds one submenu row from R.layout.raw_sub_side_menu_item: an icon, a label and the row
 * container. bind checks the icon and the label by id and throws, naming the first one that is
 * missing. The container is not looked up; it is the root itself.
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

public final class RawSubSideMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivSideSubMenu;

  @NonNull
  public final LinearLayout llSideSubMenuItem;

  @NonNull
  public final TextView tvSideSubMenu;

  private RawSubSideMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivSideSubMenu, @NonNull LinearLayout llSideSubMenuItem,
      @NonNull TextView tvSideSubMenu) {
    this.rootView = rootView;
    this.ivSideSubMenu = ivSideSubMenu;
    this.llSideSubMenuItem = llSideSubMenuItem;
    this.tvSideSubMenu = tvSideSubMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawSubSideMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawSubSideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload chain, attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.raw_sub_side_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawSubSideMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSideSubMenu;
      SimpleDraweeView ivSideSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivSideSubMenu == null) {
        break missingId;
      }

      // The container needs no id lookup because it is the root, cast to LinearLayout; id still
      // holds the icon's id here, and a failed cast raises ClassCastException rather than the
      // missing-view message.
      LinearLayout llSideSubMenuItem = (LinearLayout) rootView;

      id = R.id.tvSideSubMenu;
      TextView tvSideSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvSideSubMenu == null) {
        break missingId;
      }

      // llSideSubMenuItem and the root passed first are the same object, so the field and getRoot
      // return one view.
      return new RawSubSideMenuItemBinding((LinearLayout) rootView, ivSideSubMenu,
          llSideSubMenuItem, tvSideSubMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
