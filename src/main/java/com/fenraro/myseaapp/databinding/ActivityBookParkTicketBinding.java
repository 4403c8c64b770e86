/*
 * Wraps the activity_book_park_ticket layout so callers reach its eleven child views through typed
 * final fields instead of repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated view straight to bind.
 * bind resolves every required ID under the root in a fixed order. It calls the private
 * constructor only when all of them are present, so an instance never holds a null view. A missing
 * view ends binding with a NullPointerException that names that resource.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

/**
 * A view binding for the {@link com.fenraro.myseaapp.R.layout#activity_book_park_ticket} XML layout
 */
@SuppressWarnings("unused")
public final class ActivityBookParkTicketBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookParkTicketDescription;

  @NonNull
  public final Button bookParkTicketNextButton;

  @NonNull
  public final TextView bookParkTicketPeriod;

  @NonNull
  public final ImageView bookParkTicketPicture;

  @NonNull
  public final TextView bookParkTicketTitle;

  @NonNull
  public final TextView bookParkTicketTotalPrice;

  @NonNull
  public final LinearLayout bookParkTicketTotalPriceLayout;

  @NonNull
  public final TextView bookParkTicketValidity;

  @NonNull
  public final LinearLayout bookParkValidityInfoLayout;

  @NonNull
  public final TextView bookParkValidityInfoText;

  /**
   * Looked up by the shared ID R.id.toolbar, the same ID the other two bindings here use.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each stored argument is non-null.
   */
  private ActivityBookParkTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookParkTicketDescription, @NonNull Button bookParkTicketNextButton,
      @NonNull TextView bookParkTicketPeriod, @NonNull ImageView bookParkTicketPicture,
      @NonNull TextView bookParkTicketTitle, @NonNull TextView bookParkTicketTotalPrice,
      @NonNull LinearLayout bookParkTicketTotalPriceLayout,
      @NonNull TextView bookParkTicketValidity, @NonNull LinearLayout bookParkValidityInfoLayout,
      @NonNull TextView bookParkValidityInfoText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bookParkTicketDescription = bookParkTicketDescription;
    this.bookParkTicketNextButton = bookParkTicketNextButton;
    this.bookParkTicketPeriod = bookParkTicketPeriod;
    this.bookParkTicketPicture = bookParkTicketPicture;
    this.bookParkTicketTitle = bookParkTicketTitle;
    this.bookParkTicketTotalPrice = bookParkTicketTotalPrice;
    this.bookParkTicketTotalPriceLayout = bookParkTicketTotalPriceLayout;
    this.bookParkTicketValidity = bookParkTicketValidity;
    this.bookParkValidityInfoLayout = bookParkValidityInfoLayout;
    this.bookParkValidityInfoText = bookParkValidityInfoText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and takes no layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityBookParkTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityBookParkTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, if given, only supplies layout
    // parameters, and attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_book_park_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so on a missing view the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated instance of this layout; rootView must be a RelativeLayout, but it is
   * cast only at the end, after all lookups.
   */
  @NonNull
  public static ActivityBookParkTicketBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // id is declared outside the labeled block so the code after it can still read the last ID
    // tried.
    missingId: {
      // The lookup order decides which ID is reported: if book_park_ticket_period is missing,
      // description and next button resolve, id becomes the period ID, and the break skips the
      // remaining eight lookups.
      id = R.id.book_park_ticket_description;
      TextView bookParkTicketDescription = ViewBindings.findChildViewById(rootView, id);
      if (bookParkTicketDescription == null) {
        break missingId;
      }

      id = R.id.book_park_ticket_next_button;
      Button bookParkTicketNextButton = ViewBindings.findChildViewById(rootView, id);
      if (bookParkTicketNextButton == null) {
        break missingId;
      }

      id = R.id.book_park_ticket_period;
      TextView bookParkTicketPeriod = ViewBindings.findChildViewById(rootView, id);
      if (bookParkTicketPeriod == null) {
        break missingId;
      }

      id = R.id.book_park_ticket_picture;
      ImageView bookParkTicketPicture = ViewBindings.findChildViewById(rootView, id);
      if (bookParkTicketPicture == null) {
        break missingId;
      }

      id = R.id.book_park_ticket_title;
      TextView bookParkTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookParkTicketTitle == null) {
        break missingId;
      }

      id = R.id.book_park_ticket_total_price;
      TextView bookParkTicketTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (bookParkTicketTotalPrice == null) {
        break missingId;
      }

      id = R.id.book_park_ticket_total_price_layout;
      LinearLayout bookParkTicketTotalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookParkTicketTotalPriceLayout == null) {
        break missingId;
      }

      id = R.id.book_park_ticket_validity;
      TextView bookParkTicketValidity = ViewBindings.findChildViewById(rootView, id);
      if (bookParkTicketValidity == null) {
        break missingId;
      }

      id = R.id.book_park_validity_info_layout;
      LinearLayout bookParkValidityInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookParkValidityInfoLayout == null) {
        break missingId;
      }

      id = R.id.book_park_validity_info_text;
      TextView bookParkValidityInfoText = ViewBindings.findChildViewById(rootView, id);
      if (bookParkValidityInfoText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ActivityBookParkTicketBinding((RelativeLayout) rootView,
          bookParkTicketDescription, bookParkTicketNextButton, bookParkTicketPeriod,
          bookParkTicketPicture, bookParkTicketTitle, bookParkTicketTotalPrice,
          bookParkTicketTotalPriceLayout, bookParkTicketValidity, bookParkValidityInfoLayout,
          bookParkValidityInfoText, toolbar);
    }
    // getResourceName turns the integer ID into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
