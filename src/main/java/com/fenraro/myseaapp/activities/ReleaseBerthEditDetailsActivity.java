package com.fenraro.myseaapp.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.databinding.ActivityReleaseBerthEditDetailsBinding;
import com.fenraro.myseaapp.persistence.rest.berthrelease.ClientBerth;
import com.fenraro.myseaapp.persistence.rest.berthrelease.ClientBerthRevokeOfferResult;
import com.fenraro.myseaapp.request.berthrelease.RevokeClientBerthRequest;
import com.fenraro.myseaapp.util.CommonMetods;
import com.fenraro.myseaapp.util.LanguageUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Changes a berth release that is already running: the user picks an earlier last day (today up
 * to the current released-until day) and the hour of return, or revokes the release completely.
 * RevokeClientBerthRequest first asks the server what the change would do; a change that guests'
 * bookings allow only in part is shown through showMessage and sent for real once confirmed.
 */
public class ReleaseBerthEditDetailsActivity extends AppCompatActivity {

    private ActivityReleaseBerthEditDetailsBinding binding;
    private List<Button> hours;
    private List<Button> days;
    private Calendar dateTo;
    private Calendar departureTime;
    private MySeaApp app;
    private ClientBerth clientBerth;

    private static final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
    /**
     * Fixed when the activity is created. The shown date and the picked number of days count from
     * this moment.
     */
    private final Date dateFrom = new Date();
    /**
     * The day and hour of the last change asked for; a confirmed partial change is sent with them.
     */
    private Date requestedDateTo;
    private Date requestedDepartureTime;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context carries the chosen locale, so resources resolve in that language.
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageUtils.setLanguage(this);
        super.onCreate(savedInstanceState);
        binding = ActivityReleaseBerthEditDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar();

        Bundle extras = getIntent().getExtras();
        // Without a released ClientBerth there is nothing to change.
        if (extras == null || !extras.containsKey("extraClientBerthObject")) {
            finish();
            return;
        }

        app = (MySeaApp) getApplication();

        clientBerth = (ClientBerth) extras.getSerializable("extraClientBerthObject");
        Date releasedUntil = clientBerth.getReleasedUntilDayAsDate();
        if (releasedUntil == null) {
            finish();
            return;
        }

        // Hour buttons: 9, 12, 15, 18 and 21 o'clock; the hour slider runs over the same hours.
        hours = new ArrayList<>();
        addHourButton(binding.activityReleaseBerthEditHours09, 9);
        addHourButton(binding.activityReleaseBerthEditHours12, 12);
        addHourButton(binding.activityReleaseBerthEditHours15, 15);
        addHourButton(binding.activityReleaseBerthEditHours18, 18);
        addHourButton(binding.activityReleaseBerthEditHours21, 21);
        binding.activityReleaseBerthEditHoursSlider.setMax(21);
        binding.activityReleaseBerthEditHoursSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // The hours before 9 o'clock are not offered.
                    changeHoursValues(Math.max(progress, 9));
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

        // Day buttons: today and tomorrow; the day slider runs from today to the current end of the
        // release.
        days = new ArrayList<>();
        addDayButton(binding.activityReleaseBerthEditToday, 0);
        addDayButton(binding.activityReleaseBerthEditTommorrow, 1);
        int releasedDays = Math.max(CommonMetods.nightsBetween(dateFrom, releasedUntil), 0);
        binding.activityReleaseBerthEditDaysSlider.setMax(releasedDays);
        binding.activityReleaseBerthEditTommorrow.setEnabled(releasedDays >= 1);
        binding.activityReleaseBerthEditDaysSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    changeDaysValues(progress);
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

        // The screen opens on the release as it stands: its last day and its hour of return.
        daySelect(releasedDays);
        int releasedHour = 9;
        if (clientBerth.getReleasedUntilHoursAsDate() != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(clientBerth.getReleasedUntilHoursAsDate());
            releasedHour = c.get(Calendar.HOUR_OF_DAY);
        }
        timeSelect(Math.min(Math.max(releasedHour, 9), 21));

        // Only an explicit false locks the hour to the berth's predefined hour.
        if (clientBerth.getChooseDepartureTime() != null && !clientBerth.getChooseDepartureTime()
                && clientBerth.getPredefinedHours() != null) {
            changeHoursValues(clientBerth.getPredefinedHours());
            binding.activityReleaseBerthEditHoursSlider.setEnabled(false);
            for (Button h : hours) {
                h.setEnabled(false);
            }
        }

        binding.activityReleaseBerthEditReleaseNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRevokeRequest(dateTo.getTime(), departureTime.getTime(), true);
            }
        });

        // Revoking completely ends the release today, from now on.
        binding.activityReleaseBerthEditCompletely.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date now = new Date();
                sendRevokeRequest(now, now, true);
            }
        });
    }

    private void setupActionBar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.title_activity_release_edit_berth);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void addHourButton(Button button, final int hour) {
        button.setTag(hour + "");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeSelect(hour);
            }
        });
        hours.add(button);
    }

    private void addDayButton(Button button, final int day) {
        button.setTag(day + "");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                daySelect(day);
            }
        });
        days.add(button);
    }

    private void sendRevokeRequest(Date dateTo, Date departureTime, boolean info) {
        requestedDateTo = dateTo;
        requestedDepartureTime = departureTime;
        new RevokeClientBerthRequest(this, findViewById(R.id.smooth_progress_bar), app.getSecurityContext(), clientBerth, dateTo, departureTime, info).execute();
    }

    public void timeSelect(int hour) {
        binding.activityReleaseBerthEditHoursSlider.setProgress(hour);
        changeHoursValues(hour);
    }

    public void daySelect(int day) {
        binding.activityReleaseBerthEditDaysSlider.setProgress(day);
        changeDaysValues(day);
    }

    private void changeHoursValues(int value) {
        for (View h : hours) {
            if (h.getTag().equals(value + "")) {
                h.setBackgroundColor(getColor(R.color.greenButton));
            } else {
                h.setBackgroundColor(getColor(R.color.transparent));
            }
        }
        if (departureTime == null) {
            departureTime = Calendar.getInstance();
            departureTime.set(Calendar.MINUTE, 0);
        }
        departureTime.set(Calendar.HOUR_OF_DAY, value);
        binding.activityReleaseBerthEditTime.setText(getString(R.string.release_berth_time_text, value + ""));
    }

    private void changeDaysValues(int value) {
        for (View d : days) {
            if (d.getTag().equals(value + "")) {
                d.setBackgroundColor(getColor(R.color.greenButton));
            } else {
                d.setBackgroundColor(getColor(R.color.transparent));
            }
        }
        // The last day of the release: today plus the picked number of days.
        dateTo = Calendar.getInstance();
        dateTo.setTime(CommonMetods.addDays(dateFrom, value));
        if (value == 1) {
            binding.activityReleaseBerthEditDate.setText(getString(R.string.release_berth_date_one_night_text, sdf.format(dateTo.getTime()), value + ""));
        } else {
            binding.activityReleaseBerthEditDate.setText(getString(R.string.release_berth_date_text, sdf.format(dateTo.getTime()), value + ""));
        }
    }

    /**
     * Called by RevokeClientBerthRequest with the server's preview of a change that can be made
     * only in part: guests have booked some of the nights. The booked periods stay released; once
     * the user confirms, the change is sent for real.
     */
    public void showMessage(ClientBerthRevokeOfferResult result) {
        new AlertDialog.Builder(this, R.style.Theme_MyDialog)
                .setIcon(R.drawable.icon_warning)
                .setTitle(R.string.release_berth_confirmation_revoke_partial_title)
                .setMessage(getString(R.string.release_berth_confirmation_revoke_partial_message_description) + "\n\n"
                        + getString(R.string.release_berth_confirmation_revoke_partial_description2) + "\n"
                        + result.getPeriodsAsText())
                .setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendRevokeRequest(requestedDateTo, requestedDepartureTime, false);
                    }
                })
                .setNegativeButton(R.string.alert_dialog_dissmiss_label, null)
                .show();
    }
}
