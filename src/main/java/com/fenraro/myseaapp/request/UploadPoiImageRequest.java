/*
 * Uploads one picture for a point of interest. When the upload succeeds, the returned media item
 * is added to the shown point's media list and the photos indicator is revealed. The short
 * constructor leaves all views and the point null, so every UI step is skipped and the upload runs
 * silently. The long constructor wires in the progress view, which also anchors the result
 * snackbars.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.Media;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;
import com.fenraro.myseaapp.persistence.rest.UploadPictureRest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;
import com.google.android.material.snackbar.Snackbar;

public class UploadPoiImageRequest extends AsyncTask<Void, Void, Media> {

    private Activity activity;
    private final String pathExt = "/v1/media/POIPictureUpload";
    private UploadPictureRest poiImageRequest;
    private View uploadProgressBar;
    private View photosIndicator;
    private PoiDetailsRest poi;

    public UploadPoiImageRequest(Activity activity, UploadPictureRest poiImageRequest) {
        this.activity = activity;
        this.poiImageRequest = poiImageRequest;
    }

    public UploadPoiImageRequest(Activity activity, UploadPictureRest poiImageRequest, View uploadProgressBar, View photosIndicator, PoiDetailsRest poi) {
        this.activity = activity;
        this.poiImageRequest = poiImageRequest;
        this.uploadProgressBar = uploadProgressBar;
        this.photosIndicator = photosIndicator;
        this.poi = poi;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
        } else {
            if (uploadProgressBar != null) {
                uploadProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected Media doInBackground(Void... nothing) {
        try {

            String responseString = new RestClientRequest(pathExt, poiImageRequest).sendRequest();
            // The request object, which holds the encoded image, is dropped as soon as it has been
            // sent so it can be collected while the reply is parsed. It cannot be sent again from
            // this task.
            poiImageRequest = null;
            Media result = new Media().readMediaDataAfterUpload(responseString);

            return result;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Media result) {
        super.onPostExecute(result);
        // Snackbars need the progress view as their anchor, so without it neither failure nor
        // success is reported.
        if (result == null) {
            if (uploadProgressBar != null) {
                Snackbar.make(uploadProgressBar, R.string.request_faled_text, Snackbar.LENGTH_LONG).show();
            }
        } else {
            if (poi != null) {
                // Changes the caller's PoiDetailsRest in place. getMedia() must return a non-null,
                // modifiable list.
                poi.getMedia().add(result);
            }
            if (photosIndicator != null) {
                photosIndicator.setVisibility(View.VISIBLE);
            }
            if (uploadProgressBar != null) {
                Snackbar.make(uploadProgressBar, R.string.poi_thank_you_text, Snackbar.LENGTH_LONG).show();
            }
        }

        // Hidden on both outcomes. After a cancel in onPreExecute this method does not run.
        if (uploadProgressBar != null) {
            uploadProgressBar.setVisibility(View.GONE);
        }
    }
}
