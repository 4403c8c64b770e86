/*
 * Binds the shipyard search screen: a text field, a list and a toolbar under a LinearLayoutCompat
 * root. inflate creates R.layout.activity_choose_yacht_shipyard and hands the root to bind. bind
 * resolves the three views by id and packs them into an instance that keeps no other state. If any
 * view is absent, bind throws a NullPointerException whose message carries the resource name of
 * the first absent id.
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

public final class ActivityChooseYachtShipyardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText searchYachtTypeAutocompleteEditText;

  @NonNull
  public final ListView searchYachtTypeAutocompleteList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChooseYachtShipyardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText searchYachtTypeAutocompleteEditText,
      @NonNull ListView searchYachtTypeAutocompleteList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.searchYachtTypeAutocompleteEditText = searchYachtTypeAutocompleteEditText;
    this.searchYachtTypeAutocompleteList = searchYachtTypeAutocompleteList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseYachtShipyardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseYachtShipyardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only shapes the root's
    // layout params. addView below attaches only when asked, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_choose_yacht_shipyard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseYachtShipyardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.searchYachtTypeAutocompleteEditText;
      EditText searchYachtTypeAutocompleteEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchYachtTypeAutocompleteEditText == null) {
        break missingId;
      }

      // The model-choosing binding looks up this same id constant. Each bind searches only the
      // tree it is given, so the shared name does not clash.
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

      return new ActivityChooseYachtShipyardBinding((LinearLayoutCompat) rootView,
          searchYachtTypeAutocompleteEditText, searchYachtTypeAutocompleteList, toolbar);
    }
    // getResourceName gives the full package:id/entry form, so the message names the layout entry
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
