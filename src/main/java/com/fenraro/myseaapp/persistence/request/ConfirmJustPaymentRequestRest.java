/*
 * Payment-confirmation request that extends the shared reservation proposal body. It adds payment
 * callback addresses, a fixed client type, pier details, the vessel position and payment signing
 * settings. The parent constructor receives the session, proposal, arrival time, message, push
 * token and auction type, and this class assigns only its own fields. toString prints those fields
 * and then appends the parent's text.
 */
package com.fenraro.myseaapp.persistence.request;

import com.fenraro.myseaapp.persistence.rest.ReservationProposalRest;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionType;
import com.fenraro.myseaapp.persistence.rest.berthbooking.ReservationProposalResult;
import com.google.android.gms.maps.model.LatLng;

public class ConfirmJustPaymentRequestRest extends ReservationProposalRest {

    /**
     * Fixed per instance with no setters, so every request of this type carries the same success
     * and error addresses.
     */
    private String successUrl = "https://booking.example/success";
    private String errorUrl = "https://booking.example/error";

    private String clientType = "ANDROID";

    private Long partnerId;
    private String pierCode;
    private String pierNumber;
    private String positionLatitude;
    private String positionLongitude;
    private String appVersion;
    private String wsPaySecurityType;

    public ConfirmJustPaymentRequestRest(SecurityContext sc, ReservationProposalResult rpResult, String pierCode, String pierNumber,
                                         LatLng position, String estimatedTimeOfArrival, String messageToMarina, String pushToken,
                                         AuctionType auctionType) {
        // Java requires the super call before any assignment here, so the parent's fields are set
        // first.
        super(sc, rpResult, estimatedTimeOfArrival, messageToMarina, pushToken, auctionType);

        this.pierCode = pierCode;
        this.pierNumber = pierNumber;
        // position must be non-null. Double.toString gives plain decimals for ordinary
        // coordinates, so 45.5 becomes "45.5", but it switches to exponent form below 0.001 in
        // magnitude, so 0.0001 becomes "1.0E-4".
        this.positionLatitude = Double.toString(position.latitude);
        this.positionLongitude = Double.toString(position.longitude);
        // Both values are constants set here rather than taken from the arguments.
        this.appVersion = "315941070";
        this.wsPaySecurityType = "SHA512";
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public String getErrorUrl() {
        return errorUrl;
    }

    public String getClientType() {
        return clientType;
    }

    public Long getPartnerId() {
        return partnerId;
    }

    public String getPierCode() {
        return pierCode;
    }

    public String getPierNumber() {
        return pierNumber;
    }

    public String getPositionLatitude() {
        return positionLatitude;
    }

    public String getPositionLongitude() {
        return positionLongitude;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getWsPaySecurityType() {
        return wsPaySecurityType;
    }

    @Override
    public String toString() {
        return "ConfirmJustPaymentRequestRest{" +
                "successUrl='" + successUrl + '\'' +
                ", errorUrl='" + errorUrl + '\'' +
                ", clientType='" + clientType + '\'' +
                ", partnerId=" + partnerId +
                ", pierCode='" + pierCode + '\'' +
                ", pierNumber='" + pierNumber + '\'' +
                ", positionLatitude='" + positionLatitude + '\'' +
                ", positionLongitude='" + positionLongitude + '\'' +
                ", appVersion='" + appVersion + '\'' +
                '}' + super.toString();
    }
}
