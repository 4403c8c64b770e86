/*
 * Runs the Explore screen's jobs after a log-in, with the device location given through the
 * mysea.location property. The results are read from the result list's adapter as PoiRest rows.
 * pass and until move Robolectric's main-looper clock forward, so delayed posts such as the first
 * page and panel moves run, which a plain idle would not do. The map helpers use reflection to get
 * marker positions, screen points and the info window's rectangle from the map objects. They then
 * send real touch events to the map's view, so taps go through the same handling a finger's would.
 */
package com.fenraro.myseaapp.jobs;

import static com.fenraro.myseaapp.AppDriver.followTo;
import static com.fenraro.myseaapp.AppDriver.idle;
import static com.fenraro.myseaapp.AppDriver.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenraro.myseaapp.AppDriver;
import com.fenraro.myseaapp.R;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.fenraro.myseaapp.activities.AddNewPoiActivity;
import com.fenraro.myseaapp.activities.BerthBookingActivity;
import com.fenraro.myseaapp.activities.DetailsBerthingWithoutHMActivity;
import com.fenraro.myseaapp.activities.ExploreActivity;
import com.fenraro.myseaapp.activities.SearchFilterActivity;
import com.fenraro.myseaapp.activities.SearchSubfilterActivity;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mysea.server.MySeaServer;
import mysea.server.Poi;

/** Exploring POIs from the drawer's Explore: around me, what and where with pages, filters, the map. */
@RunWith(RobolectricTestRunner.class)
public class ExploreJobsTest {

    /**
     * Latitude and longitude as "lat,lon", set as the device location before each test.
     */
    private static final String SPLIT = "43.5081,16.4402";
    /**
     * Category and location ids for the seeded coves; they match what the search lists as
     * Anchorages and Hvar Town, so the coves are found by that what/where pair.
     */
    private static final String ANCHORAGES = "09ce236b-c65c-43ef-a998-21a80f75cc3a";
    private static final String HVAR_TOWN = "90e9ea65-de27-59a1-8308-6650ff625549";

    private MySeaServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        // Must be set before explore(), because the first search runs around this location.
        System.setProperty("mysea.location", SPLIT);
    }

    /** Lets the app's delayed steps (the list's first page, panel moves) run. */
    static void pass() {
        // Moves the app's clock by 1 s so delayed posts run, then idles whatever they queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
    }

    /** Runs the app, its clock moving on, until the condition holds (or fails after 15 s). */
    static void until(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, while each turn moves the app's clock by only 100 ms,
        // so delayed work keeps running while server threads answer.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            idle();
        }
    }

    static ExploreActivity explore() {
        // Logs in, opens Explore from the drawer menu, and lets the first page load.
        BerthBookingActivity home = AppDriver.login();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_explore, 0);
        ExploreActivity explore = followTo(home, ExploreActivity.class);
        pass();
        // the home screen's notification permission request is not this job's
        while (shadowOf(explore).getNextStartedActivity() != null) {
            idle();
        }
        return explore;
    }

    static ListView results(ExploreActivity explore) {
        return explore.findViewById(R.id.explore_results_list);
    }

    static List<PoiRest> rows(ExploreActivity explore) {
        ListView list = results(explore);
        List<PoiRest> rows = new ArrayList<>();
        // The adapter is null before the first search; the loop then ends at once and returns an
        // empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add((PoiRest) list.getItemAtPosition(i));
        }
        return rows;
    }

    static List<String> titles(ExploreActivity explore) {
        List<String> titles = new ArrayList<>();
        for (PoiRest row : rows(explore)) {
            // Rows without a title, such as the ad row, are listed by their type, so the ad row
            // appears as "NoPOIAdds".
            titles.add(row.getTitle() != null ? row.getTitle().getTitle() : row.getType());
        }
        return titles;
    }

    static String text(ExploreActivity explore, int id) {
        return ((EditText) explore.findViewById(id)).getText().toString();
    }

    /** Drags the result panel's handle by dy pixels, as a finger would. */
    static void dragPanel(ExploreActivity explore, float dy) {
        // Touch coordinates must be relative to the sliding layout, because the events are sent to
        // it; the point used is the middle of the handle.
        View layout = explore.findViewById(R.id.sliding_layout);
        View handle = explore.findViewById(R.id.explore_results_list_handler);
        int[] at = new int[2];
        int[] base = new int[2];
        handle.getLocationInWindow(at);
        layout.getLocationInWindow(base);
        float x = at[0] - base[0] + handle.getWidth() / 2f;
        float y = at[1] - base[1] + handle.getHeight() / 2f;
        // Ten moves 20 ms apart and an up at 220 ms; for dy = -2000 each move goes 200 px further
        // up, ending 2000 px above the start.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + dy, 0));
        pass();
    }

    @Test
    public void aroundMeIsTheFirstSearchWithAnAdRow() {
        ExploreActivity explore = explore();

        // With the location set, the first search is around me, and the where field shows the
        // around-me label.
        assertEquals(explore.getString(R.string.around_me), text(explore, R.id.explore_where_field));
        List<String> titles = titles(explore);
        // /v2/search/aroundMe: what lies within 10 km of Split, the nearest first
        assertTrue(titles.toString(), titles.contains("Marina Split") && titles.contains("Bacvice"));
        assertTrue(titles.toString(), !titles.contains("Marina Trogir") && !titles.contains("Marina Punat"));
        assertTrue(visibleTexts(explore).stream().anyMatch(shown -> shown.endsWith(" in Split, Croatia")));

        ListView list = results(explore);
        // A fresh row view for the ad, built from the adapter at its position, gives access to the
        // view that opens the link.
        View row = list.getAdapter().getView(titles.indexOf("NoPOIAdds"), null, list);
        row.findViewById(R.id.search_result_no_poi_add_layout).performClick();
        Intent opened = shadowOf(explore).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // the seeded ad's row opens its link
        assertEquals(server.baseUrl() + "/offers/sails", opened.getDataString());
    }

    @Test
    public void backFromTheWhatListReturnsToTheMap() {
        ExploreActivity explore = explore();
        explore.findViewById(R.id.explore_what_field).requestFocus();
        assertEquals(View.VISIBLE, explore.findViewById(R.id.explore_whatList).getVisibility());

        // Back first closes the what list and shows the map again, instead of finishing Explore.
        explore.onBackPressed();
        idle();
        assertTrue("back finished Explore", !explore.isFinishing());
        assertEquals(View.GONE, explore.findViewById(R.id.explore_whatList).getVisibility());
        assertEquals(View.VISIBLE, explore.findViewById(R.id.mapView).getVisibility());
    }

    @Test
    public void nothingAroundMeSearchesMarinas() {
        // Nothing lies near this point, so the app falls back to searching marinas with an empty
        // where.
        System.setProperty("mysea.location", "42.0,14.0");
        ExploreActivity explore = explore();

        assertEquals("Marinas", text(explore, R.id.explore_what_field));
        assertEquals("", text(explore, R.id.explore_where_field));
        until("the marinas", () -> !rows(explore).isEmpty());
        List<PoiRest> rows = rows(explore);
        assertTrue(titles(explore).toString(), rows.size() >= 8);
        for (PoiRest row : rows) {
            // The fallback results hold only marinas and harbours.
            assertTrue(row.getType(), row.getType().equals("Marina") || row.getType().equals("Harbour"));
        }
    }

    @Test
    public void whatAndWhereFromTheListsThenTheNextPageThenNothing() {
        // The 25 coves sit in Hvar Town, spread north at 0.002° steps from 43.152 to 43.2, enough
        // to need a second page.
        for (int i = 1; i <= 25; i++) {
            Poi cove = new Poi();
            cove.uuid = "cove-" + i;
            cove.bucket = "Anchorage";
            cove.categoryUuid = ANCHORAGES;
            cove.name = "Cove " + i;
            cove.locationUuid = HVAR_TOWN;
            cove.lat = 43.15 + i * 0.002;
            cove.lon = 16.5;
            server.state().pois.put(cove.uuid, cove);
        }
        ExploreActivity explore = explore();
        EditText what = explore.findViewById(R.id.explore_what_field);
        EditText where = explore.findViewById(R.id.explore_where_field);
        ListView whatList = explore.findViewById(R.id.explore_whatList);
        ListView whereList = explore.findViewById(R.id.explore_whereList);

        what.requestFocus();
        assertEquals(View.VISIBLE, whatList.getVisibility());
        // Every row whose text contains Anchorages is tapped; performItemClick needs only the
        // position here.
        for (int i = 0; i < whatList.getCount(); i++) {
            if (visibleRowText(whatList, i).contains("Anchorages")) {
                whatList.performItemClick(null, i, i);
            }
        }
        assertEquals("Anchorages", what.getText().toString());
        where.setText("hva");
        idle();
        // /v1/autocomplete/where suggests the island and the town
        assertEquals(View.VISIBLE, whereList.getVisibility());
        List<String> suggestions = new ArrayList<>();
        for (int i = 0; i < whereList.getCount(); i++) {
            suggestions.add(visibleRowText(whereList, i));
        }
        assertTrue(suggestions.toString(), suggestions.get(0).contains("Hvar") && suggestions.size() >= 2);
        assertTrue(suggestions.toString(), suggestions.stream().anyMatch(row -> row.contains("Island (Croatia)")));
        whereList.performItemClick(null, 0, 0);
        pass();

        // The first page holds 20 rows, all of them anchorages.
        assertEquals(20, rows(explore).size());
        for (PoiRest row : rows(explore)) {
            assertEquals("Anchorage", row.getType());
        }
        assertTrue(visibleTexts(explore).toString(), visibleTexts(explore).contains("Anchorage in Hvar Town, Croatia"));
        // The panel is dragged up to expand it, so the list can scroll; selecting the last row
        // then asks for the next page.
        dragPanel(explore, -2000);
        ListView list = results(explore);
        list.setSelection(list.getCount() - 1);
        pass();
        // The second page brings the total to 27 rows.
        assertEquals(27, rows(explore).size());

        // a where that matches nothing, sent from the keyboard: the app says so
        where.requestFocus();
        where.setText("Atlantis");
        where.onEditorAction(where.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        pass();
        // An unknown place gives the no-results toast and empties the list.
        assertEquals(explore.getString(R.string.search_no_results), ShadowToast.getTextOfLatestToast());
        assertTrue(rows(explore).isEmpty());
    }

    @Test
    public void filtersNarrowTheSearch() {
        ExploreActivity explore = explore();
        TextView title = explore.findViewById(R.id.bar_title);
        // Tapping the bar title opens the filter popup, and a later tap closes it and searches.
        title.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // every type found is ticked at first; "all" unticks them, then one is ticked again
        CheckBox all = popup.getContentView().findViewById(R.id.checkBoxAll);
        assertTrue(all.isChecked());
        all.performClick();
        // With nothing ticked, the title shows a count of 0; ticking Marina makes it 1.
        assertEquals(explore.getString(R.string.explore_filters_title, 0), title.getText().toString());
        check(popup.getContentView().findViewById(R.id.filtersList), "Marina");
        assertEquals(explore.getString(R.string.explore_filters_title, 1), title.getText().toString());
        title.performClick();
        // Only one marina lies within the around-me search, so the results become exactly Marina
        // Split.
        until("the marinas only", () -> titles(explore).equals(List.of("Marina Split")));

        // the popup's other filters: SearchFilterActivity, then the type filter's SearchSubfilterActivity
        title.performClick();
        tapText(popup.getContentView(), explore.getString(R.string.title_activity_search_filter));
        SearchFilterActivity filters = (SearchFilterActivity) AppDriver.next(explore);
        ListView list = filters.findViewById(R.id.all_filters_list);
        // The first row of the full filter list is the type filter, which opens the subfilter
        // screen.
        list.getAdapter().getView(0, null, list).performClick();
        SearchSubfilterActivity subfilter = (SearchSubfilterActivity) AppDriver.next(filters);
        check(subfilter.findViewById(R.id.all_filters_list), "Beach");
        tapText(subfilter.getWindow().getDecorView(), explore.getString(R.string.filter_apply));
        // Each screen is finished and its result handed back by hand, first to the filter list and
        // then to Explore.
        returnResult(subfilter, filters);
        returnResult(filters, explore);
        // Marina and Beach together give two results.
        until("marinas and beaches", () -> titles(explore).size() == 2);
        assertTrue(titles(explore).containsAll(List.of("Marina Split", "Bacvice")));
    }

    @Test
    public void clustersOnTheMapOpenToPoisAndAPoiToItsDetails() throws Exception {
        // Satellite (2), as Settings stores it: the map shows it from the start
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("map_type", "2").commit();
        ExploreActivity explore = explore();
        Field mapType = GoogleMap.class.getDeclaredField("mapType");
        mapType.setAccessible(true);
        // The map type is read by reflection from the map object's private field.
        assertEquals(2, mapType.getInt(map(explore, R.id.explore_map)));
        EditText where = explore.findViewById(R.id.explore_where_field);
        // Clearing where and sending the search from the keyboard searches the whole world, which
        // puts the POIs into one cluster at this zoom.
        explore.findViewById(R.id.explore_where_field_clear).performClick();
        where.onEditorAction(where.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        pass();
        // /v2/search/geocluster over the whole world: the Adriatic's POIs in one cluster
        List<Marker> markers = markers(explore, R.id.explore_map);
        assertEquals(1, markers.size());
        tapMarker(explore, R.id.explore_map, markers.get(0).getPosition());
        // Tapping the cluster zooms in until its POIs show as more than ten separate markers.
        until("the cluster's POIs", () -> markers(explore, R.id.explore_map).size() > 10);

        // Tapping this point selects Marina Pula, which is then listed in the results.
        tapMarker(explore, R.id.explore_map, new LatLng(44.871, 13.841));
        pass();
        assertTrue(titles(explore).contains("Marina Pula"));
        // Tapping its info window opens the details screen for a berth without HM.
        tapInfoWindow(explore, R.id.explore_map);
        Activity details = AppDriver.next(explore);
        assertTrue(details instanceof DetailsBerthingWithoutHMActivity);
        assertTrue(visibleTexts(details).contains("Marina Pula"));
    }

    @Test
    public void aNewPoiWithAPictureFromTheGallery() throws Exception {
        ExploreActivity explore = explore();
        explore.findViewById(R.id.top_layout_right_icon).performClick();
        AddNewPoiActivity add = (AddNewPoiActivity) AppDriver.next(explore);
        ((EditText) add.findViewById(R.id.add_new_poi_name)).setText("Uvala Mala");
        add.findViewById(R.id.add_new_poi_category).performClick();
        Activity categories = AppDriver.next(add);
        ListView list = categories.findViewById(R.id.registration_category_list);
        // The first category is picked; the category screen then finishes and its result goes back
        // to the add screen.
        list.performItemClick(null, 0, 0);
        returnResult(categories, add);

        // the gallery hands back a picture; the position stays where the user is
        tapText(add.getWindow().getDecorView(), add.getString(R.string.add_poi_photos_add_label));
        // A content URI that the shadow content resolver will answer with a 40×30 PNG, so the app
        // can read the picture as if it came from the gallery.
        Uri picture = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(add.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        // The gallery's result is delivered to the request the add screen started.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picture));
        tapText(add.getWindow().getDecorView(), add.getString(R.string.add_new_poi_done));

        // The POI is saved first and its picture after it, so this waits until the server holds
        // both.
        until("the new POI with its picture", () -> server.state().pois.values().stream().anyMatch(p ->
                p.name.equals("Uvala Mala") && server.state().poiMedia(p.uuid).size() == 1));
        pass();
        // After the upload, the add screen finishes.
        assertTrue(add.isFinishing());
    }

    /**
     * The map arrives through a callback; idle lets it run. If the callback has not run, the
     * result is null.
     */
    static GoogleMap map(FragmentActivity screen, int id) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(id)).getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }

    /** The markers the map stand-in draws, bottom first. */
    @SuppressWarnings("unchecked")
    static List<Marker> markers(FragmentActivity screen, int id) {
        // The list comes from a private method on the map's runtime class, reached by reflection.
        return (List<Marker>) call(map(screen, id), "markersInDrawingOrder", new Class<?>[0]);
    }

    /**
     * getDeclaredMethod finds methods declared on the runtime class only, not inherited ones;
     * reflection failures become assertion errors so the test fails with their cause.
     */
    static Object call(Object on, String method, Class<?>[] types, Object... args) {
        try {
            Method m = on.getClass().getDeclaredMethod(method, types);
            m.setAccessible(true);
            return m.invoke(on, args);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger's tap on the map where it shows the point (just above it, on a marker's icon). */
    static void tapMarker(FragmentActivity screen, int id, LatLng point) {
        // Converts the point to screen pixels, then taps 3 px above it, because a marker's icon
        // sits above its anchor point.
        float[] at = (float[]) call(map(screen, id), "toScreen", new Class<?>[] {LatLng.class}, point);
        tap(screen.getSupportFragmentManager().findFragmentById(id).getView(), at[0], at[1] - 3);
    }

    /** A tap on the info window the map shows (where it was last drawn). */
    static void tapInfoWindow(FragmentActivity screen, int id) throws Exception {
        View surface = screen.getSupportFragmentManager().findFragmentById(id).getView();
        // Drawing the map's view into a bitmap makes it compute where the info window is, and this
        // helper reads that rectangle.
        surface.draw(new Canvas(Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888)));
        Field field = surface.getClass().getDeclaredField("infoWindowRect");
        field.setAccessible(true);
        RectF window = (RectF) field.get(surface);
        // An empty rectangle means no info window is shown, and the tap would miss.
        assertTrue(!window.isEmpty());
        tap(surface, window.centerX(), window.centerY());
    }

    static void tap(View view, float x, float y) {
        // A down and an up 50 ms apart at the same point, short enough to count as a tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Ticks the row of a checkable value list with the given label. */
    static void check(ListView list, String label) {
        // Builds a fresh row for each position and clicks the first checkable row with the given
        // label; it fails if no row matches.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row instanceof CheckedTextView && label.equals(((CheckedTextView) row).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Finishes the screen's part: hands its result to the screen that started it, as the system does. */
    static void returnResult(Activity from, Activity to) {
        // The sending screen must already be finishing. The receiver's pending for-result intent
        // is taken from its queue, so each started screen's result is used once.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    static void tapText(View view, String text) {
        View found = find(view, text);
        if (found == null) {
            throw new AssertionError("no " + text);
        }
        found.performClick();
        idle();
    }

    /**
     * Unlike the search in AccountJobsTest, this one also matches hidden views and compares the
     * text as a plain string.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Builds a new view for the row from the adapter, so rows that are off screen can be read too.
     */
    static String visibleRowText(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        StringBuilder text = new StringBuilder();
        collect(row, text);
        return text.toString();
    }

    /**
     * Depth-first, each text followed by a space; a row with texts "A" and "B" gives "A B ".
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof android.widget.TextView) {
            text.append(((android.widget.TextView) view).getText()).append(' ');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
