/*
 * Holds a place's location hierarchy (country, region, an optional island and a place) as names
 * with their UUIDs. It is filled by the full constructor or by one of two readers.
 * readLocationFromPoiRest takes flat keys that include UUIDs, while readLocationFromPoiDetails
 * walks nested name objects, picks the text for one language and leaves the UUID fields untouched.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;

import org.json.JSONObject;

public class LocationResult implements Serializable{

	private static final long serialVersionUID = 1L;

	private String countryuuid;
	private String country;
	private String regionuuid;
	private String region;
	private String islanduuid;
	private String island;
	private String placeuuid;
	private String place;
	
	public LocationResult(){}
	
	/**
	 * Sets all eight fields directly, in hierarchy order from country down to place, each UUID
	 * followed by its name.
	 */
	public LocationResult(String countryuuid, String country, String regionuuid, String region, String islanduuid, String island, String placeuuid, String place){
		this.countryuuid = countryuuid;
		this.country = country;
		this.regionuuid = regionuuid;
		this.region = region;
		this.islanduuid = islanduuid;
		this.island = island;
		this.placeuuid = placeuuid;
		this.place = place;		
	}
	
	public LocationResult readLocationFromPoiRest(JSONObject poiJSON){
		try{
			// A null or absent countryUuid means the POI carries no location, so the method
			// returns null instead of a partly filled object.
			if(poiJSON.isNull("countryUuid")){
				return null;
			}
			
			// Once countryUuid is present, the country and region fields are required, and a
			// missing one throws so the catch returns null; the island and place fields are
			// optional.
			countryuuid = poiJSON.getString("countryUuid");
			country = poiJSON.getString("country");
			
			regionuuid = poiJSON.getString("regionUuid");
			region = poiJSON.getString("region");
			
			if(!poiJSON.isNull("islandUuid")){
				islanduuid = poiJSON.getString("islandUuid");
			}
			if(!poiJSON.isNull("island")){
				island = poiJSON.getString("island");
			}
			
			if(!poiJSON.isNull("place")){
				place = poiJSON.getString("place");
			}
			if(!poiJSON.isNull("placeUuid")){
				placeuuid = poiJSON.getString("placeUuid");
			}
			
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}
		return this;
	}
	
	public LocationResult readLocationFromPoiDetails(JSONObject poiJSON, String langCode){
		try{
			// The false flag selects the text-prefixed keys for every name object read in this
			// method.
			InternationalTextRest placeName = new InternationalTextRest().readJSONObject(poiJSON.getJSONObject("name"), false);			
			this.place = placeName.getText(langCode);
			
			if(!poiJSON.isNull("island")){
				JSONObject islandJSON = poiJSON.getJSONObject("island");
				InternationalTextRest islandName = new InternationalTextRest().readJSONObject(islandJSON.getJSONObject("name"), false);
				this.island = islandName.getText(langCode);
			}
			
			// The country is found inside the region object, not at the top level. Both are
			// required, while the island is read only when it is not null.
			JSONObject regionJSON = poiJSON.getJSONObject("region");
			InternationalTextRest regionName = new InternationalTextRest().readJSONObject(regionJSON.getJSONObject("name"), false);
			this.region = regionName.getText(langCode);
			
			JSONObject countryJSON = regionJSON.getJSONObject("country");
			InternationalTextRest countryName = new InternationalTextRest().readJSONObject(countryJSON.getJSONObject("name"), false);
			this.country = countryName.getText(langCode);
			
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}
		return this;		
	}
	
	public String getCountryuuid() {
		return countryuuid;
	}
	public String getCountry() {
		return country;
	}
	public String getRegionuuid() {
		return regionuuid;
	}
	public String getRegion() {
		return region;
	}
	public String getIslanduuid() {
		return islanduuid;
	}
	public String getIsland() {
		return island;
	}
	public String getPlaceuuid() {
		return placeuuid;
	}
	public String getPlace() {
		return place;
	}
	
	
}
