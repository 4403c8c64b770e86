/*
 * Binds the activity_search_subfilter layout, a LinearLayoutCompat root with a ListView and a
 * Toolbar, into a holder with final fields. Either inflate overload ends in bind, which resolves
 * all_filters_list and then toolbar. It builds the holder only if both exist; otherwise it throws
 * a NullPointerException naming the first absent id.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivitySearchSubfilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ListView allFiltersList;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchSubfilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ListView allFiltersList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allFiltersList = allFiltersList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSubfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSubfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attachment happens by hand, so a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_search_subfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSubfilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If all_filters_list is missing, the block exits with id still set to it, the toolbar is
    // never looked up, and the message names all_filters_list.
    missingId: {
      id = R.id.all_filters_list;
      ListView allFiltersList = ViewBindings.findChildViewById(rootView, id);
      if (allFiltersList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Uses the same ids as ActivitySearchFilterBinding but casts the root to LinearLayoutCompat,
      // so a root of another class throws ClassCastException here rather than the missing-view
      // error.
      return new ActivitySearchSubfilterBinding((LinearLayoutCompat) rootView, allFiltersList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
