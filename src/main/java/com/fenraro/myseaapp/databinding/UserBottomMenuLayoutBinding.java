/*
 * Wraps the user_bottom_menu_layout: a RelativeLayout root with three ImageButtons for activity,
 * list and people. inflate creates the view and delegates to bind, which looks up each button by
 * id in a fixed order. The binding is built only when all three are found. On the first missing
 * button, bind leaves the labeled block and throws an exception naming that id, so later buttons
 * are not searched.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class UserBottomMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the two buttons below are found by id under the root in bind and are non-null once
   * constructed.
   */
  @NonNull
  public final ImageButton userBottomMenuActivityImage;

  @NonNull
  public final ImageButton userBottomMenuListImage;

  @NonNull
  public final ImageButton userBottomMenuPeopleImage;

  private UserBottomMenuLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton userBottomMenuActivityImage, @NonNull ImageButton userBottomMenuListImage,
      @NonNull ImageButton userBottomMenuPeopleImage) {
    this.rootView = rootView;
    this.userBottomMenuActivityImage = userBottomMenuActivityImage;
    this.userBottomMenuListImage = userBottomMenuListImage;
    this.userBottomMenuPeopleImage = userBottomMenuPeopleImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false always returns the inflated root; a given parent only shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.user_bottom_menu_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBottomMenuLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was not found.
    int id;
    missingId: {
      // Lookups run activity, list, people; if the activity and people buttons are both missing,
      // the message names the activity one.
      id = R.id.user_bottom_menu_activity_image;
      ImageButton userBottomMenuActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (userBottomMenuActivityImage == null) {
        break missingId;
      }

      id = R.id.user_bottom_menu_list_image;
      ImageButton userBottomMenuListImage = ViewBindings.findChildViewById(rootView, id);
      if (userBottomMenuListImage == null) {
        break missingId;
      }

      id = R.id.user_bottom_menu_people_image;
      ImageButton userBottomMenuPeopleImage = ViewBindings.findChildViewById(rootView, id);
      if (userBottomMenuPeopleImage == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new UserBottomMenuLayoutBinding((RelativeLayout) rootView,
          userBottomMenuActivityImage, userBottomMenuListImage, userBottomMenuPeopleImage);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
