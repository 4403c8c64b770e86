/*
 * Binds the comments button layout, where the root RelativeLayout acts as the button itself and
 * one TextView inside it is found by id. bind casts the root first and then looks up the text
 * view. If that view is absent, bind throws a NullPointerException naming its id; otherwise it
 * returns a binding holding the root twice, once as the root and once as the button, and the text
 * view.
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

public final class DetailsCommentsButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so a listener or state set through this field or through getRoot()
   * affects one view.
   */
  @NonNull
  public final RelativeLayout detailsCommentsButton;

  /**
   * The only view bind must find by id; its absence makes binding fail.
   */
  @NonNull
  public final TextView detailsCommentsButtonText;

  private DetailsCommentsButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailsCommentsButton, @NonNull TextView detailsCommentsButtonText) {
    this.rootView = rootView;
    this.detailsCommentsButton = detailsCommentsButton;
    this.detailsCommentsButtonText = detailsCommentsButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsCommentsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsCommentsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens below so that bind receives
    // the layout's root and not the parent.
    View root = inflater.inflate(R.layout.details_comments_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsCommentsButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Casting before the lookup means a root that is not a RelativeLayout fails with
      // ClassCastException even when the text view exists.
      RelativeLayout detailsCommentsButton = (RelativeLayout) rootView;

      id = R.id.details_comments_button_text;
      // Searches below the root for the text; a null result jumps past the constructor to the
      // exception.
      TextView detailsCommentsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (detailsCommentsButtonText == null) {
        break missingId;
      }

      return new DetailsCommentsButtonBinding((RelativeLayout) rootView, detailsCommentsButton,
          detailsCommentsButtonText);
    }
    // Named by resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
