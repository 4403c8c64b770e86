/*
 * Wraps the views of the yacht model search screen: a text field, a list and a toolbar, all under
 * a LinearLayoutCompat root. inflate builds R.layout.activity_choose_yacht_model and defers to
 * bind, so both entry points share one set of checks. bind resolves each view by id in a fixed
 * order. It either returns a holder with every field set or throws, naming the first id it could
 * not find.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityChooseYachtModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText searchYachtModelAutocompleteEditText;

  @NonNull
  public final ListView searchYachtTypeAutocompleteList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChooseYachtModelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText searchYachtModelAutocompleteEditText,
      @NonNull ListView searchYachtTypeAutocompleteList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.searchYachtModelAutocompleteEditText = searchYachtModelAutocompleteEditText;
    this.searchYachtTypeAutocompleteList = searchYachtTypeAutocompleteList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseYachtModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root is left unattached, and the caller must add
    // getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseYachtModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_yacht_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseYachtModelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run edit text, then list, then toolbar. If both the list and the toolbar were
      // missing, the error would name only the list id, because the list is checked first.
      id = R.id.searchYachtModelAutocompleteEditText;
      EditText searchYachtModelAutocompleteEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchYachtModelAutocompleteEditText == null) {
        break missingId;
      }

      id = R.id.searchYachtTypeAutocompleteList;
      ListView searchYachtTypeAutocompleteList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (searchYachtTypeAutocompleteList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type makes this cast throw
      // ClassCastException instead of the missing-view error.
      return new ActivityChooseYachtModelBinding((LinearLayoutCompat) rootView,
          searchYachtModelAutocompleteEditText, searchYachtTypeAutocompleteList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
