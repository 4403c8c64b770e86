/*
 * Binds the contact button layout; its root RelativeLayout is the button, so bind checks for null
 * and casts the root without looking up any ids.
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

public final class DetailsContactButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root again under the button's name; both fields point to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout detailsContactButton;

  private DetailsContactButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailsContactButton) {
    this.rootView = rootView;
    this.detailsContactButton = detailsContactButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsContactButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsContactButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_contact_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsContactButtonBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds; without this check a null root would be stored
    // silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout detailsContactButton = (RelativeLayout) rootView;

    return new DetailsContactButtonBinding((RelativeLayout) rootView, detailsContactButton);
  }
}
