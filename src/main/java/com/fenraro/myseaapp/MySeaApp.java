/*
 * Holds process-wide state that screens share through the Application object, and sets up the
 * image loader once at process start. Plain fields live only in memory. Many values are instead a
 * write-through cache over the private "MySeaPreferences" file: getters parse the stored JSON
 * lazily on first use, and setters commit the JSON and keep the parsed object. Search filters
 * carry a hash and a value counter that later calls compare and adjust. Catalog refresh is timed
 * by a stored next-update instant that updateCatalogFinished writes and isUpdateCatalogNeeded
 * reads, together with the presence of the cached catalogs.
 */
package com.fenraro.myseaapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.fenraro.myseaapp.persistence.rest.AdvancedFilter;
import com.fenraro.myseaapp.persistence.rest.AutocompleteResults;
import com.fenraro.myseaapp.persistence.rest.CatalogResult;
import com.fenraro.myseaapp.persistence.rest.CatalogValue;
import com.fenraro.myseaapp.persistence.rest.GeoPoint;
import com.fenraro.myseaapp.persistence.rest.ListRest;
import com.fenraro.myseaapp.persistence.rest.PoiCategoriesRest;
import com.fenraro.myseaapp.persistence.rest.PoiCategory;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.VoucherObject;
import com.fenraro.myseaapp.persistence.rest.VoucherWalletRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.BookingRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.persistence.rest.berthrelease.ClientBerthsResult;
import com.fenraro.myseaapp.persistence.rest.parks.ParkAvailabilityResult;
import com.fenraro.myseaapp.persistence.rest.parks.ParkTicketRest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MySeaApp extends Application {
    /**
     * Kept only in memory, like the other fields that have a plain getter and setter; the value is
     * gone when the process ends.
     */
    private GeoPoint poiGeopoint;
    /**
     * Hash of the filter map taken in setFilters, which isSearchNeededForChangedFilters compares
     * against the current map's hash.
     */
    private int lastSearchFiltersHash;
    private Map<String, AdvancedFilter> filters;
    /**
     * Counter seeded in setFilters from the number of values in the "_type" filter, then moved up
     * or down by one by addFilterValueNumber and removeFilterValueNumber.
     */
    private int numberOfFilters;
    /**
     * Lazily loaded from the "securityContext" preference by getSecurityContext; set through setSc
     * and cleared by removeSc.
     */
    private SecurityContext sc;
    private VoucherWalletRest voucherWallet;
    private ListRest listDetails;
    private VoucherObject voucherDetails;
    private Map<String, Integer> categoryMarkersResourceMap;
    private Map<String, CatalogValue> yachtCategories;
    private Map<String, CatalogValue> yachtFuelTypes;
    private Map<String, CatalogValue> yachtMaterials;
    private Map<String, CatalogValue> yachtUsages;
    /**
     * Instant after which the yacht catalogs should be refreshed, one day after the last completed
     * refresh; persisted as a millisecond value.
     */
    private Date yachtCatalogEarliestUpdate;
    private AutocompleteResults berthBookingWhere;
    private AutocompleteResults payBerthLocations;
    private List<PoiRest> payBerthAroundMe;
    private ClientBerthsResult clientBerths;

    private YachtRest yachtForEdit;

    public static final String CONVERTED_UUID = "convertedUuid";
    public static final int CONVERTED_VOUCHER_REQUEST = 987;

    private Location lastValidLocation;
    private ParkAvailabilityResult parkAvailability;

    private ParkTicketRest parkTicketForPayment;
    private AuctionRest auctionForPayment;
    private AuctionRest auctionDetails;
    private PoiDetailsRest poiDetails;
    private BookingRest berthBookingDetails;

    private boolean pushForAvailabilityRequestArrived;
    private String pushToken;

    @Override
    public void onCreate() {
        super.onCreate();

        // Both caches are switched on for every display call that does not pass its own options,
        // so repeated images come from memory or disc.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions)
                .build();

        // The loader singleton must be initialised before any screen asks it to display an image;
        // doing it here runs it once per process, before any activity starts.
        ImageLoader.getInstance().init(config);
    }

    private int numberOfConnection= 0;
    private long time = System.currentTimeMillis();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public PoiDetailsRest getPoiDetails() {
        return poiDetails;
    }

    public void setPoiDetails(PoiDetailsRest poiDetails) {
        this.poiDetails = poiDetails;
    }

    public ListRest getListDetails() {
        return listDetails;
    }

    public void setListDetails(ListRest listDetails) {
        this.listDetails = listDetails;
    }

    public VoucherObject getVoucherDetails() {
        return voucherDetails;
    }

    public void setVoucherDetails(VoucherObject voucherDetails) {
        this.voucherDetails = voucherDetails;
    }

    public GeoPoint getPoiGeopoint() {
        return poiGeopoint;
    }

    public void setPoiGeopoint(GeoPoint poiGeopoint) {
        this.poiGeopoint = poiGeopoint;
    }

    public SecurityContext getSecurityContext() {
        // Reads preferences only while the field is null, so after the first successful load later
        // calls return the cached object; if nothing is stored the method returns null and retries
        // on the next call.
        if(sc == null) {
            SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
            String jScon = preferences.getString("securityContext", null);
            if (jScon != null) {
                sc = new SecurityContext().readSCFromString(jScon);
            }
        }
        return sc;
    }

    public void setSc(SecurityContext sc, String json) {
        // A context without a user is ignored entirely, and neither memory nor preferences change;
        // the JSON argument is stored as given, so it must be the text that getSecurityContext can
        // parse back into the same object.
        if(sc != null && sc.getUser() != null) {
            this.sc = sc;
            SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
            // commit() writes synchronously, so the value is on disc when this method returns.
            preferences.edit().putString("securityContext", json).commit();
        }
    }

    public void removeSc() {
        // Clears the memory copy as well as the stored text; otherwise getSecurityContext would
        // keep returning the old object.
        this.sc = null;
        SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        preferences.edit().remove("securityContext").commit();
    }

    public Map<String, Integer> getCategoryMarkersResourceMap() {
        // An empty map also triggers a rebuild, so if the stored categories produce no entries the
        // parse is repeated on every call.
        if(categoryMarkersResourceMap == null || categoryMarkersResourceMap.isEmpty()) {
            categoryMarkersResourceMap = new HashMap<>();
            SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
            // With no stored categories the empty-string default is handed to the parser, and the
            // result depends on PoiCategoriesRest.
            String json = preferences.getString("poiCategories", "");
            PoiCategoriesRest catResults = new PoiCategoriesRest().readCategoriesFromString(this, json);
            List<PoiCategory> mainCatList = catResults.getPoiCategoriesList();
            // Each top-level category is walked depth first, so the result is one flat map from
            // category uuid to icon resource that covers every level of the tree.
            for(PoiCategory mainCat: mainCatList){
                Boolean canSearch = mainCat.getSearchable();
                fillMapWithSubcategories(mainCat, canSearch);
            }

        }
        return categoryMarkersResourceMap;
    }

    // Recursively registers the marker icon of a category and all of its subcategories
    private void fillMapWithSubcategories(PoiCategory category, Boolean canSearch){
        // A uuid seen twice keeps the icon of the last visit in depth-first order.
        categoryMarkersResourceMap.put(category.getUuid(), category.getIconId());
        for(PoiCategory subCat: category.getSubcategories()){
            fillMapWithSubcategories(subCat, canSearch);
        }
    }

    public void setCategoryMarkersResourceMap(Map<String, Integer> categoryMarkersResourceMap) {
        // Setting null or an empty map makes the next getCategoryMarkersResourceMap call rebuild
        // the map from preferences.
        this.categoryMarkersResourceMap = categoryMarkersResourceMap;
    }

    public VoucherWalletRest getVoucherWallet() {
        if(voucherWallet == null) {
            SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
            String json = preferences.getString("voucherWallet", "");
            // Blank or missing JSON leaves the field null, so the method returns null and checks
            // preferences again on the next call.
            if (!json.trim().isEmpty()) {
                voucherWallet = new VoucherWalletRest().parseJsonObject(getApplicationContext(), json);
            }
        }
        return voucherWallet;
    }

    public void setVoucherWallet(VoucherWalletRest voucherWallet, String json) {
        SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        // Persisted before the field is replaced; the caller must pass the JSON that the object
        // was parsed from, or a later process will reload different data.
        preferences.edit().putString("voucherWallet", json).commit();
        this.voucherWallet = voucherWallet;
    }


    public AdvancedFilter getTypeFilter(){
        // Returns null both when no filters have been set and when the map has no "_type" entry.
        if(filters != null){
            return this.filters.get("_type");
        } else{
            return null;
        }
    }

    public Map<String, AdvancedFilter> getFilters() {
        return filters;
    }

    public void setFilters(Map<String, AdvancedFilter> filters) {
        this.filters = filters;
        // Precondition: filters is non-null and holds a "_type" entry with non-null values, since
        // the hash and the counter are both read from it.
        this.lastSearchFiltersHash = filters.hashCode();
        // For example, a "_type" filter with three values sets the counter to 3, and a later
        // removeFilterValueNumber returns 2.
        this.numberOfFilters = getTypeFilter().getValues().size();
    }

    public void resetFilter() {
        // The hash and the counter are left unchanged, so after a reset
        // isSearchNeededForChangedFilters reports a change unless the stored hash equals the empty
        // map's hash of 0.
        this.filters = new HashMap<>();
    }

    //In caso di modifica filtri, verifica se bisogna rifare la ricerca
    public boolean isSearchNeededForChangedFilters() {
        // Map hashes add up the hashes of all keys and values, so adding or removing a filter in
        // the same map changes the result; filters must be non-null here.
        return lastSearchFiltersHash != filters.hashCode();
    }

    public int addFilterValueNumber() {
        // Pre-increment returns the new value; the counter is not clamped against any bound.
        return ++numberOfFilters;
    }

    public int getFilterValueNumber() {
        return this.numberOfFilters;
    }

    public int removeFilterValueNumber() {
        return --numberOfFilters;
    }

    public Location getLastValidLocation(Activity context) {
        try {
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices
                    .getFusedLocationProviderClient(context);
            Task<Location> currentLocationTask = fusedLocationProviderClient
                    .getCurrentLocation(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, new CancellationTokenSource().getToken());
            // The listener runs later on the activity's main thread, so this call returns the
            // location saved by an earlier request, or null before the first fix arrives.
            currentLocationTask
                    .addOnSuccessListener(context, location1 -> {
                        // A null result leaves the previous location in place, so the field only
                        // ever holds a real fix.
                        if (location1 != null) {
                            // Logic to handle location object
                            lastValidLocation = location1;
                        }
                    });
        } catch (SecurityException se) {
            se.printStackTrace();
        }
        return lastValidLocation;
    }

    public Map<String, CatalogValue> getYachtCategories() {
        if(yachtCategories == null) {
            SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
            String json = preferences.getString("yachtCategories", "");
            // Missing or blank JSON leaves the map null, which isUpdateCatalogNeeded treats as a
            // reason to refresh.
            if (!json.trim().isEmpty()) {
                CatalogResult categories = new CatalogResult().parseJsonObject(json);
                // LinkedHashMap keeps the order of the server results for display; a duplicate
                // uuid keeps its first position but takes the later value.
                yachtCategories = new LinkedHashMap<>();
                for(CatalogValue cat: categories.getResults()){
                    yachtCategories.put(cat.getUuid(), cat);
                }
            }

        }
        return yachtCategories;
    }

    public void setYachtCategories(CatalogResult categories, String json) {
        SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        preferences.edit().putString("yachtCategories", json).commit();
        // The map is rebuilt from the parsed object, not from the JSON, so both arguments must
        // describe the same catalog or memory and disc will differ until the next process start.
        this.yachtCategories = new LinkedHashMap<>();
        for(CatalogValue cat: categories.getResults()){
            yachtCategories.put(cat.getUuid(), cat);
        }
    }

    public Map<String, CatalogValue> getYachtFuelTypes() {
        // Loaded the same way as the yacht categories, from the "yachtFuelTypes" key.
        if(yachtFuelTypes == null) {
            SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
            String json = preferences.getString("yachtFuelTypes", "");
            if (!json.trim().isEmpty()) {
                CatalogResult fuelTypes = new CatalogResult().parseJsonObject(json);
                yachtFuelTypes = new LinkedHashMap<>();
                for(CatalogValue cat: fuelTypes.getResults()){
                    yachtFuelTypes.put(cat.getUuid(), cat);
                }
            }

        }
        return yachtFuelTypes;
    }

    /**
     * Same write-through pattern as setYachtCategories: commit the JSON, then rebuild the ordered
     * map keyed by uuid.
     */
    public void setYachtFuelTypes(CatalogResult fuelTypes, String json) {
        SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        preferences.edit().putString("yachtFuelTypes", json).commit();
        this.yachtFuelTypes = new LinkedHashMap<>();
        for(CatalogValue cat: fuelTypes.getResults()){
            yachtFuelTypes.put(cat.getUuid(), cat);
        }
    }

    public Map<String, CatalogValue> getYachtMaterials() {
        // Loaded the same way as the yacht categories, from the "yachtMaterials" key.
        if(yachtMaterials == null) {
            SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
            String json = preferences.getString("yachtMaterials", "");
            if (!json.trim().isEmpty()) {
                CatalogResult materials = new CatalogResult().parseJsonObject(json);
                yachtMaterials = new LinkedHashMap<>();
                for(CatalogValue cat: materials.getResults()){
                    yachtMaterials.put(cat.getUuid(), cat);
                }
            }

        }
        return yachtMaterials;
    }

    public void setYachtMaterials(CatalogResult materials, String json) {
        SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        preferences.edit().putString("yachtMaterials", json).commit();
        this.yachtMaterials = new LinkedHashMap<>();
        for(CatalogValue cat: materials.getResults()){
            yachtMaterials.put(cat.getUuid(), cat);
        }
    }

    public Map<String, CatalogValue> getYachtUsages() {
        // Loaded the same way as the yacht categories, from the "yachtUsages" key; this map is not
        // one of those that isUpdateCatalogNeeded checks.
        if(yachtUsages == null) {
            SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
            String json = preferences.getString("yachtUsages", "");
            if (!json.trim().isEmpty()) {
                CatalogResult usages = new CatalogResult().parseJsonObject(json);
                yachtUsages = new LinkedHashMap<>();
                for(CatalogValue cat: usages.getResults()){
                    yachtUsages.put(cat.getUuid(), cat);
                }
            }

        }
        return yachtUsages;
    }

    public void setYachtUsages(CatalogResult usages, String json) {
        SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        preferences.edit().putString("yachtUsages", json).commit();
        this.yachtUsages = new LinkedHashMap<>();
        for(CatalogValue cat: usages.getResults()){
            yachtUsages.put(cat.getUuid(), cat);
        }
    }

    public AutocompleteResults getBerthBookingWhere() {
        // Returns null while nothing is stored, and isUpdateCatalogNeeded then asks for a catalog
        // refresh.
        if(berthBookingWhere == null) {
            SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
            String json = preferences.getString("berthBookingWhere", "");
            if (!json.trim().isEmpty()) {
                berthBookingWhere = new AutocompleteResults().parseJsonObject(json);
            }
        }
        return berthBookingWhere;
    }

    public AutocompleteResults getPayBerthLocations() {
        if(payBerthLocations == null) {
            SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
            String json = preferences.getString("payBerthLocations", "");
            if (!json.trim().isEmpty()) {
                payBerthLocations = new AutocompleteResults().parseJsonObject(json);
            }
        }
        return payBerthLocations;
    }

    public void setParkAvailability(ParkAvailabilityResult parkAvailabilityResult, String json) {
        SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        // Stored under the "availableParks" key, which getParkAvailability reads back.
        preferences.edit().putString("availableParks", json).commit();
        parkAvailability = parkAvailabilityResult;
    }

    public ParkAvailabilityResult getParkAvailability() {
        if(parkAvailability == null) {
            SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
            String json = preferences.getString("availableParks", "");
            if (!json.trim().isEmpty()) {
                parkAvailability = new ParkAvailabilityResult().parseJsonObject(json);
            }
        }
        return parkAvailability;
    }

    public void setBerthBookingWhere(AutocompleteResults berthBookingWhere, String json) {
        SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        preferences.edit().putString("berthBookingWhere", json).commit();
        this.berthBookingWhere = berthBookingWhere;
    }

    public void setPayBerthLocations(AutocompleteResults payBerthLocations, String json) {
        SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        preferences.edit().putString("payBerthLocations", json).commit();
        this.payBerthLocations = payBerthLocations;
    }

    public void setClientBerths(ClientBerthsResult clientBerths, String json) {
        SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        preferences.edit().putString("clientBerths", json).commit();
        this.clientBerths = clientBerths;
    }

    public ClientBerthsResult getClientBerths() {
        if(clientBerths == null) {
            SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
            String json = preferences.getString("clientBerths", "");
            if (!json.trim().isEmpty()) {
                clientBerths = new ClientBerthsResult().parseJsonObject(json);
            }
        }
        return clientBerths;
    }

    public boolean getShowPayBerth(Activity context){
        // True only when pay-berth locations are cached and the uuid list computed for the user's
        // position is non-empty; the second getter call returns the field already loaded by the
        // first.
        return (getPayBerthLocations() != null && !getPayBerthLocations().getListOfPoiIdsWhereIsUser(this, context).isEmpty());
    }

    public List<PoiRest> getPayBerthAroundMe() {
        return payBerthAroundMe;
    }

    public void setPayBerthAroundMe(List<PoiRest> payBerthAroundMe) {
        this.payBerthAroundMe = payBerthAroundMe;
    }

    public void updateCatalogFinished() {
        Calendar calendar = Calendar.getInstance();
        // For example, a call at 10:00 sets the next refresh time to 10:00 on the following day;
        // DAY_OF_YEAR addition rolls over month and year ends.
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        this.yachtCatalogEarliestUpdate = calendar.getTime();
        SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        long latUpdate = this.yachtCatalogEarliestUpdate.getTime();
        // Despite its name, the key holds the next allowed refresh time, not the time of the last
        // refresh.
        preferences.edit().putLong("yachtCatalogLatUpdate", latUpdate).commit();
    }

    public boolean isUpdateCatalogNeeded() {
        Date timeToUpdate = getYachtCatalogEarliestUpdate();
        // Evaluation stops at the first true condition; later getters may load their caches from
        // preferences as a side effect. Among the cached values, only these four catalogs are
        // checked.
        return (timeToUpdate == null || timeToUpdate.before(new Date())
                || getBerthBookingWhere() == null || getYachtCategories() == null
                || getYachtFuelTypes() == null || getYachtMaterials() == null);
    }

    private Date getYachtCatalogEarliestUpdate() {
        if(this.yachtCatalogEarliestUpdate == null) {
            SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
            // Zero marks "never stored", since no real refresh time is 0 ms; in that case the
            // method returns null and a refresh is reported as needed.
            Long latUpdate = preferences.getLong("yachtCatalogLatUpdate", 0);
            if(latUpdate != 0)
                this.yachtCatalogEarliestUpdate = new Date(latUpdate);
        }
        return this.yachtCatalogEarliestUpdate;
    }

    public YachtRest getYachtForEdit() {
        return yachtForEdit;
    }

    public void setYachtForEdit(YachtRest yachtForEdit) {
        this.yachtForEdit = yachtForEdit;
    }

    public AuctionRest getAuctionForPayment() {
        return auctionForPayment;
    }

    public void setAuctionForPayment(AuctionRest auctionForPayment) {
        this.auctionForPayment = auctionForPayment;
    }

    public ParkTicketRest getParkTicketForPayment() {
        return parkTicketForPayment;
    }

    public void setParkTicketForPayment(ParkTicketRest parkTicketForPayment) {
        this.parkTicketForPayment = parkTicketForPayment;
    }

    public AuctionRest getAuctionDetails() {
        return auctionDetails;
    }

    public void setAuctionDetails(AuctionRest auctionDetails) {
        this.auctionDetails = auctionDetails;
    }

    public BookingRest getBerthBookingDetails() {
        return berthBookingDetails;
    }

    public void setBerthBookingDetails(BookingRest berthBookingDetails) {
        this.berthBookingDetails = berthBookingDetails;
    }

    public boolean isPushForAvailabilityRequestArrived() {
        return pushForAvailabilityRequestArrived;
    }

    public void setPushForAvailabilityRequestArrived(boolean pushForAvailabilityRequestArrived) {
        // Memory-only flag; it resets to false when the process is recreated.
        this.pushForAvailabilityRequestArrived = pushForAvailabilityRequestArrived;
    }

    public void setPushToken(String pushToken) {
        // Held only in memory and not persisted, so it must be set again after each process start.
        this.pushToken = pushToken;
    }

    public String getPushToken() {
        return pushToken;
    }
}
