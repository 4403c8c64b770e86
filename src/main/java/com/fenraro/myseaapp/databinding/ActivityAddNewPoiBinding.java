/*
 * Typed view holder for the add-new-POI layout: it finds each required child view by id once and
 * keeps it in a final public field, so callers skip repeated lookups. Both inflate overloads end
 * in bind, the only place the lookups happen. bind either returns an instance with all ten fields
 * set or throws, so no caller ever sees a partly bound object. The root view must be a
 * RelativeLayout, because bind casts it without checking.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.FlowLayout;
import com.fenraro.myseaapp.R;

/**
 * Instances come only from bind, and every field is assigned once in the private constructor.
 */
public final class ActivityAddNewPoiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addNewPoiCategory;

  @NonNull
  public final EditText addNewPoiDescription;

  /**
   * Holds the app's own FlowLayout, found by id the same way as the platform widgets.
   */
  @NonNull
  public final FlowLayout addNewPoiImagesForUpload;

  @NonNull
  public final EditText addNewPoiKnownAs;

  @NonNull
  public final EditText addNewPoiLocation;

  @NonNull
  public final EditText addNewPoiName;

  @NonNull
  public final LinearLayout addNewPoiRemoveFocus;

  @NonNull
  public final TextView addNewPoiSubcategory;

  @NonNull
  public final LinearLayout addNewPoiSubcategoryLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that only bind can build an instance, and only after every lookup has succeeded.
   */
  private ActivityAddNewPoiBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addNewPoiCategory, @NonNull EditText addNewPoiDescription,
      @NonNull FlowLayout addNewPoiImagesForUpload, @NonNull EditText addNewPoiKnownAs,
      @NonNull EditText addNewPoiLocation, @NonNull EditText addNewPoiName,
      @NonNull LinearLayout addNewPoiRemoveFocus, @NonNull TextView addNewPoiSubcategory,
      @NonNull LinearLayout addNewPoiSubcategoryLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addNewPoiCategory = addNewPoiCategory;
    this.addNewPoiDescription = addNewPoiDescription;
    this.addNewPoiImagesForUpload = addNewPoiImagesForUpload;
    this.addNewPoiKnownAs = addNewPoiKnownAs;
    this.addNewPoiLocation = addNewPoiLocation;
    this.addNewPoiName = addNewPoiName;
    this.addNewPoiRemoveFocus = addNewPoiRemoveFocus;
    this.addNewPoiSubcategory = addNewPoiSubcategory;
    this.addNewPoiSubcategoryLayout = addNewPoiSubcategoryLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Returns the top-level RelativeLayout that every bound field sits under.
    return rootView;
  }

  @NonNull
  public static ActivityAddNewPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_new_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether inflated here or supplied by a caller, the tree goes through the same lookups.
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewPoiBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The lookups run in field order and id is set before each one, so if two views are missing,
    // the first one in this order is the id reported.
    missingId: {
      id = R.id.add_new_poi_category;
      TextView addNewPoiCategory = ViewBindings.findChildViewById(rootView, id);
      if (addNewPoiCategory == null) {
        break missingId;
      }

      id = R.id.add_new_poi_description;
      EditText addNewPoiDescription = ViewBindings.findChildViewById(rootView, id);
      if (addNewPoiDescription == null) {
        break missingId;
      }

      id = R.id.add_new_poi_imagesForUpload;
      FlowLayout addNewPoiImagesForUpload = ViewBindings.findChildViewById(rootView, id);
      if (addNewPoiImagesForUpload == null) {
        break missingId;
      }

      id = R.id.add_new_poi_known_as;
      EditText addNewPoiKnownAs = ViewBindings.findChildViewById(rootView, id);
      if (addNewPoiKnownAs == null) {
        break missingId;
      }

      id = R.id.add_new_poi_location;
      EditText addNewPoiLocation = ViewBindings.findChildViewById(rootView, id);
      if (addNewPoiLocation == null) {
        break missingId;
      }

      id = R.id.add_new_poi_name;
      EditText addNewPoiName = ViewBindings.findChildViewById(rootView, id);
      if (addNewPoiName == null) {
        break missingId;
      }

      id = R.id.add_new_poi_removeFocus;
      LinearLayout addNewPoiRemoveFocus = ViewBindings.findChildViewById(rootView, id);
      if (addNewPoiRemoveFocus == null) {
        break missingId;
      }

      id = R.id.add_new_poi_subcategory;
      TextView addNewPoiSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (addNewPoiSubcategory == null) {
        break missingId;
      }

      id = R.id.add_new_poi_subcategory_layout;
      LinearLayout addNewPoiSubcategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewPoiSubcategoryLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityAddNewPoiBinding((RelativeLayout) rootView, addNewPoiCategory,
          addNewPoiDescription, addNewPoiImagesForUpload, addNewPoiKnownAs, addNewPoiLocation,
          addNewPoiName, addNewPoiRemoveFocus, addNewPoiSubcategory, addNewPoiSubcategoryLayout,
          toolbar);
    }
    // Turns the numeric id into its resource name so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown instead of returning null, so bind's NonNull result always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
