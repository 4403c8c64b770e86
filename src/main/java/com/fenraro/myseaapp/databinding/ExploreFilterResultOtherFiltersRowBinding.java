/*
 * Binds the explore_filter_result_other_filters_row layout, exposing its root LinearLayout and the
 * otherFilterTextView inside it. The inflate overloads inflate that layout and pass the root to
 * bind, which looks up the TextView and builds the instance or throws naming the missing id.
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

public final class ExploreFilterResultOtherFiltersRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otherFilterTextView;

  private ExploreFilterResultOtherFiltersRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otherFilterTextView) {
    this.rootView = rootView;
    this.otherFilterTextView = otherFilterTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreFilterResultOtherFiltersRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no container layout params until added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreFilterResultOtherFiltersRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the row root, not the parent, reaches bind; true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.explore_filter_result_other_filters_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreFilterResultOtherFiltersRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.other_filter_text_view;
      TextView otherFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherFilterTextView == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so a wrong root type shows up as
      // ClassCastException once the TextView was found.
      return new ExploreFilterResultOtherFiltersRowBinding((LinearLayout) rootView,
          otherFilterTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
