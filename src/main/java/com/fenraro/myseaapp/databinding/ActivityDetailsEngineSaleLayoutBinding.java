/*
 * Keeps typed references to the views of the engine sale details layout: a brands row with its
 * text, an engine types row with its text, and the toolbar. The inflate overloads create the tree
 * and pass it to bind. Bind resolves the five views in field order and builds the object only when
 * every lookup succeeds. The root stays private and is reached through getRoot.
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

public final class ActivityDetailsEngineSaleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout detailsEngineSaleBrandsLayout;

  /**
   * Typed as TextView; any other class under this id makes bind throw ClassCastException rather
   * than report a missing view.
   */
  @NonNull
  public final TextView detailsEngineSaleBrandsText;

  @NonNull
  public final LinearLayout detailsEngineSaleEngineTypesLayout;

  @NonNull
  public final TextView detailsEngineSaleEngineTypesText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDetailsEngineSaleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout detailsEngineSaleBrandsLayout,
      @NonNull TextView detailsEngineSaleBrandsText,
      @NonNull LinearLayout detailsEngineSaleEngineTypesLayout,
      @NonNull TextView detailsEngineSaleEngineTypesText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailsEngineSaleBrandsLayout = detailsEngineSaleBrandsLayout;
    this.detailsEngineSaleBrandsText = detailsEngineSaleBrandsText;
    this.detailsEngineSaleEngineTypesLayout = detailsEngineSaleEngineTypesLayout;
    this.detailsEngineSaleEngineTypesText = detailsEngineSaleEngineTypesText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsEngineSaleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsEngineSaleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind while reading layout
    // parameters from parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_details_engine_sale_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsEngineSaleLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.details_engine_sale_brands_layout;
      // Each step sets id before its lookup, so after a break id holds exactly the view that was
      // absent.
      LinearLayout detailsEngineSaleBrandsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsEngineSaleBrandsLayout == null) {
        break missingId;
      }

      id = R.id.details_engine_sale_brands_text;
      TextView detailsEngineSaleBrandsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsEngineSaleBrandsText == null) {
        break missingId;
      }

      id = R.id.details_engine_sale_engine_types_layout;
      LinearLayout detailsEngineSaleEngineTypesLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsEngineSaleEngineTypesLayout == null) {
        break missingId;
      }

      // If both engine-type views are missing, only the layout id is reported, because the search
      // stops at the first miss.
      id = R.id.details_engine_sale_engine_types_text;
      TextView detailsEngineSaleEngineTypesText = ViewBindings.findChildViewById(rootView, id);
      if (detailsEngineSaleEngineTypesText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the top-level view of the layout to be a RelativeLayout.
      return new ActivityDetailsEngineSaleLayoutBinding((RelativeLayout) rootView,
          detailsEngineSaleBrandsLayout, detailsEngineSaleBrandsText,
          detailsEngineSaleEngineTypesLayout, detailsEngineSaleEngineTypesText, toolbar);
    }
    // The name has the form package:type/entry, for example com.fenraro.myseaapp:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
