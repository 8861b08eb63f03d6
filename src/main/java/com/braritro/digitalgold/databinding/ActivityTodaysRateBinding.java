/*
 * Wraps the today's-rate layout, exposing the OK button, the rates RecyclerView and the root
 * LinearLayout as main. inflate hands the new tree to bind, which checks the button and then the
 * list by id and throws for the first one it cannot find. The root itself needs no lookup, so
 * getRoot and main both return it.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class ActivityTodaysRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTodaysRateOk;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvTodaysRate;

  private ActivityTodaysRateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTodaysRateOk, @NonNull LinearLayout main,
      @NonNull RecyclerView rvTodaysRate) {
    this.rootView = rootView;
    this.btnTodaysRateOk = btnTodaysRateOk;
    this.main = main;
    this.rvTodaysRate = rvTodaysRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodaysRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodaysRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. Attaching is left to addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_todays_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodaysRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each lookup, a break leaves it naming the child that was not
    // found. For example, a missing rvTodaysRate leaves R.id.rvTodaysRate for the message below.
    missingId: {
      id = R.id.btnTodaysRateOk;
      Button btnTodaysRateOk = ViewBindings.findChildViewById(rootView, id);
      if (btnTodaysRateOk == null) {
        break missingId;
      }

      // This cast uses no id. A root of any other type fails with ClassCastException, not the
      // missing-view exception.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvTodaysRate;
      RecyclerView rvTodaysRate = ViewBindings.findChildViewById(rootView, id);
      if (rvTodaysRate == null) {
        break missingId;
      }

      return new ActivityTodaysRateBinding((LinearLayout) rootView, btnTodaysRateOk, main,
          rvTodaysRate);
    }
    // getResourceName converts the numeric id into its readable package:type/entry form, so the
    // exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
