/*
 * Holds one berth and the boat on it, as read from a server JSON object. parseJsonObject fills a
 * fresh instance and returns it, or returns null when a required key is missing or malformed.
 * getMapUrl builds a static satellite map link from the coordinates when the server sent none, and
 * keeps it. The two AsDate getters parse the stored day and time strings with fixed patterns.
 */
package com.fenraro.myseaapp.persistence.rest.berthrelease;

import android.util.Log;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class ClientBerth implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * These patterns are shared by every instance: day.month.four-digit year for the day, and
	 * 24-hour HH:mm for the time, for example "14:30".
	 */
	private static final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
	private static final SimpleDateFormat sdfHours = new SimpleDateFormat("HH:mm");

	private Long berthId;
	private String baseName;
	private String pierNumber;
	private String berthNumber;
	private BigDecimal latitude;
	private BigDecimal longitude;
	private String boatShipyard;
	private String boatModel;
	private String boatType;
	private String boatName;
	private String boatRegistration;
	private Boolean available;
	private String releasedUntilDay;
	private String releasedUntilHours;
	private String mapUrl;
	private Boolean chooseDepartureTime;
	private Integer predefinedHours;

	public ClientBerth() {
	}

	public ClientBerth parseJsonObject(JSONObject result) {
		try{
			// Keys read with get* are required: a missing key throws and lands in the catch. Keys
			// checked with has() first are optional.
			this.berthId = result.getLong("berthId");
			this.baseName = result.getString("baseName");
			this.pierNumber = result.getString("pierNumber");
			this.berthNumber = result.getString("berthNumber");
			// Coordinates arrive as text, and BigDecimal keeps every digit. Non-numeric text
			// throws NumberFormatException, which the catch below handles.
			this.latitude = new BigDecimal(result.getString("latitude"));
			this.longitude = new BigDecimal(result.getString("longitude"));
			this.boatShipyard = result.getString("boatShipyard");
			this.boatModel = result.getString("boatModel");
			this.boatType = result.getString("boatType");
			this.boatName = result.getString("boatName");
			this.boatRegistration = result.getString("boatRegistration");
			this.available = result.getBoolean("available");
			// The server key is spelled "relesedUntilDay" and must match that spelling. When the
			// key is absent, the field keeps its earlier value, which is null on a new instance.
			if(result.has("relesedUntilDay")){
				releasedUntilDay = result.getString("relesedUntilDay");
			}
			if(result.has("relesedUntilHours")){
				releasedUntilHours = result.getString("relesedUntilHours");
			}
			if(result.has("mapUrl")){
				mapUrl = result.getString("mapUrl");
			}
			this.chooseDepartureTime = result.getBoolean("chooseDepartureTime");
			if(result.has("predefinedHours")){
				predefinedHours = result.getInt("predefinedHours");
			}
		}
		catch(Exception e){
			// On any failure the method returns null, but fields assigned before the failing key
			// stay set on this object. Callers must therefore use the returned value, not the
			// instance they called it on.
			Log.d("PORUKA", "Error ClientBerthRest: " + result);
			e.printStackTrace();
			return null;
		}
		return this;
	}

	public String getMapUrl() {
		// The URL is built lazily and cached in mapUrl, so a URL sent by the server is never
		// replaced. Building it needs both coordinates to be non-null.
		if(mapUrl == null) {
			// toPlainString avoids exponent notation, so latitude 43.5 and longitude 16.4 give
			// "43.5,16.4". That text is used as the map centre and, after the encoded "|" (%7C),
			// as the red marker position.
			String latLng = getLatitude().toPlainString() + "," + getLongitude().toPlainString();
			mapUrl = "https://maps.google.com/maps/api/staticmap?center=" + latLng + "&markers=color:red%7C" + latLng + "" +
					"&zoom=15&maptype=satellite&size=400x200&sensor=false&key=YOUR_GOOGLE_MAPS_API_KEY";
		}
		return mapUrl;
	}

	public Long getBerthId() {
		return berthId;
	}

	public String getBaseName() {
		return baseName;
	}

	public String getPierNumber() {
		return pierNumber;
	}

	public String getBerthNumber() {
		return berthNumber;
	}

	public BigDecimal getLatitude() {
		return latitude;
	}

	public BigDecimal getLongitude() {
		return longitude;
	}

	public String getBoatShipyard() {
		return boatShipyard;
	}

	public String getBoatModel() {
		return boatModel;
	}

	public String getBoatType() {
		return boatType;
	}

	public String getBoatName() {
		return boatName;
	}

	public String getBoatRegistration() {
		return boatRegistration;
	}

	public Boolean getAvailable() {
		return available;
	}

	public String getReleasedUntilDay() {
		return releasedUntilDay;
	}

	public void setReleasedUntilDay(String releasedUntilDay) {
		this.releasedUntilDay = releasedUntilDay;
	}

	public Boolean getChooseDepartureTime() {
		return chooseDepartureTime;
	}

	public Integer getPredefinedHours() {
		return predefinedHours;
	}

	public Date getReleasedUntilDayAsDate(){
		try {
			if (getReleasedUntilDay() != null) {
				return sdf.parse(getReleasedUntilDay());
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getReleasedUntilHours() {
		return releasedUntilHours;
	}

	public void setReleasedUntilHours(String releasedUntilHours) {
		this.releasedUntilHours = releasedUntilHours;
	}

	/**
	 * Returns null when no time is stored or the text does not match HH:mm. Only time fields are
	 * set, so "14:30" yields 14:30 on the epoch day in the default time zone.
	 */
	public Date getReleasedUntilHoursAsDate(){
		try {
			if (getReleasedUntilHours() != null) {
				return sdfHours.parse(getReleasedUntilHours());
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String toString() {
		return "ClientBerth{" +
				"berthId=" + berthId +
				", baseName='" + baseName + '\'' +
				", pierNumber='" + pierNumber + '\'' +
				", berthNumber='" + berthNumber + '\'' +
				", latitude=" + latitude +
				", longitude=" + longitude +
				", boatShipyard='" + boatShipyard + '\'' +
				", boatModel='" + boatModel + '\'' +
				", boatType='" + boatType + '\'' +
				", boatName='" + boatName + '\'' +
				", boatRegistration='" + boatRegistration + '\'' +
				", available=" + available +
				", releasedUntilDay='" + releasedUntilDay + '\'' +
				", releasedUntilHours='" + releasedUntilHours + '\'' +
				", mapUrl='" + mapUrl + '\'' +
				'}';
	}
}
