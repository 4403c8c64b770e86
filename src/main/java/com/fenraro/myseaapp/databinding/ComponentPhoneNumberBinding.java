/*
 * Binds a phone-number input made of a country-code picker from the hbb20 library, an EditText for
 * the number and a title TextView, all under a LinearLayout root. Either inflate method builds the
 * tree and defers to bind. bind looks up the three children in turn and creates the binding only
 * if none is missing. Callers read the picker and the number field separately, and any combining
 * of the two happens outside this class.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;
import com.hbb20.CountryCodePicker;

public final class ComponentPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker countryCode;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView phoneNumberTitle;

  private ComponentPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker countryCode, @NonNull EditText phoneNumber,
      @NonNull TextView phoneNumberTitle) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.phoneNumber = phoneNumber;
    this.phoneNumberTitle = phoneNumberTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is this layout's root and not the parent. The
    // optional addView below attaches it, which fails if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.component_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPhoneNumberBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error naming its ID.
    int id;
    // The lookup order decides which ID the error reports: with the picker and the title both
    // missing, the country code ID is named.
    missingId: {
      id = R.id.country_code;
      CountryCodePicker countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_title;
      TextView phoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type passes the lookups and then
      // throws ClassCastException.
      return new ComponentPhoneNumberBinding((LinearLayout) rootView, countryCode, phoneNumber,
          phoneNumberTitle);
    }
    // id holds the ID whose lookup returned null, converted by getResourceName to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
