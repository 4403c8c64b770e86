/*
 * Maps a display density factor to a named bucket by comparing string forms, so 1.5f gives HDPI
 * and an unlisted factor such as 2.625f gives UNKNOWN.
 */
package com.fenraro.myseaapp.util;

public enum AndroidDensity {
	UNKNOWN(""), MDPI("1.0"), HDPI("1.5"), XHDPI("2.0"), XXHDPI("3.0");
	
	private String density;
	
	private AndroidDensity(String density) {
		this.density = density;
	}
	
	private String getDensity() {
		return density;
	}
	
	public static AndroidDensity getDensity(float density) {
		for (AndroidDensity androidDensity : values()) {
			if (androidDensity.getDensity().equals("" + density)) {
				return androidDensity;
			}
		}
		return AndroidDensity.UNKNOWN;
	}

}
