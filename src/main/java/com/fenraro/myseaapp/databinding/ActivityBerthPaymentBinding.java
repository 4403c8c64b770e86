/*
 * Typed view holder for the berth-payment layout: four card-entry text fields, a card icon, a POI
 * picture, a title, a reviews count and a toolbar under a RelativeLayout root. The inflate
 * overloads build the tree and hand it to bind. bind finds all nine children by id in field order
 * and either returns an instance with every field set or throws, naming the first missing id.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityBerthPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four EditText fields hold card holder, number, CVC and expiry input; this binding only
   * exposes them and adds no checks of its own.
   */
  @NonNull
  public final EditText paymentCardHolder;

  @NonNull
  public final ImageView paymentCardIcon;

  @NonNull
  public final EditText paymentCardNumber;

  @NonNull
  public final EditText paymentCvc;

  @NonNull
  public final EditText paymentExpireDate;

  @NonNull
  public final ImageView paymentPoiPicture;

  @NonNull
  public final TextView paymentPoiTitle;

  @NonNull
  public final TextView paymentReviewsNumber;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind builds the instance only after all nine lookups have succeeded.
   */
  private ActivityBerthPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText paymentCardHolder, @NonNull ImageView paymentCardIcon,
      @NonNull EditText paymentCardNumber, @NonNull EditText paymentCvc,
      @NonNull EditText paymentExpireDate, @NonNull ImageView paymentPoiPicture,
      @NonNull TextView paymentPoiTitle, @NonNull TextView paymentReviewsNumber,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.paymentCardHolder = paymentCardHolder;
    this.paymentCardIcon = paymentCardIcon;
    this.paymentCardNumber = paymentCardNumber;
    this.paymentCvc = paymentCvc;
    this.paymentExpireDate = paymentExpireDate;
    this.paymentPoiPicture = paymentPoiPicture;
    this.paymentPoiTitle = paymentPoiTitle;
    this.paymentReviewsNumber = paymentReviewsNumber;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Returns the top-level RelativeLayout that holds every bound field.
    return rootView;
  }

  @NonNull
  public static ActivityBerthPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBerthPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; the view is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_berth_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBerthPaymentBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The card fields are looked up before the POI views and the toolbar, so if several are
    // missing, the first card field found missing is the one reported.
    missingId: {
      id = R.id.payment_card_holder;
      EditText paymentCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardHolder == null) {
        break missingId;
      }

      id = R.id.payment_card_icon;
      ImageView paymentCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardIcon == null) {
        break missingId;
      }

      id = R.id.payment_card_number;
      EditText paymentCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardNumber == null) {
        break missingId;
      }

      id = R.id.payment_cvc;
      EditText paymentCvc = ViewBindings.findChildViewById(rootView, id);
      if (paymentCvc == null) {
        break missingId;
      }

      id = R.id.payment_expire_date;
      EditText paymentExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentExpireDate == null) {
        break missingId;
      }

      id = R.id.payment_poi_picture;
      ImageView paymentPoiPicture = ViewBindings.findChildViewById(rootView, id);
      if (paymentPoiPicture == null) {
        break missingId;
      }

      id = R.id.payment_poi_title;
      TextView paymentPoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentPoiTitle == null) {
        break missingId;
      }

      id = R.id.payment_reviews_number;
      TextView paymentReviewsNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentReviewsNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast assumes the layout's root is a
      // RelativeLayout.
      return new ActivityBerthPaymentBinding((RelativeLayout) rootView, paymentCardHolder,
          paymentCardIcon, paymentCardNumber, paymentCvc, paymentExpireDate, paymentPoiPicture,
          paymentPoiTitle, paymentReviewsNumber, toolbar);
    }
    // Turns the id still held from the failed lookup into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException means callers never get a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
