/*
 * Holds references to the activity_show_picture layout's page indicator, ViewPager2 pager and
 * toolbar under a LinearLayoutCompat root. inflate hands the inflated root to bind, which looks up
 * the three views in order (indicator, pager, toolbar) and constructs the holder only when all are
 * present. The binding only stores the views: it does not connect the indicator to the pager or
 * set any adapter.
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

public final class ActivityShowPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the library's CircleIndicator3 class, so the view at show_picture_indicator must be
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleIndicator3 showPictureIndicator;

  @NonNull
  public final ViewPager2 showPicturePager;

  @NonNull
  public final Toolbar toolbar;

  private ActivityShowPictureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleIndicator3 showPictureIndicator, @NonNull ViewPager2 showPicturePager,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.showPictureIndicator = showPictureIndicator;
    this.showPicturePager = showPicturePager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked, so bind always gets the
    // layout's own root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_show_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPictureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break here leaves id on the failed lookup. For example, a missing pager reports
    // show_picture_pager, and the toolbar is left unchecked.
    missingId: {
      id = R.id.show_picture_indicator;
      CircleIndicator3 showPictureIndicator = ViewBindings.findChildViewById(rootView, id);
      if (showPictureIndicator == null) {
        break missingId;
      }

      id = R.id.show_picture_pager;
      ViewPager2 showPicturePager = ViewBindings.findChildViewById(rootView, id);
      if (showPicturePager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityShowPictureBinding((LinearLayoutCompat) rootView, showPictureIndicator,
          showPicturePager, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
