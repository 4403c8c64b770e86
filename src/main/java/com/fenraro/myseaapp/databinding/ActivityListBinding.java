/*
 * Holds typed references to the list screen layout: a RelativeLayout root and sixteen views found
 * beneath it, among them a toolbar, a scroll view, title and description texts, follow and add
 * controls, user icon and text, and the list view. Callers inflate the layout through either
 * inflate method or hand an existing root to bind. bind looks up every view by id in a fixed
 * order, then either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.util.ExpandableHeightListView;

public final class ActivityListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view given to bind itself, not a child found
   * by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityListAddLayout;

  @NonNull
  public final ImageView activityListAddPicture;

  @NonNull
  public final ProgressBar activityListAddProgress;

  @NonNull
  public final TextView activityListDescriptionText;

  @NonNull
  public final RelativeLayout activityListFollowButtonLayout;

  @NonNull
  public final TextView activityListFollowButtonText;

  /**
   * Declared with the app's own list view class, so the view at activity_list_list_view must be of
   * that class, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final ExpandableHeightListView activityListListView;

  @NonNull
  public final TextView activityListNumberOfFollowsText;

  @NonNull
  public final ScrollView activityListScroll;

  @NonNull
  public final TextView activityListSponsoredLabel;

  @NonNull
  public final TextView activityListTitle;

  @NonNull
  public final ImageView activityListUserIcon;

  @NonNull
  public final ProgressBar activityListUserProgress;

  @NonNull
  public final TextView activityListUserText;

  @NonNull
  public final LinearLayout activityListWholeListLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityListAddLayout, @NonNull ImageView activityListAddPicture,
      @NonNull ProgressBar activityListAddProgress, @NonNull TextView activityListDescriptionText,
      @NonNull RelativeLayout activityListFollowButtonLayout,
      @NonNull TextView activityListFollowButtonText,
      @NonNull ExpandableHeightListView activityListListView,
      @NonNull TextView activityListNumberOfFollowsText, @NonNull ScrollView activityListScroll,
      @NonNull TextView activityListSponsoredLabel, @NonNull TextView activityListTitle,
      @NonNull ImageView activityListUserIcon, @NonNull ProgressBar activityListUserProgress,
      @NonNull TextView activityListUserText, @NonNull LinearLayout activityListWholeListLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityListAddLayout = activityListAddLayout;
    this.activityListAddPicture = activityListAddPicture;
    this.activityListAddProgress = activityListAddProgress;
    this.activityListDescriptionText = activityListDescriptionText;
    this.activityListFollowButtonLayout = activityListFollowButtonLayout;
    this.activityListFollowButtonText = activityListFollowButtonText;
    this.activityListListView = activityListListView;
    this.activityListNumberOfFollowsText = activityListNumberOfFollowsText;
    this.activityListScroll = activityListScroll;
    this.activityListSponsoredLabel = activityListSponsoredLabel;
    this.activityListTitle = activityListTitle;
    this.activityListUserIcon = activityListUserIcon;
    this.activityListUserProgress = activityListUserProgress;
    this.activityListUserText = activityListUserText;
    this.activityListWholeListLayout = activityListWholeListLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and unattached; the
    // caller adds getRoot() to the window or a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout root rather than the parent,
    // while parent still supplies layout params; addView then attaches the root. With
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that failed;
    // full success returns from inside, so the code after the block runs only when a view is
    // missing.
    missingId: {
      // Lookups run in field order, so when several views are absent, for example both the add
      // layout and the toolbar, only activity_list_add_layout is reported.
      id = R.id.activity_list_add_layout;
      LinearLayout activityListAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityListAddLayout == null) {
        break missingId;
      }

      id = R.id.activity_list_add_picture;
      ImageView activityListAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (activityListAddPicture == null) {
        break missingId;
      }

      id = R.id.activity_list_add_progress;
      ProgressBar activityListAddProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityListAddProgress == null) {
        break missingId;
      }

      id = R.id.activity_list_description_text;
      TextView activityListDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (activityListDescriptionText == null) {
        break missingId;
      }

      id = R.id.activity_list_follow_button_layout;
      RelativeLayout activityListFollowButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityListFollowButtonLayout == null) {
        break missingId;
      }

      id = R.id.activity_list_follow_button_text;
      TextView activityListFollowButtonText = ViewBindings.findChildViewById(rootView, id);
      if (activityListFollowButtonText == null) {
        break missingId;
      }

      id = R.id.activity_list_list_view;
      // findChildViewById returns its result unchecked, so a view of another class at this id
      // throws ClassCastException on this assignment instead of reaching the missing-id path.
      ExpandableHeightListView activityListListView = ViewBindings.findChildViewById(rootView, id);
      if (activityListListView == null) {
        break missingId;
      }

      id = R.id.activity_list_number_of_follows_text;
      TextView activityListNumberOfFollowsText = ViewBindings.findChildViewById(rootView, id);
      if (activityListNumberOfFollowsText == null) {
        break missingId;
      }

      id = R.id.activity_list_scroll;
      ScrollView activityListScroll = ViewBindings.findChildViewById(rootView, id);
      if (activityListScroll == null) {
        break missingId;
      }

      id = R.id.activity_list_sponsored_label;
      TextView activityListSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityListSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.activity_list_title;
      TextView activityListTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityListTitle == null) {
        break missingId;
      }

      id = R.id.activity_list_user_icon;
      ImageView activityListUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityListUserIcon == null) {
        break missingId;
      }

      id = R.id.activity_list_user_progress;
      ProgressBar activityListUserProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityListUserProgress == null) {
        break missingId;
      }

      id = R.id.activity_list_user_text;
      TextView activityListUserText = ViewBindings.findChildViewById(rootView, id);
      if (activityListUserText == null) {
        break missingId;
      }

      id = R.id.activity_list_whole_list_layout;
      LinearLayout activityListWholeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityListWholeListLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Searches only beneath rootView, child by child, so if two subtrees contain a view with
      // this id, the one under the earlier child is returned.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root class throws ClassCastException here
      // even though all sixteen lookups succeeded.
      return new ActivityListBinding((RelativeLayout) rootView, activityListAddLayout,
          activityListAddPicture, activityListAddProgress, activityListDescriptionText,
          activityListFollowButtonLayout, activityListFollowButtonText, activityListListView,
          activityListNumberOfFollowsText, activityListScroll, activityListSponsoredLabel,
          activityListTitle, activityListUserIcon, activityListUserProgress, activityListUserText,
          activityListWholeListLayout, toolbar);
    }
    // Turns the numeric id into its full resource name, ending in id/toolbar when the toolbar was
    // the first view missing, so the error names a layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
