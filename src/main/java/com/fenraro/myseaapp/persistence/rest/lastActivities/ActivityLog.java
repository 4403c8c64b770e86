/*
 * Turns one activity-feed entry from JSON into an object holding its type, action and time, plus
 * whichever related records the entry carries: users, a comment, a point of interest, favorites,
 * favorite lists, a picture, an evaluation or a source. readJSON fills the fields in place and
 * returns the same instance, or null when the entry cannot be used; the getters then expose the
 * parsed values. The type, action and timestamp are required, while every other part is read only
 * when its key is present and not JSON null.
 */
package com.fenraro.myseaapp.persistence.rest.lastActivities;

import android.content.Context;

import com.fenraro.myseaapp.commons.ActivityAction;
import com.fenraro.myseaapp.commons.ActivityType;
import com.fenraro.myseaapp.persistence.rest.FavoriteList;
import com.fenraro.myseaapp.persistence.rest.Picture;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.fenraro.myseaapp.persistence.rest.User;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class ActivityLog {
	
	private String logId;
	
	private ActivityType activityType;
	
	private ActivityAction activityAction;
	
	private User user;
	
	private Date timestamp;
	
	private Comment comment;

	private User user2;
	
	private PoiRest poi;
	
	private Favorite favorite;
	
	private FavoriteList favoriteList;
	
	private FavoriteList favoriteList2;
	
	private LogSource logSource;
	
	private Picture picture;
	
	private Evaluation evaluation;
	
	/**
	 * The Context is used only to pass on to the point-of-interest and favorite readers. A missing
	 * required key, a bad timestamp or an exception from a nested reader lands in the outer catch
	 * and yields null. A nested reader that returns null itself only leaves that one field null.
	 */
	public ActivityLog readJSON(JSONObject jsonObject, Context context) {
		try {
			try {
				// An enum name the code does not know makes the whole entry null, so feed items of
				// unknown kinds are dropped rather than half-filled; this path prints no stack
				// trace.
				activityType = ActivityType.valueOf(jsonObject.getString("activityType"));
			}
			catch (IllegalArgumentException ex) {
				return null;
			}
			try {
				activityAction = ActivityAction.valueOf(jsonObject.getString("activityAction"));
			}
			catch (IllegalArgumentException ex) {
				return null;
			}
			// Both has and isNull are checked, so an absent key and an explicit JSON null each
			// leave the field null instead of throwing.
			if (jsonObject.has("user") && !jsonObject.isNull("user")) {
				user = new User().readData(jsonObject.getJSONObject("user"));
			}
			// Parsing needs milliseconds and a numeric zone offset such as +0200 after the
			// seconds; any other shape throws and the entry becomes null.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH); 
			timestamp = sdf.parse(jsonObject.getString("timestamp"));
			if (jsonObject.has("comment") && !jsonObject.isNull("comment")) {
				comment = new Comment().readJsonObject(jsonObject.getJSONObject("comment"));
			}
			if (jsonObject.has("poi") && !jsonObject.isNull("poi")) {
				poi = new PoiRest().readJSON(context, jsonObject.getJSONObject("poi"));
			}
			if (jsonObject.has("favorite") && !jsonObject.isNull("favorite")) {
				favorite = new Favorite().readData(context, jsonObject.getJSONObject("favorite"));
			}
			if (jsonObject.has("favoriteList") && !jsonObject.isNull("favoriteList")) {
				favoriteList = new FavoriteList().readData(jsonObject.getJSONObject("favoriteList"));
			}
			if (jsonObject.has("user2") && !jsonObject.isNull("user2")) {
				user2 = new User().readData(jsonObject.getJSONObject("user2"));
			}
			if (jsonObject.has("favoriteList2") && !jsonObject.isNull("favoriteList2")) {
				favoriteList2 = new FavoriteList().readData(jsonObject.getJSONObject("favoriteList2"));
			}
			if (jsonObject.has("picture") && !jsonObject.isNull("picture")) {
				picture = new Picture().readData(jsonObject.getJSONObject("picture"));
			}
			if (jsonObject.has("evaluation") && !jsonObject.isNull("evaluation")) {
				evaluation = new Evaluation().readJSON(jsonObject.getJSONObject("evaluation"));
			}
			if (jsonObject.has("logSource") && !jsonObject.isNull("logSource")) {
				logSource = new LogSource().readData(jsonObject.getJSONObject("logSource"));
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
		
		return this;
	}

	public String getLogId() {
		return logId;
	}

	public ActivityType getActivityType() {
		return activityType;
	}

	public ActivityAction getActivityAction() {
		return activityAction;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public User getUser() {
		return user;
	}

	public Comment getComment() {
		return comment;
	}

	public PoiRest getPoi() {
		return poi;
	}

	public Favorite getFavorite() {
		return favorite;
	}

	public FavoriteList getFavoriteList() {
		return favoriteList;
	}

	public User getUser2() {
		return user2;
	}

	public FavoriteList getFavoriteList2() {
		return favoriteList2;
	}

	public Picture getPicture() {
		return picture;
	}

	public LogSource getLogSource() {
		return logSource;
	}

	public Evaluation getEvaluation() {
		return evaluation;
	}
	
}
