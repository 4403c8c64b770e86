/*
 * Keeps typed references to the explore_search_result_row_berthbooking layout: a LinearLayout root
 * with a category name TextView and a title TextView. inflate turns the layout into views and
 * passes the root to bind, and bind can also wrap a tree inflated elsewhere. bind returns a holder
 * only when both children are found; otherwise it throws naming the missing id.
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

public final class ExploreSearchResultRowBerthbookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchResultCategoryName;

  @NonNull
  public final TextView searchResultTitle;

  private ExploreSearchResultRowBerthbookingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchResultCategoryName, @NonNull TextView searchResultTitle) {
    this.rootView = rootView;
    this.searchResultCategoryName = searchResultCategoryName;
    this.searchResultTitle = searchResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreSearchResultRowBerthbookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreSearchResultRowBerthbookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root because attachment is left to addView; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.explore_search_result_row_berthbooking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreSearchResultRowBerthbookingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // The category name is searched first; if both views are absent, only
    // R.id.search_result_category_name is reported.
    missingId: {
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

      // This cast succeeds only when the layout's root is a LinearLayout.
      return new ExploreSearchResultRowBerthbookingBinding((LinearLayout) rootView,
          searchResultCategoryName, searchResultTitle);
    }
    // getResourceName turns the id into a name like package:id/search_result_title for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
