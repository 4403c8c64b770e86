/*
 * Wraps the explore_search_result_no_poi_add layout: a FrameLayout root plus an ImageView and a
 * ProgressBar found beneath it. inflate builds the view tree and passes its root to bind, and bind
 * can also wrap a tree inflated elsewhere. bind throws with the first required id it cannot find,
 * so a returned instance has all fields set. The layout field needs no lookup, because it is the
 * root itself.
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

public final class ExploreSearchResultNoPoiAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind fills it by casting the root rather than by searching for
   * a child.
   */
  @NonNull
  public final FrameLayout searchResultNoPoiAddLayout;

  @NonNull
  public final ImageView searchResultNoPoiAddPicture;

  @NonNull
  public final ProgressBar searchResultNoPoiAddProgress;

  private ExploreSearchResultNoPoiAddBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout searchResultNoPoiAddLayout,
      @NonNull ImageView searchResultNoPoiAddPicture,
      @NonNull ProgressBar searchResultNoPoiAddProgress) {
    this.rootView = rootView;
    this.searchResultNoPoiAddLayout = searchResultNoPoiAddLayout;
    this.searchResultNoPoiAddPicture = searchResultNoPoiAddPicture;
    this.searchResultNoPoiAddProgress = searchResultNoPoiAddProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreSearchResultNoPoiAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container to resolve its layout params against
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreSearchResultNoPoiAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root instead of the parent; addView then
    // attaches it when asked. That path calls parent.addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.explore_search_result_no_poi_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreSearchResultNoPoiAddBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // No id is set or checked for this field, so it can never be the one named as missing; the
      // cast fails unless the root is a FrameLayout.
      FrameLayout searchResultNoPoiAddLayout = (FrameLayout) rootView;

      // The picture is searched before the progress bar: if both are absent, only
      // search_result_no_poi_add_picture appears in the message.
      id = R.id.search_result_no_poi_add_picture;
      ImageView searchResultNoPoiAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (searchResultNoPoiAddPicture == null) {
        break missingId;
      }

      id = R.id.search_result_no_poi_add_progress;
      ProgressBar searchResultNoPoiAddProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchResultNoPoiAddProgress == null) {
        break missingId;
      }

      return new ExploreSearchResultNoPoiAddBinding((FrameLayout) rootView,
          searchResultNoPoiAddLayout, searchResultNoPoiAddPicture, searchResultNoPoiAddProgress);
    }
    // getResourceName gives a name of the form package:id/entry, which becomes the message's
    // suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
