package com.fenraro.myseaapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.databinding.ActivityParkBookingConfirmationBinding;
import com.fenraro.myseaapp.persistence.rest.parks.ParkTicketRest;
import com.fenraro.myseaapp.util.LanguageUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The last screen of the park ticket flow. It shows the bought ticket that the booking data
 * request or the payment screen put in MySeaApp (getParkTicketForPayment). Back always reports a
 * finished booking.
 */
public class ParkBookingConfirmationActivity extends AppCompatActivity {
    public static final int ACTIVITY_CODE = 832;

    private ActivityParkBookingConfirmationBinding binding;
    private DisplayImageOptions options;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityParkBookingConfirmationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar();
        final MySeaApp app = (MySeaApp) getApplication();

        final ParkTicketRest parkTicket = app.getParkTicketForPayment();
        // Without the bought ticket there is nothing to confirm.
        if (parkTicket == null) {
            this.finish();
            return;
        }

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

        binding.bookingConfirmationThankYouText.setText(R.string.booking_confirmation_thank_you_title);

        // park picture
        loadParkPicture(parkTicket.getPicture(), (ImageView) findViewById(R.id.park_bookings_row_poi_picture));

        // The ticket row and the yacht row are both inside this screen's root; the ticket code
        // opens the barcode screen.
        parkTicket.fillBookingListViewWithAdditionalData(this, binding.getRoot(), app.getSecurityContext().getUser().getLocale(), true);
    }

    /**
     * Set up the {@link android.app.ActionBar}.
     */
    public void setupActionBar() {
        Toolbar toolbar = binding.toolbar;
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

    private void loadParkPicture(String urlToLoad, ImageView imageView) {
        if (urlToLoad == null || urlToLoad.trim().isEmpty()) {
            return;
        }
        // The [size] token in the picture URL becomes 800x600.
        imageLoader.displayImage(urlToLoad.replace("[size]", "800x600"), imageView, options);
    }

    /**
     * The result is always RESULT_OK with berthBookedCode true, so the park screens that started
     * the purchase close too and the flow unwinds.
     */
    @Override
    public void onBackPressed() {
        // send back message with parameter to update the bookings list onResult
        Intent returnIntent = new Intent();
        returnIntent.putExtra("berthBookedCode", true);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
