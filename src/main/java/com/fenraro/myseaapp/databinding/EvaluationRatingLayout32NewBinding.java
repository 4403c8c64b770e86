/*
 * Binds the views of the evaluation_rating_layout_32_new layout to typed final fields. The inflate
 * overloads inflate that layout and hand the root to bind, which casts it to LinearLayout, looks
 * up the single rating TextView and builds the instance, or throws when the TextView is absent.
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

public final class EvaluationRatingLayout32NewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both parameters.
   */
  @NonNull
  public final LinearLayout evaluationRatingContainer;

  @NonNull
  public final TextView evaluationRatingText;

  private EvaluationRatingLayout32NewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout evaluationRatingContainer, @NonNull TextView evaluationRatingText) {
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
  public static EvaluationRatingLayout32NewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationRatingLayout32NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evaluation_rating_layout_32_new, parent, false);
    // Added by hand because inflation always uses attach false; calling with true and a null
    // parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationRatingLayout32NewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before the TextView
      // lookup.
      LinearLayout evaluationRatingContainer = (LinearLayout) rootView;

      id = R.id.evaluation_rating_text;
      TextView evaluationRatingText = ViewBindings.findChildViewById(rootView, id);
      if (evaluationRatingText == null) {
        break missingId;
      }

      return new EvaluationRatingLayout32NewBinding((LinearLayout) rootView,
          evaluationRatingContainer, evaluationRatingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
