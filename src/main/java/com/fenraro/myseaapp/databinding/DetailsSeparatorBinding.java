/*
 * Wraps the details_separator layout, which exposes no child views; the binding holds only its
 * LinearLayout root, reached through getRoot.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenraro.myseaapp.R;

public final class DetailsSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DetailsSeparatorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent to get layout params, but it is attached only by the
    // addView that follows, when attachToParent is true.
    View root = inflater.inflate(R.layout.details_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsSeparatorBinding bind(@NonNull View rootView) {
    // Stops a null root before it reaches the cast and the constructor, since @NonNull is not
    // enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new DetailsSeparatorBinding((LinearLayout) rootView);
  }
}
