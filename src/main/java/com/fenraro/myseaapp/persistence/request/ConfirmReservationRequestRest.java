/*
 * Request body that confirms a reservation proposal for a given auction. The three-argument
 * constructor copies session data from the SecurityContext. From the proposal's offer it copies
 * offer ids, auction type, yacht id, voucher, selected extra services, people counts and tip. The
 * remaining fields keep their defaults until set, and the object can be changed through setters
 * and public fields.
 */
package com.fenraro.myseaapp.persistence.request;

import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.PeopleRequirementRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.ReservationProposalResult;
import com.fenraro.myseaapp.persistence.rest.interfaces.RestClassRequest;

import java.math.BigDecimal;
import java.util.List;

public class ConfirmReservationRequestRest implements RestClassRequest {

    private String token;
    private List<Long> offers;
    private String auctionType;
    private String locale;
    private String yachtUuid;
    private String estimatedTimeOfArrival;
    private String messageToMarina;
    private String pushToken;


    /**
     * Public and set by neither constructor, so they stay null unless assigned directly.
     */
    public String positionLatitude;
    public String positionLongitude;

    /**
     * Default callback addresses; as public fields they can be reassigned, though no setter
     * exists.
     */
    public String successUrl = "https://booking.example/success";
    public String errorUrl = "https://booking.example/error";


    private String voucherCode;
    /**
     * Defaults to SHA512 and has no setter, so it is the same on every instance.
     */
    private String wsPaySecurityType = "SHA512";
    private Long auctionId;

    private List<Long> selectedServices;
    private Integer totalNumberOfPeople;
    private List<PeopleRequirementRest> peopleRequirements;

    private BigDecimal tipAmount;

    public ConfirmReservationRequestRest() {
    }

    /**
     * Needs a proposal whose offer, auction type and yacht are non-null, as each is dereferenced;
     * auctionId is stored as given and may be null.
     */
    public ConfirmReservationRequestRest(SecurityContext sc, ReservationProposalResult rpResult, Long auctionId) {
        this();
        this.token = sc.getToken();
        this.offers = rpResult.getOffer().getOffersList();
        this.auctionType = rpResult.getOffer().getAuctionType().name();
        this.locale = sc.getUser().getLocale();
        this.yachtUuid = rpResult.getYacht().getYachtUuid();
        // The code is copied only for a voucher that reported success. A voucher that is present
        // but has success false leaves voucherCode null, the same as having no voucher.
        if (rpResult.getOffer().getVoucher() != null && rpResult.getOffer().getVoucher().getSuccess()) {
            this.voucherCode = rpResult.getOffer().getVoucher().getVoucherCode();
        }
        this.auctionId = auctionId;
        // Without an additional-services object, selectedServices stays null rather than becoming
        // an empty list.
        if (rpResult.getOffer().getAdditionalServicesRest() != null) {
            this.setSelectedServices(rpResult.getOffer().getAdditionalServicesRest().getAllSelectedIds());
        }
        // These three values are copied as they are, so a missing tip stays null, in line with the
        // accessor contract below.
        this.setTotalNumberOfPeople(rpResult.getOffer().getTotalNumberOfPeople());
        this.setPeopleRequirements(rpResult.getOffer().getPeopleRequirements());
        this.setTipAmount(rpResult.getOffer().getTipAmount());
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

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getWsPaySecurityType() {
        return wsPaySecurityType;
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

    public void setAuctionId(Long auctionId) {
        this.auctionId = auctionId;
    }

    public Long getAuctionId() {
        return auctionId;
    }

    public List<Long> getSelectedServices() {
        return selectedServices;
    }

    public void setSelectedServices(List<Long> selectedServices) {
        this.selectedServices = selectedServices;
    }

    public Integer getTotalNumberOfPeople() {
        return totalNumberOfPeople;
    }

    public void setTotalNumberOfPeople(Integer totalNumberOfPeople) {
        this.totalNumberOfPeople = totalNumberOfPeople;
    }

    public List<PeopleRequirementRest> getPeopleRequirements() {
        return peopleRequirements;
    }

    public void setPeopleRequirements(List<PeopleRequirementRest> peopleRequirements) {
        this.peopleRequirements = peopleRequirements;
    }

    /**
     * Gets the tip amount.
     * @return the tip amount, or <code>null</code> if not set
     */
    public BigDecimal getTipAmount() {
        return tipAmount;
    }

    /**
     * Sets the tip amount. Leave <code>null</code> if not set.
     * @param tipAmount the tip amount
     */
    public void setTipAmount(BigDecimal tipAmount) {
        this.tipAmount = tipAmount;
    }
}
