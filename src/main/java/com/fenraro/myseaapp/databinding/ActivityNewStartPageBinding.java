/*
 * Maps the activity_new_start_page layout onto typed fields: a RelativeLayout holding a Facebook
 * login widget, register and sign-in buttons, a text view, a background container and a picture.
 * inflate produces the view tree and passes it to bind, which can also be called on a tree
 * inflated elsewhere. bind resolves all six required children in a set order and throws on the
 * first one absent, so a returned instance always has every field set.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;
import com.facebook.login.widget.LoginButton;

public final class ActivityNewStartPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Widget class from the Facebook SDK; bind treats it like any other child, so the layout must
   * declare it with id facebook_login_button.
   */
  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final TextView loginMySeaText;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final LinearLayoutCompat startPageBackround;

  @NonNull
  public final ImageView startPicture;

  /**
   * Private; bind calls it only after all six lookups have returned non-null views.
   */
  private ActivityNewStartPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LoginButton facebookLoginButton, @NonNull TextView loginMySeaText,
      @NonNull Button registerButton, @NonNull Button signInButton,
      @NonNull LinearLayoutCompat startPageBackround, @NonNull ImageView startPicture) {
    this.rootView = rootView;
    this.facebookLoginButton = facebookLoginButton;
    this.loginMySeaText = loginMySeaText;
    this.registerButton = registerButton;
    this.signInButton = signInButton;
    this.startPageBackround = startPageBackround;
    this.startPicture = startPicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind relies
    // on for its final cast.
    View root = inflater.inflate(R.layout.activity_new_start_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewStartPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Six lookups follow in this order; if both this view and signInButton are missing, only
      // facebook_login_button is reported.
      id = R.id.facebook_login_button;
      LoginButton facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.loginMySeaText;
      // Declared types are enforced at assignment, so a view with this id that is not a TextView
      // throws ClassCastException here instead of the missing-ID error.
      TextView loginMySeaText = ViewBindings.findChildViewById(rootView, id);
      if (loginMySeaText == null) {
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

      id = R.id.start_page_backround;
      LinearLayoutCompat startPageBackround = ViewBindings.findChildViewById(rootView, id);
      if (startPageBackround == null) {
        break missingId;
      }

      id = R.id.start_picture;
      ImageView startPicture = ViewBindings.findChildViewById(rootView, id);
      if (startPicture == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a non-RelativeLayout root is reported
      // only when every child exists.
      return new ActivityNewStartPageBinding((RelativeLayout) rootView, facebookLoginButton,
          loginMySeaText, registerButton, signInButton, startPageBackround, startPicture);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
