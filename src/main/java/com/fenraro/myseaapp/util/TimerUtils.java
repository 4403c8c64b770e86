package com.fenraro.myseaapp.util;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.BookingConfirmationActivity;
import com.fenraro.myseaapp.activities.BookingPushDecisionActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs countdown timers for booking screens: setupTimer binds a CountDownTimer to a progress bar
 * and time label inside a container view and keeps it in a static map keyed by id, and
 * resetDefinedTimers cancels them all. An id stays in the map after its timer ends, so the same id
 * is not set up again until a reset.
 */
public class TimerUtils {

    private static Map<Long, CountDownTimer> definedTimers = new HashMap<>();

    public static void resetDefinedTimers() {
        for (Map.Entry<Long, CountDownTimer> entry : definedTimers.entrySet())
            entry.getValue().cancel();

        definedTimers = new HashMap<>();
    }

    public static void setupTimer(final Activity activity, final View container, Date deadline, Date after, final Long setId) {
        // A repeated id returns here, leaving the earlier timer running.
        if (definedTimers.containsKey(setId)) return;

        if (after == null) after = new Date();

        // The bar's maximum is the whole span from after to deadline, while the timer runs only
        // for what remains: a 600 s span with 240 s left starts the bar at 240 of 600.
        final int setupSize = (int) (deadline.getTime() - after.getTime()) / 1000;
        int timerSize = (int) (deadline.getTime() - new Date().getTime()) / 1000;

        final ProgressBar progress = (ProgressBar) container.findViewById(R.id.booking_confirmation_timer);
        progress.setMax(setupSize);

        TextView totalTime = (TextView) container.findViewById(R.id.final_time_txt);

        totalTime.setText(new SimpleDateFormat("dd.MM.yyyy. HH:mm").format(deadline) + "h");

        final MySeaApp app = (MySeaApp) activity.getApplication();

        CountDownTimer timer = new CountDownTimer(timerSize * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                final int seconds = (int) millisUntilFinished / 1000;

                final TextView timeTxt = (TextView) container.findViewById(R.id.timeTxt);
                progress.setProgress(seconds);
                timerFormat(seconds, timeTxt);

                // A pushed availability result clears the shared flag and runs the finish logic at
                // once.
                if (app.isPushForAvailabilityRequestArrived()) {
                    app.setPushForAvailabilityRequestArrived(false);
                    onFinish();
                }
            }

            public void onFinish() {
                if (activity instanceof BookingConfirmationActivity) {
                    // Progress counts down in seconds, so the decision screen opens only when
                    // fewer than 5 seconds remain.
                    if (progress != null && progress.getProgress() < 5) {
                        Intent intent = new Intent(activity, BookingPushDecisionActivity.class);
                        intent.putExtra("bookingId", setId.toString());
                        activity.startActivity(intent);
                        activity.finish();
                    }
                } else {
                    // restart the current activity without transition animation
                    activity.finish();
                    // Zero animations on both sides make the finish-and-restart look like a
                    // refresh.
                    activity.overridePendingTransition(0, 0);
                    activity.startActivity(activity.getIntent());
                    activity.overridePendingTransition(0, 0);
                }
            }
        };

        definedTimers.put(setId, timer);

        timer.start();
    }

    private static void timerFormat(int seconds, TextView timer) {
        DecimalFormat df = new DecimalFormat("00");
        // 3725 seconds shows as 01:02:05; hours above 99 take more digits.
        int hour = seconds / 3600;
        int minute = (seconds % 3600) / 60;
        int second = seconds % 60;
        timer.setText(df.format(hour) + ":" + df.format(minute) + ":" + df.format(second));
    }
}
