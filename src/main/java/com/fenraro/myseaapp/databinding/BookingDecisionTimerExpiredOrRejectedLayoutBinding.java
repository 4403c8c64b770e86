/*
 * Binds booking_decision_timer_expired_or_rejected_layout, whose root LinearLayout contains three
 * TextViews and one nested LinearLayout. Callers inflate the layout through either inflate
 * overload, or pass an existing root to bind. bind checks the four children by id, in order. Only
 * then does it take the root as the fifth view and build the holder. A missing child ends bind
 * with a NullPointerException that names the missing id, so a returned binding never holds a null
 * view.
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

public final class BookingDecisionTimerExpiredOrRejectedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookingAvailabilityOnRequestExpirationOrRejectionInfo;

  @NonNull
  public final TextView bookingAvailabilityOnRequestExpirationOrRejectionText;

  @NonNull
  public final TextView bookingAvailabilityOnRequestMessageFromMarina;

  @NonNull
  public final LinearLayout bookingAvailabilityOnRequestMessageFromMarinaLayout;

  /**
   * This is the root view itself, under the name of the root's id, and the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout bookingDecisionTimerExpiredOrRejectedLayout;

  private BookingDecisionTimerExpiredOrRejectedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookingAvailabilityOnRequestExpirationOrRejectionInfo,
      @NonNull TextView bookingAvailabilityOnRequestExpirationOrRejectionText,
      @NonNull TextView bookingAvailabilityOnRequestMessageFromMarina,
      @NonNull LinearLayout bookingAvailabilityOnRequestMessageFromMarinaLayout,
      @NonNull LinearLayout bookingDecisionTimerExpiredOrRejectedLayout) {
    this.rootView = rootView;
    this.bookingAvailabilityOnRequestExpirationOrRejectionInfo = bookingAvailabilityOnRequestExpirationOrRejectionInfo;
    this.bookingAvailabilityOnRequestExpirationOrRejectionText = bookingAvailabilityOnRequestExpirationOrRejectionText;
    this.bookingAvailabilityOnRequestMessageFromMarina = bookingAvailabilityOnRequestMessageFromMarina;
    this.bookingAvailabilityOnRequestMessageFromMarinaLayout = bookingAvailabilityOnRequestMessageFromMarinaLayout;
    this.bookingDecisionTimerExpiredOrRejectedLayout = bookingDecisionTimerExpiredOrRejectedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDecisionTimerExpiredOrRejectedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDecisionTimerExpiredOrRejectedLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. Adding it to the parent
    // separately keeps that return value when attachToParent is true.
    View root = inflater.inflate(R.layout.booking_decision_timer_expired_or_rejected_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDecisionTimerExpiredOrRejectedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A miss breaks out with that id, which the code
    // after the block turns into the message.
    missingId: {
      // Order matters only for the report. For example, if the info text and the message layout
      // are both absent, only the info id is named, because it is checked first.
      id = R.id.booking_availability_on_request_expiration_or_rejection_info;
      TextView bookingAvailabilityOnRequestExpirationOrRejectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookingAvailabilityOnRequestExpirationOrRejectionInfo == null) {
        break missingId;
      }

      id = R.id.booking_availability_on_request_expiration_or_rejection_text;
      TextView bookingAvailabilityOnRequestExpirationOrRejectionText = ViewBindings.findChildViewById(rootView, id);
      if (bookingAvailabilityOnRequestExpirationOrRejectionText == null) {
        break missingId;
      }

      id = R.id.booking_availability_on_request_message_from_marina;
      TextView bookingAvailabilityOnRequestMessageFromMarina = ViewBindings.findChildViewById(rootView, id);
      if (bookingAvailabilityOnRequestMessageFromMarina == null) {
        break missingId;
      }

      id = R.id.booking_availability_on_request_message_from_marina_layout;
      LinearLayout bookingAvailabilityOnRequestMessageFromMarinaLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingAvailabilityOnRequestMessageFromMarinaLayout == null) {
        break missingId;
      }

      // Here the root cast follows the four lookups, so a missing child is reported even when the
      // root is not a LinearLayout.
      LinearLayout bookingDecisionTimerExpiredOrRejectedLayout = (LinearLayout) rootView;

      // The same root object fills both the private rootView, used by getRoot, and the public
      // bookingDecisionTimerExpiredOrRejectedLayout field.
      return new BookingDecisionTimerExpiredOrRejectedLayoutBinding((LinearLayout) rootView,
          bookingAvailabilityOnRequestExpirationOrRejectionInfo,
          bookingAvailabilityOnRequestExpirationOrRejectionText,
          bookingAvailabilityOnRequestMessageFromMarina,
          bookingAvailabilityOnRequestMessageFromMarinaLayout,
          bookingDecisionTimerExpiredOrRejectedLayout);
    }
    // Reached only after a break, so id is one of the four child ids, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
