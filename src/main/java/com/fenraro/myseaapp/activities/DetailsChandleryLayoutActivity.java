/*
 * Detail screen for a chandlery. It shows an assortment button when the point of interest lists
 * chandlery types, and that button opens the assortment screen. Button visibility is set again on
 * every resume.
 */
package com.fenraro.myseaapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;
import com.google.android.gms.maps.GoogleMap;

public class DetailsChandleryLayoutActivity extends AbstractDetailsLayoutActivity implements GoogleMap.OnMapClickListener {

	public DetailsChandleryLayoutActivity() {
		super(R.layout.activity_details_chandlery_layout, true, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.poi == null) {

			finish();
			return;
		}
		handleVisibilityOfButtons(this.poi);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * Set visibility of buttons and headers by PoiType
	 * 
	 * @param details the POI details shown
	 */
	@Override
	protected void handleVisibilityOfButtons(PoiDetailsRest details) {
		super.handleVisibilityOfButtons(details);
		// Chandlery Type
		if (details.getChandleryType() != null && !details.getChandleryType().isEmpty()) {

			findViewById(R.id.details_assortment_button).setVisibility(View.VISIBLE);
			
		}
	}

	/**
	 * Starts ChandleryAssortimentActivity without extras, so that screen must get its data
	 * elsewhere.
	 */
	public void clickAssortment(View view) {
		Intent intent = new Intent(getApplicationContext(), ChandleryAssortimentActivity.class);
		startActivity(intent);
	}
}
