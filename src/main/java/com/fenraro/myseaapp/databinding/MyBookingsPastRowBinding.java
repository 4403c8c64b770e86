/*
 * Wraps the row layout my_bookings_past_row, either inflating it or taking an existing tree, and
 * holds typed references to its views so callers use fields instead of looking up ids. Control
 * runs from inflate to bind to the private constructor. inflate builds the tree and can add it to
 * a parent, bind finds every required child by id, and the constructor only stores what bind
 * found. Two children are kept as nested binding objects rather than plain views. If a required
 * child is absent, bind stops at the first one and throws, so an instance exists only when every
 * lookup succeeded; its references are final and never change afterwards.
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
import com.fenraro.myseaapp.util.ExpandableHeightListView;

public final class MyBookingsPastRowBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. It is the same object as myBookingsPastRow, because
   * bind fills both from its one rootView argument by casting it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookingSoldFields;

  @NonNull
  public final LinearLayout lastBookingsAdditionalBookingData;

  @NonNull
  public final LinearLayout lastBookingsCancellationPolicyLayout;

  /**
   * Several views come in pairs: a TextView and a LinearLayout whose name adds the Layout suffix,
   * such as lastBookingsFurtherNotes and lastBookingsFurtherNotesLayout. bind looks each one up by
   * its own id, so neither is reached through the other.
   */
  @NonNull
  public final TextView lastBookingsFurtherNotes;

  @NonNull
  public final LinearLayout lastBookingsFurtherNotesLayout;

  @NonNull
  public final TextView lastBookingsIncluded;

  @NonNull
  public final LinearLayout lastBookingsIncludedLayout;

  @NonNull
  public final TextView lastBookingsLatestArrival;

  @NonNull
  public final LinearLayout lastBookingsLatestArrivalLayout;

  @NonNull
  public final TextView lastBookingsPaymentMethod;

  @NonNull
  public final LinearLayout lastBookingsPaymentMethodLayout;

  @NonNull
  public final LinearLayout lastBookingsRowAccessDataLayout;

  /**
   * Holds a nested binding, not a View. bind finds the view with id
   * last_bookings_row_additional_services and passes it to AdditionalServicesPriceBinding.bind, so
   * callers work with the returned binding object instead of the raw view.
   */
  @NonNull
  public final AdditionalServicesPriceBinding lastBookingsRowAdditionalServices;

  @NonNull
  public final LinearLayout lastBookingsRowAdditionalServicesLayout;

  @NonNull
  public final TextView lastBookingsRowArrivalDate;

  @NonNull
  public final TextView lastBookingsRowArrivalDayName;

  @NonNull
  public final TextView lastBookingsRowArrivalMonthAndYear;

  @NonNull
  public final TextView lastBookingsRowBoatName;

  @NonNull
  public final TextView lastBookingsRowBookedDate;

  @NonNull
  public final TextView lastBookingsRowDepartureDate;

  @NonNull
  public final TextView lastBookingsRowDepartureDayName;

  @NonNull
  public final TextView lastBookingsRowDepartureMonthAndYear;

  @NonNull
  public final TextView lastBookingsRowKindOfPayment;

  @NonNull
  public final TextView lastBookingsRowNightsAndPrice;

  @NonNull
  public final TextView lastBookingsRowPierCode;

  @NonNull
  public final LinearLayout lastBookingsRowPierCodeLayout;

  @NonNull
  public final LinearLayout lastBookingsRowPierDataLayout;

  @NonNull
  public final TextView lastBookingsRowPierNumber;

  @NonNull
  public final LinearLayout lastBookingsRowPierNumberLayout;

  @NonNull
  public final ImageView lastBookingsRowPoiPicture;

  @NonNull
  public final TextView lastBookingsRowPoiTitle;

  @NonNull
  public final LinearLayout lastBookingsRowRatingLayout;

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

  @NonNull
  public final TextView lastBookingsUponArrival;

  @NonNull
  public final LinearLayout lastBookingsUponArrivalLayout;

  /**
   * Also a nested binding, built by YachtsAdapterRowBinding.bind from the view with id main_yacht.
   * Of all the fields, only this one and lastBookingsRowAdditionalServices are binding objects
   * rather than views.
   */
  @NonNull
  public final YachtsAdapterRowBinding mainYacht;

  /**
   * Typed as the app's ExpandableHeightListView, so bind assigns the lookup result to this type
   * directly, with no separate cast line.
   */
  @NonNull
  public final ExpandableHeightListView myBookingsCalculationItemsOverview;

  @NonNull
  public final LinearLayout myBookingsCalculationItemsOverviewLayout;

  /**
   * Not found by id. bind sets it to the cast root view, so it and getRoot() always refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout myBookingsPastRow;

  @NonNull
  public final TextView myBookingsRowBookedPaidOnText;

  @NonNull
  public final TextView myBookingsRowTitle;

  /**
   * Private, so bind is the only path to an instance, and bind calls it only after every lookup
   * returned non-null; the constructor itself checks nothing. Its 47 parameters are positional.
   * Adding a view means keeping the same order here, in the assignments and in the call at the end
   * of bind. Two neighbouring parameters of the same type could be swapped without any compile
   * error.
   */
  private MyBookingsPastRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookingSoldFields,
      @NonNull LinearLayout lastBookingsAdditionalBookingData,
      @NonNull LinearLayout lastBookingsCancellationPolicyLayout,
      @NonNull TextView lastBookingsFurtherNotes,
      @NonNull LinearLayout lastBookingsFurtherNotesLayout,
      @NonNull TextView lastBookingsIncluded, @NonNull LinearLayout lastBookingsIncludedLayout,
      @NonNull TextView lastBookingsLatestArrival,
      @NonNull LinearLayout lastBookingsLatestArrivalLayout,
      @NonNull TextView lastBookingsPaymentMethod,
      @NonNull LinearLayout lastBookingsPaymentMethodLayout,
      @NonNull LinearLayout lastBookingsRowAccessDataLayout,
      @NonNull AdditionalServicesPriceBinding lastBookingsRowAdditionalServices,
      @NonNull LinearLayout lastBookingsRowAdditionalServicesLayout,
      @NonNull TextView lastBookingsRowArrivalDate,
      @NonNull TextView lastBookingsRowArrivalDayName,
      @NonNull TextView lastBookingsRowArrivalMonthAndYear,
      @NonNull TextView lastBookingsRowBoatName, @NonNull TextView lastBookingsRowBookedDate,
      @NonNull TextView lastBookingsRowDepartureDate,
      @NonNull TextView lastBookingsRowDepartureDayName,
      @NonNull TextView lastBookingsRowDepartureMonthAndYear,
      @NonNull TextView lastBookingsRowKindOfPayment,
      @NonNull TextView lastBookingsRowNightsAndPrice, @NonNull TextView lastBookingsRowPierCode,
      @NonNull LinearLayout lastBookingsRowPierCodeLayout,
      @NonNull LinearLayout lastBookingsRowPierDataLayout,
      @NonNull TextView lastBookingsRowPierNumber,
      @NonNull LinearLayout lastBookingsRowPierNumberLayout,
      @NonNull ImageView lastBookingsRowPoiPicture, @NonNull TextView lastBookingsRowPoiTitle,
      @NonNull LinearLayout lastBookingsRowRatingLayout,
      @NonNull TextView lastBookingsRowReferenceNumber,
      @NonNull TextView lastBookingsRowSanitaryFacilitiesAccessCode,
      @NonNull LinearLayout lastBookingsRowSanitaryFacilitiesAccessLayout,
      @NonNull LinearLayout lastBookingsRowTypeOfPaymentLayout,
      @NonNull TextView lastBookingsRowWifiAccessCode,
      @NonNull LinearLayout lastBookingsRowWifiAccessLayout,
      @NonNull TextView lastBookingsUponArrival, @NonNull LinearLayout lastBookingsUponArrivalLayout,
      @NonNull YachtsAdapterRowBinding mainYacht,
      @NonNull ExpandableHeightListView myBookingsCalculationItemsOverview,
      @NonNull LinearLayout myBookingsCalculationItemsOverviewLayout,
      @NonNull LinearLayout myBookingsPastRow, @NonNull TextView myBookingsRowBookedPaidOnText,
      @NonNull TextView myBookingsRowTitle) {
    // Each final field is set exactly once, here, from the parameter of the same name.
    this.rootView = rootView;
    this.bookingSoldFields = bookingSoldFields;
    this.lastBookingsAdditionalBookingData = lastBookingsAdditionalBookingData;
    this.lastBookingsCancellationPolicyLayout = lastBookingsCancellationPolicyLayout;
    this.lastBookingsFurtherNotes = lastBookingsFurtherNotes;
    this.lastBookingsFurtherNotesLayout = lastBookingsFurtherNotesLayout;
    this.lastBookingsIncluded = lastBookingsIncluded;
    this.lastBookingsIncludedLayout = lastBookingsIncludedLayout;
    this.lastBookingsLatestArrival = lastBookingsLatestArrival;
    this.lastBookingsLatestArrivalLayout = lastBookingsLatestArrivalLayout;
    this.lastBookingsPaymentMethod = lastBookingsPaymentMethod;
    this.lastBookingsPaymentMethodLayout = lastBookingsPaymentMethodLayout;
    this.lastBookingsRowAccessDataLayout = lastBookingsRowAccessDataLayout;
    this.lastBookingsRowAdditionalServices = lastBookingsRowAdditionalServices;
    this.lastBookingsRowAdditionalServicesLayout = lastBookingsRowAdditionalServicesLayout;
    this.lastBookingsRowArrivalDate = lastBookingsRowArrivalDate;
    this.lastBookingsRowArrivalDayName = lastBookingsRowArrivalDayName;
    this.lastBookingsRowArrivalMonthAndYear = lastBookingsRowArrivalMonthAndYear;
    this.lastBookingsRowBoatName = lastBookingsRowBoatName;
    this.lastBookingsRowBookedDate = lastBookingsRowBookedDate;
    this.lastBookingsRowDepartureDate = lastBookingsRowDepartureDate;
    this.lastBookingsRowDepartureDayName = lastBookingsRowDepartureDayName;
    this.lastBookingsRowDepartureMonthAndYear = lastBookingsRowDepartureMonthAndYear;
    this.lastBookingsRowKindOfPayment = lastBookingsRowKindOfPayment;
    this.lastBookingsRowNightsAndPrice = lastBookingsRowNightsAndPrice;
    this.lastBookingsRowPierCode = lastBookingsRowPierCode;
    this.lastBookingsRowPierCodeLayout = lastBookingsRowPierCodeLayout;
    this.lastBookingsRowPierDataLayout = lastBookingsRowPierDataLayout;
    this.lastBookingsRowPierNumber = lastBookingsRowPierNumber;
    this.lastBookingsRowPierNumberLayout = lastBookingsRowPierNumberLayout;
    this.lastBookingsRowPoiPicture = lastBookingsRowPoiPicture;
    this.lastBookingsRowPoiTitle = lastBookingsRowPoiTitle;
    this.lastBookingsRowRatingLayout = lastBookingsRowRatingLayout;
    this.lastBookingsRowReferenceNumber = lastBookingsRowReferenceNumber;
    this.lastBookingsRowSanitaryFacilitiesAccessCode = lastBookingsRowSanitaryFacilitiesAccessCode;
    this.lastBookingsRowSanitaryFacilitiesAccessLayout = lastBookingsRowSanitaryFacilitiesAccessLayout;
    this.lastBookingsRowTypeOfPaymentLayout = lastBookingsRowTypeOfPaymentLayout;
    this.lastBookingsRowWifiAccessCode = lastBookingsRowWifiAccessCode;
    this.lastBookingsRowWifiAccessLayout = lastBookingsRowWifiAccessLayout;
    this.lastBookingsUponArrival = lastBookingsUponArrival;
    this.lastBookingsUponArrivalLayout = lastBookingsUponArrivalLayout;
    this.mainYacht = mainYacht;
    this.myBookingsCalculationItemsOverview = myBookingsCalculationItemsOverview;
    this.myBookingsCalculationItemsOverviewLayout = myBookingsCalculationItemsOverviewLayout;
    this.myBookingsPastRow = myBookingsPastRow;
    this.myBookingsRowBookedPaidOnText = myBookingsRowBookedPaidOnText;
    this.myBookingsRowTitle = myBookingsRowTitle;
  }

  /**
   * Meets the ViewBinding contract with a covariant LinearLayout return, so callers can treat the
   * root as a LinearLayout without casting. It returns the stored reference rather than creating a
   * view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment. With a null parent, LayoutInflater has nothing to
   * build layout parameters from, so the layout_ attributes on the row's root element are not
   * applied.
   */
  @NonNull
  public static MyBookingsPastRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView below throws a NullPointerException.
   */
  @NonNull
  public static MyBookingsPastRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the call returns the row's own
    // root instead of the parent. Passing parent still lets the inflater build layout parameters
    // of the parent's type for that root.
    View root = inflater.inflate(R.layout.my_bookings_past_row, parent, false);
    // Attaching by hand keeps root pointing at the row itself, which bind needs because it casts
    // that view to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the row is already inside parent when the lookups happen. If
    // a child is missing and bind throws, the row stays attached to parent.
    return bind(root);
  }

  /**
   * Works on any existing view whose tree matches this layout, not only one inflated above.
   * rootView must be a LinearLayout, because it is cast to that type; otherwise the first cast
   * throws ClassCastException. That cast comes after most lookups, so a missing child found
   * earlier is reported first.
   */
  @NonNull
  public static MyBookingsPastRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // The labelled block is the failure exit. Any break leaves it with id still holding the id of
    // the lookup that failed, and control falls through to the throw after the block. The only
    // successful way out is the return at its end.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several views are missing
      // only the first one in this order is reported. Example: if last_bookings_included exists
      // but last_bookings_included_layout and main_yacht do not, id holds
      // last_bookings_included_layout at the break, and the message names that one.
      id = R.id.booking_sold_fields;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast to the declared type at this assignment. A view with the right id but a different
      // class throws ClassCastException here instead of breaking out.
      LinearLayout bookingSoldFields = ViewBindings.findChildViewById(rootView, id);
      if (bookingSoldFields == null) {
        break missingId;
      }

      id = R.id.last_bookings_additional_booking_data;
      LinearLayout lastBookingsAdditionalBookingData = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsAdditionalBookingData == null) {
        break missingId;
      }

      id = R.id.last_bookings_cancellation_policy_layout;
      LinearLayout lastBookingsCancellationPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsCancellationPolicyLayout == null) {
        break missingId;
      }

      id = R.id.last_bookings_further_notes;
      TextView lastBookingsFurtherNotes = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsFurtherNotes == null) {
        break missingId;
      }

      id = R.id.last_bookings_further_notes_layout;
      LinearLayout lastBookingsFurtherNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsFurtherNotesLayout == null) {
        break missingId;
      }

      id = R.id.last_bookings_included;
      TextView lastBookingsIncluded = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsIncluded == null) {
        break missingId;
      }

      id = R.id.last_bookings_included_layout;
      LinearLayout lastBookingsIncludedLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsIncludedLayout == null) {
        break missingId;
      }

      id = R.id.last_bookings_latest_arrival;
      TextView lastBookingsLatestArrival = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsLatestArrival == null) {
        break missingId;
      }

      id = R.id.last_bookings_latest_arrival_layout;
      LinearLayout lastBookingsLatestArrivalLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsLatestArrivalLayout == null) {
        break missingId;
      }

      id = R.id.last_bookings_payment_method;
      TextView lastBookingsPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsPaymentMethod == null) {
        break missingId;
      }

      id = R.id.last_bookings_payment_method_layout;
      LinearLayout lastBookingsPaymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsPaymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_access_data_layout;
      LinearLayout lastBookingsRowAccessDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowAccessDataLayout == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_additional_services;
      // Declared as a plain View, since this step only checks that the view exists. The view's
      // type is left to AdditionalServicesPriceBinding.bind in the next step.
      View lastBookingsRowAdditionalServices = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowAdditionalServices == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before the later lookups, so anything
      // it throws surfaces before the remaining ids are checked.
      AdditionalServicesPriceBinding binding_lastBookingsRowAdditionalServices = AdditionalServicesPriceBinding.bind(lastBookingsRowAdditionalServices);

      id = R.id.last_bookings_row_additional_services_layout;
      LinearLayout lastBookingsRowAdditionalServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowAdditionalServicesLayout == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_arrival_date;
      TextView lastBookingsRowArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowArrivalDate == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_arrival_day_name;
      TextView lastBookingsRowArrivalDayName = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowArrivalDayName == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_arrival_month_and_year;
      TextView lastBookingsRowArrivalMonthAndYear = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowArrivalMonthAndYear == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_boat_name;
      TextView lastBookingsRowBoatName = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowBoatName == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_booked_date;
      TextView lastBookingsRowBookedDate = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowBookedDate == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_departure_date;
      TextView lastBookingsRowDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowDepartureDate == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_departure_day_name;
      TextView lastBookingsRowDepartureDayName = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowDepartureDayName == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_departure_month_and_year;
      TextView lastBookingsRowDepartureMonthAndYear = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowDepartureMonthAndYear == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_kind_of_payment;
      TextView lastBookingsRowKindOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowKindOfPayment == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_nights_and_price;
      TextView lastBookingsRowNightsAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowNightsAndPrice == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_pier_code;
      TextView lastBookingsRowPierCode = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowPierCode == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_pier_code_layout;
      LinearLayout lastBookingsRowPierCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowPierCodeLayout == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_pier_data_layout;
      LinearLayout lastBookingsRowPierDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowPierDataLayout == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_pier_number;
      TextView lastBookingsRowPierNumber = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowPierNumber == null) {
        break missingId;
      }

      id = R.id.last_bookings_row_pier_number_layout;
      LinearLayout lastBookingsRowPierNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowPierNumberLayout == null) {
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

      id = R.id.last_bookings_row_rating_layout;
      LinearLayout lastBookingsRowRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowRatingLayout == null) {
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

      id = R.id.last_bookings_upon_arrival;
      TextView lastBookingsUponArrival = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsUponArrival == null) {
        break missingId;
      }

      id = R.id.last_bookings_upon_arrival_layout;
      LinearLayout lastBookingsUponArrivalLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsUponArrivalLayout == null) {
        break missingId;
      }

      id = R.id.main_yacht;
      // Same pattern as the additional services: the child is found as a plain View, then handed
      // to its own binding class.
      View mainYacht = ViewBindings.findChildViewById(rootView, id);
      if (mainYacht == null) {
        break missingId;
      }
      // The constructor receives binding_mainYacht, not the raw mainYacht view, for the mainYacht
      // field.
      YachtsAdapterRowBinding binding_mainYacht = YachtsAdapterRowBinding.bind(mainYacht);

      id = R.id.my_bookings_calculation_items_overview;
      ExpandableHeightListView myBookingsCalculationItemsOverview = ViewBindings.findChildViewById(rootView, id);
      if (myBookingsCalculationItemsOverview == null) {
        break missingId;
      }

      id = R.id.my_bookings_calculation_items_overview_layout;
      LinearLayout myBookingsCalculationItemsOverviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (myBookingsCalculationItemsOverviewLayout == null) {
        break missingId;
      }

      // The root is not looked up, since findChildViewById never matches rootView itself. This
      // field is filled by casting the root instead, which throws ClassCastException if the root
      // is some other kind of view.
      LinearLayout myBookingsPastRow = (LinearLayout) rootView;

      // This lookup and the next one come after the root cast, so a root of the wrong type is
      // reported as a ClassCastException even when these two ids are also absent.
      id = R.id.my_bookings_row_booked_paid_on_text;
      TextView myBookingsRowBookedPaidOnText = ViewBindings.findChildViewById(rootView, id);
      if (myBookingsRowBookedPaidOnText == null) {
        break missingId;
      }

      id = R.id.my_bookings_row_title;
      TextView myBookingsRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (myBookingsRowTitle == null) {
        break missingId;
      }

      // Reached only when every check above passed, so each argument is non-null here. The root is
      // cast a second time instead of reusing myBookingsPastRow, but both casts yield the same
      // object.
      return new MyBookingsPastRowBinding((LinearLayout) rootView, bookingSoldFields,
          lastBookingsAdditionalBookingData, lastBookingsCancellationPolicyLayout,
          lastBookingsFurtherNotes, lastBookingsFurtherNotesLayout, lastBookingsIncluded,
          lastBookingsIncludedLayout, lastBookingsLatestArrival, lastBookingsLatestArrivalLayout,
          lastBookingsPaymentMethod, lastBookingsPaymentMethodLayout,
          lastBookingsRowAccessDataLayout, binding_lastBookingsRowAdditionalServices,
          lastBookingsRowAdditionalServicesLayout, lastBookingsRowArrivalDate,
          lastBookingsRowArrivalDayName, lastBookingsRowArrivalMonthAndYear, lastBookingsRowBoatName,
          lastBookingsRowBookedDate, lastBookingsRowDepartureDate, lastBookingsRowDepartureDayName,
          lastBookingsRowDepartureMonthAndYear, lastBookingsRowKindOfPayment,
          lastBookingsRowNightsAndPrice, lastBookingsRowPierCode, lastBookingsRowPierCodeLayout,
          lastBookingsRowPierDataLayout, lastBookingsRowPierNumber, lastBookingsRowPierNumberLayout,
          lastBookingsRowPoiPicture, lastBookingsRowPoiTitle, lastBookingsRowRatingLayout,
          lastBookingsRowReferenceNumber, lastBookingsRowSanitaryFacilitiesAccessCode,
          lastBookingsRowSanitaryFacilitiesAccessLayout, lastBookingsRowTypeOfPaymentLayout,
          lastBookingsRowWifiAccessCode, lastBookingsRowWifiAccessLayout, lastBookingsUponArrival,
          lastBookingsUponArrivalLayout, binding_mainYacht, myBookingsCalculationItemsOverview,
          myBookingsCalculationItemsOverviewLayout, myBookingsPastRow,
          myBookingsRowBookedPaidOnText, myBookingsRowTitle);
    }
    // Runs only after a break. getResources().getResourceName turns the numeric id into its
    // package:type/entry name, for example one ending in id/main_yacht. It would itself throw
    // Resources.NotFoundException if the id were not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name rather than the raw number. Callers of bind and
    // inflate get this unchecked exception, never a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
