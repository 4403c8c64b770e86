/*
 * Parses the list of parks available for booking from a status-wrapped response. It fills either
 * the park list or the inherited error fields, and returns null on malformed JSON.
 */
package com.fenraro.myseaapp.persistence.rest.parks;

import android.util.Log;

import com.fenraro.myseaapp.persistence.rest.ErrorResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParkAvailabilityResult extends ErrorResult implements Serializable  {

	private static final long serialVersionUID = 1L;

	private List<AvailableParkRest> availableParks;

	public ParkAvailabilityResult parseJsonObject(String resultData) {
		JSONObject jobject;

		try {
			JSONObject jsonObject = new JSONObject(resultData);
			jobject = jsonObject.getJSONObject(ErrorResult.RESULT);
			int status = jsonObject.getInt(ErrorResult.STATUS);
			if (status == 1) {
				// isNull also covers a missing key, so both cases return with the list null rather
				// than empty.
				if(jobject.isNull("availableParks")) { //no available parks
					return this;
				}
				JSONArray jArea = jobject.getJSONArray("availableParks");
				availableParks = new ArrayList<AvailableParkRest>();

				int i = 0;
				// The loop stops past the last index or at the first JSON null element. A park
				// whose parse fails is added as a null entry, so readers of the list must allow
				// nulls.
				while (!jArea.isNull(i)) {
					AvailableParkRest area = new AvailableParkRest().parseJsonObject(jArea.getJSONObject(i));
					availableParks.add(area);
					i++;
				}
			}
			else {
				setError(jobject.getString(ErrorResult.ERROR));
				setErrorCode(jobject.getInt(ErrorResult.ERROR_CODE));
			}
		}
		catch (Exception ex) {
			Log.d("PORUKA", "Error parkAvailabilityResult: " + resultData);
			ex.printStackTrace();
			return null;
		}

		return this;

	}
	
	public List<AvailableParkRest> getAvailableParks() {
		return availableParks;
	}


}
