/*
 * Shows one picture, passed as the Serializable "pictureObject" in the intent or saved state, in a
 * ViewPager2 with a circle indicator. It first applies the stored app language to the resources.
 * The toolbar's Up button finishes the activity, and each start asks the application for the last
 * valid location.
 */
package com.fenraro.myseaapp.activities;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.PictureAdapter;
import com.fenraro.myseaapp.persistence.rest.Picture;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Shows the selected picture in a pager.
 */
public class ShowPictureActivity extends AppCompatActivity {

    //region [Fragment params]
    private PictureAdapter mAdapter;
    private ViewPager2 mPager;
    private CircleIndicator3 mIndicator;
    private MySeaApp app;
    //endregion


    @Override
    protected void onStart() {
        super.onStart();

        // onCreate assigns app before the first onStart, so this call runs on every start.
        if (app != null)
            app.getLastValidLocation(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = getSharedPreferences("MySeaPreferences", 0);
        String locale = sharedPreferences.getString("locale", "");
        // Must run before setContentView so the inflated layout uses the stored language; an empty
        // stored value gives the root locale.
        setLanguage(locale);
        setContentView(R.layout.activity_show_picture);
        setupActionBar();
        app = (MySeaApp) getApplication();
        // The intent must carry extras, or this throws. On recreation, a saved-state value,
        // when present, replaces the intent's.
        Picture selectedPicture = (Picture) getIntent().getExtras().getSerializable("pictureObject");
        if (savedInstanceState != null && savedInstanceState.containsKey("pictureObject")) {
            selectedPicture = (Picture) savedInstanceState.getSerializable("pictureObject");

        }

        // Keeps the "back" title set in setupActionBar unless the picture has a non-blank title.
        if (selectedPicture != null && selectedPicture.getTitle() != null && !selectedPicture.getTitle().trim().isEmpty())
            getSupportActionBar().setTitle(selectedPicture.getTitle());

        List<Picture> mlist = new ArrayList<>();
        // The list always holds exactly this one entry, even when it is null, so the pager and
        // indicator show a single page.
        mlist.add(selectedPicture);
        mAdapter = new PictureAdapter(this, mlist);
        mPager = findViewById(R.id.show_picture_pager);
        mPager.setAdapter(mAdapter);
        mIndicator = findViewById(R.id.show_picture_indicator);
        // Attached after the adapter is set, so the indicator counts that one page.
        mIndicator.setViewPager(mPager);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the toolbar as action bar with an up button
     */
    public void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Sets the default locale and updates the base context's resources. Locale lowercases the
     * language, so a stored "EN" gives language "en".
     */
    private void setLanguage(String locale) {
        Locale locale_ = new Locale(locale);
        Locale.setDefault(locale_);
        Configuration configuration = new Configuration();
        configuration.locale = locale_;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
    }


}
