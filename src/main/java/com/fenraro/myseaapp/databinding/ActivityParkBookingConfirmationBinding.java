/*
 * Maps the activity_park_booking_confirmation layout, a RelativeLayout with a thank-you text and a
 * toolbar, onto typed fields. inflate creates the tree and passes it to bind, which finds both
 * children by id and throws naming the first one absent, so a returned instance always has both
 * views set.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityParkBookingConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookingConfirmationThankYouText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind reaches it, after both lookups succeed.
   */
  private ActivityParkBookingConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookingConfirmationThankYouText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bookingConfirmationThankYouText = bookingConfirmationThankYouText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attachToParent true then adds
    // it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_park_booking_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkBookingConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names
      // booking_confirmation_thank_you_text.
      id = R.id.booking_confirmation_thank_you_text;
      TextView bookingConfirmationThankYouText = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationThankYouText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a RelativeLayout fails here only when both
      // children exist.
      return new ActivityParkBookingConfirmationBinding((RelativeLayout) rootView,
          bookingConfirmationThankYouText, toolbar);
    }
    // Converts the failing id to a name of the form package:id/toolbar for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
