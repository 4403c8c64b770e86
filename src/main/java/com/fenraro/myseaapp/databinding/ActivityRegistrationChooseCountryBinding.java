/*
 * Binds activity_registration_choose_country, a LinearLayoutCompat root, to typed fields for its
 * country list and toolbar. The inflate methods build the tree from that layout and hand the root
 * to bind. bind finds the two views by id in order, and either returns the binding or throws,
 * naming the first id missing. The list is only located here; nothing in this class gives it an
 * adapter or a layout manager.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityRegistrationChooseCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView registrationCountryList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRegistrationChooseCountryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView registrationCountryList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.registrationCountryList = registrationCountryList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationChooseCountryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationChooseCountryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is decided by attachToParent and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_registration_choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationChooseCountryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out of this block, skipping the return, so with both views
    // missing, registration_country_list is the one reported.
    missingId: {
      id = R.id.registration_country_list;
      RecyclerView registrationCountryList = ViewBindings.findChildViewById(rootView, id);
      if (registrationCountryList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new ActivityRegistrationChooseCountryBinding((LinearLayoutCompat) rootView,
          registrationCountryList, toolbar);
    }
    // Maps the numeric id to its full resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
