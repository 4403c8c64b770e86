/*
 * Shows the user's recent activities as an endlessly scrolling list. Each onScroll call checks
 * whether the user is near the end and, if so, starts a LastActivitiesRequest for the current page
 * of 20 items of every activity type. The loading flag blocks new requests until the item count
 * grows, and finishLoading advances the page number for the next request.
 */
package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.LastActivitiesAdapter;
import com.fenraro.myseaapp.commons.ActivityType;
import com.fenraro.myseaapp.request.LastActivitiesRequest;

public class LastActivities extends MenuBaseActivity implements AbsListView.OnScrollListener {

    private ListView activityListView;
    private LastActivitiesAdapter lastActivitiesAdapter;
    private View progressBar;

    @Override
    protected void onResume() {

        super.onResume();
        // A saved logout flag, or a missing action bar, closes the screen whenever it resumes.
        boolean logout = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE).getBoolean("logout", false);
        if(logout || getSupportActionBar() == null) finish();
        else getSupportActionBar().setTitle(R.string.menu_activity_label);

    }

    /**
     * True from the start of a request until onScroll sees the item count grow past previousTotal.
     */
    private boolean loading = false;
    /**
     * Items before the end at which the next page is requested.
     */
    private int visibleThreshold = 1;
    private int previousTotal = 0;
    /**
     * Page number of the next request, starting at 1.
     */
    private volatile int page = 1;

    public LastActivities() {

        super(R.id.nav_last_activities, R.string.menu_activity_label);

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_activities);

        this.progressBar = (View) findViewById(R.id.smooth_progress_bar);

        this.lastActivitiesAdapter = new LastActivitiesAdapter(this, this.app.getSecurityContext(), false);

        this.activityListView = (ListView) findViewById(R.id.activity_list_view);
        this.activityListView.setAdapter(lastActivitiesAdapter);
        this.activityListView.setOnScrollListener(this);
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {

        // A larger total means the last page has arrived, so loading is cleared and the new total
        // is remembered.
        if(loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Example: 20 items, 10 visible, first visible at 9 gives 20-10=10 <= 9+1, so the next
        // page is requested. An empty list gives 0 <= 1, so the first page is requested on the
        // first onScroll call.
        if(!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            loading = true;
            new LastActivitiesRequest(this.app.getSecurityContext(), this, lastActivitiesAdapter, ActivityType.ALL, false, page, 20, progressBar).execute();
        }

    }

    /**
     * Synchronized so the page increment does not race with another increment.
     */
    public synchronized void finishLoading() {
        ++page;
    }

    @Override
    public void onScrollStateChanged(final AbsListView absListView, final int i) {

    }

}
