/*
 * Wraps the spinner_simple_row layout, whose root is a single TextView exposed as spinnerRow.
 * inflate builds the view, optionally attaches it, and passes it to bind. bind checks for null and
 * casts without searching any children.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenraro.myseaapp.R;

public final class SpinnerSimpleRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, since the row consists of just this TextView.
   */
  @NonNull
  public final TextView spinnerRow;

  private SpinnerSimpleRowBinding(@NonNull TextView rootView, @NonNull TextView spinnerRow) {
    this.rootView = rootView;
    this.spinnerRow = spinnerRow;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSimpleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSimpleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the TextView itself rather than the parent.
    View root = inflater.inflate(R.layout.spinner_simple_row, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSimpleRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    TextView spinnerRow = (TextView) rootView;

    return new SpinnerSimpleRowBinding((TextView) rootView, spinnerRow);
  }
}
