/*
 * Binds the activity_image_transition layout, whose LinearLayout root holds a RecyclerView and a
 * CustomViewPager; inflate creates the tree, and bind looks up both children by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.CustomViewPager;

public final class ActivityImageTransitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, because bind casts rootView for both.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvMoreImages;

  @NonNull
  public final CustomViewPager vpMoreImage;

  private ActivityImageTransitionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvMoreImages,
      @NonNull CustomViewPager vpMoreImage) {
    this.rootView = rootView;
    this.main = main;
    this.rvMoreImages = rvMoreImages;
    this.vpMoreImage = vpMoreImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind sees the new root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_image_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageTransitionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks to the throw below, so the return is the only normal exit.
    missingId: {
      // Taken from the root by cast, not by id, so a root of another type throws
      // ClassCastException before any lookup.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvMoreImages;
      RecyclerView rvMoreImages = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreImages == null) {
        break missingId;
      }

      id = R.id.vpMoreImage;
      // The result is cast to CustomViewPager by the assignment, so a plain view under this id
      // fails with ClassCastException.
      CustomViewPager vpMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (vpMoreImage == null) {
        break missingId;
      }

      return new ActivityImageTransitionBinding((LinearLayout) rootView, main, rvMoreImages,
          vpMoreImage);
    }
    // Example: with vpMoreImage absent, id holds R.id.vpMoreImage, and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
