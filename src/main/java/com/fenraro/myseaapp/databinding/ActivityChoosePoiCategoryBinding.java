/*
 * Binds the activity_choose_poi_category layout, exposing a label and a ListView under a
 * LinearLayoutCompat root. Both inflate overloads build the tree and pass it to bind. bind checks
 * the two ids in order and throws NullPointerException naming the first missing one, so a returned
 * object always has both fields set.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityChoosePoiCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView choosePoiCategoryLabel;

  @NonNull
  public final ListView registrationCategoryList;

  private ActivityChoosePoiCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView choosePoiCategoryLabel, @NonNull ListView registrationCategoryList) {
    this.rootView = rootView;
    this.choosePoiCategoryLabel = choosePoiCategoryLabel;
    this.registrationCategoryList = registrationCategoryList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePoiCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePoiCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_poi_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePoiCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If choose_poi_category_label is missing, the block is left before registration_category_list
    // is looked up, and the message names the label.
    missingId: {
      id = R.id.choose_poi_category_label;
      TextView choosePoiCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (choosePoiCategoryLabel == null) {
        break missingId;
      }

      id = R.id.registration_category_list;
      ListView registrationCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (registrationCategoryList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat, even when both children
      // are present.
      return new ActivityChoosePoiCategoryBinding((LinearLayoutCompat) rootView,
          choosePoiCategoryLabel, registrationCategoryList);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
