/*
 * Holds typed references to a log row layout that shows an icon, a time and a title under a
 * LinearLayout root. bind looks up the three views in that order and either returns a binding or
 * throws a NullPointerException naming the first id not found beneath the root; both inflate
 * methods end in bind.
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

public final class ActivityLogRowJustTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityLogRowIcon;

  @NonNull
  public final TextView activityLogTime;

  @NonNull
  public final TextView activityLogTitle;

  private ActivityLogRowJustTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityLogRowIcon, @NonNull TextView activityLogTime,
      @NonNull TextView activityLogTitle) {
    this.rootView = rootView;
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
  public static ActivityLogRowJustTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogRowJustTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so the row root is returned; parent only supplies layout
    // params, and passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_log_row_just_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogRowJustTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that fails breaks out with id set to its own id, so the lines after this block
    // report exactly that view.
    missingId: {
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

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLogRowJustTitleBinding((LinearLayout) rootView, activityLogRowIcon,
          activityLogTime, activityLogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
