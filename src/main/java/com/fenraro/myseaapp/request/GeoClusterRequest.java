/*
 * Holds the parameters of a map search and sends it to the geocluster endpoint, returning parsed
 * SearchResults. One constructor builds a berth-booking search with a date range, yacht dimensions
 * and a fixed auction type. The other two build text searches by what and where, taking the map
 * area either as two corner points or as LatLngBounds. sendSearchRequest turns the fields into
 * string parameters, leaving out optional ones that are null, and runs the request on the calling
 * thread.
 */
package com.fenraro.myseaapp.request;

import android.content.Context;

import com.fenraro.myseaapp.persistence.rest.AdvancedFilter;
import com.fenraro.myseaapp.persistence.rest.FilterValue;
import com.fenraro.myseaapp.persistence.rest.SearchResults;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionType;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeoClusterRequest implements Serializable {
	private final String pathExt = "/v2/search/geocluster";
    
    private static final long serialVersionUID = 1L;
	private String token;
    private String what;
    private String where;
    private Integer page;
    private Integer size;
    private String locale;
    private List<AdvancedFilter> filters;
	private Double geofactor;
	private Double topLeftLat;
	private Double topLeftLon;
	private Double bottomRightLat;
	private Double bottomRightLon;
	
	/**
	 * Static, so all instances share it and it is not serialized with them. It renders a date as
	 * two-digit day, two-digit month and four-digit year separated by dots.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
	private Date dateFrom;
	private Date dateTo;
	
	private BigDecimal length;
	
	private BigDecimal beam;
	
	private BigDecimal draft;
	
	private String boatCategoryId;
	
	private String auctionType;

	/**
	 * Berth-booking search: what and where stay null, so where is later sent as an empty string
	 * and what as null.
	 */
	public GeoClusterRequest(String token, Integer page, Integer size,
			String locale, List<AdvancedFilter> activeFilters, LatLng southWest, LatLng northEast, Double geofactor, Date dateFrom, Date dateTo, YachtRest yacht) {
		super();
		
		this.token = token;
		this.page = page;
		this.size = size;
		this.locale = locale;
		this.filters = activeFilters;
		this.geofactor = geofactor;
		setBounds(southWest, northEast);
		
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		
		// Length, beam, draft and category are copied only when the yacht and its length are both
		// non-null. Otherwise all four stay null and are left out of the request.
		if(yacht!=null && yacht.getLength()!=null){
			this.length = yacht.getLength();
		}
		if(yacht!=null && yacht.getLength()!=null){
			this.beam = yacht.getBeam();
		}
		if(yacht!=null && yacht.getLength()!=null){
			this.draft = yacht.getDraft();
		}
		if(yacht!=null && yacht.getLength()!=null){
			this.boatCategoryId = yacht.getYachtCategoryUuid();
		}
		// Only this constructor sets auctionType. The text-search constructors leave it null, so
		// they send no auctionType parameter.
		this.auctionType = AuctionType.BERTH_BOOKABLE_V3.name();
	}

	public GeoClusterRequest(String token, String what, String where,
			Integer page, Integer size, String locale, List<AdvancedFilter> activeFilters, LatLng southWest, LatLng northEast, Double geofactor) {
		super();
		
		this.token = token;
		this.what = what;
		this.where = where;
		this.page = page;
		this.size = size;
		this.locale = locale;
		this.filters = activeFilters;
		this.geofactor = geofactor;
		setBounds(southWest, northEast);
	}
	
	public GeoClusterRequest(String token, String what, String where,
			Integer page, Integer size, String locale, List<AdvancedFilter> activeFilters, LatLngBounds searchBox, Double geofactor) {
		super();
		
		this.token = token;
		this.what = what;
		this.where = where;
		this.page = page;
		this.size = size;
		this.locale = locale;
		this.filters = activeFilters;
		this.geofactor = geofactor;
		// A null box leaves all four corner fields null, so the request carries no bounds.
		setBounds(searchBox);
	}
	
	/**
	 * Returns null when there is no network or when building, sending or parsing throws. Otherwise
	 * it returns the parsed results.
	 */
	public SearchResults sendSearchRequest(Context context){
        try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("token", getToken());
			params.put("what", getWhat());
			// getWhere replaces a null where with an empty string and keeps it, so where is always
			// sent with a value, while what may be put as null.
			params.put("where", getWhere());
			params.put("page", getPage() + "");
			params.put("size", getSize() + "");
			params.put("locale", getLocale());
			if(auctionType!=null) params.put("auctionType", auctionType);
			
			// The filters are sent as one JSON string, and only when the conversion yields
			// non-null.
			String filtersJson = AdvancedFilter.parseFiltersToJSON(filters);
			if(filtersJson!=null) params.put("filters", filtersJson);
			
			if(getGeofactor()!=null) params.put("geofactor", getGeofactor() + "");
			if(getTopLeftLat()!=null) params.put("topLeftLat", getTopLeftLat() + "");
			if(getTopLeftLon()!=null) params.put("topLeftLon", getTopLeftLon() + "");
			if(getBottomRightLat()!=null) params.put("bottomRightLat", getBottomRightLat() + "");
			if(getBottomRightLon()!=null) params.put("bottomRightLon", getBottomRightLon() + "");
			
			params.put("minForCluster", "20");
			
			if(dateFrom!=null) params.put("dateFrom", sdf.format(dateFrom));
			if(dateTo!=null) params.put("dateTo", sdf.format(dateTo));
			
			// toPlainString avoids exponent notation: a value of 1.2E+1 is sent as "12", where
			// toString would give "1.2E+1".
			if(length!=null) params.put("length", length.toPlainString());
			
			if(beam!=null) params.put("beam", beam.toPlainString());
			
			if(draft!=null) params.put("draft", draft.toPlainString());
			
			if(boatCategoryId!=null) params.put("boatCategoryId", boatCategoryId);
			
			// The network check comes after the map is built, so without a connection only the
			// parameter work is done and null is returned.
			if(!CheckNetworkAvailability.isNetworkAvailable(context)){
				return null;
			}
	        String result = new RestClientRequest(getPathExt(), params).sendRequest();
	        return new SearchResults().parseJSONObject(context, result);
	        
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("Test{token=" + token
				+ ", what=" + what
				+ ", where=" + where
				+ ", page=" + page
				+ ", size=" + size
				+ ", locale=" + locale
				+ ", geofactor=" + geofactor
				+ ", topLeftLat=" + topLeftLat
				+ ", topLeftLon=" + topLeftLon
				+ ", bottomRightLat=" + bottomRightLat
				+ ", bottomRightLon=" + bottomRightLon
				+ ", dateFrom=" + dateFrom
				+ ", dateTo=" + dateTo
				+ ", length=" + length
				+ ", beam=" + beam
				+ ", draft=" + draft
				+ ", boatCategoryId=" + boatCategoryId
				+ "}");
		// Each filter is appended with all its values on one line, ended by a newline.
		for (AdvancedFilter filter : filters) {
		   sb.append("Flter{name=" + filter.getName()
		    		+ ", label=" + filter.getLabel()
		    		+ ", type=" + filter.getType()
		    		+ "}");
		    for (FilterValue filterValue : filter.getValues()) {
			    sb.append("Value{uuid=" + filterValue.getUuid()
			    		+ ", label=" + filterValue.getLabel()
			    		+ ", selected=" + filterValue.getSelected()
			    		+ "}");
			}
		    sb.append("\n");
		}
		
		return sb.toString();
	}

	/**
	 * Converts the box into top-left and bottom-right corners. With south-west (10, 20) and
	 * north-east (30, 40), top-left becomes (30, 20) and bottom-right (10, 40). A null box changes
	 * nothing.
	 */
	public void setBounds(LatLngBounds bounds){
		if(bounds!=null){
			this.topLeftLat = bounds.northeast.latitude;
			this.topLeftLon = bounds.southwest.longitude;
			
			this.bottomRightLat = bounds.southwest.latitude;
			this.bottomRightLon = bounds.northeast.longitude;
		}
	}
	
	/**
	 * Copies the first point into the top-left fields and the second into the bottom-right ones as
	 * given. Unlike the other overload, both points must be non-null.
	 */
	public void setBounds(LatLng topLeft, LatLng bottomRight){
		this.topLeftLat = topLeft.latitude;
		this.topLeftLon = topLeft.longitude;
		
		this.bottomRightLat = bottomRight.latitude;
		this.bottomRightLon = bottomRight.longitude;
	}
	
	public String getPathExt() {
		return pathExt;
	}

	public String getToken() {
		return token;
	}

	public String getWhat() {
		return what;
	}
	public String getWhere() {
		// The empty string is stored in the field, so later calls return the same value without
		// checking again.
		if(where==null) where = "";
		return where;
	}

	public Integer getPage() {
		return page;
	}

	public Integer getSize() {
		return size;
	}

	public String getLocale() {
		return locale;
	}

	public List<AdvancedFilter> getFilters() {
		return filters;
	}

	public Double getGeofactor() {
		return geofactor;
	}

	public Double getTopLeftLat() {
		return topLeftLat;
	}

	public Double getTopLeftLon() {
		return topLeftLon;
	}

	public Double getBottomRightLat() {
		return bottomRightLat;
	}

	public Double getBottomRightLon() {
		return bottomRightLon;
	}
}
