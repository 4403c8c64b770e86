/*
 * Confirms a berth release. The ClientBerth arrives as a serializable extra. Its release end day,
 * parsed as dd.MM.yyyy, gives the number of nights from now. The base name, pier and berth
 * numbers, end day, night count and departure hour then fill three text views. A missing extras
 * bundle or an unparsable day closes the screen.
 */
package com.fenraro.myseaapp.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.berthrelease.ClientBerth;
import com.fenraro.myseaapp.util.CommonMetods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReleaseBerthConfirmationActivity extends AppCompatActivity {

    /**
     * The pattern is two-digit day, two-digit month and four-digit year separated by dots, and it
     * must match the text of getReleasedUntilDay.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_berth_confirmation);
        setupActionBar();
        if (getIntent() != null && getIntent().getExtras() != null) {
            ClientBerth clientBerth = (ClientBerth) getIntent().getExtras().getSerializable("extraClientBerthObject");
            Integer nights = null;
            try {
                // nightsBetween counts from this moment to the parsed end day. On a parse failure
                // there is no count to show, so the screen closes before any text is set.
                nights = CommonMetods.nightsBetween(new Date(), sdf.parse(clientBerth.getReleasedUntilDay()));
            } catch (ParseException e) {
                e.printStackTrace();
                finish();
                return;
            }
            ((TextView) findViewById(R.id.activity_release_berth_confirmation_released_until)).setText(
                    getString(R.string.release_berth_confirmation_released_until, clientBerth.getBaseName(), "" + clientBerth.getPierNumber() + " " + clientBerth.getBerthNumber()));

            TextView time = ((TextView) findViewById(R.id.activity_release_berth_confirmation_released_until_date));
            // A count of exactly one selects the singular string. Any other count, zero included,
            // uses the plural form.
            if (nights == 1) {
                time.setText(getString(R.string.release_berth_date_one_night_text, clientBerth.getReleasedUntilDay(), nights + ""));
            } else {
                time.setText(getString(R.string.release_berth_date_text, clientBerth.getReleasedUntilDay(), nights + ""));
            }

            ((TextView) findViewById(R.id.activity_release_berth_confirmation_released_until_time)).setText(getString(R.string.release_berth_time_text, clientBerth.getReleasedUntilHours().split(":")[0]));
        } else {
            finish();
        }
    }

    private void setupActionBar() {
        setSupportActionBar((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.title_activity_release_berth);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

}
