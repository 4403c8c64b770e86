/*
 * Keeps typed references to the views of the market details layout: a characteristics row, its
 * text view and the toolbar. The inflate overloads create the tree and call bind, which looks the
 * three views up in order. Bind builds the object only when all three are present, and otherwise
 * reports the first missing id.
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

public final class ActivityDetailsMarketLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout detailsMarketCharacteristicsLayout;

  /**
   * Typed as TextView; the view under this id must be a TextView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView detailsMarketCharacteristicsText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDetailsMarketLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout detailsMarketCharacteristicsLayout,
      @NonNull TextView detailsMarketCharacteristicsText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailsMarketCharacteristicsLayout = detailsMarketCharacteristicsLayout;
    this.detailsMarketCharacteristicsText = detailsMarketCharacteristicsText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsMarketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsMarketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind; parent only
    // shapes layout parameters, and a true attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_details_market_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsMarketLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.details_market_characteristics_layout;
      // findChildViewById searches the descendants of rootView, so null here means no view in the
      // tree has this id.
      LinearLayout detailsMarketCharacteristicsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsMarketCharacteristicsLayout == null) {
        break missingId;
      }

      id = R.id.details_market_characteristics_text;
      TextView detailsMarketCharacteristicsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsMarketCharacteristicsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ActivityDetailsMarketLayoutBinding((RelativeLayout) rootView,
          detailsMarketCharacteristicsLayout, detailsMarketCharacteristicsText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
