/*
 * Parses a wallet response into lists of active and converted vouchers, a map of all of them by
 * voucher uuid, and an optional advertisement. When the status is 1, the arrays are read from the
 * RESULT object. Otherwise the error text and code are stored. It returns this except when parsing
 * throws. VoucherObject.convertVoucherDataToVoucherObject reads the map so it can reuse existing
 * entries.
 */
package com.fenraro.myseaapp.persistence.rest;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VoucherWalletRest extends ErrorResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private Advertisement advertisement;
	private List<VoucherObject> activeVouchers;
	private List<VoucherObject> convertedVouchers;
	/**
	 * Keyed by voucher uuid across both lists. Converted vouchers are put after active ones, so
	 * when one uuid appears in both arrays, the converted entry wins.
	 */
	private Map<String, VoucherObject> currentVouchersInWallet; 
	
	public VoucherWalletRest() {
		activeVouchers = new ArrayList<VoucherObject>();
		convertedVouchers = new ArrayList<VoucherObject>();
		currentVouchersInWallet = new HashMap<String, VoucherObject>();
	}
	
	/**
	 * Appends to the existing lists and map rather than replacing them, so a second call on the
	 * same instance merges the two responses.
	 */
	public VoucherWalletRest parseJsonObject(Context ctx, String stringJSONObject) {
		JSONObject jsonObject = null;
		JSONObject info = null;
		JSONArray cardJSONArray = null;
		
        int i = 0;
        try {
	       jsonObject = new JSONObject(stringJSONObject);
	       
	       info = jsonObject.getJSONObject(RESULT);
	       if (jsonObject.getInt(STATUS) == 1) {
	    	   if (!info.isNull("activeVouchers")) {
		    	   cardJSONArray = info.getJSONArray("activeVouchers");
		    	   i = 0;
		    	   // Stops at the end of the array or at the first null entry. Entries whose
		    	   // readData returns null are skipped, so they appear in neither the list nor the
		    	   // map.
		    	   while (!cardJSONArray.isNull(i)) {
		    		   VoucherObject voucherObject = new VoucherObject().readData(ctx, cardJSONArray.getJSONObject(i));
		    		   if (voucherObject != null) {
		    		       activeVouchers.add(voucherObject);
		    		       currentVouchersInWallet.put(voucherObject.getVoucherData().getUuid(), voucherObject);
		    		   }
		    		   i++;
		    	   }
	    	   }
	    	   
	    	   if (!info.isNull("convertedVouchers")) {
		    	   cardJSONArray = info.getJSONArray("convertedVouchers");
		    	   i = 0;
		    	   while (!cardJSONArray.isNull(i)) {
		    		   VoucherObject voucherObject = new VoucherObject().readData(ctx, cardJSONArray.getJSONObject(i));
		    		   if (voucherObject != null) {
		    		       convertedVouchers.add(voucherObject);
		    		       currentVouchersInWallet.put(voucherObject.getVoucherData().getUuid(), voucherObject);
		    		   }
		    		   i++;
		    	   }
	    	   }
	    	   
	    	   // An absent key or an explicit JSON null both leave advertisement null.
	    	   if (info.has("advertisement") && !info.isNull("advertisement")) {
	    		   this.advertisement = new Advertisement().readJSONObject(info.getJSONObject("advertisement"));
	    	   }
	       }
	       else {
	    	   this.setError(info.getString(ERROR));
	    	   this.setErrorCode(info.getInt(ERROR_CODE));
	       }

	       return this;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public Advertisement getAdvertisement() {
		return this.advertisement;
	}
	
	public List<VoucherObject> getActiveVouchers() {
		return activeVouchers;
	}

	public List<VoucherObject> getConvertedVouchers() {
		return convertedVouchers;
	}
	
	public Map<String, VoucherObject> getCurrentVouchersInWallet() {
		return currentVouchersInWallet;
	}
	
}
