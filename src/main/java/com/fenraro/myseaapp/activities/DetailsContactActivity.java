/*
 * Contact screen for the current point of interest. It closes itself when there is none, and
 * otherwise hands the POI's contacts and owner to fillContacts2 from the base class.
 */
package com.fenraro.myseaapp.activities;

import android.os.Bundle;

import com.fenraro.myseaapp.R;

public class DetailsContactActivity extends AbstractContactActivity {

	public DetailsContactActivity() {
		super(R.layout.activity_details_contact);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (this.poi == null) {
			finish();
			return;
		}
		getSupportActionBar().setTitle(R.string.title_activity_contact);
		fillContacts2(this.poi.getContacts(),this.poi.getOwner());
	}

}
