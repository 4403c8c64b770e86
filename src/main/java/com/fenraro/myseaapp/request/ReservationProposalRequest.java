/*
 * Fetches a berth reservation proposal for a yacht and date range in the background and hands the
 * result to the activity that started it. The constructors take either an auction id alone, a
 * yacht with dates, or an earlier proposal whose offer supplies selected services, tip, arrival
 * time and people requirements. onPreExecute cancels the task when offline. Otherwise
 * doInBackground calls reservationProposalRequest, which fills in a missing yacht and dates, posts
 * the request and parses the JSON reply. onPostExecute then routes the result by activity type or
 * shows the server error, and hides the progress bar one second later.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.AdditionalServicesActivity;
import com.fenraro.myseaapp.activities.BookYourBerthActivity;
import com.fenraro.myseaapp.activities.PayBerthActivity;
import com.fenraro.myseaapp.persistence.rest.ReservationProposalRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionType;
import com.fenraro.myseaapp.persistence.rest.berthbooking.PeopleRequirementRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.ReservationProposalResult;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Request for retrieving reservation proposal for the selected yacht
 *
 */
public class ReservationProposalRequest extends AsyncTask<Void, Void, ReservationProposalResult> {

    /**
     * Endpoint path handed to RestClientRequest for the proposal call.
     */
    private final String pathBerthBookingExt = "/v3/berthReservation/reservationProposal";

    private MySeaApp app;
    private Activity activity;
    private View progressBar;

    private String poiUuid;
    private String poiBucket;
    private YachtRest yacht;
    private Date dateFrom;	
    private Date dateTo;
    private Long auctionId;
    private AuctionType auctionType;
    /**
     * Ids of the selected additional services, sent only when non-null.
     */
    private List<Long> additionalServices;
    /**
     * Set only from an earlier offer; it is passed to setTipAmount even when it stays null.
     */
    private BigDecimal tipAmount;
    private String voucherCode;
    /**
     * Arrival time from an earlier offer, copied back into the new offer when the server's reply
     * has none.
     */
    private String estimatedTimeOfArrival;
    private List<PeopleRequirementRest> peopleRequirements;
    private List<Long> people;

    /**
     * Dates reach the server as day.month.year strings with two-digit day and month, so only the
     * calendar day of each Date is sent.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");

    /**
     * Auction-id form: yacht and dates stay null, so reservationProposalRequest falls back to the
     * session yacht and a today-to-tomorrow range, and the auction type is fixed to
     * BERTH_BOOKABLE_V3.
     */
    public ReservationProposalRequest(MySeaApp app, Activity activity, View progressBar, Long auctionId) {
        this.app = app;
        this.activity = activity;
        this.progressBar = progressBar;
        this.auctionId = auctionId;

        this.auctionType = AuctionType.BERTH_BOOKABLE_V3;
    }

    /**
     * Form for a first proposal that already carries the ids of the chosen additional services.
     */
    public ReservationProposalRequest(MySeaApp app, Activity activity, View progressBar, String poiUuid, String poiBucket, YachtRest yacht, Date dateFrom,
            Date dateTo, AuctionType auctionType, List<Long> additionalServices) {
        this.app = app;
        this.activity = activity;
        this.progressBar = progressBar;

        this.poiUuid = poiUuid;
        this.poiBucket = poiBucket;
        this.yacht = yacht;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.auctionType = auctionType;
        this.additionalServices = additionalServices;
    }

    /**
     * Rebuilds a request from an earlier proposal rp, for example to add a voucher. Yacht and
     * dates come from rp, and the offer, when present, supplies services, tip, arrival time and
     * people requirements. rp itself must not be null.
     */
    public ReservationProposalRequest(MySeaApp app, Activity activity, View progressBar, String poiUuid, String poiBucket, ReservationProposalResult rp,
            String voucherCode, AuctionType auctionType) {
        this.app = app;
        this.activity = activity;
        this.progressBar = progressBar;
        this.poiUuid = poiUuid;
        this.poiBucket = poiBucket;
        this.yacht = rp.getYacht();
        this.dateFrom = rp.getDateFrom();
        this.dateTo = rp.getDateTo();		
        this.voucherCode = voucherCode;
        this.auctionType = auctionType;

        if (rp.getOffer() != null) {
            if (rp.getOffer().getAdditionalServicesRest() != null) {
                this.additionalServices = rp.getOffer().getAdditionalServicesRest().getAllSelectedIds();
            }
            if(rp.getOffer().getTipAmount() != null) {
                this.tipAmount = rp.getOffer().getTipAmount();
            }
            this.estimatedTimeOfArrival = rp.getOffer().getEstimatedTimeOfArrival(); 
            this.peopleRequirements = rp.getOffer().getPeopleRequirements();
        }
    }

    /**
     * Same as the services form, but selectedServices is never set.
     */
    public ReservationProposalRequest(MySeaApp app, Activity activity, View progressBar, String poiUuid, String poiBucket, YachtRest yacht, Date dateFrom,
            Date dateTo, AuctionType auctionType) {
        this.app = app;
        this.activity = activity;
        this.progressBar = progressBar;

        this.poiUuid = poiUuid;
        this.poiBucket = poiBucket;
        this.yacht = yacht;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.auctionType = auctionType;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // When offline the task is cancelled before any request, and AsyncTask then skips
        // onPostExecute, so no toast or dialog appears.
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            progressBar.setVisibility(View.GONE);
            cancel(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ReservationProposalResult doInBackground(Void... params) {
        // Any exception while building, sending or parsing becomes null, which onPostExecute
        // reports with the request-failed toast.
        try {
            return reservationProposalRequest();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(ReservationProposalResult result) {
        super.onPostExecute(result);

        // Three outcomes: null gives a generic toast, an error code gives a dialog titled with the
        // server's message, and otherwise the result goes to the calling screen.
        if (result != null) {
            if (result.getErrorCode() == null) {
                // BookYourBerthActivity shows the result and also caches it in the POI details.
                // AdditionalServicesActivity only caches it and closes itself. Any other activity
                // type receives nothing.
                if (activity instanceof BookYourBerthActivity) {
                    ((BookYourBerthActivity) activity).fillParams(result, true);
                    app.getPoiDetails().setReservationProposalResult(result);
                } else if (activity instanceof PayBerthActivity) {
                    ((PayBerthActivity) activity).fillReservationResult(result);
                } else if (activity instanceof AdditionalServicesActivity) {
                    app.getPoiDetails().setReservationProposalResult(result);
                    activity.finish();
                }
            } else {
                ContextThemeWrapper ctw = new ContextThemeWrapper( activity, R.style.Theme_MyDialog);
                // The OK listener is empty, so the button only dismisses the dialog.
                new MaterialAlertDialogBuilder(ctw).setTitle(result.getError())
                .setPositiveButton(R.string.OK, (dialog, id) -> {
                    })
                    .show();
            }
        } else {
            Toast.makeText(activity, R.string.request_faled_text, Toast.LENGTH_LONG).show();
        }

        // The progress bar is hidden one second after the branch above has run, whichever branch
        // it was.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 1000L);
    }

    /**
     * Building request parameters and send them to get reservation proposal
     *
     * @return ReservationProposalResult
     */
    public ReservationProposalResult reservationProposalRequest() {
        // If any of yacht, dateFrom or dateTo is missing, all three are replaced, even dates that
        // were given. The yacht comes from the session and the range runs one day from now. For
        // example, a call made on the 10th sends 10.xx.yyyy to 11.xx.yyyy.
        if(yacht == null || dateFrom == null || dateTo == null) {
            yacht = app.getSecurityContext().getYacht();
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            c.add(Calendar.DATE, 1);
            dateFrom = new Date();
            dateTo = c.getTime(); 
        }

        // The session may have no yacht either; then null is returned without a network call, and
        // the failure toast follows.
        if (yacht != null) {
            ReservationProposalRest reservationProposal = new ReservationProposalRest();
            reservationProposal.setToken(app.getSecurityContext().getToken());
            reservationProposal.setPoiUuid(poiUuid);
            reservationProposal.setPoiType(poiBucket);
            // Every constructor sets auctionType, but a null passed in would make name() throw,
            // and doInBackground turns that into a null result.
            reservationProposal.setAuctionType(auctionType.name());
            reservationProposal.setTipAmount(tipAmount);

            reservationProposal.setDateFrom(sdf.format(dateFrom));
            reservationProposal.setDateTo(sdf.format(dateTo));
            // toPlainString avoids scientific notation: a BigDecimal of 1.2E+1 is sent as "12".
            reservationProposal.setLength(yacht.getLength().toPlainString());
            reservationProposal.setBeam(yacht.getBeam().toPlainString());
            reservationProposal.setDraft(yacht.getDraft().toPlainString());
            reservationProposal.setBoatCategoryId(yacht.getYachtCategoryUuid());
            reservationProposal.setYachtUuid(yacht.getYachtUuid());
            // The auction id, services and people requirements are optional and are added only
            // when present.
            if(auctionId != null) {
                reservationProposal.setAuctionId(auctionId);
            }
            if(additionalServices != null) {
                reservationProposal.setSelectedServices(additionalServices);	
            }
            if (peopleRequirements != null) {
                reservationProposal.setPeopleRequirements(peopleRequirements);
            }
           
            // A voucher made only of whitespace is not sent.
            if(voucherCode != null && !voucherCode.trim().isEmpty()) {
                reservationProposal.setVoucherCode(voucherCode);
            }
            reservationProposal.setLocale(app.getSecurityContext().getUser().getLocale());
            RestClientRequest restClientRequest = new RestClientRequest(pathBerthBookingExt, reservationProposal);
            String resultString = restClientRequest.sendRequest();

            // The reply is parsed into a fresh ReservationProposalResult; a null here is returned
            // as is.
            ReservationProposalResult result = new ReservationProposalResult().readJson(resultString);
            if (result != null) {
                // The result records the yacht, dates and auction type that were actually sent,
                // including the fallback values.
                result.setRequestParams(yacht, dateFrom, dateTo, auctionType);

                //keep the estimated time of arrival of the original offer when the response has none
                if (result.getOffer() != null && estimatedTimeOfArrival != null && result.getOffer().getEstimatedTimeOfArrival() == null) {
                    result.getOffer().setEstimatedTimeOfArrival(estimatedTimeOfArrival);	
                }
            }
            return result;
        } else {
            return null;
        }
    }

}
