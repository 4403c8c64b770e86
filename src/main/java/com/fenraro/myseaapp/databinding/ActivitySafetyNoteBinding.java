/*
 * Collects fifteen child views of the activity_safety_note layout into one holder whose fields are
 * final: TextViews, LinearLayouts, an ImageView, a RelativeLayout and the toolbar. Callers get it
 * through either inflate overload, which inflates the layout and hands the root to bind, or they
 * call bind directly on an already inflated view. bind looks up each view by id in a fixed order
 * and constructs the holder only when all fifteen exist, so the fields can be used without null
 * checks. When several views are missing, only the first one in lookup order is reported in the
 * thrown NullPointerException.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivitySafetyNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView safetyNoteBerthInfo;

  @NonNull
  public final LinearLayout safetyNoteBerthInfoLayout;

  @NonNull
  public final TextView safetyNoteBoatRestriction;

  @NonNull
  public final LinearLayout safetyNoteBoatRestrictionLayout;

  @NonNull
  public final LinearLayout safetyNoteRoseLegend;

  @NonNull
  public final LinearLayout safetyNoteSecurityLayout;

  @NonNull
  public final TextView safetyNoteSecurityText;

  @NonNull
  public final TextView safetyNoteSwellsText;

  @NonNull
  public final TextView safetyNoteTexts;

  @NonNull
  public final LinearLayout safetyNoteTextsLayout;

  @NonNull
  public final TextView safetyNoteWarningText;

  @NonNull
  public final LinearLayout safetyNoteWarningsLayout;

  @NonNull
  public final ImageView safetyNoteWindsSwellsRose;

  /**
   * The only RelativeLayout field. Its lookup in bind assigns to that type, so the view at this id
   * must be a RelativeLayout or the assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout safetyNoteWindsSwellsRoseLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which ensures each argument is non-null. The
   * argument order must match the call in bind exactly: several parameters share a type, so a swap
   * would still compile and silently bind the wrong view.
   */
  private ActivitySafetyNoteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView safetyNoteBerthInfo, @NonNull LinearLayout safetyNoteBerthInfoLayout,
      @NonNull TextView safetyNoteBoatRestriction,
      @NonNull LinearLayout safetyNoteBoatRestrictionLayout,
      @NonNull LinearLayout safetyNoteRoseLegend,
      @NonNull LinearLayout safetyNoteSecurityLayout, @NonNull TextView safetyNoteSecurityText,
      @NonNull TextView safetyNoteSwellsText, @NonNull TextView safetyNoteTexts,
      @NonNull LinearLayout safetyNoteTextsLayout, @NonNull TextView safetyNoteWarningText,
      @NonNull LinearLayout safetyNoteWarningsLayout,
      @NonNull ImageView safetyNoteWindsSwellsRose,
      @NonNull RelativeLayout safetyNoteWindsSwellsRoseLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.safetyNoteBerthInfo = safetyNoteBerthInfo;
    this.safetyNoteBerthInfoLayout = safetyNoteBerthInfoLayout;
    this.safetyNoteBoatRestriction = safetyNoteBoatRestriction;
    this.safetyNoteBoatRestrictionLayout = safetyNoteBoatRestrictionLayout;
    this.safetyNoteRoseLegend = safetyNoteRoseLegend;
    this.safetyNoteSecurityLayout = safetyNoteSecurityLayout;
    this.safetyNoteSecurityText = safetyNoteSecurityText;
    this.safetyNoteSwellsText = safetyNoteSwellsText;
    this.safetyNoteTexts = safetyNoteTexts;
    this.safetyNoteTextsLayout = safetyNoteTextsLayout;
    this.safetyNoteWarningText = safetyNoteWarningText;
    this.safetyNoteWarningsLayout = safetyNoteWarningsLayout;
    this.safetyNoteWindsSwellsRose = safetyNoteWindsSwellsRose;
    this.safetyNoteWindsSwellsRoseLayout = safetyNoteWindsSwellsRoseLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafetyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment; the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafetyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the returned view as the
    // layout's own root rather than the parent, which bind needs for its cast and lookups. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_safety_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafetyNoteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup assigns id before searching, so on a break id names exactly the view that was
    // not found. For example, if safety_note_security_text is absent, the six lookups before it
    // succeed, its id is reported, and the remaining eight are skipped.
    missingId: {
      id = R.id.safety_note_berth_info;
      TextView safetyNoteBerthInfo = ViewBindings.findChildViewById(rootView, id);
      if (safetyNoteBerthInfo == null) {
        break missingId;
      }

      id = R.id.safety_note_berth_info_layout;
      LinearLayout safetyNoteBerthInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetyNoteBerthInfoLayout == null) {
        break missingId;
      }

      id = R.id.safety_note_boat_restriction;
      TextView safetyNoteBoatRestriction = ViewBindings.findChildViewById(rootView, id);
      if (safetyNoteBoatRestriction == null) {
        break missingId;
      }

      id = R.id.safety_note_boat_restriction_layout;
      LinearLayout safetyNoteBoatRestrictionLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetyNoteBoatRestrictionLayout == null) {
        break missingId;
      }

      id = R.id.safety_note_rose_legend;
      LinearLayout safetyNoteRoseLegend = ViewBindings.findChildViewById(rootView, id);
      if (safetyNoteRoseLegend == null) {
        break missingId;
      }

      id = R.id.safety_note_security_layout;
      LinearLayout safetyNoteSecurityLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetyNoteSecurityLayout == null) {
        break missingId;
      }

      id = R.id.safety_note_security_text;
      TextView safetyNoteSecurityText = ViewBindings.findChildViewById(rootView, id);
      if (safetyNoteSecurityText == null) {
        break missingId;
      }

      id = R.id.safety_note_swells_text;
      TextView safetyNoteSwellsText = ViewBindings.findChildViewById(rootView, id);
      if (safetyNoteSwellsText == null) {
        break missingId;
      }

      id = R.id.safety_note_texts;
      TextView safetyNoteTexts = ViewBindings.findChildViewById(rootView, id);
      if (safetyNoteTexts == null) {
        break missingId;
      }

      id = R.id.safety_note_texts_layout;
      LinearLayout safetyNoteTextsLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetyNoteTextsLayout == null) {
        break missingId;
      }

      id = R.id.safety_note_warning_text;
      TextView safetyNoteWarningText = ViewBindings.findChildViewById(rootView, id);
      if (safetyNoteWarningText == null) {
        break missingId;
      }

      id = R.id.safety_note_warnings_layout;
      LinearLayout safetyNoteWarningsLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetyNoteWarningsLayout == null) {
        break missingId;
      }

      id = R.id.safety_note_winds_swells_rose;
      ImageView safetyNoteWindsSwellsRose = ViewBindings.findChildViewById(rootView, id);
      if (safetyNoteWindsSwellsRose == null) {
        break missingId;
      }

      id = R.id.safety_note_winds_swells_rose_layout;
      RelativeLayout safetyNoteWindsSwellsRoseLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetyNoteWindsSwellsRoseLayout == null) {
        break missingId;
      }

      // R.id.toolbar is also looked up by the other bindings here, but this lookup is scoped to
      // rootView, so it finds this layout's toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast here is the last point of
      // failure.
      return new ActivitySafetyNoteBinding((LinearLayoutCompat) rootView, safetyNoteBerthInfo,
          safetyNoteBerthInfoLayout, safetyNoteBoatRestriction, safetyNoteBoatRestrictionLayout,
          safetyNoteRoseLegend, safetyNoteSecurityLayout, safetyNoteSecurityText,
          safetyNoteSwellsText, safetyNoteTexts, safetyNoteTextsLayout, safetyNoteWarningText,
          safetyNoteWarningsLayout, safetyNoteWindsSwellsRose, safetyNoteWindsSwellsRoseLayout,
          toolbar);
    }
    // Runs only after a break; getResourceName expands id into package:type/entry form so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
