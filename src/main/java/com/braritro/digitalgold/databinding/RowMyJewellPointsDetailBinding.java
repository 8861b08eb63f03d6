/*
 * Binds the jewel-points detail row, exposing five TextViews for the date, the via text, the
 * points, the valid-from value and the valid-upto value. Callers inflate it through one of the two
 * overloads or pass an existing view to bind. bind checks each text view in order before
 * constructing the binding, so every field of a returned instance is non-null. A missing view
 * causes an exception naming its resource id instead of a later null dereference.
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

public final class RowMyJewellPointsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEarnRedeemDate;

  @NonNull
  public final TextView tvEarnRedeemVia;

  @NonNull
  public final TextView tvJewellPoints;

  @NonNull
  public final TextView tvJewellPointsValidFrom;

  @NonNull
  public final TextView tvValidupto;

  /**
   * Private, so bind is the only source of instances, and bind calls this only after all five
   * TextViews have been found. All five are of the same type, so a change to the argument order at
   * the call site would still compile while wiring the wrong views.
   */
  private RowMyJewellPointsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEarnRedeemDate, @NonNull TextView tvEarnRedeemVia,
      @NonNull TextView tvJewellPoints, @NonNull TextView tvJewellPointsValidFrom,
      @NonNull TextView tvValidupto) {
    this.rootView = rootView;
    this.tvEarnRedeemDate = tvEarnRedeemDate;
    this.tvEarnRedeemVia = tvEarnRedeemVia;
    this.tvJewellPoints = tvJewellPoints;
    this.tvJewellPointsValidFrom = tvJewellPointsValidFrom;
    this.tvValidupto = tvValidupto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyJewellPointsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyJewellPointsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the inflater returns the row itself, which bind needs as
    // its root. Attaching is done by hand below, and that needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_my_jewell_points_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyJewellPointsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the return with id still holding the
    // missing view. The statements after the block therefore run only on failure.
    missingId: {
      id = R.id.tvEarnRedeemDate;
      TextView tvEarnRedeemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnRedeemDate == null) {
        break missingId;
      }

      id = R.id.tvEarnRedeemVia;
      TextView tvEarnRedeemVia = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnRedeemVia == null) {
        break missingId;
      }

      id = R.id.tvJewellPoints;
      TextView tvJewellPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvJewellPoints == null) {
        break missingId;
      }

      id = R.id.tvJewellPointsValidFrom;
      TextView tvJewellPointsValidFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvJewellPointsValidFrom == null) {
        break missingId;
      }

      id = R.id.tvValidupto;
      TextView tvValidupto = ViewBindings.findChildViewById(rootView, id);
      if (tvValidupto == null) {
        break missingId;
      }

      // Runs only after every one of the five lookups has returned non-null. The root is cast to
      // LinearLayout, so a layout with a different root type fails here.
      return new RowMyJewellPointsDetailBinding((LinearLayout) rootView, tvEarnRedeemDate,
          tvEarnRedeemVia, tvJewellPoints, tvJewellPointsValidFrom, tvValidupto);
    }
    // Reports only the first missing view in lookup order. If tvJewellPoints and tvValidupto were
    // both absent, the message would name tvJewellPoints, because the lookup stops at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
