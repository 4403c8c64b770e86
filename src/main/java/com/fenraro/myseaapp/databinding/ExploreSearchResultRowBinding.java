/*
 * Wraps the explore_search_result_row layout: a LinearLayout root holding a category name TextView
 * and a title TextView. Both inflate overloads build the tree from that layout and hand the root
 * to bind. bind can also be called on a tree inflated elsewhere. bind returns a holder only when
 * both child ids are found; otherwise it throws with the first missing one.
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

public final class ExploreSearchResultRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchResultCategoryName;

  @NonNull
  public final TextView searchResultTitle;

  private ExploreSearchResultRowBinding(@NonNull LinearLayout rootView,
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
  public static ExploreSearchResultRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreSearchResultRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the inflated root is returned rather than the parent;
    // addView attaches it afterwards. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.explore_search_result_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreSearchResultRowBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // The category name is looked up before the title, so when both are missing only the category
    // name's id is reported.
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

      // The root has to be a LinearLayout for this cast to succeed.
      return new ExploreSearchResultRowBinding((LinearLayout) rootView, searchResultCategoryName,
          searchResultTitle);
    }
    // The resource name has the form package:id/entry and completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
