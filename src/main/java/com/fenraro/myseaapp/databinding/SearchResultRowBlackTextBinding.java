/*
 * Gives typed access to search_result_row_black_text: a LinearLayout root holding a category
 * TextView, a RelativeLayout of quick details and a title TextView. inflate produces the row and
 * calls bind. bind finds the three children by id in that order and throws with the resource name
 * of the first one absent. The fields are final and assigned once in the private constructor.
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

public final class SearchResultRowBlackTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchResultCategoryName;

  /**
   * A container rather than a text view, so the view under search_result_quick_details must be a
   * RelativeLayout or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout searchResultQuickDetails;

  @NonNull
  public final TextView searchResultTitle;

  private SearchResultRowBlackTextBinding(@NonNull LinearLayout rootView,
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
  public static SearchResultRowBlackTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultRowBlackTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_result_row_black_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultRowBlackTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order is category, quick details, title; for example, a row lacking only the title passes
    // two checks and reports search_result_title.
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

      // Reached only with all three children found; the cast needs a LinearLayout root.
      return new SearchResultRowBlackTextBinding((LinearLayout) rootView, searchResultCategoryName,
          searchResultQuickDetails, searchResultTitle);
    }
    // Only a break gets here, with id left at the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
