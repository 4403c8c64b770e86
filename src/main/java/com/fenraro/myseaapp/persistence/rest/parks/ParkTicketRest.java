/*
 * Parses one booked park ticket from JSON on top of the offer fields read by the parent class, and
 * fills a booking list row with it. parseJsonObject must run first, because every view method
 * reads the fields it sets. fillBookingListViewWithAdditionalData calls fillBookingView for the
 * header fields, builds a YachtRest from the parsed dimensions for the yacht row, then sets the
 * description, validity, price, period and ticket code action.
 */
package com.fenraro.myseaapp.persistence.rest.parks;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.BarcodeActivity;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionStatus;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.util.CommonMetods;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class ParkTicketRest extends ParkOfferDetailsRest {

	private String referenceId;
	
	private String ticketCode;

	private String paymentMethod;

	private String yachtName;

	private String yachtModel;

	private BigDecimal yachtLength;

	private BigDecimal yachtBeam;

	private BigDecimal yachtDraft;

	private String bookingDate;
	
	private AuctionStatus auctionStatus;

	/**
	 * Format of getDateFrom(), used both to parse the start date and to format the computed end
	 * date, so both ends of the period read as dd.MM.yyyy.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
	
	@Override
	public ParkTicketRest parseJsonObject(JSONObject jsonObject) {
		// Parent fields are read first; getters the view methods use, such as getNumberOfDays and
		// getPrice, come from there.
		super.parseJsonObject(jsonObject);
		try {
			// referenceId, paymentMethod, yachtName, the three dimensions and bookingDate are
			// required: a missing key makes getString throw, and the catch turns the whole parse
			// into a null result.
			this.referenceId = jsonObject.getString("referenceId");
			// ticketCode may be absent or JSON null; it then stays null, and the row shows the
			// "available within few minutes" text instead of opening the barcode.
			if(jsonObject.has("ticketCode") && !jsonObject.isNull("ticketCode")) {
				this.ticketCode = jsonObject.getString("ticketCode");
			}
			this.paymentMethod = jsonObject.getString("paymentMethod");
			this.yachtName = jsonObject.getString("yachtName");
			if(jsonObject.has("yachtModel")) {
				this.yachtModel = jsonObject.getString("yachtModel");
			}
			// Dimensions go through their string form into BigDecimal, so "12.5" keeps its exact
			// digits; a non-numeric string throws and the parse returns null.
			this.yachtLength = new BigDecimal(jsonObject.getString("yachtLength"));
			this.yachtBeam = new BigDecimal(jsonObject.getString("yachtBeam"));
			this.yachtDraft = new BigDecimal(jsonObject.getString("yachtDraft"));
			this.bookingDate = jsonObject.getString("bookingDate");
			// auctionStatus is optional and stays null when the key is missing.
			if(jsonObject.has("auctionStatus")) {
				this.auctionStatus = AuctionStatus.valueForString(jsonObject.getString("auctionStatus"));
			}
		} catch (Exception e) {
			Log.d("PORUKA", "Error ParkTicketRest: "+jsonObject);
			e.printStackTrace();
			return null;
		}
		return this;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public String getTicketCode() {
		return ticketCode;
	}
	
	public String getPaymentMethod(){
		return this.paymentMethod;
	}	
	
	public String getYachtName() {
		return yachtName;
	}	
	
	public String getYachtModel() {
		return yachtModel;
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

	public String getBookingDate() {
		return bookingDate;
	}
	
	public AuctionStatus getAuctionStatus() {
		return auctionStatus;
	}	

	/**
	 * Every id looked up here must exist in the row view, since the results are used without
	 * checks; isFirst only hides the dimensions warning and never shows it.
	 */
	public void fillBookingListViewWithAdditionalData(final Activity activity, View bookingsRowView, String pageName, boolean isFirst) {
		
		fillBookingView(activity, bookingsRowView, pageName);
		
		View yachtRowView = bookingsRowView.findViewById(R.id.selected_yacht);
		yachtRowView.setBackgroundResource(R.drawable.button_without_arrow);
		YachtRest yacht = new YachtRest(getYachtLength(), getYachtBeam(), getYachtDraft(), getYachtName(), getYachtModel(), null);
		yacht.fillYachtParams(activity, yachtRowView);
				
		TextView descriptionTextView = (TextView) bookingsRowView.findViewById(R.id.park_bookings_ticket_description);
		// More than one day picks the text that includes the day count, such as 3; one day or
		// fewer uses the single-day text without a count.
		if(getNumberOfDays() > 1) {
			descriptionTextView.setText(activity.getString(R.string.park_offer_row_description_text_multiple_days, formatNumberToTwoDigits(getMinLength()), formatNumberToTwoDigits(getMaxLength()), getNumberOfDays()));
		} else {
			descriptionTextView.setText(activity.getString(R.string.park_offer_row_description_text_one_day, formatNumberToTwoDigits(getMinLength()), formatNumberToTwoDigits(getMaxLength())));
		}
		
		TextView validityTextView = (TextView) bookingsRowView.findViewById(R.id.park_bookings_ticket_validity);
		validityTextView.setText(getValidity());
		
		TextView priceTextView = (TextView) bookingsRowView.findViewById(R.id.park_bookings_ticket_total_price);
		// EUR shows one amount; any other currency shows the local price followed by its EUR
		// equivalent, both rounded to two decimals.
		if("EUR".equals(getCurrency())) {
			priceTextView.setText(activity.getString(R.string.details_berthbooking_price, getCurrency(), formatNumberToTwoDigits(getPrice())));
		} else {
			priceTextView.setText(activity.getString(R.string.book_berth_price_with_eur, getCurrency(), formatNumberToTwoDigits(getPrice()), formatNumberToTwoDigits(getPriceEUR())));
		}
		
		// The info block is made visible only when ticket info exists; otherwise its visibility is
		// left untouched.
		if(getTicketInfo() != null) {
			bookingsRowView.findViewById(R.id.park_bookings_validity_info_layout).setVisibility(View.VISIBLE);
			TextView validityInfoTextView = (TextView) bookingsRowView.findViewById(R.id.park_bookings_validity_info_text);
			validityInfoTextView.setText(getTicketInfo());
		}
		
        try {
    		// End date is the parsed start plus getNumberOfDays() days via CommonMetods.addDays;
    		// if the start does not match dd.MM.yyyy, the exception is printed and the period text
    		// stays as it was.
    		Date date = CommonMetods.addDays(sdf.parse(getDateFrom()), getNumberOfDays());
    		TextView periodTextView = (TextView) bookingsRowView.findViewById(R.id.park_bookings_ticket_period);
    		periodTextView.setText(getDateFrom()+" - "+sdf.format(date));
        } catch (Exception e) {
        	e.printStackTrace();
        }
        
        if(isFirst) {
        	bookingsRowView.findViewById(R.id.yacht_row_dimensions_warning).setVisibility(View.GONE);
        }
        
        View ticketCodeLayout = bookingsRowView.findViewById(R.id.park_bookings_ticket_code_layout);
        
        // With a code, tapping the code layout opens BarcodeActivity with the code as an extra;
        // without one, only the hint text changes and no click listener is set.
        if(getTicketCode() != null) {       
	        ticketCodeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				 public void onClick(View v) {
					Intent intent = new Intent(activity, BarcodeActivity.class);
					intent.putExtra(BarcodeActivity.PARK_TICKET_BARCODE_DATA_BUNDLE, getTicketCode());
					activity.startActivity(intent);
				 }
			});
        } else {
        	TextView viewFullscreenText = (TextView) bookingsRowView.findViewById(R.id.park_ticket_show_full_screen_text);
        	viewFullscreenText.setText(R.string.park_booking_code_available_within_few_minutes);
        }
	}

	/**
	 * Rounds half up to two decimals and avoids exponent notation, so 12.345 becomes "12.35" and 7
	 * becomes "7.00"; a null argument throws NullPointerException.
	 */
	private String formatNumberToTwoDigits(BigDecimal number) {		
		return number.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	public void fillBookingView(Activity activity, View bookingsRowView, String pageName) {
		TextView bookingDateTextView = (TextView) bookingsRowView.findViewById(R.id.park_bookings_row_booked_date);
		bookingDateTextView.setText(getBookingDate());

		TextView referenceNumberTextView = (TextView) bookingsRowView.findViewById(R.id.park_bookings_row_reference_number);
		referenceNumberTextView.setText(getReferenceId());
		
		TextView paymentTextView = (TextView) bookingsRowView.findViewById(R.id.park_bookings_row_kind_of_payment);
		// Only PAY_VIA_MYSEA and PREAUTHORIZATION set the payment text; any other method leaves
		// the view's existing text.
		if (getPaymentMethod().equals("PAY_VIA_MYSEA")) {
			paymentTextView.setText(R.string.last_bookings_row_payment_credit_card);
		} else if (getPaymentMethod().equals("PREAUTHORIZATION")) {
			paymentTextView.setText(R.string.last_bookings_row_payment_on_site);
		}
		
		TextView titleTextView = (TextView) bookingsRowView.findViewById(R.id.park_bookings_row_poi_title);
		titleTextView.setText(getParkName());
	}
}
