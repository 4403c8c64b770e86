/*
 * Parses an article reply: the status in the envelope decides whether the content fields or the
 * inherited error fields are filled.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * An article (legal texts, POI descriptions): {"uuid", "title", "content"} under result, where
 * content is the HTML in the requested locale.
 */
public class Article extends ErrorResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String uuid;
	private String title;
	private String content;

	/**
	 * With status 1 the content is required, uuid and title are optional. Otherwise the error
	 * fields are set. Returns null when the reply cannot be read.
	 */
	public Article readArticleFromJson(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			// result is read before the status is checked, so a reply without a result object
			// returns null even on an error status.
			JSONObject result = jsonObject.getJSONObject(RESULT);
			if (jsonObject.getInt(STATUS) == 1) {
				// getString throws when content is missing, so a success without content returns
				// null, not an empty article.
				this.content = result.getString("content");
				if (result.has("uuid") && !result.isNull("uuid")) {
					this.uuid = result.getString("uuid");
				}
				if (result.has("title") && !result.isNull("title")) {
					this.title = result.getString("title");
				}
			} else {
				// Both error keys are required; if either is missing, the method returns null.
				setError(result.getString(ERROR));
				setErrorCode(result.getInt(ERROR_CODE));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return this;
	}

	public String getUuid() {
		return uuid;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
