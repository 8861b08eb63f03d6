/*
 * Gives typed access to the activity_notifications layout: the RelativeLayout root, a ProgressBar,
 * a RecyclerView and a TextView. inflate builds the tree and passes its root to bind, which checks
 * the three child ids in order. bind either throws, naming the first missing id, or returns an
 * instance whose fields stay fixed for its lifetime.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; it is filled by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar pbLoadNotifications;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final TextView tvNoData;

  private ActivityNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull ProgressBar pbLoadNotifications,
      @NonNull RecyclerView rvNotifications, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.main = main;
    this.pbLoadNotifications = pbLoadNotifications;
    this.rvNotifications = rvNotifications;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout root; attachToParent true requires
    // a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is first assigned; no break can occur before then, so the error
      // path always has an id. A root of the wrong type fails here with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pbLoadNotifications;
      ProgressBar pbLoadNotifications = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadNotifications == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityNotificationsBinding((RelativeLayout) rootView, main,
          pbLoadNotifications, rvNotifications, tvNoData);
    }
    // Example: if rvNotifications is missing, id holds R.id.rvNotifications, and its
    // package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
