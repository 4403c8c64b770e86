/*
 * Wraps the explore_search_result_row_berthbooking_bb_mode_old layout as typed references. There
 * is a LinearLayout root and six children: a LinearLayout, a RelativeLayout and four TextViews.
 * inflate builds the tree and hands the root to bind; bind can also wrap a tree built elsewhere.
 * bind looks up each child id in field order and constructs the holder only after all six are
 * found. Otherwise it throws, naming the first id that returned null, so every public field of a
 * returned instance is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ExploreSearchResultRowBerthbookingBbModeOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so the view with this id in the layout must be one for the lookup's
   * result to be assigned.
   */
  @NonNull
  public final LinearLayout berthbookingSearchRefundLayout;

  @NonNull
  public final TextView searchResultBerthbbookingPrice;

  @NonNull
  public final TextView searchResultBerthbbookingRefund;

  @NonNull
  public final TextView searchResultCategoryName;

  /**
   * A RelativeLayout, unlike the other child fields, so the view with this id must be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout searchResultQuickDetails;

  @NonNull
  public final TextView searchResultTitle;

  private ExploreSearchResultRowBerthbookingBbModeOldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout berthbookingSearchRefundLayout,
      @NonNull TextView searchResultBerthbbookingPrice,
      @NonNull TextView searchResultBerthbbookingRefund,
      @NonNull TextView searchResultCategoryName,
      @NonNull RelativeLayout searchResultQuickDetails, @NonNull TextView searchResultTitle) {
    this.rootView = rootView;
    this.berthbookingSearchRefundLayout = berthbookingSearchRefundLayout;
    this.searchResultBerthbbookingPrice = searchResultBerthbbookingPrice;
    this.searchResultBerthbbookingRefund = searchResultBerthbbookingRefund;
    this.searchResultCategoryName = searchResultCategoryName;
    this.searchResultQuickDetails = searchResultQuickDetails;
    this.searchResultTitle = searchResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreSearchResultRowBerthbookingBbModeOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not resolved against a container and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreSearchResultRowBerthbookingBbModeOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root rather than the parent; addView
    // attaches it when requested. That step needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.explore_search_result_row_berthbooking_bb_mode_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreSearchResultRowBerthbookingBbModeOldBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // Six lookups in a fixed order: refund layout, price, refund, category name, quick details,
    // title. The first null ends the block with id still pointing at it. For example, a layout
    // missing only the title passes five checks and then reports R.id.search_result_title.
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

      // This cast requires the layout's root to be a LinearLayout.
      return new ExploreSearchResultRowBerthbookingBbModeOldBinding((LinearLayout) rootView,
          berthbookingSearchRefundLayout, searchResultBerthbbookingPrice,
          searchResultBerthbbookingRefund, searchResultCategoryName, searchResultQuickDetails,
          searchResultTitle);
    }
    // The id kept from the break becomes a name of the form package:id/entry, appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
