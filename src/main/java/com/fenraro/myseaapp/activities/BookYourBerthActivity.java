/*
 * Shows the berth booking or payment screen for the place held in the application object, and
 * sends the booking or payment requests from it. onCreate takes the reservation proposal stored
 * with that place. It renders the proposal at once through fillParams, unless the offer carries an
 * auction id, in which case it only stores the proposal and auction id. onResume then calls
 * sendNewRequest each time the screen comes to the front. Each user edit changes the shared
 * proposal and calls sendNewRequest: dates, yacht, tip, voucher, people count and berth position
 * (arrival time is only stored). fillParams shows or hides each section from whatever proposal it
 * is given. enterPaymentDetailsOnClick checks the required inputs in a fixed order, then picks the
 * request to send from the offer's auction type and payment method.
 */
package com.fenraro.myseaapp.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.AdditionalServicesAdapter;
import com.fenraro.myseaapp.adapters.PeopleRequirementsAdapter;
import com.fenraro.myseaapp.persistence.request.AskForPriceReservationRequestRest;
import com.fenraro.myseaapp.persistence.request.ConfirmJustPaymentRequestRest;
import com.fenraro.myseaapp.persistence.request.ConfirmReservationRequestRest;
import com.fenraro.myseaapp.persistence.rest.InternationalTextRest;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AdditionalServicesRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionType;
import com.fenraro.myseaapp.persistence.rest.berthbooking.CalculationItemRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.OfferRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.ReservationProposalResult;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.request.ReservationProposalRequest;
import com.fenraro.myseaapp.request.berthbooking.AskForPriceRequest;
import com.fenraro.myseaapp.request.berthbooking.ConfirmReservationRequest;
import com.fenraro.myseaapp.util.BerthReleaseInfoUtil;
import com.fenraro.myseaapp.util.CommonMetods;
import com.fenraro.myseaapp.util.ExpandableHeightListView;
import com.fenraro.myseaapp.util.GpsUtils;
import com.fenraro.myseaapp.util.LanguageUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.squareup.timessquare.CalendarPickerView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BookYourBerthActivity extends AppCompatActivity {

    /**
     * Shared image loader instance; loadPoiPicture uses it with the display options built in
     * onCreate.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    /**
     * Yacht of the current proposal, taken from it in fillParams or replaced by the yacht-chooser
     * result; it is also handed to the app before the licence-number edit screen opens.
     */
    private YachtRest yacht;
    /**
     * Working reservation proposal that every edit changes and every request sends back. onCreate
     * sets it, either directly or through fillParams, and it stays null only if onCreate finished
     * early.
     */
    private ReservationProposalResult proposal;
    /**
     * Committed arrival date shown in the period label; it changes only in fillParams or when the
     * calendar dialog's select button is pressed.
     */
    private Date dateFrom;
    /**
     * Calendar working copy of the arrival date: it preselects the dialog and takes each completed
     * range pick, but only becomes dateFrom in calendarOkClick2.
     */
    private Date dateFromTemp;
    private Date dateTo;
    /**
     * Calendar working copy of the departure date, handled like dateFromTemp.
     */
    private Date dateToTemp;
    /**
     * Calendar dialog currently shown; calendarOkClick2 dismisses it, so it must have been set by
     * showCalendar first.
     */
    private AlertDialog dialog;
    /**
     * Arrival time as an "HH:mm" string, or null while none is chosen. enterPaymentDetailsOnClick
     * requires it for every auction type except JUST_PAYMENT.
     */
    private String estimatedTimeOfArrival;
    private GpsUtils gpsService;
    /**
     * Berth position returned by the map screen (request code 436); fillParams copies it into the
     * offer's selected berth, so it stays null until that screen returns.
     */
    private LatLng choosenBerthPosition;
    private PeopleRequirementsAdapter peopleRequirementsAdapter;
    /**
     * Total-people counter inside the people dialog. It is null until chooseNumberOfPeopleNew has
     * run, and the increment and decrement methods read and rewrite its text.
     */
    private TextView totalNumOfPeopleInDialog;

    /**
     * Format for the period label; for example, day 5 of month 3 prints as "05.03." followed by
     * the four-digit year.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
    /**
     * Same date format with an abbreviated weekday in front, used for the arrival and departure
     * labels inside the calendar dialog.
     */
    final SimpleDateFormat sdf2 = new SimpleDateFormat("EEE, dd.MM.yyyy");
    public static final int ACTIVITY_CODE = 42982;

    private MySeaApp app;

    /**
     * Request code for ChooseYachtActivity, matched in onActivityResult to take the chosen yacht.
     */
    public final int CHOOSE_YACHT_FOR_BOOKING_REQUEST_CODE = 7352;
    /**
     * Adapter behind the additional-services list; addServicesModificationLayouts fills it from
     * the offer.
     */
    private AdditionalServicesAdapter servicesFilterAdapter;
    /**
     * Trimmed voucher text typed by the user. sendNewRequest and the just-payment confirmation
     * send it, and the non-EUR branch of fillParams resets it to null when the server reports the
     * voucher as unsuccessful.
     */
    private String voucherCode;
    /**
     * Auction type copied from the proposal in fillParams and passed unchanged to each proposal
     * request that has no auction id.
     */
    private AuctionType requestAuctionType;
    /**
     * Auction id of an existing request. When it is set, sendNewRequest asks for the proposal by
     * this id alone, and a PRICE_ON_REQUEST offer is no longer sent as a new price request.
     */
    private Long auctionId;

    /**
     * Also runs right after onCreate, so the first proposal request goes out here. A true "logout"
     * flag in the "MySeaPreferences" preferences closes the screen instead of sending anything.
     */
    @Override
    protected void onResume() {
        super.onResume();

        final SharedPreferences sharedPreferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        Boolean force_logout = sharedPreferences.getBoolean("logout", false);

        if(force_logout){
            finish();
        } else{
            sendNewRequest();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Wraps the base context with the app's chosen locale before the activity uses it, so the
        // strings and formats used here follow that language.
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_your_berth);

        // Kept in a field because most methods read or write the shared place details and security
        // context through it.
        app = (MySeaApp) getApplication();

        final PoiDetailsRest poiDetails = app.getPoiDetails();

        // Later code here and in fillParams dereferences the place details and their proposal
        // without checks, so the screen closes at once when either is missing; return keeps the
        // rest of onCreate from running.
        if(poiDetails == null || poiDetails.getReservationProposalResult() == null){
            finish();
            return;
        }

        // Sets the toolbar title from the proposal's auction type before anything else, using the
        // same place details checked above.
        setupActionBar(poiDetails);

        // Uses one placeholder image while loading, for an empty URL and on failure, and caches
        // results in memory and on disk. RGB_565 stores 2 bytes per pixel instead of the 4 of
        // ARGB_8888, halving bitmap memory.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_profile_cover_photo)
                .showImageForEmptyUri(R.drawable.user_profile_cover_photo)
                .showImageOnFail(R.drawable.user_profile_cover_photo)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // Only the first media item is shown as the header picture; getMedia() is expected to be
        // non-null here.
        if (!poiDetails.getMedia().isEmpty()) {
            String imageUrl = poiDetails.getMedia().get(0).getFileLocation();
            loadPoiPicture(imageUrl);
        }

        ListView servicesListView = (ListView) findViewById(R.id.additionalServices);
        servicesFilterAdapter = new AdditionalServicesAdapter(this);
        servicesListView.setAdapter(servicesFilterAdapter);

        // With an auction id, the proposal is only stored and the screen is not filled here.
        // onResume's sendNewRequest then asks for the proposal by that id. Without one, fillParams
        // renders the stored proposal at once, with the zero-berth toast off.
        if(poiDetails.getReservationProposalResult().getOffer() != null && poiDetails.getReservationProposalResult().getOffer().getAuctionId() != null) {
            proposal = poiDetails.getReservationProposalResult();
            auctionId = proposal.getOffer().getAuctionId();
        }else {
            fillParams(poiDetails.getReservationProposalResult(), false);
        }


        // The rating row appears only when both the evaluation count and the total rating are
        // above zero; otherwise it keeps its layout visibility.
        if(poiDetails.getTotalNumberOfEvaluations() > 0 && poiDetails.getQuestionaryTotalRating() > 0){
            findViewById(R.id.evaluation_rating_container).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.evaluation_rating_text)).setText(poiDetails.getQuestionaryTotalRatingForView()  + " " + getString(R.string.number_of_reviews_label, poiDetails.getTotalNumberOfEvaluations()));
            ((TextView) findViewById(R.id.book_berth_reviews_number)).setText(getString(R.string.number_of_reviews_label, poiDetails.getTotalNumberOfEvaluations()));
        }

        ((TextView) findViewById(R.id.book_berth_poi_title)).setText(poiDetails.getTitle().getTitle() + ", " + poiDetails.getLocation().getPlace());

        // A table reservation relabels the next button to "continue"; fillParams repeats this
        // check when it sets the button text for a priced offer.
        if(poiDetails.getReservationProposalResult().getOffer() != null && poiDetails.getReservationProposalResult().getOffer().getTableReservation() != null && poiDetails.getReservationProposalResult().getOffer().getTableReservation()){
            ((Button) findViewById(R.id.book_berth_next_button)).setText(R.string.book_berth_continue_label);
        }
    }

    /**
     * Checks run in order and the first failing one stops the method: offer present, boat licence,
     * arrival time, people count. Only then is a request chosen, by auction type (price on request
     * without an auction id), then payment method (preauthorization), then the remaining auction
     * types. A PRICE_ON_REQUEST offer that has an auction id and does not use PREAUTHORIZATION
     * matches none of these branches.
     */
    public void enterPaymentDetailsOnClick(View v){
        if(this.proposal.getOffer() == null){
            return;
        }
        String boatRegistration = this.proposal.getYacht().getRegistration();
        // The registration counts as missing when it is null, empty or the literal text "null".
        // Pressing OK hands the yacht to the app and opens the yacht specification screen with the
        // add-licence flag set.
        if(this.proposal.getOffer().getBoatLicenceNumberRequired() && (boatRegistration == null || boatRegistration.isEmpty() || "null".equals(boatRegistration))){
            final Context cc = new ContextThemeWrapper(this, R.style.Theme_MyDialog);
            Drawable icon = ContextCompat.getDrawable(this, android.R.drawable.ic_dialog_alert);
            DrawableCompat.setTint(icon, Color.RED);
            new MaterialAlertDialogBuilder(cc)
                    .setIcon(icon)
                    .setTitle(getString(R.string.booking_confirmation_missing_phone_title))
                    .setMessage(getString(R.string.book_berth_fill_licence_number_data))
                    .setPositiveButton(R.string.OK, (dialog, which) -> {
                        Intent yachtSpecificationIntent = new Intent(getApplicationContext(), YachtBasicSpecificationActivity.class);
                        yachtSpecificationIntent.putExtra("intent_add_licence_number_code", true);
                        app.setYachtForEdit(yacht);
                        startActivity(yachtSpecificationIntent);
                    })
                    .show();
        }else if( this.estimatedTimeOfArrival == null && !proposal.getOffer().getAuctionType().equals(AuctionType.JUST_PAYMENT)){
            final Context cc = new ContextThemeWrapper(this, R.style.Theme_MyDialog);
            Drawable icon = ContextCompat.getDrawable(this, android.R.drawable.ic_dialog_alert);
            DrawableCompat.setTint(icon, Color.RED);
            new MaterialAlertDialogBuilder(cc)
                    .setIcon(icon)
                    .setTitle(getString(R.string.book_berth_attention_label))
                    .setMessage(R.string.register_fill_all_fields)
                    .setPositiveButton(R.string.OK, (dialog, which) -> {
                    })
                    .show();
        }  else if(proposal.getOffer().getPeopleRequirements() != null && !proposal.getOffer().getPeopleRequirements().isEmpty() && proposal.getOffer().getPeopleRequirements().stream()
                .map(p -> p.getNumberOfPeople())
                .reduce(0, Integer::sum) == 0) {
            final Context cc = new ContextThemeWrapper(this, R.style.Theme_MyDialog);
            Drawable icon = ContextCompat.getDrawable(this, android.R.drawable.ic_dialog_alert);
            DrawableCompat.setTint(icon, Color.RED);
            new MaterialAlertDialogBuilder(cc)
                    .setIcon(icon)
                    .setTitle(getString(R.string.book_berth_attention_label))
                    .setMessage(R.string.book_berth_add_total_number_of_people_warning)
                    .setPositiveButton(R.string.OK, (dialog, which) -> {
                    })
                    .show();
        }else if(proposal.getOffer() != null && proposal.getOffer().getAuctionType().equals(AuctionType.PRICE_ON_REQUEST) && auctionId == null){

            AskForPriceReservationRequestRest invocationParameters = new AskForPriceReservationRequestRest(app.getSecurityContext(), this.proposal);
            invocationParameters.setEstimatedTimeOfArrival(this.estimatedTimeOfArrival);

            // The message box may not be in the layout, so it is read only when found.
            if(findViewById(R.id.book_berth_message_to_marina_edit_text) != null) {
                invocationParameters.setMessageToMarina(((EditText) findViewById(R.id.book_berth_message_to_marina_edit_text)).getText().toString());
            }

            invocationParameters.setPushToken(app.getPushToken());
            new AskForPriceRequest(this, invocationParameters, findViewById(R.id.smooth_progress_bar)).execute();
        } else if(proposal.getOffer() != null && proposal.getOffer().getPaymentMethod().equals("PREAUTHORIZATION")){
            final Context cc = new ContextThemeWrapper(this, R.style.Theme_MyDialog);
            Drawable icon = ContextCompat.getDrawable(this, android.R.drawable.ic_dialog_alert);
            DrawableCompat.setTint(icon, Color.RED);

            new MaterialAlertDialogBuilder(cc)
                    .setIcon(icon)
                    .setTitle(getString(R.string.book_berth_attention_label))
                    .setMessage(getString(R.string.book_berth_attention_text))
                    .setPositiveButton(R.string.OK, (dialog, which) -> {
                        ConfirmReservationRequestRest invocationParameters = new ConfirmReservationRequestRest(app.getSecurityContext(), this.proposal, auctionId);
                        if (app.getLastValidLocation(BookYourBerthActivity.this) != null) {
                            // The last valid position, when known, goes out as plain decimal
                            // strings. new BigDecimal(double) keeps the exact binary value, so
                            // 45.5 prints as "45.5" but most coordinates print with many digits.
                            invocationParameters.positionLatitude = new BigDecimal(app.getLastValidLocation(BookYourBerthActivity.this).getLatitude()).toPlainString();
                            invocationParameters.positionLongitude = new BigDecimal(app.getLastValidLocation(BookYourBerthActivity.this).getLongitude()).toPlainString();
                        }
                        invocationParameters.setEstimatedTimeOfArrival(this.estimatedTimeOfArrival);

                        if(findViewById(R.id.book_berth_message_to_marina_edit_text) != null) {
                            invocationParameters.setMessageToMarina(((EditText) findViewById(R.id.book_berth_message_to_marina_edit_text)).getText().toString());
                        }

                        // Confirmation requests send no push token, unlike the ask-for-price
                        // request.
                        invocationParameters.setPushToken(null);
                        // Writes the edited proposal back into the app's place details before
                        // sending, so app-wide state matches what was confirmed.
                        app.getPoiDetails().setReservationProposalResult(this.proposal);
                        new ConfirmReservationRequest(this, invocationParameters, findViewById(R.id.smooth_progress_bar)).execute();
                    })
                    .show();

        }else if(proposal.getOffer().getAuctionType().equals(AuctionType.PAY_IMMEDIATELY)
                || proposal.getOffer().getAuctionType().equals(AuctionType.BERTH_RELEASE)
                || proposal.getOffer().getAuctionType().equals(AuctionType.AVAILABILITY_ON_REQUEST)){
            ConfirmReservationRequestRest invocationParameters = new ConfirmReservationRequestRest(app.getSecurityContext(), this.proposal, auctionId);

            invocationParameters.setEstimatedTimeOfArrival(this.estimatedTimeOfArrival);

            if(findViewById(R.id.book_berth_message_to_marina_edit_text) != null) {
                invocationParameters.setMessageToMarina(((EditText) findViewById(R.id.book_berth_message_to_marina_edit_text)).getText().toString());
            }

            invocationParameters.setPushToken(null);
            app.getPoiDetails().setReservationProposalResult(this.proposal);
            new ConfirmReservationRequest(this, invocationParameters, findViewById(R.id.smooth_progress_bar)).execute();
        }else if(proposal.getOffer().getAuctionType().equals(AuctionType.JUST_PAYMENT)){
            EditText pier = (EditText)findViewById(R.id.book_berth_pier);
            String pierText = pier.getText().toString();
            String pierNumber = ((EditText)findViewById(R.id.book_berth_pier_number)).getText().toString();

            if(pierText == null || pierText.trim().isEmpty()
                    || pierNumber == null || pierNumber.trim().isEmpty()){
                Toast.makeText(this, R.string.fill_all_required_fields, Toast.LENGTH_LONG).show();
                CommonMetods.scrollToView(((ScrollView)findViewById(R.id.book_berth_scroll_view)), pier);
            }else {
                // Sends the pier details, the current position (null if none is known, and
                // getPosition may show the location-settings alert), the place uuid and bucket,
                // the voucher code and the auction type.
                ConfirmJustPaymentRequestRest invocationParameters = new ConfirmJustPaymentRequestRest(app.getSecurityContext(),
                        this.proposal, pierText, pierNumber, getPosition(), app.getPoiDetails().getUuid(), app.getPoiDetails().getBucket(),
                        voucherCode, proposal.getOffer().getAuctionType());

                app.getPoiDetails().setReservationProposalResult(this.proposal);
                new ConfirmReservationRequest(this, invocationParameters, findViewById(R.id.smooth_progress_bar)).execute();
            }
        }
    }

    public void additionalServicesOnClick(View v) {
        // Opens the additional-services screen without extras; any data it needs comes from
        // elsewhere.
        Intent intent = new Intent(getApplicationContext(), AdditionalServicesActivity.class);

        startActivity(intent);
    }

    /**
     * Called by fillParams only when the offer has an additional-services object. A non-empty
     * service list is added to the adapter and its section shown; an empty one hides the section.
     */
    public void addServicesModificationLayouts(OfferRest offer){
        if(!offer.getAdditionalServicesRest().getServices().isEmpty()) {
            servicesFilterAdapter.add(offer.getAdditionalServicesRest().getServices());
            servicesFilterAdapter.notifyDataSetChanged();
            findViewById(R.id.additional_services_layout).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.additional_services_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Fills the price overview: basic price, extra people and one row per selected service.
     * getExtraPeoplePrice() and getPeopleIncluded() must be non-null, because both are
     * dereferenced without checks.
     */
    public void addAdditionalServicesOverviewLayout(OfferRest offer){
        AdditionalServicesRest services = offer.getAdditionalServicesRest();
        View rootView = findViewById(R.id.book_berth_additional_services_layout);
        rootView.setVisibility(View.VISIBLE);

        //Main overview section
        TextView basicPriceValue = ((TextView)rootView.findViewById(R.id.additional_services_price_total_price));
        if(offer.getBasicBerthPrice() != null){
            basicPriceValue.setText(getString(R.string.details_berthbooking_price, offer.getCurrency(), offer.getBasicBerthPrice().setScale(2, RoundingMode.HALF_UP).toPlainString()));
        }

        //People layout
        if(offer.getTotalNumberOfPeople() == null){
            // A missing total defaults to the included count, so the extra-people line below shows
            // 0 instead of failing.
            offer.setTotalNumberOfPeople(offer.getAdditionalServicesRest().getPeopleIncluded());
        }
        ((TextView)rootView.findViewById(R.id.additional_services_price_number_of_people)).setText(getString(R.string.additional_services_price_people, offer.getTotalNumberOfPeople().intValue() - offer.getAdditionalServicesRest().getPeopleIncluded().intValue()));
        ((TextView)rootView.findViewById(R.id.additional_services_price_number_of_people_price)).setText(getString(R.string.details_berthbooking_price, offer.getCurrency(), offer.getExtraPeoplePrice().setScale(2, RoundingMode.HALF_UP).toPlainString()));
        ((TextView)rootView.findViewById(R.id.additional_services_price_number_of_people_included_text)).setText(getString(R.string.additional_services_price_number_of_people_included, offer.getAdditionalServicesRest().getPeopleIncluded()));

        //Rows for each service
        LinearLayout rowsLayout = (LinearLayout)findViewById(R.id.additional_services_price_rows);
        // Clearing the rows first keeps repeated calls from stacking duplicate service rows.
        rowsLayout.removeAllViews();

        services.getServices().forEach(s -> {
            // Only services explicitly marked selected get a row; a null selection flag counts as
            // not selected.
            if(Boolean.TRUE.equals(s.getSelected())) {
                LinearLayout row = (LinearLayout) View.inflate(this, R.layout.additional_service_row, null);
                ((TextView) row.findViewById(R.id.additional_service_row_service_name)).setText(s.getServiceName());
                ((TextView) row.findViewById(R.id.additional_service_row_service_price)).setText(getString(R.string.details_berthbooking_price, offer.getCurrency(), s.getServicePrice().setScale(2, RoundingMode.HALF_UP).toPlainString()));
                rowsLayout.addView(row);
            }
        });
    }

    /**
     * Shows the summed people count when the current proposal has people requirements, then lists
     * the calculation items with prices in the offer currency. The people part reads
     * this.proposal, not the offer argument.
     */
    public void addAdditionalServicesOverviewLayout2(OfferRest offer){
        if(this.proposal.getOffer().getPeopleRequirements() != null && !this.proposal.getOffer().getPeopleRequirements().isEmpty()) {
            Integer peopleNum = proposal.getOffer().getPeopleRequirements().stream()
                    .map(p -> p.getNumberOfPeople())
                    .reduce(0, Integer::sum);
            findViewById(R.id.select_number_of_people_layout_new).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.select_number_of_people_layout_new_text)).setText(getString(R.string.pay_berth_select_total_number_of_people, peopleNum));
        }else{
            findViewById(R.id.select_number_of_people_layout_new).setVisibility(View.GONE);
        }

        if(offer.getCalculationItems() != null && !offer.getCalculationItems().isEmpty()){
            findViewById(R.id.book_berth_calculation_items_overview_layout).setVisibility(View.VISIBLE);

            LinearLayout rowsLayout2 = (LinearLayout)findViewById(R.id.calculation_items_rows);
            rowsLayout2.removeAllViews();

            // Works on a copy, so inserting the basic-price row does not change the offer's own
            // item list.
            List<CalculationItemRest> items = new ArrayList<>(offer.getCalculationItems());

            if(offer.getBasicBerthPrice() != null) {
                // The basic berth price, when present, becomes the first row with a count of 1, so
                // it uses the single-item label.
                items.add(0, new CalculationItemRest(Integer.valueOf(1), offer.getBasicBerthPrice(), new InternationalTextRest().readStringObject(getString(R.string.book_berth_calculation_item_row_price_label))));
            }

            for(CalculationItemRest item : items){
                LinearLayout row2 = (LinearLayout) View.inflate(this, R.layout.calculation_item_row, null);

                TextView name = (TextView)row2.findViewById(R.id.calculation_item_row_number_of_items_and_name);

                // Counts above 1 use the "number × name" format; 0 and 1 use the plain name. The
                // name is shown in the logged-in user's locale.
                if(item.getNumberOfItems() > 1){
                    name.setText(getString(R.string.book_berth_calculation_item_row_name_with_number_of_items, item.getNumberOfItems(), item.getName().getText(app.getSecurityContext().getUser().getLocale())));
                } else{
                    name.setText(getString(R.string.book_berth_calculation_item_row_name_with_one_item, item.getName().getText(app.getSecurityContext().getUser().getLocale())));
                }


                ((TextView) row2.findViewById(R.id.calculation_item_row_price)).setText(getString(R.string.details_berthbooking_price, offer.getCurrency(), item.getPrice().setScale(2, RoundingMode.HALF_UP).toString()));
                // The club icon depends on the English item name containing "Club", matched
                // case-sensitively.
                if(item.getName().getTextEN().contains("Club")){
                    row2.findViewById(R.id.calculation_item_club_of_15_icon).setVisibility(View.VISIBLE);
                }else {
                    row2.findViewById(R.id.calculation_item_club_of_15_icon).setVisibility(View.GONE);
                }
                rowsLayout2.addView(row2);
            }
        }
    }

    /**
     * Sends the proposal request in one of two forms. Without an auction id it needs a proposal
     * and sends place uuid, bucket, proposal, voucher code and auction type; with no proposal
     * nothing is sent. With an auction id only that id is sent.
     */
    public void sendNewRequest() {
        MySeaApp app = (MySeaApp) getApplication();

        if(auctionId == null) {
            if(proposal != null) {
                new ReservationProposalRequest(app, this, findViewById(R.id.smooth_progress_bar), app.getPoiDetails().getUuid(), app.getPoiDetails().getBucket(), proposal, voucherCode, requestAuctionType).execute();
            }
        }else{
            new ReservationProposalRequest(app, this, findViewById(R.id.smooth_progress_bar), auctionId).execute();
        }
    }

    /**
     * Rebuilds the whole screen from the given proposal and makes it the working one. Sections are
     * explicitly shown or hidden on each call, so repeated calls with changed proposals stay
     * consistent. zeroBerth only matters when the proposal has no offer.
     */
    public void fillParams(final ReservationProposalResult proposal, boolean zeroBerth){
        this.proposal = proposal;

        this.dateFrom = proposal.getDateFrom();
        // The calendar working copies are reset to the proposal's dates, so the next calendar
        // dialog opens on the current range.
        this.dateFromTemp = proposal.getDateFrom();
        this.dateTo = proposal.getDateTo();
        this.dateToTemp = proposal.getDateTo();
        this.requestAuctionType = proposal.getAuctionType();
        setDates();

        TextView numberOfNights = (TextView) findViewById(R.id.book_berth_night_number);
        // Uses the offer's night count when there is an offer, else counts nights between the
        // dates. Exactly 1 picks the singular string and any other number the plural one.
        int numOfNights = proposal.getOffer() != null ? proposal.getOffer().getNumberOfNights(): CommonMetods.nightsBetween(dateFrom, dateTo);
        numberOfNights.setText(getString(numOfNights == 1 ? R.string.details_berthbooking_night : R.string.details_berthbooking_nights, numOfNights));

        yacht = proposal.getYacht();
        View mainYachtView =  findViewById(R.id.main_yacht);
        // The proposal must carry a yacht; it fills the main yacht view.
        yacht.fillYachtParams(this, mainYachtView);

        // Set again on every call, replacing the earlier listener. Setting a listener also makes
        // the view clickable again, which the auction lock further down undoes.
        mainYachtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ChooseYachtActivity.class);
                intent.putExtra("includeMainYacht", true);
                startActivityForResult(intent, CHOOSE_YACHT_FOR_BOOKING_REQUEST_CODE);
            }
        });

        // Latest arrival and the ETA row are shown when the proposal has a latest arrival, unless
        // the offer is JUST_PAYMENT.
        if(proposal.getLatestArrival() != null && (proposal.getOffer() == null || !proposal.getOffer().getAuctionType().equals(AuctionType.JUST_PAYMENT))) {
            TextView latestArrival = (TextView) findViewById(R.id.book_berth_latest_arrival);
            findViewById(R.id.book_berth_latest_arrival_layout).setVisibility(View.VISIBLE);
            latestArrival.setText(getString(R.string.book_berth_latest_arrival_label, proposal.getLatestArrival()));

            findViewById(R.id.book_berth_eta_layout).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.book_berth_eta_text_view)).setText(getString(R.string.book_berth_eta_text, proposal.getLatestArrival()));
        } else{
            findViewById(R.id.book_berth_latest_arrival_layout).setVisibility(View.GONE);
            findViewById(R.id.book_berth_eta_layout).setVisibility(View.GONE);
        }

        TextView findBerth = (TextView) findViewById(R.id.book_berth_upon_arrival);
        if(proposal.getFindBerthNote() != null && !proposal.getFindBerthNote().trim().isEmpty()){
            findViewById(R.id.book_berth_upon_arrival_layout).setVisibility(View.VISIBLE);
            findBerth.setText(proposal.getFindBerthNote());
        }else{
            findViewById(R.id.book_berth_upon_arrival_layout).setVisibility(View.GONE);
        }

        TextView included = (TextView) findViewById(R.id.book_berth_included);
        if(proposal.getIncludedInPrice() != null && !proposal.getIncludedInPrice().trim().isEmpty()){
            findViewById(R.id.book_berth_included_layout).setVisibility(View.VISIBLE);
            included.setText(proposal.getIncludedInPrice());
        }else{
            findViewById(R.id.book_berth_included_layout).setVisibility(View.GONE);
        }

        if(proposal.getFurtherNotes() != null && !proposal.getFurtherNotes().trim().isEmpty()){
            findViewById(R.id.book_berth_further_notes_layout).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.book_berth_further_notes)).setText(proposal.getFurtherNotes());
        } else{
            findViewById(R.id.book_berth_further_notes_layout).setVisibility(View.GONE);
        }

        // The condition is true whenever getBestPriceGuarantee() returns any non-null value, so
        // that value alone decides visibility.
        if(proposal.getOffer() != null && Boolean.TRUE.equals(proposal.getOffer().getBestPriceGuarantee() != null)) {
            findViewById(R.id.book_berth_best_price_guarantee_layout).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.book_berth_best_price_guarantee_text)).setText(proposal.getOffer().getBestPriceGuaranteeText());
        }else{
            findViewById(R.id.book_berth_best_price_guarantee_layout).setVisibility(View.GONE);
        }

        OfferRest offer = proposal.getOffer();
        TextView totalPrice = (TextView) findViewById(R.id.book_berth_total_price);
        TextView tvDiscount = (TextView) findViewById(R.id.book_berth_discount_text);
        TextView refund = (TextView) findViewById(R.id.book_berth_berthbooking_refund);
        TextView price = (TextView) findViewById(R.id.book_berth_price);
        TextView subTotal = (TextView) findViewById(R.id.book_berth_subtotal_price);
        TextView tvVoucherDiscount = (TextView) findViewById(R.id.book_berth_voucher_discount_text);

        if(offer != null) {
            // Carries the map-selected berth into the offer; it stays null until the map screen
            // has returned a position.
            this.proposal.getOffer().setSelectedBerth(choosenBerthPosition);

            // A non-blank arrival time from the offer replaces the local one and fills the field;
            // a blank one leaves the local value in place.
            if(offer.getEstimatedTimeOfArrival() != null && !offer.getEstimatedTimeOfArrival().trim().isEmpty()){
                this.estimatedTimeOfArrival = offer.getEstimatedTimeOfArrival();
                ((TextView)findViewById(R.id.book_berth_eta_edit_text)).setText(this.estimatedTimeOfArrival);
            }

            if (proposal.getOffer().getAdditionalServicesRest() != null) {
                addServicesModificationLayouts(offer);
            }

            addAdditionalServicesOverviewLayout2(proposal.getOffer());

            findViewById(R.id.book_berth_total_price_layout).setVisibility(View.VISIBLE);

            findViewById(R.id.book_berth_subtotal_price_layout).setVisibility(View.VISIBLE);

            // Just-payment shows the pier inputs, hides the arrival note and cancellation policy,
            // and makes the period row non-clickable with an arrow-less background, so dates can't
            // be changed.
            if ((offer.getAuctionType().equals(AuctionType.JUST_PAYMENT))) {
                findViewById(R.id.book_berth_berth_code_and_number).setVisibility(View.VISIBLE);
                findViewById(R.id.book_berth_upon_arrival_layout).setVisibility(View.GONE);

                LinearLayout periodLayout = (LinearLayout)findViewById(R.id.book_berth_period_select_layout);
                periodLayout.setBackgroundResource(R.drawable.button_mid_selector_without_arrow);
                periodLayout.setClickable(false);

                findViewById(R.id.book_berth_cancelation_policy_layout).setVisibility(View.GONE);
            }else if((offer.getAuctionType().equals(AuctionType.PRICE_ON_REQUEST)) && auctionId != null){
                LinearLayout yachtLayout = (LinearLayout)findViewById(R.id.main_yacht);
                yachtLayout.setBackgroundResource(R.drawable.button_mid_selector_without_arrow);
                yachtLayout.setClickable(false);

                LinearLayout periodLayout = (LinearLayout)findViewById(R.id.book_berth_period_select_layout);
                periodLayout.setBackgroundResource(R.drawable.button_mid_selector_without_arrow);
                periodLayout.setClickable(false);
            }

            // Berth release details are shown by a helper that gets this activity, the offer and
            // the place title.
            BerthReleaseInfoUtil util = new BerthReleaseInfoUtil();
            util.showBerthInfoLayout(this, offer, app.getPoiDetails().getTitle().getTitle());

            // The tip row shows only when the offer asks for a tip; the amount line is filled only
            // when a tip is already set.
            if(Boolean.TRUE.equals(offer.getTipForStaff())){
                findViewById(R.id.book_berth_tip_layout).setVisibility(View.VISIBLE);
                if(proposal.getOffer().getTipAmount() != null){
                    ((TextView)findViewById(R.id.book_berth_total_tip)).setText(getString(R.string.book_berth_tip_amount_format, proposal.getOffer().getCurrency(), proposal.getOffer().getTipAmount().setScale(2, RoundingMode.HALF_UP).toPlainString()));
                }
            }else{
                findViewById(R.id.book_berth_tip_layout).setVisibility(View.GONE);
            }

            // The response-time section and the message-to-marina box appear and disappear
            // together. The long text prefers the offer's timer explanation and falls back to a
            // string built from the short waiting text.
            if(proposal.getOffer().getMarinaWaitingForResponseText() != null) {
                findViewById(R.id.book_berth_response_time_layout).setVisibility(View.VISIBLE);
                ((TextView)findViewById(R.id.book_berth_response_time_text_short)).setText(proposal.getOffer().getMarinaWaitingForResponseText());
                TextView longText = ((TextView)findViewById(R.id.book_berth_response_time_text_long));
                if(proposal.getOffer().getTimerExplanationText() != null && !proposal.getOffer().getTimerExplanationText().trim().isEmpty()) {
                    longText.setText(proposal.getOffer().getTimerExplanationText());
                }else{
                    longText.setText(getString(R.string.book_berth_response_time_text, proposal.getOffer().getMarinaWaitingForResponseText()));
                }
                findViewById(R.id.book_berth_message_to_marina_layout).setVisibility(View.VISIBLE);
            }else{
                findViewById(R.id.book_berth_response_time_layout).setVisibility(View.GONE);
                findViewById(R.id.book_berth_message_to_marina_layout).setVisibility(View.GONE);
            }

            // On-request types (availability or price) get the blue step image, blue button and
            // "request" heading; all others get the green booking style.
            if(AuctionType.AVAILABILITY_ON_REQUEST.equals(this.proposal.getOffer().getAuctionType()) || AuctionType.PRICE_ON_REQUEST.equals(this.proposal.getOffer().getAuctionType())){
                ((ImageView)findViewById(R.id.book_berth_berth_step_1_layout)).setImageDrawable(getDrawable(R.drawable.book_berth_step_1_blue));
                ((Button)findViewById(R.id.book_berth_next_button)).setBackground(getDrawable(R.drawable.background_blue_availability_on_request));
                ((TextView) findViewById(R.id.book_berth_berth_your_booking_details_label)).setText(getString(R.string.book_berth_your_request_details));
            }else{
                ((ImageView)findViewById(R.id.book_berth_berth_step_1_layout)).setImageDrawable(getDrawable(R.drawable.book_berth_step_1));
                ((Button)findViewById(R.id.book_berth_next_button)).setBackground(getDrawable(R.drawable.button_green));
                ((TextView) findViewById(R.id.book_berth_berth_your_booking_details_label)).setText(getString(R.string.book_berth_your_booking_details));
            }

            // getPaymentMethodText() is expected to be non-null for any offer. Its details and
            // title only replace the layout defaults when present.
            if(offer.getPaymentMethodText().getPaymentTextDetails() != null) {
                findViewById(R.id.book_berth_payment_method_layout).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.book_berth_payment_method_explanation)).setText(offer.getPaymentMethodText().getPaymentTextDetails());
            }

            if(offer.getPaymentMethodText().getPaymentTitle() != null){
                ((TextView)findViewById(R.id.book_berth_price_label)).setText(offer.getPaymentMethodText().getPaymentTitle());
            }

            // The voucher section is only ever made visible here and never hidden.
            if(Boolean.TRUE.equals(offer.getVoucherAvailable())){
                findViewById(R.id.book_berth_voucher_complete_layout).setVisibility(View.VISIBLE);
            }

            if(offer.getFinalRefund() != null) {
                // A ")" is appended to the formatted refund amount; with no refund the whole
                // refund row is hidden.
                refund.setText(getString(R.string.details_berthbooking_price, offer.getCurrency(), offer.getFinalRefund().setScale(2, RoundingMode.HALF_UP).toPlainString()) + ")");
            }else{
                findViewById(R.id.book_berth_berthbooking_refund_layout).setVisibility(View.GONE);
            }

            // A final price means a priced offer. Without one, the branch at the end treats it as
            // price on request.
            if (proposal.getOffer().getFinalPrice() != null) {
                if(app.getPoiDetails().getReservationProposalResult().getOffer() != null && app.getPoiDetails().getReservationProposalResult().getOffer().getTableReservation() != null && app.getPoiDetails().getReservationProposalResult().getOffer().getTableReservation()){
                    ((Button)findViewById(R.id.book_berth_next_button)).setText(R.string.book_berth_continue_label);
                } else {
                    ((Button)findViewById(R.id.book_berth_next_button)).setText(R.string.book_berth_enter_payment_button_label);
                }

                // EUR offers show list and final price in euros. Other currencies show the final
                // price together with its EUR amount, using a different string.
                if (proposal.getOffer().getCurrency().equals("EUR")) {
                    price.setText(getString(R.string.details_berthbooking_price, offer.getCurrency(), formatPrice(offer.getPriceListPrice())));
                    totalPrice.setText(getString(R.string.details_berthbooking_price, offer.getCurrency(), formatPrice(offer.getFinalPrice())));

                    // The discount row shows only for a discount above zero; zero or null hides
                    // it.
                    if (offer.getDiscount() != null && offer.getDiscount().compareTo(BigDecimal.ZERO) > 0) {
                        findViewById(R.id.book_berth_discount_layout).setVisibility(View.VISIBLE);
                        tvDiscount.setText(getString(R.string.details_berthbooking_discount_percentage, formatDiscount(offer.getDiscount())));
                    }else{
                        findViewById(R.id.book_berth_discount_layout).setVisibility(View.GONE);
                    }

                    if(offer.getVoucher() != null){
                        // A successful voucher locks the code field, hides the apply button and
                        // shows the subtotal and voucher discount.
                        if(offer.getVoucher().getSuccess()) {
                            findViewById(R.id.book_berth_voucher_code_button).setVisibility(View.GONE);
                            ((TextView) findViewById(R.id.book_berth_voucher_code_label)).setTextColor(getResources().getColor(R.color.grey));
                            ((TextView) findViewById(R.id.book_berth_voucher_code_field)).setTextColor(getResources().getColor(R.color.grey));
                            findViewById(R.id.book_berth_voucher_code_field).setEnabled(false);
                            findViewById(R.id.book_berth_subtotal_layout).setVisibility(View.VISIBLE);
                            findViewById(R.id.book_berth_voucher_discount_layout).setVisibility(View.VISIBLE);
                            subTotal.setText(getString(R.string.details_berthbooking_price, offer.getCurrency(), formatPrice(offer.getSubtotalPrice())));
                            // An "AMOUNT" voucher shows a currency amount; any other value type is
                            // shown through formatDiscount as a percentage.
                            if(offer.getVoucher().getVoucherValueType().equals("AMOUNT")){
                                tvVoucherDiscount.setText(getString(R.string.details_berthbooking_discount_amount, offer.getCurrency(), formatPrice(offer.getVoucher().getVoucherValue())));
                            }else{
                                tvVoucherDiscount.setText(getString(R.string.details_berthbooking_discount_percentage, formatDiscount(offer.getVoucher().getVoucherValue())));
                            }
                        }

                        // The server's voucher message, when non-blank, pops up whether or not the
                        // voucher succeeded.
                        if(offer.getVoucher().getVoucherMessage() != null && !offer.getVoucher().getVoucherMessage().trim().isEmpty()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("Info");
                            builder.setMessage(offer.getVoucher().getVoucherMessage());
                            builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        }
                    }

                } else {
                    price.setText(getString(R.string.details_berthbooking_price, offer.getCurrency(), formatPrice(offer.getPriceListPrice())));
                    totalPrice.setText(getString(R.string.book_berth_price_with_eur, offer.getCurrency(), formatPrice(offer.getFinalPrice()), formatPrice(offer.getFinalPriceEUR())));

                    // Unlike the EUR branch, a zero or missing discount does not hide the discount
                    // row here.
                    if (offer.getDiscount() != null && offer.getDiscount().compareTo(BigDecimal.ZERO) > 0) {
                        findViewById(R.id.book_berth_discount_layout).setVisibility(View.VISIBLE);
                        tvDiscount.setText(getString(R.string.details_berthbooking_discount_percentage, formatDiscount(offer.getDiscount())));
                    }

                    if(offer.getVoucher() != null){
                        if(offer.getVoucher().getSuccess()) {
                            findViewById(R.id.book_berth_voucher_code_button).setVisibility(View.GONE);
                            ((TextView) findViewById(R.id.book_berth_voucher_code_label)).setTextColor(getResources().getColor(R.color.grey));
                            ((TextView) findViewById(R.id.book_berth_voucher_code_field)).setTextColor(getResources().getColor(R.color.grey));
                            findViewById(R.id.book_berth_voucher_code_field).setEnabled(false);
                            findViewById(R.id.book_berth_subtotal_layout).setVisibility(View.VISIBLE);
                            findViewById(R.id.book_berth_voucher_discount_layout).setVisibility(View.VISIBLE);
                            subTotal.setText(getString(R.string.details_berthbooking_price, offer.getCurrency(), formatPrice(offer.getSubtotalPrice())));
                            if(offer.getVoucher().getVoucherValueType().equals("AMOUNT")){
                                tvVoucherDiscount.setText(getString(R.string.details_berthbooking_discount_amount, offer.getCurrency(), formatPrice(offer.getVoucher().getVoucherValue())));
                            }else{
                                tvVoucherDiscount.setText(getString(R.string.details_berthbooking_discount_percentage, formatDiscount(offer.getVoucher().getVoucherValue())));
                            }
                        }else{
                            // Unlike the EUR branch, a failed voucher also clears voucherCode and
                            // hides the code field, so the next request goes without it.
                            this.voucherCode = null;
                            findViewById(R.id.book_berth_voucher_code_layout).setVisibility(View.GONE);
                        }

                        if(offer.getVoucher().getVoucherMessage() != null && !offer.getVoucher().getVoucherMessage().trim().isEmpty()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("Info");
                            builder.setMessage(offer.getVoucher().getVoucherMessage());
                            builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        }
                    }
                }
            } else {
                // Without a final price, the price parts are hidden and the button becomes the
                // price-on-request action.
                findViewById(R.id.book_berth_cancelation_policy_layout).setVisibility(View.GONE);
                findViewById(R.id.book_berth_best_price_guarantee_layout).setVisibility(View.GONE);
                findViewById(R.id.book_berth_subtotal_price_layout).setVisibility(View.GONE);
                findViewById(R.id.book_berth_total_price_layout_price_layout).setVisibility(View.GONE);
                findViewById(R.id.book_berth_total_price_layout_vat_included_text).setVisibility(View.GONE);
                ((Button)findViewById(R.id.book_berth_next_button)).setText(R.string.details_berthbooking_request_price_on_request_label);
            }
        } else {
            // Without an offer, every price, payment, tip, berth, response and message section is
            // hidden.
            findViewById(R.id.book_berth_total_price_layout).setVisibility(View.GONE);
            findViewById(R.id.book_berth_cancelation_policy_layout).setVisibility(View.GONE);
            findViewById(R.id.book_berth_payment_method_layout).setVisibility(View.GONE);
            findViewById(R.id.book_berth_tip_layout).setVisibility(View.VISIBLE);

            findViewById(R.id.book_berth_berth_code_and_number).setVisibility(View.GONE);
            findViewById(R.id.book_berth_tip_layout).setVisibility(View.GONE);
            findViewById(R.id.berth_info_layout).setVisibility(View.GONE);
            findViewById(R.id.book_berth_subtotal_price_layout).setVisibility(View.GONE);
            findViewById(R.id.book_berth_response_time_layout).setVisibility(View.GONE);
            findViewById(R.id.book_berth_message_to_marina_layout).setVisibility(View.GONE);

            // The no-berth toast appears only when the caller flags a zero-berth result.
            if(zeroBerth == true) {
                Toast.makeText(this, R.string.berthbooking_no_berth_text, Toast.LENGTH_LONG).show();
            }
        }
    }

    private String formatPrice(BigDecimal value) {
        // Rounds half up to two decimals without exponent notation; for example, 12.345 gives
        // "12.35". A null value throws.
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private String formatDiscount(BigDecimal value) {
        // Values with fractional digits left after stripping zeros get two decimals and no "%"
        // sign. Whole values get the integer and "%". For example, 10.00 gives "10%" and 12.5
        // gives "12.50".
        return value.stripTrailingZeros().scale() > 0 ? value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() : value.stripTrailingZeros().toPlainString() + "%";
    }

    private void setDates() {
        TextView period = (TextView) findViewById(R.id.book_berth_period);
        // Shows the committed dates as "from - to" in the dd.MM.yyyy format.
        period.setText(sdf.format(dateFrom) + " - " + sdf.format(dateTo));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void changeDaysOnClick(View view) {
        showCalendar();
    }

    /**
     * Opens a tip dialog prefilled with the current tip. OK stores a non-blank entry as the
     * offer's tip, or a blank one as 0.00, and then resends the proposal. A non-numeric entry
     * makes new BigDecimal throw.
     */
    public void changeTip(View view){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View tipView = View.inflate(this, R.layout.tip_edit_text, null);

        final EditText editText = (EditText) tipView.findViewById(R.id.tip_amount_value);
        editText.requestFocus();

        if(proposal.getOffer().getTipAmount() != null){
            editText.setText(proposal.getOffer().getTipAmount().setScale(2, RoundingMode.HALF_UP).toPlainString());
        }

        alert.setTitle(R.string.book_berth_tip_text);
        alert.setView(tipView);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String value = editText.getText().toString();

                // The tip label is updated only for a non-blank entry; the blank case only sets
                // the amount and leaves the label to the next fillParams.
                if(value != null && !value.trim().isEmpty()){
                    ((TextView)findViewById(R.id.book_berth_total_tip)).setText(getString(R.string.book_berth_tip_amount_format, proposal.getOffer().getCurrency(), new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString()));
                    proposal.getOffer().setTipAmount(new BigDecimal(value));
                } else{
                    proposal.getOffer().setTipAmount(BigDecimal.ZERO.setScale(2));
                }

                sendNewRequest();
            }
        });

        alert.setNegativeButton("Cancel", null);
        alert.show();
    }

    public void showVoucherCodeFieldOnCLick(View v){
        // Reveals the voucher field and makes the keyboard's Done action apply the voucher, the
        // same as the apply button.
        findViewById(R.id.book_berth_voucher_code_layout).setVisibility(View.VISIBLE);
        EditText editText = (EditText) findViewById(R.id.book_berth_voucher_code_field);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    applyVoucherOnClick(null);
                    return true;
                }
                return false;
            }
        });
    }

    public void applyVoucherOnClick(View v){
        // Stores the trimmed code, so an empty field sends an empty string, not null, with the
        // next proposal request.
        this.voucherCode = ((EditText)findViewById(R.id.book_berth_voucher_code_field)).getText().toString().trim();
        sendNewRequest();
    }

    public void cancellationPolicyOnClick(View v){
        // Opens the cancellation policy screen without extras.
        startActivity(new Intent(getApplicationContext(), CancellationPolicyActivity.class));
    }

    private void loadPoiPicture(String imageUrl) {
        // Null or blank URLs leave the layout's default picture in place.
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            // The URL's "[size]" placeholder is replaced with the fixed size "800x600" before
            // loading.
            imageUrl = imageUrl.replace("[size]", "800x600");

            ImageView profileImage = (ImageView) findViewById(R.id.book_berth_poi_picture);

            imageLoader.displayImage(imageUrl, profileImage, options,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri,
                                                    View view, FailReason failReason) {
                        }

                        @Override
                        public void onLoadingComplete(String imageUri,
                                                      View view, Bitmap loadedImage) {

                        }
                    }, new ImageLoadingProgressListener() {
                        @Override
                        public void onProgressUpdate(String imageUri, View view,
                                                     int current, int total) {

                        }
                    });
        }
    }

    /**
     * Shows a date-range calendar from today to 365 days after the working arrival date,
     * preselecting the working range. Picks only change the working copies; the select button
     * commits them.
     */
    private void showCalendar() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.calendar_popup2,null,false);
        alert.setView(layout);

        final CalendarPickerView calendarView = (CalendarPickerView) layout.findViewById(R.id.calendar_view);

        List<Date> preselected = new ArrayList<>();
        preselected.add(dateFromTemp);
        preselected.add(dateToTemp);

        // Preselects both working dates, so the calendar opens with the current stay marked as a
        // range.
        calendarView.init(new Date(), CommonMetods.addDays(dateFromTemp, 365)).inMode(CalendarPickerView.SelectionMode.RANGE).withSelectedDates(preselected);

        final TextView arrivalDate = (TextView) layout.findViewById(R.id.calendar_arrival_date);
        final TextView departureDate = (TextView) layout.findViewById(R.id.calendar_departure_date);
        final TextView numberOfNights = (TextView) layout.findViewById(R.id.calendar_number_of_nights);
        arrivalDate.setText(sdf2.format(dateFromTemp));
        departureDate.setText(sdf2.format(dateToTemp));
        // Nights are the selected days minus one; for example, a range covering 4 days shows 3.
        int pressTimes = calendarView.getSelectedDates().size()-1;
        numberOfNights.setText(""+pressTimes);

        calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                try{
                    // The first tap of a new range resets the calendar to a 31-day window with
                    // only that day selected, and clears the departure and night labels until a
                    // second tap.
                    if(calendarView.getSelectedDates().size() == 1){
                        calendarView.init(new Date(), CommonMetods.addDays(date, 31)).inMode(CalendarPickerView.SelectionMode.RANGE).withSelectedDate(date);
                        arrivalDate.setText(sdf2.format(date));
                        departureDate.setText("-");
                        numberOfNights.setText("-");
                    }else if(calendarView.getSelectedDates().size() > 1){
                        List<Date> range = new ArrayList<>();
                        range.add(calendarView.getSelectedDates().get(0));
                        range.add(calendarView.getSelectedDates().get(calendarView.getSelectedDates().size()-1));
                        dateFromTemp = calendarView.getSelectedDates().get(0);
                        dateToTemp = calendarView.getSelectedDates().get(calendarView.getSelectedDates().size()-1);
                        departureDate.setText(sdf2.format(calendarView.getSelectedDates().get(calendarView.getSelectedDates().size()-1)));
                        calendarView.init(new Date(), CommonMetods.addDays(date, 365)).inMode(CalendarPickerView.SelectionMode.RANGE).withSelectedDates(range);
                        int pressTimes = calendarView.getSelectedDates().size()-1;
                        numberOfNights.setText(""+pressTimes);
                    }
                } catch(Exception e){
                }
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });
        Button selectButton = (Button) layout.findViewById(R.id.calendar_select_button);
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarOkClick2(v, calendarView);
            }
        });

        dialog = alert.create();
        dialog.show();
    }

    public void calendarOkClick2(View v, CalendarPickerView calendarView) {
        // A single selected day books one night, so departure is set to the next calendar day.
        // Otherwise the working range from the listener is committed.
        if(calendarView.getSelectedDates().size() == 1){
            this.dateFrom = calendarView.getSelectedDates().get(0);

            Calendar c = Calendar.getInstance();
            c.setTime(dateFrom);
            c.add(Calendar.DAY_OF_YEAR, 1);
            this.dateTo = c.getTime();
        } else{
            this.dateFrom = this.dateFromTemp;
            this.dateTo = this.dateToTemp;
        }

        // Dismisses the calendar dialog that showCalendar stored in the dialog field.
        dialog.dismiss();

        // The committed dates go into the proposal before the new request is sent.
        this.proposal.setDateFrom(this.dateFrom);
        this.proposal.setDateTo(this.dateTo);
        sendNewRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 29, 55, 129 and 159 are handled alike: a successful result whose extras carry a true
        // "berthBookedCode" is passed back to this screen's caller and the screen closes.
        switch (requestCode) {
            // Booking flows that report a finished berth booking
            case 29:
            case 55:
            case 129:
            case 159: {
                if (resultCode == RESULT_OK && data.getExtras() != null) {
                    boolean berthBooked = data.getExtras().getBoolean("berthBookedCode", false);
                    if (berthBooked){
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }
            }
            break;
            case CHOOSE_YACHT_FOR_BOOKING_REQUEST_CODE:
                if(resultCode == RESULT_OK) {
                    // The chosen yacht replaces the current one in both the field and the
                    // proposal, and a new proposal is requested for it.
                    this.yacht = (YachtRest) data.getExtras().getSerializable("yacht");
                    yacht.fillYachtParams(this, null);
                    proposal.setYacht(yacht);
                    sendNewRequest();
                }
                break;
            // Berth chosen on the map
            case 436:
                if(resultCode == RESULT_OK) {
                    // The map result is logged, stored as the chosen berth, and applied by
                    // re-rendering the current proposal directly; no new request is sent.
                    LatLng latLng = (LatLng)data.getExtras().getParcelable("clientBerthSelectedBerthResponse");
                    Log.d("PORUKA", "latLng: " + latLng);
                    choosenBerthPosition = latLng;
                    fillParams(proposal, false);
                }
                break;
            default:
                // Any other request code goes to the default handling.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * The toolbar title depends on whether the stored proposal is a just-payment; the up arrow is
     * enabled for onOptionsItemSelected.
     */
    public void setupActionBar(PoiDetailsRest poi) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        if(AuctionType.JUST_PAYMENT.equals(poi.getReservationProposalResult().getAuctionType())){
            toolbar.setTitle(R.string.menu_pay_berth_label);
        } else{
            toolbar.setTitle(R.string.title_activity_book_your_berth);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Returns the app's last valid position, or null when there is none or location can't be read.
     * In the latter case it shows the location-settings alert.
     */
    private LatLng getPosition(){
        LatLng latlng = null;
        gpsService = new GpsUtils(this);
        if (gpsService.canGetLocation()) {
            Location location = app.getLastValidLocation(this);

            if (location != null) {
                double lat = location.getLatitude();
                double lon = location.getLongitude();
                latlng = new LatLng(lat, lon);
            }
        } else {
            gpsService.showSettingsAlert();
        }

        return latlng;
    }

    /**
     * Opens a time picker that defaults to 20:00, or to the current arrival time when it parses as
     * "HH:mm", and follows the device's 12/24-hour setting. OK stores the time in the field and
     * the offer without resending the proposal.
     */
    public void chooseEtaTime(View v){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View timePickerView = View.inflate(this, R.layout.custom_time_picker, null);
        TimePicker timePicker = (TimePicker) timePickerView.findViewById(R.id.timePicker);
        timePicker.setIs24HourView(android.text.format.DateFormat.is24HourFormat(this));

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        int hour = 20;
        int minute = 0;

        if(this.estimatedTimeOfArrival != null){
            try {
                // An unparseable stored time is ignored and the picker keeps the 20:00 default.
                Date date = sdf.parse(this.estimatedTimeOfArrival);
                hour = date.getHours();
                minute = date.getMinutes();
            } catch (ParseException e) {
            }
        }
        timePicker.setHour(hour);
        timePicker.setMinute(minute);

        alert.setView(timePicker);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Calendar cal = Calendar.getInstance();
                Integer hour = timePicker.getHour();
                Integer minutes = timePicker.getMinute();
                cal.set(Calendar.HOUR_OF_DAY, hour);
                cal.set(Calendar.MINUTE, minutes);
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                // Only hour and minute are used, so the time is formatted back to "HH:mm".
                String arrival = sdf.format(cal.getTime());
                ((TextView)findViewById(R.id.book_berth_eta_edit_text)).setText(arrival);
                estimatedTimeOfArrival = arrival;
                proposal.getOffer().setEstimatedTimeOfArrival(estimatedTimeOfArrival);
            }
        });

        alert.setNegativeButton("Cancel", null);
        alert.show();
    }

    /**
     * Shows a dialog to edit the people requirements, with the adapter filled from the offer and
     * the counter set to their sum. Apply closes the dialog, and 250 ms later copies the adapter's
     * items into the offer and resends.
     */
    public void chooseNumberOfPeopleNew(View v){
        View view = LayoutInflater.from(this).inflate(R.layout.people_requirements_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);

        totalNumOfPeopleInDialog = (TextView)view.findViewById(R.id.people_requirementa_layout_total_number);
        Integer peopleNum = proposal.getOffer().getPeopleRequirements().stream()
                .map(p -> p.getNumberOfPeople())
                .reduce(0, Integer::sum);
        // The counter starts at the current sum; for example, rows of 2 and 1 show 3.
        totalNumOfPeopleInDialog.setText(peopleNum.toString());

        ExpandableHeightListView listView = (ExpandableHeightListView)view.findViewById(R.id.people_requirementa_layout_age_text);

        peopleRequirementsAdapter = new PeopleRequirementsAdapter(this);
        listView.setAdapter(peopleRequirementsAdapter);
        peopleRequirementsAdapter.addAll(this.proposal.getOffer().getPeopleRequirements());
        peopleRequirementsAdapter.notifyDataSetChanged();

        AlertDialog alertD = builder.create();
        // Touching outside closes the dialog without applying, leaving the offer unchanged.
        alertD.setCanceledOnTouchOutside(true);

        Button button = (Button) view.findViewById(R.id.people_requirements_layout_button_apply);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertD.dismiss();

                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    public void run() {
                        proposal.getOffer().setPeopleRequirements(peopleRequirementsAdapter.getItems());
                        sendNewRequest();
                    }
                }, 250);
            }
        });
        alertD.show();

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                MotionEvent motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0 );

                MotionEvent motionEvent2 = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0 );

                motionEvent.recycle();
                motionEvent2.recycle();
            }
        }, 100);
    }

    /**
     * Adds one to the counter text in the open people dialog; it needs that dialog to have been
     * shown, since the counter field is null before.
     */
    public void addTotalNumberOfPeopleInc(){
        Integer number = Integer.parseInt(totalNumOfPeopleInDialog.getText().toString());
        number = number + 1;
        totalNumOfPeopleInDialog.setText(number.toString());
    }

    /**
     * Subtracts one from the counter text. No lower bound is applied here, so 0 becomes -1.
     */
    public void reduceTotalNumberOfPeopleInDialog(){
        Integer number = Integer.parseInt(totalNumOfPeopleInDialog.getText().toString());
        number = number - 1;
        totalNumOfPeopleInDialog.setText(number.toString());
    }
}
