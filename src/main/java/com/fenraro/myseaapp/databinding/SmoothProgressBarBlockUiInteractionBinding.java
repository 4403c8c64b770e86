/*
 * Wraps the smooth_progress_bar_block_ui_interaction layout, whose RelativeLayout root is also
 * exposed as smoothProgressBar. inflate builds the view and hands it to bind. bind does no child
 * lookup: it rejects null and casts the root, so both fields refer to one view.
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

public final class SmoothProgressBarBlockUiInteractionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points at the root itself, not at a child; no id lookup is done for it.
   */
  @NonNull
  public final RelativeLayout smoothProgressBar;

  private SmoothProgressBarBlockUiInteractionBinding(@NonNull RelativeLayout rootView,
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
  public static SmoothProgressBarBlockUiInteractionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmoothProgressBarBlockUiInteractionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout root, which bind needs; a given parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.smooth_progress_bar_block_ui_interaction, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmoothProgressBarBlockUiInteractionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    RelativeLayout smoothProgressBar = (RelativeLayout) rootView;

    return new SmoothProgressBarBlockUiInteractionBinding((RelativeLayout) rootView,
        smoothProgressBar);
  }
}
