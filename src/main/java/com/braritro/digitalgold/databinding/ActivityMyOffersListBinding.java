/*
 * Gives typed access to the root, progress bar, list and empty-state text of the
 * activity_my_offers_list layout. inflate builds the layout and hands its root to bind. bind looks
 * up each required child by id in order and throws NullPointerException naming the first id it
 * cannot find, so a constructed instance always has every field set.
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

public final class ActivityMyOffersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar pbLoadMyOffersList;

  @NonNull
  public final RecyclerView rvMyOffersList;

  @NonNull
  public final TextView tvNoMyOffers;

  private ActivityMyOffersListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull ProgressBar pbLoadMyOffersList, @NonNull RecyclerView rvMyOffersList,
      @NonNull TextView tvNoMyOffers) {
    this.rootView = rootView;
    this.main = main;
    this.pbLoadMyOffersList = pbLoadMyOffersList;
    this.rvMyOffersList = rvMyOffersList;
    this.tvNoMyOffers = tvNoMyOffers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOffersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view is added to it separately,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_offers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOffersListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // main is the root cast to LinearLayout, so a root of any other type throws
      // ClassCastException before any id lookup runs.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pbLoadMyOffersList;
      ProgressBar pbLoadMyOffersList = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMyOffersList == null) {
        break missingId;
      }
      id = R.id.rvMyOffersList;
      RecyclerView rvMyOffersList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyOffersList == null) {
        break missingId;
      }
      id = R.id.tvNoMyOffers;
      TextView tvNoMyOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMyOffers == null) {
        break missingId;
      }

      return new ActivityMyOffersListBinding((LinearLayout) rootView, main, pbLoadMyOffersList,
          rvMyOffersList, tvNoMyOffers);
    }
    // Only reached through a break, when id still holds the lookup that failed. For example, a
    // missing rvMyOffersList view is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
