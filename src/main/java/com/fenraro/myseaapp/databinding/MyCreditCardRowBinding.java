/*
 * Holds typed references to the views of the my_credit_card_row layout: a RelativeLayout root with
 * two TextViews and two ImageViews. An instance comes from inflate, which builds the view tree and
 * passes it to bind, or from bind called directly on a tree that already exists. The private
 * constructor is reached only from bind, after every child has been found. Lookups run in a fixed
 * order, and the first one that returns null stops binding with a NullPointerException that names
 * that id.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class MyCreditCardRowBinding implements ViewBinding {
  /**
   * Root of the layout, handed back by getRoot. bind casts the view it is given to RelativeLayout,
   * so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myCreditCardRowCardExp;

  @NonNull
  public final TextView myCreditCardRowCardNumber;

  @NonNull
  public final ImageView myCreditCardRowIcon;

  @NonNull
  public final ImageView myCreditCardRowRemove;

  private MyCreditCardRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView myCreditCardRowCardExp, @NonNull TextView myCreditCardRowCardNumber,
      @NonNull ImageView myCreditCardRowIcon, @NonNull ImageView myCreditCardRowRemove) {
    this.rootView = rootView;
    this.myCreditCardRowCardExp = myCreditCardRowCardExp;
    this.myCreditCardRowCardNumber = myCreditCardRowCardNumber;
    this.myCreditCardRowIcon = myCreditCardRowIcon;
    this.myCreditCardRowRemove = myCreditCardRowRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCreditCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCreditCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A parent, when given, only supplies layout params
    // for the root. Attaching happens by hand just below, so attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.my_credit_card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCreditCardRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to the id that failed.
    // For example, if the card number view is absent, id equals
    // R.id.my_credit_card_row_card_number even though the exp view was already found.
    missingId: {
      id = R.id.my_credit_card_row_card_exp;
      TextView myCreditCardRowCardExp = ViewBindings.findChildViewById(rootView, id);
      if (myCreditCardRowCardExp == null) {
        break missingId;
      }

      id = R.id.my_credit_card_row_card_number;
      TextView myCreditCardRowCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (myCreditCardRowCardNumber == null) {
        break missingId;
      }

      id = R.id.my_credit_card_row_icon;
      ImageView myCreditCardRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (myCreditCardRowIcon == null) {
        break missingId;
      }

      id = R.id.my_credit_card_row_remove;
      ImageView myCreditCardRowRemove = ViewBindings.findChildViewById(rootView, id);
      if (myCreditCardRowRemove == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new MyCreditCardRowBinding((RelativeLayout) rootView, myCreditCardRowCardExp,
          myCreditCardRowCardNumber, myCreditCardRowIcon, myCreditCardRowRemove);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
