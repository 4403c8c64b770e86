/*
 * Binds the views of the evaluation_rating_layout_20_white_text layout to typed final fields. Both
 * inflate overloads inflate that layout and pass its root to bind, which can also take a root
 * inflated elsewhere. bind casts the root to LinearLayout, finds the filled-stars LinearLayout and
 * the rating TextView under it, and builds an instance only when both were found.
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

public final class EvaluationRatingLayout20WhiteTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout evaluationRatingContainer;

  @NonNull
  public final LinearLayout evaluationRatingFilledStarsView;

  @NonNull
  public final TextView evaluationRatingText;

  private EvaluationRatingLayout20WhiteTextBinding(@NonNull LinearLayout rootView,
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
  public static EvaluationRatingLayout20WhiteTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationRatingLayout20WhiteTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even with a parent, so the returned view is the layout root that
    // bind needs while the parent still supplies layout params; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.evaluation_rating_layout_20_white_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationRatingLayout20WhiteTextBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception below.
    int id;
    missingId: {
      LinearLayout evaluationRatingContainer = (LinearLayout) rootView;

      id = R.id.evaluation_rating_filled_stars_view;
      LinearLayout evaluationRatingFilledStarsView = ViewBindings.findChildViewById(rootView, id);
      if (evaluationRatingFilledStarsView == null) {
        // Breaks with id still holding the filled-stars id, so the message names that view and the
        // text lookup never runs.
        break missingId;
      }

      id = R.id.evaluation_rating_text;
      TextView evaluationRatingText = ViewBindings.findChildViewById(rootView, id);
      if (evaluationRatingText == null) {
        break missingId;
      }

      return new EvaluationRatingLayout20WhiteTextBinding((LinearLayout) rootView,
          evaluationRatingContainer, evaluationRatingFilledStarsView, evaluationRatingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
