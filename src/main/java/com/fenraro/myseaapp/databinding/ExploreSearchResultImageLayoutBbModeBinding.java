/*
 * Binds the explore_search_result_image_layout_bb_mode layout to typed fields under a FrameLayout
 * root: three ImageViews, a ProgressBar, a LinearLayout and two TextViews. Both inflate overloads
 * inflate that layout and pass its root to bind, which can also take a root inflated elsewhere.
 * bind looks the seven views up one after another in a fixed order and stops at the first one
 * missing, throwing an exception that names its resource id. Only when all seven are found does it
 * cast the root and call the private constructor, so every field of a returned instance is set.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ExploreSearchResultImageLayoutBbModeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bestPriceGarantie;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView searchResultBookingAvailabilityIcon;

  @NonNull
  public final LinearLayout searchResultBookingAvailabilityLayout;

  @NonNull
  public final TextView searchResultBookingAvailabilityText;

  @NonNull
  public final TextView searchResultBookingDiscount;

  @NonNull
  public final ImageView searchResultPicture;

  private ExploreSearchResultImageLayoutBbModeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bestPriceGarantie, @NonNull ProgressBar progress,
      @NonNull ImageView searchResultBookingAvailabilityIcon,
      @NonNull LinearLayout searchResultBookingAvailabilityLayout,
      @NonNull TextView searchResultBookingAvailabilityText,
      @NonNull TextView searchResultBookingDiscount, @NonNull ImageView searchResultPicture) {
    this.rootView = rootView;
    this.bestPriceGarantie = bestPriceGarantie;
    this.progress = progress;
    this.searchResultBookingAvailabilityIcon = searchResultBookingAvailabilityIcon;
    this.searchResultBookingAvailabilityLayout = searchResultBookingAvailabilityLayout;
    this.searchResultBookingAvailabilityText = searchResultBookingAvailabilityText;
    this.searchResultBookingDiscount = searchResultBookingDiscount;
    this.searchResultPicture = searchResultPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreSearchResultImageLayoutBbModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreSearchResultImageLayoutBbModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the FrameLayout root that bind expects while a
    // given parent still provides layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.explore_search_result_image_layout_bb_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreSearchResultImageLayoutBbModeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.best_price_garantie;
      ImageView bestPriceGarantie = ViewBindings.findChildViewById(rootView, id);
      if (bestPriceGarantie == null) {
        // First lookup: if it fails no other view is checked, and the message names
        // best_price_garantie.
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_result_booking_availability_icon;
      ImageView searchResultBookingAvailabilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchResultBookingAvailabilityIcon == null) {
        // Example: with best_price_garantie and progress present but this icon absent, id holds
        // the icon's id at the break and the message names
        // search_result_booking_availability_icon.
        break missingId;
      }

      id = R.id.search_result_booking_availability_layout;
      LinearLayout searchResultBookingAvailabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultBookingAvailabilityLayout == null) {
        break missingId;
      }

      id = R.id.search_result_booking_availability_text;
      TextView searchResultBookingAvailabilityText = ViewBindings.findChildViewById(rootView, id);
      if (searchResultBookingAvailabilityText == null) {
        break missingId;
      }

      id = R.id.search_result_booking_discount;
      TextView searchResultBookingDiscount = ViewBindings.findChildViewById(rootView, id);
      if (searchResultBookingDiscount == null) {
        break missingId;
      }

      id = R.id.search_result_picture;
      ImageView searchResultPicture = ViewBindings.findChildViewById(rootView, id);
      if (searchResultPicture == null) {
        // Last lookup; passing it means all seven views exist under the root.
        break missingId;
      }

      // The FrameLayout cast comes after every lookup, so missing children are reported before a
      // root of the wrong type, which throws ClassCastException here.
      return new ExploreSearchResultImageLayoutBbModeBinding((FrameLayout) rootView,
          bestPriceGarantie, progress, searchResultBookingAvailabilityIcon,
          searchResultBookingAvailabilityLayout, searchResultBookingAvailabilityText,
          searchResultBookingDiscount, searchResultPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
