/*
 * Keeps typed references to the views of the contributors details layout: a list view, a progress
 * bar and a toolbar under a RelativeLayout root. The inflate overloads build the tree and call
 * bind, which resolves those three views in order. Bind constructs the object only when each
 * lookup succeeds, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityDetailsContributorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ListView; a view of another class under this id makes bind throw ClassCastException
   * instead of reporting a missing view.
   */
  @NonNull
  public final ListView detailsContributorsListOfContributors;

  @NonNull
  public final ProgressBar detailsContributorsProgressBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDetailsContributorsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView detailsContributorsListOfContributors,
      @NonNull ProgressBar detailsContributorsProgressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailsContributorsListOfContributors = detailsContributorsListOfContributors;
    this.detailsContributorsProgressBar = detailsContributorsProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsContributorsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsContributorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself for bind;
    // parent only supplies layout parameters, and a true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_details_contributors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsContributorsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.details_contributors_list_of_contributors;
      // findChildViewById searches the descendants of rootView and yields null when nothing
      // carries the id, which the check below turns into the error path.
      ListView detailsContributorsListOfContributors = ViewBindings.findChildViewById(rootView, id);
      if (detailsContributorsListOfContributors == null) {
        break missingId;
      }

      id = R.id.details_contributors_progress_bar;
      ProgressBar detailsContributorsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (detailsContributorsProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new ActivityDetailsContributorsBinding((RelativeLayout) rootView,
          detailsContributorsListOfContributors, detailsContributorsProgressBar, toolbar);
    }
    // The resource name has the form package:type/entry, so a missing toolbar reads "Missing
    // required view with ID: com.fenraro.myseaapp:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
