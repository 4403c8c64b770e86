/*
 * Gives typed access to the park_offer_row layout: a LinearLayout root with eight children found
 * by id, namely five TextViews, one Button, one ImageView and one nested LinearLayout. inflate
 * creates the tree and forwards it to bind, or bind is called directly on an existing tree. bind
 * looks the children up in a fixed order and only calls the private constructor once all eight are
 * found. The first missing child instead ends binding with a NullPointerException naming its id,
 * so every field of a built instance is non-null.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ParkOfferRowBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The cast in bind requires the given view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView parkOfferRowArrivalDate;

  /**
   * Button child. It is declared as Button, so a view with this id of another class fails with a
   * ClassCastException in bind.
   */
  @NonNull
  public final Button parkOfferRowBuyButton;

  @NonNull
  public final TextView parkOfferRowDescription;

  @NonNull
  public final TextView parkOfferRowName;

  @NonNull
  public final ImageView parkOfferRowPicture;

  @NonNull
  public final TextView parkOfferRowPrice;

  @NonNull
  public final TextView parkOfferRowTicketInfo;

  /**
   * Nested LinearLayout child, separate from the root.
   */
  @NonNull
  public final LinearLayout parkOfferRowTicketInfoLayout;

  /**
   * Takes the root and eight children; bind is the only caller.
   */
  private ParkOfferRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView parkOfferRowArrivalDate, @NonNull Button parkOfferRowBuyButton,
      @NonNull TextView parkOfferRowDescription, @NonNull TextView parkOfferRowName,
      @NonNull ImageView parkOfferRowPicture, @NonNull TextView parkOfferRowPrice,
      @NonNull TextView parkOfferRowTicketInfo,
      @NonNull LinearLayout parkOfferRowTicketInfoLayout) {
    this.rootView = rootView;
    this.parkOfferRowArrivalDate = parkOfferRowArrivalDate;
    this.parkOfferRowBuyButton = parkOfferRowBuyButton;
    this.parkOfferRowDescription = parkOfferRowDescription;
    this.parkOfferRowName = parkOfferRowName;
    this.parkOfferRowPicture = parkOfferRowPicture;
    this.parkOfferRowPrice = parkOfferRowPrice;
    this.parkOfferRowTicketInfo = parkOfferRowTicketInfo;
    this.parkOfferRowTicketInfoLayout = parkOfferRowTicketInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkOfferRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkOfferRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only shapes the root's layout params. Attaching
    // happens below by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.park_offer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkOfferRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to its id. For example, if the
    // price view is absent, the six lookups before it have succeeded, id equals
    // R.id.park_offer_row_price, and the last two lookups never run.
    missingId: {
      // This order decides which id is reported when several are missing. The arrival date view is
      // checked first and the ticket info layout last.
      id = R.id.park_offer_row_arrival_date;
      TextView parkOfferRowArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (parkOfferRowArrivalDate == null) {
        break missingId;
      }

      id = R.id.park_offer_row_buy_button;
      Button parkOfferRowBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (parkOfferRowBuyButton == null) {
        break missingId;
      }

      id = R.id.park_offer_row_description;
      TextView parkOfferRowDescription = ViewBindings.findChildViewById(rootView, id);
      if (parkOfferRowDescription == null) {
        break missingId;
      }

      id = R.id.park_offer_row_name;
      TextView parkOfferRowName = ViewBindings.findChildViewById(rootView, id);
      if (parkOfferRowName == null) {
        break missingId;
      }

      id = R.id.park_offer_row_picture;
      ImageView parkOfferRowPicture = ViewBindings.findChildViewById(rootView, id);
      if (parkOfferRowPicture == null) {
        break missingId;
      }

      id = R.id.park_offer_row_price;
      TextView parkOfferRowPrice = ViewBindings.findChildViewById(rootView, id);
      if (parkOfferRowPrice == null) {
        break missingId;
      }

      id = R.id.park_offer_row_ticket_info;
      TextView parkOfferRowTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (parkOfferRowTicketInfo == null) {
        break missingId;
      }

      id = R.id.park_offer_row_ticket_info_layout;
      // The generic lookup takes its type from this variable, so a view with this id must be a
      // LinearLayout.
      LinearLayout parkOfferRowTicketInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkOfferRowTicketInfoLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ParkOfferRowBinding((LinearLayout) rootView, parkOfferRowArrivalDate,
          parkOfferRowBuyButton, parkOfferRowDescription, parkOfferRowName, parkOfferRowPicture,
          parkOfferRowPrice, parkOfferRowTicketInfo, parkOfferRowTicketInfoLayout);
    }
    // id holds the id of the lookup that returned null; getResourceName gives its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
