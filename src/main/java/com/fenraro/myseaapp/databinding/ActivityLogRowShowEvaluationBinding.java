/*
 * Wraps the inflated evaluation row and exposes its eight child views as typed final fields, so
 * callers need no lookups of their own. A binding is built only by bind, which callers can reach
 * directly for an existing view or through inflate, which inflates the layout and then binds its
 * root. bind checks each required child in a fixed order and throws an exception naming the first
 * one it cannot find, so a binding it returns holds only non-null views.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityLogRowShowEvaluationBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityLogEvaluationTitle;

  @NonNull
  public final LinearLayout activityLogNegativeCommentLayout;

  @NonNull
  public final TextView activityLogNegativeCommentText;

  @NonNull
  public final LinearLayout activityLogPositiveCommentLayout;

  @NonNull
  public final TextView activityLogPositiveCommentText;

  @NonNull
  public final ImageView activityLogRowIcon;

  @NonNull
  public final TextView activityLogTime;

  @NonNull
  public final TextView activityLogTitle;

  /**
   * Private, so instances exist only after every lookup in bind has succeeded.
   */
  private ActivityLogRowShowEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityLogEvaluationTitle,
      @NonNull LinearLayout activityLogNegativeCommentLayout,
      @NonNull TextView activityLogNegativeCommentText,
      @NonNull LinearLayout activityLogPositiveCommentLayout,
      @NonNull TextView activityLogPositiveCommentText, @NonNull ImageView activityLogRowIcon,
      @NonNull TextView activityLogTime, @NonNull TextView activityLogTitle) {
    this.rootView = rootView;
    this.activityLogEvaluationTitle = activityLogEvaluationTitle;
    this.activityLogNegativeCommentLayout = activityLogNegativeCommentLayout;
    this.activityLogNegativeCommentText = activityLogNegativeCommentText;
    this.activityLogPositiveCommentLayout = activityLogPositiveCommentLayout;
    this.activityLogPositiveCommentText = activityLogPositiveCommentText;
    this.activityLogRowIcon = activityLogRowIcon;
    this.activityLogTime = activityLogTime;
    this.activityLogTitle = activityLogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogRowShowEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to resolve the root's layout params
    // against, and the row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogRowShowEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root rather than the
    // parent, and parent only supplies layout params; addView then attaches the row when asked, so
    // bind always receives the row's own root.
    View root = inflater.inflate(R.layout.activity_log_row_show_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogRowShowEvaluationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result breaks out of the block with id still
    // naming the missing view for the message below. The order also decides which view is reported
    // when several are absent. For example, if the title is found but
    // activity_log_negative_comment_layout is not, the block exits at the second check with id
    // equal to that layout's id.
    missingId: {
      id = R.id.activity_log_evaluation_title;
      TextView activityLogEvaluationTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityLogEvaluationTitle == null) {
        break missingId;
      }

      id = R.id.activity_log_negative_comment_layout;
      LinearLayout activityLogNegativeCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLogNegativeCommentLayout == null) {
        break missingId;
      }

      id = R.id.activity_log_negative_comment_text;
      TextView activityLogNegativeCommentText = ViewBindings.findChildViewById(rootView, id);
      if (activityLogNegativeCommentText == null) {
        break missingId;
      }

      id = R.id.activity_log_positive_comment_layout;
      LinearLayout activityLogPositiveCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLogPositiveCommentLayout == null) {
        break missingId;
      }

      id = R.id.activity_log_positive_comment_text;
      TextView activityLogPositiveCommentText = ViewBindings.findChildViewById(rootView, id);
      if (activityLogPositiveCommentText == null) {
        break missingId;
      }

      id = R.id.activity_log_row_icon;
      ImageView activityLogRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityLogRowIcon == null) {
        break missingId;
      }

      id = R.id.activity_log_time;
      TextView activityLogTime = ViewBindings.findChildViewById(rootView, id);
      if (activityLogTime == null) {
        break missingId;
      }

      id = R.id.activity_log_title;
      TextView activityLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityLogTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityLogRowShowEvaluationBinding((LinearLayout) rootView,
          activityLogEvaluationTitle, activityLogNegativeCommentLayout,
          activityLogNegativeCommentText, activityLogPositiveCommentLayout,
          activityLogPositiveCommentText, activityLogRowIcon, activityLogTime, activityLogTitle);
    }
    // getResourceName gives the full name, e.g. "com.fenraro.myseaapp:id/activity_log_time", which
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception instead of a null binding, so callers never receive a
    // partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
