package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivabex.cardpayments.api.Environment;
import com.brivabex.cardpayments.api.Result;
import com.brivabex.cardpayments.api.RevolutPaymentApi;
import com.brivabex.cardpayments.core.api.UserType;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.commons.PaymentOption;
import com.fenraro.myseaapp.databinding.ActivityRevolutPaymentBinding;
import com.fenraro.myseaapp.persistence.rest.interfaces.PaymentRest;
import com.fenraro.myseaapp.util.AbstractPaymentCommons;
import com.fenraro.myseaapp.util.LanguageUtils;

/**
 * Pays a booking, or adds a card, with a new card through the card checkout of the Revolut
 * payment system. The screen has no UI of its own: it opens the checkout for the order token (the
 * add-card request's, else the park offer's or the auction's) and maps the checkout's result to
 * onSucessfulBooking or onFailedBooking.
 * <p>
 * Extras as for the other payment screens (see AbstractPaymentCommons): "paymentOption",
 * "confirmParkOfferResponse" or "addCardRequest". ADD_NEW_CARD asks the checkout to save the card
 * for the customer.
 */
public class RevolutPaymentActivity extends AbstractPaymentCommons {

    /**
     * The merchant public key: a setting, the system property "revolut.public.key" (a stand-in
     * value by default, not a real key).
     */
    public static final String REVOLUT_PUBLIC_KEY = System.getProperty("revolut.public.key", "pk_stand_in");

    private static final int CHECKOUT_REQUEST_CODE = 1390;

    private ActivityRevolutPaymentBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        binding = ActivityRevolutPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addProgressBar();

        // After a restore the checkout is already open and its result is still to come.
        if (savedInstanceState != null) {
            return;
        }
        String orderToken = addUserCardResult != null ? addUserCardResult.getRevolutToken() : getRevolutToken();
        if (orderToken == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.error_try_again), Toast.LENGTH_LONG).show();
            onFailedBooking();
            return;
        }

        RevolutPaymentApi.INSTANCE.init(Environment.PRODUCTION, REVOLUT_PUBLIC_KEY);
        UserType saveFor = PaymentOption.ADD_NEW_CARD.equals(paymentOption) ? UserType.CUSTOMER : null;
        Intent checkout = RevolutPaymentApi.INSTANCE.buildCardPaymentIntent(this, orderToken,
                new RevolutPaymentApi.Configuration.CardPayment(getCustomerEmail(), null, null, saveFor));
        startActivityForResult(checkout, CHECKOUT_REQUEST_CODE);
    }

    /**
     * The booking requests of onSucessfulBooking show and hide the smooth_progress_bar of the
     * screen, which this layout does not hold; it is added here, hidden.
     */
    private void addProgressBar() {
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setId(R.id.smooth_progress_bar);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        binding.main.addView(progressBar, params);
    }

    /**
     * The payer's e-mail, which the checkout then does not ask for: the add-card request's, else
     * the offer's, else the signed-in user's.
     */
    private String getCustomerEmail() {
        String email = null;
        if (addUserCardResult != null) {
            email = addUserCardResult.getClientEmail();
        } else {
            PaymentRest payment = parkOffer != null ? parkOffer : auction;
            if (payment != null) {
                email = payment.getClientEmail();
            }
        }
        if ((email == null || email.trim().isEmpty()) && app.getSecurityContext() != null
                && app.getSecurityContext().getUser() != null) {
            email = app.getSecurityContext().getUser().getEmail();
        }
        return email == null || email.trim().isEmpty() ? null : email.trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CHECKOUT_REQUEST_CODE) {
            Result result = RevolutPaymentApi.INSTANCE.mapIntentToResult(resultCode, data);
            if (result instanceof Result.Authorised) {
                onSucessfulBooking();
            } else {
                // No result means the user left the checkout; anything else is a payment that did
                // not go through.
                if (result != null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_try_again), Toast.LENGTH_LONG).show();
                }
                onFailedBooking();
            }
        } else if (requestCode == 29 || requestCode == 832) {
            // Back from the booking confirmation opened by onSucessfulBooking.
            Intent result = new Intent();
            result.putExtra("berthBookedCode", true);
            setResult(RESULT_OK, result);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
