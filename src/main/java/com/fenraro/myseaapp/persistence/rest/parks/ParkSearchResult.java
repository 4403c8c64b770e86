/*
 * Parses a park search response into a main list of matching offers and an optional second list of
 * further offers, each entry parsed by ParkOfferDetailsRest. On an error status it fills the
 * inherited error fields instead. It returns null on malformed JSON or a missing required key.
 */
package com.fenraro.myseaapp.persistence.rest.parks;

import android.util.Log;

import com.fenraro.myseaapp.persistence.rest.ErrorResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParkSearchResult extends ErrorResult implements Serializable  {
	
	private static final long serialVersionUID = 1L;

	private List<ParkOfferDetailsRest> parkOfferDetails;

	private List<ParkOfferDetailsRest> parkFutherOfferDetails;

	public ParkSearchResult parseJsonObject(String resultData) {
		JSONObject jobject;
		
		try {
			JSONObject jsonObject = new JSONObject(resultData);
			
			jobject = jsonObject.getJSONObject(ErrorResult.RESULT);
			int status = jsonObject.getInt(ErrorResult.STATUS);
			if (status == 1) {
				// A missing or null main list returns at once, so the further offers are not read
				// even if they are present.
				if(jobject.isNull("parkOfferDetails")) { //no park offers
					return this;
				}
				JSONArray jArea = jobject.getJSONArray("parkOfferDetails");
				parkOfferDetails = new ArrayList<ParkOfferDetailsRest>();
				
				int i = 0;
				// The loop stops past the last index or at the first JSON null element. An offer
				// that fails to parse is stored as a null entry.
				while (!jArea.isNull(i)) {
					ParkOfferDetailsRest area = new ParkOfferDetailsRest().parseJsonObject(jArea.getJSONObject(i));
					parkOfferDetails.add(area);
					i++;
				}

				// Only presence is checked, so a key holding JSON null makes getJSONArray throw
				// and the whole result becomes null.
				if(jobject.has("parkFutherOfferDetails")) {
					jArea = jobject.getJSONArray("parkFutherOfferDetails");
					parkFutherOfferDetails = new ArrayList<ParkOfferDetailsRest>();

					i = 0;
					// The same stopping rule applies as for the main list, and entries that fail
					// to parse are again kept as nulls.
					while (!jArea.isNull(i)) {
						ParkOfferDetailsRest area = new ParkOfferDetailsRest().parseJsonObject(jArea.getJSONObject(i));
						parkFutherOfferDetails.add(area);
						i++;
					}

				}
			}
			else {
				setError(jobject.getString(ErrorResult.ERROR));
				setErrorCode(jobject.getInt(ErrorResult.ERROR_CODE));
			}
		}
		catch (Exception ex) {
			Log.d("PORUKA", "Error parse ParkSearchResult: " + resultData);
			ex.printStackTrace();
			return null;
		}
		
		return this;

	}
	
	public List<ParkOfferDetailsRest> getParkOfferDetails() {
		return parkOfferDetails;
	}

	public List<ParkOfferDetailsRest> getParkFutherOfferDetails() {
		return parkFutherOfferDetails;
	}
}
