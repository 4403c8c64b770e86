/*
 * Maps the activity_park layout onto typed fields: a drawer-rooted screen with a park chooser
 * text, booking date text, a search button, an included yacht row, navigation view and toolbar.
 * inflate feeds the fresh tree to bind, or bind receives an existing one. bind checks six required
 * children in order, builds the yacht row's own binding, and throws naming the first missing id,
 * so a returned instance has no null fields.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityParkBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Declared as a TextView, so the view with id chooseParkSpinner must be a TextView or a subclass
   * for bind's assignment to succeed.
   */
  @NonNull
  public final TextView chooseParkSpinner;

  /**
   * Refers to the same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Built with YachtsAdapterRowBinding, unlike ActivityMyYachtsBinding, whose main_yacht uses
   * YachtsAdapterRowNewBinding.
   */
  @NonNull
  public final YachtsAdapterRowBinding mainYacht;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Button searchTest;

  @NonNull
  public final TextView ticketBookingDate;

  @NonNull
  public final Toolbar toolbar;

  private ActivityParkBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView chooseParkSpinner, @NonNull DrawerLayout drawerLayout,
      @NonNull YachtsAdapterRowBinding mainYacht, @NonNull NavigationView navView,
      @NonNull Button searchTest, @NonNull TextView ticketBookingDate, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chooseParkSpinner = chooseParkSpinner;
    this.drawerLayout = drawerLayout;
    this.mainYacht = mainYacht;
    this.navView = navView;
    this.searchTest = searchTest;
    this.ticketBookingDate = ticketBookingDate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This lookup runs before the root cast, so a non-DrawerLayout root with no
      // chooseParkSpinner child throws the missing-view NullPointerException rather than
      // ClassCastException.
      id = R.id.chooseParkSpinner;
      TextView chooseParkSpinner = ViewBindings.findChildViewById(rootView, id);
      if (chooseParkSpinner == null) {
        break missingId;
      }

      // Reached only after chooseParkSpinner was found; a root of another type fails here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_yacht;
      View mainYacht = ViewBindings.findChildViewById(rootView, id);
      if (mainYacht == null) {
        break missingId;
      }
      // Failures inside the nested bind are not caught and skip the missing-ID message.
      YachtsAdapterRowBinding binding_mainYacht = YachtsAdapterRowBinding.bind(mainYacht);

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

      id = R.id.ticket_booking_date;
      TextView ticketBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketBookingDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast root is passed for both rootView and drawerLayout.
      return new ActivityParkBinding((DrawerLayout) rootView, chooseParkSpinner, drawerLayout,
          binding_mainYacht, navView, searchTest, ticketBookingDate, toolbar);
    }
    // Reports the id assigned just before the break, for example package:id/search_test when that
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
