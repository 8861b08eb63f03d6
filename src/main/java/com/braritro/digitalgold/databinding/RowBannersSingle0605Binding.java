/*
 * Binds the row_banners_single_06_05 layout to a holder whose only child field is a
 * SimpleDraweeView under a RelativeLayout root. Both inflate overloads end in bind, which
 * constructs the holder only after that child is found, so a returned instance never holds a null
 * view.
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

public final class RowBannersSingle0605Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBranchGalleryImage;

  private RowBannersSingle0605Binding(@NonNull RelativeLayout rootView,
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
  public static RowBannersSingle0605Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBannersSingle0605Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from adding root to parent, so the later addView is
    // the only attachment; parent is still passed so its layout parameters apply, and it must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_banners_single_06_05, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBannersSingle0605Binding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivBranchGalleryImage;
      // findChildViewById searches the root's descendants and returns null on no match; a view
      // with this id but a different class would fail with a ClassCastException at this assignment
      // rather than return null.
      SimpleDraweeView ivBranchGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBranchGalleryImage == null) {
        break missingId;
      }

      return new RowBannersSingle0605Binding((RelativeLayout) rootView, ivBranchGalleryImage);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
