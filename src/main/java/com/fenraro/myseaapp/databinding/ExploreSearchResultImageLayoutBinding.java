/*
 * Binds the explore_search_result_image_layout layout to typed fields under a FrameLayout root: a
 * ProgressBar and two ImageViews. The inflate overloads inflate that layout and hand its root to
 * bind, which looks up progress, the icon and the picture in that order, throws naming the first
 * one missing, and builds the instance only when all three exist.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ExploreSearchResultImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView searchResultIcon;

  @NonNull
  public final ImageView searchResultPicture;

  private ExploreSearchResultImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progress, @NonNull ImageView searchResultIcon,
      @NonNull ImageView searchResultPicture) {
    this.rootView = rootView;
    this.progress = progress;
    this.searchResultIcon = searchResultIcon;
    this.searchResultPicture = searchResultPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreSearchResultImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreSearchResultImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind receives the layout root, not the parent; attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.explore_search_result_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreSearchResultImageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_result_icon;
      ImageView searchResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchResultIcon == null) {
        break missingId;
      }

      id = R.id.search_result_picture;
      ImageView searchResultPicture = ViewBindings.findChildViewById(rootView, id);
      if (searchResultPicture == null) {
        // Reached only if progress and the icon were found, so a break here reports
        // search_result_picture.
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups succeed.
      return new ExploreSearchResultImageLayoutBinding((FrameLayout) rootView, progress,
          searchResultIcon, searchResultPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
