/*
 * Request body for uploading a picture: the session token, the picture name and the picture
 * content as a string, optionally tied to a POI by uuid and type. The three-argument constructor
 * leaves poiUuid and poiType null. Neither constructor assigns title or description, and this
 * class has no setters for them.
 */
package com.fenraro.myseaapp.persistence.rest;

import com.fenraro.myseaapp.persistence.rest.interfaces.RestClassRequest;

public class UploadPictureRest implements RestClassRequest {

	private String token;
	private String poiUuid;
	private String poiType;

	private String pictureName;
	private String title;
	private String description;
	private String picture;

	public UploadPictureRest() {
		super();
	}

	public UploadPictureRest(String token, String poiUuid, String poiType, String pictureName, String picture) {
		super();
		this.token = token;
		this.poiUuid = poiUuid;
		this.poiType = poiType;
		this.pictureName = pictureName;
		this.picture = picture;
	}

	public UploadPictureRest(String token, String pictureName, String picture) {
		super();
		this.token = token;
		this.pictureName = pictureName;
		this.picture = picture;
	}

	public String getToken() {
		return token;
	}

	public String getPoiUuid() {
		return poiUuid;
	}

	public String getPoiType() {
		return poiType;
	}

	public String getPictureName() {
		return pictureName;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getPicture() {
		return picture;
	}
}
