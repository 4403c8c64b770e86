/*
 * Binds a layout whose root is a single RelativeLayout, exposed both as the root and as
 * detailsApproachCommentButton. bind performs no child lookups, only a null check and a cast, so
 * both references point to the same view. Any children inside that RelativeLayout are not bound
 * here, so callers act on the container as a whole.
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

public final class DetailsApproachCommentButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout detailsApproachCommentButton;

  private DetailsApproachCommentButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailsApproachCommentButton) {
    this.rootView = rootView;
    this.detailsApproachCommentButton = detailsApproachCommentButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsApproachCommentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsApproachCommentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the RelativeLayout itself. The manual addView then
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.details_approach_comment_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsApproachCommentButtonBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since no child views are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RelativeLayout detailsApproachCommentButton = (RelativeLayout) rootView;

    return new DetailsApproachCommentButtonBinding((RelativeLayout) rootView,
        detailsApproachCommentButton);
  }
}
