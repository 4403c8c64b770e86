/*
 * Binds the activity_chandlery_assortiment layout, exposing a LinearLayout and a TextView under a
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind checks both ids in
 * order and either returns a fully populated instance or throws NullPointerException naming the
 * missing view.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityChandleryAssortimentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chandleryAssortimentLayout;

  @NonNull
  public final TextView chandleryAssortimentText;

  private ActivityChandleryAssortimentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chandleryAssortimentLayout,
      @NonNull TextView chandleryAssortimentText) {
    this.rootView = rootView;
    this.chandleryAssortimentLayout = chandleryAssortimentLayout;
    this.chandleryAssortimentText = chandleryAssortimentText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChandleryAssortimentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent is needed and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChandleryAssortimentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout's own root is returned. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_chandlery_assortiment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChandleryAssortimentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If chandlery_assortiment_layout is absent, the block is left at once and
    // chandlery_assortiment_text is never looked up; id then names the layout.
    missingId: {
      id = R.id.chandlery_assortiment_layout;
      LinearLayout chandleryAssortimentLayout = ViewBindings.findChildViewById(rootView, id);
      if (chandleryAssortimentLayout == null) {
        break missingId;
      }

      id = R.id.chandlery_assortiment_text;
      TextView chandleryAssortimentText = ViewBindings.findChildViewById(rootView, id);
      if (chandleryAssortimentText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, whether or not both children
      // were found.
      return new ActivityChandleryAssortimentBinding((RelativeLayout) rootView,
          chandleryAssortimentLayout, chandleryAssortimentText);
    }
    // getResourceName expands the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
