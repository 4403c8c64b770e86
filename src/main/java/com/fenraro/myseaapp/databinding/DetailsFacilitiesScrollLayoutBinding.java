/*
 * Inflates or wraps the details_facilities_scroll_layout view tree and holds typed references to
 * its fourteen image buttons and its LinearLayout root, which appears twice: as rootView and as
 * detailsFacilitiesScrollLayout. Both inflate overloads end in bind. bind finds each child by
 * resource id in a fixed order and builds the holder only when every lookup succeeds. The first
 * missing child stops the lookups and becomes a NullPointerException that names the absent id, so
 * a caller gets either a complete binding or an exception.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;

/**
 * All fields are final and are set once by the private constructor. Instances come only from bind
 * and never change which views they point to.
 */
public final class DetailsFacilitiesScrollLayoutBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; getRoot hands it out so callers can add
   * it to a parent or use it as content.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each ImageButton field holds a view found below the root by its own id, and bind only builds
   * the binding when all of them are non-null.
   */
  @NonNull
  public final ImageButton detailsFacilitiesBoatLiftService;

  @NonNull
  public final ImageButton detailsFacilitiesCashMachineService;

  @NonNull
  public final ImageButton detailsFacilitiesElectricityService;

  @NonNull
  public final ImageButton detailsFacilitiesFuelStationService;

  @NonNull
  public final ImageButton detailsFacilitiesGasStationService;

  @NonNull
  public final ImageButton detailsFacilitiesIceService;

  @NonNull
  public final ImageButton detailsFacilitiesLaundryService;

  @NonNull
  public final ImageButton detailsFacilitiesMarinaOfficeService;

  @NonNull
  public final ImageButton detailsFacilitiesParkingService;

  @NonNull
  public final ImageButton detailsFacilitiesSanitaryFacilityService;

  /**
   * bind fills this with the root view itself instead of searching for it, so it is the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout detailsFacilitiesScrollLayout;

  @NonNull
  public final ImageButton detailsFacilitiesSlipwayService;

  @NonNull
  public final ImageButton detailsFacilitiesWasteDisposalService;

  @NonNull
  public final ImageButton detailsFacilitiesWaterService;

  @NonNull
  public final ImageButton detailsFacilitiesWifiService;

  /**
   * Stores the sixteen views exactly as given and checks none of them, so only bind, which has
   * already found them, should call it.
   */
  private DetailsFacilitiesScrollLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton detailsFacilitiesBoatLiftService,
      @NonNull ImageButton detailsFacilitiesCashMachineService,
      @NonNull ImageButton detailsFacilitiesElectricityService,
      @NonNull ImageButton detailsFacilitiesFuelStationService,
      @NonNull ImageButton detailsFacilitiesGasStationService,
      @NonNull ImageButton detailsFacilitiesIceService,
      @NonNull ImageButton detailsFacilitiesLaundryService,
      @NonNull ImageButton detailsFacilitiesMarinaOfficeService,
      @NonNull ImageButton detailsFacilitiesParkingService,
      @NonNull ImageButton detailsFacilitiesSanitaryFacilityService,
      @NonNull LinearLayout detailsFacilitiesScrollLayout,
      @NonNull ImageButton detailsFacilitiesSlipwayService,
      @NonNull ImageButton detailsFacilitiesWasteDisposalService,
      @NonNull ImageButton detailsFacilitiesWaterService,
      @NonNull ImageButton detailsFacilitiesWifiService) {
    this.rootView = rootView;
    this.detailsFacilitiesBoatLiftService = detailsFacilitiesBoatLiftService;
    this.detailsFacilitiesCashMachineService = detailsFacilitiesCashMachineService;
    this.detailsFacilitiesElectricityService = detailsFacilitiesElectricityService;
    this.detailsFacilitiesFuelStationService = detailsFacilitiesFuelStationService;
    this.detailsFacilitiesGasStationService = detailsFacilitiesGasStationService;
    this.detailsFacilitiesIceService = detailsFacilitiesIceService;
    this.detailsFacilitiesLaundryService = detailsFacilitiesLaundryService;
    this.detailsFacilitiesMarinaOfficeService = detailsFacilitiesMarinaOfficeService;
    this.detailsFacilitiesParkingService = detailsFacilitiesParkingService;
    this.detailsFacilitiesSanitaryFacilityService = detailsFacilitiesSanitaryFacilityService;
    this.detailsFacilitiesScrollLayout = detailsFacilitiesScrollLayout;
    this.detailsFacilitiesSlipwayService = detailsFacilitiesSlipwayService;
    this.detailsFacilitiesWasteDisposalService = detailsFacilitiesWasteDisposalService;
    this.detailsFacilitiesWaterService = detailsFacilitiesWaterService;
    this.detailsFacilitiesWifiService = detailsFacilitiesWifiService;
  }

  /**
   * Returns LinearLayout, narrower than the View that ViewBinding declares, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsFacilitiesScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no container to apply to and the view
    // stays detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsFacilitiesScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given: the parent then only supplies layout params, and
    // inflate returns the new root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.details_facilities_scroll_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the layout's own view; parent must be non-null whenever
      // attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating, so it can wrap any already built tree that has these ids; the root must be
   * a LinearLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static DetailsFacilitiesScrollLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Ids are checked in declaration order, so when several views are missing only the first is
    // reported; for example, if both boatLift and cashMachine are absent, the message names
    // boatLift.
    missingId: {
      // id is assigned before each lookup so the code after the block knows which lookup failed.
      id = R.id.details_facilities_boatLift_service;
      // findChildViewById searches below rootView and yields null when no view has the id; a view
      // of another type under that id fails the implicit cast to ImageButton with
      // ClassCastException instead.
      ImageButton detailsFacilitiesBoatLiftService = ViewBindings.findChildViewById(rootView, id);
      if (detailsFacilitiesBoatLiftService == null) {
        break missingId;
      }

      id = R.id.details_facilities_cashMachine_service;
      ImageButton detailsFacilitiesCashMachineService = ViewBindings.findChildViewById(rootView, id);
      if (detailsFacilitiesCashMachineService == null) {
        break missingId;
      }

      id = R.id.details_facilities_electricity_service;
      ImageButton detailsFacilitiesElectricityService = ViewBindings.findChildViewById(rootView, id);
      if (detailsFacilitiesElectricityService == null) {
        break missingId;
      }

      id = R.id.details_facilities_fuelStation_service;
      ImageButton detailsFacilitiesFuelStationService = ViewBindings.findChildViewById(rootView, id);
      if (detailsFacilitiesFuelStationService == null) {
        break missingId;
      }

      id = R.id.details_facilities_gasStation_service;
      ImageButton detailsFacilitiesGasStationService = ViewBindings.findChildViewById(rootView, id);
      if (detailsFacilitiesGasStationService == null) {
        break missingId;
      }

      id = R.id.details_facilities_ice_service;
      ImageButton detailsFacilitiesIceService = ViewBindings.findChildViewById(rootView, id);
      if (detailsFacilitiesIceService == null) {
        break missingId;
      }

      id = R.id.details_facilities_laundry_service;
      ImageButton detailsFacilitiesLaundryService = ViewBindings.findChildViewById(rootView, id);
      if (detailsFacilitiesLaundryService == null) {
        break missingId;
      }

      id = R.id.details_facilities_marinaOffice_service;
      ImageButton detailsFacilitiesMarinaOfficeService = ViewBindings.findChildViewById(rootView, id);
      if (detailsFacilitiesMarinaOfficeService == null) {
        break missingId;
      }

      id = R.id.details_facilities_parking_service;
      ImageButton detailsFacilitiesParkingService = ViewBindings.findChildViewById(rootView, id);
      if (detailsFacilitiesParkingService == null) {
        break missingId;
      }

      id = R.id.details_facilities_sanitaryFacility_service;
      ImageButton detailsFacilitiesSanitaryFacilityService = ViewBindings.findChildViewById(rootView, id);
      if (detailsFacilitiesSanitaryFacilityService == null) {
        break missingId;
      }

      // Taken from the root with a cast rather than a lookup, so it can never take the
      // missing-view path; it runs only after the first ten button lookups succeed.
      LinearLayout detailsFacilitiesScrollLayout = (LinearLayout) rootView;

      id = R.id.details_facilities_slipway_service;
      ImageButton detailsFacilitiesSlipwayService = ViewBindings.findChildViewById(rootView, id);
      if (detailsFacilitiesSlipwayService == null) {
        break missingId;
      }

      id = R.id.details_facilities_wasteDisposal_service;
      ImageButton detailsFacilitiesWasteDisposalService = ViewBindings.findChildViewById(rootView, id);
      if (detailsFacilitiesWasteDisposalService == null) {
        break missingId;
      }

      id = R.id.details_facilities_water_service;
      ImageButton detailsFacilitiesWaterService = ViewBindings.findChildViewById(rootView, id);
      if (detailsFacilitiesWaterService == null) {
        break missingId;
      }

      id = R.id.details_facilities_wifi_service;
      ImageButton detailsFacilitiesWifiService = ViewBindings.findChildViewById(rootView, id);
      if (detailsFacilitiesWifiService == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so every @NonNull field really
      // is non-null.
      return new DetailsFacilitiesScrollLayoutBinding((LinearLayout) rootView,
          detailsFacilitiesBoatLiftService, detailsFacilitiesCashMachineService,
          detailsFacilitiesElectricityService, detailsFacilitiesFuelStationService,
          detailsFacilitiesGasStationService, detailsFacilitiesIceService,
          detailsFacilitiesLaundryService, detailsFacilitiesMarinaOfficeService,
          detailsFacilitiesParkingService, detailsFacilitiesSanitaryFacilityService,
          detailsFacilitiesScrollLayout, detailsFacilitiesSlipwayService,
          detailsFacilitiesWasteDisposalService, detailsFacilitiesWaterService,
          detailsFacilitiesWifiService);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into its full package:type/name form, for example the wifi_service entry when the wifi
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so the exception points at the layout entry
    // that has to be restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
