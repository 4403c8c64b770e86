/*
 * Deletes one saved card on the server and redraws the card list from the reply. doInBackground
 * sends the session token, the card's token and the locale, and parses the reply as the full card
 * list. onPostExecute then sets a new adapter holding those cards on the list view, leaving it
 * empty if the request failed.
 */
package com.fenraro.myseaapp.request.tokenisation;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.ListView;

import com.fenraro.myseaapp.adapters.MyCardsAdapter;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.tokenisation.AllUserCardsResult;
import com.fenraro.myseaapp.request.RestClientRequest;

import java.util.HashMap;
import java.util.Map;

public class DeleteUserCardRequest extends AsyncTask<Void, Void, AllUserCardsResult> {

	private final String pathExt = "/v1/user/deleteCreditCard";
	private SecurityContext sc;
	private String cardToken;
	private Activity activity;
	private ListView listView;
	
	public DeleteUserCardRequest(SecurityContext sc, String cardToken, Activity activity, ListView listView) {
		this.sc = sc;
		this.cardToken = cardToken;
		this.listView = listView;
		this.activity = activity;
	}
	
	@Override
	protected AllUserCardsResult doInBackground(Void... params) {
		try {
			Map<String, String> data = new HashMap<String, String>();
			data.put("token", sc.getToken());
			data.put("cardToken", cardToken);
			data.put("locale", sc.getUser().getLocale());
			
			RestClientRequest genericRestClientRequest = new RestClientRequest(pathExt, data);
			String result = genericRestClientRequest.sendRequest();
			AllUserCardsResult allUserCardsResult = new AllUserCardsResult().readFromString(result);
			// Both branches return the same value, so a null parse or any caught exception gives
			// an empty list in onPostExecute.
			return allUserCardsResult != null ? allUserCardsResult : null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(AllUserCardsResult allUserCardsResult) {
		super.onPostExecute(allUserCardsResult);
		MyCardsAdapter myCardsAdapter = new MyCardsAdapter(sc, listView, activity);
		if (allUserCardsResult != null) {
			myCardsAdapter.addAll(allUserCardsResult.getCardDataList());
		}
		listView.setAdapter(myCardsAdapter);
	}
}
