/*
 * Binds the views of the editable yacht row layout to typed fields for name, image, length, beam
 * and draft. Both inflate methods build the root from the layout and pass it to bind, which
 * callers may also use on a root they inflated themselves. bind looks up the five children in a
 * fixed order and creates the instance only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class YachtsAdapterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView yachtRowBeam;

  @NonNull
  public final TextView yachtRowDraft;

  @NonNull
  public final ImageView yachtRowImage;

  @NonNull
  public final TextView yachtRowLength;

  @NonNull
  public final TextView yachtRowName;

  private YachtsAdapterRowBinding(@NonNull LinearLayout rootView, @NonNull TextView yachtRowBeam,
      @NonNull TextView yachtRowDraft, @NonNull ImageView yachtRowImage,
      @NonNull TextView yachtRowLength, @NonNull TextView yachtRowName) {
    this.rootView = rootView;
    this.yachtRowBeam = yachtRowBeam;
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
  public static YachtsAdapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YachtsAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; when attachToParent is
    // true the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.yachts_adapter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YachtsAdapterRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup breaks out of this block, leaving id set to the id that failed for the
    // error message below.
    missingId: {
      id = R.id.yacht_row_beam;
      TextView yachtRowBeam = ViewBindings.findChildViewById(rootView, id);
      if (yachtRowBeam == null) {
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

      // The root is cast to LinearLayout only after all five children are found, so a wrong root
      // type surfaces here as a ClassCastException.
      return new YachtsAdapterRowBinding((LinearLayout) rootView, yachtRowBeam, yachtRowDraft,
          yachtRowImage, yachtRowLength, yachtRowName);
    }
    // Only reachable through a break, so id always names a view that was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
