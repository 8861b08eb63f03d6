/*
 * Gives typed access to the raw_my_documents layout: two ImageViews and three TextViews under a
 * LinearLayout root. Both inflate overloads build the tree and pass its root to bind. bind can
 * also be used on a tree inflated elsewhere. It looks the five children up by id, both image views
 * first and then the three text views. It either returns a holder with final fields or throws a
 * NullPointerException naming the first id not found.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class RawMyDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownloadMyDocument;

  @NonNull
  public final ImageView ivViewMyDocument;

  @NonNull
  public final TextView tvMyDocumentDate;

  @NonNull
  public final TextView tvMyDocumentInvoice;

  @NonNull
  public final TextView tvMyDocumentNo;

  private RawMyDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDownloadMyDocument, @NonNull ImageView ivViewMyDocument,
      @NonNull TextView tvMyDocumentDate, @NonNull TextView tvMyDocumentInvoice,
      @NonNull TextView tvMyDocumentNo) {
    this.rootView = rootView;
    this.ivDownloadMyDocument = ivDownloadMyDocument;
    this.ivViewMyDocument = ivViewMyDocument;
    this.tvMyDocumentDate = tvMyDocumentDate;
    this.tvMyDocumentInvoice = tvMyDocumentInvoice;
    this.tvMyDocumentNo = tvMyDocumentNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawMyDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params, so the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawMyDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout root rather than the parent. The
    // parent, when present, only provides layout params until addView below attaches the root.
    View root = inflater.inflate(R.layout.raw_my_documents, parent, false);
    // attachToParent as true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawMyDocumentsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id first. A null result breaks out with id naming that view and skips the
    // constructor. For example, if both image views exist but tvMyDocumentDate does not, the error
    // names tvMyDocumentDate and the later two views are never looked up.
    missingId: {
      id = R.id.ivDownloadMyDocument;
      ImageView ivDownloadMyDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadMyDocument == null) {
        break missingId;
      }

      id = R.id.ivViewMyDocument;
      ImageView ivViewMyDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivViewMyDocument == null) {
        break missingId;
      }

      id = R.id.tvMyDocumentDate;
      TextView tvMyDocumentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDocumentDate == null) {
        break missingId;
      }

      id = R.id.tvMyDocumentInvoice;
      TextView tvMyDocumentInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDocumentInvoice == null) {
        break missingId;
      }

      id = R.id.tvMyDocumentNo;
      TextView tvMyDocumentNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDocumentNo == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws a ClassCastException after all
      // five lookups have succeeded.
      return new RawMyDocumentsBinding((LinearLayout) rootView, ivDownloadMyDocument,
          ivViewMyDocument, tvMyDocumentDate, tvMyDocumentInvoice, tvMyDocumentNo);
    }
    // This is reached only through a break, so id always holds the id of a view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
