/*
 * Wraps details_nautical_services_kind_of_services_layout, whose LinearLayout root holds one text
 * view. bind casts the root first, then looks up the text view by id, and throws a
 * NullPointerException naming that id if it is absent. The inflate overloads inflate detached,
 * attach manually when asked, and return bind's result.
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

public final class DetailsNauticalServicesKindOfServicesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root by cast.
   */
  @NonNull
  public final LinearLayout detailsNauticalServicesKindOfServicesLayout;

  /**
   * The only child looked up, found below the root by the
   * details_nautical_services_kind_of_services_text id.
   */
  @NonNull
  public final TextView detailsNauticalServicesKindOfServicesText;

  private DetailsNauticalServicesKindOfServicesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsNauticalServicesKindOfServicesLayout,
      @NonNull TextView detailsNauticalServicesKindOfServicesText) {
    this.rootView = rootView;
    this.detailsNauticalServicesKindOfServicesLayout = detailsNauticalServicesKindOfServicesLayout;
    this.detailsNauticalServicesKindOfServicesText = detailsNauticalServicesKindOfServicesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsNauticalServicesKindOfServicesLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsNauticalServicesKindOfServicesLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.details_nautical_services_kind_of_services_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsNauticalServicesKindOfServicesLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Here the root cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the text view is missing.
      LinearLayout detailsNauticalServicesKindOfServicesLayout = (LinearLayout) rootView;

      // This is the single lookup, so any missing-view error names this id.
      id = R.id.details_nautical_services_kind_of_services_text;
      TextView detailsNauticalServicesKindOfServicesText = ViewBindings.findChildViewById(rootView, id);
      if (detailsNauticalServicesKindOfServicesText == null) {
        break missingId;
      }

      return new DetailsNauticalServicesKindOfServicesLayoutBinding((LinearLayout) rootView,
          detailsNauticalServicesKindOfServicesLayout, detailsNauticalServicesKindOfServicesText);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
