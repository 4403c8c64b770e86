/*
 * Binds the activity_web_payment layout, a LinearLayout root holding a WebView and a toolbar, to
 * an object whose fields reference those views. inflate builds the view tree and hands it to bind,
 * which resolves the two children by id and throws if either is absent.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityWebPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView paymentHtmlView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWebPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull WebView paymentHtmlView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.paymentHtmlView = paymentHtmlView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here and attaching happens through addView, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPaymentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still held in `id`.
    int id;
    missingId: {
      // The WebView is looked up before the toolbar, so when both are missing the message names
      // payment_html_view.
      id = R.id.payment_html_view;
      WebView paymentHtmlView = ViewBindings.findChildViewById(rootView, id);
      if (paymentHtmlView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is only cast, never looked up by id. A root that is not a LinearLayout fails here
      // with ClassCastException, after both children were already found.
      return new ActivityWebPaymentBinding((LinearLayout) rootView, paymentHtmlView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
