package com.fenraro.myseaapp.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.request.AdditionalTermsRequest;
import com.fenraro.myseaapp.util.LanguageUtils;

/**
 * Shows the additional terms article, opened from the settings. Like the terms and conditions
 * screen, but the article is loaded by its uuid through AdditionalTermsRequest.
 */
public class AdditionalTermsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The language must be applied before the layout is inflated.
        LanguageUtils.setLanguage(this);

        setContentView(R.layout.article_full_screen_layout);

        setupActionBar();

        MySeaApp application = (MySeaApp) getApplication();
        SecurityContext securityContext = application.getSecurityContext();

        WebView webView = findViewById(R.id.article_text);
        // Transparent so the layout background shows behind the loaded text.
        webView.setBackgroundColor(Color.TRANSPARENT);

        new AdditionalTermsRequest(securityContext, getApplicationContext(), webView, (ProgressBar) findViewById(R.id.articleProgressBar)).execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the toolbar as action bar with an up button
     */
    private void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.settings_text_additional_terms);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
