/*
 * Wraps details_name_layout, exposing its LinearLayout root and two text views for a category name
 * and a POI name. bind looks up the two text views in turn and builds the binding only when both
 * exist; otherwise it throws a NullPointerException naming the first absent id. The inflate
 * overloads inflate detached, attach by hand if asked, and then call bind.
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

public final class DetailsNameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root by the details_category_name id and checked first in bind.
   */
  @NonNull
  public final TextView detailsCategoryName;

  @NonNull
  public final TextView detailsPoiName;

  private DetailsNameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailsCategoryName, @NonNull TextView detailsPoiName) {
    this.rootView = rootView;
    this.detailsCategoryName = detailsCategoryName;
    this.detailsPoiName = detailsPoiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout rather than parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.details_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsNameLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The category is looked up before the POI name, so if both are missing the error names
      // details_category_name.
      id = R.id.details_category_name;
      TextView detailsCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (detailsCategoryName == null) {
        break missingId;
      }

      id = R.id.details_poiName;
      TextView detailsPoiName = ViewBindings.findChildViewById(rootView, id);
      if (detailsPoiName == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed; a root that is not a LinearLayout
      // then throws ClassCastException.
      return new DetailsNameLayoutBinding((LinearLayout) rootView, detailsCategoryName,
          detailsPoiName);
    }
    // id still holds the id of the failed lookup, which is turned into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
