/*
 * Binds the my_radio_button_content layout: a LinearLayout root holding a card expiry TextView, a
 * card icon ImageView and a card number TextView. inflate creates the views and forwards them to
 * bind, and bind also accepts a tree built elsewhere. The three children are looked up in a fixed
 * order, and the first that is absent ends binding with a NullPointerException naming its id. The
 * root is then stored both as rootView and as parkBookingsRow.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class MyRadioButtonContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mySeaRadioButtonCreditCardExp;

  @NonNull
  public final ImageView mySeaRadioButtonCreditCardIcon;

  @NonNull
  public final TextView mySeaRadioButtonCreditCardNumber;

  /**
   * Not found by id. bind assigns the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout parkBookingsRow;

  private MyRadioButtonContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mySeaRadioButtonCreditCardExp,
      @NonNull ImageView mySeaRadioButtonCreditCardIcon,
      @NonNull TextView mySeaRadioButtonCreditCardNumber,
      @NonNull LinearLayout parkBookingsRow) {
    this.rootView = rootView;
    this.mySeaRadioButtonCreditCardExp = mySeaRadioButtonCreditCardExp;
    this.mySeaRadioButtonCreditCardIcon = mySeaRadioButtonCreditCardIcon;
    this.mySeaRadioButtonCreditCardNumber = mySeaRadioButtonCreditCardNumber;
    this.parkBookingsRow = parkBookingsRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRadioButtonContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRadioButtonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true the root is added by hand below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.my_radio_button_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRadioButtonContentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child view can be named in the exception.
    int id;
    // A failed lookup breaks out with id set to the id it was searching for, and the error path
    // uses that id.
    missingId: {
      id = R.id.my_sea_radio_button_credit_card_exp;
      TextView mySeaRadioButtonCreditCardExp = ViewBindings.findChildViewById(rootView, id);
      if (mySeaRadioButtonCreditCardExp == null) {
        break missingId;
      }

      id = R.id.my_sea_radio_button_credit_card_icon;
      ImageView mySeaRadioButtonCreditCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (mySeaRadioButtonCreditCardIcon == null) {
        break missingId;
      }

      id = R.id.my_sea_radio_button_credit_card_number;
      TextView mySeaRadioButtonCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (mySeaRadioButtonCreditCardNumber == null) {
        break missingId;
      }

      // This cast comes after the lookups. With a root that is not a LinearLayout, a missing child
      // is still reported first, and only then does the cast fail with ClassCastException.
      LinearLayout parkBookingsRow = (LinearLayout) rootView;

      // The same root view goes in twice, once as rootView and once as parkBookingsRow.
      return new MyRadioButtonContentBinding((LinearLayout) rootView,
          mySeaRadioButtonCreditCardExp, mySeaRadioButtonCreditCardIcon,
          mySeaRadioButtonCreditCardNumber, parkBookingsRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
