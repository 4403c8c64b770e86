/*
 * Reads an article's uuid, title and summary from JSON, taking the text of title and summary for
 * the requested locale.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.util.Locale;

import org.json.JSONObject;

public class ShortArticleDescription {

	private String uuid;
	private String type;
	private String title;
	private String summary;

	public ShortArticleDescription() {
		super();
	}

	/**
	 * Returns null for a null object or on any parse error, including a missing localized key.
	 * Title and summary are read from the key "text" plus the upper-cased locale, so locale "de"
	 * reads "textDE". Any of uuid, title and summary stays null when its key is absent.
	 */
	public ShortArticleDescription readData(JSONObject jsonArticle, String locale) {
		if (jsonArticle != null) {
			try {
				if (jsonArticle.has("uuid")) {
					uuid = jsonArticle.getString("uuid");
				}
				if (jsonArticle.has("title")) {
					// Locale.ENGLISH keeps the upper-casing independent of the device language.
					title = jsonArticle.getJSONObject("title").getString("text" + locale.toUpperCase(Locale.ENGLISH));
				}
				if (jsonArticle.has("summary")) {
					summary = jsonArticle.getJSONObject("summary").getString("text" + locale.toUpperCase(Locale.ENGLISH));
				}

			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return this;
		} else {
			return null;
		}
	}
	
	public String getUuid() {
		return uuid;
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getSummary() {
		return summary;
	}

}
