/*
 * Reads a map cluster from JSON, namely its point count, its center and two corner points, and
 * derives south-west and north-east corners from the stored top-left and bottom-right points.
 */
package com.fenraro.myseaapp.persistence.rest;

import org.json.JSONObject;

public class Cluster {

	private Integer total;
	private GeoPoint center;
	private GeoPoint top_left;
	private GeoPoint bottom_right;

	public Cluster readJson(JSONObject cluster) {
		try {
			total = cluster.getInt("total");
			center = new GeoPoint()
					.readResult(cluster.getJSONObject("center"));
			top_left = new GeoPoint().readResult(cluster
					.getJSONObject("top_left"));
			bottom_right = new GeoPoint().readResult(cluster
					.getJSONObject("bottom_right"));
			return this;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public Integer getTotal() {
		return total;
	}

	public GeoPoint getCenter() {
		return center;
	}

	public GeoPoint getTop_left() {
		return top_left;
	}

	public GeoPoint getBottom_right() {
		return bottom_right;
	}

	/**
	 * Takes latitude from bottom_right and longitude from top_left, so top_left (46.8, 11.2) and
	 * bottom_right (46.3, 11.9) give (46.3, 11.2); readJson must have set both corners first.
	 */
	public GeoPoint getSouthWest() {
		return new GeoPoint(this.getBottom_right().getLatitude().toString(),
				this.getTop_left().getLongitude().toString());
	}

	/**
	 * Mirrors getSouthWest with the other pair of coordinates: the same example gives (46.8,
	 * 11.9).
	 */
	public GeoPoint getNorthEast() {
		return new GeoPoint(this.getTop_left().getLatitudeAsString(),
				this.getBottom_right().getLongitudeAsString());
	}

}
