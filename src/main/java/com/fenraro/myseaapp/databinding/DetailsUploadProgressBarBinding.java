/*
 * Wraps the details_upload_progress_bar layout, whose RelativeLayout root is exposed both through
 * getRoot and as detailsProgressBar. bind does no child lookups; it only null-checks the root and
 * casts it.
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

public final class DetailsUploadProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same view as rootView, not a child of it.
   */
  @NonNull
  public final RelativeLayout detailsProgressBar;

  private DetailsUploadProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailsProgressBar) {
    this.rootView = rootView;
    this.detailsProgressBar = detailsProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsUploadProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsUploadProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even when the view is not attached; the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.details_upload_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsUploadProgressBarBinding bind(@NonNull View rootView) {
    // Guards against a null root from callers that ignore @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the root is not a RelativeLayout.
    RelativeLayout detailsProgressBar = (RelativeLayout) rootView;

    return new DetailsUploadProgressBarBinding((RelativeLayout) rootView, detailsProgressBar);
  }
}
