/*
 * Holds one text in English, German and Italian, filled either from a JSON object or by copying
 * one raw string into all three. The JSON keys depend on a flag, which picks either the
 * name-prefixed or the text-prefixed keys and is applied before each read.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class InternationalTextRest implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Key names for the current read, set by setNamesOfObjects; they can change on each
	 * readJSONObject call.
	 */
	private String TEXT_EN;
	private String TEXT_DE;
	private String TEXT_IT;
	
	private String textEN;
	private String textDE;
	private String textIT;
	
	public InternationalTextRest readJSONObject(JSONObject intTestJSON, Boolean useNameKeys){
		if(intTestJSON==null){
			return null;
		}
		// This call must come before the lookups, since the key fields are unset until it runs.
		setNamesOfObjects(useNameKeys);
		try{

			if(!intTestJSON.isNull(TEXT_EN)){
				textEN = intTestJSON.getString(TEXT_EN);
			}
			if(!intTestJSON.isNull(TEXT_DE)){
				textDE = intTestJSON.getString(TEXT_DE);
			}
			if(!intTestJSON.isNull(TEXT_IT)){
				textIT = intTestJSON.getString(TEXT_IT);
			}	
		}
		catch(JSONException e){
			e.printStackTrace();
			return null;
		}
		return this;
	}
	
	public InternationalTextRest readStringObject(String rawText){
		this.textEN = rawText;
		this.textDE = rawText;
		this.textIT = rawText;
		return this;		
	}
	
	public String getTextEN(){
		return this.textEN;
	}
	
	public String getTextDE(){
		return this.textDE;
	}
	
	public String getTextIT() {
		return this.textIT;
	}

	/**
	 * "DE" picks German and "IT" picks Italian, ignoring case; any other code, for example "fr",
	 * falls back to English. A null langCode throws.
	 */
	public String getText(String langCode){
		if(langCode.equalsIgnoreCase("DE")){
			return this.textDE;
		}
		else if(langCode.equalsIgnoreCase("IT")){
			return this.textIT;
		}
		else{
			return this.textEN;
		}
	}
	
	private void setNamesOfObjects(Boolean useNameKeys){
		// useNameKeys is a Boolean, so a null value throws on unboxing here.
		if(useNameKeys){
			TEXT_EN = "nameEN";
			TEXT_DE = "nameDE";
			TEXT_IT = "nameIT";
		}
		else{
			TEXT_EN = "textEN";
			TEXT_DE = "textDE";
			TEXT_IT = "textIT";
		}	
	}

	@Override
	public String toString() {
		return "InternationalTextRest{textEN='" + textEN + "', textDE='"
				+ textDE + "', textIT='" + textIT + "'}";
	}
	
	
}
