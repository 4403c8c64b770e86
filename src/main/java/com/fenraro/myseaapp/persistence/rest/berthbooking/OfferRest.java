/*
 * Holds one berth booking offer as the server returns it: prices in the offer currency and in EUR,
 * stay dates, the offer ids to book, option flags and nested berth, voucher, service and text
 * objects. readResult fills the fields from a JSON object and returns this, or null if any step
 * throws. The BookingRest and AuctionRest constructors only seed dates and the auction id.
 * setSelectedBerth moves berthInfo and offersList to another berth from
 * allAvailableBerthsForRelease, and getAveragePricePerNight divides by the size of offersList, so
 * its result follows the selected berth.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import com.google.android.gms.maps.model.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfferRest {

	
	/**
	 * Parses day.month.year text (two-digit day and month, four-digit year) in the BookingRest
	 * constructor and in readResult; being static, one formatter is shared by every OfferRest
	 * instance.
	 */
	private static final SimpleDateFormat sdf=new SimpleDateFormat("dd.MM.yyyy");
	private Boolean auctionOptionAvailable;
	private Long auctionId;
	private String currency;
	private BigDecimal discount;
	private BigDecimal finalPrice;
	private BigDecimal finalPriceEUR;
	private Boolean isAvailableForWholePeriod;
	private Integer numberOfNights;
	private Date dateFrom;
	private Date dateTo;
	/**
	 * Offer ids that a reservation books; ReservationDataRest takes this list as is,
	 * setSelectedBerth replaces it, and its size is the divisor in getAveragePricePerNight.
	 */
	private List<Long> offersList;
	private Boolean payNowOptionAvailable;
	private String paymentMethod;
	private String poiUuid;	
	private BigDecimal priceListPrice;
	private BigDecimal priceListPriceEUR;
	private VoucherRest voucher;
	private Boolean voucherAvailable;
	private BigDecimal subtotalPrice;
	private BigDecimal subtotalPriceEUR;
	private BigDecimal finalRefund;
	private BigDecimal finalRefundEUR;
	private Boolean tableReservation;
	private Boolean tableReservationObligatory;
	private Boolean bestPriceGuarantee;
	private String bestPriceGuaranteeText;
	private Boolean priceIfNoShow;
	private AdditionalServicesRest additionalServicesRest;
	private Boolean tipForStaff;
	private BigDecimal tipAmount;
	private BigDecimal basicBerthPrice;
	private BigDecimal basicBerthPriceEUR;
	private BigDecimal extraPeoplePrice;
	private BigDecimal extraPeoplePriceEUR;
	private Integer totalNumberOfPeople;
	private List<PeopleRequirementRest> peopleRequirements;
	private Boolean berthReservation;
	private Boolean boatLicenceNumberRequired;
	private Boolean boatNameRequired;
	private BerthInfoRest berthInfo;
	/**
	 * Berths the user can switch between; a successful readResult always leaves this non-null,
	 * possibly empty.
	 */
	private List<BerthInfoRest> allAvailableBerthsForRelease;
	private AuctionType auctionType;
	private String departureTime;
	private String marinaWaitingForResponseText;
	private PaymentMethodTextRest paymentMethodText;
	private String estimatedTimeOfArrival;
	private String timerExplanationText;
	private List<CalculationItemRest> calculationItems;
	private Boolean allowPaypal;
	
	public OfferRest() {}

    /**
     * Sets only dateFrom, dateTo and auctionId from a booking whose dates are strings in the sdf
     * pattern; every other field stays null.
     */
    public OfferRest(BookingRest bookingRest){
        try {
            dateFrom=sdf.parse(bookingRest.getDateFrom());
            dateTo=sdf.parse(bookingRest.getDateTo());
            auctionId=bookingRest.getReferenceId();
        } catch (ParseException e) {
            // The parse error is swallowed: if dateFrom fails nothing is set, and if dateTo fails
            // dateFrom stays set while auctionId stays null.
            return;
        }
    }

    /**
     * Copies the auction's dates and id; all other fields stay null until readResult is called.
     */
    public OfferRest(AuctionRest auctionRest){
        this.dateFrom=auctionRest.getDateFrom();
        this.dateTo=auctionRest.getDateTo();
        this.auctionId=auctionRest.getAuctionId();
    }

    /**
     * Switches the selection to the berth at the given map position. It returns unchanged when
     * position is null, there are fewer than two candidate berths, no berth is selected, or the
     * selected berth already sits at that position. Otherwise it gathers the offer id of every
     * candidate whose position equals the given one, so berths sharing a position are booked
     * together. Example: A at p1 with id 10, B at p2 with id 20, C at p2 with id 21; selecting p2
     * gives offersList [20, 21] and berthInfo C.
     */
    public void setSelectedBerth(LatLng position){
        if(position == null || getAllAvailableBerthsForRelease()==null || getAllAvailableBerthsForRelease().size()<=1
                || getBerthInfo()==null || getBerthInfo().getPosition().getLatLng().equals(position))
            return;

        // Ends as the last matching candidate in list order.
        BerthInfoRest newBerthInfoRest=null;
        List<Long> newOffersList= new ArrayList<>();

        for(BerthInfoRest berthInfoRest: getAllAvailableBerthsForRelease()){
            if(berthInfoRest.getPosition().getLatLng().equals(position)) {
                newOffersList.add(berthInfoRest.getOfferId());
                newBerthInfoRest=berthInfoRest;
            }
        }

        // With no candidate at the position the old selection is kept, so offersList never becomes
        // empty here and getAveragePricePerNight never divides by zero because of this method.
        if(berthInfo!=null && !newOffersList.isEmpty()) {
            offersList=newOffersList;
            berthInfo=newBerthInfoRest;
        }
    }

	/**
	 * Fills fields from the JSON; a key that is absent leaves its field as it was, and some keys
	 * are also skipped when they hold JSON null. Any exception is printed and the method returns
	 * null, with the fields read before it already set. numberOfNights and paymentMethod have no
	 * presence check, so a response missing either makes the whole read return null.
	 */
	public OfferRest readResult(JSONObject json){
		try {		
			if(json.has("auctionOptionAvailable")){
				auctionOptionAvailable=json.getBoolean("auctionOptionAvailable");
			}
			
			if(json.has("currency")){
				currency=json.getString("currency");
			}
			
			if(json.has("discount") && !json.isNull("discount")){
				// Money values are built from the value's string form, not from a double, so the
				// decimal digits are kept as sent.
				discount=new BigDecimal(json.getString("discount"));
			}
			
			if(json.has("finalPrice")){		
				finalPrice=new BigDecimal(json.getString("finalPrice"));
			}
			

			
			if(json.has("finalPriceEUR") && !json.isNull("finalPriceEUR")){		
				finalPriceEUR=new BigDecimal(json.getString("finalPriceEUR"));
			}
			
			if(json.has("isAvailableForWholePeriod")){
				isAvailableForWholePeriod=json.getBoolean("isAvailableForWholePeriod");
			}
			
			// Required: getInt throws when the key is missing, ending the read with null.
			numberOfNights=json.getInt("numberOfNights");
			
			if(json.has("dateFrom")){
				dateFrom=sdf.parse(json.getString("dateFrom"));
			}
			
			if(json.has("dateTo")){
				dateTo=sdf.parse(json.getString("dateTo"));
			}
			
			if(json.has("offersList") && !json.isNull("offersList")){
				JSONArray offersListJSONArray= json.getJSONArray("offersList");
				offersList=new ArrayList<>();
				for (int i=0;i<offersListJSONArray.length(); i++) {
					offersList.add(offersListJSONArray.getLong(i));
				}
			}
			
			if(json.has("payNowOptionAvailable")){
				payNowOptionAvailable=json.getBoolean("payNowOptionAvailable");
			}
			
			// Required like numberOfNights.
			paymentMethod=json.getString("paymentMethod");
				
			if(json.has("poiUuid")){
				poiUuid=json.getString("poiUuid");
			}
			
			if(json.has("priceListPrice")){
				priceListPrice=new BigDecimal(json.getString("priceListPrice"));
			}
			
			if(json.has("priceListPriceEUR") && !json.isNull("priceListPriceEUR")){
				priceListPriceEUR=new BigDecimal(json.getString("priceListPriceEUR"));
			}
			
			if(json.has("voucher")){
				JSONObject voucherJSON=json.getJSONObject("voucher");
				voucher=new VoucherRest().readResult(voucherJSON);
			}
			
			if(json.has("voucherAvailable")){
				voucherAvailable=json.getBoolean("voucherAvailable");
			}
			
			if(json.has("subtotalPrice")){
				subtotalPrice=new BigDecimal(json.getString("subtotalPrice"));
			}
			
			if(json.has("subtotalPriceEUR")){
				subtotalPriceEUR=new BigDecimal(json.getString("subtotalPriceEUR"));
			}
			
			if(json.has("finalRefund")){
				finalRefund=new BigDecimal(json.getString("finalRefund"));
			}
			
			if(json.has("finalRefundEUR")){
				finalRefundEUR=new BigDecimal(json.getString("finalRefundEUR"));
			}
			
			if(json.has("tableReservation") && !json.isNull("tableReservation")){
				tableReservation=json.getBoolean("tableReservation");
			}
			
			if(json.has("tableReservationObligatory") && !json.isNull("tableReservationObligatory")){
				tableReservationObligatory=json.getBoolean("tableReservationObligatory");
			}
			
			if(json.has("bestPriceGuarantee") && !json.isNull("bestPriceGuarantee")){
				bestPriceGuarantee=json.getBoolean("bestPriceGuarantee");
			}
			
			if(json.has("bestPriceGuaranteeText") && !json.isNull("bestPriceGuaranteeText")){
				bestPriceGuaranteeText=json.getString("bestPriceGuaranteeText");
			}
			
			if(json.has("priceIfNoShow") && !json.isNull("priceIfNoShow")){
				priceIfNoShow=json.getBoolean("priceIfNoShow");
			}
			
			if(json.has("additionalServices")){
				// Reads with currency, which is set higher up; if the currency key was absent,
				// null is passed.
				additionalServicesRest = new AdditionalServicesRest().readData(json.getJSONObject("additionalServices"), currency);
			}
			
			if(json.has("tipForStaff")  && !json.isNull("tipForStaff")){
				tipForStaff=json.getBoolean("tipForStaff");
			}
			
			if(json.has("tipAmount")){
				tipAmount=new BigDecimal(json.getString("tipAmount"));
			}
			
			if(json.has("basicBerthPrice")){
				basicBerthPrice=new BigDecimal(json.getString("basicBerthPrice"));
			}
			
			if(json.has("basicBerthPriceEUR")){					
				basicBerthPriceEUR=new BigDecimal(json.getString("basicBerthPriceEUR"));
			}
			
			if(json.has("extraPeoplePrice")){
				extraPeoplePrice=new BigDecimal(json.getString("extraPeoplePrice"));
			}
			
			if(json.has("extraPeoplePriceEUR")){	
				extraPeoplePriceEUR=new BigDecimal(json.getString("extraPeoplePriceEUR"));
			}
			
			if(json.has("totalNumberOfPeople")){
				totalNumberOfPeople=json.getInt("totalNumberOfPeople");
			}
			
			if(json.has("berthReservation") && !json.isNull("berthReservation")){
				berthReservation=json.getBoolean("berthReservation");
			}
			
			if(json.has("boatLicenceNumberRequired") && !json.isNull("boatLicenceNumberRequired")){
				boatLicenceNumberRequired=json.getBoolean("boatLicenceNumberRequired");
			}
			
			if(json.has("boatNameRequired") && !json.isNull("boatNameRequired")){
				boatNameRequired=json.getBoolean("boatNameRequired");
			}

            if(json.has("berthInfo") && !json.isNull("berthInfo")) {
                berthInfo= new BerthInfoRest().readData(json.getJSONObject("berthInfo"));
            }

            // Reset to a new list on every call so it is never null afterwards, even without the
            // key.
            allAvailableBerthsForRelease= new ArrayList<>();
            if(json.has("allAvailableBerthsForRelease")){
                JSONArray allBerthsInfo=json.getJSONArray("allAvailableBerthsForRelease");
                // JSONArray.isNull is true both for a JSON null and for an index past the end, so
                // the loop stops at the end or at the first null entry, skipping anything after
                // it.
                for(int i=0;!allBerthsInfo.isNull(i);i++) {
                    allAvailableBerthsForRelease.add(new BerthInfoRest().readData(allBerthsInfo.getJSONObject(i)));
                }
            }
			
			if(json.has("auctionType")){
				// valueOf throws for a name not in AuctionType, which makes readResult return
				// null.
				auctionType=AuctionType.valueOf(json.getString("auctionType"));
			}
			
			if(json.has("departureTime")){
				departureTime = json.getString("departureTime");
			}
			
			if(json.has("marinaWaitingForResponseText")){
				marinaWaitingForResponseText = json.getString("marinaWaitingForResponseText");
			}
			
			if(json.has("estimatedTimeOfArrival")){
				estimatedTimeOfArrival = json.getString("estimatedTimeOfArrival");
			}
			
			if(json.has("timerExplanationText")){
				timerExplanationText = json.getString("timerExplanationText");
			}
			
			if(json.has("paymentMethodText")){
				paymentMethodText = new PaymentMethodTextRest().readData(json.getJSONObject("paymentMethodText"));  
			}else {
				// An empty object when the key is absent, so callers can read its texts without a
				// null check.
				paymentMethodText = new PaymentMethodTextRest();
			}
			
			// Like the berth list, always a new list; the same end-or-null stop rule applies to
			// both loops below.
			peopleRequirements=new ArrayList<>();
			if(json.has("peopleRequirements")){
				JSONArray peopleRequirementsJSONArray=json.getJSONArray("peopleRequirements");
				for(int i=0;!peopleRequirementsJSONArray.isNull(i);i++)
					peopleRequirements.add(new PeopleRequirementRest().readData(peopleRequirementsJSONArray.getJSONObject(i)));
			}
			

			calculationItems=new ArrayList<>();
			if(json.has("calculationItems")){
				JSONArray calculationItemsJSONArray=json.getJSONArray("calculationItems");
				for(int i=0;!calculationItemsJSONArray.isNull(i);i++)
					calculationItems.add(new CalculationItemRest().readData(calculationItemsJSONArray.getJSONObject(i)));
			}
			
			if(json.has("allowPaypal")){
				allowPaypal = json.getBoolean("allowPaypal");
			}
			
			return this;			
			
		} catch (Exception e) {
			// Callers must check for null, since any parse error ends here.
			e.printStackTrace();
			return null;
		}
	}

	public Boolean getAuctionOptionAvailable() {
		return auctionOptionAvailable;
	}
	
	public String getCurrency() {
		return currency;
	}
	
	public BigDecimal getDiscount() {
		return discount;
	}
	
	/**
	 * Negates the discount, drops trailing zeros and appends a percent sign: -10.00 gives "10%",
	 * 15.50 gives "-15.5%". Needs discount to have been read.
	 */
	public String getFormatedDiscount(){
		return discount.negate().stripTrailingZeros().toPlainString()+"%";
	}

	public BigDecimal getFinalPrice() {
		return finalPrice;
	}

	/**
	 * Divides finalPrice by the number of offer ids, to two decimals, rounding half up: 250.00
	 * over 3 ids gives 83.33. Needs finalPrice and a non-empty offersList.
	 */
	public BigDecimal getAveragePricePerNight() {
		return finalPrice.divide(new BigDecimal(getOffersList().size()),2, RoundingMode.HALF_UP);
	}

	public BigDecimal getFinalPriceEUR() {
		return finalPriceEUR;
	}
	
	public Boolean getIsAvailableForWholePeriod() {
		return isAvailableForWholePeriod;
	}
	
	public Integer getNumberOfNights() {
		return numberOfNights;
	}

	public List<Long> getOffersList() {
		return offersList;
	}	
	
	public Boolean getPayNowOptionAvailable() {
		return payNowOptionAvailable;
	}
	
	public String getPaymentMethod() {
		return paymentMethod;
	}
	
	public String getPoiUuid() {
		return poiUuid;
	}

	public BigDecimal getPriceListPrice() {
		return priceListPrice;
	}

	public BigDecimal getPriceListPriceEUR() {
		return priceListPriceEUR;
	}

	public Date getDateFrom() {
		return dateFrom;
	}

	public Date getDateTo() {
		return dateTo;
	}
	
	public VoucherRest getVoucher() {
		return voucher;
	}
	
	public void setVoucher(VoucherRest voucherRest) {
		voucher=voucherRest;
	}

	public BigDecimal getSubtotalPrice() {
		return subtotalPrice;
	}
	
	public BigDecimal getSubtotalPriceEUR() {
		return subtotalPriceEUR;
	}
	
	public Boolean getVoucherAvailable(){
		return voucherAvailable;
	}
	
	public BigDecimal getFinalRefund() {
		return finalRefund;
	}	
	
	public BigDecimal getFinalRefundEUR() {
		return finalRefundEUR;
	}
	
	public Boolean getTableReservation() {
		return tableReservation;
	}
	
	public Boolean getTableReservationObligatory() {
		// Treats an unset value as false so callers always get a non-null Boolean.
		return tableReservationObligatory==null?false:tableReservationObligatory;
	}
	
	public AdditionalServicesRest getAdditionalServicesRest() {
		return additionalServicesRest;
	}
	
	public Boolean getTipForStaff() {
		return tipForStaff;
	}
	
	public BigDecimal getTipAmount() {
		return tipAmount;
	}
	
	public void setTipAmount(BigDecimal amount) {
		tipAmount=amount;
	}
	
	public BigDecimal getBasicBerthPrice() {
		return basicBerthPrice;
	}
	
	public BigDecimal getBasicBerthPriceEUR() {
		return basicBerthPriceEUR;
	}
	
	public BigDecimal getExtraPeoplePrice() {
		return extraPeoplePrice;
	}
	
	public BigDecimal getExtraPeoplePriceEUR() {
		return extraPeoplePriceEUR;
	}

	public Integer getTotalNumberOfPeople() {
		return totalNumberOfPeople;
	}
	
	public void setTotalNumberOfPeople(Integer numberOfPeople) {
		totalNumberOfPeople=numberOfPeople;
	}
	
	public List<PeopleRequirementRest> getPeopleRequirements() {
		return peopleRequirements;
	}
	
	public void setPeopleRequirements(List<PeopleRequirementRest> peopleRequirements) {
		this.peopleRequirements = peopleRequirements;
	}
	
	public List<CalculationItemRest> getCalculationItems() {
		return calculationItems;
	}

	public Boolean getBerthReservation() {
		return berthReservation;
	}

	public Boolean getBoatLicenceNumberRequired() {
		return boatLicenceNumberRequired;
	}
	
	public Boolean getBoatNameRequired() {
		return boatNameRequired;
	}
	
	public BerthInfoRest getBerthInfo() {
		return berthInfo;
	}

	public List<BerthInfoRest> getAllAvailableBerthsForRelease() {
		return allAvailableBerthsForRelease;
	}
	
	public AuctionType getAuctionType() {
		return auctionType;
	}
	
	public String getDepartureTime() {
		return departureTime;
	}
	
	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	public Boolean getBestPriceGuarantee() {
		return bestPriceGuarantee;
	}
	

	public String getBestPriceGuaranteeText() {
		return bestPriceGuaranteeText;
	}
	
	public Boolean getPriceIfNoShow() {
		return priceIfNoShow;
	}
	
	public String getMarinaWaitingForResponseText() {
		return marinaWaitingForResponseText;
	}
	
	public PaymentMethodTextRest getPaymentMethodText(){
		return paymentMethodText;
	}
	
	public Long getAuctionId(){
		return this.auctionId;
	}
	
	public String getEstimatedTimeOfArrival() {
		return estimatedTimeOfArrival;
	}
	
	public void setEstimatedTimeOfArrival(String estimatedTimeOfArrival) {
		this.estimatedTimeOfArrival = estimatedTimeOfArrival;
	}
	
	public String getTimerExplanationText() {
		return timerExplanationText;
	}
	
	public Boolean getAllowPaypal() {
		return allowPaypal;
	}

	@Override
	public String toString() {
		return "OfferRest{" +
				"auctionOptionAvailable=" + auctionOptionAvailable +
				", auctionId=" + auctionId +
				", currency='" + currency + '\'' +
				", discount=" + discount +
				", finalPrice=" + finalPrice +
				", finalPriceEUR=" + finalPriceEUR +
				", isAvailableForWholePeriod=" + isAvailableForWholePeriod +
				", numberOfNights=" + numberOfNights +
				", dateFrom=" + dateFrom +
				", dateTo=" + dateTo +
				", offersList=" + offersList +
				", payNowOptionAvailable=" + payNowOptionAvailable +
				", paymentMethod='" + paymentMethod + '\'' +
				", poiUuid='" + poiUuid + '\'' +
				", priceListPrice=" + priceListPrice +
				", priceListPriceEUR=" + priceListPriceEUR +
				", voucher=" + voucher +
				", voucherAvailable=" + voucherAvailable +
				", subtotalPrice=" + subtotalPrice +
				", subtotalPriceEUR=" + subtotalPriceEUR +
				", finalRefund=" + finalRefund +
				", finalRefundEUR=" + finalRefundEUR +
				", tableReservation=" + tableReservation +
				", tableReservationObligatory=" + tableReservationObligatory +
				", additionalServicesRest=" + additionalServicesRest +
				", tipForStaff=" + tipForStaff +
				", tipAmount=" + tipAmount +
				", basicBerthPrice=" + basicBerthPrice +
				", basicBerthPriceEUR=" + basicBerthPriceEUR +
				", extraPeoplePrice=" + extraPeoplePrice +
				", extraPeoplePriceEUR=" + extraPeoplePriceEUR +
				", totalNumberOfPeople=" + totalNumberOfPeople +
				", berthReservation=" + berthReservation +
				", boatLicenceNumberRequired=" + boatLicenceNumberRequired +
				", boatNameRequired=" + boatNameRequired +
				'}';
	}
}
