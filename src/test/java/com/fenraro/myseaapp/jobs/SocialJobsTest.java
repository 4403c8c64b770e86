/*
 * Robolectric tests that drive the app's social screens against a MySeaServer that each test
 * starts and seeds through its state(). A test arranges server data, opens a screen from the home
 * drawer, and acts through the small view helpers below: tab, clickRow, find, texts, tap and
 * later. Screens an action starts are taken up with next or followTo, which is how one test walks
 * from screen to screen. Results started for a result are handed back by hand with answer. Each
 * test then checks both what is shown and what the server state holds afterwards.
 */
package com.fenraro.myseaapp.jobs;

import static com.fenraro.myseaapp.AppDriver.followTo;
import static com.fenraro.myseaapp.AppDriver.idle;
import static com.fenraro.myseaapp.AppDriver.next;
import static com.fenraro.myseaapp.AppDriver.visibleTexts;
import static com.fenraro.myseaapp.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenraro.myseaapp.AppDriver;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.BerthBookingActivity;
import com.fenraro.myseaapp.activities.EditUserActivity;
import com.fenraro.myseaapp.activities.LastActivities;
import com.fenraro.myseaapp.activities.ListActivity;
import com.fenraro.myseaapp.activities.ListsActivity;
import com.fenraro.myseaapp.activities.PeopleActivity;
import com.fenraro.myseaapp.activities.PoiMapActivity;
import com.fenraro.myseaapp.activities.ShowPictureActivity;
import com.fenraro.myseaapp.activities.UserAboutMeActivity;
import com.fenraro.myseaapp.activities.UserProfileActivity;
import com.fenraro.myseaapp.commons.ActivityType;
import com.fenraro.myseaapp.persistence.rest.Picture;
import com.fenraro.myseaapp.persistence.rest.lastActivities.ActivityLog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mysea.server.MySeaServer;
import mysea.server.User;

/**
 * The social jobs from the app's start: lists (mine, followed, one list with its map, follow, create), people
 * (following, followers, search, about me), editing one's profile with a new picture, and the activity feed.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    /**
     * Ids keying the server state: DEMO is the logged-in account whose record and follows the
     * tests check. MARKO and LUCA are other users, and ANCHORAGES is the list shown as "Best
     * anchorages".
     */
    private static final String DEMO = "0b6f1c2e-5d41-4a7e-9a51-3f2d1e8c7a01";
    private static final String MARKO = "3c9a7e41-2b8d-4f61-8e0a-6d5c4b3a2f02";
    private static final String LUCA = "46196d96-a4b1-587e-80ab-d63b095d8f4f";
    private static final String ANCHORAGES = "8feff256-3daf-5008-ad9c-24f16bf4eb1a";

    /**
     * Set in setUp before every test; tests change server.state() directly to arrange cases the
     * app then reads over its requests.
     */
    private MySeaServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
    }

    /** The demo user's home screen, past the notification permission request it opens with. */
    private static BerthBookingActivity home() {
        // Logging in starts other screens, such as the notification permission request, which are
        // queued on the shadow.
        BerthBookingActivity home = AppDriver.login();
        idle();
        // getNextStartedActivity removes the started activity it returns, so this loop empties the
        // queue. Later next() calls then see only screens started by the test's own actions.
        while (shadowOf(home).getNextStartedActivity() != null) {
            idle();
        }
        return home;
    }

    /**
     * Fires the drawer menu item as if the user chose it, then waits for the screen of class
     * screen to be started and returns it.
     */
    private static <T extends Activity> T drawer(BerthBookingActivity home, int item, Class<T> screen) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return followTo(home, screen);
    }

    /** The list of the tab at this position, once the tab is chosen and its rows are shown. */
    private static ListView tab(FragmentActivity screen, int tabs, int position, int list) {
        ((TabLayout) screen.findViewById(tabs)).getTabAt(position).view.performClick();
        idle();
        // A one-slot array so the waitFor lambda can hand the found list back out.
        ListView[] found = new ListView[1];
        waitFor("the rows of tab " + position, () -> {
            // FragmentStateAdapter tags each page "f" plus its item id, which by default is its
            // position, so page 1 is "f1".
            Fragment page = screen.getSupportFragmentManager().findFragmentByTag("f" + position);
            found[0] = page == null || page.getView() == null ? null : page.getView().findViewById(list);
            // Waiting for at least one child also accepts an empty tab, whose single row is the
            // no-results placeholder.
            return found[0] != null && found[0].getChildCount() > 0;
        });
        return found[0];
    }

    /**
     * Clicks the first row on screen whose shown texts include text, passing its child index as
     * both position and id. The index matches the adapter position only while the list sits at its
     * top.
     */
    private static void clickRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.performItemClick(list.getChildAt(i), i, i);
                idle();
                return;
            }
        }
        // Lists every shown text of the list so a missing row is easy to diagnose.
        throw new AssertionError(text + " not in " + texts(list));
    }

    /**
     * Depth-first search for a TextView whose whole text equals text, hidden or not; returns null
     * when none matches.
     */
    private static View find(View view, String text) {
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

    /** Runs the main looper past the requests' delayed steps. */
    private static void later() {
        // Four rounds of 300 ms give 1.2 s of simulated main-looper time, idling after each round
        // so work posted in between also runs.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            idle();
        }
    }

    /** The user names in a list of people. */
    private static Set<String> names(ListView list) {
        // A set, so the comparison ignores row order and duplicate names.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.contributors_row_name);
            // Rows without a name view, such as a no-results row, are skipped.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The texts shown inside a view. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown also checks the ancestors, so text inside hidden groups is left out even though
        // those groups are still walked.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the view's centre, 50 ms apart with the same down time, for views
        // that react to touches rather than performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        idle();
    }

    private boolean followsList(String userUuid, String listUuid) {
        // A user with no entry reads as following nothing instead of failing on a missing set.
        return server.state().followedLists.getOrDefault(userUuid, new HashSet<>()).contains(listUuid);
    }

    @Test
    public void myListsAndFollowedListsOpenAListWithItsMapAndItCanBeUnfollowedAndFollowed() {
        // LUCA follows the list as well, which gives the "you and 1 user follow" line checked
        // below.
        server.state().followedLists.computeIfAbsent(LUCA, k -> new HashSet<>()).add(ANCHORAGES);
        BerthBookingActivity home = home();
        ListsActivity lists = drawer(home, R.id.nav_lists_activity, ListsActivity.class);
        ListView mine = tab(lists, R.id.lists_indicator, 0, R.id.favorite_lists_list_view);
        clickRow(mine, "Favourites");
        ListActivity own = (ListActivity) next(lists);
        // The user's own list "Favourites" opens with its two places and without a follow button.
        assertEquals(2, ((ListView) own.findViewById(R.id.activity_list_list_view)).getAdapter().getCount());
        assertFalse(own.findViewById(R.id.activity_list_follow_button_layout).isShown());

        ListView followed = tab(lists, R.id.lists_indicator, 1, R.id.favorite_lists_list_view);
        clickRow(followed, "Best anchorages");
        ListActivity list = (ListActivity) next(lists);
        ListView pois = list.findViewById(R.id.activity_list_list_view);
        assertEquals(3, pois.getAdapter().getCount());
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).contains("Quiet nights around Hvar and Brac"));
        // The count of other followers comes from LUCA's follow set up above.
        assertTrue(visibleTexts(list).contains(list.getString(R.string.list_you_and_x_users_follows, 1)));
        TextView follow = list.findViewById(R.id.activity_list_follow_button_text);
        assertEquals(list.getString(R.string.list_you_follow_this_list), follow.getText().toString());

        // The list starts followed, so this click unfollows it, and the server state must agree
        // once the label changes.
        list.findViewById(R.id.activity_list_follow_button_layout).performClick();
        waitFor("the list unfollowed", () -> follow.getText().toString().equals(list.getString(R.string.list_you_dont_follow_this_list)));
        assertFalse(followsList(DEMO, ANCHORAGES));
        // a follow the server refuses (the list was made private meanwhile) leaves it unfollowed
        server.state().favoriteLists.get(ANCHORAGES).publicList = false;
        list.findViewById(R.id.activity_list_follow_button_layout).performClick();
        // Only an idle and no wait: the label must stay "don't follow" after the refused request.
        idle();
        assertEquals(list.getString(R.string.list_you_dont_follow_this_list), follow.getText().toString());
        server.state().favoriteLists.get(ANCHORAGES).publicList = true;
        list.findViewById(R.id.activity_list_follow_button_layout).performClick();
        waitFor("the list followed", () -> follow.getText().toString().equals(list.getString(R.string.list_you_follow_this_list)));
        assertTrue(followsList(DEMO, ANCHORAGES));

        // The map fragment's view opens the map screen on a touch, so it is tapped rather than
        // clicked.
        tap(list.getSupportFragmentManager().findFragmentById(R.id.activity_list_map).getView());
        PoiMapActivity map = (PoiMapActivity) next(list);
        assertFalse(map.isFinishing());
    }

    @Test
    public void anEmptyFollowedTabShowsAListFollowedMeanwhileWhenItResumes() {
        // With no follows at all for the demo user, the followed tab shows only its no-results
        // row.
        server.state().followedLists.remove(DEMO);
        ListsActivity lists = drawer(home(), R.id.nav_lists_activity, ListsActivity.class);
        ListView followed = tab(lists, R.id.lists_indicator, 1, R.id.favorite_lists_list_view);
        assertEquals(List.of(lists.getString(R.string.search_no_results)), texts(followed.getChildAt(0)));
        server.state().followedLists.computeIfAbsent(DEMO, k -> new HashSet<>()).add(ANCHORAGES);
        // Going to the other tab and back makes the followed tab load again, and the same ListView
        // then shows the list followed meanwhile.
        tab(lists, R.id.lists_indicator, 0, R.id.favorite_lists_list_view);
        tab(lists, R.id.lists_indicator, 1, R.id.favorite_lists_list_view);
        waitFor("the followed list", () -> texts(followed).contains("Best anchorages"));
    }

    @Test
    public void createAListFromTheListsMenu() {
        ListsActivity lists = drawer(home(), R.id.nav_lists_activity, ListsActivity.class);
        // The create item is found by its label anywhere inside the toolbar.
        View create = find(lists.findViewById(R.id.toolbar), lists.getString(R.string.list_create_a_list));
        assertNotNull("the create-list item in the toolbar", create);
        create.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.custom_edit_text)).setText("Winter berths");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The creation request finishes on delayed steps, which later() lets run.
        later();
        // On success the app finishes this lists screen and starts a new one, whose first tab
        // holds the new list.
        ListsActivity reloaded = (ListsActivity) next(lists);
        assertTrue(lists.isFinishing());
        assertTrue(texts(tab(reloaded, R.id.lists_indicator, 0, R.id.favorite_lists_list_view)).contains("Winter berths"));
    }

    @Test
    public void peopleIFollowAndMyFollowersLeadToAUsersAboutMeAndASearchWithoutAMatchSaysSo() {
        PeopleActivity people = drawer(home(), R.id.nav_people_activity, PeopleActivity.class);
        // Followers come first, at position 1, then following at position 0 of the same pager.
        ListView followers = tab(people, R.id.people_indicator, 1, R.id.people_list_view);
        assertEquals(new HashSet<>(Arrays.asList("Luca Bianchi", "skipper_marko")), names(followers));
        ListView following = tab(people, R.id.people_indicator, 0, R.id.people_list_view);
        assertEquals(Collections.singleton("skipper_marko"), names(following));

        View search = people.findViewById(R.id.top_layout_right_icon);
        assertTrue(search.isShown());
        // The right icon of the top layout opens the user search; the second click further down
        // closes it.
        search.performClick();
        EditText text = people.findViewById(R.id.searchUsersAutocompleteEditText);
        ListView found = people.findViewById(R.id.searchUsersAutocompleteList);
        text.setText("nobody-by-this-name");
        waitFor("the answer", () -> found.getChildCount() > 0);
        // A name with no match gives a single placeholder row and not an empty list.
        assertEquals(1, found.getAdapter().getCount());
        assertEquals(List.of(people.getString(R.string.search_no_results)), texts(found.getChildAt(0)));
        text.setText("");
        // Clearing the text empties the adapter altogether.
        waitFor("the emptied list", () -> found.getAdapter().getCount() == 0);
        search.performClick();

        clickRow(following, "skipper_marko");
        UserProfileActivity marko = (UserProfileActivity) next(people);
        TextView aboutMe = marko.findViewById(R.id.user_profile_about_me);
        // The about-me text is filled in once the profile has loaded, and only then is it clicked.
        waitFor("the profile", () -> aboutMe.getText().length() > 0);
        aboutMe.performClick();
        UserAboutMeActivity about = (UserAboutMeActivity) next(marko);
        WebView page = about.findViewById(R.id.user_about_me_webView);
        // The about-me page is loaded as data with a base URL, so the shadow's last such load
        // holds the text.
        waitFor("the about-me text", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Charter skipper between Split and Hvar."));
        assertTrue(visibleTexts(about).contains("skipper_marko"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editMyProfileWithANewPictureFromTheGalleryThroughTheCropScreen() throws Exception {
        EditUserActivity edit = editMyProfile(home());
        assertTrue(visibleTexts(edit).toString(), visibleTexts(edit).containsAll(Arrays.asList("Ana", "Maric", "anam", "Female", "Croatia")));
        edit.findViewById(R.id.edit_user_name_text_view).performClick();
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) name.findViewById(R.id.custom_edit_text)).setText("Anka");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Toggling the checkbox turns showing the real name off, which the saved record must show
        // as false.
        edit.findViewById(R.id.edit_user_use_nickname_check).performClick();
        ((EditText) edit.findViewById(R.id.phone_number)).setText("98765432");
        edit.findViewById(R.id.edit_user_country_text_view).performClick();
        Activity countries = next(edit);
        ((RecyclerView) countries.findViewById(R.id.registration_country_list)).getChildAt(0).performClick();
        // The country picker was started for a result; its answer is handed back so the edit
        // screen takes the chosen country code.
        answer(edit, countries);
        String country = shadowOf(countries).getResultIntent().getStringExtra("CountryCode");

        // The crop screen gets the magenta gallery picture, and its OK button is pressed.
        Activity crop = cropScreen(edit);
        find(crop.getWindow().getDecorView(), crop.getString(android.R.string.ok)).performClick();
        answer(edit, crop);
        save(edit);
        waitFor("the edit screen to close", edit::isFinishing);
        User ana = server.state().user(DEMO);
        assertEquals(Arrays.asList("Anka", "98765432", country, false), Arrays.asList(ana.firstName, ana.phone, ana.country, ana.shownUserWithHisName));
        // The stored picture path no longer names the seeded one, so a new picture was uploaded.
        assertFalse(ana.picture.contains("pic-user-ana"));
        Bitmap header = BitmapFactory.decodeStream(edit.openFileInput("userPicture"));
        int pixel = header.getPixel(header.getWidth() / 2, header.getHeight() / 2);
        // The centre pixel of the saved header picture must be the magenta of the gallery bitmap:
        // red and blue near 255, green near 0.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) > 240);
    }

    @Test
    public void aCancelledCropUploadsNoPictureAndARefusedSaveAsksToTryAgain() throws Exception {
        BerthBookingActivity home = home();
        EditUserActivity edit = editMyProfile(home);
        Activity crop = cropScreen(edit);
        find(crop.getWindow().getDecorView(), crop.getString(android.R.string.cancel)).performClick();
        answer(edit, crop);
        edit.findViewById(R.id.edit_user_use_nickname_check).performClick();
        save(edit);
        waitFor("the edit screen to close", edit::isFinishing);
        // After a cancelled crop the seeded picture path stays as it was.
        assertEquals("/media/pic-user-ana/[size].jpg", server.state().user(DEMO).picture);
        assertFalse(server.state().user(DEMO).shownUserWithHisName);

        EditUserActivity again = editMyProfile(home);
        // Without tokens the server refuses the save, so the screen shows a retry toast and stays
        // open.
        server.state().tokens.clear();
        save(again);
        assertEquals(again.getString(R.string.error_try_again), ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    /** From the drawer's header to one's profile, and its edit item. */
    private static EditUserActivity editMyProfile(BerthBookingActivity home) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).performClick();
        UserProfileActivity own = followTo(home, UserProfileActivity.class);
        String edit = own.getString(R.string.user_profile_edit);
        // The edit item appears in the toolbar only after the profile has loaded, so the test
        // waits for it before clicking.
        waitFor("my profile", () -> find(own.findViewById(R.id.toolbar), edit) != null);
        find(own.findViewById(R.id.toolbar), edit).performClick();
        return (EditUserActivity) next(own);
    }

    /** The photo's gallery choice answered with a picture, which the edit screen hands to the crop screen. */
    private static Activity cropScreen(EditUserActivity edit) {
        edit.findViewById(R.id.edit_user_profile_photo).performClick();
        idle();
        // Chooses the gallery entry from the photo source dialog by its text.
        clickRow(ShadowAlertDialog.getLatestAlertDialog().getListView(), edit.getString(R.string.details_photo_from_gallery_text));
        // A 90 by 60 magenta PNG that the checks after cropping can recognise by its colour.
        Bitmap picture = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.MAGENTA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri chosen = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver serves these PNG bytes for the made-up gallery Uri.
        shadowOf(edit.getContentResolver()).registerInputStream(chosen, new ByteArrayInputStream(png.toByteArray()));
        // Answers the gallery request with that Uri as if a picture had been picked; the edit
        // screen then starts the crop screen, which next returns.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(chosen));
        return next(edit);
    }

    /** Hands the result of a screen started for a result back to its caller. */
    private static void answer(Activity caller, Activity started) {
        // Takes the intent the caller started for a result and delivers the started screen's
        // result code and data to it.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    private static void save(EditUserActivity edit) {
        // The save item is found by its label in the toolbar and clicked; idle lets the request
        // start.
        find(edit.findViewById(R.id.toolbar), edit.getString(R.string.save_label)).performClick();
        idle();
    }

    /** The photo of the feed's first picture row, scrolled to and loaded (it opens the picture once loaded). */
    private static View loadedPhoto(ListView rows) {
        // Walks adapter items from index 0 to the first MEDIA entry, so the feed needs at least
        // one picture row.
        int media = 0;
        while (((ActivityLog) rows.getAdapter().getItem(media)).getActivityType() != ActivityType.MEDIA) {
            media++;
        }
        // setSelection scrolls that row to the top, which is why its photo is read from child 0.
        rows.setSelection(media);
        idle();
        View photo = rows.getChildAt(0).findViewById(R.id.activity_log_photo_row_icon);
        // The photo gets its click listener only once the picture has loaded.
        waitFor("the picture", photo::hasOnClickListeners);
        return photo;
    }

    @Test
    public void theActivityFeedLoadsItsNextPageOnScrollAndAPictureOpensFullScreen() {
        // Twenty extra log entries make the first page a full 20 rows, so the next page has
        // something to load.
        for (int i = 0; i < 20; i++) {
            server.state().log("REGISTRATION", "ADD", MARKO);
        }
        LastActivities feed = drawer(home(), R.id.nav_last_activities, LastActivities.class);
        ListView rows = feed.findViewById(R.id.activity_list_view);
        waitFor("the first page", () -> rows.getAdapter().getCount() == 20);
        // Scrolling to the last row of the first page makes the feed ask for the next one, after
        // which 27 rows are held in all.
        rows.setSelection(19);
        waitFor("the next page", () -> rows.getAdapter().getCount() == 27);

        View photo = loadedPhoto(rows);
        photo.performClick();
        ShowPictureActivity shown = (ShowPictureActivity) next(feed);
        // The opened picture is handed over in the intent's extra, and its pager holds just that
        // one picture.
        assertTrue(((Picture) shown.getIntent().getSerializableExtra("pictureObject")).getLink().contains("pic-stipanska-1"));
        assertEquals(1, ((ViewPager2) shown.findViewById(R.id.show_picture_pager)).getAdapter().getItemCount());
    }

    @Test
    public void thePictureOfAPlaceWithoutANameShowsInTheFeed() {
        // A place whose name is cleared to null; its picture row must still load in the feed.
        server.state().poi("9d73cf1b-935b-5bcd-bffb-30673dc88321").name = null;
        LastActivities feed = drawer(home(), R.id.nav_last_activities, LastActivities.class);
        ListView rows = feed.findViewById(R.id.activity_list_view);
        waitFor("the first page", () -> rows.getAdapter().getCount() > 0);
        loadedPhoto(rows);
    }
}
