/*
 * Binds the loading layout: a RelativeLayout root holding an ImageView and a TextView. The inflate
 * overloads create the tree and call bind. bind looks up both views and either returns the binding
 * or throws a NullPointerException naming the missing id.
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

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView tvProgressMsg;

  private LoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loadingIcon,
      @NonNull TextView tvProgressMsg) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.tvProgressMsg = tvProgressMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; only attachToParent decides whether it is added to parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // The field loadingIcon is read from the id loading_icon; renaming the id in the layout
      // changes this lookup.
      id = R.id.loading_icon;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.tvProgressMsg;
      TextView tvProgressMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a RelativeLayout.
      return new LoadingBinding((RelativeLayout) rootView, loadingIcon, tvProgressMsg);
    }
    // If loading_icon is found and tvProgressMsg is not, id was last set to tvProgressMsg, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
