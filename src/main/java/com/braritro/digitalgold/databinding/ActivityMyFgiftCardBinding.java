/*
 * Wraps the my Freedeem gift cards screen layout (activity_my_fgift_card) and exposes its views as typed, non-null fields.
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

public final class ActivityMyFgiftCardBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is kept private while the child views are public
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoadMyFGiftCard;

  @NonNull
  public final RecyclerView rvMyFGiftCard;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private: only bind creates instances, after confirming each argument is non-null.
   */
  private ActivityMyFgiftCardBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoadMyFGiftCard, @NonNull RecyclerView rvMyFGiftCard, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.pbLoadMyFGiftCard = pbLoadMyFGiftCard;
    this.rvMyFGiftCard = rvMyFGiftCard;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFgiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFgiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens here through addView, which throws
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_my_fgift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up by id in field order; the first one missing is named in the exception.
   */
  @NonNull
  public static ActivityMyFgiftCardBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it on the failing view for the message
    // after the block.
    missingId: {
      id = R.id.pbLoadMyFGiftCard;
      // The assignment casts the generic result. A view with this id that is not a ProgressBar
      // throws ClassCastException rather than being reported missing.
      ProgressBar pbLoadMyFGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMyFGiftCard == null) {
        break missingId;
      }
      id = R.id.rvMyFGiftCard;
      RecyclerView rvMyFGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (rvMyFGiftCard == null) {
        break missingId;
      }
      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }
      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityMyFgiftCardBinding((LinearLayout) rootView, pbLoadMyFGiftCard, rvMyFGiftCard, tvNoData);
    }
    // Example: a layout without rvMyFGiftCard breaks at the second check and throws Missing
    // required view with ID: <package>:id/rvMyFGiftCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
