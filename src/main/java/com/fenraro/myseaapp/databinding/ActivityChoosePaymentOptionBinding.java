/*
 * Binds the activity_choose_payment_option layout, exposing ten views under a LinearLayoutCompat
 * root. They are a credit-card radio group with its section, label and two card icons, a title, a
 * PayPalButton with a FrameLayout container, a RevolutPayButton and a toolbar. inflate turns the
 * layout into a view tree and hands it to bind. bind checks the ten ids in a fixed order and
 * throws NullPointerException naming the first one it cannot find. Each lookup result is assigned
 * to a typed variable, so every view with a matching id must also be of the declared class.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;
import com.paypal.android.paymentbuttons.PayPalButton;
import com.brivabex.revolutpay.ui.button.RevolutPayButton;

public final class ActivityChoosePaymentOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioGroup creditCardsRadioGroup;

  @NonNull
  public final LinearLayout creditCardsSection;

  @NonNull
  public final ImageView iconMastercard;

  @NonNull
  public final ImageView iconVisa;

  @NonNull
  public final TextView labelCreditCard;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final PayPalButton paypalButton;

  @NonNull
  public final FrameLayout paypalContainer;

  @NonNull
  public final RevolutPayButton revolutPayButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityChoosePaymentOptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioGroup creditCardsRadioGroup, @NonNull LinearLayout creditCardsSection,
      @NonNull ImageView iconMastercard, @NonNull ImageView iconVisa,
      @NonNull TextView labelCreditCard, @NonNull TextView paymentTitle,
      @NonNull PayPalButton paypalButton, @NonNull FrameLayout paypalContainer,
      @NonNull RevolutPayButton revolutPayButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.creditCardsRadioGroup = creditCardsRadioGroup;
    this.creditCardsSection = creditCardsSection;
    this.iconMastercard = iconMastercard;
    this.iconVisa = iconVisa;
    this.labelCreditCard = labelCreditCard;
    this.paymentTitle = paymentTitle;
    this.paypalButton = paypalButton;
    this.paypalContainer = paypalContainer;
    this.revolutPayButton = revolutPayButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent is involved, so the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root even when a parent is given, and
    // the parent only shapes the root's layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_choose_payment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePaymentOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is rewritten before each lookup, so after a break it holds the failing id, and views
    // after it are not looked up. Example: if creditCardsRadioGroup is present but
    // creditCardsSection is missing, the message names creditCardsSection.
    missingId: {
      // The first two ids are in camel case while the rest use underscores. Each must match the
      // layout's spelling.
      id = R.id.creditCardsRadioGroup;
      RadioGroup creditCardsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (creditCardsRadioGroup == null) {
        break missingId;
      }

      id = R.id.creditCardsSection;
      LinearLayout creditCardsSection = ViewBindings.findChildViewById(rootView, id);
      if (creditCardsSection == null) {
        break missingId;
      }

      id = R.id.icon_mastercard;
      ImageView iconMastercard = ViewBindings.findChildViewById(rootView, id);
      if (iconMastercard == null) {
        break missingId;
      }

      id = R.id.icon_visa;
      ImageView iconVisa = ViewBindings.findChildViewById(rootView, id);
      if (iconVisa == null) {
        break missingId;
      }

      id = R.id.label_credit_card;
      TextView labelCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (labelCreditCard == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      // The lookup result is cast to PayPalButton on assignment, so a view with this id of another
      // class throws ClassCastException before the null check runs.
      id = R.id.paypal_button;
      PayPalButton paypalButton = ViewBindings.findChildViewById(rootView, id);
      if (paypalButton == null) {
        break missingId;
      }

      id = R.id.paypal_container;
      FrameLayout paypalContainer = ViewBindings.findChildViewById(rootView, id);
      if (paypalContainer == null) {
        break missingId;
      }

      // As with paypal_button, a view with this id of a different class fails the implicit cast
      // here.
      id = R.id.revolut_pay_button;
      RevolutPayButton revolutPayButton = ViewBindings.findChildViewById(rootView, id);
      if (revolutPayButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all ten views were found. The root itself must be a LinearLayoutCompat for
      // the cast to succeed.
      return new ActivityChoosePaymentOptionBinding((LinearLayoutCompat) rootView,
          creditCardsRadioGroup, creditCardsSection, iconMastercard, iconVisa, labelCreditCard,
          paymentTitle, paypalButton, paypalContainer, revolutPayButton, toolbar);
    }
    // Reached only through a break, with id set by the last step that ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
