/*
 * Gives typed access to the views of the activity_refer_friend layout: a button, a container, a
 * progress bar and four text views under a RelativeLayout root. inflate creates the tree and bind
 * collects each child by id, throwing with the id's resource name as soon as one is missing, so a
 * built instance has every field filled.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class ActivityReferFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReferAFriend;

  @NonNull
  public final LinearLayout llReferAFriend;

  /**
   * Alias of rootView: both fields point to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar pbLoadReferAFriend;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvReferenceCode;

  @NonNull
  public final TextView tvReferenceCodeContent;

  @NonNull
  public final TextView tvReferenceCodeTitle;

  private ActivityReferFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReferAFriend, @NonNull LinearLayout llReferAFriend,
      @NonNull RelativeLayout main, @NonNull ProgressBar pbLoadReferAFriend,
      @NonNull TextView tvNoData, @NonNull TextView tvReferenceCode,
      @NonNull TextView tvReferenceCodeContent, @NonNull TextView tvReferenceCodeTitle) {
    this.rootView = rootView;
    this.btnReferAFriend = btnReferAFriend;
    this.llReferAFriend = llReferAFriend;
    this.main = main;
    this.pbLoadReferAFriend = pbLoadReferAFriend;
    this.tvNoData = tvNoData;
    this.tvReferenceCode = tvReferenceCode;
    this.tvReferenceCodeContent = tvReferenceCodeContent;
    this.tvReferenceCodeTitle = tvReferenceCodeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller attaches it, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_refer_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout that contains all seven ids below; otherwise it
   * throws instead of returning.
   */
  @NonNull
  public static ActivityReferFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception names the first missing view.
    int id;
    // With no included layouts, every failure leaves through break, and the id variable names the
    // first view not found; for example, a missing tvReferenceCode gives a message ending in
    // id/tvReferenceCode.
    missingId: {
      id = R.id.btnReferAFriend;
      Button btnReferAFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnReferAFriend == null) {
        break missingId;
      }

      id = R.id.llReferAFriend;
      LinearLayout llReferAFriend = ViewBindings.findChildViewById(rootView, id);
      if (llReferAFriend == null) {
        break missingId;
      }

      // main is the cast root, not a lookup, so a root that is not a RelativeLayout fails here
      // with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pbLoadReferAFriend;
      ProgressBar pbLoadReferAFriend = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadReferAFriend == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvReferenceCode;
      TextView tvReferenceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceCode == null) {
        break missingId;
      }

      id = R.id.tvReferenceCodeContent;
      TextView tvReferenceCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceCodeContent == null) {
        break missingId;
      }

      id = R.id.tvReferenceCodeTitle;
      TextView tvReferenceCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceCodeTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast again for the rootView
      // argument.
      return new ActivityReferFriendBinding((RelativeLayout) rootView, btnReferAFriend,
          llReferAFriend, main, pbLoadReferAFriend, tvNoData, tvReferenceCode, tvReferenceCodeContent,
          tvReferenceCodeTitle);
    }
    // Only reached via break, with id set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
