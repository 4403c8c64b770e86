/*
 * Holds typed references to the five views the explore_search_result_row_berthbooking_bb_mode
 * layout needs beneath its LinearLayout root: a LinearLayout and four TextViews. Both inflate
 * overloads build the view tree from the layout and pass the root to bind; bind also works on a
 * tree inflated by other means. bind searches for each child id in a fixed order. It throws with
 * the first id it cannot find, so a returned holder never has an empty field. getRoot hands back
 * the same root bind received.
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

public final class ExploreSearchResultRowBerthbookingBbModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view carrying this id in the layout must be a LinearLayout for
   * the assignment from findChildViewById to hold.
   */
  @NonNull
  public final LinearLayout berthbookingSearchRefundLayout;

  @NonNull
  public final TextView searchResultBerthbbookingPrice;

  @NonNull
  public final TextView searchResultBerthbbookingRefund;

  @NonNull
  public final TextView searchResultCategoryName;

  @NonNull
  public final TextView searchResultTitle;

  private ExploreSearchResultRowBerthbookingBbModeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout berthbookingSearchRefundLayout,
      @NonNull TextView searchResultBerthbbookingPrice,
      @NonNull TextView searchResultBerthbbookingRefund,
      @NonNull TextView searchResultCategoryName, @NonNull TextView searchResultTitle) {
    this.rootView = rootView;
    this.berthbookingSearchRefundLayout = berthbookingSearchRefundLayout;
    this.searchResultBerthbbookingPrice = searchResultBerthbbookingPrice;
    this.searchResultBerthbbookingRefund = searchResultBerthbbookingRefund;
    this.searchResultCategoryName = searchResultCategoryName;
    this.searchResultTitle = searchResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreSearchResultRowBerthbookingBbModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreSearchResultRowBerthbookingBbModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so inflate returns the new root instead of the parent,
    // and addView below does the attaching. Passing true with a null parent makes that call fail.
    View root = inflater.inflate(R.layout.explore_search_result_row_berthbooking_bb_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreSearchResultRowBerthbookingBbModeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // Five lookups run in this order: refund layout, price, refund, category name, title. The
    // first one that returns null ends the block. For example, if price and title are both absent,
    // id holds R.id.search_result_berthbbooking_price at the break and the later ids are not
    // searched.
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

      id = R.id.search_result_title;
      TextView searchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ExploreSearchResultRowBerthbookingBbModeBinding((LinearLayout) rootView,
          berthbookingSearchRefundLayout, searchResultBerthbbookingPrice,
          searchResultBerthbbookingRefund, searchResultCategoryName, searchResultTitle);
    }
    // The id set just before the break is converted to a name like package:id/search_result_title,
    // which completes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
