/*
 * Reads a POI's total rating and evaluation count from JSON, leaving 0 for a null or missing
 * value, and formats the rating for display.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONObject;

public class QuestionaryRating {
	private long totalRating;
	private long totalNumberOfEvaluations;
	
	/**
	 * A non-numeric value throws and the method returns null.
	 */
	public QuestionaryRating readData (JSONObject obj) {
		try {
			if (!obj.isNull("totalRating")) {
				totalRating = obj.getLong("totalRating");
			}
			if (!obj.isNull("totalNumberOfEvaluations")) {
				totalNumberOfEvaluations = obj.getLong("totalNumberOfEvaluations");
			}
			
			return this;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public long getTotalRating() {
		return totalRating;
	}
	
	// total rating is stored as tenths; shown with one decimal place
	public BigDecimal getQuestionaryTotalRatingForView() {
		// For example, 45 gives 4.5 and 47 gives 4.7. A zero rating returns 0.0 at the same scale.
		if (totalRating != 0) {
			return new BigDecimal(totalRating).divide(BigDecimal.TEN, 1, RoundingMode.HALF_UP);
		}
		return BigDecimal.ZERO.setScale(1);
	}

	public long getTotalNumberOfEvaluations() {
		return totalNumberOfEvaluations;
	}
	
}
