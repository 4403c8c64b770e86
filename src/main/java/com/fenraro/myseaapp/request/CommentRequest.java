/*
 * Wraps the two comment calls for a linked item: reading a page of comments or adding one, both
 * run directly on the caller's thread. The link uuid, type and subtype fix the target. Page and
 * size can be changed through the setters between calls to move through results. Each call checks
 * the network and returns null when offline or when anything fails.
 */
package com.fenraro.myseaapp.request;

import android.content.Context;

import com.fenraro.myseaapp.persistence.rest.CommentResults;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

/**
 * Comment request to server<br>
 * 
 * 
 * 
 */
public class CommentRequest {

	private final String pathExtGET = "/v1/activity/comment/get";
	private final String pathExtADD = "/v1/activity/comment/add";
	
	
	private SecurityContext sc;
	private String linkUuid;
	private String linkSubType;
	private String linkType;
	private Context context;

	/**
	 * page and size are sent as decimal strings, so both must be non-null before either request,
	 * since toString is called on them.
	 */
	private Integer page;
	private Integer size;


	public CommentRequest(SecurityContext sc, Context context, String linkUuid, String linkSubType, String linkType, Integer page, Integer size) {
		this.sc = sc;
		this.context = context;
		
		this.linkUuid = linkUuid;
		this.linkSubType = linkSubType;
		this.linkType = linkType;
		
		this.page = page;
		this.size = size;
	}
	
	
	/**
	 * Returns the parsed reply as is, without checking it for an error code.
	 */
	public CommentResults sendGetCommentsRequest() {
		try {
			// Prepare params and send rest url.
			Map<String, String> paramMap = new HashMap<String, String>();
			// sc and its user must be set; a null there throws inside the try, and the method
			// returns null.
			paramMap.put("token", sc.getToken());
			paramMap.put("linkUuid", linkUuid);
			paramMap.put("linkSubType", linkSubType);
			paramMap.put("linkType", linkType);
			paramMap.put("size", size.toString());
			paramMap.put("page", page.toString());
			paramMap.put("locale", sc.getUser().getLocale());

			// When offline, the request is skipped and the method falls through to return null,
			// the same value as a failure.
			if (CheckNetworkAvailability.isNetworkAvailable(context)) {
				String jsonObject = new RestClientRequest(pathExtGET, paramMap).sendRequest();
				CommentResults result = new CommentResults().readJson(jsonObject);
				return result;
			} 
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		return null;
	}
	
	/**
	 * Sends the same link, paging and locale fields plus content, and parses the reply as the same
	 * CommentResults type a read returns.
	 */
	public CommentResults sendAddCommentsRequest(String content) {
		try {
			// Prepare params and send rest url.
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("token", sc.getToken());
			paramMap.put("linkUuid", linkUuid);
			paramMap.put("linkSubType", linkSubType);
			paramMap.put("linkType", linkType);
			paramMap.put("content", content);
			paramMap.put("size", size.toString());
			paramMap.put("page", page.toString());
			paramMap.put("locale", sc.getUser().getLocale());

			if (CheckNetworkAvailability.isNetworkAvailable(context)) {
				String jsonObject = new RestClientRequest(pathExtADD, paramMap).sendRequest();
				CommentResults result = new CommentResults().readJson(jsonObject);
				return result;
			} 
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		return null;
	}
	


	public Integer getPage() {
		return page;
	}


	public void setPage(Integer page) {
		this.page = page;
	}


	public Integer getSize() {
		return size;
	}


	public void setSize(Integer size) {
		this.size = size;
	}

	

}
