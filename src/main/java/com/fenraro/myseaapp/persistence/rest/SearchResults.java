/*
 * Parses a search response into result POIs, paging statistics, optional geo clusters and a map of
 * advanced filters keyed by name. parseJSONObject fills this object in place and returns it. On a
 * failure status it stores the error text and code instead, and on any parse exception it returns
 * a fresh empty instance. The getters expose the parsed data, and getAllPoiRestsWithId picks
 * results by uuid.
 */
package com.fenraro.myseaapp.persistence.rest;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchResults extends ErrorResult implements Serializable {
	private static final long serialVersionUID = 1L;

	private Statistics statistics;
	private List<PoiRest> results = new ArrayList<PoiRest>();
	/**
	 * Keyed by each filter's own name, so a later filter with the same name replaces an earlier
	 * one.
	 */
	private Map<String, AdvancedFilter> filters = new HashMap<String, AdvancedFilter>();
	private GeoClusters geoClusters;

	public Statistics getStatistics() {
		return statistics;
	}

	public List<PoiRest> getResults() {
		return results;
	}

	public Map<String, AdvancedFilter> getFilters() {
		// Returns a new empty map instead of null, so callers can iterate without a check; changes
		// made to that returned map are not kept.
		if(filters == null){
			return new HashMap<String, AdvancedFilter>();
		} else {
			return filters;
		}
	}
	
	public GeoClusters getGeoClusters() {
		return geoClusters;
	}

	/**
	 * Reads the field directly and yields null when no filter is named "_type".
	 */
	public AdvancedFilter getTypeFilter(){
		return filters.get("_type");
	}

	public SearchResults parseJSONObject(Context context, String jsonSearchResult) {
		try {
			JSONObject jSearchResult = new JSONObject(jsonSearchResult);
			JSONObject jResult = jSearchResult.getJSONObject(RESULT);
			// A STATUS of 1 means success; any other value is treated as an error whose text and
			// code sit inside the result object.
			if (jSearchResult.getInt(STATUS) == 1) {
				// success
				JSONObject jStatistics = jResult.getJSONObject("statistics");
				statistics = new Statistics().readObject(jStatistics);
				if (!jResult.isNull("geocluster")) {
					geoClusters = new GeoClusters().readJson(jResult.getJSONObject("geocluster"));
				}
				if (!jResult.isNull("results")) {
					JSONArray jResults = jResult.getJSONArray("results");
					int i = 0;
					// JSONArray.isNull is true past the end of the array as well as for a null
					// entry, so the loop stops at the array's length or at the first null element,
					// whichever comes first.
					while (!jResults.isNull(i)) {
						PoiRest poiRest = new PoiRest();
						poiRest = poiRest.readJSON(context, jResults.getJSONObject(i++));
						// An entry that PoiRest fails to read is skipped and does not stop the
						// loop.
						if (poiRest != null) {
							results.add(poiRest);
						}
					}
					if (!jResult.isNull("filter")) {
						// Each element of advancedFilter is an object whose keys are filter names;
						// every key becomes one AdvancedFilter.
						JSONArray jFilters = jResult.getJSONObject("filter").getJSONArray("advancedFilter");
						for (int zahler = 0; zahler < jFilters.length(); zahler++) {
							JSONObject third = jFilters.getJSONObject(zahler);
							for (Iterator<String> iter = third.keys(); iter.hasNext();) {
								String name = iter.next();
								AdvancedFilter advancedFilter = new AdvancedFilter().readObject(third.getJSONObject(name), name);
								if (advancedFilter != null) {
									filters.put(advancedFilter.getName(), advancedFilter);
								}
							}

						}

					}
				}
			} else {
				setError(jResult.getString(ERROR));
				setErrorCode(jResult.getInt(ERROR_CODE));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Results already appended to this object stay on it, but the caller receives a
			// separate empty instance.
			return new SearchResults();
		}
		return this;
	}

	/**
	 * Keeps the order of results, not the order of uuids, and returns an empty list when nothing
	 * matches.
	 */
	public List<PoiRest> getAllPoiRestsWithId(List<String> uuids) {
		List<PoiRest> result = new ArrayList<PoiRest>();
		for (PoiRest poiRest : results) {
			if(uuids.contains(poiRest.getUuid())) {
				result.add(poiRest);
			}
		}
		return result;
	}

}
