/*
 * Wraps details_map_layout: a LinearLayout root that holds a text view found by the
 * details_header_poiLocation id. bind looks up that child, uses the root itself for
 * detailsPageHeaderLayout, and throws a NullPointerException naming the id when the child is
 * absent. Both inflate overloads finish in bind.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class DetailsMapLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailsHeaderPoiLocation;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout detailsPageHeaderLayout;

  private DetailsMapLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailsHeaderPoiLocation,
      @NonNull LinearLayout detailsPageHeaderLayout) {
    this.rootView = rootView;
    this.detailsHeaderPoiLocation = detailsHeaderPoiLocation;
    this.detailsPageHeaderLayout = detailsPageHeaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root rather than parent; it is attached
    // only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.details_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsMapLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // This is the only lookup, so a missing-view error here always names
      // details_header_poiLocation.
      id = R.id.details_header_poiLocation;
      TextView detailsHeaderPoiLocation = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeaderPoiLocation == null) {
        break missingId;
      }

      // This casts the root instead of searching for it and throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout detailsPageHeaderLayout = (LinearLayout) rootView;

      return new DetailsMapLayoutBinding((LinearLayout) rootView, detailsHeaderPoiLocation,
          detailsPageHeaderLayout);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
