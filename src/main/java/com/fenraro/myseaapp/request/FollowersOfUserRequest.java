/*
 * Loads one page of users tied to a given user and appends them to a UsersAdapter: either the
 * users that user follows or that user's followers. The constructor picks the endpoint from the
 * following flag. onPreExecute checks the network and either cancels the task or shows the
 * progress bar. doInBackground sends token, user id, page size, page number and locale and parses
 * the users. onPostExecute appends them and hides the bar. Each instance fetches a single page, so
 * a new task is built for every page.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.fenraro.myseaapp.adapters.UsersAdapter;
import com.fenraro.myseaapp.persistence.rest.UserFollowResult;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class FollowersOfUserRequest extends AsyncTask<Void, Void, UserFollowResult> {
 
    private String token;
    private String userUuid;
    private long size;
    private long page;
    private String locale;
    
    private Activity activity;
    private View progressBar;
    private UsersAdapter adapter;

    /**
     * Set once in the constructor: the followed-users path when following is true, the followers
     * path otherwise.
     */
    private final String pathExt;

    public FollowersOfUserRequest(Activity activity, String token, String userUuid, String locale, long size, long page,
            View progressBar,UsersAdapter adapter, boolean following){
        if(following){
        	pathExt = "/v1/activity/follow/getAllFollowedUsers";
        }else{
        	pathExt = "/v1/activity/follow/getAllFollowers";
        }
    	this.token = token;
        this.userUuid = userUuid;
        this.size = size;
        this.page = page;
        this.locale = locale;
        this.activity = activity;
    	this.adapter = adapter;
    	this.progressBar = progressBar;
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
    protected UserFollowResult doInBackground(Void... arg0) {
    	try {
			Map params = new HashMap();
			params.put("token", token);
	        params.put("userUuid", userUuid);
	        // Numbers are sent as decimal strings by appending them to an empty string, e.g. size
	        // 20 becomes "20".
	        params.put("size", "" + size);
	        params.put("page", "" + page);
	        params.put("locale", locale);
	        
	        String result = new RestClientRequest(pathExt, params).sendRequest();

	        return new UserFollowResult().parseJson(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
    }
    
    @Override
    protected void onPostExecute(final UserFollowResult result) {
    	super.onPostExecute(result);
    	if(result!=null){
    		// The no-results cell is added only for an empty first page. An empty later page, e.g.
    		// page 3, adds nothing, so the rows already loaded stay as they are.
    		if (result.getUsers().isEmpty() && page == 1) {
    			adapter.addNoResultsCell();
    		} else {
    			adapter.addAll(result.getUsers());
    		}
    		adapter.notifyDataSetChanged();

    		// Hidden after 500 ms on the main thread when a result arrived.
    		new Handler().postDelayed(new Runnable() { public void run() { progressBar.setVisibility(View.GONE); } }, 500);
    	}else{
    		// On failure the bar is hidden at once instead of after the delay.
    		progressBar.setVisibility(View.GONE);
    	}
    }
}
