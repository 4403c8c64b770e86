/*
 * Wraps the activity_voucher_lists layout, whose root is a DrawerLayout, in an object holding
 * typed references to that root and to the navigation view, toolbar, tab strip and ViewPager2
 * inside it. Both inflate overloads end in bind, which looks up each child by id in turn and
 * throws on the first one that is absent, so an instance exists only once every child has been
 * found.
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

public final class ActivityVoucherListsBinding implements ViewBinding {
  /**
   * Same object as drawerLayout: bind casts the root once and passes it in for both, so getRoot()
   * and drawerLayout return one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout vouchersIndicator;

  @NonNull
  public final ViewPager2 vouchersPager;

  private ActivityVoucherListsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView,
      @NonNull Toolbar toolbar, @NonNull TabLayout vouchersIndicator,
      @NonNull ViewPager2 vouchersPager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.toolbar = toolbar;
    this.vouchersIndicator = vouchersIndicator;
    this.vouchersPager = vouchersPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching, so a non-null parent only supplies layout params.
    // Attaching happens through addView just below, which means attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_voucher_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherListsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still held in `id`.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    // Lookups run in this order, so when several views are absent the exception names the first
    // one: if both toolbar and vouchers_pager are missing, the message names toolbar.
    missingId: {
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

      id = R.id.vouchers_indicator;
      TabLayout vouchersIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vouchersIndicator == null) {
        break missingId;
      }

      id = R.id.vouchers_pager;
      ViewPager2 vouchersPager = ViewBindings.findChildViewById(rootView, id);
      if (vouchersPager == null) {
        break missingId;
      }

      return new ActivityVoucherListsBinding((DrawerLayout) rootView, drawerLayout, navView,
          toolbar, vouchersIndicator, vouchersPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
