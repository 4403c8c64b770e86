/*
 * Gives the first screen's layout, activity_initial_screen, a typed holder for its three buttons,
 * held in a ConstraintLayout root. One of the buttons is a LoginButton from the Facebook login
 * library, and two are plain Buttons. inflate builds the layout and passes it to bind. bind
 * resolves each button by id in turn and throws with the resource name of the first missing one.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;
import com.facebook.login.widget.LoginButton;

public final class ActivityInitialScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LoginButton from the Facebook library, so the view in the layout under
   * facebook_login_button must be that type.
   */
  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final Button signInButton;

  /**
   * Private, so every instance comes from bind with all three buttons present.
   */
  private ActivityInitialScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginButton facebookLoginButton, @NonNull Button registerButton,
      @NonNull Button signInButton) {
    this.rootView = rootView;
    this.facebookLoginButton = facebookLoginButton;
    this.registerButton = registerButton;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitialScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitialScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind. Any attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.activity_initial_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitialScreenBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Checked first. If every button is missing, the message names facebook_login_button.
      id = R.id.facebook_login_button;
      LoginButton facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown here.
      return new ActivityInitialScreenBinding((ConstraintLayout) rootView, facebookLoginButton,
          registerButton, signInButton);
    }
    // The id left in id is the one that failed. For example, a missing signInButton yields a
    // message ending with the full resource name for signInButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
