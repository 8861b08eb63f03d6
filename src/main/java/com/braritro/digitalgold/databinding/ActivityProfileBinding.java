/*
 * Exposes the views of the activity_profile layout as typed final fields, including a
 * RoundedImageView and nested bindings for two included layouts. Both inflate overloads build the
 * view tree and then call bind; callers with a tree already inflated call bind directly. bind
 * looks up each required child in a fixed order, stops at the first absent one and throws naming
 * its id, and otherwise passes every reference to the private constructor. No state is kept beyond
 * these final references, so they stay fixed for the binding's lifetime.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.RoundedImageView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final FrameLayout flMyProfile;

  /**
   * Typed as RoundedImageView, so the view under this id must be that class; the lookup result is
   * assigned to this type without any check of its own.
   */
  @NonNull
  public final RoundedImageView ivMyProfile;

  @NonNull
  public final ImageView ivMyProfileEdit;

  @NonNull
  public final ImageView ivMyProfilePlaceHolder;

  /**
   * Nested binding object for an included layout, built from that layout's root view rather than
   * stored as a View.
   */
  @NonNull
  public final LayoutPopupDeleteAccountBinding layoutDeleteAccount;

  @NonNull
  public final LinearLayout llDeleteAccount;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar pbProfilePicUpload;

  @NonNull
  public final LayoutPersonalDetailsBinding personalDetails;

  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpdate,
      @NonNull FrameLayout flMyProfile, @NonNull RoundedImageView ivMyProfile,
      @NonNull ImageView ivMyProfileEdit, @NonNull ImageView ivMyProfilePlaceHolder,
      @NonNull LayoutPopupDeleteAccountBinding layoutDeleteAccount,
      @NonNull LinearLayout llDeleteAccount, @NonNull RelativeLayout main,
      @NonNull ProgressBar pbProfilePicUpload,
      @NonNull LayoutPersonalDetailsBinding personalDetails) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.flMyProfile = flMyProfile;
    this.ivMyProfile = ivMyProfile;
    this.ivMyProfileEdit = ivMyProfileEdit;
    this.ivMyProfilePlaceHolder = ivMyProfilePlaceHolder;
    this.layoutDeleteAccount = layoutDeleteAccount;
    this.llDeleteAccount = llDeleteAccount;
    this.main = main;
    this.pbProfilePicUpload = pbProfilePicUpload;
    this.personalDetails = personalDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; attaching is done explicitly below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so with btnUpdate and ivMyProfile both absent, the
      // exception names btnUpdate.
      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.flMyProfile;
      FrameLayout flMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (flMyProfile == null) {
        break missingId;
      }

      id = R.id.ivMyProfile;
      RoundedImageView ivMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivMyProfile == null) {
        break missingId;
      }

      id = R.id.ivMyProfileEdit;
      ImageView ivMyProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMyProfileEdit == null) {
        break missingId;
      }

      id = R.id.ivMyProfilePlaceHolder;
      ImageView ivMyProfilePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivMyProfilePlaceHolder == null) {
        break missingId;
      }

      id = R.id.layoutDeleteAccount;
      View layoutDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteAccount == null) {
        break missingId;
      }
      // The included layout's root is bound through its own binding class here, before
      // llDeleteAccount is looked up.
      LayoutPopupDeleteAccountBinding binding_layoutDeleteAccount = LayoutPopupDeleteAccountBinding.bind(layoutDeleteAccount);

      id = R.id.llDeleteAccount;
      LinearLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root is not a RelativeLayout, but only once the
      // seven lookups above have succeeded.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pbProfilePicUpload;
      ProgressBar pbProfilePicUpload = ViewBindings.findChildViewById(rootView, id);
      if (pbProfilePicUpload == null) {
        break missingId;
      }

      id = R.id.personalDetails;
      View personalDetails = ViewBindings.findChildViewById(rootView, id);
      if (personalDetails == null) {
        break missingId;
      }
      // Second included layout, bound last, just before the constructor call.
      LayoutPersonalDetailsBinding binding_personalDetails = LayoutPersonalDetailsBinding.bind(personalDetails);

      // Reached only when every lookup found its view; the root is cast again, so rootView and
      // main refer to the same view.
      return new ActivityProfileBinding((RelativeLayout) rootView, btnUpdate, flMyProfile,
          ivMyProfile, ivMyProfileEdit, ivMyProfilePlaceHolder, binding_layoutDeleteAccount,
          llDeleteAccount, main, pbProfilePicUpload, binding_personalDetails);
    }
    // Runs only after a break, with id still holding the failing lookup's id; getResourceName
    // expands it to a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
