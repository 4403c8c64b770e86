/*
 * Generic detail screen for points of interest with no special layout. On each resume it refreshes
 * the base buttons and shows a safety-note button when boat restriction, berth count or
 * reservation data exists.
 */
package com.fenraro.myseaapp.activities;

import android.os.Bundle;
import android.view.View;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;

public class DetailsDefaultActivity extends AbstractDetailsLayoutActivity {

	public DetailsDefaultActivity() {
		super(R.layout.activity_details_default, true, true);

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

	@Override
	protected void handleVisibilityOfButtons(PoiDetailsRest poi) {
		super.handleVisibilityOfButtons(poi);
		
		
		// Any one of the three values is enough. The berth count and reservation are trimmed
		// first, so a value of only spaces does not show the button.
		if (poi.getBoatRestriction() != null && !poi.getBoatRestriction().getBoatRestrictionText().isEmpty()
				|| (poi.getNumberOfBerthInWater() != null && !poi.getNumberOfBerthInWater().trim().isEmpty())
				|| (poi.getReservationPossibility() != null && !poi.getReservationPossibility().trim().isEmpty())) {

			findViewById(R.id.details_safety_note_button).setVisibility(View.VISIBLE);
		}
		
	}

}
