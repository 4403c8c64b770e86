/*
 * Parses a paged comment response: on status 1 it reads total, page and size and collects the
 * comment part of each portalCommentsResult entry, and otherwise it stores the inherited error
 * text and code. readJson returns this instance, or null if a required value is missing.
 */
package com.fenraro.myseaapp.persistence.rest;

import com.fenraro.myseaapp.persistence.rest.lastActivities.Comment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentResults extends ErrorResult{

	private Long total;
	private Integer page;
	private Integer size;

	private List<Comment> comments;

	public CommentResults() {
		super();
	}

	public CommentResults readJson(String json) {
		try {
			JSONObject response = new JSONObject(json);
			JSONObject results = response.getJSONObject(RESULT);
			int status = response.getInt(STATUS);
			if (status == 1) {
				total = results.getLong("total");
				page = results.getInt("page");
				size = results.getInt("size");

				// comments stays null when this key is missing or JSON null, so callers must
				// handle null as well as an empty list.
				if (!results.isNull("portalCommentsResult")) {
					comments = new ArrayList<Comment>();
					JSONArray commentResultArray = results.getJSONArray("portalCommentsResult");
					for(int i = 0; i < commentResultArray.length(); i++) {
						JSONObject commentAndReply = commentResultArray.getJSONObject(i);
						// Entries without a non-null comment, and comments that readJsonObject
						// returns as null, are skipped and do not fail the parse.
						if(commentAndReply.has("comment")
						&& !commentAndReply.isNull("comment")){
							Comment comment = new Comment().readJsonObject(commentAndReply.getJSONObject("comment"));
							if(comment != null){
								comments.add(comment);
							}
						}
					}
				}
			} else {
				// read error data
				setError(results.getString(ERROR));
				setErrorCode(results.getInt(ERROR_CODE));
			}
			return this;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public Long getTotal() {
		return total;
	}

	public Integer getPage() {
		return page;
	}

	public Integer getSize() {
		return size;
	}

	public List<Comment> getComments() {
		return comments;
	}

}
