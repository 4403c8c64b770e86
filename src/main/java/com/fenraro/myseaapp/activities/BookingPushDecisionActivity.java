/*
 * Shows the decision on an on-request berth booking whose id arrives in the bookingId intent
 * extra. onCreate starts BerthBookingBookingDataRequest for that id. fillParameters then stores
 * the returned auction and shows the approved, timer-expired or rejected layout with messages
 * chosen by status, auction type and payment method. continueToBook and rejectBooking both read
 * the stored auction and app fields, so they need fillParameters to have run first. Back either
 * opens MyBookingsActivity when this is the only activity in the task, or returns RESULT_OK with
 * berthBookedCode to the caller.
 */
package com.fenraro.myseaapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionStatus;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionType;
import com.fenraro.myseaapp.request.berthbooking.PriceOnRequestDecisionRequest;
import com.fenraro.myseaapp.request.parks.BerthBookingBookingDataRequest;
import com.fenraro.myseaapp.util.TimerUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class BookingPushDecisionActivity extends AppCompatActivity {
    /**
     * This is the intent extra key that must carry the booking id. Without it the screen closes
     * immediately.
     */
    public static final String BOOKING_ID_PARAM = "bookingId";

    private DisplayImageOptions options;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private AuctionRest auction;
    private MySeaApp app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_push_decision);
        setupActionBar();

        //picture loader params
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_profile_cover_photo)
                .showImageForEmptyUri(R.drawable.user_profile_cover_photo)
                .showImageOnFail(R.drawable.user_profile_cover_photo)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // The application is kept in a field because fillParameters, continueToBook and
        // rejectBooking all read the security context, and continueToBook also stores POI details
        // on it.
        app = ((MySeaApp) BookingPushDecisionActivity.this.getApplication());
        // reset timer that were defined in previous flow activities
        TimerUtils.resetDefinedTimers();

        Bundle extras = getIntent().getExtras();
        // A missing bundle or booking id goes straight to onBackPressed. Both of its branches call
        // finish, so no request is sent.
        if (extras == null || extras.getString(BOOKING_ID_PARAM) == null) {
            onBackPressed();
        }
        else {
            new BerthBookingBookingDataRequest(this, app.getSecurityContext(), extras.getString(BOOKING_ID_PARAM), findViewById(R.id.smooth_progress_bar), false).execute();
        }
    }

    public void fillParameters(AuctionRest auction) {
        // The auction is stored so that the later button handlers continueToBook and rejectBooking
        // act on the same booking that is shown.
        this.auction = auction;

        // poi poi picture
        if (auction.getPoi().getPicture() != null) {
            // A null picture is skipped here, and loadPoiPicture also skips blank strings.
            loadPoiPicture(auction.getPoi().getPicture());
        }

        // AuctionRest fills the whole activity layout with the booking data, formatted with the
        // user's locale.
        auction.fillBookingListViewWithAdditionalData(this, findViewById(R.id.activity_booking_push_decision_layout), app.getSecurityContext().getUser().getLocale());

        View ratingContainer = (View) findViewById(R.id.evaluation_rating_container);
        // Clearing the listener makes a tap on the rating area do nothing on this screen.
        ratingContainer.setOnClickListener(null);

        // set messages and options on
        if (auction.getAuctionStatus().equals(AuctionStatus.SOLD)) {
            // booking was approved by Berth Provider
            findViewById(R.id.booking_decision_approved_layout).setVisibility(View.VISIBLE);
            // The marina message block is shown only for a non-blank message; otherwise it keeps
            // its layout visibility.
            if (auction.getMessageFromMarina() != null && !auction.getMessageFromMarina().trim().isEmpty()) {
                findViewById(R.id.booking_availability_on_request_success_message_from_marina_layout).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.booking_availability_on_request_success_message_from_marina)).setText(auction.getMessageFromMarina());
            }
        }
        else if (auction.getAuctionStatus().equals(AuctionStatus.EXPIRED_TIMER)) {
            // booking is rejected by system
            findViewById(R.id.booking_decision_timer_expired_or_rejected_layout).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.booking_availability_on_request_expiration_or_rejection_text)).setText(getString(R.string.booking_confirmation_booking_expired));
            TextView expirationOrRejectionInfo = (TextView) findViewById(R.id.booking_availability_on_request_expiration_or_rejection_info);
            // The info text is chosen only for the PREAUTHORIZATION and PAY_VIA_MYSEA payment
            // methods. Any other method leaves the info view as the layout defines it. Both texts
            // name the POI title.
            if (auction.getPaymentMethod().equals("PREAUTHORIZATION")) {
                // method preauthorisation
                expirationOrRejectionInfo.setText(getString(R.string.booking_confirmation_booking_expired_info_preauthorisation, auction.getPoi().getTitle().getTitle()));
            }
            if (auction.getPaymentMethod().equals("PAY_VIA_MYSEA")) {
                // method pay via mysea
                expirationOrRejectionInfo.setText(getString(R.string.booking_confirmation_booking_expired_info_payment_via_mysea, auction.getPoi().getTitle().getTitle()));
            }
        }
        else if (auction.getAuctionStatus().equals(AuctionStatus.REJECTED)) {
            // booking is rejected by Berth Provider
            findViewById(R.id.booking_decision_timer_expired_or_rejected_layout).setVisibility(View.VISIBLE);
            // A provider message is shown only when it is non-blank. The price-on-request branch
            // below may hide this block again.
            if (auction.getMessageFromMarina() != null && !auction.getMessageFromMarina().trim().isEmpty()) {
                findViewById(R.id.booking_availability_on_request_message_from_marina_layout).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.booking_availability_on_request_message_from_marina)).setText(auction.getMessageFromMarina());
            }
            TextView rejectionText = ((TextView) findViewById(R.id.booking_availability_on_request_expiration_or_rejection_text));
            rejectionText.setText(getString(R.string.booking_confirmation_booking_rejected, auction.getPoi().getTitle().getTitle()));
            TextView expirationOrRejectionInfo = (TextView) findViewById(R.id.booking_availability_on_request_expiration_or_rejection_info);
            // For price-on-request bookings, a null price means the provider sent no price, and
            // only the info text changes. A non-null price means the user declined the offered
            // price, so both texts switch to the rejected-by-user wording and the message block is
            // hidden even if it was just shown.
            if (auction.getAuctionType().equals(AuctionType.PRICE_ON_REQUEST)) {
                // booking is rejected by Berth Provider Price on request
                if (auction.getPrice() == null) {
                    // berth provider has not sent a price
                    expirationOrRejectionInfo.setText(getString(R.string.booking_confirmation_booking_rejected_info_price_on_request));
                }
                else {
                    // berth provider has sent price but user rejects
                    rejectionText.setText(getString(R.string.booking_confirmation_booking_rejected_by_user, auction.getPoi().getTitle().getTitle()));
                    expirationOrRejectionInfo.setText(getString(R.string.booking_confirmation_booking_rejected_by_user_info_price_on_request, auction.getPoi().getTitle().getTitle()));
                    // remove layout for message text since this layout is used for price data
                    findViewById(R.id.booking_availability_on_request_message_from_marina_layout).setVisibility(View.GONE);
                }
            }
            else if (auction.getPaymentMethod().equals("PREAUTHORIZATION")) {
                // booking is rejected by Berth Provider Preauth and Standart method
                expirationOrRejectionInfo.setText(getString(R.string.booking_confirmation_booking_rejected_info_preauthorisation));
            }
            else if (auction.getPaymentMethod().equals("PAY_VIA_MYSEA")) {
                // Rejected bookings that are not price-on-request pick their info text by payment
                // method. Any other method leaves it unchanged, and statuses other than SOLD,
                // EXPIRED_TIMER and REJECTED show no decision layout at all.
                expirationOrRejectionInfo.setText(getString(R.string.booking_confirmation_booking_rejected_info_payment_via_mysea));
            }

        }
    }

    private void loadPoiPicture(final String urlToLoad) {
        if (urlToLoad == null || urlToLoad.trim().isEmpty()) {
            return;
        }
        // The "[size]" placeholder is replaced so the POI picture is requested at 800x600, with
        // the placeholders in options covering the loading, empty and failure states.
        final String url = urlToLoad.replace("[size]", "800x600");
        ImageView poiPictureImageView = (ImageView) this.findViewById(R.id.book_berth_poi_picture);

        imageLoader.displayImage(url, poiPictureImageView, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
            }
        });
    }

    /**
     * Set up the {@link android.app.ActionBar}.
     */
    public void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The toolbar's first child view gets its own click listener that calls onBackPressed, in
        // addition to the home item handled in onOptionsItemSelected.
        final View backArrowView = toolbar.getChildAt(0);
        backArrowView.setOnClickListener(v -> BookingPushDecisionActivity.this.onBackPressed());

        getSupportActionBar().setTitle(R.string.title_activity_booking_confirmation);

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When this activity is alone in its task there is no caller to receive a result. Starting
        // MyBookingsActivity means leaving this screen lands on the bookings list rather than
        // exiting the task.
        if (isTaskRoot()) {
            Intent intent = new Intent(getApplicationContext(), MyBookingsActivity.class);
            startActivity(intent);
            this.finish();
        }
        else {
            // send back message with parameter to update BerthBookings list onResult
            Intent intent = new Intent();
            // The berthBookedCode extra tells the caller to treat the outcome as a booking update,
            // and it is sent on every back press from a non-root task.
            intent.putExtra("berthBookedCode", true);
            setResult(Activity.RESULT_OK, intent);
            this.finish();
        }
    }

    public void continueToBook(View view) {
        // The auction is wrapped in a PoiDetailsRest and stored on the application, because the
        // booking screens read their POI details from there rather than from intent extras.
        app.setPoiDetails(new PoiDetailsRest(auction));

        Intent intent = new Intent(BookingPushDecisionActivity.this, BookYourBerthActivity.class);
        startActivityForResult(intent, 42982);
    }

    public void rejectBooking(View view) {
        // The decision request carries the token, the stored auction's id, false as the decision
        // flag and the user's locale, and it shows the smooth progress bar while it runs.
        new PriceOnRequestDecisionRequest(this, app.getSecurityContext().getToken(), auction.getAuctionId(), false,
                app.getSecurityContext().getUser().getLocale(), findViewById(R.id.smooth_progress_bar)).execute();
    }
}
