/*
 * Loads the user's voucher wallet and stores it on the application object together with the raw
 * reply. It runs in one of two modes. The silent mode is built with only activity, token and
 * locale. The UI mode also gets a progress bar and a pager adapter, and needNotification records
 * which mode is in use. In both modes onPreExecute cancels the task when the network is absent,
 * and doInBackground delegates to sendRequest. Only the UI mode shows the bar and refreshes the
 * adapter afterwards.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.persistence.rest.VoucherWalletRest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

public class GetVouchersRequest extends AsyncTask<Void, Void, VoucherWalletRest>{

    private final String pathExt = "/v1/activity/voucherWalet/getVouchers";
    
    private String token;
    private String locale;
    
    private Activity activity;
    private View progressBar;
    private FragmentStateAdapter adapter;
    private ViewPager2 viewPager;
    private TabLayout indicator;
	/**
	 * False for the silent constructor, whose progress bar and adapter stay null, so every view
	 * access below is guarded by this flag.
	 */
	private boolean needNotification;

    public GetVouchersRequest(Activity activity, String token, String locale) {
        this.token = token;
        this.locale = locale;
        this.activity = activity;
        needNotification = false;
    }
    
    public GetVouchersRequest(Activity activity, String token, String locale, View progressBar, 
    		FragmentStateAdapter adapter, ViewPager2 viewPager, TabLayout indicator) {
        this.needNotification = true;
        this.token = token;
        this.locale = locale;
        this.activity = activity;
        this.progressBar = progressBar;
        this.adapter = adapter;
        this.viewPager = viewPager;
        this.indicator = indicator;
    }
    
    @Override
    protected void onPreExecute() {
    	super.onPreExecute();
    	
    	if(!CheckNetworkAvailability.isNetworkAvailable(activity, needNotification)){
    		this.cancel(true);
    	}else if(needNotification){
    		progressBar.setVisibility(View.VISIBLE);
    	}
    }
 
    @Override
    protected VoucherWalletRest doInBackground(Void... arg0) {
    	return sendRequest();
    }
    
    /**
     * Public, so it can also be called without the task, and it blocks on the network call in the
     * calling thread. The wallet is saved to the application only when parsing gives a non-null
     * object. On failure or exception it returns null.
     */
    public VoucherWalletRest sendRequest(){
    	try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("token", token);
	        params.put("locale", locale);
	        
	        String result = new RestClientRequest(pathExt, params).sendRequest();
	        // Parsing gets the application context rather than the activity itself.
	        VoucherWalletRest voucherWalletRest = new VoucherWalletRest().parseJsonObject(activity.getApplicationContext(), result);
            
            if(voucherWalletRest!=null){
	        	((MySeaApp) activity.getApplication()).setVoucherWallet(voucherWalletRest, result);
            	return voucherWalletRest;
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
    }
    
    @Override
    protected void onPostExecute(final VoucherWalletRest last) {
    	super.onPostExecute(last);
    	if(needNotification){
        	if(last!=null){
        		// Only a successful load refreshes the adapter, but the bar is hidden after one
        		// second either way.
        		adapter.notifyDataSetChanged();
        	}
        	
        	new Handler().postDelayed(new Runnable() { public void run() { progressBar.setVisibility(View.GONE); } }, 1000);
    	}
    }
}
