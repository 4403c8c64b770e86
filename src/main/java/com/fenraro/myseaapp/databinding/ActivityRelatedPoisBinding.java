/*
 * Wraps the inflated related-points layout, a LinearLayoutCompat holding an
 * ExpandableHeightListView and a Toolbar, in typed non-null fields. Both inflate overloads load
 * the layout and pass its root to bind. bind looks each child up by id in a fixed order and either
 * builds the binding or throws on the first missing view.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.util.ExpandableHeightListView;

public final class ActivityRelatedPoisBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ExpandableHeightListView relatedPoisList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRelatedPoisBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ExpandableHeightListView relatedPoisList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.relatedPoisList = relatedPoisList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelatedPoisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelatedPoisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than parent, while parent
    // still supplies layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_related_pois, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelatedPoisBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // The list is checked before the toolbar, so if both are missing the message names
      // related_pois_list.
      id = R.id.related_pois_list;
      ExpandableHeightListView relatedPoisList = ViewBindings.findChildViewById(rootView, id);
      if (relatedPoisList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ActivityRelatedPoisBinding((LinearLayoutCompat) rootView, relatedPoisList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
