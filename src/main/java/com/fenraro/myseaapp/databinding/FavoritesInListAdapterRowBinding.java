/*
 * Binds favorites_in_list_adapter_row. Its LinearLayout root must contain five children: distance,
 * icon, number-of-comments, title and type views. inflate creates the row and passes its root to
 * bind, and bind resolves each child by id before the private constructor stores them in final
 * public fields. A missing child makes bind throw rather than return, so an existing binding
 * always holds all five views.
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

public final class FavoritesInListAdapterRowBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts the passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView favoritesInListRowDistance;

  @NonNull
  public final ImageView favoritesInListRowIcon;

  @NonNull
  public final TextView favoritesInListRowNumberOfComments;

  @NonNull
  public final TextView favoritesInListRowTitle;

  @NonNull
  public final TextView favoritesInListRowType;

  /**
   * Private, so only bind creates instances, and only after all five lookups have succeeded.
   */
  private FavoritesInListAdapterRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView favoritesInListRowDistance, @NonNull ImageView favoritesInListRowIcon,
      @NonNull TextView favoritesInListRowNumberOfComments,
      @NonNull TextView favoritesInListRowTitle, @NonNull TextView favoritesInListRowType) {
    this.rootView = rootView;
    this.favoritesInListRowDistance = favoritesInListRowDistance;
    this.favoritesInListRowIcon = favoritesInListRowIcon;
    this.favoritesInListRowNumberOfComments = favoritesInListRowNumberOfComments;
    this.favoritesInListRowTitle = favoritesInListRowTitle;
    this.favoritesInListRowType = favoritesInListRowType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesInListAdapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesInListAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns this row's root, not the parent.
    View root = inflater.inflate(R.layout.favorites_in_list_adapter_row, parent, false);
    // Attaching by hand requires a non-null parent; with a null parent and a true flag, this call
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesInListAdapterRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run distance, icon, comments, title, type; the first one that returns null breaks
    // out with id set to it, so the exception names only that first missing view.
    missingId: {
      id = R.id.favorites_in_list_row_distance;
      TextView favoritesInListRowDistance = ViewBindings.findChildViewById(rootView, id);
      if (favoritesInListRowDistance == null) {
        break missingId;
      }

      id = R.id.favorites_in_list_row_icon;
      ImageView favoritesInListRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoritesInListRowIcon == null) {
        break missingId;
      }

      id = R.id.favorites_in_list_row_number_of_comments;
      TextView favoritesInListRowNumberOfComments = ViewBindings.findChildViewById(rootView, id);
      if (favoritesInListRowNumberOfComments == null) {
        break missingId;
      }

      id = R.id.favorites_in_list_row_title;
      TextView favoritesInListRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoritesInListRowTitle == null) {
        break missingId;
      }

      id = R.id.favorites_in_list_row_type;
      TextView favoritesInListRowType = ViewBindings.findChildViewById(rootView, id);
      if (favoritesInListRowType == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new FavoritesInListAdapterRowBinding((LinearLayout) rootView,
          favoritesInListRowDistance, favoritesInListRowIcon, favoritesInListRowNumberOfComments,
          favoritesInListRowTitle, favoritesInListRowType);
    }
    // Converts the numeric id to its resource name so the message shows a readable view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
