/*
 * Activity that collects table-reservation details (phone, party size, time) for the berth auction
 * held in MySeaApp and then submits them or starts a card lookup. onCreate reads the POI details
 * and the auction for payment from the application object and fills the screen. The picker dialogs
 * and enterPaymentDetailsOnClick write the user's choices into the table reservation of the POI's
 * reservation proposal result, and the click handler reads them back from there. Back navigation
 * sends a RejectReservationRequest instead of simply closing. Results for request code 159 are
 * passed on to this activity's caller.
 */
package com.fenraro.myseaapp.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.Media;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionType;
import com.fenraro.myseaapp.persistence.rest.berthbooking.ReservationDataRest;
import com.fenraro.myseaapp.request.berthbooking.RejectReservationRequest;
import com.fenraro.myseaapp.request.berthbooking.ReservationDataRequest;
import com.fenraro.myseaapp.request.tokenisation.AllUserCardsRequest;
import com.fenraro.myseaapp.util.LanguageUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hbb20.CountryCodePicker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BookingTableReservation extends AppCompatActivity {
    public static final int ACTIVITY_CODE = 55;

    /**
     * Assigned at the start of onCreate; every handler and onBackPressed dereference it, so they
     * depend on onCreate having run.
     */
    private MySeaApp app;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Built in onCreate before loadPoiPicture uses it; the same cover drawable is shown while
     * loading, for an empty URI and on failure.
     */
    private DisplayImageOptions options;
    /**
     * Linked to countryCodePhoneNumber in onCreate; both values are copied into the table
     * reservation when the continue button is clicked.
     */
    private EditText phoneNumber;
    private CountryCodePicker countryCodePhoneNumber;

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is swapped for a locale-adjusted one before super runs, so resources
        // resolve in the app's chosen language.
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(base));
    }

    @Override
    protected void onCreate(Bundle savedInstaceState) {
        super.onCreate(savedInstaceState);
        setContentView(R.layout.activity_booking_table_reservation);

        app = (MySeaApp) getApplication();
        PoiDetailsRest poiDetailsRest = app.getPoiDetails();

        // check for null
        if (poiDetailsRest == null || poiDetailsRest.getReservationProposalResult() == null) {
            // finish() does not stop onCreate, so the return is needed; the code below
            // dereferences the reservation proposal result.
            finish();
            return;
        }
        // setupActionBar reads the proposal's auction type, so it must run after the null check
        // above.
        setupActionBar(poiDetailsRest);

        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, halving bitmap memory at the
        // cost of transparency.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_profile_cover_photo)
                .showImageForEmptyUri(R.drawable.user_profile_cover_photo)
                .showImageOnFail(R.drawable.user_profile_cover_photo)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // Only the first media entry is shown as the header picture.
        if (!poiDetailsRest.getMedia().isEmpty()) {
            loadPoiPicture(((Media) poiDetailsRest.getMedia().get(0)).getFileLocation());
        }

        // The rating row is made visible only when both the review count and the total rating are
        // positive; otherwise it keeps its layout visibility.
        if (poiDetailsRest.getTotalNumberOfEvaluations() > 0 && poiDetailsRest.getQuestionaryTotalRating() > 0) {
            findViewById(R.id.evaluation_rating_container).setVisibility(View.VISIBLE);

            TextView rating = findViewById(R.id.evaluation_rating_text);
            rating.setText(poiDetailsRest.getQuestionaryTotalRatingForView() + " " + getString(R.string.number_of_reviews_label, poiDetailsRest.getTotalNumberOfEvaluations()));
            rating.setTextColor(getColor(R.color.black));
        }
        ((TextView) findViewById(R.id.booking_table_reservation_poi_title)).setText(poiDetailsRest.getTitle().getTitle() + ", " + poiDetailsRest.getLocation().getPlace());

        countryCodePhoneNumber = (CountryCodePicker) findViewById(R.id.booking_table_country_code);
        // Only "DE" and "IT" change the picker's language and put the listed countries first; any
        // other locale keeps the picker defaults.
        if (app.getSecurityContext().getUser().getLocale().equals("DE")) {
            countryCodePhoneNumber.changeDefaultLanguage(CountryCodePicker.Language.GERMAN);
            countryCodePhoneNumber.setCountryPreference("AT,DE,CH,FR,GB,GR,IT,HR,PL,SE,SI,TR,CZ,HU");
        }
        if (app.getSecurityContext().getUser().getLocale().equals("IT")) {
            countryCodePhoneNumber.changeDefaultLanguage(CountryCodePicker.Language.ITALIAN);
            countryCodePhoneNumber.setCountryPreference("IT,AT,DE,CH,FR,GB,GR,HR,PL,SE,SI,TR,CZ,HU");
        }
        phoneNumber = (EditText) findViewById(R.id.booking_table_phone_number);
        // Links the number field to the picker before either is filled, so the country set below
        // applies to the number typed or restored.
        registerCarrierEditText();

        // A stored country code wins over the SIM. It must be plain digits, since "49" parses to
        // 49 but a value such as "+49" throws NumberFormatException.
        if (app.getAuctionForPayment().getPhoneCountryCode() != null && !app.getAuctionForPayment().getPhoneCountryCode().trim().isEmpty()) {
            countryCodePhoneNumber.setCountryForPhoneCode(Integer.parseInt(app.getAuctionForPayment().getPhoneCountryCode()));
        } else {
            // Fallback: the SIM's ISO country, for example "de", picks the default country by name
            // code.
            TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                countryCodePhoneNumber.setCountryForNameCode(manager.getSimCountryIso());
            }
        }

        if (app.getAuctionForPayment().getPhone() != null && !app.getAuctionForPayment().getPhone().trim().isEmpty()) {
            phoneNumber.setText(app.getAuctionForPayment().getPhone());
        }

        ((TextView) findViewById(R.id.booking_table_reservation_description)).setText(getString(R.string.booking_table_reservation_description_text, app.getAuctionForPayment().getRestaurantName()));
        ((TextView) findViewById(R.id.booking_table_reservation_phone_number)).setText(getString(R.string.booking_table_reservation_phone_number_description, app.getAuctionForPayment().getRestaurantName()));
        ((TextView) findViewById(R.id.booking_table_reservation_date)).setText(new SimpleDateFormat("EEE, dd.MM.yyyy.").format(app.getAuctionForPayment().getDateFrom()));
        // When the reservation is obligatory the switch is hidden so it can't be toggled, but
        // enterPaymentDetailsOnClick still reads its checked state.
        if (app.getAuctionForPayment().getTableReservationObligatory()) {
            findViewById(R.id.booking_table_reservation_switch).setVisibility(View.GONE);
        }
        // Availability-on-request auctions get blue styling, and the rating container loses its
        // click listener.
        if (app.getAuctionForPayment().getAuctionType().equals(AuctionType.AVAILABILITY_ON_REQUEST)) {
            findViewById(R.id.booking_table_reservation_continue_to_payment_button).setBackground(getDrawable(R.drawable.background_blue_availability_on_request));
            ((ImageView) findViewById(R.id.booking_table_reservation_step_1_layout)).setImageDrawable(getDrawable(R.drawable.book_berth_step_1_blue));
            findViewById(R.id.evaluation_rating_container).setOnClickListener(null);
        }
    }

    /**
     * Phone values are copied into the table reservation first so both branches work on the
     * current input. A checked switch starts AllUserCardsRequest without checking the reservation
     * fields. Otherwise the fields must pass isEveryObligatoryFieldFiled before
     * ReservationDataRequest is sent; if they fail, a warning dialog appears.
     */
    public void enterPaymentDetailsOnClick(View view) {
        Switch switcha = (Switch) findViewById(R.id.booking_table_reservation_switch);
        app.getPoiDetails().getReservationProposalResult().getTableReservation().setPhoneCountryCode(countryCodePhoneNumber.getSelectedCountryCode());
        app.getPoiDetails().getReservationProposalResult().getTableReservation().setPhone(phoneNumber.getText().toString());

        if (switcha.isChecked()) {
            new AllUserCardsRequest(app.getSecurityContext(), this, app.getAuctionForPayment().getAuctionId(), findViewById(R.id.progress_bar)).execute();
        } else {
            if (app.getPoiDetails().getReservationProposalResult().getTableReservation().isEveryObligatoryFieldFiled()) {
                ReservationDataRest reservation = new ReservationDataRest(app.getSecurityContext(), app.getPoiDetails().getReservationProposalResult(), app.getAuctionForPayment().getAuctionId());
                new ReservationDataRequest(app.getSecurityContext(), this, reservation, findViewById(R.id.progress_bar)).execute();
            } else {
                ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.Theme_MyDialog);
                Drawable warning = ContextCompat.getDrawable(BookingTableReservation.this, android.R.drawable.ic_dialog_alert);
                // The system alert icon is tinted red for the missing-fields warning.
                DrawableCompat.setTint(warning, Color.RED);

                new MaterialAlertDialogBuilder(ctw)
                        .setIcon(warning)
                        .setTitle(getString(R.string.book_berth_attention_label))
                        .setMessage(R.string.register_fill_all_fields)
                        .setPositiveButton(R.string.OK, (dialogInterface, i) -> {

                        }).show();
            }
        }
    }

    private void registerCarrierEditText() {
        countryCodePhoneNumber.registerCarrierNumberEditText(phoneNumber);
    }

    /**
     * Lets the user pick a party size from 1 to 20. With wrap disabled the wheel stops at the ends
     * instead of cycling from 20 back to 1.
     */
    public void chooseNumberOfPeople(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.custom_number_picker, null);
        NumberPicker numberPicker = dialogView.findViewById(R.id.numberPicker);
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(20);
        numberPicker.setWrapSelectorWheel(false);
        builder.setView(numberPicker);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                int value = numberPicker.getValue();
                TextView booking_table_reservation_person_number = BookingTableReservation.this.findViewById(R.id.booking_table_reservation_person_number);
                booking_table_reservation_person_number.setText(getString(R.string.booking_table_reservation_num_of_people_value, value));

                // The value is stored only on Ok; Cancel leaves the earlier count in place.
                app.getPoiDetails().getReservationProposalResult().getTableReservation().setNumberOfPersons(value);
            }
        });
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    /**
     * The time dialog opens at 20:00 and follows the device's 12/24-hour setting for input only.
     */
    public void chooseTime(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.custom_time_picker, null);
        final TimePicker timePicker = (TimePicker) dialogView.findViewById(R.id.timePicker);
        timePicker.setIs24HourView(DateFormat.is24HourFormat(this));
        timePicker.setHour(20);
        timePicker.setMinute(0);
        builder.setView(timePicker);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Calendar.getInstance gives today's date, so picking 19:30 stores today at 19:30,
                // with seconds and milliseconds left at the current time.
                Calendar calendar = Calendar.getInstance();
                Integer hour = timePicker.getHour();
                Integer minute = timePicker.getMinute();
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);

                TextView booking_table_reservation_time = (TextView) BookingTableReservation.this.findViewById(R.id.booking_table_reservation_time);
                // The label always shows 24-hour HH:mm, whatever the device setting.
                booking_table_reservation_time.setText(new SimpleDateFormat("HH:mm").format(calendar.getTime()));
                app.getPoiDetails().getReservationProposalResult().getTableReservation().setReservationTime(calendar.getTime());
            }
        });
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    /**
     * Empty or null links are ignored. The "[size]" placeholder is replaced so the server returns
     * an 800x600 image, for example "img_[size].jpg" becomes "img_800x600.jpg".
     */
    private void loadPoiPicture(String link) {
        if (link == null || link.trim().isEmpty()) {
            return;
        }
        String finalLink = link.replace("[size]", "800x600");
        ImageView image = (ImageView) findViewById(R.id.booking_table_reservation_poi_picture);
        // The listener callbacks take no action; loading and failure states come only from the
        // placeholder drawables in options.
        imageLoader.displayImage(finalLink, image, options, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    }
                },
                new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current,
                                                 int total) {
                    }
                }
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, so it also sends the reject request.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        SecurityContext securityContext = app.getSecurityContext();
        new RejectReservationRequest(this, securityContext.getToken(), app.getAuctionForPayment().getAuctionId(), securityContext.getUser().getLocale(), findViewById(R.id.progress_bar)).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // For request code 159, OK finishes only when the extras carry berthBookedCode true,
            // passing data on; OK without that flag keeps this screen open. CANCELED is passed on
            // and finishes.
            case 159: {
                if (resultCode == RESULT_OK) {
                    if (data.getExtras() != null && data.getExtras().getBoolean("berthBookedCode", false)) {
                        setResult(RESULT_OK, data);
                        finish();
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    setResult(RESULT_CANCELED, data);
                    finish();
                }
                break;
            }
            default: {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * JUST_PAYMENT auctions get the pay-berth title, and all others, including a null type, get
     * the book-your-berth title. The constant-first equals lets a null type fall through to the
     * else branch.
     */
    public void setupActionBar(PoiDetailsRest poiDetailsRest) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (AuctionType.JUST_PAYMENT.equals(poiDetailsRest.getReservationProposalResult().getAuctionType())) {
            toolbar.setTitle(R.string.menu_pay_berth_label);
        } else {
            toolbar.setTitle(R.string.title_activity_book_your_berth);
        }
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set on the line above, which enables the up
        // arrow that onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
