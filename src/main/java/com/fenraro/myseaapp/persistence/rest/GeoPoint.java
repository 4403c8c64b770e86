/*
 * Holds one latitude/longitude pair as text and turns it into numbers or a Maps LatLng only when
 * asked.
 */
package com.fenraro.myseaapp.persistence.rest;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A position as the server sends it, {"lat":43.5,"lon":16.4}. The coordinates are kept as the text
 * received, so a value passes through unchanged, and are parsed only when a number is asked for.
 */
public class GeoPoint implements Serializable {

	private static final long serialVersionUID = 1L;

	private String lat;
	private String lon;

	/**
	 * Empty constructor used before readResult, which fills this instance in place.
	 */
	public GeoPoint() {
	}

	public GeoPoint(String lat, String lon) {
		this.lat = lat;
		this.lon = lon;
	}

	/**
	 * Both keys are required. getString accepts a JSON number as well as a numeric string. Returns
	 * null when a key is missing.
	 */
	public GeoPoint readResult(JSONObject jsonObject) {
		try {
			this.lat = jsonObject.getString("lat");
			this.lon = jsonObject.getString("lon");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return this;
	}

	public String getLat() {
		return lat;
	}

	public String getLon() {
		return lon;
	}

	public Double getLatitude() {
		// Parsed on every call: a null lat throws NullPointerException and non-numeric text throws
		// NumberFormatException.
		return Double.valueOf(lat);
	}

	public Double getLongitude() {
		return Double.valueOf(lon);
	}

	public String getLatitudeAsString() {
		return lat;
	}

	public String getLongitudeAsString() {
		return lon;
	}

	public LatLng getLatLng() {
		// Goes through both numeric getters, so it fails the same way on a missing or unreadable
		// coordinate; "43.5" and "16.4" give LatLng(43.5, 16.4).
		return new LatLng(getLatitude(), getLongitude());
	}

	@Override
	public String toString() {
		return "GeoPoint{" +
				"lat='" + lat + '\'' +
				", lon='" + lon + '\'' +
				'}';
	}
}
