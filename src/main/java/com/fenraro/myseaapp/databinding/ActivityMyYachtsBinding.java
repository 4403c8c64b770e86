/*
 * Maps the activity_my_yachts layout onto typed fields: a drawer-rooted screen holding a scroll
 * view, a main-yacht section built from an included row, a list of further yachts, an empty-state
 * text, an add button, an arrow image, navigation view and toolbar. inflate creates the tree and
 * hands it to bind, or callers call bind on a tree they inflated themselves. bind checks the nine
 * required children one by one, delegates the included row to its own binding class, and only then
 * builds the object, so every public field is non-null once construction returns.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

public final class ActivityMyYachtsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Aliases rootView; both are set from the same cast root in bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Holds the binding of the included row rather than the raw view, so the row's inner views are
   * reached through this object.
   */
  @NonNull
  public final YachtsAdapterRowNewBinding mainYacht;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView yachtSpecificationNoYachtText;

  @NonNull
  public final Button yachtsListAddNewButton;

  @NonNull
  public final ExpandableHeightListView yachtsListView;

  @NonNull
  public final LinearLayout yachtsMainYachtPart;

  @NonNull
  public final ScrollView yachtsScrollView;

  /**
   * Private; only bind calls it, with arguments in exactly this order, so reordering parameters
   * means changing that call too.
   */
  private ActivityMyYachtsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivArrow,
      @NonNull YachtsAdapterRowNewBinding mainYacht, @NonNull NavigationView navView,
      @NonNull Toolbar toolbar, @NonNull TextView yachtSpecificationNoYachtText,
      @NonNull Button yachtsListAddNewButton, @NonNull ExpandableHeightListView yachtsListView,
      @NonNull LinearLayout yachtsMainYachtPart, @NonNull ScrollView yachtsScrollView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivArrow = ivArrow;
    this.mainYacht = mainYacht;
    this.navView = navView;
    this.toolbar = toolbar;
    this.yachtSpecificationNoYachtText = yachtSpecificationNoYachtText;
    this.yachtsListAddNewButton = yachtsListAddNewButton;
    this.yachtsListView = yachtsListView;
    this.yachtsMainYachtPart = yachtsMainYachtPart;
    this.yachtsScrollView = yachtsScrollView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyYachtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyYachtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_yachts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyYachtsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a DrawerLayout fails here with ClassCastException, before any
      // missing-view check runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups run in this order, so when several views are absent the exception names the first
      // in the sequence, ivArrow before main_yacht and so on down to yachts_scroll_view.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.main_yacht;
      // Kept as a plain View because the included row's own binding class, not this one, knows its
      // contents.
      View mainYacht = ViewBindings.findChildViewById(rootView, id);
      if (mainYacht == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here, so it reaches the caller with its
      // own message instead of the missing-ID message below.
      YachtsAdapterRowNewBinding binding_mainYacht = YachtsAdapterRowNewBinding.bind(mainYacht);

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

      id = R.id.yacht_specification_no_yacht_text;
      TextView yachtSpecificationNoYachtText = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationNoYachtText == null) {
        break missingId;
      }

      id = R.id.yachts_list_add_new_button;
      Button yachtsListAddNewButton = ViewBindings.findChildViewById(rootView, id);
      if (yachtsListAddNewButton == null) {
        break missingId;
      }

      id = R.id.yachts_list_view;
      // The lookup result is assigned straight to the declared type, so a view with this id of
      // another class fails here with ClassCastException rather than the missing-ID error.
      ExpandableHeightListView yachtsListView = ViewBindings.findChildViewById(rootView, id);
      if (yachtsListView == null) {
        break missingId;
      }

      id = R.id.yachts_main_yacht_part;
      LinearLayout yachtsMainYachtPart = ViewBindings.findChildViewById(rootView, id);
      if (yachtsMainYachtPart == null) {
        break missingId;
      }

      id = R.id.yachts_scroll_view;
      ScrollView yachtsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (yachtsScrollView == null) {
        break missingId;
      }

      // The same cast root fills both rootView and drawerLayout.
      return new ActivityMyYachtsBinding((DrawerLayout) rootView, drawerLayout, ivArrow,
          binding_mainYacht, navView, toolbar, yachtSpecificationNoYachtText, yachtsListAddNewButton,
          yachtsListView, yachtsMainYachtPart, yachtsScrollView);
    }
    // id still holds the value set just before the failing break, which identifies the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
