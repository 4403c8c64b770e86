/*
 * Pays for a berth at a chosen location for a one-night period starting now. onCreate takes the
 * location from a POI UUID passed by the confirmation screen, or otherwise shows the title of the
 * first entry in the app's around-me list. It also sets the dates, shows the yacht and attaches an
 * empty additional-services adapter. After onCreate, every onResume sends a
 * ReservationProposalRequest whose result comes back through fillReservationResult. That method
 * stores the accepted proposal and fills the services list. The search button sends a
 * DetailsRequest carrying that proposal, and a RESULT_OK from the booking screen closes this one.
 */
package com.fenraro.myseaapp.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.AdditionalServicesAdapter;
import com.fenraro.myseaapp.persistence.rest.AutocompleteResult;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionType;
import com.fenraro.myseaapp.persistence.rest.berthbooking.ReservationProposalResult;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.request.DetailsRequest;
import com.fenraro.myseaapp.request.ReservationProposalRequest;
import com.fenraro.myseaapp.util.CommonMetods;
import com.fenraro.myseaapp.util.LanguageUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PayBerthActivity extends MenuBaseActivity {
	
	/**
	 * Set once by setDefaultDates to now; dateTo is one day later, and nothing in this activity
	 * changes them.
	 */
	private Date dateFrom;
	private Date dateTo;

	private YachtRest chosenYacht;
	private TextView nights;
	
	private AlertDialog dialog;
	final SimpleDateFormat sdf2 = new SimpleDateFormat("EEE, dd.MM.yyyy");

	private AdditionalServicesAdapter filterAdapter;
	/**
	 * Holds the last proposal passed to fillReservationResult; it stays null until the first
	 * response and is passed to DetailsRequest as it is.
	 */
	private ReservationProposalResult acceptedProposal;

	/**
	 * Set only when the intent carries CHOOSEN_POI_UUID; while it is null, neither the proposal
	 * request nor the details request is sent.
	 */
	private AutocompleteResult poi;
	
	 @Override
    protected void onResume() {
		super.onResume();
		
		SharedPreferences sharedPreferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
		Boolean logedOut = sharedPreferences.getBoolean("logout", false);

		if (logedOut) {
			finish();
		} else {
			// onResume follows onCreate, so poi and filterAdapter are already set here; the
			// proposal is requested again each time the screen resumes.
			sendNewReservationProposalRequest();
		}
	}
	
	public PayBerthActivity() {
		super(R.id.nav_pay_berth, R.string.menu_pay_berth_label);
	}
	
	@Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(base));
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_berth);
		
		YachtRest yacht = app.getSecurityContext().getYacht();
        if (yacht == null) {
        	Drawable warningIcon = ContextCompat.getDrawable(this, android.R.drawable.ic_dialog_alert);
        	DrawableCompat.setTint(warningIcon, Color.RED);
        	
			new AlertDialog.Builder(this).setIcon(warningIcon).setTitle(getString(R.string.berthbooking_no_yacht_info_label)).setMessage(getString(R.string.berthbooking_no_yacht_data))
		    .setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) { 
		        	dialog.dismiss();
		    		Intent intent = new Intent(getApplicationContext(), MyYachtsActivity.class);
		    		startActivity(intent);
		    		finish();
		        }
		     }).show();
		} else {
			// The UUID extra comes from PayBerthLocationConfirmationActivity.confirmLocation;
			// without it, only a location label is shown and poi stays null.
			if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(PayBerthLocationConfirmationActivity.CHOOSEN_POI_UUID)) {
				String chosenPoi = getIntent().getStringExtra(PayBerthLocationConfirmationActivity.CHOOSEN_POI_UUID);
				// Looks the UUID up in the app's pay-berth locations; the label uses the location
				// name in the user's locale.
				poi = getPoi(chosenPoi);
				TextView location = (TextView) findViewById(R.id.payBerthLocation);
				location.setText(poi.getLocation().getName().getText(app.getSecurityContext().getUser().getLocale()));
			} else {
				// Takes the first POI stored by the confirmation screen; it is used only for its
				// title.
				PoiRest poiRest = app.getPayBerthAroundMe().get(0);
				TextView location = (TextView) findViewById(R.id.payBerthLocation);
				location.setText(poiRest.getTitle().getTitle());
			}
		
			setDefaultDates();
			
			chosenYacht = app.getSecurityContext().getYacht();
			
			View yachtView = findViewById(R.id.main_yacht);
			chosenYacht.fillYachtParams(this, yachtView);
			yachtView.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
		    		Intent intent = new Intent(getApplicationContext(), ChooseYachtActivity.class);
		    		intent.putExtra("includeMainYacht", true);
		    		// Request code 27 is matched in onActivityResult to take the chosen yacht.
		    		startActivityForResult(intent, 27);
		        }
		    });
			
			ListView additionalServices =  (ListView) findViewById(R.id.additionalServices);
			// Starts empty; fillReservationResult adds the services from each proposal and
			// getAllSelected feeds the next proposal request.
			filterAdapter = new AdditionalServicesAdapter(this);
			additionalServices.setAdapter(filterAdapter);
		}
	}
	

	/**
	 * Scans the results in order and returns the first whose UUID equals the given one, or null
	 * when none match.
	 */
	private AutocompleteResult getPoi(String chosenPoi) {
		for (AutocompleteResult autocompleteResult : app.getPayBerthLocations().getResults()) {
			if (autocompleteResult.getUuid().equals(chosenPoi)) {
				return autocompleteResult;
			}
		}
		return null;
	}

	public void fillReservationResult(ReservationProposalResult reservationProposalResult) {
		acceptedProposal = reservationProposalResult;
		// Hides the services section when there is no offer, no services object, or an empty
		// service list; otherwise adds them and shows the section.
		if (reservationProposalResult.getOffer() == null || reservationProposalResult.getOffer().getAdditionalServicesRest() == null || reservationProposalResult.getOffer().getAdditionalServicesRest().getServices().isEmpty()) {
			findViewById(R.id.pay_berth_additional_services_layout).setVisibility(View.GONE);
		} else {
			filterAdapter.add(reservationProposalResult.getOffer().getAdditionalServicesRest().getServices());
			filterAdapter.notifyDataSetChanged();
			findViewById(R.id.pay_berth_additional_services_layout).setVisibility(View.VISIBLE);
		}
	}
	
	private void sendNewReservationProposalRequest() {
		if (poi != null && filterAdapter != null) {
	        // Every request is a JUST_PAYMENT auction for the current poi, yacht and dates, and
	        // carries the services selected so far.
	        ReservationProposalRequest reservationProposalRequest = new ReservationProposalRequest(app, this, findViewById(R.id.smooth_progress_bar), poi.getUuid(), poi.getType(), chosenYacht, dateFrom, dateTo, AuctionType.JUST_PAYMENT, filterAdapter.getAllSelected());
	        reservationProposalRequest.execute(); 
		}
	}

	private void setDefaultDates() {

		// The period starts now and ends one day later; nightsBetween gives the count shown in the
		// nights label.
		dateFrom = new Date();

		dateTo = CommonMetods.addOneDay(new Date());

		// fill nights
		nights = (TextView) findViewById(R.id.berthbooking_nights_number);
		nights.setText(getString(R.string.berthbooking_search_nights_label, CommonMetods.nightsBetween(dateFrom, dateTo)));

		// fill dates
		TextView periodText = (TextView) findViewById(R.id.berthbooking_period_text);
		periodText.setText(sdf2.format(dateFrom) + " - "
				+ sdf2.format(dateTo));


	}

	public void berthbookingSearchOnClick(View view) {
      	// Without a confirmed POI the button does nothing.
      	if (poi == null) {
      		return;
      	}
      	// The accepted proposal from the last response is sent with the same location, yacht,
      	// dates and auction type as the proposal request.
      	DetailsRequest detailsRequest = new DetailsRequest(app, this, findViewById(R.id.smooth_progress_bar), poi.getUuid(), poi.getType(), chosenYacht, dateFrom, dateTo, AuctionType.JUST_PAYMENT, acceptedProposal);
      	detailsRequest.execute(); 
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
	    switch (requestCode) {
	        // The booking screen that DetailsRequest opens for the payment; a paid berth closes this one.
	        case BookYourBerthActivity.ACTIVITY_CODE :
	        if (resultCode == Activity.RESULT_OK) {
	    		finish();
	        }
	        break;
	        case 27:
	        if (resultCode == Activity.RESULT_OK) {
	        	// The yacht comes back in the "yacht" extra and is used by the next proposal and
	        	// details requests.
	        	chosenYacht = (YachtRest) data.getExtras().getSerializable("yacht");
	    		chosenYacht.fillYachtParams(this, null);
	        }
	        break;
	        default:
	            super.onActivityResult(requestCode, resultCode, data);
	    }
	}
}
