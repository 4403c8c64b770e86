/*
 * Holds typed references to the views of the activity_edit_poi layout: two EditText inputs and a
 * Toolbar under a RelativeLayout root. Both inflate overloads build the layout and pass its root
 * to bind. bind looks up each required child by id and either returns the holder or throws an
 * exception that names the first id it could not find.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityEditPoiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editPoiDescription;

  @NonNull
  public final EditText editPoiName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each view is non-null.
   */
  private ActivityEditPoiBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editPoiDescription, @NonNull EditText editPoiName,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.editPoiDescription = editPoiDescription;
    this.editPoiName = editPoiName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout parameters of the root are not applied, and the root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root instead of the parent, which
    // is the view bind expects. The parent still supplies layout parameters, and attaching is done
    // by hand afterwards.
    View root = inflater.inflate(R.layout.activity_edit_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPoiBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.edit_poi_description;
      EditText editPoiDescription = ViewBindings.findChildViewById(rootView, id);
      if (editPoiDescription == null) {
        break missingId;
      }

      id = R.id.edit_poi_name;
      EditText editPoiName = ViewBindings.findChildViewById(rootView, id);
      if (editPoiName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEditPoiBinding((RelativeLayout) rootView, editPoiDescription,
          editPoiName, toolbar);
    }
    // If edit_poi_name is absent, id still holds R.id.edit_poi_name when the block is left, so the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
