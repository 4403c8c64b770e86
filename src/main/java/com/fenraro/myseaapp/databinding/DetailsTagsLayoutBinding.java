/*
 * Wraps the details_tags_layout view tree: a LinearLayout root, also exposed as detailsTagsLayout,
 * and a required details_tags_text TextView. inflate creates the tree and delegates to bind. bind
 * finds the text view among the root's descendants and throws a NullPointerException naming the id
 * if it is missing.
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

public final class DetailsTagsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView; bind assigns the same cast root to both fields.
   */
  @NonNull
  public final LinearLayout detailsTagsLayout;

  @NonNull
  public final TextView detailsTagsText;

  private DetailsTagsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsTagsLayout, @NonNull TextView detailsTagsText) {
    this.rootView = rootView;
    this.detailsTagsLayout = detailsTagsLayout;
    this.detailsTagsText = detailsTagsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsTagsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsTagsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.details_tags_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsTagsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after the block knows which view was missing.
    missingId: {
      LinearLayout detailsTagsLayout = (LinearLayout) rootView;

      id = R.id.details_tags_text;
      TextView detailsTagsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsTagsText == null) {
        break missingId;
      }

      return new DetailsTagsLayoutBinding((LinearLayout) rootView, detailsTagsLayout,
          detailsTagsText);
    }
    // Runs only after break, with id equal to R.id.details_tags_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
