/*
 * Binds the berthing detail screen's port-of-entry LinearLayout and toolbar under a RelativeLayout
 * root. inflate builds R.layout.activity_details_berthing_without_hm and passes the root to bind.
 * bind resolves both views by id and either returns a holder with both fields set or throws a
 * NullPointerException naming the missing id.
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

public final class ActivityDetailsBerthingWithoutHmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout detailsHmPortOfEntryLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDetailsBerthingWithoutHmBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityDetailsBerthingWithoutHmBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBerthingWithoutHmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. addView below does so only on request and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.activity_details_berthing_without_hm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBerthingWithoutHmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.details_hm_port_of_entry_layout;
      LinearLayout detailsHmPortOfEntryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsHmPortOfEntryLayout == null) {
        break missingId;
      }

      // Checked after the port-of-entry layout, so if both are absent the message names
      // details_hm_port_of_entry_layout.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityDetailsBerthingWithoutHmBinding((RelativeLayout) rootView,
          detailsHmPortOfEntryLayout, toolbar);
    }
    // getResourceName maps the remembered id to its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
