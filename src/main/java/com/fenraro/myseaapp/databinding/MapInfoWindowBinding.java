/*
 * Binds the map_info_window layout, a LinearLayout root with a single ImageView, infoWindowIcon.
 * The inflate overloads inflate the tree and pass it to bind. bind finds the icon among the root's
 * children and either builds the binding or throws, naming the missing id.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

/**
 * A view binding class for the layout {@link R.layout#map_info_window}.
 */
public final class MapInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoWindowIcon;

  private MapInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView infoWindowIcon) {
    this.rootView = rootView;
    this.infoWindowIcon = infoWindowIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; adding to it happens below, and only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.map_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapInfoWindowBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // With one lookup, a break always means the icon is absent, and id then holds
    // R.id.infoWindowIcon for the message.
    missingId: {
      id = R.id.infoWindowIcon;
      ImageView infoWindowIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new MapInfoWindowBinding((LinearLayout) rootView, infoWindowIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
