/*
 * Builds the working-hours list of a point-of-interest details screen in code rather than in XML.
 * onCreate closes the screen when the inherited poi is missing, and otherwise hands its
 * WorkingHours entries to generateLayout. Each entry becomes a dark blue header with its date
 * range, one row per weekday showing up to two time ranges, and an optional comment in the user's
 * language. All of these are stacked in one vertical layout that is attached to
 * working_hours_layout at the end.
 */
package com.fenraro.myseaapp.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.WorkingHours;
import com.fenraro.myseaapp.util.CommonMetods;

import java.util.List;

/**
 * Working hours activity.
 */
public class WorkingHoursActivity extends AbstractDetailsActivity {

    /**
     * Pixel paddings, filled in by generateLayout before any row uses them: PADDING from 10
     * density points and PADDING_LEFT_RIGHT from 15, each truncated to int.
     */
    private int PADDING;
    int PADDING_LEFT_RIGHT;

    public WorkingHoursActivity() {
        super(R.layout.activity_working_hours, false, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return keeps generateLayout from dereferencing a null poi after finish, which does
        // not stop onCreate by itself.
        if (poi == null) {
            finish();
            return;
        }
        getSupportActionBar().setTitle(R.string.title_activity_working_hours);

        generateLayout(poi.getWorkingHours());

    }

    private void generateLayout(List<WorkingHours> workingHours) {
        // With no entries nothing is added, so working_hours_layout keeps only what the XML layout
        // defines.
        if (workingHours == null || workingHours.isEmpty()) {
            return;
        }

        LinearLayout doctorsLayoutMain = (LinearLayout) findViewById(R.id.working_hours_layout);

        LinearLayout doctorsLayoutMainInside = new LinearLayout(getApplicationContext());
        doctorsLayoutMainInside.setOrientation(LinearLayout.VERTICAL);

        PADDING_LEFT_RIGHT = (int) CommonMetods.densityPointsToPixels(getResources(), 15);
        PADDING = (int) CommonMetods.densityPointsToPixels(getResources(), 10);


        for (WorkingHours hours : workingHours) {
            // Entries without weekdays are skipped whole, header and comment included, since the
            // rows hang on the days.
            if (hours.getWeekDays() == null || hours.getWeekDays().isEmpty()) {
                continue;
            }

            String from = hours.getDateFrom();
            String to = hours.getDateTo();

            // Header text joins whichever dates are non-blank: from "A" and to "B" give "A - B",
            // and only one of them gives just that one. Neither leaves the builder empty, so the
            // default period string is shown.
            StringBuilder dates = new StringBuilder();
            boolean isDateFrom = false;
            if (from != null && !from.trim().isEmpty()) {
                dates.append(from);
                isDateFrom = true;
            }
            if (to != null && !to.trim().isEmpty()) {
                if (isDateFrom) {
                    dates.append(" - ");
                }
                dates.append(to);
            }

            TextView rowTextView = new TextView(getApplicationContext());

            rowTextView.setBackgroundColor(getResources().getColor(R.color.blue_dark));
            rowTextView.setGravity(Gravity.CENTER);
            rowTextView.setTextAppearance(getApplicationContext(), R.style.DetailsTextLabelInBlue);
            rowTextView.setPadding(PADDING, PADDING, PADDING, PADDING);

            if (dates.length() > 0) {
                rowTextView.setText(dates);
            } else {
                rowTextView.setText(R.string.details_working_hours_default_period_text);
            }
            rowTextView.setTextColor(getResources().getColor(R.color.white));
            doctorsLayoutMainInside.addView(rowTextView);

            // Every weekday of an entry gets the same time text, because it is computed from the
            // entry, not the day; it is rebuilt for each day.
            for (String day : hours.getWeekDays()) {

                RelativeLayout rlTemp = new RelativeLayout(getApplicationContext());
                rlTemp.setPadding(PADDING_LEFT_RIGHT, PADDING, PADDING_LEFT_RIGHT, PADDING);

                TextView tv = new TextView(getApplicationContext());
                tv.setGravity(Gravity.LEFT);
                tv.setTextAppearance(getApplicationContext(), R.style.DetailsText);
                tv.setText(day);
                tv.setTextColor(getResources().getColor(R.color.black));
                rlTemp.addView(tv);

                // Two optional ranges are joined: from1 a, to1 b, from2 c and to2 d give "a - b, c
                // - d". isFrame is reset, so the second dash depends only on from2; for example,
                // only to1 b and from2 c give "b, c". A lone second range gets no leading comma.
                StringBuilder timeFrame = new StringBuilder();
                boolean isFrame = false;
                if (hours.getTimeFrom1() != null && !hours.getTimeFrom1().trim().isEmpty()) {
                    timeFrame.append(hours.getTimeFrom1());
                    isFrame = true;
                }
                if (hours.getTimeTo1() != null && !hours.getTimeTo1().trim().isEmpty()) {
                    if (isFrame) {
                        timeFrame.append(" - ");
                    }
                    timeFrame.append(hours.getTimeTo1());
                }
                isFrame = false;
                if (hours.getTimeFrom2() != null && !hours.getTimeFrom2().trim().isEmpty()) {
                    if (timeFrame.length() > 0) {
                        timeFrame.append(", ");
                    }
                    timeFrame.append(hours.getTimeFrom2());
                    isFrame = true;
                }
                if (hours.getTimeTo2() != null && !hours.getTimeTo2().trim().isEmpty()) {
                    if (isFrame) {
                        timeFrame.append(" - ");
                    }
                    timeFrame.append(hours.getTimeTo2());
                }

                // Day and time views overlap inside the RelativeLayout; the time view spans the
                // full width and right-aligns its text, so it shows opposite the left-aligned day
                // name.
                TextView timetv = new TextView(getApplicationContext());
                timetv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                timetv.setGravity(Gravity.RIGHT);
                timetv.setText(timeFrame);
                timetv.setTextAppearance(getApplicationContext(), R.style.DetailsText);
                rlTemp.addView(timetv);

                doctorsLayoutMainInside.addView(rlTemp);
            }


            // The comment is looked up for the logged-in user's locale; a null or blank result
            // adds no row, and the row that is added has horizontal padding only.
            if (hours.getComment() != null) {
                String comment = hours.getComment().getText(app.getSecurityContext().getUser().getLocale());
                if (comment != null && !comment.trim().isEmpty()) {

                    RelativeLayout rlTemp = new RelativeLayout(getApplicationContext());
                    rlTemp.setPadding(PADDING_LEFT_RIGHT, 0, PADDING_LEFT_RIGHT, 0);

                    TextView commenttv = new TextView(getApplicationContext());
                    commenttv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                    commenttv.setTextColor(getResources().getColor(R.color.black));
                    commenttv.setTextAppearance(getApplicationContext(), R.style.DetailsText);
                    commenttv.setText(comment);
                    rlTemp.addView(commenttv);

                    doctorsLayoutMainInside.addView(rlTemp);

                }
            }
        }

        doctorsLayoutMain.addView(doctorsLayoutMainInside);
    }

}
