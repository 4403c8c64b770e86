/*
 * Request body for asking a price on a reservation proposal. The constructor copies the session
 * token and user locale from the SecurityContext, and the offer ids, auction type and yacht id
 * from the proposal. Arrival time, marina message and push token start as null and are filled in
 * through setters.
 */
package com.fenraro.myseaapp.persistence.request;

import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.ReservationProposalResult;
import com.fenraro.myseaapp.persistence.rest.interfaces.RestClassRequest;

import java.util.List;

public class AskForPriceReservationRequestRest implements RestClassRequest {

    private String token;
    private List<Long> offers;
    private String auctionType;
    private String locale;
    private String yachtUuid;
    private String estimatedTimeOfArrival;
    private String messageToMarina;
    private String pushToken;

    /**
     * Leaves every field null; the two-argument constructor calls it first.
     */
    public AskForPriceReservationRequestRest() {
    }

    /**
     * Needs a proposal whose offer, auction type and yacht are non-null, since each is
     * dereferenced. The auction type is stored as its enum name string rather than as the enum.
     */
    public AskForPriceReservationRequestRest(SecurityContext sc, ReservationProposalResult rpResult) {
        this();
        this.token = sc.getToken();
        this.offers = rpResult.getOffer().getOffersList();
        this.auctionType = rpResult.getOffer().getAuctionType().name();
        this.locale = sc.getUser().getLocale();
        this.yachtUuid = rpResult.getYacht().getYachtUuid();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<Long> getOffers() {
        return offers;
    }

    public String getAuctionType() {
        return auctionType;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getYachtUuid() {
        return yachtUuid;
    }

    public void setEstimatedTimeOfArrival(String estimatedTimeOfArrival) {
        this.estimatedTimeOfArrival = estimatedTimeOfArrival;
    }

    public String getEstimatedTimeOfArrival() {
        return estimatedTimeOfArrival;
    }

    public String getMessageToMarina() {
        return messageToMarina;
    }

    public void setMessageToMarina(String messageToMarina) {
        this.messageToMarina = messageToMarina;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    /**
     * Prints all eight fields; unset ones appear as null.
     */
    @Override
    public String toString() {
        return "AskForPriceReservationRequestRest{" +
                "token='" + token + '\'' +
                ", offers=" + offers +
                ", auctionType='" + auctionType + '\'' +
                ", locale='" + locale + '\'' +
                ", yachtUuid='" + yachtUuid + '\'' +
                ", estimatedTimeOfArrival='" + estimatedTimeOfArrival + '\'' +
                ", messageToMarina='" + messageToMarina + '\'' +
                ", pushToken='" + pushToken + '\'' +
                '}';
    }
}
