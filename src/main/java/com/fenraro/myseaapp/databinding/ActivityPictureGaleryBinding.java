/*
 * Binds the activity_picture_galery layout, whose root is a LinearLayoutCompat, to typed fields
 * for its grid and toolbar. inflate builds the tree and passes the root to bind. bind finds both
 * views by id and throws, naming the first one that is missing.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityPictureGaleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final GridView picturesGridview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private ActivityPictureGaleryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GridView picturesGridview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.picturesGridview = picturesGridview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureGaleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureGaleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_galery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureGaleryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The grid is looked up before the toolbar, so if both are absent the message names
    // pictures_gridview.
    missingId: {
      id = R.id.pictures_gridview;
      GridView picturesGridview = ViewBindings.findChildViewById(rootView, id);
      if (picturesGridview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException, which
      // happens only after both lookups succeed.
      return new ActivityPictureGaleryBinding((LinearLayoutCompat) rootView, picturesGridview,
          toolbar);
    }
    // Converts the id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
