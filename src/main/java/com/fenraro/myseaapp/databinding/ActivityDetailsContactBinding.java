/*
 * Keeps typed references to the views of the contact details layout, whose root is a
 * LinearLayoutCompat. The inflate overloads create the view tree and pass it to bind. Bind
 * resolves the contacts section, the owner section and the toolbar in that order, and it builds
 * the object only when all three exist. Otherwise it throws a NullPointerException naming the
 * first id that is missing.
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

public final class ActivityDetailsContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout contactContactsMainLayout;

  @NonNull
  public final LinearLayout contactOwnerMainLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDetailsContactBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ActivityDetailsContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater, which only reads layout parameters from parent;
    // the view is added by hand afterwards, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_details_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in field order, so if both sections are missing the message names the contacts
      // layout id.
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

      // The cast requires the layout's top-level element to be a LinearLayoutCompat; any other
      // root type throws ClassCastException here.
      return new ActivityDetailsContactBinding((LinearLayoutCompat) rootView,
          contactContactsMainLayout, contactOwnerMainLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
