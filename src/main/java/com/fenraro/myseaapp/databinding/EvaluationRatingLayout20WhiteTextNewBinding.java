/*
 * Binds the views of the evaluation_rating_layout_20_white_text_new layout to typed final fields.
 * The inflate overloads inflate that layout and hand its root to bind; bind casts the root to
 * LinearLayout, looks up the one rating TextView under it and builds the instance, throwing when
 * the TextView is absent.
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

public final class EvaluationRatingLayout20WhiteTextNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout evaluationRatingContainer;

  @NonNull
  public final TextView evaluationRatingText;

  private EvaluationRatingLayout20WhiteTextNewBinding(@NonNull LinearLayout rootView,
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
  public static EvaluationRatingLayout20WhiteTextNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationRatingLayout20WhiteTextNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand below, so the inflater returns the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.evaluation_rating_layout_20_white_text_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationRatingLayout20WhiteTextNewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it can turn the failed id into a resource
    // name.
    int id;
    missingId: {
      LinearLayout evaluationRatingContainer = (LinearLayout) rootView;

      id = R.id.evaluation_rating_text;
      TextView evaluationRatingText = ViewBindings.findChildViewById(rootView, id);
      // This is the only break, so whenever bind throws NullPointerException the message names
      // evaluation_rating_text.
      if (evaluationRatingText == null) {
        break missingId;
      }

      return new EvaluationRatingLayout20WhiteTextNewBinding((LinearLayout) rootView,
          evaluationRatingContainer, evaluationRatingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
