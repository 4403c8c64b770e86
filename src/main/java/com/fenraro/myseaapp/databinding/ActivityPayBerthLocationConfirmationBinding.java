/*
 * Gives typed access to the views of activity_pay_berth_location_confirmation. The two inflate
 * methods build the view tree from that layout and pass its root to bind, and bind can also be
 * called on a tree that is already inflated. bind requires the root to be a DrawerLayout and
 * searches for the remaining views one id at a time. It wraps the included row in a
 * SearchResultRowBlackTextBinding. It returns a fully populated instance or throws, naming the
 * first id it could not find, so a returned binding never holds a null field.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityPayBerthLocationConfirmationBinding implements ViewBinding {
  /**
   * The same object as drawerLayout; both come from the single cast in bind, and getRoot returns
   * this one.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView payBerthConfirmLocationExplanation;

  @NonNull
  public final Button payBerthConfirmLocationNotHere;

  /**
   * A nested binding over the included row, not a view; reach the row's own children through it.
   */
  @NonNull
  public final SearchResultRowBlackTextBinding payBerthConfirmLocationRow;

  @NonNull
  public final Button payBerthConfirmLocationUseSelectedBerth;

  @NonNull
  public final TextView payBerthConfirmLocationWeFoundYouHere;

  @NonNull
  public final LinearLayout payBerthLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * drawerLayout.
   */
  private ActivityPayBerthLocationConfirmationBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView,
      @NonNull TextView payBerthConfirmLocationExplanation,
      @NonNull Button payBerthConfirmLocationNotHere,
      @NonNull SearchResultRowBlackTextBinding payBerthConfirmLocationRow,
      @NonNull Button payBerthConfirmLocationUseSelectedBerth,
      @NonNull TextView payBerthConfirmLocationWeFoundYouHere,
      @NonNull LinearLayout payBerthLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.payBerthConfirmLocationExplanation = payBerthConfirmLocationExplanation;
    this.payBerthConfirmLocationNotHere = payBerthConfirmLocationNotHere;
    this.payBerthConfirmLocationRow = payBerthConfirmLocationRow;
    this.payBerthConfirmLocationUseSelectedBerth = payBerthConfirmLocationUseSelectedBerth;
    this.payBerthConfirmLocationWeFoundYouHere = payBerthConfirmLocationWeFoundYouHere;
    this.payBerthLayout = payBerthLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBerthLocationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A shortcut with no parent: the inflated root is attached nowhere, and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBerthLocationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can still supply layout params; whether
    // to attach is decided by attachToParent below.
    View root = inflater.inflate(R.layout.activity_pay_berth_location_confirmation, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBerthLocationConfirmationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Views are looked up in the order written, and the first missing one breaks out of this
    // block, skipping the return, so its id is the one reported. For example, if both the
    // explanation text and the toolbar are absent, only pay_berth_confirm_location_explanation
    // appears in the message.
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // even when every child view exists.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.pay_berth_confirm_location_explanation;
      TextView payBerthConfirmLocationExplanation = ViewBindings.findChildViewById(rootView, id);
      if (payBerthConfirmLocationExplanation == null) {
        break missingId;
      }

      id = R.id.pay_berth_confirm_location_not_here;
      Button payBerthConfirmLocationNotHere = ViewBindings.findChildViewById(rootView, id);
      if (payBerthConfirmLocationNotHere == null) {
        break missingId;
      }

      id = R.id.pay_berth_confirm_location_row;
      View payBerthConfirmLocationRow = ViewBindings.findChildViewById(rootView, id);
      if (payBerthConfirmLocationRow == null) {
        break missingId;
      }
      // The row view is wrapped only after it is known to exist, so the nested bind never receives
      // null.
      SearchResultRowBlackTextBinding binding_payBerthConfirmLocationRow = SearchResultRowBlackTextBinding.bind(payBerthConfirmLocationRow);

      id = R.id.pay_berth_confirm_location_use_selected_berth;
      Button payBerthConfirmLocationUseSelectedBerth = ViewBindings.findChildViewById(rootView, id);
      if (payBerthConfirmLocationUseSelectedBerth == null) {
        break missingId;
      }

      id = R.id.pay_berth_confirm_location_we_found_you_here;
      TextView payBerthConfirmLocationWeFoundYouHere = ViewBindings.findChildViewById(rootView, id);
      if (payBerthConfirmLocationWeFoundYouHere == null) {
        break missingId;
      }

      id = R.id.pay_berth_layout;
      LinearLayout payBerthLayout = ViewBindings.findChildViewById(rootView, id);
      if (payBerthLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same root object goes in twice, once as the private root and once as the public
      // drawerLayout field.
      return new ActivityPayBerthLocationConfirmationBinding((DrawerLayout) rootView, drawerLayout,
          navView, payBerthConfirmLocationExplanation, payBerthConfirmLocationNotHere,
          binding_payBerthConfirmLocationRow, payBerthConfirmLocationUseSelectedBerth,
          payBerthConfirmLocationWeFoundYouHere, payBerthLayout, toolbar);
    }
    // Converts the id left by the last lookup into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
