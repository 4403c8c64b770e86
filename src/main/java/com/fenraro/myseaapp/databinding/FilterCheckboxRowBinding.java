/*
 * Wraps filter_checkbox_row, whose whole layout is a single CheckedTextView, so bind needs no
 * child lookups and simply casts the root it is given.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenraro.myseaapp.R;

public final class FilterCheckboxRowBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * The same object as rootView, exposed under its own field name.
   */
  @NonNull
  public final CheckedTextView categoriesCheckbox;

  private FilterCheckboxRowBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView categoriesCheckbox) {
    this.rootView = rootView;
    this.categoriesCheckbox = categoriesCheckbox;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCheckboxRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_checkbox_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCheckboxRowBinding bind(@NonNull View rootView) {
    // Checked at run time because the NonNull annotation does not prevent a null argument; without
    // this check, the casts would accept null and create a binding holding two nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException.
    CheckedTextView categoriesCheckbox = (CheckedTextView) rootView;

    return new FilterCheckboxRowBinding((CheckedTextView) rootView, categoriesCheckbox);
  }
}
