/*
 * Fetches the lists a user follows as an AsyncTask and fills a ListAdapter with them. onPreExecute
 * runs on the UI thread and either cancels the task when there is no network or shows the progress
 * bar. doInBackground posts token, user id and locale to the follow endpoint and parses the reply.
 * onPostExecute feeds the adapter and hides the bar. The task touches views in its callbacks, so
 * it is created and executed from the UI thread.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;

import com.fenraro.myseaapp.adapters.ListAdapter;
import com.fenraro.myseaapp.persistence.rest.FollowedLists;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class FollowedListsRequest extends AsyncTask<Void, Void, FollowedLists>{

    private final String pathExt = "/v1/activity/follow/getAllFollowedLists";
    
    private String token;
    private String userUuid;
    private String locale;
    
    private Activity activity;
    private View progressBar;
    private ListAdapter listAdapter;

    public FollowedListsRequest(Activity activity, String token, String userUuid, String locale, View progressBar, ListAdapter listAdapter) {
        this.activity = activity;
        this.token = token;
    	this.userUuid = userUuid;
        this.locale = locale;
        this.progressBar = progressBar;
        this.listAdapter = listAdapter;
    }
    
    @Override
    protected void onPreExecute() {
    	super.onPreExecute();
    	if(!CheckNetworkAvailability.isNetworkAvailable(activity)){
    		// Cancelling here makes AsyncTask skip onPostExecute, so the bar is never shown and
    		// the adapter is left untouched.
    		this.cancel(true);
    	}else{
    		progressBar.setVisibility(View.VISIBLE);
    	}
    }
 
    @Override
    protected FollowedLists doInBackground(Void... arg0) {
    	try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("token", token);
	        params.put("userUuid", userUuid);
	        params.put("locale", locale);
	        
	        String result = new RestClientRequest(pathExt, params).sendRequest();
	        // Any failure in sending or parsing is caught below and turns into a null result.
	        return new FollowedLists().parseJsonObject(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
    }
    
    @Override
    protected void onPostExecute(final FollowedLists followedLists) {
    	super.onPostExecute(followedLists);
    	// A null result leaves the adapter as it was, but the bar is still hidden below.
    	if(followedLists!=null){
    		// There is no paging here, so an empty list always means the user follows no lists at
    		// all.
    		if (followedLists.getFollowedLists().isEmpty()) {
    			listAdapter.addNoResultsNotification();
    		} else {
    			listAdapter.addAll(followedLists.getFollowedLists());
    		}
    		listAdapter.notifyDataSetChanged();
    	}
    	progressBar.setVisibility(View.GONE);
    }
}
