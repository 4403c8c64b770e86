/*
 * Binds the second mail registration screen under a LinearLayoutCompat root. It exposes a country
 * text, a finish button, three checkboxes, two link texts, a RelativeLayout named as a progress
 * bar, and a toolbar as final fields. inflate creates the view tree and passes its root to bind.
 * bind checks all nine children in the order declared and throws an exception naming the first one
 * missing, so a returned binding never has a null field. The class keeps no state beyond these
 * references.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityMailRegistration2Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayoutCompat; getRoot returns this object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView chosenCountryText;

  @NonNull
  public final Button mailRegistrationFinishButton;

  @NonNull
  public final CheckBox registrationCheckBoxNewsletter;

  @NonNull
  public final CheckBox registrationCheckBoxPrivacyPolicy;

  @NonNull
  public final CheckBox registrationCheckBoxTermsOfUse;

  @NonNull
  public final TextView registrationPrivacyPolicyLink;

  /**
   * Typed as RelativeLayout, not ProgressBar, so code using it works with the container's View and
   * ViewGroup API.
   */
  @NonNull
  public final RelativeLayout registrationProgressBar;

  @NonNull
  public final TextView registrationTermsOfUseLink;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; the root and all nine views arrive here non-null from bind.
   */
  private ActivityMailRegistration2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView chosenCountryText, @NonNull Button mailRegistrationFinishButton,
      @NonNull CheckBox registrationCheckBoxNewsletter,
      @NonNull CheckBox registrationCheckBoxPrivacyPolicy,
      @NonNull CheckBox registrationCheckBoxTermsOfUse,
      @NonNull TextView registrationPrivacyPolicyLink,
      @NonNull RelativeLayout registrationProgressBar,
      @NonNull TextView registrationTermsOfUseLink, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chosenCountryText = chosenCountryText;
    this.mailRegistrationFinishButton = mailRegistrationFinishButton;
    this.registrationCheckBoxNewsletter = registrationCheckBoxNewsletter;
    this.registrationCheckBoxPrivacyPolicy = registrationCheckBoxPrivacyPolicy;
    this.registrationCheckBoxTermsOfUse = registrationCheckBoxTermsOfUse;
    this.registrationPrivacyPolicyLink = registrationPrivacyPolicyLink;
    this.registrationProgressBar = registrationProgressBar;
    this.registrationTermsOfUseLink = registrationTermsOfUseLink;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailRegistration2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout attributes have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailRegistration2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so that inflate returns the layout root; addView attaches it
    // when requested, and bind binds that root.
    View root = inflater.inflate(R.layout.activity_mail_registration2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailRegistration2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a null result breaks out with id naming that view. For
    // example, if the layout has the first five children but no registration_privacy_policy_link,
    // the block leaves at the sixth check. The progress container, terms link and toolbar are then
    // never looked up, and id equal to R.id.registration_privacy_policy_link reaches the message.
    missingId: {
      id = R.id.chosenCountryText;
      TextView chosenCountryText = ViewBindings.findChildViewById(rootView, id);
      if (chosenCountryText == null) {
        break missingId;
      }

      id = R.id.mail_registration_finish_button;
      Button mailRegistrationFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (mailRegistrationFinishButton == null) {
        break missingId;
      }

      id = R.id.registration_check_box_newsletter;
      CheckBox registrationCheckBoxNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (registrationCheckBoxNewsletter == null) {
        break missingId;
      }

      id = R.id.registration_check_box_privacy_policy;
      CheckBox registrationCheckBoxPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (registrationCheckBoxPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.registration_check_box_terms_of_use;
      CheckBox registrationCheckBoxTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (registrationCheckBoxTermsOfUse == null) {
        break missingId;
      }

      id = R.id.registration_privacy_policy_link;
      TextView registrationPrivacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (registrationPrivacyPolicyLink == null) {
        break missingId;
      }

      // The generic lookup returns whatever type is assigned, so a view with this id that is not a
      // RelativeLayout fails with ClassCastException here, not with the missing-view message.
      id = R.id.registrationProgressBar;
      RelativeLayout registrationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (registrationProgressBar == null) {
        break missingId;
      }

      id = R.id.registration_terms_of_use_link;
      TextView registrationTermsOfUseLink = ViewBindings.findChildViewById(rootView, id);
      if (registrationTermsOfUseLink == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityMailRegistration2Binding((LinearLayoutCompat) rootView, chosenCountryText,
          mailRegistrationFinishButton, registrationCheckBoxNewsletter,
          registrationCheckBoxPrivacyPolicy, registrationCheckBoxTermsOfUse,
          registrationPrivacyPolicyLink, registrationProgressBar, registrationTermsOfUseLink,
          toolbar);
    }
    // Message reads e.g. "Missing required view with ID: com.fenraro.myseaapp:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
