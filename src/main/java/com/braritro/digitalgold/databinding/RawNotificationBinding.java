/*
 * Wraps the raw_notification layout, whose root is a CardView, and exposes five children as typed
 * fields: its image view, the RelativeLayout around it, and the message, time and title TextViews.
 * inflate creates the view tree and bind resolves and checks all five children. The private
 * constructor is reached only after every lookup succeeds, so no field is ever null.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RawNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView ivNotificationImage;

  @NonNull
  public final RelativeLayout rlNotificationImage;

  @NonNull
  public final TextView tvNotificationMessage;

  @NonNull
  public final TextView tvNotificationTime;

  @NonNull
  public final TextView tvNotificationTitle;

  private RawNotificationBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView ivNotificationImage,
      @NonNull RelativeLayout rlNotificationImage, @NonNull TextView tvNotificationMessage,
      @NonNull TextView tvNotificationTime, @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.ivNotificationImage = ivNotificationImage;
    this.rlNotificationImage = rlNotificationImage;
    this.tvNotificationMessage = tvNotificationMessage;
    this.tvNotificationTime = tvNotificationTime;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, and the view is added to parent afterward. Inflation
    // therefore never attaches on its own, and bind receives the card itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.raw_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, image first and title last, and id is reassigned before each
    // one, so a break leaves id holding the first absent view. For example, if only
    // tvNotificationTime is missing, the three earlier lookups succeed and id is
    // R.id.tvNotificationTime when the block is exited.
    missingId: {
      id = R.id.ivNotificationImage;
      SimpleDraweeView ivNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationImage == null) {
        break missingId;
      }

      id = R.id.rlNotificationImage;
      RelativeLayout rlNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationImage == null) {
        break missingId;
      }

      id = R.id.tvNotificationMessage;
      TextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMessage == null) {
        break missingId;
      }

      id = R.id.tvNotificationTime;
      TextView tvNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTime == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView, and any other root type throws
      // ClassCastException here.
      return new RawNotificationBinding((CardView) rootView, ivNotificationImage,
          rlNotificationImage, tvNotificationMessage, tvNotificationTime, tvNotificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
