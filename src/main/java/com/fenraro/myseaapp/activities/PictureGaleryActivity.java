/*
 * Shows the pictures of the POI held in app.getPoiDetails() as a grid and opens the tapped picture
 * in ViewPoiPictureActivity. onCreate applies the stored locale before inflating. It closes the
 * screen when there are no POI details or no media. Otherwise it stores the media list and its
 * size in fields that the inner ImageAdapter reads for its count and URLs. Each cell loads its
 * image through Universal Image Loader at the "300x300" size and shows a progress bar until
 * loading ends. onStart asks the app for the last valid location each time the screen becomes
 * visible.
 */
package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.Media;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;
import java.util.Locale;

public class PictureGaleryActivity extends AppCompatActivity {

    private MySeaApp app;

    /**
     * Returned by getCount. It stays 0 unless onCreate reaches the point where the media list is
     * known to be non-empty.
     */
    private Integer numberOfPictures = 0;
    private List<Media> pictures;

    @Override
    protected void onStart() {
        super.onStart();
        // app is assigned in onCreate, and the guard skips the location call while it is still
        // null.
        if (app != null)
            app.getLastValidLocation(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences mainPreferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        // The locale must be set before setContentView, so the inflated layout picks up strings in
        // the stored language.
        setLanguage(mainPreferences.getString("locale", ""));
        setContentView(R.layout.activity_picture_galery);


        app = (MySeaApp) getApplication();

        // With no POI details, or no media, there is nothing to show, so the screen closes before
        // the grid is built.
        if (app.getPoiDetails() == null) {
            finish();
            return;
        }

        pictures = app.getPoiDetails().getMedia();
        if (pictures == null || pictures.isEmpty()) {
            finish();
            return;
        }

        numberOfPictures = pictures.size();

        setupActionBar(numberOfPictures);

        GridView gridView = (GridView) findViewById(R.id.pictures_gridview);
        gridView.setAdapter(new ImageAdapter());

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startImagePagerActivity(position);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setupActionBar(Integer numberOfPictures) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title is a format string filled with the picture count; with 5 pictures, 5 is put
        // into the title.
        toolbar.setTitle(getString(R.string.picture_galery_custom_title, pictures.size()));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void startImagePagerActivity(int position) {
        Intent intent = new Intent(this, ViewPoiPictureActivity.class);
        // Only the tapped grid index is passed, as "picturePosition".
        intent.putExtra("picturePosition", position);
        startActivity(intent);
    }

    public class ImageAdapter extends BaseAdapter {

        /**
         * ImageLoader is the library's process-wide singleton.
         */
        private ImageLoader imageLoader = ImageLoader.getInstance();
        /**
         * A placeholder shows while loading, and separate drawables show for an empty URI and for
         * a failure. Images are cached in memory and on disk and rotated by their EXIF data.
         * RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888.
         */
        private DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.picture_placeholder_loading)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
                .cacheOnDisc(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        @Override
        public int getCount() {
            return numberOfPictures;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position itself serves as the stable item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            final ViewHolder holder;
            // New rows are inflated once and keep their views in a ViewHolder tag. Recycled rows
            // reuse that holder instead of calling findViewById again.
            if (convertView == null) {
                view = getLayoutInflater().inflate(R.layout.image_layout, parent, false);
                holder = new ViewHolder();
                holder.imageView = (ImageView) view.findViewById(R.id.image);
                holder.progressBar = (ProgressBar) view.findViewById(R.id.progress);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Stored URLs contain a "[size]" token that is replaced with the thumbnail size. A
            // null URL is passed on unchanged, and the loader then shows the empty-URI drawable.
            String imageUrl = pictures.get(position).getFileLocation();

            if (imageUrl != null) {
                imageUrl = imageUrl.replace("[size]", "300x300");
            }

            imageLoader.displayImage(imageUrl, holder.imageView, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    // The progress bar is reset to zero, because a recycled row may still show a
                    // previous image's progress.
                    holder.progressBar.setProgress(0);
                    holder.progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    holder.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    holder.progressBar.setVisibility(View.GONE);
                }
            }, new ImageLoadingProgressListener() {
                @Override
                public void onProgressUpdate(String imageUri, View view, int current, int total) {
                    // Converts bytes loaded to a percentage: 300 of 1200 bytes gives
                    // Math.round(25.0) = 25.
                    holder.progressBar.setProgress(Math.round(100.0f * current / total));
                }
            });

            return view;
        }

        class ViewHolder {
            ImageView imageView;
            ProgressBar progressBar;
        }
    }

    /**
     * Locale.setDefault changes the default locale for the whole process, not just this screen.
     * updateConfiguration then rewrites the base context's resources so later getString calls
     * resolve in that language.
     */
    private void setLanguage(String string) {
        Locale locale = new Locale(string);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }
}
