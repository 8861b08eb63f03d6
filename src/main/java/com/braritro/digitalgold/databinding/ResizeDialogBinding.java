/*
 * Binds the resize_dialog layout, rooted in a ScrollView, to two LinearLayouts and eight
 * RadioButtons. Both inflate overloads funnel into bind, which looks up each of the ten IDs in
 * declaration order and builds the instance only when all are found. The first ID that cannot be
 * found ends binding with a NullPointerException carrying its resource name, so callers never get
 * an instance with a null field. getRoot returns the ScrollView, which is the view a caller hosts.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class ResizeDialogBinding implements ViewBinding {
  /**
   * The ScrollView root is the only view not looked up by ID; bind gets it by casting its
   * argument.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llResizeByPercentage;

  @NonNull
  public final LinearLayout llResizeByPixel;

  @NonNull
  public final RadioButton rbReduceBy20;

  @NonNull
  public final RadioButton rbReduceBy50;

  @NonNull
  public final RadioButton rbReduceBy70;

  @NonNull
  public final RadioButton rbReduceBy80;

  @NonNull
  public final RadioButton rbReduceByPixel20;

  @NonNull
  public final RadioButton rbReduceByPixel50;

  @NonNull
  public final RadioButton rbReduceByPixel70;

  @NonNull
  public final RadioButton rbReduceByPixel80;

  private ResizeDialogBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llResizeByPercentage, @NonNull LinearLayout llResizeByPixel,
      @NonNull RadioButton rbReduceBy20, @NonNull RadioButton rbReduceBy50,
      @NonNull RadioButton rbReduceBy70, @NonNull RadioButton rbReduceBy80,
      @NonNull RadioButton rbReduceByPixel20, @NonNull RadioButton rbReduceByPixel50,
      @NonNull RadioButton rbReduceByPixel70, @NonNull RadioButton rbReduceByPixel80) {
    this.rootView = rootView;
    this.llResizeByPercentage = llResizeByPercentage;
    this.llResizeByPixel = llResizeByPixel;
    this.rbReduceBy20 = rbReduceBy20;
    this.rbReduceBy50 = rbReduceBy50;
    this.rbReduceBy70 = rbReduceBy70;
    this.rbReduceBy80 = rbReduceBy80;
    this.rbReduceByPixel20 = rbReduceByPixel20;
    this.rbReduceByPixel50 = rbReduceByPixel50;
    this.rbReduceByPixel70 = rbReduceByPixel70;
    this.rbReduceByPixel80 = rbReduceByPixel80;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below rather than by the inflater, so passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.resize_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResizeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so breaking out of this block leaves id naming the
    // one view that was missing and skips the constructor.
    missingId: {
      id = R.id.llResizeByPercentage;
      LinearLayout llResizeByPercentage = ViewBindings.findChildViewById(rootView, id);
      if (llResizeByPercentage == null) {
        break missingId;
      }

      id = R.id.llResizeByPixel;
      LinearLayout llResizeByPixel = ViewBindings.findChildViewById(rootView, id);
      if (llResizeByPixel == null) {
        break missingId;
      }

      // The eight RadioButton lookups follow the two LinearLayouts. If rbReduceBy50 and
      // rbReduceByPixel80 are both absent, only rbReduceBy50 is reported, because the search stops
      // at the first null.
      id = R.id.rbReduceBy20;
      RadioButton rbReduceBy20 = ViewBindings.findChildViewById(rootView, id);
      if (rbReduceBy20 == null) {
        break missingId;
      }

      id = R.id.rbReduceBy50;
      RadioButton rbReduceBy50 = ViewBindings.findChildViewById(rootView, id);
      if (rbReduceBy50 == null) {
        break missingId;
      }

      id = R.id.rbReduceBy70;
      RadioButton rbReduceBy70 = ViewBindings.findChildViewById(rootView, id);
      if (rbReduceBy70 == null) {
        break missingId;
      }

      id = R.id.rbReduceBy80;
      RadioButton rbReduceBy80 = ViewBindings.findChildViewById(rootView, id);
      if (rbReduceBy80 == null) {
        break missingId;
      }

      id = R.id.rbReduceByPixel20;
      RadioButton rbReduceByPixel20 = ViewBindings.findChildViewById(rootView, id);
      if (rbReduceByPixel20 == null) {
        break missingId;
      }

      id = R.id.rbReduceByPixel50;
      RadioButton rbReduceByPixel50 = ViewBindings.findChildViewById(rootView, id);
      if (rbReduceByPixel50 == null) {
        break missingId;
      }

      id = R.id.rbReduceByPixel70;
      RadioButton rbReduceByPixel70 = ViewBindings.findChildViewById(rootView, id);
      if (rbReduceByPixel70 == null) {
        break missingId;
      }

      id = R.id.rbReduceByPixel80;
      RadioButton rbReduceByPixel80 = ViewBindings.findChildViewById(rootView, id);
      if (rbReduceByPixel80 == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the inflated root is not a ScrollView.
      return new ResizeDialogBinding((ScrollView) rootView, llResizeByPercentage, llResizeByPixel,
          rbReduceBy20, rbReduceBy50, rbReduceBy70, rbReduceBy80, rbReduceByPixel20,
          rbReduceByPixel50, rbReduceByPixel70, rbReduceByPixel80);
    }
    // Only reachable through a break; the message is the fixed prefix followed by the resource
    // name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
