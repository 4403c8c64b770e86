/*
 * Binds the evaluations button layout: its root RelativeLayout is the button and one TextView
 * inside it is found by id. bind casts the root, then looks up the text view. It either returns a
 * binding that holds both views or throws a NullPointerException naming the id it could not find.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class DetailsEvaluationsButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, stored under the button's name, so listeners set on either reach one
   * view.
   */
  @NonNull
  public final RelativeLayout detailsEvaluationsButton;

  /**
   * Required child; bind fails if the layout has no view with this id.
   */
  @NonNull
  public final TextView detailsEvaluationsButtonText;

  private DetailsEvaluationsButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailsEvaluationsButton,
      @NonNull TextView detailsEvaluationsButtonText) {
    this.rootView = rootView;
    this.detailsEvaluationsButton = detailsEvaluationsButton;
    this.detailsEvaluationsButtonText = detailsEvaluationsButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsEvaluationsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsEvaluationsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params, but attachToRoot is kept false so that the layout root, not the
    // parent, goes to bind.
    View root = inflater.inflate(R.layout.details_evaluations_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsEvaluationsButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException even when the text
      // view exists.
      RelativeLayout detailsEvaluationsButton = (RelativeLayout) rootView;

      id = R.id.details_evaluations_button_text;
      // Searches below the root; a view with this id of another class fails with
      // ClassCastException, while no view at all gives null.
      TextView detailsEvaluationsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (detailsEvaluationsButtonText == null) {
        break missingId;
      }

      return new DetailsEvaluationsButtonBinding((RelativeLayout) rootView,
          detailsEvaluationsButton, detailsEvaluationsButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only this single id can be reported, since it is the file's only lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
