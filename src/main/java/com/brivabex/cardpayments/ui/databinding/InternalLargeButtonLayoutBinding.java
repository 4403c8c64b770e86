/*
 * Binds the large button layout, holding typed references to its root constraint layout, a
 * progress bar and a text view. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up each child by id and builds the instance only when all are found; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.brivabex.cardpayments.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivabex.cardpayments.ui.R;

public final class InternalLargeButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar revolutCpButtonProgress;

  @NonNull
  public final AppCompatTextView revolutCpButtonText;

  private InternalLargeButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar revolutCpButtonProgress, @NonNull AppCompatTextView revolutCpButtonText) {
    this.rootView = rootView;
    this.revolutCpButtonProgress = revolutCpButtonProgress;
    this.revolutCpButtonText = revolutCpButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalLargeButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternalLargeButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
    // attaching separately means bind always receives the inflated root. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.internal_large_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternalLargeButtonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.revolut_cp_button_progress;
      ProgressBar revolutCpButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (revolutCpButtonProgress == null) {
        break missingId;
      }

      id = R.id.revolut_cp_button_text;
      AppCompatTextView revolutCpButtonText = ViewBindings.findChildViewById(rootView, id);
      if (revolutCpButtonText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, so binding any other view
      // type throws a ClassCastException even after both children are found.
      return new InternalLargeButtonLayoutBinding((ConstraintLayout) rootView,
          revolutCpButtonProgress, revolutCpButtonText);
    }
    // For example, if both children are missing, the progress bar is checked first, so its
    // resource name is the one the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
