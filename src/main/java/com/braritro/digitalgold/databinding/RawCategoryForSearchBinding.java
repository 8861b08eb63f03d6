/*
 * Binds a raw_category_for_search layout whose root is a CardView, holding the card itself, an
 * image view and a name text. inflate builds the tree and calls bind. bind casts the root first,
 * then resolves the image and text by ID, and throws with the resource name of the first one not
 * found. Both getRoot and cvEcomCategoryForSearch return the same card.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RawCategoryForSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvEcomCategoryForSearch;

  @NonNull
  public final SimpleDraweeView ivEcomCategoryImage;

  @NonNull
  public final TextView tvCategoryName;

  private RawCategoryForSearchBinding(@NonNull CardView rootView,
      @NonNull CardView cvEcomCategoryForSearch, @NonNull SimpleDraweeView ivEcomCategoryImage,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.cvEcomCategoryForSearch = cvEcomCategoryForSearch;
    this.ivEcomCategoryImage = ivEcomCategoryImage;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawCategoryForSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawCategoryForSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the explicit addView below. The inflater itself is always told
    // not to attach, and uses the parent only for layout params.
    View root = inflater.inflate(R.layout.raw_category_for_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawCategoryForSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any ID lookup, so a root that is not a CardView throws
      // ClassCastException before either child is checked. id is still unassigned at this point,
      // but no break can happen until after it is set.
      CardView cvEcomCategoryForSearch = (CardView) rootView;

      id = R.id.ivEcomCategoryImage;
      SimpleDraweeView ivEcomCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEcomCategoryImage == null) {
        break missingId;
      }

      // This lookup is reached only if the image view was found. With both views absent, the error
      // therefore names ivEcomCategoryImage.
      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new RawCategoryForSearchBinding((CardView) rootView, cvEcomCategoryForSearch,
          ivEcomCategoryImage, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
