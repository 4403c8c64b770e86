/*
 * Binds the views of the my_bookings_description_fields layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind looks up every required child by resource ID, wraps two included
 * sub-trees in their own binding objects, and only then calls the private constructor. If a
 * required child is absent, bind throws a NullPointerException naming the first missing ID, so a
 * returned binding always has every field set. The root LinearLayout is exposed both by getRoot
 * and as myBookingsFutureRowDescription.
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
import com.fenraro.myseaapp.util.ExpandableHeightListView;

/**
 * Instances only hold references: every field is final and assigned once in the constructor, which
 * only bind can call.
 */
public final class MyBookingsDescriptionFieldsBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts the given view to LinearLayout, so binding a root of any
   * other class fails with ClassCastException before anything is stored.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID last_bookings_additional_booking_data among rootView's children. Like every field
   * here it is non-null, because bind aborts on the first failed lookup.
   */
  @NonNull
  public final LinearLayout lastBookingsAdditionalBookingData;

  @NonNull
  public final LinearLayout lastBookingsCancellationPolicyLayout;

  /**
   * This text view and its companion layout field below are looked up under separate IDs, so the
   * layout must declare both.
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

  /**
   * A nested binding rather than a view. bind finds the included view by ID
   * last_bookings_row_additional_services and hands it to AdditionalServicesPriceBinding.bind, so
   * that view's children are reached through this object.
   */
  @NonNull
  public final AdditionalServicesPriceBinding lastBookingsRowAdditionalServices;

  /**
   * Looked up under its own ID, separately from the nested binding above.
   */
  @NonNull
  public final LinearLayout lastBookingsRowAdditionalServicesLayout;

  /**
   * Arrival is split across three TextViews (date, day name, month and year), matched by the three
   * departure fields below. Each is a separate required ID.
   */
  @NonNull
  public final TextView lastBookingsRowArrivalDate;

  @NonNull
  public final TextView lastBookingsRowArrivalDayName;

  @NonNull
  public final TextView lastBookingsRowArrivalMonthAndYear;

  @NonNull
  public final TextView lastBookingsRowDepartureDate;

  @NonNull
  public final TextView lastBookingsRowDepartureDayName;

  @NonNull
  public final TextView lastBookingsRowDepartureMonthAndYear;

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

  /**
   * Only the layout itself is bound here; none of its children gets a field in this class.
   */
  @NonNull
  public final LinearLayout lastBookingsRowRatingLayout;

  @NonNull
  public final TextView lastBookingsUponArrival;

  @NonNull
  public final LinearLayout lastBookingsUponArrivalLayout;

  /**
   * A nested binding for the sub-tree with ID main_yacht. Its inner views are fields of
   * YachtsAdapterRowBinding, not of this class.
   */
  @NonNull
  public final YachtsAdapterRowBinding mainYacht;

  /**
   * The view under this ID must be an ExpandableHeightListView or a subclass. Any other class
   * fails the assignment cast in bind.
   */
  @NonNull
  public final ExpandableHeightListView myBookingsCalculationItemsOverview;

  @NonNull
  public final LinearLayout myBookingsCalculationItemsOverviewLayout;

  /**
   * Not looked up. bind stores the root view itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout myBookingsFutureRowDescription;

  /**
   * Private, so bind is the only way to build an instance. Parameters arrive in field order and
   * each is stored as given.
   */
  private MyBookingsDescriptionFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lastBookingsAdditionalBookingData,
      @NonNull LinearLayout lastBookingsCancellationPolicyLayout,
      @NonNull TextView lastBookingsFurtherNotes,
      @NonNull LinearLayout lastBookingsFurtherNotesLayout, @NonNull TextView lastBookingsIncluded,
      @NonNull LinearLayout lastBookingsIncludedLayout,
      @NonNull TextView lastBookingsLatestArrival,
      @NonNull LinearLayout lastBookingsLatestArrivalLayout,
      @NonNull TextView lastBookingsPaymentMethod,
      @NonNull LinearLayout lastBookingsPaymentMethodLayout,
      @NonNull AdditionalServicesPriceBinding lastBookingsRowAdditionalServices,
      @NonNull LinearLayout lastBookingsRowAdditionalServicesLayout,
      @NonNull TextView lastBookingsRowArrivalDate, @NonNull TextView lastBookingsRowArrivalDayName,
      @NonNull TextView lastBookingsRowArrivalMonthAndYear,
      @NonNull TextView lastBookingsRowDepartureDate,
      @NonNull TextView lastBookingsRowDepartureDayName,
      @NonNull TextView lastBookingsRowDepartureMonthAndYear,
      @NonNull TextView lastBookingsRowNightsAndPrice, @NonNull TextView lastBookingsRowPierCode,
      @NonNull LinearLayout lastBookingsRowPierCodeLayout,
      @NonNull LinearLayout lastBookingsRowPierDataLayout,
      @NonNull TextView lastBookingsRowPierNumber,
      @NonNull LinearLayout lastBookingsRowPierNumberLayout,
      @NonNull LinearLayout lastBookingsRowRatingLayout, @NonNull TextView lastBookingsUponArrival,
      @NonNull LinearLayout lastBookingsUponArrivalLayout, @NonNull YachtsAdapterRowBinding mainYacht,
      @NonNull ExpandableHeightListView myBookingsCalculationItemsOverview,
      @NonNull LinearLayout myBookingsCalculationItemsOverviewLayout,
      @NonNull LinearLayout myBookingsFutureRowDescription) {
    // Only references are kept; the views remain children of the tree under rootView.
    this.rootView = rootView;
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
    this.lastBookingsRowAdditionalServices = lastBookingsRowAdditionalServices;
    this.lastBookingsRowAdditionalServicesLayout = lastBookingsRowAdditionalServicesLayout;
    this.lastBookingsRowArrivalDate = lastBookingsRowArrivalDate;
    this.lastBookingsRowArrivalDayName = lastBookingsRowArrivalDayName;
    this.lastBookingsRowArrivalMonthAndYear = lastBookingsRowArrivalMonthAndYear;
    this.lastBookingsRowDepartureDate = lastBookingsRowDepartureDate;
    this.lastBookingsRowDepartureDayName = lastBookingsRowDepartureDayName;
    this.lastBookingsRowDepartureMonthAndYear = lastBookingsRowDepartureMonthAndYear;
    this.lastBookingsRowNightsAndPrice = lastBookingsRowNightsAndPrice;
    this.lastBookingsRowPierCode = lastBookingsRowPierCode;
    this.lastBookingsRowPierCodeLayout = lastBookingsRowPierCodeLayout;
    this.lastBookingsRowPierDataLayout = lastBookingsRowPierDataLayout;
    this.lastBookingsRowPierNumber = lastBookingsRowPierNumber;
    this.lastBookingsRowPierNumberLayout = lastBookingsRowPierNumberLayout;
    this.lastBookingsRowRatingLayout = lastBookingsRowRatingLayout;
    this.lastBookingsUponArrival = lastBookingsUponArrival;
    this.lastBookingsUponArrivalLayout = lastBookingsUponArrivalLayout;
    this.mainYacht = mainYacht;
    this.myBookingsCalculationItemsOverview = myBookingsCalculationItemsOverview;
    this.myBookingsCalculationItemsOverviewLayout = myBookingsCalculationItemsOverviewLayout;
    this.myBookingsFutureRowDescription = myBookingsFutureRowDescription;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBookingsDescriptionFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams, so the caller sets them when adding the view elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBookingsDescriptionFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so inflate returns the layout's own root rather
    // than the parent. A non-null parent is still used to build matching LayoutParams.
    View root = inflater.inflate(R.layout.my_bookings_description_fields, parent, false);
    // Attaching happens by hand after inflation. attachToParent true requires a non-null parent,
    // because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup throws with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static MyBookingsDescriptionFieldsBinding bind(@NonNull View rootView) {
    // Each lookup jumps out of the labelled block on the first missing view.
    int id;
    // Only the return inside this block reaches the constructor. Any break falls through to the
    // error code after the block, with id still holding the ID that failed.
    missingId: {
      // id is set before each lookup so a failure can be named later. For example, if this first
      // view is absent, the error names last_bookings_additional_booking_data.
      id = R.id.last_bookings_additional_booking_data;
      // findChildViewById searches rootView's children, not rootView itself. The result is cast to
      // the declared type on assignment, so a view of another class throws ClassCastException
      // instead of reaching the null check.
      LinearLayout lastBookingsAdditionalBookingData = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsAdditionalBookingData == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and when several IDs are missing only the first in this
      // sequence is reported. For example, with both this view and the further-notes text missing,
      // the message names last_bookings_cancellation_policy_layout.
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

      id = R.id.last_bookings_row_additional_services;
      // Kept as a plain View because it is only passed to the nested binding's bind. This block
      // checks it for null and nothing more.
      View lastBookingsRowAdditionalServices = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowAdditionalServices == null) {
        break missingId;
      }
      // Bound at once, before the remaining lookups. If a later ID is missing, this nested binding
      // is discarded along with everything else.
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

      id = R.id.last_bookings_row_rating_layout;
      LinearLayout lastBookingsRowRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastBookingsRowRatingLayout == null) {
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
      // Like the additional-services view, this is kept as a plain View and only checked for null
      // before being passed on.
      View mainYacht = ViewBindings.findChildViewById(rootView, id);
      if (mainYacht == null) {
        break missingId;
      }
      // The yacht row's inner views are bound by YachtsAdapterRowBinding.bind on this sub-tree,
      // not searched from rootView here.
      YachtsAdapterRowBinding binding_mainYacht = YachtsAdapterRowBinding.bind(mainYacht);

      id = R.id.my_bookings_calculation_items_overview;
      // The declared type drives the unchecked cast, so the view under this ID must be an
      // ExpandableHeightListView.
      ExpandableHeightListView myBookingsCalculationItemsOverview = ViewBindings.findChildViewById(rootView, id);
      if (myBookingsCalculationItemsOverview == null) {
        break missingId;
      }

      id = R.id.my_bookings_calculation_items_overview_layout;
      LinearLayout myBookingsCalculationItemsOverviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (myBookingsCalculationItemsOverviewLayout == null) {
        break missingId;
      }

      // No lookup here: the root is reused, and the cast needs rootView to be a LinearLayout,
      // otherwise it throws ClassCastException.
      LinearLayout myBookingsFutureRowDescription = (LinearLayout) rootView;

      // Reached only after every lookup succeeded. Arguments must follow the constructor's
      // parameter order exactly. Many share a type, so swapping two would still compile but store
      // the wrong view in a field.
      return new MyBookingsDescriptionFieldsBinding((LinearLayout) rootView,
          lastBookingsAdditionalBookingData, lastBookingsCancellationPolicyLayout,
          lastBookingsFurtherNotes, lastBookingsFurtherNotesLayout, lastBookingsIncluded,
          lastBookingsIncludedLayout, lastBookingsLatestArrival, lastBookingsLatestArrivalLayout,
          lastBookingsPaymentMethod, lastBookingsPaymentMethodLayout,
          binding_lastBookingsRowAdditionalServices, lastBookingsRowAdditionalServicesLayout,
          lastBookingsRowArrivalDate, lastBookingsRowArrivalDayName,
          lastBookingsRowArrivalMonthAndYear, lastBookingsRowDepartureDate,
          lastBookingsRowDepartureDayName, lastBookingsRowDepartureMonthAndYear,
          lastBookingsRowNightsAndPrice, lastBookingsRowPierCode, lastBookingsRowPierCodeLayout,
          lastBookingsRowPierDataLayout, lastBookingsRowPierNumber, lastBookingsRowPierNumberLayout,
          lastBookingsRowRatingLayout, lastBookingsUponArrival, lastBookingsUponArrivalLayout,
          binding_mainYacht, myBookingsCalculationItemsOverview,
          myBookingsCalculationItemsOverviewLayout, myBookingsFutureRowDescription);
    }
    // Turns the int ID into its full name, package:type/entry. For example, the name ends in
    // id/main_yacht when the yacht row is absent. getResourceName throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing passes the missing ID to the caller of bind or inflate, instead of returning a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
