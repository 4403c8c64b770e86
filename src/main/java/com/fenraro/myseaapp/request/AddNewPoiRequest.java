/*
 * Creates a point of interest on the server from form fields and a map position, then uploads each
 * attached bitmap against the new POI, shows a toast and closes the calling activity. onPreExecute
 * gates the task on network availability. doInBackground posts the fields and, only on an
 * error-free reply, starts one UploadPoiImageRequest per picture using the uuid and bucket the
 * server returned. onPostExecute then reports the outcome.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.AddNewPoiResult;
import com.fenraro.myseaapp.persistence.rest.UploadPictureRest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;
import com.fenraro.myseaapp.util.ImageUtil;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * This is add new POI request sender class.<br>
 * It sends the new POI data and uploads its pictures once the POI is created.
 * 
 * 
 */
public class AddNewPoiRequest extends AsyncTask<Void, Void, AddNewPoiResult> {

	
	private final String pathExt = "/v2/poi/addNew";
	private String token;
	private Activity activity;
	private View progressBar;
	private Set<Bitmap> pictures;

	private String locale;
	private LatLng poiPosition;
	private String category;
	private String description;
	private String location;
	private String knownAs;
	private String name;

	/**
	 * Every argument is stored as is. pictures2 becomes the set iterated after a successful
	 * create, and poiPosition and progressBar are dereferenced without null checks.
	 */
	public AddNewPoiRequest(Activity activity, String token, String name, String knownAs, String location, String description, String category, LatLng poiPosition, String locale, View progressBar, Set<Bitmap> pictures2) {
		this.token = token;
		this.name = name;
		this.knownAs = knownAs;
		this.location = location;
		this.description = description;
		this.category = category;
		this.poiPosition = poiPosition;
		this.locale = locale;
		this.activity = activity;
		this.progressBar = progressBar;
		this.pictures = pictures2;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// First check for network availability
		if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
			// Cancelling before any work means onPostExecute never runs, so no toast appears and
			// the activity stays open.
			cancel(true);
		} else {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected AddNewPoiResult doInBackground(Void... result) {

		try {
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("token", token);
			paramMap.put("name", name);
			paramMap.put("knownAs", knownAs);
			paramMap.put("location", location);
			paramMap.put("description", description);
			paramMap.put("category", category);
			// Coordinates are sent as decimal strings from String.valueOf; for example, 45.5
			// becomes "45.5".
			paramMap.put("lat", String.valueOf(poiPosition.latitude));
			paramMap.put("lon", String.valueOf(poiPosition.longitude));
			paramMap.put("locale", locale);

			String jsonObject = new RestClientRequest(pathExt, paramMap).sendRequest();
			AddNewPoiResult addNewPoiResult = new AddNewPoiResult().readJson(jsonObject);
			
			// Uploads need the uuid and bucket assigned by the server, so they start only after a
			// reply that parsed and carries no error code.
			if(addNewPoiResult != null && addNewPoiResult.getErrorCode() == null){
				// Export all bitmaps
				for(Bitmap bitmap : pictures){
					// ImageUtil.convert turns each bitmap into the string payload, and every
					// upload uses the same file name.
					String data = ImageUtil.convert(bitmap);
					// Each picture goes out as its own task, so this method returns without
					// waiting for the uploads, and their outcome does not change the returned
					// result.
					UploadPictureRest uploadPictureRest = new UploadPictureRest(token, addNewPoiResult.getPoiUuid(), addNewPoiResult.getPoiBucket(), "uploaded_picture.jpg", data);
					
					// Send bitmap
					new UploadPoiImageRequest(activity, uploadPictureRest).execute();				
				}
			}

			return addNewPoiResult;
		} catch (Exception e) {
			// Any exception, such as a parse failure or a null position, falls through to return
			// null; onPostExecute shows that as the generic failure toast.
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPostExecute(final AddNewPoiResult result) {
		super.onPostExecute(result);

		// There are three outcomes: no error code shows the thank-you text, a server error shows
		// its message, and null shows the request-failed string.
		if (result != null && result.getErrorCode() == null) {
			Toast.makeText(activity, R.string.poi_thank_you_text, Toast.LENGTH_LONG).show();
		} else if (result != null) {
			Toast.makeText(activity, result.getError(), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, R.string.request_faled_text, Toast.LENGTH_LONG).show();
		}

		// The 500 ms delay lets the toast appear before the activity finishes; the activity closes
		// on success and on failure alike.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				activity.finish();
				progressBar.setVisibility(View.GONE);
			}
		}, 500);

	}

}
