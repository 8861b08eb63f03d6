/*
 * Binds the marquee row layout, which has a left image, a right image and a header text, and
 * checks that all three exist before any caller can use them. The inflate overloads both funnel
 * into bind. bind either returns an instance whose fields are all non-null or throws, naming the
 * first missing id.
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

public final class RowMarqueeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftImage;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final TextView tvMarqueeHeader;

  private RowMarqueeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftImage,
      @NonNull ImageView ivRightImage, @NonNull TextView tvMarqueeHeader) {
    this.rootView = rootView;
    this.ivLeftImage = ivLeftImage;
    this.ivRightImage = ivRightImage;
    this.tvMarqueeHeader = tvMarqueeHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so the returned view is the row itself, not the
    // parent. When attachToParent is true, parent must be non-null for the addView call that
    // follows.
    View root = inflater.inflate(R.layout.row_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMarqueeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block with id naming that view, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.ivLeftImage;
      ImageView ivLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftImage == null) {
        break missingId;
      }

      id = R.id.ivRightImage;
      ImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.tvMarqueeHeader;
      TextView tvMarqueeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMarqueeHeader == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. It casts the root to LinearLayout, which throws
      // if the layout's root is some other type.
      return new RowMarqueeBinding((LinearLayout) rootView, ivLeftImage, ivRightImage,
          tvMarqueeHeader);
    }
    // Converts the failing id into its resource name for the exception message, so a missing
    // ivRightImage is reported by that entry name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
