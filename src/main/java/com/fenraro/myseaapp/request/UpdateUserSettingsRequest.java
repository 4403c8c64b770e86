/*
 * Saves the user's tip and language settings on the server and mirrors the returned user into
 * local storage. doInBackground posts only the settings that were given and parses the reply into
 * a SecurityContext. It refreshes the cached profile picture when its address changed, and on
 * success writes the language, display name, picture address and raw reply to preferences.
 * onPostExecute only hides the progress view on failure. Unlike the profile update, this task does
 * not hand the new context to the app object.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.io.FileOutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class UpdateUserSettingsRequest extends AsyncTask<Void, Void, SecurityContext> {

    private MySeaApp app;
    private final String pathExt = "/v1/user/updateUserSettings";

    private Activity activity;
    private View progressBar;
    /**
     * A null setting is left out of the request entirely.
     */
    private Boolean showUploadTips;
    private Boolean showGeneralTips;
    /**
     * The locale is sent only when it is non-null and not blank.
     */
    private String locale;

    public UpdateUserSettingsRequest(Activity activity, MySeaApp app, Boolean showUploadTips, Boolean showGeneralTips, String locale, View progressBar) {
        this.activity = activity;
        this.app = app;
        this.showUploadTips = showUploadTips;
        this.showGeneralTips = showGeneralTips;
        this.locale = locale;
        this.progressBar = progressBar;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected SecurityContext doInBackground(Void... params) {
        SecurityContext result = null;
        try {
            Map<String, String> reqParams = new HashMap<>();
            reqParams.put("token", app.getSecurityContext().getToken());
            if (showUploadTips != null) {
                reqParams.put("showUploadTips", showUploadTips.toString());
            }
            if (showGeneralTips != null) {
                reqParams.put("showGeneralTips", showGeneralTips.toString());
            }
            if (locale != null && !locale.trim().isEmpty()) {
                reqParams.put("locale", locale);
            }
            String responseString = new RestClientRequest(pathExt, reqParams).sendRequest();
            result = new SecurityContext().readSCFromString(responseString);
            // A null parse result ends the task with null before any local state is touched.
            if (result == null) {
                return null;
            }

            //in case the image changed, get the image
            if (result.getUser() != null && !Objects.equals(result.getUser().getUserPicture(), this.app.getSecurityContext().getUser().getUserPicture())) {
                saveNewImageToFile(result.getUser().getUserPicture());
            }
            if (result.getErrorCode() == null) {

                // The language and user fields come from the returned user, not from the values
                // sent.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.app.getApplicationContext());
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("appLanguage", result.getUser().getLocale());
                editor.commit();

                SharedPreferences activitySharedPref = this.activity.getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor activityEditor = activitySharedPref.edit();
                // The raw reply text is stored under "securityContext" next to the individual user
                // fields.
                activityEditor.putString("securityContext", responseString);
                activityEditor.putString("locale", result.getUser().getLocale());
                activityEditor.putString("userShownName", result.getUser().getUserShownText());
                activityEditor.putString("userPicture", result.getUser().getUserPicture());
                activityEditor.commit();

            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(SecurityContext result) {
        super.onPostExecute(result);
        // The progress view is hidden on a null result or an error code. On success it keeps
        // whatever state it had, and nothing else is shown in either case.
        if (result == null) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            if (result.getErrorCode() != null) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Downloads the image at the given address on this background thread and stores it as PNG in
     * the private "userPicture" file. A null or blank address deletes that file instead. Failures
     * are only logged.
     */
    private void saveNewImageToFile(String urlImage) {
        try {
            FileOutputStream fo;
            if (urlImage != null && urlImage.trim().length() > 0) {
                fo = activity.openFileOutput("userPicture", Context.MODE_PRIVATE);
                Bitmap bm = BitmapFactory.decodeStream(new URL(urlImage).openStream());
                bm.compress(Bitmap.CompressFormat.PNG, 100, fo);
                fo.close();
            } else {
                //delete the current image
                activity.deleteFile("userPicture");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
