/*
 * Wraps details_picture_layout, exposing its LinearLayout root, a header text view and an image
 * view. bind looks up the header first, then takes the root by cast, then looks up the image view,
 * and returns a binding only if both lookups succeed. A failed lookup becomes a
 * NullPointerException naming its id. inflate inflates detached and attaches manually before
 * calling bind.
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

public final class DetailsPictureLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Header text view, the first child bind checks.
   */
  @NonNull
  public final TextView detailsHeaderPoiName;

  /**
   * Same object as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout detailsPictureLayout;

  /**
   * Image view found below the root by the picture_layout_poi_picture id, the last child bind
   * checks.
   */
  @NonNull
  public final ImageView pictureLayoutPoiPicture;

  private DetailsPictureLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailsHeaderPoiName, @NonNull LinearLayout detailsPictureLayout,
      @NonNull ImageView pictureLayoutPoiPicture) {
    this.rootView = rootView;
    this.detailsHeaderPoiName = detailsHeaderPoiName;
    this.detailsPictureLayout = detailsPictureLayout;
    this.pictureLayoutPoiPicture = pictureLayoutPoiPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsPictureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsPictureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own view; parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.details_picture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsPictureLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The header name is looked up before the picture, so with both missing the message names
      // details_header_poiName.
      id = R.id.details_header_poiName;
      TextView detailsHeaderPoiName = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeaderPoiName == null) {
        break missingId;
      }

      // The root cast sits between the lookups and throws ClassCastException for a root that is
      // not a LinearLayout.
      LinearLayout detailsPictureLayout = (LinearLayout) rootView;

      id = R.id.picture_layout_poi_picture;
      // A view of another type under this id throws ClassCastException on assignment instead of
      // taking the missing-view path.
      ImageView pictureLayoutPoiPicture = ViewBindings.findChildViewById(rootView, id);
      if (pictureLayoutPoiPicture == null) {
        break missingId;
      }

      return new DetailsPictureLayoutBinding((LinearLayout) rootView, detailsHeaderPoiName,
          detailsPictureLayout, pictureLayoutPoiPicture);
    }
    // id holds the failed lookup's id, which becomes a resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
