/*
 * Holds the app-wide string constants: keys and names that other classes share, so a value written
 * under one key can be read back under the same text, plus the two payment result addresses at the
 * end. Every field is a public static final String set from a literal, so each is a compile-time
 * constant that Java copies into the classes using it; after changing a value, those classes must
 * be recompiled for the change to take effect.
 */
package com.fenraro.myseaapp.util;

public class CommonVariables {

    /**
     * Only the literal text matters when keys are matched; the constant names are labels for code,
     * so renaming a constant keeps its key while editing the string changes it.
     */
    public static final String ADD_CARD_REQUEST = "addCardRequest";
    public static final String AROUND_ME_UUID = "AroundMe";
    public static final String BERTH_BOOKING_WHERE = "berthBookingWhere";
    public static final String BERTH_BOOKED_CODE = "berthBookedCode";
    public static final String CLIENT_BERTHS = "clientBerths";
    public static final String PREF_NAME = "MySeaPreferences";
    public static final String FACEBOOK_LOGIN = "facebookLOgin";
    public static final String LOGGED_USER_PICTURE = "userPicture";
    public static final String MAP_ACTION_TYPE = "mapActionType";
    public static final String PASSWORD = "password";
    public static final String PAY_BERTH_AROUND_ME = "payBerthAroundMe";
    public static final String PAY_BERTH_LOCATIONS = "payBerthLocations";
    public static final String PAYMENT_OPTION = "paymentOption";
    public static final String PICTURE_URL = "pictureURL";
    public static final String POI_CATEGORIES = "poiCategories";
    public static final String PROFILE_OF_SOME_USER_PICTURE = "viewedUserProfilePicture";
    public static final String REGISTRATION_FIELD = "registration";
    public static final String SECURITY_CONTEXT = "securityContext";
    public static final String TOKEN = "token";
    public static final String TURN_OFF_APP = "logout";
    public static final String USER_LOCALE = "locale";
    public static final String USERNAME = "username";
    public static final String USER_SHOWN_NAME = "userShownName";
    public static final String VOUCHER_WALLET = "voucherWallet";
    public static final String YACHT_USAGES = "yachtUsages";
    public static final String YACHT_CATEGORIES = "yachtCategories";
    public static final String YACHT_CATALOG_LAST_UPDATE = "yachtCatalogLatUpdate";
    public static final String YACHT_MATERIALS = "yachtMaterials";
    public static final String YACHT_FUEL_TYPE = "yachtFuelTypes";

    public static final String LEGAL_NOTE = "legalNote";
    public static final String ADDITIONAL_TERMS = "additionalTerms";
    public static final String PICTURE_DESCRIPTION = "pictureDescription";
    public static final String PICTURE_OBJECT = "pictureObject";
    public static final String PICTURE_POSITION = "picturePosition";
    public static final String PRIVACY_POLICY = "privacyPolicy";
    public static final String TERMS_AND_CONDITIONS = "termsAndConditions";
    public static final String PARK_OFFER_CONFIRM = "confirmParkOfferResponse";
    public static final String PARK_ID = "parkId";
    public static final String PARK_OFFERS = "parkOffers";
    public static final String PARK_OFFER_CHOSEN_YACHT = "parkOfferChosenYacht";
    public static final String PARK_AVAILABILITY = "availableParks";
    public static final String PARK_TICKET_DETAILS = "parkTicketDetails";


    /**
     * The two EXTRA_ constants follow the same rule: distinct literals keep them apart from each
     * other and from every key above, since a duplicated string would address the same entry.
     */
    public static final String EXTRA_CLIENT_BERTH_OBJECT = "extraClientBerthObject";
    public static final String EXTRA_REVOKE_CLIENT_BERTH_OBJECT = "extraRevokeClientBerthObject";

    //region PAYMENT
    public static final String PAYMENT_SUCCESS_URL = "https://shop.example/success";
    public static final String PAYMENT_ERROR_URL = "https://shop.example/error";
    //endregion
}
