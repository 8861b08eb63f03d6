/*
 * Binds the FAQ row layout to four child views under a LinearLayout root: a View named ViewFaq, an
 * arrow ImageView and two TextViews. Inflate creates the row and hands it to bind. Bind looks up
 * each child in turn and either builds the binding with all four set or throws, naming the first
 * id it could not find.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class RawFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ViewFaq;

  @NonNull
  public final ImageView ivArrowFaq;

  @NonNull
  public final TextView tvFaqTitle;

  @NonNull
  public final TextView tvFaqValue;

  private RawFaqBinding(@NonNull LinearLayout rootView, @NonNull View ViewFaq,
      @NonNull ImageView ivArrowFaq, @NonNull TextView tvFaqTitle, @NonNull TextView tvFaqValue) {
    this.rootView = rootView;
    this.ViewFaq = ViewFaq;
    this.ivArrowFaq = ivArrowFaq;
    this.tvFaqTitle = tvFaqTitle;
    this.tvFaqValue = tvFaqValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False here keeps inflate from attaching; parent, if given, still supplies layout params, and
    // the addView below attaches only on request.
    View root = inflater.inflate(R.layout.raw_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawFaqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // ViewFaq is checked first, so a layout lacking both ViewFaq and tvFaqValue reports ViewFaq.
      id = R.id.ViewFaq;
      View ViewFaq = ViewBindings.findChildViewById(rootView, id);
      if (ViewFaq == null) {
        break missingId;
      }

      id = R.id.ivArrowFaq;
      ImageView ivArrowFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFaq == null) {
        break missingId;
      }

      id = R.id.tvFaqTitle;
      TextView tvFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      id = R.id.tvFaqValue;
      TextView tvFaqValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout; this happens only after
      // all four lookups have succeeded.
      return new RawFaqBinding((LinearLayout) rootView, ViewFaq, ivArrowFaq, tvFaqTitle,
          tvFaqValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
