/*
 * Binds the release-berth edit layout, a LinearLayoutCompat root, to fourteen non-null fields:
 * nine Buttons, two TextViews, two SeekBars and a Toolbar. inflate loads the layout and forwards
 * its root to bind, which can also be called on a view inflated elsewhere. bind resolves each
 * child by id in field order and breaks out at the first view it cannot find. It then throws with
 * that id, so a caller sees either a complete binding or an exception, never a partial one. The
 * private constructor only copies the found views into final fields.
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

public final class ActivityReleaseBerthEditDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Non-null in every instance, because bind reaches the constructor only after this and all other
   * lookups returned a view.
   */
  @NonNull
  public final Button activityReleaseBerthEditCompletely;

  @NonNull
  public final TextView activityReleaseBerthEditDate;

  /**
   * Typed as SeekBar, so the layout view with this id must be a SeekBar or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SeekBar activityReleaseBerthEditDaysSlider;

  /**
   * Each of the five hour buttons has its own id and field; bind checks them in the order 09, 12,
   * 15, 18, 21.
   */
  @NonNull
  public final Button activityReleaseBerthEditHours09;

  @NonNull
  public final Button activityReleaseBerthEditHours12;

  @NonNull
  public final Button activityReleaseBerthEditHours15;

  @NonNull
  public final Button activityReleaseBerthEditHours18;

  @NonNull
  public final Button activityReleaseBerthEditHours21;

  @NonNull
  public final SeekBar activityReleaseBerthEditHoursSlider;

  @NonNull
  public final Button activityReleaseBerthEditReleaseNowButton;

  @NonNull
  public final TextView activityReleaseBerthEditTime;

  @NonNull
  public final Button activityReleaseBerthEditToday;

  /**
   * bind looks this up through R.id.activity_release_berth_edit_tommorrow, so the layout id must
   * keep that exact spelling for the lookup to succeed.
   */
  @NonNull
  public final Button activityReleaseBerthEditTommorrow;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only caller is bind, after all fourteen lookups succeeded; arguments follow
   * the field declaration order.
   */
  private ActivityReleaseBerthEditDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button activityReleaseBerthEditCompletely,
      @NonNull TextView activityReleaseBerthEditDate,
      @NonNull SeekBar activityReleaseBerthEditDaysSlider,
      @NonNull Button activityReleaseBerthEditHours09, @NonNull Button activityReleaseBerthEditHours12,
      @NonNull Button activityReleaseBerthEditHours15, @NonNull Button activityReleaseBerthEditHours18,
      @NonNull Button activityReleaseBerthEditHours21,
      @NonNull SeekBar activityReleaseBerthEditHoursSlider,
      @NonNull Button activityReleaseBerthEditReleaseNowButton,
      @NonNull TextView activityReleaseBerthEditTime, @NonNull Button activityReleaseBerthEditToday,
      @NonNull Button activityReleaseBerthEditTommorrow, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityReleaseBerthEditCompletely = activityReleaseBerthEditCompletely;
    this.activityReleaseBerthEditDate = activityReleaseBerthEditDate;
    this.activityReleaseBerthEditDaysSlider = activityReleaseBerthEditDaysSlider;
    this.activityReleaseBerthEditHours09 = activityReleaseBerthEditHours09;
    this.activityReleaseBerthEditHours12 = activityReleaseBerthEditHours12;
    this.activityReleaseBerthEditHours15 = activityReleaseBerthEditHours15;
    this.activityReleaseBerthEditHours18 = activityReleaseBerthEditHours18;
    this.activityReleaseBerthEditHours21 = activityReleaseBerthEditHours21;
    this.activityReleaseBerthEditHoursSlider = activityReleaseBerthEditHoursSlider;
    this.activityReleaseBerthEditReleaseNowButton = activityReleaseBerthEditReleaseNowButton;
    this.activityReleaseBerthEditTime = activityReleaseBerthEditTime;
    this.activityReleaseBerthEditToday = activityReleaseBerthEditToday;
    this.activityReleaseBerthEditTommorrow = activityReleaseBerthEditTommorrow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseBerthEditDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseBerthEditDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the inflated root rather than parent; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_release_berth_edit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseBerthEditDetailsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // The completely button is checked first, so a layout missing it and any later view reports
      // activity_release_berth_edit_completely.
      id = R.id.activity_release_berth_edit_completely;
      Button activityReleaseBerthEditCompletely = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthEditCompletely == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_edit_date;
      TextView activityReleaseBerthEditDate = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthEditDate == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_edit_days_slider;
      // The generic return of findChildViewById is cast implicitly at this assignment, so an id on
      // a view of another type throws ClassCastException here rather than the missing-view error.
      SeekBar activityReleaseBerthEditDaysSlider = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthEditDaysSlider == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_edit_hours_09;
      Button activityReleaseBerthEditHours09 = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthEditHours09 == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_edit_hours_12;
      Button activityReleaseBerthEditHours12 = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthEditHours12 == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_edit_hours_15;
      Button activityReleaseBerthEditHours15 = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthEditHours15 == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_edit_hours_18;
      Button activityReleaseBerthEditHours18 = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthEditHours18 == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_edit_hours_21;
      Button activityReleaseBerthEditHours21 = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthEditHours21 == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_edit_hours_slider;
      SeekBar activityReleaseBerthEditHoursSlider = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthEditHoursSlider == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_edit_release_now_button;
      Button activityReleaseBerthEditReleaseNowButton = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthEditReleaseNowButton == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_edit_time;
      TextView activityReleaseBerthEditTime = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthEditTime == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_edit_today;
      Button activityReleaseBerthEditToday = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthEditToday == null) {
        break missingId;
      }

      id = R.id.activity_release_berth_edit_tommorrow;
      Button activityReleaseBerthEditTommorrow = ViewBindings.findChildViewById(rootView, id);
      if (activityReleaseBerthEditTommorrow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All fourteen lookups have passed when this runs; only the root cast can still throw, with
      // ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityReleaseBerthEditDetailsBinding((LinearLayoutCompat) rootView,
          activityReleaseBerthEditCompletely, activityReleaseBerthEditDate,
          activityReleaseBerthEditDaysSlider, activityReleaseBerthEditHours09,
          activityReleaseBerthEditHours12, activityReleaseBerthEditHours15,
          activityReleaseBerthEditHours18, activityReleaseBerthEditHours21,
          activityReleaseBerthEditHoursSlider, activityReleaseBerthEditReleaseNowButton,
          activityReleaseBerthEditTime, activityReleaseBerthEditToday,
          activityReleaseBerthEditTommorrow, toolbar);
    }
    // getResourceName gives the "package:type/entry" form. A missing hours slider, for example,
    // yields "Missing required view with ID:
    // com.fenraro.myseaapp:id/activity_release_berth_edit_hours_slider".
    String missingId = rootView.getResources().getResourceName(id);
    // Besides the return above, this throw is the only way out of bind, so no caller ever receives
    // a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
