/*
 * Gives typed fields for the views of activity_pay_berth_location_confirmation_selection, so
 * callers need no id lookups. inflate builds the tree from that layout and calls bind. bind treats
 * the root as the drawer and finds the navigation view, the list, two linear layouts and the
 * toolbar by id. It constructs the binding only when all of them are present. Any missing view
 * ends bind with an exception naming that view's id.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityPayBerthLocationConfirmationSelectionBinding implements ViewBinding {
  /**
   * The inflated root; bind stores the same DrawerLayout in drawerLayout too, and getRoot returns
   * this reference.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ListView payBerthLocationSelectionListView;

  @NonNull
  public final LinearLayout payBerthLocationSelectionNoBerthsLayout;

  @NonNull
  public final LinearLayout payBerthLocationSelectionSelectPayBerthMarinaLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private ActivityPayBerthLocationConfirmationSelectionBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView,
      @NonNull ListView payBerthLocationSelectionListView,
      @NonNull LinearLayout payBerthLocationSelectionNoBerthsLayout,
      @NonNull LinearLayout payBerthLocationSelectionSelectPayBerthMarinaLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.payBerthLocationSelectionListView = payBerthLocationSelectionListView;
    this.payBerthLocationSelectionNoBerthsLayout = payBerthLocationSelectionNoBerthsLayout;
    this.payBerthLocationSelectionSelectPayBerthMarinaLayout = payBerthLocationSelectionSelectPayBerthMarinaLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBerthLocationConfirmationSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached, and its XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBerthLocationConfirmationSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_pay_berth_location_confirmation_selection, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBerthLocationConfirmationSelectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block on the first null lookup skips the return and reaches the throw,
    // so lookup order decides which id is reported when several views are missing.
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.pay_berth_location_selection_list_view;
      ListView payBerthLocationSelectionListView = ViewBindings.findChildViewById(rootView, id);
      if (payBerthLocationSelectionListView == null) {
        break missingId;
      }

      id = R.id.pay_berth_location_selection_no_berths_layout;
      LinearLayout payBerthLocationSelectionNoBerthsLayout = ViewBindings.findChildViewById(rootView, id);
      if (payBerthLocationSelectionNoBerthsLayout == null) {
        break missingId;
      }

      id = R.id.pay_berth_location_selection_select_pay_berth_marina_layout;
      LinearLayout payBerthLocationSelectionSelectPayBerthMarinaLayout = ViewBindings.findChildViewById(rootView, id);
      if (payBerthLocationSelectionSelectPayBerthMarinaLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPayBerthLocationConfirmationSelectionBinding((DrawerLayout) rootView,
          drawerLayout, navView, payBerthLocationSelectionListView,
          payBerthLocationSelectionNoBerthsLayout,
          payBerthLocationSelectionSelectPayBerthMarinaLayout, toolbar);
    }
    // Turns the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
