/*
 * Parses one comment record: a required id and three required counters, plus an optional author,
 * timestamp and text. It returns itself, or null on any failure.
 */
package com.fenraro.myseaapp.persistence.rest.lastActivities;

import com.fenraro.myseaapp.persistence.rest.User;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class Comment {

	private String uuid;
	
	private User user;

	private Date timestamp;
	
	private String content;
		
	private Integer numberOfSubComments;
	
	private Integer wowNumber;
	
	private Integer wowAverage;

	public Comment readJsonObject(JSONObject jsonObject) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH); 
		
		try {
			uuid = jsonObject.getString("uuid");
			// Only presence is checked here, so a user key sent as JSON null makes getJSONObject
			// throw and the whole comment becomes null.
			if (jsonObject.has("user")) {
				user = new User().readData(jsonObject.getJSONObject("user"));
			}
			if (jsonObject.has("timestamp")) {
				timestamp = sdf.parse(jsonObject.getString("timestamp"));
			}
			if (jsonObject.has("content")) {
				content = jsonObject.getString("content");
			}
			
			// getInt truncates a fractional number, so a wowAverage of 3.8 is stored as 3. A
			// missing counter fails the whole parse.
			numberOfSubComments = jsonObject.getInt("numberOfSubComments");
			wowNumber = jsonObject.getInt("wowNumber");
			wowAverage = jsonObject.getInt("wowAverage");
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
		
		return this;
	}

	public String getUuid() {
		return uuid;
	}

	public User getUser() {
		return user;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public String getContent() {
		return content;
	}

	public Integer getNumberOfSubComments() {
		return numberOfSubComments;
	}

	public Integer getWowNumber() {
		return wowNumber;
	}

	public Integer getWowAverage() {
		return wowAverage;
	}
	
	
}
