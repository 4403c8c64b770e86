/*
 * Shows the privacy policy in a full-screen web view. onCreate inflates the article layout and
 * sets up the toolbar. It then hands the app's security context, the stored locale, the web view
 * and a progress bar to a PrivacyPolicyRequest, which loads the content into that view.
 */
package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.request.PrivacyPolicyRequest;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.article_full_screen_layout);
        setupActionBar();

        SecurityContext securityContext = ((MySeaApp) getApplication()).getSecurityContext();

        WebView view = (WebView) this.findViewById(R.id.article_text);
        // This is a fully transparent ARGB value, so the layout's background shows behind the page
        // instead of the web view's default fill.
        view.setBackgroundColor(0x00000000);
        SharedPreferences prefs = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        // This is an empty string when no locale has been stored, and the request receives it
        // unchanged.
        String locale = prefs.getString("locale", "");

        new PrivacyPolicyRequest(securityContext, locale, getApplicationContext(), view, (ProgressBar) findViewById(R.id.articleProgressBar)).execute();
    }

    private void setupActionBar() {
        setSupportActionBar((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.settings_text_privacy_policy);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

}
