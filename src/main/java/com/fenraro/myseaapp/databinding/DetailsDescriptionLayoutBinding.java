/*
 * Binds the details description layout, where the root LinearLayout doubles as the description
 * container and one TextView inside it is found by id. bind casts the root first and then looks up
 * the text view. It returns a binding holding the root twice, once as the root and once as the
 * container, along with the text view, or throws a NullPointerException naming the missing id.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class DetailsDescriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up: bind stores the root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout detailsDescriptionLayout;

  /**
   * The only view bind must find by id.
   */
  @NonNull
  public final TextView detailsDescriptionText;

  private DetailsDescriptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsDescriptionLayout, @NonNull TextView detailsDescriptionText) {
    this.rootView = rootView;
    this.detailsDescriptionLayout = detailsDescriptionLayout;
    this.detailsDescriptionText = detailsDescriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; attaching getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens separately so that bind gets
    // the layout root.
    View root = inflater.inflate(R.layout.details_description_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsDescriptionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast happens before the lookup, so a non-LinearLayout root throws ClassCastException
      // regardless of the text view.
      LinearLayout detailsDescriptionLayout = (LinearLayout) rootView;

      id = R.id.details_description_text;
      // A null result means no descendant has this id and sends control to the exception.
      TextView detailsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescriptionText == null) {
        break missingId;
      }

      return new DetailsDescriptionLayoutBinding((LinearLayout) rootView, detailsDescriptionLayout,
          detailsDescriptionText);
    }
    // Looks up the failed id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
