/*
 * Keeps typed references to the views of the explore_search_result_row2 layout: a LinearLayout
 * root, two TextViews and a RelativeLayout. inflate turns the layout into views and hands the root
 * to bind. bind can also be called on a tree inflated elsewhere. bind searches for each child id
 * in turn and builds the holder only when all three are found, otherwise it throws naming the
 * first missing id.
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

public final class ExploreSearchResultRow2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchResultCategoryName;

  @NonNull
  public final RelativeLayout searchResultQuickDetails;

  @NonNull
  public final TextView searchResultTitle;

  private ExploreSearchResultRow2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView searchResultCategoryName,
      @NonNull RelativeLayout searchResultQuickDetails, @NonNull TextView searchResultTitle) {
    this.rootView = rootView;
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
  public static ExploreSearchResultRow2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreSearchResultRow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the new root itself; addView attaches
    // afterwards. This requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.explore_search_result_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreSearchResultRow2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // Three lookups in a fixed order: category name, quick details, title. For example, with quick
    // details absent, id still holds R.id.search_result_quick_details at the break, and the title
    // is not searched.
    missingId: {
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

      // The cast succeeds only when the layout's root is a LinearLayout.
      return new ExploreSearchResultRow2Binding((LinearLayout) rootView, searchResultCategoryName,
          searchResultQuickDetails, searchResultTitle);
    }
    // The id left in place by the break is turned into a name like
    // package:id/search_result_quick_details and appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
