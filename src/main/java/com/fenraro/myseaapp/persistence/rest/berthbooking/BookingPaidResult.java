/*
 * Parses the reply to a booking payment check. On status 1 it reads an optional payment status
 * number, an optional auction and an optional park ticket, each only when its key is present and
 * not JSON null. Otherwise the error text and code go into ErrorResult. The Context is passed on
 * to AuctionRest parsing, and exceptions print a stack trace and make readJson return null.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import android.content.Context;

import com.fenraro.myseaapp.persistence.rest.ErrorResult;
import com.fenraro.myseaapp.persistence.rest.parks.ParkTicketRest;

import org.json.JSONObject;

public class BookingPaidResult extends ErrorResult {

    private int wsPayPaidStatus;
    private AuctionRest auction;
    private ParkTicketRest parkTicket;

    public BookingPaidResult readJson(String json, Context context) {
        try {
            JSONObject jo = new JSONObject(json);
            if (jo.getInt(STATUS) == 1) {
                JSONObject resultJo = jo.getJSONObject(RESULT);
                // Without this key wsPayPaidStatus keeps the int default 0, which cannot be told
                // apart from a 0 that was actually sent.
                if (resultJo.has("wsPayPaidStatus") && !resultJo.isNull("wsPayPaidStatus")) {
                    wsPayPaidStatus = resultJo.getInt("wsPayPaidStatus");
                }
                if (resultJo.has("auction") && !resultJo.isNull("auction")) {
                    auction = new AuctionRest().readJSON(resultJo.getJSONObject("auction"), context);
                }
                // The ticket is read from the "parkTicketRest" key.
                if (resultJo.has("parkTicketRest") && !resultJo.isNull("parkTicketRest"))
                    parkTicket = new ParkTicketRest().parseJsonObject(resultJo.getJSONObject("parkTicketRest"));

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

    public int getWsPayPaidStatus() {
        return wsPayPaidStatus;
    }

    public AuctionRest getAuction() {
        return auction;
    }

    public ParkTicketRest getParkTicket() {
        return parkTicket;
    }
}
