/*
 * Parses the server reply that lists client berths. Status 1 fills the list, any other status
 * stores the error text and code, and a malformed reply returns null.
 */
package com.fenraro.myseaapp.persistence.rest.berthrelease;

import android.util.Log;

import com.fenraro.myseaapp.persistence.rest.ErrorResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientBerthsResult extends ErrorResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<ClientBerth> clientBerths;

	public ClientBerthsResult parseJsonObject(String result) {
		try{
			JSONObject data = new JSONObject(result);
			JSONObject resultData = data.getJSONObject(RESULT);

			int status = data.getInt(STATUS);
			if(status == 1) {
				// A missing or null list returns with clientBerths null, while an empty array
				// gives an empty list.
				if(resultData.isNull("clientBerths")){
					return this;
				}
				JSONArray array = resultData.getJSONArray("clientBerths");
				clientBerths = new ArrayList<ClientBerth>();
				int i=0;
				while (!array.isNull(i)) {
					JSONObject element = array.getJSONObject(i);
					// A bad element parses to null and is still added, so the list can hold null
					// entries.
					clientBerths.add(new ClientBerth().parseJsonObject(element));
					i++;
				}
			}
			else {
				setError(resultData.getString(ERROR));
				setErrorCode(resultData.getInt(ERROR_CODE));
			}
		}
		catch(Exception e){
			Log.d("PORUKA", "Error ClientBerthsResult: " + result);
			e.printStackTrace();
			return null;
		}
		return this;
	}

	public List<ClientBerth> getClientBerths() {
		return clientBerths;
	}
}
