/*
 * Gives typed access to the nav_header_explore layout: a LinearLayout root with an ImageView at
 * menu_row_icon and a TextView at menu_row_title. inflate builds the tree and passes it to bind.
 * bind finds both children, icon first, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class NavHeaderExploreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuRowIcon;

  @NonNull
  public final TextView menuRowTitle;

  private NavHeaderExploreBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuRowIcon,
      @NonNull TextView menuRowTitle) {
    this.rootView = rootView;
    this.menuRowIcon = menuRowIcon;
    this.menuRowTitle = menuRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is done below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderExploreBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child view can be named in the exception.
    int id;
    // The labeled block sends any failed lookup straight to the error path with id left on the
    // missing view.
    missingId: {
      id = R.id.menu_row_icon;
      ImageView menuRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuRowIcon == null) {
        break missingId;
      }

      id = R.id.menu_row_title;
      TextView menuRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuRowTitle == null) {
        break missingId;
      }

      return new NavHeaderExploreBinding((LinearLayout) rootView, menuRowIcon, menuRowTitle);
    }
    // getResourceName gives the readable package:type/name form of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
