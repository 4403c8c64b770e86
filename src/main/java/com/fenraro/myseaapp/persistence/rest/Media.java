/*
 * Represents a media item: a multilingual title and description, a file location, its creator and
 * its creation time. It is filled from a POI's media JSON, from the response to an upload, or by
 * the constructors, where a marker file location stands for a placeholder picture. Both readers
 * return null for null input or parse errors, and the POI reader also returns null for items
 * excluded from mobile.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class Media extends ErrorResult{

	private InternationalTextRest title;
	private InternationalTextRest description;
	private String fileLocation;
	
	private User creator;
	private Date createdTime;
	
	private boolean dummyPicture;

	
	/**
	 * The boolean constructor stores this marker as fileLocation when a placeholder is requested;
	 * passing false leaves fileLocation null.
	 */
	public static final String DUMMY_PICTURE = "dummyPicture";
	
	public Media(){}
	
	public Media(boolean dummyPicture){
		if(dummyPicture){
			this.fileLocation =DUMMY_PICTURE;
		}
	}
	
	public Media(String fileLocation){
		this.fileLocation = fileLocation;
	}

	public Media readPoiMediaData(JSONObject jsonObject){
		if(jsonObject ==null){
			return null;
		}
		// Expects day.month.year followed by hours:minutes:seconds on a 24-hour clock; text in any
		// other shape makes parse throw, and the item becomes null.
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss",Locale.ENGLISH);
		try{
			// An item flagged for exclusion from mobile is dropped by returning null before any
			// other field is read.
			if(jsonObject.has("excludeFromMobile") && !jsonObject.isNull("excludeFromMobile")){
				if(jsonObject.getBoolean("excludeFromMobile")){
					return null;
				}
			}
			
			if(jsonObject.has("createdTime")){
				setCreatedTime(sdf.parse(jsonObject.getString("createdTime")));
			}

			if(jsonObject.has("fileName")){
				fileLocation = jsonObject.getString("fileName");
			}
			
			if(jsonObject.has("title") && ! jsonObject.isNull("title")){
				setTitle(new InternationalTextRest().readJSONObject(jsonObject.getJSONObject("title"), false));
			}
			if(jsonObject.has("description") && !jsonObject.isNull("description")){
				setDescription(new InternationalTextRest().readJSONObject(jsonObject.getJSONObject("description"), false));
			}
			if(jsonObject.has("author") && !jsonObject.isNull("author")){
				this.creator = new User().readData(jsonObject.getJSONObject("author"));
			}
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}
		return this;
	}
	
	/**
	 * On status 1 the result's picture becomes the file location, the creation time is set to the
	 * current time, and an optional user becomes the creator. On any other status the error text
	 * and code are stored through the base class.
	 */
	public Media readMediaDataAfterUpload(String jsonString){
		if(jsonString ==null){
			return null;
		}
		
		try{
			JSONObject jsonObject = new JSONObject(jsonString);
			int status = jsonObject.getInt(STATUS);
			
			if(status ==1){
				JSONObject mediaJSONObject = jsonObject.getJSONObject(RESULT);
				setCreatedTime(new Date());
				
				if(mediaJSONObject.has("picture")){
					this.fileLocation = mediaJSONObject.getString("picture");
				}
				this.createdTime = new Date();
				
				// Both presence and non-null are checked, so a response without a user simply
				// leaves creator null.
				if(mediaJSONObject.has("user") && !mediaJSONObject.isNull("user")){
					creator = new User().readData(mediaJSONObject.getJSONObject("user"));
				}
			}
			else{
				JSONObject postResult = jsonObject.getJSONObject(RESULT);
				super.setError(postResult.getString(ERROR));
				super.setErrorCode(postResult.getInt(ERROR_CODE));		
			}
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}		
		return this;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	public String getFileLocation() {
		return fileLocation;
	}

	public InternationalTextRest getTitle() {
		return title;
	}

	public void setTitle(InternationalTextRest title) {
		this.title = title;
	}

	public InternationalTextRest getDescription() {
		return description;
	}

	public void setDescription(InternationalTextRest description) {
		this.description = description;
	}

	public User getCreator() {
		return creator;
	}
}
