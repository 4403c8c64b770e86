/*
 * Holds typed references to the views of the yacht list screen, so callers read fields instead of
 * calling findViewById again. Both inflate paths build the tree from
 * R.layout.activity_choose_yacht and pass its root to bind, and bind can also take a root inflated
 * elsewhere. bind looks up the list view and then the toolbar by id. It stops at the first one
 * that is absent with a NullPointerException naming that id; otherwise it returns an instance
 * whose final fields never change.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityChooseYachtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView chooseYachtYachtsListView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChooseYachtBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView chooseYachtYachtsListView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chooseYachtYachtsListView = chooseYachtYachtsListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseYachtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root gets no layout params from a container
    // until the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseYachtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. Attaching is done by hand
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_yacht, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseYachtBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.choose_yacht_yachts_list_view;
      ListView chooseYachtYachtsListView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (chooseYachtYachtsListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityChooseYachtBinding((RelativeLayout) rootView, chooseYachtYachtsListView,
          toolbar);
    }
    // getResourceName turns the int id into its full package:id/entry name, so the message points
    // at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
