/*
 * Holds one berth or park booking read from the server's JSON and binds it to Android list-row
 * views. readJson unpacks the status envelope and, on success, passes the result object to
 * readJSON, which fills the fields and builds the calculation-item list. The fill methods then
 * read those fields to show, hide and label parts of a row and to attach click handlers that start
 * other activities. fillBerthBookingListViewWithAdditionalData runs fillBerthBookingView first,
 * which in turn builds the calculation-item overview. readJSON must have succeeded before any fill
 * method runs, because they dereference fields such as poi, auctionType and paymentMethod without
 * null checks.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.BarcodeActivity;
import com.fenraro.myseaapp.activities.BookingsContactActivity;
import com.fenraro.myseaapp.activities.CancellationPolicyActivity;
import com.fenraro.myseaapp.activities.EvaluationActivity;
import com.fenraro.myseaapp.adapters.CalculationItemsAdapter;
import com.fenraro.myseaapp.persistence.rest.ErrorResult;
import com.fenraro.myseaapp.persistence.rest.InternationalTextRest;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.fenraro.myseaapp.request.DetailsRequest;
import com.fenraro.myseaapp.util.BerthReleaseInfoUtil;
import com.fenraro.myseaapp.util.CommonMetods;
import com.fenraro.myseaapp.util.ExpandableHeightListView;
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

/**
 * A parse that fails on the server side still returns this object with the inherited error text
 * and code set, so callers tell success from failure through ErrorResult rather than through a
 * separate type.
 */
public class BookingRest extends ErrorResult implements Serializable {
	/**
	 * Payment-method value compared against paymentMethod in both views; the only other value the
	 * views check is the literal "PREAUTHORIZATION", and any other value leaves the payment text
	 * untouched.
	 */
	public static final String PAYMENT_METHOD_VIA_MY_SEA = "PAY_VIA_MYSEA";
	/** serial version uid */
	private static final long serialVersionUID = 1L;
	/**
	 * Day-precision formatter shared by parseDate and the park period; dateFrom and dateTo are
	 * expected in this dd.MM.yyyy form. It is fixed to English, unlike the locale-dependent
	 * formatters built in fillBerthBookingView.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
	// berth booking properties
	private String bookingType;
	/**
	 * Required key, read with getLong; shown as text in both views and also passed to the timer
	 * and set as the tag on the price-offer buttons.
	 */
	private Long referenceId;
	/**
	 * Optional; stays null when the key is absent or JSON null, and is shown as received.
	 */
	private String bookingDate;
	private String paymentMethod;
	/**
	 * Required in the JSON; the park view uses only dateFrom and derives its end date from the day
	 * count instead of reading dateTo.
	 */
	private String dateFrom;
	private String dateTo;
	/**
	 * Parsed with a zoned pattern; whether it is null decides if the request branches of
	 * fillBerthBookingView start a countdown timer.
	 */
	private Date waitingTimerExpires;
	/**
	 * Read with only a has() check; it is shown only in the REJECTED branch and only when it holds
	 * non-blank text.
	 */
	private String messageFromMarina;

	/**
	 * Set through valueOf, so it stays null if the key is absent; the request branches call equals
	 * on it, so AVAILABILITY_ON_REQUEST and PRICE_ON_REQUEST bookings need it.
	 */
	private AuctionStatus auctionStatus;

	/**
	 * Never null after a successful readJSON: either parsed from the JSON or a freshly constructed
	 * empty instance.
	 */
	private PaymentMethodTextRest paymentMethodText;
	/**
	 * Both lists are created on every successful readJSON, so they are empty rather than null when
	 * their JSON keys are missing.
	 */
	private List<PeopleRequirementRest> peopleRequirements;
	private List<CalculationItemRest> calculationItems;

	private AdditionalServicesRest additionalServices;

	/**
	 * Read only on a has() check; a non-null basicBerthPrice also becomes the first calculation
	 * row.
	 */
	public BigDecimal basicBerthPrice;
	public BigDecimal basicBerthPriceEUR;
	public BigDecimal extraPeoplePrice;
	public BigDecimal extraPeoplePriceEUR;
	public Integer totalNumberOfPeople;
	/**
	 * Price in the booking's own currency and its EUR counterpart, both optional;
	 * getPriceForPayment chooses between them.
	 */
	private BigDecimal price;
	private BigDecimal priceInEUR;

	private BerthInfoRest berthInfo;

	public String parkCodeOfConduct;
	private String currency;
	public BigDecimal yachtLength;
	public BigDecimal yachtBeam;
	public BigDecimal yachtDraft;
	public BigDecimal tipAmount;
	private String yachtName;
	private String yachtModel;
	/**
	 * Null when the key is absent; the berth views call equals on it directly, so berth bookings
	 * need this key.
	 */
	public AuctionType auctionType;
	/**
	 * Parsed with the same zoned pattern as waitingTimerExpires and handed to TimerUtils together
	 * with the expiry date.
	 */
	private Date paymentConfirmationDate;

	private String yachtCategory;
	private PoiRest poi;
	public String includedInPrice;
	public String furtherNotes;
	public String latestArrival;
	public String findBerthNote;
	public String contactEmail;
	public String contactPerson;
	public String contactTelephone;
	/**
	 * The park fields come from JSON keys without the park prefix, such as "minLength",
	 * "ticketInfo" and "numberOfDays".
	 */
	public BigDecimal parkMinLength;
	public BigDecimal parkMaxLength;
	public String parkName;
	public String parkValidityInfo;
	public String parkPicture;
	public Integer parkNumberOfDays;
	public String parkTicketInfo;
	/**
	 * Set only when the JSON holds non-blank text, so a null check in the view is enough to decide
	 * whether to show these codes.
	 */
	public String sanitaryFacilitiesCode;
	public String wifiCode;
	/**
	 * Filled from the JSON key "ticketCode"; when it is null the park row shows a waiting message
	 * instead of opening the barcode screen.
	 */
	public String parkTicketCode;
	public String pierCode;
	public String pierNumber;
	/**
	 * Stays null when the key is absent or JSON null, and is an empty list for an empty array, so
	 * readers check both null and isEmpty.
	 */
	public List<CancellationPolicyRest> cancelationPolicies;
	private String departureTime;
	private String yachtCategoryUuid;

	// jsonReader
	public BookingRest readJson(final Context ctx, final String jsonString) {
		// Three outcomes reach the caller: the filled booking on status 1, this object carrying
		// only error data on any other status, or null when parsing throws.
		try {
			final JSONObject jsonObject = new JSONObject(jsonString);
			// The result object is read before the status is checked, so both success and error
			// replies must carry it; without it getJSONObject throws and the method returns null.
			final JSONObject result = jsonObject.getJSONObject(ErrorResult.RESULT);

			// Status 1 is the only success value; the booking fields are then read from the nested
			// result, not from the envelope.
			if (jsonObject.getInt(ErrorResult.STATUS) == 1) {
				return readJSON(result, ctx);
			}
			// On error only the message and code are copied; the booking fields stay at their
			// defaults.
			setError(result.getString(ErrorResult.ERROR));
			setErrorCode(result.getInt(ErrorResult.ERROR_CODE));

			return this;// all error codes
		} catch (final Exception e) {
			// Any exception, from malformed JSON to a missing key, is printed and turns into a
			// null return below.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Fills this object from one booking JSON object and returns it, or returns null if any step
	 * throws. Required keys use bare getters, optional ones are guarded, and nested objects are
	 * handed to their own readers. ctx is needed both for the POI reader and for the label strings
	 * of the calculation rows.
	 */
	public BookingRest readJSON(final JSONObject jsonObject, final Context ctx) {
		try {

			// bookingType, referenceId, currency, dateFrom and dateTo are read without guards, so
			// a missing key throws and the whole read returns null.
			this.bookingType = jsonObject.getString("bookingType");
			this.referenceId = jsonObject.getLong("referenceId");
			// The has-and-not-null guard means a key that is absent or JSON null leaves the field
			// unset instead of storing text for the null value.
			if (jsonObject.has("bookingDate") && !jsonObject.isNull("bookingDate")) {
				this.bookingDate = jsonObject.getString("bookingDate");
			}
			if (jsonObject.has("paymentMethod") && !jsonObject.isNull("paymentMethod")) {
				this.paymentMethod = jsonObject.getString("paymentMethod");
			}
			if (jsonObject.has("price") && !jsonObject.isNull("price")) {
				// Numbers go through their string form into BigDecimal, keeping the decimal digits
				// the server sent; a value that is not a number throws NumberFormatException and
				// the read returns null.
				this.price = new BigDecimal(jsonObject.getString("price"));
			}
			if (jsonObject.has("priceEUR") && !jsonObject.isNull("priceEUR")) {
				this.priceInEUR = new BigDecimal(jsonObject.getString("priceEUR"));
			}

			// Currency must be read before the additional services further down, because their
			// reader receives it as an argument.
			this.currency = jsonObject.getString("currency");
			this.dateFrom = jsonObject.getString("dateFrom");
			this.dateTo = jsonObject.getString("dateTo");
			if (jsonObject.has("yachtLength") && !jsonObject.isNull("yachtLength")) {
				this.yachtLength = new BigDecimal(jsonObject.getString("yachtLength"));
			}
			if (jsonObject.has("yachtBeam") && !jsonObject.isNull("yachtBeam")) {
				this.yachtBeam = new BigDecimal(jsonObject.getString("yachtBeam"));
			}
			if (jsonObject.has("yachtDraft") && !jsonObject.isNull("yachtDraft")) {
				this.yachtDraft = new BigDecimal(jsonObject.getString("yachtDraft"));
			}

			if (jsonObject.has("yachtName") && !jsonObject.isNull("yachtName")) {
				this.yachtName = jsonObject.getString("yachtName");
			}
			if (jsonObject.has("yachtModel") && !jsonObject.isNull("yachtModel")) {
				this.yachtModel = jsonObject.getString("yachtModel");
			}
			if (jsonObject.has("yachtCategory") && !jsonObject.isNull("yachtCategory")) {
				this.yachtCategory = jsonObject.getString("yachtCategory");
			}
			if (jsonObject.has("yachtCategoryUuid") && !jsonObject.isNull("yachtCategoryUuid")) {
				this.yachtCategoryUuid = jsonObject.getString("yachtCategoryUuid");
			}

			// for berth:
			if (jsonObject.has("poi") && !jsonObject.isNull("poi")) {
				// The POI is parsed by its own reader with the context; the berth views
				// dereference poi without checks, so a berth booking without a POI cannot be
				// displayed.
				this.poi = new PoiRest().readJSON(ctx, jsonObject.getJSONObject("poi"));
			}
			// end if for berth:
			if (jsonObject.has("includedInPrice") && !jsonObject.isNull("includedInPrice")) {
				this.includedInPrice = jsonObject.getString("includedInPrice");
			}
			if (jsonObject.has("furtherNotes") && !jsonObject.isNull("furtherNotes")) {
				this.furtherNotes = jsonObject.getString("furtherNotes");
			}
			if (jsonObject.has("latestArrival") && !jsonObject.isNull("latestArrival")) {
				this.latestArrival = jsonObject.getString("latestArrival");
			}
			if (jsonObject.has("findBerthNote") && !jsonObject.isNull("findBerthNote")) {
				this.findBerthNote = jsonObject.getString("findBerthNote");
			}

			// Each array element is read through CancellationPolicyRest.readResult in array order.
			if (jsonObject.has("cancelationPolicies") && !jsonObject.isNull("cancelationPolicies")) {
				JSONArray cancelationPoliciesArray = jsonObject.getJSONArray("cancelationPolicies");

				// Berth policies
				this.cancelationPolicies = new ArrayList<CancellationPolicyRest>();

				// This loop is bounded by length(), unlike the people and calculation loops
				// further down, which stop at the first null slot.
				for (int i = 0; i < cancelationPoliciesArray.length(); i++) {
					this.cancelationPolicies.add(
							new CancellationPolicyRest().readResult(cancelationPoliciesArray.getJSONObject(i)));
				}
			}

			if (jsonObject.has("contactPerson") && !jsonObject.isNull("contactPerson")) {
				this.contactPerson = jsonObject.getString("contactPerson");
			}
			if (jsonObject.has("contactEmail") && !jsonObject.isNull("contactEmail")) {
				this.contactEmail = jsonObject.getString("contactEmail");
			}
			if (jsonObject.has("contactTelephone") && !jsonObject.isNull("contactTelephone")) {
				this.contactTelephone = jsonObject.getString("contactTelephone");
			}

			// Whitespace-only codes are dropped here, so the fields are either null or hold
			// visible text.
			if (jsonObject.has("sanitaryFacilitiesCode") && !jsonObject.isNull("sanitaryFacilitiesCode")
					&& !jsonObject.getString("sanitaryFacilitiesCode").trim().isEmpty()) {
				this.sanitaryFacilitiesCode = jsonObject.getString("sanitaryFacilitiesCode");
			}

			if (jsonObject.has("wifiCode") && !jsonObject.isNull("wifiCode")
					&& !jsonObject.getString("wifiCode").trim().isEmpty()) {
				this.wifiCode = jsonObject.getString("wifiCode");
			}

			if (jsonObject.has("pierCode") && !jsonObject.isNull("pierCode")) {
				this.pierCode = jsonObject.getString("pierCode");
			}
			if (jsonObject.has("pierNumber") && !jsonObject.isNull("pierNumber")) {
				this.pierNumber = jsonObject.getString("pierNumber");
			}

			// Additional services
			if (jsonObject.has("additionalServices")) {
				this.additionalServices = new AdditionalServicesRest()
						.readData(jsonObject.getJSONObject("additionalServices"), currency);
			}

			// Total number of people
			if (jsonObject.has("totalNumberOfPeople")) {
				// getInt also accepts a numeric string, since org.json coerces it.
				this.totalNumberOfPeople = jsonObject.getInt("totalNumberOfPeople");
			}
			if (jsonObject.has("tipAmount")) {
				this.tipAmount = new BigDecimal(jsonObject.getString("tipAmount"));
			}
			if (jsonObject.has("basicBerthPrice")) {
				this.basicBerthPrice = new BigDecimal(jsonObject.getString("basicBerthPrice"));
			}
			if (jsonObject.has("basicBerthPriceEUR")) {
				this.basicBerthPriceEUR = new BigDecimal(jsonObject.getString("basicBerthPriceEUR"));
			}
			if (jsonObject.has("extraPeoplePrice")) {
				this.extraPeoplePrice = new BigDecimal(jsonObject.getString("extraPeoplePrice"));
			}
			if (jsonObject.has("extraPeoplePriceEUR")) {
				this.extraPeoplePriceEUR = new BigDecimal(jsonObject.getString("extraPeoplePriceEUR"));
			}

			// valueOf needs an exact enum constant name; an unknown name throws
			// IllegalArgumentException and the read returns null.
			if (jsonObject.has("auctionType")) {
				this.auctionType = AuctionType.valueOf(jsonObject.getString("auctionType"));
			}

			if (jsonObject.has("departureTime") && !jsonObject.isNull("departureTime")) {
				this.departureTime = jsonObject.getString("departureTime");
			}

			// BerthRelease
			if (jsonObject.has("berthInfo") && !jsonObject.isNull("berthInfo")) {
				// Berth-release data, passed later to BerthReleaseInfoUtil when the auction type
				// is BERTH_RELEASE.
				this.berthInfo = new BerthInfoRest().readData(jsonObject.getJSONObject("berthInfo"));
			}
			// The pattern expects day, month, year, a 24-hour time and a numeric zone offset; a
			// new formatter is built per parse, in the device's default locale.
			if (jsonObject.has("paymentConfirmationDate")) {
				this.paymentConfirmationDate = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss ZZZ")
						.parse(jsonObject.getString("paymentConfirmationDate"));
			}
			// End berth release

			if (jsonObject.has("waitingTimerExpires")) {
				// Same pattern as the payment confirmation date; a value that does not match
				// throws ParseException and the read returns null.
				this.waitingTimerExpires = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss ZZZ")
						.parse(jsonObject.getString("waitingTimerExpires"));
			}

			// The else branch guarantees a non-null paymentMethodText, which lets the list view
			// call getPaymentTextDetails on it without a null check.
			if (jsonObject.has("paymentMethodText")) {
				this.paymentMethodText = new PaymentMethodTextRest()
						.readData(jsonObject.getJSONObject("paymentMethodText"));
			} else {
				this.paymentMethodText = new PaymentMethodTextRest();
			}

			// Like auctionType, this is looked up by exact constant name and stays null when the
			// key is absent.
			if (jsonObject.has("auctionStatus")) {
				this.auctionStatus = AuctionStatus.valueOf(jsonObject.getString("auctionStatus"));
			}

			if (jsonObject.has("messageFromMarina")) {
				this.messageFromMarina = jsonObject.getString("messageFromMarina");
			}

			// Park related
			if (jsonObject.has("ticketCode") && !jsonObject.isNull("ticketCode")) {
				this.parkTicketCode = jsonObject.getString("ticketCode");
			}
			if (jsonObject.has("parkName")) {
				this.parkName = jsonObject.getString("parkName");
			}
			if (jsonObject.has("ticketInfo")) {
				this.parkTicketInfo = jsonObject.getString("ticketInfo");
			}
			if (jsonObject.has("validityInfo")) {
				this.parkValidityInfo = jsonObject.getString("validityInfo");
			}
			if (jsonObject.has("picture")) {
				this.parkPicture = jsonObject.getString("picture");
			}
			if (jsonObject.has("codeOfConduct")) {
				this.parkCodeOfConduct = jsonObject.getString("codeOfConduct");
			}
			// Park length limits become BigDecimal so the park view can round them to two
			// decimals.
			if (jsonObject.has("minLength")) {
				this.parkMinLength = new BigDecimal(jsonObject.getString("minLength"));
			}
			if (jsonObject.has("maxLength")) {
				this.parkMaxLength = new BigDecimal(jsonObject.getString("maxLength"));
			}
			// Park ticket length in days; the park view uses it both to pick the one-day or
			// multi-day text and to compute the end of the ticket period.
			if (jsonObject.has("numberOfDays")) {
				this.parkNumberOfDays = jsonObject.getInt("numberOfDays");
			}

			// People requirements
			this.peopleRequirements = new ArrayList<PeopleRequirementRest>();

			// The list was created just above, so it is empty rather than null when this key is
			// missing.
			if (jsonObject.has("peopleRequirements")) {
				JSONArray peopleRequirementsArray = jsonObject.getJSONArray("peopleRequirements");
				// isNull is also true for an index past the end, so the loop ends either at the
				// end of the array or at the first JSON null element; for [A, null, B] only A is
				// read.
				for (int i = 0; !peopleRequirementsArray.isNull(i); i++) {
					this.peopleRequirements
							.add(new PeopleRequirementRest().readData(peopleRequirementsArray.getJSONObject(i)));
				}
			}

			// Calculation items
			this.calculationItems = new ArrayList<CalculationItemRest>();

			// Worked example: server items [A, B] with basicBerthPrice set give [basic, A, B,
			// total]; without basicBerthPrice they give [A, B, total]. When the key is absent the
			// list stays empty and neither extra row is added, so the overview layout is hidden.
			if (jsonObject.has("calculationItems")) {
				JSONArray calculationItemsArray = jsonObject.getJSONArray("calculationItems");
				for (int i = 0; !calculationItemsArray.isNull(i); i++) {
					this.calculationItems.add(new CalculationItemRest().readData(calculationItemsArray.getJSONObject(i)));
				}
				// Add basic berth price if not null
				if (this.basicBerthPrice != null) {
					// The basic berth price row is inserted at index 0, ahead of the server's
					// items. The total row is then appended last. Its amount is the price in the
					// booking's currency, the one the rows are shown in.
					this.calculationItems.add(0, new CalculationItemRest(Integer.valueOf(1),
							this.basicBerthPrice, new InternationalTextRest().readStringObject(ctx.getString(R.string.book_berth_price_label))));
				}
				// Add total booking price
                this.calculationItems.add(new CalculationItemRest(Integer.valueOf(1),
                    this.price, new InternationalTextRest().readStringObject(ctx.getString(R.string.book_berth_total_label)),
                        true));
			}
			// Returned only after every step above has succeeded; the caller gets either a
			// complete object or null.
			return this;
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return null;
	}

    /**
     * Binds a park-ticket booking to a row: payment kind, yacht, ticket description, price,
     * validity, period and ticket code. paymentMethod, parkNumberOfDays, both length limits, price
     * and priceInEUR must be non-null, since they are dereferenced or formatted directly.
     */
    public void fillParkBookingsView(final Activity ctx, View row, String selectedLanguage, boolean hideDimensionsWarning) {

		((TextView) row.findViewById(R.id.park_bookings_row_booked_date)).setText(getBookingDate());
		((TextView) row.findViewById(R.id.park_bookings_row_reference_number)).setText(getReferenceId().toString());

		// equals is called on paymentMethod, so a null payment method throws here; values other
		// than the two checked ones leave the text as it was in the layout.
		TextView paymentText = (TextView) row.findViewById(R.id.park_bookings_row_kind_of_payment);
		if (getPaymentMethod().equals(PAYMENT_METHOD_VIA_MY_SEA)) {
			paymentText.setText(R.string.last_bookings_row_payment_credit_card);
		} else if (getPaymentMethod().equals("PREAUTHORIZATION")) {
			paymentText.setText(R.string.last_bookings_row_payment_on_site);
		}

		((TextView) row.findViewById(R.id.park_bookings_row_poi_title)).setText(getParkName());

		// The yacht block reuses YachtRest's rendering with a throwaway instance built from this
		// booking's yacht fields and no category id.
		final View selectedYacht = row.findViewById(R.id.selected_yacht);
		selectedYacht.setBackgroundResource(R.drawable.button_without_arrow);
		YachtRest tempYacht = new YachtRest(getYachtLength(), getYachtBeam(), getYachtDraft(),
				getYachtName(), getYachtModel(), null);
		tempYacht.fillYachtParams(ctx, selectedYacht);

		TextView ticketDescription = (TextView) row.findViewById(R.id.park_bookings_ticket_description);
		// Example: a 3-day ticket uses the multiple-days text with min length, max length and 3; a
		// 1-day or 0-day ticket uses the one-day text without a count.
		if (getParkNumberOfDays().intValue() > 1) {
			ticketDescription.setText(ctx.getString(R.string.park_offer_row_description_text_multiple_days,
					formatNumberToTwoDigits(getParkMinLength()), formatNumberToTwoDigits(getParkMaxLength()), this.getParkNumberOfDays()));
		} else {
			ticketDescription.setText(ctx.getString(R.string.park_offer_row_description_text_one_day,
					formatNumberToTwoDigits(getParkMinLength()), formatNumberToTwoDigits(getParkMaxLength())));
		}

		//validity
		((TextView) row.findViewById(R.id.park_bookings_ticket_validity)).setText(this.getParkValidityInfo());
		// total price
		((TextView) row.findViewById(R.id.park_bookings_ticket_total_price)).setText(
				ctx.getString(R.string.book_berth_price_with_eur, this.getCurrency(), formatNumberToTwoDigits(this.getPrice()),
						formatNumberToTwoDigits(this.getPriceInEUR())));

		// The ticket-info layout is only switched to visible here; when there is no info this
		// method leaves its visibility as the layout had it.
		if (getParkTicketInfo() != null) {

			row.findViewById(R.id.park_bookings_validity_info_layout).setVisibility(View.VISIBLE);
			((TextView) row.findViewById(R.id.park_bookings_validity_info_text)).setText(getParkTicketInfo());
		}
		try {
			// The end of the period is the start date plus the park day count, not dateTo; if
			// dateFrom does not parse, the error is printed and the period text is left unchanged.
			Date dateTo = CommonMetods.addDays(sdf.parse(getDateFrom()), getParkNumberOfDays());

			((TextView) row.findViewById(R.id.park_bookings_ticket_period)).setText(
					getDateFrom() + " - " + sdf.format(dateTo));
		} catch (Exception e) {
			e.printStackTrace();

		}
		// Callers pass true to remove the yacht dimensions warning from this row.
		if (hideDimensionsWarning) {
			row.findViewById(R.id.yacht_row_dimensions_warning).setVisibility(View.GONE);
		}
		((TextView) row.findViewById(R.id.park_bookings_ticket_code))
				.setText(getParkTicketCode());
		View root = row.findViewById(R.id.park_bookings_ticket_code_layout);
		// With no ticket code, the row gets no click handler and shows the waiting message.
		if (getParkTicketCode() != null) {
			// The listener captures the activity and reads the ticket code at click time to start
			// BarcodeActivity with it as an extra.
			root.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent barcodeActivity = new Intent(ctx, BarcodeActivity.class);
					barcodeActivity.putExtra(BarcodeActivity.PARK_TICKET_BARCODE_DATA_BUNDLE,
							getParkTicketCode());
					ctx.startActivity(barcodeActivity);
				}
			});
		} else {
			((TextView) row.findViewById(R.id.park_ticket_show_full_screen_text)).setText(
					R.string.park_booking_code_available_within_few_minutes);
		}

	}

	/**
	 * Rounds half up to two decimals and avoids exponent notation: 12.345 gives "12.35", 7 gives
	 * "7.00". A null number throws NullPointerException.
	 */
	private String formatNumberToTwoDigits(BigDecimal number) {
		return number.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

	/**
	 * Fills the base berth row first, then the extra sections: latest arrival, arrival note,
	 * inclusions, further notes, yacht, contact, cancellation policy, payment method and pier
	 * data. Each optional text section is shown when its field is non-null and set to GONE
	 * otherwise, so a reused row does not keep an older booking's section.
	 */
	public void fillBerthBookingListViewWithAdditionalData(final Activity ctx, View row, String selectedLanguage) {
        fillBerthBookingView(ctx, row, selectedLanguage);

		TextView latestArrival = (TextView) row.findViewById(R.id.last_bookings_latest_arrival);
        // getAuctionType must be non-null; JUST_PAYMENT bookings never show a latest arrival even
        // when the server sent one.
        if (!getAuctionType().equals(AuctionType.JUST_PAYMENT)
                && this.latestArrival != null) {
			row.findViewById(R.id.last_bookings_latest_arrival_layout).setVisibility(View.VISIBLE);
			latestArrival.setText(ctx.getString(R.string.book_berth_latest_arrival_label,
					this.latestArrival));
		} else {
			row.findViewById(R.id.last_bookings_latest_arrival_layout).setVisibility(View.GONE);
		}

		// The next three sections follow the same rule: visible with the text when the field is
		// non-null, GONE otherwise.
		TextView findMyBerthNote = (TextView) row.findViewById(R.id.last_bookings_upon_arrival);
		if (this.findBerthNote != null) {
			row.findViewById(R.id.last_bookings_upon_arrival_layout).setVisibility(View.VISIBLE);
			findMyBerthNote.setText(this.findBerthNote);
		} else {
			row.findViewById(R.id.last_bookings_upon_arrival_layout).setVisibility(View.GONE);
		}

		TextView includedInPrice = (TextView) row.findViewById(R.id.last_bookings_included);
		if (this.includedInPrice != null) {
			row.findViewById(R.id.last_bookings_included_layout).setVisibility(View.VISIBLE);
			includedInPrice.setText(this.includedInPrice);
		} else {
			row.findViewById(R.id.last_bookings_included_layout).setVisibility(View.GONE);
		}

		TextView furtherNotes = (TextView) row.findViewById(R.id.last_bookings_further_notes);
		if (this.furtherNotes != null) {
			row.findViewById(R.id.last_bookings_further_notes_layout).setVisibility(View.VISIBLE);
			furtherNotes.setText(this.furtherNotes);
		} else {
			row.findViewById(R.id.last_bookings_further_notes_layout).setVisibility(View.GONE);
		}

		// YACHT PART
		final View myYacht = row.findViewById(R.id.main_yacht);
		myYacht.setBackgroundResource(R.drawable.button_without_arrow);
		// Unlike the park view, this yacht instance also gets the yacht category id.
		YachtRest tempYacht = new YachtRest(this.yachtLength, this.yachtBeam, this.yachtDraft, this.yachtName,
				this.yachtModel, this.yachtCategoryUuid);
		// set the proper width to yacht info fields
		tempYacht.fillYachtParams(ctx, myYacht);
		// END YACHT PART
		row.findViewById(R.id.last_bookings_additional_booking_data).setVisibility(View.VISIBLE);
		// The contact button needs a contact person plus at least one of phone or email; otherwise
		// this method leaves it as the layout had it.
		if (getContactPerson() != null && (getContactTelephone() != null || getContactEmail() != null)) {
			View contactButton = row.findViewById(R.id.details_contact_button);
			contactButton.setVisibility(View.VISIBLE);

			// The booking is handed to the next screen through the application object instead of
			// the intent, so it must be stored before startActivity runs.
			contactButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((MySeaApp) ctx.getApplication()).setBerthBookingDetails(BookingRest.this);
					Intent bookingsContactActivity = new Intent(ctx, BookingsContactActivity.class);
					ctx.startActivity(bookingsContactActivity);
				}
			});
		}

        // Non-payment bookings show the policy link only when the list is non-null and non-empty;
        // JUST_PAYMENT bookings always hide it.
        if (!getAuctionType().equals(AuctionType.JUST_PAYMENT)) {
            if (getCancelationPolicies() != null && !getCancelationPolicies().isEmpty()) {
                View cancellationPolicyLayout = row.findViewById(R.id.last_bookings_cancellation_policy_layout);
                cancellationPolicyLayout.setVisibility(View.VISIBLE);
                cancellationPolicyLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MySeaApp) ctx.getApplication()).setBerthBookingDetails(BookingRest.this);
                        Intent cancellationPoliciesActivity = new Intent(ctx, CancellationPolicyActivity.class);
                        cancellationPoliciesActivity.putExtra("showAdditionalCancellationData", true);
                        // Started for a result with request code 67 and the extra flag, after the
                        // booking has been stored in the application object for the policy screen.
                        ctx.startActivityForResult(cancellationPoliciesActivity, 67);
                    }
                });
            }
        } else {
            row.findViewById(R.id.last_bookings_cancellation_policy_layout).setVisibility(View.GONE);
        }

		// Both the method and its detail text must exist; otherwise the label and value layouts
		// are both hidden.
		if (getPaymentMethod() != null && getPaymentMethodText().getPaymentTextDetails() != null) {
			row.findViewById(R.id.last_bookings_payment_method_layout).setVisibility(View.VISIBLE);
			((TextView) row.findViewById(R.id.last_bookings_payment_method)).setText(getPaymentMethodText().getPaymentTextDetails());
			row.findViewById(R.id.last_bookings_row_type_of_payment_layout).setVisibility(View.VISIBLE);
		} else {
			row.findViewById(R.id.last_bookings_row_type_of_payment_layout).setVisibility(View.GONE);
			row.findViewById(R.id.last_bookings_payment_method_layout).setVisibility(View.GONE);
		}
		// The pier block is hidden only when both pier code and number are empty by
		// CommonMetods.isEmpty; otherwise each value that is present turns on its own sub-layout.
		if (CommonMetods.isEmpty(pierCode) && CommonMetods.isEmpty(pierNumber)) {
			row.findViewById(R.id.last_bookings_row_pier_data_layout).setVisibility(View.GONE);
		} else {
			row.findViewById(R.id.last_bookings_row_pier_data_layout).setVisibility(View.VISIBLE);
			if (!CommonMetods.isEmpty(pierCode)) {
				row.findViewById(R.id.last_bookings_row_pier_code_layout).setVisibility(View.VISIBLE);
				((TextView) row.findViewById(R.id.last_bookings_row_pier_code)).setText(pierCode);
			}
			if (!CommonMetods.isEmpty(pierNumber)) {
				row.findViewById(R.id.last_bookings_row_pier_number_layout).setVisibility(View.VISIBLE);
				((TextView) row.findViewById(R.id.last_bookings_row_pier_number)).setText(pierNumber);
			}
		}
    }

    /**
     * Binds the common berth-booking row: calculation items, status-specific request or sold
     * sections, payment kind, POI title, arrival and departure dates, price, rating and access
     * codes. auctionType and poi must be non-null, and dateFrom and dateTo must parse as
     * dd.MM.yyyy, because they are dereferenced or formatted without checks.
     */
    public void fillBerthBookingView(final Activity ctx, View row, String selectedLanguage) {
        // Language codes other than "DE" and "IT" fall back to English, and the comparison is
        // case-sensitive, so "de" also gives English.
        Locale selectedLocale = Locale.ENGLISH;
        if (selectedLanguage.equals("DE")) {
            selectedLocale = Locale.GERMAN;
        } else if (selectedLanguage.equals("IT")) {
            selectedLocale = Locale.ITALIAN;
        }

        // The doubled quote is a literal apostrophe, so this prints the full month name, an
        // apostrophe and the two-digit year, in the selected language.
        SimpleDateFormat monthAndYearSDF = new SimpleDateFormat("MMMM ''yy", selectedLocale);
        SimpleDateFormat dateSDF = new SimpleDateFormat("dd", selectedLocale);
        SimpleDateFormat dayNameSDF = new SimpleDateFormat("EEEE", selectedLocale);

        // Runs first so the calculation overview is bound before the status branches change the
        // row's visibility.
        addAdditionalServicesOverviewLayout(ctx, row);

        // Every branch from here on calls equals on auctionType, so a booking read without that
        // key throws a NullPointerException in this method.
        if (auctionType.equals(AuctionType.JUST_PAYMENT)) {
            ((TextView) row.findViewById(R.id.my_bookings_row_title)).setText(R.string.last_bookings_row_payment_title);
            ((TextView) row.findViewById(R.id.my_bookings_row_booked_paid_on_text)).setText(R.string.last_bookings_row_paid_on_label);
        }
        // show all information from berthInfo
        if (auctionType.equals(AuctionType.BERTH_RELEASE)) {

            // Berth-release rows get their extra block from BerthReleaseInfoUtil, which receives
            // the berth info, the departure time and the POI title.
            BerthReleaseInfoUtil berthReleaseInfoUtil = new BerthReleaseInfoUtil();
            berthReleaseInfoUtil.showBerthInfoLayout(ctx, berthInfo, null, departureTime, poi.getTitle().getTitle(),
                    row.findViewById(R.id.berth_info_layout));
        }

        // This default title stays for sold bookings; the request branches below replace it with
        // the request-details title.
        TextView myBookingsRowTitle = (TextView) row.findViewById(R.id.my_bookings_row_title);
        myBookingsRowTitle.setText(R.string.book_berth_your_booking_details);

        // hide the button
        if (row.findViewById(R.id.booking_confirmation_price_on_request_continue_to_book) != null) {
            // Both price-offer buttons start hidden, with null checks because a row layout may
            // lack them; only the offer branch turns them back on.
            row.findViewById(R.id.booking_confirmation_price_on_request_continue_to_book).setVisibility(View.GONE);
        }
        if (row.findViewById(R.id.booking_confirmation_price_on_request_reject) != null) {
            row.findViewById(R.id.booking_confirmation_price_on_request_reject).setVisibility(View.GONE);
        }

        // && binds tighter than ||, so this reads as (AVAILABILITY_ON_REQUEST and not SOLD) or
        // (PRICE_ON_REQUEST and WAITING_FOR_PRICE). A PRICE_ON_REQUEST booking in any other unsold
        // status falls to the next branch.
        if (auctionType.equals(AuctionType.AVAILABILITY_ON_REQUEST) && !this.getAuctionStatus().equals(AuctionStatus.SOLD)
                || auctionType.equals(AuctionType.PRICE_ON_REQUEST) && this.getAuctionStatus().equals(AuctionStatus.WAITING_FOR_PRICE)) {
            // Hide sold fields
            row.findViewById(R.id.booking_sold_fields).setVisibility(View.GONE);
            myBookingsRowTitle.setText(R.string.book_berth_your_request_details);
            ((TextView) row.findViewById(R.id.my_bookings_row_booked_paid_on_text))
                    .setText(R.string.last_bookings_row_requested_on_label);
            // A running timer takes precedence over the status: with an expiry date the countdown
            // layout is shown even when the status is REJECTED or EXPIRED_TIMER.
            if (waitingTimerExpires != null) {
                row.findViewById(R.id.booking_confirmation_availability_on_request_sold_layout).setVisibility(View.VISIBLE);
                row.findViewById(R.id.booking_decision_timer_expired_or_rejected_layout).setVisibility(View.GONE);
                row.findViewById(R.id.booking_confirmation_timer_layout).setVisibility(View.VISIBLE);
                // TimerUtils receives the expiry, the payment confirmation date and the reference
                // id, and works on the row's own views.
                TimerUtils.setupTimer(ctx, row, waitingTimerExpires, paymentConfirmationDate, referenceId);
                TextView availabilityOnRequestTitle = (TextView) row
                        .findViewById(R.id.booking_confirmation_availability_on_request_row_poi_title);
                String location = poi.getLocation().getPlace() + ", " + poi.getLocation().getCountry();
                availabilityOnRequestTitle.setText(poi.getTitle().getTitle() + ", " + location);
                // Only a price request still waiting for a price shows the check text and hides
                // the price-offer layout; an availability request keeps the layout defaults.
                if (auctionType.equals(AuctionType.PRICE_ON_REQUEST)
                        && this.getAuctionStatus().equals(AuctionStatus.WAITING_FOR_PRICE)) {
                    row.findViewById(R.id.booking_confirmation_availability_on_request_check_and_text).setVisibility(
                            View.VISIBLE);
                    row.findViewById(R.id.booking_confirmation_price_on_request_price_offer_layout).setVisibility(View.GONE);
                }
            } else if (this.getAuctionStatus().equals(AuctionStatus.REJECTED)) {
                // The REJECTED and EXPIRED_TIMER branches swap the request layout for the shared
                // expired-or-rejected layout and differ only in texts and in whether the marina
                // message may appear.
                if (row.findViewById(R.id.booking_confirmation_availability_on_request_sold_layout) != null) {
                    row.findViewById(R.id.booking_confirmation_availability_on_request_sold_layout)
                        .setVisibility(View.GONE);
                }
                row.findViewById(R.id.booking_decision_timer_expired_or_rejected_layout).setVisibility(View.VISIBLE);
                // The marina message layout is shown only for non-blank text and hidden otherwise,
                // so a reused row does not keep an older message.
                if (this.getMessageFromMarina() != null && !this.getMessageFromMarina().trim().isEmpty()) {
                    row.findViewById(R.id.booking_availability_on_request_message_from_marina_layout).setVisibility(View.VISIBLE);
                    ((TextView) row.findViewById(R.id.booking_availability_on_request_message_from_marina)).setText(this
                            .getMessageFromMarina());
                } else {
                    row.findViewById(R.id.booking_availability_on_request_message_from_marina_layout).setVisibility(View.GONE);
                }

                ((TextView) row.findViewById(R.id.booking_availability_on_request_expiration_or_rejection_text)).setText(ctx
                        .getString(R.string.booking_confirmation_booking_rejected, this.getPoi().getTitle().getTitle()));
                TextView messageTextView = ((TextView) row.findViewById(R.id.booking_availability_on_request_expiration_or_rejection_info));
                // The info text depends on the payment method; a null or other method leaves
                // whatever text the view already held.
                if ("PREAUTHORIZATION".equals(this.getPaymentMethod())) {
                    messageTextView.setText(ctx.getString(R.string.booking_confirmation_booking_rejected_info_preauthorisation));
                }
                if (BookingRest.PAYMENT_METHOD_VIA_MY_SEA.equals(this.getPaymentMethod())) {
                    messageTextView.setText(ctx
                            .getString(R.string.booking_confirmation_booking_rejected_info_payment_via_mysea));
                }
            } else if (this.getAuctionStatus().equals(AuctionStatus.EXPIRED_TIMER)) {
                // The expired branch always hides the marina message and names the POI in the
                // payment-specific info text.
                if (row.findViewById(R.id.booking_confirmation_availability_on_request_sold_layout) != null) {
                    row.findViewById(R.id.booking_confirmation_availability_on_request_sold_layout).setVisibility(
                            View.GONE);
                }
                row.findViewById(R.id.booking_decision_timer_expired_or_rejected_layout).setVisibility(View.VISIBLE);
                row.findViewById(R.id.booking_availability_on_request_message_from_marina_layout).setVisibility(View.GONE);
                ((TextView) row.findViewById(R.id.booking_availability_on_request_expiration_or_rejection_text)).setText(ctx
                        .getString(R.string.booking_confirmation_booking_expired));
                TextView messageTextView = ((TextView) row
                        .findViewById(R.id.booking_availability_on_request_expiration_or_rejection_info));
                if ("PREAUTHORIZATION".equals(this.getPaymentMethod())) {
                    messageTextView.setText(ctx.getString(R.string.booking_confirmation_booking_expired_info_preauthorisation, this.getPoi().getTitle()
                            .getTitle()));
                }
                if (BookingRest.PAYMENT_METHOD_VIA_MY_SEA.equals(this.getPaymentMethod())) {
                    messageTextView.setText(ctx.getString(R.string.booking_confirmation_booking_expired_info_payment_via_mysea,
                            this.getPoi().getTitle().getTitle()));
                }
            }
        } else if (auctionType.equals(AuctionType.PRICE_ON_REQUEST)
                && !this.getAuctionStatus().equals(AuctionStatus.SOLD)) {
            // Show not sold bookings
            // Show price offer layout
            ((TextView) row.findViewById(R.id.my_bookings_row_booked_paid_on_text))
                    .setText(R.string.last_bookings_row_requested_on_label);
            // In this branch the price is already offered; both confirmation statuses show the
            // offer with its timer, while any other unsold status only hides the buttons.
            if (this.getAuctionStatus().equals(AuctionStatus.WAITING_FOR_PRICE_CONFIRMATION)
                    || this.getAuctionStatus().equals(AuctionStatus.LOCKED_PRICE_CONFIRMATION)) {
                // Hide sold fields
                row.findViewById(R.id.booking_sold_fields).setVisibility(View.GONE);
                myBookingsRowTitle.setText(R.string.book_berth_your_request_details);
                if (waitingTimerExpires != null) {
                    row.findViewById(R.id.booking_confirmation_availability_on_request_sold_layout)
                            .setVisibility(View.VISIBLE);
                    row.findViewById(R.id.booking_confirmation_availability_on_request_check_and_text).setVisibility(
                            View.GONE);
                    row.findViewById(R.id.booking_confirmation_availability_on_request_inform_text).setVisibility(
                            View.GONE);
                    row.findViewById(R.id.booking_confirmation_price_on_request_price_offer_layout)
                            .setVisibility(View.VISIBLE);
                    row.findViewById(R.id.booking_decision_timer_expired_or_rejected_layout).setVisibility(View.GONE);
                    row.findViewById(R.id.booking_confirmation_timer_layout).setVisibility(View.VISIBLE);
                    TimerUtils.setupTimer(ctx, row, waitingTimerExpires, paymentConfirmationDate, referenceId);
                    TextView availabilityOnRequestTitle = (TextView) row
                            .findViewById(R.id.booking_confirmation_availability_on_request_row_poi_title);
                    String location = poi.getLocation().getPlace() + ", " + poi.getLocation().getCountry();
                    availabilityOnRequestTitle.setText(poi.getTitle().getTitle() + ", " + location);
                    // Both buttons carry the reference id as their tag; no listener is attached
                    // here, so the tag is what tells a click handler elsewhere which booking the
                    // button belongs to.
                    row.findViewById(R.id.booking_confirmation_price_on_request_continue_to_book).setVisibility(
                            View.VISIBLE);
                    row.findViewById(R.id.booking_confirmation_price_on_request_continue_to_book).setTag(
                            this.getReferenceId());
                    row.findViewById(R.id.booking_confirmation_price_on_request_reject).setVisibility(View.VISIBLE);
                    row.findViewById(R.id.booking_confirmation_price_on_request_reject).setTag(this.getReferenceId());
                    // The offered price is shown rounded half up to two decimals; with no price
                    // the text view keeps its previous content.
                    if (this.getPrice() != null) {
                        ((TextView) row.findViewById(R.id.booking_confirmation_price_on_request_price_text))
                                .setText(ctx.getString(R.string.details_berthbooking_price, getCurrency(), getPrice()
                                        .setScale(2, RoundingMode.HALF_UP).toPlainString()));
                    }
                }
            } else {
                // Don't show green and fill text, hide continue to book
                // button..just show the POI and the time summary
                row.findViewById(R.id.booking_confirmation_price_on_request_continue_to_book).setVisibility(View.GONE);
                // Only the two buttons are hidden here; the sold fields keep whatever visibility
                // the layout had.
                row.findViewById(R.id.booking_confirmation_price_on_request_reject).setVisibility(View.GONE);
            }

        } else {
            // Show sold bookings
            row.findViewById(R.id.booking_sold_fields).setVisibility(View.VISIBLE);
            // This branch covers sold availability and price requests and every other auction
            // type, including JUST_PAYMENT and BERTH_RELEASE.
            if (row.findViewById(R.id.booking_confirmation_availability_on_request_sold_layout) != null) {
                row.findViewById(R.id.booking_confirmation_availability_on_request_sold_layout).setVisibility(View.GONE);
            }
            row.findViewById(R.id.booking_decision_timer_expired_or_rejected_layout).setVisibility(View.GONE);
        }

        TextView myBookingsDateAndID = (TextView) row.findViewById(R.id.last_bookings_row_booked_date);
        myBookingsDateAndID.setText(getBookingDate());

        ((TextView) row.findViewById(R.id.last_bookings_row_reference_number)).setText(getReferenceId().toString());

        TextView paymentText = (TextView) row.findViewById(R.id.last_bookings_row_kind_of_payment);
        // Calling equals on the constant lets a null payment method pass without an exception,
        // unlike the park view; it simply leaves the text unchanged.
        if (PAYMENT_METHOD_VIA_MY_SEA.equals(getPaymentMethod())) {
            paymentText.setText(R.string.last_bookings_row_payment_credit_card);
        } else if ("PREAUTHORIZATION".equals(getPaymentMethod())) {
            paymentText.setText(R.string.last_bookings_row_payment_on_site);
        }

        TextView bookingTitle = (TextView) row.findViewById(R.id.last_bookings_row_poi_title);
        // poi and its location must be non-null; the title reads as POI title, place and country
        // separated by commas.
        String location = poi.getLocation().getPlace() + ", " + poi.getLocation().getCountry();
        bookingTitle.setText(poi.getTitle().getTitle() + ", " + location);
        // A click loads POI details through DetailsRequest, using the activity's progress bar view
        // and the POI's uuid and type.
        bookingTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MySeaApp application = (MySeaApp) ctx.getApplication();
                View progress = ctx.findViewById(R.id.smooth_progress_bar);
                String poiUuid = poi.getUuid();
                String poiType = poi.getType();
                new DetailsRequest(application, ctx, progress, poiUuid, poiType).execute();
            }
        });

        // parseDate returns null for a missing or unparsable date, and the formatters below need a
        // real date, so both dates must be valid dd.MM.yyyy text.
        Date fromDate = parseDate(getDateFrom());
        Date toDate = parseDate(getDateTo());

        ((TextView) row.findViewById(R.id.last_bookings_row_arrival_month_and_year)).setText(monthAndYearSDF
                .format(fromDate));
        ((TextView) row.findViewById(R.id.last_bookings_row_arrival_date))
                .setText(dateSDF.format(fromDate));
        ((TextView) row.findViewById(R.id.last_bookings_row_arrival_day_name))
                .setText(dayNameSDF.format(fromDate));
        ((TextView) row.findViewById(R.id.last_bookings_row_departure_month_and_year)).setText(monthAndYearSDF
                .format(toDate));
        ((TextView) row.findViewById(R.id.last_bookings_row_departure_date))
                .setText(dateSDF.format(toDate));
        ((TextView) row.findViewById(R.id.last_bookings_row_departure_day_name)).setText(dayNameSDF
                .format(toDate));
        // The boat-name view is optional in the layouts, hence the null check before setting the
        // yacht model.
        if (row.findViewById(R.id.last_bookings_row_boat_name) != null) {
            ((TextView) row.findViewById(R.id.last_bookings_row_boat_name)).setText(getYachtModel());
        }
        ((TextView) row.findViewById(R.id.last_bookings_row_nights_and_price)).setText(ctx.getString(
                R.string.last_bookings_row_total_price_label, this.getCurrency(),
                CommonMetods.bigDecimalToString(this.getPrice())));

        // The rating container is made visible only when the POI has at least one evaluation and a
        // positive total rating, and the text is then drawn in black.
        if (poi.getQuestionaryRating().getTotalNumberOfEvaluations() > 0 && poi.getQuestionaryRating().getTotalRating() > 0) {
            row.findViewById(R.id.evaluation_rating_container).setVisibility(View.VISIBLE);
            TextView evaluationRatingText = (TextView) row.findViewById(R.id.evaluation_rating_text);
            evaluationRatingText.setText(poi.getQuestionaryRating().getQuestionaryTotalRatingForView() + " " + ctx.getString(R.string.number_of_reviews_label,
                    poi.getQuestionaryRating().getTotalNumberOfEvaluations()));
            evaluationRatingText.setText(ctx.getString(
                    R.string.evaluation_rating_text_without_reviews_number,
                    poi.getQuestionaryRating().getTotalRating()));
            evaluationRatingText.setTextColor(ctx.getResources().getColor(R.color.black));
        }

        // The listener is attached whether or not a rating is shown; it opens the evaluation
        // screen with the POI uuid and type as extras.
        row.findViewById(R.id.last_bookings_row_rating_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent evaluationActivity = new Intent(ctx, EvaluationActivity.class);
                evaluationActivity.putExtra("evaluation_poi_uuid", poi.getUuid());
                evaluationActivity.putExtra("evaluation_poi_type", poi.getType());
                // The activity flags are replaced with FLAG_ACTIVITY_NEW_TASK before the
                // evaluation screen is started.
                evaluationActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(evaluationActivity);
            }
        });

        // Because readJSON keeps these codes only when non-blank, null is the single test needed;
        // each code shows its own sub-layout under the shared access block.
        if (getWifiCode() != null || getSanitaryFacilitiesCode() != null) {
            row.findViewById(R.id.last_bookings_row_access_data_layout).setVisibility(View.VISIBLE);
            if (getWifiCode() != null) {
                row.findViewById(R.id.last_bookings_row_wifi_access_layout).setVisibility(View.VISIBLE);
                ((TextView) row.findViewById(R.id.last_bookings_row_wifi_access_code))
                        .setText(getWifiCode());
            }
            if (getSanitaryFacilitiesCode() != null) {
                row.findViewById(R.id.last_bookings_row_sanitary_facilities_access_layout).setVisibility(
                        View.VISIBLE);
                ((TextView) row.findViewById(R.id.last_bookings_row_sanitary_facilities_access_code)).setText(
                        getSanitaryFacilitiesCode());
            }
        }

    }

    /**
     * Shows the calculation rows in a list through a new CalculationItemsAdapter built with the
     * app's security context and this booking's currency. The layout is hidden when the list is
     * null or empty, which includes bookings whose JSON had no calculation items.
     */
    public void addAdditionalServicesOverviewLayout(Activity ctx, View layout) {
		List<CalculationItemRest> calculationItemRests = this.getCalculationItems();
		View additionalServicesOverviewLayout = layout.findViewById(R.id.my_bookings_calculation_items_overview_layout);
		ExpandableHeightListView additionalServicesOverviewListView = (ExpandableHeightListView) layout
				.findViewById(R.id.my_bookings_calculation_items_overview);

		if (calculationItemRests != null && !calculationItemRests.isEmpty()) {
			additionalServicesOverviewLayout.setVisibility(View.VISIBLE);
			MySeaApp app = ((MySeaApp) ctx.getApplication());

			// A new adapter is built on every call and receives the whole list through addAll, so
			// binding the same row again replaces the previous adapter.
			CalculationItemsAdapter calculationItemsAdapter = new CalculationItemsAdapter(ctx, app.getSecurityContext(), this.getCurrency());
			calculationItemsAdapter.addAll(calculationItemRests);
			additionalServicesOverviewListView.setAdapter(calculationItemsAdapter);
		} else {
			additionalServicesOverviewLayout.setVisibility(View.GONE);
		}
	}

	// Getters and setters
	public String getBookingType() {
		return bookingType;
	}

	public Long getReferenceId() {
		return referenceId;
	}

	public String getBookingDate() {
		return bookingDate;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public BigDecimal getPriceInEUR() {
		return priceInEUR;
	}

	/**
	 * Returns the price in EUR if it is positive, otherwise the price if it is
	 * positive, otherwise null.
	 * 
	 * @return the price to be paid
	 */
	public BigDecimal getPriceForPayment() {
		// if price in EUR exists return it
		if (this.priceInEUR != null && this.priceInEUR.compareTo(BigDecimal.ZERO) > 0) {
			return this.priceInEUR;
		} else if (this.price != null && this.price.compareTo(BigDecimal.ZERO) > 0) {
			// Example: a zero EUR price with a price of 40 returns 40; an EUR price of 35.50
			// returns 35.50 whatever the price is; null or zero in both returns null. compareTo
			// ignores scale, so 0.00 also counts as zero.
			return this.price;
		}
		return null;
	}

	/**
	 * Parses with the shared dd.MM.yyyy formatter; returns null both for null input and for text
	 * that fails to parse, after printing the error.
	 */
	private Date parseDate(String dateInString) {
		try {
			if (dateInString != null) {
				return sdf.parse(dateInString);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;

	}

	public String getCurrency() {
		return currency;
	}

	public String getDateFrom() {
		return dateFrom;
	}

	public String getDateTo() {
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

    /**
     * After a successful readJSON this is null only when the JSON had no POI, which the berth
     * views do not allow.
     */
    public PoiRest getPoi() {
        return poi;
	}
	public String getPaymentMethod() {
		return paymentMethod;
	}
	public String getContactEmail() {
		return this.contactEmail;
	}

	public String getContactPerson() {
		return this.contactPerson;
	}

	public String getContactTelephone() {
		return this.contactTelephone;
	}

	public List<CancellationPolicyRest> getCancelationPolicies() {
		return this.cancelationPolicies;
	}

	public String getParkPicture() {
		return this.parkPicture;
	}

	public String getParkName() {
		return parkName;
	}

	public BigDecimal getYachtLength() {
		return yachtLength;
	}

	public BigDecimal getYachtBeam() {
		return yachtBeam;
	}

	public BigDecimal getYachtDraft() {
		return yachtDraft;
	}

	public String getParkValidityInfo() {
		return parkValidityInfo;
	}

	public BigDecimal getParkMinLength() {
		return parkMinLength;
	}

	public BigDecimal getParkMaxLength() {
		return parkMaxLength;
	}

	/**
	 * May be null if the park key was absent; the park view calls intValue on it directly.
	 */
	public Integer getParkNumberOfDays() {
		return this.parkNumberOfDays;
	}

	public String getParkTicketInfo() {
		return this.parkTicketInfo;
	}

	public String getParkTicketCode() {
		return this.parkTicketCode;
	}

	public String getSanitaryFacilitiesCode() {
		return this.sanitaryFacilitiesCode;
	}

	public String getWifiCode() {
		return this.wifiCode;
	}

	/**
	 * Null when the JSON had no auctionType; the berth list view calls equals on the result.
	 */
	public AuctionType getAuctionType() {
		return this.auctionType;
	}

	public Date getWaitingTimerExpires() {
		return this.waitingTimerExpires;
	}

	/**
	 * Never null after a successful readJSON, even when the JSON omitted the payment text.
	 */
	public PaymentMethodTextRest getPaymentMethodText() {
		return paymentMethodText;
	}

	public AuctionStatus getAuctionStatus() {
		return this.auctionStatus;
	}

	public String getMessageFromMarina() {
		return this.messageFromMarina;
	}

	/**
	 * Empty, not null, after a successful readJSON; it includes the added basic-price and total
	 * rows when they were built.
	 */
	public List<CalculationItemRest> getCalculationItems() {
		return calculationItems;
	}

	/**
	 * Builds a debug string from the fields, including the shared formatter; the
	 * people-requirement and calculation-item lists are not part of it.
	 */
	@Override
	public String toString() {
		return "BookingRest{" +
				"sdf=" + sdf +
				", bookingType='" + bookingType + '\'' +
				", referenceId=" + referenceId +
				", bookingDate='" + bookingDate + '\'' +
				", paymentMethod='" + paymentMethod + '\'' +
				", dateFrom='" + dateFrom + '\'' +
				", dateTo='" + dateTo + '\'' +
				", price=" + price +
				", priceInEUR=" + priceInEUR +
				", currency='" + currency + '\'' +
				", yachtLength=" + yachtLength +
				", yachtBeam=" + yachtBeam +
				", yachtDraft=" + yachtDraft +
				", yachtName='" + yachtName + '\'' +
				", yachtModel='" + yachtModel + '\'' +
				", yachtCategory='" + yachtCategory + '\'' +
				", poi=" + poi +
				", includedInPrice='" + includedInPrice + '\'' +
				", furtherNotes='" + furtherNotes + '\'' +
				", latestArrival='" + latestArrival + '\'' +
				", findBerthNote='" + findBerthNote + '\'' +
				", cancelationPolicies=" + cancelationPolicies +
				", yachtCategoryUuid='" + yachtCategoryUuid + '\'' +
				", contactTelephone='" + contactTelephone + '\'' +
				", contactEmail='" + contactEmail + '\'' +
				", contactPerson='" + contactPerson + '\'' +
				", parkTicketCode='" + parkTicketCode + '\'' +
				", parkName='" + parkName + '\'' +
				", parkMinLength=" + parkMinLength +
				", parkMaxLength=" + parkMaxLength +
				", parkNumberOfDays=" + parkNumberOfDays +
				", parkTicketInfo='" + parkTicketInfo + '\'' +
				", parkValidityInfo='" + parkValidityInfo + '\'' +
				", parkPicture='" + parkPicture + '\'' +
				", parkCodeOfConduct='" + parkCodeOfConduct + '\'' +
				", sanitaryFacilitiesCode='" + sanitaryFacilitiesCode + '\'' +
				", wifiCode='" + wifiCode + '\'' +
				", pierCode='" + pierCode + '\'' +
				", pierNumber='" + pierNumber + '\'' +
				", additionalServices=" + additionalServices +
				", basicBerthPrice=" + basicBerthPrice +
				", basicBerthPriceEUR=" + basicBerthPriceEUR +
				", totalNumberOfPeople=" + totalNumberOfPeople +
				", tipAmount=" + tipAmount +
				", auctionType=" + auctionType +
				", extraPeoplePrice=" + extraPeoplePrice +
				", extraPeoplePriceEUR=" + extraPeoplePriceEUR +
				", berthInfo=" + berthInfo +
				", departureTime='" + departureTime + '\'' +
				", paymentConfirmationDate=" + paymentConfirmationDate +
				", waitingTimerExpires=" + waitingTimerExpires +
				", paymentMethodText=" + paymentMethodText +
				", auctionStatus=" + auctionStatus +
				", messageFromMarina='" + messageFromMarina + '\'' +
				'}';
	}
}
