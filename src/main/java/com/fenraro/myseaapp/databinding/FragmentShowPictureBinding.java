/*
 * Binds the fragment_show_picture layout: a FrameLayout root plus an image, a progress bar and a
 * text view found among its children. The inflate overloads build the tree and call bind, which
 * looks up each child id in order. It constructs the object only once all three lookups succeed;
 * otherwise it throws, naming the first missing id. The main-layout field is not looked up at all
 * but is the root itself, so getRoot and fragmentShowPictureMainLayout return the same object.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

/**
 * A view binding class for the layout {@link R.layout#fragment_show_picture}.
 */
public final class FragmentShowPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentShowPictureImage;

  @NonNull
  public final ProgressBar fragmentShowPictureLoading;

  /**
   * Same object as rootView; bind sets both from casts of the one passed view.
   */
  @NonNull
  public final FrameLayout fragmentShowPictureMainLayout;

  @NonNull
  public final TextView fragmentShowPictureMoreText;

  private FragmentShowPictureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentShowPictureImage,
      @NonNull ProgressBar fragmentShowPictureLoading,
      @NonNull FrameLayout fragmentShowPictureMainLayout,
      @NonNull TextView fragmentShowPictureMoreText) {
    this.rootView = rootView;
    this.fragmentShowPictureImage = fragmentShowPictureImage;
    this.fragmentShowPictureLoading = fragmentShowPictureLoading;
    this.fragmentShowPictureMainLayout = fragmentShowPictureMainLayout;
    this.fragmentShowPictureMoreText = fragmentShowPictureMoreText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_show_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowPictureBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Each failed lookup breaks out with id set to that lookup. For example, a tree with the image
    // but no progress bar leaves id at R.id.fragment_show_picture_loading.
    missingId: {
      id = R.id.fragment_show_picture_image;
      ImageView fragmentShowPictureImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShowPictureImage == null) {
        break missingId;
      }

      id = R.id.fragment_show_picture_loading;
      ProgressBar fragmentShowPictureLoading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShowPictureLoading == null) {
        break missingId;
      }

      // This view is the root itself, taken by cast rather than by lookup because
      // findChildViewById searches only below the root. A root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout fragmentShowPictureMainLayout = (FrameLayout) rootView;

      id = R.id.fragment_show_picture_more_text;
      TextView fragmentShowPictureMoreText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShowPictureMoreText == null) {
        break missingId;
      }

      return new FragmentShowPictureBinding((FrameLayout) rootView, fragmentShowPictureImage,
          fragmentShowPictureLoading, fragmentShowPictureMainLayout, fragmentShowPictureMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the failed id, so callers see which view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
