/*
 * Holds a POI's own name and its category fields, read from a JSON title object. getTitle shows
 * the name, or the category POI title when the name is null or blank.
 */
package com.fenraro.myseaapp.persistence.rest;

import org.json.JSONObject;

public class PoiTitle {
	private String title;
	private String categoryUuid;
	private String categoryName;
	private String categoryTitle;
	
	/**
	 * name is optional. categoryUuid, categoryName and categoryPOITitle are required, and a
	 * missing one makes this return null.
	 */
	public PoiTitle readTitle(JSONObject obj) {
		try {
			if (!obj.isNull("name")) {
				setTitle(obj.getString("name"));
			}
			setCategoryUuid(obj.getString("categoryUuid"));
			setCategoryName(obj.getString("categoryName"));
			setCategoryTitle(obj.getString("categoryPOITitle"));
			
			return this;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getTitle() {
		// For example, a name of "  " falls back to categoryTitle, which may itself be null.
		if (title == null || title.trim().isEmpty()) {
			return categoryTitle;
		} else {
			return title;
		}
	}
	
	/**
	 * Uses the same blank test as getTitle, so it is true exactly when getTitle returns the POI's
	 * own name.
	 */
	public boolean isTitleValid() {
		return (title != null && !title.trim().isEmpty());
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getCategoryUuid() {
		return categoryUuid;
	}
	public void setCategoryUuid(String categoryUuid) {
		this.categoryUuid = categoryUuid;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryTitle() {
		return categoryTitle;
	}

	public void setCategoryTitle(String categoryTitle) {
		this.categoryTitle = categoryTitle;
	}
	
}
