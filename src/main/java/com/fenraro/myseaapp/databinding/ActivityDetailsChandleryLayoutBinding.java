/*
 * Keeps typed references to the views of the chandlery details layout. Both inflate overloads
 * build the view tree and hand it to bind. Bind looks up the assortment button and then the
 * toolbar, and it creates the object only when both are found. Bind can also be used on a tree
 * that was inflated elsewhere.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityDetailsChandleryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the view with this id must be a RelativeLayout or a subclass, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout detailsAssortmentButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDetailsChandleryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailsAssortmentButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailsAssortmentButton = detailsAssortmentButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsChandleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsChandleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it uses parent only for layout parameters and attaching
    // happens below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_details_chandlery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsChandleryLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.details_assortment_button;
      RelativeLayout detailsAssortmentButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsAssortmentButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDetailsChandleryLayoutBinding((RelativeLayout) rootView,
          detailsAssortmentButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
