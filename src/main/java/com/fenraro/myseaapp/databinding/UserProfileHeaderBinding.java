/*
 * Wraps the user_profile_header layout: a RelativeLayout root holding a username TextView, a photo
 * ImageView and three number TextViews for following, list and photo. inflate creates the view and
 * passes it to bind, which resolves the five children by id one after another. The binding is
 * constructed only when every lookup succeeds. The first failure jumps out of the labeled block
 * and throws with that view's resource name.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class UserProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All five public views are resolved by id under the root in bind and are non-null after
   * construction.
   */
  @NonNull
  public final TextView userProfileHeaderFollowingNumber;

  @NonNull
  public final TextView userProfileHeaderListNumber;

  @NonNull
  public final TextView userProfileHeaderPhotoNumber;

  @NonNull
  public final ImageView userProfilePhoto;

  @NonNull
  public final TextView userProfileUsername;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private UserProfileHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView userProfileHeaderFollowingNumber,
      @NonNull TextView userProfileHeaderListNumber, @NonNull TextView userProfileHeaderPhotoNumber,
      @NonNull ImageView userProfilePhoto, @NonNull TextView userProfileUsername) {
    this.rootView = rootView;
    this.userProfileHeaderFollowingNumber = userProfileHeaderFollowingNumber;
    this.userProfileHeaderListNumber = userProfileHeaderListNumber;
    this.userProfileHeaderPhotoNumber = userProfileHeaderPhotoNumber;
    this.userProfilePhoto = userProfilePhoto;
    this.userProfileUsername = userProfileUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the layout's root for bind; a non-null parent still
    // provides layout parameters.
    View root = inflater.inflate(R.layout.user_profile_header, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, in which case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the code after the block knows which one failed.
    int id;
    missingId: {
      // The lookup order decides which id is reported: with both the list number and the username
      // missing, the list number's id is named.
      id = R.id.user_profile_header_following_number;
      TextView userProfileHeaderFollowingNumber = ViewBindings.findChildViewById(rootView, id);
      if (userProfileHeaderFollowingNumber == null) {
        break missingId;
      }

      id = R.id.user_profile_header_list_number;
      TextView userProfileHeaderListNumber = ViewBindings.findChildViewById(rootView, id);
      if (userProfileHeaderListNumber == null) {
        break missingId;
      }

      id = R.id.user_profile_header_photo_number;
      TextView userProfileHeaderPhotoNumber = ViewBindings.findChildViewById(rootView, id);
      if (userProfileHeaderPhotoNumber == null) {
        break missingId;
      }

      id = R.id.user_profile_photo;
      ImageView userProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePhoto == null) {
        break missingId;
      }

      id = R.id.user_profile_username;
      TextView userProfileUsername = ViewBindings.findChildViewById(rootView, id);
      if (userProfileUsername == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new UserProfileHeaderBinding((RelativeLayout) rootView,
          userProfileHeaderFollowingNumber, userProfileHeaderListNumber,
          userProfileHeaderPhotoNumber, userProfilePhoto, userProfileUsername);
    }
    // Runs only after a break; id then holds the missing view's id, which getResourceName turns
    // into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
