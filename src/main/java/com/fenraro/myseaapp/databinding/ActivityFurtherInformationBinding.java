/*
 * Gives typed access to the activity_further_information layout: a Toolbar and six pairs, each
 * made of a LinearLayout and a TextView, under a RelativeLayout root. inflate builds the layout
 * and hands it to bind. bind looks up all thirteen children in a fixed order and stops at the
 * first one missing. Callers then read or change the views through the public final fields, which
 * are set once and never reassigned.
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

public final class ActivityFurtherInformationBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it, and it is cast from the View given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields come in six pairs, each LinearLayout followed by the TextView that shares its name
   * prefix. Both members of every pair are required, so neither can be null.
   */
  @NonNull
  public final LinearLayout furtherInfoAwardsLayout;

  @NonNull
  public final TextView furtherInfoAwardsText;

  @NonNull
  public final LinearLayout furtherInfoBottomTypeLayout;

  @NonNull
  public final TextView furtherInfoBottomTypeText;

  @NonNull
  public final LinearLayout furtherInfoConnectorTypeLayout;

  @NonNull
  public final TextView furtherInfoConnectorTypeText;

  @NonNull
  public final LinearLayout furtherInfoPaymentNoteLayout;

  @NonNull
  public final TextView furtherInfoPaymentNoteText;

  @NonNull
  public final LinearLayout furtherInfoPricePaymentOptionsLayout;

  @NonNull
  public final TextView furtherInfoPricePaymentOptionsText;

  @NonNull
  public final LinearLayout furtherInfoReservationPossibilityLayout;

  @NonNull
  public final TextView furtherInfoReservationPossibilityText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates instances, and only after all thirteen lookups have returned
   * non-null views.
   */
  private ActivityFurtherInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout furtherInfoAwardsLayout, @NonNull TextView furtherInfoAwardsText,
      @NonNull LinearLayout furtherInfoBottomTypeLayout,
      @NonNull TextView furtherInfoBottomTypeText,
      @NonNull LinearLayout furtherInfoConnectorTypeLayout,
      @NonNull TextView furtherInfoConnectorTypeText,
      @NonNull LinearLayout furtherInfoPaymentNoteLayout,
      @NonNull TextView furtherInfoPaymentNoteText,
      @NonNull LinearLayout furtherInfoPricePaymentOptionsLayout,
      @NonNull TextView furtherInfoPricePaymentOptionsText,
      @NonNull LinearLayout furtherInfoReservationPossibilityLayout,
      @NonNull TextView furtherInfoReservationPossibilityText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.furtherInfoAwardsLayout = furtherInfoAwardsLayout;
    this.furtherInfoAwardsText = furtherInfoAwardsText;
    this.furtherInfoBottomTypeLayout = furtherInfoBottomTypeLayout;
    this.furtherInfoBottomTypeText = furtherInfoBottomTypeText;
    this.furtherInfoConnectorTypeLayout = furtherInfoConnectorTypeLayout;
    this.furtherInfoConnectorTypeText = furtherInfoConnectorTypeText;
    this.furtherInfoPaymentNoteLayout = furtherInfoPaymentNoteLayout;
    this.furtherInfoPaymentNoteText = furtherInfoPaymentNoteText;
    this.furtherInfoPricePaymentOptionsLayout = furtherInfoPricePaymentOptionsLayout;
    this.furtherInfoPricePaymentOptionsText = furtherInfoPricePaymentOptionsText;
    this.furtherInfoReservationPossibilityLayout = furtherInfoReservationPossibilityLayout;
    this.furtherInfoReservationPossibilityText = furtherInfoReservationPossibilityText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFurtherInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout parameters are not applied, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFurtherInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which bind then
    // casts to RelativeLayout. Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_further_information, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFurtherInformationBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups go pair by pair, layout before text. For example, if both
    // further_info_payment_note_layout and further_info_payment_note_text were missing, id would
    // stop at the layout id, and only that one would be reported.
    missingId: {
      id = R.id.further_info_awards_layout;
      LinearLayout furtherInfoAwardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (furtherInfoAwardsLayout == null) {
        break missingId;
      }

      id = R.id.further_info_awards_text;
      TextView furtherInfoAwardsText = ViewBindings.findChildViewById(rootView, id);
      if (furtherInfoAwardsText == null) {
        break missingId;
      }

      id = R.id.further_info_bottom_type_layout;
      LinearLayout furtherInfoBottomTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (furtherInfoBottomTypeLayout == null) {
        break missingId;
      }

      id = R.id.further_info_bottom_type_text;
      TextView furtherInfoBottomTypeText = ViewBindings.findChildViewById(rootView, id);
      if (furtherInfoBottomTypeText == null) {
        break missingId;
      }

      id = R.id.further_info_connector_type_layout;
      LinearLayout furtherInfoConnectorTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (furtherInfoConnectorTypeLayout == null) {
        break missingId;
      }

      id = R.id.further_info_connector_type_text;
      TextView furtherInfoConnectorTypeText = ViewBindings.findChildViewById(rootView, id);
      if (furtherInfoConnectorTypeText == null) {
        break missingId;
      }

      id = R.id.further_info_payment_note_layout;
      LinearLayout furtherInfoPaymentNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (furtherInfoPaymentNoteLayout == null) {
        break missingId;
      }

      id = R.id.further_info_payment_note_text;
      TextView furtherInfoPaymentNoteText = ViewBindings.findChildViewById(rootView, id);
      if (furtherInfoPaymentNoteText == null) {
        break missingId;
      }

      id = R.id.further_info_price_payment_options_layout;
      LinearLayout furtherInfoPricePaymentOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (furtherInfoPricePaymentOptionsLayout == null) {
        break missingId;
      }

      id = R.id.further_info_price_payment_options_text;
      TextView furtherInfoPricePaymentOptionsText = ViewBindings.findChildViewById(rootView, id);
      if (furtherInfoPricePaymentOptionsText == null) {
        break missingId;
      }

      id = R.id.further_info_reservation_possibility_layout;
      LinearLayout furtherInfoReservationPossibilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (furtherInfoReservationPossibilityLayout == null) {
        break missingId;
      }

      id = R.id.further_info_reservation_possibility_text;
      TextView furtherInfoReservationPossibilityText = ViewBindings.findChildViewById(rootView, id);
      if (furtherInfoReservationPossibilityText == null) {
        break missingId;
      }

      // The toolbar is checked last, so it is reported only when all twelve pair views were found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. Any other root type throws ClassCastException
      // rather than the missing-view exception.
      return new ActivityFurtherInformationBinding((RelativeLayout) rootView,
          furtherInfoAwardsLayout, furtherInfoAwardsText, furtherInfoBottomTypeLayout,
          furtherInfoBottomTypeText, furtherInfoConnectorTypeLayout, furtherInfoConnectorTypeText,
          furtherInfoPaymentNoteLayout, furtherInfoPaymentNoteText,
          furtherInfoPricePaymentOptionsLayout, furtherInfoPricePaymentOptionsText,
          furtherInfoReservationPossibilityLayout, furtherInfoReservationPossibilityText, toolbar);
    }
    // getResourceName turns the int id left in id into its full resource name for the message. If
    // that id has no resource entry, it throws its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
