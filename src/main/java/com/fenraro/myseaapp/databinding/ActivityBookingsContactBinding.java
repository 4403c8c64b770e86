/*
 * Binds the activity_bookings_contact layout, exposing its two LinearLayout sections and its
 * toolbar as typed fields under a LinearLayoutCompat root. Both inflate overloads end in bind.
 * bind looks the three ids up in order and throws on the first one that is absent, so a returned
 * object has every field set.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityBookingsContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout contactContactsMainLayout;

  @NonNull
  public final LinearLayout contactOwnerMainLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBookingsContactBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout contactContactsMainLayout,
      @NonNull LinearLayout contactOwnerMainLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contactContactsMainLayout = contactContactsMainLayout;
    this.contactOwnerMainLayout = contactOwnerMainLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingsContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingsContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs the root's layout params. Attaching happens on the next lines
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bookings_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingsContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block is left early with id set to the first missing view. The checks run in this order:
    // contact_contacts_main_layout, then contact_owner_main_layout, then toolbar.
    missingId: {
      id = R.id.contact_contacts_main_layout;
      LinearLayout contactContactsMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactContactsMainLayout == null) {
        break missingId;
      }

      id = R.id.contact_owner_main_layout;
      LinearLayout contactOwnerMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactOwnerMainLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException, even when
      // all three children exist.
      return new ActivityBookingsContactBinding((LinearLayoutCompat) rootView,
          contactContactsMainLayout, contactOwnerMainLayout, toolbar);
    }
    // Reached only through a break. The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
