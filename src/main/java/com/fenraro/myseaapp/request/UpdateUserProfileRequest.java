/*
 * Sends the edited profile fields to the server, optionally uploads a new profile picture, and on
 * success stores the returned session data locally and closes the calling screen. onPreExecute
 * cancels the task without network or shows the optional progress view. doInBackground calls
 * sendRequest, parses the reply as a SecurityContext, uploads the picture, writes preferences and
 * hands the new context to the app. onPostExecute shows a toast on failure or finishes the
 * activity. The app's current security context supplies the token and locale, so it must be set
 * before the task runs.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.SimpleResult;
import com.fenraro.myseaapp.persistence.rest.UploadPictureRest;
import com.fenraro.myseaapp.persistence.rest.User;
import com.fenraro.myseaapp.util.Base64Utils;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class UpdateUserProfileRequest extends AsyncTask<Void, Void, SecurityContext> {

    private Activity activity;
    private final String pathExt = "/v2/user/updateProfile";
    /**
     * Second endpoint, called only when a new picture file was given.
     */
    private final String uploadImagePathExt = "/v1/media/profilePictureUpload";
    private User user;
    /**
     * Null means the profile picture is left unchanged.
     */
    private File newProfilePicture;
    private MySeaApp app;
    private View progressBar;

    public UpdateUserProfileRequest(Activity activity, MySeaApp app, User user, File newProfilePicture, View progressBar) {
        this.activity = activity;
        this.app = app;
        this.user = user;
        this.newProfilePicture = newProfilePicture;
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
    protected SecurityContext doInBackground(Void... voids) {
        try {
            String responseString = sendRequest();
            // Any exception from the request or the parse is caught below and becomes a null
            // result, which onPostExecute reports with the generic retry message.
            SecurityContext result = new SecurityContext().readSCFromString(responseString);

            if (result.getErrorCode() == null) {
                if (result != null) {
                    if (result.getErrorCode() == null) {
                        // The picture is uploaded only after the profile update succeeded. The
                        // upload uses the token of the app's current context, not a token from the
                        // new reply.
                        if (newProfilePicture != null) {
                            //upload the new picture
                            String image = Base64Utils.convertImageToBase64(activity.getApplicationContext(), Uri.fromFile(newProfilePicture));
                            UploadPictureRest picRequest = new UploadPictureRest(this.app.getSecurityContext().getToken(), "Profile photo", image);

                            String responsePictureString = new RestClientRequest(uploadImagePathExt, picRequest).sendRequest();
                            SimpleResult uploadResult = new SimpleResult().readResultAsString(responsePictureString);
                            // The picture is copied to the local file only when the upload reports
                            // no error, so a failed upload keeps the old cached image while the
                            // profile changes still apply.
                            if (uploadResult.getErrorCode() == null) {
                                saveNewImageToFile(newProfilePicture);
                            }
                        }
                        // Both the default preferences and the "MySeaPreferences" file are filled
                        // from the user the server returned, not from the values sent, so they
                        // hold what the server accepted.
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.app.getApplicationContext());
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("appLanguage", result.getUser().getLocale());
                        // commit() writes synchronously, which is fine here because this runs on
                        // the background thread.
                        editor.commit();

                        SharedPreferences activitySharedPref = this.activity.getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
                        SharedPreferences.Editor activityEditor = activitySharedPref.edit();
                        activityEditor.putString("locale", result.getUser().getLocale());
                        activityEditor.putString("userShownName", result.getUser().getUserShownText());
                        activityEditor.putString("userPicture", result.getUser().getUserPicture());
                        activityEditor.commit();

                        // The app receives both the parsed context and its raw response text.
                        this.app.setSc(result, responseString);
                    }
                    // A result that carries an error code is returned as well, so onPostExecute
                    // can show the server's message.
                    return result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(SecurityContext result) {
        super.onPostExecute(result);
        // A null result gets the generic retry message and a non-null error code shows the
        // server's error text. Otherwise the screen is closed.
        if (result == null) {
            Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_SHORT).show();
        } else {
            if (result.getErrorCode() != null) {
                Toast.makeText(activity, result.getError(), Toast.LENGTH_SHORT).show();
            } else {
                activity.finish();
            }
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Re-encodes the chosen picture as PNG into the app-private file "userPicture", replacing any
     * earlier copy. PNG is lossless, so the quality value 100 has no effect. A null file deletes
     * the stored file instead. Decode or write failures are only logged.
     */
    private void saveNewImageToFile(File fileImage) {
        try {
            FileOutputStream fo;
            if (fileImage != null) {
                fo = activity.openFileOutput("userPicture", Context.MODE_PRIVATE);
                Bitmap bm = BitmapFactory.decodeFile(fileImage.getPath());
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

    /**
     * Builds the form parameters for the profile update and makes the call synchronously, so it
     * must run off the UI thread, as it does from doInBackground. An optional text field is sent
     * only when it is non-null and not blank after trimming, so a field cleared to spaces is
     * omitted rather than sent empty. For example, a nickname of "  " adds no nickname key.
     */
    public String sendRequest() {
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("token", app.getSecurityContext().getToken());

        if (user.getGender() != null) {
            // The enum constant's name() string is sent, not a display label.
            reqParams.put("gender", user.getGender().name());
        }
        if (user.getNickname() != null && !user.getNickname().trim().isEmpty()) {
            reqParams.put("nickname", user.getNickname());
        }
        if (user.getFirstName() != null && !user.getFirstName().trim().isEmpty()) {
            reqParams.put("name", user.getFirstName());
        }
        if (user.getLastName() != null && !user.getLastName().trim().isEmpty()) {
            reqParams.put("surname", user.getLastName());
        }
        if (user.getCompanyName() != null && !user.getCompanyName().trim().isEmpty()) {
            reqParams.put("companyName", user.getCompanyName());
        }
        if (user.getCountry() != null && !user.getCountry().trim().isEmpty()) {
            reqParams.put("country", user.getCountry());
        }
        if (user.getSkype() != null && !user.getSkype().trim().isEmpty()) {
            reqParams.put("skype", user.getSkype());
        }
        if (user.getFacebook() != null && !user.getFacebook().trim().isEmpty()) {
            reqParams.put("facebook", user.getFacebook());
        }
        if (user.getPhone() != null && !user.getPhone().trim().isEmpty()) {
            reqParams.put("phone", user.getPhone());
        }
        if (user.getPhoneCountryCode() != null && !user.getPhoneCountryCode().trim().isEmpty()) {
            reqParams.put("phoneCountryCode", user.getPhoneCountryCode());
        }
        if (user.getWebPage() != null && !user.getWebPage().trim().isEmpty()) {
            reqParams.put("webPage", user.getWebPage());
        }

        // Boolean flags are sent as "true" or "false" through toString. A null flag leaves its key
        // out.
        if (user.getShowUserWithHisName() != null) {
            reqParams.put("showUserWithName", user.getShowUserWithHisName().toString());
        }

        if (user.getNews() != null) {
            reqParams.put("news", user.getNews().toString());
        }


        //the locale comes from the current security context
        reqParams.put("locale", app.getSecurityContext().getUser().getLocale());
        String responseString = new RestClientRequest(pathExt, reqParams).sendRequest();
        return responseString;
    }
}
