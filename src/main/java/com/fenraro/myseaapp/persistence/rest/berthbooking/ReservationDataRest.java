/*
 * Request body for reserving an offer, built from the session's security context and a reservation
 * proposal: session token, offer ids, yacht, locale, optional voucher code, auction id and the
 * table reservation's arrival time, head count and phone. The constructor sets every field; the
 * setters let callers change any of them afterwards.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.interfaces.RestClassRequest;

import java.util.List;

public class ReservationDataRest implements RestClassRequest {
	private String token;
	private List<Long> offers;
	private String voucherCode; // nullable
	private String locale;
	private String yachtUuid;
    private String auctionType;
    private Long auctionId;
    // table reservation
    private String arrivalTime;
    private Integer numberOfPersons;
    private String phone;
    private String phoneCountryCode;

    /**
     * Takes the offer's offersList reference itself; OfferRest.setSelectedBerth swaps in a new
     * list rather than changing the old one, so the berth must be chosen before this request is
     * built. The proposal's offer, yacht and table reservation and the context's user must all be
     * non-null, as each is dereferenced.
     */
    public ReservationDataRest(SecurityContext sc,ReservationProposalResult rpr,Long auctionId){
        this.token=sc.getToken();
        this.offers=rpr.getOffer().getOffersList();
        // Fixed by this constructor; only setAuctionType changes it.
        this.auctionType="PAY_IMMEDIATELY";
        this.yachtUuid=rpr.getYacht().getYachtUuid();
        // The voucher code goes into the request only when a voucher exists and reports success;
        // otherwise voucherCode stays null.
        if (rpr.getOffer().getVoucher()!= null && rpr.getOffer().getVoucher().getSuccess())
            this.voucherCode=rpr.getOffer().getVoucher().getVoucherCode();
        this.locale=sc.getUser().getLocale();
        this.auctionId=auctionId;
        this.arrivalTime=rpr.getTableReservation().getReservationTimeAsString();
        this.numberOfPersons=rpr.getTableReservation().getNumberOfPersons();
        this.phone=rpr.getTableReservation().getPhone();
        this.phoneCountryCode=rpr.getTableReservation().getPhoneCountryCode();
    }

    public String getArrivalTime() { return arrivalTime; }
    public void setArrivalTime(String arrivalTime) { this.arrivalTime = arrivalTime; }
    public Long getAuctionId() { return auctionId; }
    public void setAuctionId(Long auctionId) { this.auctionId = auctionId; }
    public String getAuctionType() { return auctionType; }
    public void setAuctionType(String auctionType) { this.auctionType = auctionType; }
    public String getLocale() { return locale; }
    public void setLocale(String locale) { this.locale = locale; }
    public Integer getNumberOfPersons() { return numberOfPersons; }
    public void setNumberOfPersons(Integer numberOfPersons) { this.numberOfPersons = numberOfPersons; }
    public List<Long> getOffers() { return offers; }
    public void setOffers(List<Long> offers) { this.offers = offers; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getPhoneCountryCode() { return phoneCountryCode; }
    public void setPhoneCountryCode(String phoneCountryCode) { this.phoneCountryCode = phoneCountryCode; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getVoucherCode() { return voucherCode; }
    public void setVoucherCode(String voucherCode) { this.voucherCode = voucherCode; }
    public String getYachtUuid() { return yachtUuid; }
    public void setYachtUuid(String yachtUuid) { this.yachtUuid = yachtUuid; }
}
