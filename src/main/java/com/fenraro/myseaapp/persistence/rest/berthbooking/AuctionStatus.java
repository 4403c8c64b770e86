/*
 * Lists the states an auction can be in and adds a lenient lookup from the status's text form.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

public enum AuctionStatus {
    LOCKED,
    PAID_WAITING_FOR_RESPONSE,
    SOLD,
    EXPIRED,
    EXPIRED_TIMER,
    REJECTED,
    WAITING_FOR_PRICE,
    WAITING_FOR_PRICE_CONFIRMATION,
    LOCKED_PRICE_CONFIRMATION;


    /**
     * valueOf throws for null or unknown names. Both cases are caught here, the stack trace is
     * printed and null is returned.
     */
    public static AuctionStatus valueForString(String aStatus) {
        try {
            return AuctionStatus.valueOf(aStatus);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
