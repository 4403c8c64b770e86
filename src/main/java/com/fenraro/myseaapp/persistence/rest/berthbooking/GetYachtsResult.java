/*
 * Parses the yacht list reply. On status 1 each entry of the "yachts" array is read, the one
 * flagged active is kept in activeYacht and the rest go into yachts. Otherwise the error text and
 * code go into ErrorResult. Failures print a stack trace and return null.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import com.fenraro.myseaapp.persistence.rest.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetYachtsResult extends ErrorResult {


    private List<YachtRest> yachts;
    private YachtRest activeYacht;

    public GetYachtsResult readSCFromString(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            if (jo.getInt(STATUS) == 1) {
                JSONObject result = jo.getJSONObject(RESULT);
                //boats
                if (result.has("yachts")) {
                    // yachts stays null when the key is absent and becomes a new list only when
                    // the key is present.
                    yachts = new ArrayList<>();
                    JSONArray yachtArr = jo.getJSONObject(RESULT).getJSONArray("yachts");

                    int i = 0;
                    // isNull is true past the end, so reading stops at the array's end or at the
                    // first JSON null entry.
                    while (!yachtArr.isNull(i)) {
                        YachtRest b = new YachtRest();
                        b = b.readData(yachtArr.getJSONObject(i++));
                        // A null active flag counts as inactive. If several yachts are active, the
                        // last one wins and the earlier ones appear in neither field.
                        if (b.getActive()!=null && b.getActive()) {
                            activeYacht = b;
                        } else {
                            yachts.add(b);
                        }
                    }
                }
            } else {
                JSONObject error = jo.getJSONObject(RESULT);
                setError(error.getString(ERROR));
                setErrorCode(error.getInt(ERROR_CODE));
            }
            return this;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<YachtRest> getYachts() {
        return yachts;
    }

    public YachtRest getActiveYacht()  {
        return activeYacht;
    }

    public void setActiveYacht(YachtRest activeYacht) {
        this.activeYacht = activeYacht;
    }
}
