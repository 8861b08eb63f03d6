/*
 * Wraps the splash layout, whose only exposed view is the root RelativeLayout itself, available
 * both as getRoot and as main. The inflate overloads and bind follow the same pattern as the other
 * bindings, but bind looks up no children.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braritro.digitalgold.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so without this check a null root would produce a binding that
    // holds null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, any RelativeLayout binds here, whatever its contents. Any other view
    // type fails this cast with ClassCastException.
    RelativeLayout main = (RelativeLayout) rootView;

      return new ActivitySplashBinding((RelativeLayout) rootView, main);
  }
}
