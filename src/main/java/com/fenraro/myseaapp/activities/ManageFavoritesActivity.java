/*
 * Shows a list, backed by a ManageFavoritesAdapter, for the point-of-interest details held on the
 * application object, and closes at once when none are held. In onCreate the adapter is handed,
 * together with the session token, those details, a progress bar and the user's locale, to an
 * IsInFavoriteListsRequest that is started there.
 */
package com.fenraro.myseaapp.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.ManageFavoritesAdapter;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.request.favoritelist.IsInFavoriteListsRequest;

public class ManageFavoritesActivity extends AppCompatActivity{
    private ManageFavoritesAdapter addToFavoritesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_favorites);
        MySeaApp app = (MySeaApp) getApplication();
        SecurityContext securityContext = app.getSecurityContext();

        // The security context is read before this check but used only after it.
        if(app.getPoiDetails() == null) {
            finish();
            return;
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.title_activity_manage_favorites);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ListView list = findViewById(R.id.all_favorite_lists);
        addToFavoritesAdapter = new ManageFavoritesAdapter(this);
        list.setAdapter(addToFavoritesAdapter);

        new IsInFavoriteListsRequest(this, securityContext.getToken(), app.getPoiDetails(), addToFavoritesAdapter, findViewById(R.id.progress_bar), securityContext.getUser().getLocale()).execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // The home arrow simply closes this screen, returning to whatever started it.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
