/*
 * Ties the activity_view_poi_picture layout to three fields under a LinearLayoutCompat root: a
 * Toolbar, a ViewPager2 pager and a CircleIndicator3 from the circleindicator library. inflate
 * turns the layout into views. bind looks up the three ids beneath the root and returns the
 * instance only when all of them exist; otherwise it throws a NullPointerException that names the
 * missing id.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenraro.myseaapp.R;

import me.relex.circleindicator.CircleIndicator3;

public final class ActivityViewPoiPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A CircleIndicator3 view from the circleindicator library, looked up by id like the platform
   * views.
   */
  @NonNull
  public final CircleIndicator3 viewPoiPictureIndicator;

  @NonNull
  public final ViewPager2 viewPoiPicturePager;

  /**
   * Private; only bind constructs instances, after checking each argument.
   */
  private ActivityViewPoiPictureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Toolbar toolbar, @NonNull CircleIndicator3 viewPoiPictureIndicator,
      @NonNull ViewPager2 viewPoiPicturePager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewPoiPictureIndicator = viewPoiPictureIndicator;
    this.viewPoiPicturePager = viewPoiPicturePager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPoiPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPoiPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned View is the layout root; bind casts it to
    // LinearLayoutCompat.
    View root = inflater.inflate(R.layout.activity_view_poi_picture, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPoiPictureBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // Lookups run toolbar, indicator, pager; the first null breaks out with id naming that view.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_poi_picture_indicator;
      // A view of another class at this id would make the assignment throw ClassCastException, not
      // break out of the block.
      CircleIndicator3 viewPoiPictureIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPoiPictureIndicator == null) {
        break missingId;
      }

      id = R.id.view_poi_picture_pager;
      ViewPager2 viewPoiPicturePager = ViewBindings.findChildViewById(rootView, id);
      if (viewPoiPicturePager == null) {
        break missingId;
      }

      // Reached only after all three views were found; the root must be a LinearLayoutCompat for
      // the cast.
      return new ActivityViewPoiPictureBinding((LinearLayoutCompat) rootView, toolbar,
          viewPoiPictureIndicator, viewPoiPicturePager);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
