/*
 * Confirms a park ticket reservation on the server for a chosen offer and yacht. When the server
 * reports no error, it hands the response to AllUserCardsRequest to continue with the user's saved
 * cards. The request is built from the offer's park id, offer id and start date, the yacht's
 * length and uuid, fixed return addresses and app version, and a security type. Any exception
 * becomes null, which shows a retry toast. The progress bar is shown only when online.
 */
package com.fenraro.myseaapp.request.parks;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.persistence.rest.parks.ConfirmParkOfferResponse;
import com.fenraro.myseaapp.persistence.rest.parks.ParkOfferDetailsRest;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.request.tokenisation.AllUserCardsRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class ParkTicketConfirmRequest extends AsyncTask<Void, Void, ConfirmParkOfferResponse> {

	private Activity activity;
	private View progressBar;
	private final String pathExt = "/v2/parks/confirmParkTicketReservation";
	private String token;
	private String locale;
	private ParkOfferDetailsRest parkOffer;
	private YachtRest chosenYacht;
	private String wsPaySecurityType;

	public ParkTicketConfirmRequest(Activity activity, SecurityContext securityContext,
			ParkOfferDetailsRest parkOffer, YachtRest yacht, View progressBar) {
		this.token = securityContext.getToken();
		this.parkOffer = parkOffer;
		this.chosenYacht = yacht;
		this.locale = securityContext.getUser().getLocale();
		this.activity = activity;
		this.progressBar = progressBar;
		// The security type is the same fixed value for every instance.
		this.wsPaySecurityType = "SHA512";
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
			cancel(true);
		} else {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected ConfirmParkOfferResponse doInBackground(Void... params) {
		try {
			Map<String, String> parameters = new HashMap<String, String>();
			parameters.put("token", token);
			parameters.put("parkId", parkOffer.getParkExternalId());
			parameters.put("offerId", parkOffer.getOfferId());
			parameters.put("dateFrom", parkOffer.getDateFrom());
			parameters.put("successUrl", "https://marina-app.example/success");
			parameters.put("errorUrl", "https://marina-app.example/error");
			// The yacht length is sent as a plain decimal string, with no exponent notation.
			parameters.put("length", chosenYacht.getLength().toPlainString());
			parameters.put("locale", locale);
			// The app version is sent as a fixed literal, not read from the installed package.
			parameters.put("appVersion", "315941070");
			parameters.put("yachtUuid", chosenYacht.getYachtUuid());
			parameters.put("wsPaySecurityType", wsPaySecurityType);

			RestClientRequest request = new RestClientRequest(pathExt, parameters);
			String jsonString = request.sendRequest();
			ConfirmParkOfferResponse result = new ConfirmParkOfferResponse().parseJsonObject(jsonString);

			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onCancelled(ConfirmParkOfferResponse result) {
		// Hides the bar at once, since a cancelled task skips onPostExecute.
		progressBar.setVisibility(View.GONE);
	}

	@Override
	protected void onPostExecute(ConfirmParkOfferResponse result) {
		super.onPostExecute(result);
		// The application is fetched up front, but only the success branch uses it, for the
		// security context of the cards request.
		MySeaApp application = (MySeaApp) activity.getApplication();
		if (result == null) {
			Toast.makeText(activity, activity.getString(R.string.error_try_again), Toast.LENGTH_LONG).show();
		} else {
			if (result.getErrorCode() == null) {
				// the cards request takes over the progress bar
				new AllUserCardsRequest(application.getSecurityContext(), activity, result, progressBar).execute();
				// Returning skips the delayed hide below, which therefore runs only after an error
				// code or a null result.
				return;
			} else {
				Toast.makeText(activity, result.getError(), Toast.LENGTH_SHORT).show();
			}
		}

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				progressBar.setVisibility(View.GONE);
			}
		}, 500);
	}
}
