/*
 * Reads a free-of-charge period from JSON: a quantity string and the sign held in a nested measure
 * object. Each field stays null when its key is absent or null, and a parse error returns null
 * instead of this object.
 */
package com.fenraro.myseaapp.persistence.rest;

import org.json.JSONObject;

public class FreeOfChargePeriod {

	private String quantity;
	private String sign;
	
	public FreeOfChargePeriod readData(JSONObject freeOfChargePeriodJSON){
		try{
			
			if(!freeOfChargePeriodJSON.isNull("quantity")){
				quantity = freeOfChargePeriodJSON.getString("quantity");
			}
			
			if(freeOfChargePeriodJSON.has("measure") && !freeOfChargePeriodJSON.isNull("measure")){
				sign = freeOfChargePeriodJSON.getJSONObject("measure").getString("sign");
			}
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}
		return this;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getSign() {
		return sign;
	}
	
	
	
	
}
