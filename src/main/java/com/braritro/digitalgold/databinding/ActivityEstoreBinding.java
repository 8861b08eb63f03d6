/*
 * Binds the activity_estore layout, whose root is a LinearLayout, to typed view fields. inflate
 * builds the tree and passes its root to bind, which looks up eight required children by id and
 * throws with the missing id's resource name if any is absent. On success every public final field
 * points into that one tree, and getRoot returns its top view. The field main is the root itself,
 * not a child view.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class ActivityEstoreBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and also stored as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar pbLoadEstore;

  @NonNull
  public final ProgressBar pbLoadingVideo;

  /**
   * The view with id rlPlayVideo must be a FrameLayout, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rlPlayVideo;

  @NonNull
  public final RecyclerView rvOtherVideosList;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPlayingVideoTitle;

  @NonNull
  public final WebView wvVideo;

  private ActivityEstoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivZoom,
      @NonNull LinearLayout main, @NonNull ProgressBar pbLoadEstore,
      @NonNull ProgressBar pbLoadingVideo, @NonNull FrameLayout rlPlayVideo,
      @NonNull RecyclerView rvOtherVideosList, @NonNull TextView tvNoData,
      @NonNull TextView tvPlayingVideoTitle, @NonNull WebView wvVideo) {
    this.rootView = rootView;
    this.ivZoom = ivZoom;
    this.main = main;
    this.pbLoadEstore = pbLoadEstore;
    this.pbLoadingVideo = pbLoadingVideo;
    this.rlPlayVideo = rlPlayVideo;
    this.rvOtherVideosList = rvOtherVideosList;
    this.tvNoData = tvNoData;
    this.tvPlayingVideoTitle = tvPlayingVideoTitle;
    this.wvVideo = wvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEstoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, so bind receives the root and not
    // parent; any attaching is done just below.
    View root = inflater.inflate(R.layout.activity_estore, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivZoom;
      ImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a LinearLayout fails here with ClassCastException
      // before the remaining ids are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pbLoadEstore;
      ProgressBar pbLoadEstore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadEstore == null) {
        break missingId;
      }

      id = R.id.pbLoadingVideo;
      ProgressBar pbLoadingVideo = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingVideo == null) {
        break missingId;
      }

      id = R.id.rlPlayVideo;
      FrameLayout rlPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayVideo == null) {
        break missingId;
      }

      id = R.id.rvOtherVideosList;
      RecyclerView rvOtherVideosList = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherVideosList == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvPlayingVideoTitle;
      TextView tvPlayingVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingVideoTitle == null) {
        break missingId;
      }

      id = R.id.wvVideo;
      WebView wvVideo = ViewBindings.findChildViewById(rootView, id);
      if (wvVideo == null) {
        break missingId;
      }

      // Reached only if all eight child lookups succeeded.
      return new ActivityEstoreBinding((LinearLayout) rootView, ivZoom, main, pbLoadEstore,
          pbLoadingVideo, rlPlayVideo, rvOtherVideosList, tvNoData, tvPlayingVideoTitle, wvVideo);
    }
    // Only the first absent view is reported. For example, if ivZoom and wvVideo are both missing,
    // the block exits at ivZoom and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
