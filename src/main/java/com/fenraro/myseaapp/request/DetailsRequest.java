/*
 * Loads the details of one point of interest from the server, hands them to the application and
 * opens the details screen configured for the point's bucket. doInBackground makes several
 * blocking calls in turn: the details request, a favourite-list check and, for berth-bookable
 * points, up to three reservation proposal requests that move the dates forward until an offer
 * comes back. onPostExecute then opens the payment screen for JUST_PAYMENT or the bucket's
 * configured activity, or it shows an error toast. The yacht, date and auction type fields may be
 * replaced by defaults while the task runs.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.BookYourBerthActivity;
import com.fenraro.myseaapp.activities.DetailsDefaultActivity;
import com.fenraro.myseaapp.activities.ExploreActivity;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionType;
import com.fenraro.myseaapp.persistence.rest.berthbooking.ReservationProposalResult;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.request.favoritelist.IsInFavoriteListsRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DetailsRequest extends AsyncTask<Void, Void, PoiDetailsRest> {

    private final String pathDetailsExt = "/v1/details/poi";
    private Activity activity;
    private View progressBar;
    private String poiUuid;
    private String poiBucket;
    private MySeaApp app;
    private YachtRest yacht;
    private Date dateFrom;
    private Date dateTo;
    private AuctionType auctionType;
    /**
     * When set, this proposal is attached to the result as it is and no proposal request is sent.
     */
    private ReservationProposalResult acceptedProposal;

    /**
     * Plain details lookup: with no yacht, dates or auction type, a berth-bookable point gets
     * defaults filled in by doInBackground.
     */
    public DetailsRequest(MySeaApp app, Activity activity, View progressBar, String poiUuid, String poiBucket) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.poiUuid = poiUuid;
        this.poiBucket = poiBucket;
        this.app = app;
    }

    public DetailsRequest(MySeaApp app, Activity activity, View progressBar, String poiUuid, String poiBucket,
                          YachtRest yacht, Date dateFrom, Date dateTo, AuctionType auctionType) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.poiUuid = poiUuid;
        this.poiBucket = poiBucket;
        this.app = app;
        this.yacht = yacht;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.auctionType = auctionType;
    }

    public DetailsRequest(MySeaApp app, Activity activity, View progressBar, String poiUuid, String poiBucket,
                          YachtRest yacht, Date dateFrom, Date dateTo, AuctionType auctionType, ReservationProposalResult acceptedProposal) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.poiUuid = poiUuid;
        this.poiBucket = poiBucket;
        this.app = app;
        this.yacht = yacht;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.auctionType = auctionType;
        this.acceptedProposal = acceptedProposal;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //Check network connection
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            // The progress view is hidden here because a cancelled task never reaches
            // onPostExecute, which otherwise hides it.
            progressBar.setVisibility(View.GONE);
            cancel(true);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected PoiDetailsRest doInBackground(Void... arg0) {
        try {
            Map<String, String> parms = new HashMap<String, String>();
            parms.put("token", app.getSecurityContext().getToken());
            parms.put("uuid", poiUuid);
            parms.put("bucket", poiBucket);
            parms.put("locale", app.getSecurityContext().getUser().getLocale());

            //Send Rest request
            RestClientRequest detailsRequest = new RestClientRequest(pathDetailsExt,  parms);
            String response = detailsRequest.sendRequest();

            PoiDetailsRest result = new PoiDetailsRest();

            result = result.getValuesFromJson(activity, response, app.getSecurityContext().getUser().getLocale());

            // The parsed details go to the application before the favourite check and the proposal
            // steps below run.
            app.setPoiDetails(result);

            // This is called directly rather than through execute, so it runs on this background
            // thread before the proposal steps.
            new IsInFavoriteListsRequest(activity,
                    app.getSecurityContext().getToken(), poiUuid, poiBucket, app.getSecurityContext().getUser().getLocale()).inFavoriteListsRequest();

            if(acceptedProposal != null) {
                result.setReservationProposalResult(acceptedProposal);
            }
            else if((result.getBerthBooking() != null && result.getBerthBooking()) || (result.getBookBerthOnSpot() != null && result.getBookBerthOnSpot())) {

                // If the yacht or either date is missing, all three are replaced, even a yacht the
                // caller gave. The yacht comes from the security context and the stay runs one
                // day, from now until the same time tomorrow.
                if(yacht == null || dateFrom == null || dateTo == null) {
                    yacht = app.getSecurityContext().getYacht();

                    Calendar cal = Calendar.getInstance();
                    cal.setTime(new Date());
                    cal.add(Calendar.DAY_OF_MONTH, 1);
                    dateFrom = new Date();
                    dateTo = cal.getTime();
                }

                if (auctionType == null) {
                    // This is the default for the proposal requests. onPostExecute reads this
                    // field later, and the default does not match JUST_PAYMENT.
                    auctionType = AuctionType.BERTH_BOOKABLE_V3;
                }

                ReservationProposalResult reservationProposalResult = new ReservationProposalRequest(
                        app, activity, progressBar, poiUuid, poiBucket, yacht, dateFrom, dateTo, auctionType
                ).reservationProposalRequest();

                // Without an offer, retry with the dates moved one day later
                for (int i = 0; i < 2; i ++) {
                    // The loop allows at most two retries, so at most three proposal requests in
                    // all. Each retry moves dateFrom one day later and sets dateTo one day after
                    // the new dateFrom, so a longer stay shrinks to one night. For example, days 1
                    // to 5 become days 2 to 3, then days 3 to 4.
                    if (reservationProposalResult == null || reservationProposalResult.getOffer() == null) {

                        Calendar calAddDays = Calendar.getInstance();
                        calAddDays.setTime(dateFrom);
                        calAddDays.add(Calendar.DAY_OF_MONTH, 1);
                        dateFrom = calAddDays.getTime();

                        calAddDays = Calendar.getInstance();
                        calAddDays.setTime(dateFrom);
                        calAddDays.add(Calendar.DAY_OF_MONTH, 1);
                        dateTo = calAddDays.getTime();

                        reservationProposalResult = new ReservationProposalRequest(
                                app, activity, progressBar, poiUuid, poiBucket, yacht, dateFrom, dateTo, auctionType
                        ).reservationProposalRequest();

                        if (reservationProposalResult != null && reservationProposalResult.getOffer() != null)
                            break;
                    }
                    else
                        break;
                }

                // This can store null, or a proposal without an offer, when all three requests
                // came back empty.
                result.setReservationProposalResult(reservationProposalResult);
            }

            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Any exception above, including a failed details parse, ends here and yields null.
        // onPostExecute reports null with the generic failure toast.
        return null;
    }

    @Override
    protected void onPostExecute(PoiDetailsRest result) {
        super.onPostExecute(result);

        if(result != null) {
            Class requestedClass;

            if(result.getErrorCode() == null) {

                if(AuctionType.JUST_PAYMENT.equals(auctionType)) {
                    Intent intent = new Intent(activity, BookYourBerthActivity.class);
                    // The payment screen is opened with request code 42982, distinct from the 48
                    // used for the details screens below.
                    activity.startActivityForResult(intent, 42982);
                }
                else {
                    try {
                        //Details activity class configured for this bucket
                        Field field = R.string.class.getField("type_" + poiBucket);
                        String fragmentClassString = activity.getResources().getString(field.getInt(field));
                        ClassLoader cLoader = ExploreActivity.class.getClassLoader();
                        requestedClass = cLoader.loadClass(fragmentClassString);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        requestedClass = DetailsDefaultActivity.class;
                    }

                    Intent intent = new Intent(activity, requestedClass);
                    activity.startActivityForResult(intent, 48);
                }
            }
            else {
                // The server sent an error code, so its message is shown and no screen is opened.
                Toast.makeText(activity, result.getError(), Toast.LENGTH_LONG).show();
            }
        }
        else {
            Toast.makeText(activity, R.string.request_faled_text, Toast.LENGTH_LONG).show();
        }

        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        };
        // The progress view is hidden one second later on every path that reaches onPostExecute.
        handler.postDelayed(r, 1000);
    }

}
