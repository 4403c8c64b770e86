/*
 * Shows one park ticket offer and the yacht chosen for it, both passed in as serializable intent
 * extras, and starts the ticket confirmation request when the user taps to enter payment details.
 * onCreate reads the offer, fills the offer texts and picture through fillFormData, and fills the
 * yacht block through fillYachtData. onActivityResult forwards a successful booking result from
 * two downstream request codes to this activity's own caller and then closes. The Up button
 * behaves the same as back.
 */
package com.fenraro.myseaapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.persistence.rest.parks.ParkOfferDetailsRest;
import com.fenraro.myseaapp.request.parks.ParkTicketConfirmRequest;
import com.fenraro.myseaapp.util.CommonMetods;
import com.fenraro.myseaapp.util.LanguageUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BookParkTicketActivity extends AppCompatActivity {
    public static final int ACTIVITY_CODE = 525;

    private YachtRest yachtRest;
    private ParkOfferDetailsRest parkOfferDetails;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    /**
     * One pattern is used both to parse the offer's dateFrom string and to format the computed end
     * date, so dateFrom must arrive in day.month.year form for the period line to be filled.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");

    @Override
    protected void attachBaseContext(Context context) {
        // The locale-adjusted context has to be attached before super so that every resource
        // string this activity loads resolves in the language LanguageUtils selects.
        Context cnt = LanguageUtils.updateBaseContextLocale(context);
        super.attachBaseContext(cnt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_park_ticket);
        setupActionBar();

        //get data transfered to this Activity
        parkOfferDetails = (ParkOfferDetailsRest) getIntent().getSerializableExtra("parkTicketDetails");
        // Without the offer nothing on the screen can be filled. The return stops onCreate from
        // going on to dereference the null details after finish.
        if (parkOfferDetails == null) {
            // something wrong. Exit this activity
            finish();
            return;
        }

        yachtRest = (YachtRest) getIntent().getSerializableExtra("parkOfferChosenYacht");

        // fill view data
        fillFormData(parkOfferDetails);
        fillYachtData(yachtRest);

        //picture loader params
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.picture_placeholder_loading)
                .showImageForEmptyUri(R.drawable.picture_placeholder_loading)
                .showImageOnFail(R.drawable.picture_placeholder_loading)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * The public void method with a single View parameter matches the signature an android:onClick
     * layout attribute requires. It hands the session's security context, the offer, the yacht and
     * the progress bar view to ParkTicketConfirmRequest, which does the remaining work.
     */
    public void enterPaymentDetailsOnClick(final View view) {
        MySeaApp app = (MySeaApp) getApplication();
        View progressView = findViewById(R.id.smooth_progress_bar);

        final ParkTicketConfirmRequest request =
                new ParkTicketConfirmRequest(this, app.getSecurityContext(), parkOfferDetails, yachtRest, progressView);
        request.execute();
    }

    public void parkRulesOnClick(final View view) {
        // The code of conduct string is parsed as a URI and opened with ACTION_VIEW, so whichever
        // installed app handles that URI shows the rules.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(parkOfferDetails.getCodeOfConduct())));
    }

    private void fillYachtData(YachtRest yacht) {
        //find root view
        View rootLayout = findViewById(R.id.selected_yacht);
        // YachtRest fills the yacht parameters itself into the included selected_yacht layout,
        // with this activity as the context.
        yacht.fillYachtParams(BookParkTicketActivity.this, rootLayout);
    }

    private void fillFormData(final ParkOfferDetailsRest parkOfferDetails) {
        loadPoiPicture(parkOfferDetails.getPicture());

        final TextView headerTextView = (TextView) findViewById(R.id.book_park_ticket_title);
        headerTextView.setText(parkOfferDetails.getParkName());

        // text
        TextView parkOfferDescription = ((TextView) BookParkTicketActivity.this.findViewById(R.id.book_park_ticket_description));
        // Offers longer than one day use the multi-day text, which also shows the day count; 1, 0
        // or any lower value falls back to the one-day text. For 3 days the text gets min length,
        // max length and 3. toPlainString keeps the lengths out of exponent notation.
        if (parkOfferDetails.getNumberOfDays().intValue() > 1) {
            parkOfferDescription.setText(this.getString(R.string.park_offer_row_description_text_multiple_days, parkOfferDetails.getMinLength().toPlainString(), parkOfferDetails.getMaxLength().toPlainString(), parkOfferDetails.getNumberOfDays()));
        }
        else {
            parkOfferDescription.setText(this.getString(R.string.park_offer_row_description_text_one_day, parkOfferDetails.getMinLength().toPlainString(), parkOfferDetails.getMaxLength().toPlainString()));
        }

        // validity
        ((TextView) BookParkTicketActivity.this.findViewById(R.id.book_park_ticket_validity)).setText(parkOfferDetails.getValidity());

        // price
        TextView priceTextView = ((TextView) BookParkTicketActivity.this.findViewById(R.id.book_park_ticket_total_price));
        // For EUR offers only one price is shown. Any other currency shows the original price
        // together with the EUR equivalent from getPriceEUR, both rounded to two decimals by
        // formatPrice.
        if (parkOfferDetails.getCurrency().equals("EUR")) {
            priceTextView.setText(this.getString(R.string.details_berthbooking_price, parkOfferDetails.getCurrency(), formatPrice(parkOfferDetails.getPrice())));
        }
        else {
            priceTextView.setText(this.getString(R.string.book_berth_price_with_eur, parkOfferDetails.getCurrency(), formatPrice(parkOfferDetails.getPrice()), formatPrice(parkOfferDetails.getPriceEUR())));
        }

        // information - optional
        if (parkOfferDetails.getTicketInfo() != null) {
            // The info block is made visible only when ticketInfo is non-null; otherwise it keeps
            // the visibility set in the layout.
            BookParkTicketActivity.this.findViewById(R.id.book_park_validity_info_layout).setVisibility(View.VISIBLE);
            ((TextView) BookParkTicketActivity.this.findViewById(R.id.book_park_validity_info_text)).setText(parkOfferDetails.getTicketInfo());
        }

        // If parsing dateFrom or computing the end date throws, the exception is only printed and
        // the period view keeps its layout text.
        try {
            Date toDate = CommonMetods.addDays(sdf.parse(parkOfferDetails.getDateFrom()), parkOfferDetails.getNumberOfDays());
            ((TextView) BookParkTicketActivity.this.findViewById(R.id.book_park_ticket_period)).setText(parkOfferDetails.getDateFrom() + " - " + sdf.format(toDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String formatPrice(BigDecimal priceToFormat) {
        // Rounds to two decimals with half-up: 12.345 becomes 12.35, 12.344 becomes 12.34 and 12.3
        // becomes 12.30.
        BigDecimal result = priceToFormat.setScale(2, BigDecimal.ROUND_HALF_UP);
        return result.toPlainString();
    }

    private void loadPoiPicture(final String urlToLoad) {
        // A null or blank URL loads nothing, so the image view keeps whatever the layout gives it.
        if (urlToLoad == null || urlToLoad.trim().isEmpty()) {
            return;
        }
        // The "[size]" placeholder in the picture URL is replaced so that the image is requested
        // at 800x600.
        final String url = urlToLoad.replace("[size]", "800x600");
        ImageView poiPictureImageView = (ImageView) this.findViewById(R.id.book_park_ticket_picture);

        // The listener methods are empty. The loading, empty and failure states are covered only
        // by the placeholder drawables configured in options.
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
        // After the toolbar is installed as the support action bar, getSupportActionBar returns
        // it, so the calls below do not operate on a null bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.title_activity_book_park_ticket);

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request codes 129 and 159, a RESULT_OK whose extras carry berthBookedCode true is
        // passed unchanged to this activity's caller and this screen closes, which lets the
        // success travel back up the chain of screens. Any other outcome for those codes leaves
        // the screen open.
        switch (requestCode) {
            case 129:
            case 159:
                if (resultCode == Activity.RESULT_OK) {
                    if (data.getExtras() != null && data.getExtras().getBoolean("berthBookedCode", false)) {
                        // if booking is successful, return to this activity caller.
                        setResult(Activity.RESULT_OK, data);
                        finish();
                        break;
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar Up arrow arrives as android.R.id.home and is treated exactly like the back
        // button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
