/*
 * Wraps the details_vouchers_layout view tree and exposes its LinearLayout root as
 * detailsVouchersLayout, along with a required title TextView. Both inflate overloads end in bind.
 * bind casts the root and then looks up the title among its descendants; if the title is missing,
 * it throws a NullPointerException naming the resource.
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

public final class DetailsVouchersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView, set from the same cast in bind.
   */
  @NonNull
  public final LinearLayout detailsVouchersLayout;

  @NonNull
  public final TextView detailsVouchersLayoutTitle;

  private DetailsVouchersLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsVouchersLayout,
      @NonNull TextView detailsVouchersLayoutTitle) {
    this.rootView = rootView;
    this.detailsVouchersLayout = detailsVouchersLayout;
    this.detailsVouchersLayoutTitle = detailsVouchersLayoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsVouchersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsVouchersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches here with a null parent and false, so the root gets no parent
    // layout params and is not attached.
    View root = inflater.inflate(R.layout.details_vouchers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsVouchersLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the constructor and fall through to the
    // exception with id still set.
    missingId: {
      LinearLayout detailsVouchersLayout = (LinearLayout) rootView;

      id = R.id.details_vouchers_layout_title;
      TextView detailsVouchersLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsVouchersLayoutTitle == null) {
        break missingId;
      }

      return new DetailsVouchersLayoutBinding((LinearLayout) rootView, detailsVouchersLayout,
          detailsVouchersLayoutTitle);
    }
    // At this point id is R.id.details_vouchers_layout_title, the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
