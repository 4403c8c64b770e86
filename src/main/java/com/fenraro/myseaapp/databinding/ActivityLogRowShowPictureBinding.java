/*
 * Binds the picture row layout and exposes its root and four child views, two ImageViews and two
 * TextViews, as final fields. inflate builds the view tree and hands its root to bind. bind looks
 * up each child by id in a fixed order and throws an exception naming the first one that is
 * missing, so every field of a returned binding is non-null.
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

public final class ActivityLogRowShowPictureBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityLogPhotoRowIcon;

  @NonNull
  public final ImageView activityLogRowIcon;

  @NonNull
  public final TextView activityLogTime;

  @NonNull
  public final TextView activityLogTitle;

  private ActivityLogRowShowPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityLogPhotoRowIcon, @NonNull ImageView activityLogRowIcon,
      @NonNull TextView activityLogTime, @NonNull TextView activityLogTitle) {
    this.rootView = rootView;
    this.activityLogPhotoRowIcon = activityLogPhotoRowIcon;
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
  public static ActivityLogRowShowPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogRowShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; addView does the attaching, so bind gets the
    // row root and not the parent.
    View root = inflater.inflate(R.layout.activity_log_row_show_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogRowShowPictureBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view. For example, a layout that has
    // activity_log_photo_row_icon but lacks activity_log_row_icon exits at the second check with
    // id equal to R.id.activity_log_row_icon.
    missingId: {
      id = R.id.activity_log_photo_row_icon;
      ImageView activityLogPhotoRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityLogPhotoRowIcon == null) {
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

      // The cast throws ClassCastException when the root is some other view type.
      return new ActivityLogRowShowPictureBinding((LinearLayout) rootView,
          activityLogPhotoRowIcon, activityLogRowIcon, activityLogTime, activityLogTitle);
    }
    // Message reads e.g. "Missing required view with ID:
    // com.fenraro.myseaapp:id/activity_log_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
