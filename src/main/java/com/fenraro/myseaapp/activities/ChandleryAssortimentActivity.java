/*
 * Shows the chandlery assortment of the POI supplied by AbstractDetailsActivity as a list of type
 * texts in the user's locale.
 */
package com.fenraro.myseaapp.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.InternationalTextRest;

/**
 * Activity used to display chandlery services. 
 *
 */
public class ChandleryAssortimentActivity extends AbstractDetailsActivity {

	public ChandleryAssortimentActivity() {
		super(R.layout.activity_chandlery_assortiment, false, true);
	}
	
	/* (non-Javadoc)
	 * @see com.fenraro.myseaapp.activities.AbstractDetailsActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The base class supplies poi; without it there is nothing to show, so the screen closes.
		if (this.poi == null) {
			finish();
			return;
		}
		
		getSupportActionBar().setTitle(R.string.title_activity_chandlery_assortiment);
		String locale = app.getSecurityContext().getUser().getLocale();

		// The section stays hidden unless at least one type exists; each type becomes one line
		// that starts with the HTML entity decoded by Html.fromHtml and a space.
		if (poi.getChandleryType() != null  && !poi.getChandleryType().isEmpty()) {
			findViewById(R.id.chandlery_assortiment_layout).setVisibility(View.VISIBLE);
			StringBuilder builder = new StringBuilder();
			for (InternationalTextRest chandleryType : poi.getChandleryType()) {
				builder.append(Html.fromHtml("&#8226; "));
				builder.append(chandleryType.getText(locale));
				builder.append("\n");
			}
			((TextView)findViewById(R.id.chandlery_assortiment_text)).setText(builder.toString());
		}
	}
}
