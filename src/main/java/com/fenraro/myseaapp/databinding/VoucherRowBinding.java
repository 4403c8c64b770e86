/*
 * Wraps the voucher_row layout: a LinearLayout root with an icon ImageView and TextViews for
 * distance, location, POI title and validity. inflate creates the row and passes it to bind, which
 * resolves the five children by id in a fixed order before constructing the binding. A missing
 * child ends the labeled block early. The method then throws with that child's resource name,
 * leaving later children unchecked.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class VoucherRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other four public views, found under the root by id in bind and non-null once the
   * binding exists.
   */
  @NonNull
  public final TextView voucherRowDistance;

  @NonNull
  public final ImageView voucherRowIcon;

  @NonNull
  public final TextView voucherRowLocation;

  @NonNull
  public final TextView voucherRowPoiTitle;

  @NonNull
  public final TextView voucherRowValidity;

  private VoucherRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView voucherRowDistance, @NonNull ImageView voucherRowIcon,
      @NonNull TextView voucherRowLocation, @NonNull TextView voucherRowPoiTitle,
      @NonNull TextView voucherRowValidity) {
    this.rootView = rootView;
    this.voucherRowDistance = voucherRowDistance;
    this.voucherRowIcon = voucherRowIcon;
    this.voucherRowLocation = voucherRowLocation;
    this.voucherRowPoiTitle = voucherRowPoiTitle;
    this.voucherRowValidity = voucherRowValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row's own root, which bind requires; the parent, if
    // any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.voucher_row, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherRowBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it holds the id of the first child not found.
    int id;
    missingId: {
      // Lookups go distance, icon, location, title, validity; if the icon and validity are both
      // absent, the icon's id is reported.
      id = R.id.voucher_row_distance;
      TextView voucherRowDistance = ViewBindings.findChildViewById(rootView, id);
      if (voucherRowDistance == null) {
        break missingId;
      }

      id = R.id.voucher_row_icon;
      ImageView voucherRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (voucherRowIcon == null) {
        break missingId;
      }

      id = R.id.voucher_row_location;
      TextView voucherRowLocation = ViewBindings.findChildViewById(rootView, id);
      if (voucherRowLocation == null) {
        break missingId;
      }

      id = R.id.voucher_row_poi_title;
      TextView voucherRowPoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherRowPoiTitle == null) {
        break missingId;
      }

      id = R.id.voucher_row_validity;
      TextView voucherRowValidity = ViewBindings.findChildViewById(rootView, id);
      if (voucherRowValidity == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new VoucherRowBinding((LinearLayout) rootView, voucherRowDistance, voucherRowIcon,
          voucherRowLocation, voucherRowPoiTitle, voucherRowValidity);
    }
    // getResourceName gives the id's package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
