/*
 * Binds the details created-by layout and exposes a name TextView and a photo ImageView under the
 * root LinearLayout. bind looks up the name first and then the photo, each by id, and builds the
 * binding only if both are found. The first id that is missing is named in a NullPointerException.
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

public final class DetailsCreatedByLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required name view; it is looked up first, so its absence is reported even if the photo is
   * missing too.
   */
  @NonNull
  public final TextView detailsDiscoveredByName;

  /**
   * Required photo view, checked only after the name view has been found.
   */
  @NonNull
  public final ImageView detailsDiscoveredByPhoto;

  private DetailsCreatedByLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailsDiscoveredByName, @NonNull ImageView detailsDiscoveredByPhoto) {
    this.rootView = rootView;
    this.detailsDiscoveredByName = detailsDiscoveredByName;
    this.detailsDiscoveredByPhoto = detailsDiscoveredByPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsCreatedByLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the caller must attach getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsCreatedByLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.details_created_by_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsCreatedByLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.details_discoveredByName;
      // Searches below the root; null here breaks out before the photo is ever looked up.
      TextView detailsDiscoveredByName = ViewBindings.findChildViewById(rootView, id);
      if (detailsDiscoveredByName == null) {
        break missingId;
      }

      id = R.id.details_discoveredByPhoto;
      ImageView detailsDiscoveredByPhoto = ViewBindings.findChildViewById(rootView, id);
      if (detailsDiscoveredByPhoto == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after both lookups, so a wrong root
      // type surfaces as ClassCastException only when both child views exist.
      return new DetailsCreatedByLayoutBinding((LinearLayout) rootView, detailsDiscoveredByName,
          detailsDiscoveredByPhoto);
    }
    // Resolves whichever id failed first into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
