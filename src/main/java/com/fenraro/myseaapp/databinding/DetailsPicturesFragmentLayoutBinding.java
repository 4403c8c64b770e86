/*
 * Inflates or wraps the details_pictures_fragment_layout view tree and exposes its two header
 * texts, the page indicator and the pager as typed fields. Both inflate overloads end in bind.
 * bind looks up each required child by id in a fixed order and stops at the first one not found.
 * The id of the failing lookup is kept in a shared local so the thrown message can name it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fenraro.myseaapp.R;

import me.relex.circleindicator.CircleIndicator3;

public final class DetailsPicturesFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailsHeaderBookingDiscount;

  @NonNull
  public final TextView detailsHeaderPoiName;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout detailsPageHeaderLayout;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ViewPager2 pager;

  private DetailsPicturesFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailsHeaderBookingDiscount, @NonNull TextView detailsHeaderPoiName,
      @NonNull LinearLayout detailsPageHeaderLayout, @NonNull CircleIndicator3 indicator,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.detailsHeaderBookingDiscount = detailsHeaderBookingDiscount;
    this.detailsHeaderPoiName = detailsHeaderPoiName;
    this.detailsPageHeaderLayout = detailsPageHeaderLayout;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsPicturesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsPicturesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for parent and leaves
    // attaching to the next step; if attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.details_pictures_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsPicturesFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id holding the first missing
    // view; if details_header_poiName is absent, the discount lookup succeeds and the exception
    // names details_header_poiName.
    missingId: {
      id = R.id.details_header_booking_discount;
      TextView detailsHeaderBookingDiscount = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeaderBookingDiscount == null) {
        break missingId;
      }

      id = R.id.details_header_poiName;
      TextView detailsHeaderPoiName = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeaderPoiName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout detailsPageHeaderLayout = (LinearLayout) rootView;

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new DetailsPicturesFragmentLayoutBinding((LinearLayout) rootView,
          detailsHeaderBookingDiscount, detailsHeaderPoiName, detailsPageHeaderLayout, indicator,
          pager);
    }
    // Reached only through break; getResourceName turns the recorded id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
