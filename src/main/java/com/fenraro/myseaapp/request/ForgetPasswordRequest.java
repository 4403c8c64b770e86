/*
 * Asks the server to start password recovery for an email address and reports the outcome with a
 * toast. onPreExecute checks the network and either cancels the task or shows the progress bar.
 * doInBackground sends email and locale and reads the reply into a SimpleResult. onPostExecute
 * picks one of three messages and hides the bar after a short delay. A cancelled task skips
 * onPostExecute and hides the bar in onCancelled instead.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.SimpleResult;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordRequest extends AsyncTask<Void, Void, SimpleResult>{

    private final String pathExt = "/v1/auth/lostPassword";
    
    private String email;
    private String locale;
    
    private Activity activity;
    private View progressBar;

    public ForgetPasswordRequest(Activity activity, String email, String locale, View progressBar) {
        this.email = email;
        this.locale = locale;
        this.activity = activity;
        this.progressBar = progressBar;
    }
    
    @Override
    protected void onPreExecute() {
    	super.onPreExecute();
    	if(!CheckNetworkAvailability.isNetworkAvailable(activity)){
    		this.cancel(true);
    	}else{
    		progressBar.setVisibility(View.VISIBLE);
    	}
    }
 
    @Override
    protected SimpleResult doInBackground(Void... arg0) {
    	try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("email", email);
	        params.put("locale", locale);
	        
	        String result = new RestClientRequest(pathExt, params).sendRequest();
	        // Exceptions from sending or parsing fall through to the null return, which
	        // onPostExecute reports as a generic error.
	        return new SimpleResult().readResultAsBoolean(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
    }
 
    @Override
    protected void onCancelled(final SimpleResult result) {
    	progressBar.setVisibility(View.GONE);
    }
    
    @Override
    protected void onPostExecute(final SimpleResult result) {
    	super.onPostExecute(result);
    	// Null means the request or parsing failed. An error code means the server refused the
    	// request, and the server's own error text is shown. Anything else counts as success.
    	if(result==null){
    		Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_LONG).show();
    	}else if(result!=null && result.getErrorCode()!=null){
    		Toast.makeText(activity, result.getError(), Toast.LENGTH_SHORT).show();
    	}else{
            Toast.makeText(activity, R.string.login_forget_password_successfull_text, Toast.LENGTH_LONG).show();
    	}
    	
        // The Handler is created here on the UI thread, so the delayed hide also runs there, 500
        // ms after the toast appears.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }
}
