/*
 * Binds calculation_item_row, a LinearLayout root holding an ImageView and two TextViews. Either
 * inflate overload, or a direct bind call with an inflated view, yields the holder. bind looks up
 * the three children by id and returns an instance only if all exist. Otherwise it throws a
 * NullPointerException with the name of the first id not found.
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

public final class CalculationItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires this ImageView to be present in the layout, so callers can use it without a null
   * check.
   */
  @NonNull
  public final ImageView calculationItemClubOf15Icon;

  @NonNull
  public final TextView calculationItemRowNumberOfItemsAndName;

  @NonNull
  public final TextView calculationItemRowPrice;

  private CalculationItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calculationItemClubOf15Icon,
      @NonNull TextView calculationItemRowNumberOfItemsAndName,
      @NonNull TextView calculationItemRowPrice) {
    this.rootView = rootView;
    this.calculationItemClubOf15Icon = calculationItemClubOf15Icon;
    this.calculationItemRowNumberOfItemsAndName = calculationItemRowNumberOfItemsAndName;
    this.calculationItemRowPrice = calculationItemRowPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculationItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculationItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the row as the return value, while the parent, if
    // given, still shapes its layout parameters.
    View root = inflater.inflate(R.layout.calculation_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculationItemRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in order: the icon, then the name text, then the price. The first miss breaks out
    // with its id. For example, if only the price view is absent, the message names
    // calculation_item_row_price.
    missingId: {
      id = R.id.calculation_item_club_of_15_icon;
      ImageView calculationItemClubOf15Icon = ViewBindings.findChildViewById(rootView, id);
      if (calculationItemClubOf15Icon == null) {
        break missingId;
      }

      id = R.id.calculation_item_row_number_of_items_and_name;
      TextView calculationItemRowNumberOfItemsAndName = ViewBindings.findChildViewById(rootView, id);
      if (calculationItemRowNumberOfItemsAndName == null) {
        break missingId;
      }

      id = R.id.calculation_item_row_price;
      TextView calculationItemRowPrice = ViewBindings.findChildViewById(rootView, id);
      if (calculationItemRowPrice == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout throws a
      // ClassCastException only after all three children were found.
      return new CalculationItemRowBinding((LinearLayout) rootView, calculationItemClubOf15Icon,
          calculationItemRowNumberOfItemsAndName, calculationItemRowPrice);
    }
    // id still holds the id whose lookup failed, and getResourceName gives its readable
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
