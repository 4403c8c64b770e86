/*
 * Lists the contributors of the current point of interest. When the details carry a single
 * contributor, that one is shown and paging is never set up. Otherwise a scroll listener loads
 * pages of 10 on a background thread through one ContributorsRequest. Pages are appended to the
 * adapter on the UI thread, and a progress bar is shown while a load runs.
 */
package com.fenraro.myseaapp.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.UsersAdapter;
import com.fenraro.myseaapp.persistence.rest.ContributorsResults;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;
import com.fenraro.myseaapp.request.ContributorsRequest;

public class DetailsContributorsActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
	private UsersAdapter contributorsAdapter;
	private ContributorsResults contributorsResult;
	/**
	 * Application object, set in onCreate. onStart uses it to ask for the last valid location.
	 */
	private MySeaApp app;
	private ContributorsRequest contributorsRequest;

	/**
	 * Same paging state as in the comment list. loading blocks new requests until the item count
	 * grows past previousTotal.
	 */
	private boolean loading = false;
	private int visibleThreshold = 1;
	private int previousTotal = 0;

	@Override
	protected void onStart() {
		super.onStart();
		if (app != null) {
			app.getLastValidLocation(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details_contributors);
		// Show the Up button in the action bar.
		setupActionBar();

		app = (MySeaApp) getApplication();
		ListView contributorsView = (ListView) findViewById(R.id.details_contributors_list_of_contributors);
		contributorsView.setOnItemClickListener(this);
		contributorsAdapter = new UsersAdapter(this);

		MySeaApp thisApp = (MySeaApp) getApplication();
		PoiDetailsRest detailsRest = thisApp.getPoiDetails();
		if (detailsRest == null) {
			finish();
			return;
		}
		// The request is built with the token, the POI identifiers, page 0, a page size of 10 and
		// the user's locale. Each load increments the page first, so the first page fetched is 1.
		contributorsRequest = new ContributorsRequest(thisApp.getSecurityContext().getToken(), detailsRest.getUuid(), detailsRest.getBucket(), 0, 10, thisApp.getSecurityContext().getUser()
		        .getLocale());
		// A known single contributor replaces paging. Without the scroll listener, onScroll is
		// never called and no request is sent.
		if (detailsRest.getContributor() != null) {
			contributorsAdapter.add(detailsRest.getContributor());
		} else {

			contributorsView.setOnScrollListener(this);

		}
		// The adapter is set last, after the single contributor has been added, so the list starts
		// with that row.
		contributorsView.setAdapter(contributorsAdapter);

	}

	@Override
	public void onScroll(final AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		if (loading) {
			if (totalItemCount > previousTotal) {
				loading = false;
				previousTotal = totalItemCount;
			}
		}
		// Example: 10 rows with 6 visible from index 3 give 10-6=4, which is at most 3+1=4, so the
		// next page is requested.
		if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {

			// Start progressbar
			loading = true;
			// onScroll runs on the UI thread, so the progress bar can be shown here directly.
			findViewById(R.id.details_contributors_progress_bar).setVisibility(View.VISIBLE);
			Thread request = new Thread(new Runnable() {

				@Override
				public void run() {

					try {
						// New page and request data.
						contributorsRequest.setPage(contributorsRequest.getPage() + 1);
						contributorsResult = contributorsRequest.sendRequest(getApplicationContext());

						if (contributorsResult.getContributors() != null && !contributorsResult.getContributors().isEmpty()) {

							// The reply is kept in a final local so the posted runnable adds
							// exactly this page.
							final ContributorsResults page = contributorsResult;
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									contributorsAdapter.addAll(page.getContributors());
								}
							});
						}
					} catch (Exception whatever) {
						// whatever happens, it's okay. Next time maybe. Redraw
						// progress bar, should disappear.
						whatever.printStackTrace();
					}

					// Stop progress bar.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// Update Screen
							if (contributorsResult != null && contributorsResult.getErrorCode() == null && contributorsResult.getContributors() != null && !contributorsResult.getContributors().isEmpty()) {
								contributorsAdapter.notifyDataSetChanged();
							}
							findViewById(R.id.details_contributors_progress_bar).setVisibility(View.GONE);
						}
					});
				}
			});
			request.start();

		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The toolbar's Up button closes the screen.
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Set up the toolbar as the action bar.
	 */
	private void setupActionBar() {
		// Needs setContentView to have run first, so the toolbar exists; after
		// setSupportActionBar, getSupportActionBar returns the toolbar.
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setTitle(R.string.title_activity_details_contributors);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}

}
