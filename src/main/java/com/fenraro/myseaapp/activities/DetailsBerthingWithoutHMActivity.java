/*
 * Detail screen for a berthing place without a harbour master. It reveals a port-of-entry row,
 * fills anchorage and pier tags in the user's locale, and shows a safety-note button when boat
 * restriction, berth count or reservation data is present. Button visibility is recomputed on each
 * resume.
 */
package com.fenraro.myseaapp.activities;

import android.os.Bundle;
import android.view.View;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;

public class DetailsBerthingWithoutHMActivity extends AbstractDetailsLayoutActivity {

	public DetailsBerthingWithoutHMActivity() {
		super(R.layout.activity_details_berthing_without_hm, true, true);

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

		if (this.poi == null) {

			finish();
			return;
		}
		// getPortOfEntry is a nullable Boolean, so it is checked for null before unboxing.
		if (this.poi.getPortOfEntry() != null && this.poi.getPortOfEntry()) {
			findViewById(R.id.details_hm_port_of_entry_layout).setVisibility(View.VISIBLE);
		}
		String locale = app.getSecurityContext().getUser().getLocale();
		fillTagsIfExist(this.poi.getAnchorageTags(), locale);
		fillTagsIfExist(this.poi.getPierTags(), locale);

		
	}
	@Override
	protected void handleVisibilityOfButtons(PoiDetailsRest poi) {

		super.handleVisibilityOfButtons(poi);
	
		// && binds tighter than ||, so the button shows if any one of the three values has text.
		// The berth count and reservation texts are trimmed first, so text made only of spaces
		// counts as empty.
		if (poi.getBoatRestriction() != null && !poi.getBoatRestriction().getBoatRestrictionText().isEmpty()
				|| (poi.getNumberOfBerthInWater() != null && !poi.getNumberOfBerthInWater().trim().isEmpty())
				|| (poi.getReservationPossibility() != null && !poi.getReservationPossibility().trim().isEmpty())) {

			findViewById(R.id.details_safety_note_button).setVisibility(View.VISIBLE);
		}

	}
	
	

}
