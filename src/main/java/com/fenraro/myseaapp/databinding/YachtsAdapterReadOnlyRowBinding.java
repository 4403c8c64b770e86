/*
 * Binds the views of the read-only yacht row layout to typed fields so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root to bind directly. bind looks up each
 * required child by id in a fixed order and builds the instance only when all six are found. The
 * first missing child stops the search and raises an exception naming that id. The root
 * LinearLayout itself is exposed a second time as selectedYacht.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class YachtsAdapterReadOnlyRowBinding implements ViewBinding {
  /**
   * Same object as selectedYacht; getRoot returns it so a list adapter can use it as the row view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind casts the root itself into this field, so it and getRoot refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout selectedYacht;

  @NonNull
  public final TextView yachtRowBeam;

  @NonNull
  public final TextView yachtRowDimensionsWarning;

  @NonNull
  public final TextView yachtRowDraft;

  @NonNull
  public final ImageView yachtRowImage;

  @NonNull
  public final TextView yachtRowLength;

  @NonNull
  public final TextView yachtRowName;

  private YachtsAdapterReadOnlyRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectedYacht, @NonNull TextView yachtRowBeam,
      @NonNull TextView yachtRowDimensionsWarning, @NonNull TextView yachtRowDraft,
      @NonNull ImageView yachtRowImage, @NonNull TextView yachtRowLength,
      @NonNull TextView yachtRowName) {
    this.rootView = rootView;
    this.selectedYacht = selectedYacht;
    this.yachtRowBeam = yachtRowBeam;
    this.yachtRowDimensionsWarning = yachtRowDimensionsWarning;
    this.yachtRowDraft = yachtRowDraft;
    this.yachtRowImage = yachtRowImage;
    this.yachtRowLength = yachtRowLength;
    this.yachtRowName = yachtRowName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YachtsAdapterReadOnlyRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YachtsAdapterReadOnlyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
    // done separately with addView so that bind always receives the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.yachts_adapter_read_only_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YachtsAdapterReadOnlyRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found, so the code after the block can report exactly which view is missing.
    missingId: {
      // The layout root must be a LinearLayout; any other root type fails here with a
      // ClassCastException before any child is looked up.
      LinearLayout selectedYacht = (LinearLayout) rootView;

      id = R.id.yacht_row_beam;
      TextView yachtRowBeam = ViewBindings.findChildViewById(rootView, id);
      if (yachtRowBeam == null) {
        break missingId;
      }

      id = R.id.yacht_row_dimensions_warning;
      TextView yachtRowDimensionsWarning = ViewBindings.findChildViewById(rootView, id);
      if (yachtRowDimensionsWarning == null) {
        break missingId;
      }

      id = R.id.yacht_row_draft;
      TextView yachtRowDraft = ViewBindings.findChildViewById(rootView, id);
      if (yachtRowDraft == null) {
        break missingId;
      }

      id = R.id.yacht_row_image;
      ImageView yachtRowImage = ViewBindings.findChildViewById(rootView, id);
      if (yachtRowImage == null) {
        break missingId;
      }

      id = R.id.yacht_row_length;
      TextView yachtRowLength = ViewBindings.findChildViewById(rootView, id);
      if (yachtRowLength == null) {
        break missingId;
      }

      id = R.id.yacht_row_name;
      TextView yachtRowName = ViewBindings.findChildViewById(rootView, id);
      if (yachtRowName == null) {
        break missingId;
      }

      return new YachtsAdapterReadOnlyRowBinding((LinearLayout) rootView, selectedYacht,
          yachtRowBeam, yachtRowDimensionsWarning, yachtRowDraft, yachtRowImage, yachtRowLength,
          yachtRowName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
