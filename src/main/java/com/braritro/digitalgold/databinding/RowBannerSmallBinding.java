/*
 * Binds the row_banner_small layout to a typed holder. Either inflate overload builds the view
 * tree and hands it to bind, which looks up the one SimpleDraweeView child by id and only then
 * constructs the holder, so every instance carries a non-null image view beside its RelativeLayout
 * root.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RowBannerSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBranchGalleryImage;

  private RowBannerSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivBranchGalleryImage) {
    this.rootView = rootView;
    this.ivBranchGalleryImage = ivBranchGalleryImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBannerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBannerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while still letting parent supply
    // layout parameters; attaching happens only in the branch below, so a call with attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_banner_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBannerSmallBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivBranchGalleryImage;
      SimpleDraweeView ivBranchGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBranchGalleryImage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // fails here with a ClassCastException instead of producing a holder.
      return new RowBannerSmallBinding((RelativeLayout) rootView, ivBranchGalleryImage);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
