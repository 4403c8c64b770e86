/*
 * Asks the user to confirm the pay-berth location detected around them. onCreate sends an
 * AroundMePayableBerthsRequest, and its response is delivered to handleResults. handleResults
 * keeps only the POIs whose ids are among the pay-berth locations where the user is. It stores
 * them in the app for PayBerthActivity and shows the first one. Confirming opens PayBerthActivity
 * with that POI's UUID; a null or empty result, or the "not here" button, opens the manual
 * selection screen, and each path finishes this activity.
 */
package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.fenraro.myseaapp.persistence.rest.SearchResults;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.request.berthbooking.AroundMePayableBerthsRequest;
import com.fenraro.myseaapp.util.LanguageUtils;

import java.util.List;

public class PayBerthLocationConfirmationActivity extends MenuBaseActivity {

	private PoiRest poi;
	/**
	 * Extra key written by confirmLocation and read by PayBerthActivity to find the chosen
	 * location.
	 */
	public static final String CHOOSEN_POI_UUID = "payBerthChosenPoiUuid";
	
	public PayBerthLocationConfirmationActivity() {
		super(R.id.nav_pay_berth, R.string.menu_pay_berth_label);
	}
	
	@Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(base));
    }
	
	@Override
    protected void onResume() {
		super.onResume();
		
		SharedPreferences sharedPreferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
		Boolean logedOut = sharedPreferences.getBoolean("logout", false);

		if (logedOut) {
			finish();
		} 
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_berth_location_confirmation);
      
    	sendRequest();
	}
	
	
	private void sendRequest() {
		SecurityContext context = app.getSecurityContext();
		// Sends the session token and user locale; the response arrives in handleResults.
		AroundMePayableBerthsRequest aroundMeRequest = new AroundMePayableBerthsRequest(this, context.getToken(), context.getUser().getLocale(), findViewById(R.id.smooth_progress_bar));
		aroundMeRequest.execute();
	}
	
	public void handleResults(SearchResults searchResults) {
		// A null result is treated like the user answering "not here".
		if (searchResults == null) {
			notHereOnClick(null);
			return;
		}
		// Stored in the app before any checks, so PayBerthActivity can read the filtered list even
		// when it is empty.
		List<PoiRest> poisAroundMe = searchResults.getAllPoiRestsWithId(app.getPayBerthLocations().getListOfPoiIdsWhereIsUser(app, this));
		app.setPayBerthAroundMe(poisAroundMe);
	    // Falls back to manual selection when either the filtered list or the raw result list is
	    // empty.
	    if (poisAroundMe.isEmpty() || searchResults.getResults().isEmpty()) {
	    	notHereOnClick(null);
	    } else {
	    	findViewById(R.id.pay_berth_layout).setVisibility(View.VISIBLE);
	    	
	    	// The first matching POI is the one shown and the one passed on by confirmLocation.
	    	poi = poisAroundMe.get(0);
	    	
	    	View locationView = findViewById(R.id.pay_berth_confirm_location_row);
	    	PoiRest.fillSearchResultView(this, locationView, poi, app);

		}
	}
	
	public void notHereOnClick(View view) {
		// Starts the selection screen and finishes this one, so back does not return here.
		Intent intent = new Intent(this, PayBerthLocationConfirmationSelectionActivity.class);
		startActivity(intent);
		finish();
	}
	
	public void confirmLocation(View view) {
		Intent intent = new Intent(this, PayBerthActivity.class);
		// poi is set only by handleResults, so confirming needs a non-empty result first.
		intent.putExtra(CHOOSEN_POI_UUID, poi.getUuid());
		startActivity(intent);
		finish();
	}
	
}
