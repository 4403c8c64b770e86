/*
 * Parses a response that gives the last supported app version string. On status 1 the version is
 * stored; otherwise the error text and code go into the base class, and any exception makes the
 * parse return null.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;

import org.json.JSONObject;

public class LastSupportedVersionResult extends ErrorResult implements Serializable {

	private static final long serialVersionUID = 6492173301050325781L;
	
	private String lastSupportedVersion;
	
	public LastSupportedVersionResult parseJSONObject(String jsonString){
		try{
			JSONObject jsonObject = new JSONObject(jsonString);
			JSONObject result = jsonObject.getJSONObject(RESULT);
			int status = jsonObject.getInt(STATUS);
			
			if(status ==1){
					this.lastSupportedVersion = result.getString("lastSupportedVersion");
			}
			else{
				setError(result.getString(ERROR));
				setErrorCode(result.getInt(ERROR_CODE));
			}
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}
		return this;
	}

	public String getLastSupportedVersion() {
		return lastSupportedVersion;
	}
}
