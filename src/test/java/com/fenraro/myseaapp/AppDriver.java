/*
 * Starts a MySeaServer, a CardPaymentsServer and a RevolutPayServer on ports the system picks, and
 * publishes their base URLs as system properties. It then builds activities through Robolectric
 * and pumps the main looper until the AsyncTask pool drains. It follows the intents each screen
 * starts to the next screen. All state is static, so startServer must run before start or login
 * for the published URLs to name the servers just bound. The helpers chain: launch runs idle;
 * next, settle and followTo read intents through nextScreen and open them through launchStarted,
 * which calls launch again.
 */
package com.fenraro.myseaapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenraro.myseaapp.activities.BerthBookingActivity;
import com.fenraro.myseaapp.activities.InitialScreenActivity;
import com.fenraro.myseaapp.activities.LegalNoteActivity;
import com.fenraro.myseaapp.activities.LoadingActivity;
import com.fenraro.myseaapp.activities.LoginActivity;
import com.squareup.timessquare.CalendarCellView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import cardpayments.server.CardPaymentsServer;
import mysea.server.MySeaServer;
import revolutpay.server.RevolutPayServer;

/**
 * Drives the app under Robolectric as its host: starts the replacement MySea server and the stand-ins of the card
 * checkout's and Revolut Pay's servers on free loopback ports and points the app at them, runs the main looper while
 * the app's background requests finish, and follows the screens that one activity starts into the next.
 */
public final class AppDriver {

    /**
     * The one running MySeaServer of the JVM, kept so the next startServer can stop it before
     * starting another, which frees its port and drops its state.
     */
    private static MySeaServer server;

    private AppDriver() {
    }

    /**
     * The replacement MySea server of this test run (started once, fresh state each call), with the card checkout's
     * and Revolut Pay's stand-ins (fresh too).
     */
    public static MySeaServer startServer() throws IOException {
        if (server != null) {
            server.stop();
        }
        // Port 0 lets the system choose a free port, so the URL has to be built from port() after
        // start rather than from a fixed number.
        server = MySeaServer.start(0);
        System.setProperty("mysea.server.url", "http://127.0.0.1:" + server.port());
        // Each server's URL is read from baseUrl() after its start, so the property always names
        // the port just bound.
        CardPaymentsServer.start(0);
        System.setProperty("cardpayments.server.url", CardPaymentsServer.baseUrl());
        RevolutPayServer.start(0);
        System.setProperty("revolutpay.api.url", RevolutPayServer.baseUrl());
        // One base URL is published under the API, page and assets properties alike.
        System.setProperty("revolutpay.page.url", RevolutPayServer.baseUrl());
        System.setProperty("revolutpay.assets.url", RevolutPayServer.baseUrl());
        return server;
    }

    /** Starts the app from LoadingActivity with the location prompt allowed, and waits for the screen it settles on. */
    public static Activity start() {
        // A default location is set only when the property is unset, so a test that sets its own
        // before calling start keeps it.
        if (System.getProperty("mysea.location") == null) {
            System.setProperty("mysea.location", "43.5081,16.4402");
        }
        // Granting both location permissions before launch lets LoadingActivity go on without
        // waiting for an answer; any permission request it still starts is skipped by nextScreen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // settle, not followTo, because the screen reached depends on the stored session and the
        // server's answers.
        return settle(launch(LoadingActivity.class));
    }

    /** From the start, logs the seeded demo user in by e-mail and agrees to the legal note: the home screen. */
    public static BerthBookingActivity login() {
        // Logs in with the account the MySeaServer seeds.
        return login("demo@mysea.test", "demo1234");
    }

    public static BerthBookingActivity login(String email, String password) {
        // Each followTo waits for the previous screen to start the next one, so every click must
        // happen on the activity that followTo returned.
        Activity initial = followTo(start(), InitialScreenActivity.class);
        initial.findViewById(R.id.signInButton).performClick();
        LoginActivity login = followTo(initial, LoginActivity.class);
        ((TextView) login.findViewById(R.id.loginField)).setText(email);
        ((TextView) login.findViewById(R.id.passwordField)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        LegalNoteActivity legalNote = followTo(login, LegalNoteActivity.class);
        // The agree handler is called directly with no view, rather than through a click on a
        // button.
        legalNote.onClickAgreeLegalNote(null);
        return followTo(legalNote, BerthBookingActivity.class);
    }

    public static <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, null);
    }

    public static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        // setup() runs the activity through create, start, resume and visible; idle then lets the
        // screen's first requests finish before the activity is returned.
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        idle();
        return controller.get();
    }

    /** Runs the main looper until the app's background work is done (the main queue stays empty for a while). */
    public static void idle() {
        // quiet counts the 40 ms rounds in a row that found the main queue empty and no AsyncTask
        // active or queued. Five such rounds (about 200 ms) end the wait, and any busy round
        // resets the count. If 20 s pass first, the loop returns without failing, so a caller only
        // notices through its own assertions.
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            // Busyness is measured before idle() runs, since idle() drains the queue and a check
            // afterwards would nearly always see it empty.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || backgroundBusy();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy ? 0 : quiet + 1;
            sleep(40);
        }
    }

    /** Runs the main looper until the condition holds (or fails after 15 s). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The condition is tested before any pumping, so a condition already true costs only the
        // final idle; on timeout an AssertionError names what was awaited.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(40);
        }
        // The settling pass lets work queued by the event just seen finish before the caller looks
        // at the screen.
        idle();
    }

    /** Waits until {@code from} starts another activity, then launches that one with its intent. */
    public static Activity next(Activity from) {
        // A one-element array because the lambda may only capture effectively final locals; it
        // keeps the intent that the condition consumed, since getNextStartedActivity removes it
        // from the queue.
        Intent[] started = new Intent[1];
        waitFor("an activity started by " + from.getClass().getSimpleName(), () -> {
            started[0] = nextScreen(from);
            return started[0] != null;
        });
        // The same intent, with its extras, is handed to the new activity.
        return launchStarted(started[0]);
    }

    /** Follows the activities that each screen starts, from {@code from}, until one starts nothing more. */
    public static Activity settle(Activity from) {
        Activity current = from;
        // At most eight hops, so screens that keep starting one another cannot loop forever; after
        // eight the last one is returned as it is.
        for (int i = 0; i < 8; i++) {
            idle();
            Intent started = nextScreen(current);
            // An intent with no component, such as an implicit view or send intent, is not a
            // screen of the app, so the chain stops at the screen that started it.
            if (started == null || started.getComponent() == null) {
                return current;
            }
            current = launchStarted(started);
        }
        return current;
    }

    /** The next intent the activity started, passing over permission prompts (the system's, not a screen of the app). */
    private static Intent nextScreen(Activity from) {
        // Each call takes the intent off the shadow's queue, so every started intent is seen once,
        // and skipped permission requests are gone for good.
        Intent started = shadowOf(from).getNextStartedActivity();
        while (started != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())) {
            started = shadowOf(from).getNextStartedActivity();
        }
        return started;
    }

    private static Activity launchStarted(Intent started) {
        try {
            // The class is loaded by the component's name and must be an Activity, or asSubclass
            // throws ClassCastException.
            Class<? extends Activity> target = Class.forName(started.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return launch(target, started);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows started activities from {@code from} until one of class {@code target} runs. */
    public static <T extends Activity> T followTo(Activity from, Class<T> target) {
        Activity current = from;
        // Each hop waits up to 15 s in next(); if the target is not reached in eight hops, cast
        // throws ClassCastException naming the class actually reached.
        for (int i = 0; i < 8 && !target.isInstance(current); i++) {
            current = next(current);
        }
        return target.cast(current);
    }

    /** Taps the calendar's selectable cell of this month that shows the day of the month; false if none does. */
    public static boolean tapDay(View view, String dayOfMonth) {
        // Only this month's selectable cells count, so the same number shown in a neighbouring
        // month's cells, or on a day that cannot be picked, is not tapped.
        if (view instanceof CalendarCellView && ((CalendarCellView) view).isCurrentMonth() && ((CalendarCellView) view).isSelectable()
                && ((CalendarCellView) view).getDayOfMonthTextView().getText().toString().equals(dayOfMonth)) {
            view.performClick();
            idle();
            return true;
        }
        // Depth-first over the children, and the first matching cell found is the only one tapped.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapDay(((ViewGroup) view).getChildAt(i), dayOfMonth)) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the shown TextViews (buttons and fields too), in screen order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped and the others trimmed; a parent's text comes before its
            // children's, in child order.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, String file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A window not yet laid out reports zero size, and createBitmap throws on zero, so 480 by
        // 800 is used then.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Whether an AsyncTask of the app is still running or queued. */
    private static boolean backgroundBusy() {
        // Only tasks handed to this executor count; the cast holds because the platform's
        // THREAD_POOL_EXECUTOR is a ThreadPoolExecutor.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so a caller can still see it; the wait loops
            // themselves carry on.
            Thread.currentThread().interrupt();
        }
    }
}
