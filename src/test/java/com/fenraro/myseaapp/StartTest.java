/*
 * Checks where the launcher screen leads under different stored sessions and server answers. Every
 * test gets fresh servers in its @Before, then drives the start through AppDriver and asserts the
 * screen reached. Within one test the token kept in MySeaPreferences carries a session from one
 * start to the next, while Robolectric resets preferences between tests, so each test begins
 * signed out.
 */
package com.fenraro.myseaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.fenraro.myseaapp.activities.BerthBookingActivity;
import com.fenraro.myseaapp.activities.InitialScreenActivity;
import com.fenraro.myseaapp.activities.LegalNoteActivity;
import com.fenraro.myseaapp.activities.LoadingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import mysea.server.MySeaServer;

/** The app's start from its launcher, LoadingActivity, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private MySeaServer server;

    @Before
    public void startServer() throws Exception {
        // Kept so a test can change the server's state before the app's next request.
        server = AppDriver.startServer();
    }

    @Test
    public void firstStartOpensTheInitialScreen() {
        assertTrue(AppDriver.start() instanceof InitialScreenActivity);
    }

    @Test
    public void onlyApproximateLocationAllowedStillOpensTheInitialScreen() {
        // Launched directly rather than through AppDriver.start, so location is not yet granted,
        // LoadingActivity asks for it, and the test can answer the request by hand.
        LoadingActivity loading = AppDriver.launch(LoadingActivity.class);
        PermissionsRequest asked = shadowOf(loading).getLastRequestedPermission();
        // the user allows approximate location only, not precise
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // One answer per requested permission: coarse location is granted and every other one
        // denied, so a request of fine then coarse gets denied then granted.
        int[] answers = new int[asked.requestedPermissions.length];
        for (int i = 0; i < answers.length; i++) {
            answers[i] = Manifest.permission.ACCESS_COARSE_LOCATION.equals(asked.requestedPermissions[i])
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // The result callback is called directly, because Robolectric does not answer a permission
        // request by itself.
        loading.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);

        Activity reached = AppDriver.settle(loading);
        assertTrue(reached.getClass().getSimpleName(), reached instanceof InitialScreenActivity);
    }

    @Test
    public void logInReachesTheHomeScreenAndTheNextStartResumesTheSession() {
        BerthBookingActivity home = AppDriver.login();
        assertTrue(home.findViewById(R.id.drawer_layout) != null);
        // A non-empty token shows that the log-in stored a session.
        assertTrue(prefs().getString("token", "").length() > 0);

        // The second start reuses the preferences written by the first, so it resumes on the home
        // screen without signing in.
        Activity again = AppDriver.start();
        assertTrue(again.getClass().getSimpleName() + " " + AppDriver.visibleTexts(again), again instanceof BerthBookingActivity);
    }

    @Test
    public void aRejectedStoredTokenFallsBackToAFreshLogin() {
        AppDriver.login();
        String token = prefs().getString("token", "");
        // commit writes synchronously, so the next start reads the invalid token.
        prefs().edit().putString("token", "no-longer-valid").commit();

        Activity reached = AppDriver.start();

        // The stored token must differ from both the invalid one and the first session's, which
        // shows a new log-in took place.
        assertTrue(reached instanceof LegalNoteActivity || reached instanceof BerthBookingActivity);
        assertTrue(!prefs().getString("token", "").equals("no-longer-valid"));
        assertTrue(!prefs().getString("token", "").equals(token));
    }

    @Test
    public void aServerThatDemandsANewerVersionShowsTheUpdateDialogAndStops() {
        // The app's version is below the supported version set here, which the server reports on
        // the next start.
        server.state().lastSupportedVersion = "4.11.0";

        Activity reached = AppDriver.start();

        // The start does not go past LoadingActivity; the update dialog is what it shows instead.
        assertTrue(reached instanceof LoadingActivity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(reached.getString(R.string.new_version_available_text),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
    }
}
