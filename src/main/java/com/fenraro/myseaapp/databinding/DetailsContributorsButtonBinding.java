/*
 * Binds the contributors button layout: the root RelativeLayout serves as the button and one
 * TextView inside it is found by id. bind casts the root, then looks up the text. It either
 * returns a binding that holds both views or throws a NullPointerException naming the id it could
 * not find.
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

public final class DetailsContributorsButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, stored under the button's name.
   */
  @NonNull
  public final RelativeLayout detailsContributorsButton;

  /**
   * Required child; binding fails if the layout has no view with its id.
   */
  @NonNull
  public final TextView detailsContributorsButtonText;

  private DetailsContributorsButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailsContributorsButton,
      @NonNull TextView detailsContributorsButtonText) {
    this.rootView = rootView;
    this.detailsContributorsButton = detailsContributorsButton;
    this.detailsContributorsButtonText = detailsContributorsButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsContributorsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsContributorsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only; attachment follows, so the view passed to bind
    // is the layout root.
    View root = inflater.inflate(R.layout.details_contributors_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsContributorsButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root of another type throws ClassCastException
      // whether or not the text view exists.
      RelativeLayout detailsContributorsButton = (RelativeLayout) rootView;

      id = R.id.details_contributors_button_text;
      // A view with this id that is not a TextView fails the assignment with ClassCastException;
      // no view with it gives null and ends binding.
      TextView detailsContributorsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (detailsContributorsButtonText == null) {
        break missingId;
      }

      return new DetailsContributorsButtonBinding((RelativeLayout) rootView,
          detailsContributorsButton, detailsContributorsButtonText);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
