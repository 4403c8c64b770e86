/*
 * Request body for an immediate payment with a payment token. It combines session data, an
 * auction's price, payment method and id, and a proposal's offers, yacht, voucher and table
 * reservation. The constructor derives every field except test, which stays null unless setTest is
 * called. Every field has a setter, and the four table-reservation fields are also public.
 */
package com.fenraro.myseaapp.persistence.request;

import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.ReservationProposalResult;
import com.fenraro.myseaapp.persistence.rest.interfaces.RestClassRequest;

import java.util.List;

public class PayBerthRest implements RestClassRequest {

    private String token;
    private String locale;
    private String paymentToken;
    private String amount;
    private String authorizationType;
    private String currencyType;
    private String payload;
    private Boolean test;
    private List<Long> offers;
    private String yachtUuid;
    private String auctionType;

    private String voucherCode;


    public String arrivalTime;
    public Integer numberOfPersons;
    public String phone;
    public String phoneCountryCode;

    /**
     * Needs a non-null session user, auction price and id, and a proposal whose offer, yacht and
     * table reservation are non-null, since each is dereferenced without checks.
     */
    public PayBerthRest(SecurityContext sc, String paymentToken, AuctionRest auction, ReservationProposalResult proposal) {
        this.token = sc.getToken();
        this.locale = sc.getUser().getLocale();
        this.paymentToken = paymentToken;
        // The amount is the euro price in plain notation: a BigDecimal of 1.5E+2 becomes "150" and
        // 12.50 stays "12.50". It matches the fixed EUR currency set below.
        this.amount = auction.getPriceInEUR().toPlainString();
        this.authorizationType = auction.getPaymentMethod();
        this.currencyType = "EUR";
        // The auction id is sent as the payload string, so id 42 becomes "42"; a null id would
        // throw here.
        this.payload = auction.getAuctionId().toString();
        this.offers = proposal.getOffer().getOffersList();
        this.yachtUuid = proposal.getYacht().getYachtUuid();
        // Fixed to PAY_IMMEDIATELY, whatever auction type the proposal's offer holds.
        this.auctionType = "PAY_IMMEDIATELY";
        // Only a voucher that reported success contributes its code; otherwise voucherCode stays
        // null.
        if (proposal.getOffer().getVoucher() != null && proposal.getOffer().getVoucher().getSuccess()) {
            this.voucherCode = proposal.getOffer().getVoucher().getVoucherCode();
        }
        // Arrival time, party size and phone come from the proposal's table reservation, and the
        // arrival time is taken already formatted as a string.
        this.arrivalTime = proposal.getTableReservation().getReservationTimeAsString();
        this.numberOfPersons = proposal.getTableReservation().getNumberOfPersons();
        this.phone = proposal.getTableReservation().getPhone();
        this.phoneCountryCode = proposal.getTableReservation().getPhoneCountryCode();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAuthorizationType() {
        return authorizationType;
    }

    public void setAuthorizationType(String authorizationType) {
        this.authorizationType = authorizationType;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    /**
     * null unless set, since the constructor never assigns it.
     */
    public Boolean getTest() {
        return test;
    }

    public void setTest(Boolean test) {
        this.test = test;
    }

    public List<Long> getOffers() {
        return offers;
    }

    public void setOffers(List<Long> offers) {
        this.offers = offers;
    }

    public String getYachtUuid() {
        return yachtUuid;
    }

    public void setYachtUuid(String yachtUuid) {
        this.yachtUuid = yachtUuid;
    }

    public String getAuctionType() {
        return auctionType;
    }

    public void setAuctionType(String auctionType) {
        this.auctionType = auctionType;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public Integer getNumberOfPersons() {
        return numberOfPersons;
    }

    public void setNumberOfPersons(Integer numberOfPersons) {
        this.numberOfPersons = numberOfPersons;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }
}
