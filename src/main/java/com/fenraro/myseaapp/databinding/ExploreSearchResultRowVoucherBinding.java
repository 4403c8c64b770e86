/*
 * Holds typed references to the views of the explore_search_result_row_voucher layout, so callers
 * can reach them without their own findViewById calls. Either inflate overload builds the view
 * tree and passes its root to bind, and a caller that already has an inflated row can call bind
 * directly. bind resolves seven required children by id and hands them, with the root, to the
 * private constructor. The instance has no other state, and every field is final and set once. If
 * any required child is absent, bind throws rather than returning a partly filled binding.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ExploreSearchResultRowVoucherBinding implements ViewBinding {
  /**
   * The row's top view; bind casts the view it is given to RelativeLayout, so the layout's root
   * must be that type or binding fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout berthbookingSearchRefundLayout;

  @NonNull
  public final TextView searchResultBerthbbookingPrice;

  @NonNull
  public final TextView searchResultBerthbbookingRefund;

  @NonNull
  public final TextView searchResultCategoryName;

  /**
   * A RelativeLayout child distinct from the root, found through its own id like the other
   * children.
   */
  @NonNull
  public final RelativeLayout searchResultQuickDetails;

  @NonNull
  public final TextView searchResultTitle;

  @NonNull
  public final ImageView searchResultVoucherIndicator;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ExploreSearchResultRowVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout berthbookingSearchRefundLayout,
      @NonNull TextView searchResultBerthbbookingPrice,
      @NonNull TextView searchResultBerthbbookingRefund,
      @NonNull TextView searchResultCategoryName,
      @NonNull RelativeLayout searchResultQuickDetails, @NonNull TextView searchResultTitle,
      @NonNull ImageView searchResultVoucherIndicator) {
    this.rootView = rootView;
    this.berthbookingSearchRefundLayout = berthbookingSearchRefundLayout;
    this.searchResultBerthbbookingPrice = searchResultBerthbbookingPrice;
    this.searchResultBerthbbookingRefund = searchResultBerthbbookingRefund;
    this.searchResultCategoryName = searchResultCategoryName;
    this.searchResultQuickDetails = searchResultQuickDetails;
    this.searchResultTitle = searchResultTitle;
    this.searchResultVoucherIndicator = searchResultVoucherIndicator;
  }

  /**
   * Returns the root stored at construction; all the public child views sit beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ExploreSearchResultRowVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreSearchResultRowVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the row's own root rather than the
    // parent, which bind needs; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.explore_search_result_row_voucher, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreSearchResultRowVoucherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves this block early and skips the return, falling through to the throw
    // with id still holding the view that was not found; lookups run in field order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.berthbooking_search_refund_layout;
      LinearLayout berthbookingSearchRefundLayout = ViewBindings.findChildViewById(rootView, id);
      if (berthbookingSearchRefundLayout == null) {
        break missingId;
      }

      id = R.id.search_result_berthbbooking_price;
      TextView searchResultBerthbbookingPrice = ViewBindings.findChildViewById(rootView, id);
      if (searchResultBerthbbookingPrice == null) {
        break missingId;
      }

      id = R.id.search_result_berthbbooking_refund;
      TextView searchResultBerthbbookingRefund = ViewBindings.findChildViewById(rootView, id);
      if (searchResultBerthbbookingRefund == null) {
        break missingId;
      }

      id = R.id.search_result_category_name;
      TextView searchResultCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (searchResultCategoryName == null) {
        break missingId;
      }

      id = R.id.search_result_quick_details;
      RelativeLayout searchResultQuickDetails = ViewBindings.findChildViewById(rootView, id);
      if (searchResultQuickDetails == null) {
        break missingId;
      }

      id = R.id.search_result_title;
      TextView searchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTitle == null) {
        break missingId;
      }

      id = R.id.search_result_voucher_indicator;
      ImageView searchResultVoucherIndicator = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVoucherIndicator == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ExploreSearchResultRowVoucherBinding((RelativeLayout) rootView,
          berthbookingSearchRefundLayout, searchResultBerthbbookingPrice,
          searchResultBerthbbookingRefund, searchResultCategoryName, searchResultQuickDetails,
          searchResultTitle, searchResultVoucherIndicator);
    }
    // getResourceName turns the numeric id into its package:type/name form, such as one ending in
    // id/search_result_title, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
