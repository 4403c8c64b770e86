/*
 * Fills the beach detail screen of a point of interest. It shows a comma-separated tag line, the
 * bottom type and the colour, and reveals each row only when its data exists. The base class does
 * the shared layout work, and onResume refreshes the button visibility each time the screen comes
 * back.
 */
package com.fenraro.myseaapp.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.InternationalTextRest;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;

public class DetailsBeachesLayoutActivity extends AbstractDetailsLayoutActivity {

	public DetailsBeachesLayoutActivity() {
		super(R.layout.activity_details_beaches_layout, true, true);

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.poi == null) {
			finish();
			return;
		}
		// Visibility is recomputed on every resume, not only at creation.
		handleVisibilityOfButtons(this.poi);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Any Throwable raised while filling the fields is caught and ignored. Rows already filled
		// stay as they are, and the activity stays open.
		try {
			super.onCreate(savedInstanceState);

			if (this.poi == null) {
				finish();
				return;
			}
			//Fill the the layout with data
			String locale = app.getSecurityContext().getUser().getLocale();
			boolean firstField = true;
			StringBuilder tags = new StringBuilder();
			// The tags row is made visible only in this branch. The flag labels below are appended
			// to the text whatever the case.
			if (poi.getBeachType() != null && !poi.getBeachType().isEmpty()) {

				findViewById(R.id.details_beach_tags_layout).setVisibility(View.VISIBLE);

				for (InternationalTextRest text : poi.getBeachType()) {
					// firstField puts separators only between beach types. The flag labels instead
					// test whether the builder is empty. Example: types "Sand" and "Pebble" with
					// the nudist flag set give "Sand, Pebble" followed by ", " and the nudist
					// label.
					if (!firstField)
						tags.append(", ");
					tags.append(text.getText(locale));
					firstField = false;
				}
			}
			if (poi.getBeachNudist() != null && poi.getBeachNudist()) {
				if (tags.length() > 0)
					tags.append(", ");
				tags.append(getString(R.string.details_beach_nudist));
			}
			if (poi.getBeachGayFiendly() != null && poi.getBeachGayFiendly()) {
				if (tags.length() > 0)
					tags.append(", ");
				tags.append(getString(R.string.details_beach_gay_friendly));
			}
			if (poi.getBeachShadow() != null && poi.getBeachShadow()) {
				if (tags.length() > 0)
					tags.append(", ");
				tags.append(getString(R.string.details_beach_shadow));
			}
			TextView tagsText = (TextView) findViewById(R.id.details_beach_tags_text);
			tagsText.setText(tags.toString());

			if (poi.getBeachBottomType() != null) {

				findViewById(R.id.details_beach_bottom_type_layout).setVisibility(View.VISIBLE);
				TextView bottomTypeText = (TextView) findViewById(R.id.details_beach_bottom_type_text);
				bottomTypeText.setText(poi.getBeachBottomType().getText(locale));
			}

			if (poi.getBeachColor() != null) {

				findViewById(R.id.details_beach_color_layout).setVisibility(View.VISIBLE);
				TextView colorText = (TextView) findViewById(R.id.details_beach_color_text);
				colorText.setText(poi.getBeachColor().getText(locale));
			}

		} catch (Throwable e) {

		}
	}

	/**
	 * Adds nothing beyond the base behaviour.
	 */
	@Override
	protected void handleVisibilityOfButtons(PoiDetailsRest poi) {

		super.handleVisibilityOfButtons(poi);

	}

}
