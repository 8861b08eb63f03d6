/*
 * Wraps one inflated raw_category_5 layout and keeps direct references to its image view, name
 * text and an extra view, so callers do not repeat lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind finds each required child by ID and stops at the first one that
 * is absent, throwing an exception with that ID's resource name. When every lookup succeeds, the
 * private constructor stores the references. The root must be a LinearLayout, and that same object
 * is returned by getRoot and held in llRawCategoryType5.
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

public final class RawCategory5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCategoryImage;

  /**
   * This is the same object as rootView. bind casts the root instead of searching for it, so this
   * view can never be reported as missing.
   */
  @NonNull
  public final LinearLayout llRawCategoryType5;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final View viewType5;

  private RawCategory5Binding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivCategoryImage, @NonNull LinearLayout llRawCategoryType5,
      @NonNull TextView tvCategoryName, @NonNull View viewType5) {
    this.rootView = rootView;
    this.ivCategoryImage = ivCategoryImage;
    this.llRawCategoryType5 = llRawCategoryType5;
    this.tvCategoryName = tvCategoryName;
    this.viewType5 = viewType5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawCategory5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawCategory5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater only uses it to derive layout
    // params. The attach itself happens in the addView below, which means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_category_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawCategory5Binding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that lookup's ID, so a break leaves it naming the first
    // missing view. For example, if ivCategoryImage is found but tvCategoryName is not, the
    // message below names tvCategoryName.
    missingId: {
      id = R.id.ivCategoryImage;
      SimpleDraweeView ivCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryImage == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException. The image lookup
      // above still runs first.
      LinearLayout llRawCategoryType5 = (LinearLayout) rootView;

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.viewType5;
      View viewType5 = ViewBindings.findChildViewById(rootView, id);
      if (viewType5 == null) {
        break missingId;
      }

      return new RawCategory5Binding((LinearLayout) rootView, ivCategoryImage, llRawCategoryType5,
          tvCategoryName, viewType5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
