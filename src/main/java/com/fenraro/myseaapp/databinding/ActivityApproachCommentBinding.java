/*
 * Typed view holder for the approach-comment layout, which has a text view and a toolbar under a
 * RelativeLayout root. The inflate overloads build the tree and pass it to bind. bind looks up
 * both children by id and returns an instance only if both exist; otherwise it throws, naming the
 * missing id.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityApproachCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView approachCommentLayoutText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; instances are built only by bind, once both children are known to exist.
   */
  private ActivityApproachCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView approachCommentLayoutText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.approachCommentLayoutText = approachCommentLayoutText;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApproachCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApproachCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and adds the view to the parent only when attachToParent is
    // true, so a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_approach_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApproachCommentBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The text view is checked before the toolbar, so if both are missing, the text view's id is
    // the one reported.
    missingId: {
      id = R.id.approach_comment_layout_text;
      TextView approachCommentLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (approachCommentLayoutText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a RelativeLayout.
      return new ActivityApproachCommentBinding((RelativeLayout) rootView,
          approachCommentLayoutText, toolbar);
    }
    // The id still holds the failed lookup, so its resource name goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
