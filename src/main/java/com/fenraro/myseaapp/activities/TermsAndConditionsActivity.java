/*
 * Shows the terms and conditions in a transparent WebView. After applying the language and setting
 * up the toolbar, it passes the application's security context, the stored "locale", the WebView
 * and the progress bar to a TermsAndConditionsRequest and starts it.
 */
package com.fenraro.myseaapp.activities;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.request.TermsAndConditionsRequest;
import com.fenraro.myseaapp.util.LanguageUtils;

public class TermsAndConditionsActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Applied before setContentView so the layout and title strings use the chosen language.
        LanguageUtils.setLanguage(this);

        setContentView(R.layout.article_full_screen_layout);

        setupActionBar();

        MySeaApp application = (MySeaApp) getApplication();
        SecurityContext securityContext = application.getSecurityContext();

        WebView webView = findViewById(R.id.article_text);
        // Transparent so the layout's background shows behind the loaded page.
        webView.setBackgroundColor(Color.TRANSPARENT);

        SharedPreferences sharedPreferences = getSharedPreferences("MySeaPreferences", 0);
        // Empty string when no locale has been stored; the request receives it unchanged.
        String locale = sharedPreferences.getString("locale", "");

        new TermsAndConditionsRequest(securityContext, locale, getApplicationContext(), webView, (ProgressBar) findViewById(R.id.articleProgressBar)).execute();
    }


    /**
     * Sets up the toolbar as action bar with an up button
     */
    private void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.settings_text_terms_and_conditions);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
