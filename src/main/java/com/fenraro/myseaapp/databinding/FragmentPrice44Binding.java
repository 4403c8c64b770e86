/*
 * Holds typed references to the twelve views of the fragment_price44 layout under its LinearLayout
 * root, in high, mid and off groups of four views each. Either inflate overload builds the view
 * tree and hands it to bind. bind looks up every child id in a fixed order and passes the results
 * to the private constructor, so a binding object exists only with all twelve fields set. Callers
 * reach the root through getRoot and the children through the public final fields, which never
 * change after construction.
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

/**
 * A view binding class for the layout {@link R.layout#fragment_price44}.
 */
public final class FragmentPrice44Binding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind fills it by casting the view it was given, so it
   * is the same object the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the high group: the high text, its arrow image, its average text and its
   * LinearLayout. The mid and off groups below repeat the same four types in the same order.
   */
  @NonNull
  public final TextView priceInfoPrice44High;

  @NonNull
  public final ImageView priceInfoPrice44HighArrow;

  @NonNull
  public final TextView priceInfoPrice44HighAverage;

  @NonNull
  public final LinearLayout priceInfoPrice44HighLayout;

  @NonNull
  public final TextView priceInfoPrice44Mid;

  @NonNull
  public final ImageView priceInfoPrice44MidArrow;

  @NonNull
  public final TextView priceInfoPrice44MidAverage;

  @NonNull
  public final LinearLayout priceInfoPrice44MidLayout;

  @NonNull
  public final TextView priceInfoPrice44Off;

  @NonNull
  public final ImageView priceInfoPrice44OffArrow;

  @NonNull
  public final TextView priceInfoPrice44OffAverage;

  @NonNull
  public final LinearLayout priceInfoPrice44OffLayout;

  private FragmentPrice44Binding(@NonNull LinearLayout rootView,
      @NonNull TextView priceInfoPrice44High, @NonNull ImageView priceInfoPrice44HighArrow,
      @NonNull TextView priceInfoPrice44HighAverage,
      @NonNull LinearLayout priceInfoPrice44HighLayout, @NonNull TextView priceInfoPrice44Mid,
      @NonNull ImageView priceInfoPrice44MidArrow, @NonNull TextView priceInfoPrice44MidAverage,
      @NonNull LinearLayout priceInfoPrice44MidLayout, @NonNull TextView priceInfoPrice44Off,
      @NonNull ImageView priceInfoPrice44OffArrow, @NonNull TextView priceInfoPrice44OffAverage,
      @NonNull LinearLayout priceInfoPrice44OffLayout) {
    this.rootView = rootView;
    this.priceInfoPrice44High = priceInfoPrice44High;
    this.priceInfoPrice44HighArrow = priceInfoPrice44HighArrow;
    this.priceInfoPrice44HighAverage = priceInfoPrice44HighAverage;
    this.priceInfoPrice44HighLayout = priceInfoPrice44HighLayout;
    this.priceInfoPrice44Mid = priceInfoPrice44Mid;
    this.priceInfoPrice44MidArrow = priceInfoPrice44MidArrow;
    this.priceInfoPrice44MidAverage = priceInfoPrice44MidAverage;
    this.priceInfoPrice44MidLayout = priceInfoPrice44MidLayout;
    this.priceInfoPrice44Off = priceInfoPrice44Off;
    this.priceInfoPrice44OffArrow = priceInfoPrice44OffArrow;
    this.priceInfoPrice44OffAverage = priceInfoPrice44OffAverage;
    this.priceInfoPrice44OffLayout = priceInfoPrice44OffLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, and nothing is
   * attached.
   */
  @NonNull
  public static FragmentPrice44Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrice44Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams suited to
    // parent while leaving the attach step to the lines below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_price44, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrice44Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // The labeled block runs every lookup in order. A break skips the constructor call and lands
    // on the error path, with id still holding the lookup that failed. For example, if high and
    // high_arrow are found but high_average is not, id is R.id.price_info_price44_high_average
    // when the break happens.
    missingId: {
      id = R.id.price_info_price44_high;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id. The later ids are never looked up once one fails.
      TextView priceInfoPrice44High = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice44High == null) {
        break missingId;
      }

      id = R.id.price_info_price44_high_arrow;
      ImageView priceInfoPrice44HighArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice44HighArrow == null) {
        break missingId;
      }

      id = R.id.price_info_price44_high_average;
      TextView priceInfoPrice44HighAverage = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice44HighAverage == null) {
        break missingId;
      }

      id = R.id.price_info_price44_high_layout;
      LinearLayout priceInfoPrice44HighLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice44HighLayout == null) {
        break missingId;
      }

      id = R.id.price_info_price44_mid;
      TextView priceInfoPrice44Mid = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice44Mid == null) {
        break missingId;
      }

      id = R.id.price_info_price44_mid_arrow;
      ImageView priceInfoPrice44MidArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice44MidArrow == null) {
        break missingId;
      }

      id = R.id.price_info_price44_mid_average;
      TextView priceInfoPrice44MidAverage = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice44MidAverage == null) {
        break missingId;
      }

      id = R.id.price_info_price44_mid_layout;
      LinearLayout priceInfoPrice44MidLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice44MidLayout == null) {
        break missingId;
      }

      id = R.id.price_info_price44_off;
      TextView priceInfoPrice44Off = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice44Off == null) {
        break missingId;
      }

      id = R.id.price_info_price44_off_arrow;
      ImageView priceInfoPrice44OffArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice44OffArrow == null) {
        break missingId;
      }

      id = R.id.price_info_price44_off_average;
      TextView priceInfoPrice44OffAverage = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice44OffAverage == null) {
        break missingId;
      }

      id = R.id.price_info_price44_off_layout;
      LinearLayout priceInfoPrice44OffLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice44OffLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a LinearLayout, even when all
      // twelve children were found.
      return new FragmentPrice44Binding((LinearLayout) rootView, priceInfoPrice44High,
          priceInfoPrice44HighArrow, priceInfoPrice44HighAverage, priceInfoPrice44HighLayout,
          priceInfoPrice44Mid, priceInfoPrice44MidArrow, priceInfoPrice44MidAverage,
          priceInfoPrice44MidLayout, priceInfoPrice44Off, priceInfoPrice44OffArrow,
          priceInfoPrice44OffAverage, priceInfoPrice44OffLayout);
    }
    // getResourceName gives the full package:type/entry form, so the message names the view as
    // com.fenraro.myseaapp:id/price_info_price44_high_average rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
