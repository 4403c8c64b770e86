/*
 * Shows one list taken from the application object: its name, creator, description, creator
 * picture, an optional advertisement banner, follow state, follower count, its favorites as rows,
 * and a map with one marker per favorite. onCreate reads the list once and closes the screen if it
 * or its inner list is missing; otherwise it fills the views and starts map SDK initialization.
 * That initialization continues through onMapsSdkInitialized, getMapAsync and onMapReady into
 * setUpMap, which uses the favorites field set in onCreate. Tapping a row starts a details request
 * and cancels the previous one, tapping the map or a marker opens the map screen, and the follow
 * button sends a follow or unfollow request.
 */
package com.fenraro.myseaapp.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.FavoritesInListAdapter;
import com.fenraro.myseaapp.commons.MapAction;
import com.fenraro.myseaapp.persistence.rest.Advertisement;
import com.fenraro.myseaapp.persistence.rest.ListRest;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.lastActivities.Favorite;
import com.fenraro.myseaapp.request.DetailsRequest;
import com.fenraro.myseaapp.request.FollowListRequest;
import com.fenraro.myseaapp.request.UnFollowListRequest;
import com.fenraro.myseaapp.util.CommonMetods;
import com.fenraro.myseaapp.util.ExpandableHeightListView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;
import java.util.Map;

public class ListActivity extends AppCompatActivity implements
		AdapterView.OnItemClickListener,
		GoogleMap.OnMapClickListener,
		GoogleMap.OnMarkerClickListener,
		OnMapReadyCallback,
		OnMapsSdkInitializedCallback{
	
	/**
	 * List details read from the application in onCreate; later methods rely on it being non-null
	 * because onCreate finishes the activity otherwise.
	 */
	private ListRest list;
	
	/**
	 * Image Loader for the user and advertisement pictures
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	
	/**
	 * Holds the running details request so the next row tap can cancel it before starting another.
	 */
	private AsyncTask<Void, Void, PoiDetailsRest> request;

	private FavoritesInListAdapter adapter;
	private MySeaApp app;
	public GoogleMap mMap;
	/**
	 * Kept from onCreate for setUpMap, which runs later from the asynchronous map callback.
	 */
	private List<Favorite> favorites;
	
	
	@Override
	protected void onStart() {
		super.onStart();
		if (app != null) {
			// Asks the application for the last valid location each time the activity becomes
			// visible.
			app.getLastValidLocation(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forgets any earlier request, so the next row tap does not call cancel on it.
		request = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);

		app = (MySeaApp) getApplication();
		list = app.getListDetails();
		
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.picture_placeholder_loading)
		.showImageForEmptyUri(R.drawable.ic_empty)
		.showImageOnFail(R.drawable.ic_error)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		
		// Both the list details and their inner list are required; without either one, the else
		// branch calls finish().
		if(list != null && list.getList() != null){
			//setup toolbar
			setupActionBar(list.getList().getListName(app.getSecurityContext()));
			favorites = list.getFavorites();
			
			// The map is only loaded on this branch: the SDK reports back to onMapsSdkInitialized,
			// which then requests the map fragment's map.
			MapsInitializer.initialize(this, MapsInitializer.Renderer.LATEST, this);		
			
			((TextView)findViewById(R.id.activity_list_title)).setText(list.getList().getListName(app.getSecurityContext()));
			((TextView)findViewById(R.id.activity_list_user_text)).setText(list.getListCreatedByText(getApplicationContext()));
			if (list.getList().getDescription() != null) {
				((TextView)findViewById(R.id.activity_list_description_text)).setText(list.getList().getDescription());
			}
			
			//user photo
			if (list.getUser().getUserPicture() != null && !list.getUser().getUserPicture().trim().isEmpty()) {
				// Only a non-blank picture URL is loaded; otherwise the icon view keeps its layout
				// default.
				setUserIcon(list.getUser().getUserPicture());
			}
			
			//advertisement
			setAdvertisementPicture(list.getAdvertisement());
			
			//follow button
			if (!app.getSecurityContext().getUser().getUserUuid().equals(list.getUser().getUserUuid())) {
				// The follow button is shown only when the signed-in user's UUID differs from the
				// list creator's, so owners never see it.
				findViewById(R.id.activity_list_follow_button_layout).setVisibility(View.VISIBLE);
				if (list.getList().isCurrentUserFollowingThisList()){
					listIsFollowed();
				}else{
					listIsNotFollowed();
				}
			}

			//number of followers
			TextView numberOfFollowersTextView = ((TextView)findViewById(R.id.activity_list_number_of_follows_text));
			// A following viewer is removed from the count so the text can read as "you and N
			// users". For example, 5 followers including the viewer gives 4; 1 follower who is the
			// viewer gives 0.
			Integer numberOfFollowers = list.getList().isCurrentUserFollowingThisList() ? list.getList().getNumberOfFollowers() - 1 : list.getList().getNumberOfFollowers();
			if (list.getList().isCurrentUserFollowingThisList()) {
				// With zero or fewer other followers the text view is left as the layout set it.
				if (numberOfFollowers > 0) {
					numberOfFollowersTextView.setText(getString(R.string.list_you_and_x_users_follows, numberOfFollowers));
				}
			}else{
				if (numberOfFollowers > 0) {
					numberOfFollowersTextView.setText(numberOfFollowers + " " + getString(R.string.lists_number_of_followers_text));
				}
			}
			
			//poi list
			final ExpandableHeightListView listView = (ExpandableHeightListView) findViewById(R.id.activity_list_list_view);
			adapter = new FavoritesInListAdapter(this);
			// The rows use the same favorites that setUpMap turns into markers, so row positions
			// and markers describe the same items.
			adapter.addAll(list.getFavorites());
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
			((ScrollView)findViewById(R.id.activity_list_scroll)).smoothScrollTo(0, 0);
		} else {
			finish();
		}
	}

	public void listIsFollowed() {
		// Sets the followed look: green background and the "you follow" text; visibility is set
		// again because this may run without going through onCreate's check.
		findViewById(R.id.activity_list_follow_button_layout).setBackground(getResources().getDrawable(R.drawable.green_button_selector));
		findViewById(R.id.activity_list_follow_button_layout).setVisibility(View.VISIBLE);
		((TextView)findViewById(R.id.activity_list_follow_button_text)).setText(R.string.list_you_follow_this_list);
	}
	
	public void listIsNotFollowed() {
		// Same as listIsFollowed but with the grey background and the "not following" text.
		findViewById(R.id.activity_list_follow_button_layout).setBackground(getResources().getDrawable(R.drawable.btn_grey));
		findViewById(R.id.activity_list_follow_button_layout).setVisibility(View.VISIBLE);
		((TextView)findViewById(R.id.activity_list_follow_button_text)).setText(R.string.list_you_dont_follow_this_list);
	}
	
	/**
	 * set the custom toolbar
	 */
    private void setupActionBar(String placemarkName) {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(placemarkName);
		setSupportActionBar(toolbar);
		// Enables the up arrow, which onOptionsItemSelected handles through android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
	    	case android.R.id.home:
				// Up simply finishes this activity rather than navigating to a parent.
				finish();
				return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Display user Picture
	 * @param pictureURL
	 */
	private void setUserIcon(String pictureURL){
		final ImageView userIcon = (ImageView)findViewById(R.id.activity_list_user_icon);
		final ProgressBar userLoadProgress = (ProgressBar)findViewById(R.id.activity_list_user_progress);
		// The URL holds a "[size]" placeholder that is replaced so a 100x100 image is requested.
		pictureURL = pictureURL.replace("[size]", "100x100");
		
		imageLoader.displayImage(pictureURL, userIcon, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				userLoadProgress.setProgress(0);
				userLoadProgress.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				userLoadProgress.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				userLoadProgress.setVisibility(View.GONE);
			}
		}, new ImageLoadingProgressListener() {
			@Override
			public void onProgressUpdate(String imageUri, View view, int current, int total) {
				// Converts bytes read into a percentage, for example 30 of 120 gives 25.
				userLoadProgress.setProgress(Math.round((100.0f * current) / total));
			}
		});
	}
	
	/**
	 * Display advertisement Picture
	 * @param advertisement
	 */
	private void setAdvertisementPicture(final Advertisement advertisement){
		// The banner URL is read through list.getAdvertisement(), which is the same object
		// onCreate passes in; a missing or blank URL means the layout is never made visible.
		if (advertisement != null && list.getAdvertisement().getBannerURL() != null && !list.getAdvertisement().getBannerURL().trim().isEmpty()) {
			final View addLayout = findViewById(R.id.activity_list_add_layout);
			addLayout.setVisibility(View.VISIBLE);
			
			final ImageView addPicture = (ImageView)findViewById(R.id.activity_list_add_picture);
			final ProgressBar advertisementLoadProgress = (ProgressBar)findViewById(R.id.activity_list_add_progress);
			
			imageLoader.displayImage(advertisement.getBannerURL(), addPicture, options, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					advertisementLoadProgress.setProgress(0);
					advertisementLoadProgress.setVisibility(View.VISIBLE);
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					advertisementLoadProgress.setVisibility(View.GONE);
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					advertisementLoadProgress.setVisibility(View.GONE);
				}
			}, new ImageLoadingProgressListener() {
				@Override
				public void onProgressUpdate(String imageUri, View view, int current, int total) {
					advertisementLoadProgress.setProgress(Math.round((100.0f * current) / total));
				}
			});
			
			addLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// Tapping the banner opens its link with whatever app handles ACTION_VIEW for
					// that URI.
					intent.setData(Uri.parse(advertisement.getLink()));
					startActivity(intent);
				}
			});
		}
	}

	@Override
	public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
		SupportMapFragment mapFragment = ((SupportMapFragment) (getSupportFragmentManager().findFragmentById(R.id.activity_list_map)));
		// The map fragment is looked up by ID in the layout; onMapReady receives the result.
		mapFragment.getMapAsync(this);
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		mMap = googleMap;
		if (mMap != null) {
			// setUpMap also runs for a null or empty favorites list, where it only sets the
			// listeners and UI options.
			setUpMap(favorites);
		} else {
			// When no map is delivered, Play services availability is checked: a recoverable error
			// shows the platform's error dialog with request code 10, any other error shows a
			// toast and closes the screen, and SUCCESS does nothing.
			int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
			if (status != ConnectionResult.SUCCESS) {
				int requestCode = 10;
				if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
					Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, this, requestCode);
					dialog.show();
				} else {
					Toast.makeText(this, "This device is not supported.", Toast.LENGTH_LONG).show();
					finish();
				}
			}
		}
	}

	/**
	 * Initiate the map
	 * @param favorites
	 */
	private void setUpMap(List<Favorite> favorites) {
		mMap.setOnMapClickListener(this);
		// Reserves 100 pixels on the right edge of the map.
		mMap.setPadding(0, 0, 100, 0);

		// disable zoom buttons (+ -)
		mMap.getUiSettings().setZoomControlsEnabled(false);

		// disable gestures on map
		mMap.getUiSettings().setAllGesturesEnabled(false);

		// Display markers
		if (favorites != null && !favorites.isEmpty()) {

			// Zoom in and out
			final LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();

			// get marker per category icon
			Map<String, Integer> categoryMarkerResource = app.getCategoryMarkersResourceMap();
			
			for (Favorite favorite : favorites) {
				LatLng latLng = favorite.getPoi().getPosition().getLatLng();
				latLngBoundsBuilder.include(latLng);

				// The marker icon is looked up by the favorite's category UUID in the
				// application's resource map, so each category in the list needs an entry there.
				BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(categoryMarkerResource.get(favorite.getPoi().getTitle().getCategoryUuid()));

				// add marker
				mMap.addMarker(new MarkerOptions().position(latLng).icon(markerIcon));
			}

			LatLngBounds latLngBounds = latLngBoundsBuilder.build();
			
			// Both values are given in density points and converted to pixels for the camera
			// update below.
			final int padding = CommonMetods.densityPointsToPixels(getResources(), 100.0F);
			final int topMargin = CommonMetods.densityPointsToPixels(getResources(), 20.0F);
			
			// Passes explicit dimensions, so the camera can fit the bounds before the map has a
			// size: width is the screen width, height is the 100 dp value, and 20 dp is the
			// padding around the markers.
			CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(), getScreenWidth(), padding, topMargin);
			mMap.moveCamera(cameraUpdate);
		}
		// The marker listener is set even when no markers were added.
		mMap.setOnMarkerClickListener(this);
	}

	/**
	 * Used to get the right screen width
	 * 
	 * @return the screen width in pixels
	 */
	private int getScreenWidth() {
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		return size.x;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if (request != null) {
			// cancel(true) may interrupt the previous task so only the latest tap opens details.
			request.cancel(true);
		}

		Favorite favorite = adapter.getItem(position);
		PoiRest poi = favorite.getPoi();
		// The request gets the favorite's POI UUID and type and drives the shared progress bar;
		// the returned task is stored for cancellation.
		request = new DetailsRequest(app, this, findViewById(R.id.smooth_progress_bar), poi.getUuid(), poi.getType()).execute();
	}

	@Override
	public void onMapClick(LatLng latLng) {
		// The map screen opens only when there are rows; the intent carries only the action type,
		// not the POIs.
		if (!adapter.isEmpty()) {
			Intent intent = new Intent(this, PoiMapActivity.class);
			intent.putExtra("mapActionType", MapAction.SHOW_ALL_POIS_FROM_LIST.toString());
			startActivity(intent);
		}

	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		onMapClick(marker.getPosition());
		// Returning true consumes the click, so the map's default marker behaviour does not also
		// run.
		return true;
	} 
	
    public void clickOnFollowButton(View view) {  	
    	SecurityContext securityContext = app.getSecurityContext();
    	
    	// The follow state is read from the application's current list details, while the list
    	// UUID comes from the list field captured in onCreate.
    	if (!app.getListDetails().getList().isCurrentUserFollowingThisList()) {
			new FollowListRequest(this, securityContext.getToken(), list.getList().getUuidList(), securityContext.getUser().getLocale(), findViewById(R.id.smooth_progress_bar)).execute();			
		}else{
			new UnFollowListRequest(this, securityContext.getToken(), list.getList().getUuidList(), securityContext.getUser().getLocale(), findViewById(R.id.smooth_progress_bar)).execute();	
		}
    }
}
