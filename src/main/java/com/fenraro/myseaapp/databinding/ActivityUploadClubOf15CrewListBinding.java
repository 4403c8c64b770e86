/*
 * Binds the activity_upload_club_of15_crew_list layout, whose LinearLayout root holds a Toolbar
 * and a WebView, to two typed fields. inflate builds the view tree and passes its root to bind.
 * bind finds both ids under that root and constructs the instance, or throws a
 * NullPointerException naming the absent id.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityUploadClubOf15CrewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar clubOf15UploadCrewListToolbar;

  @NonNull
  public final WebView uploadClubOf15CrewList;

  /**
   * Only bind calls this, after both views were found.
   */
  private ActivityUploadClubOf15CrewListBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar clubOf15UploadCrewListToolbar, @NonNull WebView uploadClubOf15CrewList) {
    this.rootView = rootView;
    this.clubOf15UploadCrewListToolbar = clubOf15UploadCrewListToolbar;
    this.uploadClubOf15CrewList = uploadClubOf15CrewList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadClubOf15CrewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadClubOf15CrewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned View is the layout root; if it were true, the inflater would
    // return parent, and the LinearLayout cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_upload_club_of15_crew_list, parent, false);
    // When this is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadClubOf15CrewListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported: a layout missing both views reports the toolbar
      // id.
      id = R.id.club_of_15_upload_crew_list_toolbar;
      Toolbar clubOf15UploadCrewListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15UploadCrewListToolbar == null) {
        break missingId;
      }

      id = R.id.upload_club_of_15_crew_list;
      WebView uploadClubOf15CrewList = ViewBindings.findChildViewById(rootView, id);
      if (uploadClubOf15CrewList == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityUploadClubOf15CrewListBinding((LinearLayout) rootView,
          clubOf15UploadCrewListToolbar, uploadClubOf15CrewList);
    }
    // Converts the failing int id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
