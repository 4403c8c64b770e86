/*
 * Binds the beach detail screen under a RelativeLayout root. It holds three LinearLayout
 * containers paired with three TextViews (bottom type, color, tags), plus a toolbar. inflate
 * creates R.layout.activity_details_beaches_layout and forwards the root to bind, so the seven
 * lookups live in one place. bind resolves them in field order, container before text in each
 * pair, and returns a holder only when all seven exist. Otherwise it throws a NullPointerException
 * naming the first id missing. The holder keeps no state beyond these final references.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityDetailsBeachesLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed as RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout detailsBeachBottomTypeLayout;

  @NonNull
  public final TextView detailsBeachBottomTypeText;

  @NonNull
  public final LinearLayout detailsBeachColorLayout;

  @NonNull
  public final TextView detailsBeachColorText;

  @NonNull
  public final LinearLayout detailsBeachTagsLayout;

  @NonNull
  public final TextView detailsBeachTagsText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDetailsBeachesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout detailsBeachBottomTypeLayout,
      @NonNull TextView detailsBeachBottomTypeText,
      @NonNull LinearLayout detailsBeachColorLayout, @NonNull TextView detailsBeachColorText,
      @NonNull LinearLayout detailsBeachTagsLayout, @NonNull TextView detailsBeachTagsText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailsBeachBottomTypeLayout = detailsBeachBottomTypeLayout;
    this.detailsBeachBottomTypeText = detailsBeachBottomTypeText;
    this.detailsBeachColorLayout = detailsBeachColorLayout;
    this.detailsBeachColorText = detailsBeachColorText;
    this.detailsBeachTagsLayout = detailsBeachTagsLayout;
    this.detailsBeachTagsText = detailsBeachTagsText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsBeachesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, so the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBeachesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only supplies layout params. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_details_beaches_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBeachesLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Worked case: if the color text and the tags layout are both absent, control breaks at the
      // color text check. The message names details_beach_color_text, and the later lookups never
      // run.
      id = R.id.details_beach_bottom_type_layout;
      LinearLayout detailsBeachBottomTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsBeachBottomTypeLayout == null) {
        break missingId;
      }

      id = R.id.details_beach_bottom_type_text;
      TextView detailsBeachBottomTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsBeachBottomTypeText == null) {
        break missingId;
      }

      id = R.id.details_beach_color_layout;
      LinearLayout detailsBeachColorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsBeachColorLayout == null) {
        break missingId;
      }

      id = R.id.details_beach_color_text;
      TextView detailsBeachColorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsBeachColorText == null) {
        break missingId;
      }

      id = R.id.details_beach_tags_layout;
      LinearLayout detailsBeachTagsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsBeachTagsLayout == null) {
        break missingId;
      }

      id = R.id.details_beach_tags_text;
      TextView detailsBeachTagsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsBeachTagsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All seven locals passed their null checks. The only failure left here is the cast, when
      // the layout root is not a RelativeLayout.
      return new ActivityDetailsBeachesLayoutBinding((RelativeLayout) rootView,
          detailsBeachBottomTypeLayout, detailsBeachBottomTypeText, detailsBeachColorLayout,
          detailsBeachColorText, detailsBeachTagsLayout, detailsBeachTagsText, toolbar);
    }
    // id holds the constant assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
