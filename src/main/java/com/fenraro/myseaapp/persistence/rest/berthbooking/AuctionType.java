/*
 * A fixed set of auction types with constants only and no parsing helper.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

public enum AuctionType {
    PAY_IMMEDIATELY,
    JUST_PAYMENT,
    BERTH_RELEASE,
    AVAILABILITY_ON_REQUEST,
    PRICE_ON_REQUEST,
    BERTH_BOOKABLE_V3;

}
