/*
 * Lets the user choose how many nights and at which hour a berth is released, then sends the
 * release. Each seekbar and each tagged hour or day view routes through changeHoursValues or
 * changeDaysValues. These highlight the matching view, update the text and keep departureTime and
 * dateTo current. A calendar dialog can pick a longer stay and feeds its night count back through
 * daySelect. The release button sends both calendars with the berth and the security context.
 */
package com.fenraro.myseaapp.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.berthrelease.ClientBerth;
import com.fenraro.myseaapp.request.berthrelease.ReleaseClientBerthRequest;
import com.fenraro.myseaapp.util.CommonMetods;
import com.fenraro.myseaapp.util.LanguageUtils;
import com.squareup.timessquare.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReleaseBerthDetailsActivity extends AppCompatActivity {

    private List<View> hours;
    private TextView dateText;
    private TextView timeText;
    /**
     * This is the release end, rebuilt on every day change as the current moment plus the chosen
     * number of days.
     */
    private Calendar dateTo;
    /**
     * Created once, on the first hour change, for the current day with minutes set to zero; later
     * changes replace only the hour.
     */
    private Calendar departureTime;
    private MySeaApp app;
    private ClientBerth clientBerth;

    private SeekBar hoursSlider;
    private List<View> days;
    private SeekBar daysSlider;
    private static final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
    final SimpleDateFormat sdf2 = new SimpleDateFormat("EEE, dd.MM.yyyy");
    /**
     * Captured when the activity is created and used as the start for the shown end day and the
     * calendar range. dateTo instead starts from the time of each change.
     */
    private final Date dateFrom = new Date();
    private AlertDialog dialog;
    /**
     * Holds the night count from the latest calendar pick as text. It stays null until a date is
     * picked and keeps its value across later openings of the dialog.
     */
    private String numberOfDaysTemp;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so resources resolve in the app's chosen language before any view
        // is inflated.
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate so that the layout inflated below already uses the
        // chosen language.
        LanguageUtils.setLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_berth_details);
        setupActionBar();

        Bundle extras = getIntent().getExtras();
        // Without the berth extra there is nothing to release, so the screen closes before any
        // field is set.
        if (extras == null || !extras.containsKey("extraClientBerthObject")) {
            finish();
            return;
        }

        app = (MySeaApp) getApplication();

        clientBerth = (ClientBerth) extras.getSerializable("extraClientBerthObject");

        hours = new ArrayList<>();
        hours.add(findViewById(R.id.activity_release_berth_details_hours_09));
        hours.add(findViewById(R.id.activity_release_berth_details_hours_12));
        hours.add(findViewById(R.id.activity_release_berth_details_hours_15));
        hours.add(findViewById(R.id.activity_release_berth_details_hours_18));
        hours.add(findViewById(R.id.activity_release_berth_details_hours_21));
        timeText = (TextView) findViewById(R.id.activity_release_berth_details_time);
        hoursSlider = (SeekBar) findViewById(R.id.activity_release_berth_details_hours_slider);
        hoursSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.d("PORUKA", "Progress: " + progress + " ; fromUser: " + fromUser);
                // Calls to setProgress from timeSelect arrive here with fromUser false, so
                // changeHoursValues does not run a second time. The haptic tick fires either way.
                if (fromUser) {
                    changeHoursValues(progress + "");
                }
                getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        days = new ArrayList<>();
        days.add(findViewById(R.id.activity_release_berth_details_days_1));
        days.add(findViewById(R.id.activity_release_berth_details_days_2));
        dateText = (TextView) findViewById(R.id.activity_release_berth_details_date);
        daysSlider = (SeekBar) findViewById(R.id.activity_release_berth_details_days_slider);
        daysSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This works like the hour slider: only user drags update the values, and
                // programmatic progress from daySelect is ignored.
                if (fromUser) {
                    changeDaysValues(progress + "");
                }
                getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // These calls set the starting choice of hour "9" and one night. They also create
        // departureTime and dateTo, which the release button and showCalendar dereference.
        changeHoursValues("9");
        changeDaysValues("1");

        Button releaseNow = (Button) findViewById(R.id.activity_release_berth_details_release_now_button);
        releaseNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ReleaseClientBerthRequest(ReleaseBerthDetailsActivity.this, findViewById(R.id.smooth_progress_bar), app.getSecurityContext(), clientBerth, dateTo.getTime(), departureTime.getTime()).execute();
            }
        });
        // A null value counts as allowed, so the hour is locked only when the value is explicitly
        // false.
        if (clientBerth.getChooseDepartureTime() != null && !clientBerth.getChooseDepartureTime()) {
            // The predefined hour becomes the value, for example 18 gives "18". It highlights the
            // hour view tagged "18", if there is one.
            changeHoursValues(clientBerth.getPredefinedHours().toString());

            // Turn off HoursSlider and hoursButtons. The user can't change them. Only PredefinedHours can be set.
            hoursSlider.setEnabled(false);
            findViewById(R.id.activity_release_berth_details_hours_09).setEnabled(false);
            findViewById(R.id.activity_release_berth_details_hours_12).setEnabled(false);
            findViewById(R.id.activity_release_berth_details_hours_15).setEnabled(false);
            findViewById(R.id.activity_release_berth_details_hours_18).setEnabled(false);
            findViewById(R.id.activity_release_berth_details_hours_21).setEnabled(false);

        }

    }

    private void setupActionBar() {
        setSupportActionBar((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.title_activity_release_berth);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * The tag acts as both the seekbar position and the hour, so a view tagged "12" moves the
     * slider to 12 and sets 12:00. Every tag must therefore parse as an int.
     */
    public void timeSelect(View view) {
        hoursSlider.setProgress(Integer.parseInt((String) view.getTag()), true);
        changeHoursValues((String) view.getTag());
    }

    /**
     * calendarOkClick2 also calls this with a picked night count. That count can exceed the two
     * day views' tags, and then no view is highlighted.
     */
    public void daySelect(View view) {
        daysSlider.setProgress(Integer.parseInt((String) view.getTag()), true);
        changeDaysValues((String) view.getTag());
    }

    private void changeHoursValues(String value) {
        for (View h : hours) {
            // A view is highlighted only when its tag text equals the value exactly, and every
            // other view is cleared.
            if (h.getTag().equals(value)) {
                h.setBackgroundColor(getColor(R.color.greenButton));
            } else {
                h.setBackgroundColor(getColor(R.color.transparent));
            }
        }
        if (departureTime == null) {
            departureTime = Calendar.getInstance();
            departureTime.set(Calendar.MINUTE, 0);
        }
        // HOUR_OF_DAY uses 24-hour time, so "21" means 21:00 on departureTime's day.
        departureTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(value));
        timeText.setText(getString(R.string.release_berth_time_text, value));
    }

    private void changeDaysValues(String value) {
        for (View d : days) {
            if (d.getTag().equals(value)) {
                d.setBackgroundColor(getColor(R.color.greenButton));
            } else {
                d.setBackgroundColor(getColor(R.color.transparent));
            }
        }
        // dateTo is rebuilt from now on every change, so a value of "3" gives the current time
        // three days ahead.
        dateTo = Calendar.getInstance();
        dateTo.add(Calendar.DATE, Integer.parseInt(value));
        // A value of 1 selects the singular string; other counts use the plural. The shown day is
        // dateFrom plus the same number of days.
        if (Integer.parseInt(value) == 1) {
            dateText.setText(getString(R.string.release_berth_date_one_night_text, sdf.format(CommonMetods.addDays(dateFrom, Integer.parseInt(value))), value));
        } else {
            dateText.setText(getString(R.string.release_berth_date_text, sdf.format(CommonMetods.addDays(dateFrom, Integer.parseInt(value))), value));
        }
    }

    /**
     * Builds a new dialog on every call. It offers dates from dateFrom up to 22 days later, with
     * dateTo preselected. The OK button goes to calendarOkClick2.
     */
    public void showCalendar(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View calendar = inflater.inflate(R.layout.calendar_popup2, null, false);
        alertDialog.setView(calendar);
        CalendarPickerView calendarView = (CalendarPickerView) calendar.findViewById(R.id.calendar_view);
        calendarView.init(dateFrom, CommonMetods.addDays(dateFrom, 22), Locale.getDefault()).inMode(CalendarPickerView.SelectionMode.SINGLE).withSelectedDate(dateTo.getTime());
        final TextView arrivalDate = (TextView) calendar.findViewById(R.id.calendar_arrival_date);
        final TextView departure = (TextView) calendar.findViewById(R.id.calendar_departure_date);
        final TextView numberOfNights = (TextView) calendar.findViewById(R.id.calendar_number_of_nights);
        arrivalDate.setText(sdf2.format(dateFrom));
        departure.setText(sdf2.format(dateTo.getTime()));
        // In SINGLE mode the preselected date makes the list size 1, so this first shows 0 nights
        // until a date is tapped.
        numberOfNights.setText("" + (calendarView.getSelectedDates().size() - 1));

        calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                try {
                    arrivalDate.setText(sdf2.format(dateFrom));
                    departure.setText(sdf2.format(date));
                    // The count runs from dateFrom to the tapped date. Any exception is swallowed,
                    // which leaves the earlier texts and count in place.
                    numberOfDaysTemp = CommonMetods.nightsBetween(dateFrom, date) + "";
                    numberOfNights.setText(numberOfDaysTemp);
                } catch (Exception e) {
                }
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });

        Button button = (Button) calendar.findViewById(R.id.calendar_select_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarOkClick2(view);
            }
        });

        dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * The button is reused as a carrier: its tag is set to the night count so daySelect reads it
     * like a day view. Because numberOfDaysTemp outlives the dialog, OK without a new pick
     * reapplies the last picked count.
     */
    public void calendarOkClick2(View v) {
        // Without a picked date there is no new number of nights to apply
        if (numberOfDaysTemp != null) {
            v.setTag(numberOfDaysTemp);
            daySelect(v);
        }
        // The dialog field holds the dialog most recently shown by showCalendar, which is the one
        // this button belongs to.
        dialog.dismiss();
    }
}
