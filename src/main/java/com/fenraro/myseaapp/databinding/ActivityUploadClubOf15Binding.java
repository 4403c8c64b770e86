/*
 * Holds typed references to the twelve views of the activity_upload_club_of15 layout plus its
 * RelativeLayout root, so callers reach them as fields instead of looking each one up. Both
 * inflate overloads build the view tree and hand its root to bind. bind looks up every required id
 * under that root and either returns a fully populated instance or throws, naming the first id it
 * could not find. The constructor only stores what bind found, so every public field is non-null
 * once an instance exists.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

/**
 * Implements ViewBinding, so getRoot can be used wherever that interface is expected.
 */
public final class ActivityUploadClubOf15Binding implements ViewBinding {
  /**
   * Outer view of the inflated layout; kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button clubOf15UploadBtnUpload;

  @NonNull
  public final TextView clubOf15UploadDataNeeded;

  @NonNull
  public final LinearLayout clubOf15UploadLayoutSelectFile;

  /**
   * This ConstraintLayout is found under rootView by id; it is not the root itself, which is the
   * RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout clubOf15UploadMain;

  @NonNull
  public final TextView clubOf15UploadSelectFileText;

  @NonNull
  public final TextView clubOf15UploadSelectedDates;

  @NonNull
  public final LinearLayout clubOf15UploadSelectedDatesLayout;

  @NonNull
  public final Toolbar clubOf15UploadToolbar;

  @NonNull
  public final TextView clubOf15UploadTvCrewList;

  @NonNull
  public final TextView clubOf15UploadTvDescription;

  @NonNull
  public final TextView clubOf15UploadTvDescription2;

  @NonNull
  public final TextView clubOf15UploadTvTitle;

  /**
   * Private, so instances come only from bind; it just stores views that bind has already checked
   * for null.
   */
  private ActivityUploadClubOf15Binding(@NonNull RelativeLayout rootView,
      @NonNull Button clubOf15UploadBtnUpload, @NonNull TextView clubOf15UploadDataNeeded,
      @NonNull LinearLayout clubOf15UploadLayoutSelectFile,
      @NonNull ConstraintLayout clubOf15UploadMain,
      @NonNull TextView clubOf15UploadSelectFileText, @NonNull TextView clubOf15UploadSelectedDates,
      @NonNull LinearLayout clubOf15UploadSelectedDatesLayout,
      @NonNull Toolbar clubOf15UploadToolbar, @NonNull TextView clubOf15UploadTvCrewList,
      @NonNull TextView clubOf15UploadTvDescription, @NonNull TextView clubOf15UploadTvDescription2,
      @NonNull TextView clubOf15UploadTvTitle) {
    this.rootView = rootView;
    this.clubOf15UploadBtnUpload = clubOf15UploadBtnUpload;
    this.clubOf15UploadDataNeeded = clubOf15UploadDataNeeded;
    this.clubOf15UploadLayoutSelectFile = clubOf15UploadLayoutSelectFile;
    this.clubOf15UploadMain = clubOf15UploadMain;
    this.clubOf15UploadSelectFileText = clubOf15UploadSelectFileText;
    this.clubOf15UploadSelectedDates = clubOf15UploadSelectedDates;
    this.clubOf15UploadSelectedDatesLayout = clubOf15UploadSelectedDatesLayout;
    this.clubOf15UploadToolbar = clubOf15UploadToolbar;
    this.clubOf15UploadTvCrewList = clubOf15UploadTvCrewList;
    this.clubOf15UploadTvDescription = clubOf15UploadTvDescription;
    this.clubOf15UploadTvDescription2 = clubOf15UploadTvDescription2;
    this.clubOf15UploadTvTitle = clubOf15UploadTvTitle;
  }

  /**
   * Returns RelativeLayout rather than View, so callers get layout-specific methods without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build layout params from for the root, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityUploadClubOf15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadClubOf15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for parent while
    // still returning the layout's own root; attaching through the inflater would return parent
    // instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_upload_club_of15, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout missing an id throws even though its root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere; rootView must be a RelativeLayout and every listed id must
   * exist under it.
   */
  @NonNull
  public static ActivityUploadClubOf15Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error code,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.club_of_15_upload_btnUpload;
      Button clubOf15UploadBtnUpload = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15UploadBtnUpload == null) {
        break missingId;
      }

      // Example: if btnUpload is found but this view is not, id is left as
      // R.id.club_of_15_upload_data_needed, and that name is the one reported.
      id = R.id.club_of_15_upload_data_needed;
      TextView clubOf15UploadDataNeeded = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15UploadDataNeeded == null) {
        break missingId;
      }

      id = R.id.club_of_15_upload_layoutSelectFile;
      LinearLayout clubOf15UploadLayoutSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15UploadLayoutSelectFile == null) {
        break missingId;
      }

      id = R.id.club_of_15_upload_main;
      ConstraintLayout clubOf15UploadMain = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15UploadMain == null) {
        break missingId;
      }

      id = R.id.club_of_15_upload_select_file_text;
      TextView clubOf15UploadSelectFileText = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15UploadSelectFileText == null) {
        break missingId;
      }

      id = R.id.club_of_15_upload_selected_dates;
      TextView clubOf15UploadSelectedDates = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15UploadSelectedDates == null) {
        break missingId;
      }

      id = R.id.club_of_15_upload_selected_dates_layout;
      LinearLayout clubOf15UploadSelectedDatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15UploadSelectedDatesLayout == null) {
        break missingId;
      }

      id = R.id.club_of_15_upload_toolbar;
      Toolbar clubOf15UploadToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15UploadToolbar == null) {
        break missingId;
      }

      id = R.id.club_of_15_upload_tvCrewList;
      TextView clubOf15UploadTvCrewList = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15UploadTvCrewList == null) {
        break missingId;
      }

      id = R.id.club_of_15_upload_tvDescription;
      TextView clubOf15UploadTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15UploadTvDescription == null) {
        break missingId;
      }

      id = R.id.club_of_15_upload_tvDescription2;
      TextView clubOf15UploadTvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15UploadTvDescription2 == null) {
        break missingId;
      }

      id = R.id.club_of_15_upload_tvTitle;
      TextView clubOf15UploadTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15UploadTvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast comes after them, so a root of
      // another type fails here with ClassCastException.
      return new ActivityUploadClubOf15Binding((RelativeLayout) rootView,
          clubOf15UploadBtnUpload, clubOf15UploadDataNeeded, clubOf15UploadLayoutSelectFile,
          clubOf15UploadMain, clubOf15UploadSelectFileText, clubOf15UploadSelectedDates,
          clubOf15UploadSelectedDatesLayout, clubOf15UploadToolbar, clubOf15UploadTvCrewList,
          clubOf15UploadTvDescription, clubOf15UploadTvDescription2, clubOf15UploadTvTitle);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once with the missing id's name instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
