/*
 * Lists the pay-berth marinas already collected around the user and passes the one the user taps
 * on to PayBerthActivity. onCreate reads that list from the shared app object once. If the list is
 * empty, it swaps in a "no berths" layout and returns before the list is wired. Tapping a row
 * starts PayBerthActivity with the marina uuid and closes this screen. onResume closes the screen
 * whenever the "logout" flag is set in the MySeaPreferences store.
 */
package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.PayBerthLocationSelectionAdapter;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.fenraro.myseaapp.util.LanguageUtils;

import java.util.List;

public class PayBerthLocationConfirmationSelectionActivity extends MenuBaseActivity {

	public PayBerthLocationConfirmationSelectionActivity() {
		// Passes the navigation item id and the title string to MenuBaseActivity.
		super(R.id.nav_pay_berth, R.string.menu_pay_berth_label);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wraps the base context with the locale from LanguageUtils before any resource is
		// resolved, so this screen's strings use the chosen language.
		super.attachBaseContext(LanguageUtils.updateBaseContextLocale(newBase));
	}

	@Override
	protected void onResume() {
		super.onResume();

		SharedPreferences mainPreferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
		// The check repeats on every resume, so the screen keeps closing for as long as the stored
		// flag stays true.
		if (Boolean.valueOf(mainPreferences.getBoolean("logout", false))) {
			finish(); // Closes the current activity and redirect to the one
			// at top of the backstack.
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pay_berth_location_confirmation_selection);

		// The app field is inherited from the base class.
		List<PoiRest> marinasList = app.getPayBerthAroundMe();
		if (marinasList.isEmpty()) {

			findViewById(R.id.pay_berth_location_selection_select_pay_berth_marina_layout).setVisibility(View.GONE);
			findViewById(R.id.pay_berth_location_selection_no_berths_layout).setVisibility(View.VISIBLE);
			// Returning here leaves the list view with no adapter and no click listener.
			return;
		}

		ListView listView = (ListView) findViewById(R.id.pay_berth_location_selection_list_view);
		final PayBerthLocationSelectionAdapter berthSelectionAdapter = new PayBerthLocationSelectionAdapter(this, app);

		listView.setAdapter(berthSelectionAdapter);

		berthSelectionAdapter.addAll(marinasList);
		berthSelectionAdapter.notifyDataSetChanged();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View sourceActivity, final int position, long intdex) {

				// The uuid goes out as the "payBerthChosenPoiUuid" extra. Finishing afterwards
				// takes this selection screen off the back stack.
				Intent newIntent = new Intent(PayBerthLocationConfirmationSelectionActivity.this, PayBerthActivity.class);
				newIntent.putExtra("payBerthChosenPoiUuid", berthSelectionAdapter.getItem(position).getUuid());
				startActivity(newIntent);
				finish();
			}
		});
	}

}
