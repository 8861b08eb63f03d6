/*
 * Gives typed access to the activity_my_digi_gold_sip_list layout, a LinearLayout root with a
 * progress bar, a RecyclerView and a no-data TextView. Both inflate overloads inflate the layout
 * and hand its root to bind, and bind can also wrap a view inflated elsewhere. bind looks up all
 * three views before the private constructor runs, so an instance exists only when every field is
 * non-null.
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

public final class ActivityMyDigiGoldSipListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoadMyDigiGoldSIP;

  @NonNull
  public final RecyclerView rvMySipList;

  @NonNull
  public final TextView tvNoData;

  private ActivityMyDigiGoldSipListBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoadMyDigiGoldSIP, @NonNull RecyclerView rvMySipList, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.pbLoadMyDigiGoldSIP = pbLoadMyDigiGoldSIP;
    this.rvMySipList = rvMySipList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDigiGoldSipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDigiGoldSipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only supplies layout params here.
    // The view is added below only when asked, and that throws if parent is null.
    View root = inflater.inflate(R.layout.activity_my_digi_gold_sip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDigiGoldSipListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the first view not found.
    // For example, a layout without tvNoData passes the first two checks and reports tvNoData.
    missingId: {
      id = R.id.pbLoadMyDigiGoldSIP;
      ProgressBar pbLoadMyDigiGoldSIP = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMyDigiGoldSIP == null) {
        break missingId;
      }

      id = R.id.rvMySipList;
      RecyclerView rvMySipList = ViewBindings.findChildViewById(rootView, id);
      if (rvMySipList == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityMyDigiGoldSipListBinding((LinearLayout) rootView, pbLoadMyDigiGoldSIP, rvMySipList, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
