/*
 * Base activity for payment screens that works out what a payment is for and what to do once it
 * ends. onCreate reads the intent extras and the auction held on the application object. A park
 * offer extra marks a park payment, an addCardRequest extra switches to adding a card, and
 * otherwise the stored auction is paid. Subclasses call onSucessfulBooking or onFailedBooking when
 * the payment finishes, and getRevolutToken to get a token from the park offer or the auction.
 */
package com.fenraro.myseaapp.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.commons.PaymentOption;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionRest;
import com.fenraro.myseaapp.persistence.rest.parks.ConfirmParkOfferResponse;
import com.fenraro.myseaapp.persistence.rest.tokenisation.AddUserCardResult;
import com.fenraro.myseaapp.request.parks.BerthBookingBookingDataRequest;
import com.fenraro.myseaapp.request.parks.ParkTicketBookingDataRequest;

public abstract class AbstractPaymentCommons extends AppCompatActivity {

    protected AddUserCardResult addUserCardResult;
    protected MySeaApp app;
    protected PaymentOption paymentOption;
    protected AuctionRest auction;
    protected ConfirmParkOfferResponse parkOffer;
    protected boolean parkPayment = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (MySeaApp) getApplication();
        Bundle extras = getIntent().getExtras();
        // With no extras and no stored auction there is nothing to pay, so the screen finishes
        // before any field is set, and subclass code after super.onCreate sees null fields.
        if (extras == null && app.getAuctionForPayment() == null) {
            finish();
            return;
        }
        paymentOption = PaymentOption.DONT_SAVE_CARD;

        if (extras != null && extras.containsKey("paymentOption")) {
            // valueOf throws IllegalArgumentException if the string names no PaymentOption
            // constant; the default applies only when the key maps to null.
            paymentOption = PaymentOption.valueOf(extras.getString("paymentOption", PaymentOption.DONT_SAVE_CARD.name()));
        }

        //When booking a park
        if (extras != null && extras.containsKey("confirmParkOfferResponse")) {
            parkPayment = true;
            parkOffer = (ConfirmParkOfferResponse) extras.getSerializable("confirmParkOfferResponse");
        }

        //When adding a new card.
        if (extras != null && extras.containsKey("addCardRequest")) {
            // This check runs last, so an addCardRequest extra overrides a park offer in the same
            // intent and forces ADD_NEW_CARD.
            parkPayment = false;
            paymentOption = PaymentOption.ADD_NEW_CARD;
            addUserCardResult = (AddUserCardResult) extras.getSerializable("addCardRequest");
        }

        auction = app.getAuctionForPayment();
    }

    public void onSucessfulBooking() {
        if (parkPayment) {
            // Park payments go on to request park ticket booking data for the offer's payload, and
            // parkOffer must be non-null here.
            new ParkTicketBookingDataRequest(AbstractPaymentCommons.this, app.getSecurityContext(),
                    parkOffer.getPayload(), findViewById(R.id.smooth_progress_bar), false).execute();
        } else if (addUserCardResult != null) {
            // Adding a card returns the card result to the caller instead of making a booking
            // request.
            Intent i = new Intent();
            i.putExtra("addCardRequest", addUserCardResult);
            AbstractPaymentCommons.this.setResult(Activity.RESULT_OK, i);
            AbstractPaymentCommons.this.finish();
        } else {
            // Reads the auction from the application again rather than from the field, and throws
            // if none is stored.
            new BerthBookingBookingDataRequest(AbstractPaymentCommons.this, app.getSecurityContext(),
                    app.getAuctionForPayment().getAuctionId().toString(), findViewById(R.id.smooth_progress_bar), false).execute();
        }
    }

    public void onFailedBooking() {
        // RESULT_CANCELED is set before onBackPressed, so the caller sees a cancel when this
        // screen closes.
        AbstractPaymentCommons.this.setResult(Activity.RESULT_CANCELED);
        AbstractPaymentCommons.this.onBackPressed();
    }

    public String getRevolutToken() {
        // The park offer's token takes priority over the auction's, and the method returns null
        // when neither is present.
        if (parkOffer != null) {
            return parkOffer.getRevolutToken();
        } else if (auction != null) {
            return auction.getRevolutToken();
        }
        return null;
    }
}
