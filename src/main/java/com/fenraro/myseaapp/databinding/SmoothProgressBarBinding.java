/*
 * Inflates the smooth_progress_bar layout and wraps its RelativeLayout root. The root is itself
 * exposed as smoothProgressBar, so bind looks up no children: it only rejects null and casts.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenraro.myseaapp.R;

public final class SmoothProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because the layout's root view fills this role.
   */
  @NonNull
  public final RelativeLayout smoothProgressBar;

  private SmoothProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout smoothProgressBar) {
    this.rootView = rootView;
    this.smoothProgressBar = smoothProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmoothProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmoothProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value even when a parent is given.
    View root = inflater.inflate(R.layout.smooth_progress_bar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmoothProgressBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a RelativeLayout.
    RelativeLayout smoothProgressBar = (RelativeLayout) rootView;

    return new SmoothProgressBarBinding((RelativeLayout) rootView, smoothProgressBar);
  }
}
