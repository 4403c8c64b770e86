/*
 * Gives typed access to the views of the my_park_bookings_future_row layout, whose root is a
 * LinearLayout. inflate builds the tree and hands it to bind, and bind can also be called on a
 * tree inflated elsewhere. bind fills every field before the private constructor runs, so a
 * finished instance never has a null view. The root view is stored twice, as rootView and as
 * parkBookingsRow. A missing child ends binding with a NullPointerException naming the first id,
 * in lookup order, that could not be found.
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

public final class MyParkBookingsFutureRowBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same view object as parkBookingsRow.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root itself, so changes made through this field
   * also show through getRoot.
   */
  @NonNull
  public final LinearLayout parkBookingsRow;

  @NonNull
  public final TextView parkBookingsRowBookedDate;

  @NonNull
  public final TextView parkBookingsRowKindOfPayment;

  @NonNull
  public final ImageView parkBookingsRowPoiPicture;

  @NonNull
  public final TextView parkBookingsRowPoiTitle;

  @NonNull
  public final TextView parkBookingsRowReferenceNumber;

  @NonNull
  public final TextView parkBookingsTicketCode;

  /**
   * One of two LinearLayout children found by id. The other is parkBookingsValidityInfoLayout.
   */
  @NonNull
  public final LinearLayout parkBookingsTicketCodeLayout;

  @NonNull
  public final TextView parkBookingsTicketDescription;

  @NonNull
  public final TextView parkBookingsTicketPeriod;

  @NonNull
  public final TextView parkBookingsTicketTotalPrice;

  @NonNull
  public final TextView parkBookingsTicketValidity;

  @NonNull
  public final LinearLayout parkBookingsValidityInfoLayout;

  @NonNull
  public final TextView parkBookingsValidityInfoText;

  @NonNull
  public final TextView parkTicketShowFullScreenText;

  /**
   * Takes the root and fifteen child references; bind is its only caller.
   */
  private MyParkBookingsFutureRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parkBookingsRow, @NonNull TextView parkBookingsRowBookedDate,
      @NonNull TextView parkBookingsRowKindOfPayment, @NonNull ImageView parkBookingsRowPoiPicture,
      @NonNull TextView parkBookingsRowPoiTitle,
      @NonNull TextView parkBookingsRowReferenceNumber, @NonNull TextView parkBookingsTicketCode,
      @NonNull LinearLayout parkBookingsTicketCodeLayout,
      @NonNull TextView parkBookingsTicketDescription,
      @NonNull TextView parkBookingsTicketPeriod, @NonNull TextView parkBookingsTicketTotalPrice,
      @NonNull TextView parkBookingsTicketValidity,
      @NonNull LinearLayout parkBookingsValidityInfoLayout,
      @NonNull TextView parkBookingsValidityInfoText,
      @NonNull TextView parkTicketShowFullScreenText) {
    this.rootView = rootView;
    this.parkBookingsRow = parkBookingsRow;
    this.parkBookingsRowBookedDate = parkBookingsRowBookedDate;
    this.parkBookingsRowKindOfPayment = parkBookingsRowKindOfPayment;
    this.parkBookingsRowPoiPicture = parkBookingsRowPoiPicture;
    this.parkBookingsRowPoiTitle = parkBookingsRowPoiTitle;
    this.parkBookingsRowReferenceNumber = parkBookingsRowReferenceNumber;
    this.parkBookingsTicketCode = parkBookingsTicketCode;
    this.parkBookingsTicketCodeLayout = parkBookingsTicketCodeLayout;
    this.parkBookingsTicketDescription = parkBookingsTicketDescription;
    this.parkBookingsTicketPeriod = parkBookingsTicketPeriod;
    this.parkBookingsTicketTotalPrice = parkBookingsTicketTotalPrice;
    this.parkBookingsTicketValidity = parkBookingsTicketValidity;
    this.parkBookingsValidityInfoLayout = parkBookingsValidityInfoLayout;
    this.parkBookingsValidityInfoText = parkBookingsValidityInfoText;
    this.parkTicketShowFullScreenText = parkTicketShowFullScreenText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyParkBookingsFutureRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyParkBookingsFutureRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater. The parent, if any, only shapes the root's layout
    // params, and attaching is done below by addView. attachToParent true with a null parent
    // therefore throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.my_park_bookings_future_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyParkBookingsFutureRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a LinearLayout fails with
      // ClassCastException before any missing child could be reported.
      LinearLayout parkBookingsRow = (LinearLayout) rootView;

      // The order of these fourteen lookups decides which id the error names when more than one
      // view is missing. For example, if both the booked date view and the ticket code view are
      // absent, only park_bookings_row_booked_date is reported.
      id = R.id.park_bookings_row_booked_date;
      TextView parkBookingsRowBookedDate = ViewBindings.findChildViewById(rootView, id);
      if (parkBookingsRowBookedDate == null) {
        break missingId;
      }

      id = R.id.park_bookings_row_kind_of_payment;
      TextView parkBookingsRowKindOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (parkBookingsRowKindOfPayment == null) {
        break missingId;
      }

      id = R.id.park_bookings_row_poi_picture;
      ImageView parkBookingsRowPoiPicture = ViewBindings.findChildViewById(rootView, id);
      if (parkBookingsRowPoiPicture == null) {
        break missingId;
      }

      id = R.id.park_bookings_row_poi_title;
      TextView parkBookingsRowPoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (parkBookingsRowPoiTitle == null) {
        break missingId;
      }

      id = R.id.park_bookings_row_reference_number;
      TextView parkBookingsRowReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (parkBookingsRowReferenceNumber == null) {
        break missingId;
      }

      id = R.id.park_bookings_ticket_code;
      TextView parkBookingsTicketCode = ViewBindings.findChildViewById(rootView, id);
      if (parkBookingsTicketCode == null) {
        break missingId;
      }

      id = R.id.park_bookings_ticket_code_layout;
      // findChildViewById is generic, so the target type comes from the variable. A view with this
      // id that is not a LinearLayout fails with a ClassCastException here rather than the
      // NullPointerException below.
      LinearLayout parkBookingsTicketCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkBookingsTicketCodeLayout == null) {
        break missingId;
      }

      id = R.id.park_bookings_ticket_description;
      TextView parkBookingsTicketDescription = ViewBindings.findChildViewById(rootView, id);
      if (parkBookingsTicketDescription == null) {
        break missingId;
      }

      id = R.id.park_bookings_ticket_period;
      TextView parkBookingsTicketPeriod = ViewBindings.findChildViewById(rootView, id);
      if (parkBookingsTicketPeriod == null) {
        break missingId;
      }

      id = R.id.park_bookings_ticket_total_price;
      TextView parkBookingsTicketTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (parkBookingsTicketTotalPrice == null) {
        break missingId;
      }

      id = R.id.park_bookings_ticket_validity;
      TextView parkBookingsTicketValidity = ViewBindings.findChildViewById(rootView, id);
      if (parkBookingsTicketValidity == null) {
        break missingId;
      }

      id = R.id.park_bookings_validity_info_layout;
      LinearLayout parkBookingsValidityInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkBookingsValidityInfoLayout == null) {
        break missingId;
      }

      id = R.id.park_bookings_validity_info_text;
      TextView parkBookingsValidityInfoText = ViewBindings.findChildViewById(rootView, id);
      if (parkBookingsValidityInfoText == null) {
        break missingId;
      }

      id = R.id.park_ticket_show_full_screen_text;
      TextView parkTicketShowFullScreenText = ViewBindings.findChildViewById(rootView, id);
      if (parkTicketShowFullScreenText == null) {
        break missingId;
      }

      // rootView and parkBookingsRow are the same view, passed once for each field.
      return new MyParkBookingsFutureRowBinding((LinearLayout) rootView, parkBookingsRow,
          parkBookingsRowBookedDate, parkBookingsRowKindOfPayment, parkBookingsRowPoiPicture,
          parkBookingsRowPoiTitle, parkBookingsRowReferenceNumber, parkBookingsTicketCode,
          parkBookingsTicketCodeLayout, parkBookingsTicketDescription, parkBookingsTicketPeriod,
          parkBookingsTicketTotalPrice, parkBookingsTicketValidity, parkBookingsValidityInfoLayout,
          parkBookingsValidityInfoText, parkTicketShowFullScreenText);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
