/*
 * Holds typed references to the views of the activity_people layout, rooted in a DrawerLayout.
 * Both inflate overloads inflate that layout and pass the root to bind, and bind can also wrap a
 * tree that is already inflated. bind casts the root, then looks up each other view by id in a
 * fixed order. It builds the binding only when all are found, and otherwise throws with the first
 * missing id. The binding only finds the views and wires no behaviour between them.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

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

public final class ActivityPeopleBinding implements ViewBinding {
  /**
   * The same object as drawerLayout, taken from the cast in bind; getRoot returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  /**
   * bind only finds the indicator and the pager; it does not connect the tabs to the pager.
   */
  @NonNull
  public final TabLayout peopleIndicator;

  @NonNull
  public final ViewPager2 peoplePager;

  @NonNull
  public final EditText searchUsersAutocompleteEditText;

  @NonNull
  public final LinearLayout searchUsersAutocompleteLayout;

  @NonNull
  public final ListView searchUsersAutocompleteList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topLayoutRightIcon;

  /**
   * Private; instances come only from bind, once every lookup has returned a view.
   */
  private ActivityPeopleBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView,
      @NonNull TabLayout peopleIndicator, @NonNull ViewPager2 peoplePager,
      @NonNull EditText searchUsersAutocompleteEditText,
      @NonNull LinearLayout searchUsersAutocompleteLayout,
      @NonNull ListView searchUsersAutocompleteList, @NonNull Toolbar toolbar,
      @NonNull ImageView topLayoutRightIcon) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.peopleIndicator = peopleIndicator;
    this.peoplePager = peoplePager;
    this.searchUsersAutocompleteEditText = searchUsersAutocompleteEditText;
    this.searchUsersAutocompleteLayout = searchUsersAutocompleteLayout;
    this.searchUsersAutocompleteList = searchUsersAutocompleteList;
    this.toolbar = toolbar;
    this.topLayoutRightIcon = topLayoutRightIcon;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is handled separately so the same bind path
    // serves both cases.
    View root = inflater.inflate(R.layout.activity_people, parent, false);
    // attachToParent set to true with a null parent fails at addView, since parent is used
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null breaks out of this block, skipping the return, and id
    // still names that view. For example, with the search box and its list both missing, only
    // searchUsersAutocompleteEditText is reported.
    missingId: {
      // The root doubles as drawerLayout; a root of another type throws ClassCastException before
      // any lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.people_indicator;
      TabLayout peopleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (peopleIndicator == null) {
        break missingId;
      }

      id = R.id.people_pager;
      ViewPager2 peoplePager = ViewBindings.findChildViewById(rootView, id);
      if (peoplePager == null) {
        break missingId;
      }

      id = R.id.searchUsersAutocompleteEditText;
      EditText searchUsersAutocompleteEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchUsersAutocompleteEditText == null) {
        break missingId;
      }

      id = R.id.searchUsersAutocompleteLayout;
      LinearLayout searchUsersAutocompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchUsersAutocompleteLayout == null) {
        break missingId;
      }

      id = R.id.searchUsersAutocompleteList;
      ListView searchUsersAutocompleteList = ViewBindings.findChildViewById(rootView, id);
      if (searchUsersAutocompleteList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_layout_right_icon;
      ImageView topLayoutRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutRightIcon == null) {
        break missingId;
      }

      return new ActivityPeopleBinding((DrawerLayout) rootView, drawerLayout, navView,
          peopleIndicator, peoplePager, searchUsersAutocompleteEditText,
          searchUsersAutocompleteLayout, searchUsersAutocompleteList, toolbar, topLayoutRightIcon);
    }
    // getResourceName maps the numeric id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
