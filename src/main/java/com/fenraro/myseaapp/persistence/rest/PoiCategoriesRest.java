/*
 * Parses a status-wrapped JSON response string into a category type and a list of PoiCategory
 * trees. When the status is not 1, it fills the error message and code fields inherited from
 * ErrorResult instead.
 */
package com.fenraro.myseaapp.persistence.rest;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PoiCategoriesRest extends ErrorResult implements Serializable {

    private static final long serialVersionUID = 6492173301050325781L;

    private String categoriesType;

    private List<PoiCategory> poiCategoriesList;

    /**
     * Returns this on success or on an error status. Returns null when the string is not valid
     * JSON or a required key is missing. The context is passed down so each category can resolve
     * its map pin drawable.
     */
    public PoiCategoriesRest readCategoriesFromString(Context context, String categoriesString) {
        try {
            JSONObject result = new JSONObject(categoriesString);
            List<PoiCategory> poiCategoryList = new ArrayList<>();

            if (result.getInt(STATUS) == 1) {
                JSONObject resultObject = result.getJSONObject(RESULT);
                setCategoriesType(resultObject.getString("categoriesType"));
                JSONArray poiCategoriesArray = resultObject.getJSONArray("result");

                for (int i = 0; i < poiCategoriesArray.length(); i++) {
                    // Top-level categories get a null parent icon id, which makes readCategory
                    // look up an icon from each category's own uuid.
                    PoiCategory category = new PoiCategory().readCategory(poiCategoriesArray.getJSONObject(i), null, context);
                    poiCategoryList.add(category);
                }
                setPoiCategoriesList(poiCategoryList);
            } else {
                JSONObject resultErrorObject = result.getJSONObject(RESULT);
                setError(resultErrorObject.getString(ERROR));
                setErrorCode(resultErrorObject.getInt(ERROR_CODE));
            }
            // Runs after both branches, so after an error status the list is empty rather than
            // null.
            setPoiCategoriesList(poiCategoryList);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return this;
    }

    public String getCategoriesType() {
        return categoriesType;
    }

    public void setCategoriesType(String categoriesType) {
        this.categoriesType = categoriesType;
    }

    public List<PoiCategory> getPoiCategoriesList() {
        return poiCategoriesList;
    }

    public void setPoiCategoriesList(List<PoiCategory> poiCategoriesList) {
        this.poiCategoriesList = poiCategoriesList;
    }
}
