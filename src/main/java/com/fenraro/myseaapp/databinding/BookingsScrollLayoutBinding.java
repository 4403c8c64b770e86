/*
 * Binds bookings_scroll_layout, a LinearLayout root whose one required child is a ListView. The
 * inflate overloads inflate the layout, optionally attach it, and pass the root to bind. bind
 * fails with a NullPointerException naming the ListView id if the view is absent.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class BookingsScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child view, found below the root by its id and guaranteed non-null once bind
   * returns.
   */
  @NonNull
  public final ListView myBookingsScrollLayoutListView;

  private BookingsScrollLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView myBookingsScrollLayoutListView) {
    this.rootView = rootView;
    this.myBookingsScrollLayoutListView = myBookingsScrollLayoutListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingsScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingsScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root and not the parent.
    // Attaching is done separately when requested.
    View root = inflater.inflate(R.layout.bookings_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingsScrollLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to reach the error code after this block is a missing
    // ListView.
    missingId: {
      id = R.id.my_bookings_scroll_layout_list_view;
      ListView myBookingsScrollLayoutListView = ViewBindings.findChildViewById(rootView, id);
      if (myBookingsScrollLayoutListView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after the ListView has
      // been found.
      return new BookingsScrollLayoutBinding((LinearLayout) rootView,
          myBookingsScrollLayoutListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
