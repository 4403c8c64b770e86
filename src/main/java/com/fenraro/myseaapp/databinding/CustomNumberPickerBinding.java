/*
 * Binds a layout consisting of a single NumberPicker as its root. bind validates non-null and
 * casts, so numberPicker and getRoot return the same instance.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenraro.myseaapp.R;

public final class CustomNumberPickerBinding implements ViewBinding {
  @NonNull
  private final NumberPicker rootView;

  @NonNull
  public final NumberPicker numberPicker;

  private CustomNumberPickerBinding(@NonNull NumberPicker rootView,
      @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public NumberPicker getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the NumberPicker itself is returned. A true attachToParent then adds it
    // to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.custom_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNumberPickerBinding bind(@NonNull View rootView) {
    // Without child lookups, this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a NumberPicker throws ClassCastException here instead of producing a
    // binding.
    NumberPicker numberPicker = (NumberPicker) rootView;

    return new CustomNumberPickerBinding((NumberPicker) rootView, numberPicker);
  }
}
