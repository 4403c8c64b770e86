/*
 * Wraps the details_further_information_button layout, whose RelativeLayout root is the only view
 * it exposes. bind does no child lookups, so it cannot fail on a missing id; it stores the root
 * both as rootView and as detailsFurtherInformationButton.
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

public final class DetailsFurtherInformationButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed under the layout's id name.
   */
  @NonNull
  public final RelativeLayout detailsFurtherInformationButton;

  private DetailsFurtherInformationButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailsFurtherInformationButton) {
    this.rootView = rootView;
    this.detailsFurtherInformationButton = detailsFurtherInformationButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsFurtherInformationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsFurtherInformationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new root; attaching is done below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.details_further_information_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsFurtherInformationButtonBinding bind(@NonNull View rootView) {
    // This check makes a null root fail here with a message naming the parameter, since no lookup
    // follows that would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a RelativeLayout.
    RelativeLayout detailsFurtherInformationButton = (RelativeLayout) rootView;

    return new DetailsFurtherInformationButtonBinding((RelativeLayout) rootView,
        detailsFurtherInformationButton);
  }
}
