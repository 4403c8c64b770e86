/*
 * Loads another user's full profile and hands it to the screen that started the task. The single
 * Boolean passed to execute decides whether the profile picture is also downloaded at 150x150 and
 * cached in the private file "viewedUserProfilePicture". A UserProfileActivity receives the user
 * through fillParams. A BookingConfirmationActivity opens EditUserActivity with the user as an
 * extra. Any other activity only gets the progress view hidden.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.fenraro.myseaapp.activities.BookingConfirmationActivity;
import com.fenraro.myseaapp.activities.EditUserActivity;
import com.fenraro.myseaapp.activities.UserProfileActivity;
import com.fenraro.myseaapp.persistence.rest.User;
import com.fenraro.myseaapp.persistence.rest.UserAllInformationResult;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.io.FileOutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

//it receives if it should store the image
public class UserProfileRequest extends AsyncTask<Boolean, Void, User> {

    private Activity activity;
    private final String pathExt = "/v1/user/getUserProfile";
    private View progressBar;

    private String token;
    private String userUuid;
    private String locale;

    public UserProfileRequest(Activity activity, String token, String userUuid, String locale, View progressBar) {
        this.token = token;
        this.userUuid = userUuid;
        this.locale = locale;
        this.activity = activity;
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
    protected User doInBackground(Boolean... store) {
        try {
            // execute must get at least one argument, otherwise store[0] throws and the task
            // yields null. A null or false value skips the image download.
            Boolean storeImage = store[0];
            Map<String, String> reqParams = new HashMap<>();
            reqParams.put("token", token);
            reqParams.put("userUuid", userUuid);
            reqParams.put("locale", locale);

            String responseString = new RestClientRequest(pathExt, reqParams).sendRequest();
            // A null parsed user ends the task with null.
            User user = new UserAllInformationResult().parseJson(responseString);


            if (user != null) {
                if (storeImage != null && storeImage) {

                    if (user.getUserPicture() != null && !user.getUserPicture().trim().isEmpty()) {
                        // The image step has its own try block, so a failed download or decode
                        // loses only the cached picture, not the loaded profile.
                        try {
                            FileOutputStream fo;
                            fo = activity.openFileOutput("viewedUserProfilePicture", Context.MODE_PRIVATE);
                            // The picture address contains a "[size]" placeholder, which is
                            // replaced to request a 150x150 version. For example,
                            // ".../[size]/a.png" becomes ".../150x150/a.png".
                            Bitmap bm = BitmapFactory.decodeStream(new URL(user.getUserPicture().replace("[size]", "150x150")).openStream());
                            bm.compress(Bitmap.CompressFormat.PNG, 100, fo);
                            fo.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                return user;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(User result) {
        super.onPostExecute(result);
        if (result != null) {
            // The two activity checks are independent, so an activity of neither type gets no
            // callback.
            if (activity instanceof UserProfileActivity) {
                ((UserProfileActivity) activity).fillParams(result);
            }
        }
        if (result != null) {
            // this is executed if called from booking confirmation, start EditUserActivity
            if (activity instanceof BookingConfirmationActivity) {
                Intent editUser = new Intent(activity, EditUserActivity.class);
                // The User object travels as an intent extra, so it must be Serializable or
                // Parcelable for this putExtra call.
                editUser.putExtra("userInformation", result);
                activity.startActivity(editUser);
            }
        }

        if (progressBar != null) {
            // Hidden after a 500 ms delay whether or not a user was loaded.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            }, 500);
        }
    }
}
