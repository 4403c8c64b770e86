/*
 * Parses a JSON object describing which services a nautical service offers, storing one field per
 * service and building a comma-separated list of their localized labels. readData is the entry
 * point. It checks each key in a fixed order, hands nested objects to the repair classes' own
 * readData, and reads plain flags as Boolean. Every accepted key appends its label through
 * addServiceNameToText, and the getters then expose the parsed values and the accumulated text.
 */
package com.fenraro.myseaapp.persistence.rest;

import android.content.Context;

import com.fenraro.myseaapp.R;

import org.json.JSONObject;

public class NauticalServiceServices {
    /**
     * Each field stays null when its key is absent or JSON null, so callers must treat null as
     * "not provided" rather than as false.
     */
    private ServiceRepairWithAuthorizedBrands electronicRepair;
    private Boolean electricRepair;
    private ServiceRepairFullInfo engineRepair;
    private Boolean fiberglassRepair;
    private Boolean steelAluminiumRepair;
    private ServiceRepairWithAuthorizedBrands riggRepair;
    private ServiceRepairWithAuthorizedBrands boatRepair;
    private Boolean securityService;
    private Boolean cleaningMaintenance;
    private ServiceRepair sailRepair;
    private Boolean shipyard;
    private Boolean carAndTrailerParking;
    private Boolean serviceProviderAndAgencies;
    private Boolean upholsterer;
    private Boolean shipSaddler;

    /**
     * Created lazily by addServiceNameToText and shared by every check in readData. It stays null
     * when no recognised key is present, and because it is never reset, a second readData call on
     * the same instance appends to the earlier text.
     */
    private StringBuilder kindsOfServicesText;

    /**
     * Returns this instance on success and null if any read throws, for example when getJSONObject
     * meets a non-object or getBoolean meets a value it cannot read. Fields and label text filled
     * before the failure stay set on the instance even though the caller receives null. The
     * context is used only to look up label strings.
     */
    public NauticalServiceServices readData(JSONObject json, Context context) {
        try {
            // Each block requires the key to exist and to be non-null. has alone is true for an
            // explicit JSON null, and getJSONObject or getBoolean would then throw and abort the
            // whole parse.
            if (json.has("electronicRepair") && !json.isNull("electronicRepair")) {
                electronicRepair = new ServiceRepairWithAuthorizedBrands().readData(json.getJSONObject("electronicRepair"));
                addServiceNameToText(context.getString(R.string.nautical_service_electronic_repair));
            }
            if (json.has("electricRepair") && !json.isNull("electricRepair")) {
                electricRepair = json.getBoolean("electricRepair");
                addServiceNameToText(context.getString(R.string.nautical_service_electric_repair));
            }
            if (json.has("engineRepair") && !json.isNull("engineRepair")) {
                engineRepair = new ServiceRepairFullInfo().readData(json.getJSONObject("engineRepair"));
                addServiceNameToText(context.getString(R.string.nautical_service_engine_repair));
            }
            if (json.has("fiberglassRepair") && !json.isNull("fiberglassRepair")) {
                fiberglassRepair = json.getBoolean("fiberglassRepair");
                addServiceNameToText(context.getString(R.string.nautical_service_fiberglass_repair));
            }
            if (json.has("steelAluminiumRepair") && !json.isNull("steelAluminiumRepair")) {
                steelAluminiumRepair = json.getBoolean("steelAluminiumRepair");
                addServiceNameToText(context.getString(R.string.nautical_service_steel_and_aluminium_repair));
            }
            if (json.has("riggRepair") && !json.isNull("riggRepair")) {
                riggRepair = new ServiceRepairWithAuthorizedBrands().readData(json.getJSONObject("riggRepair"));
                addServiceNameToText(context.getString(R.string.nautical_service_rigg_repair));
            }
            if (json.has("boatRepair") && !json.isNull("boatRepair")) {
                boatRepair = new ServiceRepairWithAuthorizedBrands().readData(json.getJSONObject("boatRepair"));
                addServiceNameToText(context.getString(R.string.nautical_service_boat_repair));
            }
            if (json.has("securityService") && !json.isNull("securityService")) {
                securityService = json.getBoolean("securityService");
                addServiceNameToText(context.getString(R.string.nautical_service_security_service));
            }
            if (json.has("cleaningMaintenance") && !json.isNull("cleaningMaintenance")) {
                cleaningMaintenance = json.getBoolean("cleaningMaintenance");
                addServiceNameToText(context.getString(R.string.nautical_service_cleaning_and_maintenance));
            }
            if (json.has("sailRepair") && !json.isNull("sailRepair")) {
                sailRepair = new ServiceRepair().readData(json.getJSONObject("sailRepair"));
                addServiceNameToText(context.getString(R.string.nautical_service_sail_repair));
            }
            if (json.has("shipyard") && !json.isNull("shipyard")) {
                shipyard = json.getBoolean("shipyard");
                addServiceNameToText(context.getString(R.string.nautical_service_shipyard));
            }
            if (json.has("carAndTrailerParking") && !json.isNull("carAndTrailerParking")) {
                carAndTrailerParking = json.getBoolean("carAndTrailerParking");
                addServiceNameToText("carAndTrailerParking");
            }
            if (json.has("serviceProviderAndAgencies") && !json.isNull("serviceProviderAndAgencies")) {
                serviceProviderAndAgencies = json.getBoolean("serviceProviderAndAgencies");
                addServiceNameToText(context.getString(R.string.nautical_service_service_provider_and_agencies));
            }
            if (json.has("upholsterer") && !json.isNull("upholsterer")) {
                upholsterer = json.getBoolean("upholsterer");
                addServiceNameToText(context.getString(R.string.nautical_service_upholsterer));
            }
            if (json.has("shipSaddler") && !json.isNull("shipSaddler")) {
                shipSaddler = json.getBoolean("shipSaddler");
                addServiceNameToText(context.getString(R.string.nautical_service_ship_saddler));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return this;
    }

    /**
     * The first name starts the builder and each later one is prefixed with a comma and a space.
     * So with only electricRepair and shipyard present, the text is the electric repair label,
     * then ", ", then the shipyard label, in the order readData checks the keys.
     */
    private void addServiceNameToText(String serviceName) {
        if (kindsOfServicesText == null) {
            kindsOfServicesText = new StringBuilder(serviceName);
        } else {
            kindsOfServicesText.append(", ").append(serviceName);
        }
    }

    public ServiceRepairWithAuthorizedBrands getElectronicRepair() {
        return electronicRepair;
    }

    public Boolean getElectricRepair() {
        return electricRepair;
    }

    public ServiceRepairFullInfo getEngineRepair() {
        return engineRepair;
    }

    public Boolean getFiberglassRepair() {
        return fiberglassRepair;
    }

    public Boolean getSteelAluminiumRepair() {
        return steelAluminiumRepair;
    }

    public ServiceRepairWithAuthorizedBrands getRiggRepair() {
        return riggRepair;
    }

    public ServiceRepairWithAuthorizedBrands getBoatRepair() {
        return boatRepair;
    }

    public Boolean getSecurityService() {
        return securityService;
    }

    public Boolean getCleaningMaintenance() {
        return cleaningMaintenance;
    }

    public ServiceRepair getSailRepair() {
        return sailRepair;
    }

    public Boolean getShipyard() {
        return shipyard;
    }

    public Boolean getCarAndTrailerParking() {
        return carAndTrailerParking;
    }

    public Boolean getServiceProviderAndAgencies() {
        return serviceProviderAndAgencies;
    }

    public Boolean getUpholsterer() {
        return upholsterer;
    }

    public Boolean getShipSaddler() {
        return shipSaddler;
    }

    /**
     * Returns the builder itself rather than a String, so appending to the result changes this
     * object's text. It is null when no service was read.
     */
    public StringBuilder getKindsOfServicesText() {
        return kindsOfServicesText;
    }
}
