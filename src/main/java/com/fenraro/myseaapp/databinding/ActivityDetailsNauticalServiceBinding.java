/*
 * Keeps typed references to the views of the nautical service details layout: a services button
 * and the toolbar. Both inflate overloads build the tree and pass it to bind. Bind requires both
 * views and builds the object only when each is found.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityDetailsNauticalServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as RelativeLayout, so the view with this id must be a RelativeLayout or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout detailsNauticalServiceServicesButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDetailsNauticalServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailsNauticalServiceServicesButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailsNauticalServiceServicesButton = detailsNauticalServiceServicesButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsNauticalServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsNauticalServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so the inflater returns the layout root for bind and uses parent
    // only for layout parameters; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_details_nautical_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsNauticalServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // If the services button is absent, the toolbar is never looked up and this id is the one
      // reported.
      id = R.id.details_nautical_service_services_button;
      RelativeLayout detailsNauticalServiceServicesButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsNauticalServiceServicesButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDetailsNauticalServiceBinding((RelativeLayout) rootView,
          detailsNauticalServiceServicesButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
