/*
 * Lists every advanced filter held by the application through a FilterActivityAdapter and lets the
 * user confirm from the toolbar menu. Confirming sets RESULT_OK and finishes. The up arrow and
 * back finish without setting a result. A result carrying SEARCH_WITH_FILTERS_REQUEST_CODE and
 * RESULT_OK, from a screen started for that code, is handled like a confirm, so the approval
 * passes straight on to this activity's caller.
 */
package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.FilterActivityAdapter;
import com.fenraro.myseaapp.persistence.rest.AdvancedFilter;
import com.fenraro.myseaapp.util.LanguageUtils;

import java.util.Map;

/**
 * The Activity for the filters.
 */
public class SearchFilterActivity extends AppCompatActivity {

  /**
   * Request code checked in onActivityResult; a screen started with it that returns RESULT_OK
   * confirms this screen as well.
   */
  public static final int SEARCH_WITH_FILTERS_REQUEST_CODE = 91;

  private FilterActivityAdapter filterAdapter;



  @Override
  protected void attachBaseContext(Context newBase) {
    // Resources for this activity resolve through the context returned by LanguageUtils instead of
    // the plain base context.
    super.attachBaseContext(LanguageUtils.updateBaseContextLocale(newBase));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_filter);

    setupActionBar();

    MySeaApp app = (MySeaApp) getApplication();
    Map<String, AdvancedFilter> allFilters = app.getFilters();
    ListView list = (ListView) findViewById(R.id.all_filters_list);

    filterAdapter = new FilterActivityAdapter(this);
    // The whole filter map goes to the adapter in one call; the adapter decides how it becomes
    // rows.
    filterAdapter.add(allFilters);
    list.setAdapter(filterAdapter);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.search_filter, menu);
    return true;
  }

  /**
   * Public and taking a MenuItem, the signature an android:onClick menu handler needs; it
   * delegates to the private variant that onActivityResult also calls.
   */
  public void submitFilterOnClick(MenuItem item) {
    submitFilterOnClick();
  }

  private void submitFilterOnClick() {
    // The result must be set before finishing, or the caller sees the default cancelled result.
    setResult(RESULT_OK);
    onBackPressed();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Set up the {@link Toolbar}.
   */
  public void setupActionBar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle(R.string.title_activity_search_filter);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
  }

  @Override
  public void onBackPressed() {
    // Back only finishes, so the caller gets RESULT_OK only if a submit path already called
    // setResult.
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent result) {
    if (requestCode == SEARCH_WITH_FILTERS_REQUEST_CODE && resultCode == RESULT_OK) {
      submitFilterOnClick();
    } else {
      super.onActivityResult(requestCode, resultCode, result);
    }
  }
}
