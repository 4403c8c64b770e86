/*
 * Holds the parameters of a point-of-interest search and sends them as a flat string map. The
 * constructors fix the endpoint. A what/where text search goes to the v3 pois path and a
 * what-plus-position search goes to aroundMe. A yacht and date search picks between the two with
 * its aroundMe flag and always sets auction type BERTH_BOOKABLE_V3. sendSearchRequest leaves out
 * null optional values, posts the map only when online and parses SearchResults. Being offline or
 * hitting an exception yields a new, empty SearchResults, and setPage lets the same instance be
 * sent again for another page.
 */
package com.fenraro.myseaapp.request;

import android.content.Context;

import com.fenraro.myseaapp.persistence.rest.AdvancedFilter;
import com.fenraro.myseaapp.persistence.rest.SearchResults;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionType;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;
import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request for retrieving search results by searching information String what and location String where
 *
 */
public class SearchRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Fixed by the constructor; decides which search endpoint RestClientRequest calls.
     */
    private final String pathExt;

    private String token;
    private String what;
    private String where;
    private Integer page;
    private Integer size;
    private String locale;
    private List<AdvancedFilter> filters;
    /**
     * Final and non-null, so "10" is sent with every search on either endpoint.
     */
    private final Integer aroundMeRange = 10;

    private static SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");

    private Date dateFrom;
    private Date dateTo;

    /* search filter */
    private LatLng position;
    private BigDecimal length;
    private BigDecimal beam;
    private BigDecimal draft;
    private String boatCategoryId;
    private String yachtUuid;
    private String charterYachtCode;
    private String auctionType;      // auction type to search for

    /**
     * Text search: position stays null, so no coordinates are sent.
     */
    public SearchRequest(String token, String what, String where, Integer page, Integer size, String locale, List<AdvancedFilter> filters) {
        this.pathExt = "/v3/search/pois";
        this.token = token;
        this.what = what;
        this.where = where;
        this.page = page;
        this.size = size;
        this.locale = locale;
        this.filters = filters;
    }	

    /**
     * Around-me search: where stays null and reaches the server as an empty string through
     * getWhere.
     */
    public SearchRequest(String token, String what, Integer page, Integer size, String locale, List<AdvancedFilter> filters, LatLng position) {
        this.pathExt = "/v2/search/aroundMe";
        this.token = token;
        this.what = what;
        this.page = page;
        this.size = size;
        this.locale = locale;
        this.position = position;
        this.filters = filters;
    }

    /**
     * Yacht and date search: what is forced to an empty string. Dimensions, ids and the charter
     * code are copied only when yacht is non-null, and otherwise stay out of the map.
     */
    public SearchRequest(String token, Integer page, Integer size, String locale, List<AdvancedFilter> filters, Date dateFrom,
            Date dateTo, YachtRest yacht, boolean aroundMe, LatLng position) {
        if (aroundMe) {
            this.pathExt = "/v2/search/aroundMe";
        } else {
            this.pathExt = "/v3/search/pois";
        }
        this.token = token;
        this.page = page;
        this.what = "";
        this.size = size;
        this.locale = locale;

        this.filters = filters;

        this.dateFrom = dateFrom;
        this.dateTo = dateTo;

        if (yacht != null) {
            this.length = yacht.getLength();
            this.beam = yacht.getBeam();
            this.draft = yacht.getDraft();
            this.yachtUuid = yacht.getYachtUuid();
            this.boatCategoryId = yacht.getYachtCategoryUuid();
            this.charterYachtCode = yacht.getCharterYachtCode();
        } 
        this.position = position;

        this.auctionType = AuctionType.BERTH_BOOKABLE_V3.name();
    }

    public SearchResults sendSearchRequest(Context context) {
        try {

            // Token, what, where, page, size and locale are always put in the map; page 2 and size
            // 20, for example, become "2" and "20".
            Map<String, String> params = new HashMap<String, String>();
            params.put("token", getToken());
            params.put("what", getWhat());
            params.put("where", getWhere());
            params.put("page", page+"");
            params.put("size", size+"");
            params.put("locale", getLocale());


            if(auctionType != null) {
                params.put("auctionType", auctionType);
            }

            if(dateFrom != null) {
                params.put("dateFrom", sdf.format(dateFrom));
            }

            if(dateTo != null) {
                params.put("dateTo", sdf.format(dateTo));
            }

            if(length != null) {
                params.put("length", length.toPlainString());
            }

            if(beam != null) {
                params.put("beam", beam.toPlainString());
            }

            if(draft != null) {
                params.put("draft", draft.toPlainString());
            }

            if(boatCategoryId != null) {
                params.put("boatCategoryId", boatCategoryId);
            }

            if(charterYachtCode != null) {
                params.put("charterYachtCode", charterYachtCode);
            }

            if(yachtUuid != null) {
                params.put("yachtUuid", yachtUuid);
            }

            // Always true because aroundMeRange is a final 10, so the range is always sent and the
            // coordinates are added whenever a position exists.
            if(aroundMeRange != null) {
                params.put("aroundMeRange", Integer.toString(aroundMeRange));

                if(position!= null) {
                    params.put("positionLat", Double.toString(position.latitude));
                    params.put("positionLon", Double.toString(position.longitude));
                }
            }

            // When parseFiltersToJSON returns null, the filters key is left out.
            String filtersJson = AdvancedFilter.parseFiltersToJSON(filters);
            if(filtersJson != null) {
                params.put("filters", filtersJson);
            }

            SearchResults results;
            // Offline skips the network call and returns an empty result instead of null.
            if (CheckNetworkAvailability.isNetworkAvailable(context)) {
                RestClientRequest restClientRequest = new RestClientRequest(pathExt, params);
                String resultString = restClientRequest.sendRequest();

                results = new SearchResults().parseJSONObject(context, resultString);

            } else {
                results = new SearchResults();
            }

            return results;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SearchResults();
    }

    public String getToken() {
        return token;
    }

    public String getWhat() {
        return what;
    }

    public String getWhere() {
        // Replaces a null where with an empty string and keeps it, so later calls return the same
        // value.
        if(where == null) {
            where = "";
        }

        return where;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page){
        this.page = page;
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

    public Integer getAroundMeRange() {
        return aroundMeRange;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

}
