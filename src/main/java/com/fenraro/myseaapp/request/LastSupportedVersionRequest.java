/*
 * Checks on the loading screen whether this app version is still accepted by the server.
 * doInBackground asks for the last supported version for the Android client. onPostExecute then
 * does one of three things: it reveals a retry button, it asks the LoadingActivity to show an
 * update dialog, or it lets the activity continue. checkIfUpdateNeeded compares the two versions
 * part by part. The task makes no network check of its own before sending.
 */
package com.fenraro.myseaapp.request;

import android.os.AsyncTask;
import android.view.View;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.LoadingActivity;
import com.fenraro.myseaapp.persistence.rest.LastSupportedVersionResult;

import java.util.HashMap;
import java.util.Map;

public class LastSupportedVersionRequest extends AsyncTask<String, Void, LastSupportedVersionResult> {
	
	private final String path = "/v1/auth/lastSupportedVersion";
	
	private View progressBar;
	private LoadingActivity activity;
	
	public LastSupportedVersionRequest(LoadingActivity activity, View progressBar) {
		this.activity = activity;
		this.progressBar = progressBar;
	}
	
	@Override
	protected LastSupportedVersionResult doInBackground(String... params) {
		try {
			Map<String, String> reqParams = new HashMap<String, String>();
			reqParams.put("clientType", "ANDROID");
			
			String result = new RestClientRequest(path, reqParams).sendRequest();
			if(result==null || result.trim().isEmpty()){
				return null;
			}
			return new LastSupportedVersionResult().parseJSONObject(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        return null;
    }
	
	@Override
	protected void onPostExecute(final LastSupportedVersionResult result) {
		super.onPostExecute(result);
		
		// A failed request or a server error code only reveals the retry button, if the layout has
		// one, and then the bar is hidden.
		if(result==null || result.getErrorCode()!=null){
			if(activity.findViewById(R.id.loadingPageRetryButton)!=null){
				activity.findViewById(R.id.loadingPageRetryButton).setVisibility(View.VISIBLE);
			}
		}else{
			String currentVersion = "4.10.7";
			if(checkIfUpdateNeeded(currentVersion, result.getLastSupportedVersion())){
				// Returning here skips hiding the progress bar, so the bar keeps its current state
				// while the dialog is shown.
				activity.showUpdateNeededDialog();
				return;
			}else{
				activity.continueAfterVersionCheck(result);
			}
		}
		if(progressBar!=null){
			progressBar.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Compares dot-separated integer parts from left to right and returns true only when the
	 * current version is older. For example, 4.10.7 against 4.11 stops at the second part, where
	 * 10 < 11, and returns true. Against 4.10 the shared parts match, and because the current
	 * version is longer no update is needed. Equal versions return false. Every part must parse as
	 * an integer.
	 */
	public boolean checkIfUpdateNeeded(String currentVersion, String lastSupportedVersion){
		boolean updateNeeded = false;
		
		String[] currentVersionSplits = currentVersion.split("\\.");
		String[] lastSupportedVersionSplits = lastSupportedVersion.split("\\.");
		
		int length = Math.min(currentVersionSplits.length, lastSupportedVersionSplits.length);
		for(int i = 0; i < length; i++){
			Integer currentVersionInt = Integer.valueOf(currentVersionSplits[i]);
			Integer lastSupportedVersionInt = Integer.valueOf(lastSupportedVersionSplits[i]);
			
			if(currentVersionInt < lastSupportedVersionInt){
				return true;
			}else if(currentVersionInt > lastSupportedVersionInt){
				return false;
			}
		}
		
		// Equal common prefix: a current version with fewer parts is older
		if(currentVersionSplits.length != lastSupportedVersionSplits.length ){
			if(currentVersionSplits.length < lastSupportedVersionSplits.length){
				return true;
			}else{
				return false;
			}
		}
		
		return updateNeeded;
	}

}
