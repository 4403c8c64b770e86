/*
 * Holds typed references to a log row layout with a content text under a LinearLayout root,
 * alongside the same icon, time and title ids that the title-only row uses. bind finds the four
 * views in order and either returns a binding or throws a NullPointerException naming the first id
 * missing beneath the root; both inflate methods end in bind.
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

public final class ActivityLogRowShowContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityLogContent;

  @NonNull
  public final ImageView activityLogRowIcon;

  @NonNull
  public final TextView activityLogTime;

  @NonNull
  public final TextView activityLogTitle;

  private ActivityLogRowShowContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityLogContent, @NonNull ImageView activityLogRowIcon,
      @NonNull TextView activityLogTime, @NonNull TextView activityLogTitle) {
    this.rootView = rootView;
    this.activityLogContent = activityLogContent;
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
  public static ActivityLogRowShowContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogRowShowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned View is this row's root; parent only supplies layout
    // params, and attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_log_row_show_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogRowShowContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Content is looked up first, so passing a root that has the icon, time and title views but
      // no content view fails at this first step, and the error names activity_log_content.
      id = R.id.activity_log_content;
      TextView activityLogContent = ViewBindings.findChildViewById(rootView, id);
      if (activityLogContent == null) {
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

      return new ActivityLogRowShowContentBinding((LinearLayout) rootView, activityLogContent,
          activityLogRowIcon, activityLogTime, activityLogTitle);
    }
    // id still holds the failed lookup's id, which getResourceName turns into its full name, such
    // as one ending in id/activity_log_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
