/*
 * Binds a layout whose root is itself an EditText, so bind needs no child lookups. It only checks
 * for null and casts, and the root and customEditText refer to the same object.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenraro.myseaapp.R;

public final class CustomEditTextViewBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText customEditText;

  private CustomEditTextViewBinding(@NonNull EditText rootView,
      @NonNull EditText customEditText) {
    this.rootView = rootView;
    this.customEditText = customEditText;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_edit_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditTextViewBinding bind(@NonNull View rootView) {
    // Explicit null check, since there are no lookups here that would otherwise reject a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's only view is its root, so the field is the root cast to EditText. A root of
    // another type throws ClassCastException.
    EditText customEditText = (EditText) rootView;

    return new CustomEditTextViewBinding((EditText) rootView, customEditText);
  }
}
