/*
 * Holds typed references to the eight text views of the menu_contacts layout, whose root is a
 * ScrollView. Both inflate overloads build the tree and hand it to bind. bind looks up the text
 * views one by one in a fixed order. It stops at the first one missing and throws an error naming
 * it; otherwise it returns a binding holding all of them. The fields are final, so each binding
 * stays tied to the tree passed to bind.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class MenuContactsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvInstagram;

  @NonNull
  public final TextView tvTwitter;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView tvWhatsappUs;

  @NonNull
  public final TextView tvYoutube;

  /**
   * Private so that the eight text views can only come from bind's null-checked lookups.
   */
  private MenuContactsBinding(@NonNull ScrollView rootView, @NonNull TextView tvCall,
      @NonNull TextView tvClose, @NonNull TextView tvFacebook, @NonNull TextView tvInstagram,
      @NonNull TextView tvTwitter, @NonNull TextView tvWebsite, @NonNull TextView tvWhatsappUs,
      @NonNull TextView tvYoutube) {
    this.rootView = rootView;
    this.tvCall = tvCall;
    this.tvClose = tvClose;
    this.tvFacebook = tvFacebook;
    this.tvInstagram = tvInstagram;
    this.tvTwitter = tvTwitter;
    this.tvWebsite = tvWebsite;
    this.tvWhatsappUs = tvWhatsappUs;
    this.tvYoutube = tvYoutube;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is free for the caller to place anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attachment depends only on attachToParent; passing true there
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.menu_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuContactsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Checks run from tvCall through tvYoutube, and the first failure ends the search, so later
      // views are not looked up at all.
      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvFacebook;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tvInstagram;
      TextView tvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = R.id.tvTwitter;
      TextView tvTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitter == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.tvWhatsappUs;
      TextView tvWhatsappUs = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsappUs == null) {
        break missingId;
      }

      id = R.id.tvYoutube;
      TextView tvYoutube = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutube == null) {
        break missingId;
      }

      // The cast needs a ScrollView root; any other root throws ClassCastException after all
      // lookups succeeded.
      return new MenuContactsBinding((ScrollView) rootView, tvCall, tvClose, tvFacebook, tvInstagram,
          tvTwitter, tvWebsite, tvWhatsappUs, tvYoutube);
    }
    // For example, if tvCall through tvTwitter are present but tvWebsite is missing, id holds
    // tvWebsite and the message ends with its resource name, even if tvWhatsappUs and tvYoutube
    // are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
