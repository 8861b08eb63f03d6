/*
 * Binds the row_video_banner layout, a RelativeLayout root holding a Media3 PlayerView. bind looks
 * up only the PlayerView. rlVideo is the root itself, so rlVideo and getRoot() return the same
 * object.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class RowVideoBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlVideo;

  private RowVideoBannerBinding(@NonNull RelativeLayout rootView, @NonNull PlayerView playerView,
      @NonNull RelativeLayout rlVideo) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.rlVideo = rlVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVideoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the row is attached through addView when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.row_video_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVideoBannerBinding bind(@NonNull View rootView) {
    // Only one lookup can fail here, so any exception names playerView.
    int id;
    missingId: {
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root layout itself serves as rlVideo
      RelativeLayout rlVideo = (RelativeLayout) rootView;

      // The root is passed twice, as rootView and as rlVideo, because rlVideo is taken from the
      // root instead of being searched for.
      return new RowVideoBannerBinding((RelativeLayout) rootView, playerView, rlVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
