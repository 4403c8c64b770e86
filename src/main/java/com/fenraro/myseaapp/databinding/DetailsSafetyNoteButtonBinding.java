/*
 * Wraps the details_safety_note_button layout, whose single RelativeLayout root is also exposed as
 * detailsSafetyNoteButton. There are no child lookups, so bind can fail only on a null root or one
 * of the wrong type.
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

public final class DetailsSafetyNoteButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout detailsSafetyNoteButton;

  private DetailsSafetyNoteButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailsSafetyNoteButton) {
    this.rootView = rootView;
    this.detailsSafetyNoteButton = detailsSafetyNoteButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsSafetyNoteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsSafetyNoteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_safety_note_button, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsSafetyNoteButtonBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull is not enforced at runtime; a null root fails here
    // with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RelativeLayout.
    RelativeLayout detailsSafetyNoteButton = (RelativeLayout) rootView;

    return new DetailsSafetyNoteButtonBinding((RelativeLayout) rootView, detailsSafetyNoteButton);
  }
}
