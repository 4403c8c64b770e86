/*
 * Maps the activity_nautical_services_services_details layout, a RelativeLayout with a repairs
 * container, an included separator and a toolbar, onto typed fields. inflate builds the tree and
 * forwards it to bind; bind looks up each required child in a fixed order, wraps the separator in
 * its own binding, and throws naming the first absent id. Only a complete set of views ever
 * reaches the private constructor.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityNauticalServicesServicesDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container for the repair entries; its children are added by other code, since bind only checks
   * that it exists.
   */
  @NonNull
  public final LinearLayout detailsNauticalServicesDetailsAllRepairsLayout;

  /**
   * Binding of the included separator, created by DetailsSeparatorBinding.bind from the view
   * carrying this id.
   */
  @NonNull
  public final DetailsSeparatorBinding detailsNauticalServicesDetailsLastSeparator;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNauticalServicesServicesDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout detailsNauticalServicesDetailsAllRepairsLayout,
      @NonNull DetailsSeparatorBinding detailsNauticalServicesDetailsLastSeparator,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailsNauticalServicesDetailsAllRepairsLayout = detailsNauticalServicesDetailsAllRepairsLayout;
    this.detailsNauticalServicesDetailsLastSeparator = detailsNauticalServicesDetailsLastSeparator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNauticalServicesServicesDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNauticalServicesServicesDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root comes back unattached, so the following addView is the only place it joins
    // parent.
    View root = inflater.inflate(R.layout.activity_nautical_services_services_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNauticalServicesServicesDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // There is no early root cast here, so a root that is not a RelativeLayout is only detected
      // at the constructor call after all three lookups succeed.
      id = R.id.details_nautical_services_details_all_repairs_layout;
      LinearLayout detailsNauticalServicesDetailsAllRepairsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsNauticalServicesDetailsAllRepairsLayout == null) {
        break missingId;
      }

      id = R.id.details_nautical_services_details_last_separator;
      // Typed as View because only the nested binding below interprets the separator's contents.
      View detailsNauticalServicesDetailsLastSeparator = ViewBindings.findChildViewById(rootView, id);
      if (detailsNauticalServicesDetailsLastSeparator == null) {
        break missingId;
      }
      // Exceptions thrown by the nested bind propagate unchanged and bypass the missing-ID
      // handling.
      DetailsSeparatorBinding binding_detailsNauticalServicesDetailsLastSeparator = DetailsSeparatorBinding.bind(detailsNauticalServicesDetailsLastSeparator);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast happens last; ClassCastException here means every child was found but the root type
      // differs.
      return new ActivityNauticalServicesServicesDetailsBinding((RelativeLayout) rootView, detailsNauticalServicesDetailsAllRepairsLayout, binding_detailsNauticalServicesDetailsLastSeparator, toolbar);
    }
    // Turns the numeric id into its resource name so the message shows, for example,
    // package:id/toolbar instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
