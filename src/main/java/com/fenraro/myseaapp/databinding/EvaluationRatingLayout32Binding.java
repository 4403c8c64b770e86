/*
 * Binds the views of the evaluation_rating_layout_32 layout to typed final fields. Either inflate
 * overload inflates that layout and passes its root to bind, which also accepts a root inflated
 * elsewhere. bind casts the root to LinearLayout, finds the filled-stars LinearLayout and then the
 * rating TextView beneath it, and constructs an instance only once both are present.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class EvaluationRatingLayout32Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the cast root itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout evaluationRatingContainer;

  @NonNull
  public final LinearLayout evaluationRatingFilledStarsView;

  @NonNull
  public final TextView evaluationRatingText;

  private EvaluationRatingLayout32Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout evaluationRatingContainer,
      @NonNull LinearLayout evaluationRatingFilledStarsView,
      @NonNull TextView evaluationRatingText) {
    this.rootView = rootView;
    this.evaluationRatingContainer = evaluationRatingContainer;
    this.evaluationRatingFilledStarsView = evaluationRatingFilledStarsView;
    this.evaluationRatingText = evaluationRatingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationRatingLayout32Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no layout params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationRatingLayout32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind, while a given parent
    // still supplies layout params; attachToParent true needs that parent to be non-null.
    View root = inflater.inflate(R.layout.evaluation_rating_layout_32, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationRatingLayout32Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception below.
    int id;
    missingId: {
      LinearLayout evaluationRatingContainer = (LinearLayout) rootView;

      id = R.id.evaluation_rating_filled_stars_view;
      LinearLayout evaluationRatingFilledStarsView = ViewBindings.findChildViewById(rootView, id);
      if (evaluationRatingFilledStarsView == null) {
        break missingId;
      }

      id = R.id.evaluation_rating_text;
      TextView evaluationRatingText = ViewBindings.findChildViewById(rootView, id);
      if (evaluationRatingText == null) {
        // Reached only after the filled-stars view was found, so a break here reports
        // evaluation_rating_text.
        break missingId;
      }

      return new EvaluationRatingLayout32Binding((LinearLayout) rootView, evaluationRatingContainer,
          evaluationRatingFilledStarsView, evaluationRatingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
