/*
 * Parses a paged activity feed: a total count, a page number, a page size and a list of
 * ActivityLog entries, each read with the given Android context. A status other than 1 fills the
 * base-class error fields, and an exception returns null.
 */
package com.fenraro.myseaapp.persistence.rest;

import android.content.Context;

import com.fenraro.myseaapp.persistence.rest.lastActivities.ActivityLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LastActivitiesResult extends ErrorResult{

	private Long total;
	private Integer page;
	private Integer size;
	/**
	 * Stays null, not empty, when the status is not 1 or the response has no activityFeeds.
	 */
	private List<ActivityLog> activityFeeds;

	public LastActivitiesResult readJson(Context context, String jsonString){
		
		try{
			JSONObject jsonObject = new JSONObject(jsonString);
			JSONObject result = jsonObject.getJSONObject(RESULT);
			int status = jsonObject.getInt(STATUS);
			
			if(status ==1){
				// total, page and size are required on success; if any is missing, the call throws
				// and the parse returns null.
				this.total = result.getLong("total");
				this.page = result.getInt("page");
				this.size = result.getInt("size");

				if(result.has("activityFeeds") && !result.isNull("activityFeeds")){
					activityFeeds = new ArrayList<ActivityLog>();
					JSONArray lastActArray = result.getJSONArray("activityFeeds");
					// The loop reads until the end or the first null element, and it skips entries
					// whose readJSON returns null instead of adding them.
					for(int i=0; !lastActArray.isNull(i); i++){
						ActivityLog actLog = new ActivityLog();
						actLog = actLog.readJSON(lastActArray.getJSONObject(i), context);

						if(actLog!=null){
							activityFeeds.add(actLog);
						}
					}
				}
			}
			else{
				setError(result.getString(ERROR));
				setErrorCode(result.getInt(ERROR_CODE));
			}
			return this;
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
	
	public Long getTotal() {
		return total;
	}
	public Integer getPage() {
		return page;
	}
	public Integer getSize() {
		return size;
	}
	public List<ActivityLog> getActivityFeeds() {
		return activityFeeds;
	}


}
