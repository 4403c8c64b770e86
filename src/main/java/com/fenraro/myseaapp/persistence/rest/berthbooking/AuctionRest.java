/*
 * Holds one berth booking, auction or payment record taken from a server JSON reply and binds it
 * to the views of a bookings list row. readJson unwraps the status/result envelope and hands the
 * inner object to readJSON, which fills the fields and builds the calculation rows.
 * fillBookingListViewWithAdditionalData is the entry point for a row: it either shows the pending
 * on-request layout and stops, or calls fillBookingView (which in turn calls
 * fillBookingDescriptionFields and addAdditionalServicesOverviewLayout) and then
 * fillCancelationPolicies plus the optional sections. readJSON must have succeeded before any fill
 * method runs, because they dereference auctionType, poi, the dates and auctionId. Click handlers
 * pass this object to later screens by storing it on the MySeaApp application object instead of in
 * the Intent.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.BookingPushDecisionActivity;
import com.fenraro.myseaapp.activities.BookingsContactActivity;
import com.fenraro.myseaapp.activities.CancellationPolicyActivity;
import com.fenraro.myseaapp.activities.EvaluationActivity;
import com.fenraro.myseaapp.adapters.CalculationItemsAdapter;
import com.fenraro.myseaapp.persistence.rest.ErrorResult;
import com.fenraro.myseaapp.persistence.rest.InternationalTextRest;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.fenraro.myseaapp.persistence.rest.interfaces.PaymentRest;
import com.fenraro.myseaapp.request.DetailsRequest;
import com.fenraro.myseaapp.util.BerthReleaseInfoUtil;
import com.fenraro.myseaapp.util.CommonMetods;
import com.fenraro.myseaapp.util.ExpandableHeightListView;
import com.fenraro.myseaapp.util.LanguageUtils;
import com.fenraro.myseaapp.util.TimerUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuctionRest extends ErrorResult implements PaymentRest, Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Reference number shown in the row; readJSON requires it, so a reply without it makes
	 * readJSON return null.
	 */
	private Long auctionId;
	/**
	 * Date the booking was paid or confirmed; fillBookingView formats it as the booked date and
	 * the timer setup also receives it.
	 */
	private Date paymentConfirmationDate;
	private String paymentType;
	/**
	 * Price in the booking's own currency, used for the row total and the total calculation row.
	 */
	private BigDecimal price;
	/**
	 * Price converted to EUR; getPriceForPayment prefers it over price when it is positive.
	 */
	private BigDecimal priceInEUR;
	private String currency;
	private Date dateFrom;
	private Date dateTo;
	private String redirectURL;
	private String yachtName;
	private String yachtModel;
	private String yachtCategory;
	private String poiId;
	private PoiRest poi;
	private String paymentMethod;
	/**
	 * Null when the reply lacks the key; getTableReservation turns that null into false.
	 */
	private Boolean tableReservation;
	/**
	 * readJSON stores true when the key is absent, while the getter maps a never-filled null to
	 * false.
	 */
	private Boolean tableReservationObligatory;
	private String restaurantName;
	private String phoneCountryCode;
	private String phone;
	private String includedInPrice;
	private String furtherNotes;
	private String latestArrival;
	private String findBerthNote;
	/**
	 * Null when the reply has no policies, otherwise one entry per array element in server order.
	 */
	private List<CancellationPolicyRest> cancelationPolicies;
	private BigDecimal yachtLength;
	private BigDecimal yachtBeam;
	private BigDecimal yachtDraft;
	private String yachtCategoryUuid;
	private String contactTelephone;
	private String contactEmail;
	private String contactPerson;
	private String shopId;
	private String signature;
	private String clientName;
	private String clientSurname;
	private String clientEmail;
	private String clientPhone;
	private String clientCountry;
	private String paymentSystem;
	private String authorizationToken;

	private String revolutToken;

	/**
	 * Read only when present and not null; shown for BERTH_RELEASE bookings together with
	 * departureTime.
	 */
	public BerthInfoRest berthInfo;
	public String departureTime;
	
	/**
	 * When set on an AVAILABILITY_ON_REQUEST or PRICE_ON_REQUEST booking, the row shows the
	 * waiting layout with a timer instead of the booking details.
	 */
	private Date waitingTimerExpires;
	private AuctionStatus auctionStatus;
	private String messageFromMarina;
	/**
	 * readJSON never leaves this null: without the key it stores an empty PaymentMethodTextRest,
	 * which lets the row code call getPaymentTextDetails without a null check.
	 */
	private PaymentMethodTextRest paymentMethodText;
	private List<PeopleRequirementRest> peopleRequirements;
	
	public AdditionalServicesRest additionalServices;
	public BigDecimal basicBerthPrice;
	public BigDecimal basicBerthPriceEUR;
	public Integer totalNumberOfPeople;
	public Integer reservationNumberOfPersons;
	public BigDecimal tipAmount;
	public BigDecimal extraPeoplePrice;
	public BigDecimal extraPeoplePriceEUR;
	public String pierCode;
	public String pierNumber;
	/**
	 * Stays null when the server sends a blank or whitespace-only value, so the access-data
	 * section hides it.
	 */
	private String sanitaryFacilitiesCode;
	private String wifiCode;
	
	/**
	 * Built by readJSON: optional base price row first, then the server rows, then a total row;
	 * empty when the reply has no calculationItems key.
	 */
	private List<CalculationItemRest> calculationItems;
	private Boolean allowPaypal;

	/**
	 * Parsed from the same "type" key as paymentType; an unknown value makes readJSON return null.
	 */
	public AuctionType auctionType;

	/**
	 * Used both as the first parsing attempt in parseDate and to format the booked date shown in a
	 * row.
	 */
	SimpleDateFormat sdfNormal = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
	/**
	 * Second parsing attempt: ISO-style timestamp with milliseconds and a numeric zone offset.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
	/**
	 * Third parsing attempt: the same timestamp form without milliseconds.
	 */
	SimpleDateFormat sdfBackup = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
	
    /**
     * Payment method value that fillBookingView labels as a credit card payment.
     */
    public static final String PAYMENT_METHOD_VIA_MY_SEA = "PAY_VIA_MYSEA";
    /**
     * Payment method value that fillBookingView labels as payment on site.
     */
    public static final String PAYMENT_METHOD_PREAUTHORIZATION = "PREAUTHORIZATION";

    public AuctionRest() {}
	
	/**
	 * Returns the filled object when status is 1, this object carrying only the error text and
	 * code when status is anything else, and null when the JSON cannot be read. The result object
	 * is fetched before the status is checked, so a reply without it yields null even for an error
	 * status.
	 */
	public AuctionRest readJson(Context context, String result) {
		try {
			JSONObject res = new JSONObject(result);
			JSONObject json = res.getJSONObject(RESULT);
			if (res.getInt(STATUS) == 1) {
				return readJSON(json, context);
			} else {
				// Error replies carry their message and code inside the result object, not at the
				// top level.
				setError(json.getString(ERROR));
				setErrorCode(json.getInt(ERROR_CODE));
	            return this;
			}
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		return null;
	}
	
	/**
	 * Fills this instance in place and returns it, or returns null if any required key is missing
	 * or a value cannot be parsed. A failure partway leaves the fields set up to that point on
	 * this object. Required keys are auctionId, type, currency, dateFromString and dateToString;
	 * most others are read only when present and not JSON null.
	 */
	public AuctionRest readJSON(JSONObject json, Context context) {
		
		try {
			this.auctionId = json.getLong("auctionId");
			if (json.has("paymentConfirmationDate") && !json.isNull("paymentConfirmationDate")) {
				this.paymentConfirmationDate = parseDate(json.getString("paymentConfirmationDate"));
			}
			// The payment type and auctionType both come from "type"; the auctionType conversion
			// near the end can still fail after this succeeds.
			this.paymentType =  json.getString("type");
			if (json.has("paymentMethod") && !json.isNull("paymentMethod")) {
				this.paymentMethod = json.getString("paymentMethod");
			}
			if (json.has("price") && !json.isNull("price")) {
				// Amounts are built from the string form, so a value such as 12.50 keeps its exact
				// decimal digits rather than passing through a double.
				this.price = new BigDecimal(json.getString("price"));
			}
			if (json.has("priceInEUR") && !json.isNull("priceInEUR")) {
				this.priceInEUR = new BigDecimal(json.getString("priceInEUR"));
			}
			this.currency =  json.getString("currency");
			// parseDate returns null instead of throwing when no format matches, so a bad date
			// string leaves dateFrom null without failing the whole read.
			this.dateFrom =  parseDate(json.getString("dateFromString"));
			this.dateTo =  parseDate(json.getString("dateToString"));
			if (json.has("redirectURL") && !json.isNull("redirectURL")) {
				this.redirectURL = json.getString("redirectURL");
			}
			if (json.has("yachtName") && !json.isNull("yachtName")) {
				this.yachtName = json.getString("yachtName");
			}
			if (json.has("yachtModel") && !json.isNull("yachtModel")) {
				this.yachtModel = json.getString("yachtModel");
			}
			if (json.has("yachtCategory") && !json.isNull("yachtCategory")) {
				this.yachtCategory = json.getString("yachtCategory");
			}
			if (json.has("poi") && !json.isNull("poi")) {
				this.poi = new PoiRest().readJSON(context, json.getJSONObject("poi"));
			}
			if (json.has("tableReservation") && !json.isNull("tableReservation")) {
				this.tableReservation = json.getBoolean("tableReservation");
			}
            if (json.has("tableReservationObligatory") && !json.isNull("tableReservationObligatory")){
                this.tableReservationObligatory = json.getBoolean("tableReservationObligatory");
            }else{
				// An absent key is treated as obligatory; callers see true here, not the getter's
				// null default.
				this.tableReservationObligatory = true;
			}
			if (json.has("restaurantName") && !json.isNull("restaurantName")) {
				this.restaurantName = json.getString("restaurantName");
			}
			if (json.has("phoneCountryCode") && !json.isNull("phoneCountryCode")) {
				this.phoneCountryCode = json.getString("phoneCountryCode");
			}
			if (json.has("phone") && !json.isNull("phone")) {
				this.phone = json.getString("phone");
			}
			if (json.has("includedInPrice") && !json.isNull("includedInPrice")) {
				this.includedInPrice = json.getString("includedInPrice");
			}
			if (json.has("furtherNotes") && !json.isNull("furtherNotes")) {
				this.furtherNotes = json.getString("furtherNotes");
			}
			if (json.has("latestArrival") && !json.isNull("latestArrival")) {
				this.latestArrival = json.getString("latestArrival");
			}
			if (json.has("findBerthNote") && !json.isNull("findBerthNote")) {
				this.findBerthNote = json.getString("findBerthNote");
			}
			if (json.has("cancelationPolicies") && !json.isNull("cancelationPolicies")) {
				JSONArray options = json.getJSONArray("cancelationPolicies");
				// A fresh list replaces any earlier policies, so reading a second reply into the
				// same object does not append to old entries.
				this.cancelationPolicies = new ArrayList<>();
				for (int i = 0; i < options.length(); i++) {
					this.cancelationPolicies.add(new CancellationPolicyRest().readResult(options.getJSONObject(i)));
				}
			}
			if (json.has("yachtLength") && !json.isNull("yachtLength")) {
				this.yachtLength = new BigDecimal(json.getString("yachtLength"));
			}
			if (json.has("yachtBeam") && !json.isNull("yachtBeam")) {
				this.yachtBeam = new BigDecimal(json.getString("yachtBeam"));
			}
			if (json.has("yachtDraft") && !json.isNull("yachtDraft")) {
				this.yachtDraft = new BigDecimal(json.getString("yachtDraft"));
			}
			if (json.has("yachtCategoryUuid") && !json.isNull("yachtCategoryUuid")) {
				this.yachtCategoryUuid = json.getString("yachtCategoryUuid");
			}
			if (json.has("contactPerson") && !json.isNull("contactPerson")) {
				this.contactPerson = json.getString("contactPerson");
			}
			if (json.has("contactEmail") && !json.isNull("contactEmail")) {
				this.contactEmail = json.getString("contactEmail");
			}
			if (json.has("contactTelephone") && !json.isNull("contactTelephone")) {
				this.contactTelephone = json.getString("contactTelephone");
			}
			if (json.has("berthInfo") && !json.isNull("berthInfo")) {
				// BerthInfoRest parses its own nested object; the result may depend on that
				// class's handling of missing keys.
				this.berthInfo = new BerthInfoRest().readData(json.getJSONObject("berthInfo"));
			}
			// Unlike most keys this checks only presence, not JSON null.
			if (json.has("departureTime")) {
				this.departureTime = json.getString("departureTime");
			}
			if (json.has("shopId") && !json.isNull("shopId")) {
				this.shopId = json.getString("shopId");
			}
			if (json.has("signature") && !json.isNull("signature")) {
				this.signature = json.getString("signature");
			}
			if (json.has("clientName") && !json.isNull("clientName")) {
				this.clientName = json.getString("clientName");
			}
			if (json.has("clientSurname") && !json.isNull("clientSurname")) {
				this.clientSurname = json.getString("clientSurname");
			}
			if (json.has("clientEmail") && !json.isNull("clientEmail")) {
				this.clientEmail = json.getString("clientEmail");
			}
			if (json.has("clientPhone") && !json.isNull("clientPhone")) {
				this.clientPhone = json.getString("clientPhone");
			}
			if (json.has("clientCountry") && !json.isNull("clientCountry")) {
				this.clientCountry = json.getString("clientCountry");
			}
			if (json.has("paymentSystem") && !json.isNull("paymentSystem")) {
				this.paymentSystem = json.getString("paymentSystem");
			}
			if (json.has("authorizationToken") && !json.isNull("authorizationToken")) {
				this.authorizationToken = json.getString("authorizationToken");
			}
			if (json.has("revolutToken") && !json.isNull("revolutToken")) {
				this.revolutToken = json.getString("revolutToken");
			}
            // Blank or whitespace-only codes are kept as null, so the later null checks also hide
            // empty codes.
            if (json.has("sanitaryFacilitiesCode") && !json.isNull("sanitaryFacilitiesCode") && !json.getString("sanitaryFacilitiesCode").trim().isEmpty()) {
				this.sanitaryFacilitiesCode = json.getString("sanitaryFacilitiesCode");
			}
			if (json.has("wifiCode") && !json.isNull("wifiCode") && !json.getString("wifiCode").trim().isEmpty()) {
				this.wifiCode = json.getString("wifiCode");
			}
			if (json.has("pierCode") && !json.isNull("pierCode")) {
				this.pierCode = json.getString("pierCode");
			}
			if (json.has("pierNumber") && !json.isNull("pierNumber")) {
				this.pierNumber = json.getString("pierNumber");
			}

			if (json.has("additionalServices")) {
				// Needs currency already read, which is why currency is parsed earlier than this
				// line.
				this.additionalServices = new AdditionalServicesRest().readData(json.getJSONObject("additionalServices"),  this.currency);
			}
			// These counts and amounts check only that the key exists; a JSON null value there
			// makes the read throw and readJSON return null.
			if (json.has("totalNumberOfPeople")) {
				this.totalNumberOfPeople = json.getInt("totalNumberOfPeople");
			}
			if (json.has("reservationNumberOfPersons")) {
				this.reservationNumberOfPersons = json.getInt("reservationNumberOfPersons");
			}
			if (json.has("tipAmount")) {
				this.tipAmount = new BigDecimal(json.getString("tipAmount"));
			}
			if (json.has("basicBerthPrice")) {
				this.basicBerthPrice = new BigDecimal(json.getString("basicBerthPrice"));
			}
			if (json.has("basicBerthPriceEUR")) {
				this.basicBerthPriceEUR = new BigDecimal(json.getString("basicBerthPriceEUR"));
			}
			if (json.has("extraPeoplePrice")) {
				this.extraPeoplePrice = new BigDecimal(json.getString("extraPeoplePrice"));
			}
			if (json.has("extraPeoplePriceEUR")) {
				this.extraPeoplePriceEUR = new BigDecimal(json.getString("extraPeoplePriceEUR"));
			}
			
			if (json.has("waitingTimerExpires")) {
				// Both formatters use the device default locale and time zone; the zoned one tries
				// first so a server offset wins over local time.
				SimpleDateFormat waitingTimerFormatWithZone = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss ZZZ");
				SimpleDateFormat waitingTimerFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
				try {
					this.waitingTimerExpires = waitingTimerFormatWithZone.parse(json.getString("waitingTimerExpires"));
				} catch(ParseException pe) {
					// fallback to parse it as local time (with no time zone offset)
					this.waitingTimerExpires = waitingTimerFormat.parse(json.getString("waitingTimerExpires"));
				}
			}
			if (json.has("auctionStatus")) {
				// Conversion of the status string is left to AuctionStatus.valueForString.
				this.auctionStatus = AuctionStatus.valueForString(json.getString("auctionStatus"));
			}	
			if (json.has("messageFromMarina")) {
				this.messageFromMarina = json.getString("messageFromMarina");
			}
			if (json.has("paymentMethodText")) {
				this.paymentMethodText = new PaymentMethodTextRest().readData(json.getJSONObject("paymentMethodText"));
			} else {
				this.paymentMethodText = new PaymentMethodTextRest();
			}
			
			// valueOf throws IllegalArgumentException for a type with no matching constant, which
			// the outer catch turns into a null result.
			auctionType = AuctionType.valueOf(json.getString("type"));
			
			// Always a non-null list after a successful read, empty when the key is missing.
			peopleRequirements = new ArrayList<>();
			if (json.has("peopleRequirements")) {
				JSONArray jsonPeopleRequirements = json.getJSONArray("peopleRequirements");
				// JSONArray.isNull is true both for a JSON null entry and for an index past the
				// end, so the loop stops at the first null entry or at the end of the array;
				// entries after a null are not read.
				for (int i = 0; !jsonPeopleRequirements.isNull(i); i++) {
					PeopleRequirementRest next = new PeopleRequirementRest().readData(jsonPeopleRequirements.getJSONObject(i));
					peopleRequirements.add(next);
				}
			}
			
			// Reset on every read so a repeated call never stacks old calculation rows.
			calculationItems = new ArrayList<>();
			if (json.has("calculationItems")) {
				JSONArray jsonCalculationItems = json.getJSONArray("calculationItems");
				for (int i = 0; !jsonCalculationItems.isNull(i); i++) {
					CalculationItemRest next = new CalculationItemRest().readData(jsonCalculationItems.getJSONObject(i));
					calculationItems.add(next);
				}
				// The base berth price row is inserted at index 0, ahead of the server rows. For
				// example, server rows A and B with basicBerthPrice 50 give the list base 50, A, B
				// and then the total row.
				if(basicBerthPrice != null) {
					// The label comes from app resources through the passed Context, so readJSON
					// needs a non-null context whenever calculation items are present.
					calculationItems.add(0, new CalculationItemRest(1, basicBerthPrice, new InternationalTextRest().readStringObject(context.getString(R.string.book_berth_price_label))));
				}
				// The total is the price in the booking's currency, the one the rows are shown in.
				// For example, priceInEUR 120.00 and price 900 give a total row of 900. The price
				// must already be parsed above this line, or the total becomes null.
				calculationItems.add(new CalculationItemRest(1, price, new InternationalTextRest().readStringObject(context.getString(R.string.book_berth_total_label)), true));
			}

			if (json.has("allowPaypal") ) {
				// Stays null when absent; getAllowPaypal returns that null unchanged.
				this.allowPaypal = json.getBoolean("allowPaypal");
			}

			return this;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Fill last bookings listview row with booking data.
	 * @param activity
	 * @param row
	 * @param language
	 */
	public void fillBookingListViewWithAdditionalData(final Activity activity, View row, String language) {
		// Only on-request bookings that still have a waiting timer take this branch; the same
		// types without a timer fall through to the normal booking layout.
		if (this.auctionType.equals(AuctionType.AVAILABILITY_ON_REQUEST) || this.auctionType.equals(AuctionType.PRICE_ON_REQUEST)) {
			if (this.waitingTimerExpires != null) {
				if (row.findViewById(R.id.booking_sold_fields) != null) {
					// The lookups guarded by null checks cover row layouts that lack those views;
					// the unguarded lookups assume the views exist.
					row.findViewById(R.id.booking_sold_fields).setVisibility(View.GONE);		
				}
				row.findViewById(R.id.booking_confirmation_availability_on_request_sold_layout).setVisibility(View.VISIBLE);		
				// The timer receives the expiry date, the confirmation date and the auction id.
				TimerUtils.setupTimer(activity, row, waitingTimerExpires, paymentConfirmationDate, auctionId);

				if (row.findViewById(R.id.my_bookings_row_title) != null) {
					row.findViewById(R.id.my_bookings_row_title).setVisibility(View.GONE);
				}
				row.findViewById(R.id.my_bookings_row_header_fields_layout).setVisibility(View.GONE);		
				TextView poiTitle = (TextView) row.findViewById(R.id.booking_confirmation_availability_on_request_row_poi_title);
				// Title reads as "poi title, place, country", built from the poi parsed in
				// readJSON.
				String location = poi.getLocation().getPlace() + ", " + poi.getLocation().getCountry();
				poiTitle.setText(poi.getTitle().getTitle() + ", " + location);
				if (this.getPrice() != null){
					TextView price = (TextView) row.findViewById(R.id.booking_confirmation_price_on_request_price_text);
					// The price is rounded to two places with HALF_UP before display, so 12.345
					// shows as 12.35 and 12.344 as 12.34.
					price.setText(activity.getString(R.string.details_berthbooking_price, this.getCurrency(), this.getPrice().setScale(2, RoundingMode.HALF_UP).toPlainString()));
				}

				TextView paidOn = (TextView) row.findViewById(R.id.my_bookings_row_booked_paid_on_text);
				paidOn.setText(R.string.last_bookings_row_requested_on_label);

				// Early return: none of the booking details, contact, policy, payment or access
				// sections are filled for a pending on-request row.
				return;
			} 
		}

		if (row.findViewById(R.id.booking_sold_fields) != null) {
			row.findViewById(R.id.booking_sold_fields).setVisibility(View.VISIBLE);		
		}	
		// Fills the shared booking fields before the extra sections below, which only add to or
		// hide parts of the same row.
		fillBookingView(activity, row, language);

		TextView latestArrival = (TextView) row.findViewById(R.id.last_bookings_latest_arrival);
		// Payment-only records never show a latest arrival time, even when the server sends one.
		if(!this.auctionType.equals(AuctionType.JUST_PAYMENT) && this.latestArrival != null) {
			row.findViewById(R.id.last_bookings_latest_arrival_layout).setVisibility(View.VISIBLE);
			latestArrival.setText(activity.getString(R.string.book_berth_latest_arrival_label, this.latestArrival));		
		} else {
			// Each optional text section sets visibility in both branches, so what the row shows
			// depends only on this booking and not on the row's earlier state.
			row.findViewById(R.id.last_bookings_latest_arrival_layout).setVisibility(View.GONE);
		}
		
		TextView foundOnArrivalText = (TextView) row.findViewById(R.id.last_bookings_upon_arrival);
		if(this.findBerthNote != null) {
			row.findViewById(R.id.last_bookings_upon_arrival_layout).setVisibility(View.VISIBLE);
			foundOnArrivalText.setText(this.findBerthNote);		
		} else {
			row.findViewById(R.id.last_bookings_upon_arrival_layout).setVisibility(View.GONE);
		}
		
		TextView includedText = (TextView) row.findViewById(R.id.last_bookings_included);
		if (this.includedInPrice != null) {
			row.findViewById(R.id.last_bookings_included_layout).setVisibility(View.VISIBLE);
			includedText.setText(this.includedInPrice);	
		} else {	
			row.findViewById(R.id.last_bookings_included_layout).setVisibility(View.GONE);		
		}
		
		TextView additionalInfoText = (TextView) row.findViewById(R.id.last_bookings_further_notes);
		if (this.furtherNotes != null) {
			row.findViewById(R.id.last_bookings_further_notes_layout).setVisibility(View.VISIBLE);
			additionalInfoText.setText(this.furtherNotes);	
		} else {
			row.findViewById(R.id.last_bookings_further_notes_layout).setVisibility(View.GONE);			
		}

		View boatFields = row.findViewById(R.id.main_yacht);
		boatFields.setBackgroundResource(R.drawable.button_without_arrow);
		// The yacht data is gathered into a YachtRest just for display; readJSON stores its parts
		// as separate fields.
		YachtRest yacht = new YachtRest(this.yachtLength, this.yachtBeam, this.yachtDraft, this.yachtName, this.yachtModel, this.yachtCategoryUuid);
		yacht.fillYachtParams(activity, boatFields);
        row.findViewById(R.id.last_bookings_additional_booking_data).setVisibility(View.VISIBLE);

		// Contact
		if(this.getContactPerson() != null && (this.getContactTelephone() != null || this.getContactEmail() != null)) {
			// Shown only when a contact person and at least one of phone or email exist; there is
			// no branch that hides the button otherwise.
			View contactButton = row.findViewById(R.id.details_contact_button);
			contactButton.setVisibility(View.VISIBLE);
			contactButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					((MySeaApp)activity.getApplication()).setAuctionDetails(AuctionRest.this);
					Intent intent = new Intent(activity, BookingsContactActivity.class);
					activity.startActivity(intent);

				}
			});
		}

		// Cancellation policies
		if (!this.auctionType.equals(AuctionType.JUST_PAYMENT)) {
			// Payment-only records skip cancellation policies entirely.
			fillCancelationPolicies(activity, row);
				
		} 
		
		if (this.auctionType.equals(AuctionType.BERTH_RELEASE)) {
			// Passes null as the third argument; the berth release layout gets the departure time
			// and poi title alongside berthInfo.
			new BerthReleaseInfoUtil().showBerthInfoLayout(activity, this.berthInfo, null, this.departureTime, this.poi.getTitle().getTitle(), row.findViewById(R.id.berth_info_layout));
		}
	
		// payment method
		if(this.getPaymentMethodText().getPaymentTextDetails() != null) {
			row.findViewById(R.id.last_bookings_payment_method_layout).setVisibility(View.VISIBLE);
			TextView paymentMethodView = (TextView) row
					.findViewById(R.id.last_bookings_payment_method);
			paymentMethodView.setText(this.getPaymentMethodText().getPaymentTextDetails());
			row.findViewById(R.id.last_bookings_row_type_of_payment_layout).setVisibility(View.VISIBLE);
		} else {
			row.findViewById(R.id.last_bookings_payment_method_layout).setVisibility(View.GONE);
		}

        // Access data
		if(this.wifiCode != null || this.sanitaryFacilitiesCode != null) {
			row.findViewById(R.id.last_bookings_row_access_data_layout).setVisibility(View.VISIBLE);
			if(this.wifiCode != null) {
				row.findViewById(R.id.last_bookings_row_wifi_access_layout)
						.setVisibility(View.VISIBLE);
				TextView wifiCodeView = (TextView) row
						.findViewById(R.id.last_bookings_row_wifi_access_code);
				wifiCodeView.setText(this.wifiCode);
			}
			if(this.sanitaryFacilitiesCode != null) {
				row.findViewById(R.id.last_bookings_row_sanitary_facilities_access_layout)
						.setVisibility(View.VISIBLE);
				TextView sanitaryFacilitiesCodeView = (TextView) row
						.findViewById(R.id.last_bookings_row_sanitary_facilities_access_code);
				sanitaryFacilitiesCodeView.setText(this.sanitaryFacilitiesCode);
			}
		}

		// Same pattern as the access data: outer layout for either value, inner layouts only for
		// the values present.
		if (this.pierCode != null || this.pierNumber != null) {
			row.findViewById(R.id.last_bookings_row_pier_data_layout).setVisibility(View.VISIBLE);

			if (this.pierCode != null) {
				row.findViewById(R.id.last_bookings_row_pier_code_layout).setVisibility(View.VISIBLE);
				TextView pierCodeView = row.findViewById(R.id.last_bookings_row_pier_code);
				pierCodeView.setText(this.pierCode);
			}
			if (this.pierNumber != null) {
				row.findViewById(R.id.last_bookings_row_pier_number_layout).setVisibility(View.VISIBLE);
				TextView pierNumberView = row.findViewById(R.id.last_bookings_row_pier_number);
				pierNumberView.setText(this.pierNumber);
			}
		}
	}

	/**
	 * Fill single my bookings row with booking data.
	 * @param activity
	 * @param row
	 * @param language
	 */
	public void fillBookingView(final Activity activity, View row, String language) {
		// Expects a row whose auctionId, paymentConfirmationDate and poi, with its location and
		// title, are set by readJSON.
		if (row.findViewById(R.id.booking_sold_fields) != null) {
			row.findViewById(R.id.booking_sold_fields).setVisibility(View.VISIBLE);				
		}
		
		// Row title: booking or payment
		if(this.auctionType.equals(AuctionType.JUST_PAYMENT)) {
			TextView title = (TextView) row.findViewById(R.id.my_bookings_row_title);
			title.setText(R.string.last_bookings_row_payment_title);
			
			TextView paidOn = (TextView) row.findViewById(R.id.my_bookings_row_booked_paid_on_text);
			paidOn.setText(R.string.last_bookings_row_paid_on_label);
		} 
		
		TextView bookedDate = (TextView) row.findViewById(R.id.last_bookings_row_booked_date);
		bookedDate.setText(sdfNormal.format(this.getPaymentConfirmationDate()));
				
		TextView refNumber = (TextView) row.findViewById(R.id.last_bookings_row_reference_number);
		refNumber.setText(this.getAuctionId().toString());

		TextView typeOfPayment = (TextView) row.findViewById(R.id.last_bookings_row_kind_of_payment);
		// Compares against the same strings as PAYMENT_METHOD_VIA_MY_SEA and
		// PAYMENT_METHOD_PREAUTHORIZATION; any other or null method hides the payment type line.
		if("PAY_VIA_MYSEA".equals(this.getPaymentMethod())) {
			typeOfPayment.setText(R.string.last_bookings_row_payment_credit_card);
		} else if("PREAUTHORIZATION".equals(this.getPaymentMethod())) {
			typeOfPayment.setText(R.string.last_bookings_row_payment_on_site);
		} else {
			row.findViewById(R.id.last_bookings_row_type_of_payment_layout).setVisibility(View.GONE);
		}
				
		TextView newPoiTitle = (TextView) row.findViewById(R.id.last_bookings_row_poi_title);
		String location = this.poi.getLocation().getPlace() + ", " + this.poi.getLocation().getCountry();
		newPoiTitle.setText(this.poi.getTitle().getTitle() + ", " + location);
		
		newPoiTitle.setOnClickListener(new View.OnClickListener() {			
			
			@Override
			public void onClick(View v) {
				// The click opens the poi details through DetailsRequest, using the activity's
				// progress bar and the poi's uuid and type read at click time.
				MySeaApp app = (MySeaApp) activity.getApplication();
				View progressBar = activity.findViewById(R.id.smooth_progress_bar);
				String uuid = poi.getUuid();
				String type = poi.getType();
				new DetailsRequest(app, activity, progressBar, uuid, type).execute();
				
			}
		});
		
		// Boat name line exists only in some row layouts; it shows the yacht model, not the yacht
		// name.
		if(row.findViewById(R.id.last_bookings_row_boat_name) != null) {
			TextView boatNameView = (TextView) row.findViewById(R.id.last_bookings_row_boat_name);
			boatNameView.setText(getYachtModel());
		}

		fillBookingDescriptionFields(activity, row, language);

		// Evaluation layout
		if (this.poi.getQuestionaryRating().getTotalNumberOfEvaluations() > 0 && this.poi.getQuestionaryRating().getTotalRating() > 0) {
			row.findViewById(R.id.evaluation_rating_container).setVisibility(View.VISIBLE);		
			TextView ratingTextView = (TextView) row.findViewById(R.id.evaluation_rating_text);
			String rating1 = activity.getString(R.string.evaluation_rating_text_without_reviews_number, this.poi.getQuestionaryRating().getTotalRating());
			ratingTextView.setText(rating1);
			String rating = this.poi.getQuestionaryRating().getQuestionaryTotalRatingForView() + " " + activity.getString(R.string.number_of_reviews_label, this.poi.getQuestionaryRating().getTotalNumberOfEvaluations());
			// The shown text is the questionary total rating in view form followed by the review
			// count string.
			ratingTextView.setText(rating);
			// In the push decision screen the rating keeps its layout colour; everywhere else it
			// is forced to black.
			if (!(activity instanceof BookingPushDecisionActivity)) {
				ratingTextView.setTextColor(activity.getResources().getColor(R.color.black));
			}
		}		
		
		// Additional services layout
		addAdditionalServicesOverviewLayout(activity, row);
	}

	/**
	 * Insert booking fields with data in proper text views.
	 * @param activity
	 * @param row
	 * @param language
	 */
	public void fillBookingDescriptionFields(final Activity activity, View row, String language) {
		
		TextView nightsAndPriceText = (TextView) row.findViewById(R.id.last_bookings_row_nights_and_price);
		// Total label combines currency code and price as formatted by
		// CommonMetods.bigDecimalToString.
		nightsAndPriceText.setText(activity.getString(R.string.last_bookings_row_total_price_label, this.getCurrency(), CommonMetods.bigDecimalToString(this.getPrice())));
		
		// Date texts follow the chosen app language rather than the device locale.
		Locale locale = LanguageUtils.getLocale(language);
		// Pattern gives the full month name, then an apostrophe and a two-digit year; the doubled
		// quote is how SimpleDateFormat writes a literal apostrophe.
		SimpleDateFormat sdfArrivalMonthAndYear = new SimpleDateFormat("MMMM ''yy", locale);
		// Two-digit day of month, with a leading zero below 10.
		SimpleDateFormat sdfArrivalDate = new SimpleDateFormat("dd", locale);
		// Full weekday name in the chosen locale; arrival and departure share these three
		// formatters.
		SimpleDateFormat sdfArrivalDay = new SimpleDateFormat("EEEE", locale);
		
		TextView arrivalMonthAndYearText = (TextView) row.findViewById(R.id.last_bookings_row_arrival_month_and_year);
		arrivalMonthAndYearText.setText(sdfArrivalMonthAndYear.format(this.getDateFrom()));
		
		TextView arrivalDate = (TextView) row.findViewById(R.id.last_bookings_row_arrival_date);
		arrivalDate.setText(sdfArrivalDate.format(this.getDateFrom()));
		
		TextView arrivalDayText = (TextView) row.findViewById(R.id.last_bookings_row_arrival_day_name);
		arrivalDayText.setText(sdfArrivalDay.format(this.getDateFrom()));
		
		TextView departureMonthAndYearText = (TextView) row.findViewById(R.id.last_bookings_row_departure_month_and_year);
		departureMonthAndYearText.setText(sdfArrivalMonthAndYear.format(this.getDateTo()));
		
		TextView departureDate = (TextView) row.findViewById(R.id.last_bookings_row_departure_date);
		departureDate.setText(sdfArrivalDate.format(this.getDateTo()));
		
		TextView departureDayText = (TextView) row.findViewById(R.id.last_bookings_row_departure_day_name);
		departureDayText.setText(sdfArrivalDay.format(this.getDateTo()));
		
		// Evaluate layout
		row.findViewById(R.id.last_bookings_row_rating_layout).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, EvaluationActivity.class);
				intent.putExtra("evaluation_poi_uuid", poi.getUuid());
				intent.putExtra("evaluation_poi_type", poi.getType());
				// The new-task flag is set on the evaluation intent as well as starting it from
				// the given activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
			}
		});	
	}

	/**
	 * Show proper cancellations policy in last bookings list view row.
	 * @param activity
	 * @param row
	 */
	public void fillCancelationPolicies(final Activity activity, View row) {
		
		// Shows the policy link only for a non-empty list; otherwise the layout keeps whatever
		// visibility it already had.
		if (this.getCancelationPolicies() != null && !this.getCancelationPolicies().isEmpty()) {
			View cancellationPolicyLayout = row.findViewById(R.id.last_bookings_cancellation_policy_layout);
			cancellationPolicyLayout.setVisibility(View.VISIBLE);	
			cancellationPolicyLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((MySeaApp)activity.getApplication()).setAuctionDetails(AuctionRest.this);
					Intent intent = new Intent(activity, CancellationPolicyActivity.class);
					intent.putExtra("showAdditionalCancellationData", true);
					// Started for a result with request code 67; the caller's result callback must
					// match that code to receive it.
					activity.startActivityForResult(intent, 67);	
								
				}
			});
		}		
	}

	/**
	 * Show proper additional services data in last bookings list row.
	 * @param activity
	 * @param row
	 */
	public void addAdditionalServicesOverviewLayout(Activity activity, View row) {		
		
		// The local list shadows the field but holds the same reference returned by the getter.
		List<CalculationItemRest> calculationItems = getCalculationItems();
		View calculationItemsLayout = row.findViewById(R.id.my_bookings_calculation_items_overview_layout);	
		ExpandableHeightListView calculationItemsList = row.findViewById(R.id.my_bookings_calculation_items_overview);
		if (calculationItems != null && !calculationItems.isEmpty()) {
			calculationItemsLayout.setVisibility(View.VISIBLE);
			MySeaApp app = (MySeaApp) activity.getApplication();
			// The adapter formats the rows in the booking currency and also receives the app's
			// security context.
			CalculationItemsAdapter adapter = new CalculationItemsAdapter(activity, app.getSecurityContext(), this.getCurrency());
			adapter.addAll(calculationItems);
			calculationItemsList.setAdapter(adapter);	
		} else {
			// Hidden when readJSON found no calculation items, which leaves the list empty.
			calculationItemsLayout.setVisibility(View.GONE);
		}		
	}
	
	public Long getAuctionId() {
		return auctionId;
	}

	public Date getPaymentConfirmationDate() {
		return paymentConfirmationDate;
	}

	public String getPaymentType() {
		return paymentType;
	}
	
	public BigDecimal getPrice() {
		return price;
	}
	
	public BigDecimal getPriceInEUR() {
		return priceInEUR;
	}

	/**
	 * Returns the EUR price when it is above zero, otherwise price when above zero, otherwise
	 * null. For example, priceInEUR 120 and price 900 give 120; priceInEUR 0 and price 900 give
	 * 900; both zero or null give null.
	 */
	public BigDecimal getPriceForPayment() {
		if (priceInEUR != null && priceInEUR.compareTo(BigDecimal.ZERO) > 0) {
			return priceInEUR;
		} else if (price != null && price.compareTo(BigDecimal.ZERO) > 0) {
			return price;
		} 
		return null;
	}

	/**
	 * Tries dd.MM.yyyy first, then the timestamp with milliseconds and zone, then without
	 * milliseconds, returning the first success. Null input or a string no format accepts yields
	 * null; only the last failure is printed.
	 */
	private Date parseDate(String strDate) {
		if(strDate != null) {
			try {
				return sdfNormal.parse(strDate);
			} catch (ParseException e) {
				try {
					return sdf.parse(strDate);
				} catch (ParseException e1) {
					try {
						return sdfBackup.parse(strDate);
					} catch (ParseException e2) {
						e2.printStackTrace();
					}
				}
			}
		}		
		return null;
	}

	public String getCurrency() {
		return currency;
	}
	
	public Date getDateFrom() {
		return dateFrom;
	}
	
	public Date getDateTo() {
		return dateTo;
	}

	public String getYachtName() {
		return yachtName;
	}

	public String getYachtModel() {
		return yachtModel;
	}

	public String getYachtCategory() {
		return yachtCategory;
	}

	public String getPoiId() {
		return poiId;
	}

	public PoiRest getPoi() {
		return poi;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public Boolean getTableReservation() {
        // A tableReservation never read from the reply counts as false.
        if(tableReservation == null){
            return false;
        }else{
            return tableReservation;
        }
	}

	public Boolean getTableReservationObligatory() {
        // Null counts as false here, though readJSON itself stores true when the key is missing.
        if(this.tableReservationObligatory == null){
            return false;
        }else{
            return tableReservationObligatory;
        }
	}

	public String getRestaurantName() {
		return restaurantName;
	}
	
	public String getPhone() {
		return phone;
	}
	
	public String getPhoneCountryCode() {
		return phoneCountryCode;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public String getContactTelephone() {
		return contactTelephone;
	}

	public List<CancellationPolicyRest> getCancelationPolicies() {
		return cancelationPolicies;
	}

	public String getRedirectURL() {
		return redirectURL;
	}

	public String getShopId() {
		return shopId;
	}

	public String getSignature() {
		return signature;
	}

	public String getClientName() {
		return clientName;
	}

	public String getClientSurname() {
		return clientSurname;
	}

	@Override
	public String getClientEmail() {
		return clientEmail;
	}

	public String getClientPhone() {
		return clientPhone;
	}

	public String getClientCountry() {
		return clientCountry;
	}

	@Override
	public String getPaymentSystem() {
		return paymentSystem;
	}

	public String getAuthorizationToken() {
		return authorizationToken;
	}

	public Date getWaitingTimerExpires() {
		return waitingTimerExpires;
	}

	public AuctionType getAuctionType() {
		return auctionType;
	}

	public AuctionStatus getAuctionStatus() {
		return auctionStatus;
	}

	public String getMessageFromMarina() {
		return messageFromMarina;
	}

	@Override
	public String getRevolutToken() {
        return revolutToken;
    }

	public PaymentMethodTextRest getPaymentMethodText() {
		return paymentMethodText;
	}

	public List<CalculationItemRest> getCalculationItems() {
		return calculationItems;
	}

    /**
     * Never null after a successful readJSON; empty when the reply has no peopleRequirements.
     */
    public List<PeopleRequirementRest> getPeopleRequirements() { return peopleRequirements; }

	@Override
	public Boolean getAllowPaypal() {
		return allowPaypal;
	}

	@Override
	public String toString() {
		// Lists the core and payment fields; authorizationToken, berthInfo, waitingTimerExpires,
		// calculationItems and the service amounts are not included.
		return "AuctionRest{" +
				"auctionId=" + auctionId +
				", paymentConfirmationDate=" + paymentConfirmationDate +
				", paymentType='" + paymentType + '\'' +
				", price=" + price +
				", priceInEUR=" + priceInEUR +
				", currency='" + currency + '\'' +
				", dateFrom=" + dateFrom +
				", dateTo=" + dateTo +
				", redirectURL='" + redirectURL + '\'' +
				", yachtName='" + yachtName + '\'' +
				", yachtModel='" + yachtModel + '\'' +
				", yachtCategory='" + yachtCategory + '\'' +
				", poiId='" + poiId + '\'' +
				", poi=" + poi +
				", paymentMethod='" + paymentMethod + '\'' +
				", tableReservation=" + tableReservation +
				", tableReservationObligatory=" + tableReservationObligatory +
				", restaurantName='" + restaurantName + '\'' +
				", phoneCountryCode='" + phoneCountryCode + '\'' +
				", phone='" + phone + '\'' +
				", includedInPrice='" + includedInPrice + '\'' +
				", furtherNotes='" + furtherNotes + '\'' +
				", latestArrival='" + latestArrival + '\'' +
				", findBerthNote='" + findBerthNote + '\'' +
				", cancelationPolicies=" + cancelationPolicies +
				", yachtLength=" + yachtLength +
				", yachtBeam=" + yachtBeam +
				", yachtDraft=" + yachtDraft +
				", revolutToken="+revolutToken+
				", yachtCategoryUuid='" + yachtCategoryUuid + '\'' +
				", contactTelephone='" + contactTelephone + '\'' +
				", contactEmail='" + contactEmail + '\'' +
				", contactPerson='" + contactPerson + '\'' +
				", shopId='" + shopId + '\'' +
				", signature='" + signature + '\'' +
				", clientName='" + clientName + '\'' +
				", clientSurname='" + clientSurname + '\'' +
				", clientEmail='" + clientEmail + '\'' +
				", clientPhone='" + clientPhone + '\'' +
				", clientCountry='" + clientCountry + '\'' +
				", paymentSystem='" + paymentSystem + '\'' +
				'}';
	}
}
