/*
 * Binds the no_results_row layout, a RelativeLayout root with one TextView at
 * no_results_row_text_view. inflate builds the tree and hands it to bind. bind either returns a
 * binding with that TextView set or throws a NullPointerException naming the id.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class NoResultsRowBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to RelativeLayout, so any other root type
   * throws a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noResultsRowTextView;

  private NoResultsRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noResultsRowTextView) {
    this.rootView = rootView;
    this.noResultsRowTextView = noResultsRowTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. attachToParent true adds the root below by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.no_results_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child view can be named in the exception.
    int id;
    // With a single lookup, a break here always leaves id equal to R.id.no_results_row_text_view.
    missingId: {
      id = R.id.no_results_row_text_view;
      TextView noResultsRowTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsRowTextView == null) {
        break missingId;
      }

      return new NoResultsRowBinding((RelativeLayout) rootView, noResultsRowTextView);
    }
    // getResourceName turns the id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
