/*
 * Parses a feed picture from a JSON object into this instance and keeps its uuid, link template
 * and title.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A picture of the activity feed. The link is a URL template holding "[size]", which the views
 * replace (for example with "800x600"). Serializable, as it travels as the "pictureObject" extra.
 */
public class Picture implements Serializable {

	private static final long serialVersionUID = 1L;

	private String uuid;
	private String link;
	private String title;

	/**
	 * Every key is optional. Returns null only when a present value cannot be read.
	 */
	public Picture readData(JSONObject jsonObject) {
		try {
			// The has/isNull pair leaves a field null both when its key is absent and when it is
			// sent as null, so callers must allow null for every field, including the link they
			// fill with a size.
			if (jsonObject.has("uuid") && !jsonObject.isNull("uuid")) {
				this.uuid = jsonObject.getString("uuid");
			}
			if (jsonObject.has("link") && !jsonObject.isNull("link")) {
				this.link = jsonObject.getString("link");
			}
			if (jsonObject.has("title") && !jsonObject.isNull("title")) {
				this.title = jsonObject.getString("title");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A field read before the failing value stays on this object, but the caller only sees
			// null.
			return null;
		}
		return this;
	}

	public String getUuid() {
		return uuid;
	}

	public String getLink() {
		return link;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		return "Picture{" +
				"uuid='" + uuid + '\'' +
				", link='" + link + '\'' +
				", title='" + title + '\'' +
				'}';
	}
}
