/*
 * Binds berth_info_layout: a root LinearLayout with two TextViews, a nested LinearLayout, a
 * ProgressBar and an ImageView. The inflate overloads and bind form a single path: inflate builds
 * the view tree, optionally adds it to a parent, and passes the root to bind. bind checks each
 * required child in turn and builds the immutable holder only when all five are present. Otherwise
 * it throws a NullPointerException carrying the resource name of the first absent id.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class BerthInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the root view itself, which carries the berth_info_layout id. It is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout berthInfoLayout;

  @NonNull
  public final TextView berthInfoLayoutBerthLocationText;

  @NonNull
  public final LinearLayout berthInfoLayoutChooseLocationLayout;

  @NonNull
  public final TextView berthInfoLayoutInfoText;

  @NonNull
  public final ProgressBar berthInfoLayoutMapProgress;

  @NonNull
  public final ImageView berthInfoLayoutMapView;

  private BerthInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout berthInfoLayout,
      @NonNull TextView berthInfoLayoutBerthLocationText,
      @NonNull LinearLayout berthInfoLayoutChooseLocationLayout,
      @NonNull TextView berthInfoLayoutInfoText, @NonNull ProgressBar berthInfoLayoutMapProgress,
      @NonNull ImageView berthInfoLayoutMapView) {
    this.rootView = rootView;
    this.berthInfoLayout = berthInfoLayout;
    this.berthInfoLayoutBerthLocationText = berthInfoLayoutBerthLocationText;
    this.berthInfoLayoutChooseLocationLayout = berthInfoLayoutChooseLocationLayout;
    this.berthInfoLayoutInfoText = berthInfoLayoutInfoText;
    this.berthInfoLayoutMapProgress = berthInfoLayoutMapProgress;
    this.berthInfoLayoutMapView = berthInfoLayoutMapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BerthInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BerthInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, because attachToRoot is false. This keeps the
    // return value as the inflated LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.berth_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BerthInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labelled block with id still set. The code after the
    // block reads that id to build the error message.
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with a
      // ClassCastException before any missing-id check runs.
      LinearLayout berthInfoLayout = (LinearLayout) rootView;

      id = R.id.berth_info_layout_berth_location_text;
      TextView berthInfoLayoutBerthLocationText = ViewBindings.findChildViewById(rootView, id);
      if (berthInfoLayoutBerthLocationText == null) {
        break missingId;
      }

      id = R.id.berth_info_layout_choose_location_layout;
      LinearLayout berthInfoLayoutChooseLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (berthInfoLayoutChooseLocationLayout == null) {
        break missingId;
      }

      id = R.id.berth_info_layout_info_text;
      TextView berthInfoLayoutInfoText = ViewBindings.findChildViewById(rootView, id);
      if (berthInfoLayoutInfoText == null) {
        break missingId;
      }

      // For example, if the text views and the location layout are found but this progress bar is
      // not, the message names berth_info_layout_map_progress. The map view is then never checked.
      id = R.id.berth_info_layout_map_progress;
      ProgressBar berthInfoLayoutMapProgress = ViewBindings.findChildViewById(rootView, id);
      if (berthInfoLayoutMapProgress == null) {
        break missingId;
      }

      id = R.id.berth_info_layout_map_view;
      ImageView berthInfoLayoutMapView = ViewBindings.findChildViewById(rootView, id);
      if (berthInfoLayoutMapView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the berthInfoLayout field,
      // so both refer to one view.
      return new BerthInfoLayoutBinding((LinearLayout) rootView, berthInfoLayout,
          berthInfoLayoutBerthLocationText, berthInfoLayoutChooseLocationLayout,
          berthInfoLayoutInfoText, berthInfoLayoutMapProgress, berthInfoLayoutMapView);
    }
    // Reached only through a break, so id holds the first missing one of the five ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
