/*
 * Binds the bookings screen, whose root is a DrawerLayout holding a tab indicator, a ViewPager2, a
 * NavigationView and a toolbar. inflate creates the view tree and passes its root to bind. bind
 * takes the root itself as the drawer, then resolves the four children by id and throws an
 * exception naming the first one missing.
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

public final class ActivityMyBookingsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView, because bind stores the root in both fields.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TabLayout myBookingsIndicator;

  @NonNull
  public final ViewPager2 myBookingsPager;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMyBookingsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull TabLayout myBookingsIndicator,
      @NonNull ViewPager2 myBookingsPager, @NonNull NavigationView navView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.myBookingsIndicator = myBookingsIndicator;
    this.myBookingsPager = myBookingsPager;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An unattached inflate returns the layout root; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_my_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBookingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The drawer is the root view itself rather than a child lookup, so it cannot be missing.
      // The cast throws ClassCastException before any child check if the root is not a
      // DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The checks run indicator, pager, nav view, then toolbar. For example, a layout without
      // nav_view exits at the third check with id equal to R.id.nav_view.
      id = R.id.my_bookings_indicator;
      TabLayout myBookingsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (myBookingsIndicator == null) {
        break missingId;
      }

      id = R.id.my_bookings_pager;
      ViewPager2 myBookingsPager = ViewBindings.findChildViewById(rootView, id);
      if (myBookingsPager == null) {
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

      // The root is passed twice, once as rootView for getRoot and once as drawerLayout.
      return new ActivityMyBookingsBinding((DrawerLayout) rootView, drawerLayout,
          myBookingsIndicator, myBookingsPager, navView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
