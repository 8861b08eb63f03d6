/*
 * Exposes the filter panel's ten views as typed fields: apply and reset buttons, a close icon, two
 * progress bars, two lists, a search box and two text views. Both inflate overloads inflate the
 * layout unattached, add it to the parent only when asked and pass the root to bind. bind resolves
 * every ID in turn and builds the binding only if all ten are present, otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;

/**
 * Typed references to the views of layout_ecom_filter, the filter panel of the product list and search screens.
 */
public final class LayoutEcomFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnResetFilter;

  @NonNull
  public final ImageView ivCloseFilter;

  @NonNull
  public final ProgressBar pbLoadFilterTitles;

  @NonNull
  public final ProgressBar pbLoadFilterValues;

  /**
   * bind attaches nothing to the two lists; a screen using this binding must set their layout
   * managers and adapters itself.
   */
  @NonNull
  public final RecyclerView rvFilterData;

  @NonNull
  public final RecyclerView rvFilterTitles;

  /**
   * This field has the AndroidX AppCompat SearchView type, so the layout must declare that class;
   * a framework SearchView under this ID would fail the cast when bind assigns it.
   */
  @NonNull
  public final SearchView svFilerValues;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvNoFilterValueData;

  /**
   * Reached only from bind after every lookup succeeded, so each argument is non-null.
   */
  private LayoutEcomFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnApplyFilter, @NonNull Button btnResetFilter, @NonNull ImageView ivCloseFilter, @NonNull ProgressBar pbLoadFilterTitles, @NonNull ProgressBar pbLoadFilterValues, @NonNull RecyclerView rvFilterData, @NonNull RecyclerView rvFilterTitles, @NonNull SearchView svFilerValues, @NonNull TextView tvFilterTitle, @NonNull TextView tvNoFilterValueData) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnResetFilter = btnResetFilter;
    this.ivCloseFilter = ivCloseFilter;
    this.pbLoadFilterTitles = pbLoadFilterTitles;
    this.pbLoadFilterValues = pbLoadFilterValues;
    this.rvFilterData = rvFilterData;
    this.rvFilterTitles = rvFilterTitles;
    this.svFilerValues = svFilerValues;
    this.tvFilterTitle = tvFilterTitle;
    this.tvNoFilterValueData = tvNoFilterValueData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEcomFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given parent layout params; the caller adds
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEcomFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below so
    // inflate returns the panel's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_ecom_filter, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEcomFilterBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; returning from
    // inside it is the only way to succeed.
    missingId: {
      id = R.id.btnApplyFilter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      Button btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.ivCloseFilter;
      ImageView ivCloseFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFilter == null) {
        break missingId;
      }

      id = R.id.pbLoadFilterTitles;
      ProgressBar pbLoadFilterTitles = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadFilterTitles == null) {
        break missingId;
      }

      id = R.id.pbLoadFilterValues;
      ProgressBar pbLoadFilterValues = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadFilterValues == null) {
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

      id = R.id.svFilerValues;
      SearchView svFilerValues = ViewBindings.findChildViewById(rootView, id);
      if (svFilerValues == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvNoFilterValueData;
      TextView tvNoFilterValueData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFilterValueData == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is any other type throws
      // ClassCastException here.
      return new LayoutEcomFilterBinding((LinearLayout) rootView, btnApplyFilter, btnResetFilter, ivCloseFilter, pbLoadFilterTitles, pbLoadFilterValues, rvFilterData, rvFilterTitles, svFilerValues, tvFilterTitle, tvNoFilterValueData);
    }
    // Turns the failing ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
