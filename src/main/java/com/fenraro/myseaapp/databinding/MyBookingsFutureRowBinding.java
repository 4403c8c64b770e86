/*
 * Gives typed, null-checked access to the views of the my_bookings_future_row layout, so callers
 * need not look each one up by ID. Control enters through one of the two inflate methods, or
 * straight through bind when a view tree already exists; inflate builds the tree and hands its
 * root to bind. bind looks up each required child once, in a fixed order, and fails fast with the
 * name of the first absent ID. The only state is the set of final view references passed to the
 * private constructor, so each instance stays tied to the one tree it was bound to.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

/**
 * Holds one reference per required child of the row layout, plus the root. Instances come only
 * from bind because the constructor is private, so every field is set from a completed lookup and
 * none is null.
 */
public final class MyBookingsFutureRowBinding implements ViewBinding {
  /**
   * Backing value for getRoot; it is the same object as myBookingsFutureRow, since bind passes the
   * cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookingConfirmationAvailabilityOnRequestCheckAndText;

  @NonNull
  public final TextView bookingConfirmationAvailabilityOnRequestInformText;

  @NonNull
  public final ImageView bookingConfirmationAvailabilityOnRequestRowPoiPicture;

  @NonNull
  public final TextView bookingConfirmationAvailabilityOnRequestRowPoiTitle;

  @NonNull
  public final LinearLayout bookingConfirmationAvailabilityOnRequestSoldLayout;

  @NonNull
  public final Button bookingConfirmationPriceOnRequestContinueToBook;

  @NonNull
  public final LinearLayout bookingConfirmationPriceOnRequestPriceOfferLayout;

  @NonNull
  public final TextView bookingConfirmationPriceOnRequestPriceText;

  @NonNull
  public final Button bookingConfirmationPriceOnRequestReject;

  @NonNull
  public final ProgressBar bookingConfirmationTimer;

  @NonNull
  public final RelativeLayout bookingConfirmationTimerLayout;

  @NonNull
  public final LinearLayout bookingSoldFields;

  @NonNull
  public final TextView finalTimeTxt;

  @NonNull
  public final LinearLayout lastBookingsRowAccessDataLayout;

  @NonNull
  public final TextView lastBookingsRowBookedDate;

  @NonNull
  public final TextView lastBookingsRowKindOfPayment;

  @NonNull
  public final ImageView lastBookingsRowPoiPicture;

  @NonNull
  public final TextView lastBookingsRowPoiTitle;

  @NonNull
  public final TextView lastBookingsRowReferenceNumber;

  @NonNull
  public final TextView lastBookingsRowSanitaryFacilitiesAccessCode;

  @NonNull
  public final LinearLayout lastBookingsRowSanitaryFacilitiesAccessLayout;

  @NonNull
  public final LinearLayout lastBookingsRowTypeOfPaymentLayout;

  @NonNull
  public final TextView lastBookingsRowWifiAccessCode;

  @NonNull
  public final LinearLayout lastBookingsRowWifiAccessLayout;

  /**
   * Not filled by a child lookup: bind fills it with the root view itself, cast to LinearLayout,
   * so this field and getRoot return one object.
   */
  @NonNull
  public final LinearLayout myBookingsFutureRow;

  @NonNull
  public final TextView myBookingsRowBookedPaidOnText;

  @NonNull
  public final LinearLayout myBookingsRowHeaderFieldsLayout;

  @NonNull
  public final TextView myBookingsRowTitle;

  @NonNull
  public final TextView timeTxt;

  /**
   * Only assigns and does no checking of its own; it relies on bind to have rejected any null
   * before calling it. The argument order must match the call at the end of bind exactly, because
   * many parameters share a type and a swap would still compile but wire the wrong view to a
   * field.
   */
  private MyBookingsFutureRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookingConfirmationAvailabilityOnRequestCheckAndText,
      @NonNull TextView bookingConfirmationAvailabilityOnRequestInformText,
      @NonNull ImageView bookingConfirmationAvailabilityOnRequestRowPoiPicture,
      @NonNull TextView bookingConfirmationAvailabilityOnRequestRowPoiTitle,
      @NonNull LinearLayout bookingConfirmationAvailabilityOnRequestSoldLayout,
      @NonNull Button bookingConfirmationPriceOnRequestContinueToBook,
      @NonNull LinearLayout bookingConfirmationPriceOnRequestPriceOfferLayout,
      @NonNull TextView bookingConfirmationPriceOnRequestPriceText,
      @NonNull Button bookingConfirmationPriceOnRequestReject,
      @NonNull ProgressBar bookingConfirmationTimer,
      @NonNull RelativeLayout bookingConfirmationTimerLayout,
      @NonNull LinearLayout bookingSoldFields, @NonNull TextView finalTimeTxt,
      @NonNull LinearLayout lastBookingsRowAccessDataLayout,
      @NonNull TextView lastBookingsRowBookedDate, @NonNull TextView lastBookingsRowKindOfPayment,
      @NonNull ImageView lastBookingsRowPoiPicture, @NonNull TextView lastBookingsRowPoiTitle,
      @NonNull TextView lastBookingsRowReferenceNumber,
      @NonNull TextView lastBookingsRowSanitaryFacilitiesAccessCode,
      @NonNull LinearLayout lastBookingsRowSanitaryFacilitiesAccessLayout,
      @NonNull LinearLayout lastBookingsRowTypeOfPaymentLayout,
      @NonNull TextView lastBookingsRowWifiAccessCode,
      @NonNull LinearLayout lastBookingsRowWifiAccessLayout,
      @NonNull LinearLayout myBookingsFutureRow,
      @NonNull TextView myBookingsRowBookedPaidOnText,
      @NonNull LinearLayout myBookingsRowHeaderFieldsLayout, @NonNull TextView myBookingsRowTitle,
      @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.bookingConfirmationAvailabilityOnRequestCheckAndText = bookingConfirmationAvailabilityOnRequestCheckAndText;
    this.bookingConfirmationAvailabilityOnRequestInformText = bookingConfirmationAvailabilityOnRequestInformText;
    this.bookingConfirmationAvailabilityOnRequestRowPoiPicture = bookingConfirmationAvailabilityOnRequestRowPoiPicture;
    this.bookingConfirmationAvailabilityOnRequestRowPoiTitle = bookingConfirmationAvailabilityOnRequestRowPoiTitle;
    this.bookingConfirmationAvailabilityOnRequestSoldLayout = bookingConfirmationAvailabilityOnRequestSoldLayout;
    this.bookingConfirmationPriceOnRequestContinueToBook = bookingConfirmationPriceOnRequestContinueToBook;
    this.bookingConfirmationPriceOnRequestPriceOfferLayout = bookingConfirmationPriceOnRequestPriceOfferLayout;
    this.bookingConfirmationPriceOnRequestPriceText = bookingConfirmationPriceOnRequestPriceText;
    this.bookingConfirmationPriceOnRequestReject = bookingConfirmationPriceOnRequestReject;
    this.bookingConfirmationTimer = bookingConfirmationTimer;
    this.bookingConfirmationTimerLayout = bookingConfirmationTimerLayout;
    this.bookingSoldFields = bookingSoldFields;
    this.finalTimeTxt = finalTimeTxt;
    this.lastBookingsRowAccessDataLayout = lastBookingsRowAccessDataLayout;
    this.lastBookingsRowBookedDate = lastBookingsRowBookedDate;
    this.lastBookingsRowKindOfPayment = lastBookingsRowKindOfPayment;
    this.lastBookingsRowPoiPicture = lastBookingsRowPoiPicture;
    this.lastBookingsRowPoiTitle = lastBookingsRowPoiTitle;
    this.lastBookingsRowReferenceNumber = lastBookingsRowReferenceNumber;
    this.lastBookingsRowSanitaryFacilitiesAccessCode = lastBookingsRowSanitaryFacilitiesAccessCode;
    this.lastBookingsRowSanitaryFacilitiesAccessLayout = lastBookingsRowSanitaryFacilitiesAccessLayout;
    this.lastBookingsRowTypeOfPaymentLayout = lastBookingsRowTypeOfPaymentLayout;
    this.lastBookingsRowWifiAccessCode = lastBookingsRowWifiAccessCode;
    this.lastBookingsRowWifiAccessLayout = lastBookingsRowWifiAccessLayout;
    this.myBookingsFutureRow = myBookingsFutureRow;
    this.myBookingsRowBookedPaidOnText = myBookingsRowBookedPaidOnText;
    this.myBookingsRowHeaderFieldsLayout = myBookingsRowHeaderFieldsLayout;
    this.myBookingsRowTitle = myBookingsRowTitle;
    this.timeTxt = timeTxt;
  }

  /**
   * Returns the view that contains every other field of this binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach. Without a parent, the inflater has no container to
   * build layout parameters from, so the root's own width and height attributes are not turned
   * into layout params.
   */
  @NonNull
  public static MyBookingsFutureRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null, since
   * the code calls parent.addView directly. When it is false, parent may be null and is used only
   * for layout parameters.
   */
  @NonNull
  public static MyBookingsFutureRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when the caller asked to attach. This keeps the
    // returned View the row root itself rather than the parent, which LayoutInflater returns when
    // it attaches. The parent is still passed so the root gets layout parameters that fit that
    // container.
    View root = inflater.inflate(R.layout.my_bookings_future_row, parent, false);
    // Attachment is done by hand after inflating, so root keeps pointing at the row layout and
    // bind receives the right view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing ID is reported only after the row has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView, or throws. Each step stores the resource ID in id
   * before the lookup, so when a lookup returns null and the code breaks out of the labeled block,
   * id still names the failing view. The return inside the block is then skipped and the throw
   * below runs. For example, if the layout lacks last_bookings_row_wifi_access_code, every lookup
   * before it succeeds, id holds that ID at the break, and the message names it. Only the first
   * missing ID is reported, even if several are absent.
   */
  @NonNull
  public static MyBookingsFutureRowBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and reaches the error
    // message.
    int id;
    // The labeled block takes the place of a chain of nested ifs. Any break leaves the block with
    // id set and skips the construction.
    missingId: {
      id = R.id.booking_confirmation_availability_on_request_check_and_text;
      // findChildViewById searches the children of rootView, not rootView itself, and the result
      // is typed by the assignment. A view whose ID matches but whose class differs therefore
      // fails with ClassCastException here, not with the missing-ID message.
      LinearLayout bookingConfirmationAvailabilityOnRequestCheckAndText = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationAvailabilityOnRequestCheckAndText == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_availability_on_request_inform_text;
      TextView bookingConfirmationAvailabilityOnRequestInformText = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationAvailabilityOnRequestInformText == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_availability_on_request_row_poi_picture;
      ImageView bookingConfirmationAvailabilityOnRequestRowPoiPicture = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationAvailabilityOnRequestRowPoiPicture == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_availability_on_request_row_poi_title;
      TextView bookingConfirmationAvailabilityOnRequestRowPoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationAvailabilityOnRequestRowPoiTitle == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_availability_on_request_sold_layout;
      LinearLayout bookingConfirmationAvailabilityOnRequestSoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationAvailabilityOnRequestSoldLayout == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_price_on_request_continue_to_book;
      Button bookingConfirmationPriceOnRequestContinueToBook = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationPriceOnRequestContinueToBook == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_price_on_request_price_offer_layout;
      LinearLayout bookingConfirmationPriceOnRequestPriceOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationPriceOnRequestPriceOfferLayout == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_price_on_request_price_text;
      TextView bookingConfirmationPriceOnRequestPriceText = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationPriceOnRequestPriceText == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_price_on_request_reject;
      Button bookingConfirmationPriceOnRequestReject = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationPriceOnRequestReject == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_timer;
      ProgressBar bookingConfirmationTimer = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationTimer == null) {
        break missingId;
      }

      id = R.id.booking_confirmation_timer_layout;
      RelativeLayout bookingConfirmationTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationTimerLayout == null) {
        break missingId;
      }

      id = R.id.booking_sold_fields;
      LinearLayout bookingSoldFields = ViewBindings.findChildViewById(rootView, id);
      if (bookingSoldFields == null) {
        break missingId;
      }

      id = R.id.final_time_txt;
      TextView finalTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (finalTimeTxt == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_access_data_layout;
      LinearLayout lastBookingsRowAccessDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowAccessDataLayout == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_booked_date;
      TextView lastBookingsRowBookedDate = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowBookedDate == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_kind_of_payment;
      TextView lastBookingsRowKindOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowKindOfPayment == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_poi_picture;
      ImageView lastBookingsRowPoiPicture = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowPoiPicture == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_poi_title;
      TextView lastBookingsRowPoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowPoiTitle == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_reference_number;
      TextView lastBookingsRowReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowReferenceNumber == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_sanitary_facilities_access_code;
      TextView lastBookingsRowSanitaryFacilitiesAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowSanitaryFacilitiesAccessCode == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_sanitary_facilities_access_layout;
      LinearLayout lastBookingsRowSanitaryFacilitiesAccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowSanitaryFacilitiesAccessLayout == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_type_of_payment_layout;
      LinearLayout lastBookingsRowTypeOfPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowTypeOfPaymentLayout == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_wifi_access_code;
      TextView lastBookingsRowWifiAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowWifiAccessCode == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_wifi_access_layout;
      LinearLayout lastBookingsRowWifiAccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowWifiAccessLayout == null) {
        break missingId;
      }

      // The root gets no ID lookup because it is the row container itself. This cast is not
      // covered by the labeled block, so a rootView that is not a LinearLayout throws
      // ClassCastException instead of the missing-ID error. Its place among the lookups only
      // follows the field order and changes no behaviour.
      LinearLayout myBookingsFutureRow = (LinearLayout) rootView;

      id = R.id.my_bookings_row_booked_paid_on_text;
      TextView myBookingsRowBookedPaidOnText = ViewBindings.findChildViewById(rootView, id);
      if (myBookingsRowBookedPaidOnText == null) {
        break missingId;
      }

      id = R.id.my_bookings_row_header_fields_layout;
      LinearLayout myBookingsRowHeaderFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (myBookingsRowHeaderFieldsLayout == null) {
        break missingId;
      }

      id = R.id.my_bookings_row_title;
      TextView myBookingsRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (myBookingsRowTitle == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null, as the
      // constructor's annotations require. rootView is cast a second time, for the private root
      // field.
      return new MyBookingsFutureRowBinding((LinearLayout) rootView,
          bookingConfirmationAvailabilityOnRequestCheckAndText,
          bookingConfirmationAvailabilityOnRequestInformText,
          bookingConfirmationAvailabilityOnRequestRowPoiPicture,
          bookingConfirmationAvailabilityOnRequestRowPoiTitle,
          bookingConfirmationAvailabilityOnRequestSoldLayout,
          bookingConfirmationPriceOnRequestContinueToBook,
          bookingConfirmationPriceOnRequestPriceOfferLayout,
          bookingConfirmationPriceOnRequestPriceText, bookingConfirmationPriceOnRequestReject,
          bookingConfirmationTimer, bookingConfirmationTimerLayout, bookingSoldFields,
          finalTimeTxt, lastBookingsRowAccessDataLayout, lastBookingsRowBookedDate,
          lastBookingsRowKindOfPayment, lastBookingsRowPoiPicture, lastBookingsRowPoiTitle,
          lastBookingsRowReferenceNumber, lastBookingsRowSanitaryFacilitiesAccessCode,
          lastBookingsRowSanitaryFacilitiesAccessLayout, lastBookingsRowTypeOfPaymentLayout,
          lastBookingsRowWifiAccessCode, lastBookingsRowWifiAccessLayout, myBookingsFutureRow,
          myBookingsRowBookedPaidOnText, myBookingsRowHeaderFieldsLayout, myBookingsRowTitle,
          timeTxt);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its full name, with
    // package, type and entry, so the message shows a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks that a required view came back null. Callers that catch it get
    // the resource name appended after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
