/*
 * Binds the activity_last_activities layout, whose DrawerLayout root contains a ListView, an
 * ImageView, a LinearLayout, a NavigationView and a Toolbar. inflate builds the view tree and bind
 * resolves each child by id, throwing with the first missing id. Unlike the other children,
 * drawerLayout is not looked up. It is the root itself, so drawerLayout and getRoot() refer to the
 * same object.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityLastActivitiesBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ListView activityListView;

  /**
   * The same object as rootView. It is exposed again under this name and set by casting the root,
   * not by an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView expandedMedia;

  @NonNull
  public final LinearLayout lastestActivityContainer;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances only come from bind, after every lookup has returned a non-null view.
   */
  private ActivityLastActivitiesBinding(@NonNull DrawerLayout rootView,
      @NonNull ListView activityListView, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView expandedMedia, @NonNull LinearLayout lastestActivityContainer,
      @NonNull NavigationView navView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityListView = activityListView;
    this.drawerLayout = drawerLayout;
    this.expandedMedia = expandedMedia;
    this.lastestActivityContainer = lastestActivityContainer;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLastActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLastActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the DrawerLayout root rather than the parent. bind
    // needs that root because it casts it.
    View root = inflater.inflate(R.layout.activity_last_activities, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLastActivitiesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.activity_list_view;
      ListView activityListView = ViewBindings.findChildViewById(rootView, id);
      if (activityListView == null) {
        break missingId;
      }

      // Found by casting rather than by a lookup, because findChildViewById searches the root's
      // children, not the root. A root that is not a DrawerLayout throws ClassCastException here,
      // after activity_list_view was already checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.expanded_media;
      ImageView expandedMedia = ViewBindings.findChildViewById(rootView, id);
      if (expandedMedia == null) {
        break missingId;
      }

      // The id lastest_activity_container is used exactly as spelled in the layout. Changing
      // either spelling alone would make this lookup fail.
      id = R.id.lastest_activity_container;
      LinearLayout lastestActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastestActivityContainer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again here, so the first and third constructor arguments are the same
      // DrawerLayout instance.
      return new ActivityLastActivitiesBinding((DrawerLayout) rootView, activityListView,
          drawerLayout, expandedMedia, lastestActivityContainer, navView, toolbar);
    }
    // For example, if nav_view is absent, id holds R.id.nav_view when the block is left, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
