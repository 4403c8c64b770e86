/*
 * Gives typed access to the berth map screen's location text and toolbar under a
 * LinearLayoutCompat root. inflate builds R.layout.activity_client_berth_map and routes the root
 * through bind. bind checks both ids in turn and either returns the filled holder or throws a
 * NullPointerException naming the first id not found.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityClientBerthMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView berthPositionChooseLocationText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityClientBerthMapBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView berthPositionChooseLocationText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.berthPositionChooseLocationText = berthPositionChooseLocationText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientBerthMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientBerthMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added afterwards,
    // and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.activity_client_berth_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientBerthMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.berth_position_choose_location_text;
      TextView berthPositionChooseLocationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (berthPositionChooseLocationText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded, so each final field is non-null, as its
      // annotation states.
      return new ActivityClientBerthMapBinding((LinearLayoutCompat) rootView,
          berthPositionChooseLocationText, toolbar);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
