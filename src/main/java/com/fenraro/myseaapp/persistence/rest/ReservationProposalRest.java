/*
 * Builds the request body for a reservation proposal by flattening a SecurityContext and a
 * ReservationProposalResult into strings, lists and a tip amount. The full constructor takes the
 * token and user locale from the context, the stay dates and yacht dimensions from the result, and
 * the chosen services, tip and people requirements from the result's offer. It leaves loyaltyCode
 * and auctionId for the setters. The no-argument constructor and the getter and setter pairs let
 * each field be filled or read on its own. Dates and measurements travel as preformatted text, not
 * as Date or BigDecimal values.
 */
package com.fenraro.myseaapp.persistence.rest;

import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionType;
import com.fenraro.myseaapp.persistence.rest.berthbooking.PeopleRequirementRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.ReservationProposalResult;
import com.fenraro.myseaapp.persistence.rest.interfaces.RestClassRequest;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.List;

public class ReservationProposalRest implements RestClassRequest {

    /**
     * Shared day.month.four-digit-year formatter used for both dateFrom and dateTo, so the two
     * dates of one request always have the same text layout.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");

    private String token;
    private String poiUuid;
    private String poiType;

    /**
     * Holds the constant name of the AuctionType given to the constructor, not the enum value
     * itself.
     */
    private String auctionType;

    private String locale;

    private String dateFrom;
    private String dateTo;

    private String yachtUuid;

    /**
     * The full constructor fills length, beam and draft with decimal strings that have exactly two
     * fraction digits.
     */
    private String length;
    private String beam;
    private String draft;

    private String boatCategoryId;

    private String voucherCode;

    private String loyaltyCode;

    /**
     * Ids of the selected additional services; stays null when the offer carries no
     * additional-services object.
     */
    private List<Long> selectedServices;

    private BigDecimal tipAmount;

    /**
     * Neither constructor sets this; only setAuctionId fills it.
     */
    private Long auctionId;

    private List<PeopleRequirementRest> peopleRequirements;

    public ReservationProposalRest() {
        super();
    }

    /**
     * Dereferences context.getUser(), result.getYacht(), result.getOffer() and each yacht
     * dimension, so all of them must be non-null. voucherCode may be null and is copied as it is.
     */
    public ReservationProposalRest(SecurityContext context, ReservationProposalResult result, String poiUuid, String poiType, String voucherCode, AuctionType auctionType) {
        this.token = context.getToken();
        this.locale = context.getUser().getLocale();
        this.poiUuid = poiUuid;
        this.poiType = poiType;
        // name() gives the declared constant name, so renaming an AuctionType constant changes the
        // text that is sent.
        this.auctionType = auctionType.name();
        this.dateFrom = sdf.format(result.getDateFrom());
        this.dateTo = sdf.format(result.getDateTo());
        this.yachtUuid = result.getYacht().getYachtUuid();
        // setScale(2, HALF_UP) rounds to two decimals: 12.345 becomes 12.35, 12.344 becomes 12.34
        // and 9 becomes 9.00. toPlainString keeps exponent notation out, so a value of 1E+1 is
        // written as 10.00.
        this.length = result.getYacht().getLength().setScale(2, RoundingMode.HALF_UP).toPlainString();
        this.beam = result.getYacht().getBeam().setScale(2, RoundingMode.HALF_UP).toPlainString();
        this.draft = result.getYacht().getDraft().setScale(2, RoundingMode.HALF_UP).toPlainString();
        this.boatCategoryId = result.getYacht().getYachtCategoryUuid();
        this.voucherCode = voucherCode;
        // Only the additional-services object is null-checked; tip amount and people requirements
        // are copied from the offer even when they are null.
        if (result.getOffer().getAdditionalServicesRest() != null) {
            selectedServices = result.getOffer().getAdditionalServicesRest().getAllSelectedIds();
        }
        tipAmount = result.getOffer().getTipAmount();
        peopleRequirements = result.getOffer().getPeopleRequirements();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPoiUuid() {
        return poiUuid;
    }

    public void setPoiUuid(String poiUuid) {
        this.poiUuid = poiUuid;
    }

    public String getPoiType() {
        return poiType;
    }

    public void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public String getAuctionType() {
        return auctionType;
    }

    public void setAuctionType(String auctionType) {
        this.auctionType = auctionType;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public String getYachtUuid() {
        return yachtUuid;
    }

    public void setYachtUuid(String yachtUuid) {
        this.yachtUuid = yachtUuid;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getBeam() {
        return beam;
    }

    public void setBeam(String beam) {
        this.beam = beam;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getBoatCategoryId() {
        return boatCategoryId;
    }

    public void setBoatCategoryId(String boatCategoryId) {
        this.boatCategoryId = boatCategoryId;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getLoyaltyCode() {
        return loyaltyCode;
    }

    public void setLoyaltyCode(String loyaltyCode) {
        this.loyaltyCode = loyaltyCode;
    }

    public List<Long> getSelectedServices() {
        return selectedServices;
    }

    public void setSelectedServices(List<Long> selectedServices) {
        this.selectedServices = selectedServices;
    }

    public BigDecimal getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(BigDecimal tipAmount) {
        this.tipAmount = tipAmount;
    }

    public Long getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(Long auctionId) {
        this.auctionId = auctionId;
    }

    public List<PeopleRequirementRest> getPeopleRequirements() {
        return peopleRequirements;
    }

    public void setPeopleRequirements(List<PeopleRequirementRest> peopleRequirements) {
        this.peopleRequirements = peopleRequirements;
    }

    /**
     * Lists every field in declaration order, with the string fields in single quotes.
     */
    @Override
    public String toString() {
        return "ReservationProposalRest{" +
                "token='" + token + '\'' +
                ", poiUuid='" + poiUuid + '\'' +
                ", poiType='" + poiType + '\'' +
                ", auctionType='" + auctionType + '\'' +
                ", locale='" + locale + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", yachtUuid='" + yachtUuid + '\'' +
                ", length='" + length + '\'' +
                ", beam='" + beam + '\'' +
                ", draft='" + draft + '\'' +
                ", boatCategoryId='" + boatCategoryId + '\'' +
                ", voucherCode='" + voucherCode + '\'' +
                ", loyaltyCode='" + loyaltyCode + '\'' +
                ", selectedServices=" + selectedServices +
                ", tipAmount=" + tipAmount +
                ", auctionId=" + auctionId +
                ", peopleRequirements=" + peopleRequirements +
                '}';
    }
}
