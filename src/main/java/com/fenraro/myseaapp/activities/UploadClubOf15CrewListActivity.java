/*
 * Shows the crew-list help, an HTML string resource rendered in a WebView, under a toolbar with
 * the same title as the upload screen and an Up button.
 */
package com.fenraro.myseaapp.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.R;

public class UploadClubOf15CrewListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_club_of15_crew_list);

        String webViewHtml = getString(R.string.upload_club_of_15_crew_list_html);
        WebView crewListWebView = (WebView) findViewById(R.id.upload_club_of_15_crew_list);
        // With a null base URL the HTML is rendered as a standalone page decoded as UTF-8.
        crewListWebView.loadDataWithBaseURL(null, webViewHtml, "text/html", "UTF-8", null);

        Toolbar myToolbar = findViewById(R.id.club_of_15_upload_crew_list_toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle(R.string.title_activity_upload_club_of_15_title);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
