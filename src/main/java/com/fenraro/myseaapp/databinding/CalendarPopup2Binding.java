/*
 * Wraps the calendar popup layout so callers can reach its eight child views through final fields
 * instead of repeated lookups. Both inflate methods build the view tree and hand it to bind, which
 * finds each child by ID and only then calls the private constructor. The root must be a
 * LinearLayout and every listed child must exist under it. Otherwise bind throws before any
 * instance exists, so a returned binding never holds a null field. The fields are assigned once
 * and never change, so one binding stays tied to one inflated tree.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;
import com.squareup.timessquare.CalendarPickerView;

public final class CalendarPopup2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarArrivalDate;

  @NonNull
  public final LinearLayout calendarArrivalLayout;

  @NonNull
  public final TextView calendarDepartureDate;

  @NonNull
  public final LinearLayout calendarDepartureLayout;

  @NonNull
  public final LinearLayout calendarNightsLayout;

  @NonNull
  public final TextView calendarNumberOfNights;

  @NonNull
  public final Button calendarSelectButton;

  @NonNull
  public final CalendarPickerView calendarView;

  /**
   * Private, so instances come only from bind, whose lookups have already rejected any null
   * argument.
   */
  private CalendarPopup2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarArrivalDate, @NonNull LinearLayout calendarArrivalLayout,
      @NonNull TextView calendarDepartureDate, @NonNull LinearLayout calendarDepartureLayout,
      @NonNull LinearLayout calendarNightsLayout, @NonNull TextView calendarNumberOfNights,
      @NonNull Button calendarSelectButton, @NonNull CalendarPickerView calendarView) {
    this.rootView = rootView;
    this.calendarArrivalDate = calendarArrivalDate;
    this.calendarArrivalLayout = calendarArrivalLayout;
    this.calendarDepartureDate = calendarDepartureDate;
    this.calendarDepartureLayout = calendarDepartureLayout;
    this.calendarNightsLayout = calendarNightsLayout;
    this.calendarNumberOfNights = calendarNumberOfNights;
    this.calendarSelectButton = calendarSelectButton;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarPopup2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the new root detached and without parent layout
    // params until the caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarPopup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach. That way the returned
    // view is the layout's own root rather than the parent, and the parent still supplies layout
    // params. The addView below then does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.calendar_popup2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarPopup2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error naming its ID.
    int id;
    // The lookups run in a fixed order, so with several views missing only the first is reported.
    // For example, if both the arrival date and the select button are absent, the message names
    // only the arrival date.
    missingId: {
      id = R.id.calendar_arrival_date;
      // findChildViewById searches the descendants of rootView, so an ID carried by the root
      // itself would not be found here.
      TextView calendarArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (calendarArrivalDate == null) {
        break missingId;
      }

      id = R.id.calendar_arrival_layout;
      LinearLayout calendarArrivalLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarArrivalLayout == null) {
        break missingId;
      }

      id = R.id.calendar_departure_date;
      TextView calendarDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (calendarDepartureDate == null) {
        break missingId;
      }

      id = R.id.calendar_departure_layout;
      LinearLayout calendarDepartureLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarDepartureLayout == null) {
        break missingId;
      }

      id = R.id.calendar_nights_layout;
      LinearLayout calendarNightsLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarNightsLayout == null) {
        break missingId;
      }

      id = R.id.calendar_number_of_nights;
      TextView calendarNumberOfNights = ViewBindings.findChildViewById(rootView, id);
      if (calendarNumberOfNights == null) {
        break missingId;
      }

      id = R.id.calendar_select_button;
      Button calendarSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelectButton == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded. A root that is not a LinearLayout
      // fails here with a ClassCastException rather than the missing-view error.
      return new CalendarPopup2Binding((LinearLayout) rootView, calendarArrivalDate,
          calendarArrivalLayout, calendarDepartureDate, calendarDepartureLayout,
          calendarNightsLayout, calendarNumberOfNights, calendarSelectButton, calendarView);
    }
    // id still holds the last ID tried, which is the one that was missing. getResourceName turns
    // that number into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
