/*
 * Static helpers with no shared state: pixel conversion from display metrics, day shifts and night
 * counts on the local calendar, display text for BigDecimal amounts, a deferred scroll to a nested
 * view, and a blank-text check.
 */
package com.fenraro.myseaapp.util;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;

/**
 * Small helpers shared by screens and row binders: dp conversion, day arithmetic for the booking
 * calendars, number text and scrolling to a view.
 */
public class CommonMetods {

    /**
     * Converts density-independent points to whole pixels for the screen of the given resources,
     * e.g. 10 dp on a density 2.0 screen gives 20 px.
     */
    public static int densityPointsToPixels(Resources resources, float densityPoints) {
        // applyDimension multiplies by the display density and Math.round takes the nearest whole
        // pixel, so 1.5 dp at density 1.5 gives 2.25 and then 2.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, densityPoints, resources.getDisplayMetrics()));
    }

    /**
     * The same moment, days calendar days later (earlier for a negative count).
     */
    public static Date addDays(Date date, int days) {
        // The calendar uses the device's default time zone, so day steps follow local dates.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_MONTH rolls over months and years, so 31 January plus 1 gives 1
        // February, and the wall-clock time is kept across a daylight saving change.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static Date addOneDay(Date date) {
        return addDays(date, 1);
    }

    /**
     * Nights between two dates, counted in calendar days whatever the time of day: from 14:00 on
     * the 1st to 00:00 on the 3rd gives 2.
     */
    public static int nightsBetween(Date dateFrom, Date dateTo) {
        // Both ends are cut to local midnight first, so only the dates count; a dateTo before
        // dateFrom gives a negative count.
        long from = startOfDay(dateFrom).getTimeInMillis();
        long to = startOfDay(dateTo).getTimeInMillis();
        // Rounding absorbs the hour a daylight saving change adds or removes.
        return (int) Math.round((to - from) / (24d * 60 * 60 * 1000));
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Text of a number for display: whole values without decimals ("12"), others with two ("12.50").
     * Null gives an empty string.
     */
    public static String bigDecimalToString(BigDecimal value) {
        if (value == null) {
            return "";
        }
        // Stripping tells whole values apart: 12.00 becomes 12 with scale 0, and 120 may become
        // 1.2E+2 with a negative scale, which toPlainString still prints as 120.
        BigDecimal stripped = value.stripTrailingZeros();
        if (stripped.scale() <= 0) {
            return stripped.toPlainString();
        }
        // The unstripped value is rounded half up, so 12.345 gives 12.35 and 12.001 gives 12.00.
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Scrolls the scroll view so that the view, one of its descendants, comes to the top.
     */
    public static void scrollToView(final ScrollView scrollView, final View view) {
        // Posting runs the walk after the pending layout, when the getTop offsets are set.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int top = 0;
                View current = view;
                // Sums the offsets up to the scroll view's own child.
                while (current != null && current != scrollView) {
                    top += current.getTop();
                    ViewParent parent = current.getParent();
                    // The root's parent is not a View, so the walk ends there with null.
                    current = parent instanceof View ? (View) parent : null;
                }
                scrollView.smoothScrollTo(0, top);
            }
        });
    }

    /**
     * True for null, empty or blank text.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
