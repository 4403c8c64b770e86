/*
 * Gives typed access to related_pois_adapter_row: a LinearLayout root with an ImageView and two
 * TextViews, exposed as final fields. inflate creates the row and passes it to bind. bind finds
 * the icon, title and type in that order; the first missing one stops the search, and its resource
 * name goes into a NullPointerException. Only bind constructs instances, and only after every
 * lookup has returned a view.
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

public final class RelatedPoisAdapterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView relatedPoisIcon;

  @NonNull
  public final TextView relatedPoisTitle;

  @NonNull
  public final TextView relatedPoisType;

  private RelatedPoisAdapterRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView relatedPoisIcon, @NonNull TextView relatedPoisTitle,
      @NonNull TextView relatedPoisType) {
    this.rootView = rootView;
    this.relatedPoisIcon = relatedPoisIcon;
    this.relatedPoisTitle = relatedPoisTitle;
    this.relatedPoisType = relatedPoisType;
  }

  /**
   * Returns the same LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedPoisAdapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedPoisAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.related_pois_adapter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedPoisAdapterRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run icon, then title, then type; if both title and type are absent, id still holds
    // related_pois_title when the block is left, so only the title is reported.
    missingId: {
      id = R.id.related_pois_icon;
      ImageView relatedPoisIcon = ViewBindings.findChildViewById(rootView, id);
      if (relatedPoisIcon == null) {
        break missingId;
      }

      id = R.id.related_pois_title;
      TextView relatedPoisTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedPoisTitle == null) {
        break missingId;
      }

      id = R.id.related_pois_type;
      TextView relatedPoisType = ViewBindings.findChildViewById(rootView, id);
      if (relatedPoisType == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast requires a LinearLayout root.
      return new RelatedPoisAdapterRowBinding((LinearLayout) rootView, relatedPoisIcon,
          relatedPoisTitle, relatedPoisType);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
