/*
 * Shows the sub-options of one advanced filter. The filter is chosen by the key passed in the
 * launch Intent under BUNDLE_SUB_FILTER_KEY and looked up in the application's filter map. Its
 * label becomes the toolbar title, and its entries are listed through a FilterResultsAdapter. The
 * submit menu action returns RESULT_OK before closing.
 */
package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.FilterResultsAdapter;
import com.fenraro.myseaapp.persistence.rest.AdvancedFilter;
import com.fenraro.myseaapp.util.LanguageUtils;

/**
 * The Activity for the filter's subfilters.
 */
public class SearchSubfilterActivity extends AppCompatActivity {

  /**
   * Extra name under which the starting Intent must put the filter's key into the application's
   * filter map.
   */
  public static final String BUNDLE_SUB_FILTER_KEY = "subfilterKey";

  private FilterResultsAdapter filterAdapter;

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(LanguageUtils.updateBaseContextLocale(newBase));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_subfilter);
    MySeaApp app = (MySeaApp) getApplication();
    Bundle extras = getIntent().getExtras();

    // Missing extras, a missing key, or a key absent from the map all close the screen at once;
    // the return keeps a null filter away from setupActionBar.
    if (extras == null
        || extras.getString(BUNDLE_SUB_FILTER_KEY) == null
        || app.getFilters().get(extras.getString(BUNDLE_SUB_FILTER_KEY)) == null) {
      finish();
      return;
    }

    AdvancedFilter filter = app.getFilters().get(extras.getString(BUNDLE_SUB_FILTER_KEY));

    setupActionBar(filter);

    ListView list = (ListView) findViewById(R.id.all_filters_list);

    filterAdapter = new FilterResultsAdapter(this);
    filterAdapter.add(filter);

    list.setAdapter(filterAdapter);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.search_subfilter, menu);
    return true;
  }

  /**
   * On submit button click event listener.
   *
   * @param item the clicked menu item.
   */
  public void submitFilterOnClick(MenuItem item) {
    // RESULT_OK is the result code SearchFilterActivity's onActivityResult checks for, together
    // with its request code.
    setResult(RESULT_OK);
    onBackPressed();
  }

  /**
   * Set up the {@link Toolbar}.
   *
   * @param currentFilter filter for which to set up title for the toolbar.
   */
  public void setupActionBar(AdvancedFilter currentFilter) {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    // The title is set on the Toolbar itself, before setSupportActionBar makes it the action bar.
    toolbar.setTitle(currentFilter.getLabel());
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
  }
}
