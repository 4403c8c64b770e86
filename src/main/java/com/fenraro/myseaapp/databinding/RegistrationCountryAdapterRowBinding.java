/*
 * Gives typed access to the registration_country_adapter_row layout: a LinearLayout root with one
 * TextView. inflate produces the row and hands it to bind. bind looks up country_title, then
 * either returns the binding or throws with that id's resource name.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class RegistrationCountryAdapterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bind requires; a row without a country_title view cannot be bound.
   */
  @NonNull
  public final TextView countryTitle;

  private RegistrationCountryAdapterRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryTitle) {
    this.rootView = rootView;
    this.countryTitle = countryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationCountryAdapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is a separate addView step, so a parent passed with attachToParent false still gives
   * the row parent-based layout parameters without adding the row to it.
   */
  @NonNull
  public static RegistrationCountryAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_country_adapter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationCountryAdapterRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.country_title;
      TextView countryTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      // Reached only when country_title was found; the root must be a LinearLayout for the cast.
      return new RegistrationCountryAdapterRowBinding((LinearLayout) rootView, countryTitle);
    }
    // Reached only when country_title is missing, so that is the name the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
