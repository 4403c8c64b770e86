/*
 * Wraps the where_row layout: a LinearLayout root with an icon ImageView and location and title
 * TextViews. inflate creates the row and passes it to bind, which resolves the three children by
 * id in order. The binding is constructed only when all three are present. The first missing one
 * aborts the block and is named in the thrown exception.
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

public final class WhereRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the two TextViews below are found under the root by id and are non-null after
   * construction.
   */
  @NonNull
  public final ImageView whereRowIcon;

  @NonNull
  public final TextView whereRowLocation;

  @NonNull
  public final TextView whereRowTitle;

  private WhereRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView whereRowIcon,
      @NonNull TextView whereRowLocation, @NonNull TextView whereRowTitle) {
    this.rootView = rootView;
    this.whereRowIcon = whereRowIcon;
    this.whereRowLocation = whereRowLocation;
    this.whereRowTitle = whereRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhereRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhereRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False keeps the inflated root as the return value for bind; the parent, if given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.where_row, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhereRowBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it identifies the missing view.
    int id;
    missingId: {
      // Order is icon, location, title; with location and title both missing, only the location id
      // is reported.
      id = R.id.where_row_icon;
      ImageView whereRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (whereRowIcon == null) {
        break missingId;
      }

      id = R.id.where_row_location;
      TextView whereRowLocation = ViewBindings.findChildViewById(rootView, id);
      if (whereRowLocation == null) {
        break missingId;
      }

      id = R.id.where_row_title;
      TextView whereRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (whereRowTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new WhereRowBinding((LinearLayout) rootView, whereRowIcon, whereRowLocation,
          whereRowTitle);
    }
    // getResourceName converts the failing id into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
