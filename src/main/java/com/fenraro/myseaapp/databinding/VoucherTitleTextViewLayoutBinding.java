/*
 * Wraps the voucher_title_text_view_layout: a LinearLayout root holding the TextView with id
 * voucher_title_text_view. inflate creates the view and passes it to bind. bind finds that
 * TextView below the root and throws, naming the id, when it is missing.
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

public final class VoucherTitleTextViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by id in bind, so it is non-null whenever an instance exists.
   */
  @NonNull
  public final TextView voucherTitleTextView;

  private VoucherTitleTextViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView voucherTitleTextView) {
    this.rootView = rootView;
    this.voucherTitleTextView = voucherTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherTitleTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherTitleTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root for bind; attaching, if requested, happens next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.voucher_title_text_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherTitleTextViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.voucher_title_text_view;
      // Returns null when no view with this id is found, which sends control to the throw after
      // the block.
      TextView voucherTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new VoucherTitleTextViewLayoutBinding((LinearLayout) rootView, voucherTitleTextView);
    }
    // id still holds the TextView's id here, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
