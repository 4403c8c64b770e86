/*
 * Wraps the details_related_pois_button layout and exposes its RelativeLayout root twice, as
 * rootView and as detailsRelatedPoisButton, along with one required TextView. inflate builds the
 * tree and hands it to bind. bind casts the root and then looks up the text child by id, throwing
 * a NullPointerException that names the id if the child is absent.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class DetailsRelatedPoisButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final RelativeLayout detailsRelatedPoisButton;

  @NonNull
  public final TextView detailsRelatedPoisButtonText;

  private DetailsRelatedPoisButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailsRelatedPoisButton,
      @NonNull TextView detailsRelatedPoisButtonText) {
    this.rootView = rootView;
    this.detailsRelatedPoisButton = detailsRelatedPoisButton;
    this.detailsRelatedPoisButtonText = detailsRelatedPoisButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsRelatedPoisButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsRelatedPoisButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation; the view is attached only if requested, and
    // in that case parent must be non-null.
    View root = inflater.inflate(R.layout.details_related_pois_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsRelatedPoisButtonBinding bind(@NonNull View rootView) {
    int id;
    // The cast comes before any lookup, so a root of another type fails with ClassCastException
    // before the missing-view check runs.
    missingId: {
      RelativeLayout detailsRelatedPoisButton = (RelativeLayout) rootView;

      id = R.id.details_related_pois_button_text;
      TextView detailsRelatedPoisButtonText = ViewBindings.findChildViewById(rootView, id);
      if (detailsRelatedPoisButtonText == null) {
        break missingId;
      }

      return new DetailsRelatedPoisButtonBinding((RelativeLayout) rootView,
          detailsRelatedPoisButton, detailsRelatedPoisButtonText);
    }
    // Reached only when the text view was not found; id still holds
    // details_related_pois_button_text, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
