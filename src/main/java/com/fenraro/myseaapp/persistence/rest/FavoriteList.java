/*
 * Holds one favorite list parsed from JSON, with its ids, name, description, size, follower count,
 * last update time and owning user, and gives a localized display name for the default list.
 * readData fills this instance and returns it, or null if a lookup fails. Equality depends only on
 * uuidList.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class FavoriteList {

	private String uuidList;
	/**
	 * Only currentUserFollowingThisList starts as false; publicList starts null until readData
	 * sets it.
	 */
	private Boolean publicList, currentUserFollowingThisList = false;
	private String listName, description;
	private Integer listSize, numberOfFollowers;
	private Date lastUpdate;


	private User user;
	private String uuidFavorite;

	/**
	 * uuidList, publicList, listName, description and listSize are required, and the other keys
	 * are read only when present. has is also true for a JSON null value, so such a value makes
	 * its getter throw and readData return null.
	 */
	public FavoriteList readData(JSONObject json) {
		if (json == null)
			return null;

		try {
			uuidList = json.getString("uuidList");
			publicList = json.getBoolean("publicList");
			if(json.has("currentUserFollow")){
			currentUserFollowingThisList = json.getBoolean("currentUserFollow");
			}
			listName = json.getString("listName");
			description = json.getString("description");
			listSize = json.getInt("listSize");
			if (json.has("numberOfFollowers")) {
				numberOfFollowers = json.getInt("numberOfFollowers");
			}
			if (json.has("lastUpdate")) {
				// Timestamps must carry milliseconds and a numeric zone offset such as +0100; a
				// string in any other form makes parse throw and readData return null.
				lastUpdate = new SimpleDateFormat(
						"yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH)
						.parse(json.getString("lastUpdate"));
			}
			if (json.has("user")) {
				user = new User().readData(json.getJSONObject("user"));
			}
			if (json.has("uuidFavorite")) {
				uuidFavorite = json.getString("uuidFavorite");
			}
			return this;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public String getUuidList() {
		return uuidList;
	}

	public Boolean getPublicList() {
		return publicList;
	}

	/**
	 * Only the name "Favourites" is translated, to German or Italian according to the user's
	 * locale code compared case-insensitively, and all other names and locales come back
	 * unchanged. Needs listName set and a ctx whose user has a locale.
	 */
	public String getListName(SecurityContext ctx) {
		if(listName.equals("Favourites") && ctx.getUser().getLocale().equalsIgnoreCase("DE")) {
			return "Favoriten";
		}
		else if(listName.equals("Favourites") && ctx.getUser().getLocale().equalsIgnoreCase("IT")) {
			return "Preferiti";
		}
		else {
			return listName;
		}
	}

	public String getDescription() {
		return description;
	}

	public Integer getListSize() {
		return listSize;
	}

	public Integer getNumberOfFollowers() {
		return numberOfFollowers;
	}

	public Date getLastUpdate() {
		return lastUpdate;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public User getUser() {
		return user;
	}

	public void setCurrentUserFollowingThisList(Boolean currentUserFollowingThisList) {
		this.currentUserFollowingThisList = currentUserFollowingThisList;
	}

	public Boolean isCurrentUserFollowingThisList() {
		return currentUserFollowingThisList;
	}

	public String getUuidFavorite() {
		return uuidFavorite;
	}

	public void setUuidFavorite(String uuidFavorite) {
		this.uuidFavorite = uuidFavorite;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((uuidList == null) ? 0 : uuidList.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FavoriteList other = (FavoriteList) obj;
		if (uuidList == null) {
			if (other.uuidList != null)
				return false;
		} else if (!uuidList.equals(other.uuidList))
			return false;
		return true;
	}

}
