/*
 * Binds the views of the explore_filter_layout layout to typed final fields. The inflate overloads
 * inflate that layout and hand its root to bind, which finds the checkBoxAll CheckBox and the two
 * ListViews filtersList and filtersList22 in that order and builds the instance only when all
 * three exist. The root must be a LinearLayout and is exposed both through getRoot and as
 * filterPanel.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ExploreFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxAll;

  /**
   * Same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final LinearLayout filterPanel;

  @NonNull
  public final ListView filtersList;

  @NonNull
  public final ListView filtersList22;

  private ExploreFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxAll, @NonNull LinearLayout filterPanel,
      @NonNull ListView filtersList, @NonNull ListView filtersList22) {
    this.rootView = rootView;
    this.checkBoxAll = checkBoxAll;
    this.filterPanel = filterPanel;
    this.filtersList = filtersList;
    this.filtersList22 = filtersList22;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the layout root; when attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.explore_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreFilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.checkBoxAll;
      CheckBox checkBoxAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAll == null) {
        break missingId;
      }

      // Cast only after checkBoxAll is found, so a missing CheckBox is reported before a root of
      // the wrong type.
      LinearLayout filterPanel = (LinearLayout) rootView;

      id = R.id.filtersList;
      ListView filtersList = ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      id = R.id.filtersList22;
      ListView filtersList22 = ViewBindings.findChildViewById(rootView, id);
      if (filtersList22 == null) {
        // If filtersList exists but filtersList22 does not, id holds the filtersList22 id here and
        // the message names it.
        break missingId;
      }

      return new ExploreFilterLayoutBinding((LinearLayout) rootView, checkBoxAll, filterPanel,
          filtersList, filtersList22);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
