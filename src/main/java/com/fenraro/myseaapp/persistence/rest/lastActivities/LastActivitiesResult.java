/*
 * Parses a paged activity-feed response. The top-level status decides whether to read the total,
 * page, size and list of entries, or to copy the error message and code into the inherited error
 * fields. It returns itself, or null when the JSON is malformed or a required key is missing.
 */
package com.fenraro.myseaapp.persistence.rest.lastActivities;

import android.content.Context;

import com.fenraro.myseaapp.persistence.rest.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LastActivitiesResult extends ErrorResult {

	private Long total;
	
	private Integer page;
	
	private Integer size;
	
	private List<ActivityLog> activityFeeds;
		
	public LastActivitiesResult readJson(Context context, String jsonString) {
		JSONObject jobResult;
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			
			JSONObject jobStatus = jsonObject.getJSONObject(ErrorResult.RESULT);
			Integer status = jsonObject.getInt(ErrorResult.STATUS);
			if (status == 1) {
				total = jobStatus.getLong("total");
				page = jobStatus.getInt("page");
				size = jobStatus.getInt("size");
				
				
				// A missing or null feed leaves the list null rather than empty, so callers must
				// check for null.
				if(jobStatus.has("activityFeeds") && !jobStatus.isNull("activityFeeds")) {
					activityFeeds = new ArrayList<ActivityLog>();
					JSONArray jobAcitivites = jobStatus.getJSONArray("activityFeeds");
					int i = 0;
					// isNull is true both past the end of the array and on a JSON null element, so
					// the loop stops at whichever comes first. Entries whose readJSON returns null
					// are skipped.
					while (!jobAcitivites.isNull(i)) {
						ActivityLog log = new ActivityLog();
						ActivityLog newLog = log.readJSON(jobAcitivites.getJSONObject(i), context);
						if (newLog != null) {
							activityFeeds.add(newLog);
						}
						
						i++;
					}
				}
			}
			else {
				jobResult = jobStatus;
				setError(jobResult.getString(ErrorResult.ERROR));
				setErrorCode(jobResult.getInt(ErrorResult.ERROR_CODE));
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
		
		return this;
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
