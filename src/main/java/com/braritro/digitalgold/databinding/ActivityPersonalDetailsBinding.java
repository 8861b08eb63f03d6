/*
 * Exposes the views of the activity_personal_details layout as typed final fields. Both inflate
 * overloads build the tree and then call bind, which resolves each required child by id in a fixed
 * order, builds the nested binding for the included personal-details layout, and hands all
 * references to the private constructor; getRoot then returns the bound root.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class ActivityPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar pbMyProfile;

  @NonNull
  public final LayoutPersonalDetailsBinding personalDetails;

  @NonNull
  public final TextView tvPersonalDetailsDesc;

  private ActivityPersonalDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull RelativeLayout main, @NonNull ProgressBar pbMyProfile,
      @NonNull LayoutPersonalDetailsBinding personalDetails,
      @NonNull TextView tvPersonalDetailsDesc) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.main = main;
    this.pbMyProfile = pbMyProfile;
    this.personalDetails = personalDetails;
    this.tvPersonalDetailsDesc = tvPersonalDetailsDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; attaching happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // main is the root itself cast to RelativeLayout, so it and rootView are the same object; a
      // root of another type throws ClassCastException here, after btnNext is found.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pbMyProfile;
      ProgressBar pbMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (pbMyProfile == null) {
        break missingId;
      }

      id = R.id.personalDetails;
      View personalDetails = ViewBindings.findChildViewById(rootView, id);
      if (personalDetails == null) {
        break missingId;
      }
      // The included layout's root is bound through its own binding class before
      // tvPersonalDetailsDesc is looked up.
      LayoutPersonalDetailsBinding binding_personalDetails = LayoutPersonalDetailsBinding.bind(personalDetails);

      id = R.id.tvPersonalDetailsDesc;
      TextView tvPersonalDetailsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDetailsDesc == null) {
        break missingId;
      }

      return new ActivityPersonalDetailsBinding((RelativeLayout) rootView, btnNext, main, pbMyProfile,
          binding_personalDetails, tvPersonalDetailsDesc);
    }
    // id still holds the lookup that broke out; if btnNext is absent, the message names btnNext
    // even when later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
