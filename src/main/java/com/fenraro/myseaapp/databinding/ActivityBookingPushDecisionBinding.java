/*
 * Wraps the activity_booking_push_decision layout, giving typed access to its toolbar, a timer
 * progress bar with its text fields, price-on-request buttons and text, availability messages and
 * booking row fields. The two inflate methods inflate the layout and hand the root to bind. bind
 * treats the root itself as one of the named views, then resolves twenty-two child IDs in a fixed
 * order. The private constructor stores the views only when every lookup succeeds, so all public
 * fields are non-null. The first missing ID stops binding with a NullPointerException that names
 * it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

/**
 * A view binding for the {@link com.fenraro.myseaapp.R.layout#activity_booking_push_decision} XML
 * layout
 */
@SuppressWarnings("unused")
public final class ActivityBookingPushDecisionBinding implements ViewBinding {
  /**
   * Holds the root passed to bind; activityBookingPushDecisionLayout refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by a lookup: bind stores the root view itself here, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout activityBookingPushDecisionLayout;

  @NonNull
  public final ImageView bookBerthPoiPicture;

  @NonNull
  public final TextView bookBerthReviewsNumber;

  @NonNull
  public final TextView bookingAvailabilityOnRequestSuccessMessageFromMarina;

  @NonNull
  public final LinearLayout bookingAvailabilityOnRequestSuccessMessageFromMarinaLayout;

  @NonNull
  public final TextView bookingConfirmationAvailabilityOnRequestRowPoiTitle;

  @NonNull
  public final LinearLayout bookingConfirmationAvailabilityOnRequestSoldLayout;

  @NonNull
  public final Button bookingConfirmationPriceOnRequestContinueToBook;

  @NonNull
  public final TextView bookingConfirmationPriceOnRequestPriceText;

  @NonNull
  public final Button bookingConfirmationPriceOnRequestReject;

  @NonNull
  public final ProgressBar bookingConfirmationTimer;

  /**
   * Bound as a RelativeLayout, the only child here with that type; the root is the other one.
   */
  @NonNull
  public final RelativeLayout bookingConfirmationTimerLayout;

  @NonNull
  public final LinearLayout bookingDecisionApprovedLayout;

  @NonNull
  public final TextView finalTimeTxt;

  @NonNull
  public final TextView lastBookingsRowBookedDate;

  @NonNull
  public final TextView lastBookingsRowKindOfPayment;

  @NonNull
  public final TextView lastBookingsRowPoiTitle;

  @NonNull
  public final TextView lastBookingsRowReferenceNumber;

  @NonNull
  public final LinearLayout lastBookingsRowTypeOfPaymentLayout;

  @NonNull
  public final TextView myBookingsRowBookedPaidOnText;

  @NonNull
  public final LinearLayout myBookingsRowHeaderFieldsLayout;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, passing the cast root twice, once as rootView and once as
   * activityBookingPushDecisionLayout.
   */
  private ActivityBookingPushDecisionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityBookingPushDecisionLayout,
      @NonNull ImageView bookBerthPoiPicture, @NonNull TextView bookBerthReviewsNumber,
      @NonNull TextView bookingAvailabilityOnRequestSuccessMessageFromMarina,
      @NonNull LinearLayout bookingAvailabilityOnRequestSuccessMessageFromMarinaLayout,
      @NonNull TextView bookingConfirmationAvailabilityOnRequestRowPoiTitle,
      @NonNull LinearLayout bookingConfirmationAvailabilityOnRequestSoldLayout,
      @NonNull Button bookingConfirmationPriceOnRequestContinueToBook,
      @NonNull TextView bookingConfirmationPriceOnRequestPriceText,
      @NonNull Button bookingConfirmationPriceOnRequestReject,
      @NonNull ProgressBar bookingConfirmationTimer,
      @NonNull RelativeLayout bookingConfirmationTimerLayout,
      @NonNull LinearLayout bookingDecisionApprovedLayout, @NonNull TextView finalTimeTxt,
      @NonNull TextView lastBookingsRowBookedDate,
      @NonNull TextView lastBookingsRowKindOfPayment, @NonNull TextView lastBookingsRowPoiTitle,
      @NonNull TextView lastBookingsRowReferenceNumber,
      @NonNull LinearLayout lastBookingsRowTypeOfPaymentLayout,
      @NonNull TextView myBookingsRowBookedPaidOnText,
      @NonNull LinearLayout myBookingsRowHeaderFieldsLayout, @NonNull TextView timeTxt,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityBookingPushDecisionLayout = activityBookingPushDecisionLayout;
    this.bookBerthPoiPicture = bookBerthPoiPicture;
    this.bookBerthReviewsNumber = bookBerthReviewsNumber;
    this.bookingAvailabilityOnRequestSuccessMessageFromMarina = bookingAvailabilityOnRequestSuccessMessageFromMarina;
    this.bookingAvailabilityOnRequestSuccessMessageFromMarinaLayout = bookingAvailabilityOnRequestSuccessMessageFromMarinaLayout;
    this.bookingConfirmationAvailabilityOnRequestRowPoiTitle = bookingConfirmationAvailabilityOnRequestRowPoiTitle;
    this.bookingConfirmationAvailabilityOnRequestSoldLayout = bookingConfirmationAvailabilityOnRequestSoldLayout;
    this.bookingConfirmationPriceOnRequestContinueToBook = bookingConfirmationPriceOnRequestContinueToBook;
    this.bookingConfirmationPriceOnRequestPriceText = bookingConfirmationPriceOnRequestPriceText;
    this.bookingConfirmationPriceOnRequestReject = bookingConfirmationPriceOnRequestReject;
    this.bookingConfirmationTimer = bookingConfirmationTimer;
    this.bookingConfirmationTimerLayout = bookingConfirmationTimerLayout;
    this.bookingDecisionApprovedLayout = bookingDecisionApprovedLayout;
    this.finalTimeTxt = finalTimeTxt;
    this.lastBookingsRowBookedDate = lastBookingsRowBookedDate;
    this.lastBookingsRowKindOfPayment = lastBookingsRowKindOfPayment;
    this.lastBookingsRowPoiTitle = lastBookingsRowPoiTitle;
    this.lastBookingsRowReferenceNumber = lastBookingsRowReferenceNumber;
    this.lastBookingsRowTypeOfPaymentLayout = lastBookingsRowTypeOfPaymentLayout;
    this.myBookingsRowBookedPaidOnText = myBookingsRowBookedPaidOnText;
    this.myBookingsRowHeaderFieldsLayout = myBookingsRowHeaderFieldsLayout;
    this.timeTxt = timeTxt;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object as activityBookingPushDecisionLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityBookingPushDecisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityBookingPushDecisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only supplies layout parameters, and
    // the attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_booking_push_decision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. Unlike the other two bindings here, this one casts it
   * first, so a wrong root type fails with ClassCastException before any ID is checked.
   */
  @NonNull
  public static ActivityBookingPushDecisionBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // id stays declared outside the block so the throwing code after it can read the ID that
    // failed.
    missingId: {
      // This cast gives the root-level field its value and is the only step without a null check,
      // so it can never take the break.
      RelativeLayout activityBookingPushDecisionLayout = (RelativeLayout) rootView;

      // The lookup order decides the reported ID: if book_berth_poi_picture resolves but
      // book_berth_reviews_number does not, id holds the reviews ID at the break, and the
      // remaining twenty lookups are skipped.
      id = R.id.book_berth_poi_picture;
      ImageView bookBerthPoiPicture = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthPoiPicture == null) {
        break missingId;
      }

      id = R.id.book_berth_reviews_number;
      TextView bookBerthReviewsNumber = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthReviewsNumber == null) {
        break missingId;
      }

      id = R.id.booking_availability_on_request_success_message_from_marina;
      TextView bookingAvailabilityOnRequestSuccessMessageFromMarina = ViewBindings.findChildViewById(rootView, id);
      if (bookingAvailabilityOnRequestSuccessMessageFromMarina == null) {
        break missingId;
      }

      id = R.id.booking_availability_on_request_success_message_from_marina_layout;
      LinearLayout bookingAvailabilityOnRequestSuccessMessageFromMarinaLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingAvailabilityOnRequestSuccessMessageFromMarinaLayout == null) {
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

      // The found view is assigned to a ProgressBar variable; a view with this ID of another type
      // would throw ClassCastException here rather than take the break.
      id = R.id.booking_confirmation_timer;
      ProgressBar bookingConfirmationTimer = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationTimer == null) {
        break missingId;
      }

      // Same lookup as the others, but the result is typed as RelativeLayout, matching the field
      // it fills.
      id = R.id.booking_confirmation_timer_layout;
      RelativeLayout bookingConfirmationTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationTimerLayout == null) {
        break missingId;
      }

      id = R.id.booking_decision_approved_layout;
      LinearLayout bookingDecisionApprovedLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingDecisionApprovedLayout == null) {
        break missingId;
      }

      id = R.id.final_time_txt;
      TextView finalTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (finalTimeTxt == null) {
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

      id = R.id.last_bookings_row_type_of_payment_layout;
      LinearLayout lastBookingsRowTypeOfPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowTypeOfPaymentLayout == null) {
        break missingId;
      }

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

      id = R.id.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      // R.id.toolbar is the same ID the other two bindings look up; the search is limited to this
      // rootView, so it finds this layout's toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view; the root is cast again here for
      // rootView, next to the copy cast before the lookups.
      return new ActivityBookingPushDecisionBinding((RelativeLayout) rootView,
          activityBookingPushDecisionLayout, bookBerthPoiPicture, bookBerthReviewsNumber,
          bookingAvailabilityOnRequestSuccessMessageFromMarina,
          bookingAvailabilityOnRequestSuccessMessageFromMarinaLayout,
          bookingConfirmationAvailabilityOnRequestRowPoiTitle,
          bookingConfirmationAvailabilityOnRequestSoldLayout,
          bookingConfirmationPriceOnRequestContinueToBook, bookingConfirmationPriceOnRequestPriceText,
          bookingConfirmationPriceOnRequestReject, bookingConfirmationTimer,
          bookingConfirmationTimerLayout, bookingDecisionApprovedLayout, finalTimeTxt,
          lastBookingsRowBookedDate, lastBookingsRowKindOfPayment, lastBookingsRowPoiTitle,
          lastBookingsRowReferenceNumber, lastBookingsRowTypeOfPaymentLayout,
          myBookingsRowBookedPaidOnText, myBookingsRowHeaderFieldsLayout, timeTxt, toolbar);
    }
    // getResourceName turns the integer ID into its full resource name, so the message shows which
    // view is missing by name.
    String missingId = rootView.getResources().getResourceName(id);
    // For the example above, the message is the prefix followed by the full resource name of
    // book_berth_reviews_number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
