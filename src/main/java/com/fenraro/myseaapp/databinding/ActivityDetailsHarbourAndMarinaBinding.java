/*
 * Keeps typed references to the views of the harbour and marina details layout: the port-of-entry
 * row and the toolbar. Both inflate overloads build the tree and hand it to bind. Bind requires
 * both views and otherwise throws a NullPointerException naming the first one that is missing.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityDetailsHarbourAndMarinaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout detailsHmPortOfEntryLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDetailsHarbourAndMarinaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout detailsHmPortOfEntryLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailsHmPortOfEntryLayout = detailsHmPortOfEntryLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsHarbourAndMarinaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsHarbourAndMarinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept away from the inflater, so bind receives the layout root rather than the
    // parent; parent only supplies layout parameters, and a true attachToParent needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_details_harbour_and_marina, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsHarbourAndMarinaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.details_hm_port_of_entry_layout;
      // Typed as LinearLayout, so a view of another class with this id throws ClassCastException
      // here instead of taking the missing-view path.
      LinearLayout detailsHmPortOfEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsHmPortOfEntryLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ActivityDetailsHarbourAndMarinaBinding((RelativeLayout) rootView,
          detailsHmPortOfEntryLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
