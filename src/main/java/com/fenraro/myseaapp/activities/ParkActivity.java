/*
 * Lets the user pick a park, a ticket date and a yacht, then starts a park-offer search for that
 * choice. onCreate stops at a warning dialog that leads to MyYachtsActivity when the security
 * context holds no yacht. Otherwise it fills the park adapter from the app's park availability,
 * sets the default ticket date and shows the main yacht. The park picker dialog, the calendar
 * dialog and the yacht chooser each set one field (chosenPark, dateFrom, chosenYacht), and
 * parkTicketSearchOnClick reads all three to build a ParkOffersRequest. onActivityResult swaps the
 * yacht, or closes this screen with RESULT_OK when the offers flow reports a booked berth.
 */
package com.fenraro.myseaapp.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.ParkTicketBookingWhereAdapter;
import com.fenraro.myseaapp.parks.ParkOffersRequest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.persistence.rest.parks.AvailableParkRest;
import com.fenraro.myseaapp.util.CommonMetods;
import com.fenraro.myseaapp.util.LanguageUtils;
import com.squareup.timessquare.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ParkActivity extends MenuBaseActivity {
	
	private ParkTicketBookingWhereAdapter parkTicketBookingWhereAdapter;
	/**
	 * Stays null until an entry in the park picker dialog is tapped; the search button only shows
	 * a toast while it is null.
	 */
	private AvailableParkRest chosenPark;
	private YachtRest chosenYacht;
	/**
	 * Built on the first showCalendar call and reused afterwards, so the calendar keeps the date
	 * range computed from dateFrom at that first call.
	 */
	private AlertDialog.Builder calendarDialogView;
	private AlertDialog dialog;
	/**
	 * No locale is passed, so the weekday name follows the default locale; used for both the
	 * default date and a date picked in the calendar.
	 */
	final SimpleDateFormat sdf2 = new SimpleDateFormat("EEE, dd.MM.yyyy");
	private Date dateFrom;
	/**
	 * A final int with a constant initializer is a constant variable, which is why it can serve as
	 * a case label in onActivityResult.
	 */
	public final int CHOOSE_YACHT_FOR_PARK_REQUEST_CODE = 7345;

	 @Override
    protected void onResume() {
		super.onResume();
		
		// A "logout" flag set in shared preferences closes this screen on every resume, including
		// returns from other screens.
		SharedPreferences sharedPreferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
		Boolean logedOut = sharedPreferences.getBoolean("logout", false);

		if (logedOut) {
			finish();
		} 
	}
	
	public ParkActivity() {
		// Passes the navigation item and title resource that MenuBaseActivity uses for its menu.
		super(R.id.nav_parks, R.string.menu_park_label);
	}
	
	@Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with one whose locale has been updated, so resources load in the
        // app's chosen language.
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(base));
    }
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView, so the language is in force when the
		// layout is inflated.
		LanguageUtils.setLanguage2(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_park);
		
		YachtRest yacht = app.getSecurityContext().getYacht();
        if (yacht == null) {
        	Drawable warningIcon = ContextCompat.getDrawable(this, android.R.drawable.ic_dialog_alert);
        	DrawableCompat.setTint(warningIcon, Color.RED);
        	
			// With no yacht the else branch is skipped, so the adapter, dateFrom and chosenYacht
			// are never set; pressing OK opens MyYachtsActivity and closes this screen.
			new AlertDialog.Builder(this).setIcon(warningIcon).setTitle(getString(R.string.berthbooking_no_yacht_info_label)).setMessage(getString(R.string.berthbooking_no_yacht_data))
		    .setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) { 
		        	dialog.dismiss();
		    		Intent intent = new Intent(getApplicationContext(), MyYachtsActivity.class);
		    		startActivity(intent);
		    		finish();
		        }
		     }).show();
		} else {
			// fill park availability
			TextView spinner = (TextView) findViewById(R.id.chooseParkSpinner);
			spinner.setText(R.string.park_activity_select_park);
			
			// The adapter may also be created later by chooseParkForTicketBooking if it is still
			// null then.
			parkTicketBookingWhereAdapter = new ParkTicketBookingWhereAdapter(this, app.getSecurityContext().getUser().getLocale());
			// When park availability is null the adapter stays empty and the picker shows no
			// parks.
			if (app.getParkAvailability() != null) {
				parkTicketBookingWhereAdapter.addAll(app.getParkAvailability().getAvailableParks());
			}
			// set default dates
			setDefaultDates();

			chosenYacht = app.getSecurityContext().getYacht();
			View yachtView = findViewById(R.id.main_yacht);
			// The yacht row is filled from the main yacht; tapping it starts ChooseYachtActivity
			// with the main yacht included in the list.
			chosenYacht.fillYachtParams(this, yachtView);
			yachtView.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
		    		Intent intent = new Intent(getApplicationContext(), ChooseYachtActivity.class);
		    		intent.putExtra("includeMainYacht", true);
		    		// The chosen yacht comes back through onActivityResult under this request
		    		// code.
		    		startActivityForResult(intent, CHOOSE_YACHT_FOR_PARK_REQUEST_CODE);
		        }
		    });
		}
	}

	public void chooseParkTicketPeriodOnClick(View view) {
		showCalendar();
	}

	public void parkTicketSearchOnClick(View view) {
		if (chosenPark == null) {
			Toast.makeText(this, R.string.park_activity_select_park, Toast.LENGTH_LONG).show();
		} else {
        	// Uses the park's booking id rather than the park object, the single selected date,
        	// and the yacht chosen most recently.
        	ParkOffersRequest parkOffersRequest = new ParkOffersRequest(this, app.getSecurityContext(), chosenPark.getParkBookingId(), dateFrom, chosenYacht, findViewById(R.id.smooth_progress_bar));
        	parkOffersRequest.execute(); 
		}
	}

	public void chooseParkForTicketBooking(View view) {
        final Dialog alertDialog = new Dialog(this);
        final View viewContent = View.inflate(this, R.layout.custom_spinner_layout, null);
        ListView list = (ListView) viewContent.findViewById(R.id.spinnerList);
		
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(viewContent);
        
        // Builds the adapter here only if onCreate did not and there is at least one available
        // park; otherwise a null adapter leaves the list empty.
        if (parkTicketBookingWhereAdapter == null && app.getParkAvailability() != null && app.getParkAvailability().getAvailableParks() != null && !app.getParkAvailability().getAvailableParks().isEmpty()) {
    		parkTicketBookingWhereAdapter = new ParkTicketBookingWhereAdapter(this, app.getSecurityContext().getUser().getLocale());
    		parkTicketBookingWhereAdapter.addAll(app.getParkAvailability().getAvailableParks());
        }
        
        list.setAdapter(parkTicketBookingWhereAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		    	// Ignores taps when there is no adapter or no item at the tapped position, leaving
		    	// chosenPark unchanged.
		    	if (parkTicketBookingWhereAdapter != null && parkTicketBookingWhereAdapter.getItem(position) != null) {
			    	chosenPark = parkTicketBookingWhereAdapter.getItem(position);
			    	
			        // The park name is shown in the user's locale from the security context.
			        String locale =  app.getSecurityContext().getUser().getLocale();
					TextView spinner = (TextView) findViewById(R.id.chooseParkSpinner);
			        spinner.setText(chosenPark.getName(locale));		    		
			        alertDialog.dismiss();
		        } 
		    }
		});
        
		alertDialog.show();
	}
	
	private void showCalendar() {
		if (calendarDialogView == null) {
			calendarDialogView = new AlertDialog.Builder(this);
			final LayoutInflater dialogInflater = (LayoutInflater) this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
			View popupCalendarView = dialogInflater.inflate(R.layout.calendar_popup2, null, false);
			// Hides the departure, nights, select-button and arrival sections, so the popup is a
			// bare single-date calendar and picking a date is the only way to choose.
			popupCalendarView.findViewById(R.id.calendar_departure_layout).setVisibility(View.GONE);
			popupCalendarView.findViewById(R.id.calendar_nights_layout).setVisibility(View.GONE);
			popupCalendarView.findViewById(R.id.calendar_select_button).setVisibility(View.GONE);
			popupCalendarView.findViewById(R.id.calendar_arrival_layout).setVisibility(View.GONE);
			calendarDialogView.setView(popupCalendarView);
			CalendarPickerView calendarView = (CalendarPickerView) popupCalendarView.findViewById(R.id.calendar_view);
			// Selectable range runs from dateFrom to 365 days after it, with dateFrom preselected;
			// since this runs once, later picks do not move the range.
			calendarView.init(dateFrom, CommonMetods.addDays(dateFrom, 365), Locale.getDefault()).inMode(CalendarPickerView.SelectionMode.SINGLE)
					.withSelectedDate(dateFrom);
			calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
				// Picking a date updates the date text and dateFrom, then dismisses the dialog;
				// any exception is caught and ignored.
				public void onDateSelected(java.util.Date date) {
					try {
						TextView textView = (TextView) findViewById(R.id.ticket_booking_date);
						textView.setText(sdf2.format(date));
						dateFrom = date;
						dialog.dismiss();
					} catch (Exception ex) {
					}
				}

				public void onDateUnselected(java.util.Date date) {
				}

			});

			dialog = calendarDialogView.create();
		}
		dialog.show();
	}

	private void setDefaultDates() {

		// before 10:45 the ticket can still be booked for today
		Calendar cal = Calendar.getInstance();
		// Cut-off is 10:45: at 10:44 the first test fails but hour 10 with minute 44 passes, so
		// today is used; at 10:45 both fail and tomorrow is used.
		if (cal.get(Calendar.HOUR_OF_DAY) < 10
				|| (cal.get(Calendar.HOUR_OF_DAY) == 10 && cal.get(Calendar.MINUTE) < 45)) {
			dateFrom = new Date();
		} else {
			dateFrom = CommonMetods.addOneDay(new Date());
		}
		
		TextView periodText = (TextView) findViewById(R.id.ticket_booking_date);
		periodText.setText(sdf2.format(dateFrom));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			// The action bar's home button behaves the same as the back button.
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
		    case CHOOSE_YACHT_FOR_PARK_REQUEST_CODE:
	        if (resultCode == Activity.RESULT_OK) {
	        	// The yacht arrives as a serializable extra named "yacht" and replaces the one
	        	// used by the next search.
	        	chosenYacht = (YachtRest) data.getExtras().getSerializable("yacht");
	    		chosenYacht.fillYachtParams(this, null);
	        }
	        break;
		    case ParkOffersActivity.ACTIVITY_CODE :	        	
	        if (resultCode == Activity.RESULT_OK) {
	    		// Only a result that carries berthBookedCode set to true is passed upward with the
	    		// same data before this screen closes; any other result leaves it open.
	    		if (data.getExtras() != null && data.getExtras().getBoolean("berthBookedCode", false)) {
	    			setResult(Activity.RESULT_OK, data);
	    			finish();
	    		}	
	        }
	        break;
	        default:
	            super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
    
}
