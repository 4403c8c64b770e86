/*
 * Keeps typed references to the views of the electricity details layout: a power-type row, its
 * text view and the toolbar. The inflate overloads create the tree and pass it to bind. Bind
 * resolves the three views in that order and builds the object only when all are found, reporting
 * the first missing id otherwise.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityDetailsElectricityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout detailsElectricityPowerTypeLayout;

  /**
   * Typed as TextView, so the view under this id must be a TextView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView detailsElectricityPowerTypeText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDetailsElectricityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout detailsElectricityPowerTypeLayout,
      @NonNull TextView detailsElectricityPowerTypeText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailsElectricityPowerTypeLayout = detailsElectricityPowerTypeLayout;
    this.detailsElectricityPowerTypeText = detailsElectricityPowerTypeText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsElectricityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsElectricityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False goes to the inflater, so it returns the layout root for bind and uses parent only for
    // layout parameters; a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_details_electricity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsElectricityLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.details_electricity_power_type_layout;
      LinearLayout detailsElectricityPowerTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsElectricityPowerTypeLayout == null) {
        break missingId;
      }

      id = R.id.details_electricity_power_type_text;
      // For example, a layout that has the row but lacks the text view stops here and reports
      // details_electricity_power_type_text, and the toolbar is never looked up.
      TextView detailsElectricityPowerTypeText = ViewBindings.findChildViewById(rootView, id);
      if (detailsElectricityPowerTypeText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ActivityDetailsElectricityLayoutBinding((RelativeLayout) rootView,
          detailsElectricityPowerTypeLayout, detailsElectricityPowerTypeText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
