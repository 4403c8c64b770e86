/*
 * Opens POI detail screens from the Explore results through ExploreJobsTest's helpers, against a
 * server started for each test with the device placed in Split. A POI's bucket decides which
 * details activity class opens, and its details JSON decides what that screen and its sub-pages
 * show. Tests change server.state() before explore(), so the app's first requests already see the
 * change. open() and press() return each newly started screen through next(). The details screen
 * stays open, so several of its buttons can be pressed in turn.
 */
package com.fenraro.myseaapp.jobs;

import static com.fenraro.myseaapp.AppDriver.idle;
import static com.fenraro.myseaapp.AppDriver.next;
import static com.fenraro.myseaapp.AppDriver.visibleTexts;
import static com.fenraro.myseaapp.jobs.ExploreJobsTest.explore;
import static com.fenraro.myseaapp.jobs.ExploreJobsTest.markers;
import static com.fenraro.myseaapp.jobs.ExploreJobsTest.pass;
import static com.fenraro.myseaapp.jobs.ExploreJobsTest.results;
import static com.fenraro.myseaapp.jobs.ExploreJobsTest.tap;
import static com.fenraro.myseaapp.jobs.ExploreJobsTest.titles;
import static com.fenraro.myseaapp.jobs.ExploreJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.fenraro.myseaapp.AppDriver;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.ChandleryAssortimentActivity;
import com.fenraro.myseaapp.activities.CommentActivity;
import com.fenraro.myseaapp.activities.DetailsArticleActivity;
import com.fenraro.myseaapp.activities.DetailsBeachesLayoutActivity;
import com.fenraro.myseaapp.activities.DetailsBerthingWithoutHMActivity;
import com.fenraro.myseaapp.activities.DetailsChandleryLayoutActivity;
import com.fenraro.myseaapp.activities.DetailsContactActivity;
import com.fenraro.myseaapp.activities.DetailsContributorsActivity;
import com.fenraro.myseaapp.activities.DetailsDefaultActivity;
import com.fenraro.myseaapp.activities.DetailsElectricityLayoutActivity;
import com.fenraro.myseaapp.activities.EvaluationActivity;
import com.fenraro.myseaapp.activities.ExploreActivity;
import com.fenraro.myseaapp.activities.FurtherInformationActivity;
import com.fenraro.myseaapp.activities.ManageFavoritesActivity;
import com.fenraro.myseaapp.activities.NauticalServicesServicesDetailsActivity;
import com.fenraro.myseaapp.activities.PictureGaleryActivity;
import com.fenraro.myseaapp.activities.PoiMapActivity;
import com.fenraro.myseaapp.activities.RelatedPoisActivity;
import com.fenraro.myseaapp.activities.SafetyNoteActivity;
import com.fenraro.myseaapp.activities.ViewPoiPictureActivity;
import com.fenraro.myseaapp.activities.WorkingHoursActivity;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import mysea.server.Comment;
import mysea.server.FavoriteList;
import mysea.server.MySeaServer;
import mysea.server.Poi;

/** A POI's details from a search result, and everything under them. */
@RunWith(RobolectricTestRunner.class)
public class DetailsJobsTest {

    /**
     * UUID of the marina the tests open as "Marina Split"; it is used when they add its comments,
     * contributors and media or read its favourites.
     */
    private static final String MARINA_SPLIT = "a2f1c201-2363-5c07-90fc-b28dc37d3a78";
    /**
     * UUID of a user on the server, used as an extra contributor and as the author of the
     * generated comments.
     */
    private static final String LUCA = "46196d96-a4b1-587e-80ab-d63b095d8f4f";

    private MySeaServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        // Same coordinates as ExploreJobsTest's SPLIT, so the first search is the one around Split
        // in which these titles appear.
        System.setProperty("mysea.location", "43.5081,16.4402");
    }

    /** Taps the search result row of the POI: its details screen. */
    static Activity open(ExploreActivity explore, String title) {
        ListView list = results(explore);
        // The row is built through the adapter rather than found on screen, so the POI need not be
        // scrolled into view; titles() gives its position, and a title missing from the results
        // gives -1.
        list.getAdapter().getView(titles(explore).indexOf(title), null, list).performClick();
        return next(explore);
    }

    /** Taps the details button (android:onClick in the layout): the sub-page it opens. */
    static Activity press(Activity details, int button) {
        // Fails the test when the layout hides the button for this POI, because performClick would
        // still work on a hidden view.
        View view = details.findViewById(button);
        assertTrue(view.isShown());
        view.performClick();
        return next(details);
    }

    private Poi poi(String uuid) {
        return server.state().poi(uuid);
    }

    /**
     * Puts a POI into the server's map, replacing any POI with the same uuid. The fixed category
     * and location UUIDs and a point 0.0002 degrees north and 0.0003 east of the test location,
     * about 30 m away, place it among the first search's results. details is the POI's JSON, which
     * picks what its screen shows.
     */
    private Poi addPoi(String uuid, String bucket, String name, String details) {
        Poi p = new Poi();
        p.uuid = uuid;
        p.bucket = bucket;
        p.categoryUuid = "4b2b10b8-45c8-44be-83e1-ce7f03562756";
        p.name = name;
        p.locationUuid = "33491297-cf65-5046-a2ef-caadc7f0f70a";
        p.lat = 43.5083;
        p.lon = 16.4405;
        p.details = JsonParser.parseString(details).getAsJsonObject();
        server.state().pois.put(uuid, p);
        return p;
    }

    @Test
    public void aMarinaWithItsBerthOfferAndMap() {
        Activity details = open(explore(), "Marina Split");

        // The marina opens the berthing screen, DetailsBerthingWithoutHMActivity.
        assertTrue(details instanceof DetailsBerthingWithoutHMActivity);
        List<String> texts = visibleTexts(details);
        assertTrue(texts.toString(), texts.containsAll(List.of("Marina Split", "Marina in Split, Croatia",
                "8.6 (14 reviews)", "Large marina at the south side of the Split peninsula, 10 minutes' walk from the old town.")));
        // the berth offer of /v3/berthReservation/reservationProposal: tonight, for the active yacht
        assertTrue(texts.toString(), texts.containsAll(List.of("1 night", "EUR 65.00")));
        // The header map shows just the POI's own marker.
        assertEquals(1, markers((FragmentActivity) details, R.id.details_header_map).size());

        View map = ((FragmentActivity) details).getSupportFragmentManager().findFragmentById(R.id.details_header_map).getView();
        // A tap in the upper part of the header map opens the full map of the POI.
        tap(map, map.getWidth() / 2f, map.getHeight() / 4f);
        PoiMapActivity full = (PoiMapActivity) next(details);
        // pass() gives the new map's delayed steps a second before its markers are read.
        pass();
        assertEquals(1, markers(full, R.id.poi_map_map).size());
        assertEquals(43.5022, markers(full, R.id.poi_map_map).get(0).getPosition().latitude, 1e-6);
    }

    @Test
    public void theBucketPicksTheScreenAndAnErrorIsShown() {
        // Replaced before explore() so the beach's answer already carries them; the screen joins
        // the types and then the shadow label, giving "Pebbles, " followed by
        // details_beach_shadow.
        poi("686c22a5-1896-5ac0-af84-5294c56434db").details = JsonParser.parseString(
                "{\"beachtype\":[{\"name\":{\"textEN\":\"Pebbles\"}}],\"shadow\":true}").getAsJsonObject();
        // Two POIs with buckets of their own, each expected below to open a different details
        // layout.
        addPoi("power-1", "Electricity", "Power point Riva", "{\"powerType\":{\"name\":{\"textEN\":\"230 V\"}}}");
        addPoi("engines-1", "EngineSale", "Engines Split",
                "{\"shipShopType\":[{\"name\":{\"textEN\":\"Outboard engines\"}},{\"name\":{\"textEN\":\"Propellers\"}}]}");
        ExploreActivity explore = explore();

        Activity beach = open(explore, "Bacvice");
        assertTrue(beach instanceof DetailsBeachesLayoutActivity);
        assertTrue(visibleTexts(beach).contains("Pebbles, " + beach.getString(R.string.details_beach_shadow)));

        Activity restaurant = open(explore, "Konoba Riva");
        assertTrue(restaurant instanceof DetailsDefaultActivity);
        Activity hours = press(restaurant, R.id.details_working_hours_button);
        assertTrue(hours instanceof WorkingHoursActivity);
        assertTrue(visibleTexts(hours).toString(), visibleTexts(hours).toString().contains("11:00"));

        Activity service = open(explore, "Yacht service Split");
        assertTrue(service instanceof DetailsDefaultActivity);
        Activity services = press(service, R.id.details_nautical_service_services_button);
        assertTrue(services instanceof NauticalServicesServicesDetailsActivity);
        assertTrue(visibleTexts(services).toString(), visibleTexts(services).toString().contains("North Sails"));

        Activity power = open(explore, "Power point Riva");
        assertTrue(power instanceof DetailsElectricityLayoutActivity);
        assertTrue(visibleTexts(power).contains("230 V"));

        Activity engines = open(explore, "Engines Split");
        assertTrue(engines instanceof DetailsChandleryLayoutActivity);
        // The assortment lists every shipShopType name, so the second one, Propellers, must appear
        // as well.
        Activity assortment = press(engines, R.id.details_assortment_button);
        assertTrue(assortment instanceof ChandleryAssortimentActivity);
        assertTrue(visibleTexts(assortment).toString().contains("Propellers"));

        // a POI the server no longer has: its answer's error is shown and no screen opens
        server.state().pois.remove("power-1");
        // The results still hold this row, loaded before the removal, so the click asks the server
        // for a POI it no longer has.
        ListView list = results(explore);
        list.getAdapter().getView(titles(explore).indexOf("Power point Riva"), null, list).performClick();
        idle();
        // The server's error message reaches the user as a toast.
        assertEquals("no such POI", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so no details screen opened.
        assertEquals(null, shadowOf(explore).getNextStartedActivity());
    }

    @Test
    public void theSubPagesOfAMarina() {
        Poi marina = poi(MARINA_SPLIT);
        // With this uuid added the marina has two contributors, the two names the contributors
        // page is awaited for.
        marina.contributors.add(LUCA);
        // Owner and payment options go into the details JSON that the contact and
        // further-information pages read.
        marina.details.add("owner", JsonParser.parseString("{\"ownerName\":\"Marina Split Ltd\","
                + "\"phoneNumbers\":[{\"phoneObject\":\"+385 21 398 548\"}]}"));
        marina.details.add("paymentOptions", JsonParser.parseString("[{\"name\":{\"textEN\":\"Cash\"}},{\"name\":{\"textEN\":\"Card\"}}]"));
        Activity details = open(explore(), "Marina Split");

        Activity article = press(details, R.id.details_description_layout);
        assertTrue(article instanceof DetailsArticleActivity);
        WebView page = article.findViewById(R.id.description_article_text);
        // The article arrives asynchronously and is loaded with loadDataWithBaseURL, so the test
        // waits for that call and then reads its data.
        until("the article", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("History of the Split waterfront"));

        Activity safety = press(details, R.id.details_safety_note_button);
        assertTrue(safety instanceof SafetyNoteActivity);
        assertTrue(visibleTexts(safety).toString(), visibleTexts(safety).toString().contains("350"));

        Activity contact = press(details, R.id.details_contact_button);
        assertTrue(contact instanceof DetailsContactActivity);
        assertTrue(visibleTexts(contact).toString(), visibleTexts(contact).toString().contains("+385 21 398 548"));

        Activity further = press(details, R.id.details_further_information_button);
        assertTrue(further instanceof FurtherInformationActivity);
        assertTrue(visibleTexts(further).toString(), visibleTexts(further).toString().contains("Cash"));

        // two contributors: listed by /v1/poi/contributors
        DetailsContributorsActivity contributors = (DetailsContributorsActivity) press(details, R.id.details_contributors_button);
        until("the contributors", () -> visibleTexts(contributors).containsAll(List.of("Ana Maric", "Luca Bianchi")));

        RelatedPoisActivity related = (RelatedPoisActivity) press(details, R.id.details_related_pois_button);
        ListView nearby = related.findViewById(R.id.related_pois_list);
        assertEquals(4, nearby.getCount());
        // The related page's own header map opens the full map in the same way as the details
        // screen's does.
        View map = related.getSupportFragmentManager().findFragmentById(R.id.details_header_map).getView();
        tap(map, map.getWidth() / 2f, map.getHeight() / 4f);
        PoiMapActivity all = (PoiMapActivity) next(related);
        pass();
        assertEquals(5, markers(all, R.id.poi_map_map).size());
        // Tapping a nearby row opens that POI's details from this page.
        nearby.performItemClick(null, 0, 0);
        assertTrue(next(related) instanceof DetailsDefaultActivity);
    }

    @Test
    public void commentsPageByPageAndANewOne() {
        // Adds 22 comments on the marina from one user to those already on the server, each
        // timestamp one millisecond later than the one before.
        for (int i = 1; i <= 22; i++) {
            Comment c = new Comment();
            c.uuid = "c" + i;
            c.linkUuid = MARINA_SPLIT;
            c.linkSubType = "Marina";
            c.userUuid = LUCA;
            c.content = "Visit " + i;
            c.timestamp = 1700000000000L + i;
            server.state().comments.add(c);
        }
        Activity details = open(explore(), "Marina Split");
        CommentActivity comments = (CommentActivity) press(details, R.id.details_comments_button);
        ListView list = comments.findViewById(R.id.poi_comments_list);
        // pages of 20 from /v1/activity/comment/get, the next one loaded as the list's end shows
        until("both pages", () -> list.getCount() == 25);
        assertTrue(visibleTexts(comments).contains("Friendly staff, showers recently renovated."));

        // The write button opens a dialog; its OK button sends the text, and the reloaded list
        // holds 25 + 1 = 26, also shown in the header.
        comments.findViewById(R.id.poi_comments_write_comment_button_label).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.new_comment_text)).setText("Friendly staff, good showers.");
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        until("the list with the new comment", () -> list.getCount() == 26);
        assertTrue(visibleTexts(comments).containsAll(List.of("26 comments", "Friendly staff, good showers.")));
    }

    @Test
    public void theEvaluationQuestionnaireAndItsCloseLink() {
        // Points the portal address at the test server, so the questionnaire URL can be checked
        // against its base.
        System.setProperty("mysea.marina.portal.url", server.baseUrl() + "/");
        Activity details = open(explore(), "Marina Split");
        EvaluationActivity evaluation = (EvaluationActivity) press(details, R.id.details_evaluations_button);
        WebView page = evaluation.findViewById(R.id.evaluation_html_view);

        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/en/ajax/questionary?token="));
        // The URL names the POI and its type, here Marina.
        assertTrue(url, url.contains("&poiUuid=" + MARINA_SPLIT + "&poiType=Marina"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "inapp://dismissView");
        assertTrue(evaluation.isFinishing());
    }

    @Test
    public void picturesAndAPhotoUpload() {
        Activity details = open(explore(), "Marina Split");
        ViewPager2 pager = details.findViewById(R.id.pager);
        // The marina has two pictures on the server, shown as pager pages, as grid cells and in
        // the viewer.
        assertEquals(2, pager.getAdapter().getItemCount());

        PictureGaleryActivity gallery = (PictureGaleryActivity) press(details, R.id.details_header_photos_indicator);
        GridView grid = gallery.findViewById(R.id.pictures_gridview);
        assertEquals(2, grid.getCount());
        // Picking picture 1 in the grid opens the viewer at that same index.
        grid.performItemClick(null, 1, 1);
        ViewPoiPictureActivity viewer = (ViewPoiPictureActivity) next(gallery);
        assertEquals(1, ((ViewPager2) viewer.findViewById(R.id.view_poi_picture_pager)).getCurrentItem());

        // the upload button's menu: take a picture with the camera, which hands back its thumbnail
        ArrayList<View> found = new ArrayList<>();
        // The upload button is found by its content description, which equals the
        // details_upload_text string.
        details.getWindow().getDecorView().findViewsWithText(found, details.getString(R.string.details_upload_text),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        ListView menu = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Item 0 of the menu is the camera; its intent is checked and consumed here so that the
        // result can be routed back.
        menu.performItemClick(null, 0, 0);
        Intent camera = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Counts the marina's media before the result, so the wait below looks for one more
        // whatever the starting number.
        int pictures = server.state().poiMedia(MARINA_SPLIT).size();
        // A camera started with ACTION_IMAGE_CAPTURE and no output URI returns its thumbnail as a
        // Bitmap under "data"; a 64 by 48 bitmap is handed back the same way.
        shadowOf(details).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        until("the upload", () -> server.state().poiMedia(MARINA_SPLIT).size() == pictures + 1);
    }

    @Test
    public void aPoiOutOfOnesListAndBackIn() {
        Activity details = open(explore(), "Marina Split");
        // The favourite button in the bottom menu opens the list manager for this POI.
        ManageFavoritesActivity lists = (ManageFavoritesActivity) press(details, R.id.bottom_menu_layout_favorite_button);
        ListView list = lists.findViewById(R.id.all_favorite_lists);
        // The lists load from the server after the screen opens.
        until("the lists", () -> list.getCount() > 0);

        // the marina is in the user's Favourites (/v1/activity/favorite/isFavorite): ticked
        FavoriteList favourites = server.state().defaultList(server.state().userByEmail("demo@mysea.test"));
        // Row 0 is built through the adapter; clicking it toggles both its tick and the POI's
        // membership in the server list.
        CheckedTextView row = (CheckedTextView) list.getAdapter().getView(0, null, list);
        assertEquals("Favourites", row.getText().toString());
        assertTrue(row.isChecked());
        row.performClick();
        until("the POI out of the list", () -> favourites.find(MARINA_SPLIT) == null);
        assertFalse(row.isChecked());
        row.performClick();
        until("the POI back in the list", () -> favourites.find(MARINA_SPLIT) != null);
    }
}
