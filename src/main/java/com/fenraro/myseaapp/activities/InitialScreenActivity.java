/*
 * Start screen offering Facebook login, mail registration or sign-in. The Facebook LoginButton
 * reports through a CallbackManager, which receives results through onActivityResult. On success a
 * Graph "me" request fetches profile fields and hands them to LoginFacebookRequest. Once the start
 * picture has been measured, the picture and the background slide apart in opposite directions.
 */
package com.fenraro.myseaapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.request.LoginFacebookRequest;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.Arrays;

import org.json.JSONObject;

public class InitialScreenActivity extends AppCompatActivity {

    private MySeaApp app;

    /**
     * Routes Facebook login results; it must be created in onCreate before onActivityResult can
     * forward to it.
     */
    private CallbackManager callbackManager;

    @Override
    protected void onStart() {
        super.onStart();
        if(app != null) app.getLastValidLocation(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is needed for the registered Facebook callback to be called at all.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(final Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity_new_start_page);

        this.app = (MySeaApp) getApplication();

        FacebookCallback<LoginResult> facebookCallback =  new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // Login alone gives only a token, so a Graph "me" request is made with it to fetch
                // the profile.
                final GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {

                    @Override
                    public void onCompleted(JSONObject jsonObject, GraphResponse graphResponse) {

                        // A Graph error skips the backend login silently.
                        if(graphResponse.getError() == null) {

                            String facebookEmail = jsonObject.optString("email");
                            String facebookId = jsonObject.optString("id");
                            String firstName = jsonObject.optString("first_name");
                            String lastName = jsonObject.optString("last_name");

                            // optString gives an empty string for a missing field, so an absent
                            // gender becomes "" rather than null.
                            String gender = jsonObject.optString("gender").toUpperCase();

                            String pictureUrl = "";
                            JSONObject picture = jsonObject.optJSONObject("picture");
                            if(picture != null) {
                                // The picture URL is nested as picture.data.url; it stays empty if
                                // there is no picture object.
                                pictureUrl = picture.optJSONObject("data").optString("url");
                            }

                            new LoginFacebookRequest(InitialScreenActivity.this, (MySeaApp)getApplication(), facebookId, facebookEmail, firstName, lastName, gender, pictureUrl, findViewById(R.id.progress_bar)).execute();

                        }

                    }

                });

                Bundle parameters = request.getParameters();
                // The field list asks Graph for these profile values, which the "me" request does
                // not return by default.
                parameters.putString("fields", "email, first_name, last_name, gender, locale, picture");
                request.setParameters(parameters);
                request.executeAsync();

            }

            @Override
            public void onCancel() {
                // do nothing
            }

            @Override
            public void onError(FacebookException e) {
                e.printStackTrace();
            }

        };

        callbackManager = CallbackManager.Factory.create();
        LoginButton loginButton = (LoginButton) findViewById(R.id.facebook_login_button);
        loginButton.registerCallback(callbackManager, facebookCallback);
        // Asks only for public profile and email permissions when the button is pressed.
        loginButton.setPermissions(Arrays.asList("public_profile", "email"));

        final View start_picture = findViewById(R.id.start_picture);
        final View start_page_backround = findViewById(R.id.start_page_backround);

        ((ImageView)start_picture).getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    // The listener stays attached, so this flag limits the animation to the first
                    // pre-draw, when measured sizes are known.
                    boolean mesured = false;

                    @Override
                    public boolean onPreDraw() {

                        if(!mesured) {
                            mesured = true;
                            int height = ((ImageView)start_picture).getMeasuredHeight();
                            int width = ((ImageView)start_picture).getMeasuredWidth();

                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);

                            // slide picture and background apart by 30% of the picture height
                            int offset = (int) (height * 0.3);
                            start_picture.animate().translationY(-offset).setDuration(2000);
                            start_page_backround.animate().translationY(offset).setDuration(2000);

                        }

                        // Returning true lets each frame draw.
                        return true;
                    }
                }
        );

    }

    /**
     * finish() removes the start screen, so back from registration does not return here.
     */
    public void clickRegister(final View view) {
        final Intent intent = new Intent(getApplicationContext(), MailRegistrationActivity1.class);
        startActivity(intent);
        finish();
    }

    public void clickSignIn(final View view) {
        final Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(intent);
        finish();
    }

}
