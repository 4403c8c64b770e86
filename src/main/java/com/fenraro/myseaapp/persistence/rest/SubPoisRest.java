/*
 * A compact description of a sub-POI for list and map display: uuid, type, titles, position,
 * pictures, and the image resources for its info window and marker. It can be built from a
 * PoiDetailsRest or a PoiRest, or filled from JSON by readData. The PoiDetailsRest constructor and
 * readData look both image resources up from the type through ImageResources, while the PoiRest
 * constructors copy them from the PoiRest.
 */
package com.fenraro.myseaapp.persistence.rest;

import android.content.Context;

import com.fenraro.myseaapp.util.ImageResources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubPoisRest {

	private String uuid;
	private String type;
	private String title;
	private String categoryPOITitle;
	private String categoryUuid;
	private GeoPoint position;
	private Long distance;
	private List<String> pictures;
	/**
	 * Resource ids picked by type; null until a constructor or readData sets them.
	 */
	private Integer infoWindowImage;
	private Integer markerResource;

	public SubPoisRest() {
		super();
	}

	/**
	 * Takes the type from the details' bucket and needs getTitle() to be non-null; pictures and
	 * distance stay null.
	 */
	public SubPoisRest(Context context, PoiDetailsRest poiDetailsRest) {
		super();
		this.uuid = poiDetailsRest.getUuid();
		this.type = poiDetailsRest.getBucket();
		this.title = poiDetailsRest.getTitle().getTitle();
		this.categoryUuid = poiDetailsRest.getTitle().getCategoryUuid();
		this.categoryPOITitle = poiDetailsRest.getTitle().getCategoryTitle();
		this.position = poiDetailsRest.getPosition();
		fillResources(context);
	}

	public SubPoisRest(PoiRest poiRest) {
		super();
		this.uuid = poiRest.getUuid();
		this.type = poiRest.getType();
		this.title = poiRest.getTitle().getTitle();
		this.categoryUuid = poiRest.getTitle().getCategoryUuid();
		this.categoryPOITitle = poiRest.getTitle().getCategoryTitle();
		this.position = poiRest.getPosition();
		this.infoWindowImage = poiRest.getInfoWindowImage();
		this.markerResource = poiRest.getIconResource();
	}

	/**
	 * Copies exactly the same fields as the single-argument constructor, resources included, from
	 * the PoiRest.
	 */
	public SubPoisRest(Context context, PoiRest poiRest) {
		super();
		this.uuid = poiRest.getUuid();
		this.type = poiRest.getType();
		this.title = poiRest.getTitle().getTitle();
		this.categoryUuid = poiRest.getTitle().getCategoryUuid();
		this.categoryPOITitle = poiRest.getTitle().getCategoryTitle();
		this.position = poiRest.getPosition();
		this.infoWindowImage = poiRest.getInfoWindowImage();
		this.markerResource = poiRest.getIconResource();
	}

	/**
	 * Returns null for a null object or on any parse error. uuid, bucket, picture and the
	 * localized title object with categoryUuid and categoryPOITitle are required; position and
	 * distance are optional.
	 */
	public SubPoisRest readData(Context context, JSONObject jsonSubPoi, String locale) {
		if (jsonSubPoi != null) {
			try {
				this.uuid = jsonSubPoi.getString("uuid");
				this.type = jsonSubPoi.getString("bucket");
				JSONArray tmpPictures = jsonSubPoi.getJSONArray("picture");
				List<String> pictures = new ArrayList<String>();
				for (int i = 0; i < tmpPictures.length(); i++) {
					pictures.add(tmpPictures.getString(i));
				}
				this.pictures = pictures;
				// The title object is keyed by the locale in lower case, so locale "EN" selects
				// "en".
				JSONObject jTitle = jsonSubPoi.getJSONObject("title").getJSONObject(locale.toLowerCase(Locale.getDefault()));
				this.categoryUuid = jTitle.getString("categoryUuid");
				this.categoryPOITitle = jTitle.getString("categoryPOITitle");
				// A missing or null name falls back to the category title.
				if (!jTitle.isNull("name")) {
					this.title = jsonSubPoi.getJSONObject("title").getJSONObject(locale.toLowerCase(Locale.getDefault())).getString("name");
				} else {
					this.title = categoryPOITitle;
				}
				if (jsonSubPoi.has("position")) {
					this.position = new GeoPoint().readResult(jsonSubPoi.getJSONObject("position"));
				}

				if (jsonSubPoi.has("distance")) {
					this.distance = jsonSubPoi.getLong("distance");
				}
				// Runs last because it reads the type through getType, which must already hold the
				// bucket.
				fillResources(context);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return this;
		} else {
			return null;
		}
	}

	/**
	 * Both lookups use the current type, so the type must be set before this is called.
	 */
	private void fillResources(Context context) {
		Integer infoWindowImage = ImageResources.getResourceForInfoWindow(context, getType());
		Integer markerResource = ImageResources.getResourceForIcon(context, getType());
		this.infoWindowImage = infoWindowImage;
		this.markerResource = markerResource;
	}

	public String getUuid() {
		return uuid;
	}

	public String getType() {
		return type;
	}

	/**
	 * Returns the same list as getPictures.
	 */
	public List<String> getPicture() {
		return pictures;
	}

	public String getTitle() {
		return title;
	}

	public String getCategoryPOITitle() {
		return categoryPOITitle;
	}

	public String getCategoryUuid() {
		return categoryUuid;
	}

	public GeoPoint getPosition() {
		return position;
	}

	public Long getDistance() {
		return distance;
	}

	public Integer getInfoWindowImage() {
		return infoWindowImage;
	}

	public List<String> getPictures() {
		return pictures;
	}

	public Integer getMarkerResource() {
		return markerResource;
	}

}
