/*
 * Wraps the row_home_banner layout, a FrameLayout root holding one SimpleDraweeView banner image,
 * in a typed field. The inflate overloads end in bind, which looks up the image view and throws if
 * it is absent, so an instance is built only when that image view was found.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RowHomeBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBannerImage;

  private RowHomeBannerBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView ivBannerImage) {
    this.rootView = rootView;
    this.ivBannerImage = ivBannerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the banner root for bind rather than the parent. The
    // parent only provides layout params, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.row_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBannerImage;
      SimpleDraweeView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      return new RowHomeBannerBinding((FrameLayout) rootView, ivBannerImage);
    }
    // A missing ivBannerImage yields "Missing required view with ID: <package>:id/ivBannerImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
