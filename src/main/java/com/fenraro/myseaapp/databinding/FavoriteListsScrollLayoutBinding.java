/*
 * Binds favorite_lists_scroll_layout, whose LinearLayout root must contain a ListView with the id
 * favorite_lists_list_view. inflate builds the layout and passes its root to bind, or a caller can
 * call bind directly. If the list is missing, bind throws with that view's resource name.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class FavoriteListsScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this binding exposes, found by id beneath the root.
   */
  @NonNull
  public final ListView favoriteListsListView;

  private FavoriteListsScrollLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView favoriteListsListView) {
    this.rootView = rootView;
    this.favoriteListsListView = favoriteListsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteListsScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteListsScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so that bind receives this layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.favorite_lists_scroll_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteListsScrollLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.favorite_lists_list_view;
      ListView favoriteListsListView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListsListView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FavoriteListsScrollLayoutBinding((LinearLayout) rootView, favoriteListsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
