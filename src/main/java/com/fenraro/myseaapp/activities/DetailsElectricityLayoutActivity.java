/*
 * Detail screen for an electricity point. Each time the screen resumes, it shows the safety-note
 * button when restriction, berth count or reservation data is present. It also reveals a
 * power-type row with the text in the user's locale.
 */
package com.fenraro.myseaapp.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;
import com.google.android.gms.maps.GoogleMap;

public class DetailsElectricityLayoutActivity extends AbstractDetailsLayoutActivity implements GoogleMap.OnMapClickListener {

	public DetailsElectricityLayoutActivity() {
		super(R.layout.activity_details_electricity_layout, true, true);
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

		// && binds tighter than ||, so a non-empty boat restriction text alone is enough to show
		// the button.
		if (poi.getBoatRestriction() != null && !poi.getBoatRestriction().getBoatRestrictionText().isEmpty()
				|| (poi.getNumberOfBerthInWater() != null && !poi.getNumberOfBerthInWater().trim().isEmpty())
				|| (poi.getReservationPossibility() != null && !poi.getReservationPossibility().trim().isEmpty())) {

			findViewById(R.id.details_safety_note_button).setVisibility(View.VISIBLE);
		}
		// The row stays in its layout-defined state unless a power type exists. Because this runs
		// on each resume, the text is set again every time.
		if (poi.getPowerType() != null) {

			findViewById(R.id.details_electricity_power_type_layout).setVisibility(View.VISIBLE);

			TextView text = (TextView) findViewById(R.id.details_electricity_power_type_text);
			text.setText(poi.getPowerType().getText(app.getSecurityContext().getUser().getLocale()));
		
		}
	
	}
}
