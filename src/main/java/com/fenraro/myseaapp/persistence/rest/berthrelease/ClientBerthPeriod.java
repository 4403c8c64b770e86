/*
 * Parses a berth release period from JSON into two dates and an optional departure time. It
 * formats them back to text for display and returns empty strings for values that are missing.
 */
package com.fenraro.myseaapp.persistence.rest.berthrelease;

import android.util.Log;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * One release period of a client berth, as listed in a revoke offer: dateFrom and dateTo in
 * "dd.MM.yyyy", and the optional departureTime in "HH:mm".
 */
public class ClientBerthPeriod implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * One formatter shared by every instance for both parsing and formatting, so a date is shown
	 * in the same form as it was received.
	 */
	private static final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");

	private Date dateFrom;
	private Date dateTo;
	private String departureTime;

	public ClientBerthPeriod() {
	}

	/**
	 * dateFrom and dateTo are required. A missing key or an unreadable date returns null.
	 */
	public ClientBerthPeriod parseJsonObject(JSONObject result) {
		try {
			// SimpleDateFormat is lenient by default, so a day of 32 rolls over into the next
			// month instead of failing.
			this.dateFrom = sdf.parse(result.getString("dateFrom"));
			this.dateTo = sdf.parse(result.getString("dateTo"));
			if (result.has("departureTime") && !result.isNull("departureTime")) {
				this.departureTime = result.getString("departureTime");
			}
		} catch (Exception e) {
			// Logs the whole JSON object for diagnosis before returning null.
			Log.d("PORUKA", "Error ClientBerthPeriod: " + result);
			e.printStackTrace();
			return null;
		}
		return this;
	}

	public Date getDateFrom() {
		return dateFrom;
	}

	public Date getDateTo() {
		return dateTo;
	}

	public String getDateFromString() {
		return dateFrom == null ? "" : sdf.format(dateFrom);
	}

	public String getDateToString() {
		return dateTo == null ? "" : sdf.format(dateTo);
	}

	public String getDepartureTimeString() {
		// Kept as received and never parsed, so it is shown exactly as the server sent it.
		return departureTime == null ? "" : departureTime;
	}

	@Override
	public String toString() {
		return "ClientBerthPeriod{" +
				"dateFrom=" + dateFrom +
				", dateTo=" + dateTo +
				", departureTime='" + departureTime + '\'' +
				'}';
	}
}
