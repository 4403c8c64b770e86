/*
 * Binds the activity_search_filter layout, a RelativeLayout root holding a ListView and a Toolbar.
 * inflate routes through bind, which finds both children by id, the list first. If one is absent,
 * bind throws a NullPointerException naming the first absent id.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivitySearchFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView allFiltersList;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView allFiltersList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allFiltersList = allFiltersList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand, so bind always receives
    // the inflated root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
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

      // The RelativeLayout cast ties this binding to its layout. ActivitySearchSubfilterBinding
      // looks up the same two ids, but a root of another class, such as that binding's
      // LinearLayoutCompat root, would throw ClassCastException here.
      return new ActivitySearchFilterBinding((RelativeLayout) rootView, allFiltersList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
