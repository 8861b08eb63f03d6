/*
 * Gives typed access to the five views of the raw_how_its_works layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind can
 * also be called on a tree inflated elsewhere. It looks up each child by id in a fixed order and
 * either returns a holder or throws a NullPointerException naming the first id it could not find.
 * Every field is final and set once in the private constructor, so a binding keeps the same view
 * references for its whole life.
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

public final class RawHowItsWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHowItsWorks;

  @NonNull
  public final LinearLayout llPayMonthly;

  @NonNull
  public final TextView tvHowItsWorksTitle;

  @NonNull
  public final TextView tvHowItsWorksValue;

  @NonNull
  public final View viewHowItsWorks;

  private RawHowItsWorksBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivHowItsWorks, @NonNull LinearLayout llPayMonthly,
      @NonNull TextView tvHowItsWorksTitle, @NonNull TextView tvHowItsWorksValue,
      @NonNull View viewHowItsWorks) {
    this.rootView = rootView;
    this.ivHowItsWorks = ivHowItsWorks;
    this.llPayMonthly = llPayMonthly;
    this.tvHowItsWorksTitle = tvHowItsWorksTitle;
    this.tvHowItsWorksValue = tvHowItsWorksValue;
    this.viewHowItsWorks = viewHowItsWorks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawHowItsWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached, so
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawHowItsWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent, when given, only supplies layout params, and attaching is done by
    // addView below so that bind still receives the layout root.
    View root = inflater.inflate(R.layout.raw_how_its_works, parent, false);
    // Passing attachToParent as true with a null parent throws a NullPointerException at addView,
    // because parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawHowItsWorksBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out of this labelled block with id still set to that view's id and
    // skips the constructor. The method returns from inside the block only when all five views are
    // found.
    missingId: {
      id = R.id.ivHowItsWorks;
      SimpleDraweeView ivHowItsWorks = ViewBindings.findChildViewById(rootView, id);
      if (ivHowItsWorks == null) {
        break missingId;
      }

      id = R.id.llPayMonthly;
      LinearLayout llPayMonthly = ViewBindings.findChildViewById(rootView, id);
      if (llPayMonthly == null) {
        break missingId;
      }

      id = R.id.tvHowItsWorksTitle;
      TextView tvHowItsWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItsWorksTitle == null) {
        break missingId;
      }

      id = R.id.tvHowItsWorksValue;
      TextView tvHowItsWorksValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItsWorksValue == null) {
        break missingId;
      }

      id = R.id.viewHowItsWorks;
      View viewHowItsWorks = ViewBindings.findChildViewById(rootView, id);
      if (viewHowItsWorks == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws a ClassCastException here,
      // after all five lookups have succeeded.
      return new RawHowItsWorksBinding((LinearLayout) rootView, ivHowItsWorks, llPayMonthly,
          tvHowItsWorksTitle, tvHowItsWorksValue, viewHowItsWorks);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing title
    // view is reported by its tvHowItsWorksTitle entry rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
