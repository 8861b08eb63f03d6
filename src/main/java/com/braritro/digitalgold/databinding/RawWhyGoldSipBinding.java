/*
 * Binds the raw_why_gold_sip layout: inflate builds it, and bind finds five children under the
 * LinearLayout root, among them a Fresco SimpleDraweeView and a plain View. bind checks each
 * lookup in declaration order and throws a NullPointerException naming the first ID it cannot
 * find. A returned instance therefore always has all five fields set.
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

public final class RawWhyGoldSipBinding implements ViewBinding {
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

  /**
   * Typed as View, so any view class under this ID satisfies bind.
   */
  @NonNull
  public final View viewHowItsWorks;

  private RawWhyGoldSipBinding(@NonNull LinearLayout rootView,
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
  public static RawWhyGoldSipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawWhyGoldSipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; when attachToParent is true the root is added
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.raw_why_gold_sip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawWhyGoldSipBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's ID, skipping the
    // constructor.
    missingId: {
      id = R.id.ivHowItsWorks;
      // findChildViewById's result is cast to the variable's type, so a view of another class
      // under this ID fails with ClassCastException.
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

      // The root is cast rather than searched, so it must be a LinearLayout.
      return new RawWhyGoldSipBinding((LinearLayout) rootView, ivHowItsWorks, llPayMonthly,
          tvHowItsWorksTitle, tvHowItsWorksValue, viewHowItsWorks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
