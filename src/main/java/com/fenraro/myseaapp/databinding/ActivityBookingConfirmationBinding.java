/*
 * Wraps the activity_booking_confirmation layout, exposing its thank-you layout, thank-you text
 * and toolbar as typed final fields. Both inflate methods inflate the layout and pass its root to
 * bind. bind looks up the three IDs in order and builds the instance only if all are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

/**
 * A view binding for the {@link com.fenraro.myseaapp.R.layout#activity_booking_confirmation} XML
 * layout
 */
@SuppressWarnings("unused")
public final class ActivityBookingConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bookingConfirmationThankYouLayout;

  @NonNull
  public final TextView bookingConfirmationThankYouText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind once all three views were found, so no stored field is null.
   */
  private ActivityBookingConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bookingConfirmationThankYouLayout,
      @NonNull TextView bookingConfirmationThankYouText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bookingConfirmationThankYouLayout = bookingConfirmationThankYouLayout;
    this.bookingConfirmationThankYouText = bookingConfirmationThankYouText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise;
   * the inflater itself never attaches, and parent only lends layout parameters.
   */
  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_booking_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingConfirmationBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // Example: if the thank-you layout is present but the text is missing, id holds
    // booking_confirmation_thank_you_text when the block is left, and the toolbar is never looked
    // up.
    missingId: {
      id = R.id.booking_confirmation_thank_you_layout;
      LinearLayout bookingConfirmationThankYouLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationThankYouLayout == null) {
        break missingId;
      }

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

      // The root is cast only here, so a root that is not a RelativeLayout fails with
      // ClassCastException only after all three lookups succeed.
      return new ActivityBookingConfirmationBinding((RelativeLayout) rootView,
          bookingConfirmationThankYouLayout, bookingConfirmationThankYouText, toolbar);
    }
    // The name comes from the view's resources, so the message reads as a resource name instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
