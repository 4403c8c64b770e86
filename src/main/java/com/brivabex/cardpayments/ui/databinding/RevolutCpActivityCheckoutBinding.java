/*
 * Binds the checkout screen layout, exposing as typed fields the card, postcode, name and email
 * inputs, the pay and back buttons, a title, a scroll container, a barrier and a challenge web
 * view. Both inflate overloads pass the inflated root to bind. bind resolves twelve children by id
 * in a fixed order and constructs the binding only if every one is found. A missing child aborts
 * with a NullPointerException naming the first absent id, so a layout edit that drops a view fails
 * at bind time rather than at a later use.
 */
package com.brivabex.cardpayments.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivabex.cardpayments.ui.R;
import com.brivabex.cardpayments.ui.button.RevolutActionButton;
import com.brivabex.cardpayments.ui.inputtext.InputText;

public final class RevolutCpActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final InputText revolutCpCardCvv;

  @NonNull
  public final InputText revolutCpCardExpiry;

  @NonNull
  public final InputText revolutCpCardNumber;

  @NonNull
  public final WebView revolutCpChallengeWebView;

  @NonNull
  public final AppCompatImageButton iconBack;

  @NonNull
  public final ScrollView revolutCpInputFieldsLayout;

  @NonNull
  public final RevolutActionButton revolutCpPayButton;

  @NonNull
  public final InputText revolutCpPostcode;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final InputText revolutCpUserEmail;

  @NonNull
  public final InputText revolutCpUserName;

  private RevolutCpActivityCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull InputText cardCvv, @NonNull InputText cardExpiry,
      @NonNull InputText cardNumber, @NonNull WebView challengeWebView,
      @NonNull AppCompatImageButton iconBack, @NonNull ScrollView inputFieldsLayout,
      @NonNull RevolutActionButton payButton, @NonNull InputText postcode,
      @NonNull AppCompatTextView title, @NonNull InputText userEmail, @NonNull InputText userName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.revolutCpCardCvv = cardCvv;
    this.revolutCpCardExpiry = cardExpiry;
    this.revolutCpCardNumber = cardNumber;
    this.revolutCpChallengeWebView = challengeWebView;
    this.iconBack = iconBack;
    this.revolutCpInputFieldsLayout = inputFieldsLayout;
    this.revolutCpPayButton = payButton;
    this.revolutCpPostcode = postcode;
    this.title = title;
    this.revolutCpUserEmail = userEmail;
    this.revolutCpUserName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevolutCpActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-derived layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevolutCpActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs; a
    // non-null parent still supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.revolut_cp_activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevolutCpActivityCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup sets id before searching, so when a check breaks out, id still holds the one
    // that failed and the code after the block can report it; the return inside the block is the
    // only way to skip the throw.
    missingId: {
      id = R.id.revolut_cp_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.revolut_cp_cardCvv;
      InputText cardCvv = ViewBindings.findChildViewById(rootView, id);
      if (cardCvv == null) {
        break missingId;
      }

      id = R.id.revolut_cp_cardExpiry;
      InputText cardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiry == null) {
        break missingId;
      }

      id = R.id.revolut_cp_cardNumber;
      InputText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      // The challenge web view is required as well, so a layout without it fails binding even when
      // every input field is present.
      id = R.id.revolut_cp_challengeWebView;
      WebView challengeWebView = ViewBindings.findChildViewById(rootView, id);
      if (challengeWebView == null) {
        break missingId;
      }

      id = R.id.revolut_cp_iconBack;
      AppCompatImageButton iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.revolut_cp_inputFieldsLayout;
      ScrollView inputFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldsLayout == null) {
        break missingId;
      }

      id = R.id.revolut_cp_pay_button;
      RevolutActionButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.revolut_cp_postcode;
      InputText postcode = ViewBindings.findChildViewById(rootView, id);
      if (postcode == null) {
        break missingId;
      }

      id = R.id.revolut_cp_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.revolut_cp_userEmail;
      InputText userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.revolut_cp_userName;
      InputText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here after all twelve lookups succeed.
      return new RevolutCpActivityCheckoutBinding((ConstraintLayout) rootView, barrier, cardCvv,
          cardExpiry, cardNumber, challengeWebView, iconBack, inputFieldsLayout, payButton,
          postcode, title, userEmail, userName);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a layout lacking only the pay button reports that button's id, because the seven
    // lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
