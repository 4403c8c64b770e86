/*
 * Sends a voucher conversion to the server. On success it starts a refresh of the voucher list and
 * closes the calling activity with RESULT_OK. The ConvertVouchersRest object is the request body
 * and also supplies the token and locale for the refresh. On failure the server's error message is
 * shown when there is one, and the activity is closed without a result.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.persistence.rest.ConvertVouchersRest;
import com.fenraro.myseaapp.persistence.rest.SimpleResult;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

/**
 * This is convert vouchers request
 * 
 * 
 */
public class ConvertVouchersRequest extends AsyncTask<Void, Void, SimpleResult> {

	private final String pathExt = "/v1/activity/voucherWalet/convertVoucher";
	private View progressBar;
	private Activity activity;
	private ConvertVouchersRest convertedVouchers;

	public ConvertVouchersRequest(Activity activity, ConvertVouchersRest convertedVouchers, View progressBar) {
		this.convertedVouchers = convertedVouchers;
		this.activity = activity;
		this.progressBar = progressBar;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// First check for network availability
		if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
			cancel(true);
		} else {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected SimpleResult doInBackground(Void... result) {

		try {

			// The rest object is handed straight to RestClientRequest instead of a parameter map.
			String jsonObject = new RestClientRequest(pathExt, convertedVouchers).sendRequest();
			SimpleResult vouchersResult = new SimpleResult().readResultAsBoolean(jsonObject);
			
			// Only a true boolean result starts the GetVouchersRequest refresh; false returns the
			// result without one.
			if(vouchersResult.getBooleanResult()){
				// Refresh vouchers list
				new GetVouchersRequest(activity, convertedVouchers.getToken(), convertedVouchers.getLocale()).execute();
			}

			return vouchersResult;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPostExecute(final SimpleResult result) {
		super.onPostExecute(result);

		// After 500 ms the progress view is hidden and the activity finishes. Only success sets
		// RESULT_OK with an empty intent, while a null result closes it with no message.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				progressBar.setVisibility(View.GONE);
				if(result != null && result.getBooleanResult()){
					Intent intent = new Intent();
					// Prepare result
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}
				else{
					if (result != null) {
						Toast.makeText(activity, result.getError(), Toast.LENGTH_LONG).show();
					}
					
					// Close activity
					activity.finish();
				}
			}
		}, 500);

	}

}
