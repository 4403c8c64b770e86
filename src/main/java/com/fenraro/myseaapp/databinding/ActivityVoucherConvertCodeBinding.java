/*
 * Wraps the activity_voucher_convert_code layout in an object with a Toolbar field and an EditText
 * field, rooted at a RelativeLayout. inflate builds the views and delegates to bind. bind finds
 * both ids under the root and constructs the binding, or throws a NullPointerException naming the
 * first id it did not find.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityVoucherConvertCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only a reference to the input widget; this class never reads or changes its text.
   */
  @NonNull
  public final EditText voucherConvertCodeText;

  /**
   * Private; bind is the only caller, and it passes only views it found.
   */
  private ActivityVoucherConvertCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar toolbar, @NonNull EditText voucherConvertCodeText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.voucherConvertCodeText = voucherConvertCodeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherConvertCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherConvertCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind gets the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_voucher_convert_code, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherConvertCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // The toolbar is checked first, so a layout missing both views reports R.id.toolbar.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voucher_convert_code_text;
      EditText voucherConvertCodeText = ViewBindings.findChildViewById(rootView, id);
      if (voucherConvertCodeText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityVoucherConvertCodeBinding((RelativeLayout) rootView, toolbar,
          voucherConvertCodeText);
    }
    // id holds whichever lookup failed, and getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
