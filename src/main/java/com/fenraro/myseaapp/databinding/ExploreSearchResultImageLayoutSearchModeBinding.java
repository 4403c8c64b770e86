/*
 * Holds typed references to the views of the explore_search_result_image_layout_search_mode
 * layout: a FrameLayout root, a ProgressBar and an ImageView. Both inflate overloads build the
 * tree from that layout and pass its root to bind. bind can also wrap a tree inflated elsewhere.
 * It either returns a holder with every field set or throws.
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

public final class ExploreSearchResultImageLayoutSearchModeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView searchResultPicture;

  private ExploreSearchResultImageLayoutSearchModeBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progress, @NonNull ImageView searchResultPicture) {
    this.rootView = rootView;
    this.progress = progress;
    this.searchResultPicture = searchResultPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreSearchResultImageLayoutSearchModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreSearchResultImageLayoutSearchModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root rather than the parent;
    // addView below does the attaching. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.explore_search_result_image_layout_search_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreSearchResultImageLayoutSearchModeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // Lookups run in field order, so the first absent view decides the id in the message; if
    // progress is missing, the picture is never searched.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_result_picture;
      ImageView searchResultPicture = ViewBindings.findChildViewById(rootView, id);
      if (searchResultPicture == null) {
        break missingId;
      }

      // This cast succeeds only when the layout's root is a FrameLayout.
      return new ExploreSearchResultImageLayoutSearchModeBinding((FrameLayout) rootView, progress,
          searchResultPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
