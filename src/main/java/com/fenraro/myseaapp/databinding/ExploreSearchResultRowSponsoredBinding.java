/*
 * Holds typed references to the views of the explore_search_result_row_sponsored layout under a
 * RelativeLayout root. The seven children are a LinearLayout, a RelativeLayout and five TextViews.
 * inflate builds the tree and passes its root to bind; bind also accepts a tree inflated by other
 * means. bind searches for each child id in field order and builds the holder only when all seven
 * are found. Otherwise it throws with the first missing id, so a returned instance has every field
 * set. getRoot returns the root given to bind.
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

public final class ExploreSearchResultRowSponsoredBinding implements ViewBinding {
  /**
   * Root type is RelativeLayout here, so getRoot returns a RelativeLayout and bind's cast requires
   * the layout root to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as LinearLayout, so the view carrying this id must be a LinearLayout for the lookup's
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
   * A RelativeLayout child, distinct from the root even though both share that type.
   */
  @NonNull
  public final RelativeLayout searchResultQuickDetails;

  @NonNull
  public final TextView searchResultTitle;

  @NonNull
  public final TextView searchResultsSponsoredLabel;

  private ExploreSearchResultRowSponsoredBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout berthbookingSearchRefundLayout,
      @NonNull TextView searchResultBerthbbookingPrice,
      @NonNull TextView searchResultBerthbbookingRefund,
      @NonNull TextView searchResultCategoryName,
      @NonNull RelativeLayout searchResultQuickDetails, @NonNull TextView searchResultTitle,
      @NonNull TextView searchResultsSponsoredLabel) {
    this.rootView = rootView;
    this.berthbookingSearchRefundLayout = berthbookingSearchRefundLayout;
    this.searchResultBerthbbookingPrice = searchResultBerthbbookingPrice;
    this.searchResultBerthbbookingRefund = searchResultBerthbbookingRefund;
    this.searchResultCategoryName = searchResultCategoryName;
    this.searchResultQuickDetails = searchResultQuickDetails;
    this.searchResultTitle = searchResultTitle;
    this.searchResultsSponsoredLabel = searchResultsSponsoredLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreSearchResultRowSponsoredBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not resolved against a container and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreSearchResultRowSponsoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false for the inflater so it returns the inflated root, not the parent;
    // addView below attaches when asked. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.explore_search_result_row_sponsored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreSearchResultRowSponsoredBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // Seven lookups in fixed order: refund layout, price, refund, category name, quick details,
    // title, sponsored label. The first null stops the search with id still set to it. For
    // example, a layout lacking only the sponsored label passes six checks and then reports
    // R.id.search_results_sponsored_label.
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

      id = R.id.search_results_sponsored_label;
      TextView searchResultsSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsSponsoredLabel == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout; any other root type fails
      // here.
      return new ExploreSearchResultRowSponsoredBinding((RelativeLayout) rootView,
          berthbookingSearchRefundLayout, searchResultBerthbbookingPrice,
          searchResultBerthbbookingRefund, searchResultCategoryName, searchResultQuickDetails,
          searchResultTitle, searchResultsSponsoredLabel);
    }
    // The id kept at the break becomes a name of the form package:id/entry, which is appended to
    // the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
