/*
 * Binds the comment screen, with all of its views under a RelativeLayout root: a comment list of
 * the app's ExpandableHeightListView type, a progress bar, a label for the comment count, a write
 * button, a toolbar and a scroll view. inflate creates R.layout.activity_comment and passes the
 * root to bind, the one place the six views are resolved. bind checks them in field order and
 * builds an instance only once every lookup has returned a view. Callers then read the public
 * final fields directly.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.util.ExpandableHeightListView;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableHeightListView poiCommentsList;

  @NonNull
  public final ProgressBar poiCommentsProgressBar;

  @NonNull
  public final TextView poiCommentsTitleNumberOfCommentsLabel;

  @NonNull
  public final Button poiCommentsWriteCommentButtonLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ScrollView yachtsScrollView;

  private ActivityCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableHeightListView poiCommentsList,
      @NonNull ProgressBar poiCommentsProgressBar,
      @NonNull TextView poiCommentsTitleNumberOfCommentsLabel,
      @NonNull Button poiCommentsWriteCommentButtonLabel, @NonNull Toolbar toolbar,
      @NonNull ScrollView yachtsScrollView) {
    this.rootView = rootView;
    this.poiCommentsList = poiCommentsList;
    this.poiCommentsProgressBar = poiCommentsProgressBar;
    this.poiCommentsTitleNumberOfCommentsLabel = poiCommentsTitleNumberOfCommentsLabel;
    this.poiCommentsWriteCommentButtonLabel = poiCommentsWriteCommentButtonLabel;
    this.toolbar = toolbar;
    this.yachtsScrollView = yachtsScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and no layout params from a
    // container are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The addView after it attaches only on request and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.poi_comments_list;
      // The cast expects the app's list subclass; a plain ListView under this id would throw
      // ClassCastException rather than the missing-view error.
      ExpandableHeightListView poiCommentsList = (ExpandableHeightListView) ViewBindings.findChildViewById(rootView, id);
      if (poiCommentsList == null) {
        break missingId;
      }

      // Worked case: if both the progress bar and the scroll view are absent, control breaks out
      // here. The message names poi_comments_progressBar, and the scroll view is never looked up.
      id = R.id.poi_comments_progressBar;
      ProgressBar poiCommentsProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (poiCommentsProgressBar == null) {
        break missingId;
      }

      id = R.id.poi_comments_title_number_of_comments_label;
      TextView poiCommentsTitleNumberOfCommentsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (poiCommentsTitleNumberOfCommentsLabel == null) {
        break missingId;
      }

      id = R.id.poi_comments_write_comment_button_label;
      Button poiCommentsWriteCommentButtonLabel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (poiCommentsWriteCommentButtonLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yachts_scroll_view;
      ScrollView yachtsScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (yachtsScrollView == null) {
        break missingId;
      }

      // Every local here passed its null check, so the instance never holds a null field. The root
      // cast still fails if the layout's root is not a RelativeLayout.
      return new ActivityCommentBinding((RelativeLayout) rootView, poiCommentsList,
          poiCommentsProgressBar, poiCommentsTitleNumberOfCommentsLabel,
          poiCommentsWriteCommentButtonLabel, toolbar, yachtsScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
