/*
 * Wraps the tip_edit_text layout: a FrameLayout root holding the EditText with id
 * tip_amount_value. inflate creates the view and delegates to bind. bind finds the EditText below
 * the root and throws, naming the id, when it is missing.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class TipEditTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id in bind and never null once construction succeeds.
   */
  @NonNull
  public final EditText tipAmountValue;

  private TipEditTextBinding(@NonNull FrameLayout rootView, @NonNull EditText tipAmountValue) {
    this.rootView = rootView;
    this.tipAmountValue = tipAmountValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the layout's root; attaching happens in the next
    // step only if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.tip_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tip_amount_value;
      // Returns null when no view with this id is found, which sends control past the return to
      // the throw.
      EditText tipAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tipAmountValue == null) {
        break missingId;
      }

      // Casting requires the passed root to be a FrameLayout.
      return new TipEditTextBinding((FrameLayout) rootView, tipAmountValue);
    }
    // Reached only via the break, with id still set to the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
