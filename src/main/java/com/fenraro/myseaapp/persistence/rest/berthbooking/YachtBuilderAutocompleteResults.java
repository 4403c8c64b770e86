/*
 * Parses the reply to a yacht builder autocomplete request. A status of 1 fills a fresh list of
 * builder records from the optional "list" array. Any other status copies the error message and
 * code into the inherited error fields. The method returns this, or null after printing the stack
 * trace on any failure.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import com.fenraro.myseaapp.persistence.rest.ErrorResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class YachtBuilderAutocompleteResults extends ErrorResult implements Serializable {

  private static final long serialVersionUID = 1L;
  private List<YachtBuilderRest> results;

  public List<YachtBuilderRest> getResults() {
    return results;
  }

  public YachtBuilderAutocompleteResults parseJsonObject(String data) {
    try {
      JSONObject json = new JSONObject(data);
      // The result object is read before the status is checked, so both branches need it; if it is
      // missing, the method returns null.
      JSONObject result = json.getJSONObject(RESULT);
      if (json.getInt(STATUS) == 1) {
        // On success the list is never null. It is empty when the "list" key is absent.
        results = new ArrayList<YachtBuilderRest>();
        if (result.has("list")) {
          JSONArray array = result.getJSONArray("list");
          // Reading stops at the first null element or past the end, because isNull is also true
          // for an index out of range. For example, [a, b, null, c] yields two builders.
          for (int i = 0; !array.isNull(i); i++) {
            results.add(new YachtBuilderRest().readResult(array
                .getJSONObject(i)));
          }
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
