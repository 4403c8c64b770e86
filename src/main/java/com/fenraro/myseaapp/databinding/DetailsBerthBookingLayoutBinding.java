/*
 * Wraps the berth booking details layout and holds direct references to its root LinearLayout and
 * fourteen child views. It can inflate the layout itself or take a view that is already inflated.
 * Both inflate overloads end in bind, which looks up each required view by id in a fixed order.
 * The private constructor runs only once every lookup has returned a view; the first id that is
 * not found ends binding with a NullPointerException that names it. All fields are final and set
 * once, so an instance holds no state beyond these view references.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class DetailsBerthBookingLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; it is the same object stored in
   * detailsBerthBookingLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bestPriceGarantie;

  @NonNull
  public final TextView detailsBerthBookingAvailabilityOnRequestTitle;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot() refer
   * to one LinearLayout.
   */
  @NonNull
  public final LinearLayout detailsBerthBookingLayout;

  @NonNull
  public final Button detailsBerthbookingBookNow;

  @NonNull
  public final TextView detailsBerthbookingNumberOfNights;

  @NonNull
  public final TextView detailsBerthbookingPeriod;

  @NonNull
  public final TextView detailsBerthbookingPrice;

  @NonNull
  public final TextView detailsBerthbookingPriceEur;

  @NonNull
  public final LinearLayout detailsBerthbookingPriceLayout;

  @NonNull
  public final TextView detailsBerthbookingPriceTypeText;

  @NonNull
  public final TextView detailsBerthbookingRefund;

  @NonNull
  public final LinearLayout detailsBerthbookingRefundLayout;

  @NonNull
  public final TextView detailsBerthbookingResponseTime;

  @NonNull
  public final TextView detailsBerthbookingVatIncludedText;

  @NonNull
  public final TextView priceIfNoShowText;

  /**
   * Private, so instances come only from bind, which passes each view only after checking that its
   * lookup was non-null; the constructor just stores them.
   */
  private DetailsBerthBookingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bestPriceGarantie,
      @NonNull TextView detailsBerthBookingAvailabilityOnRequestTitle,
      @NonNull LinearLayout detailsBerthBookingLayout, @NonNull Button detailsBerthbookingBookNow,
      @NonNull TextView detailsBerthbookingNumberOfNights, @NonNull TextView detailsBerthbookingPeriod,
      @NonNull TextView detailsBerthbookingPrice, @NonNull TextView detailsBerthbookingPriceEur,
      @NonNull LinearLayout detailsBerthbookingPriceLayout,
      @NonNull TextView detailsBerthbookingPriceTypeText, @NonNull TextView detailsBerthbookingRefund,
      @NonNull LinearLayout detailsBerthbookingRefundLayout,
      @NonNull TextView detailsBerthbookingResponseTime,
      @NonNull TextView detailsBerthbookingVatIncludedText,
      @NonNull TextView priceIfNoShowText) {
    this.rootView = rootView;
    this.bestPriceGarantie = bestPriceGarantie;
    this.detailsBerthBookingAvailabilityOnRequestTitle = detailsBerthBookingAvailabilityOnRequestTitle;
    this.detailsBerthBookingLayout = detailsBerthBookingLayout;
    this.detailsBerthbookingBookNow = detailsBerthbookingBookNow;
    this.detailsBerthbookingNumberOfNights = detailsBerthbookingNumberOfNights;
    this.detailsBerthbookingPeriod = detailsBerthbookingPeriod;
    this.detailsBerthbookingPrice = detailsBerthbookingPrice;
    this.detailsBerthbookingPriceEur = detailsBerthbookingPriceEur;
    this.detailsBerthbookingPriceLayout = detailsBerthbookingPriceLayout;
    this.detailsBerthbookingPriceTypeText = detailsBerthbookingPriceTypeText;
    this.detailsBerthbookingRefund = detailsBerthbookingRefund;
    this.detailsBerthbookingRefundLayout = detailsBerthbookingRefundLayout;
    this.detailsBerthbookingResponseTime = detailsBerthbookingResponseTime;
    this.detailsBerthbookingVatIncludedText = detailsBerthbookingVatIncludedText;
    this.priceIfNoShowText = priceIfNoShowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's own layout_* attributes on the root get no container
   * to apply to; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static DetailsBerthBookingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsBerthBookingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to the parent's type. Forcing
    // attachToRoot to false makes inflate return the layout's own root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.details_berth_booking_layout, parent, false);
    // Attachment is done here instead of by the inflater; when attachToParent is true, parent must
    // be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsBerthBookingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break out of this labeled block skips the constructor call and jumps to the exception
    // below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.best_price_garantie;
      // Searches the views below the root for this id; a null result ends binding at once, so
      // later ids are never checked.
      ImageView bestPriceGarantie = ViewBindings.findChildViewById(rootView, id);
      if (bestPriceGarantie == null) {
        break missingId;
      }

      id = R.id.details_berth_booking_availability_on_request_title;
      TextView detailsBerthBookingAvailabilityOnRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsBerthBookingAvailabilityOnRequestTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception, but only after the first
      // two lookups have succeeded.
      LinearLayout detailsBerthBookingLayout = (LinearLayout) rootView;

      id = R.id.details_berthbooking_book_now;
      // The result is typed by this assignment, so a view that has this id but is not a Button
      // fails with ClassCastException rather than returning null.
      Button detailsBerthbookingBookNow = ViewBindings.findChildViewById(rootView, id);
      if (detailsBerthbookingBookNow == null) {
        break missingId;
      }

      id = R.id.details_berthbooking_number_of_nights;
      TextView detailsBerthbookingNumberOfNights = ViewBindings.findChildViewById(rootView, id);
      if (detailsBerthbookingNumberOfNights == null) {
        break missingId;
      }

      id = R.id.details_berthbooking_period;
      TextView detailsBerthbookingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (detailsBerthbookingPeriod == null) {
        break missingId;
      }

      id = R.id.details_berthbooking_price;
      TextView detailsBerthbookingPrice = ViewBindings.findChildViewById(rootView, id);
      if (detailsBerthbookingPrice == null) {
        break missingId;
      }

      id = R.id.details_berthbooking_price_eur;
      TextView detailsBerthbookingPriceEur = ViewBindings.findChildViewById(rootView, id);
      if (detailsBerthbookingPriceEur == null) {
        break missingId;
      }

      id = R.id.details_berthbooking_price_layout;
      // The price layout is a nested LinearLayout found by id, distinct from the root cast above.
      LinearLayout detailsBerthbookingPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsBerthbookingPriceLayout == null) {
        break missingId;
      }

      id = R.id.details_berthbooking_price_type_text;
      TextView detailsBerthbookingPriceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (detailsBerthbookingPriceTypeText == null) {
        break missingId;
      }

      id = R.id.details_berthbooking_refund;
      TextView detailsBerthbookingRefund = ViewBindings.findChildViewById(rootView, id);
      if (detailsBerthbookingRefund == null) {
        break missingId;
      }

      id = R.id.details_berthbooking_refund_layout;
      LinearLayout detailsBerthbookingRefundLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsBerthbookingRefundLayout == null) {
        break missingId;
      }

      id = R.id.details_berthbooking_response_time;
      TextView detailsBerthbookingResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (detailsBerthbookingResponseTime == null) {
        break missingId;
      }

      id = R.id.details_berthbooking_vat_included_text;
      TextView detailsBerthbookingVatIncludedText = ViewBindings.findChildViewById(rootView, id);
      if (detailsBerthbookingVatIncludedText == null) {
        break missingId;
      }

      id = R.id.price_if_no_show_text;
      TextView priceIfNoShowText = ViewBindings.findChildViewById(rootView, id);
      if (priceIfNoShowText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the repeated root cast cannot
      // fail, since the same cast already succeeded above.
      return new DetailsBerthBookingLayoutBinding((LinearLayout) rootView, bestPriceGarantie,
          detailsBerthBookingAvailabilityOnRequestTitle, detailsBerthBookingLayout,
          detailsBerthbookingBookNow, detailsBerthbookingNumberOfNights, detailsBerthbookingPeriod,
          detailsBerthbookingPrice, detailsBerthbookingPriceEur, detailsBerthbookingPriceLayout,
          detailsBerthbookingPriceTypeText, detailsBerthbookingRefund,
          detailsBerthbookingRefundLayout, detailsBerthbookingResponseTime,
          detailsBerthbookingVatIncludedText, priceIfNoShowText);
    }
    // Turns the numeric id of the failed lookup into its full resource name (package, type and
    // entry), so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in the lookup order above is named, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
