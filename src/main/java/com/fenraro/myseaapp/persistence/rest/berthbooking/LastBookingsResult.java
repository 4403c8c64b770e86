/*
 * Parses the booking history reply into past and future BookingRest lists. Each list is read only
 * when its key is present and not JSON null, so either list may stay null. On error status the
 * error text and code go into ErrorResult, and any exception prints a stack trace and makes
 * readJson return null.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import android.content.Context;

import com.fenraro.myseaapp.persistence.rest.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LastBookingsResult extends ErrorResult {

    private List<BookingRest> pastAuctions;
    private List<BookingRest> futureAuctions;

    public LastBookingsResult readJson(Context context, String auctionResultJson) {
        try {
            JSONObject jo = new JSONObject(auctionResultJson);
            // result is read before the status check because both the success data and the error
            // details sit under it.
            JSONObject result = jo.getJSONObject(RESULT);

            if (jo.getInt(STATUS) == 1) {
                if(result.has("pastBookings") && !result.isNull("pastBookings")) {
                    pastAuctions = new ArrayList<>();
                    JSONArray jsonArray = result.getJSONArray("pastBookings");

                    int i = 0;
                    // isNull is true past the array end, so the loop stops at the end or at the
                    // first JSON null entry. i advances inside the getJSONObject call.
                    while(!jsonArray.isNull(i)) {
                        BookingRest auction = new BookingRest();
                        auction = auction.readJSON(jsonArray.getJSONObject(i++), context);
                        // An entry that BookingRest cannot parse comes back null and is skipped,
                        // so the list may be shorter than the array.
                        if(auction!=null) {
                            pastAuctions.add(auction);
                        }
                    }
                }

                if(result.has("futureBookings") && !result.isNull("futureBookings")) {
                    futureAuctions = new ArrayList<>();
                    JSONArray jsonArray = result.getJSONArray("futureBookings");

                    int i=0;
                    // This loop works the same way as the one for past bookings: it stops at the
                    // end or at a JSON null entry and skips entries that parse to null.
                    while(!jsonArray.isNull(i)) {
                        BookingRest auction = new BookingRest();
                        auction = auction.readJSON(jsonArray.getJSONObject(i++), context);
                        if(auction!=null)
                            futureAuctions.add(auction);
                    }
                }

            } else {
                setError(result.getString(ERROR));
                setErrorCode(result.getInt(ERROR_CODE));
            }

            return this;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<BookingRest> getPastAuctions() {
        return pastAuctions;
    }

    public List<BookingRest> getFutureAuctions() {
        return futureAuctions;
    }
}
