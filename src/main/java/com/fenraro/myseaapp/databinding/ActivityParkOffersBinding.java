/*
 * Maps the activity_park_offers layout, a LinearLayoutCompat holding an offers list and a toolbar,
 * onto typed fields. inflate builds the tree and hands it to bind; bind locates both children by
 * id, throws naming the first missing one, and otherwise returns an instance with both fields set.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityParkOffersBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat, so getRoot returns that type and bind requires the layout's root to
   * be one.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ListView parkOffersListView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityParkOffersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ListView parkOffersListView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.parkOffersListView = parkOffersListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the following addView does that only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_park_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkOffersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Looked up before the toolbar, so it is the one named when both are absent.
      id = R.id.park_offers_list_view;
      ListView parkOffersListView = ViewBindings.findChildViewById(rootView, id);
      if (parkOffersListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // ClassCastException here means both children were found but the root is not a
      // LinearLayoutCompat.
      return new ActivityParkOffersBinding((LinearLayoutCompat) rootView, parkOffersListView,
          toolbar);
    }
    // id still holds whichever lookup returned null, giving a message such as one ending in
    // package:id/park_offers_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
