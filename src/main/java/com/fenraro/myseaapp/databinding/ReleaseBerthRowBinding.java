/*
 * Gives typed access to release_berth_row, a RelativeLayout root with eight children: four
 * TextViews, an edit Button, a release Button, a ProgressBar and an ImageView. inflate builds the
 * row and passes it to bind. bind checks the eight ids one after another and returns a binding
 * only when all are found; otherwise it throws a NullPointerException naming the first id missing
 * in that order. Each child is a public final field set once by the private constructor.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ReleaseBerthRowBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout so getRoot returns that type; bind supplies it by casting the root
   * it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView releaseBerthRowBerthLocationText;

  @NonNull
  public final TextView releaseBerthRowBerthNumberText;

  @NonNull
  public final TextView releaseBerthRowBerthYachtInfoText;

  @NonNull
  public final Button releaseBerthRowEditButton;

  @NonNull
  public final ProgressBar releaseBerthRowMapProgress;

  @NonNull
  public final ImageView releaseBerthRowMapView;

  @NonNull
  public final TextView releaseBerthRowNotAvailableText;

  @NonNull
  public final Button releaseBerthRowReleaseButton;

  /**
   * Private, so instances only come from bind after every lookup has succeeded; the parameters
   * follow the same order as the lookups in bind.
   */
  private ReleaseBerthRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView releaseBerthRowBerthLocationText,
      @NonNull TextView releaseBerthRowBerthNumberText,
      @NonNull TextView releaseBerthRowBerthYachtInfoText, @NonNull Button releaseBerthRowEditButton,
      @NonNull ProgressBar releaseBerthRowMapProgress, @NonNull ImageView releaseBerthRowMapView,
      @NonNull TextView releaseBerthRowNotAvailableText,
      @NonNull Button releaseBerthRowReleaseButton) {
    this.rootView = rootView;
    this.releaseBerthRowBerthLocationText = releaseBerthRowBerthLocationText;
    this.releaseBerthRowBerthNumberText = releaseBerthRowBerthNumberText;
    this.releaseBerthRowBerthYachtInfoText = releaseBerthRowBerthYachtInfoText;
    this.releaseBerthRowEditButton = releaseBerthRowEditButton;
    this.releaseBerthRowMapProgress = releaseBerthRowMapProgress;
    this.releaseBerthRowMapView = releaseBerthRowMapView;
    this.releaseBerthRowNotAvailableText = releaseBerthRowNotAvailableText;
    this.releaseBerthRowReleaseButton = releaseBerthRowReleaseButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseBerthRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent and no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseBerthRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does that afterwards, and only when asked, so parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.release_berth_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseBerthRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Eight checks, each storing its id first; for example, if both the map view and the release
    // button are missing, the first five succeed, the sixth breaks with id set to
    // release_berth_row_map_view, and the release button is never checked.
    missingId: {
      id = R.id.release_berth_row_berth_location_text;
      TextView releaseBerthRowBerthLocationText = ViewBindings.findChildViewById(rootView, id);
      if (releaseBerthRowBerthLocationText == null) {
        break missingId;
      }

      id = R.id.release_berth_row_berth_number_text;
      TextView releaseBerthRowBerthNumberText = ViewBindings.findChildViewById(rootView, id);
      if (releaseBerthRowBerthNumberText == null) {
        break missingId;
      }

      id = R.id.release_berth_row_berth_yacht_info_text;
      TextView releaseBerthRowBerthYachtInfoText = ViewBindings.findChildViewById(rootView, id);
      if (releaseBerthRowBerthYachtInfoText == null) {
        break missingId;
      }

      id = R.id.release_berth_row_edit_button;
      // The result takes the variable's type, so a view under this id that is not a Button throws
      // ClassCastException rather than the missing-view exception.
      Button releaseBerthRowEditButton = ViewBindings.findChildViewById(rootView, id);
      if (releaseBerthRowEditButton == null) {
        break missingId;
      }

      id = R.id.release_berth_row_map_progress;
      ProgressBar releaseBerthRowMapProgress = ViewBindings.findChildViewById(rootView, id);
      if (releaseBerthRowMapProgress == null) {
        break missingId;
      }

      id = R.id.release_berth_row_map_view;
      ImageView releaseBerthRowMapView = ViewBindings.findChildViewById(rootView, id);
      if (releaseBerthRowMapView == null) {
        break missingId;
      }

      id = R.id.release_berth_row_not_available_text;
      TextView releaseBerthRowNotAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (releaseBerthRowNotAvailableText == null) {
        break missingId;
      }

      id = R.id.release_berth_row_release_button;
      Button releaseBerthRowReleaseButton = ViewBindings.findChildViewById(rootView, id);
      if (releaseBerthRowReleaseButton == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root must be a RelativeLayout for the
      // cast.
      return new ReleaseBerthRowBinding((RelativeLayout) rootView, releaseBerthRowBerthLocationText,
          releaseBerthRowBerthNumberText, releaseBerthRowBerthYachtInfoText,
          releaseBerthRowEditButton, releaseBerthRowMapProgress, releaseBerthRowMapView,
          releaseBerthRowNotAvailableText, releaseBerthRowReleaseButton);
    }
    // Resolves the id left by the failing step into its resource name, so the message points at
    // the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
