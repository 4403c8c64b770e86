/*
 * Binds the additional_services_price layout, exposing its root LinearLayout, three nested
 * LinearLayouts and four TextViews as final fields. Either inflate overload, or a direct call to
 * bind with an inflated view, produces the holder. bind looks up each child by id in a fixed order
 * and stops at the first one it cannot find, so a built instance never has a null field. Callers
 * then read or fill the views through the public fields without repeating findViewById.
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

public final class AdditionalServicesPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout additionalServicesLayout;

  @NonNull
  public final TextView additionalServicesPriceNumberOfPeople;

  @NonNull
  public final TextView additionalServicesPriceNumberOfPeopleIncludedText;

  @NonNull
  public final TextView additionalServicesPriceNumberOfPeoplePrice;

  @NonNull
  public final LinearLayout additionalServicesPriceRows;

  @NonNull
  public final TextView additionalServicesPriceTotalPrice;

  @NonNull
  public final LinearLayout additionalServicesPriceTotalPriceLayout;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded. That is what lets all fields be marked NonNull.
   */
  private AdditionalServicesPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalServicesLayout,
      @NonNull TextView additionalServicesPriceNumberOfPeople,
      @NonNull TextView additionalServicesPriceNumberOfPeopleIncludedText,
      @NonNull TextView additionalServicesPriceNumberOfPeoplePrice,
      @NonNull LinearLayout additionalServicesPriceRows,
      @NonNull TextView additionalServicesPriceTotalPrice,
      @NonNull LinearLayout additionalServicesPriceTotalPriceLayout) {
    this.rootView = rootView;
    this.additionalServicesLayout = additionalServicesLayout;
    this.additionalServicesPriceNumberOfPeople = additionalServicesPriceNumberOfPeople;
    this.additionalServicesPriceNumberOfPeopleIncludedText = additionalServicesPriceNumberOfPeopleIncludedText;
    this.additionalServicesPriceNumberOfPeoplePrice = additionalServicesPriceNumberOfPeoplePrice;
    this.additionalServicesPriceRows = additionalServicesPriceRows;
    this.additionalServicesPriceTotalPrice = additionalServicesPriceTotalPrice;
    this.additionalServicesPriceTotalPriceLayout = additionalServicesPriceTotalPriceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalServicesPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalServicesPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent while still returning the inflated root. The explicit addView below does the
    // attaching only when asked.
    View root = inflater.inflate(R.layout.additional_services_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalServicesPriceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the written order, and the first miss exits this block with its id kept. For
    // example, if both additional_services_price_rows and additional_services_price_total_price
    // are absent, the message names the rows id, because it is checked first.
    missingId: {
      // Here additional_services_layout is searched for among the root's descendants, so it is a
      // separate view from rootView rather than the root itself.
      id = R.id.additional_services_layout;
      LinearLayout additionalServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalServicesLayout == null) {
        break missingId;
      }

      id = R.id.additional_services_price_number_of_people;
      TextView additionalServicesPriceNumberOfPeople = ViewBindings.findChildViewById(rootView, id);
      if (additionalServicesPriceNumberOfPeople == null) {
        break missingId;
      }

      id = R.id.additional_services_price_number_of_people_included_text;
      TextView additionalServicesPriceNumberOfPeopleIncludedText = ViewBindings.findChildViewById(rootView, id);
      if (additionalServicesPriceNumberOfPeopleIncludedText == null) {
        break missingId;
      }

      id = R.id.additional_services_price_number_of_people_price;
      TextView additionalServicesPriceNumberOfPeoplePrice = ViewBindings.findChildViewById(rootView, id);
      if (additionalServicesPriceNumberOfPeoplePrice == null) {
        break missingId;
      }

      id = R.id.additional_services_price_rows;
      LinearLayout additionalServicesPriceRows = ViewBindings.findChildViewById(rootView, id);
      if (additionalServicesPriceRows == null) {
        break missingId;
      }

      id = R.id.additional_services_price_total_price;
      TextView additionalServicesPriceTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (additionalServicesPriceTotalPrice == null) {
        break missingId;
      }

      id = R.id.additional_services_price_total_price_layout;
      LinearLayout additionalServicesPriceTotalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalServicesPriceTotalPriceLayout == null) {
        break missingId;
      }

      // The root cast comes only after all seven lookups succeed. A root that is not a
      // LinearLayout throws a ClassCastException here, not the missing-id exception.
      return new AdditionalServicesPriceBinding((LinearLayout) rootView, additionalServicesLayout,
          additionalServicesPriceNumberOfPeople, additionalServicesPriceNumberOfPeopleIncludedText,
          additionalServicesPriceNumberOfPeoplePrice, additionalServicesPriceRows,
          additionalServicesPriceTotalPrice, additionalServicesPriceTotalPriceLayout);
    }
    // This runs only after a break, so id is always one of the seven ids above, and the resource
    // name shows which one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
