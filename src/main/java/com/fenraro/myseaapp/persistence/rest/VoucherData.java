/*
 * Holds one voucher: its id, validity dates, three localized texts, a code, and either a point of
 * interest or a bucket, depending on which reader fills it. The two readData overloads parse
 * different JSON shapes. The Context overload expects timestamps with a zone offset, reads
 * voucherActive and an optional poi. The other expects day.month.year dates and a bucket.
 * getDescriptionVoucherForUser joins the description and conditions for one language into a single
 * display string.
 */
package com.fenraro.myseaapp.persistence.rest;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class VoucherData {
	private String uuid;
	private Boolean voucherActive;
	private Date dateFrom;
	private Date dateTo;
	private InternationalTextRest title;
	private InternationalTextRest description;
	private InternationalTextRest conditions;
	private String convertCode;
	private String bucket;
	private PoiRest poi;
	
	public VoucherData(){}
	
	/**
	 * Every key except poi is required. A missing key, or a date that does not match
	 * yyyy-MM-dd'T'HH:mm:ssZ, throws and makes the method return null without printing anything.
	 * Fields read before the failure stay set. The Z pattern expects an offset such as +0100.
	 */
	public VoucherData readData(Context context, JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}

		SimpleDateFormat format = null;
        try {
        	format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        	
        	this.uuid = jsonObject.getString("uuid");
        	this.voucherActive = jsonObject.getBoolean("voucherActive");
        	this.dateFrom = format.parse(jsonObject.getString("dateFrom"));
        	this.dateTo = format.parse(jsonObject.getString("dateTo"));
        	this.title = new InternationalTextRest().readJSONObject(jsonObject.getJSONObject("title"), false);
        	this.description = new InternationalTextRest().readJSONObject(jsonObject.getJSONObject("description"), false);
        	this.conditions = new InternationalTextRest().readJSONObject(jsonObject.getJSONObject("conditions"), false);
        	this.convertCode = jsonObject.getString("convertCode");
        	if (jsonObject.has("poi")) {
        		// The poi is parsed with the given Context and stays null when the key is absent.
        		this.poi = new PoiRest().readJSON(context, jsonObject.getJSONObject("poi"));	
        	}
        	
        	return this;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Parses a second JSON shape. Dates have no time part, so each parses to midnight in the
	 * default time zone. bucket is required, and voucherActive and poi are not read, so they stay
	 * null.
	 */
	public VoucherData readData(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}

		SimpleDateFormat format = null;
        try {
        	// SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls over
        	// into the next month instead of failing.
        	format = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
        	
        	this.uuid = jsonObject.getString("uuid");
        	this.dateFrom = format.parse(jsonObject.getString("dateFrom"));
        	this.dateTo = format.parse(jsonObject.getString("dateTo"));
        	this.title = new InternationalTextRest().readJSONObject(jsonObject.getJSONObject("title"), false);
        	this.description = new InternationalTextRest().readJSONObject(jsonObject.getJSONObject("description"), false);
        	this.conditions = new InternationalTextRest().readJSONObject(jsonObject.getJSONObject("conditions"), false);
        	this.convertCode = jsonObject.getString("convertCode");
        	this.bucket = jsonObject.getString("bucket");
        	
        	return this;
		} catch (Exception e) {
			return null;
		}
	}

	public String getUuid() {
		return this.uuid;
	}

	public Boolean getVoucherActive() {
		return this.voucherActive;
	}

	public Date getDateFrom() {
		return this.dateFrom;
	}

	public Date getDateTo() {
		return this.dateTo;
	}

	public InternationalTextRest getTitle() {
		return this.title;
	}

	public InternationalTextRest getDescription() {
		return this.description;
	}
	
	/**
	 * Builds the trimmed description followed by a blank line, then the trimmed conditions
	 * followed by a newline. Either part is skipped when it is null or blank in the given
	 * language, and null is returned when both are skipped. For example, description " Free drink
	 * " with blank conditions gives "Free drink\n\n".
	 */
	public String getDescriptionVoucherForUser(String language) {
		StringBuilder sb = new StringBuilder();
		
		if (this.description != null) {
			if (this.description.getText(language) != null && !this.description.getText(language).trim().isEmpty()) {
				sb.append(this.description.getText(language).trim());
				sb.append("\n\n");	
			}
		}
		
		if (this.conditions != null) {
			if (this.conditions.getText(language) != null && !this.conditions.getText(language).trim().isEmpty()) {
				sb.append(this.conditions.getText(language).trim());	
				sb.append("\n");
			}
		}
		
		if (sb.length() > 0) {
			return sb.toString();
		}

		return null;
	}

	public InternationalTextRest getConditions() {
		return this.conditions;
	}

	public String getConvertCode() {
		return this.convertCode;
	}
	
	public PoiRest getPoi() {
		return this.poi;
	}
	
	public void setPoi(Context ctx, PoiDetailsRest poiDetailsRest) {
		this.poi = new PoiRest().createObjectFromPoiDetails(ctx, poiDetailsRest);
	}
	
	public String getBucket() {
		return this.bucket;
	}
	
}
