/*
 * Wraps the evaluation_rating_layout_20 view tree: a LinearLayout root, exposed as
 * evaluationRatingContainer, that holds a stars LinearLayout and a rating TextView. inflate
 * creates the tree and passes it to bind. bind finds the two children in order and stops at the
 * first missing one. The id of that lookup is carried out of the labeled block so the
 * NullPointerException can name the absent view.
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

public final class EvaluationRatingLayout20Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView.
   */
  @NonNull
  public final LinearLayout evaluationRatingContainer;

  /**
   * Found by id among the root's descendants, so it must be a LinearLayout below the root, not the
   * root itself.
   */
  @NonNull
  public final LinearLayout evaluationRatingFilledStarsView;

  @NonNull
  public final TextView evaluationRatingText;

  private EvaluationRatingLayout20Binding(@NonNull LinearLayout rootView,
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
  public static EvaluationRatingLayout20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationRatingLayout20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.evaluation_rating_layout_20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationRatingLayout20Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout evaluationRatingContainer = (LinearLayout) rootView;

      // The stars view is checked first, so if both children are missing, the exception names
      // evaluation_rating_filled_stars_view.
      id = R.id.evaluation_rating_filled_stars_view;
      LinearLayout evaluationRatingFilledStarsView = ViewBindings.findChildViewById(rootView, id);
      if (evaluationRatingFilledStarsView == null) {
        break missingId;
      }

      // Because id is reassigned here, a failure at this step reports evaluation_rating_text
      // instead.
      id = R.id.evaluation_rating_text;
      TextView evaluationRatingText = ViewBindings.findChildViewById(rootView, id);
      if (evaluationRatingText == null) {
        break missingId;
      }

      return new EvaluationRatingLayout20Binding((LinearLayout) rootView, evaluationRatingContainer,
          evaluationRatingFilledStarsView, evaluationRatingText);
    }
    // Converts the recorded id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
