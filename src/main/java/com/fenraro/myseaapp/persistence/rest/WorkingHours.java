/*
 * Holds one opening-hours entry: a date range, two time ranges, weekday names in a single language
 * and an optional localized comment, all read from JSON by readData. Dates and times are kept as
 * the strings the JSON carries.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkingHours {
	private String dateFrom;
	private String dateTo;
	private String timeFrom1;
	private String timeTo1;
	private String timeFrom2;
	private String timeTo2;
	private List<String> weekDays;
	private InternationalTextRest comment;
	
	public WorkingHours(){}
	
	/**
	 * locale must be non-null whenever weekDays is present, because it is upper-cased. Returns
	 * null on any exception, leaving the fields read so far set on this instance.
	 */
	public WorkingHours readData(JSONObject jsonObject, String locale) {
		if (jsonObject == null) {
			return null;
		}

        try {
        	// isNull is true both for a missing key and for a JSON null, so either case leaves the
        	// field null.
        	if (!jsonObject.isNull("dateFrom")) {
        		this.dateFrom = jsonObject.getString("dateFrom");	
        	}
        	if (!jsonObject.isNull("dateTo")) {
        		this.dateTo = jsonObject.getString("dateTo");
        	}
        	if (!jsonObject.isNull("timeFrom1")) {
        		this.timeFrom1 = jsonObject.getString("timeFrom1");
        	}
        	if (!jsonObject.isNull("timeTo1")) {
        		this.timeTo1 = jsonObject.getString("timeTo1");	
        	}
        	if (!jsonObject.isNull("timeFrom2")) {
        		this.timeFrom2 = jsonObject.getString("timeFrom2");
        	}
        	if (!jsonObject.isNull("timeTo2")) {
        		this.timeTo2 = jsonObject.getString("timeTo2");	
        	}
        	if (!jsonObject.isNull("weekDays")) {
        		JSONArray array = jsonObject.getJSONArray("weekDays");
        		this.weekDays = new ArrayList<String>();
        		for (int i = 0; i < array.length(); i++) {
        			// Each weekday element holds a name object with one text per language, keyed
        			// "text" plus the upper-cased locale, so locale "de" reads "textDE".
        			// Upper-casing with Locale.ENGLISH keeps the key independent of the device
        			// locale. If that key is missing, the read throws and the whole method returns
        			// null.
        			this.weekDays.add(array.getJSONObject(i).getJSONObject("name").getString("text" + locale.toUpperCase(Locale.ENGLISH)));
        		}
        	}
        	if (jsonObject.has("comment") && !jsonObject.isNull("comment")) {
        		this.comment = new InternationalTextRest().readJSONObject(jsonObject.getJSONObject("comment"), false);
        	}
        	
        	return this;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getDateFrom() {
		return this.dateFrom;
	}

	public String getDateTo() {
		return this.dateTo;
	}

	public String getTimeFrom1() {
		return this.timeFrom1;
	}
	
	public String getTimeTo1() {
		return this.timeTo1;
	}
	
	public String getTimeFrom2() {
		return this.timeFrom2;
	}

	public String getTimeTo2() {
		return this.timeTo2;
	}

	public List<String> getWeekDays() {
		return weekDays;
	}

	public InternationalTextRest getComment() {
		return this.comment;
	}

}
