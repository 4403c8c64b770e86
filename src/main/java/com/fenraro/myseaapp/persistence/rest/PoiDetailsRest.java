/*
 * Turns a point-of-interest details response into one object that holds the common attributes plus
 * those that only apply to certain POI types, and can also build a smaller instance from a booking
 * or an auction. getValuesFromJson reads the status first. On success it walks the result object
 * section by section, setting many optional fields only when their key holds a value, and then
 * calls fillResources to pick the icon and info-window images for the bucket. Any other status
 * copies the server's error text and code into the inherited error fields. Favorite-list
 * membership and the reservation proposal can be attached later through setters.
 */
package com.fenraro.myseaapp.persistence.rest;

import android.content.Context;

import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.BookingRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.OfferRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.ReservationProposalResult;
import com.fenraro.myseaapp.util.ImageResources;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>This bean contains all the details of the point of interest required by the application</p>
 * <p/>
 * <p>If you need more POI details just read them from the JSON response and manage this in the UI</p>
 * <p/>
 * <p>It contains also the logic to understand which with of POI is and fill the correct information
 * related to that type.</p>
 * <p/>
 * <p>Most of the information related to a type has a specific prefix in the name (e.g Marina Harbour,
 * Beach, Anchorage, etc.) and the getter methods are named accordingly.</p>
 * <p/>
 * <p>Attention: the POI is using generic names to be used for different entities in order to keep the variables and json parsing compact.
 * For example: the engine type and electricity connector type are both of type InternationalTextRest while in the grid of details
 * we have different screen names (e.g Engine Type, Connector Type) . Therefore check the annotation of the global variable and
 * how it is used in the getter method according to the xml details view. </p>
 * <p/>
 * Attention: this class can be used also for auctions.
 */
public class PoiDetailsRest extends ErrorResult {

	/**
	 * Read from the required "uuid" key, or copied from the POI of a booking or auction.
	 */
	private String uuid;
	/**
	 * POI type read from the required "bucket" key. Its "Beach" value decides how "bottomType" is
	 * parsed, and fillResources uses it to choose the icon and info-window images.
	 */
	private String bucket;
	private PoiTitle title;
	private LocationResult location;
	private User creator;
	/**
	 * Holds only the first entry of the "contributors" array, not the whole list.
	 */
	private User contributor;
	/**
	 * Taken from "contributorsNumber". It stays null when that key is absent or JSON null.
	 */
	private Long numberOfContributors;
	/**
	 * Read without a presence check, so a response lacking "numberOfComments" fails the whole
	 * parse. Its setter lets the count be changed after loading.
	 */
	private Long numberOfComments;
	private GeoPoint position;
	private Boolean needPosition;

	private InternationalTextRest description;
	private InternationalTextRest warning;
	private ShortArticleDescription descriptionArticle;
	/**
	 * Null when the response has no "vouchers". An empty list when the array is empty. Entries
	 * whose readData returns null are skipped.
	 */
	private List<VoucherData> vouchers;
	/**
	 * Never filled by parsing. It holds whatever was passed to the setter.
	 */
	private String descriptionArticleDownloadedHTML;

	/**
	 * After a successful JSON parse this is a list even when there are no media. The booking and
	 * auction constructors set a one-element list that cannot be added to.
	 */
	private List<Media> media;
	private List<SubPoisRest> subpois;
	private List<SubPoisRest> descpois;
	private List<SubPoisRest> nearby;
	/**
	 * Filled from the response key "services", not "facilities".
	 */
	private List<SubPoisRest> facilities;
	private ContactRest owner;
	private List<ContactRest> contacts;
	private List<WorkingHours> workingHours;

	/**
	 * Already resolved to display text in the requested language, chosen through the "text" +
	 * upper-cased language key of each option's name.
	 */
	private List<String> paymentOptions;
	private InternationalTextRest paymentComment;
	private String reservationPossibility;
	/**
	 * Wind directions are kept as the raw "sign" strings of each array entry. The next two lists
	 * use the same form.
	 */
	private List<String> protectionFromWind;
	private List<String> dangerousFromWind;
	private List<String> swellsFrom;
	private Boolean swellDueToShipTraffic;
	private BoatRestriction boatRestriction;
	private String freeForVisitors;

	private List<String> typeOfBerthing;
	private String berthingAssistance;
	/**
	 * Kept as the server's string and not converted to a number.
	 */
	private String numberOfBerthInWater;

	/**
	 * Set only when both "priceInfo" and "priceInfoText" carry values.
	 */
	private PriceInfo priceInfo;
	private FreeOfChargePeriod freeOfChargePeriod;

	/**
	 * Filled only for buckets other than "Beach", where "bottomType" is an array of named entries.
	 * For beaches the same key is read as a single object into beachBottomType.
	 */
	private List<InternationalTextRest> bottomType;
	private InternationalTextRest bottomTypeText;
	private List<InternationalTextRest> holdingOfAnchor;
	private InternationalTextRest holdingOfAnchorText;
	private InternationalTextRest swellDueToShipTrafficText;
	private Security security;

	private List<InternationalTextRest> associations;
	private List<InternationalTextRest> harbourAndMarinaTags;
	private List<InternationalTextRest> anchorageTags;
	private List<InternationalTextRest> pierTags;

	private List<String> vhf;
	private InternationalTextRest registrationProcedure;
	private InternationalTextRest approachComment;

	private List<InternationalTextRest> awards;

	private Boolean portOfEntry;

	/**
	 * Filled from the response key "engineTypes". engineBrands comes from "brands".
	 */
	private List<InternationalTextRest> engineTypes;
	private List<InternationalTextRest> engineBrands;
	/**
	 * Both electricity fields are reached through two getter names each, and each pair returns the
	 * same field.
	 */
	private InternationalTextRest electricityPowerType;
	private InternationalTextRest electricityConnectorType;
	private List<ElectricityRestriction> electricityRestrictions;

	/**
	 * Filled from the lower-case key "beachtype".
	 */
	private List<InternationalTextRest> beachType;
	private InternationalTextRest beachBottomType;
	private InternationalTextRest beachColor;
	private Boolean beachNudist;
	/**
	 * Read from the response key "gayFiendly".
	 */
	private Boolean beachGayFiendly;
	private Boolean beachShadow;
	private Boolean jettyIllumination;

	private InternationalTextRest anchorageType;

	private InternationalTextRest supermarketType;
	private Boolean deliveryService;

	private NauticalServiceServices nauticalServices;
	private Boolean freshBread;
	/**
	 * Filled from the response key "shipShopType".
	 */
	private List<InternationalTextRest> chandleryType;
	private Boolean questionaryExist;
	/**
	 * Primitive longs default to 0. They stay 0 when no questionnaire rating was found, and
	 * getQuestionaryTotalRatingForView treats 0 as no rating.
	 */
	private long totalNumberOfEvaluations;
	private long questionaryTotalRating;
	private Boolean berthBooking;
	private Boolean bookBerthOnSpot;

	/**
	 * Set by the booking and auction constructors. For instances parsed from JSON it stays null
	 * until the setter is called.
	 */
	private ReservationProposalResult reservationProposalResult;

	/**
	 * This is filled only by fillResources when getValuesFromJson reads a POI. It stays null on
	 * instances built from a booking or an auction.
	 */
	private Integer iconResource;
    /**
     * Holds the uuids of the favorite lists that contain this POI. It stays null until
     * setFavoriteLists gets a non-null argument.
     */
    private Set<String> favoriteLists;

	/**
	 * Like iconResource, set only by fillResources, so it is null on instances built from a
	 * booking or an auction.
	 */
	private Integer infoWindowImage;

	/**
	 * Creates an empty instance that getValuesFromJson then fills in place.
	 */
	public PoiDetailsRest() {
	}

	/**
	 * Builds a reduced POI from a booking: identity, title, location, position, one picture,
	 * questionnaire totals and the booking flag. Every other field stays null, including the icon
	 * and info-window resources. The reservation proposal is derived from the booking. A booking
	 * whose getPoi returns null throws a NullPointerException on the next line.
	 */
	public PoiDetailsRest(BookingRest booking) {

        PoiRest poi = booking.getPoi();
        this.uuid = poi.getUuid();
        this.bucket = poi.getType();
        this.title = poi.getTitle();
        this.location = poi.getLocation();
        this.position = poi.getPosition();
        this.needPosition = poi.getNeedPosition();
        // Wraps the single POI picture as the only media entry.
        this.media = Collections.singletonList(new Media(poi.getPicture()));
        // A present rating gives true and copies both totals. A missing rating gives false, and
        // the totals keep their default of 0.
        this.questionaryExist = poi.getQuestionaryRating()!=null ? true : false;
        if (this.questionaryExist) {
            this.totalNumberOfEvaluations = poi.getQuestionaryRating().getTotalNumberOfEvaluations();
            this.questionaryTotalRating = poi.getQuestionaryRating().getTotalRating();
        }
        this.berthBooking = poi.getBerthBooking();
		// The booking is first converted into an offer, and the proposal is built from that offer.
		this.reservationProposalResult = new ReservationProposalResult(new OfferRest(booking));

	}

	/**
	 * Mirrors the booking constructor step by step. The only difference is that the reservation
	 * proposal is built from an offer made from the auction.
	 */
	public PoiDetailsRest(AuctionRest auction) {

		PoiRest poi = auction.getPoi();
		this.uuid = poi.getUuid();
		this.bucket = poi.getType();
		this.title = poi.getTitle();
		this.location = poi.getLocation();
		this.position = poi.getPosition();
		this.needPosition = poi.getNeedPosition();
		this.media = Collections.singletonList(new Media(poi.getPicture()));
		this.questionaryExist = poi.getQuestionaryRating()!=null ? true : false;
		if (this.questionaryExist) {
			this.totalNumberOfEvaluations = poi.getQuestionaryRating().getTotalNumberOfEvaluations();
			this.questionaryTotalRating = poi.getQuestionaryRating().getTotalRating();
		}
		this.berthBooking = poi.getBerthBooking();
		this.reservationProposalResult = new ReservationProposalResult(new OfferRest(auction));

	}

	/**
	 * Fills all the common information related to the point of interest
	 */
	public PoiDetailsRest getValuesFromJson(Context context, String poiDetails, String language) {

		// Any exception in this block, such as malformed JSON or a missing required key, is caught
		// below and turns the return value into null. Fields already assigned before the failure
		// stay on this instance.
		try {
			JSONObject jRoot = new JSONObject(poiDetails);

			// Status 1 is the only value treated as success. Any other value is handled as an
			// error response.
			int status = jRoot.getInt(STATUS);
			if (status == 1) {
				JSONObject result = jRoot.getJSONObject(RESULT);
				uuid = result.getString("uuid");
				bucket = result.getString("bucket");
				// The title object is keyed by the lower-cased language. If the response lacks
				// that language, getJSONObject throws and the whole parse returns null.
				JSONObject poiTitle = result
						.getJSONObject("title")
						.getJSONObject(language.toLowerCase(Locale.getDefault()));

				title = new PoiTitle().readTitle(poiTitle);

				JSONObject jsonLocation = result.getJSONObject("location");
				// The location reader gets the language upper-cased, while the title lookup above
				// uses lower case.
				location = new LocationResult().readLocationFromPoiDetails(jsonLocation, language.toUpperCase(Locale.getDefault()));

				// "creator" is required. It has no presence check, unlike "contributors".
				creator = new User().readData(result.getJSONObject("creator"));

				if(result.has("contributors") && !result.isNull("contributors")){
					JSONArray contributors = result.getJSONArray("contributors");
					// Only index 0 is read. An empty but present array makes getJSONObject throw,
					// which fails the whole parse.
					contributor = new User().readData(contributors.getJSONObject(0));
				}

				if(result.has("contributorsNumber") && !result.isNull("contributorsNumber")){
					numberOfContributors = result.getLong("contributorsNumber");
				}

				numberOfComments = result.getLong("numberOfComments");

				needPosition = result.getBoolean("needPosition");
				// In org.json, isNull is true for a missing key as well as a JSON null, so a
				// position that is absent or null leaves the field unset.
				if (!result.isNull("position")) {
					position = new GeoPoint().readResult(result.getJSONObject("position"));
				}

				if (!result.isNull("descriptionArticle")) {
					descriptionArticle = new ShortArticleDescription().readData(
							result.getJSONObject("descriptionArticle"), language);
				}

				if (result.has("vouchers") && !result.isNull("vouchers")) {
					vouchers = new ArrayList<>();
					JSONArray jVouchers = result.getJSONArray("vouchers");
					if (jVouchers != null) {
						for (int i = 0; i < jVouchers.length(); i++) {
							VoucherData data = new VoucherData();
							// readData may return null for an entry, and such entries are not
							// added.
							data = data.readData(jVouchers.getJSONObject(i));
							if (data != null) {
								vouchers.add(data);
							}
						}
					}
				}

				if (!result.isNull("description")) {
					description = new InternationalTextRest().readJSONObject(result.getJSONObject("description"), false);
				}

				if (!result.isNull("warning")) {
					warning = new InternationalTextRest().readJSONObject(result.getJSONObject("warning"), false);
				}

				// Created before the key check, so getMedia returns an empty list instead of null
				// when the response has no media.
				media = new ArrayList<>();
				if (result.has("media") && !result.isNull("media")) {

					JSONArray jMedia = result.getJSONArray("media");
					if (jMedia != null) {
						for (int i = 0; i < jMedia.length(); i++) {
							// Fill media info
							Media data = new Media();
							data = data.readPoiMediaData(jMedia.getJSONObject(i));
							if (data != null) {
								media.add(data);
							}
						}
					}
				}

				if (result.has("subpois") && !result.isNull("subpois")) {
					JSONArray subpoisJell = result.getJSONArray("subpois");
					subpois = new ArrayList<SubPoisRest>();
					for (int i = 0; i < subpoisJell.length(); i++) {
						// Unlike vouchers and contacts, the readData result is added without a
						// null check. The same holds for descpois, nearby and services.
						subpois.add(new SubPoisRest().readData(context, subpoisJell.getJSONObject(i), language));
					}
				}

				if (result.has("descpois") && !result.isNull("descpois")) {
					JSONArray descpoisJson = result.getJSONArray("descpois");
					descpois = new ArrayList<SubPoisRest>();
					for (int i = 0; i < descpoisJson.length(); i++) {
						descpois.add(new SubPoisRest().readData(context, descpoisJson.getJSONObject(i), language));
					}
				}

				if (result.has("nearby") && !result.isNull("nearby")) {
					JSONArray nearbyPois = result.getJSONArray("nearby");
					nearby = new ArrayList<SubPoisRest>();
					for (int i = 0; i < nearbyPois.length(); i++) {
						nearby.add(new SubPoisRest().readData(context, nearbyPois.getJSONObject(i), language));
					}
				}

				if (result.has("services") && !result.isNull("services")) {
					JSONArray facilitiesPois = result.getJSONArray("services");
					facilities = new ArrayList<SubPoisRest>();
					for (int i = 0; i < facilitiesPois.length(); i++) {
						facilities.add(new SubPoisRest().readData(context, facilitiesPois.getJSONObject(i), language));
					}
				}

				if (result.has("paymentOptions") && !result.isNull("paymentOptions")) {
					JSONArray paymentOptionsArray = result.getJSONArray("paymentOptions");
					paymentOptions = new ArrayList<String>();
					for (int i = 0; i < paymentOptionsArray.length(); i++) {
						// Add the name in the correct language supported from the application
						paymentOptions.add(paymentOptionsArray.getJSONObject(i).getJSONObject("name").getString("text" + language.toUpperCase(Locale.ENGLISH)));
					}
				}

				if (result.has("paymentCommentIT") && !result.isNull("paymentCommentIT")) {
					// Wrapped in its own try, so a malformed payment comment only leaves
					// paymentComment null instead of discarding the whole POI.
					try {
						paymentComment = new InternationalTextRest().readJSONObject(result.getJSONObject("paymentCommentIT"), false);
					} catch (Exception e){
						// A payment comment that cannot be read is skipped
					}
				}

				if (result.has("reservationPossibility") && !result.isNull("reservationPossibility")) {
					// Resolved to one localized string through the same name.text<LANG> path used
					// for payment options.
					reservationPossibility = result.getJSONObject("reservationPossibility").getJSONObject("name").getString("text" + language.toUpperCase(Locale.ENGLISH));
				}

				if (result.has("protectionFromWind") && !result.isNull("protectionFromWind")) {
					JSONArray windProtections = result.getJSONArray("protectionFromWind");
					protectionFromWind = new ArrayList<String>();
					for (int i = 0; i < windProtections.length(); i++) {
						JSONObject windSign = windProtections.getJSONObject(i);
						protectionFromWind.add(windSign.getString("sign"));
					}
				}

				if (result.has("dangerousFromWind") && !result.isNull("dangerousFromWind")) {
					JSONArray windProtections = result.getJSONArray("dangerousFromWind");
					dangerousFromWind = new ArrayList<String>();
					for (int i = 0; i < windProtections.length(); i++) {
						JSONObject windSign = windProtections.getJSONObject(i);
						dangerousFromWind.add(windSign.getString("sign"));
					}
				}

				if (result.has("swellsFrom") && !result.isNull("swellsFrom")) {
					JSONArray swellsArray = result.getJSONArray("swellsFrom");
					swellsFrom = new ArrayList<String>();
					for (int i = 0; i < swellsArray.length(); i++) {
						swellsFrom.add(swellsArray.getJSONObject(i).getString("sign"));
					}
				}

				if (result.has("swellDueToShipTraffic") && !result.isNull("swellDueToShipTraffic")) {
					swellDueToShipTraffic = result.getBoolean("swellDueToShipTraffic");
				}

				if (result.has("boatRestriction") && !result.isNull("boatRestriction")) {
					// The context is passed to the restriction reader along with the JSON object.
					boatRestriction = new BoatRestriction().readData(context, result.getJSONObject("boatRestriction"));
				}

				if (result.has("freeForVisitors") && !result.isNull("freeForVisitors")) {
					freeForVisitors = result.getJSONObject("freeForVisitors").getJSONObject("name").getString("text" + language.toUpperCase(Locale.ENGLISH));
				}

				if (result.has("typeOfBerthing") && !result.isNull("typeOfBerthing")) {
					JSONArray typeOfBerthings = result.getJSONArray("typeOfBerthing");
					typeOfBerthing = new ArrayList<String>();
					for (int i = 0; i < typeOfBerthings.length(); i++) {
						JSONObject jsonObject = typeOfBerthings.getJSONObject(i);
						typeOfBerthing.add(jsonObject.getJSONObject("name").getString("text" + language.toUpperCase(Locale.ENGLISH)));
					}
				}

				if (result.has("berthingAssistance") && !result.isNull("berthingAssistance")) {
					// The text sits one level deeper than in similar fields:
					// berthingAssistance.available.name.text<LANG>.
					berthingAssistance = result.getJSONObject("berthingAssistance").getJSONObject("available").getJSONObject("name").getString("text" + language.toUpperCase(Locale.ENGLISH));
				}

				if (result.has("numberOfBerthInWater") && !result.isNull("numberOfBerthInWater")) {
					numberOfBerthInWater = result.getString("numberOfBerthInWater");
				}

				if (result.has("priceInfoText") && !result.isNull("priceInfoText") && result.has("priceInfo") && !result.isNull("priceInfo")) {

					// The outer condition has already checked "priceInfoText", so jsonPriceText is
					// never null here.
					JSONObject jsonPriceText = (result.has("priceInfoText") && !result.isNull("priceInfoText")) ?
							result.getJSONObject("priceInfoText") : null;
					priceInfo = new PriceInfo().readData(result.getJSONObject("priceInfo"), jsonPriceText, language);
				}

				if (result.has("otherContacts") && !result.isNull("otherContacts")) {
					JSONArray json_contacts = result.getJSONArray("otherContacts");
					contacts = new ArrayList<ContactRest>();
					for (int i = 0; i < json_contacts.length(); i++) {
						// Contacts are built with false and the owner with true. A null result is
						// skipped.
						ContactRest contactRest = new ContactRest(false).readData(json_contacts.getJSONObject(i), language);
						if (contactRest != null) {
							contacts.add(contactRest);
						}
					}
				}

				if (result.has("owner") && !result.isNull("owner")) {
					JSONObject json_owner = result.getJSONObject("owner");
					// If readData returns null, owner keeps its previous value.
					ContactRest contactRest = new ContactRest(true).readData(json_owner, language);
					if (contactRest != null) {
						owner = contactRest;
					}
				}

				if (result.has("workingHours") && !result.isNull("workingHours")) {
					JSONArray json_workingHours = result.getJSONArray("workingHours");
					workingHours = new ArrayList<WorkingHours>();
					for (int i = 0; i < json_workingHours.length(); i++) {
						// Working-hour entries that read as null are left out of the list.
						WorkingHours hours = new WorkingHours().readData(json_workingHours.getJSONObject(i), language);
						if (hours != null) {
							workingHours.add(hours);
						}
					}
				}

				if (result.has("freeOfChargePeriod") && !result.isNull("freeOfChargePeriod")) {
					freeOfChargePeriod = new FreeOfChargePeriod().readData(result.getJSONObject("freeOfChargePeriod"));
				}

				if (result.has("portOfEntry") && !result.isNull("portOfEntry")) {
					portOfEntry = result.getBoolean("portOfEntry");
				}

				// --------------------------------------- Marina harbour -----------------------------------------------

				if (result.has("bottomType") && !result.isNull("bottomType") && !this.bucket.equals("Beach")) {
					// The bucket is non-null here because getString on "bucket" earlier would have
					// thrown otherwise. Each array element must contain a "name" object.
					JSONArray json_bottomType = result.getJSONArray("bottomType");
					bottomType = new ArrayList<InternationalTextRest>();
					for (int i = 0; i < json_bottomType.length(); i++) {
						InternationalTextRest international = new InternationalTextRest()
								.readJSONObject(json_bottomType.getJSONObject(i).getJSONObject("name"), false);
						if(international != null) {
							bottomType.add(international);
						}
					}
				}

				if (result.has("bottomTypeText") && !result.isNull("bottomTypeText")) {
					bottomTypeText = new InternationalTextRest().readJSONObject(result.getJSONObject("bottomTypeText"), false);
				}

				// The helper returns null when the key is absent, so this list can be null as well
				// as empty.
				holdingOfAnchor = checkAndFillInternationalTextNameList(result, "holdingOfAnchor");

				if (result.has("holdingOfAnchorText") && !result.isNull("holdingOfAnchorText")) {
					holdingOfAnchorText = new InternationalTextRest().readJSONObject(result.getJSONObject("holdingOfAnchorText"), false);
				}

				if (result.has("swellDueToShipTrafficText") && !result.isNull("swellDueToShipTrafficText")) {
					swellDueToShipTrafficText = new InternationalTextRest().readJSONObject(result.getJSONObject("swellDueToShipTrafficText"), false);
				}

				if (!result.isNull("security")) {
					// Guarded by isNull alone, which also covers a missing key.
					security = new Security().readData(result.getJSONObject("security"));
				}

				if (result.has("associations") && !result.isNull("associations")) {
					associations = checkAndFillInternationalTextNameList(result, "associations");
				}

				// ---------------------------------------------- Engine -----------------------------------------------

				engineBrands = checkAndFillInternationalTextNameList(result, "brands");
				// Goes through the same helper, so a missing "engineTypes" key leaves the list
				// null.
				engineTypes = checkAndFillInternationalTextNameList(result, "engineTypes");

				if (result.has("powerType") && !result.isNull("powerType")) {
					// Both electricity texts come from the "name" sub-object of their JSON entry.
					electricityPowerType = new InternationalTextRest().readJSONObject(result.getJSONObject("powerType").getJSONObject("name"), false);
				}

				if (result.has("connectorType") && !result.isNull("connectorType")) {
					electricityConnectorType = new InternationalTextRest().readJSONObject(result.getJSONObject("connectorType").getJSONObject("name"), false);
				}

				if (result.has("electricityRestrictions") && !result.isNull("electricityRestrictions")) {
					JSONArray electricityRestrictionsArray = result.getJSONArray("electricityRestrictions");
					electricityRestrictions = new ArrayList<>();
					for (int i = 0; i < electricityRestrictionsArray.length(); i++) {
						// Restrictions that read as null are skipped. The language is passed so
						// the reader can pick localized text.
						ElectricityRestriction restriction = new ElectricityRestriction()
								.readData(electricityRestrictionsArray.getJSONObject(i), language);
						if(restriction != null) {
							electricityRestrictions.add(restriction);
						}
					}
				}

				// --------------------------------------- Beaches --------------------------------------------------

				if (result.has("gayFiendly") && !result.isNull("gayFiendly")) {
					beachGayFiendly = result.getBoolean("gayFiendly");
				}

				if (result.has("nudist") && !result.isNull("nudist")) {
					beachNudist = result.getBoolean("nudist");
				}

				if (result.has("shadow") && !result.isNull("shadow")) {
					beachShadow = result.getBoolean("shadow");
				}

				beachType = checkAndFillInternationalTextNameList(result, "beachtype");

				if (result.has("bottomType") && !result.isNull("bottomType") && this.bucket.equals("Beach")) {
					// For beaches "bottomType" is a single object with a "name", not an array.
					// This is why the branch on bucket is needed: reading it as an array here
					// would throw.
					beachBottomType = new InternationalTextRest().readJSONObject(result.getJSONObject("bottomType").getJSONObject("name"), false);
				}

				if (result.has("color") && !result.isNull("color")) {
					beachColor = new InternationalTextRest().readJSONObject(result.getJSONObject("color").getJSONObject("name"), false);
				}

				// --------------------------------------- Piers -------------------------------------------------

				if (result.has("jettyIllumination") && !result.isNull("jettyIllumination")) {
					jettyIllumination = result.getBoolean("jettyIllumination");
				}

				// ---------------------------------------------- Marina harbour and Anchorages ----------------------------------

				harbourAndMarinaTags = checkAndFillInternationalTextNameList(result, "harbourAndMarinaTags");
				// Tag lists for anchorages and piers are read the same way as the marina tags, and
				// each stays null when its key is missing.
				anchorageTags = checkAndFillInternationalTextNameList(result, "anchorageTags");
				pierTags = checkAndFillInternationalTextNameList(result, "pierTags");

				// Each VHF entry becomes one string. For example, channel "16" with callName
				// "Harbour" gives "16 - Harbour". A blank channel gives "Harbour", and no callName
				// gives "16". If both are blank an empty string is still added.
				if (result.has("vhf") && !result.isNull("vhf")) {
					JSONArray vhfarray = result.getJSONArray("vhf");
					vhf = new ArrayList<String>();
					for (int i = 0; i < vhfarray.length(); i++) {
						JSONObject objectVHF = vhfarray.getJSONObject(i);
						StringBuilder builder = new StringBuilder();
						String channel = objectVHF.getString("channel");
						if (channel != null && !channel.trim().isEmpty()) {
							builder.append(channel);
						}
						if (objectVHF.has("callName") && !objectVHF.isNull("callName")) {
							String callName = objectVHF.getString("callName");
							if (!callName.trim().isEmpty()) {
								// The separator is added only when a channel was written first, so
								// a lone call name has no leading dash.
								if (builder.length() > 0) {
									builder.append(" - ");
								}
								builder.append(callName);
							}
						}
						// Added even when empty, so the list keeps one entry per array element.
						vhf.add(builder.toString());
					}
				}

				if (result.has("registrationProcedure") && !result.isNull("registrationProcedure")) {
					registrationProcedure = new InternationalTextRest().readJSONObject(result.getJSONObject("registrationProcedure"), false);
				}

				if (result.has("approachComment") && !result.isNull("approachComment")) {
					approachComment = new InternationalTextRest().readJSONObject(result.getJSONObject("approachComment"), false);
				}

				awards = checkAndFillInternationalTextNameList(result, "awards");

				// --------------------------------------------- Anchorages ------------------------------------------

				if (result.has("anchorageType") && !result.isNull("anchorageType")) {
					anchorageType = new InternationalTextRest().readJSONObject(result.getJSONObject("anchorageType"), false);
				}

				// ---------------------------------------------- Chandleries ------------------------------------------

				chandleryType = checkAndFillInternationalTextNameList(result, "shipShopType");

				// ---------------------------------------------- Supermarkets ------------------------------------------
				if (result.has("supermarketType") && !result.isNull("supermarketType")) {
					supermarketType = new InternationalTextRest().readJSONObject(result.getJSONObject("supermarketType").getJSONObject("name"), false);
				}

				if (result.has("deliveryService") && !result.isNull("deliveryService")) {
					deliveryService = result.getBoolean("deliveryService");
				}

				if (result.has("electronicRepair")) {
					// The presence of "electronicRepair" triggers reading the nautical services,
					// and the reader gets the whole result object rather than a sub-object.
					nauticalServices = new NauticalServiceServices().readData(result, context);
				}

				if (result.has("freshBread") && !result.isNull("freshBread")) {
					freshBread = result.getBoolean("freshBread");
				}

				if (result.has("questionaryExist") && !result.isNull("questionaryExist")) {
					questionaryExist = result.getBoolean("questionaryExist");
					// Totals are read only when the flag is true and a rating object exists.
					// Otherwise they keep their current values, which are 0 on a fresh instance.
					if(questionaryExist && result.has("questionaryRating") && !result.isNull("questionaryRating")) {
						JSONObject jsonQuestionary= result.getJSONObject("questionaryRating");
						totalNumberOfEvaluations = jsonQuestionary.getLong("totalNumberOfEvaluations");
						questionaryTotalRating = jsonQuestionary.getLong("totalRating");
					}
				}

				if (result.has("berthBooking") && !result.isNull("berthBooking")) {
					berthBooking = result.getBoolean("berthBooking");
				}


				if (result.has("bookBerthOnSpot") && !result.isNull("bookBerthOnSpot")) {
					// Set only when the key holds a value, so it can be null, as can berthBooking.
					bookBerthOnSpot = result.getBoolean("bookBerthOnSpot");
				}

				// The icon and info-window resources follow the bucket read above.
				fillResources(context);
			} else {
				// In an error response the result object carries the message and numeric code. The
				// method then still returns this, with the error fields set.
				JSONObject result = jRoot.getJSONObject(RESULT);
				setError(result.getString(ERROR));
				setErrorCode(result.getInt(ERROR_CODE));
			}

			// return the values mapped from the json
			return this;

		} catch (Exception ex) {
			// The failure is only printed. The caller learns of it only through the null returned
			// below.
			ex.printStackTrace();
		}

		return null;

	}

	/**
	 * Resolves both drawable resources from the bucket. It is called only after a successful
	 * parse, because the bucket must already be known.
	 */
	private void fillResources(Context context){
		this.iconResource = ImageResources.getResourceForIcon(context, getBucket());
		this.infoWindowImage = ImageResources.getResourceForInfoWindow(context, getBucket());
	}

	/**
	 * Reads an array of objects, each with a "name" object, into localized texts. Returns null
	 * when the key is absent or JSON null, an empty list for an empty array, and skips entries
	 * whose text reads as null. An element without "name" throws, and the exception reaches the
	 * caller's catch.
	 */
	public static List<InternationalTextRest> checkAndFillInternationalTextNameList(JSONObject father, String arrayName) throws Exception {
		if(father.has(arrayName) && !father.isNull(arrayName)){
			List<InternationalTextRest> list = new ArrayList<>();
			JSONArray array = father.getJSONArray(arrayName);
			for (int i = 0; i < array.length(); i++) {
				JSONObject idxObject = array.getJSONObject(i);
				InternationalTextRest text = new InternationalTextRest().readJSONObject(idxObject.getJSONObject("name"), false);
				if(text != null) {
					list.add(text);
				}
			}
			return list;
		}
		return null;
	}
	public PoiTitle getTitle() {
		return title;
	}

	public LocationResult getLocation() {
		return location;
	}

	public User getCreator() {
		return creator;
	}

	public Long getNumberOfComments() {
		return numberOfComments;
	}

	/**
	 * Lets the comment count be changed on a loaded instance without parsing again.
	 */
	public void setNumberOfComments(Long numberOfComments) {
		this.numberOfComments = numberOfComments;
	}

	/**
	 * Lets a position be set when the response gave none.
	 */
	public void setPosition(GeoPoint position) {
		this.position = position;
	}

	public GeoPoint getPosition() {
		return position;
	}

	public ShortArticleDescription getDescriptionArticle() {
		return descriptionArticle;
	}

	public List<SubPoisRest> getFacilities() {
		return facilities;
	}

	public Boolean getNeedPosition() {
		return needPosition;
	}

	public List<SubPoisRest> getSubpois() {
		return subpois;
	}

	public List<SubPoisRest> getDescpois() {
		return descpois;
	}

	public List<SubPoisRest> getNearby() {
		return nearby;
	}

	public InternationalTextRest getDescription() {
		return description;
	}

	public InternationalTextRest getWarning() {
		return warning;
	}

	public List<Media> getMedia() {
		return media;
	}

	public ContactRest getOwner() {
		return owner;
	}

	public List<ContactRest> getContacts() {
		return contacts;
	}

	public List<WorkingHours> getWorkingHours() {
		return workingHours;
	}

	public List<String> getPaymentOptions() {
		return paymentOptions;
	}

	public InternationalTextRest getPaymentComment() {
		return paymentComment;
	}

	public String getReservationPossibility() {
		return reservationPossibility;
	}

	public List<String> getProtectionFromWind() {
		return protectionFromWind;
	}

	public List<String> getDangerousFromWind() {
		return dangerousFromWind;
	}

	public List<String> getSwellsFrom() {
		return swellsFrom;
	}

	public Boolean getSwellDueToShipTraffic() {
		return swellDueToShipTraffic;
	}

	public BoatRestriction getBoatRestriction() {
		return boatRestriction;
	}

	public String getFreeForVisitors() {
		return freeForVisitors;
	}

	public String getUuid() {
		return uuid;
	}

	public String getBucket() {
		return bucket;
	}

	public List<String> getTypeOfBerthing() {
		return typeOfBerthing;
	}

	public String getBerthingAssistance() {
		return berthingAssistance;
	}

	public String getNumberOfBerthInWater() {
		return numberOfBerthInWater;
	}

	public PriceInfo getPriceInfo() {
		return priceInfo;
	}

	public FreeOfChargePeriod getFreeOfChargePeriod() {
		return freeOfChargePeriod;
	}

	public InternationalTextRest getBottomTypeText() {
		return bottomTypeText;
	}

	public InternationalTextRest getHoldingOfAnchorText() {
		return holdingOfAnchorText;
	}

	public InternationalTextRest getSwellDueToShipTrafficText() {
		return swellDueToShipTrafficText;
	}

	public Security getSecurity() {
		return security;
	}

	public List<InternationalTextRest> getEngineTypes() {
		return engineTypes;
	}

	public List<InternationalTextRest> getEngineBrands() {
		return engineBrands;
	}

	/**
	 * Returns the same field as getElectricityPowerType.
	 */
	public InternationalTextRest getPowerType() {
		return electricityPowerType;
	}

	/**
	 * Returns the same field as getElectricityConnectorType.
	 */
	public InternationalTextRest getConnectorType() {
		return electricityConnectorType;
	}

	public List<ElectricityRestriction> getElectricityRestrictions() {
		return electricityRestrictions;
	}

	public List<InternationalTextRest> getBottomType() {
		return bottomType;
	}

	public List<InternationalTextRest> getAssociations() {
		return associations;
	}

	public InternationalTextRest getElectricityPowerType() {
		return electricityPowerType;
	}

	public InternationalTextRest getElectricityConnectorType() {
		return electricityConnectorType;
	}

	public List<InternationalTextRest> getBeachType() {
		return beachType;
	}

	public InternationalTextRest getBeachBottomType() {
		return beachBottomType;
	}

	public InternationalTextRest getBeachColor() {
		return beachColor;
	}

	public Boolean getBeachNudist() {
		return beachNudist;
	}

	public Boolean getBeachGayFiendly() {
		return beachGayFiendly;
	}

	public Boolean getBeachShadow() {
		return beachShadow;
	}

	public Boolean getJettyIllumination() {
		return jettyIllumination;
	}

	public List<InternationalTextRest> getHoldingOfAnchor() {
		return holdingOfAnchor;
	}

	public List<InternationalTextRest> getHarbourAndMarinaTags() {
		return harbourAndMarinaTags;
	}

	public List<InternationalTextRest> getAnchorageTags() {
		return anchorageTags;
	}

	public List<InternationalTextRest> getPierTags() {
		return pierTags;
	}

	public List<String> getVhf() {
		return vhf;
	}

	public InternationalTextRest getRegistrationProcedure() {
		return registrationProcedure;
	}

	public User getContributor() {
		return contributor;
	}

	public Long getNumberOfContributors() {
		return numberOfContributors;
	}

	public InternationalTextRest getApproachComment() {
		return approachComment;
	}

	public List<InternationalTextRest> getAwards() {
		return awards;
	}

	public InternationalTextRest getAnchorageType() {
		return anchorageType;
	}

	public InternationalTextRest getSupermarketType() {
		return supermarketType;
	}

	public Boolean getDeliveryService() {
		return deliveryService;
	}

	public Boolean getFreshBread() {
		return freshBread;
	}

	public NauticalServiceServices getNauticalServices() {
		return nauticalServices;
	}

	public Boolean getPortOfEntry() {
		return portOfEntry;
	}

	public List<InternationalTextRest> getChandleryType() {
		return chandleryType;
	}

	public String getDescriptionArticleDownloadedHTML() {
		return descriptionArticleDownloadedHTML;
	}

	public void setDescriptionArticleDownloadedHTML(String descriptionArticleDownloadedHTML) {
		this.descriptionArticleDownloadedHTML = descriptionArticleDownloadedHTML;
	}

	public List<VoucherData> getVouchers() {
		return vouchers;
	}

	public Boolean getQuestionaryExist() {
		return questionaryExist;
	}

	/**
	 * Returns 0 when no questionnaire rating was read.
	 */
	public long getTotalNumberOfEvaluations() {
		return totalNumberOfEvaluations;
	}

	public long getQuestionaryTotalRating() {
		return questionaryTotalRating;
	}

	/**
	 * Converts the stored rating, which holds tenths as an integer, to one decimal place. For
	 * example, 45 becomes 4.5. Zero takes its own branch and returns 0.0 with scale 1, so the view
	 * always gets one decimal digit.
	 */
	public BigDecimal getQuestionaryTotalRatingForView(){
		if(questionaryTotalRating!=0){
			// For example: 4 is 0.4
			// For example: 17 is 1.7
			return new BigDecimal(questionaryTotalRating).divide(new BigDecimal(10), 1, RoundingMode.HALF_UP);
		}else{
			return BigDecimal.ZERO.setScale(1);
		}
	}

	public Boolean getBerthBooking() {
		return berthBooking;
	}

	public Boolean getBookBerthOnSpot() {
		return bookBerthOnSpot;
	}

	public void setReservationProposalResult(ReservationProposalResult reservationProposalResult) {
		this.reservationProposalResult = reservationProposalResult;
	}

	public ReservationProposalResult getReservationProposalResult() {
		return reservationProposalResult;
	}

	/**
	 * Replaces the stored set with the uuids of the given favorite lists, and duplicate uuids
	 * collapse into one entry. A null argument leaves any previous set unchanged instead of
	 * clearing it.
	 */
	public void setFavoriteLists(IsFavoriteListRest favoriteLists) {
		if(favoriteLists != null) {
			this.favoriteLists = new HashSet<>();
			for (FavoriteList favoriteList: favoriteLists.getFavoriteLists()) {
				this.favoriteLists.add(favoriteList.getUuidList());
			}
		}
	}

    /**
     * Null until setFavoriteLists has been called with a non-null value.
     */
    public Set<String> getFavoriteLists() {
        return favoriteLists;
    }

    /**
     * Null when fillResources was never called, as on booking and auction instances.
     */
    public Integer getInfoWindowImage() {
        return infoWindowImage;
    }

    /**
     * Like the info-window image, null unless getValuesFromJson succeeded.
     */
    public Integer getIconResource() {
        return iconResource;
    }

    /**
     * Joins field names and values into one string. Nested objects and lists print through their
     * own toString, and string fields are quoted.
     */
    @Override
	public String toString() {
		return "PoiDetailsRest{" +
				"uuid='" + uuid + '\'' +
				", bucket='" + bucket + '\'' +
				", title=" + title +
				", location=" + location +
				", creator=" + creator +
				", contributor=" + contributor +
				", numberOfContributors=" + numberOfContributors +
				", numberOfComments=" + numberOfComments +
				", position=" + position +
				", needPosition=" + needPosition +
				", description=" + description +
				", warning=" + warning +
				", descriptionArticle=" + descriptionArticle +
				", vouchers=" + vouchers +
				", descriptionArticleDownloadedHTML='" + descriptionArticleDownloadedHTML + '\'' +
				", media=" + media +
				", subpois=" + subpois +
				", descpois=" + descpois +
				", nearby=" + nearby +
				", facilities=" + facilities +
				", owner=" + owner +
				", contacts=" + contacts +
				", workingHours=" + workingHours +
				", paymentOptions=" + paymentOptions +
				", paymentComment=" + paymentComment +
				", reservationPossibility='" + reservationPossibility + '\'' +
				", protectionFromWind=" + protectionFromWind +
				", dangerousFromWind=" + dangerousFromWind +
				", swellsFrom=" + swellsFrom +
				", swellDueToShipTraffic=" + swellDueToShipTraffic +
				", boatRestriction=" + boatRestriction +
				", freeForVisitors='" + freeForVisitors + '\'' +
				", typeOfBerthing=" + typeOfBerthing +
				", berthingAssistance='" + berthingAssistance + '\'' +
				", numberOfBerthInWater='" + numberOfBerthInWater + '\'' +
				", priceInfo=" + priceInfo +
				", freeOfChargePeriod=" + freeOfChargePeriod +
				", bottomType=" + bottomType +
				", bottomTypeText=" + bottomTypeText +
				", holdingOfAnchor=" + holdingOfAnchor +
				", holdingOfAnchorText=" + holdingOfAnchorText +
				", swellDueToShipTrafficText=" + swellDueToShipTrafficText +
				", security=" + security +
				", associations=" + associations +
				", harbourAndMarinaTags=" + harbourAndMarinaTags +
				", anchorageTags=" + anchorageTags +
				", pierTags=" + pierTags +
				", vhf=" + vhf +
				", registrationProcedure=" + registrationProcedure +
				", approachComment=" + approachComment +
				", awards=" + awards +
				", portOfEntry=" + portOfEntry +
				", engineTypes=" + engineTypes +
				", engineBrands=" + engineBrands +
				", electricityPowerType=" + electricityPowerType +
				", electricityConnectorType=" + electricityConnectorType +
				", electricityRestrictions=" + electricityRestrictions +
				", beachType=" + beachType +
				", beachBottomType=" + beachBottomType +
				", beachColor=" + beachColor +
				", beachNudist=" + beachNudist +
				", beachGayFiendly=" + beachGayFiendly +
				", beachShadow=" + beachShadow +
				", jettyIllumination=" + jettyIllumination +
				", anchorageType=" + anchorageType +
				", supermarketType=" + supermarketType +
				", deliveryService=" + deliveryService +
				", nauticalServices=" + nauticalServices +
				", freshBread=" + freshBread +
				", chandleryType=" + chandleryType +
				", questionaryExist=" + questionaryExist +
				", totalNumberOfEvaluations=" + totalNumberOfEvaluations +
				", questionaryTotalRating=" + questionaryTotalRating +
				", berthBooking=" + berthBooking +
				", bookBerthOnSpot=" + bookBerthOnSpot +
				", reservationProposalResult=" + reservationProposalResult +
				", favoriteLists=" + favoriteLists +
				", infoWindowImage=" + infoWindowImage +
				", iconResource=" + iconResource +
				'}';
	}


}
