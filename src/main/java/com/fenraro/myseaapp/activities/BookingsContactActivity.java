/*
 * Shows the contact details of a berth booking, or of an auction awaiting payment when no booking
 * is set, together with a small static map and header details of the booked POI. onCreate reads
 * whichever of the two the MySeaApp application object holds and wraps its contact fields in a
 * ContactRest. fillContacts2 and fillLayout turn that into the owner section; onCreate then fills
 * the header and starts the asynchronous map load. The position waits in a field until onMapReady
 * hands the map to setUpMap, which places a category marker. Tapping the map or the marker opens
 * PoiMapActivity, while clickEvaluations opens EvaluationActivity for the POI held in
 * app.getPoiDetails().
 */
package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.commons.MapAction;
import com.fenraro.myseaapp.persistence.rest.ContactRest;
import com.fenraro.myseaapp.persistence.rest.ContactRest.AddressObject;
import com.fenraro.myseaapp.persistence.rest.GeoPoint;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.BookingRest;
import com.fenraro.myseaapp.util.CommonMetods;
import com.fenraro.myseaapp.util.LanguageUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

/**
 * Displays contact details and location of a booked POI, depending
 * on the <i>MySeaApp</i> application object to provide the booking
 * or auction to display.
 * 
 */
public class BookingsContactActivity extends AppCompatActivity implements GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener, OnMapReadyCallback {

	/**
	 * Application object read in onCreate for the booking or auction, the user's locale and the
	 * category marker icons; it is assigned before any other method here uses it.
	 */
	private MySeaApp app;
	/**
	 * Position stored by setUpMapIfNeeded so that onMapReady can centre the map once the
	 * asynchronous load finishes.
	 */
	private GeoPoint latLon;
	/**
	 * Pixel paddings computed once in onCreate and applied to every generated label and detail
	 * view; they are zero until onCreate sets them.
	 */
	private int PADDING_UNDER_LABEL, PADDING;
	/**
	 * Null until onMapReady runs; setUpMapIfNeeded requests the map only while it is still null.
	 */
	public GoogleMap mMap;
	/**
	 * POI of the booking or auction; fillMapData and setUpMap dereference it, so it must be set
	 * before they run.
	 */
	private PoiRest poi;

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wraps the base context so that resources resolve in the locale chosen by LanguageUtils
		// before the activity inflates anything.
		super.attachBaseContext(LanguageUtils.updateBaseContextLocale(newBase));
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bookings_contact);
		app = (MySeaApp)getApplication();
		
		// getDimension returns pixels, and dividing by the display density turns that into a
		// density-independent value before densityPointsToPixels converts it for this screen; for
		// example, 24 px at density 2.0 gives 12.
		PADDING_UNDER_LABEL = CommonMetods.densityPointsToPixels(getResources(), (getResources().getDimension(R.dimen.details_text_left_padding_under_label)/getResources().getDisplayMetrics().density));
		PADDING = CommonMetods.densityPointsToPixels(getResources(), 10.0f);
		
		ContactRest contact;
		// A berth booking takes precedence and the auction is consulted only when no booking is
		// set; with neither, the activity closes before touching any view.
		if (app.getBerthBookingDetails() != null) {
			BookingRest bookingRest = app.getBerthBookingDetails();
			contact = new ContactRest(bookingRest.getContactTelephone(), bookingRest.getContactPerson(), bookingRest.getContactEmail());
			poi = bookingRest.getPoi();
		} else {
			if (app.getAuctionForPayment() == null) {
				finish();
				return;
			}
			AuctionRest auctionRest = app.getAuctionForPayment();
			contact = new ContactRest(auctionRest.getContactTelephone(), auctionRest.getContactPerson(), auctionRest.getContactEmail());
			poi = auctionRest.getPoi();
		}
		// Only the owner section is built here, because the contact list argument is null and the
		// contacts container keeps its layout-defined visibility. The header and map calls that
		// follow rely on poi, which both branches above have set.
		fillContacts2(null, contact);
		fillMapData();
		setupActionBar();
	}
	
	/**
	 * Sets up toolbar for the activity.
	 */
	public void setupActionBar() {
		Toolbar actionBarToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(actionBarToolbar);
        getSupportActionBar().setTitle(R.string.title_activity_contact);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
	}
	
	/**
	 * Setups map and adds relevant information to the UI components
	 * on top of the screen like POI name, rating and location.
	 */
	private void fillMapData() {
    	// Starts the asynchronous map load; the marker is placed later in onMapReady, while the
    	// header text below is filled at once.
    	setUpMapIfNeeded(poi.getPosition());
    	
    	((TextView)findViewById(R.id.details_header_poiName)).setText(poi.getTitle().getTitle());
    	// The rating row appears only with at least one evaluation and a positive total rating;
    	// otherwise the container keeps the visibility given in the layout file.
    	if (poi.getQuestionaryRating().getTotalNumberOfEvaluations() > 0 &&
    			poi.getQuestionaryRating().getTotalRating() > 0) {
    		findViewById(R.id.evaluation_rating_container).setVisibility(View.VISIBLE);
    		((TextView)findViewById(R.id.evaluation_rating_text)).setText(poi.getQuestionaryRating().getQuestionaryTotalRatingForView() + 
    				" " +  
    				getString(R.string.number_of_reviews_label, poi.getQuestionaryRating().getTotalNumberOfEvaluations()));
    	}

    	TextView locationTextView = (TextView)findViewById(R.id.details_header_poiLocation);
    	StringBuilder locationText = new StringBuilder();
    	
    	String detailsLocationPrefix = getString(R.string.details_location_prefix);
    	// The line reads category title, space, localized prefix, space, place, a comma and space,
    	// then country; for example, category Marina with place Split and country Croatia gives
    	// Marina, the prefix, then Split, Croatia.
    	locationText.append(poi.getTitle().getCategoryTitle()).append(" ")
		.append(detailsLocationPrefix).append(" ");
		locationText.append(poi.getLocation().getPlace()).append(", ")
		.append(poi.getLocation().getCountry());
    	
    	locationTextView.setText(locationText.toString());
    }
	
	/** 
	 * Initializes the map if it is not already initialized.
	 * 
	 * @param latLon Latitude and longitude where to direct
	 * map. 
	 */
	private void setUpMapIfNeeded(GeoPoint latLon) {

	    // getMapAsync later calls onMapReady on this activity, which reads the stored position;
	    // once the map exists, further calls do nothing.
	    if (mMap == null) {
	        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.details_header_map))
	                            .getMapAsync(this);
        		this.latLon = latLon;
	    }
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		BookingsContactActivity.this.mMap = googleMap;
		// Check if we were successful in obtaining the map.
		if (mMap != null) {
			setUpMap(latLon);
		} else {
			// Without a map, Play services availability is checked: a user-recoverable error shows
			// the Play services dialog with request code 10, any other failure shows a toast, and
			// a successful check shows nothing.
			int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
			if (result != ConnectionResult.SUCCESS) {
				// Get the error dialog from Google Play services
				if (GooglePlayServicesUtil.isUserRecoverableError(result)) {
					GooglePlayServicesUtil.getErrorDialog(result,
							this,
							10).show();
				} else {
					Toast.makeText(this, "This device is not supported.",
							Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	/**
	 * Method that initializes map where marker is associated with poi icon.
	 * @param position - GPS location where to position the marker
	 */
	private void setUpMap(GeoPoint position) {
		// This should only be called when we are sure that mMap is not null
		try {
		SharedPreferences iniciaDataPre = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		// The map type preference is stored as a string and defaults to "1" when missing; a
		// non-numeric value makes parseInt throw, and the catch then falls back to the normal map
		// type.
		String mapType = iniciaDataPre.getString("map_type", "1");
		
			mMap.setMapType(Integer.parseInt(mapType));
		} catch (Exception e) {
			e.printStackTrace();
			mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		}
		mMap.setOnMapClickListener(this);
		// Pads 100 pixels on the right edge, which shifts the camera centre and the map controls
		// into the remaining area.
		mMap.setPadding(0, 0, 100, 0);
		mMap.getUiSettings().setZoomControlsEnabled(false); 
		// With gestures and zoom controls off, the map acts as a static preview; the only
		// interaction left is the click listeners that open the full map.
		mMap.getUiSettings().setAllGesturesEnabled(false);
		if(position != null){        	
			// The POI's category uuid must be a key of the app's marker resource map, because the
			// resource id looked up there is unboxed to an int.
			mMap.addMarker(new MarkerOptions()
                .position(position.getLatLng())
                .icon(BitmapDescriptorFactory.fromResource(app.getCategoryMarkersResourceMap().get(poi.getTitle().getCategoryUuid()))  ));
			// The camera moves without animation to zoom level 15, centred on the marker.
			mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position.getLatLng(), 15));
		}          
		
		mMap.setOnMarkerClickListener(this);
		
	}
	
	@Override
	public void onMapClick(LatLng point) {
		// The tapped point is ignored; the mapActionType extra carries the enum's name so
		// PoiMapActivity shows the current booking POI.
		Intent it = new Intent(getApplicationContext(), 
				PoiMapActivity.class);
        it.putExtra("mapActionType", MapAction.SHOW_CURRENT_POI_FOR_BOOKING.toString());
		startActivity(it);
	}
	
	@Override
	public boolean onMarkerClick(Marker point) {
		onMapClick(point.getPosition());	//use the same listener as for click on map
		// Returning true also stops the map's default marker handling, which would otherwise
		// centre the camera and open an info window.
		return true;	//true means that the event is consumed
	}
	
	/**
	 * Generates layout with all <i>ContactRest</i> data.
	 * 
	 * @param layout Layout the data is added to.
	 * @param contactRest Contains all data about contact. 
	 * @param defaultLocale Locale used for translated texts.
	 */
	private void fillLayout(LinearLayout layout, ContactRest contactRest,String defaultLocale) {
		// A non-owner contact gets a header with its function text in the user's locale; the
		// default contact label is used when the function is missing, has no text for that locale
		// or is blank.
		if (!contactRest.isOwner()) {
			TextView label = new TextView(getApplicationContext());
			label.setTextAppearance(getApplicationContext(), R.style.DetailsTextLabelInBlue);
			label.setBackgroundColor(getResources().getColor(R.color.blue_dark));
			label.setPadding(PADDING, PADDING, PADDING, PADDING);
			label.setGravity(Gravity.CENTER);
			if (contactRest.getFunction() == null || contactRest.getFunction().getText(defaultLocale) == null || contactRest.getFunction().getText(defaultLocale).trim().isEmpty()) {
				label.setText(getString(R.string.contact_contacts_default_contact_label_text));
			} else {
				label.setText(contactRest.getFunction().getText(defaultLocale));
			}
			layout.addView(label);
		} else {
			TextView label = new TextView(getApplicationContext());
			label.setTextAppearance(getApplicationContext(), R.style.DetailsTextLabelInBlue);
			label.setGravity(Gravity.CENTER);
			label.setPadding(PADDING, PADDING, PADDING, PADDING);
			label.setBackgroundColor(getResources().getColor(R.color.blue_dark));
			// An owner header reads, for example, Name (owner label) when an owner name is
			// present, and just the owner label when it is null or blank.
			StringBuilder text = new StringBuilder();
			if (contactRest.getOwner() != null && !contactRest.getOwner().trim().isEmpty()) {
				text.append(contactRest.getOwner()).append(" (");
			}
			text.append(getString(R.string.contact_owner_main_label_text));
			if (contactRest.getOwner() != null && !contactRest.getOwner().trim().isEmpty()) {
				text.append(")");
			}
			label.setText(text.toString());
			layout.addView(label);
		}
		// Each section below is added only when its data is present and non-empty, always in this
		// order: person, note, phones, faxes, mobiles, web pages, e-mails, addresses.
		if (contactRest.getContactPerson() != null && !contactRest.getContactPerson().trim().isEmpty()) {
			layout.addView(generateLayoutForData(contactRest.getContactPerson().trim(), R.string.contact_person_label));
		}
		if (contactRest.getContactNote() != null) {
			String note = contactRest.getContactNote().getText(defaultLocale);
			if (note != null && !note.trim().isEmpty()) {
				layout.addView(generateLayoutForData(note, R.string.contact_note_label));
			}
		}
		if (contactRest.getPhoneNumbers() != null && !contactRest.getPhoneNumbers().isEmpty()) {
			// The auto-link mask turns each number into a tappable link; the web and e-mail
			// sections pass their own masks.
			layout.addView(generateLayoutForData(contactRest.getPhoneNumbers(), R.string.contact_phone_number_label, Linkify.PHONE_NUMBERS));
		}
		if (contactRest.getFaxNumbers() != null && !contactRest.getFaxNumbers().isEmpty()) {
			layout.addView(generateLayoutForData(contactRest.getFaxNumbers(), R.string.contact_fax_number_label, Linkify.PHONE_NUMBERS));
		}
		if (contactRest.getMobileNumbers() != null && !contactRest.getMobileNumbers().isEmpty()) {
			layout.addView(generateLayoutForData(contactRest.getMobileNumbers(), R.string.contact_mobile_label, Linkify.PHONE_NUMBERS));
		}
		if (contactRest.getWebAddresses() != null && !contactRest.getWebAddresses().isEmpty()) {
			layout.addView(generateLayoutForData(contactRest.getWebAddresses(), R.string.contact_web_page_label, Linkify.WEB_URLS));
		}
		if (contactRest.getEmailAddresses() != null && !contactRest.getEmailAddresses().isEmpty()) {
			layout.addView(generateLayoutForData(contactRest.getEmailAddresses(), R.string.contact_email_label, Linkify.EMAIL_ADDRESSES));
		}
		if (contactRest.getAddresses() != null && !contactRest.getAddresses().isEmpty()) {
			layout.addView(generateLayoutForAddressData(contactRest.getAddresses(), R.string.contact_address_label));
		}
	}
	
	/**
	 * Each listed contact is appended to the contacts container and the owner to the owner
	 * container; a container is made visible only when it receives data. The locale from the
	 * security context selects the translated texts.
	 */
	private void fillContacts2(List<ContactRest> contacts, ContactRest owner) {
		LinearLayout contacts_layout = (LinearLayout)findViewById(R.id.contact_contacts_main_layout);
		LinearLayout owner_layout = (LinearLayout)findViewById(R.id.contact_owner_main_layout);
		String defaultLocale = app.getSecurityContext().getUser().getLocale();
		if (contacts != null && !contacts.isEmpty()) {
			contacts_layout.setVisibility(View.VISIBLE);
			for(ContactRest contactRest : contacts) {
				fillLayout(contacts_layout, contactRest, defaultLocale);
			}
		}
		if (owner != null) {
			owner_layout.setVisibility(View.VISIBLE);
			fillLayout(owner_layout, owner, defaultLocale);
		}
	}
	/**
	 * Generates layout that contains label (text of the label
	 * is defined by <i>labelStringId</i> and <i>details</i>.
	 * 
	 * @param details Data that layout display. 
	 * @param labelStringId String ID of the label used.
	 * @return Layout that can be added to main container.
	 */
	private LinearLayout generateLayoutForData(String details, int labelStringId) {
		// Each block is a vertical stack: the label, the separator layout inflated from resources,
		// then the detail text indented by PADDING_UNDER_LABEL on both sides.
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setPadding(PADDING, PADDING, PADDING, PADDING);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		
		TextView label = new TextView(this);
		label.setTextAppearance(getApplicationContext(), R.style.DetailsTextLabel);
		label.setText(getString(labelStringId));
		linearLayout.addView(label);
		
		linearLayout.addView(View.inflate(this, R.layout.details_separator, null));
		
		TextView details_text = new TextView(this);
		details_text.setTextAppearance(getApplicationContext(), R.style.DetailsText);
		details_text.setPadding(PADDING_UNDER_LABEL, 0, PADDING_UNDER_LABEL, 0);
		details_text.setText(details);
		linearLayout.addView(details_text);
		
		return linearLayout;
	}
	
	/**
	 * Generates layout that contains label (text of the label
	 * is defined by <i>labelStringId</i> and <i>details</i>.
	 * 
	 * @param details Data that layout display. 
	 * @param labelStringId String ID of the label used.
	 * @param linkifyFlags Auto link mask applied to each detail.
	 * @return Layout that can be added to main container.
	 */
	private LinearLayout generateLayoutForData(List<String> details, int labelStringId, int linkifyFlags) {
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setPadding(PADDING, PADDING, PADDING, PADDING);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		
		TextView label = new TextView(this);
		label.setTextAppearance(getApplicationContext(), R.style.DetailsTextLabel);
		label.setText(getString(labelStringId));
		linearLayout.addView(label);
		
		linearLayout.addView(View.inflate(this, R.layout.details_separator, null));
		
		// Adds one TextView per entry, indented on the left only and linked with the given mask;
		// an empty list would leave only the label and separator.
		for (String detail : details) {
			TextView details_text = new TextView(this);
			details_text.setTextAppearance(getApplicationContext(), R.style.DetailsText);
			details_text.setPadding(PADDING_UNDER_LABEL, 0, 0, 0);
			details_text.setAutoLinkMask(linkifyFlags);
			details_text.setText(detail);
			linearLayout.addView(details_text);
		}
		return linearLayout;
	}
	
	/**
	 * Generates layout that contains label (text of the label
	 * is defined by <i>labelStringId</i> and <i>details</i>.
	 * 
	 * @param address Data that layout display. 
	 * @param labelStringId String ID of the label used.
	 * @return Layout that can be added to main container.
	 */
	private LinearLayout generateLayoutForAddressData(List<AddressObject> address, int labelStringId) {
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setPadding(PADDING, PADDING, PADDING, PADDING);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		
		TextView label = new TextView(this);
		label.setTextAppearance(getApplicationContext(), R.style.DetailsTextLabel);
		label.setTypeface(Typeface.DEFAULT_BOLD);
		label.setText(getString(labelStringId));
		linearLayout.addView(label);
		
		linearLayout.addView(View.inflate(this, R.layout.details_separator, null));
		
		// An entry with a missing or blank address still adds a TextView, which stays empty;
		// address lines use the label style rather than the detail style.
		for (AddressObject a : address) {
			StringBuilder details = new StringBuilder();
			if (a.getAddress() != null && !a.getAddress().trim().isEmpty()) {
				details.append(a.getAddress());
			}
			TextView details_text = new TextView(this);
			details_text.setTextAppearance(getApplicationContext(), R.style.DetailsTextLabel);
			details_text.setPadding(PADDING_UNDER_LABEL, 0, PADDING_UNDER_LABEL, 0);
			details_text.setText(details);
			linearLayout.addView(details_text);
		}
		return linearLayout;
	}
	
	/**
	 * Uses the POI held in app.getPoiDetails(), not this activity's poi field, and passes its uuid
	 * and bucket as extras.
	 */
	public void clickEvaluations(View view) {
		Intent intent = new Intent(getApplicationContext(), 
				EvaluationActivity.class);
		intent.putExtra("evaluation_poi_uuid", app.getPoiDetails().getUuid());
		intent.putExtra("evaluation_poi_type", app.getPoiDetails().getBucket());
		startActivity(intent);
	}
}
