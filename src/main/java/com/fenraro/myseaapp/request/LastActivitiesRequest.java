/*
 * Loads one page of the activity feed for the user held in a SecurityContext and appends it to a
 * LastActivitiesAdapter. onPreExecute checks the network and either cancels the task or shows the
 * progress bar. doInBackground sends token, activity type, the userActivity flag, paging values
 * and the user's locale, then parses the feed. onPostExecute appends the entries, refreshes the
 * adapter and tells the hosting screen that loading has finished. The progress bar is hidden one
 * second after any run that reaches onPostExecute.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.fenraro.myseaapp.activities.LastActivities;
import com.fenraro.myseaapp.activities.UserProfileActivity;
import com.fenraro.myseaapp.adapters.LastActivitiesAdapter;
import com.fenraro.myseaapp.commons.ActivityType;
import com.fenraro.myseaapp.persistence.rest.LastActivitiesResult;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class LastActivitiesRequest extends AsyncTask<Void, Void, LastActivitiesResult> {

    private final String pathExt = "/v1/activity/getActivityFeed";
    
    private Activity activity;
    private View progressBar;
    private SecurityContext sc;
    private ActivityType activityType;
    private boolean userActivity;
    private Integer page;
    private Integer size;
    private LastActivitiesAdapter lastActivitiesAdapter;

    /**
     * page, size, activityType, sc and sc's user must be non-null. If any of them is null,
     * doInBackground throws, the exception is caught there, and the result is null.
     */
    public LastActivitiesRequest(SecurityContext sc, Activity activity, LastActivitiesAdapter lastActivitiesAdapter,
    		ActivityType activityType, boolean userActivity, Integer page, Integer size, View progressBar){
        this.sc = sc;
        this.activity = activity;
        this.activityType = activityType;
        this.userActivity = userActivity;
        this.page = page;
        this.size = size;
        this.progressBar = progressBar;
        this.lastActivitiesAdapter = lastActivitiesAdapter;
    }

    @Override
    protected void onPreExecute() {
    	super.onPreExecute();
    	if(!CheckNetworkAvailability.isNetworkAvailable(activity)){
    		this.cancel(true);
    	}else{
            progressBar.setVisibility(View.VISIBLE);
    	}
    }

    @Override
    protected LastActivitiesResult doInBackground(Void... arg0) {
    	try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("token", sc.getToken());
			params.put("activityType", activityType.name());
			// Boolean.toString sends the flag as "true" or "false".
			params.put("userActivity", Boolean.toString(userActivity));
			params.put("size", size.toString());
			params.put("page", page.toString());
			params.put("locale", sc.getUser().getLocale());
			
			String result = new RestClientRequest(pathExt, params).sendRequest();

			return new LastActivitiesResult().readJson(activity, result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
    }

	@Override
    protected void onProgressUpdate(Void... arg0) {
    	super.onProgressUpdate(arg0);
        // Runs on the UI thread for each publishProgress call and shows the bar only if it is not
        // already visible.
        if(progressBar.getVisibility()!=View.VISIBLE){
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPostExecute(final LastActivitiesResult result) {
    	super.onPostExecute(result);
    	if(result!=null){
			// A null or empty feed list appends nothing. The adapter is still refreshed and the
			// screen is still told that loading is done.
			if(result!=null && result.getActivityFeeds()!=null &&!result.getActivityFeeds().isEmpty()){
				lastActivitiesAdapter.addAll(result.getActivityFeeds());
			}

			lastActivitiesAdapter.notifyDataSetChanged();
			// The activity is checked against the two screen classes that offer finishLoading. Any
			// other activity gets no such call.
			if(activity instanceof UserProfileActivity){
				UserProfileActivity userProfileActivity = (UserProfileActivity) activity;
				userProfileActivity.finishLoading();
			}else if(activity instanceof LastActivities){
			    LastActivities fragment = (LastActivities) activity;
			    fragment.finishLoading();
			}
    	}
    	// Runs for null results too, so a failed load still hides the bar. A cancelled task never
    	// reaches here and never showed the bar.
    	new Handler().postDelayed(new Runnable() { public void run() { progressBar.setVisibility(View.GONE); } }, 1000);
    }
}
