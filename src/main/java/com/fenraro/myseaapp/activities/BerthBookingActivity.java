/*
 * Collects a stay period, a location and a yacht for a berth search, then opens the next booking
 * screen. onCreate needs a main yacht in the security context; without one it only shows a dialog
 * leading to MyYachtsActivity. Otherwise it sets today and tomorrow as default dates and fills the
 * location adapter. In point-of-interest mode the adapter holds just that point; otherwise it
 * holds an initial entry followed by the countries. The calendar dialog edits dateFromTemp and
 * dateToTemp, which calendarOkClick2 commits to dateFrom and dateTo, and the search button hands
 * everything on. It also requests notification permission and, once it is granted, registers the
 * Firebase push token.
 */
package com.fenraro.myseaapp.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ui.AppBarConfiguration;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.BerthBookingWhereAdapter;
import com.fenraro.myseaapp.persistence.rest.AutocompleteResult;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.request.berthbooking.UpdatePushTokenRequest;
import com.fenraro.myseaapp.util.CommonMetods;
import com.fenraro.myseaapp.util.LanguageUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.timessquare.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BerthBookingActivity
		extends MenuBaseActivity {

	@Override
	protected void attachBaseContext(Context newBase) {
		// Attaches the context returned by LanguageUtils.updateBaseContextLocale in place of the
		// given one.
		super.attachBaseContext(LanguageUtils.updateBaseContextLocale(newBase));
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences sharedPreferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
		Boolean logout = sharedPreferences.getBoolean("logout", false);
		// Closes the screen whenever it comes back to the foreground while the shared "logout"
		// flag is set.
		if (logout) {
			finish();
		}
	}

	/**
	 * Extra keys under which the search parameters are sent to ExploreActivity.
	 */
	public static final String WHERE_BUNDLE_STRING = "yachtWhereBundle";
	public static final String DATE_FROM_BUNDLE_STRING = "yachtDateFromBundle";
	public static final String DATE_TO_BUNDLE_STRING = "yachtDateToBundle";
	public static final String YACHT_BUNDLE_STRING = "yachtBundle";

	public static final int ACTIVITY_CODE = 178;

	/**
	 * Request codes that onActivityResult uses to tell the yacht chooser's result from the booking
	 * flow's result.
	 */
	public static final int CHOOSE_YACHT_FOR_BOOKING_REQUEST_CODE = 27;
	public static final int BOOK_A_BERTH_REQUEST_CODE = 28;

	/**
	 * After a first date is tapped, the calendar only allows departures up to this many days
	 * later.
	 */
	public static final int MAX_NUMBER_OF_DAYS = 31;

	private TextView nights;

	private AlertDialog dialog;

	/**
	 * Committed arrival date; the Temp fields hold the calendar's working selection until Select
	 * is pressed.
	 */
	private Date dateFrom;
	private Date dateFromTemp;

	private Date dateTo;
	private Date dateToTemp;

	private BerthBookingWhereAdapter berthBookingWhereAdapter;

	private AutocompleteResult where;
	private YachtRest chosenYacht;

	/**
	 * True when the screen was opened for a single point of interest; it locks the location picker
	 * and changes where the search goes.
	 */
	private boolean showJustPoi = false;

	//App bar
	private AppBarConfiguration mAppBarConfiguration;
	/**
	 * Formats as abbreviated weekday, then day.month.year, using the device's default locale.
	 */
	final SimpleDateFormat sdf2 = new SimpleDateFormat("EEE, dd.MM.yyyy");

	public BerthBookingActivity() {
		// Hands the navigation item id and title label to MenuBaseActivity.
		super(R.id.nav_berth_booking, R.string.menu_berthBooking_label);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView, so any language change it makes is in
		// place when the layout is inflated.
		LanguageUtils.setLanguage(this);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_berth_booking);

		YachtRest mainYacht = app.getSecurityContext().getYacht();

		// With no main yacht, the method returns after showing the dialog, so no dates, adapter,
		// yacht view or permission request are set up.
		if (mainYacht == null) {
			Drawable d = ContextCompat.getDrawable(this, android.R.drawable.ic_dialog_alert);
			DrawableCompat.setTint(d, Color.RED);
			new AlertDialog.Builder(this).setIcon(d)
					.setTitle(getString(R.string.berthbooking_no_yacht_info_label))
					.setMessage(getString(R.string.berthbooking_no_yacht_data))
					.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Intent intent = new Intent(getApplicationContext(), MyYachtsActivity.class);
							startActivity(intent);
						}
					}).show();
			return;
		}
		else {

			setDefaultDates();

			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				// Boolean.TRUE.equals treats a missing or non-Boolean extra as false.
				showJustPoi = Boolean.TRUE.equals(extras.get("SEACRH_POI_BERTHS"));
			}

			if (showJustPoi && app.getPoiDetails() != null) {

				berthBookingWhereAdapter = new BerthBookingWhereAdapter(this, app.getSecurityContext().getUser().getLocale());

				// The only entry comes from the point-of-interest details, and selectItem(0) makes
				// it the chosen location.
				berthBookingWhereAdapter.add(new AutocompleteResult(app.getPoiDetails()));

				berthBookingWhereAdapter.notifyDataSetChanged();
				selectItem(0);
			}
			else if (app.getBerthBookingWhere() != null && app.getBerthBookingWhere().getResults() != null &&
					!app.getBerthBookingWhere().getResults().isEmpty()) {

				berthBookingWhereAdapter = new BerthBookingWhereAdapter(this, app.getSecurityContext().getUser().getLocale());

				// The entry built from this context comes first, ahead of the country list, so
				// selectItem(0) picks it as the starting choice.
				berthBookingWhereAdapter.add(new AutocompleteResult(this));
				berthBookingWhereAdapter.addAll(app.getBerthBookingWhere().getFilteredLocations().getBerthBookingWhereCountry());

				berthBookingWhereAdapter.notifyDataSetChanged();
				selectItem(0);
			}

			// The search starts with the main yacht; tapping its view opens ChooseYachtActivity,
			// and the pick comes back through onActivityResult.
			chosenYacht = app.getSecurityContext().getYacht();

			View v = findViewById(R.id.main_yacht);

			chosenYacht.fillYachtParams(this, v);

			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(getApplicationContext(), ChooseYachtActivity.class);
					intent.putExtra("includeMainYacht", true);
					startActivityForResult(intent, CHOOSE_YACHT_FOR_BOOKING_REQUEST_CODE);
				}
			});
		}
		getNotificationPermission();
	}

	private void setDefaultDates() {
		dateFrom = new Date();
		// The default stay is one night, from now until one day later.
		dateTo = CommonMetods.addOneDay(new Date());
		dateFromTemp = dateFrom;
		dateToTemp = dateTo;

		nights = findViewById(R.id.berthbooking_nights_number);
		nights.setText(getString(R.string.berthbooking_search_nights_label, CommonMetods.nightsBetween(dateFrom, dateTo)));

		((TextView) findViewById(R.id.berthbooking_period_text)).setText(sdf2.format(dateFrom) + " - " + sdf2.format(dateTo));
	}

	public void choosePeriodOnClick(View view) {
		showCalendar();
	}

	private void showCalendar() {

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) this.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View dialogView = inflater.inflate(R.layout.calendar_popup2, null, false);
		builder.setView(dialogView);

		final CalendarPickerView cv = dialogView.findViewById(R.id.calendar_view);

		try {
			List<Date> selectedDates = new ArrayList<>();
			// Preselects the last working range, so reopening the dialog shows the previous
			// choice.
			selectedDates.add(dateFromTemp);
			selectedDates.add(dateToTemp);
			// Dates can be chosen from today up to 365 days after the working arrival date.
			cv.init(new Date(), CommonMetods.addDays(dateFromTemp, 365), Locale.getDefault())
					.inMode(CalendarPickerView.SelectionMode.RANGE)
					.withSelectedDates(selectedDates);
		}
		catch (IllegalArgumentException e1) {
			// If init rejects the saved range with IllegalArgumentException, the working dates
			// fall back to today and tomorrow and the calendar is rebuilt with them.
			dateFromTemp = new Date();
			dateToTemp = CommonMetods.addOneDay(dateFromTemp);

			List<Date> selectedDates = new ArrayList<>();
			selectedDates.add(dateFromTemp);
			selectedDates.add(dateToTemp);
			cv.init(new Date(), CommonMetods.addDays(dateFromTemp, 365), Locale.getDefault())
					.inMode(CalendarPickerView.SelectionMode.RANGE)
					.withSelectedDates(selectedDates);
		}

		final TextView arrivalDate = dialogView.findViewById(R.id.calendar_arrival_date);
		final TextView departure = dialogView.findViewById(R.id.calendar_departure_date);
		final TextView numberOfNights = dialogView.findViewById(R.id.calendar_number_of_nights);

		arrivalDate.setText(sdf2.format(dateFromTemp));
		departure.setText(sdf2.format(dateToTemp));
		// In range mode the list holds every day from arrival to departure, so three selected days
		// show as 2 nights.
		numberOfNights.setText("" + (cv.getSelectedDates().size() - 1));

		cv.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
			@Override
			public void onDateSelected(Date date) {

				try {
					// A single selected date means a new arrival was tapped: the calendar is
					// rebuilt to allow departures at most MAX_NUMBER_OF_DAYS later, and departure
					// and nights are blanked.
					if (cv.getSelectedDates().size() == 1) {

						cv.init(new Date(), CommonMetods.addDays(date, MAX_NUMBER_OF_DAYS), Locale.getDefault())
								.inMode(CalendarPickerView.SelectionMode.RANGE)
								.withSelectedDate(date);

						arrivalDate.setText(sdf2.format(date));
						departure.setText("-");
						numberOfNights.setText("-");
					}
					else if (cv.getSelectedDates().size() > 1) {

						// A second tap completes the range, so its first and last days become the
						// working dates. The calendar is then rebuilt with a 365-day window from
						// the tapped date, keeping that range selected.
						List<Date> selectedDates = new ArrayList<>();
						selectedDates.add(cv.getSelectedDates().get(0));
						selectedDates.add(cv.getSelectedDates().get(cv.getSelectedDates().size() - 1));

						dateFromTemp = cv.getSelectedDates().get(0);
						dateToTemp = cv.getSelectedDates().get(cv.getSelectedDates().size() - 1);

						departure.setText(sdf2.format(cv.getSelectedDates().get(cv.getSelectedDates().size() - 1)));

						cv.init(new Date(), CommonMetods.addDays(date, 365), Locale.getDefault())
								.inMode(CalendarPickerView.SelectionMode.RANGE)
								.withSelectedDates(selectedDates);

						numberOfNights.setText("" + (cv.getSelectedDates().size() - 1));
					}
				}
				catch (Exception e) {
				}

			}

			@Override
			public void onDateUnselected(Date date) {
			}
		});

		final Button selectButton = dialogView.findViewById(R.id.calendar_select_button);
		selectButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Select commits the dialog's selection through calendarOkClick2, which also
				// dismisses the dialog.
				calendarOkClick2(view, cv);
			}
		});

		// Stored in the field so that calendarOkClick2 can dismiss it.
		dialog = builder.create();
		dialog.show();
	}

	public void chooseBerthBookingLocation(View v) {

		// In point-of-interest mode the location is fixed, so the picker never opens.
		if (showJustPoi) {
			return;
		}

		final Dialog dialog = new Dialog(this);

		View vi = View.inflate(this, R.layout.custom_spinner_layout, null);
		ListView lv = vi.findViewById(R.id.spinnerList);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(vi);

		// selectItem sets the adapter to null after a final choice, so the next opening starts
		// again from the country list.
		if (berthBookingWhereAdapter == null && app.getBerthBookingWhere() != null && app.getBerthBookingWhere().getResults() != null &&
				!app.getBerthBookingWhere().getResults().isEmpty()) {

			berthBookingWhereAdapter = new BerthBookingWhereAdapter(this, app.getSecurityContext().getUser().getLocale());

			berthBookingWhereAdapter.add(new AutocompleteResult(this));
			berthBookingWhereAdapter.addAll(app.getBerthBookingWhere().getFilteredLocations().getBerthBookingWhereCountry());
		}
		lv.setAdapter(berthBookingWhereAdapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0,
									View arg1,
									int position,
									long id) {

				// Picking a country or region reopens this picker one level deeper from within
				// selectItem, so the current dialog is dismissed afterwards.
				selectItem(position);
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	private void selectItem(int position) {
		// Ignores positions without an item and calls made while no adapter exists.
		if (berthBookingWhereAdapter != null && berthBookingWhereAdapter.getItem(position) != null) {
			where = berthBookingWhereAdapter.getItem(position);
			((TextView) findViewById(R.id.spinner2)).setText(where.getLocation().getName().getText(app.getSecurityContext().getUser().getLocale()));

			// Drill-down: a country with known regions swaps the list to those regions, and a
			// region with known locations swaps it to those locations. Any other pick is final.
			if ("Country".equals(where.getType()) && app.getBerthBookingWhere().getFilteredLocations().getBerthBookingWhereRegion() != null &&
					app.getBerthBookingWhere().getFilteredLocations().getBerthBookingWhereRegion().containsKey(where.getUuid())) {

				List<AutocompleteResult> regions = app.getBerthBookingWhere().getFilteredLocations().getBerthBookingWhereRegion().get(where.getUuid());

				// Replaces the adapter's contents with the country's regions, then reopens the
				// picker on that list.
				berthBookingWhereAdapter.removeAndAddAll(regions);

				chooseBerthBookingLocation(null);
			}
			else if ("Region".equals(where.getType()) && app.getBerthBookingWhere().getFilteredLocations().getBerthBookingWhereLocation() != null &&
					app.getBerthBookingWhere().getFilteredLocations().getBerthBookingWhereLocation().containsKey(where.getUuid())) {

				List<AutocompleteResult> locations = app.getBerthBookingWhere().getFilteredLocations().getBerthBookingWhereLocation().get(where.getUuid());

				berthBookingWhereAdapter.removeAndAddAll(locations);
				berthBookingWhereAdapter.notifyDataSetChanged();

				chooseBerthBookingLocation(null);
			}
			else {
				// Dropping the adapter after a final choice makes chooseBerthBookingLocation
				// rebuild it from the countries next time.
				berthBookingWhereAdapter = null;
			}
		}
	}

	public void calendarOkClick2(View v, CalendarPickerView cv) {
		// Only an arrival was picked, so the stay becomes one night: departure is arrival plus one
		// day.
		if (cv.getSelectedDates().size() == 1) {
			dateFrom = cv.getSelectedDates().get(0);
			Calendar c = Calendar.getInstance();
			c.setTime(dateFrom);
			c.add(Calendar.DAY_OF_YEAR, 1);
			dateTo = c.getTime();
		}
		else {
			// Otherwise the working range is committed; it is only updated once a range has been
			// completed, or by the fallback in showCalendar.
			dateFrom = dateFromTemp;
			dateTo = dateToTemp;
		}

		((TextView) findViewById(R.id.berthbooking_period_text)).setText(sdf2.format(dateFrom) + " - " + sdf2.format(dateTo));

		// Guards the nights label in case the layout has no such view.
		if (findViewById(R.id.berthbooking_nights_number) != null) {
			((TextView) findViewById(R.id.berthbooking_nights_number)).setText(getString(R.string.berthbooking_search_nights_label, CommonMetods.nightsBetween(dateFrom, dateTo)));
		}

		// Dismisses the calendar dialog stored by showCalendar.
		dialog.dismiss();

	}

	public void berthbookingSearchOnClick(View view) {

		// Falls back to the main yacht if none was chosen.
		if (chosenYacht == null) {
			chosenYacht = app.getSecurityContext().getYacht();
		}

		// In point-of-interest mode with a reservation proposal, the dates are written into that
		// proposal and BookYourBerthActivity is opened. Otherwise everything goes to
		// ExploreActivity as extras. Both paths use BOOK_A_BERTH_REQUEST_CODE, so either one's
		// result reaches the same branch.
		if (showJustPoi && app.getPoiDetails() != null && app.getPoiDetails().getReservationProposalResult() != null) {

			Intent intent = new Intent(this, BookYourBerthActivity.class);

			app.getPoiDetails().getReservationProposalResult().setDateFrom(dateFrom);
			app.getPoiDetails().getReservationProposalResult().setDateTo(dateTo);
			startActivityForResult(intent, BOOK_A_BERTH_REQUEST_CODE);
		}
		else {
			Intent intent = new Intent(this, ExploreActivity.class);
			intent.putExtra(DATE_FROM_BUNDLE_STRING, dateFrom);
			intent.putExtra(DATE_TO_BUNDLE_STRING, dateTo);
			intent.putExtra(WHERE_BUNDLE_STRING, where);
			intent.putExtra(YACHT_BUNDLE_STRING, chosenYacht);
			startActivityForResult(intent, BOOK_A_BERTH_REQUEST_CODE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == CHOOSE_YACHT_FOR_BOOKING_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				Bundle extras = data.getExtras();
				// Replaces the chosen yacht with the one returned under "yacht" and refreshes its
				// display.
				chosenYacht = (YachtRest) extras.getSerializable("yacht");
				chosenYacht.fillYachtParams(this, null);
			}
		}
		else if (requestCode == BOOK_A_BERTH_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				// When this is the task root, open the bookings list after a finished booking;
				// otherwise pass the result back to the caller
				if (isTaskRoot()) {
					startActivity(new Intent(this, MyBookingsActivity.class));
				}
				else {
					setResult(RESULT_OK, data);
				}
				finish();
			}
		}
	}

	public void clickOnMenuButton(View v) {
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		// Toggles the navigation drawer: it closes when open and opens when closed.
		if(drawer.isOpen()) {
			drawer.close();
		}
		else {
			drawer.open();
		}
	}

	/**
	 * Method for getting notification permissions.
	 */
	public void getNotificationPermission() {
		try {
			// POST_NOTIFICATIONS is a runtime permission only on API levels above S_V2, so older
			// devices skip the request.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
				// Request code 234 is matched in onRequestPermissionsResult.
				ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.POST_NOTIFICATIONS }, 234);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 234) {
			// The token is only sent after a grant; a denied or empty result, as when the request
			// is cancelled, does nothing.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				updatePushToken();
			}
		}
	}

	private void updatePushToken() {
		// Token retrieval is asynchronous. On failure it only logs a warning; on success the token
		// is stored in the app and sent with UpdatePushTokenRequest.
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
			@Override
			public void onComplete(@NonNull Task<String> task) {
				if (!task.isSuccessful()) {
					Log.w("PORUKA", "Fetching FCM registration token failed", task.getException());
					return;
				}

				// Get new FCM registration token
				String token = task.getResult();

				app.setPushToken(token);

				UpdatePushTokenRequest updatePushTokenRequest = new UpdatePushTokenRequest(BerthBookingActivity.this, app.getSecurityContext(), token);
				updatePushTokenRequest.execute();
			}
		});
	}
}
