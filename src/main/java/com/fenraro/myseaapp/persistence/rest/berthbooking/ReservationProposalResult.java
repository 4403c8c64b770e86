/*
 * Turns the server's JSON reply to a berth reservation proposal into an offer, optional text notes
 * and a list of cancellation policies, and also carries the yacht, dates and auction type of the
 * request. readJson reads the reply into this instance. When the status is 1 it reads the offer
 * and, if an offer is present, the remaining details. Any other status copies the error message
 * and code into the inherited error fields. The request values are set separately through
 * setRequestParams or the setters, and readJson never touches them.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import com.fenraro.myseaapp.persistence.rest.ErrorResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReservationProposalResult extends ErrorResult {

  private OfferRest offer;
  private String includedInPrice;
  private String furtherNotes;
  private String latestArrival;
  private String findBerthNote;
  /**
   * Stays null unless the reply carries a non-null array, so callers get null rather than an empty
   * list when no policies were sent.
   */
  private List<CancellationPolicyRest> cancelationPolicies;

  //auxiliary values set by app, not from the REST read method
  private YachtRest yacht;
  private Date dateFrom;
  private Date dateTo;
  private AuctionType auctionType;
  /**
   * Null until getTableReservation is first called.
   */
  private TableReservation tableReservation;

  public ReservationProposalResult() {
    super();
  }

  public ReservationProposalResult(OfferRest offer) {
    super();
    this.offer = offer;
  }

  /**
   * Returns this on success or on an error status. Returns null after printing the stack trace if
   * anything throws, such as malformed JSON, a missing status or result, or a wrong value type.
   * Fields read before the failure stay set on the instance.
   */
  public ReservationProposalResult readJson(String data) {
    try {
      JSONObject json = new JSONObject(data);
      if (json.getInt(STATUS) == 1) {
        JSONObject result = json.getJSONObject(RESULT);
        // A success reply without an offer, or with a null one, returns early. The notes and
        // policies are then not read, and an offer passed to the constructor is kept.
        if(!result.has("offer")||result.isNull("offer")){
          return this;
        }
        offer = new OfferRest()
            .readResult(result.getJSONObject("offer"));
        // Each optional string is read only when its key exists, so an absent key leaves the
        // field's earlier value in place.
        if (result.has("includedInPrice")) {
          includedInPrice = result.getString("includedInPrice");
        }
        if (result.has("furtherNotes")) {
          furtherNotes = result.getString("furtherNotes");
        }
        if (result.has("findBerthNote")) {
          findBerthNote = result.getString("findBerthNote");
        }
        if (result.has("latestArrival")) {
          latestArrival = result.getString("latestArrival");
        }
        // The list is rebuilt from scratch on every call that finds the array, so policies from an
        // earlier read are dropped.
        if (result.has("cancelationPolicies")&&!result.isNull("cancelationPolicies")) {
          JSONArray array = result.getJSONArray("cancelationPolicies");
          cancelationPolicies = new ArrayList<CancellationPolicyRest>();
          for(int i = 0;i<array.length();i++){
            cancelationPolicies.add(new CancellationPolicyRest().readResult(array.getJSONObject(i)));
          }
        }
      } else {
        // An error reply must carry both a message and a code; if either is missing, the exception
        // path returns null.
        JSONObject result = json.getJSONObject(RESULT);
        setError(result.getString(ERROR));
        setErrorCode(result.getInt(ERROR_CODE));
      }
      return this;
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }

  /**
   * Stores the request context that went with this proposal. It may be called before or after
   * readJson, since parsing never overwrites these fields.
   */
  public void setRequestParams(YachtRest yacht, Date from, Date to,
      AuctionType auctionType) {
    this.yacht = yacht;
    this.dateFrom = from;
    this.dateTo = to;
    this.auctionType = auctionType;
  }

  public OfferRest getOffer() {
    return offer;
  }

  public String getIncludedInPrice() {
    return includedInPrice;
  }

  public String getFurtherNotes() {
    return furtherNotes;
  }

  public String getLatestArrival() {
    return latestArrival;
  }

  public String getFindBerthNote() {
    return findBerthNote;
  }

  public List<CancellationPolicyRest> getCancellationPolicies() {
    return cancelationPolicies;
  }

  public void setYacht(YachtRest yacht) {
    this.yacht = yacht;
  }

  public YachtRest getYacht() {
    return yacht;
  }

  public void setDateFrom(Date dateFrom) {
    this.dateFrom = dateFrom;
  }

  public Date getDateFrom() {
    return dateFrom;
  }

  public void setDateTo(Date dateTo) {
    this.dateTo = dateTo;
  }

  public Date getDateTo() {
    return dateTo;
  }

  public AuctionType getAuctionType() {
    return auctionType;
  }
  
  public TableReservation getTableReservation() {
	  // Creates the reservation lazily, so this getter never returns null and returns the same
	  // instance on every later call.
	  if (tableReservation == null) {
		  tableReservation = new TableReservation();
	  }
	return tableReservation;
  }

@Override
public String toString() {
	// Includes the request fields. tableReservation prints as null until the getter has been
	// called once.
	return "ReservationProposalResult{" +
			"offer=" + offer +
			", includedInPrice='" + includedInPrice + '\'' +
			", furtherNotes='" + furtherNotes + '\'' +
			", latestArrival='" + latestArrival + '\'' +
			", findBerthNote='" + findBerthNote + '\'' +
			", cancelationPolicies=" + cancelationPolicies +
			", yacht=" + yacht +
			", dateFrom=" + dateFrom +
			", dateTo=" + dateTo +
			", auctionType=" + auctionType +
			", tableReservation=" + tableReservation +
			'}';
}
}
