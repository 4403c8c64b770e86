/*
 * Fills a "further information" screen for the current point of interest from app.getPoiDetails(),
 * showing each section's layout only when that field has data. List fields are joined with " | "
 * and multilingual fields are read through getText with the signed-in user's locale. The layout,
 * the poi field and the action bar come from AbstractDetailsActivity.
 */
package com.fenraro.myseaapp.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.InternationalTextRest;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;

public class FurtherInformationActivity extends AbstractDetailsActivity {

    public FurtherInformationActivity() {
        super(R.layout.activity_further_information, false, true);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Without a point of interest there is nothing to show, so the screen closes.
        if(poi == null) {
            finish();
            return;
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.title_activity_further_information);

        // The user's locale picks the language of every InternationalTextRest value below.
        String locale = app.getSecurityContext().getUser().getLocale();

        PoiDetailsRest poiDetailsRest = app.getPoiDetails();

        StringBuilder paymentOptionsText;
        // Joins the options with " | " between them, e.g. ["Cash", "Card"] gives "Cash | Card"; a
        // null or empty list leaves the section untouched.
        if(poiDetailsRest.getPaymentOptions() != null && !poiDetailsRest.getPaymentOptions().isEmpty()) {
            findViewById(R.id.further_info_price_payment_options_layout).setVisibility(View.VISIBLE);
            paymentOptionsText = new StringBuilder();
            boolean first = true;
            for(String poiPayment : poiDetailsRest.getPaymentOptions()) {
                if(first) first = false;
                else {
                    paymentOptionsText.append(" | ");
                }
                paymentOptionsText.append(poiPayment);

            }
            ((TextView)findViewById(R.id.further_info_price_payment_options_text)).setText(paymentOptionsText);
        }

        // The payment note shows only when the localized text exists and is not blank; it is shown
        // trimmed.
        if(poiDetailsRest.getPaymentComment() != null && poiDetailsRest.getPaymentComment().getText(locale) != null && !poiDetailsRest.getPaymentComment().getText(locale).trim().isEmpty()) {
            findViewById(R.id.further_info_payment_note_layout).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.further_info_payment_note_text)).setText(app.getPoiDetails().getPaymentComment().getText(locale).trim());
        }

        if(poiDetailsRest.getAwards() != null && !poiDetailsRest.getAwards().isEmpty()) {
            findViewById(R.id.further_info_awards_layout).setVisibility(View.VISIBLE);
            // The builder is reused for awards, with the separator added before each award after
            // the first.
            paymentOptionsText = new StringBuilder();
            boolean notFirst = false;
            for(InternationalTextRest award : poiDetailsRest.getAwards()) {
                if(notFirst) paymentOptionsText.append(" | "); else notFirst = true;
                paymentOptionsText.append(award.getText(locale));
            }
            ((TextView)findViewById(R.id.further_info_awards_text)).setText(paymentOptionsText);
        }

        if(poiDetailsRest.getBottomType() != null && !poiDetailsRest.getBottomType().isEmpty()) {
            findViewById(R.id.further_info_bottom_type_layout).setVisibility(View.VISIBLE);
            // Bottom types are joined the same way, each read in the user's locale.
            paymentOptionsText = new StringBuilder();
            boolean notFirst = false;
            for(InternationalTextRest bot : poiDetailsRest.getBottomType()) {
                if(notFirst) paymentOptionsText.append(" | "); else notFirst = true;
                paymentOptionsText.append(bot.getText(locale));
            }
            ((TextView)findViewById(R.id.further_info_bottom_type_text)).setText(paymentOptionsText);
        }

        // Reservation text is shown as delivered, without localization.
        if(poiDetailsRest.getReservationPossibility() != null && !poiDetailsRest.getReservationPossibility().isEmpty()) {
            findViewById(R.id.further_info_reservation_possibility_layout).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.further_info_reservation_possibility_text)).setText(poiDetailsRest.getReservationPossibility());
        }

        // Connector type is checked only for null before its localized text is set.
        if(poiDetailsRest.getConnectorType() != null) {
            findViewById(R.id.further_info_connector_type_layout).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.further_info_connector_type_text)).setText(poiDetailsRest.getConnectorType().getText(locale));
        }

    }
}
