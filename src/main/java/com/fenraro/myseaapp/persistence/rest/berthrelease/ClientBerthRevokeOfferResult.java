/*
 * Reads the server reply to a revoke request, which holds a top-level status and a result object.
 * Status 1 yields the revoke type and an optional list of periods. Any other status copies the
 * error text and code into the inherited ErrorResult fields. The berth never comes from the JSON;
 * the caller attaches it through setClientBerth.
 */
package com.fenraro.myseaapp.persistence.rest.berthrelease;

import android.util.Log;

import com.fenraro.myseaapp.persistence.rest.ErrorResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientBerthRevokeOfferResult extends ErrorResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private ClientBerthRevokeType revokeType;
	private List<ClientBerthPeriod> periods;
	private ClientBerth clientBerth;

	public ClientBerthRevokeOfferResult parseJsonObject(String result) {
		try{
			JSONObject data = new JSONObject(result);
			JSONObject resultData = data.getJSONObject(RESULT);

			int status = data.getInt(STATUS);
			if(status == 1) {
				// valueOf needs an exact constant name, so an unknown type throws and the method
				// returns null.
				revokeType = ClientBerthRevokeType.valueOf(resultData.getString("revokeType"));
				if(resultData.has("periods")){
					JSONArray array = resultData.getJSONArray("periods");
					periods = new ArrayList<ClientBerthPeriod>();
					int i=0;
					// Android's isNull is true past the end of the array and for null entries, so
					// [a, null, b] yields only a.
					while (!array.isNull(i)) {
						JSONObject element = array.getJSONObject(i);
						periods.add(new ClientBerthPeriod().parseJsonObject(element));
						i++;
					}
				}
			}
			else {
				setError(resultData.getString(ERROR));
				setErrorCode(resultData.getInt(ERROR_CODE));
			}
		}
		catch(Exception e){
			Log.d("PORUKA", "Error ClientBerthRevokeOfferResult: " + result);
			e.printStackTrace();
			return null;
		}
		return this;
	}

	public ClientBerthRevokeType getRevokeType() {
		return revokeType;
	}

	public List<ClientBerthPeriod> getPeriods() {
		return periods;
	}

	/**
	 * Joins the periods one per line as "from - to, departure". When there are no periods, the
	 * result is an empty string.
	 */
	public String getPeriodsAsText(){
		String periodsAsText = "";
		if(periods != null && !periods.isEmpty()){
			for (ClientBerthPeriod period : periods) {
				if(!periodsAsText.isEmpty()) {
					periodsAsText += "\n";
				}
				periodsAsText += period.getDateFromString() + " - " + period.getDateToString() + ", " + period.getDepartureTimeString();
			}
		}
		return periodsAsText;
	}

	public void setClientBerth(ClientBerth clientBerth) {
		this.clientBerth = clientBerth;
	}

	public ClientBerth getClientBerth() {
		return clientBerth;
	}

	@Override
	public String toString() {
		return "ClientBerthRevokeOfferResult{" +
				"revokeType=" + revokeType +
				", periods=" + periods +
				", clientBerth=" + clientBerth +
				'}';
	}
}
