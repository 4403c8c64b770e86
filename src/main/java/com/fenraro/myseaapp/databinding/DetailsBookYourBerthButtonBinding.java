/*
 * Binds the book-your-berth button layout; its root RelativeLayout is the only view exposed, so
 * bind does no id lookups and just casts the root.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenraro.myseaapp.R;

public final class DetailsBookYourBerthButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind stores the root under this name as well.
   */
  @NonNull
  public final RelativeLayout detailsBookBerthButton;

  private DetailsBookYourBerthButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailsBookBerthButton) {
    this.rootView = rootView;
    this.detailsBookBerthButton = detailsBookBerthButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsBookYourBerthButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsBookYourBerthButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_book_your_berth_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsBookYourBerthButtonBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and be stored, because casting null
    // does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout throws ClassCastException here.
    RelativeLayout detailsBookBerthButton = (RelativeLayout) rootView;

    return new DetailsBookYourBerthButtonBinding((RelativeLayout) rootView, detailsBookBerthButton);
  }
}
