/*
 * Exposes ten views of the activity_user_profile layout as non-null fields of one object whose
 * root is a LinearLayoutCompat. The views are a list, an image, text views, a toolbar and two
 * containers. The inflate overloads produce the view tree and pass its root to bind. bind checks
 * the ten ids in a fixed order and either builds the instance or throws a NullPointerException
 * with the first missing id's resource name. userProfileOtherUserView and userProfileSameUserView
 * are both required, so a layout lacking either one cannot be bound.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * The layout's outer view, returned by getRoot; all other fields are found beneath it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ListView activityListView;

  @NonNull
  public final ImageView expandedMedia;

  @NonNull
  public final LinearLayout lastestActivityContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userProfileAboutMe;

  @NonNull
  public final TextView userProfileButtonFollowers;

  @NonNull
  public final TextView userProfileButtonFollowing;

  @NonNull
  public final TextView userProfileButtonLists;

  /**
   * A ScrollView found by id; bind fails if the layout lacks it.
   */
  @NonNull
  public final ScrollView userProfileOtherUserView;

  /**
   * A RelativeLayout found by id, required in the same way as userProfileOtherUserView.
   */
  @NonNull
  public final RelativeLayout userProfileSameUserView;

  /**
   * Private, so only bind creates instances, and only after all ten lookups returned non-null.
   */
  private ActivityUserProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ListView activityListView, @NonNull ImageView expandedMedia,
      @NonNull LinearLayout lastestActivityContainer, @NonNull Toolbar toolbar,
      @NonNull TextView userProfileAboutMe, @NonNull TextView userProfileButtonFollowers,
      @NonNull TextView userProfileButtonFollowing, @NonNull TextView userProfileButtonLists,
      @NonNull ScrollView userProfileOtherUserView,
      @NonNull RelativeLayout userProfileSameUserView) {
    this.rootView = rootView;
    this.activityListView = activityListView;
    this.expandedMedia = expandedMedia;
    this.lastestActivityContainer = lastestActivityContainer;
    this.toolbar = toolbar;
    this.userProfileAboutMe = userProfileAboutMe;
    this.userProfileButtonFollowers = userProfileButtonFollowers;
    this.userProfileButtonFollowing = userProfileButtonFollowing;
    this.userProfileButtonLists = userProfileButtonLists;
    this.userProfileOtherUserView = userProfileOtherUserView;
    this.userProfileSameUserView = userProfileSameUserView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // If several ids are missing, only the first in this order is reported; for example, missing
    // both expanded_media and toolbar reports expanded_media.
    missingId: {
      id = R.id.activity_list_view;
      ListView activityListView = ViewBindings.findChildViewById(rootView, id);
      if (activityListView == null) {
        break missingId;
      }

      id = R.id.expanded_media;
      ImageView expandedMedia = ViewBindings.findChildViewById(rootView, id);
      if (expandedMedia == null) {
        break missingId;
      }

      id = R.id.lastest_activity_container;
      LinearLayout lastestActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastestActivityContainer == null) {
        break missingId;
      }

      // Shares R.id.toolbar with other bindings here; the search is confined to this rootView.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_profile_about_me;
      TextView userProfileAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (userProfileAboutMe == null) {
        break missingId;
      }

      id = R.id.user_profile_button_followers;
      // findChildViewById is generic, so if this id belonged to a view that is not a TextView, the
      // assignment would throw ClassCastException.
      TextView userProfileButtonFollowers = ViewBindings.findChildViewById(rootView, id);
      if (userProfileButtonFollowers == null) {
        break missingId;
      }

      id = R.id.user_profile_button_following;
      TextView userProfileButtonFollowing = ViewBindings.findChildViewById(rootView, id);
      if (userProfileButtonFollowing == null) {
        break missingId;
      }

      id = R.id.user_profile_button_lists;
      TextView userProfileButtonLists = ViewBindings.findChildViewById(rootView, id);
      if (userProfileButtonLists == null) {
        break missingId;
      }

      id = R.id.user_profile_other_user_view;
      ScrollView userProfileOtherUserView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileOtherUserView == null) {
        break missingId;
      }

      id = R.id.user_profile_same_user_view;
      RelativeLayout userProfileSameUserView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileSameUserView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityUserProfileBinding((LinearLayoutCompat) rootView, activityListView,
          expandedMedia, lastestActivityContainer, toolbar, userProfileAboutMe,
          userProfileButtonFollowers, userProfileButtonFollowing, userProfileButtonLists,
          userProfileOtherUserView, userProfileSameUserView);
    }
    // id still holds the lookup that broke out of the block; its resource name makes the message
    // point at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
