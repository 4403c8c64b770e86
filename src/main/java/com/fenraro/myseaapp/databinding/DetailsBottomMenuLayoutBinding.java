/*
 * Binds the details bottom menu layout and exposes its root RelativeLayout and one ImageButton
 * found by id. Both inflate overloads pass the inflated root to bind. bind either returns a
 * binding that holds both views or throws a NullPointerException naming the missing id.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class DetailsBottomMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child view this binding exposes; bind fails if the layout does not contain it.
   */
  @NonNull
  public final ImageButton bottomMenuLayoutFavoriteButton;

  private DetailsBottomMenuLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton bottomMenuLayoutFavoriteButton) {
    this.rootView = rootView;
    this.bottomMenuLayoutFavoriteButton = bottomMenuLayoutFavoriteButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller is left to place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies layout params, while attachToRoot stays false so the
    // returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.details_bottom_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsBottomMenuLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_menu_layout_favorite_button;
      // Looks among the views below the root; if none has this id, binding stops and the exception
      // below names it.
      ImageButton bottomMenuLayoutFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLayoutFavoriteButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after the lookup, so a wrong root type shows
      // up as ClassCastException only when the button was found.
      return new DetailsBottomMenuLayoutBinding((RelativeLayout) rootView,
          bottomMenuLayoutFavoriteButton);
    }
    // Resolves the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
