/*
 * Binds aditional_services_checkbox_row, whose root is itself the single CheckedTextView. There
 * are no child lookups, so bind cannot fail on a missing id. Both inflate overloads funnel into
 * bind.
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

public final class AditionalServicesCheckboxRowBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * This is the same object as rootView, exposed under the name of its layout id.
   */
  @NonNull
  public final CheckedTextView aditionalServicesCheckbox;

  private AditionalServicesCheckboxRowBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView aditionalServicesCheckbox) {
    this.rootView = rootView;
    this.aditionalServicesCheckbox = aditionalServicesCheckbox;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AditionalServicesCheckboxRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AditionalServicesCheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aditional_services_checkbox_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AditionalServicesCheckboxRowBinding bind(@NonNull View rootView) {
    // In Java a cast of null succeeds, so without this check a null argument would silently yield
    // a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here.
    CheckedTextView aditionalServicesCheckbox = (CheckedTextView) rootView;

    return new AditionalServicesCheckboxRowBinding((CheckedTextView) rootView,
        aditionalServicesCheckbox);
  }
}
