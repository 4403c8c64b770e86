/*
 * Provides a Toolbar, three TextViews and an ImageView from the activity_voucher_converted layout
 * as fields of one object whose root is a LinearLayoutCompat. Callers get an instance from
 * inflate, which builds the tree and calls bind, or from bind directly on an existing tree. bind
 * requires all five ids under the root, checks them in a fixed order, and throws a
 * NullPointerException naming the first that is absent. The fields are final and set once, so the
 * object holds the views found at bind time.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

/**
 * Implements ViewBinding; getRoot returns the LinearLayoutCompat that holds the five views.
 */
public final class ActivityVoucherConvertedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView voucherConvertedDateLabel;

  @NonNull
  public final TextView voucherLocation;

  @NonNull
  public final ImageView voucherPoiIcon;

  @NonNull
  public final TextView voucherPoiTitle;

  /**
   * Private, so an instance exists only when bind has found all five views.
   */
  private ActivityVoucherConvertedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Toolbar toolbar, @NonNull TextView voucherConvertedDateLabel,
      @NonNull TextView voucherLocation, @NonNull ImageView voucherPoiIcon,
      @NonNull TextView voucherPoiTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.voucherConvertedDateLabel = voucherConvertedDateLabel;
    this.voucherLocation = voucherLocation;
    this.voucherPoiIcon = voucherPoiIcon;
    this.voucherPoiTitle = voucherPoiTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherConvertedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherConvertedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned View is the layout root that bind casts, not parent.
    View root = inflater.inflate(R.layout.activity_voucher_converted, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherConvertedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // Order here is toolbar, date label, location, icon, title; for example, a layout missing only
    // the icon reports R.id.voucher_poi_icon.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voucher_converted_date_label;
      TextView voucherConvertedDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (voucherConvertedDateLabel == null) {
        break missingId;
      }

      id = R.id.voucher_location;
      TextView voucherLocation = ViewBindings.findChildViewById(rootView, id);
      if (voucherLocation == null) {
        break missingId;
      }

      id = R.id.voucher_poi_icon;
      // The generic lookup is assigned to ImageView, so a view of another class at this id would
      // throw ClassCastException.
      ImageView voucherPoiIcon = ViewBindings.findChildViewById(rootView, id);
      if (voucherPoiIcon == null) {
        break missingId;
      }

      id = R.id.voucher_poi_title;
      TextView voucherPoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherPoiTitle == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a LinearLayoutCompat for this cast.
      return new ActivityVoucherConvertedBinding((LinearLayoutCompat) rootView, toolbar,
          voucherConvertedDateLabel, voucherLocation, voucherPoiIcon, voucherPoiTitle);
    }
    // id still names the failed lookup, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
