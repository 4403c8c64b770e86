/*
 * Binds the header of a detail page: a photos-indicator image, a name text and a location text,
 * plus the LinearLayout root exposed twice. It is exposed as the root and also as
 * detailsPageHeaderLayout. inflate creates the view and bind looks up the three children by ID,
 * failing on the first that is missing. Only after all three are found is the root cast and reused
 * for the layout field.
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

public final class DetailPageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView detailsHeaderPhotosIndicator;

  @NonNull
  public final TextView detailsHeaderPoiLocation;

  @NonNull
  public final TextView detailsHeaderPoiName;

  @NonNull
  public final LinearLayout detailsPageHeaderLayout;

  private DetailPageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView detailsHeaderPhotosIndicator,
      @NonNull TextView detailsHeaderPoiLocation, @NonNull TextView detailsHeaderPoiName,
      @NonNull LinearLayout detailsPageHeaderLayout) {
    this.rootView = rootView;
    this.detailsHeaderPhotosIndicator = detailsHeaderPhotosIndicator;
    this.detailsHeaderPoiLocation = detailsHeaderPoiLocation;
    this.detailsHeaderPoiName = detailsHeaderPoiName;
    this.detailsPageHeaderLayout = detailsPageHeaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the header detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the header root, not the parent, is returned. A true attachToParent
    // then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.detail_page_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPageHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error naming its ID.
    int id;
    // The photos indicator is checked first, then location, then name. With location and name both
    // missing, the error names the location ID.
    missingId: {
      id = R.id.details_header_photos_indicator;
      ImageView detailsHeaderPhotosIndicator = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeaderPhotosIndicator == null) {
        break missingId;
      }

      id = R.id.details_header_poiLocation;
      TextView detailsHeaderPoiLocation = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeaderPoiLocation == null) {
        break missingId;
      }

      id = R.id.details_header_poiName;
      TextView detailsHeaderPoiName = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeaderPoiName == null) {
        break missingId;
      }

      // This field is taken from the root rather than looked up, because findChildViewById only
      // searches below the root. The field and getRoot therefore return the same object.
      LinearLayout detailsPageHeaderLayout = (LinearLayout) rootView;

      // A root that is not a LinearLayout throws ClassCastException on the casts above, after the
      // lookups have passed.
      return new DetailPageHeaderBinding((LinearLayout) rootView, detailsHeaderPhotosIndicator,
          detailsHeaderPoiLocation, detailsHeaderPoiName, detailsPageHeaderLayout);
    }
    // id is the lookup that returned null, rendered as its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
