/*
 * Parses a response string into an optional single user and a list of followed users. When the
 * status is 1, both are read from the RESULT object. Otherwise the error text and code are stored.
 * The method returns this on success and on a server error, and null only when parsing throws.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserFollowResult extends ErrorResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private User user;
	/**
	 * Starts empty and is only ever appended to, so calling parseJson twice on one instance puts
	 * the second response's users after the first.
	 */
	private List<User> users = new ArrayList<>();
	
	public UserFollowResult() {}
	
	public UserFollowResult parseJson(String stringJSONObject) {
		JSONObject jsonObject = null;
		JSONObject info = null;
		
        try {
	       jsonObject = new JSONObject(stringJSONObject);
	       
	       info = jsonObject.getJSONObject(RESULT);
	       if (jsonObject.getInt(STATUS) == 1) {
	    	   if (info.has("user")) {
	    		   this.user = new User().readData(info.getJSONObject("user"));
	    	   }
	    	   if (!info.isNull("followUsers")) {
		    	   JSONArray usersJSONArray = info.getJSONArray("followUsers");
		    	   int i = 0;
		    	   // JSONArray.isNull is true past the end, so the loop stops at the array's
		    	   // length or at the first null entry, whichever comes first. Each element goes
		    	   // through readData, so an element that fails to parse is added to the list as
		    	   // null.
		    	   while (!usersJSONArray.isNull(i)) {
		    		   this.users.add(new User().readData(usersJSONArray.getJSONObject(i)));
		    		   i++;
		    	   }
	    	   }
	       }
	       else {
	    	   this.setError(info.getString(ERROR));
	    	   this.setErrorCode(info.getInt(ERROR_CODE));
	       }

	       return this;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public User getUser() {
		return this.user;
	}

	public List<User> getUsers() {
		return this.users;
	}
}
