/*
 * Gives typed access to the views of the activity_pay_berth layout, so callers use fields instead
 * of repeated id lookups. Either inflate method builds the view tree from that layout and passes
 * its root to bind, and bind can also be called on a tree that is already inflated. bind looks up
 * each required id under the root in a fixed order. It builds a binding only when every view is
 * found, and otherwise throws, naming the first id it could not find. An instance holds only these
 * view references and keeps no other state.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.util.ExpandableHeightListView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityPayBerthBinding implements ViewBinding {
  /**
   * The layout root, cast to DrawerLayout in bind; it is the same object as the drawerLayout field
   * and is what getRoot returns.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ExpandableHeightListView additionalServices;

  @NonNull
  public final TextView berthbookingNightsNumber;

  @NonNull
  public final TextView berthbookingPeriodText;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding over the included row rather than a plain view, so the row's children are
   * reached through this object.
   */
  @NonNull
  public final YachtsAdapterRowNewBinding mainYacht;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout payBerthAdditionalServicesLayout;

  @NonNull
  public final TextView payBerthLocation;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind, which checks each looked-up view for null before
   * calling this.
   */
  private ActivityPayBerthBinding(@NonNull DrawerLayout rootView,
      @NonNull ExpandableHeightListView additionalServices,
      @NonNull TextView berthbookingNightsNumber, @NonNull TextView berthbookingPeriodText,
      @NonNull DrawerLayout drawerLayout, @NonNull YachtsAdapterRowNewBinding mainYacht,
      @NonNull NavigationView navView, @NonNull LinearLayout payBerthAdditionalServicesLayout,
      @NonNull TextView payBerthLocation, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.additionalServices = additionalServices;
    this.berthbookingNightsNumber = berthbookingNightsNumber;
    this.berthbookingPeriodText = berthbookingPeriodText;
    this.drawerLayout = drawerLayout;
    this.mainYacht = mainYacht;
    this.navView = navView;
    this.payBerthAdditionalServicesLayout = payBerthAdditionalServicesLayout;
    this.payBerthLocation = payBerthLocation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBerthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached, and its XML layout params are not resolved
    // against any container; use the three-argument form when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBerthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view yet; attaching is decided separately by attachToParent.
    View root = inflater.inflate(R.layout.activity_pay_berth, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBerthBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The labelled block is left by break on the first missing view, or by return when all are
    // found, so the code after it runs only on failure. Lookups run in field order: if both
    // additionalServices and toolbar are missing, the error names additionalServices.
    missingId: {
      id = R.id.additionalServices;
      ExpandableHeightListView additionalServices = ViewBindings.findChildViewById(rootView, id);
      if (additionalServices == null) {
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

      // The root itself serves as drawerLayout, so no lookup is needed; a root of another type
      // fails here with ClassCastException instead of the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_yacht;
      View mainYacht = ViewBindings.findChildViewById(rootView, id);
      if (mainYacht == null) {
        break missingId;
      }
      // The included row is found by its id like any other view, then wrapped in its own binding
      // class so its children are typed too.
      YachtsAdapterRowNewBinding binding_mainYacht = YachtsAdapterRowNewBinding.bind(mainYacht);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.pay_berth_additional_services_layout;
      LinearLayout payBerthAdditionalServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (payBerthAdditionalServicesLayout == null) {
        break missingId;
      }

      id = R.id.payBerthLocation;
      TextView payBerthLocation = ViewBindings.findChildViewById(rootView, id);
      if (payBerthLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPayBerthBinding((DrawerLayout) rootView, additionalServices,
          berthbookingNightsNumber, berthbookingPeriodText, drawerLayout, binding_mainYacht,
          navView, payBerthAdditionalServicesLayout, payBerthLocation, toolbar);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
