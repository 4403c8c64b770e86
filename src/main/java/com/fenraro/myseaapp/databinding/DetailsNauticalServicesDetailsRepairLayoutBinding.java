/*
 * Wraps details_nautical_services_details_repair_layout. It exposes the LinearLayout root twice,
 * as rootView and as detailsNauticalServicesDetailsRepairLayout, along with two nested
 * LinearLayouts for authorized and provided services, a label and two text views. bind performs
 * five id lookups in field order, casts the root between them, and returns a binding only when all
 * five are found. The first absent id becomes the message of a NullPointerException. inflate
 * always inflates detached, attaches by hand if asked, then delegates to bind.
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

public final class DetailsNauticalServicesDetailsRepairLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container found below the root; bind checks it before any other view.
   */
  @NonNull
  public final LinearLayout detailsNauticalServicesDetailsAuthorizedServicesLayout;

  @NonNull
  public final LinearLayout detailsNauticalServicesDetailsProvidesServicesLayout;

  /**
   * Label text view, third in bind's lookup order.
   */
  @NonNull
  public final TextView detailsNauticalServicesDetailsRepairLabel;

  /**
   * The root itself: bind fills it by cast, not by search, so it never causes the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout detailsNauticalServicesDetailsRepairLayout;

  /**
   * Looked up by an id with the nautical_services_services_ prefix rather than details_, so its
   * layout entry is named differently from the containers'.
   */
  @NonNull
  public final TextView nauticalServicesServicesAuthorizedServiceText;

  @NonNull
  public final TextView nauticalServicesServicesProvidesServiceText;

  /**
   * Stores the views bind has already found and checks none of them.
   */
  private DetailsNauticalServicesDetailsRepairLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsNauticalServicesDetailsAuthorizedServicesLayout,
      @NonNull LinearLayout detailsNauticalServicesDetailsProvidesServicesLayout,
      @NonNull TextView detailsNauticalServicesDetailsRepairLabel,
      @NonNull LinearLayout detailsNauticalServicesDetailsRepairLayout,
      @NonNull TextView nauticalServicesServicesAuthorizedServiceText,
      @NonNull TextView nauticalServicesServicesProvidesServiceText) {
    this.rootView = rootView;
    this.detailsNauticalServicesDetailsAuthorizedServicesLayout = detailsNauticalServicesDetailsAuthorizedServicesLayout;
    this.detailsNauticalServicesDetailsProvidesServicesLayout = detailsNauticalServicesDetailsProvidesServicesLayout;
    this.detailsNauticalServicesDetailsRepairLabel = detailsNauticalServicesDetailsRepairLabel;
    this.detailsNauticalServicesDetailsRepairLayout = detailsNauticalServicesDetailsRepairLayout;
    this.nauticalServicesServicesAuthorizedServiceText = nauticalServicesServicesAuthorizedServiceText;
    this.nauticalServicesServicesProvidesServiceText = nauticalServicesServicesProvidesServiceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsNauticalServicesDetailsRepairLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsNauticalServicesDetailsRepairLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the new root and not parent; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.details_nautical_services_details_repair_layout, parent, false);
    if (attachToParent) {
      // Manual attach; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout or the cast below throws ClassCastException.
   */
  @NonNull
  public static DetailsNauticalServicesDetailsRepairLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Lookup order is the authorized layout, the provides layout, the label, the authorized
      // text, then the provides text; for example, with the label and both texts missing, only the
      // label's id is reported.
      id = R.id.details_nautical_services_details_authorized_services_layout;
      // A view with this id but another type fails the implicit cast to LinearLayout with
      // ClassCastException, not the missing-view error.
      LinearLayout detailsNauticalServicesDetailsAuthorizedServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsNauticalServicesDetailsAuthorizedServicesLayout == null) {
        break missingId;
      }

      id = R.id.details_nautical_services_details_provides_services_layout;
      LinearLayout detailsNauticalServicesDetailsProvidesServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsNauticalServicesDetailsProvidesServicesLayout == null) {
        break missingId;
      }

      id = R.id.details_nautical_services_details_repair_label;
      TextView detailsNauticalServicesDetailsRepairLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsNauticalServicesDetailsRepairLabel == null) {
        break missingId;
      }

      // The cast comes after three lookups have succeeded, so a wrong root type shows up as
      // ClassCastException only when those three views exist.
      LinearLayout detailsNauticalServicesDetailsRepairLayout = (LinearLayout) rootView;

      id = R.id.nautical_services_services_authorized_service_text;
      TextView nauticalServicesServicesAuthorizedServiceText = ViewBindings.findChildViewById(rootView, id);
      if (nauticalServicesServicesAuthorizedServiceText == null) {
        break missingId;
      }

      id = R.id.nautical_services_services_provides_service_text;
      TextView nauticalServicesServicesProvidesServiceText = ViewBindings.findChildViewById(rootView, id);
      if (nauticalServicesServicesProvidesServiceText == null) {
        break missingId;
      }

      // All five lookups are non-null here, so every @NonNull field is filled.
      return new DetailsNauticalServicesDetailsRepairLayoutBinding((LinearLayout) rootView,
          detailsNauticalServicesDetailsAuthorizedServicesLayout,
          detailsNauticalServicesDetailsProvidesServicesLayout,
          detailsNauticalServicesDetailsRepairLabel,
          detailsNauticalServicesDetailsRepairLayout,
          nauticalServicesServicesAuthorizedServiceText,
          nauticalServicesServicesProvidesServiceText);
    }
    // Only a break reaches this line, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
