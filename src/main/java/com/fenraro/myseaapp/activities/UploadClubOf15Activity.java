/*
 * Lets the user attach a proof document and a date range, then submits both through
 * AddClubOf15PercentRequest. The document is picked with the system content picker and checked by
 * file extension in onActivityResult. Its bytes are read from the ContentResolver and kept in
 * memory as a Base64 string. The range is chosen in a CalendarPickerView dialog: in-progress picks
 * live in dateFromTemp/dateToTemp, and only the dialog's select button copies them into
 * dateFrom/dateTo, which saveAndSendOnClick sends. saveAndSendOnClick refuses to send until a
 * document has been read.
 */
package com.fenraro.myseaapp.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.clubOf15.ClubOf15Request;
import com.fenraro.myseaapp.request.clubOf15.AddClubOf15PercentRequest;
import com.fenraro.myseaapp.util.CommonMetods;
import com.squareup.timessquare.CalendarPickerView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UploadClubOf15Activity extends AppCompatActivity {

    protected MySeaApp app;

    /**
     * Compared with the text after the last dot of the picked name, case-sensitively, so
     * "scan.PDF" yields "PDF" and is rejected.
     */
    public static final List<String> ALLOVED_FORMATS = Arrays.asList("jpg", "jpeg", "png", "pdf");
    /**
     * Lets onActivityResult tell the proof picker's result apart from other results.
     */
    public static final int UPLOAD_CLUB_15_PROOF_REQUEST_CODE = 5431;
    /**
     * After the first tap in the calendar, the selectable end is cut to this many days after the
     * tapped start date.
     */
    public static final int MAX_NUMBER_OF_DAYS = 31;
    private AlertDialog dialog;
    /**
     * Confirmed range start, shown on screen and sent with the request; only setDefaultDates and
     * calendarOkClick2 set it.
     */
    private Date dateFrom;

    /**
     * Working copy of the range while the dialog is open; it survives closing the dialog, so
     * reopening shows the last completed pick.
     */
    private Date dateFromTemp;
    private Date dateToTemp;
    private Date dateTo;
    /**
     * Abbreviated weekday, then day.month.four-digit year, in the default locale; used for both
     * the screen label and the dialog labels.
     */
    final SimpleDateFormat sdf2 = new SimpleDateFormat("EEE, dd.MM.yyyy");
    private String fileName;
    private String fileExtension;
    /**
     * Set only after a file with an allowed extension has been read; saveAndSendOnClick uses its
     * null state to block sending.
     */
    private String documentInBase64;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_club_of15);

        app = (MySeaApp) getApplication();

        Toolbar myToolbar = findViewById(R.id.club_of_15_upload_toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle(R.string.title_activity_upload_club_of_15_title);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView descriptionView = findViewById(R.id.club_of_15_upload_tvDescription);
        String clubOf15Description = getString(R.string.upload_club_of_15_how_to_qualify);
        String discountCrewPhrase = getString(R.string.upload_club_of_15_how_to_qualify_clickable_text);
        String discountCrewUrl = getString(R.string.upload_club_of_15_how_to_qualify_url);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(discountCrewUrl));
        // Only the phrase inside the description opens the URL in a browser; the rest of the text
        // is not clickable.
        makeTextClickable(descriptionView, clubOf15Description, discountCrewPhrase, browserIntent);

        TextView crewListView = findViewById(R.id.club_of_15_upload_tvCrewList);
        String crewListString = getString(R.string.upload_club_of_15_what_if_crew_list);
        Intent intent = new Intent(getApplicationContext(), UploadClubOf15CrewListActivity.class);
        // Passing the whole string as the clickable text finds it at index 0, so the entire view
        // opens the crew-list screen.
        makeTextClickable(crewListView, crewListString, crewListString, intent);
        setDefaultDates();
    }

    /**
     * Offsets come from the raw string before Html.fromHtml parses it, so they line up with the
     * displayed text only while no markup or entity sits before or inside the phrase.
     */
    private void makeTextClickable(TextView textView, final String textViewString, final String clickableText, final Intent clickableIntent) {
        final int indexOfClickable = textViewString.indexOf(clickableText);
        final int clickableTextLength = clickableText.length();
        // When the phrase is absent the view keeps whatever text it already had and gets no link.
        if (indexOfClickable!=-1) {
            Spanned text = Html.fromHtml(textViewString, 0);
            SpannableString ss = new SpannableString(text);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    widget.getContext().startActivity(clickableIntent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(true);
                }
            };
            ss.setSpan(clickableSpan, indexOfClickable, indexOfClickable + clickableTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
            // Without LinkMovementMethod, taps would not reach the ClickableSpan.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Default range is now to the date CommonMetods.addOneDay returns; both working and confirmed
     * fields start equal, so an untouched dialog opens on this range.
     */
    private void setDefaultDates() {
        dateFrom = new Date();
        dateFromTemp = dateFrom;
        dateTo = CommonMetods.addOneDay(new Date());
        dateToTemp = dateTo;
        String selectedDates = sdf2.format(dateFrom) + " - " + sdf2.format(dateTo);
        ((TextView) findViewById(R.id.club_of_15_upload_selected_dates)).setText(selectedDates);
    }

    public void uploadClubOf15ProofOnClick(View view) {
        Intent intentSelectDocument = new Intent(Intent.ACTION_GET_CONTENT);
        intentSelectDocument.setType("image/*");
        String[] mimeTypes = {"image/jpeg", "image/png", "application/pdf"};
        intentSelectDocument.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intentSelectDocument, UPLOAD_CLUB_15_PROOF_REQUEST_CODE);
    }

    public void saveAndSendOnClick(View view) {
        if(documentInBase64 == null || dateFrom == null) {
            Toast.makeText(getApplicationContext(), R.string.fill_all_required_fields, Toast.LENGTH_LONG).show();
            return;
        }
        // Combines the session's security context and the yacht under edit with the file name, its
        // Base64 content and the confirmed range.
        ClubOf15Request clubOf15Request = new ClubOf15Request(app.getSecurityContext(), app.getYachtForEdit(), fileName,
                documentInBase64, dateFrom, dateTo);
        new AddClubOf15PercentRequest(this, clubOf15Request, findViewById(R.id.progress_bar)).execute();
    }

    public void choosePeriodOnClick(View view) {
        showCalendar();
    }

    /**
     * Builds a new dialog on each call, preselecting the working range; selectable dates run from
     * today to 365 days after the working start.
     */
    private void showCalendar() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popUpView = inflater.inflate(R.layout.calendar_popup2, null, false);

        dialogBuilder.setView(popUpView);
        final CalendarPickerView cv = (CalendarPickerView) popUpView.findViewById(R.id.calendar_view);

        // CalendarPickerView rejects preselected dates outside the min/max bounds, for example a
        // working start that has fallen into the past.
        try {
            List<Date> selectedDates = new ArrayList<>();
            selectedDates.add(dateFromTemp);
            selectedDates.add(dateToTemp);
            cv.init(new Date(), CommonMetods.addDays(dateFromTemp, 365), Locale.getDefault())
                    .inMode(CalendarPickerView.SelectionMode.RANGE)
                    .withSelectedDates(selectedDates);
        } catch (IllegalArgumentException e) {
            // Stored range is no longer selectable, fall back to today and tomorrow
            dateFromTemp = new Date();
            // Resetting the working fields also changes what the select button commits if the user
            // taps nothing.
            dateToTemp = CommonMetods.addOneDay(dateFromTemp);
            List<Date> selectedDates = new ArrayList<>();
            selectedDates.add(dateFromTemp);
            selectedDates.add(dateToTemp);
            cv.init(new Date(), CommonMetods.addDays(dateFromTemp, 365), Locale.getDefault())
                    .inMode(CalendarPickerView.SelectionMode.RANGE)
                    .withSelectedDates(selectedDates);
        }

        final TextView arrivalDate = popUpView.findViewById(R.id.calendar_arrival_date);
        final TextView departure = popUpView.findViewById(R.id.calendar_departure_date);

        arrivalDate.setText(sdf2.format(dateFromTemp));
        departure.setText(sdf2.format(dateToTemp));

        cv.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                try {
                    // In RANGE mode the list holds one date after the first tap and the full span
                    // after the second; re-initialising with only the start clears any earlier
                    // range.
                    if (cv.getSelectedDates().size() == 1) {
                        // First tap: limit the selectable range to MAX_NUMBER_OF_DAYS after the start date
                        cv.init(new Date(), CommonMetods.addDays(date, MAX_NUMBER_OF_DAYS), Locale.getDefault())
                                .inMode(CalendarPickerView.SelectionMode.RANGE)
                                .withSelectedDate(date);
                        arrivalDate.setText(sdf2.format(date));
                        departure.setText("-");
                    } else if (cv.getSelectedDates().size() > 1) {
                        List<Date> selectedDates = new ArrayList<>();
                        selectedDates.add(cv.getSelectedDates().get(0));
                        selectedDates.add(cv.getSelectedDates().get(cv.getSelectedDates().size() - 1));
                        dateFromTemp = cv.getSelectedDates().get(0);
                        dateToTemp = cv.getSelectedDates().get(cv.getSelectedDates().size() - 1);
                        departure.setText(sdf2.format(cv.getSelectedDates().get(cv.getSelectedDates().size() - 1)));
                        // Re-initialising lifts the 31-day bound back to 365 days after the tapped
                        // date while keeping the chosen range highlighted.
                        cv.init(new Date(), CommonMetods.addDays(date, 365), Locale.getDefault())
                                .inMode(CalendarPickerView.SelectionMode.RANGE)
                                .withSelectedDates(selectedDates);
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });

        Button selectBtn = (Button) popUpView.findViewById(R.id.calendar_select_button);

        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                calendarOkClick2(v, cv);
            }
        });

        // Kept in a field so calendarOkClick2 can dismiss it.
        dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * With only a start tapped, the end becomes one calendar day later, so a tap on day S confirms
     * S to S+1 and the working fields stay unchanged; otherwise the last completed working range
     * is confirmed.
     */
    public void calendarOkClick2(final View view, final CalendarPickerView cv) {
        if (cv.getSelectedDates().size() == 1) {
            dateFrom = cv.getSelectedDates().get(0);
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateFrom);
            cal.add(Calendar.DAY_OF_YEAR, 1);
            dateTo = cal.getTime();
        } else {
            dateFrom = dateFromTemp;
            dateTo = dateToTemp;
        }
        String selectedDates = sdf2.format(dateFrom) + " - " + sdf2.format(dateTo);
        ((TextView) findViewById(R.id.club_of_15_upload_selected_dates)).setText(selectedDates);
        dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the previously chosen document in place.
        if (requestCode == UPLOAD_CLUB_15_PROOF_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                // Display name from the provider, or the URI's last path segment when none is
                // available.
                String pickedFileName = getFileName(data.getData());
                fileExtension = getFileExtension(pickedFileName);
                // A rejected extension leaves fileName and documentInBase64 as they were, so an
                // earlier valid document is still what gets sent.
                if (ALLOVED_FORMATS.contains(fileExtension)) {
                    fileName = pickedFileName;
                    ((TextView) findViewById(R.id.club_of_15_upload_select_file_text)).setText(fileName);
                    try{
                        if (uri != null) {
                            documentInBase64 = convertFileToBase64(uri);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), R.string.upload_club_of_15_invalid_upload_format, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * NO_WRAP produces one line with no line breaks in the encoded text.
     */
    private String convertFileToBase64(Uri uri) throws IOException {
        return Base64.encodeToString(getBytes(getContentResolver().openInputStream(uri)),
                Base64.NO_WRAP);
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1; a 2500-byte file takes reads of
     * 1024, 1024 and 452 bytes, and the whole file ends up in memory.
     */
    private byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * For content URIs the provider's DISPLAY_NAME column is used when present; for other schemes,
     * or when no row or column exists, it falls back to the last path segment.
     */
    private String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (columnIndex != -1) {
                        result = cursor.getString(columnIndex);
                    }
                }
            }
        }

        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    /**
     * Takes the text after the last dot, so "scan.v2.pdf" gives "pdf"; a null name or one without
     * a dot gives "", which no allowed format matches.
     */
    private String getFileExtension(final String fileName) {

        if ((fileName != null) && (fileName.lastIndexOf(".") != -1)) {
            return fileName.substring(fileName.lastIndexOf(".") + 1);
        } else {
            return "";
        }
    }
}
