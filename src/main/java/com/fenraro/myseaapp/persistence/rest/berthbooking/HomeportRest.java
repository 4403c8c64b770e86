/*
 * Parses the homeport reply into a referral code and a marina name, which are public fields and
 * also have getters. On error status the error text and code go into ErrorResult, and failures
 * print a stack trace and return null.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import android.content.Context;

import com.fenraro.myseaapp.persistence.rest.ErrorResult;

import org.json.JSONObject;

public class HomeportRest extends ErrorResult {

    public String referalCode;
    public String name;

    public HomeportRest(){
        super();
    }

    public HomeportRest readJson(Context context, String json, String defaultActiveMarina) {
        try {
            JSONObject jo = new JSONObject(json);
            // The result object is fetched before the status check, so a reply without it fails in
            // both the success and the error path.
            JSONObject resultJo = jo.getJSONObject(RESULT);

            if (jo.getInt(STATUS) == 1) {
                // name is read only together with a referral code. With no code, either absent or
                // JSON null, the caller's defaultActiveMarina is used and referalCode stays null.
                // With a code but no name, name stays null.
                if(resultJo.has("referalCode") && !resultJo.isNull("referalCode")) {
                    referalCode = resultJo.getString("referalCode");

                    if(resultJo.has("name") && !resultJo.isNull("name")) {
                        name = resultJo.getString("name");
                    }
                }
                else {
                    name = defaultActiveMarina;
                }
            } else {
                setError(resultJo.getString(ERROR));
                setErrorCode(resultJo.getInt(ERROR_CODE));
            }
            return this;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getName() {
        return name;
    }

    public String getReferalCode() {
        return referalCode;
    }
}
