/*
 * Fetches the signed-in user's saved cards and either hands them to the payment-option screen or
 * shows them in a list. The three constructors fit different callers: a list view with an optional
 * cart id, a park offer whose payload is parsed as the id, or a bare id. doInBackground sends the
 * token and locale, plus the cart id when one is given. onPostExecute branches on the activity's
 * type: booking activities open ChoosePaymentOptionActivity with the result and id, and any other
 * activity needs a non-null list view. The progress view is shown before the call and hidden 500
 * ms after the result.
 */
package com.fenraro.myseaapp.request.tokenisation;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;

import com.fenraro.myseaapp.activities.BookParkTicketActivity;
import com.fenraro.myseaapp.activities.BookYourBerthActivity;
import com.fenraro.myseaapp.activities.BookingTableReservation;
import com.fenraro.myseaapp.activities.ChoosePaymentOptionActivity;
import com.fenraro.myseaapp.adapters.MyCardsAdapter;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.parks.ConfirmParkOfferResponse;
import com.fenraro.myseaapp.persistence.rest.tokenisation.AllUserCardsResult;
import com.fenraro.myseaapp.request.RestClientRequest;

import java.util.HashMap;
import java.util.Map;

public class AllUserCardsRequest extends AsyncTask<Void, Void, AllUserCardsResult> {

    private final String pathExt = "/v1/user/allUserCards";
    private SecurityContext sc;
    private ListView listView;
    private Activity activity;
    /**
     * Set only by the second and third constructors; it is the value sent to the payment-option
     * screen under the shopping-cart key.
     */
    private Long auctionId;
    /**
     * Set only by the first constructor; when non-null it is sent to the server and delays the
     * call by two seconds.
     */
    private Long shoppingCartID;
    private ConfirmParkOfferResponse parkOfferResponse;
    private View progressBar;

    public AllUserCardsRequest(SecurityContext sc, Activity activity, ListView listView, Long shoppingCartID, View progressBar) {
        this.sc = sc;
        this.listView = listView;
        this.activity = activity;
        this.shoppingCartID = shoppingCartID;
        this.progressBar = progressBar;
    }

    public AllUserCardsRequest(SecurityContext sc, Activity activity, ConfirmParkOfferResponse parkOfferResponse, View progressBar) {
        this.sc = sc;
        this.activity = activity;
        // The payload must hold a decimal number, for example "42" gives 42; any other text throws
        // NumberFormatException out of the constructor.
        this.auctionId = Long.parseLong(parkOfferResponse.getPayload());
        this.parkOfferResponse = parkOfferResponse;
        this.progressBar = progressBar;
    }

    public AllUserCardsRequest(SecurityContext sc, Activity activity, Long auctionId, View progressBar) {
        this.sc = sc;
        this.activity = activity;
        this.auctionId = auctionId;
        this.progressBar = progressBar;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected AllUserCardsResult doInBackground(Void... params) {
        try {
            Map<String, String> data = new HashMap<String, String>();
            data.put("token", sc.getToken());
            // The cart id is sent only when present, and its presence also makes the background
            // thread wait 2000 ms before the request.
            if (shoppingCartID != null) {
                data.put("shoppingCartID", shoppingCartID.toString());
                SystemClock.sleep(2000);
            }
            data.put("locale", sc.getUser().getLocale());
            RestClientRequest genericRestClientRequest = new RestClientRequest(pathExt, data);
            String result = genericRestClientRequest.sendRequest();
            AllUserCardsResult allUserCardsResult = new AllUserCardsResult().readFromString(result);
            // The conditional returns the same value either way, so a null parse result and any
            // caught exception both end as null.
            return allUserCardsResult != null ? allUserCardsResult : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(AllUserCardsResult allUserCardsResult) {
        super.onPostExecute(allUserCardsResult);

        // Booking screens go on to payment-option selection even when the result is null, and the
        // id extra stays null when the list-view constructor was used.
        if (activity instanceof BookYourBerthActivity || activity instanceof BookingTableReservation ||
                activity instanceof BookParkTicketActivity) {
            Intent choosePaymentOption = new Intent(activity, ChoosePaymentOptionActivity.class);
            choosePaymentOption.putExtra("allUserCardsBundle", allUserCardsResult);
            choosePaymentOption.putExtra("shoppingCartIdBundle", auctionId);
            if (parkOfferResponse != null) {
                choosePaymentOption.putExtra("confirmParkOfferResponse", parkOfferResponse);
            }
            // Request code 159 marks the payment-option screen's answer for the calling activity.
            activity.startActivityForResult(choosePaymentOption, 159);
        } else {
            // This branch needs listView, which only the first constructor sets; a new adapter is
            // built each time and stays empty when the fetch failed.
            MyCardsAdapter myCardsAdapter = new MyCardsAdapter(sc, listView, activity);
            if (allUserCardsResult != null) {
                myCardsAdapter.addAll(allUserCardsResult.getCardDataList());
            }
            listView.setAdapter(myCardsAdapter);
        }

        if (progressBar != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            }, 500);
        }
    }
}
