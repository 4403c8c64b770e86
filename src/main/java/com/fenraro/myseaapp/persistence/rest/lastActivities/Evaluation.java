/*
 * Parses a rating entry: a required total rating kept exactly as a BigDecimal, and optional title,
 * positive and negative remarks.
 */
package com.fenraro.myseaapp.persistence.rest.lastActivities;

import java.math.BigDecimal;

import org.json.JSONObject;

public class Evaluation {

	private BigDecimal totalRating;
	
	private String title;
	
	private String positiveComment;
	
	private String negativeComment;

	public Evaluation readJSON(JSONObject jsonObject) {
		try {
			// The rating text is parsed by BigDecimal, so "4.5" stays exactly 4.5. A missing or
			// non-numeric value returns null for the whole evaluation.
			totalRating = new BigDecimal(jsonObject.getString("totalRating")); 
			
			// Absent and JSON-null texts both leave the field null.
			if (jsonObject.has("title") && !jsonObject.isNull("title")) {
				title = jsonObject.getString("title");
			}

			if (jsonObject.has("positiveComment") && !jsonObject.isNull("positiveComment")) {
				positiveComment = jsonObject.getString("positiveComment");
			}

			if (jsonObject.has("negativeComment") && !jsonObject.isNull("negativeComment")) {
				negativeComment = jsonObject.getString("negativeComment");
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
		
		return this;
	}

	public BigDecimal getTotalRating() {
		return totalRating;
	}

	public String getTitle() {
		return title;
	}

	public String getPositiveComment() {
		return positiveComment;
	}

	public String getNegativeComment() {
		return negativeComment;
	}
	
	
}
