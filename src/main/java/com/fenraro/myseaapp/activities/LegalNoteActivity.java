/*
 * Shows the legal note stored in preferences as white text in a transparent WebView, under the
 * locale set by LanguageUtils. Agreeing opens BerthBookingActivity and closes this screen. Back
 * finishes the screen, while the home button navigates up to the parent.
 */
package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.util.LanguageUtils;

public class LegalNoteActivity extends AppCompatActivity {

    private MySeaApp app;

    @Override
    protected void onStart() {
        super.onStart();
        if(app != null) app.getLastValidLocation(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the chosen locale so this activity's resources use it.
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(base));
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_legal_note);

        this.app = (MySeaApp) getApplication();
        SharedPreferences preferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        preferences.getString("legalNote", "");
        // The stored HTML fragment is wrapped in a body styled with white text; a missing note
        // gives an empty body.
        String legalNote = "<html><body style='color:white' > " + preferences.getString("legalNote", "") + "</body></html>";
        WebView view = findViewById(R.id.legalNoteText);
        // A null base URL loads the note as inline data, with no page address behind it.
        view.loadDataWithBaseURL(null, legalNote, "text/html", "UTF-8", null);
        // A zero color is fully transparent, so the layout background shows through.
        view.setBackgroundColor(0);
        view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        WebSettings webSettings = view.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        // Text is shown at 110 percent of the normal size.
        webSettings.setTextZoom(110);


    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Home navigates up to the declared parent activity rather than only finishing.
                NavUtils.navigateUpFromSameTask(this);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Agreeing moves on to berth booking and closes the note, so back does not return to it.
     */
    public void onClickAgreeLegalNote(View view) {
        Intent intent = new Intent(getApplicationContext(), BerthBookingActivity.class);
        startActivity(intent);
        finish();
    }

}
