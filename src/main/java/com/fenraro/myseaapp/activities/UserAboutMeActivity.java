/*
 * Displays a user profile passed in as the Serializable extra "userInformation": name, photo, list
 * and following counts, and a cached profile picture read from app-private files. The about-me
 * text is loaded into a WebView by UserAboutMeRequest, which receives the progress bar. The locale
 * is applied in attachBaseContext so resources resolve in the chosen language. The screen closes
 * at once when no extras are given.
 */
package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.User;
import com.fenraro.myseaapp.request.UserAboutMeRequest;
import com.fenraro.myseaapp.util.LanguageUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class UserAboutMeActivity extends AppCompatActivity {

    private MySeaApp app;
    private User user;

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the context here, before onCreate, makes every getString in this screen use the
        // locale LanguageUtils returns.
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_about_me);

        final Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // Without extras there is no user to show; return stops the rest of onCreate from
            // running.
            finish();
            return;
        }

        app = (MySeaApp) getApplication();

        user = (User) extras.getSerializable("userInformation");

        setupActionBar(user.getUserShownText());

        final WebView webView = (WebView)findViewById(R.id.user_about_me_webView);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Renders the about-me text at 110 percent of the normal text size.
        webView.getSettings().setTextZoom(110);

        View progressBar = findViewById(R.id.smooth_progress_bar);
        // Fetches the text for this user's UUID and fills the WebView, with the progress bar
        // handed over for the duration of the request.
        new UserAboutMeRequest(app.getSecurityContext(), getApplicationContext(), webView, progressBar, user.getUserUuid()).execute();

        ((TextView) findViewById(R.id.user_profile_username)).setText(user.getUserShownText());

        ImageView userProfilePhoto = findViewById(R.id.user_profile_photo);
        FileInputStream fis;
        try {
            // Own profile uses the cached own picture, other users the last viewed profile picture
            fis = user.getUserUuid().equals(app.getSecurityContext().getUser().getUserUuid()) ? openFileInput("userPicture") : openFileInput("viewedUserProfilePicture");
            // The picture file is chosen by comparing this user's UUID with the signed-in user's
            // UUID.
            userProfilePhoto.setImageBitmap(BitmapFactory.decodeStream(fis));
        } catch (FileNotFoundException e) {
            // A missing cached file falls back to the default profile picture.
            userProfilePhoto.setImageResource(R.drawable.profile_picture_default_selector);
        }

        ((TextView) findViewById(R.id.user_profile_header_photo_number)).setText(user.getNumberOfPhotos().toString());
        ((TextView) findViewById(R.id.user_profile_header_list_number)).setText(getString(R.string.user_profile_list_label_with_number, user.getNumberOfFavoriteLists()));
        ((TextView) findViewById(R.id.user_profile_header_following_number)).setText(getString(R.string.user_profile_following_label_with_number, user.getNumberOfUsersIFollow()));
    }

    /**
     * The title goes on the Toolbar before setSupportActionBar, and the Up arrow is enabled
     * afterwards.
     */
    private void setupActionBar(String userName) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(userName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
