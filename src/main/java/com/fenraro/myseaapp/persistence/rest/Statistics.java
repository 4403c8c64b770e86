/*
 * Holds the paging statistics of a search response.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;

import org.json.JSONObject;

public class Statistics implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer size;
	private Integer from;
	private Integer to;
	private Integer took;
	private Long totalhits;

	/**
	 * size, took and totalhits are required; from and to are optional. If a required key is
	 * missing the method returns null, but fields already assigned on this object keep their
	 * values, so a missing took still leaves size set.
	 */
	public Statistics readObject(JSONObject jStatistics) {

		Statistics statistics = null;
		try {
			size = jStatistics.getInt("size");
			if (jStatistics.has("from")) {
				from = jStatistics.getInt("from");
			}
			if (jStatistics.has("to")) {
				to = jStatistics.getInt("to");
			}
			took = jStatistics.getInt("took");
			// Read as a long, so hit counts above the int range fit.
			this.totalhits = jStatistics.getLong("totalhits");

			statistics = this;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statistics;
	}

	public Integer getSize() {
		return size;
	}

	public Long getTotalhits() {
		return totalhits;
	}

	public Integer getTook() {
		return took;
	}

	public Integer getFrom() {
		return from;
	}

	public Integer getTo() {
		return to;
	}
}
