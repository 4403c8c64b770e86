/*
 * A single JUnit method serves as a launcher: it starts the three servers and runs the app's start
 * until it settles. It then prints the class and visible texts of the screen reached and writes
 * that screen as a PNG. Native graphics mode makes the drawing produce real pixels rather than an
 * empty bitmap.
 */
package com.fenraro.myseaapp;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command (not a test): the host's part of starting the app. It starts the replacement MySea
 * server and the card checkout's and Revolut Pay's stand-ins, launches LoadingActivity, lets the start run as far
 * as it goes, then prints the visible texts of the screen it reached and saves a screenshot of it to
 * build/app/target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver.startServer();
        Activity reached = AppDriver.start();

        // The relative directory resolves against the working directory of the test run, and it
        // must exist, or FileOutputStream throws.
        File png = new File("target", "start-screen.png").getAbsoluteFile();
        AppDriver.screenshot(reached, png.getPath());
        System.out.println("Screen reached: " + reached.getClass().getSimpleName());
        for (String text : AppDriver.visibleTexts(reached)) {
            System.out.println("  " + text);
        }
        System.out.println("Screenshot: " + png);
    }
}
