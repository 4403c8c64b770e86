/*
 * Binds fragment_price33. Its LinearLayout root must contain twelve views in three groups, High,
 * Mid and Off, and each group has a text view, an arrow image, an average text view and a
 * LinearLayout. inflate builds the layout and passes its root to bind, which looks up all twelve
 * by id and hands them to the private constructor. The constructor stores them in final public
 * fields in the same group order. Because every lookup starts from the root, nothing here depends
 * on which of these views contains which. A missing view makes bind throw, so an existing binding
 * always holds all twelve.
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

public final class FragmentPrice33Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First view of the High group, whose four views appear in the order text, arrow, average,
   * layout; the Mid and Off groups follow that same pattern.
   */
  @NonNull
  public final TextView priceInfoPrice33High;

  @NonNull
  public final ImageView priceInfoPrice33HighArrow;

  @NonNull
  public final TextView priceInfoPrice33HighAverage;

  /**
   * Looked up by its own id from the root, like the views named after it; whether it contains them
   * is left to the layout.
   */
  @NonNull
  public final LinearLayout priceInfoPrice33HighLayout;

  /**
   * Start of the Mid group.
   */
  @NonNull
  public final TextView priceInfoPrice33Mid;

  @NonNull
  public final ImageView priceInfoPrice33MidArrow;

  @NonNull
  public final TextView priceInfoPrice33MidAverage;

  @NonNull
  public final LinearLayout priceInfoPrice33MidLayout;

  /**
   * Start of the Off group, the last one checked by bind.
   */
  @NonNull
  public final TextView priceInfoPrice33Off;

  @NonNull
  public final ImageView priceInfoPrice33OffArrow;

  @NonNull
  public final TextView priceInfoPrice33OffAverage;

  @NonNull
  public final LinearLayout priceInfoPrice33OffLayout;

  /**
   * Arguments follow the field order, group by group, and bind passes them in that order; swapping
   * two same-typed arguments would compile but bind the wrong views.
   */
  private FragmentPrice33Binding(@NonNull LinearLayout rootView,
      @NonNull TextView priceInfoPrice33High, @NonNull ImageView priceInfoPrice33HighArrow,
      @NonNull TextView priceInfoPrice33HighAverage,
      @NonNull LinearLayout priceInfoPrice33HighLayout, @NonNull TextView priceInfoPrice33Mid,
      @NonNull ImageView priceInfoPrice33MidArrow, @NonNull TextView priceInfoPrice33MidAverage,
      @NonNull LinearLayout priceInfoPrice33MidLayout, @NonNull TextView priceInfoPrice33Off,
      @NonNull ImageView priceInfoPrice33OffArrow, @NonNull TextView priceInfoPrice33OffAverage,
      @NonNull LinearLayout priceInfoPrice33OffLayout) {
    this.rootView = rootView;
    this.priceInfoPrice33High = priceInfoPrice33High;
    this.priceInfoPrice33HighArrow = priceInfoPrice33HighArrow;
    this.priceInfoPrice33HighAverage = priceInfoPrice33HighAverage;
    this.priceInfoPrice33HighLayout = priceInfoPrice33HighLayout;
    this.priceInfoPrice33Mid = priceInfoPrice33Mid;
    this.priceInfoPrice33MidArrow = priceInfoPrice33MidArrow;
    this.priceInfoPrice33MidAverage = priceInfoPrice33MidAverage;
    this.priceInfoPrice33MidLayout = priceInfoPrice33MidLayout;
    this.priceInfoPrice33Off = priceInfoPrice33Off;
    this.priceInfoPrice33OffArrow = priceInfoPrice33OffArrow;
    this.priceInfoPrice33OffAverage = priceInfoPrice33OffAverage;
    this.priceInfoPrice33OffLayout = priceInfoPrice33OffLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrice33Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrice33Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns this layout's root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_price33, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrice33Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Twelve lookups run High, then Mid, then Off. For example, if mid_arrow and off_layout are
    // both missing, the block breaks at mid_arrow, off_layout is never checked, and the message
    // names only mid_arrow.
    missingId: {
      id = R.id.price_info_price33_high;
      TextView priceInfoPrice33High = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice33High == null) {
        break missingId;
      }

      id = R.id.price_info_price33_high_arrow;
      ImageView priceInfoPrice33HighArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice33HighArrow == null) {
        break missingId;
      }

      id = R.id.price_info_price33_high_average;
      TextView priceInfoPrice33HighAverage = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice33HighAverage == null) {
        break missingId;
      }

      id = R.id.price_info_price33_high_layout;
      LinearLayout priceInfoPrice33HighLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice33HighLayout == null) {
        break missingId;
      }

      id = R.id.price_info_price33_mid;
      TextView priceInfoPrice33Mid = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice33Mid == null) {
        break missingId;
      }

      id = R.id.price_info_price33_mid_arrow;
      ImageView priceInfoPrice33MidArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice33MidArrow == null) {
        break missingId;
      }

      id = R.id.price_info_price33_mid_average;
      TextView priceInfoPrice33MidAverage = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice33MidAverage == null) {
        break missingId;
      }

      id = R.id.price_info_price33_mid_layout;
      LinearLayout priceInfoPrice33MidLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice33MidLayout == null) {
        break missingId;
      }

      id = R.id.price_info_price33_off;
      TextView priceInfoPrice33Off = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice33Off == null) {
        break missingId;
      }

      id = R.id.price_info_price33_off_arrow;
      ImageView priceInfoPrice33OffArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice33OffArrow == null) {
        break missingId;
      }

      id = R.id.price_info_price33_off_average;
      TextView priceInfoPrice33OffAverage = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice33OffAverage == null) {
        break missingId;
      }

      id = R.id.price_info_price33_off_layout;
      LinearLayout priceInfoPrice33OffLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPrice33OffLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views; the cast requires the root to be a
      // LinearLayout.
      return new FragmentPrice33Binding((LinearLayout) rootView, priceInfoPrice33High,
          priceInfoPrice33HighArrow, priceInfoPrice33HighAverage, priceInfoPrice33HighLayout,
          priceInfoPrice33Mid, priceInfoPrice33MidArrow, priceInfoPrice33MidAverage,
          priceInfoPrice33MidLayout, priceInfoPrice33Off, priceInfoPrice33OffArrow,
          priceInfoPrice33OffAverage, priceInfoPrice33OffLayout);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
