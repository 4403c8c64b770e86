/*
 * Parses one boat size's season berth prices and turns each season's comparison text into an arrow
 * drawable. readData copies the prices as strings, looks up arrows in a separate comparisons
 * object keyed by size, and then computes the average of the season prices that are present. The
 * getters format values with a trailing euro sign for display. The JSON's "low season" keys fill
 * the mid-season fields.
 */
package com.fenraro.myseaapp.persistence.rest;

import com.fenraro.myseaapp.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONObject;

public class PriceFleet {
	private String offSeassonPrice;
	private String midSeassonPrice;
	private String highSeassonPrice;
	private String averageOffSeasonPrice;
	private String averageMidSeasonPrice;
	private String averageHighSeasonPrice;
	private Integer offSeassonArrow;
	private Integer midSeassonArrow;
	private Integer highSeassonArrow;
	private BigDecimal averagePriceForThisMarinaCategory;
	
	/**
	 * Returns null for a null obj or on any parse error. A null comparisons object only leaves the
	 * arrows null. Each arrow comes from comparisons[key].overview.textEN, and only for a season
	 * whose price is present.
	 */
	public PriceFleet readData(JSONObject obj, JSONObject comparisons, String size) {
		if (obj == null) return null;
		
		// The size suffix builds the keys. For example, size "33" gives "offSeasonComparison33",
		// "lowSeasonComparison33" and "highSeasonComparison33".
		String offSeasonTranslationKey = "offSeasonComparison" + size;
		String midSeasonTranslationKey = "lowSeasonComparison" + size;
		String highSeasonTranslationKey = "highSeasonComparison" + size;
		
		try {
			if (!obj.isNull("offSeassonPrice")) {
				offSeassonPrice = obj.getString("offSeassonPrice");
				if (comparisons != null && !comparisons.isNull(offSeasonTranslationKey)) {
					offSeassonArrow = getImageIdForText(comparisons.getJSONObject(offSeasonTranslationKey).getJSONObject("overview").getString("textEN"));
				}
			}
			if (!obj.isNull("lowSeassonPrice")) {
				midSeassonPrice = obj.getString("lowSeassonPrice");
				if (comparisons != null && !comparisons.isNull(midSeasonTranslationKey)) {
					midSeassonArrow = getImageIdForText(comparisons.getJSONObject(midSeasonTranslationKey).getJSONObject("overview").getString("textEN"));
				}
			}
			if (!obj.isNull("highSeassonPrice")) {
				highSeassonPrice = obj.getString("highSeassonPrice");
				if (comparisons != null && !comparisons.isNull(highSeasonTranslationKey)) {
					highSeassonArrow = getImageIdForText(comparisons.getJSONObject(highSeasonTranslationKey).getJSONObject("overview").getString("textEN"));
				}
			}
			if (!obj.isNull("averageOffSeasonPrice")) {
				averageOffSeasonPrice = obj.getString("averageOffSeasonPrice");
			}
			if (!obj.isNull("averageLowSeasonPrice")) {
				averageMidSeasonPrice = obj.getString("averageLowSeasonPrice");
			}
			if (!obj.isNull("averageHighSeasonPrice")) {
				averageHighSeasonPrice = obj.getString("averageHighSeasonPrice");
			}
			
			// Must run after the three season prices are assigned, since it reads them.
			calculateAveragePriceForThisMarina();
			
			return this;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Divides the sum by the count of non-null prices to two decimals. For example, off "20" and
	 * high "35" with no mid price give 55 / 2 = 27.50. With no prices the field stays null. A
	 * non-numeric price throws, so readData returns null.
	 */
	private void calculateAveragePriceForThisMarina() {
		// average of whichever season prices are available
		BigDecimal sum = BigDecimal.ZERO;
		BigDecimal count = BigDecimal.ZERO;
		if (this.offSeassonPrice != null) {
			sum = sum.add(new BigDecimal(this.offSeassonPrice));
			count = count.add(BigDecimal.ONE);
		}
		if (this.midSeassonPrice != null) {
			sum = sum.add(new BigDecimal(this.midSeassonPrice));
			count = count.add(BigDecimal.ONE);
		}
		if (this.highSeassonPrice != null) {
			sum = sum.add(new BigDecimal(this.highSeassonPrice));
			count = count.add(BigDecimal.ONE);
		}
		if (count.compareTo(BigDecimal.ZERO) != 0) {
			averagePriceForThisMarinaCategory = sum.divide(count, 2, RoundingMode.HALF_UP);
		}
	}
	
	/**
	 * Exact, case-sensitive match of five labels onto three arrows (high, middle, low). Any other
	 * text gives null, meaning no arrow.
	 */
	private Integer getImageIdForText(String text) {
		if (text.equals("very expensive")) {
			return R.drawable.price_icn_arrow_high;
		} else if (text.equals("expensive")) {
			return R.drawable.price_icn_arrow_high;
		} else if (text.equals("average")) {
			return R.drawable.price_icn_arrow_middle;
		} else if (text.equals("inexpensive")) {
			return R.drawable.price_icn_arrow_low;
		} else if (text.equals("very inexpensive")) {
			return R.drawable.price_icn_arrow_low;
		} else {
			return null;
		}
	}

	/**
	 * Appends " €" to the raw string as received.
	 */
	public String getOffSeassonPrice() {
		return offSeassonPrice+" \u20ac";
	}

	public String getMidSeassonPrice() {
		return midSeassonPrice+" \u20ac";
	}

	public String getHighSeassonPrice() {
		return highSeassonPrice+" \u20ac";
	}

	public String getAverageOffSeasonPrice() {
		return "("+averageOffSeasonPrice+" \u20ac)";
	}

	public String getAverageMidSeasonPrice() {
		return "("+averageMidSeasonPrice+" \u20ac)";
	}

	public String getAverageHighSeasonPrice() {
		return "("+averageHighSeasonPrice+" \u20ac)";
	}

	public Integer getOffSeassonArrow() {
		return offSeassonArrow;
	}

	public Integer getMidSeassonArrow() {
		return midSeassonArrow;
	}

	public Integer getHighSeassonArrow() {
		return highSeassonArrow;
	}

	/**
	 * A whole-valued average drops its decimals and any other keeps them. For example, 27.00 gives
	 * "27 €" and 27.50 gives "27.50 €". Returns null when no season price existed.
	 */
	public String getAveragePriceForThisMarinaCategory() {
		if (this.averagePriceForThisMarinaCategory != null) {
			if (this.averagePriceForThisMarinaCategory.compareTo(this.averagePriceForThisMarinaCategory.setScale(0, RoundingMode.HALF_UP)) == 0) {
				return this.averagePriceForThisMarinaCategory.toBigInteger().toString() + " \u20ac";
			} else {
				return this.averagePriceForThisMarinaCategory.toString() + " \u20ac";
			}
		} else {
			return null;
		}
	}
	
	
}
