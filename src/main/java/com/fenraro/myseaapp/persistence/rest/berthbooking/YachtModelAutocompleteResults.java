/*
 * Parses the reply to a yacht model autocomplete request. A status of 1 builds a new list of model
 * records from the "yachtModels" array. Any other status copies the error message and code into
 * the inherited error fields. The method returns this, or null after printing the stack trace on
 * any failure.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import com.fenraro.myseaapp.persistence.rest.ErrorResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class YachtModelAutocompleteResults extends ErrorResult implements
    Serializable {

  private static final long serialVersionUID = 1L;
  private List<YachtModelRest> results;

  public List<YachtModelRest> getResults() {
    return results;
  }

  public YachtModelAutocompleteResults parseJsonObject(String data) {
    try {
      JSONObject json = new JSONObject(data);
      // Read before the status check, so an error reply must also carry a result object.
      JSONObject result = json.getJSONObject(RESULT);
      if (json.getInt(STATUS) == 1) {
        // On success the "yachtModels" key is required. If it is missing, the whole parse returns
        // null instead of an empty list.
        JSONArray array = result.getJSONArray("yachtModels");
        results = new ArrayList<YachtModelRest>();
        // The loop ends at the first null entry or past the last index, where isNull is true. [m1,
        // null, m2] therefore yields only m1.
        for (int i = 0; !array.isNull(i); i++) {
          results.add(new YachtModelRest().readData(array.getJSONObject(i)));
        }
      } else {
        setError(result.getString(ERROR));
        setErrorCode(result.getInt(ERROR_CODE));
      }
      return this;
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }
}
