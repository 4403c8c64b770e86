/*
 * Typed view holder for the additional-services layout: it finds an expandable list, a container
 * layout and a toolbar by id once and keeps them in final fields. Both inflate overloads hand the
 * tree to bind, which either returns an instance with all three fields set or throws, naming the
 * first id it could not find. The root must be a LinearLayoutCompat.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.util.ExpandableHeightListView;

public final class ActivityAdditionalServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ExpandableHeightListView additionalServices;

  @NonNull
  public final LinearLayout payBerthAdditionalServicesLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind calls it only after all three lookups have succeeded.
   */
  private ActivityAdditionalServicesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ExpandableHeightListView additionalServices,
      @NonNull LinearLayout payBerthAdditionalServicesLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.additionalServices = additionalServices;
    this.payBerthAdditionalServicesLayout = payBerthAdditionalServicesLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdditionalServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdditionalServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the layout params; the view is attached below, and only when
    // asked.
    View root = inflater.inflate(R.layout.activity_additional_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdditionalServicesBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in the order list, container, toolbar, and the first miss stops the rest.
    missingId: {
      id = R.id.additionalServices;
      ExpandableHeightListView additionalServices = ViewBindings.findChildViewById(rootView, id);
      if (additionalServices == null) {
        break missingId;
      }

      id = R.id.pay_berth_additional_services_layout;
      LinearLayout payBerthAdditionalServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (payBerthAdditionalServicesLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's root is some other view type.
      return new ActivityAdditionalServicesBinding((LinearLayoutCompat) rootView, additionalServices,
          payBerthAdditionalServicesLayout, toolbar);
    }
    // Turns the id still held from the failed lookup into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
