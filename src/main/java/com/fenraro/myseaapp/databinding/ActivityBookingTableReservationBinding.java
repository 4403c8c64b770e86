/*
 * Wraps the activity_booking_table_reservation layout so code can reach its thirteen bound child
 * views as typed fields instead of calling findViewById. A caller gets an instance from either
 * inflate overload, which builds the view tree and hands it to bind, or by calling bind on a tree
 * it already has. bind looks each id up in a fixed order. It either constructs the object once
 * every view is found or throws on the first missing one, so a returned instance never holds a
 * null field. The root of the tree must be a RelativeLayout.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;
import com.hbb20.CountryCodePicker;

public final class ActivityBookingTableReservationBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed only through getRoot, so callers
   * receive it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountryCodePicker bookingTableCountryCode;

  /**
   * Editable field bound to booking_table_phone_number. It is distinct from
   * bookingTableReservationPhoneNumber, which is a TextView with a different id.
   */
  @NonNull
  public final EditText bookingTablePhoneNumber;

  @NonNull
  public final Button bookingTableReservationContinueToPaymentButton;

  @NonNull
  public final TextView bookingTableReservationDate;

  @NonNull
  public final TextView bookingTableReservationDescription;

  @NonNull
  public final TextView bookingTableReservationPersonNumber;

  @NonNull
  public final TextView bookingTableReservationPhoneNumber;

  @NonNull
  public final ImageView bookingTableReservationPoiPicture;

  @NonNull
  public final TextView bookingTableReservationPoiTitle;

  @NonNull
  public final ImageView bookingTableReservationStep1Layout;

  @NonNull
  public final Switch bookingTableReservationSwitch;

  @NonNull
  public final TextView bookingTableReservationTime;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Each parameter is stored unchanged in the field of the same name.
   */
  private ActivityBookingTableReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull CountryCodePicker bookingTableCountryCode, @NonNull EditText bookingTablePhoneNumber,
      @NonNull Button bookingTableReservationContinueToPaymentButton,
      @NonNull TextView bookingTableReservationDate,
      @NonNull TextView bookingTableReservationDescription,
      @NonNull TextView bookingTableReservationPersonNumber,
      @NonNull TextView bookingTableReservationPhoneNumber,
      @NonNull ImageView bookingTableReservationPoiPicture,
      @NonNull TextView bookingTableReservationPoiTitle,
      @NonNull ImageView bookingTableReservationStep1Layout,
      @NonNull Switch bookingTableReservationSwitch, @NonNull TextView bookingTableReservationTime,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bookingTableCountryCode = bookingTableCountryCode;
    this.bookingTablePhoneNumber = bookingTablePhoneNumber;
    this.bookingTableReservationContinueToPaymentButton = bookingTableReservationContinueToPaymentButton;
    this.bookingTableReservationDate = bookingTableReservationDate;
    this.bookingTableReservationDescription = bookingTableReservationDescription;
    this.bookingTableReservationPersonNumber = bookingTableReservationPersonNumber;
    this.bookingTableReservationPhoneNumber = bookingTableReservationPhoneNumber;
    this.bookingTableReservationPoiPicture = bookingTableReservationPoiPicture;
    this.bookingTableReservationPoiTitle = bookingTableReservationPoiTitle;
    this.bookingTableReservationStep1Layout = bookingTableReservationStep1Layout;
    this.bookingTableReservationSwitch = bookingTableReservationSwitch;
    this.bookingTableReservationTime = bookingTableReservationTime;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root view that was passed to bind.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: it passes a null parent and false, so the returned root has no
   * parent until the caller attaches it.
   */
  @NonNull
  public static ActivityBookingTableReservationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityBookingTableReservationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's own root rather than parent, and a
    // given parent only supplies the root's layout params. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_booking_table_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both branches, so a layout that lacks a required id fails here with the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout containing all thirteen ids. The cast at the
   * end throws ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityBookingTableReservationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step writes id before the lookup, so when a lookup returns null and the break leaves
    // the block, id still names that view. Example: if booking_table_country_code is found but
    // booking_table_phone_number is not, the block is left at the second step and the exception
    // reports the phone-number id. Later views are not checked.
    missingId: {
      id = R.id.booking_table_country_code;
      CountryCodePicker bookingTableCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (bookingTableCountryCode == null) {
        break missingId;
      }

      id = R.id.booking_table_phone_number;
      EditText bookingTablePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (bookingTablePhoneNumber == null) {
        break missingId;
      }

      id = R.id.booking_table_reservation_continue_to_payment_button;
      Button bookingTableReservationContinueToPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingTableReservationContinueToPaymentButton == null) {
        break missingId;
      }

      id = R.id.booking_table_reservation_date;
      TextView bookingTableReservationDate = ViewBindings.findChildViewById(rootView, id);
      if (bookingTableReservationDate == null) {
        break missingId;
      }

      id = R.id.booking_table_reservation_description;
      TextView bookingTableReservationDescription = ViewBindings.findChildViewById(rootView, id);
      if (bookingTableReservationDescription == null) {
        break missingId;
      }

      id = R.id.booking_table_reservation_person_number;
      TextView bookingTableReservationPersonNumber = ViewBindings.findChildViewById(rootView, id);
      if (bookingTableReservationPersonNumber == null) {
        break missingId;
      }

      id = R.id.booking_table_reservation_phone_number;
      TextView bookingTableReservationPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (bookingTableReservationPhoneNumber == null) {
        break missingId;
      }

      id = R.id.booking_table_reservation_poi_picture;
      ImageView bookingTableReservationPoiPicture = ViewBindings.findChildViewById(rootView, id);
      if (bookingTableReservationPoiPicture == null) {
        break missingId;
      }

      id = R.id.booking_table_reservation_poi_title;
      TextView bookingTableReservationPoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingTableReservationPoiTitle == null) {
        break missingId;
      }

      id = R.id.booking_table_reservation_step_1_layout;
      ImageView bookingTableReservationStep1Layout = ViewBindings.findChildViewById(rootView, id);
      if (bookingTableReservationStep1Layout == null) {
        break missingId;
      }

      id = R.id.booking_table_reservation_switch;
      Switch bookingTableReservationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bookingTableReservationSwitch == null) {
        break missingId;
      }

      id = R.id.booking_table_reservation_time;
      TextView bookingTableReservationTime = ViewBindings.findChildViewById(rootView, id);
      if (bookingTableReservationTime == null) {
        break missingId;
      }

      // R.id.toolbar is also used by other layouts, but the search is confined to rootView's
      // subtree, so only this layout's toolbar can match.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed.
      return new ActivityBookingTableReservationBinding((RelativeLayout) rootView,
          bookingTableCountryCode, bookingTablePhoneNumber,
          bookingTableReservationContinueToPaymentButton, bookingTableReservationDate,
          bookingTableReservationDescription, bookingTableReservationPersonNumber,
          bookingTableReservationPhoneNumber, bookingTableReservationPoiPicture,
          bookingTableReservationPoiTitle, bookingTableReservationStep1Layout,
          bookingTableReservationSwitch, bookingTableReservationTime, toolbar);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
