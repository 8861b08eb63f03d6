/*
 * Wraps the store-locator layout and gives typed access to the store list, its loading progress
 * bar, the no-data text and an inner LinearLayout. inflate builds the tree and hands it to bind,
 * which finds the four children by id and treats the root as main. A missing child stops the
 * lookups with an exception that names that child's id, so a binding object always holds non-null
 * references.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class ActivityStoreLocatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child found by id. It is a separate view from main, which is the root LinearLayout
   * itself.
   */
  @NonNull
  public final LinearLayout llStoreLocator;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar pbLoadStoreLocator;

  @NonNull
  public final RecyclerView rvStoreList;

  @NonNull
  public final TextView tvNoData;

  private ActivityStoreLocatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStoreLocator, @NonNull LinearLayout main,
      @NonNull ProgressBar pbLoadStoreLocator, @NonNull RecyclerView rvStoreList,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.llStoreLocator = llStoreLocator;
    this.main = main;
    this.pbLoadStoreLocator = pbLoadStoreLocator;
    this.rvStoreList = rvStoreList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that only the addView below attaches the root. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_store_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreLocatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the child that was not found. A full
    // match returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.llStoreLocator;
      LinearLayout llStoreLocator = ViewBindings.findChildViewById(rootView, id);
      if (llStoreLocator == null) {
        break missingId;
      }

      // The root is cast, not looked up, so main is always present. A non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pbLoadStoreLocator;
      ProgressBar pbLoadStoreLocator = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadStoreLocator == null) {
        break missingId;
      }

      id = R.id.rvStoreList;
      RecyclerView rvStoreList = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreList == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot and main return the same object.
      return new ActivityStoreLocatorBinding((LinearLayout) rootView, llStoreLocator, main,
          pbLoadStoreLocator, rvStoreList, tvNoData);
    }
    // If, for example, rvStoreList is missing, the lookups stop there without checking tvNoData,
    // and the message gives the resource name for R.id.rvStoreList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
