/*
 * Typed view holder for the berth-booking screen, whose root is a DrawerLayout holding a
 * navigation view, a toolbar, date and night-count views, a button and an included yacht row. bind
 * resolves each child by id once, in field order, and throws on the first one missing. The
 * included row is not kept as a bare View; bind wraps it in its own YachtsAdapterRowNewBinding, so
 * its children are reached through mainYacht. drawerLayout and the root are the same object.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityBerthBookingBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView berthbookingIvArrow;

  @NonNull
  public final ImageView berthbookingIvCalendar;

  @NonNull
  public final TextView berthbookingNightsNumber;

  @NonNull
  public final TextView berthbookingPeriodText;

  /**
   * Holds the same object as rootView, exposed under a public name of its own.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Nested binding for the included yacht row; its inner views are reached through this object.
   */
  @NonNull
  public final YachtsAdapterRowNewBinding mainYacht;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Button searchTest;

  @NonNull
  public final TextView spinner2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind calls it only once every lookup, including the nested row, has succeeded.
   */
  private ActivityBerthBookingBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView berthbookingIvArrow, @NonNull ImageView berthbookingIvCalendar,
      @NonNull TextView berthbookingNightsNumber, @NonNull TextView berthbookingPeriodText,
      @NonNull DrawerLayout drawerLayout, @NonNull YachtsAdapterRowNewBinding mainYacht,
      @NonNull NavigationView navView, @NonNull Button searchTest, @NonNull TextView spinner2,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.berthbookingIvArrow = berthbookingIvArrow;
    this.berthbookingIvCalendar = berthbookingIvCalendar;
    this.berthbookingNightsNumber = berthbookingNightsNumber;
    this.berthbookingPeriodText = berthbookingPeriodText;
    this.drawerLayout = drawerLayout;
    this.mainYacht = mainYacht;
    this.navView = navView;
    this.searchTest = searchTest;
    this.spinner2 = spinner2;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout root, the same object stored in drawerLayout.
    return rootView;
  }

  @NonNull
  public static ActivityBerthBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBerthBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; adding the view to it happens below, and only
    // on request.
    View root = inflater.inflate(R.layout.activity_berth_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBerthBookingBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The four berthbooking views are checked first, so one of them is reported ahead of any
    // missing later view.
    missingId: {
      id = R.id.berthbooking_iv_arrow;
      ImageView berthbookingIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (berthbookingIvArrow == null) {
        break missingId;
      }

      id = R.id.berthbooking_iv_calendar;
      ImageView berthbookingIvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (berthbookingIvCalendar == null) {
        break missingId;
      }

      id = R.id.berthbooking_nights_number;
      TextView berthbookingNightsNumber = ViewBindings.findChildViewById(rootView, id);
      if (berthbookingNightsNumber == null) {
        break missingId;
      }

      id = R.id.berthbooking_period_text;
      TextView berthbookingPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (berthbookingPeriodText == null) {
        break missingId;
      }

      // Needs no lookup, since the drawer is the root itself; the cast throws ClassCastException
      // if the root is another type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_yacht;
      // Found as a plain View first, because the included row is then handed to its own binding.
      View mainYacht = ViewBindings.findChildViewById(rootView, id);
      if (mainYacht == null) {
        break missingId;
      }
      // The nested bind can throw on its own if the included row lacks any view it requires.
      YachtsAdapterRowNewBinding binding_mainYacht = YachtsAdapterRowNewBinding.bind(mainYacht);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.search_test;
      Button searchTest = ViewBindings.findChildViewById(rootView, id);
      if (searchTest == null) {
        break missingId;
      }

      id = R.id.spinner2;
      TextView spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root and drawerLayout arguments are the
      // same object.
      return new ActivityBerthBookingBinding((DrawerLayout) rootView, berthbookingIvArrow,
          berthbookingIvCalendar, berthbookingNightsNumber, berthbookingPeriodText, drawerLayout,
          binding_mainYacht, navView, searchTest, spinner2, toolbar);
    }
    // The id still holds the failed lookup, which gives the resource name used in the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
