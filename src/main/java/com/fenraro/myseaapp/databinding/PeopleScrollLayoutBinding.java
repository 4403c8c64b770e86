/*
 * Gives typed access to the people_scroll_layout layout: a LinearLayout root with a single
 * ListView. inflate creates the view tree and passes it to bind. bind either wraps the root and
 * the list, or throws naming the list's id if the list is absent.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class PeopleScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bind requires; it is final, so it stays the same ListView for the life of the
   * binding.
   */
  @NonNull
  public final ListView peopleListView;

  private PeopleScrollLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView peopleListView) {
    this.rootView = rootView;
    this.peopleListView = peopleListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.people_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleScrollLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With a single lookup, a break can only come from people_list_view, so that is the only id
    // the exception can name.
    missingId: {
      id = R.id.people_list_view;
      ListView peopleListView = ViewBindings.findChildViewById(rootView, id);
      if (peopleListView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type gives a
      // ClassCastException.
      return new PeopleScrollLayoutBinding((LinearLayout) rootView, peopleListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
