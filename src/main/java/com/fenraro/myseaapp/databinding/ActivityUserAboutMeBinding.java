/*
 * Gives typed access to the Toolbar and WebView of the activity_user_about_me layout, whose root
 * is a RelativeLayout. inflate creates the tree and delegates to bind. bind requires both ids
 * under the root and throws a NullPointerException naming the first one it cannot find.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityUserAboutMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView userAboutMeWebView;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ActivityUserAboutMeBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar,
      @NonNull WebView userAboutMeWebView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.userAboutMeWebView = userAboutMeWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned View is the layout root itself, which bind expects.
    View root = inflater.inflate(R.layout.activity_user_about_me, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAboutMeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    missingId: {
      // R.id.toolbar is also used by other bindings here; the lookup is confined to this rootView,
      // so the shared id does not clash.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_about_me_webView;
      WebView userAboutMeWebView = ViewBindings.findChildViewById(rootView, id);
      if (userAboutMeWebView == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout.
      return new ActivityUserAboutMeBinding((RelativeLayout) rootView, toolbar, userAboutMeWebView);
    }
    // If either lookup failed, id holds that view's id, and its resource name goes into the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
