/*
 * Parses the server reply to creating an offer. Status 1 reads the created flag, any other status
 * stores the error text and code, and any parse failure returns null.
 */
package com.fenraro.myseaapp.persistence.rest.berthrelease;

import android.util.Log;

import com.fenraro.myseaapp.persistence.rest.ErrorResult;

import java.io.Serializable;

import org.json.JSONObject;

public class CreateClientOfferResult extends ErrorResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private Boolean created;

	public CreateClientOfferResult parseJsonObject(String result) {
		try{
			JSONObject data = new JSONObject(result);
			JSONObject resultData = data.getJSONObject(RESULT);

			int status = data.getInt(STATUS);
			if(status == 1) {
				// A missing created key throws, so a successful reply without it also returns
				// null.
				created = resultData.getBoolean("created");
			}
			else {
				setError(resultData.getString(ERROR));
				setErrorCode(resultData.getInt(ERROR_CODE));
			}
		}
		catch(Exception e){
			Log.d("PORUKA", "Error CreateClientOfferResult: " + result);
			e.printStackTrace();
			return null;
		}
		return this;
	}

	public Boolean getCreated() {
		return created;
	}
}
