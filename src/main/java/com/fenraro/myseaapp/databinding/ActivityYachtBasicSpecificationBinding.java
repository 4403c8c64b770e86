/*
 * Binds the activity_yacht_basic_specification layout, rooted in a RelativeLayout, to an object
 * holding typed references to its text views, images, layouts, scroll view and toolbar, plus a
 * nested phone-number binding. inflate creates the view tree and passes it to bind. bind casts the
 * root, then resolves each child by id in a fixed order, stops at the first absent one and throws
 * NullPointerException with that id's resource name. The phone component is found as a plain View
 * and wrapped by ComponentPhoneNumberBinding.bind before it is stored.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

public final class ActivityYachtBasicSpecificationBinding implements ViewBinding {
  /**
   * rootView and activityRoot are the same RelativeLayout: bind casts the root once and passes it
   * in for both, so getRoot() and activityRoot return one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityRoot;

  /**
   * The club_of_15 views are looked up first in bind. If one of them is missing, that view is the
   * one reported, even when views further down are also missing.
   */
  @NonNull
  public final TextView clubOf15AccessGrantedText;

  @NonNull
  public final ImageView clubOf15Icon;

  /**
   * The only ConstraintLayout field here. The view under club_of_15_layout must be a
   * ConstraintLayout or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clubOf15Layout;

  @NonNull
  public final TextView clubOf15RequestAccessText;

  @NonNull
  public final ImageView clubOf15RightIcon;

  /**
   * Holds the result of ComponentPhoneNumberBinding.bind applied to the phone_component view,
   * rather than that view itself.
   */
  @NonNull
  public final ComponentPhoneNumberBinding phoneComponent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The LinearLayout fields are bound by their own ids, apart from the TextViews with similar
   * names. bind does not check that a TextView sits inside the layout that shares its name.
   */
  @NonNull
  public final LinearLayout yachtSpecificationAllSpecs;

  @NonNull
  public final TextView yachtSpecificationBeamText;

  @NonNull
  public final TextView yachtSpecificationBuilderName;

  @NonNull
  public final TextView yachtSpecificationDescriptionView;

  @NonNull
  public final TextView yachtSpecificationDraughtText;

  @NonNull
  public final TextView yachtSpecificationHomeportName;

  @NonNull
  public final LinearLayout yachtSpecificationLengthLayout;

  @NonNull
  public final TextView yachtSpecificationLengthText;

  @NonNull
  public final TextView yachtSpecificationLicenceNumber;

  @NonNull
  public final LinearLayout yachtSpecificationLicenceNumberLayout;

  @NonNull
  public final TextView yachtSpecificationMadeOf;

  @NonNull
  public final LinearLayout yachtSpecificationModelLayout;

  @NonNull
  public final TextView yachtSpecificationModelName;

  @NonNull
  public final LinearLayout yachtSpecificationNewYachtLayout;

  /**
   * yachtSpecificationNoOfHulls and yachtSpecificationNoOfHullsText are distinct views with
   * separate ids (no_of_hulls and no_of_hulls_text), and both are required.
   */
  @NonNull
  public final TextView yachtSpecificationNoOfHulls;

  @NonNull
  public final LinearLayout yachtSpecificationNoOfHullsLayout;

  @NonNull
  public final TextView yachtSpecificationNoOfHullsText;

  /**
   * findChildViewById returns a generic type, so the view under yacht_specification_scroll_view
   * must be a ScrollView or a subclass of it. A view of any other type fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ScrollView yachtSpecificationScrollView;

  @NonNull
  public final TextView yachtSpecificationTypeOfFuel;

  @NonNull
  public final TextView yachtSpecificationVesselType;

  @NonNull
  public final TextView yachtSpecificationVesselUsage;

  @NonNull
  public final TextView yachtSpecificationYachtCode;

  @NonNull
  public final TextView yachtSpecificationYachtName;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded. Its parameters
   * arrive in the same order as the fields and are stored as given.
   */
  private ActivityYachtBasicSpecificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityRoot, @NonNull TextView clubOf15AccessGrantedText,
      @NonNull ImageView clubOf15Icon, @NonNull ConstraintLayout clubOf15Layout,
      @NonNull TextView clubOf15RequestAccessText, @NonNull ImageView clubOf15RightIcon,
      @NonNull ComponentPhoneNumberBinding phoneComponent, @NonNull Toolbar toolbar,
      @NonNull LinearLayout yachtSpecificationAllSpecs,
      @NonNull TextView yachtSpecificationBeamText,
      @NonNull TextView yachtSpecificationBuilderName,
      @NonNull TextView yachtSpecificationDescriptionView,
      @NonNull TextView yachtSpecificationDraughtText,
      @NonNull TextView yachtSpecificationHomeportName,
      @NonNull LinearLayout yachtSpecificationLengthLayout,
      @NonNull TextView yachtSpecificationLengthText,
      @NonNull TextView yachtSpecificationLicenceNumber,
      @NonNull LinearLayout yachtSpecificationLicenceNumberLayout,
      @NonNull TextView yachtSpecificationMadeOf,
      @NonNull LinearLayout yachtSpecificationModelLayout,
      @NonNull TextView yachtSpecificationModelName,
      @NonNull LinearLayout yachtSpecificationNewYachtLayout,
      @NonNull TextView yachtSpecificationNoOfHulls,
      @NonNull LinearLayout yachtSpecificationNoOfHullsLayout,
      @NonNull TextView yachtSpecificationNoOfHullsText,
      @NonNull ScrollView yachtSpecificationScrollView,
      @NonNull TextView yachtSpecificationTypeOfFuel,
      @NonNull TextView yachtSpecificationVesselType,
      @NonNull TextView yachtSpecificationVesselUsage,
      @NonNull TextView yachtSpecificationYachtCode,
      @NonNull TextView yachtSpecificationYachtName) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.clubOf15AccessGrantedText = clubOf15AccessGrantedText;
    this.clubOf15Icon = clubOf15Icon;
    this.clubOf15Layout = clubOf15Layout;
    this.clubOf15RequestAccessText = clubOf15RequestAccessText;
    this.clubOf15RightIcon = clubOf15RightIcon;
    this.phoneComponent = phoneComponent;
    this.toolbar = toolbar;
    this.yachtSpecificationAllSpecs = yachtSpecificationAllSpecs;
    this.yachtSpecificationBeamText = yachtSpecificationBeamText;
    this.yachtSpecificationBuilderName = yachtSpecificationBuilderName;
    this.yachtSpecificationDescriptionView = yachtSpecificationDescriptionView;
    this.yachtSpecificationDraughtText = yachtSpecificationDraughtText;
    this.yachtSpecificationHomeportName = yachtSpecificationHomeportName;
    this.yachtSpecificationLengthLayout = yachtSpecificationLengthLayout;
    this.yachtSpecificationLengthText = yachtSpecificationLengthText;
    this.yachtSpecificationLicenceNumber = yachtSpecificationLicenceNumber;
    this.yachtSpecificationLicenceNumberLayout = yachtSpecificationLicenceNumberLayout;
    this.yachtSpecificationMadeOf = yachtSpecificationMadeOf;
    this.yachtSpecificationModelLayout = yachtSpecificationModelLayout;
    this.yachtSpecificationModelName = yachtSpecificationModelName;
    this.yachtSpecificationNewYachtLayout = yachtSpecificationNewYachtLayout;
    this.yachtSpecificationNoOfHulls = yachtSpecificationNoOfHulls;
    this.yachtSpecificationNoOfHullsLayout = yachtSpecificationNoOfHullsLayout;
    this.yachtSpecificationNoOfHullsText = yachtSpecificationNoOfHullsText;
    this.yachtSpecificationScrollView = yachtSpecificationScrollView;
    this.yachtSpecificationTypeOfFuel = yachtSpecificationTypeOfFuel;
    this.yachtSpecificationVesselType = yachtSpecificationVesselType;
    this.yachtSpecificationVesselUsage = yachtSpecificationVesselUsage;
    this.yachtSpecificationYachtCode = yachtSpecificationYachtCode;
    this.yachtSpecificationYachtName = yachtSpecificationYachtName;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYachtBasicSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYachtBasicSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a non-null parent only supplies layout params. Attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_yacht_basic_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind treats a detached root and a just-attached root the same way, because it searches only
    // that root's own subtree.
    return bind(root);
  }

  @NonNull
  public static ActivityYachtBasicSpecificationBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still held in `id`.
    RelativeLayout activityRoot = (RelativeLayout) rootView;

    int id;
    // The order below follows the id names alphabetically, and it decides which view the exception
    // names. If both yacht_specification_made_of and yacht_specification_yacht_name are missing,
    // the search stops at made_of and never reaches yacht_name. The root is not among the lookups.
    missingId: {
      id = R.id.club_of_15_access_granted_text;
      // A view with this id that is not a TextView fails with ClassCastException at this
      // assignment, not with the missing-view exception.
      TextView clubOf15AccessGrantedText = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15AccessGrantedText == null) {
        break missingId;
      }

      id = R.id.club_of_15_icon;
      ImageView clubOf15Icon = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15Icon == null) {
        break missingId;
      }

      id = R.id.club_of_15_layout;
      ConstraintLayout clubOf15Layout = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15Layout == null) {
        break missingId;
      }

      id = R.id.club_of_15_request_access_text;
      TextView clubOf15RequestAccessText = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15RequestAccessText == null) {
        break missingId;
      }

      id = R.id.club_of_15_right_icon;
      ImageView clubOf15RightIcon = ViewBindings.findChildViewById(rootView, id);
      if (clubOf15RightIcon == null) {
        break missingId;
      }

      id = R.id.phone_component;
      // Kept as a plain View because only ComponentPhoneNumberBinding.bind uses it. The null check
      // still comes first, so a missing view is reported under this id.
      View phoneComponent = ViewBindings.findChildViewById(rootView, id);
      if (phoneComponent == null) {
        break missingId;
      }
      // Built before the toolbar lookup. If this nested bind throws, the remaining lookups never
      // run.
      ComponentPhoneNumberBinding binding_phoneComponent = ComponentPhoneNumberBinding.bind(phoneComponent);

      // The plain id toolbar is resolved under this root only, so a toolbar elsewhere in the
      // window cannot be picked up.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yacht_specification_all_specs;
      LinearLayout yachtSpecificationAllSpecs = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationAllSpecs == null) {
        break missingId;
      }

      id = R.id.yacht_specification_beam_text;
      TextView yachtSpecificationBeamText = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationBeamText == null) {
        break missingId;
      }

      id = R.id.yacht_specification_builder_name;
      TextView yachtSpecificationBuilderName = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationBuilderName == null) {
        break missingId;
      }

      id = R.id.yacht_specification_description_view;
      TextView yachtSpecificationDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationDescriptionView == null) {
        break missingId;
      }

      id = R.id.yacht_specification_draught_text;
      TextView yachtSpecificationDraughtText = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationDraughtText == null) {
        break missingId;
      }

      id = R.id.yacht_specification_homeport_name;
      TextView yachtSpecificationHomeportName = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationHomeportName == null) {
        break missingId;
      }

      // The length layout and the length text are separate lookups. length_layout sorts before
      // length_text, so it is checked first.
      id = R.id.yacht_specification_length_layout;
      LinearLayout yachtSpecificationLengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationLengthLayout == null) {
        break missingId;
      }

      id = R.id.yacht_specification_length_text;
      TextView yachtSpecificationLengthText = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationLengthText == null) {
        break missingId;
      }

      id = R.id.yacht_specification_licence_number;
      TextView yachtSpecificationLicenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationLicenceNumber == null) {
        break missingId;
      }

      // Here licence_number is checked before licence_number_layout, unlike the length pair where
      // the layout comes first, because the order follows the id names.
      id = R.id.yacht_specification_licence_number_layout;
      LinearLayout yachtSpecificationLicenceNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationLicenceNumberLayout == null) {
        break missingId;
      }

      id = R.id.yacht_specification_made_of;
      TextView yachtSpecificationMadeOf = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationMadeOf == null) {
        break missingId;
      }

      id = R.id.yacht_specification_model_layout;
      LinearLayout yachtSpecificationModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationModelLayout == null) {
        break missingId;
      }

      id = R.id.yacht_specification_model_name;
      TextView yachtSpecificationModelName = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationModelName == null) {
        break missingId;
      }

      id = R.id.yacht_specification_new_yacht_layout;
      LinearLayout yachtSpecificationNewYachtLayout = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationNewYachtLayout == null) {
        break missingId;
      }

      // The three hull-count ids run no_of_hulls, no_of_hulls_layout, no_of_hulls_text, again
      // ordered by name.
      id = R.id.yacht_specification_no_of_hulls;
      TextView yachtSpecificationNoOfHulls = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationNoOfHulls == null) {
        break missingId;
      }

      id = R.id.yacht_specification_no_of_hulls_layout;
      LinearLayout yachtSpecificationNoOfHullsLayout = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationNoOfHullsLayout == null) {
        break missingId;
      }

      id = R.id.yacht_specification_no_of_hulls_text;
      TextView yachtSpecificationNoOfHullsText = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationNoOfHullsText == null) {
        break missingId;
      }

      // Each lookup covers the whole subtree below the root, so nesting among these views changes
      // neither the order nor the result.
      id = R.id.yacht_specification_scroll_view;
      ScrollView yachtSpecificationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationScrollView == null) {
        break missingId;
      }

      id = R.id.yacht_specification_type_of_fuel;
      TextView yachtSpecificationTypeOfFuel = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationTypeOfFuel == null) {
        break missingId;
      }

      id = R.id.yacht_specification_vessel_type;
      TextView yachtSpecificationVesselType = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationVesselType == null) {
        break missingId;
      }

      id = R.id.yacht_specification_vessel_usage;
      TextView yachtSpecificationVesselUsage = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationVesselUsage == null) {
        break missingId;
      }

      id = R.id.yacht_specification_yacht_code;
      TextView yachtSpecificationYachtCode = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationYachtCode == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means none of the lookups left the block early.
      id = R.id.yacht_specification_yacht_name;
      TextView yachtSpecificationYachtName = ViewBindings.findChildViewById(rootView, id);
      if (yachtSpecificationYachtName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout again for rootView. It is the same object already held
      // in activityRoot.
      return new ActivityYachtBasicSpecificationBinding((RelativeLayout) rootView, activityRoot,
          clubOf15AccessGrantedText, clubOf15Icon, clubOf15Layout, clubOf15RequestAccessText,
          clubOf15RightIcon, binding_phoneComponent, toolbar, yachtSpecificationAllSpecs,
          yachtSpecificationBeamText, yachtSpecificationBuilderName,
          yachtSpecificationDescriptionView, yachtSpecificationDraughtText,
          yachtSpecificationHomeportName, yachtSpecificationLengthLayout,
          yachtSpecificationLengthText, yachtSpecificationLicenceNumber,
          yachtSpecificationLicenceNumberLayout, yachtSpecificationMadeOf,
          yachtSpecificationModelLayout, yachtSpecificationModelName,
          yachtSpecificationNewYachtLayout, yachtSpecificationNoOfHulls,
          yachtSpecificationNoOfHullsLayout, yachtSpecificationNoOfHullsText,
          yachtSpecificationScrollView, yachtSpecificationTypeOfFuel,
          yachtSpecificationVesselType, yachtSpecificationVesselUsage, yachtSpecificationYachtCode,
          yachtSpecificationYachtName);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message shows an
    // id/ entry name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as NullPointerException, so a caller that handles a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
