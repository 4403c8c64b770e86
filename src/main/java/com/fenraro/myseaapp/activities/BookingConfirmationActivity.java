/*
 * Shows the confirmation screen after a berth booking, using the POI details and the auction that
 * MySeaApp already holds instead of intent extras. onCreate closes at once unless the POI details
 * and their reservation proposal result are present. It then resets the flow timers, loads the POI
 * picture, lets the auction fill the booking row, shows the rating, asks for a phone number when
 * the user has none, and adjusts the layouts for on-request auction types. Leaving the screen by
 * back or Up always returns RESULT_OK with berthBookedCode set to true.
 */
package com.fenraro.myseaapp.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.Media;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionStatus;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionType;
import com.fenraro.myseaapp.request.UserProfileRequest;
import com.fenraro.myseaapp.util.LanguageUtils;
import com.fenraro.myseaapp.util.TimerUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class BookingConfirmationActivity extends AppCompatActivity {
    public static final int ACTIVITY_CODE = 29;

    private DisplayImageOptions options;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    protected void attachBaseContext(Context context) {
        Context cnt = LanguageUtils.updateBaseContextLocale(context);
        super.attachBaseContext(cnt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_confirmation);
        setupActionBar();
        final MySeaApp app = (MySeaApp) getApplication();

        final PoiDetailsRest poiDetails = app.getPoiDetails();
        // Both the POI details and its reservation proposal result must be set on the application
        // by earlier screens. If either is missing the activity just finishes.
        if (poiDetails == null || poiDetails.getReservationProposalResult() == null) {
            this.finish();
            return;
        }

        // reset timer that were defined in previous flow activities
        TimerUtils.resetDefinedTimers();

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

        // The auction stored on the application for payment decides where the picture goes, fills
        // the booking row and controls the on-request layouts below.
        AuctionRest auction = app.getAuctionForPayment();
        // poi poi picture
        if (!poiDetails.getMedia().isEmpty()) {
            String poiPictureUrl = ((Media) poiDetails.getMedia().get(0)).getFileLocation();
            // Only the first media item is used. For availability-on-request or price-on-request
            // auctions that still have a waiting timer expiry, the picture goes into the
            // on-request row's image view. Every other case uses the last-bookings row image view.
            if ((auction.getAuctionType().equals(AuctionType.AVAILABILITY_ON_REQUEST) || auction.getAuctionType().equals(AuctionType.PRICE_ON_REQUEST))
                    && auction.getWaitingTimerExpires() != null) {
                loadPoiPicture(poiPictureUrl, (ImageView) BookingConfirmationActivity.this.findViewById(R.id.booking_confirmation_availability_on_request_row_poi_picture));
            }
            else {
                loadPoiPicture(poiPictureUrl, (ImageView) BookingConfirmationActivity.this.findViewById(R.id.last_bookings_row_poi_picture));
            }
        }

        // thank you message for booking Berth
        TextView thanksTextView = ((TextView) findViewById(R.id.booking_confirmation_thank_you_text));

        // AuctionRest fills the my_bookings_future_row view itself and formats its values with the
        // logged-in user's locale.
        auction.fillBookingListViewWithAdditionalData(this, findViewById(R.id.my_bookings_future_row), app.getSecurityContext().getUser().getLocale());

        // review
        if (poiDetails.getTotalNumberOfEvaluations() > 0 && poiDetails.getQuestionaryTotalRating() > 0) {
            // The rating line appears only when there is at least one evaluation and the total
            // rating is above zero. It combines the formatted rating with the count, for example
            // the rating followed by a "12 reviews"-style label.
            findViewById(R.id.evaluation_rating_container).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.evaluation_rating_text)).setText(poiDetails.getQuestionaryTotalRatingForView() + " " + getString(R.string.number_of_reviews_label, poiDetails.getTotalNumberOfEvaluations()));
        }

        // show warning if missing phone number for the user
        if (app.getSecurityContext().getUser().getPhone() == null || app.getSecurityContext().getUser().getPhone().trim().isEmpty()) {
            // The platform alert icon is tinted red so the missing-phone dialog stands out from
            // the confirmation content.
            Drawable alertIcon = ContextCompat.getDrawable(this, android.R.drawable.ic_dialog_alert);
            DrawableCompat.setTint(alertIcon, Color.RED);

            new AlertDialog.Builder(this).setIcon(alertIcon)
                    .setTitle(getString(R.string.booking_confirmation_missing_phone_title))
                    .setMessage(getString(R.string.booking_confirmation_missing_phone_text))
                    .setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The security context is read again when the button is clicked, not
                            // captured when the dialog was built, so the request uses the token,
                            // user id and locale that are current at that moment.
                            SecurityContext securityContext = app.getSecurityContext();
                            final UserProfileRequest request = new UserProfileRequest(BookingConfirmationActivity.this, securityContext.getToken(), securityContext.getUser().getUserUuid(),
                                    securityContext.getUser().getLocale(), findViewById(R.id.smooth_progress_bar));
                            // open user profile activity
                            request.execute(true);
                        }
                    })
                    .setNegativeButton(R.string.alert_dialog_dissmiss_label, null).show();
        }

        // For the two on-request auction types the generic thank-you block is hidden. The
        // on-request block is hidden when the status is SOLD and shown for every other status.
        if (AuctionType.AVAILABILITY_ON_REQUEST.equals(auction.getAuctionType())
                || AuctionType.PRICE_ON_REQUEST.equals(auction.getAuctionType())) {
            findViewById(R.id.booking_confirmation_thank_you_layout).setVisibility(View.GONE);

            if (AuctionStatus.SOLD.equals(auction.getAuctionStatus())) {
                findViewById(R.id.booking_confirmation_availability_on_request_sold_layout).setVisibility(View.GONE);
            }
            else {
                findViewById(R.id.booking_confirmation_availability_on_request_sold_layout).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Set up the {@link android.app.ActionBar}.
     */
    public void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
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

    private void loadPoiPicture(final String urlToLoad, ImageView imageView) {
        // A null or blank URL leaves the chosen image view with the layout's content. Otherwise
        // "[size]" is replaced to request an 800x600 image, and the placeholder drawables in
        // options cover the loading, empty and failure states.
        if (urlToLoad == null || urlToLoad.trim().isEmpty()) {
            return;
        }
        String url = urlToLoad.replace("[size]", "800x600");

        imageLoader.displayImage(url, imageView, options, new SimpleImageLoadingListener() {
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

    @Override
    public void onBackPressed() {
        // send back message with parameter to update BerthBookings list onResult
        Intent returnIntent = new Intent();
        // Back always reports a successful booking under the berthBookedCode key, the same key
        // BookParkTicketActivity.onActivityResult checks, so callers waiting on that key can
        // refresh or close.
        returnIntent.putExtra("berthBookedCode", true);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
