/*
 * Fetches one page of contributors for a POI identified by uuid and bucket, using the caller's
 * context only for the network check. The object is Serializable and mutable, so one instance can
 * be kept and sent again with a new page through setPage.
 */
package com.fenraro.myseaapp.request;

import android.content.Context;

import com.fenraro.myseaapp.persistence.rest.ContributorsResults;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Request class to load contributors for certain POI<br>
 * 
 * 
 */
public class ContributorsRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String token;

	private String uuid;
	private String bucket;

	private Integer page;
	private Integer size;
	private String locale;

	private final String pathExt = "/v1/poi/contributors";

	


	public ContributorsRequest( String token, String uuid, String bucket, Integer page, Integer size, String locale) {
		this.token = token;
		this.uuid = uuid;
		this.bucket = bucket;
		this.page = page;
		this.size = size;
		this.locale = locale;
	}

	public ContributorsResults sendRequest(Context context) {
		try {
			// Prepare params and send rest url. Return result
			Map<String, String> paramMap = new HashMap<String, String>();

			paramMap.put("token", this.token);
			paramMap.put("uuid", this.uuid);
			paramMap.put("bucket", this.bucket);
			// Concatenation turns a null page or size into the text "null" instead of throwing;
			// page 2 becomes "2".
			paramMap.put("page", "" + this.page);
			paramMap.put("size", "" + this.size);
			paramMap.put("locale", locale);

			// When offline, nothing is sent and the method returns null, the same value as any
			// exception.
			if (CheckNetworkAvailability.isNetworkAvailable(context)) {

				String jsonObject = new RestClientRequest(pathExt, paramMap).sendRequest();
				// The parsed reply is returned without a check for an error code.
				ContributorsResults journeys = new ContributorsResults().parseJSONObject(jsonObject);
				return journeys;
			}
		} catch (Exception e) {
			e.printStackTrace();

		}

		return null;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setBucket(String bucket) {
		this.bucket = bucket;
	}


	/**
	 * Together with getPage this lets a caller step through pages, for example setPage(getPage() +
	 * 1) before the next sendRequest.
	 */
	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getPage() {
		return page;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	

}
