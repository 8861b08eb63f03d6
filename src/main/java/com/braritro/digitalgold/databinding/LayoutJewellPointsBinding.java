/*
 * Binds layout_jewell_points to typed fields: a CheckBox, an ET control and a TextView under a
 * LinearLayout root. The inflate overloads create the tree from the layout resource and pass it to
 * bind. bind looks up the three children in order and constructs the binding only if every one is
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.ET;

public final class LayoutJewellPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPointsToRedeem;

  /**
   * The view under this id must be an ET or a subclass of it. The lookup result is cast to ET on
   * assignment, and any other type fails with ClassCastException.
   */
  @NonNull
  public final ET etJewellPointsToRedeem;

  @NonNull
  public final TextView tvJewellPointsBalanceText;

  private LayoutJewellPointsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPointsToRedeem, @NonNull ET etJewellPointsToRedeem,
      @NonNull TextView tvJewellPointsBalanceText) {
    this.rootView = rootView;
    this.cbPointsToRedeem = cbPointsToRedeem;
    this.etJewellPointsToRedeem = etJewellPointsToRedeem;
    this.tvJewellPointsBalanceText = tvJewellPointsBalanceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJewellPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJewellPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView call below is the single attach step. parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_jewell_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJewellPointsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break leaves this block with id naming the lookup that returned null, which the code after
    // the block reports.
    missingId: {
      id = R.id.cbPointsToRedeem;
      CheckBox cbPointsToRedeem = ViewBindings.findChildViewById(rootView, id);
      if (cbPointsToRedeem == null) {
        break missingId;
      }

      id = R.id.etJewellPointsToRedeem;
      ET etJewellPointsToRedeem = ViewBindings.findChildViewById(rootView, id);
      if (etJewellPointsToRedeem == null) {
        break missingId;
      }

      id = R.id.tvJewellPointsBalanceText;
      TextView tvJewellPointsBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (tvJewellPointsBalanceText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new LayoutJewellPointsBinding((LinearLayout) rootView, cbPointsToRedeem,
          etJewellPointsToRedeem, tvJewellPointsBalanceText);
    }
    // Example: if only the balance text is absent, id is R.id.tvJewellPointsBalanceText and the
    // message ends with package:id/tvJewellPointsBalanceText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
