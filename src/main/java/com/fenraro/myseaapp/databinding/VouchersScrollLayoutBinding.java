/*
 * Wraps the vouchers_scroll_layout: a LinearLayout root holding a ListView with id
 * vouchers_scroll_layout_list_view. inflate creates the view and delegates to bind, which resolves
 * the ListView by id beneath the root. bind either constructs the binding or throws an exception
 * naming the missing id.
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

public final class VouchersScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once constructed, because bind builds the binding only after finding it.
   */
  @NonNull
  public final ListView vouchersScrollLayoutListView;

  private VouchersScrollLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView vouchersScrollLayoutListView) {
    this.rootView = rootView;
    this.vouchersScrollLayoutListView = vouchersScrollLayoutListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VouchersScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VouchersScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root; a parent, when given, only informs
    // its layout parameters.
    View root = inflater.inflate(R.layout.vouchers_scroll_layout, parent, false);
    if (attachToParent) {
      // Reached only for attachToParent true, where parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VouchersScrollLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vouchers_scroll_layout_list_view;
      ListView vouchersScrollLayoutListView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersScrollLayoutListView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new VouchersScrollLayoutBinding((LinearLayout) rootView,
          vouchersScrollLayoutListView);
    }
    // Only reached by the break, so id names the ListView that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
