/*
 * Base screen for point-of-interest details. onCreate sets the layout given to the constructor and
 * reads the selected POI from the application object. It finishes at once when there is no POI or
 * no position; otherwise it fills the title, category, location and rating texts. If enabled, it
 * starts loading the map, then sets up the toolbar and loads the first media picture when the
 * layout has a picture view. The map follows the path setUpMapIfNeeded → getMapAsync → onMapReady
 * → setUpMap, and latLonOnMap carries the position across that async gap. A tap on the map or the
 * marker opens PoiMapActivity. attachBaseContext applies the locale from LanguageUtils before any
 * resources are read.
 */
package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.commons.MapAction;
import com.fenraro.myseaapp.persistence.rest.GeoPoint;
import com.fenraro.myseaapp.persistence.rest.Media;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;
import com.fenraro.myseaapp.util.LanguageUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnMapClickListener;
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * The activity itself is registered as the map's ready, click and marker listener.
 */
public abstract class AbstractDetailsActivity extends AppCompatActivity implements OnMapClickListener, OnMarkerClickListener,
		OnMapReadyCallback {

	protected MySeaApp app;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Built only when the layout has a picture view; loadPoiPicture relies on it.
	 */
	private DisplayImageOptions options;
	/**
	 * Set only when showMap is true.
	 */
	protected String poiLocationText;
	protected String poiNameText;
	protected GoogleMap mMap;
	protected PoiDetailsRest poi;
	private int contentView;
	private boolean showPicturesLayout;
	private boolean showMap;
	/**
	 * Position handed from setUpMapIfNeeded to setUpMap once the map is ready.
	 */
	private GeoPoint latLonOnMap;

	/**
	 * contentView is the layout resource that onCreate inflates.
	 */
	public AbstractDetailsActivity(int contentViewValue, boolean showMap_, boolean showPicturesLayout_) {
		this.contentView = contentViewValue;
		this.showMap = showMap_;
		this.showPicturesLayout = showPicturesLayout_;
	}

	@Override
	protected void onStart() {
		// Anything thrown by super.onStart or the location request is caught, so starting goes on
		// regardless.
		try {
			super.onStart();
			if (app != null) {
				app.getLastValidLocation(this);
			}
		} catch (Throwable t) {

		}
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// The locale-adjusted context must be attached here so every resource lookup after this
		// uses that locale.
		super.attachBaseContext(LanguageUtils.updateBaseContextLocale(newBase));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before any findViewById below.
		setContentView(contentView);
		app = (MySeaApp) getApplication();
		poi = app.getPoiDetails();
		// getPosition falls back to the app's geopoint, so this finishes only when both positions
		// are null. The else branch keeps the rest from running after finish().
		if ((poi == null) || (getPosition() == null)) {
			finish();
		} else {
			TextView locationName = (TextView) findViewById(R.id.details_poiName);
			// Header texts are filled only when the layout has details_poiName, which implies
			// details_category_name exists too.
			if (locationName != null) {
				poiNameText = poi.getTitle().getTitle();
				locationName.setText(poiNameText);
				TextView categoryName = (TextView) findViewById(R.id.details_category_name);
				String locationString = poi.getLocation().getPlace() + ", " + poi.getLocation().getCountry();
				categoryName.setText(poi.getTitle().getCategoryTitle() + " " +
						getString(R.string.search_result_location_text_part) + " " + locationString);
			}
			// The rating shows only when both the review count and the total rating are above
			// zero. Otherwise the container keeps its XML visibility.
			if (poi.getTotalNumberOfEvaluations() > 0 && poi.getQuestionaryTotalRating() > 0) {
				findViewById(R.id.evaluation_rating_container).setVisibility(View.VISIBLE);
				TextView totalRating = (TextView) findViewById(R.id.evaluation_rating_text);
				totalRating.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
				totalRating.setText(poi.getQuestionaryTotalRatingForView() + " " +
						getString(R.string.number_of_reviews_label, poi.getTotalNumberOfEvaluations()));
			}
			// The header text reads "<title> <prefix> <place>, <country>" and is also kept in
			// poiLocationText.
			if (showMap) {
				latLonOnMap = getPosition();
				setUpMapIfNeeded(latLonOnMap);
				TextView location = (TextView) findViewById(R.id.details_header_poiLocation);
				String x = getString(R.string.details_location_prefix);
				StringBuilder sb = new StringBuilder(poi.getTitle().getTitle()).append(" ").append(x).append(" ");
				sb.append(poi.getLocation().getPlace()).append(", ");
				sb.append(poi.getLocation().getCountry());
				location.setText(poiLocationText = sb.toString());
			}
			setupActionBar(null, null);

			// Loading, empty-URI and failure all show the same cover drawable. RGB_565 uses two
			// bytes per pixel instead of four.
			if (findViewById(R.id.picture_layout_poi_picture) != null) {
				options = new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.user_profile_cover_photo)
						.showImageForEmptyUri(R.drawable.user_profile_cover_photo)
						.showImageOnFail(R.drawable.user_profile_cover_photo)
						.cacheInMemory(true)
						.cacheOnDisc(true)
						.considerExifParams(true)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.build();
				// Only the first media item is loaded, and getMedia must not be null.
				if (!poi.getMedia().isEmpty()) {
					loadPoiPicture(((Media) poi.getMedia().get(0)).getFileLocation());
				}
			}
		}
	}

	/**
	 * title and subtitle are not read. The toolbar is installed with up navigation only when the
	 * layout contains one.
	 */
	public void setupActionBar(String title, String subtitle) {
		if (findViewById(R.id.toolbar) != null) {
			setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
	}

	/**
	 * The map fragment must be in the layout. Only a request is made here, and the map arrives
	 * later in onMapReady.
	 */
	private void setUpMapIfNeeded(GeoPoint poiGeoPoint) {
		if (mMap == null) {
			SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.details_header_map);
			mapFragment.getMapAsync(this);
			latLonOnMap = poiGeoPoint;
		}
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// If no map is delivered, Play Services is checked. A recoverable error shows its dialog
		// with request code 10; any other failure shows a toast and closes the screen.
		mMap = googleMap;
		if (googleMap != null) {
			setUpMap(latLonOnMap);
		} else {
			int checkGooglePlayServices = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
			if (checkGooglePlayServices != ConnectionResult.SUCCESS) {
				if (GooglePlayServicesUtil.isUserRecoverableError(checkGooglePlayServices)) {
					GooglePlayServicesUtil.getErrorDialog(checkGooglePlayServices, this, 10).show();
				} else {
					Toast.makeText(this, "This device is not supported.", Toast.LENGTH_LONG).show();
					finish();
				}
			}
		}
	}

	private void setUpMap(GeoPoint poiLocation) {
		try {
			// The map type is stored as a string preference and defaults to "1". A parse or
			// setMapType failure falls back to MAP_TYPE_NORMAL.
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			String mapType = sharedPref.getString("map_type", "1");
			mMap.setMapType(Integer.parseInt(mapType));
		} catch (Exception ex) {
			ex.printStackTrace();
			mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		}

		mMap.setOnMapClickListener(this);
		// Gestures and zoom buttons are off, so the map is a static preview and any tap goes to
		// onMapClick. The 100 px right padding shifts the visible centre.
		mMap.setPadding(0, 0, 100, 0);
		mMap.getUiSettings().setZoomControlsEnabled(false);
		mMap.getUiSettings().setAllGesturesEnabled(false);
		if (poiLocation != null) {
			mMap.addMarker(new MarkerOptions()
					.position(poiLocation.getLatLng())
					.icon(BitmapDescriptorFactory.fromResource(poi.getInfoWindowImage()))
					.anchor(.5f, .5f));
			// The camera targets the offset point from getLatLngForMap at zoom 15, not the marker
			// itself.
			mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(getLatLngForMap(poiLocation), 15));
		}
		mMap.setOnMarkerClickListener(this);
	}

	public MySeaApp getApp() {
		return app;
	}

	@Override
	public void onMapClick(LatLng latLng) {
		Intent mapIntent = new Intent(getApplicationContext(), PoiMapActivity.class);
		mapIntent.putExtra("mapActionType", MapAction.SHOW_CURRENT_POI.toString());
		startActivity(mapIntent);
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning true consumes the click, so the map's default marker behaviour does not run.
		onMapClick(marker.getPosition());
		return true;
	}

	/**
	 * Returns null without a POI and uses the app's geopoint when the POI has no position.
	 */
	protected GeoPoint getPosition() {
		if (poi == null) {
			return null;
		} else if (poi.getPosition() == null) {
			return app.getPoiGeopoint();
		}
		return poi.getPosition();
	}

	/**
	 * poi must be non-null here.
	 */
	protected boolean isPositionNeeded() {
		return poi.getPosition() == null;
	}

	/**
	 * Reads the POI from the app again rather than from the poi field.
	 */
	public void clickEvaluations(View v) {
		Intent evaluationActivity = new Intent(getApplicationContext(), EvaluationActivity.class);
		evaluationActivity.putExtra("evaluation_poi_uuid", app.getPoiDetails().getUuid());
		evaluationActivity.putExtra("evaluation_poi_type", app.getPoiDetails().getBucket());
		startActivity(evaluationActivity);
	}

	public LatLng getLatLngForMap(GeoPoint poi) {
		// Example: lat 45.0, lon 14.0 gives 44.99965, 14.0055. The camera centre lies east of the
		// marker, so the marker appears left of centre.
		return new LatLng(poi.getLatitude() - 0.00035, poi.getLongitude() + 0.0055);
	}

	private void loadPoiPicture(String url) {
		if (url != null && !url.trim().isEmpty()) {
			// The "[size]" token is replaced, so ".../[size]/a.jpg" becomes ".../800x600/a.jpg".
			// Null or blank URLs load nothing and leave the XML image.
			String pictureUrl = url.replace("[size]", "800x600");
			ImageView img = (ImageView) findViewById(R.id.picture_layout_poi_picture);
			imageLoader.displayImage(pictureUrl, img, options, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				}
			}, new ImageLoadingProgressListener() {
				@Override
				public void onProgressUpdate(String imageUri, View view, int current, int total) {
				}
			});
		}
	}
}
