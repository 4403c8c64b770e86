package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.ShowPoiMediaAdapter;
import com.fenraro.myseaapp.databinding.ActivityViewPoiPictureBinding;
import com.fenraro.myseaapp.persistence.rest.Media;
import com.fenraro.myseaapp.util.LanguageUtils;

import java.util.List;

/**
 * Full-screen pager over the current POI's media from app.getPoiDetails(), opened from the picture
 * grid at the tapped picture ("picturePosition"). The screen closes at once when there are no
 * details or no media.
 */
public class ViewPoiPictureActivity extends AppCompatActivity {

    public static final String PICTURE_POSITION = "picturePosition";

    private ActivityViewPoiPictureBinding binding;
    private ShowPoiMediaAdapter mAdapter;
    private MySeaApp app;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityViewPoiPictureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar();

        app = (MySeaApp) getApplication();

        if (app.getPoiDetails() == null) {
            finish();
            return;
        }
        List<Media> pictures = app.getPoiDetails().getMedia();
        if (pictures == null || pictures.isEmpty()) {
            finish();
            return;
        }

        SharedPreferences sharedPreferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        String locale = sharedPreferences.getString("locale", "");

        mAdapter = new ShowPoiMediaAdapter(this, pictures, locale);
        binding.viewPoiPicturePager.setAdapter(mAdapter);
        binding.viewPoiPictureIndicator.setViewPager(binding.viewPoiPicturePager);

        // A position outside the list (or none) starts at the first picture.
        int position = getIntent().getIntExtra(PICTURE_POSITION, 0);
        if (position > 0 && position < pictures.size()) {
            binding.viewPoiPicturePager.setCurrentItem(position, false);
        }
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
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(R.string.title_activity_view_picture);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
