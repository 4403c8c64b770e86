/*
 * Binds the favorites management screen, exposing a RelativeLayout root with a ListView and a
 * toolbar as final fields. inflate produces the view tree, and bind resolves the two children,
 * throwing with the first missing id, so a returned binding has both views.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityManageFavoritesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView allFavoriteLists;

  @NonNull
  public final Toolbar toolbar;

  private ActivityManageFavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView allFavoriteLists, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allFavoriteLists = allFavoriteLists;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through addView, so bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_manage_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // all_favorite_lists is checked before toolbar, so if both are missing the message names
    // all_favorite_lists.
    missingId: {
      id = R.id.all_favorite_lists;
      ListView allFavoriteLists = ViewBindings.findChildViewById(rootView, id);
      if (allFavoriteLists == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityManageFavoritesBinding((RelativeLayout) rootView, allFavoriteLists,
          toolbar);
    }
    // getResourceName gives the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
