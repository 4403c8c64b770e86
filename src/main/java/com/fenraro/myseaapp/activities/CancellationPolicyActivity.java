/*
 * Lists cancellation rules, one paragraph per rule, and, when the extra flag is set, lets the user
 * cancel the current booking. onCreate takes the rules either from the booking or auction held by
 * MySeaApp or from the reservation proposal of the POI being viewed, and closes at once when there
 * are none. The cancel button starts BookingCancellationFeeRequest, and showCancellationDialog
 * shows the returned fee; on confirmation it sends CancelBookingRequest with that same fee.
 * bookingId supplies the identifier for both requests.
 */
package com.fenraro.myseaapp.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.berthbooking.BookingCancellationFeeResult;
import com.fenraro.myseaapp.persistence.rest.berthbooking.CancellationPolicyRest;
import com.fenraro.myseaapp.request.berthbooking.BookingCancellationFeeRequest;
import com.fenraro.myseaapp.request.berthbooking.CancelBookingRequest;
import com.fenraro.myseaapp.util.CommonMetods;
import com.fenraro.myseaapp.util.LanguageUtils;

import java.util.List;

public class CancellationPolicyActivity extends AppCompatActivity {

	/**
	 * False unless the starting intent sets the extra; it decides both where the rules come from
	 * and whether the cancel button appears.
	 */
	private boolean showAdditionalCancellationData;
	private MySeaApp app;
	/**
	 * Extra key that callers set to request the booking-related rules and the cancel button.
	 */
	public static final String SHOW_ADDITIONAL_CANCELLATION_DATA_BUNDLE = "showAdditionalCancellationData";
    public static final int CANCELLATION_REQUEST_CODE = 67;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(newBase));
    }

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cancellation_policy);
		setupActionBar();
		app = (MySeaApp)getApplication();
		
		Bundle args = getIntent().getExtras();
		if (args != null && args.containsKey(SHOW_ADDITIONAL_CANCELLATION_DATA_BUNDLE)) {
			showAdditionalCancellationData = args.getBoolean(SHOW_ADDITIONAL_CANCELLATION_DATA_BUNDLE);
		}

		List<CancellationPolicyRest> cancellationPolicies = null;
		// With the flag set, the booking wins over the auction; without it, the rules come from
		// the POI details' reservation proposal result.
		if (showAdditionalCancellationData) {
			if (app.getBerthBookingDetails() != null) {
				cancellationPolicies = app.getBerthBookingDetails().getCancelationPolicies();
			} else if (app.getAuctionForPayment() != null) {
				cancellationPolicies = app.getAuctionForPayment().getCancelationPolicies();
			}
		} else {
			cancellationPolicies = app.getPoiDetails().getReservationProposalResult().getCancellationPolicies();
		}
		
		// An empty or missing rule list closes the screen, including the case where the flag is
		// set but neither a booking nor an auction exists.
		if (cancellationPolicies == null || cancellationPolicies.isEmpty()) {
			finish();
			return;
		}
		
		TextView ruleText = (TextView)findViewById(R.id.cancellationPolicyText);
		StringBuilder textBuilder = new StringBuilder();
		for(CancellationPolicyRest rule : cancellationPolicies) {
			// Each rule fills the row template with its minimum day count and its percentage
			// formatted by bigDecimalToString, and a blank line separates the rows.
			textBuilder.append(getString(R.string.cancellation_policy_text_row, rule.getMinDaysForCancelation(), CommonMetods.bigDecimalToString(rule.getPercentageForCancelation())));
			textBuilder.append("\n\n");
		}

		ruleText.setText(textBuilder.toString());

		if (showAdditionalCancellationData) {
			findViewById(R.id.cancellation_policy_button).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The booking whose rules are shown: the one from My bookings, else the auction for payment.
	 */
	private Long bookingId() {
		// The booking's reference id takes precedence over the auction id; the cancel button
		// appears only after onCreate found rules on a booking or an auction, so one of them is
		// set.
		return app.getBerthBookingDetails() != null ? app.getBerthBookingDetails().getReferenceId() : app.getAuctionForPayment().getAuctionId();
	}

	public void cancelBooking(View view) {
		// Asks for the cancellation fee first, sending the id as a string with the session token
		// and user locale; the progress bar view is handed to the request.
		new BookingCancellationFeeRequest(this, app.getSecurityContext().getToken(),
										  bookingId().toString(),
										  app.getSecurityContext().getUser().getLocale(),
										  findViewById(R.id.smooth_progress_bar)).execute();
	}

	public void showCancellationDialog(final BookingCancellationFeeResult result) {
		Drawable alertIcon = ContextCompat.getDrawable(this, android.R.drawable.ic_dialog_alert);
		DrawableCompat.setTint(alertIcon, Color.RED);
		// The message shows the fee and currency from the result; the confirming button sends the
		// cancellation with that fee, and the dismiss button only closes the dialog.
		new AlertDialog.Builder(this, R.style.Theme_MyDialog)
				.setIcon(alertIcon)
				.setTitle(getString(R.string.cancellation_policy_alert_dialog_title))
				.setMessage(getString(R.string.cancellation_policy_alert_dialog_text, result.getCancelationFee().toString(), result.getCurrency()))
				.setPositiveButton(R.string.cancellation_policy_alert_dialog_cancel_booking_label, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						new CancelBookingRequest(CancellationPolicyActivity.this,
								app.getSecurityContext().getToken(),
								bookingId(),
								result.getCancelationFee(),
								app.getSecurityContext().getUser().getLocale(),
								findViewById(R.id.smooth_progress_bar)).execute();
					}
				})
				.setNegativeButton(R.string.alert_dialog_dissmiss_label, null).show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow closes this screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	/**
     * Sets up toolbar for the activity.
     */
    public void setupActionBar() {
		Toolbar actionBarToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(actionBarToolbar);
        getSupportActionBar().setTitle(R.string.title_activity_cancellation_policy);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
