/*
 * Binds the release-berth details layout, rooted in a LinearLayoutCompat, to thirteen non-null
 * fields: two TextViews, two SeekBars, eight Buttons and a Toolbar. The inflate overloads load the
 * layout and pass its root to bind, and bind can also be called directly on a view inflated
 * elsewhere. bind looks every child up by id in the order the fields are declared and stops at the
 * first miss. A broken layout is therefore reported with one id rather than yielding a partial
 * binding. Only a complete set reaches the private constructor, which stores the views in final
 * fields that are not reassigned afterwards.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityReleaseBerthDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Non-null in every instance, because bind throws before construction if this or any other
   * lookup returns null.
   */
  @NonNull
  public final TextView activityReleaseBerthDetailsDate;

  /**
   * The two day buttons are separate fields with separate ids, and bind checks days_1 before
   * days_2.
   */
  @NonNull
  public final Button activityReleaseBerthDetailsDays1;

  @NonNull
  public final Button activityReleaseBerthDetailsDays2;

  /**
   * Typed as SeekBar, so the view with this id must be a SeekBar or a subclass for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final SeekBar activityReleaseBerthDetailsDaysSlider;

  /**
   * The five hour buttons are independent fields, looked up in the order 09, 12, 15, 18, 21.
   */
  @NonNull
  public final Button activityReleaseBerthDetailsHours09;

  @NonNull
  public final Button activityReleaseBerthDetailsHours12;

  @NonNull
  public final Button activityReleaseBerthDetailsHours15;

  @NonNull
  public final Button activityReleaseBerthDetailsHours18;

  @NonNull
  public final Button activityReleaseBerthDetailsHours21;

  @NonNull
  public final SeekBar activityReleaseBerthDetailsHoursSlider;

  @NonNull
  public final Button activityReleaseBerthDetailsReleaseNowButton;

  @NonNull
  public final TextView activityReleaseBerthDetailsTime;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and called only from bind once all thirteen lookups succeeded; the arguments arrive in
   * the same order as the field declarations.
   */
  private ActivityReleaseBerthDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView activityReleaseBerthDetailsDate,
      @NonNull Button activityReleaseBerthDetailsDays1,
      @NonNull Button activityReleaseBerthDetailsDays2,
      @NonNull SeekBar activityReleaseBerthDetailsDaysSlider,
      @NonNull Button activityReleaseBerthDetailsHours09,
      @NonNull Button activityReleaseBerthDetailsHours12,
      @NonNull Button activityReleaseBerthDetailsHours15,
      @NonNull Button activityReleaseBerthDetailsHours18,
      @NonNull Button activityReleaseBerthDetailsHours21,
      @NonNull SeekBar activityReleaseBerthDetailsHoursSlider,
      @NonNull Button activityReleaseBerthDetailsReleaseNowButton,
      @NonNull TextView activityReleaseBerthDetailsTime, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityReleaseBerthDetailsDate = activityReleaseBerthDetailsDate;
    this.activityReleaseBerthDetailsDays1 = activityReleaseBerthDetailsDays1;
    this.activityReleaseBerthDetailsDays2 = activityReleaseBerthDetailsDays2;
    this.activityReleaseBerthDetailsDaysSlider = activityReleaseBerthDetailsDaysSlider;
    this.activityReleaseBerthDetailsHours09 = activityReleaseBerthDetailsHours09;
    this.activityReleaseBerthDetailsHours12 = activityReleaseBerthDetailsHours12;
    this.activityReleaseBerthDetailsHours15 = activityReleaseBerthDetailsHours15;
    this.activityReleaseBerthDetailsHours18 = activityReleaseBerthDetailsHours18;
    this.activityReleaseBerthDetailsHours21 = activityReleaseBerthDetailsHours21;
    this.activityReleaseBerthDetailsHoursSlider = activityReleaseBerthDetailsHoursSlider;
    this.activityReleaseBerthDetailsReleaseNowButton = activityReleaseBerthDetailsReleaseNowButton;
    this.activityReleaseBerthDetailsTime = activityReleaseBerthDetailsTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseBerthDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached; use the
    // three-argument form when those are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseBerthDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the inflated root rather than parent; attaching happens
    // separately below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_release_berth_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseBerthDetailsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // The date view is checked first, so if it and the toolbar are both missing, the message
      // names activity_release_berth_details_date.
      id = R.id.activity_release_berth_details_date;
      TextView activityReleaseBerthDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthDetailsDate == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_details_days_1;
      Button activityReleaseBerthDetailsDays1 = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthDetailsDays1 == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_details_days_2;
      Button activityReleaseBerthDetailsDays2 = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthDetailsDays2 == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_details_days_slider;
      // findChildViewById returns a generic View type, so this assignment casts implicitly and
      // throws ClassCastException if the id belongs to a view that is not a SeekBar.
      SeekBar activityReleaseBerthDetailsDaysSlider = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthDetailsDaysSlider == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_details_hours_09;
      Button activityReleaseBerthDetailsHours09 = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthDetailsHours09 == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_details_hours_12;
      Button activityReleaseBerthDetailsHours12 = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthDetailsHours12 == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_details_hours_15;
      Button activityReleaseBerthDetailsHours15 = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthDetailsHours15 == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_details_hours_18;
      Button activityReleaseBerthDetailsHours18 = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthDetailsHours18 == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_details_hours_21;
      Button activityReleaseBerthDetailsHours21 = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthDetailsHours21 == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_details_hours_slider;
      SeekBar activityReleaseBerthDetailsHoursSlider = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthDetailsHoursSlider == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_details_release_now_button;
      Button activityReleaseBerthDetailsReleaseNowButton = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthDetailsReleaseNowButton == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_details_time;
      TextView activityReleaseBerthDetailsTime = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthDetailsTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new ActivityReleaseBerthDetailsBinding((LinearLayoutCompat) rootView,
          activityReleaseBerthDetailsDate, activityReleaseBerthDetailsDays1,
          activityReleaseBerthDetailsDays2, activityReleaseBerthDetailsDaysSlider,
          activityReleaseBerthDetailsHours09, activityReleaseBerthDetailsHours12,
          activityReleaseBerthDetailsHours15, activityReleaseBerthDetailsHours18,
          activityReleaseBerthDetailsHours21, activityReleaseBerthDetailsHoursSlider,
          activityReleaseBerthDetailsReleaseNowButton, activityReleaseBerthDetailsTime, toolbar);
    }
    // getResourceName gives the "package:type/entry" form. A missing time view, for example,
    // yields "Missing required view with ID:
    // com.fenraro.myseaapp:id/activity_release_berth_details_time".
    String missingId = rootView.getResources().getResourceName(id);
    // Apart from the return above, this throw is the only exit from bind, so there is no partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
