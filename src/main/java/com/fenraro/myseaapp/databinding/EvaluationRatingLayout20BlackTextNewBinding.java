/*
 * Wraps the evaluation_rating_layout_20_black_text_new view tree, which has just one looked-up
 * child, the rating TextView. The LinearLayout root is exposed as both rootView and
 * evaluationRatingContainer. inflate creates the tree and delegates to bind. bind casts the root
 * and throws a NullPointerException naming the text view's id if that view is not found.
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

public final class EvaluationRatingLayout20BlackTextNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout evaluationRatingContainer;

  @NonNull
  public final TextView evaluationRatingText;

  private EvaluationRatingLayout20BlackTextNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout evaluationRatingContainer,
      @NonNull TextView evaluationRatingText) {
    this.rootView = rootView;
    this.evaluationRatingContainer = evaluationRatingContainer;
    this.evaluationRatingText = evaluationRatingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationRatingLayout20BlackTextNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationRatingLayout20BlackTextNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the view gets parent's layout params but stays detached; with
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.evaluation_rating_layout_20_black_text_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationRatingLayout20BlackTextNewBinding bind(@NonNull View rootView) {
    int id;
    // The cast happens before the lookup, so a root of the wrong type throws ClassCastException
    // rather than the missing-view exception.
    missingId: {
      LinearLayout evaluationRatingContainer = (LinearLayout) rootView;

      id = R.id.evaluation_rating_text;
      TextView evaluationRatingText = ViewBindings.findChildViewById(rootView, id);
      if (evaluationRatingText == null) {
        break missingId;
      }

      return new EvaluationRatingLayout20BlackTextNewBinding((LinearLayout) rootView,
          evaluationRatingContainer, evaluationRatingText);
    }
    // Reachable only after the break, with id still R.id.evaluation_rating_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
