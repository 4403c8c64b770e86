/*
 * Shows the list of park offers handed over in the starting intent. onCreate reads the
 * "parkOffers" ParkSearchResult, the "parkId" string and the "parkOfferChosenYacht" yacht from the
 * intent extras. It builds a ParkOffersAdapter from them, the user's locale and the progress bar.
 * Without a "parkOffers" extra the screen goes straight back. A result under request code 525 that
 * reports a booked berth opens MyBookingsActivity and closes this screen.
 */
package com.fenraro.myseaapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.ParkOffersAdapter;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.persistence.rest.parks.ParkSearchResult;
import com.fenraro.myseaapp.util.LanguageUtils;

public class ParkOffersActivity  extends AppCompatActivity {

	/**
	 * ParkActivity matches this code in its onActivityResult to receive this flow's outcome.
	 */
	public static final int ACTIVITY_CODE = 637;
	private ParkOffersAdapter listAdapter;
	
	private MySeaApp app;

	@Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(base));
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_park_offers);
	
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(R.string.title_activity_parks);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		
		
		// The offers, park id and yacht all come from the starting intent; nothing is fetched
		// here.
		ParkSearchResult parkOffers = (ParkSearchResult) getIntent().getSerializableExtra("parkOffers");
		if (parkOffers == null) {
			// Return right after going back so that no list setup runs without offers.
			onBackPressed();
			return;
		}
		String parkId = getIntent().getStringExtra("parkId");
		YachtRest chosenYacht = (YachtRest) getIntent().getSerializableExtra("parkOfferChosenYacht");
		
		final ListView listView = (ListView) findViewById(R.id.park_offers_list_view);
		app = (MySeaApp) getApplication();
		SecurityContext context = app.getSecurityContext();
		// The park id and yacht are handed to the adapter so that each offer row can work with
		// them; the progress bar view is shared with it.
		listAdapter = new ParkOffersAdapter(this, parkId, chosenYacht, context.getUser().getLocale(), true,  findViewById(R.id.smooth_progress_bar));		
	    // A null offer list leaves the adapter empty, so the screen shows no rows.
	    if (parkOffers.getParkOfferDetails() != null) {
	    	listAdapter.addAll(parkOffers.getParkOfferDetails());
	    }
	    listView.setAdapter(listAdapter);
	}	 

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
	    switch (requestCode) {
	        case 525 :	        	
	        if (resultCode == Activity.RESULT_OK) {
	    		// Only a result that carries berthBookedCode set to true leads to
	    		// MyBookingsActivity; this screen then finishes, so back does not return to the
	    		// offers.
	    		if (data.getExtras() != null && data.getExtras().getBoolean("berthBookedCode", false)) {
	    			Intent intent = new Intent(this, MyBookingsActivity.class);
		        	startActivity(intent);
	    			finish();
	    		}		
	        }
	        break;
	        default:
	            super.onActivityResult(requestCode, resultCode, data);
	    }
	}
		
    
}
