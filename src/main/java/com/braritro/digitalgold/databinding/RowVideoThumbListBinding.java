/*
 * Binds the row_video_thumb_list layout, a LinearLayout root holding the SimpleDraweeView
 * ivThumbVideo, the RelativeLayout rlVideo and the TextView tvVideoTitle. inflate builds the tree
 * and passes it to bind. bind finds all three below the root in a fixed order and throws on the
 * first one that is missing.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RowVideoThumbListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivThumbVideo;

  /**
   * Unlike rlVideo in the video banner row, this one is a child found by lookup. findChildViewById
   * never returns the root, so it is a different view from getRoot().
   */
  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvVideoTitle;

  private RowVideoThumbListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivThumbVideo, @NonNull RelativeLayout rlVideo,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivThumbVideo = ivThumbVideo;
    this.rlVideo = rlVideo;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVideoThumbListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVideoThumbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_video_thumb_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVideoThumbListBinding bind(@NonNull View rootView) {
    int id;
    // The block exits either by returning a complete binding or by breaking with id set to the
    // failed lookup; no path returns a partial binding.
    missingId: {
      id = R.id.ivThumbVideo;
      SimpleDraweeView ivThumbVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbVideo == null) {
        break missingId;
      }

      id = R.id.rlVideo;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new RowVideoThumbListBinding((LinearLayout) rootView, ivThumbVideo, rlVideo,
          tvVideoTitle);
    }
    // For example, a layout without tvVideoTitle reaches here with id equal to R.id.tvVideoTitle,
    // and the thrown message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
