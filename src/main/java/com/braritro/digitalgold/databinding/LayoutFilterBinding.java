/*
 * Binds the views of the layout_filter resource to typed fields, so callers reach its two Buttons,
 * two RecyclerViews and title TextView without doing their own lookups. Either inflate overload
 * builds the view tree from R.layout.layout_filter and hands it to bind. bind resolves each child
 * id in turn and calls the private constructor only after all of them are found, so every public
 * field of a returned instance is non-null. If any id is absent, bind throws rather than returning
 * a partial binding.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class LayoutFilterBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnCancelFilter;

  @NonNull
  public final RecyclerView rvFilterData;

  @NonNull
  public final RecyclerView rvFilterTitles;

  @NonNull
  public final TextView tvFilterTitle;

  private LayoutFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnApplyFilter,
      @NonNull Button btnCancelFilter, @NonNull RecyclerView rvFilterData,
      @NonNull RecyclerView rvFilterTitles, @NonNull TextView tvFilterTitle) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnCancelFilter = btnCancelFilter;
    this.rvFilterData = rvFilterData;
    this.rvFilterTitles = rvFilterTitles;
    this.tvFilterTitle = tvFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and attaching is done by hand below, so parent only
    // supplies the root's layout params. When attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view. The
    // checks run in a fixed order, so only the first absent view is reported.
    missingId: {
      id = R.id.btnApplyFilter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnCancelFilter;
      Button btnCancelFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelFilter == null) {
        break missingId;
      }

      id = R.id.rvFilterData;
      RecyclerView rvFilterData = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterData == null) {
        break missingId;
      }

      id = R.id.rvFilterTitles;
      RecyclerView rvFilterTitles = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterTitles == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the bound view to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new LayoutFilterBinding((LinearLayout) rootView, btnApplyFilter, btnCancelFilter,
          rvFilterData, rvFilterTitles, tvFilterTitle);
    }
    // getResourceName turns the numeric id into its package:id/name form. For example, a missing
    // title puts package:id/tvFilterTitle at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
