/*
 * Asks the server to delete the signed-in account after confirming the password, and logs the user
 * out when the server answers true. Token and locale are read from the security context once, in
 * the constructor, and the password is sent as its MD5 hash. Any other outcome shows a toast and
 * leaves the user signed in. In every case that reaches onPostExecute, the progress view is hidden
 * 500 ms later.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.SettingsActivity;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.SimpleResult;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;
import com.fenraro.myseaapp.util.HashUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Delete account request sender
 * 
 * 
 */
public class DeleteAccountRequest extends AsyncTask<Void, Void, SimpleResult> {

	
	private final String pathExt = "/v1/auth/deleteAccount";
	private String token;
	private Activity activity;
	private View progressBar;

	private String locale;
	private String password;

	/**
	 * context and its user must be non-null here. Because token and locale are read now, later
	 * changes to the security context do not affect this task.
	 */
	public DeleteAccountRequest(Activity activity, SecurityContext context, String password, View progressBar) {
		this.token = context.getToken();
		this.password = password;
		this.locale = context.getUser().getLocale();
		this.activity = activity;
		this.progressBar = progressBar;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// First check for network availability
		if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
			// A cancel here skips onPostExecute, so no toast is shown when offline.
			cancel(true);
		} else {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected SimpleResult doInBackground(Void... result) {

		try {
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("token", token);
			// Only the HashUtil.md5 value of the password enters the parameter map.
			paramMap.put("password", HashUtil.md5(password));
			paramMap.put("locale", locale);


			String jsonObject = new RestClientRequest(pathExt, paramMap).sendRequest();
			SimpleResult simpleResult = new SimpleResult().readResultAsBoolean(jsonObject);

			return simpleResult;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPostExecute(final SimpleResult result) {
		super.onPostExecute(result);

		// There are four outcomes: true logs out through SettingsActivity.logout, false shows the
		// generic failure text, an error code shows the server's message, and null from an
		// exception shows the generic failure text.
		if (result != null && result.getErrorCode() == null) {
			if (result.getBooleanResult()) {
				SettingsActivity.logout(activity);
			} else {
				Toast.makeText(activity, R.string.request_faled_text, Toast.LENGTH_LONG).show();
			}
		} else if (result != null) {
			Toast.makeText(activity, result.getError(), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, R.string.request_faled_text, Toast.LENGTH_LONG).show();
		}

		new Handler().postDelayed(new Runnable() {
			public void run() {
				progressBar.setVisibility(View.GONE);
			}
		}, 500);

	}

}
