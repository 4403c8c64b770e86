/*
 * Wraps the details_working_hours_button layout, whose RelativeLayout root also serves as the
 * detailsWorkingHoursButton field. inflate optionally attaches the tree to a parent and passes it
 * to bind, which only null-checks and casts the root.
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

public final class DetailsWorkingHoursButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same view as rootView.
   */
  @NonNull
  public final RelativeLayout detailsWorkingHoursButton;

  private DetailsWorkingHoursButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailsWorkingHoursButton) {
    this.rootView = rootView;
    this.detailsWorkingHoursButton = detailsWorkingHoursButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsWorkingHoursButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsWorkingHoursButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps parent's layout params, but
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.details_working_hours_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsWorkingHoursButtonBinding bind(@NonNull View rootView) {
    // Runtime guard, since @NonNull does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout fails here with ClassCastException.
    RelativeLayout detailsWorkingHoursButton = (RelativeLayout) rootView;

    return new DetailsWorkingHoursButtonBinding((RelativeLayout) rootView, detailsWorkingHoursButton);
  }
}
