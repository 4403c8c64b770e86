/*
 * Binds the favorite_lists_row layout. inflate builds the row, bind looks up its five required
 * children by id, and the private constructor stores them with the RelativeLayout root in final
 * public fields. Callers use getRoot for the row view and the fields to fill in its icon and
 * texts. bind either returns a complete binding or throws, naming the first view it could not
 * find.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class FavoriteListsRowBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts the view it is passed to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView favoriteListsRowIcon;

  @NonNull
  public final TextView favoriteListsRowLastUpdateText;

  @NonNull
  public final TextView favoriteListsRowListNameText;

  @NonNull
  public final TextView favoriteListsRowNumberOfFollowingUsersText;

  @NonNull
  public final TextView favoriteListsRowNumberOfItemsText;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private FavoriteListsRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView favoriteListsRowIcon, @NonNull TextView favoriteListsRowLastUpdateText,
      @NonNull TextView favoriteListsRowListNameText,
      @NonNull TextView favoriteListsRowNumberOfFollowingUsersText,
      @NonNull TextView favoriteListsRowNumberOfItemsText) {
    this.rootView = rootView;
    this.favoriteListsRowIcon = favoriteListsRowIcon;
    this.favoriteListsRowLastUpdateText = favoriteListsRowLastUpdateText;
    this.favoriteListsRowListNameText = favoriteListsRowListNameText;
    this.favoriteListsRowNumberOfFollowingUsersText = favoriteListsRowNumberOfFollowingUsersText;
    this.favoriteListsRowNumberOfItemsText = favoriteListsRowNumberOfItemsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteListsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteListsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the row's own root, which bind needs;
    // with a parent given, the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.favorite_lists_row, parent, false);
    // A true flag with a null parent fails at addView, so a parent must be passed whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteListsRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id holding the missing view's id; lookups
    // run icon first, then the four texts, so when several views are missing only the earliest is
    // named.
    missingId: {
      id = R.id.favorite_lists_row_icon;
      ImageView favoriteListsRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListsRowIcon == null) {
        break missingId;
      }

      id = R.id.favorite_lists_row_last_update_text;
      TextView favoriteListsRowLastUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListsRowLastUpdateText == null) {
        break missingId;
      }

      id = R.id.favorite_lists_row_list_name_text;
      TextView favoriteListsRowListNameText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListsRowListNameText == null) {
        break missingId;
      }

      id = R.id.favorite_lists_row_number_of_following_users_text;
      TextView favoriteListsRowNumberOfFollowingUsersText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListsRowNumberOfFollowingUsersText == null) {
        break missingId;
      }

      id = R.id.favorite_lists_row_number_of_items_text;
      TextView favoriteListsRowNumberOfItemsText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListsRowNumberOfItemsText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FavoriteListsRowBinding((RelativeLayout) rootView, favoriteListsRowIcon,
          favoriteListsRowLastUpdateText, favoriteListsRowListNameText,
          favoriteListsRowNumberOfFollowingUsersText, favoriteListsRowNumberOfItemsText);
    }
    // Turns the stored id into its resource name for the message; the failure is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
