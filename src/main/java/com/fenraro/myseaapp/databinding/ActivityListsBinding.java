/*
 * Holds typed references to the lists screen: a DrawerLayout root plus a tab indicator, a
 * ViewPager2, a navigation view and a toolbar found beneath it. bind looks up the four children in
 * order and either returns a binding or throws a NullPointerException naming the first missing id;
 * both inflate methods end in bind.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenraro.myseaapp.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityListsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TabLayout listsIndicator;

  @NonNull
  public final ViewPager2 listsPager;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityListsBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull TabLayout listsIndicator, @NonNull ViewPager2 listsPager,
      @NonNull NavigationView navView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.listsIndicator = listsIndicator;
    this.listsPager = listsPager;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the drawer, not the parent; parent only supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The drawer is the root itself, so it is taken by cast rather than looked up:
      // findChildViewById searches only the root's descendants and would never return the root.
      // rootView and drawerLayout therefore refer to the same object.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.lists_indicator;
      // Lookups run in this order, so with both the indicator and the toolbar absent, only
      // lists_indicator appears in the error.
      TabLayout listsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listsIndicator == null) {
        break missingId;
      }

      id = R.id.lists_pager;
      ViewPager2 listsPager = ViewBindings.findChildViewById(rootView, id);
      if (listsPager == null) {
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

      return new ActivityListsBinding((DrawerLayout) rootView, drawerLayout, listsIndicator,
          listsPager, navView, toolbar);
    }
    // id holds the failed lookup's id here, since the block is left only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
