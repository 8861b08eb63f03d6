/*
 * Binds one transaction row inflated from R.layout.raw_transaction, whose root is a RelativeLayout
 * rather than a LinearLayout. It exposes a LinearLayout container and nine TextViews: a date view,
 * a download view, three title views and four value views. There is one more value than titles
 * because of tvTransactionValue11. bind looks up all ten children in a fixed order and builds the
 * binding only once every lookup has returned a view. The first null leaves the labelled block,
 * and the method throws with that id's resource name.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class RawTransactionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llWeightMetalType;

  @NonNull
  public final TextView tvDownloadInvoiceDocument;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionTitle1;

  @NonNull
  public final TextView tvTransactionTitle2;

  @NonNull
  public final TextView tvTransactionTitle3;

  @NonNull
  public final TextView tvTransactionValue1;

  /**
   * A separate TextView with its own id, looked up between tvTransactionValue1 and
   * tvTransactionValue2; a layout lacking it fails binding like any other child.
   */
  @NonNull
  public final TextView tvTransactionValue11;

  @NonNull
  public final TextView tvTransactionValue2;

  @NonNull
  public final TextView tvTransactionValue3;

  private RawTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llWeightMetalType, @NonNull TextView tvDownloadInvoiceDocument,
      @NonNull TextView tvTransactionDate, @NonNull TextView tvTransactionTitle1,
      @NonNull TextView tvTransactionTitle2, @NonNull TextView tvTransactionTitle3,
      @NonNull TextView tvTransactionValue1, @NonNull TextView tvTransactionValue11,
      @NonNull TextView tvTransactionValue2, @NonNull TextView tvTransactionValue3) {
    this.rootView = rootView;
    this.llWeightMetalType = llWeightMetalType;
    this.tvDownloadInvoiceDocument = tvDownloadInvoiceDocument;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionTitle1 = tvTransactionTitle1;
    this.tvTransactionTitle2 = tvTransactionTitle2;
    this.tvTransactionTitle3 = tvTransactionTitle3;
    this.tvTransactionValue1 = tvTransactionValue1;
    this.tvTransactionValue11 = tvTransactionValue11;
    this.tvTransactionValue2 = tvTransactionValue2;
    this.tvTransactionValue3 = tvTransactionValue3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is given, so the parent only contributes
    // layout params; a null parent combined with attachToParent true throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.raw_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawTransactionBinding bind(@NonNull View rootView) {
    // Each lookup sets id before its null check, so the failure path reports the view that was
    // actually missing, not the last one found. With both tvTransactionDate and
    // tvTransactionValue3 absent, only tvTransactionDate is reported, because the block is left at
    // its check.
    int id;
    missingId: {
      id = R.id.llWeightMetalType;
      LinearLayout llWeightMetalType = ViewBindings.findChildViewById(rootView, id);
      if (llWeightMetalType == null) {
        break missingId;
      }

      id = R.id.tvDownloadInvoiceDocument;
      TextView tvDownloadInvoiceDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadInvoiceDocument == null) {
        break missingId;
      }

      id = R.id.tvTransactionDate;
      TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tvTransactionTitle1;
      TextView tvTransactionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTransactionTitle2;
      TextView tvTransactionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTransactionTitle3;
      TextView tvTransactionTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTransactionValue1;
      TextView tvTransactionValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionValue1 == null) {
        break missingId;
      }

      id = R.id.tvTransactionValue11;
      TextView tvTransactionValue11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionValue11 == null) {
        break missingId;
      }

      id = R.id.tvTransactionValue2;
      TextView tvTransactionValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionValue2 == null) {
        break missingId;
      }

      id = R.id.tvTransactionValue3;
      TextView tvTransactionValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionValue3 == null) {
        break missingId;
      }

      // All ten children are non-null here; casting the root to RelativeLayout throws
      // ClassCastException if the layout root is another view type, which can only happen after
      // every lookup has succeeded.
      return new RawTransactionBinding((RelativeLayout) rootView, llWeightMetalType,
          tvDownloadInvoiceDocument, tvTransactionDate, tvTransactionTitle1, tvTransactionTitle2,
          tvTransactionTitle3, tvTransactionValue1, tvTransactionValue11, tvTransactionValue2,
          tvTransactionValue3);
    }
    // Reachable only through break, so id is always one of the ten ids set above and the message
    // names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
