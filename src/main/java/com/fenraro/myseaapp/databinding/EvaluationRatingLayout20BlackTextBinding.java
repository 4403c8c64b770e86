/*
 * Wraps the evaluation_rating_layout_20_black_text view tree: a LinearLayout root, aliased as
 * evaluationRatingContainer, plus a filled-stars LinearLayout and a rating TextView found by id.
 * Both inflate overloads end in bind. bind looks the children up in a fixed order, recording each
 * id before its search. It throws a NullPointerException naming the first child not found.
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

public final class EvaluationRatingLayout20BlackTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the root view; bind fills it from the same cast as rootView.
   */
  @NonNull
  public final LinearLayout evaluationRatingContainer;

  /**
   * Must sit below the root in the hierarchy, since the lookup searches only the root's
   * descendants.
   */
  @NonNull
  public final LinearLayout evaluationRatingFilledStarsView;

  @NonNull
  public final TextView evaluationRatingText;

  private EvaluationRatingLayout20BlackTextBinding(@NonNull LinearLayout rootView,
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
  public static EvaluationRatingLayout20BlackTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationRatingLayout20BlackTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view joins parent solely through the addView
    // below.
    View root = inflater.inflate(R.layout.evaluation_rating_layout_20_black_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationRatingLayout20BlackTextBinding bind(@NonNull View rootView) {
    int id;
    // break jumps past the constructor to the exception code, with id naming the view whose lookup
    // returned null.
    missingId: {
      LinearLayout evaluationRatingContainer = (LinearLayout) rootView;

      // Looked up first, so it is the one reported when both children are absent.
      id = R.id.evaluation_rating_filled_stars_view;
      LinearLayout evaluationRatingFilledStarsView = ViewBindings.findChildViewById(rootView, id);
      if (evaluationRatingFilledStarsView == null) {
        break missingId;
      }

      // Since id was just reassigned, a failure here reports evaluation_rating_text.
      id = R.id.evaluation_rating_text;
      TextView evaluationRatingText = ViewBindings.findChildViewById(rootView, id);
      if (evaluationRatingText == null) {
        break missingId;
      }

      return new EvaluationRatingLayout20BlackTextBinding((LinearLayout) rootView,
          evaluationRatingContainer, evaluationRatingFilledStarsView, evaluationRatingText);
    }
    // Resolves the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
