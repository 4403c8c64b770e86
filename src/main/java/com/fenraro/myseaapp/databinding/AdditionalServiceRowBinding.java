/*
 * Gives callers typed access to the additional_service_row layout: its root LinearLayout and the
 * two TextViews inside it. Both inflate overloads end in bind, which finds each child by id and
 * builds the holder. If a required child id is absent, bind throws a NullPointerException that
 * names it rather than returning a partly filled object.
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

public final class AdditionalServiceRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because the layout's root carries this id. bind therefore
   * casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout additionalServiceRow;

  @NonNull
  public final TextView additionalServiceRowServiceName;

  @NonNull
  public final TextView additionalServiceRowServicePrice;

  private AdditionalServiceRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalServiceRow,
      @NonNull TextView additionalServiceRowServiceName,
      @NonNull TextView additionalServiceRowServicePrice) {
    this.rootView = rootView;
    this.additionalServiceRow = additionalServiceRow;
    this.additionalServiceRowServiceName = additionalServiceRowServiceName;
    this.additionalServiceRowServicePrice = additionalServiceRowServicePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalServiceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalServiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the call returns
    // the row itself. Attaching happens on the next lines, so the returned root is still the row
    // and not the parent.
    View root = inflater.inflate(R.layout.additional_service_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalServiceRowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the id just searched. The code
    // after the block can then report exactly that view.
    missingId: {
      LinearLayout additionalServiceRow = (LinearLayout) rootView;

      id = R.id.additional_service_row_service_name;
      TextView additionalServiceRowServiceName = ViewBindings.findChildViewById(rootView, id);
      if (additionalServiceRowServiceName == null) {
        break missingId;
      }

      id = R.id.additional_service_row_service_price;
      TextView additionalServiceRowServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (additionalServiceRowServicePrice == null) {
        break missingId;
      }

      return new AdditionalServiceRowBinding((LinearLayout) rootView, additionalServiceRow,
          additionalServiceRowServiceName, additionalServiceRowServicePrice);
    }
    // getResourceName turns the numeric id into a readable name in the form package:id/entry,
    // which goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
