/*
 * Binds the explore_search_result_image_layout_bb_mode_old layout to typed fields under a
 * FrameLayout root: a ProgressBar, a discount TextView and two ImageViews. The inflate overloads
 * inflate that layout and pass its root to bind, which also accepts a root inflated elsewhere.
 * bind looks up the four views in a fixed order, throws at the first missing one with its resource
 * name, and casts the root and constructs the instance only after all four are found.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ExploreSearchResultImageLayoutBbModeOldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView searchResultBookingDiscount;

  @NonNull
  public final ImageView searchResultIcon;

  @NonNull
  public final ImageView searchResultPicture;

  private ExploreSearchResultImageLayoutBbModeOldBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progress, @NonNull TextView searchResultBookingDiscount,
      @NonNull ImageView searchResultIcon, @NonNull ImageView searchResultPicture) {
    this.rootView = rootView;
    this.progress = progress;
    this.searchResultBookingDiscount = searchResultBookingDiscount;
    this.searchResultIcon = searchResultIcon;
    this.searchResultPicture = searchResultPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreSearchResultImageLayoutBbModeOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreSearchResultImageLayoutBbModeOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself for bind; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.explore_search_result_image_layout_bb_mode_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreSearchResultImageLayoutBbModeOldBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_result_booking_discount;
      TextView searchResultBookingDiscount = ViewBindings.findChildViewById(rootView, id);
      if (searchResultBookingDiscount == null) {
        break missingId;
      }

      id = R.id.search_result_icon;
      ImageView searchResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchResultIcon == null) {
        // Example: with progress and the discount text present but search_result_icon absent, id
        // still holds that icon's id and the message names search_result_icon; the picture lookup
        // never runs.
        break missingId;
      }

      id = R.id.search_result_picture;
      ImageView searchResultPicture = ViewBindings.findChildViewById(rootView, id);
      if (searchResultPicture == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all four lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ExploreSearchResultImageLayoutBbModeOldBinding((FrameLayout) rootView, progress,
          searchResultBookingDiscount, searchResultIcon, searchResultPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
