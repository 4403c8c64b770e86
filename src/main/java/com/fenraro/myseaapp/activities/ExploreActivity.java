/*
 * Runs a search screen that combines two text fields with suggestion lists, a sliding results
 * panel and a Google map. The first field is a category ("what") and the second a place ("where").
 * The map shows either POI markers or numbered clusters. search() resets shared state and builds a
 * paged SearchRequest for the list and, for searches not based on the device position, a
 * GeoClusterRequest for the map. Pages are then fetched on background threads from onScroll and
 * applied on the UI thread only while their request is still the current one. Camera moves fetch
 * clusters for the visible area, and three uuid/id maps keep the chosen row, its marker and the
 * info window in step. Intent extras switch on a berth booking mode that hides the fields and adds
 * yacht and date parameters to each request.
 */
package com.fenraro.myseaapp.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.FilterResultsAdapter;
import com.fenraro.myseaapp.adapters.MapInfoWindowAdapter;
import com.fenraro.myseaapp.adapters.SearchResultsAdapter;
import com.fenraro.myseaapp.adapters.WhatSearchAdapter;
import com.fenraro.myseaapp.adapters.WhereSearchAdapter;
import com.fenraro.myseaapp.persistence.SearchItem;
import com.fenraro.myseaapp.persistence.rest.AdvancedFilter;
import com.fenraro.myseaapp.persistence.rest.AutocompleteResult;
import com.fenraro.myseaapp.persistence.rest.AutocompleteResults;
import com.fenraro.myseaapp.persistence.rest.Cluster;
import com.fenraro.myseaapp.persistence.rest.FilterValue;
import com.fenraro.myseaapp.persistence.rest.GeoPoint;
import com.fenraro.myseaapp.persistence.rest.PoiCategoriesRest;
import com.fenraro.myseaapp.persistence.rest.PoiCategory;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.fenraro.myseaapp.persistence.rest.SearchResults;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionType;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.request.AutocompleteWhereRequest;
import com.fenraro.myseaapp.request.DetailsRequest;
import com.fenraro.myseaapp.request.GeoClusterRequest;
import com.fenraro.myseaapp.request.SearchRequest;
import com.fenraro.myseaapp.util.CommonMetods;
import com.fenraro.myseaapp.util.GpsUtils;
import com.fenraro.myseaapp.util.LanguageUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The activity is its own listener for field focus and text, list clicks and scrolling, map
 * clicks, marker clicks and map readiness, so each callback below first works out which view or
 * state it is dealing with.
 */
public class ExploreActivity extends MenuBaseActivity implements View.OnFocusChangeListener, TextWatcher, AdapterView.OnItemClickListener, AbsListView.OnScrollListener, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener, OnMapReadyCallback {

    /**
     * Both request codes equal 234. A result from the filter screen started in
     * filterOtherFiltersOnClick is therefore handled by the NOTIFICATIONS_REQUEST_CODE case of
     * onActivityResult, and the notification permission request uses the same number.
     */
    public static final int FILTER_ACTIVITY_REQUEST_CODE = 234;
    public static final int NOTIFICATIONS_REQUEST_CODE = 234;
    private SlidingUpPanelLayout layout_2;
    private SecurityContext sc;
    private EditText whatField;
    private ListView whatListview;
    private EditText whereField;
    private ListView whereListView;
    private WhatSearchAdapter whatAdapter;
    private WhereSearchAdapter whereAdapter;
    private SearchResultsAdapter resultAdapter;
    private FilterResultsAdapter filterAdapter;
    private ListView resultsListView;
    private ListView filterListView;
    private SearchRequest searchRequest;
    private GeoClusterRequest mapSearchRequest;
    private GoogleMap mMap;
    private LatLngBounds.Builder builder;
    private List<SearchItem> defaultWhatSearchList;
    private List<SearchItem> allWhatSearchList;
    private Map<String, Integer> categoryMarkersResourceMap;
    private PoiCategoriesRest poiCategories;
    private AsyncTask<String, Void, AutocompleteResults> autocompleteWhere;
    private String whatTextAutocomplete;
    private String whereTextAutocomplete;
    private AdvancedFilter whatFilter;
    private AdvancedFilter whereFilter;
    private GpsUtils gpsService;
    private boolean berthbookingMode;
    private YachtRest yacht;
    private Date dateFrom;
    private Date dateTo;
    private SearchResults searchresult;
    private SearchResults mapResults;
    private SearchItem marinaSearchItem;
    /**
     * initialSearch is set in onCreate and cleared on a page thread after the first page attempt.
     * While it is true, an empty first page switches to the fallback category search, and the
     * no-results toast is held back.
     */
    private volatile boolean initialSearch;
    /**
     * Maps each marker id to the PoiRest or Cluster it draws, for lookup in onMarkerClick. The map
     * is replaced on every redraw and in newSearch.
     */
    private ConcurrentHashMap<String, Object> markerToResultMap;
    /**
     * Maps a POI uuid to its row in resultAdapter. Rows inserted at the top shift every stored
     * value by one, so the map must stay in step with the adapter.
     */
    private ConcurrentHashMap<String, Integer> poiUuidToListPositionMap;
    /**
     * Maps a POI uuid to the marker drawn for it, so that a row chosen in the list can open the
     * matching info window. Clusters are not stored here.
     */
    private ConcurrentHashMap<String, Marker> poiUuidToMarkerMap;
    private String showInfoViewOnPoiUuid;
    private String whereShownText;
    private String whatShownText;
    /**
     * Set when a search is wanted before onMapReady has delivered the map. onMapReady then runs
     * search().
     */
    private boolean searchOnMapReady = false;
    /**
     * These two paddings start as density points and are turned into pixels once in onCreate, so
     * they are only valid after onCreate.
     */
    private int MAP_PADDING_FROM_EDGES = 33;
    private int MAP_CONTROLS_PADDING_FROM_BOTTOM = 3;
    /**
     * Geo factor passed unchanged to every GeoClusterRequest that newSearch builds.
     */
    private double DEFAULT_GEOFACTOR = 0.12;
    private int DEFAULT_TEXT_SIZE = 15;
    private int DEFAULT_CLUSTER_SIZE = 15;
    /**
     * Paging state for onScroll. visibleThreshold is how close to the end of the list the next
     * page starts loading; newSearch sets it to 5. previousTotal is the row count when the last
     * load began. loading blocks a second concurrent load.
     */
    private int visibleThreshold = 1;
    private int previousTotal = 0;
    private boolean loading = false;
    /**
     * Cleared by the panel slide listener while the panel sits above its midpoint, which stops new
     * pages from loading.
     */
    private boolean loadingAvailable = true;
    /**
     * When true, the next finished page load opens the info window of the chosen row instead of
     * fitting the camera to all results. The flag is then cleared.
     */
    private boolean clickOnList = false;
    /**
     * When true, the next camera change skips the cluster fetch and clears this flag. newSearch
     * and onMarkerClick set it, so their own camera moves do not start a map search.
     */
    private boolean clickOnMarker = true;
    private int chosenItemInList;
    /**
     * Heights in pixels of the drag handle and of one result row. Both are 0 until measured:
     * handlerSize in the pre-draw listener of search(), and cellSize from the first row of a
     * loaded page. setMapPadding adds handlerSize to every bottom padding.
     */
    private int handlerSize;
    private int cellSize;

    /**
     * Last state passed to handleVisibility: 0 shows the map, 1 the what list, 2 the where list, 3
     * the map with the results anchored, and 4 the state restored after back.
     */
    int visibilityState = 0;
    final float ANCHOR_FACTOR = 0.5f;
    /**
     * Above this zoom, POIs whose type is in ZOOM_ON_POI_TYPES are drawn with their info-window
     * image instead of the category icon.
     */
    final float ZOOM_LIMIT_FOR_ICONS = 13f;
    public static int MAP_ZOOM_LEVEL_FOR_POI = 16;
    final List<String> ZOOM_ON_POI_TYPES = Arrays.asList("Marina", "Harbour", "Quay", "Jetty", "BouyField");
    private TextView popupButton;
    private PopupWindow popupWindow;
    /**
     * Height in pixels of the expanded results panel, computed in the pre-draw listener as the
     * screen height minus the handle and one row.
     */
    private int resultSize = 0;
    private boolean cellSizeDetermined = false;
    /**
     * bugDuringPowerOn is false only from onCreate until the end of the first onResume. That first
     * resume therefore skips the field clearing and panel anchoring done on later resumes.
     */
    private boolean bugDuringPowerOn=true;
    /**
     * Last camera targets, stored as strings. animateCamera skips a target equal to the previous
     * one even if the camera has moved since.
     */
    private String lastBoundsString = "";
    private String lastPositionString = "";
    private final int LOCATION_REQUEST_CODE = 233;


    @Override
    protected void onStart() {
        super.onStart();
        // Asks the app for the last valid location on every start; the returned value is not kept
        // here.
        if (app != null){
            app.getLastValidLocation(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The filter popup is closed whenever the activity pauses. Filter changes made in it start
        // a search only when the title is tapped again or a result arrives in onActivityResult.
        if (popupWindow != null) {

            popupWindow.dismiss();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A stored logout flag in MySeaPreferences ends the screen before any other check.
        boolean bool=getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE).getBoolean("logout", false);
        if(bool)
        {
            finish();
            return;
        }
        // Without a session token the screen closes. If a non-blank token is stored in
        // preferences, LoadingActivity is started first.
        if ((app!=null && app.getSecurityContext() == null) || app.getSecurityContext().getToken()==null) {
            if (!getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE).getString("token","").trim().isEmpty()) {
                startActivity(new Intent(this, LoadingActivity.class));
            }
            finish();
            return;
        }
        // On a later resume before any search, the maps are null, so leftover field text is cleared.
        // The resume right after onCreate keeps the text and filter of the first search.
        if (bugDuringPowerOn && (markerToResultMap==null || poiUuidToMarkerMap==null || poiUuidToListPositionMap==null)) {
            ((EditText) findViewById(R.id.explore_what_field)).setText("");
            ((EditText) findViewById(R.id.explore_where_field)).setText("");
        }
        sc.getToken();
        // On later resumes with the results panel visible, the keyboard is closed and the panel is
        // anchored.
        if(bugDuringPowerOn && resultsListView!=null && findViewById(R.id.resultsView).getVisibility()==View.VISIBLE) {
            closeKeyboard();
            layout_2.anchorPane();
        }
        // From here on every resume counts as a later one.
        bugDuringPowerOn=true;
        if (mMap!=null) {
            try {
                // The map type is kept as a string preference with default "1". A value that does
                // not parse falls back to the normal map type.
                String mapType = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("map_type", "1");
                this.mMap.setMapType(Integer.parseInt(mapType));
            } catch (Exception e) {
                e.printStackTrace();
                this.mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        }
     }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with the app's locale before any resources are read, so
        // strings and formats follow that language.
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(newBase));
    }


    public ExploreActivity() {
        super(R.id.nav_explore,0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // Builds the category data, wires the fields and lists, reads berth booking extras and
        // starts the first search. The search runs either immediately or from onMapReady if the
        // map arrives later.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore);
        berthbookingMode=false;
        bugDuringPowerOn=false;

        // Converted once per instance. Code that runs before this line would see density points,
        // not pixels.
        MAP_PADDING_FROM_EDGES = CommonMetods.densityPointsToPixels(getResources(), MAP_PADDING_FROM_EDGES);
        MAP_CONTROLS_PADDING_FROM_BOTTOM = CommonMetods.densityPointsToPixels(getResources(), MAP_CONTROLS_PADDING_FROM_BOTTOM);
        // getMapAsync delivers the map later, so mMap may still be null when the searches below
        // are requested. Both search branches therefore fall back to searchOnMapReady.
        setUpMapIfNeeded();
        popupInit();

        sc = app.getSecurityContext();
        // Without a security context the activity ends before any view is wired.
        if(sc==null) {
            finish();
            return;
        }
        // A blank token opens LoginActivity, but onCreate still continues to wire this screen.
        if (sc.getToken().trim().length() == 0) {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        }
        // Categories are cached as a string under "poiCategories". Only top-level searchable
        // categories form the default what list. fillMapWithSubcategories adds every category, at
        // any depth, to the full list and to the marker icon map.
        SharedPreferences prefs = this.getSharedPreferences("MySeaPreferences", 0);
        String poiCategoriesRestString = prefs.getString("poiCategories", "");
        PoiCategoriesRest pcr = new PoiCategoriesRest();
        poiCategories = pcr.readCategoriesFromString(this, poiCategoriesRestString);
        defaultWhatSearchList = new ArrayList<SearchItem>();
        allWhatSearchList = new ArrayList<SearchItem>();
        categoryMarkersResourceMap = new HashMap<String, Integer>();
        for (PoiCategory pc : poiCategories.getPoiCategoriesList()) {
            if (pc.getSearchable()) {
                defaultWhatSearchList.add(new SearchItem(pc.getUuid(), pc.getName(), pc.getIconId()));
            }
            fillMapWithSubcategories(pc, pc.getSearchable());
        }
        // The icon map is also handed to the app object.
        app.setCategoryMarkersResourceMap(categoryMarkersResourceMap);

        whereField = (EditText) findViewById(R.id.explore_where_field);
        whatField = (EditText) findViewById(R.id.explore_what_field);
        whereField.setOnFocusChangeListener(this);
        whereField.clearFocus();

        whatField.setOnFocusChangeListener(this);
        whatField.clearFocus();

        whatListview = (ListView) findViewById(R.id.explore_whatList);
        whatListview.setOnItemClickListener(this);

        whereListView = (ListView) findViewById(R.id.explore_whereList);
        whereListView.setOnItemClickListener(this);

        whatAdapter = new WhatSearchAdapter(this, sc);
        // The adapter gets copies of the default items. The copy whose uuid equals this constant
        // is kept as marinaSearchItem for the empty-first-page fallback in onScroll; if none
        // matches, marinaSearchItem stays null.
        for (SearchItem si : defaultWhatSearchList) {
            SearchItem ssi = new SearchItem(si.getUuid(), si.getInternationalText(), si.getIconRes());
            whatAdapter.add(ssi);
            if (si.getUuid().equals("f4329ee6-7562-47ac-a0e9-1e70c382c068")) {
                marinaSearchItem = ssi;
            }
        }
        whatListview.setAdapter(whatAdapter);
        whereAdapter = new WhereSearchAdapter(this, sc.getUser().getLocale());
        whereListView.setAdapter(whereAdapter);
        // Text watchers are attached only after both adapters exist, because onTextChanged uses
        // them.
        whereField.addTextChangedListener(this);
        whatField.addTextChangedListener(this);
        whereField.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {

                // Editor action id 6 on the where field resets the app filters and drops the where
                // autocompletion, so the typed text is sent as free text. Returning false leaves
                // the default editor handling in place.
                if( keyCode == 6){
                    app.resetFilter();
                    whereTextAutocomplete=null;
                    whereFilter=null;
                    search();
                }

                return false;
            }
        });
        Bundle extras = getIntent().getExtras();
        // Any extras switch on berth booking mode and reset filters. The yacht and the dates
        // arrive as serialized objects.
        if (extras != null) {
            berthbookingMode = true;
            app.resetFilter();
            yacht = (YachtRest) extras.getSerializable("yachtBundle");
            dateFrom = (Date) extras.getSerializable("yachtDateFromBundle");
            dateTo = (Date) extras.getSerializable("yachtDateToBundle");
            // The where and when views replace the text fields, and a search starts, only when
            // both dates are present. If either date is missing, the mode stays on but no search
            // is started here.
            if(dateFrom!=null && dateTo!=null){
                AutocompleteResult ar = (AutocompleteResult) extras.getSerializable("yachtWhereBundle");
                findViewById(R.id.explore_what_layout).setVisibility(View.GONE);
                findViewById(R.id.explore_where_layout).setVisibility(View.GONE);
                findViewById(R.id.explore_berthbooking_where_layout).setVisibility(View.VISIBLE);
                TextView where_view=(TextView) findViewById(R.id.explore_berthbooking_where_field);
                if (ar != null) {
                    // A where result other than "AroundMe" becomes a whereUuid filter. "AroundMe"
                    // becomes a name-only filter that newSearch turns into a position-based
                    // request.
                    if (!ar.getUuid().equals("AroundMe")) {
                        where_view.setText(ar.getTitleInfo(getApplicationContext(), app.getSecurityContext().getUser().getLocale()));
                        whereFilter = new AdvancedFilter("whereUuid", "SELECT_MANY");
                        whereFilter.addValue(new FilterValue(ar.getUuid()));
                    }
                    else {
                        where_view.setText(R.string.around_me);
                        whereFilter=new AdvancedFilter("AroundMe",null);
                    }
                }
                findViewById(R.id.explore_berthbooking_when_layout).setVisibility(View.VISIBLE);
                // Dates are shown as day.month.year.
                SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
                ((TextView) findViewById(R.id.explore_berthbooking_when_arrival_date)).setText(formatter.format(dateFrom));
                ((TextView) findViewById(R.id.explore_berthbooking_when_departure_date)).setText(formatter.format(dateTo));
                if(mMap==null){
                    searchOnMapReady=true;
                }
                else {
                    search();
                }
            }
        }
        findViewById(R.id.top_layout_right_icon).setVisibility(View.VISIBLE);

        // The panel anchors at half height at first. Only the handle image can drag it.
        layout_2 = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        layout_2.setAnchorPoint(ANCHOR_FACTOR);
        layout_2.setDragView(findViewById(R.id.explore_results_list_handler));
        layout_2.setIsTransparent(true);

        layout_2.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // On each slide the anchor point is recomputed as resultSize divided by the slide
                // range. The list height is interpolated from the panel size minus the handle (at
                // offset 0) to one row (at offset 1). Example: panel 1000, handle 50, row 200 and
                // offset 0.5 give 950*0.5 + 200*0.5 = 575 pixels.
                float ANCHOR_FACTOR_correct = (float) resultSize / layout_2.getVerticalSlideRange();
                if (layout_2.getAnchorPoint() != ANCHOR_FACTOR_correct) {
                    layout_2.setAnchorPoint(ANCHOR_FACTOR_correct);
                }
                if (layout_2.isAnchored()) ;
                int newHeight = (int) (((layout_2.getCurrentPanelSize() - handlerSize) * (1 - slideOffset)) + cellSize * slideOffset);
                // Paging is allowed at an offset of exactly 0.5 or below 0.5. From 0.5 upwards,
                // the map padding follows the list height.
                if (slideOffset >= 0.50d) {
                    setMapPadding(0, 0, 0, newHeight);
                    if (slideOffset == (float) 0.5) {
                        loadingAvailable = true;
                    } else loadingAvailable = false;
                } else {
                    loadingAvailable = true;
                }
                // Zoom controls are hidden while the offset is below 1 and are shown again in
                // onPanelCollapsed.
                if(slideOffset<1){
                    mMap.getUiSettings().setZoomControlsEnabled(false);
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) resultsListView.getLayoutParams();
                params.height = newHeight;
                resultsListView.setLayoutParams(params);
            }

            @Override
            public void onPanelCollapsed(View panel) {
                // On collapse the chosen row is brought to the top of the list.
                resultsListView.setSelectionFromTop(getChosenItemInList(), 0);
                mMap.getUiSettings().setZoomControlsEnabled(true);
            }

            @Override
            public void onPanelExpanded(View panel) {

            }

            @Override
            public void onPanelAnchored(View panel) {

            }
        });
        // In normal mode the where field starts with the location name of a fresh
        // AutocompleteResult, with the AroundMe filter. initialSearch enables the empty-result
        // fallback.
        if (!berthbookingMode) {
            String currentLocation = new AutocompleteResult(this).getLocation().getName().getText(sc.getUser().getLocale());
            whereField.setText(currentLocation);
            whereTextAutocomplete = currentLocation;
            whereFilter = new AdvancedFilter("AroundMe", null);
            initialSearch = true;
            if (mMap == null) {
                searchOnMapReady = true;
            } else {
                search();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The three lists are told apart by the id of the parent view.
        if (parent.getId() == whatListview.getId()) {
            SearchItem si = whatAdapter.getItem(position);
            // setText fires onTextChanged, which can null the autocomplete text and filter. They
            // are therefore assigned after the field text.
            whatField.setText(si.getInternationalText().getText(sc.getUser().getLocale()));
            whatTextAutocomplete = si.getInternationalText().getText(sc.getUser().getLocale());
            whatFilter = new AdvancedFilter("poiCategories", "SELECT_MANY");
            whatFilter.addValue(new FilterValue(si.getUuid()));
            // Moving focus to the where field shows the where list through onFocusChange.
            whereField.requestFocus();
        } else if (parent.getId() == whereListView.getId()) {
            AutocompleteResult acr = whereAdapter.getItem(position);
            String fieldText = acr.getLocation().getName().getText(sc.getUser().getLocale());
            whereField.setText(fieldText);
            whereTextAutocomplete = fieldText;
            if (acr.getUuid().equals("AroundMe")) {
                whereFilter = new AdvancedFilter("AroundMe", null);
            } else {
                whereFilter = new AdvancedFilter("whereUuid", "SELECT_MANY");
                whereFilter.addValue(new FilterValue(acr.getUuid()));
            }
            // Any where choice resets the app filters and searches at once.
            app.resetFilter();
            search();
        } else if (parent.getId() == resultsListView.getId()) {
            // Row taps are ignored while a camera animation runs.
            if (animateCameraInProgress) return;
            setChosenItemInList(position);
            PoiRest item = resultAdapter.getItem(position);
            // With the panel anchored or expanded, a tap shrinks the panel to the chosen row and
            // moves the camera to it. With the panel collapsed, the tap opens the details.
            if (layout_2.isAnchored() || layout_2.isExpanded()) {
                // The row is measured without constraints to get its natural height, which becomes
                // the new cellSize.
                View listItem = resultAdapter.getView(getChosenItemInList(), null, resultsListView);
                listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                cellSize = listItem.getMeasuredHeight();
                layout_2.setPanelHeightWithoutRefreshingLayout(cellSize+handlerSize);
                layout_2.anchorPane();
                resultsListView.setSelectionFromTop(getChosenItemInList(), 0);
                setInfoWindowIcon(item);
                setGeoPoint(item.getPosition());
                showInfoViewOnPoiUuid = item.getUuid();
                // If a page is loading, clickOnList makes that load open the info window for this
                // row instead of fitting the camera to all results.
                if (loading) {
                    clickOnList = true;
                }
                // The camera target is computed with a bottom padding of one row plus the handle.
                // The padding then returns to the current list height.
                setMapPadding(0, 0,0, cellSize);
                animateCamera(resultAdapter.getItem(position).getPosition().getLatLng(), MAP_ZOOM_LEVEL_FOR_POI);
                setMapPadding(0, 0,0, resultsListView.getLayoutParams().height);
            } else {
                // This branch always uses the berth booking form of DetailsRequest. Outside berth
                // booking mode, yacht and both dates are null.
                app.setPoiGeopoint(item.getPosition());
                scrollToItemInResults(position);

                new DetailsRequest(app, this, findViewById(R.id.searchResultProgressBar), item.getUuid(), item.getType(), yacht, dateFrom, dateTo, AuctionType.BERTH_BOOKABLE_V3).execute();
            }
        }
    }

    /**
     * Replaces the map-wide info window adapter and click listener. The last call therefore
     * decides which POI any info window click opens, with the berth booking form of the details
     * request only in that mode.
     */
    private void setInfoWindowIcon(final PoiRest pr) {
        final String pu = pr.getUuid();
        final String pt = pr.getType();

        mMap.setInfoWindowAdapter(new MapInfoWindowAdapter(this, pr.getInfoWindowImage()));

        mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

            @Override
            public void onInfoWindowClick(Marker m) {
                app.setPoiGeopoint(pr.getPosition());
                if (berthbookingMode)
                    new DetailsRequest(app, ExploreActivity.this, findViewById(R.id.searchResultProgressBar), pu, pt, yacht, dateFrom, dateTo, AuctionType.BERTH_BOOKABLE_V3).execute();
                else
                    new DetailsRequest(app, ExploreActivity.this, findViewById(R.id.searchResultProgressBar), pu, pt).execute();
            }
        });
    }

    private void setGeoPoint(GeoPoint position) {
        app.setPoiGeopoint(position);
    }

    @Override
    public void onScroll(AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        if (loading) {
            // A load is over once the adapter has grown. A page that adds no rows leaves loading
            // true, so no further pages load for this search.
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        if (loadingAvailable) {
            // Example with threshold 5: 20 rows, 6 visible and first visible row 9 give 14 <= 14,
            // so the next page starts.
            if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                loading = true;
                // The request is captured so that each UI runnable can drop results once a newer
                // search has replaced searchRequest.
                final SearchRequest request = searchRequest;
                Thread loadThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Requests are built with page 0, so the first load asks for page 1.
                            int page = request.getPage() + 1;
                            request.setPage(page);
                            final SearchResults result = request.sendSearchRequest(getApplicationContext());
                            // Nothing found around the user on the first search: fall back to searching marinas
                            if (initialSearch && request.getPage() == 1 && result.getResults().isEmpty()) {
                                ExploreActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (request != searchRequest) return;
                                        // Removing the listener stops paging for this search. The
                                        // fields are then set to the fallback category with no
                                        // place, and search() starts again.
                                        resultsListView.setOnScrollListener(null);
                                        whereFilter = null;
                                        whereField.setText("");
                                        whereTextAutocomplete = null;
                                        whatField.setText(marinaSearchItem.getInternationalText().getText(sc.getUser().getLocale()));
                                        whatTextAutocomplete = marinaSearchItem.getInternationalText().getText(sc.getUser().getLocale());
                                        whatFilter = new AdvancedFilter("poiCategories", "SELECT_MANY");
                                        whatFilter.addValue(new FilterValue(marinaSearchItem.getUuid()));
                                        search();
                                    }
                                });
                            }
                            initialSearch = false;
                            // Map clusters are fetched only together with the first page, still on
                            // the background thread.
                            if ((request.getPage() == 1) && (mapSearchRequest != null)) {
                                mapResults = mapSearchRequest.sendSearchRequest(getApplicationContext());
                            }
                            ExploreActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (request != searchRequest) return;
                                    searchresult = result;
                                    if (searchresult.getResults() != null && !searchresult.getResults().isEmpty()) {
                                        for (PoiRest pr : searchresult.getResults()) {
                                            // Rows are added without notifying the adapter; a
                                            // single notify follows in the final runnable.
                                            addSearchResultToAdapter(pr, false, false);
                                        }
                                        // A single berth booking result gets a white list
                                        // background; any other result set gets the overlay
                                        // colour.
                                        if(isBerthbookingMode() && searchresult.getResults().size()==1){
                                            findViewById(R.id.explore_results_list).setBackgroundColor(getColor(R.color.white));
                                        }
                                        else {
                                            findViewById(R.id.explore_results_list).setBackgroundColor(getColor(R.color.black_overlay));
                                        }
                                        // The first row is measured so that cellSize is known to
                                        // the pre-draw listener in search().
                                        View listItem = resultAdapter.getView(0, null, resultsListView);
                                        listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                        cellSize = listItem.getMeasuredHeight();
                                    }
                                    // The filter popup becomes usable once the server returns a
                                    // type filter or other filters. The filters are stored on the
                                    // app for the popup and for newSearch.
                                    if (searchresult.getTypeFilter() != null || !searchresult.getFilters().isEmpty()) {
                                        popupButton.setClickable(true);
                                        if (searchresult.getTypeFilter() != null)
                                            filterAdapter.add(searchresult.getTypeFilter().getValues(), (searchresult.getFilters() != null && !searchresult.getFilters().isEmpty()));
                                        app.setFilters(searchresult.getFilters());
                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ExploreActivity.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                if (request != searchRequest) return;
                                // The map is drawn and the camera moved only for a result without
                                // an error code that has rows.
                                if (searchresult != null && searchresult.getErrorCode() == null && !searchresult.getResults().isEmpty()) {
                                    drawClustersAndPoisOnTheMap(0f);
                                    if (!clickOnList) {
                                        try {
                                            // build() throws IllegalStateException when nothing
                                            // was included. The exception is caught so an empty
                                            // map leaves the camera where it is.
                                            LatLngBounds bounds = builder.build();
                                            animateCamera(bounds, MAP_PADDING_FROM_EDGES);
                                        } catch (IllegalStateException ex) {
                                            ex.printStackTrace();
                                        }
                                    } else {
                                        clickOnList = false;
                                        // If the chosen POI has a marker, its info window opens
                                        // now. Otherwise a marker is added, and putMarker opens
                                        // the window through showInfoViewOnPoiUuid.
                                        Marker m = poiUuidToMarkerMap.get(resultAdapter.getItem(getChosenItemInList()).getUuid());
                                        if (m != null) {
                                            m.showInfoWindow();
                                        }
                                        else {
                                            PoiRest pr = resultAdapter.getItem(getChosenItemInList());
                                            showInfoViewOnPoiUuid = pr.getUuid();
                                            putMarker(pr, false);
                                        }
                                    }
                                    // The bar title shows the filter count only when both a type
                                    // filter and other filters came back.
                                    if (searchresult.getTypeFilter() != null  && !searchresult.getFilters().isEmpty()) {
                                        TextView poiTitle = (TextView) findViewById(R.id.bar_title);
                                        poiTitle.setText(getString(R.string.explore_filters_title, app.getFilterValueNumber()));
                                    } else {
                                        popupButton.setText(R.string.app_name);
                                    }
                                    resultAdapter.notifyDataSetChanged();
                                    filterAdapter.notifyDataSetChanged();
                                    // The results panel is shown after the first page only.
                                    if (searchRequest.getPage() == 1) {
                                        findViewById(R.id.resultsView).setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // An empty first page shows a toast and a zero filter count,
                                    // unless the initial search is still marked as running.
                                    if (searchRequest.getPage() == 1 && !initialSearch) {
                                        Toast.makeText(ExploreActivity.this, R.string.search_no_results, Toast.LENGTH_LONG).show();
                                        TextView poiTitle = (TextView) findViewById(R.id.bar_title);
                                        poiTitle.setText(getString(R.string.explore_filters_title, 0));
                                    }
                                }
                                // The progress bar is hidden after every page attempt for the
                                // current request.
                                findViewById(R.id.searchResultProgressBar).setVisibility(View.GONE);
                            }
                        });
                    }
                });
                loadThread.start();
            }
        }
    }

    protected void addSearchResultToAdapter(PoiRest prposition, boolean notify, boolean onTheTop) {
        // Putting a row on top shifts every stored position by one before the new row is recorded.
        // Example: A at 0 and B at 1, then C added on top, gives A 1, B 2 and C at the position
        // returned by addFirst.
        if (onTheTop) {
            for (Map.Entry<String, Integer> entry : poiUuidToListPositionMap.entrySet()) {
                int value = entry.getValue();
                entry.setValue(value + 1);
            }
            poiUuidToListPositionMap.put(prposition.getUuid(), resultAdapter.addFirst(prposition));
        } else poiUuidToListPositionMap.put(prposition.getUuid(), resultAdapter.add(prposition));
        if (notify) resultAdapter.notifyDataSetChanged();
    }

    protected void searchAndDrawClustersOnMapAsync(final LatLngBounds bounds, final float zoom) {
        // Fetches clusters for the given bounds on a new thread and redraws on the UI thread. The
        // zoom decides whether large icons are used.
        findViewById(R.id.searchResultProgressBar).setVisibility(View.VISIBLE);
        Thread mapPoisPanelThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // This changes the bounds of the shared mapSearchRequest, so later fetches and
                // page-one loads use the last area asked for.
                mapSearchRequest.setBounds(bounds);
                mapResults = mapSearchRequest.sendSearchRequest(getApplicationContext());
                ExploreActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        drawClustersAndPoisOnTheMap(zoom);
                        findViewById(R.id.searchResultProgressBar).setVisibility(View.GONE);
                    }
                });
            }
        });
        mapPoisPanelThread.start();
    }

    private void drawClustersAndPoisOnTheMap(float zoom) {
        // Cluster results win. Without them the list results with a position are drawn instead.
        // Each redraw clears the map, rebuilds both marker maps and restarts the bounds builder,
        // so a later camera fit covers exactly what is drawn.
        if (mapResults != null) {
            mMap.clear();
            markerToResultMap = new ConcurrentHashMap<String, Object>();
            poiUuidToMarkerMap = new ConcurrentHashMap<String, Marker>();

            builder = new LatLngBounds.Builder();
            if (mapResults.getResults() != null) {
                for (PoiRest pr : mapResults.getResults()) {
                    putMarker(pr, zoom > ZOOM_LIMIT_FOR_ICONS);
                    builder.include(pr.getPosition().getLatLng());
                }
            }
            if (mapResults.getGeoClusters() != null) {
                for (Cluster c : mapResults.getGeoClusters().getClusters()) {
                    putCluster(c);
                    // Both corners of each cluster are included so the fitted camera shows whole
                    // cluster areas.
                    builder.include(c.getTop_left().getLatLng());
                    builder.include(c.getBottom_right().getLatLng());
                }
            }
        }
        else if(searchresult!=null && searchresult.getResults() !=null && !searchresult.getResults().isEmpty()){
            mMap.clear();
            markerToResultMap = new ConcurrentHashMap<String, Object>();
            poiUuidToMarkerMap = new ConcurrentHashMap<String, Marker>();

            builder = new LatLngBounds.Builder();
            for (PoiRest pr : searchresult.getResults()) {
                if(pr.getPosition()!=null) {
                    putMarker(pr, zoom > ZOOM_LIMIT_FOR_ICONS);
                    builder.include(pr.getPosition().getLatLng());
                }
            }
        }
    }

    private void putMarker(PoiRest pr, boolean zoomIsEnough) {
        Marker m;
        // POIs of the listed types get their info-window image as a large marker, placed below
        // other markers, once the zoom is high enough. The tag records that image so onMarkerClick
        // can tell this marker already shows it.
        if (zoomIsEnough && ZOOM_ON_POI_TYPES.contains(pr.getType())) {
            m = mMap.addMarker(new MarkerOptions()
                    .zIndex(-100f)
                    .position(new LatLng(pr.getPosition().getLatitude(), pr.getPosition().getLongitude()))
                    .icon(BitmapDescriptorFactory
                            .fromResource(pr.getInfoWindowImage())));
            m.setTag(pr.getInfoWindowImage());
        } else {
            // Other POIs use the icon of their category, looked up by the category uuid in the
            // title.
            m = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(pr.getPosition().getLatitude(), pr.getPosition().getLongitude()))
                    .icon(BitmapDescriptorFactory
                            .fromResource(categoryMarkersResourceMap.get(pr.getTitle().getCategoryUuid()))));
        }
        markerToResultMap.put(m.getId(), pr);
        poiUuidToMarkerMap.put(pr.getUuid(), m);
        mMap.setOnMarkerClickListener(this);
        // A pending request to open a POI's info window is fulfilled once, when that POI's marker
        // is created.
        if (showInfoViewOnPoiUuid != null && pr.getUuid().equals(showInfoViewOnPoiUuid)) {
            m.showInfoWindow();
            showInfoViewOnPoiUuid = null;
        }
    }

    private void putCluster(Cluster c) {
        // The bitmap size grows by ten density points per digit. Example: a total of 125 gives 15
        // + 30 = 45 points, then converted to pixels.
        String total = c.getTotal().toString();
        int size = CommonMetods.densityPointsToPixels(getResources(), DEFAULT_CLUSTER_SIZE + 10 * total.length());
        int text_size = CommonMetods.densityPointsToPixels(getResources(), DEFAULT_TEXT_SIZE);
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        // The circle uses alpha 150 with the given hue, full saturation and full value.
        int colorFromResourceHsl = 150;
        float[] hsv = {216, 1, 1};
        colorFromResourceHsl = Color.HSVToColor(colorFromResourceHsl, hsv);
        paint.setColor(colorFromResourceHsl);
        paint.setStyle(Paint.Style.FILL);

        Canvas canvas = new Canvas(bmp);
        canvas.drawCircle(size / 2, size / 2, size / 2, paint);

        paint = new Paint();
        colorFromResourceHsl = Color.WHITE;
        paint.setColor(colorFromResourceHsl);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(text_size);
        paint.setTypeface(Typeface.DEFAULT_BOLD);

        Rect bounds = new Rect();
        paint.getTextBounds(total, 0, total.length(), bounds);
        // The text baseline sits half the text height below the centre, which centres the digits
        // vertically in the circle.
        int textHeight = (bounds.bottom - bounds.top) / 2;
        canvas.drawText(total, size / 2, size / 2 + textHeight, paint);

        Marker m = mMap.addMarker(new MarkerOptions()
                .position(c.getCenter().getLatLng())
                .icon(BitmapDescriptorFactory
                        .fromBitmap(bmp)));
        // Clusters are entered in markerToResultMap only, so onMarkerClick can tell them from
        // POIs.
        markerToResultMap.put(m.getId(), c);
        mMap.setOnMarkerClickListener(this);
    }

    public void clearField(View v) {
        // The what clear button clears the what field and filter. Any other view clears the where
        // field and filter.
        if (v.getId() == R.id.explore_what_field_clear) {
            whatField.setText("");
            whatTextAutocomplete = null;
            whatFilter = null;

        } else {
            whereField.setText("");
            whereTextAutocomplete = null;
            whereFilter = null;

        }
    }


    private void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mMap == null) {
            // Try to obtain the map from the SupportMapFragment.
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.explore_map);
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // With a map, setup runs and any pending search starts. A null map leads to a Play
        // services check that shows the recoverable error dialog or closes the screen.
        mMap=googleMap;
        if (mMap != null) {
            setUpMap();
            if (searchOnMapReady) search();
        } else {
            int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(ExploreActivity.this);
            if (resultCode != ConnectionResult.SUCCESS) {
                if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                    GooglePlayServicesUtil.getErrorDialog(resultCode, ExploreActivity.this, 10).show();
                } else {
                    Toast.makeText(ExploreActivity.this, "This device is not supported.", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }


    private void setUpMap() {
        mMap.setMapType(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("map_type", "1")));
        mMap.getUiSettings().setZoomControlsEnabled(true);
        try {
            // Permissions are requested only when neither fine nor coarse location is granted. The
            // answer arrives in onRequestPermissionsResult.
            if ((ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)&&(ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)){
                ActivityCompat.requestPermissions(this, new String[]{

                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                }, LOCATION_REQUEST_CODE);
            }
            else mMap.setMyLocationEnabled(true);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.setOnMapClickListener(this);

        mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // A camera change after a search has built a map request fetches clusters for the
                // new view, unless clickOnMarker asks to skip this one change.
                if (mapSearchRequest != null && !clickOnMarker) {
                    // The visible region is read with a one-row bottom padding, so the fetched
                    // area ignores most of the list. The padding then returns to the list height.
                    setMapPadding(0, 0,0, cellSize);
                    LatLngBounds mapViewSquere = mMap.getProjection().getVisibleRegion().latLngBounds;

                    setMapPadding(0, 0,0, resultsListView.getLayoutParams().height);
                    searchAndDrawClustersOnMapAsync(mapViewSquere, cameraPosition.zoom);
                } else {
                    clickOnMarker = false;
                }
            }
        });
        // The first camera fits fixed bounds. Passing the screen width and the height minus the
        // upper bar lets the map compute the fit without waiting for its own layout.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        View upperView = findViewById(R.id.explore_upper_map_layout);
        upperView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int upperViewHeight = upperView.getMeasuredHeight();
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(new LatLng(34.56,12.99), new LatLng(45.76,32.276)),width,height-upperViewHeight,0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case LOCATION_REQUEST_CODE: {
                boolean allow = true;
                String permission;
                int grantResult;
                for (int i=0; i<permissions.length;i++) {
                    permission = permissions[i];
                    grantResult = grantResults[i];
                    if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            // A coarse grant starts a search at once, before the rest of the loop
                            // finishes.
                            search();
                        }
                        else allow=false;
                    }
                    else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            allow=false;
                        }
                    }
                }
                if(allow && (ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)){
                    mMap.setMyLocationEnabled(true);
                }
            }
        }
    }

    public void getNotificationPermission() {
        try{
            // Only on versions above S_V2 is the notification permission requested at runtime. The
            // request shares code 234 with the filter screen.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATIONS_REQUEST_CODE);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    public void setMapPadding(int left, int top, int right, int bottom) {
        // The handle height is always added to the bottom. Example: bottom 200 with a 60 pixel
        // handle pads 260.
        mMap.setPadding(left, top, right, bottom + handlerSize);
    }

    public static void showOkDialogForGoogleServices(Context context, String message) {
        // Shows a cancellable message whose OK button only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message).setCancelable(true)
                .setPositiveButton("OK", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    @Override
    public boolean onMarkerClick(final Marker marker) {
        final Object res = markerToResultMap.get(marker.getId());
        clickOnMarker = true;
        mMap.getUiSettings().setZoomControlsEnabled(false);
        setMapPadding(0, 0,0, cellSize);
        layout_2.anchorPane();
        if (res instanceof Cluster) {
            Cluster c = (Cluster) res;
            // A cluster tap fetches the POIs inside the cluster rectangle and zooms the camera to
            // it.
            searchAndDrawClustersOnMapAsync(new LatLngBounds(c.getSouthWest().getLatLng(), c.getNorthEast().getLatLng()), 0);
            animateCamera(new LatLngBounds(c.getSouthWest().getLatLng(), c.getNorthEast().getLatLng()), MAP_PADDING_FROM_EDGES);
        } else {
            final PoiRest pr = (PoiRest) res;
            // clickOnList makes the next page load open the chosen row's info window instead of
            // refitting the camera.
            clickOnList = true;
            if (pr == null || pr.getInfoWindowImage() == null) {
                return true;
            }
            // A second click on the already selected POI opens its details
            if (pr.getInfoWindowImage().equals(marker.getTag()) && poiUuidToListPositionMap.get(pr.getUuid()) != null && poiUuidToListPositionMap.get(pr.getUuid()).equals(chosenItemInList)) {
                app.setPoiGeopoint(pr.getPosition());
                if (berthbookingMode)
                    new DetailsRequest(app, this, findViewById(R.id.searchResultProgressBar), pr.getUuid(), pr.getType(), yacht, dateFrom, dateTo, AuctionType.BERTH_BOOKABLE_V3).execute();
                else
                    new DetailsRequest(app, this, findViewById(R.id.searchResultProgressBar), pr.getUuid(), pr.getType()).execute();
                return true;
            }
            animateCamera(pr.getPosition().getLatLng(), MAP_ZOOM_LEVEL_FOR_POI);
            // A marker that shows the category icon gets the info window adapter for this POI, and
            // its window is opened here.
            if (!pr.getInfoWindowImage().equals(marker.getTag())) {
                setInfoWindowIcon(pr);
                marker.showInfoWindow();
            }
            // A POI not yet in the list is inserted at the top, and the rows already listed move
            // down by one.
            if (!poiUuidToListPositionMap.containsKey(pr.getUuid())) addSearchResultToAdapter(pr, true, true);
            setChosenItemInList(poiUuidToListPositionMap.get(pr.getUuid()));
            resultsListView.setSelectionFromTop(getChosenItemInList(), 0);
        }
        mMap.getUiSettings().setZoomControlsEnabled(true);

        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The focused field's container grows to weight 3, and the field that loses focus goes
            // back to weight 2. The focus also picks which suggestion list is shown.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((View) v.getParent()).getLayoutParams();
            params.weight = 3;
            ((View) v.getParent()).setLayoutParams(params);
            if (v.getId() == R.id.explore_what_field) {
                handleVisibility(1);
            } else {
                handleVisibility(2);
            }
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((View) v.getParent()).getLayoutParams();
            params.weight = 2;
            ((View) v.getParent()).setLayoutParams(params);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any text change while the map is shown switches to the where list, including setText
        // calls made from code.
        if (visibilityState == 0) {
            handleVisibility(2);
        }
        try {
            if (visibilityState == 1) {
                // Typing the first character into an empty field shows every category, and
                // clearing the text shows the default ones. The adapter's filter then narrows the
                // list.
                if (before == 0 && count > 0) {
                    showAllCategoriesInWhatList();
                } else if (count == 0) {
                    showDefaultCategoriesInWhatList();
                }
                whatAdapter.getFilter().filter(s);
                if (s.length() > 0) findViewById(R.id.explore_what_field_clear).setVisibility(View.VISIBLE);
                else findViewById(R.id.explore_what_field_clear).setVisibility(View.GONE);
                // A deletion inside the autocompleted text drops it and its filter. Example: with
                // "Harbour" (length 7), deleting the last character gives start 6, before 1 and
                // count 0, and 7 > 6 and 1 > 0 both hold.
                if (whatTextAutocomplete != null && whatTextAutocomplete.length() > start + count && before > count) {
                    whatTextAutocomplete = null;
                    whatFilter = null;
                }
            } else if (visibilityState == 2) {
                if (s.length() == 0) {
                    findViewById(R.id.explore_where_field_clear).setVisibility(View.GONE);
                    showDefaultInWhereList();
                    if (before > 0) {
                        whereTextAutocomplete = null;
                        whereFilter = null;
                    }
                } else {
                    if (s.length() > 0 && before == 0)
                        findViewById(R.id.explore_where_field_clear).setVisibility(View.VISIBLE);
                    if (whereTextAutocomplete != null && whereTextAutocomplete.length() > start + count && before > count) {
                        whereTextAutocomplete = null;
                        whereFilter = null;
                    }
                    // Each keystroke cancels the previous autocomplete task and starts a new one
                    // with the full text.
                    if (autocompleteWhere != null) autocompleteWhere.cancel(true);
                    autocompleteWhere = new AutocompleteWhereRequest(this, whereAdapter, sc.getToken(), sc.getUser().getLocale()).execute(s.toString());
                }
            } else {
                // In states 3 and 4, a change that leaves no text resets the where list to its
                // default.
                if (count == 0) {
                    showDefaultInWhereList();
                }
            }
        } catch(Throwable t) {
        }

    }

    private void showDefaultInWhereList() {
        // Replaces the where adapter with one holding a single fresh AutocompleteResult.
        whereAdapter = new WhereSearchAdapter(this, sc.getUser().getLocale());
        whereAdapter.add(new AutocompleteResult(this));
        whereListView.setAdapter(whereAdapter);
        whereAdapter.notifyDataSetChanged();
    }

    private void showDefaultCategoriesInWhatList() {
        // New adapters are built rather than refilled, which also resets any text filter applied
        // to the old one.
        whatAdapter = new WhatSearchAdapter(this, sc);
        whatAdapter.addAll(defaultWhatSearchList);
        whatListview.setAdapter(whatAdapter);
        whatAdapter.notifyDataSetChanged();
    }

    private void showAllCategoriesInWhatList() {
        whatAdapter = new WhatSearchAdapter(this, sc);
        whatAdapter.addAll(allWhatSearchList);
        whatListview.setAdapter(whatAdapter);
        whatAdapter.notifyDataSetChanged();
    }


    @Override
    public void afterTextChanged(final Editable s) {
    }

    private void handleVisibility(int res) {
        switch (res) {
            // Each case sets all affected views explicitly, so the result does not depend on the
            // previous state.
            case 0:
                findViewById(R.id.mapView).setVisibility(View.VISIBLE);
                findViewById(R.id.explore_whereList).setVisibility(View.GONE);
                findViewById(R.id.explore_whatList).setVisibility(View.GONE);
                findViewById(R.id.explore_what_field_clear).setVisibility(View.GONE);
                findViewById(R.id.explore_where_field_clear).setVisibility(View.GONE);
                findViewById(R.id.resultsView).setVisibility(View.GONE);
                break;
            case 1:
                findViewById(R.id.mapView).setVisibility(View.GONE);
                findViewById(R.id.explore_whereList).setVisibility(View.GONE);
                findViewById(R.id.explore_whatList).setVisibility(View.VISIBLE);
                if (whatField.getText().length() > 0) {
                    findViewById(R.id.explore_what_field_clear).setVisibility(View.VISIBLE);
                    whatField.selectAll();
                }
                findViewById(R.id.explore_where_field_clear).setVisibility(View.GONE);
                findViewById(R.id.resultsView).setVisibility(View.GONE);
                break;
            case 2:
                findViewById(R.id.mapView).setVisibility(View.GONE);
                findViewById(R.id.explore_whereList).setVisibility(View.VISIBLE);
                findViewById(R.id.explore_whatList).setVisibility(View.GONE);
                findViewById(R.id.explore_what_field_clear).setVisibility(View.GONE);
                if (whereField.getText().length() > 0) {
                    findViewById(R.id.explore_where_field_clear).setVisibility(View.VISIBLE);
                    whereField.selectAll();
                }
                findViewById(R.id.resultsView).setVisibility(View.GONE);
                break;
            case 3:
                // State 3 first restores the map view when another state was active, then shows
                // the results anchored.
                if (visibilityState != 0)
                    handleVisibility(0);
                findViewById(R.id.resultsView).setVisibility(View.VISIBLE);
                if (layout_2 != null) layout_2.anchorPane();
                break;
            case 4:
                // Back from a suggestion list restores the texts of the last search when it had
                // results. Otherwise the fields and the what filter text are cleared and the map
                // is shown.
                if (resultAdapter != null && !resultAdapter.isEmpty()) {
                    findViewById(R.id.mapView).setVisibility(View.VISIBLE);
                    findViewById(R.id.explore_whereList).setVisibility(View.GONE);
                    findViewById(R.id.explore_whatList).setVisibility(View.GONE);
                    findViewById(R.id.resultsView).setVisibility(View.VISIBLE);
                    whereField.setText(whereShownText);
                    whatField.setText(whatShownText);
                    findViewById(R.id.explore_what_field_clear).setVisibility(View.GONE);
                    findViewById(R.id.explore_where_field_clear).setVisibility(View.GONE);
                } else {
                    whereField.setText("");
                    whatField.setText("");
                    whatAdapter.getFilter().filter("");
                    handleVisibility(0);
                }
                break;
        }
        // The state is stored last, so nested calls that pass through state 0 still leave 3 or 4
        // here.
        visibilityState = res;
    }

    private void search() {
        // Moves focus off the fields and closes the keyboard before setup. newSearch may refuse,
        // for example when no position is known for AroundMe.
        long timeA = SystemClock.uptimeMillis();
        findViewById(R.id.explore_where_field).clearFocus();
        findViewById(R.id.explore_removeFocus).requestFocus();
        closeKeyboard();
        if (!newSearch()) {
            return;
        }
        final ImageView iv = (ImageView) findViewById(R.id.explore_results_list_handler);

        // Once the results are visible and both sizes are known, the panel height is set to the
        // handle and expanded to the screen height minus handle and one row. Example: 1920 - 60 -
        // 200 = 1660 pixels. The flag stops this from running again until the next search.
        ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!cellSizeDetermined && findViewById(R.id.resultsView).getVisibility()==View.VISIBLE){
                    handlerSize =iv.getMeasuredHeight();
                    if (handlerSize != 0 && cellSize != 0) {
                        layout_2.setPanelHeightWithoutRefreshingLayout(handlerSize);
                        cellSizeDetermined = true;
                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        resultSize = metrics.heightPixels - handlerSize-cellSize;
                        layout_2.expandPaneInPixels(resultSize);
                        setMapPadding(0, 0,0, resultSize);
                    }
                }
                return true;
            }
        };

        final Activity a = this;
        // The scroll listener is attached 200 ms later. Attaching it fires onScroll, which loads
        // the first page.
        Runnable sr = new Runnable() {
            @Override
            public void run() {
                resultsListView.setOnScrollListener((AbsListView.OnScrollListener) a);
            }
        };
        resultsListView = (ListView) findViewById(R.id.explore_results_list);
        // A new adapter drops the rows of the previous search.
        resultAdapter = new SearchResultsAdapter(this, app, yacht, dateFrom, dateTo);
        if(isBerthbookingMode()) {
            resultsListView.setDivider(this.getDrawable(R.drawable.search_results_divider));
        }
        resultsListView.setAdapter(resultAdapter);

        resultsListView.setOnItemClickListener(this);
        iv.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        new Handler().postDelayed(sr, 200);
    }

    private boolean newSearch() {
        long timeA = SystemClock.uptimeMillis();
        handleVisibility(0);
        popupButton.setClickable(false);
        findViewById(R.id.searchResultProgressBar).setVisibility(View.VISIBLE);
        setChosenItemInList(0);
        // Clears the map and every paging, selection and padding value before the new requests are
        // built.
        builder = new LatLngBounds.Builder();
        mMap.clear();
        visibleThreshold = 5;
        previousTotal = 0;
        loading = false;
        loadingAvailable = true;
        // clickOnMarker stops the camera fit after the results from starting a cluster fetch.
        clickOnMarker = true;
        List<AdvancedFilter> filters = new ArrayList<AdvancedFilter>();
        // AroundMe is not sent as a filter; it chooses a position-based request further down.
        if (whereFilter != null && !whereFilter.getName().equals("AroundMe"))
            filters.add(whereFilter);
        if (whatFilter != null)
            filters.add(whatFilter);
        // From the app's filters, only selected values are kept. A key with at least one selected
        // value becomes one new AdvancedFilter.
        if (app.getFilters() != null) {
            Iterator it = app.getFilters().entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                List<FilterValue> filterValues = new ArrayList<FilterValue>();
                for (FilterValue fv : ((AdvancedFilter) pair.getValue()).getValues()) {
                    if (fv.getSelected()) filterValues.add(fv);
                }
                if (!filterValues.isEmpty()) {
                    AdvancedFilter af = new AdvancedFilter((String) pair.getKey(), ((AdvancedFilter) pair.getValue()).getType());
                    for (FilterValue fvv : filterValues) {
                        af.addValue(fvv);
                    }
                    filters.add(af);
                }
            }
        }
        String whatField_text=whatField.getText().toString();
        whatField_text=whatField_text.trim();
        whatShownText = whatField_text;
        // The autocompleted text is removed from the field text, so a chosen category goes only as
        // a filter. Example: "Harbour pier" with "Harbour" chosen sends " pier" as text.
        String what = whatTextAutocomplete != null ? whatField_text.replace(whatTextAutocomplete, "") : whatField_text;
        String where_text=whereField.getText().toString();
        whereShownText = where_text;
        String where = whereTextAutocomplete != null ? where_text.replace(whereTextAutocomplete, "") : where_text;
        // Berth booking always adds yacht and dates. With AroundMe the request carries the
        // position, and the map shows the list results because there is no map request.
        if (berthbookingMode) {
            boolean arounMeIsChoosen = (whereFilter != null && whereFilter.getName().equals("AroundMe"));
            LatLng gp = getPosition();
            searchRequest = new SearchRequest(sc.getToken(), 0, 20, sc.getUser().getLocale(), filters
                    , dateFrom, dateTo, yacht, arounMeIsChoosen, gp);
            // Fixed corner points spanning almost the whole globe. Camera moves later replace them
            // through setBounds.
            LatLng sw = new LatLng(89.99d, -179.99d);
            LatLng ne = new LatLng(-89.99d, 179.99d);
            if (arounMeIsChoosen) {
                mapSearchRequest = null;
                mapResults = null;
            } else {
                mapSearchRequest = new GeoClusterRequest(sc.getToken(), 0, 20, sc.getUser().getLocale(), filters, sw, ne
                        , DEFAULT_GEOFACTOR, dateFrom, dateTo, yacht);
            }

        } else if (whereFilter != null && whereFilter.getName().equals("AroundMe")) {
            LatLng gp = getPosition();
            // Without a position the search is abandoned and the progress bar hidden.
            if (gp == null) {
                findViewById(R.id.searchResultProgressBar).setVisibility(View.GONE);
                return false;
            }
            searchRequest = new SearchRequest(sc.getToken(), what, 0, 20, sc.getUser().getLocale(), filters, gp);
            mapSearchRequest = null;
            mapResults = null;
        } else {
            searchRequest = new SearchRequest(sc.getToken(), what, where, 0, 20, sc.getUser().getLocale(), filters);
            LatLng sw = new LatLng(89.99d, -179.99d);
            LatLng ne = new LatLng(-89.99d, 179.99d);
            mapSearchRequest = new GeoClusterRequest(sc.getToken(), what, where, 0, 20, sc.getUser().getLocale(), filters, sw, ne
                    , DEFAULT_GEOFACTOR);
        }
        // The sizes are reset so that the pre-draw listener measures them again for this search.
        cellSizeDetermined = false;
        handlerSize = 0;
        cellSize = 0;
        setMapPadding(0, 0,0, 0);
        poiUuidToListPositionMap = new ConcurrentHashMap<String, Integer>();
        markerToResultMap = new ConcurrentHashMap<String, Object>();
        poiUuidToMarkerMap = new ConcurrentHashMap<String, Marker>();

        return true;
    }

    private LatLng getPosition() {
        long timeA = SystemClock.uptimeMillis();
        LatLng gp = null;
        // Returns null when location is on but no last valid location exists. When location cannot
        // be obtained, a settings alert is shown and null returned.
        gpsService = new GpsUtils(ExploreActivity.this);
        if (gpsService.canGetLocation()) {
            Location loc = app.getLastValidLocation(this);
            if (loc != null) {
                double lat = loc.getLatitude();
                double lon = loc.getLongitude();
                gp = new LatLng(lat, lon);
            }
        } else {
            gpsService.showSettingsAlert();
        }
        return gp;
    }

    public int getChosenItemInList() {
        return chosenItemInList;
    }

    public void setChosenItemInList(int chosenItemInList) {
        this.chosenItemInList = chosenItemInList;
    }

    public void scrollToItemInResults(int position) {
        // Marks the row as chosen, anchors the panel and scrolls the row to the top.
        setChosenItemInList(position);
        layout_2.anchorPane();
        resultsListView.setSelectionFromTop(position, 0);
    }

    public int getStatusBarHeight() {
        // Reads the platform status bar dimension and returns 0 when the resource id is not found.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void fillMapWithSubcategories(PoiCategory poiCategory, Boolean searchable) {

        // Adds this category and, recursively, all of its subcategories to the icon map and to the
        // full what list.
        categoryMarkersResourceMap.put(poiCategory.getUuid(), poiCategory.getIconId());
        allWhatSearchList.add(new SearchItem(poiCategory.getUuid(), poiCategory.getName(), poiCategory.getIconId()));
        for (PoiCategory pc : poiCategory.getSubcategories()) {
            fillMapWithSubcategories(pc, searchable);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on the map anchors the results panel.
        layout_2.anchorPane();
    }

    @Override
    public void onBackPressed() {
        // Back from a suggestion list restores the last search view. Otherwise an open drawer is
        // closed, or the screen finishes.
        if (visibilityState == 1 || visibilityState == 2) {
            findViewById(R.id.explore_removeFocus).requestFocus();
            closeKeyboard();
            handleVisibility(4);
            return;
        } else {
            final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer.isOpen()) {
                drawer.close();
                return;
            } else {
                finish();
            }
        }
        super.onBackPressed();
    }


    /**
     * True while a camera animation runs. Map gestures stay disabled and further animateCamera
     * calls are ignored until the callback clears it.
     */
    private volatile boolean animateCameraInProgress = false;

    public GoogleMap.CancelableCallback callback() {
        // Both ending paths re-enable gestures and clear the flag, so a cancelled animation does
        // not block later ones.
        return new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                mMap.getUiSettings().setAllGesturesEnabled(true);
                animateCameraInProgress = false;
            }

            @Override
            public void onCancel() {
                mMap.getUiSettings().setAllGesturesEnabled(true);
                animateCameraInProgress = false;
            }
        };
    }

    public void animateCamera(LatLng position, Integer zoom) {
        // The call is skipped while another animation runs or when the position equals the last
        // one animated to.
        if (!animateCameraInProgress && !lastPositionString.equals(position.toString())) {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(position, zoom);
            mMap.getUiSettings().setAllGesturesEnabled(false);
            animateCameraInProgress = true;
            lastPositionString = position.toString();
            mMap.animateCamera(update, callback());
        }
    }

    public void animateCamera(LatLngBounds bounds, Integer padding) {
        // Same rule for bounds: an animation in progress or bounds equal to the last ones skip the
        // call.
        if (!animateCameraInProgress && !lastBoundsString.equals(bounds.toString())) {
            animateCameraInProgress = true;
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            mMap.getUiSettings().setAllGesturesEnabled(false);
            lastBoundsString = bounds.toString();
            mMap.animateCamera(update, callback());
        }
    }

    public void clickOnRightButtonOnBar(View view) {
        startActivity(new Intent(this, AddNewPoiActivity.class));
    }

    public void popupInit() {

        View popupView = getLayoutInflater().inflate(R.layout.explore_filter_layout, null);
        // The bar title doubles as the popup button. Tapping it while the popup is open starts a
        // search if the filters changed, then closes the popup.
        popupButton = (TextView) findViewById(R.id.bar_title);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);

        popupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupWindow.isShowing()) {

                    if (app.isSearchNeededForChangedFilters())
                        search();
                    popupWindow.dismiss();

                } else {

                    showFilterWindow();

                }
            }
        });
        filterListView = (ListView) popupView.findViewById(R.id.filtersList);
        filterAdapter = new FilterResultsAdapter(this);

        filterListView.setAdapter(filterAdapter);
        // The button stays unclickable until a page brings back filters.
        popupButton.setClickable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case NOTIFICATIONS_REQUEST_CODE:
                // With RESULT_OK and changed filters a search runs. Otherwise only the filter
                // count text is refreshed.
                if (resultCode == RESULT_OK && app.isSearchNeededForChangedFilters()) {
                    search();
                    popupWindow.dismiss();

                } else {
                    changeFilterNumberText(app.getFilterValueNumber());
                }
                // falls through to the berth booking check

            case 48:
                // A result carrying berthBookedCode opens MyBookingsActivity when this is the task
                // root. Otherwise the result is passed back to the caller and the screen finishes.
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null && data.getExtras().getBoolean("berthBookedCode", false)) {
                    if (isTaskRoot()) {
                        startActivity(new Intent(this, MyBookingsActivity.class));
                    } else {
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }
        }
    }


    private void showFilterWindow() {
        // Refreshes the count and the select-all box before showing the popup under the title.
        changeFilterNumberText(app.getFilterValueNumber());
        popupWindow.showAsDropDown(popupButton, 0, 0);
    }

    public void changeFilterNumberText(int num) {
        // The select-all box is checked only when every type filter value is selected. An empty
        // list counts as all selected.
        popupButton.setText(getString(R.string.explore_filters_title, num));
        List<FilterValue> values = app.getTypeFilter().getValues();

        for (FilterValue value : values) {
            if (!value.getSelected()) {
                ((CheckBox) popupWindow.getContentView().findViewById(R.id.checkBoxAll)).setChecked(false);
                return;
            }
        }
        ((CheckBox) popupWindow.getContentView().findViewById(R.id.checkBoxAll)).setChecked(true);
    }

    public void filterToggleAllOnClick(View v) {
        CheckBox checkBoxAll = (CheckBox) v;
        boolean checked = checkBoxAll.isChecked();
        List<FilterValue> values = app.getTypeFilter().getValues();

        for (FilterValue value : values) {

            // Only values whose state changes adjust the app's counter. Example: five values with
            // two selected, then check all, gives three increments.
            if (checkBoxAll.isChecked() && !value.getSelected()) app.addFilterValueNumber();
            else if (!checkBoxAll.isChecked() && value.getSelected()) app.removeFilterValueNumber();
            value.setSelected(checked);
        }
        changeFilterNumberText(app.getFilterValueNumber());
        filterAdapter.notifyDataSetChanged();
    }

    public void filterOtherFiltersOnClick(View v) {

        Intent i = new Intent(getApplicationContext(), SearchFilterActivity.class);
        // The result comes back under code 234, the same value as NOTIFICATIONS_REQUEST_CODE.
        startActivityForResult(i, FILTER_ACTIVITY_REQUEST_CODE);
    }
    public void defineConfitions (View view){
        // Finishing returns to the screen that started this one.
        finish();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public boolean isBerthbookingMode() {
        return berthbookingMode;
    }

}
